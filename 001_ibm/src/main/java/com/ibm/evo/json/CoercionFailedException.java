/*
 * Checked exception for a failed coercion; its three constructors wrap a cause, carry a message,
 * or carry neither, each passing straight through to Exception.
 */
package com.ibm.evo.json;

/**
 * An exception that is thrown if a coercion failure occurs.
 */
public class CoercionFailedException extends Exception
{
    private static final long serialVersionUID = 1L;

    public CoercionFailedException(Throwable throwable)
    {
        super(throwable);
    }

    public CoercionFailedException(String message)
    {
        super(message);
    }

    public CoercionFailedException()
    {
        super();
    }
}
