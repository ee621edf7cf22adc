/*
 * Looks up a bundle key for a locale and fills in the arguments kept from construction.
 */
package com.ibm.evo.msg;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A message of a bundle with its arguments, resolved in the locale asked for.
 */
public class TextResource {
    private final Bundles.Bundle bundle;
    private final String key;
    private final Object[] arguments;

    public TextResource(Bundles.Bundle bundle, String key, Object... arguments) {
        this.bundle = bundle;
        this.key = key;
        this.arguments = arguments;
    }

    public String toString(Locale locale) {
        String text;
        try {
            text = ResourceBundle.getBundle(bundle.toString(), locale).getString(key);
        }
        catch (MissingResourceException e) {
            // A missing bundle or key yields the key rather than an exception.
            return key;
        }
        // Without arguments the text comes back as stored, so MessageFormat quoting and braces are
        // not applied.
        if (arguments == null || arguments.length == 0) {
            return text;
        }
        // For example, "{0} of {1}" with the arguments 3 and 7 gives "3 of 7".
        return new MessageFormat(text, locale).format(arguments);
    }
}
