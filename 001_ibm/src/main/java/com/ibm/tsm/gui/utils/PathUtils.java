package com.ibm.tsm.gui.utils;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;

/**
 * Helpers for resolving class paths and for XML character encoding.
 *
 */
public class PathUtils {

    /**
     * Returns the decoded path of the context class loader's root resource, without its first character.
     * 
     * @return
     */
    public static String getClassPath() {

        // getResource("") gives the class loader's root URL. The substring drops the leading
        // slash, so "/C:/app/WEB-INF/classes/" becomes "C:/app/WEB-INF/classes/". Decoding turns
        // escapes such as %20 into characters, and '+' into a space.
        URL resource = Thread.currentThread().getContextClassLoader().getResource("");
        String path = "";
        try {
            path = URLDecoder.decode(resource.getPath().substring(1), "utf-8");
        } catch (UnsupportedEncodingException e) {
        }

        return path;
    }

    /**
     * Strips the last three path segments from the class path and appends a trailing slash.
     * 
     * @return
     */
    public static String getWebContentPath() {
        String temp = getClassPath();
        // Three cuts at the last slash, counting the trailing one: "C:/app/WEB-INF/classes/"
        // becomes "C:/app". With fewer than three slashes, substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        for (int i = 0; i <= 2; i++) {
            int slashIndex = temp.lastIndexOf('/');
            temp = temp.substring(0, slashIndex);
        }
        return temp + "/";
    }

    private static final String CN_AMP = "&amp;";

    private static final String CN_APOS = "&apos;";

    private static final String CN_QUOT = "&quot;";

    private static final String CN_GT = "&gt;";

    private static final String CN_LT = "&lt;";

    /**
     * Encodes the XML special characters &lt;, &gt;, &amp;, ' and "
     * 
     * @param oldStr
     * @return Encoded String
     */
    public static final String encodeString(String oldStr) {
        // Null input returns null.
        String result = null;
        if (oldStr != null) {
            StringBuilder sb = new StringBuilder(oldStr.length());

            for (int i = 0; i < oldStr.length(); i++) {
                char ch = oldStr.charAt(i);
                switch (ch) {
                case '<':
                    sb.append(CN_LT);
                    break;
                case '>':
                    sb.append(CN_GT);
                    break;
                // An & that already begins one of the five entities is kept as is, so "&amp;"
                // stays "&amp;" rather than becoming "&amp;amp;".
                case '&':
                    // if its already encoded, don't do anything
                    if (oldStr.startsWith(CN_AMP, i) || oldStr.startsWith(CN_APOS, i) || oldStr.startsWith(CN_QUOT, i) || oldStr.startsWith(CN_GT, i)
                            || oldStr.startsWith(CN_LT, i))
                        sb.append(ch);
                    else
                        sb.append(CN_AMP);
                    break;
                case '\'':
                    sb.append(CN_APOS);
                    break;
                case '\"':
                    sb.append(CN_QUOT);
                    break;
                default:
                    sb.append(ch);
                }
            }

            result = sb.toString();
        }

        return result;
    }

    /**
     * Decodes the input string which might contain xml character encoding into a plain string.
     * 
     * @param input
     * @return Decoded String
     */
    public static final String decodeString(String input) {
        String result = input;
        if (input != null) {
            StringBuilder sb = new StringBuilder(input.length());

            for (int i = 0; i < input.length(); i++) {
                char ch = input.charAt(i);
                if (ch == '&') {
                    // Each matched entity emits one character and skips its remaining characters.
                    // The loop's i++ covers the last one, hence length - 1. Other sequences such
                    // as "&#39;" pass through unchanged.
                    if (input.startsWith(CN_AMP, i)) {
                        sb.append('&');
                        i += CN_AMP.length() - 1;
                    }
                    else if (input.startsWith(CN_APOS, i)) {
                        sb.append('\'');
                        i += CN_APOS.length() - 1;
                    }
                    else if (input.startsWith(CN_QUOT, i)) {
                        sb.append('\"');
                        i += CN_QUOT.length() - 1;
                    }
                    else if (input.startsWith(CN_GT, i)) {
                        sb.append('>');
                        i += CN_GT.length() - 1;
                    }
                    else if (input.startsWith(CN_LT, i)) {
                        sb.append('<');
                        i += CN_LT.length() - 1;
                    }
                    else {
                        sb.append(ch);
                    }
                }
                else {
                    sb.append(ch);
                }
            }

            result = sb.toString();
        }

        return result;
    }

}
