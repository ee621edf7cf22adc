/*
 * Checks which clients getRetentionRuleClients reports for a retention rule, using hub data from
 * chooser-data.sql that StandInHub loads once for the class. Each member's ID is mapped to its
 * MEMBER_PATTERN and the whole map is compared. A missing or extra member, or one with the wrong
 * pattern, therefore fails the test.
 */
package com.ibm.tsm.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.retention.RetentionCmdsProcessor;

import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class ClientChooserDataTest
{
    @BeforeAll
    public static void connect() throws Exception
    {
        StandInHub.connect(ClientChooserDataTest.class, "chooser-data.sql");
    }

    @AfterAll
    public static void disconnect()
    {
        StandInHub.disconnect();
    }

    @Test
    public void ruleMembersAreTheClientsItsPatternsAndNamesMatch() throws Exception
    {
        // The rule has a pattern and a name of each kind, and the pattern ZZZ* that matches no client.
        JSONArray members = RetentionCmdsProcessor.getRetentionRuleClients("HUB1", "RULE1");

        // A TreeMap sorts by ID, so a failure prints in order, and map equality ignores the order
        // in which the members arrive.
        Map<String, Object> patternsById = new TreeMap<String, Object>();
        for (Object m : members)
        {
            JSONObject member = (JSONObject) m;
            patternsById.put((String) member.get("ID"), member.get("MEMBER_PATTERN"));
        }
        Map<String, Object> expected = new TreeMap<String, Object>();
        expected.put("HUB1:APP1", "APP*");              // NODE_PAT
        expected.put("HUB1:APP2", "APP*");              // NODE_PAT
        // A null pattern marks a member the rule names directly, and a pattern marks a member
        // found by matching.
        expected.put("HUB1:DB1", null);                 // INDIV_NODE
        expected.put("HUB1:DM1:VMWEB1", "VMWEB*");      // VM_PAT
        expected.put("HUB1:DM1:VMDB1", null);           // INDIV_VM
        expected.put("HUB1:DB1:1", "/home*");           // FS_PAT
        expected.put("HUB1:APP1:2", null);              // INDIV_FS
        expected.put("HUB1:APP2:3", null);              // UNICODE_FS
        expected.put("HUB1:GROUP1", null);              // a node group, named like a node
        // No entry carries ZZZ*, because a pattern that matches nothing adds no member.
        assertEquals(expected, patternsById);
    }
}
