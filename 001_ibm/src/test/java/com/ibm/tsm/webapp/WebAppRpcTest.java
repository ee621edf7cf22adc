/*
 * Starts the web application once for the whole class, configures its hub and signs in as ADMIN,
 * then has each test call one handler through app.rpc. Calls that create a task are run by
 * app.runTask, and the returned task's state and status are checked. Most tests then look for the
 * exact admin command strings in the list that DsmAdminAPI.receivedCommands returns. No test
 * resets the server between tests, so changes one test makes, such as the deleted filters or the
 * unlocked admin, stay in place for the tests that run after it.
 */
package com.ibm.tsm.webapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.evo.events.PollingManager;
import com.ibm.evo.events.consumer.IEventConsumer;
import com.ibm.evo.tasks.BaseTask;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.gui.events.TaskEvent;
import com.ibm.tsm.gui.rpc.handlers.BaseGridRPC;
import com.ibm.tsm.gui.rpc.handlers.ClientRPC;
import com.ibm.tsm.gui.rpc.handlers.ConfigRPC;
import com.ibm.tsm.gui.rpc.handlers.DebugRPC;
import com.ibm.tsm.gui.rpc.handlers.GlobalPrefRPC;
import com.ibm.tsm.gui.rpc.handlers.PolicyRPC;
import com.ibm.tsm.gui.rpc.handlers.ReplicationRPC;
import com.ibm.tsm.gui.rpc.handlers.ReportsRPC;
import com.ibm.tsm.gui.rpc.handlers.SchedulesRPC;
import com.ibm.tsm.gui.rpc.handlers.StatusRPC;
import com.ibm.tsm.gui.tasks.TsmTaskManager;
import com.ibm.tsm.gui.utils.TsmStringUtils;
import com.tivoli.dsm.adminapi.api.DsmAdminAPI;
import com.tivoli.dsm.adminapi.stub.ServerData;

import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * JSON-RPC calls through /RPCAdapter of the running web application, one per namespace, as the
 * console's pages make them, with the stand-in hub of rpc-a-data.sql and ADMIN signed in.
 */
public class WebAppRpcTest
{
    /**
     * Set by startConfigureAndSignIn before any test runs and stopped by stop after the last one;
     * every test and helper goes through this one running server.
     */
    private static WebAppServer app;

    @BeforeAll
    public static void startConfigureAndSignIn() throws Exception
    {
        // The SQL script named here seeds the server's data, such as the two spokes, the saved
        // filters and the schedules that later tests count on.
        app = WebAppServer.start(WebAppRpcTest.class, "rpc-a-data.sql");
        // configureHub runs before the sign-in, so the sign-in happens on a server whose hub is
        // already set up.
        app.configureHub();
        // as a user of the console, not of the configuration
        HttpResponse<String> signIn = app.signIn(WebAppServer.ADMIN, WebAppServer.PASSWORD);
        // The response body is the failure message, so an unexpected login page shows up in the
        // test report.
        assertEquals(302, signIn.statusCode(), signIn.body());
        // orElse("") turns a missing Location header into a failed endsWith check rather than an
        // exception.
        assertTrue(signIn.headers().firstValue("Location").orElse("").endsWith("/oc/gui"));
    }

    @AfterAll
    public static void stop() throws Exception
    {
        // Stops the shared server once, after the last test.
        app.stop();
    }

    @Test
    public void clientBackupClientRunsTheClientsScheduleNow() throws Exception
    {
        // backupClient takes an array of objects with server and name only; the domain and options
        // in the expected command come from the server's data for FILESRV1, not from this request.
        JSONObject client = new JSONObject();
        client.put("server", "SERVER1");
        client.put("name", "FILESRV1");
        JSONArray clients = new JSONArray();
        clients.add(client);

        // app.rpc returns the reply that holds the new task, and app.runTask gives back that task,
        // whose state is checked after it has run.
        BaseTask task = app.runTask(app.rpc(ClientRPC.class, "backupClient", clients));

        // The task's status text is the failure message, so a failed task shows why it failed.
        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        assertReceived("DEFine CLIENTAction FILESRV1 domain=STANDARD action=INCREMENTAL options='-subdir=yes'");
    }

    @Test
    public void clientSetDecommissionEndsWithTheClientsDecommissioned() throws Exception
    {
        JSONArray clients = decommissionClients("FILESRV1");
        // the status lines of the task, as its events carry them to the page
        List<String> statuses = new CopyOnWriteArrayList<String>();
        // The list is a CopyOnWriteArrayList, so adds from whichever thread delivers events are
        // safe while the test reads the list.
        IEventConsumer page = event -> {
            if (event instanceof TaskEvent)
            {
                statuses.add(((TaskEvent) event).getTask().getStatus());
            }
        };
        // The subscription must be in place before the task runs, or the status events it sends
        // are missed.
        PollingManager.subscribe(page);
        try
        {
            BaseTask task = app.runTask(app.rpc(ClientRPC.class, "clientSetDecommission", clients));

            assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        }
        finally
        {
            // Unsubscribing in finally keeps a failed assertion from leaving this consumer
            // subscribed for the later tests.
            PollingManager.unsubscribe(page);
        }
        assertReceived("DECOMMISSION NODE \"FILESRV1\"");
        // The final status must have reached the page through an event, not only through
        // task.getStatus().
        assertTrue(statuses.contains("The clients were decommissioned."), statuses.toString());
    }

    @Test
    public void prefGetHubGlobalMonitorSettingsAnswersTheHubsSettings() throws Exception
    {
        // Every JSON-RPC reply carries its value under "result".
        JSONObject settings = (JSONObject) app.rpc(GlobalPrefRPC.class, "getHubGlobalMonitorSettings").get("result");

        // Numbers parsed from JSON may not be Long, so casting to Number and calling longValue
        // compares 10 regardless of the boxed type.
        assertEquals(10L, ((Number) settings.get("ALERT_INTERVAL")).longValue(), settings.toString());
        assertEquals("localhost", settings.get("SMTP_HOST"));
        assertEquals("console@localhost", settings.get("ALERT_FROM"));
    }

    @Test
    public void schedulesUpdateScheduleSendsTheChangedValues() throws Exception
    {
        JSONObject changes = new JSONObject();
        // Only the changed field is sent, and the changes are keyed by schedule name, here
        // DAILY_INCR.
        changes.put("DURATION", 2);
        JSONObject updates = new JSONObject();
        updates.put("DAILY_INCR", changes);

        BaseTask task = app.runTask(app.rpc(SchedulesRPC.class, "updateSchedule", "SERVER1", "STANDARD", updates));

        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        // The double space and the trailing space are part of the exact string, because contains
        // compares whole strings.
        assertReceived("update schedule STANDARD DAILY_INCR  DURATION=2 ");
    }

    @Test
    public void replicationReplicateSourceStartsTheReplicationOfAllNodes() throws Exception
    {
        BaseTask task = app.runTask(app.rpc(ReplicationRPC.class, "replicateSource", "SERVER1"));

        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        assertReceived("REPLICATE NODE *");
    }

    @Test
    public void configMonAdminLockedUnlocksTheMonitoringAdmin() throws Exception
    {
        // Locks the admin in the server's data first, so monAdminLocked has something to unlock.
        ServerData.get().updateAdmin("IBM-OC-HUB1", Map.of("LOCKED", "Yes"));

        JSONObject admin = (JSONObject) app.rpc(ConfigRPC.class, "monAdminLocked", true).get("result");

        // The call must send UNLOCK, update the data and return the admin row with LOCKED set to
        // "NO".
        assertReceived("UNLOCK ADMIN IBM-OC-HUB1");
        assertFalse(ServerData.get().findAdmin("IBM-OC-HUB1").isLocked());
        assertEquals("IBM-OC-HUB1", admin.get("ADMIN_NAME"), admin.toString());
        assertEquals("NO", admin.get("LOCKED"));
    }

    @Test
    public void configGetConnectionsInfoAnswersTheSpokesOfTheHub() throws Exception
    {
        JSONObject info = (JSONObject) app.rpc(ConfigRPC.class, "getConnectionsInfo").get("result");

        // The seeded data gives two spokes, one available and one unavailable; only the first
        // entry of each list is checked.
        assertEquals(2L, ((Number) info.get("numSpokes")).longValue(), info.toString());
        assertEquals("SPOKE1", ((JSONObject) ((JSONArray) info.get("availableServers")).get(0)).get("name"));
        assertEquals("SPOKE2", ((JSONObject) ((JSONArray) info.get("unavailableServers")).get(0)).get("name"));
    }

    @Test
    public void configCreateSpokeConnectionValidatesTheSpokeAtTheAddress() throws Exception
    {
        // Port 1501 is where SPOKE1 answers, the same address that getServerStatus reports as its
        // SERVER_LLA.
        JSONObject spoke = (JSONObject) app.rpc(ConfigRPC.class, "createSpokeConnection", "localhost", 1501).get("result");

        assertEquals("SPOKE1", spoke.get("serverName"), spoke.toString());
        assertEquals(0L, spoke.get("errorCode"));
        // the spoke answers as itself, so the hub's refresh interval is set on it
        assertReceived("SPOKE1: SET STATUSREFRESHINTERVAL 5");
    }

    @Test
    public void configCreateSpokeConnectionToAnAddressWithoutAServerFindsNoConnection() throws Exception
    {
        // No server answers on 1599, so the reply carries an error code instead of a spoke name.
        JSONObject spoke = (JSONObject) app.rpc(ConfigRPC.class, "createSpokeConnection", "localhost", 1599).get("result");

        assertEquals(205L, spoke.get("errorCode"), spoke.toString());
    }

    @Test
    public void configAddSpokeServerStartsMonitoringTheSpoke() throws Exception
    {
        JSONObject bean = new JSONObject();
        // clazz names the bean type that this JSON argument stands for; the other keys are its
        // fields.
        bean.put("clazz", "com.ibm.tsm.gui.beans.ConfigSpokeServerBean");
        bean.put("serverName", "SPOKE1");
        bean.put("vrmf", "8.1.16.0");
        bean.put("serverAddress", "localhost");
        bean.put("serverPort", 1501);
        bean.put("useSSL", false);
        bean.put("monGroup", "IBM-OC-SERVER1");

        BaseTask task = app.runTask(app.rpc(ConfigRPC.class, "addSpokeServer", bean));

        // without warnings: the alert triggers of the hub and the spoke are compared
        assertEquals("Completed.", task.getStatus());
        // the hub's settings, as the configuration set them, are set on the spoke
        assertReceived("SPOKE1: SET STATUSRETENTION 24");
        // A "SPOKE1: " prefix marks a command that was sent to the spoke rather than to the hub.
        assertReceived("SPOKE1: SET SECURITYNOTIF On");
    }

    @Test
    public void configConfigureSpokeServerFailsForAServerTheHubDoesNotDefine() throws Exception
    {
        JSONObject bean = new JSONObject();
        bean.put("clazz", "com.ibm.tsm.gui.beans.ConfigSpokeServerBean");
        bean.put("serverName", "NOSUCH");
        bean.put("monGroup", "IBM-OC-SERVER1");

        BaseTask task = app.runTask(app.rpc(ConfigRPC.class, "configureSpokeServer", bean));

        // the test of the connection fails: no monitoring is enabled on it
        assertNotEquals("Completed.", task.getStatus());
        // A direct contains check is used here because assertReceived can only assert that a
        // command is present.
        assertFalse(DsmAdminAPI.receivedCommands().contains("NOSUCH: SETOPT PUSHSTATUS YES"));
    }

    @Test
    public void replicationAddServerPairFailsForATargetTheSourceCannotReach() throws Exception
    {
        JSONObject pair = new JSONObject();
        pair.put("clazz", "com.ibm.tsm.gui.beans.AddServerPairBean");
        pair.put("sourceServer", "SERVER1");
        pair.put("targetServer", "NOSUCH");

        BaseTask task = app.runTask(app.rpc(ReplicationRPC.class, "addServerPair", pair));

        // the ping fails: the target is not set
        assertNotEquals("Completed.", task.getStatus());
        // The ping to NOSUCH is sent, and because it fails, SET REPLSERVER never follows.
        assertReceived("PING SERVER NOSUCH");
        assertFalse(DsmAdminAPI.receivedCommands().contains("SET REPLSERVER NOSUCH"));
    }

    @Test
    public void statusGetServerStatusAnswersTheSpokesOwnAddress() throws Exception
    {
        // The result is an array of groups, each with an "items" array; the first item of the
        // first group is the spoke's status row.
        JSONObject status = (JSONObject) ((JSONArray) ((JSONObject) ((JSONArray) app
                .rpc(StatusRPC.class, "getServerStatus", "SPOKE1").get("result")).get(0)).get("items")).get(0);

        assertEquals("SPOKE1", status.get("SERVER_NAME"), status.toString());
        assertEquals("1501", status.get("SERVER_LLA"));
    }

    @Test
    public void statusConfigureNotificationAddsTheAdminsWithoutACategory() throws Exception
    {
        JSONObject bean = new JSONObject();
        bean.put("clazz", "com.ibm.tsm.gui.beans.UpdateAlertTriggerBean");
        // JSONArray.parse builds each list from JSON text.
        bean.put("alertTrigNames", JSONArray.parse("[\"ANR0102E\"]"));
        bean.put("addAdmins", JSONArray.parse("[\"ADMIN\"]"));

        BaseTask task = app.runTask(app.rpc(StatusRPC.class, "configureNotification", bean));

        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        // With no category given, only the ADDadmin clause appears in the command.
        assertReceived("UPDATE ALERTTRIGGER ANR0102E ADDadmin=ADMIN");
    }

    @Test
    public void policyEditPolicySetSendsTheChangesOnce() throws Exception
    {
        JSONObject change = new JSONObject();
        change.put("className", "MC_LONG");
        change.put("operation", "ASSIGN");
        JSONArray changes = new JSONArray();
        changes.add(change);
        JSONObject bean = new JSONObject();
        bean.put("clazz", "com.ibm.tsm.gui.beans.EditPolicySetBean");
        bean.put("server", "SERVER1");
        bean.put("domain", "STANDARD");
        bean.put("policySet", "STANDARD");
        bean.put("updateItems", changes);

        BaseTask task = app.runTask(app.rpc(PolicyRPC.class, "editPolicySet", bean));

        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        List<String> received = DsmAdminAPI.receivedCommands();
        // Counting exact matches and requiring 1 catches the change being sent twice, which a
        // contains check would let through.
        assertEquals(1, received.stream().filter("ASSIGN DEFMGMTCLASS STANDARD STANDARD MC_LONG"::equals).count(),
                received.toString());
    }

    @Test
    public void policyActivatePolicySetValidatesThenActivatesIt() throws Exception
    {
        JSONObject bean = new JSONObject();
        bean.put("clazz", "com.ibm.tsm.gui.beans.ActivatePolicySetBean");
        bean.put("server", "SERVER1");
        bean.put("domain", "STANDARD");
        bean.put("policy", "STANDARD");

        BaseTask task = app.runTask(app.rpc(PolicyRPC.class, "activatePolicySet", bean));

        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        List<String> received = DsmAdminAPI.receivedCommands();
        // indexOf gives -1 for a missing command, and both checks use the first occurrence; with
        // validate at 3 and activate at 5 the test passes, while a missing ACTivate gives -1 and
        // fails.
        int validate = received.indexOf("VALidate POlicyset STANDARD STANDARD");
        assertTrue(validate >= 0, received.toString());
        assertTrue(received.indexOf("ACTivate POlicyset STANDARD STANDARD") > validate, received.toString());
    }

    @Test
    public void reportsEnableReportTurnsTheStoredReportOff() throws Exception
    {
        // The arguments are the report number 1, its name and false, which turns the report off.
        BaseTask task = app.runTask(app.rpc(ReportsRPC.class, "enableReport", 1, "Daily status", false));

        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        List<String> received = DsmAdminAPI.receivedCommands();
        // (?i) makes the match ignore case, and the .* on each side of DATA allows other fields
        // around it.
        assertTrue(received.stream().anyMatch(c -> c.matches("(?i)DEFINE SCRATCHPADENTRY OC_REPORTS 1 ENABLED .*DATA=\"false\".*")),
                received.toString());
    }

    @Test
    public void tasksCancelTaskStopsAnActiveTaskBeforeItsCommands() throws Exception
    {
        // VMHOST9 appears in no other test, so any command naming it can only come from this task.
        JSONArray clients = decommissionClients("VMHOST9");
        // Calling rpc without runTask only creates the task; its id is then used for the
        // startTask, getActiveTasks and cancelTask calls.
        String id = (String) ((JSONObject) app.rpc(ClientRPC.class, "clientSetDecommission", clients).get("result"))
                .get("id");
        BaseTask task = TsmTaskManager.getTask(id);

        // the task waits two seconds before its first command
        app.rpc(TsmTaskManager.class, "startTask", id);
        JSONArray active = (JSONArray) app.rpc(TsmTaskManager.class, "getActiveTasks").get("result");
        // Before it is cancelled, the task must be listed among the active tasks.
        assertTrue(active.stream().anyMatch(t -> id.equals(((JSONObject) t).get("id"))), active.toString());
        app.rpc(TsmTaskManager.class, "cancelTask", id);

        // Cancellation is not immediate, so the state is polled every 100 ms for up to 10 seconds,
        // and the loop ends as soon as it reads Cancelled.
        long end = System.currentTimeMillis() + 10000;
        while (task.getState() != BaseTask.State.Cancelled && System.currentTimeMillis() < end)
        {
            Thread.sleep(100);
        }
        assertEquals(BaseTask.State.Cancelled, task.getState(), task.getStatus());
        // A cancel that lands during the two-second wait means no command naming VMHOST9 is ever
        // sent.
        assertFalse(DsmAdminAPI.receivedCommands().stream().anyMatch(c -> c.contains("VMHOST9")));
    }

    @Test
    public void debugGetSystemPropertiesAnswersValuesWithNewlinesAsJson() throws Exception
    {
        JSONObject properties = (JSONObject) app.rpc(DebugRPC.class, "getSystemProperties").get("result");

        // line.separator holds newline characters, so this checks that they survive the JSON
        // encoding unchanged.
        assertEquals(System.lineSeparator(), properties.get("line.separator"), properties.toString());
    }

    @Test
    public void gridDeleteAllFiltersDeletesTheSavedFilters() throws Exception
    {
        // The seeded data holds two saved filters, and deleteAllFilters returns the number it
        // deleted as a Long.
        assertEquals(2, ((JSONArray) app.rpc(BaseGridRPC.class, "getAllFilters").get("result")).size());

        assertEquals(2L, app.rpc(BaseGridRPC.class, "deleteAllFilters").get("result"));

        JSONArray filters = (JSONArray) app.rpc(BaseGridRPC.class, "getAllFilters").get("result");
        assertTrue(filters.isEmpty(), filters.toString());
    }

    @Test
    public void aClassOutsideTheRpcNamespacesIsNotCalled() throws Exception
    {
        // TsmStringUtils is not one of the RPC handlers, so the call is refused.
        JSONObject reply = app.rpc(TsmStringUtils.class, "escapeHTML", "a<b");

        assertNull(reply.get("result"), reply.toString());
        // The reply has a null result, and "internalError" is the first entry in its messages
        // array.
        assertEquals("internalError", ((JSONArray) reply.get("messages")).get(0));
    }

    /** The argument of client.clientSetDecommission for the client of SERVER1. */
    private static JSONArray decommissionClients(String name)
    {
        // Each client object carries the server, the upper-case name, a lower-case client name and
        // a vmfsid of "0".
        JSONObject client = new JSONObject();
        client.put("server", "SERVER1");
        client.put("name", name);
        client.put("client", name.toLowerCase());
        client.put("vmfsid", "0");
        JSONArray clients = new JSONArray();
        clients.add(client);
        return clients;
    }

    private static void assertReceived(String command)
    {
        // Checks only that the exact string appears somewhere in the recorded list, not its
        // position or how many times it appears.
        List<String> received = DsmAdminAPI.receivedCommands();
        assertTrue(received.contains(command), received.toString());
    }
}
