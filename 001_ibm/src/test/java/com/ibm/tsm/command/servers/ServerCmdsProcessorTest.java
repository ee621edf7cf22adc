package com.ibm.tsm.command.servers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.StandInHub;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.facade.RealCommandFacade;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class ServerCmdsProcessorTest
{
    @BeforeAll
    public static void connect() throws Exception
    {
        StandInHub.connect(ServerCmdsProcessorTest.class, "servers-data.sql");
    }

    @AfterAll
    public static void disconnect()
    {
        StandInHub.disconnect();
    }

    @Test
    public void serverNamesAndAlertTriggersComeBackAsTheServerListsThem()
    {
        ICommandFacade facade = new RealCommandFacade();

        // The server list is the select result as the server sends it, one row per server.
        JSONString names = facade.getServersNames();
        JSONArray servers = JSONUtils.getFirstItemsArray(names);
        assertEquals(3, servers.size());
        assertEquals("HUB1", ((JSONObject) servers.get(0)).get("NAME"));
        assertEquals("SPOKE2", ((JSONObject) servers.get(2)).get("NAME"));

        // The alert triggers are the rows alone, each keyed by its ID.
        JSONArray triggers = facade.getAlertConfig();
        assertEquals(2, triggers.size());
        JSONObject first = (JSONObject) triggers.get(0);
        assertEquals(1311L, first.get("ID"));
        assertEquals("SERVER", first.get("CATEGORY"));
        assertEquals("ADMIN", first.get("ADMIN_LIST"));
    }
}
