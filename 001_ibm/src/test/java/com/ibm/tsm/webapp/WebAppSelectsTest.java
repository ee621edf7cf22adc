/*
 * Starts one web application for the whole class with the default data, configures the hub, turns
 * the REST API on, signs in as ADMIN and opens /gui, so every later call runs in that signed-in
 * session with the page's xtoken. Tests then read REST lists, call JSON-RPC handlers and run the
 * tasks they return, checking the replies or the admin commands that DsmAdminAPI recorded. All
 * tests share the static app and its session. The volumes test renames a table in STAND_IN_DB and
 * renames it back in a finally block, so the other tests still find VOLUMES.
 */
package com.ibm.tsm.webapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.evo.events.PollingManager;
import com.ibm.evo.events.consumer.IEventConsumer;
import com.ibm.evo.tasks.BaseTask;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.gui.rpc.handlers.GlobalPrefRPC;
import com.ibm.tsm.gui.rpc.handlers.HeartbeatRPC;
import com.ibm.tsm.gui.rpc.handlers.ReplicationRPC;
import com.ibm.tsm.gui.rpc.handlers.SchedulesRPC;
import com.ibm.tsm.gui.rpc.handlers.StorageRPC;
import com.tivoli.dsm.adminapi.api.DsmAdminAPI;

import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Jobs whose selects (tsmselects.xml) give their readers the columns and rows they read, run as
 * README's start runs them: with the stand-in's default data, the REST API on and ADMIN signed in.
 */
public class WebAppSelectsTest
{
    private static WebAppServer app;

    @BeforeAll
    public static void startWithTheDefaultData() throws Exception
    {
        app = WebAppServer.start(WebAppSelectsTest.class, null);
        app.configureHub();
        app.enableRest();
        app.signIn(WebAppServer.ADMIN, WebAppServer.PASSWORD);
        // The GET lets send pick up the xtoken from the /gui page; rpc sends that token as a
        // header, and an RPC call without it is refused with 401.
        app.get("gui");
    }

    @AfterAll
    public static void stop() throws Exception
    {
        app.stop();
    }

    @Test
    public void restListsAndDetailsLinkTheirItems() throws Exception
    {
        String servers = app.uri("api/servers/SERVER1/").toString();
        // Each key is a REST list path and each value is the LINK expected on the first item of
        // that list.
        Map<String, String> firstLinks = Map.of("domains", servers + "domains/APPS",
                "schedules", servers + "domains/APPS/schedules/WEEKLY_FULL/assignees/",
                "storagedevices", servers + "storagedevices/CLOUDCLASS",
                "storagepools", servers + "storagepools/BACKUPPOOL",
                "servers/SERVER1/domains", servers + "domains/APPS",
                "servers/SERVER1/clients/FILESRV1/filespaces", servers + "clients/FILESRV1/filespaces//home");
        for (Map.Entry<String, String> list : firstLinks.entrySet())
        {
            JSONObject reply = get(list.getKey());
            // The array sits under the path's last segment: for "servers/SERVER1/domains" that is
            // "domains"; for a key with no slash, such as "schedules", lastIndexOf gives -1, so +1
            // starts at 0 and the whole key is used.
            JSONArray items = (JSONArray) reply.get(list.getKey().substring(list.getKey().lastIndexOf('/') + 1));
            // The whole reply is the failure message, so a wrong or missing link shows what came
            // back.
            assertEquals(list.getValue(), ((JSONObject) items.get(0)).get("LINK"), reply.toString());
        }
        // The details reply holds its single object under "domaindetail" instead of an array.
        JSONObject details = (JSONObject) get("servers/SERVER1/domains/STANDARD/details").get("domaindetail");
        assertEquals(servers + "domains/STANDARD", details.get("LINK"));
    }

    @Test
    public void heartbeatRefreshesSendNoEventsForUnchangedRows() throws Exception
    {
        // A refresh over rows that have not changed must return result 0. The expected value is 0L
        // because assertEquals(Object, Object) only matches a Long.
        assertEquals(0L, app.rpc(HeartbeatRPC.class, "drivesTableRefresh", "SERVER1", "LIB1", true).get("result"));
        assertEquals(0L, app.rpc(HeartbeatRPC.class, "pathsTableRefresh", "SERVER1", "LIB1", true).get("result"));
        assertEquals(0L, app.rpc(HeartbeatRPC.class, "mgmtclassDetailsRefresh", "SERVER1", "STANDARD", "ACTIVE", true)
                .get("result"));
        assertEquals(0L, app.rpc(HeartbeatRPC.class, "volumesRefresh", "SERVER1", "BACKUPPOOL", true).get("result"));

        // the completed tasks' heartbeat sends its grid's events in the request: only the heartbeat
        List<String> events = new CopyOnWriteArrayList<String>();
        // Keeps only the events whose topic ends with the completed-tasks grid. The
        // CopyOnWriteArrayList lets the publishing thread add while the test reads.
        IEventConsumer consumer = event ->
        {
            if (event.getTopic().endsWith("/ServerCompletedTasksGrid"))
            {
                events.add(event.toString());
            }
        };
        // The consumer is subscribed before the call so the call's own events are caught.
        PollingManager.subscribe(consumer);
        try
        {
            app.rpc(HeartbeatRPC.class, "ServerCompletedTasksHeartbeat", "SERVER1");
        }
        finally
        {
            // Unsubscribing in finally keeps this consumer from collecting events during later
            // tests, even when the call throws.
            PollingManager.unsubscribe(consumer);
        }
        // Exactly one event, and it must be the heartbeat: no row events for the grid.
        assertEquals(1, events.size(), events.toString());
        assertTrue(events.get(0).contains("HEARTBEAT"), events.toString());
    }

    @Test
    public void volumesHeartbeatRefreshesAgainAfterAReadThatFailed() throws Exception
    {
        // the server's volumes table is away for the first heartbeat: its read fails
        try (Connection db = DriverManager.getConnection(WebAppServer.STAND_IN_DB); Statement ddl = db.createStatement())
        {
            // With the table renamed, the heartbeat's read of VOLUMES fails.
            ddl.executeUpdate("ALTER TABLE VOLUMES RENAME TO VOLUMES_AWAY");
            try
            {
                JSONObject reply = app.rpc(HeartbeatRPC.class, "volumesHeartbeat", "SERVER1", "BACKUPPOOL");
                // The failed read surfaces as "internalError", the first message of the RPC reply.
                assertEquals("internalError", ((JSONArray) reply.get("messages")).get(0), reply.toString());
            }
            finally
            {
                // Restores the table even when the assertion fails, because the retry below and
                // the other tests read VOLUMES.
                ddl.executeUpdate("ALTER TABLE VOLUMES_AWAY RENAME TO VOLUMES");
            }
        }

        // after the heartbeat's 10 seconds, a heartbeat refreshes the grid again: it sends the grid's heartbeat
        List<String> events = new CopyOnWriteArrayList<String>();
        IEventConsumer consumer = event ->
        {
            if (event.getTopic().endsWith("/VolumesGridSpecific"))
            {
                events.add(event.toString());
            }
        };
        PollingManager.subscribe(consumer);
        try
        {
            // Allows 15 s, which covers the 10 s heartbeat interval. One heartbeat is sent every
            // 250 ms, so there are at most about 60 calls, and the loop ends as soon as an event
            // arrives.
            long deadline = System.currentTimeMillis() + 15000;
            while (events.isEmpty() && System.currentTimeMillis() < deadline)
            {
                Thread.sleep(250);
                app.rpc(HeartbeatRPC.class, "volumesHeartbeat", "SERVER1", "BACKUPPOOL");
            }
        }
        finally
        {
            PollingManager.unsubscribe(consumer);
        }
        // The loop stops after the first matching event, so exactly one is expected, and it is the
        // heartbeat.
        assertEquals(1, events.size(), events.toString());
        assertTrue(events.get(0).contains("HEARTBEAT"), events.toString());
    }

    @Test
    public void prefGetBookmarkRecordsAnswersTheSavedBookmarks() throws Exception
    {
        // Adds one bookmark named Docs. The update and delete arrays below are filled in as empty
        // arrays, not left out.
        JSONObject bookmarks = bean("BookmarkBean");
        bookmarks.put("bookmarkSetChanged", true);
        bookmarks.put("nameAdd", array("Docs"));
        bookmarks.put("urlAdd", array("https://localhost/docs"));
        for (String none : new String[] { "nameDelete", "nameUpdate", "urlUpdate", "oldNameUpdate", "newNameUpdate",
            "newUrlUpdate" })
        {
            bookmarks.put(none, new JSONArray());
        }
        // globalPref takes the hub bean, the bookmark bean, null and the repository bean. runTask
        // starts the returned task and waits for it to end.
        BaseTask task = app.runTask(app.rpc(GlobalPrefRPC.class, "globalPref", bean("GlobalPrefHubServerBean"), bookmarks,
                null, bean("DeploymentRepositorySettingsBean")));
        // The task's status text is the failure message, so a failed task shows why.
        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());

        // Reads the bookmarks back through a separate RPC call, not from the task.
        JSONArray records = (JSONArray) app.rpc(GlobalPrefRPC.class, "getBookmarkRecords").get("result");

        // The saved bookmark is the first item of the first record. Its name and URL come back as
        // SUBJECT and DATA.
        JSONObject docs = (JSONObject) ((JSONArray) ((JSONObject) records.get(0)).get("items")).get(0);
        assertEquals("Docs", docs.get("SUBJECT"));
        assertEquals("https://localhost/docs", docs.get("DATA"));
    }

    @Test
    public void schedulesIsScheduledChecksEachClientId() throws Exception
    {
        // The client ids are passed as given, joined into one JSON array by isScheduled.
        String fileServer = "SERVER1:FILESRV1: :0:0:1:CLIENT:Linux x86-64";
        String nas = "SERVER1:NAS1: :0:0:1:NAS:NAS";

        // Checked with FILESRV1 plus WINSRV1 and then with FILESRV1 plus NAS1; each pair gives a
        // different answer, 1 and 0.
        assertEquals(1L, isScheduled(fileServer, "SERVER1:WINSRV1: :0:7:1:CLIENT:WinNT"));
        assertEquals(0L, isScheduled(fileServer, nas));
    }

    @Test
    public void replicationAddServerPairEnablesTheNodesThatDoNotReplicate() throws Exception
    {
        // The source is SPOKE1 and the target is SERVER1.
        JSONObject pair = bean("AddServerPairBean");
        pair.put("sourceServer", "SPOKE1");
        pair.put("targetServer", "SERVER1");

        // Builds the task through addServerPair, then runs it through tasks.startTask and waits
        // until it ends.
        BaseTask task = app.runTask(app.rpc(ReplicationRPC.class, "addServerPair", pair));

        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        // FILESRV1 is on both servers: it is synchronized from the source to the target
        assertReceived("SPOKE1: run NREPLUPD2 \"FILESRV1 REPLS=EN REPLM=SYNCSE\" \"APPSRV9 REPLS=EN\"");
        // This command carries no server prefix, unlike the SPOKE1 command above.
        assertReceived("run NREPLUPD1 \"FILESRV1 REPLS=EN REPLM=SYNCREC\"");
        // the replication view reads back the pair's target and the schedule the task defined
        JSONObject info = (JSONObject) app.rpc(ReplicationRPC.class, "getServerReplicationInfo", "SPOKE1").get("result");
        assertEquals("SERVER1", info.get("TARGET"), info.toString());
        assertEquals("RUN REPLICATE", info.get("COMMAND"), info.toString());
    }

    @Test
    public void storageConvertStoragePoolPointsTheCopyGroupsAtTheTargetPool() throws Exception
    {
        JSONObject convert = bean("ConvertStoragePoolBean");
        convert.put("sourcePool", "BACKUPPOOL");
        convert.put("targetPool", "DIRPOOL");

        // First run: BACKUPPOOL's copy groups, both backup and archive, are pointed at DIRPOOL.
        BaseTask task = app.runTask(app.rpc(StorageRPC.class, "convertStoragePool", "SERVER1", convert));

        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        assertReceived("UPDATE COPYGROUP APPS APPS APPSMC TYPE=BACKUP DESTINATION=DIRPOOL");
        assertReceived("UPDATE COPYGROUP STANDARD STANDARD STANDARD TYPE=ARCHIVE DESTINATION=DIRPOOL");

        // a domain whose active set has the pool as its migration destination only is reactivated
        convert.put("sourcePool", "SPACEMGPOOL");
        // Second run on the same bean with SPACEMGPOOL as the source. Its management class is
        // updated and its policy set is activated again.
        task = app.runTask(app.rpc(StorageRPC.class, "convertStoragePool", "SERVER1", convert));

        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        assertReceived("UPDATE MGMTCLASS APPS APPS APPSMC MIGDESTINATION=DIRPOOL");
        assertReceived("ACTIVATE POLICYSET APPS APPS");
    }

    @Test
    public void storageAddClientsToRuleTakesClientsAndFileSpacesByName() throws Exception
    {
        JSONObject parms = new JSONObject();
        parms.put("panelInstanceID", "panel1");
        parms.put("server", "SERVER1");
        parms.put("clientRule", "REPLRULE");
        parms.put("gridMode", "name");
        parms.put("dataType", "ALLDATA");
        // Each selection is the name, a colon and a second field, as the grid's name mode sends
        // them.
        parms.put("selection", array("DB2NODE:-", "FILESRV1:2"));

        // With gridMode "name", the selection is taken by client and file space name.
        JSONObject reply = app.rpc(StorageRPC.class, "addClientsToRule", parms);

        // the members' details, with their node ids, are kept for the rule's update
        assertNotNull(reply.get("result"), reply.toString());
    }

    @Test
    public void storageGetTapeAccessorStatusCountsTheLibraryPaths() throws Exception
    {
        JSONObject status = (JSONObject) app.rpc(StorageRPC.class, "getTapeAccessorStatus", "SERVER1", "LIB1").get("result");

        // LIB1 counts one accessor, and that one is online.
        assertEquals(1L, status.get("ACCESSORS"));
        assertEquals(1L, status.get("ACCESSORS_ONLINE"));
    }

    private static JSONObject get(String path) throws Exception
    {
        // Sends the REST GET with basic credentials and API version 1.0. A non-200 status fails
        // with the path and the body.
        HttpResponse<String> response = app.send(app.api(path, "1.0").GET());
        assertEquals(200, response.statusCode(), path + ": " + response.body());
        return JSONObject.parse(response.body());
    }

    private static Object isScheduled(String... clientIds) throws Exception
    {
        // Sends all client ids as one array argument and returns the "scheduled" field of the
        // result.
        return ((JSONObject) app.rpc(SchedulesRPC.class, "isScheduled", array(clientIds)).get("result")).get("scheduled");
    }

    private static JSONObject bean(String name)
    {
        JSONObject bean = new JSONObject();
        // The RPC side reads "clazz" to pick the bean class that the JSON object becomes.
        bean.put("clazz", "com.ibm.tsm.gui.beans." + name);
        return bean;
    }

    private static JSONArray array(String... values)
    {
        JSONArray array = new JSONArray();
        for (String value : values)
        {
            array.add(value);
        }
        return array;
    }

    private static void assertReceived(String command)
    {
        List<String> received = DsmAdminAPI.receivedCommands();
        // Passes if any recorded command equals the expected one after trimming, whatever its
        // position or the other commands around it.
        assertTrue(received.stream().anyMatch(c -> c.trim().equals(command)), received.toString());
    }
}
