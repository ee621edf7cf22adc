/*
 * Stand-in for the backup server's admin API client (com.tivoli.dsm.adminapi); not the real
 * library. See DsmAdminAPI.
 */
package com.tivoli.dsm.adminapi.api;

/**
 * A status change sent by the server, as JSON texts.
 */
public class StatusEvent
{
    private final String[] jsonResultList;

    StatusEvent(String[] jsonResultList)
    {
        this.jsonResultList = jsonResultList;
    }

    public String[] getJSONResultList()
    {
        return jsonResultList;
    }
}
