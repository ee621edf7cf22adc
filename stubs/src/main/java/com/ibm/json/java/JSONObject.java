/*
 * Stand-in for the maker's JSON library (com.ibm.json.java): a JSON object as a raw HashMap.
 * See JSON.java.
 */
package com.ibm.json.java;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class JSONObject extends HashMap
{
    private static final long serialVersionUID = 1L;

    public static JSONObject parse(String text) throws IOException
    {
        Object o = JSON.parse(text);
        if (!(o instanceof JSONObject))
        {
            throw new IOException("Not a JSON object: " + text);
        }
        return (JSONObject) o;
    }

    public static JSONObject parse(InputStream in) throws IOException
    {
        return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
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
