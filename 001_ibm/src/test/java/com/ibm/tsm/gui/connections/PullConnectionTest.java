package com.ibm.tsm.gui.connections;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.StandInHub;
import com.ibm.tsm.command.TSMCommandResults;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Sends a SELECT over the hub connection that ConnectionManager signs on to the admin API
 * stand-in, whose tables come from pull-data.sql. HubConnectionTest shows a wrong password.
 */
public class PullConnectionTest
{
    @BeforeAll
    public static void connect() throws Exception
    {
        StandInHub.connect(PullConnectionTest.class, "pull-data.sql");
    }

    @AfterAll
    public static void disconnect()
    {
        StandInHub.disconnect();
    }

    @Test
    public void aSelectComesBackWithTheRowsOfTheDataScript()
    {
        PullConnection conn = ConnectionManager.getConfigHubConnection();

        TSMCommandResults results = conn.executeCmd("SELECT NODE_NAME, DOMAIN_NAME FROM NODES ORDER BY NODE_NAME");

        assertEquals(0, results.getErrorCode());
        JSONArray rows = JSONUtils.getFirstItemsArray(results.getFirstResultAsJSONString());
        assertEquals(2, rows.size());
        assertEquals("DB1", ((JSONObject) rows.get(0)).get("NODE_NAME"));
        assertEquals("DATABASES", ((JSONObject) rows.get(0)).get("DOMAIN_NAME"));
        assertEquals("WEB1", ((JSONObject) rows.get(1)).get("NODE_NAME"));
    }
}
