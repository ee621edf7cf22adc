/*
 * Stand-in for the backup server's admin API client (com.tivoli.dsm.adminapi); not the real
 * library. See DsmAdminAPI.
 */
package com.tivoli.dsm.adminapi.api;

/**
 * An alert sent by the server: its type code and its JSON texts.
 */
public class AlertEvent
{
    private final int type;
    private final String[] jsonResultList;

    AlertEvent(int type, String[] jsonResultList)
    {
        this.type = type;
        this.jsonResultList = jsonResultList;
    }

    public int getType()
    {
        return type;
    }

    public String[] getJSONResultList()
    {
        return jsonResultList;
    }
}
