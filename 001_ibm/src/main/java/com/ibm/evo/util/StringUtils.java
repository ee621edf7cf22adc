/*
 * Static string helpers: an emptiness test, joining with a delimiter, converting long ids to
 * strings, tokenizing, blanking all-zero IP addresses and stripping a set of punctuation
 * characters.
 */
package com.ibm.evo.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.StringTokenizer;

public class StringUtils
{
    public static boolean isEmpty(String param) {
        boolean rVal = false;
        if(param == null || param.isEmpty()) {
            rVal = true;
        }
        return rVal;
    }

    public static String Join(Collection<String> array, String delim)
    {
        // The delimiter is appended after every element and the last one is then cut off. For
        // example, ["a","b"] with "," builds "a,b," and trims it to "a,b". An empty input gives
        // "", and null elements appear as "null".
        StringBuffer sb = new StringBuffer();
        for (String s : array)
        {
            sb.append(s).append(delim);
        }
        if (!array.isEmpty())
        {
            sb.delete(sb.length() - delim.length(), sb.length());
        }
        return sb.toString();
    }

    public static String Join(String[] array, String delim)
    {
        StringBuffer sb = new StringBuffer();
        for (String s : array)
        {
            sb.append(s).append(delim);
        }
        if (array.length > 0)
        {
            sb.delete(sb.length() - delim.length(), sb.length());
        }
        return sb.toString();
    }

    public static String [] asStringArray(long [] ids)
    {
        // Null input returns null rather than an empty array.
        String [] rVal = null;
        if(ids != null) {
            rVal = new String[ids.length];
            for(int i= 0 ; i < ids.length ; i++) {
                rVal[i] = String.valueOf(ids[i]);
            }
            return rVal;
        }
        return rVal;
    }

    public static String[] split(String input, String delim)
    {
        // StringTokenizer treats each character of delim as a separator and drops empty tokens, so
        // "a,,b" with "," gives ["a","b"].
        StringTokenizer st = new StringTokenizer(input, delim);
        ArrayList<String> tokens = new ArrayList<String>(st.countTokens());
        while (st.hasMoreTokens())
        {
            tokens.add(st.nextToken());
        }
        return tokens.toArray(new String[0]);
    }

	  public static String blankOut0IPs(String ip) {
		  if (ip != null && (ip.equals("0000:0000:0000:0000:0000:0000:0000:0000") || ip.equals("0.0.0.0"))) {
			  ip = "";
		  }
	
		  return ip;
	  }

      public static String sanitizeString(String s) {
              String returnString;

              if (s != null) {
                      // Removes every apostrophe, colon, percent sign, asterisk, comma and double
                      // quote, then trims; null becomes "".
                      returnString = s.replaceAll("[':%*,\"]", "").trim();
              }
              else {
                      returnString = "";
              }

              return returnString;
      }
}
