/*
 * Starts the application in MOCK data mode, pointed at a temporary directory filled before start,
 * and checks that RPC answers equal the contents of those files. startInMockMode writes
 * mockdata.properties, which maps facade methods to JSON files, then those files, a process
 * activity file and a scheduler jobs file, and only then starts the server, so every file exists
 * when it is read. Each case signs in again and calls one RPC. One case switches the session to
 * REAL data and back to compare the two answers of the same call.
 */
package com.ibm.tsm.webapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.gui.rpc.handlers.BaseGridRPC;
import com.ibm.tsm.gui.rpc.handlers.ConfigRPC;
import com.ibm.tsm.gui.rpc.handlers.DebugRPC;

import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The running web application in MOCK data mode, with a mock data directory of the test's own:
 * mockdata.properties naming the files that answer the facade's getServers, getLicenseServers and getHubServerData,
 * the file servers_process_activity.json, and the scheduler's scheduler/jobs.json. Configuration and sign-in still go to the stand-in hub of mock-data.sql.
 */
public class WebAppMockModeTest
{
    /**
     * The same constant is the content of a mock file and the expected RPC result; it is compared
     * after JSONArray.parse, so spacing does not matter.
     */
    private static final String SERVERS = "[{\"items\":[{\"NAME\":\"MOCKSRV1\",\"VRMF\":\"8.1.20.0\"}]}]";

    private static final String HUB = "[{\"items\":[{\"NAME\":\"MOCKHUB\",\"SPOKES\":2}]}]";

    private static final String PROCESS_ACTIVITY = "[{\"items\":[{\"SERVER\":\"MOCKSRV1\",\"PROCESSES\":3}]}]";

    /**
     * One schedule with enabled false, run by its cron fields at 06:00:00 every day; the scheduler
     * case expects it listed with id MOCKJOB1, its description as name and the state DISABLED.
     */
    private static final String JOBS = "{\"schedules\":[{"
            + "\"job\":{\"name\":\"MOCKJOB1\",\"description\":\"Mock daily report\",\"job_type\":\"REPORT\","
            + "\"job_class\":\"com.ibm.tsm.gui.reports.DailyReportJob\"},"
            + "\"schedule\":{\"name\":\"MOCKJOB1\",\"enabled\":false,\"description\":\"Mock daily report\","
            + "\"job_name\":\"MOCKJOB1\",\"cron_expression\":{\"SECOND\":\"0\",\"MINUTE\":\"0\",\"HOUR\":\"6\","
            + "\"DAY_OF_MONTH\":\"?\",\"MONTH\":\"*\",\"DAY_OF_WEEK\":\"*\",\"YEAR\":\"*\"}}}]}";

    @TempDir
    static Path mockDir;

    private static WebAppServer app;

    @BeforeAll
    public static void startInMockMode() throws Exception
    {
        // Each key pairs a method name with ".normal.file"; getServers and getLicenseServers both
        // name servers-mock.json, so both answer SERVERS.
        Files.writeString(mockDir.resolve("mockdata.properties"),
                "getServers.normal.file=servers-mock.json\ngetLicenseServers.normal.file=servers-mock.json\n"
                        + "getHubServerData.normal.file=hub-mock.json\n");
        Files.writeString(mockDir.resolve("servers-mock.json"), SERVERS);
        Files.writeString(mockDir.resolve("hub-mock.json"), HUB);
        Files.writeString(mockDir.resolve("servers_process_activity.json"), PROCESS_ACTIVITY);
        Files.createDirectories(mockDir.resolve("scheduler"));
        Files.writeString(mockDir.resolve("scheduler/jobs.json"), JOBS);

        // The data mode and the mock directory are passed on top of the SQL script.
        app = WebAppServer.start(WebAppMockModeTest.class, "mock-data.sql", "MOCK", mockDir);
        app.configureHub();
    }

    @AfterAll
    public static void stop() throws Exception
    {
        app.stop();
    }

    @Test
    public void theServersGridIsAnsweredFromTheMockFile() throws Exception
    {
        HttpResponse<String> signIn = app.signIn(WebAppServer.ADMIN, WebAppServer.PASSWORD);
        assertEquals(302, signIn.statusCode(), signIn.body());

        JSONObject reply = app.rpc(BaseGridRPC.class, "getGridDataExtended", "getServers");

        // The result must equal the file's whole JSON array, outer brackets and items wrapper
        // included.
        assertEquals(JSONArray.parse(SERVERS), reply.get("result"), reply.toString());
    }

    @Test
    public void aRealSessionIsNotAnsweredTheMockDataThatTheCacheKeeps() throws Exception
    {
        assertEquals(302, app.signIn(WebAppServer.ADMIN, WebAppServer.PASSWORD).statusCode());
        // The first call is made in MOCK mode and is expected to answer the file's content.
        JSONObject mock = app.rpc(BaseGridRPC.class, "getGridDataExtended", "getLicenseServers");

        // datamode=REAL on the gui URL switches this session, and the second call of the same
        // method must then differ from the mock answer.
        app.get("gui?datamode=REAL");
        JSONObject real = app.rpc(BaseGridRPC.class, "getGridDataExtended", "getLicenseServers");
        // MOCK mode is restored before the assertions run.
        app.get("gui?datamode=MOCK");

        assertEquals(JSONArray.parse(SERVERS), mock.get("result"), mock.toString());
        assertNotEquals(mock.get("result"), real.get("result"), real.toString());
    }

    @Test
    public void theHubDataIsAnsweredFromTheFileTheMockPropertiesName() throws Exception
    {
        assertEquals(302, app.signIn(WebAppServer.ADMIN, WebAppServer.PASSWORD).statusCode());

        JSONObject reply = app.rpc(ConfigRPC.class, "getHubServerData");

        assertEquals(JSONArray.parse(HUB), reply.get("result"), reply.toString());
    }

    @Test
    public void theReplicationPairsAreMadeUpWithoutAMockFile() throws Exception
    {
        assertEquals(302, app.signIn(WebAppServer.ADMIN, WebAppServer.PASSWORD).statusCode());

        // No mockdata.properties entry names getReplicationPairs, yet 20 rows come back.
        JSONObject reply = app.rpc(BaseGridRPC.class, "getGridDataExtended", "getReplicationPairs");

        JSONArray pairs = (JSONArray) reply.get("result");
        assertEquals(20, pairs.size(), reply.toString());
        JSONObject first = (JSONObject) pairs.get(0);
        // The casts require both byte counts to arrive as Long, and the first row must have
        // BYTES_TOREPLICATE_R below BYTES_TOREPLICATE.
        assertTrue((Long) first.get("BYTES_TOREPLICATE_R") < (Long) first.get("BYTES_TOREPLICATE"), first.toString());
    }

    @Test
    public void theProcessActivityOfAServerIsAnsweredFromItsMockFile() throws Exception
    {
        assertEquals(302, app.signIn(WebAppServer.ADMIN, WebAppServer.PASSWORD).statusCode());
        JSONArray args = new JSONArray();
        args.add("MOCKSRV1");

        // getGridData takes the method name and a JSONArray of its arguments, here the one server
        // name.
        JSONObject reply = app.rpc(BaseGridRPC.class, "getGridData", "getServersProcessActivity", args);

        assertEquals(JSONArray.parse(PROCESS_ACTIVITY), reply.get("result"), reply.toString());
    }

    @Test
    public void theSchedulerLoadsTheJobsOfTheMockDirectory() throws Exception
    {
        assertEquals(302, app.signIn(WebAppServer.ADMIN, WebAppServer.PASSWORD).statusCode());

        // The two trailing arguments are sent as nulls.
        JSONObject reply = app.rpc(DebugRPC.class, "getSchedulerData", null, null);

        JSONArray jobs = (JSONArray) reply.get("result");
        assertTrue(jobs.stream().anyMatch(job -> "MOCKJOB1".equals(((JSONObject) job).get("id"))
                && "Mock daily report".equals(((JSONObject) job).get("name"))
                && "DISABLED".equals(((JSONObject) job).get("state"))), reply.toString());
    }
}
