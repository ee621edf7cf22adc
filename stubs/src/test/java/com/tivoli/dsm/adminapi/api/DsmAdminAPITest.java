package com.tivoli.dsm.adminapi.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.tivoli.dsm.adminapi.stub.ServerData;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DsmAdminAPITest
{
    @Test
    void selectAnswersRowsOfTheDataScriptAndWrongPasswordGets35(@TempDir Path dir) throws Exception
    {
        Path script = dir.resolve("data.sql");
        Files.writeString(script, String.join("\n",
                "CREATE TABLE ADMINS (ADMIN_NAME VARCHAR(64), PASSWORD VARCHAR(64), LOCKED VARCHAR(3));",
                "INSERT INTO ADMINS VALUES ('TESTADMIN', 'secret', 'No');",
                "CREATE TABLE STATUS (SERVER_NAME VARCHAR(64), VERSION INTEGER, RELEASE INTEGER, LEVEL INTEGER,",
                "  SUBLEVEL INTEGER, PLATFORM VARCHAR(32));",
                "INSERT INTO STATUS VALUES ('TESTSRV', 8, 1, 16, 0, 'Linux');",
                "CREATE TABLE NODES (NODE_NAME VARCHAR(64), NUM_FS INTEGER, REG_TIME TIMESTAMP);",
                "INSERT INTO NODES VALUES ('NODE_A', 3, NULL), ('NODE_B', 5, TIMESTAMP '2024-03-05 10:30:00');"),
                StandardCharsets.UTF_8);
        String previous = System.getProperty(ServerData.DATA_PROPERTY);
        System.setProperty(ServerData.DATA_PROPERTY, script.toString());
        try
        {
            DsmAdminAPI api = new DsmAdminAPI();
            assertEquals(35, api.login("localhost", 1500, "testadmin", "wrong"));

            assertEquals(0, api.login("localhost", 1500, "testadmin", "secret"));
            assertEquals("TESTSRV", api.getServerInfo().getServerName());

            String cmd = "SELECT NODE_NAME, NUM_FS, REG_TIME FROM NODES ORDER BY NODE_NAME $$TSM_NOLOGCMD$$";
            DsmResultBean result = api.execute(new DsmExecuteBean(3, new String[] { cmd }, false));

            assertEquals(0, result.getErrorCode());
            JSONArray rows = (JSONArray) ((JSONObject) JSONArray.parse(result.getJSONResultList()[0]).get(0)).get("items");
            assertEquals(2, rows.size());
            assertEquals("NODE_B", ((JSONObject) rows.get(1)).get("NODE_NAME"));
            assertEquals(5L, ((JSONObject) rows.get(1)).get("NUM_FS"));
            ZonedDateTime regTime = LocalDateTime.of(2024, 3, 5, 10, 30).atZone(ZoneId.systemDefault());
            assertEquals(Map.of("type", 0L, "secs", regTime.toEpochSecond(), "tzo", (long) regTime.getOffset().getTotalSeconds()),
                    ((JSONObject) rows.get(1)).get("REG_TIME"));
            assertTrue(DsmAdminAPI.receivedCommands().contains(cmd));
        }
        finally
        {
            if (previous == null)
            {
                System.clearProperty(ServerData.DATA_PROPERTY);
            }
            else
            {
                System.setProperty(ServerData.DATA_PROPERTY, previous);
            }
        }
    }

    @Test
    void aRegisteredAdminSignsOnAndAnExpiredPasswordIsChangedAtSignOn() throws Exception
    {
        DsmAdminAPI api = new DsmAdminAPI();
        assertEquals(0, api.login("localhost", 1500, "ADMIN", "admin-pw"));
        String register = "REGISTER ADMIN IBM-OC-HUB1 \"monitor-pw-1\" AUTH=LOCAL";
        DsmResultBean registered = api.execute(new DsmExecuteBean(3, new String[] { register }, false));
        assertEquals(0, registered.getErrorCode());
        assertEquals("9020", ((JSONObject) ((JSONObject) JSONArray.parse(registered.getJSONResultList()[0]).get(0)).get("msg")).get("n"));
        String query = api.execute(new DsmExecuteBean(3, new String[] { "QUERY ADMIN OPERATOR" }, false)).getJSONResultList()[0];
        assertEquals(List.of(Map.of("val", Map.of("id", "23443"))),
                ((JSONObject) ((JSONArray) ((JSONObject) JSONArray.parse(query).get(1)).get("items")).get(0)).get("23311"));
        assertEquals(0, new DsmAdminAPI().login("localhost", 1500, "IBM-OC-HUB1", "monitor-pw-1"));

        assertEquals(36, api.login("localhost", 1500, "EXPIREDADMIN", "expired-pw"));
        assertEquals(0, api.logonAndUpdatePassword("localhost", 1500, "EXPIREDADMIN", "expired-pw", "new-pw"));
        assertEquals(0, api.login("localhost", 1500, "EXPIREDADMIN", "new-pw"));
    }

    @Test
    void aScratchpadEntryAMonitorSettingAndAnEndedProcessAreReadBackAndIntegerWorks() throws Exception
    {
        DsmAdminAPI api = new DsmAdminAPI();
        assertEquals(0, api.login("localhost", 1500, "ADMIN", "admin-pw"));
        String[] results = api.execute(new DsmExecuteBean(3, new String[] {
                "DEFINE SCRATCHPADENTRY OC_REPORTS 7 'MY NAME' LINE=1 DATA=\"say \"\"hi\"\"\" EXPIRE=NO",
                "SET ALERTEMAILSMTPHOST 'mail.localhost'",
                "SELECT DATA, COALESCE(MAX(INTEGER(MINOR)),0)+1 AS ID FROM SCRATCHPAD WHERE MAJOR='OC_REPORTS' AND SUBJECT='MY NAME' GROUP BY DATA",
                "SELECT SMTP_HOST FROM TSM_MON_SETTINGS" }, false)).getJSONResultList();

        assertEquals(Map.of("DATA", "say \"hi\"", "ID", 8L), firstRow(results[2]));
        assertEquals(Map.of("SMTP_HOST", "mail.localhost"), firstRow(results[3]));

        int process = api.execute(new DsmExecuteBean(3, new String[] { "REPLICATE NODE *" }, false)).getProcessNum();
        assertTrue(process > 0);
        String summary = "SELECT SUCCESSFUL FROM SUMMARY WHERE NUMBER=" + process + " AND END_TIME IS NOT NULL";
        assertEquals(Map.of("SUCCESSFUL", "YES"),
                firstRow(api.execute(new DsmExecuteBean(3, new String[] { summary }, false)).getJSONResultList()[0]));
    }

    private static Object firstRow(String result) throws Exception
    {
        return ((JSONArray) ((JSONObject) JSONArray.parse(result).get(0)).get("items")).get(0);
    }
}
