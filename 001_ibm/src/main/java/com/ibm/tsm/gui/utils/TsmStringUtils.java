package com.ibm.tsm.gui.utils;

import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.tsm.logging.AJLogger;

import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Utility class for handling strings
 */
public class TsmStringUtils {

   private static final String COMMA = ",";
   private static final String SINGLE_QUOTE = "'";
   private static final String OPEN_PAREN = "(";
   private static final String CLOSE_PAREN = ")";

   /**
    *
    * Sanitize the input string by removing anything that can help compromise
    * security.  In this case, only strip out single and double quotes. Also,
    * don't propate out a null string, so convert it to an empty string.
    *
    * @param string The string to be sanitized
    * @return The sanitized string
    */
   public static @IgnoreLogging String sanitizePswString(final @IgnoreLogging String string) {
      String s = "";
      if (string != null) {
         // Quotes are removed before trimming, so "' pw '" becomes "pw". Null input yields "".
         s = string.replaceAll("['\"]", "").trim();
      }
      return s;
   }

   /**
    * Turn an array of string objects into a TSM style, single-quoted, comma
    * delimited string wrapped in parentheses.
    *
    * @param objects Array of strings
    * @return A string or objects
    */
   public static final String prepareTsmObjects(String[] objects) {
      // objects and its elements must not be null. An empty array gives "()", and {"a","b"} gives
      // "('A','B')".
      StringBuilder sb = new StringBuilder(OPEN_PAREN);

      int lastOne = objects.length - 1;

      for (int i = 0; i < objects.length; ++i) {
         sb.append(prepareTsmObject(objects[i]));
         if (i < lastOne) {
            sb.append(COMMA);
         }
      }

      sb.append(CLOSE_PAREN);

      return sb.toString();
   }

   /**
    * Take an array of "things" and turn it into a comma delimitted list.
    *
    * @param values An array of generic objects
    * @return Comma delimitted list of generic objects
    */
   public static final String commaList(String[] values) {
      StringBuilder sb = new StringBuilder();
      int i = 0;

      // No spaces are added, null elements appear as "null", and an empty array gives "".
      for (String value : values) {
         if (i++ > 0) {
            sb.append(COMMA);
         }
         sb.append(value);
      }

      return sb.toString();
   }

   /**
    * Turn a generic object into a TSM style string. This means that
    * the string is put in upper case and wrapped in single quotes.
    *
    * @param object
    * @return A wrapped TSM style string
    */
   public static final String prepareTsmObject(final String object) {
      StringBuilder sb = new StringBuilder(SINGLE_QUOTE);
      // A fixed locale keeps upper-casing the same whatever the default locale is.
      sb.append(object.toUpperCase(Locale.ENGLISH));
      return sb.append(SINGLE_QUOTE).toString();
   }

   /**
    * Given a string, escape any contained HTML special characters.
    *
    * @param value String to be escaped
    * @return Escaped string
    */
   public static String escapeHTML(String value) {
      StringBuilder out = null;

      if (value != null) {
         out = new StringBuilder(value.length());
         for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
               case '&':
                  // An ampersand that already starts one of the five entities this method writes
                  // is kept, so escaping twice changes nothing. For example, "&lt;" stays "&lt;"
                  // while "a&b" becomes "a&amp;b". Other entities such as "&nbsp;" are escaped
                  // again.
                  if (value.startsWith("&amp;", i) ||
                        value.startsWith("&#39;", i) ||
                        value.startsWith("&quot;", i) ||
                        value.startsWith("&gt;", i) ||
                        value.startsWith("&lt;", i)) {
                     // Looks like we're already encoded. Keep the ampersand as is.
                     out.append(c);
                  } else {
                     out.append("&amp;");
                  }
                  break;
               case '<':
                  out.append("&lt;");
                  break;
               case '>':
                  out.append("&gt;");
                  break;
               case '"':
                  out.append("&quot;");
                  break;
               case '\'':
                  out.append("&#39;");
                  break;
               default:
                  out.append(c);
                  break;
            }
         }
      }

      // Null input returns null, unlike sanitizePswString.
      return out != null ? out.toString() : null;
   }
}
