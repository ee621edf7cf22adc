/*
 * Stand-in for the HTTP client of the backup client's REST provider (com.ibm.cms.client); not the
 * real library.
 */
package com.ibm.cms.client;

/**
 * A failed HTTP call: the HTTP status (or -1 when no answer came) and the answer's text.
 */
public class ClientException extends Exception
{
    private static final long serialVersionUID = 1L;

    private final int errorCode;
    private final String errorMessage;

    public ClientException(int errorCode, String errorMessage)
    {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }
}
