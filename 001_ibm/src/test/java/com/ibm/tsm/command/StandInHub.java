/*
 * Sets a system property naming a test's SQL script, starts ConnectionManager and creates the hub
 * connections, so that commands reach tables the script builds. connect must run before any
 * command and disconnect after the last one. configure adds the server configuration step and
 * records which files disconnect must delete. request builds servlet request and session objects
 * from dynamic proxies for code that needs a session.
 */
package com.ibm.tsm.command;

import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.MgmtConnection;
import com.ibm.tsm.gui.connections.manage.ConfigOpsCenterInfo;
import com.ibm.tsm.gui.connections.receiver.EventsThread;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Connects the console to the admin API stand-in as a hub whose tables come from a test's own SQL
 * script, the way the configuration wizard does, so that commands issued without a user session
 * reach it.
 */
public final class StandInHub
{
    /** The property that names the stand-in's SQL script. */
    private static final String DATA_PROPERTY = "adminapi.stub.data";

    /**
     * Public so tests can compare against the same admin name.
     */
    public static final String ADMIN = "ADMIN";
    private static final String PASSWORD = "admin-pw";

    /** Both are written in the working directory when the server is configured. */
    private static final File PROPERTIES = new File("serverConnection.properties");
    private static final File TRUSTSTORE = new File("gui-truststore.jks");

    /**
     * Static, so one connect and disconnect pair per test class is assumed. It tells disconnect
     * whether configure wrote the files above.
     */
    private static boolean configured = false;
    private static boolean hadTruststore;

    private StandInHub()
    {
    }

    /**
     * @param test the test class, next to which the script is a resource
     * @param script the resource name of the SQL script; it must create ADMINS with ADMIN and
     *        STATUS, as the stand-in asks
     */
    public static void connect(Class<?> test, String script) throws Exception
    {
        // getResource returns null for a missing script, and Paths.get needs a file URI, so the
        // script must be an unpacked file on the class path. The property is set before anything
        // connects.
        System.setProperty(DATA_PROPERTY, Paths.get(test.getResource(script).toURI()).toString());
        new ConnectionManager().startup();
        MgmtConnection hub = ConnectionManager.createHubMgmtConnection("localhost", 1500, ADMIN, PASSWORD, false, false);
        ConnectionManager.createConfigHubConnection(new ConfigOpsCenterInfo(hub, PASSWORD));
        // Threads without a user session sign on with the credentials the events thread holds.
        new EventsThread(null, null, ADMIN, PASSWORD);
    }

    /**
     * Connects as {@link #connect} does and then makes the hub the program's server with ADMIN as
     * its monitor admin, as the configuration wizard's last step does.
     */
    public static void configure(Class<?> test, String script) throws Exception
    {
        connect(test, script);
        // Recorded before configureServer writes, so disconnect deletes the truststore only if
        // this run created it.
        hadTruststore = TRUSTSTORE.exists();
        configured = true;
        ConnectionManager.configureServer(ConnectionManager.getConfigHubConnection(), ADMIN, PASSWORD);
    }

    public static void disconnect()
    {
        // The hub connection closes whether or not configure ran.
        ConnectionManager.closeConfigHubConnection();
        if (configured)
        {
            PROPERTIES.delete();
            if (!hadTruststore)
            {
                TRUSTSTORE.delete();
            }
            configured = false;
        }
        // Cleared last so the next test class can name its own script.
        System.clearProperty(DATA_PROPERTY);
    }

    /** A request whose session keeps its attributes in a map. */
    public static HttpServletRequest request()
    {
        // Each call creates a new map, so each request gets a new session and attributes do not
        // carry over between requests.
        Map<String, Object> attributes = new HashMap<String, Object>();
        HttpSession session = (HttpSession) Proxy.newProxyInstance(StandInHub.class.getClassLoader(),
                new Class<?>[] { HttpSession.class }, (proxy, method, args) -> {
                    // Methods not listed return null. A method declared to return a primitive,
                    // such as isNew, would then throw NullPointerException.
                    switch (method.getName())
                    {
                        case "getAttribute":
                            return attributes.get(args[0]);
                        case "setAttribute":
                            // put and remove return the old value, which the void interface
                            // methods ignore.
                            return attributes.put((String) args[0], args[1]);
                        case "removeAttribute":
                            return attributes.remove(args[0]);
                        case "getId":
                            return "test-session";
                        default:
                            return null;
                    }
                });
        return (HttpServletRequest) Proxy.newProxyInstance(StandInHub.class.getClassLoader(),
                new Class<?>[] { HttpServletRequest.class }, (proxy, method, args) -> {
                    switch (method.getName())
                    {
                        case "getSession":
                            return session;
                        case "getLocales":
                            // Returns an empty enumeration rather than null, so loops over the
                            // locales run zero times.
                            return Collections.emptyEnumeration();
                        default:
                            return null;
                    }
                });
    }
}
