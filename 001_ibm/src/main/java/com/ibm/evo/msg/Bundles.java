/*
 * Resolves localized message text from properties bundles identified by Bundle objects. getString
 * builds a TextResource from a bundle, key and arguments and renders it for a locale, which
 * defaults to the session's effective locale. getBestMatchLocale probes the Evo bundle with each
 * candidate locale in turn and returns the first locale the bundle really provides.
 */
package com.ibm.evo.msg;

import com.ibm.evo.util.UserSession;

import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class provides the means to get text messages from resource properties.
 * To make text string lookup easy, messages are typically stored in a Java
 * properties file where each text string is associated with a unique key.
 * 
 */
public class Bundles {

    /**
     * When looking up text from a Java properties file, this class provides the
     * target bundle name.
     */
    public static class Bundle {

        /** The default Evo protoype properties file is Evo.properties. */
        public static Bundle Evo = new Bundle("com.ibm.evo.msg.Evo");

        /** The base bundle resource name. */
        private String name;

        /** Constructor taking the name of the bundle. */
        public Bundle(String name) {
            // The name is a base bundle name in dotted form, handed unchanged to the
            // ResourceBundle lookup through toString.
            this.name = name;
        }

        /**
         * Returns the name of the bundle. The name and file location must be
         * resolvable through standard class loading techniques.
         */
        @Override
        public String toString() {
            return name;
        }

    }

    /**
     * Returns a locale specific resource bundle based on the name of the
     * resource and the specified locale. Consult the Java language
     * documentation for details on how the locale and bundle name are resolved
     * to find the best matching resource bundle. The Evo prototype always
     * requires a base properties file (no language extension) and supports
     * optional language variations where this is a properties file per
     * language.
     */
    protected static ResourceBundle getBundle(Bundle bundleName, Locale locale) {
        // ResourceBundle.getBundle falls back through more general locales, then the JVM default
        // locale, then the base file. It throws MissingResourceException when not even the base
        // bundle can be found.
        return ResourceBundle.getBundle(bundleName.toString(), locale);
    }

    /**
     * Returns localized text of the specified locale from the named bundle
     * properties and merges any variables from the specified argument list. For
     * details on properties file entry syntax of merged variables refer to the
     * Java MessageFormat class documentation.
     */
    public static String getString(Bundle bundle, Locale locale, String key, Object... arguments) {
        // Lookup and argument merging are left to TextResource; this method only passes the locale
        // through.
        TextResource tr = new TextResource(bundle, key, arguments);
        return tr.toString(locale);
    }

    /**
     * Returns localized text of the effective locale from the named bundle
     * properties and merges any variables from the specified argument list. For
     * details on properties file entry syntax of merged variables refer to the
     * Java MessageFormat class documentation.
     * */
    public static String getString(Bundle bundle, String key, Object... arguments) {
        // The locale comes from UserSession, so the result depends on whichever session
        // UserSession reports as current.
        return getString(bundle, UserSession.getEffectiveLocale(), key, arguments);
    }

    /**
     * Returns the first of the given locales for which the Evo bundle has a
     * matching language variation, or English if there is none.
     */
    public static Locale getBestMatchLocale(Enumeration locales) {
        // English is the answer when the enumeration is empty or no candidate matches.
        Locale bestMatch = Locale.ENGLISH;
        while (locales.hasMoreElements()) {
            Locale ln = (Locale) locales.nextElement();
            ResourceBundle bundle = getBundle(Bundle.Evo, ln);
            // The returned bundle may come from a fallback, so it only counts if it has a real
            // locale and the candidate starts with it. For candidate fr_CA with an fr file,
            // "fr_CA" starts with "fr", so fr is returned. The base file has an empty locale
            // string and is skipped. A bundle found through the JVM default, say de for candidate
            // ja, fails the prefix test.
            if (bundle.getLocale().toString().length() != 0 && ln.toString().startsWith(bundle.getLocale().toString())) {
                bestMatch = bundle.getLocale();
                break;
            }
        }
        return bestMatch;
    }

}
