/*
 * Doubles each lone apostrophe in a pattern before MessageFormat parses it.
 */
package com.ibm.evo.util.log;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * A MessageFormat that takes a lone apostrophe in a bundle text as a plain apostrophe, so that texts
 * such as "can't open {0}" still get their arguments.
 */
public class FixMessageFormat extends MessageFormat {
    private static final long serialVersionUID = 1L;

    public FixMessageFormat(String pattern, Locale locale) {
        // The lookbehind and lookahead skip apostrophes that are already paired: "can't" becomes
        // "can''t", while "''" stays as it is.
        super(pattern.replaceAll("(?<!')'(?!')", "''"), locale);
    }
}
