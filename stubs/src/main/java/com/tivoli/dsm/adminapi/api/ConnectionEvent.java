/*
 * Stand-in for the backup server's admin API client (com.tivoli.dsm.adminapi); not the real
 * library. See DsmAdminAPI.
 */
package com.tivoli.dsm.adminapi.api;

/**
 * The loss or close of the events connection, with its return code.
 */
public class ConnectionEvent
{
    private final int errorCode;

    ConnectionEvent(int errorCode)
    {
        this.errorCode = errorCode;
    }

    public int getErrorCode()
    {
        return errorCode;
    }
}
