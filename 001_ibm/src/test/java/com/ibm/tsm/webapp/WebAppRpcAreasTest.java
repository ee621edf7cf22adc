/*
 * Calls the console's JSON-RPC handlers for many areas through app.rpc and checks the results in
 * RPC replies, in the admin commands DsmAdminAPI recorded, in the requests the RestPeer instances
 * received, in rows of the server's tables and in files written to the working directory. Setup
 * starts the three peers first so their ports are known, writes the client peer's URL into
 * FILESRV1's row, configures the hub, signs in and accepts the hub's certificate by its SHA-256.
 * Handlers that start work return a task, which app.runTask takes before its state and status are
 * read. All cases share one server and its data, and stop() removes what the program saved to
 * disk.
 */
package com.ibm.tsm.webapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.evo.tasks.BaseTask;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.builder.CmdBuilderManager;
import com.ibm.tsm.command.spp.SPPRestProcessor;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.rpc.handlers.BaseGridRPC;
import com.ibm.tsm.gui.rpc.handlers.ConfigRPC;
import com.ibm.tsm.gui.rpc.handlers.DeployRPC;
import com.ibm.tsm.gui.rpc.handlers.HeartbeatRPC;
import com.ibm.tsm.gui.rpc.handlers.OSSMRPC;
import com.ibm.tsm.gui.rpc.handlers.OslcRPC;
import com.ibm.tsm.gui.rpc.handlers.ReplicationRPC;
import com.ibm.tsm.gui.rpc.handlers.RetentionRPC;
import com.ibm.tsm.gui.rpc.handlers.SPPRPC;
import com.ibm.tsm.gui.rpc.handlers.SecurityDashboardRPC;
import com.ibm.tsm.gui.rpc.handlers.StorageRPC;
import com.ibm.tsm.gui.tasks.TsmTaskManager;
import com.tivoli.dsm.adminapi.api.DsmAdminAPI;
import com.tivoli.dsm.adminapi.stub.ServerData;
import com.tivoli.dsm.adminapi.stub.StubCertificates;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * JSON-RPC through /RPCAdapter for the areas storage, deploy, security, retention, replication,
 * spp, ossm, oslc, heartbeat, grid and cmdbldr, as the console's pages call them, with the stand-in
 * hub of rpc-b-data.sql, whose REST service the admin accepts as the hub's. The SPP server, the
 * object storage server and the client's REST API are RestPeers on local ports.
 */
public class WebAppRpcAreasTest
{
    /**
     * Kept as "user:password", the form credentials() gives back from a Basic header, to compare
     * with the SPP sign-on.
     */
    private static final String ADMIN_CREDENTIALS = WebAppServer.ADMIN + ":" + WebAppServer.PASSWORD;
    /** The configuration folder of the object storage instance, in the folder the server's scratchpad names. */
    private static final File OSSM_CONFIG = new File("ossm", ".ossm");

    private static WebAppServer app;
    private static RestPeer spp;
    private static RestPeer ossm;
    private static RestPeer clientRest;

    @BeforeAll
    public static void startPeersConfigureAndSignIn() throws Exception
    {
        // spp and ossm answer over HTTPS and clientRest over plain HTTP, which matches the http
        // URL written to FILESRV1's row.
        spp = RestPeer.https();
        ossm = RestPeer.https();
        clientRest = RestPeer.http();
        app = WebAppServer.start(WebAppRpcAreasTest.class, "rpc-b-data.sql");
        // the client's URL names its peer
        serverUpdate("UPDATE NODES SET URL = ? WHERE NODE_NAME = 'FILESRV1'", "http://localhost:" + clientRest.port() + "/bagui");
        app.configureHub();
        app.signIn(WebAppServer.ADMIN, WebAppServer.PASSWORD);
        app.get("gui");
        // the hub's REST service presents the hub's certificate, which the admin accepts as for a server
        JSONObject certificate = new JSONObject();
        // The fingerprint is the uppercase hex SHA-256 of the DER encoding of the chain's first
        // certificate, saved for host localhost and port 1500.
        certificate.put("sha256raw", HexFormat.of().withUpperCase()
                .formatHex(MessageDigest.getInstance("SHA-256").digest(StubCertificates.serverChain()[0].getEncoded())));
        app.rpc(ConfigRPC.class, "saveServerCertificate", certificate, "localhost", 1500);
    }

    @AfterAll
    public static void stop() throws Exception
    {
        // what the program saved for the peers: the hub's certificate in the console's trust
        // store, the SPP server's certificate and properties, the object storage properties
        KeyStore trustStore = KeyStore.getInstance("JKS");
        // The trust store is read as JKS with the program's own password, and the same password is
        // used to write it back.
        char[] password = ConnectionManager.getTrustStorePassword().toCharArray();
        try (InputStream in = new FileInputStream(ConnectionManager.getTrustStoreName()))
        {
            trustStore.load(in, password);
        }
        // The alias localhost-1500 joins the host and port given to saveServerCertificate in
        // setup.
        trustStore.deleteEntry("localhost-1500");
        try (OutputStream out = new FileOutputStream(ConnectionManager.getTrustStoreName()))
        {
            trustStore.store(out, password);
        }
        // Files are deleted before their folders, since File.delete leaves a folder in place while
        // it still holds files.
        new File(SPPRestProcessor.SPP_TRUSTSTORE).delete();
        new File("spp", "localhost-" + spp.port() + ".properties").delete();
        new File("spp").delete();
        new File("ossm", "ossm-server1.properties").delete();
        new File(OSSM_CONFIG, "config_primary.json").delete();
        OSSM_CONFIG.delete();
        new File("ossm").delete();

        // The application stops only after its files are cleaned up, and the peers after the
        // application.
        app.stop();
        spp.stop();
        ossm.stop();
        clientRest.stop();
    }

    @Test
    public void storageDeletesTheDamagedDataOfAPool() throws Exception
    {
        // runTask is handed the RPC reply and returns a BaseTask; its status is the failure
        // message of the state check.
        BaseTask task = app.runTask(app.rpc(StorageRPC.class, "deleteDamagedData", "SERVER1", "DIRPOOL"));

        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        // receivedCommands holds commands from every case so far, so only the presence of this one
        // is checked.
        List<String> received = DsmAdminAPI.receivedCommands();
        assertTrue(received.contains("REMOVE DAMAGE DIRPOOL"), received.toString());
    }

    @Test
    public void storageCreatesReadsChangesAndDeletesAStorageRule() throws Exception
    {
        // the add storage pool wizard defines the rule that copies the new pool, then adds the next pool to it
        BaseTask created = app.runTask(app.rpc(StorageRPC.class, "addStoragePool", "SERVER1", directoryPool("DIRPOOL2", true)));
        assertEquals(BaseTask.State.Completed, created.getState(), created.getStatus());
        JSONObject rule = (JSONObject) app.rpc(StorageRPC.class, "getStorageRule", "SERVER1", "COPYRULE").get("result");
        assertEquals("TAPEPOOL", ((JSONObject) rule.get("targetStoragePool")).get("name"));
        assertEquals("[{\"name\":\"DIRPOOL2\"}]", String.valueOf(rule.get("sourceStoragePools")));
        // the rules header counts it, not run yet, as other
        JSONArray header = (JSONArray) app.rpc(BaseGridRPC.class, "getGridDataExtended", "getStorageRulesL2Header").get("result");
        // The path runs from the header's first result, through its items, to the first row's DATA
        // object of counts.
        JSONObject counts = (JSONObject) ((JSONObject) ((JSONArray) ((JSONObject) header.get(0)).get("items")).get(0)).get("DATA");
        assertEquals(1L, counts.get("copyRulesOther"), counts.toString());

        app.runTask(app.rpc(StorageRPC.class, "addStoragePool", "SERVER1", directoryPool("DIRPOOL3", false)));

        rule = (JSONObject) app.rpc(StorageRPC.class, "getStorageRule", "SERVER1", "COPYRULE").get("result");
        // The pool added last is listed first: DIRPOOL3, then DIRPOOL2.
        assertEquals("[{\"name\":\"DIRPOOL3\"},{\"name\":\"DIRPOOL2\"}]", String.valueOf(rule.get("sourceStoragePools")));
        assertEquals("TAPEPOOL", ((JSONObject) rule.get("targetStoragePool")).get("name"));
        // COPYRULE is removed through deleteTieringRule, and reading it again must give a reply
        // whose text holds httpStatus: 404.
        app.rpc(StorageRPC.class, "deleteTieringRule", "SERVER1", "COPYRULE");
        JSONObject gone = app.rpc(StorageRPC.class, "getStorageRule", "SERVER1", "COPYRULE");
        assertTrue(String.valueOf(gone).contains("httpStatus: 404"), gone.toString());
    }

    @Test
    public void storageCreatesReadsChangesAndDeletesASubrule() throws Exception
    {
        // the subrule's page loads its members grid, then the admin adds a VM pattern to the new subrule
        HttpResponse<String> members = app.post("TieringSubruleClientsGridHandler/members", "serverName", "SERVER1",
                "primaryKey", "ID", "gridDataBean", "subruleMembersGrid", "panelInstanceID", "subrule-panel-1",
                "firstLoad", "true", "parentRuleName", "TIERRULE", "subruleName", "VMSUB");
        assertEquals(200, members.statusCode(), members.body());
        JSONObject subrule = new JSONObject();
        subrule.put("panelInstanceID", "subrule-panel-1");
        subrule.put("subRuleName", "VMSUB");
        subrule.put("delay", 7);
        JSONObject target = new JSONObject();
        target.put("name", "TAPEPOOL");
        subrule.put("targetStoragePool", target);
        // patterns() wraps VM_WEB* as the one pattern of node DM_VMWARE.
        subrule.put("allVMPatternsArr", patterns("VM_WEB*"));
        app.rpc(StorageRPC.class, "createTieringSubrule", "SERVER1", "TIERRULE", subrule);

        JSONArray subrules = (JSONArray) app.rpc(StorageRPC.class, "getTieringSubrules", "SERVER1", "TIERRULE").get("result");
        assertEquals(1, subrules.size(), subrules.toString());
        assertEquals("TAPEPOOL", ((JSONObject) subrules.get(0)).get("targetPoolName"));
        // JSON numbers come back as Long, so the 7 put in as an int is compared as 7L.
        assertEquals(7L, ((JSONObject) subrules.get(0)).get("delay"));

        JSONObject change = new JSONObject();
        change.put("subRuleName", "VMSUB");
        change.put("delay", 14);
        // The added and removed pattern lists are empty, so only the delay changes, from 7 to 14.
        change.put("addedVMPatternsArr", new JSONArray());
        change.put("removedVMPatternsArr", new JSONArray());
        app.rpc(StorageRPC.class, "updateTieringSubrule", "SERVER1", "TIERRULE", change);

        JSONObject changed = (JSONObject) app.rpc(StorageRPC.class, "getTieringSubrule", "SERVER1", "TIERRULE", "VMSUB").get("result");
        assertEquals(14L, changed.get("delay"));
        app.rpc(StorageRPC.class, "deleteTieringSubrule", "SERVER1", "TIERRULE", "VMSUB");
        // After the delete, TIERRULE has no subrules left.
        assertEquals(0, ((JSONArray) app.rpc(StorageRPC.class, "getTieringSubrules", "SERVER1", "TIERRULE").get("result")).size());
    }

    @Test
    public void storageAppliesSubruleChangesThatEmptyASubrule() throws Exception
    {
        // the admin removes the one member of the subrule NOREPLSUB in the rule's client chooser
        JSONObject member = new JSONObject();
        member.put("panelInstanceID", "repl-panel-1");
        member.put("server", "SERVER1");
        member.put("clientRule", "REPLRULE");
        JSONArray selection = new JSONArray();
        // The selection entry is the client name followed by ":-".
        selection.add("FILESRV1:-");
        member.put("selection", selection);
        app.rpc(StorageRPC.class, "deleteSpecificMember", member);
        JSONObject changes = new JSONObject();
        // The cacheID is the panelInstanceID, server and clientRule joined: "repl-panel-1" +
        // "SERVER1" + "REPLRULE".
        changes.put("cacheID", "repl-panel-1SERVER1REPLRULE");
        changes.put("server", "SERVER1");
        changes.put("storageRule", "REPLRULE");
        changes.put("ruleActionType", 120);

        JSONObject applied = (JSONObject) app.rpc(StorageRPC.class, "applySubruleChanges", changes).get("result");

        // the emptied subrule is deleted
        assertEquals("[{\"results\":\"{\\\"resultCode\\\":0}\"}]", String.valueOf(applied.get("resultsDelete")), applied.toString());
    }

    @Test
    public void storageRunsAStorageRuleOfTheServer() throws Exception
    {
        JSONObject rule = new JSONObject();
        rule.put("name", "TIERRULE");
        // TIERRULE exists on the server and runs; NORULE does not and is refused with resultCode
        // 11 and ANR messages that name it.
        assertEquals(Boolean.TRUE, ((JSONObject) app.rpc(StorageRPC.class, "runStorageRule", "SERVER1", rule).get("result")).get("successful"));

        rule.put("name", "NORULE");
        JSONObject refused = (JSONObject) app.rpc(StorageRPC.class, "runStorageRule", "SERVER1", rule).get("result");

        assertEquals(Boolean.FALSE, refused.get("successful"));
        assertEquals(11L, refused.get("resultCode"));
        assertTrue(String.valueOf(refused.get("ANRMessages")).contains("NORULE"), refused.toString());
    }

    @Test
    public void storageTestsASubrulePatternAgainstThePatternsOfTheClient() throws Exception
    {
        JSONObject test = new JSONObject();
        test.put("panelInstanceID", "subrule-panel-2");
        test.put("parentRuleName", "TIERRULE");
        test.put("node", "DM_VMWARE");
        test.put("rawPattern", "VM_*1");
        // rawPattern uses * as the wildcard and sqlPattern the same pattern with %, as SQL LIKE
        // expects.
        test.put("sqlPattern", "VM_%1");
        test.put("existingPatterns", patterns("VM_D*"));

        JSONObject overlapping = (JSONObject) app.rpc(StorageRPC.class, "testSubrulePattern", "SERVER1", test).get("result");

        // VM_D1 matches both
        assertEquals(Boolean.FALSE, overlapping.get("successful"));
        assertEquals("VM_D*", overlapping.get("conflictingPattern"));
        // VM_W* and VM_D* differ in their fourth character, so no VM name can match both.
        test.put("rawPattern", "VM_W*");
        test.put("sqlPattern", "VM_W%");
        JSONObject apart = (JSONObject) app.rpc(StorageRPC.class, "testSubrulePattern", "SERVER1", test).get("result");
        assertEquals(Boolean.TRUE, apart.get("successful"), apart.toString());
    }

    @Test
    public void storageTestsAClientPatternOfAReplicationSubrule() throws Exception
    {
        JSONObject test = new JSONObject();
        test.put("panelInstanceID", "subrule-panel-3");
        test.put("server", "SERVER1");
        test.put("clientRule", "REPLRULE");
        test.put("node", "FILESRV1");
        test.put("gridMode", "clientPattern");
        test.put("rawPattern", "FILE*");
        test.put("sqlPattern", "FILE%");

        JSONObject tested = (JSONObject) app.rpc(StorageRPC.class, "testReplSubrulePattern", test).get("result");

        // FILESRV1 is the one client of the server that matches
        assertEquals(Boolean.TRUE, tested.get("successful"), String.valueOf(tested));
        // matchCount comes back as the string "1", not as a number.
        assertEquals("1", tested.get("matchCount"));
    }

    @Test
    public void storageAddsContainerCopyPoolsAndSchedulesTheirCopy() throws Exception
    {
        BaseTask task = app.runTask(app.rpc(StorageRPC.class, "addContainerCopyPools", "SERVER1", containerCopyBean()));

        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        // the schedule is defined, read back and set to the copy's start and run time
        List<Map<String, Object>> schedule = ServerData.get().select(
                "SELECT COMMAND, ACTIVE, STARTTIME, MAXRUNTIME FROM ADMIN_SCHEDULES WHERE SCHEDULE_NAME='CONTAINER_COPY'",
                new ArrayList<String>(), null);
        // Map.of compares values with equals, so STARTTIME must be the LocalTime 02:00 of
        // copyStartTime and MAXRUNTIME the Integer 240, the minutes from 02:00 to 06:00.
        assertEquals(List.of(Map.of("COMMAND", "RUN CONTAINER_COPY", "ACTIVE", "YES", "STARTTIME", LocalTime.of(2, 0),
                "MAXRUNTIME", 240)), schedule);
    }

    @Test
    public void storageFailsTheContainerCopyWhoseScheduleTheServerCannotDefine() throws Exception
    {
        // the server has no CONTAINER_COPY but a container_copy, which its DEFINE SCHEDULE of
        // CONTAINER_COPY finds, as it ignores case, and the program's SELECT of the name misses
        serverUpdate("DELETE FROM ADMIN_SCHEDULES WHERE SCHEDULE_NAME = ?", "CONTAINER_COPY");
        serverUpdate("INSERT INTO ADMIN_SCHEDULES (SCHEDULE_NAME, COMMAND) VALUES (?, ?)", "container_copy", "RUN CONTAINER_COPY");
        try
        {
            BaseTask task = app.runTask(app.rpc(StorageRPC.class, "addContainerCopyPools", "SERVER1", containerCopyBean()));

            // the step that schedules the copy fails
            assertEquals("Completed with failures.", task.getStatus());
        }
        finally
        {
            // The finally block removes the lowercase row even when the assertion fails.
            serverUpdate("DELETE FROM ADMIN_SCHEDULES WHERE SCHEDULE_NAME = ?", "container_copy");
        }
    }

    @Test
    public void deployListsTheClientPackagesOfTheHub() throws Exception
    {
        JSONObject packages = (JSONObject) app.rpc(DeployRPC.class, "DeploymentsClientsPackages_GET").get("result");

        JSONObject linux = (JSONObject) ((JSONArray) packages.get("packages")).get(0);
        // Only the first package's version is checked.
        assertEquals("8.1.16.0", linux.get("version"));
    }

    @Test
    public void deploySetsTheRepositoryAndReadsATaskOfTheHub() throws Exception
    {
        // REST_RESOURCES holds each resource path with its JSON body; the repository starts as
        // /deploy with a retention count of 2.
        serverUpdate("INSERT INTO REST_RESOURCES VALUES (?, ?)", "deployments/packages/repository",
                "{\"repositoryDirectory\":\"/deploy\",\"retentionCount\":2}");
        serverUpdate("INSERT INTO REST_RESOURCES VALUES (?, ?)", "tasks/7", "{\"id\":7,\"state\":\"done\"}");

        // The PUT changes it to /deploy/packages and 4, which the GET below must then answer.
        app.rpc(DeployRPC.class, "DeploymentsPackagesRepository_PUT", "/deploy/packages", 4);

        JSONObject repository = (JSONObject) app.rpc(DeployRPC.class, "DeploymentsPackagesRepository_GET").get("result");
        assertEquals("/deploy/packages", repository.get("repositoryDirectory"), repository.toString());
        assertEquals(4L, repository.get("retentionCount"));
        JSONObject task = (JSONObject) app.rpc(DeployRPC.class, "Tasks_GET", "7").get("result");
        assertEquals("done", task.get("state"), task.toString());
    }

    @Test
    public void deployDeletesTheDeploymentsItNames() throws Exception
    {
        JSONObject request = new JSONObject();
        request.put("version", "8.1.16.0");
        // The id comes from the POST's reply and is placed in the JSON text the DELETE takes.
        String id = (String) ((JSONObject) app.rpc(DeployRPC.class, "Deployments_POST", request).get("result")).get("id");
        String named = "{\"deployments\":[{\"id\":\"" + id + "\"}]}";

        JSONObject deleted = app.rpc(DeployRPC.class, "Deployments_DELETE", named);

        assertEquals(0L, ((JSONObject) deleted.get("result")).get("resultCode"), deleted.toString());
        // Deleting the same id a second time gets a reply whose text holds httpStatus: 404.
        JSONObject again = app.rpc(DeployRPC.class, "Deployments_DELETE", named);
        assertTrue(String.valueOf(again).contains("httpStatus: 404"), again.toString());
    }

    @Test
    public void securityCountsTheAlertsOfEachDay() throws Exception
    {
        JSONObject history = (JSONObject) app.rpc(SecurityDashboardRPC.class, "getSecurityAlertHistoryOver2Weeks").get("result");

        JSONArray days = (JSONArray) history.get("data");
        // 15 entries, the last being today's at index 14; day 13 has no numAlerts key at all,
        // while days 12 and 14 count 2 and 1.
        assertEquals(15, days.size());
        assertEquals(2L, ((JSONObject) days.get(12)).get("numAlerts"));
        assertNull(((JSONObject) days.get(13)).get("numAlerts"));
        assertEquals(1L, ((JSONObject) days.get(14)).get("numAlerts"));
    }

    @Test
    public void replicationEndsTheTwoWeeksOfReplicatedDataWithTodaysDayOfTheWeek() throws Exception
    {
        JSONObject replicated = (JSONObject) app.rpc(ReplicationRPC.class, "getDataReplicatedOver2Weeks", "SERVER1", "SPOKE1")
                .get("result");

        JSONArray days = (JSONArray) replicated.get("data");
        assertEquals(15, days.size(), replicated.toString());
        // the day of the week of today, 0 being Sunday
        assertEquals((long) (LocalDate.now().getDayOfWeek().getValue() % 7), ((JSONObject) days.get(14)).get("dow"));
    }

    @Test
    public void retentionDeletesARetentionSet() throws Exception
    {
        JSONObject set = new JSONObject();
        set.put("SERVER", "SERVER1");
        // SETID 17 is expected back in the command DELETE RETSET 17.
        set.put("SETID", 17);
        JSONArray sets = new JSONArray();
        sets.add(set);
        BaseTask task = app.runTask(app.rpc(RetentionRPC.class, "deleteRetsets", sets));

        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        List<String> received = DsmAdminAPI.receivedCommands();
        assertTrue(received.contains("DELETE RETSET 17"), received.toString());
    }

    @Test
    public void retentionDefinesARuleThatStartsAtTheTimeOfTheDayChosen() throws Exception
    {
        JSONObject client = new JSONObject();
        client.put("NAME", "FILESRV1");
        JSONArray clients = new JSONArray();
        clients.add(client);
        JSONObject rule = new JSONObject();
        rule.put("clazz", "com.ibm.tsm.gui.beans.RetentionRuleBean");
        rule.put("actionType", "create");
        rule.put("RULE_NAME", "RETRULE3");
        rule.put("SERVER", "SERVER1");
        rule.put("RETPERIOD", "30");
        rule.put("RULE_FREQUENCY", "WEEKLY:SUN");
        rule.put("CLIENTS", clients);
        // the page sends the start time as epoch milliseconds
        rule.put("START_TIME", LocalDate.now().atTime(14, 30, 0, 123_000_000).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());

        BaseTask task = app.runTask(app.rpc(RetentionRPC.class, "setRetentionRule", rule));

        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        // orElse("") makes a missing DEFINE RETRULE command fail the contains check below instead
        // of throwing.
        String define = DsmAdminAPI.receivedCommands().stream().filter(command -> command.startsWith("DEFINE RETRULE \"RETRULE3\""))
                .findFirst().orElse("");
        assertTrue(define.contains(" STARTTIME=14:30:00 "), define);
    }

    @Test
    public void sppAddsAServerAndSignsOnToIt() throws Exception
    {
        // answer gives the canned body the peer sends for that method and path.
        spp.answer("POST", "/api/endeavour/session", "{\"sessionid\":\"spp-session-1\"}");
        // the wizard shows the server's certificate and the admin accepts it
        JSONObject certificate = (JSONObject) app.rpc(SPPRPC.class, "retrieveSPPCertificate", "localhost", spp.port()).get("result");
        assertEquals(Boolean.TRUE, app.rpc(SPPRPC.class, "saveSPPCertificate", "localhost", spp.port(), certificate).get("result"));

        BaseTask task = app.runTask(app.rpc(SPPRPC.class, "addSPPServer", "localhost", spp.port(), new JSONObject()));

        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        // The saved properties file is named after host and port, localhost-<port>.properties
        // under spp.
        Properties saved = load(new File("spp", "localhost-" + spp.port() + ".properties"));
        assertEquals("localhost", saved.getProperty("HOST"));
        assertEquals(String.valueOf(spp.port()), saved.getProperty("PORT"));
        // The sign-on must be the first request the peer received, carrying ADMIN's Basic
        // credentials.
        RestPeer.Request session = spp.requests().get(0);
        assertEquals("POST /api/endeavour/session", session.method + " " + session.path);
        assertEquals(ADMIN_CREDENTIALS, credentials(session));
    }

    @Test
    public void ossmMonitorsTheObjectStorageServerOfAServer() throws Exception
    {
        ossm.answer("GET", "/api/v1beta/status", "{\"common\":{\"version\":\"1.1.0.0\"}}");
        JSONObject credentials = new JSONObject();
        credentials.put("ossmUserName", "ossm-monitor");
        credentials.put("ossmPassword", "ossm-pw-1");

        // The credentials bean's user and password must reach the peer as Basic authorization of
        // its status request.
        BaseTask task = app.runTask(app.rpc(OSSMRPC.class, "addOSSM", "SERVER1", ossm.port(), credentials));

        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        RestPeer.Request status = ossm.requests().get(0);
        assertEquals("GET /api/v1beta/status", status.method + " " + status.path);
        assertEquals("ossm-monitor:ossm-pw-1", credentials(status));
        Properties saved = load(new File("ossm", "ossm-server1.properties"));
        assertEquals("localhost", saved.getProperty("HOST"));
        assertEquals(String.valueOf(ossm.port()), saved.getProperty("PORT"));
    }

    @Test
    public void ossmListsTheVolumesOfTheMonitoredObjectStorageServer() throws Exception
    {
        ossm.answer("GET", "/api/v1beta/status", "{\"common\":{\"version\":\"1.1.0.0\"}}");
        // the server writes the ids as numbers, which the program quotes
        ossm.answer("GET", "/api/v1beta/volume", "[{\"name\": \"vol1\", \"id\": 7}, {\"name\": \"vol2\", \"id\": 8}]");
        JSONObject credentials = new JSONObject();
        credentials.put("ossmUserName", "ossm-monitor");
        credentials.put("ossmPassword", "ossm-pw-1");
        // The object storage server is added again in this case, with its status answered first.
        app.runTask(app.rpc(OSSMRPC.class, "addOSSM", "SERVER1", ossm.port(), credentials));

        JSONArray volumes = (JSONArray) app.rpc(OSSMRPC.class, "getVolumes").get("result");

        assertEquals(2, volumes.size(), volumes.toString());
        assertEquals("vol1", ((JSONObject) volumes.get(0)).get("name"));
        // The ids 7 and 8 arrive as JSON numbers and come back as the strings "7" and "8".
        assertEquals("7", ((JSONObject) volumes.get(0)).get("id"));
        assertEquals("8", ((JSONObject) volumes.get(1)).get("id"));
        // The peer keeps the requests of earlier calls and cases, so the last one is the volume
        // request.
        RestPeer.Request request = ossm.requests().get(ossm.requests().size() - 1);
        assertEquals("GET /api/v1beta/volume", request.method + " " + request.path);
        assertEquals("ossm-monitor:ossm-pw-1", credentials(request));
    }

    @Test
    public void ossmPreparesTheWorkloadGenerationWithTheInstanceOfTheServer() throws Exception
    {
        // the instance's configuration names the folder of its load generator
        OSSM_CONFIG.mkdirs();
        Files.writeString(new File(OSSM_CONFIG, "config_primary.json").toPath(), "{\"mount_agent\":{\"agent_path\":\"/opt/ossm/bin\"}}");

        JSONObject task = (JSONObject) app.rpc(OSSMRPC.class, "startWorkloadGeneration", 10, 1).get("result");

        // The id in the reply must name a task that TsmTaskManager knows.
        assertNotNull(TsmTaskManager.getTask((String) task.get("id")), task.toString());
    }

    @Test
    public void oslcReadsTheLogOfAClient() throws Exception
    {
        // statusRC is answered as the string "0", as the program's sign-on reply carries it.
        clientRest.answer("POST", "/DpVe/api/ba/signon", "{\"statusRC\":\"0\",\"contextId\":\"context-1\"}");
        // The \\n escapes become a newline in the parsed fileContents, so the section holds two
        // log lines.
        clientRest.answer("POST", "/DpVe/api/CMS/GetDMLogSection", "{\"statusRC\":\"0\",\"fileContents\":"
                + "\"12/14/2026 10:00:00 ANS1228E Sending of object '/data/a' failed.\\n"
                + "12/14/2026 10:00:01 ANS1802E Incremental backup of '/data' finished with 1 failure(s).\"}");

        BaseTask task = app.runTask(app.rpc(OslcRPC.class, "getClientRecommendations", "SERVER1", "FILESRV1"));

        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        // The sign-on body must name FILESRV1 as nodeId and ADMIN as nodeAdminId.
        JSONObject signOn = JSONObject.parse(clientRest.requests().get(0).body);
        assertEquals("FILESRV1", signOn.get("nodeId"));
        assertEquals(WebAppServer.ADMIN, signOn.get("nodeAdminId"));
        // the activity log shows the lines read, the latest first
        JSONArray logs = (JSONArray) app.rpc(OslcRPC.class, "getClientActivityLogs", "SERVER1", "FILESRV1").get("result");
        // The two lines become two rows, the later ANS1802E line first and the earlier ANS1228E
        // line second.
        assertEquals(2, logs.size());
        assertTrue(((String) ((JSONObject) logs.get(0)).get("MESSAGE")).contains("ANS1802E"), logs.toString());
        assertTrue(((String) ((JSONObject) logs.get(1)).get("MESSAGE")).contains("ANS1228E"), logs.toString());
    }

    @Test
    public void oslcReadsTheNextPageOfTheLogAfterTheLinesRead() throws Exception
    {
        clientRest.answer("POST", "/DpVe/api/ba/signon", "{\"statusRC\":\"0\",\"contextId\":\"context-1\"}");
        // a full page of 1000 lines: 500 records, each followed by a continuation line
        String page = "12/14/2026 10:00:00 ANS1228E Sending of object failed.\\n more\\n".repeat(500);
        clientRest.answer("POST", "/DpVe/api/CMS/GetDMLogSection", "{\"statusRC\":\"0\",\"fileContents\":\"" + page + "\"}");
        // The size taken before the call keeps the requests of earlier cases out of the list
        // below.
        int before = clientRest.requests().size();

        app.runTask(app.rpc(OslcRPC.class, "getClientRecommendations", "SERVER1", "FILESRV1"));

        List<RestPeer.Request> requests = clientRest.requests();
        List<RestPeer.Request> pages = requests.subList(before, requests.size()).stream()
                .filter(request -> request.path.endsWith("/GetDMLogSection")).toList();
        assertEquals(1000L, JSONObject.parse(pages.get(1).body).get("startLine"), pages.get(1).body);
    }

    @Test
    public void heartbeatReportsAProcessTheServerStarted() throws Exception
    {
        // The first refresh runs before the process exists, so the count of the second covers only
        // the row inserted.
        app.rpc(HeartbeatRPC.class, "serverTasksRefresh", "SERVER1", true);
        // the server starts a process
        serverUpdate("INSERT INTO PROCESSES VALUES (?, ?, CURRENT_TIMESTAMP, ?)", 13, "Expiration", "Examined 0 objects");

        Object sent = app.rpc(HeartbeatRPC.class, "serverTasksRefresh", "SERVER1", true).get("result");

        // one event: the new process's row for the server's tasks grid
        assertEquals(1L, sent);
    }

    @Test
    public void gridLoadsTheFileSpacesOfAClient() throws Exception
    {
        JSONArray args = new JSONArray();
        args.add("SERVER1");
        args.add("FILESRV1");
        // The arguments go as a JSONArray: server, then client; the result is an array of stores,
        // the first one holding the rows.
        JSONArray results = (JSONArray) app.rpc(BaseGridRPC.class, "getGridData", "getFilespacesData", args).get("result");

        JSONArray rows = (JSONArray) ((JSONObject) results.get(0)).get("items");
        assertEquals(2, rows.size());
        assertEquals("/home", ((JSONObject) rows.get(0)).get("FILESPACE_NAME"));
        assertEquals("/data", ((JSONObject) rows.get(1)).get("FILESPACE_NAME"));
    }

    @Test
    public void cmdbldrRunsACommandOnTheServer() throws Exception
    {
        // The arguments are an empty string, the server, the command and true; newTask TRUE marks
        // a task just started.
        JSONObject started = (JSONObject) app.rpc(CmdBuilderManager.class, "executeCommand", "", "SERVER1", "QUERY PROCESS", true)
                .get("result");

        assertEquals(Boolean.TRUE, started.get("newTask"));
        // the command runs in the background and its results come as an event
        long end = System.currentTimeMillis() + 10000;
        while (!DsmAdminAPI.receivedCommands().contains("QUERY PROCESS") && System.currentTimeMillis() < end)
        {
            Thread.sleep(100);
        }
        // The list is read again after the loop so the assertion shows what was received.
        List<String> received = DsmAdminAPI.receivedCommands();
        assertTrue(received.contains("QUERY PROCESS"), received.toString());
    }

    /**
     * A directory pool for the add storage pool wizard, with the copy storage rule COPYRULE (to
     * TAPEPOOL) that the wizard creates for it or that already copies DIRPOOL2.
     */
    private static JSONObject directoryPool(String poolName, boolean newRule)
    {
        // The rule bean is nested in the pool bean under copyStorageRule, and each bean's clazz
        // field names its class.
        JSONObject rule = new JSONObject();
        rule.put("clazz", "com.ibm.tsm.gui.beans.CopyStorageRuleBean");
        rule.put("server", "SERVER1");
        rule.put("isCreateNewRule", newRule);
        rule.put("name", "COPYRULE");
        rule.put("ruleActionType", 9);
        rule.put("startTime", "02:00");
        rule.put("active", true);
        rule.put("targetStoragePool", "TAPEPOOL");
        JSONArray sourcePools = new JSONArray();
        sourcePools.add("DIRPOOL2");
        // The source list always names DIRPOOL2; with newRule false that pool is already in the
        // rule.
        rule.put("sourceStoragePools", sourcePools);
        JSONArray directories = new JSONArray();
        // The directory is the lowercased pool name under /tsm, e.g. DIRPOOL2 gives /tsm/dirpool2.
        directories.add("/tsm/" + poolName.toLowerCase());
        JSONObject pool = new JSONObject();
        pool.put("clazz", "com.ibm.tsm.gui.beans.AddStoragePoolBean");
        pool.put("server", "SERVER1");
        pool.put("poolName", poolName);
        pool.put("poolType", "DIRECTORY");
        pool.put("directories", directories);
        pool.put("copyStorageRule", rule);
        return pool;
    }

    /** The VM pattern of the client DM_VMWARE, as the subrule pages list the patterns. */
    private static JSONArray patterns(String filespace)
    {
        JSONObject pattern = new JSONObject();
        pattern.put("node", "DM_VMWARE");
        // The pattern goes under the key filespace, paired with the node DM_VMWARE.
        pattern.put("filespace", filespace);
        JSONArray patterns = new JSONArray();
        patterns.add(pattern);
        return patterns;
    }

    /** Runs an INSERT or UPDATE of one row on the stand-in's tables. */
    /** The bean of storage.addContainerCopyPools: DIRPOOL copied to COPYPOOL1 from 02:00 to 06:00. */
    private static JSONObject containerCopyBean()
    {
        JSONObject bean = new JSONObject();
        bean.put("clazz", "com.ibm.tsm.gui.beans.AddContainerCopyPoolsBean");
        bean.put("containerPoolName", "DIRPOOL");
        bean.put("onsitePoolName", "COPYPOOL1");
        bean.put("onsiteDeviceClass", "LTOCLASS");
        bean.put("copyStartTime", "02:00");
        bean.put("copyEndTime", "06:00");
        return bean;
    }

    /**
     * Values are bound in order to parameters 1, 2 and so on, and the statement must change
     * exactly one row, so an UPDATE or DELETE that matches no row fails the case.
     */
    private static void serverUpdate(String sql, Object... values) throws Exception
    {
        // the tables are loaded from the script on first use
        ServerData.get();
        try (Connection db = DriverManager.getConnection(WebAppServer.STAND_IN_DB); PreparedStatement update = db.prepareStatement(sql))
        {
            for (int i = 0; i < values.length; i++)
            {
                update.setObject(i + 1, values[i]);
            }
            assertEquals(1, update.executeUpdate());
        }
    }

    /** The user and password of the request's basic authorization, as "user:password". */
    private static String credentials(RestPeer.Request request)
    {
        // The header splits on spaces into scheme and token; if only the scheme is there,
        // authorization[1] throws.
        String[] authorization = request.authorization.trim().split(" ");
        assertTrue(authorization[0].equalsIgnoreCase("Basic"), request.authorization);
        // The token is Base64 of the UTF-8 "user:password".
        return new String(Base64.getDecoder().decode(authorization[1]), StandardCharsets.UTF_8);
    }

    private static Properties load(File file) throws Exception
    {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file))
        {
            // Properties.load from an InputStream reads the file as ISO 8859-1.
            properties.load(in);
        }
        return properties;
    }
}
