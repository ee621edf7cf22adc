/*
 * Holds a JSON text unchanged: getValue and toString both return what the constructor got, null
 * included.
 */
package com.ibm.evo.json;

import java.io.Serializable;

/**
 * JSON text that is already serialized (a server result, a REST body, a mock file). It is passed on
 * as it is, without parsing: JSONConverter writes its value unquoted.
 */
public class JSONString implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Final and set only by the constructor, so a JSONString never changes after it is made.
     */
    private final String value;

    public JSONString(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }

    @Override
    public String toString()
    {
        return value;
    }
}
