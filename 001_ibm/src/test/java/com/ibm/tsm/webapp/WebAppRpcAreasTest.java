package com.ibm.tsm.webapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
import com.ibm.tsm.gui.rpc.handlers.RetentionRPC;
import com.ibm.tsm.gui.rpc.handlers.SPPRPC;
import com.ibm.tsm.gui.rpc.handlers.SecurityDashboardRPC;
import com.ibm.tsm.gui.rpc.handlers.StorageRPC;
import com.tivoli.dsm.adminapi.api.DsmAdminAPI;
import com.tivoli.dsm.adminapi.stub.ServerData;
import com.tivoli.dsm.adminapi.stub.StubCertificates;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * JSON-RPC through /RPCAdapter for the areas storage, deploy, security, retention, spp, ossm,
 * oslc, heartbeat, grid and cmdbldr, as the console's pages call them, with the stand-in hub of
 * rpc-b-data.sql. The hub's REST API, the SPP server, the object storage server and the client's
 * REST API are RestPeers on local ports.
 */
public class WebAppRpcAreasTest
{
    /** The database of the stand-in's server (ServerData), which the test changes as the server would. */
    private static final String STAND_IN_DB = "jdbc:h2:mem:adminapi-stub;MODE=DB2;DB_CLOSE_DELAY=-1";
    private static final String ADMIN_CREDENTIALS = WebAppServer.ADMIN + ":" + WebAppServer.PASSWORD;

    private static WebAppServer app;
    private static RestPeer hubRest;
    private static RestPeer spp;
    private static RestPeer ossm;
    private static RestPeer clientRest;

    @BeforeAll
    public static void startPeersConfigureAndSignIn() throws Exception
    {
        hubRest = RestPeer.https();
        spp = RestPeer.https();
        ossm = RestPeer.https();
        clientRest = RestPeer.http();
        app = WebAppServer.start(WebAppRpcAreasTest.class, "rpc-b-data.sql");
        // the hub's REST port option and the client's URL name the peers
        serverUpdate("UPDATE OPTIONS SET OPTION_VALUE = ? WHERE OPTION_NAME = 'RestHttpsPort'", String.valueOf(hubRest.port()));
        serverUpdate("UPDATE NODES SET URL = ? WHERE NODE_NAME = 'FILESRV1'", "http://localhost:" + clientRest.port() + "/bagui");
        app.configureHub();
        app.signIn(WebAppServer.ADMIN, WebAppServer.PASSWORD);
        app.get("gui");
    }

    @AfterAll
    public static void stop() throws Exception
    {
        // what the program saved for the peers: the hub's certificate in the console's trust
        // store, the SPP server's certificate and properties, the object storage properties
        KeyStore trustStore = KeyStore.getInstance("JKS");
        char[] password = ConnectionManager.getTrustStorePassword().toCharArray();
        try (InputStream in = new FileInputStream(ConnectionManager.getTrustStoreName()))
        {
            trustStore.load(in, password);
        }
        trustStore.deleteEntry("localhost-1500");
        try (OutputStream out = new FileOutputStream(ConnectionManager.getTrustStoreName()))
        {
            trustStore.store(out, password);
        }
        new File(SPPRestProcessor.SPP_TRUSTSTORE).delete();
        new File("spp", "localhost-" + spp.port() + ".properties").delete();
        new File("spp").delete();
        new File("ossm", "ossm-server1.properties").delete();
        new File("ossm").delete();

        app.stop();
        hubRest.stop();
        spp.stop();
        ossm.stop();
        clientRest.stop();
    }

    @Test
    public void storageDeletesTheDamagedDataOfAPool() throws Exception
    {
        BaseTask task = app.runTask(app.rpc(StorageRPC.class, "deleteDamagedData", "SERVER1", "DIRPOOL"));

        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        List<String> received = DsmAdminAPI.receivedCommands();
        assertTrue(received.contains("REMOVE DAMAGE DIRPOOL"), received.toString());
    }

    @Test
    public void deployListsTheClientPackagesOfTheHub() throws Exception
    {
        hubRest.answer("GET", "/protect/deployments/clients/packages",
                "{\"packages\":[{\"version\":\"8.1.16.0\",\"platform\":\"Linux x86_64\"}]}");
        // the hub's REST API presents the hub's certificate, which the admin accepts as for a server
        JSONObject certificate = new JSONObject();
        certificate.put("sha256raw", HexFormat.of().withUpperCase()
                .formatHex(MessageDigest.getInstance("SHA-256").digest(StubCertificates.serverChain()[0].getEncoded())));
        app.rpc(ConfigRPC.class, "saveServerCertificate", certificate, "localhost", 1500);

        JSONObject packages = (JSONObject) app.rpc(DeployRPC.class, "DeploymentsClientsPackages_GET").get("result");

        JSONObject linux = (JSONObject) ((JSONArray) packages.get("packages")).get(0);
        assertEquals("8.1.16.0", linux.get("version"));
        RestPeer.Request request = hubRest.requests().get(0);
        assertEquals("GET /protect/deployments/clients/packages", request.method + " " + request.path);
        assertEquals(ADMIN_CREDENTIALS, credentials(request));
    }

    @Test
    public void securityCountsTheAlertsOfEachDay() throws Exception
    {
        JSONObject history = (JSONObject) app.rpc(SecurityDashboardRPC.class, "getSecurityAlertHistoryOver2Weeks").get("result");

        JSONArray days = (JSONArray) history.get("data");
        assertEquals(15, days.size());
        assertEquals(2L, ((JSONObject) days.get(12)).get("numAlerts"));
        assertNull(((JSONObject) days.get(13)).get("numAlerts"));
        assertEquals(1L, ((JSONObject) days.get(14)).get("numAlerts"));
    }

    @Test
    public void retentionDeletesARetentionSet() throws Exception
    {
        JSONObject set = new JSONObject();
        set.put("SERVER", "SERVER1");
        set.put("SETID", 17);
        JSONArray sets = new JSONArray();
        sets.add(set);
        BaseTask task = app.runTask(app.rpc(RetentionRPC.class, "deleteRetsets", sets));

        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        List<String> received = DsmAdminAPI.receivedCommands();
        assertTrue(received.contains("DELETE RETSET 17"), received.toString());
    }

    @Test
    public void sppAddsAServerAndSignsOnToIt() throws Exception
    {
        spp.answer("POST", "/api/endeavour/session", "{\"sessionid\":\"spp-session-1\"}");
        // the wizard shows the server's certificate and the admin accepts it
        JSONObject certificate = (JSONObject) app.rpc(SPPRPC.class, "retrieveSPPCertificate", "localhost", spp.port()).get("result");
        assertEquals(Boolean.TRUE, app.rpc(SPPRPC.class, "saveSPPCertificate", "localhost", spp.port(), certificate).get("result"));

        BaseTask task = app.runTask(app.rpc(SPPRPC.class, "addSPPServer", "localhost", spp.port(), new JSONObject()));

        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        Properties saved = load(new File("spp", "localhost-" + spp.port() + ".properties"));
        assertEquals("localhost", saved.getProperty("HOST"));
        assertEquals(String.valueOf(spp.port()), saved.getProperty("PORT"));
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
    public void oslcReadsTheLogOfAClient() throws Exception
    {
        clientRest.answer("POST", "/DpVe/api/ba/signon", "{\"statusRC\":\"0\",\"contextId\":\"context-1\"}");
        clientRest.answer("POST", "/DpVe/api/CMS/GetDMLogSection", "{\"statusRC\":\"0\",\"fileContents\":"
                + "\"12/14/2026 10:00:00 ANS1228E Sending of object '/data/a' failed.\\n"
                + "12/14/2026 10:00:01 ANS1802E Incremental backup of '/data' finished with 1 failure(s).\"}");

        BaseTask task = app.runTask(app.rpc(OslcRPC.class, "getClientRecommendations", "SERVER1", "FILESRV1"));

        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        JSONObject signOn = JSONObject.parse(clientRest.requests().get(0).body);
        assertEquals("FILESRV1", signOn.get("nodeId"));
        assertEquals(WebAppServer.ADMIN, signOn.get("nodeAdminId"));
        // the activity log shows the lines read, the latest first
        JSONArray logs = (JSONArray) app.rpc(OslcRPC.class, "getClientActivityLogs", "SERVER1", "FILESRV1").get("result");
        assertEquals(2, logs.size());
        assertTrue(((String) ((JSONObject) logs.get(0)).get("MESSAGE")).contains("ANS1802E"), logs.toString());
        assertTrue(((String) ((JSONObject) logs.get(1)).get("MESSAGE")).contains("ANS1228E"), logs.toString());
    }

    @Test
    public void heartbeatReportsAProcessTheServerStarted() throws Exception
    {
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
        JSONArray results = (JSONArray) app.rpc(BaseGridRPC.class, "getGridData", "getFilespacesData", args).get("result");

        JSONArray rows = (JSONArray) ((JSONObject) results.get(0)).get("items");
        assertEquals(2, rows.size());
        assertEquals("/home", ((JSONObject) rows.get(0)).get("FILESPACE_NAME"));
        assertEquals("/data", ((JSONObject) rows.get(1)).get("FILESPACE_NAME"));
    }

    @Test
    public void cmdbldrRunsACommandOnTheServer() throws Exception
    {
        JSONObject started = (JSONObject) app.rpc(CmdBuilderManager.class, "executeCommand", "", "SERVER1", "QUERY PROCESS", true)
                .get("result");

        assertEquals(Boolean.TRUE, started.get("newTask"));
        // the command runs in the background and its results come as an event
        long end = System.currentTimeMillis() + 10000;
        while (!DsmAdminAPI.receivedCommands().contains("QUERY PROCESS") && System.currentTimeMillis() < end)
        {
            Thread.sleep(100);
        }
        List<String> received = DsmAdminAPI.receivedCommands();
        assertTrue(received.contains("QUERY PROCESS"), received.toString());
    }

    /** Runs an INSERT or UPDATE of one row on the stand-in's tables. */
    private static void serverUpdate(String sql, Object... values) throws Exception
    {
        // the tables are loaded from the script on first use
        ServerData.get();
        try (Connection db = DriverManager.getConnection(STAND_IN_DB); PreparedStatement update = db.prepareStatement(sql))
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
        String[] authorization = request.authorization.trim().split(" ");
        assertTrue(authorization[0].equalsIgnoreCase("Basic"), request.authorization);
        return new String(Base64.getDecoder().decode(authorization[1]), StandardCharsets.UTF_8);
    }

    private static Properties load(File file) throws Exception
    {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file))
        {
            properties.load(in);
        }
        return properties;
    }
}
