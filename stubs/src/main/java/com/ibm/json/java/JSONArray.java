/*
 * Stand-in for the maker's JSON library (com.ibm.json.java): a JSON array as a raw ArrayList.
 * See JSON.java.
 */
package com.ibm.json.java;

import java.io.IOException;
import java.util.ArrayList;

public class JSONArray extends ArrayList
{
    private static final long serialVersionUID = 1L;

    public JSONArray()
    {
        super();
    }

    public JSONArray(int initialCapacity)
    {
        super(initialCapacity);
    }

    public static JSONArray parse(String text) throws IOException
    {
        Object o = JSON.parse(text);
        if (!(o instanceof JSONArray))
        {
            throw new IOException("Not a JSON array: " + text);
        }
        return (JSONArray) o;
    }

    public String serialize() throws IOException
    {
        return toString();
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        JSON.write(sb, this);
        return sb.toString();
    }
}
