/*
 * Stand-in for the backup server's admin API client (com.tivoli.dsm.adminapi); not the real
 * library. This class writes the stand-in's command results as JSON text.
 */
package com.tivoli.dsm.adminapi.stub;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.Map;

/**
 * Writes the result of one command as its callers parse it: a JSON array of objects, holding
 * message rows {"msg":{"n":"number","def":"text","ins":[]}} and an object {"items":[rows]}.
 */
public final class JsonText
{
    private JsonText()
    {
    }

    /** The result of a command that answered rows (none or more). */
    public static String items(List<Map<String, Object>> rows)
    {
        StringBuilder sb = new StringBuilder("[{\"items\":[");
        boolean firstRow = true;
        for (Map<String, Object> row : rows)
        {
            if (!firstRow)
            {
                sb.append(',');
            }
            firstRow = false;
            sb.append('{');
            boolean firstCol = true;
            for (Map.Entry<String, Object> col : row.entrySet())
            {
                if (!firstCol)
                {
                    sb.append(',');
                }
                firstCol = false;
                string(sb, col.getKey());
                sb.append(':');
                value(sb, col.getValue());
            }
            sb.append('}');
        }
        return sb.append("]}]").toString();
    }

    /** The result of a command that answered a single message. */
    public static String message(String number, String text)
    {
        StringBuilder sb = new StringBuilder("[{\"msg\":{\"n\":");
        string(sb, number);
        sb.append(",\"def\":");
        string(sb, text);
        return sb.append(",\"ins\":[]}}]").toString();
    }

    private static void value(StringBuilder sb, Object v)
    {
        if (v == null)
        {
            sb.append("null");
        }
        else if (v instanceof Boolean || v instanceof Integer || v instanceof Long || v instanceof Short
                || v instanceof Byte || v instanceof BigInteger)
        {
            sb.append(v);
        }
        else if (v instanceof BigDecimal)
        {
            sb.append(((BigDecimal) v).toPlainString());
        }
        else if (v instanceof Number)
        {
            double d = ((Number) v).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d))
            {
                sb.append("null");
            }
            else
            {
                sb.append(d);
            }
        }
        else
        {
            string(sb, v.toString());
        }
    }

    private static void string(StringBuilder sb, String s)
    {
        sb.append('"');
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    if (c < 0x20)
                    {
                        sb.append(String.format("\\u%04x", (int) c));
                    }
                    else
                    {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
    }
}
