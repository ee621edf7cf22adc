/*
 * Stand-in for the maker's JSON library (com.ibm.json.java), which no public registry serves.
 * Parsing is handed on to Apache Wink JSON4J; the result is copied into this package's JSONObject
 * (a raw HashMap) and JSONArray (a raw ArrayList) with every integer as a Long. Text is compact JSON.
 */
package com.ibm.json.java;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JSON
{
    /** Parses JSON text into a JSONObject, a JSONArray or a plain value. */
    public static Object parse(String text) throws IOException
    {
        try
        {
            return convert(org.apache.wink.json4j.JSON.parse(text));
        }
        catch (org.apache.wink.json4j.JSONException | RuntimeException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    static Object convert(Object value)
    {
        if (value instanceof Map)
        {
            JSONObject obj = new JSONObject();
            for (Object o : ((Map) value).entrySet())
            {
                Map.Entry e = (Map.Entry) o;
                obj.put(e.getKey(), convert(e.getValue()));
            }
            return obj;
        }
        if (value instanceof List)
        {
            JSONArray arr = new JSONArray();
            for (Object o : (List) value)
            {
                arr.add(convert(o));
            }
            return arr;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte)
        {
            return Long.valueOf(((Number) value).longValue());
        }
        if (value == org.apache.wink.json4j.JSON.NULL)
        {
            return null;
        }
        return value;
    }

    /** Writes a value as compact JSON text. */
    static void write(StringBuilder sb, Object value)
    {
        if (value == null)
        {
            sb.append("null");
        }
        else if (value instanceof Map)
        {
            sb.append('{');
            Iterator it = ((Map) value).entrySet().iterator();
            while (it.hasNext())
            {
                Map.Entry e = (Map.Entry) it.next();
                quote(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
                if (it.hasNext())
                {
                    sb.append(',');
                }
            }
            sb.append('}');
        }
        else if (value instanceof Iterable)
        {
            sb.append('[');
            Iterator it = ((Iterable) value).iterator();
            while (it.hasNext())
            {
                write(sb, it.next());
                if (it.hasNext())
                {
                    sb.append(',');
                }
            }
            sb.append(']');
        }
        else if (value instanceof Number || value instanceof Boolean)
        {
            sb.append(value);
        }
        else if (value.getClass().getName().equals("com.ibm.evo.json.JSONString"))
        {
            // text that is already JSON goes out as it is
            sb.append(value);
        }
        else
        {
            quote(sb, value.toString());
        }
    }

    private static void quote(StringBuilder sb, String s)
    {
        sb.append('"');
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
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
