/*
 * Stand-in for the backup server's admin API client (com.tivoli.dsm.adminapi); not the real
 * library.
 */
package com.tivoli.dsm.adminapi.util;

/**
 * A failure of the admin API's certificate helpers.
 */
public class AdminException extends Exception
{
    private static final long serialVersionUID = 1L;

    public AdminException(String message)
    {
        super(message);
    }
}
