/*
 * Holds the string tokens used to emit JSON text, plus three static helpers. escape turns any
 * object's toString into a quoted JSON string literal by applying replaceAll once per escape step,
 * in a fixed order. replaceAll edits a StringBuffer in place. isBoolean tests whether an object's
 * text is exactly true or false.
 */
package com.ibm.evo.json;

/**
 * JSON - constants and static methods used throughout JSON processing tool chain.
 */
public class JSON
{
    public static final String OBJECT_BEGIN = "{";
    public static final String OBJECT_END = "}";
    public static final String ARRAY_BEGIN = "[";
    public static final String ARRAY_END = "]";
    public static final String VALUE_SEPARATOR = ":";
    public static final String PAIR_SEPARATOR = ",";
    public static final String NULL = "null";
    /**
     * Typed as Object although it holds the key text; JSONConverter writes it as the class-name
     * property and reads it back in toObject.
     */
    public static final Object CLAZZ = "clazz";
    public static final String EMPTY_OBJECT = OBJECT_BEGIN + OBJECT_END;
    public static final String CLASS_NAME = "JSON";

    /**
     * A quoted empty string literal, which escape returns for null instead of the null token.
     */
    public static final String EMPTY_STRING = "\"\"";
    public static final String R_N = "\r\n";
    public static final String N = "\n";
    public static final String R = "\r";
    public static final String BS = "\\";
    public static final String TAB = "\t";
    public static final String QUOTE = "\"";

    public static final String ESCAPE_N = BS + "n";
    public static final String ESCAPE_QUOTE = BS + QUOTE;
    public static final String ESCAPE_BS = BS + BS;
    public static final String ESCAPE_TAB = BS + "t";

    public static final String REGX_ESCAPE_N = BS + "n";
    public static final String REGX_ESCAPE_ESCAPE_N = BS + BS + N;
    public static final String REGX_ESCAPE_QUOTE = BS + QUOTE;
    public static final String REGX_ESCAPE_ESCAPE_QUOTE = BS + BS + QUOTE;

    /**
     * Escape special characters into JSON
     * 
     * @param object to be escaped
     * @return Escaped object
     */
    public static String escape(Object object)
    {
        if (object == null)
        {
            return EMPTY_STRING;
        }
        StringBuffer result = new StringBuffer(object.toString());
        // Backslashes must be doubled first; doing this later would also double the backslashes
        // just added for tabs, newlines and quotes.
        replaceAll(result, BS, ESCAPE_BS);
        replaceAll(result, TAB, ESCAPE_TAB);
        // Line endings are normalised to a single newline before escaping, so a CR LF pair yields
        // one \n escape, not two.
        replaceAll(result, R_N, N);
        replaceAll(result, R, N); // in case \r\n not used.
        replaceAll(result, N, ESCAPE_N);
        replaceAll(result, QUOTE, ESCAPE_QUOTE);
        // Example: the text a, quote, b, tab, c comes out as "a\"b\tc", including the surrounding
        // quotes.
        result.insert(0, QUOTE);
        result.append(QUOTE);
        String output = result.toString();
        return output;
    }

    /**
     * Helper function to replace all instances of substring in a string
     * 
     * @param StringBuffer buffer to be modified
     * @param String old Sub String to be replaced
     * @param String replaced Value to replace with
     * 
     */
    public static void replaceAll(StringBuffer sb, String existing, String replacement)
    {
        int index = sb.indexOf(existing);
        while (index > -1)
        {
            sb.replace(index, index + existing.length(), replacement);
            // Searching resumes after the inserted text, so a replacement that contains the
            // searched text is not matched again and the loop ends: doubling the backslash in a\b
            // finds it once, at index 1, then searches from index 3 and stops.
            index = sb.indexOf(existing, index + replacement.length());
        }
    }

    /**
     * Helper function to check if an Object is of Boolean Value ("true" or "false")
     * 
     * @param Object
     * @return boolean
     */
    public static boolean isBoolean(Object value)
    {
        // Compares the exact, case-sensitive toString text, so TRUE or a padded " true" do not
        // count; a null argument throws NullPointerException.
        String str = value.toString();
        if (str.equals("true") || str.equals("false"))
        {
            return true;
        }
        return false;
    }

}
