/*
 * Drives TsmRPCAdapter as a servlet without a container, using java.lang.reflect.Proxy objects for
 * the request, response and session. signOn connects StandInHub to rpc-data.sql and installs a
 * polling provider that discards events. It also starts the task manager and fills the shared
 * session map with what a signed-on user carries. Each test calls post, which builds the JSON RPC
 * body, serves it through the adapter, checks the HTTP status and parses the answer. The session
 * map and the task manager are static and shared by both tests. signOff stops the manager and
 * resets the session, the command mode and the hub.
 */
package com.ibm.tsm.gui.rpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.evo.events.ClientConsumableEvent;
import com.ibm.evo.events.IPollingProvider;
import com.ibm.evo.events.PollResponse;
import com.ibm.evo.events.PollingManager;
import com.ibm.evo.msg.Bundles;
import com.ibm.evo.util.UserSession;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.StandInHub;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.gui.authentication.SecurityToken;
import com.ibm.tsm.gui.authentication.TsmUserAuthInfo;
import com.ibm.tsm.gui.servlets.TsmRPCAdapter;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TsmTaskManager;
import com.tivoli.dsm.adminapi.api.DsmAdminAPI;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Posts the JSON requests a browser sends to TsmRPCAdapter, in a signed-on session of ADMIN, with
 * the stand-in hub of rpc-data.sql behind the handlers.
 */
public class RPCDispatchTest
{
    /**
     * Prefixed to the short handler name to form the methodClazz of the request.
     */
    private static final String HANDLERS = "com.ibm.tsm.gui.rpc.handlers.";
    /**
     * The host and origin headers are both derived from this value, so they always name the same
     * host.
     */
    private static final String HOST = "localhost:9443";

    private static final TsmTaskManager manager = new TsmTaskManager();
    /**
     * Generated once; the same value is stored in the session and sent as the request header, so
     * the two match on every post.
     */
    private static final String token = SecurityToken.generate();

    /** The browser's session, whose attributes are kept in a map. */
    private static final Map<String, Object> sessionAttributes = new HashMap<String, Object>();
    /**
     * Only the attribute calls, getId and equals have behaviour. Every other HttpSession method
     * returns null, which the proxy cannot unbox for methods with a primitive return type.
     */
    private static final HttpSession session = (HttpSession) Proxy.newProxyInstance(
            RPCDispatchTest.class.getClassLoader(), new Class<?>[] { HttpSession.class }, (proxy, m, a) -> {
                switch (m.getName())
                {
                    case "getAttribute":
                        return sessionAttributes.get(a[0]);
                    case "setAttribute":
                        return sessionAttributes.put((String) a[0], a[1]);
                    case "removeAttribute":
                        return sessionAttributes.remove(a[0]);
                    case "getId":
                        return "rpc-test-session";
                    case "equals":
                        // Identity comparison, so the session equals only itself.
                        return proxy == a[0];
                    default:
                        return null;
                }
            });

    @BeforeAll
    public static void signOn() throws Exception
    {
        // The hub serves the rows of rpc-data.sql found beside this class.
        StandInHub.connect(RPCDispatchTest.class, "rpc-data.sql");
        // events are dropped, as ApplicationBehavior's provider does
        PollingManager.setProvider(new IPollingProvider() {
            @Override
            public void startup()
            {
            }

            @Override
            public void shutdown()
            {
            }

            @Override
            public void addEvent(ClientConsumableEvent event)
            {
            }

            @Override
            public PollResponse poll(long clientId, boolean block, long cursor)
            {
                return null;
            }
        });
        manager.startup();
        // REAL mode makes the handlers issue their commands to the hub, which the receivedCommands
        // check in the first test depends on.
        CommandFacade.setMode(CommandFacade.Mode.REAL);

        // the session as the login leaves it: the user, its address, its ticket and its token
        TsmUserAuthInfo user = new TsmUserAuthInfo();
        user.setUsername(StandInHub.ADMIN);
        user.setPassword("admin-pw");
        user.setIp("localhost");
        // a configuration session: the hub is connected, but no configuration file is written here
        user.setConfigurationUser(true);
        Calendar expires = Calendar.getInstance();
        // The session expires one hour from now, well after the tests end.
        expires.add(Calendar.HOUR, 1);
        sessionAttributes.put("UserAuth", user);
        sessionAttributes.put("expiredTime", expires);
        sessionAttributes.put(SecurityToken.CSRF_TOKEN, token);
    }

    @AfterAll
    public static void signOff()
    {
        manager.shutdown();
        UserSession.setSession(null);
        CommandFacade.setMode(null);
        StandInHub.disconnect();
    }

    @Test
    public void aTaskMethodAnswersWithATaskThatTheTaskManagerRuns() throws Exception
    {
        // methodArgs is a JSON array with one argument, which is itself an array holding the alert
        // id 1311.
        JSONObject response = post("StatusRPC", "delAlerts", "[[\"1311\"]]");

        // A task method answers at once with the task's id under result.id; the task runs only
        // once startTask is called.
        String id = (String) ((JSONObject) response.get("result")).get("id");
        BaseTsmTask task = TsmTaskManager.startTask(id);
        // Polls every 100 ms for at most 600 rounds, about 60 seconds. The assertion below fails
        // if the task is still not Completed after that.
        for (int i = 0; i < 600 && task.getState() != BaseTask.State.Completed; i++)
        {
            Thread.sleep(100);
        }
        assertEquals(BaseTask.State.Completed, task.getState());
        // Compared with the bundle text in the task's own locale, so the check holds for whatever
        // locale the empty getLocales leaves it.
        assertEquals(Bundles.getString(Bundles.Bundle.Evo, task.getLocale(), "task.completed"), task.getStatus());
        // Shows that the request reached the hub: a command starting with DELete ALERTTrigger and
        // the id was received.
        assertTrue(DsmAdminAPI.receivedCommands().stream().anyMatch(c -> c.startsWith("DELete ALERTTrigger 1311")));
    }

    @Test
    public void anUnknownMethodAnswersWithTheInternalError() throws Exception
    {
        JSONObject response = post("StatusRPC", "noSuchMethod", "[]");

        // A failed call has no result. messages holds the key internalError at index 0 and a JSON
        // form of the exception at index 1.
        assertNull(response.get("result"));
        JSONArray messages = (JSONArray) response.get("messages");
        assertEquals("internalError", messages.get(0));
        // the exception itself, whose details go out only with the developer toggle on
        assertEquals("com.ibm.evo.rpc.RPCException", ((JSONObject) messages.get(1)).get("clazz"));
    }

    /** Posts the request for the handler method to the adapter and returns the adapter's answer. */
    private static JSONObject post(String handler, String method, String args) throws Exception
    {
        // The method and handler names are inserted unescaped and args is inserted as raw JSON, so
        // callers pass text that keeps the body valid JSON.
        String body = "{\"clazz\":\"com.ibm.evo.rpc.RPCRequest\",\"methodClazz\":\"" + HANDLERS + handler
                + "\",\"methodName\":\"" + method + "\",\"methodArgs\":" + args + "}";
        StringWriter answer = new StringWriter();
        PrintWriter writer = new PrintWriter(answer);
        // A one-element array lets the response lambda record setStatus. It starts at 200, so a
        // response that never sets a status counts as OK.
        int[] status = { HttpServletResponse.SC_OK };

        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(
                RPCDispatchTest.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class }, (proxy, m, a) -> {
                    switch (m.getName())
                    {
                        case "getMethod":
                            return "POST";
                        case "getSession":
                            // Every request returns the same static session, so its attributes
                            // last across posts.
                            return session;
                        case "getLocales":
                            // No Accept-Language locales are sent.
                            return Collections.emptyEnumeration();
                        case "getScheme":
                            return "https";
                        case "getRemoteAddr":
                            return "localhost";
                        case "getHeader":
                            // Only host, origin and the CSRF token header are answered; any other
                            // header is null.
                            return "host".equals(a[0]) ? HOST
                                    : "origin".equals(a[0]) ? "https://" + HOST
                                    : SecurityToken.CSRF_TOKEN.equals(a[0]) ? token : null;
                        case "getReader":
                            // A new reader is built on every call, so each call reads the body
                            // from its start.
                            return new BufferedReader(new StringReader(body));
                        default:
                            return null;
                    }
                });
        HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(
                RPCDispatchTest.class.getClassLoader(), new Class<?>[] { HttpServletResponse.class }, (proxy, m, a) -> {
                    switch (m.getName())
                    {
                        case "getWriter":
                            return writer;
                        case "setStatus":
                            status[0] = (Integer) a[0];
                            return null;
                        default:
                            return null;
                    }
                });

        // as the servlet filter does for every request
        UserSession.wrap(request);
        new TsmRPCAdapter().service(request, response);

        // If the status is not 200, the body the adapter wrote becomes the failure message.
        assertEquals(HttpServletResponse.SC_OK, status[0], answer.toString());
        return JSONObject.parse(answer.toString());
    }
}
