/*
 * Stand-in for the backup server's REST service (https://<server>:<RestHttpsPort>/protect/...),
 * which the program reaches through BaseRestProcessor; not the real service. The admin API
 * stand-in starts it with the data of its server (see ServerData).
 */
package com.tivoli.dsm.adminapi.stub;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The REST service of the stand-in's server, at /protect/ on the port that the OPTIONS row
 * RestHttpsPort gives (0 takes a free port, which is then written in that row, where the program
 * reads it), over HTTPS with the certificate the stand-in's server presents. A request needs the
 * basic authentication of an admin of ADMINS (the right password, neither locked nor expired),
 * else it is answered 401.
 *
 * <p>The resources are JSON objects kept by their path below /protect/ in the table REST_RESOURCES
 * (PATH, BODY) of the server's database: a data script may create and fill it, else the service
 * creates it empty. A path alternates collections and ids (servers/SERVER1/storageRules/TIERRULE).
 * <ul>
 * <li>GET answers the resource at the path; else, for a collection (a path of an odd number of
 * parts), the array of the resources directly in it, and for a collection outside servers/name/
 * (storageRules, connections) those of that collection of every server too; else 404.</li>
 * <li>POST to a collection adds the body as a resource whose id is its "name", else its
 * "subRuleName", else the next free number, with "server" the server of the path (servers/name/...)
 * where the body has none, and a storage rule (servers/name/storageRules) the "overallStatus" 1 of
 * a rule not run yet where it has none; it answers the resource with its "id" and "resultCode" 0,
 * or 409 when the id is taken.</li>
 * <li>PUT sets the fields of the body in the resource and answers it with "resultCode" 0; DELETE
 * removes the resource and those below it and answers {"resultCode":0}; both answer 404 when
 * there is no resource. DELETE of a collection (deployments/) removes those of its resources that
 * the body names by id (see {@link #deleteNamed}), or answers 404 when it has none of them.</li>
 * <li>POST servers/name/startStorageRule {"name":rule} runs the storage rule of that server:
 * {"resultCode":0} when it is a resource of servers/name/storageRules, else 422.</li>
 * <li>POST servers/name/storageRules/testPattern {"newPattern":p,"existingPatterns":[...]}
 * answers {"resultCode":0} when no name matches both p and one of the existing patterns ('*' any
 * characters, '?' one), else 422 with that pattern as "overlapPattern".</li>
 * </ul>
 * An error is answered as {"resultCode":n,"resultMessages":["ANR9nnnE text"]}: 11 for no such
 * resource or rule, 10 for a taken id or an overlapping pattern, 35 for a failed authentication;
 * the message numbers are the stand-in's own. Every request is logged (JUL logger
 * com.tivoli.dsm.adminapi).
 */
public final class RestService
{
    private static final Logger LOG = Logger.getLogger("com.tivoli.dsm.adminapi");

    private static final String CONTEXT = "/protect/";
    private static final String PORT_OPTION = "RestHttpsPort";
    private static final String SERVERS = "servers/";
    private static final char[] KEY_PASSWORD = "rest".toCharArray();
    private static final String[] ID_FIELDS = { "name", "subRuleName" };
    private static final Pattern RUN_RULE = Pattern.compile("servers/([^/]+)/startStorageRule");
    private static final Pattern TEST_PATTERN = Pattern.compile("servers/[^/]+/storageRules/testPattern");
    private static final Pattern SERVER_PATH = Pattern.compile("servers/([^/]+)/.+");
    private static final Pattern RULES = Pattern.compile("servers/[^/]+/storageRules");
    /** The overallStatus of a storage rule before its first run, which the rules header counts as other. */
    private static final long NOT_RUN = 1;

    private static final int RC_OK = 0;
    private static final int RC_EXISTS = 10;
    private static final int RC_NO_MATCH = 11;
    private static final int RC_BAD_CREDENTIALS = 35;

    private static RestService running = null;

    private final ServerData data;
    private final Connection conn;
    private final HttpsServer server;
    private final ExecutorService handlers;

    /** A status and the JSON answered with it. */
    private static final class Reply
    {
        private final int status;
        private final Object json;

        Reply(int status, Object json)
        {
            this.status = status;
            this.json = json;
        }
    }

    private RestService(ServerData data, Connection conn, int port) throws IOException, GeneralSecurityException, SQLException
    {
        this.data = data;
        this.conn = conn;
        KeyStore key = KeyStore.getInstance("PKCS12");
        key.load(null, null);
        key.setEntry("server", StubCertificates.serverEntry(), new KeyStore.PasswordProtection(KEY_PASSWORD));
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(key, KEY_PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext(CONTEXT, this::handle);
        handlers = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stand-in REST service");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(handlers);
        server.start();
        int bound = server.getAddress().getPort();
        if (port == 0)
        {
            try (PreparedStatement ps = conn.prepareStatement("UPDATE OPTIONS SET OPTION_VALUE = ? WHERE OPTION_NAME = ?"))
            {
                ps.setString(1, String.valueOf(bound));
                ps.setString(2, PORT_OPTION);
                ps.executeUpdate();
            }
        }
        LOG.info("REST service at https://localhost:" + bound + CONTEXT);
    }

    /**
     * Starts the REST service of the server's data (stopping the one of the data loaded before) on
     * the port of its OPTIONS row RestHttpsPort; without that row none is started.
     */
    public static synchronized void start(ServerData data, Connection conn)
    {
        if (running != null)
        {
            running.server.stop(0);
            running.handlers.shutdown();
            running = null;
        }
        try
        {
            try (Statement st = conn.createStatement())
            {
                st.execute("CREATE TABLE IF NOT EXISTS REST_RESOURCES (PATH VARCHAR(1024) NOT NULL PRIMARY KEY, BODY CLOB)");
            }
            String port = null;
            try (PreparedStatement ps = conn.prepareStatement("SELECT OPTION_VALUE FROM OPTIONS WHERE OPTION_NAME = ?"))
            {
                ps.setString(1, PORT_OPTION);
                try (ResultSet rs = ps.executeQuery())
                {
                    port = rs.next() ? rs.getString(1) : null;
                }
            }
            if (port != null)
            {
                running = new RestService(data, conn, Integer.parseInt(port.trim()));
            }
        }
        catch (SQLException | IOException | GeneralSecurityException | NumberFormatException e)
        {
            LOG.log(Level.WARNING, "The REST service of the stand-in is not started: " + e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        String body;
        try (InputStream in = exchange.getRequestBody())
        {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(CONTEXT.length()).replaceAll("^/+|/+$", "");
        LOG.info("Received REST request: " + method + " " + path);
        Reply reply;
        try
        {
            if (signedOn(exchange.getRequestHeaders().getFirst("Authorization")))
            {
                reply = answer(method, path, body.isBlank() ? new JSONObject() : JSONObject.parse(body));
            }
            else
            {
                exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"protect\"");
                reply = error(401, RC_BAD_CREDENTIALS, "ANR9014E The administrator or password is not valid.");
            }
        }
        catch (IOException e)
        {
            reply = error(400, RC_NO_MATCH, "ANR9015E The request is not a JSON object: " + e.getMessage());
        }
        catch (SQLException e)
        {
            LOG.log(Level.WARNING, "REST request " + method + " " + path + " failed", e);
            reply = error(500, RC_NO_MATCH, "ANR9016E " + e.getMessage());
        }
        byte[] bytes = reply.json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** Whether the basic authorization names an admin of ADMINS with its password, neither locked nor expired. */
    private boolean signedOn(String authorization) throws SQLException
    {
        String[] parts = (authorization == null) ? new String[0] : authorization.trim().split("\\s+");
        if (parts.length != 2 || !parts[0].equalsIgnoreCase("Basic"))
        {
            return false;
        }
        String credentials;
        try
        {
            credentials = new String(Base64.getDecoder().decode(parts[1]), StandardCharsets.UTF_8);
        }
        catch (IllegalArgumentException e)
        {
            return false;
        }
        int colon = credentials.indexOf(':');
        ServerData.Admin admin = (colon < 0) ? null : data.findAdmin(credentials.substring(0, colon));
        return admin != null && credentials.substring(colon + 1).equals(admin.getPassword()) && !admin.isLocked()
                && !admin.isExpired();
    }

    @SuppressWarnings("unchecked")
    private synchronized Reply answer(String method, String path, JSONObject body) throws SQLException, IOException
    {
        Matcher runRule = RUN_RULE.matcher(path);
        if (method.equals("POST") && runRule.matches())
        {
            return runRule(runRule.group(1), body);
        }
        if (method.equals("POST") && TEST_PATTERN.matcher(path).matches())
        {
            return testPattern(body);
        }
        JSONObject resource = find(path);
        Reply reply;
        if (method.equals("POST"))
        {
            reply = add(path, body);
        }
        else if (method.equals("DELETE") && resource == null && path.split("/").length % 2 == 1)
        {
            reply = deleteNamed(path, body);
        }
        else if (resource == null && (!method.equals("GET") || path.split("/").length % 2 == 0))
        {
            reply = error(404, RC_NO_MATCH, "ANR9010E The resource " + path + " does not exist.");
        }
        else if (method.equals("GET"))
        {
            reply = new Reply(200, (resource != null) ? resource : collection(path));
        }
        else if (method.equals("PUT"))
        {
            resource.putAll(body);
            write("UPDATE REST_RESOURCES SET BODY = ? WHERE PATH = ?", resource.serialize(), path);
            resource.put("resultCode", RC_OK);
            reply = new Reply(200, resource);
        }
        else if (method.equals("DELETE"))
        {
            remove(path);
            reply = new Reply(200, result(RC_OK));
        }
        else
        {
            reply = error(405, RC_NO_MATCH, "ANR9017E The method " + method + " is not supported.");
        }
        return reply;
    }

    /** Adds the body to the collection at the path, under its id. */
    @SuppressWarnings("unchecked")
    private Reply add(String collection, JSONObject body) throws SQLException, IOException
    {
        String id = null;
        for (String field : ID_FIELDS)
        {
            if (id == null && body.get(field) != null)
            {
                id = body.get(field).toString();
            }
        }
        for (int n = 1; id == null; n++)
        {
            id = (find(collection + "/" + n) == null) ? String.valueOf(n) : null;
        }
        String path = collection + "/" + id;
        if (find(path) != null)
        {
            return error(409, RC_EXISTS, "ANR9011E The resource " + path + " exists already.");
        }
        Matcher server = SERVER_PATH.matcher(collection);
        if (server.matches() && !body.containsKey("server"))
        {
            body.put("server", server.group(1));
        }
        if (RULES.matcher(collection).matches() && !body.containsKey("overallStatus"))
        {
            body.put("overallStatus", NOT_RUN);
        }
        write("INSERT INTO REST_RESOURCES (BODY, PATH) VALUES (?, ?)", body.serialize(), path);
        body.put("id", id);
        body.put("resultCode", RC_OK);
        return new Reply(201, body);
    }

    /**
     * Removes the resources of the collection that the body names by their ids in its arrays: each
     * value, or the "id" of each object.
     */
    private Reply deleteNamed(String collection, JSONObject body) throws SQLException
    {
        List<Object> ids = new ArrayList<Object>();
        for (Object value : body.values())
        {
            if (value instanceof JSONArray)
            {
                for (Object item : (JSONArray) value)
                {
                    ids.add((item instanceof JSONObject) ? ((JSONObject) item).get("id") : item);
                }
            }
        }
        int removed = 0;
        for (Object id : ids)
        {
            removed += (id == null) ? 0 : remove(collection + "/" + id);
        }
        return (removed > 0) ? new Reply(200, result(RC_OK))
                : error(404, RC_NO_MATCH, "ANR9010E The resource " + collection + " has none of the resources named.");
    }

    /** Removes the resource at the path and those below it; answers how many were removed. */
    private int remove(String path) throws SQLException
    {
        try (PreparedStatement ps = conn.prepareStatement("DELETE FROM REST_RESOURCES WHERE PATH = ? OR LEFT(PATH, ?) = ?"))
        {
            ps.setString(1, path);
            ps.setInt(2, path.length() + 1);
            ps.setString(3, path + "/");
            return ps.executeUpdate();
        }
    }

    /** Runs the storage rule named in the body when the server has it. */
    private Reply runRule(String serverName, JSONObject body) throws SQLException, IOException
    {
        Object rule = body.get("name");
        if (rule != null && find(SERVERS + serverName + "/storageRules/" + rule) != null)
        {
            // Running the rule here only logs it and answers 0: nothing is moved, and the rule's
            // overallStatus stays as it was, whereas the real service starts the storage rule on
            // the server.
            LOG.info("Storage rule " + rule + " of " + serverName + " run");
            return new Reply(200, result(RC_OK));
        }
        return error(422, RC_NO_MATCH, "ANR9012E Storage rule " + rule + " is not defined on " + serverName + ".");
    }

    /** Tests the new pattern of the body against its existing patterns. */
    @SuppressWarnings("unchecked")
    private Reply testPattern(JSONObject body)
    {
        String pattern = String.valueOf(body.get("newPattern"));
        Object existing = body.get("existingPatterns");
        if (existing instanceof JSONArray)
        {
            for (Object other : (JSONArray) existing)
            {
                if (other != null && overlap(pattern, other.toString()))
                {
                    Reply reply = error(422, RC_EXISTS, "ANR9013E The pattern " + pattern + " overlaps the pattern " + other + ".");
                    ((JSONObject) reply.json).put("overlapPattern", other.toString());
                    return reply;
                }
            }
        }
        return new Reply(200, result(RC_OK));
    }

    /**
     * Whether some name matches both patterns, '*' standing for any characters and '?' for one:
     * can[i][j] tells whether the rests a[i..] and b[j..] match a common name.
     */
    private static boolean overlap(String a, String b)
    {
        boolean[][] can = new boolean[a.length() + 1][b.length() + 1];
        for (int i = a.length(); i >= 0; i--)
        {
            for (int j = b.length(); j >= 0; j--)
            {
                boolean moreA = i < a.length();
                boolean moreB = j < b.length();
                if (!moreA && !moreB)
                {
                    can[i][j] = true;
                }
                else if (moreA && a.charAt(i) == '*')
                {
                    can[i][j] = can[i + 1][j] || (moreB && can[i][j + 1]);
                }
                else if (moreB && b.charAt(j) == '*')
                {
                    can[i][j] = can[i][j + 1] || (moreA && can[i + 1][j]);
                }
                else
                {
                    can[i][j] = moreA && moreB && (a.charAt(i) == b.charAt(j) || a.charAt(i) == '?' || b.charAt(j) == '?')
                            && can[i + 1][j + 1];
                }
            }
        }
        return can[0][0];
    }

    /** The resource at the path, or null. */
    private JSONObject find(String path) throws SQLException, IOException
    {
        try (PreparedStatement ps = conn.prepareStatement("SELECT BODY FROM REST_RESOURCES WHERE PATH = ?"))
        {
            ps.setString(1, path);
            try (ResultSet rs = ps.executeQuery())
            {
                return rs.next() ? JSONObject.parse(rs.getString(1)) : null;
            }
        }
    }

    /** The resources directly in the collection, and outside servers/name/ those of every server's collection of that path. */
    @SuppressWarnings("unchecked")
    private JSONArray collection(String path) throws SQLException, IOException
    {
        String prefix = path + "/";
        boolean ofEveryServer = !prefix.startsWith(SERVERS);
        JSONArray resources = new JSONArray();
        try (Statement st = conn.createStatement();
             ResultSet rs = st.executeQuery("SELECT PATH, BODY FROM REST_RESOURCES ORDER BY PATH"))
        {
            while (rs.next())
            {
                String resource = rs.getString(1);
                int start = -1;
                if (resource.startsWith(prefix))
                {
                    start = prefix.length();
                }
                else if (ofEveryServer && resource.startsWith(SERVERS))
                {
                    int server = resource.indexOf('/', SERVERS.length());
                    start = (server > 0 && resource.startsWith(prefix, server + 1)) ? server + 1 + prefix.length() : -1;
                }
                if (start >= 0 && start < resource.length() && resource.indexOf('/', start) < 0)
                {
                    resources.add(JSONObject.parse(rs.getString(2)));
                }
            }
        }
        return resources;
    }

    private void write(String sql, String body, String path) throws SQLException
    {
        try (PreparedStatement ps = conn.prepareStatement(sql))
        {
            ps.setString(1, body);
            ps.setString(2, path);
            ps.executeUpdate();
        }
    }

    @SuppressWarnings("unchecked")
    private static JSONObject result(int rc)
    {
        JSONObject result = new JSONObject();
        result.put("resultCode", rc);
        return result;
    }

    @SuppressWarnings("unchecked")
    private static Reply error(int status, int rc, String message)
    {
        JSONObject result = result(rc);
        JSONArray messages = new JSONArray();
        messages.add(message);
        result.put("resultMessages", messages);
        return new Reply(status, result);
    }
}
