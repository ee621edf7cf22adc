/*
 * Stand-in for the application server's SSL API (com.ibm.websphere.ssl); not the real library.
 */
package com.ibm.websphere.ssl;

/**
 * A failure to get an SSL configuration.
 */
public class SSLException extends Exception
{
    private static final long serialVersionUID = 1L;

    public SSLException(String message)
    {
        super(message);
    }
}
