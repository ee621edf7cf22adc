package com.ibm.tsm.webapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.evo.tasks.BaseTask;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.rpc.handlers.ConfigRPC;
import com.ibm.tsm.gui.tasks.TsmTaskManager;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.plus.webapp.EnvConfiguration;
import org.eclipse.jetty.plus.webapp.PlusConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.FragmentConfiguration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.MetaInfConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;

/**
 * Runs the web application for a job's test as README's start does: in Jetty 9.4, at /oc, through
 * its web.xml, annotated servlets and filters and ContextListener, with the admin API stand-in
 * answering from the test's own SQL script. The test then talks to it over HTTP as a browser or a
 * REST client does, keeping the session cookie and the security token (xtoken) of the pages.
 */
public class WebAppServer
{
    public static final String ADMIN = "ADMIN";
    public static final String PASSWORD = "admin-pw";

    /** The database of the stand-in's server (ServerData), which a test changes as the server would. */
    public static final String STAND_IN_DB = "jdbc:h2:mem:adminapi-stub;MODE=DB2;DB_CLOSE_DELAY=-1";

    /** The system properties the stand-in and the mock facade read. */
    private static final String DATA_PROPERTY = "adminapi.stub.data";
    private static final String MOCK_PROPERTY = "mockdata.dir";

    /** Written in the working directory when the hub is configured. */
    private static final File PROPERTIES = new File("serverConnection.properties");

    private static final Pattern XTOKEN = Pattern.compile("name=\"xtoken\" value=\"([^\"]+)\"");
    private static final Duration WAIT = Duration.ofSeconds(30);

    private final Server server;
    private final HttpClient http;
    private String base;
    private String xtoken;

    private WebAppServer(String datamode) throws Exception
    {
        // target/test-classes -> the module
        Path module = Paths.get(WebAppServer.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                .getParent().getParent();
        Path webapp = module.resolve("src/main/webapp");

        WebAppContext context = new WebAppContext();
        context.setContextPath("/oc");
        context.setResourceBase(webapp.toString());
        context.setDescriptor(webapp.resolve("WEB-INF/web.xml").toString());
        context.setParentLoaderPriority(true);
        // the classes are scanned for @WebServlet, @WebFilter, @WebListener and @ServerEndpoint as
        // the war's WEB-INF/classes would be
        context.setExtraClasspath(module.resolve("target/classes").toString());
        context.setAttribute(WebInfConfiguration.CONTAINER_JAR_PATTERN,
                ".*/jersey-container-servlet-[^/]*\\.jar$|.*/javax.websocket-api-[^/]*\\.jar$|.*/apache-jsp-[^/]*\\.jar$");
        context.setConfigurations(new Configuration[] { new WebInfConfiguration(), new WebXmlConfiguration(),
            new MetaInfConfiguration(), new FragmentConfiguration(), new EnvConfiguration(), new PlusConfiguration(),
            new AnnotationConfiguration(), new JettyWebXmlConfiguration() });
        if (datamode != null)
        {
            // the context parameter that web.xml sets, as a deployment would override it
            Path override = Files.createTempFile("web-override", ".xml");
            override.toFile().deleteOnExit();
            Files.writeString(override, "<web-app xmlns=\"http://xmlns.jcp.org/xml/ns/javaee\" version=\"3.1\">"
                    + "<context-param><param-name>datamode</param-name><param-value>" + datamode
                    + "</param-value></context-param></web-app>");
            context.addOverrideDescriptor(override.toString());
        }

        server = new Server(new InetSocketAddress("localhost", 0));
        server.setHandler(context);
        http = HttpClient.newBuilder().cookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL))
                .followRedirects(HttpClient.Redirect.NEVER).connectTimeout(WAIT).build();
    }

    /**
     * Starts the web application with the stand-in answering from the script.
     *
     * @param test the test class, next to which the script is a resource
     * @param script the resource name of the SQL script (see the stand-in's default-data.sql), or
     *        null for the stand-in's default data, as README's start runs it
     */
    public static WebAppServer start(Class<?> test, String script) throws Exception
    {
        return start(test, script, null, null);
    }

    /**
     * Starts the web application as {@link #start(Class, String)} does, with the context parameter
     * datamode (REAL, MIXED or MOCK; null keeps web.xml's) and the mock data directory (null for
     * none).
     */
    public static WebAppServer start(Class<?> test, String script, String datamode, Path mockDir) throws Exception
    {
        PROPERTIES.delete();
        if (script != null)
        {
            System.setProperty(DATA_PROPERTY, Paths.get(test.getResource(script).toURI()).toString());
        }
        if (mockDir != null)
        {
            System.setProperty(MOCK_PROPERTY, mockDir.toAbsolutePath().toString());
        }
        WebAppServer app = new WebAppServer(datamode);
        app.server.start();
        app.base = "http://localhost:" + app.server.getURI().getPort() + "/oc/";
        return app;
    }

    /** Stops the web application and removes the configuration it wrote. */
    public void stop() throws Exception
    {
        server.stop();
        PROPERTIES.delete();
        System.clearProperty(DATA_PROPERTY);
        System.clearProperty(MOCK_PROPERTY);
    }

    /** The address of a path of the application, e.g. "login" or "api/servers". */
    public URI uri(String path)
    {
        return URI.create(base + path);
    }

    /** Sends the request with the session's cookies and keeps the token of a page it answers. */
    public HttpResponse<String> send(HttpRequest.Builder request) throws Exception
    {
        HttpResponse<String> response = http.send(request.timeout(WAIT).build(), HttpResponse.BodyHandlers.ofString());
        Matcher token = XTOKEN.matcher(response.body());
        if (token.find())
        {
            xtoken = token.group(1);
        }
        return response;
    }

    /** GETs the page. */
    public HttpResponse<String> get(String path) throws Exception
    {
        return send(HttpRequest.newBuilder(uri(path)).GET());
    }

    /**
     * POSTs a form from the page at the path, as its browser does: with the page as referer and
     * the session's token.
     *
     * @param fields names and values, in turn
     */
    public HttpResponse<String> post(String path, String... fields) throws Exception
    {
        StringBuilder form = new StringBuilder("xtoken=").append(encode(xtoken));
        for (int i = 0; i < fields.length; i += 2)
        {
            form.append('&').append(encode(fields[i])).append('=').append(encode(fields[i + 1]));
        }
        return send(HttpRequest.newBuilder(uri(path)).header("Referer", base + path)
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString())));
    }

    /**
     * Calls a JSON-RPC method through /RPCAdapter from the page /gui, as the client does.
     *
     * @param methodClazz the handler class, e.g. ConfigRPC.class
     * @param args the arguments: strings, numbers, booleans, JSONObjects (beans carry "clazz") or
     *        JSONArrays
     * @return the RPCResponse: "result" and "messages"
     */
    public JSONObject rpc(Class<?> methodClazz, String methodName, Object... args) throws Exception
    {
        HttpResponse<String> response = send(rpcRequest(methodClazz, methodName, args).header("xtoken", xtoken));
        assertEquals(200, response.statusCode(), response.body());
        return JSONObject.parse(response.body());
    }

    /** The request of {@link #rpc}, without the token. */
    public HttpRequest.Builder rpcRequest(Class<?> methodClazz, String methodName, Object... args)
    {
        JSONArray methodArgs = new JSONArray();
        for (Object arg : args)
        {
            methodArgs.add(arg);
        }
        JSONObject request = new JSONObject();
        request.put("clazz", "com.ibm.evo.rpc.RPCRequest");
        request.put("methodClazz", methodClazz.getName());
        request.put("methodName", methodName);
        request.put("methodArgs", methodArgs);
        return HttpRequest.newBuilder(uri("RPCAdapter")).header("Referer", base + "gui")
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(request.toString()));
    }

    /**
     * Starts the task that an RPC method answered with, through tasks.startTask, and waits until it
     * ends.
     *
     * @return the task, in its final state
     */
    public BaseTask runTask(JSONObject response) throws Exception
    {
        String id = (String) ((JSONObject) response.get("result")).get("id");
        // the manager drops a task when it ends, so the test keeps it to see its final state
        BaseTask task = TsmTaskManager.getTask(id);
        assertNotNull(task, response.toString());
        rpc(TsmTaskManager.class, "startTask", id);
        long end = System.currentTimeMillis() + WAIT.toMillis();
        while (isActive(task) && System.currentTimeMillis() < end)
        {
            Thread.sleep(100);
        }
        return task;
    }

    /**
     * Configures the program's hub the first time, as the configuration wizard does: signs in at
     * /configuration with ADMIN on the stand-in, then runs the task of config.configureMainServer
     * with the monitoring admin IBM-OC-HUB1 (password monitor-pw-1) and checks
     * config.isServerConfigured.
     */
    public void configureHub() throws Exception
    {
        get("configuration");
        HttpResponse<String> login = post("configuration", "connectto", "localhost:1500", "login", ADMIN, "password",
                PASSWORD, "useSSL", "false", "useTLS12Only", "false");
        assertEquals(302, login.statusCode(), login.body());

        JSONObject slider = new JSONObject();
        slider.put("clazz", "com.ibm.tsm.gui.beans.SliderPodBean");
        slider.put("interval", 24);
        slider.put("useSkip", true);
        JSONObject bean = new JSONObject();
        bean.put("clazz", "com.ibm.tsm.gui.beans.ConfigMainServerBean");
        bean.put("userName", "IBM-OC-HUB1");
        bean.put("userPassword", "monitor-pw-1");
        bean.put("statusInterval", 5);
        bean.put("statusRetention", 24);
        bean.put("alertInterval", 10);
        bean.put("activeDuration", 30);
        bean.put("inactiveDuration", 60);
        bean.put("closedDuration", 60);
        for (String pod : new String[] { "app", "vm", "sys", "obj" })
        {
            bean.put(pod, slider);
        }
        BaseTask task = runTask(rpc(ConfigRPC.class, "configureMainServer", bean));
        assertEquals(BaseTask.State.Completed, task.getState(), task.getStatus());
        assertEquals(Boolean.TRUE, rpc(ConfigRPC.class, "isServerConfigured").get("result"));
    }

    /**
     * Signs in at /login as the sign-in page does.
     *
     * @return the answer to the post: a redirect to gui when signed in, else the page with the
     *         flag of the failure
     */
    public HttpResponse<String> signIn(String admin, String password) throws Exception
    {
        get("login");
        return post("login", "login", admin, "password", password, "tzoffset", "0");
    }

    /**
     * Turns the REST API on as the REST step of the global settings task does
     * (ConnectionManager.setRestEnabled, saved in serverConnection.properties). The task itself
     * (pref.globalPref) cannot run on the stand-in: it first reads the admin's authority with
     * QUERY ADMIN, which the stand-in answers with no rows.
     */
    public void enableRest()
    {
        assertTrue(ConnectionManager.setRestEnabled(true));
    }

    /**
     * A request to the REST API (path under /api/) with the admin's basic credentials, JSON content
     * and the API version header (none when version is null).
     */
    public HttpRequest.Builder api(String path, String version)
    {
        HttpRequest.Builder request = HttpRequest.newBuilder(uri("api/" + path))
                .header("Authorization", "Basic "
                        + Base64.getEncoder().encodeToString((ADMIN + ":" + PASSWORD).getBytes(StandardCharsets.UTF_8)))
                .header("Content-Type", "application/json").header("Accept", "application/json");
        if (version != null)
        {
            request.header("OC-API-VERSION", version);
        }
        return request;
    }

    /** The session's security token, as the pages hold it (e.g. for the websocket's address). */
    public String xtoken()
    {
        return xtoken;
    }

    /** The session's cookies for the application, as a Cookie header (e.g. for a websocket). */
    public String cookies()
    {
        return ((CookieManager) http.cookieHandler().get()).getCookieStore().get(uri("")).stream()
                .map(HttpCookie::toString).collect(Collectors.joining("; "));
    }

    private static boolean isActive(BaseTask task)
    {
        return task.getState() == null || task.getState() == BaseTask.State.Running
                || task.getState() == BaseTask.State.Waiting;
    }

    private static String encode(String value)
    {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
