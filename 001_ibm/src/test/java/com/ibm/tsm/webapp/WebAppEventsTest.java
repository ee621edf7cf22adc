/*
 * Starts the web application with its hub configured and ADMIN signed in, then talks to its event
 * websocket as the console page does. connect opens the socket with the session's cookies and a
 * matching origin and puts every received event into a queue. next takes from that queue until an
 * event of the wanted topic arrives or a wait runs out. One case subscribes, starts a task by RPC
 * and follows its events to the Completed state; the other connects without a session and expects
 * the upgrade to be refused with 401.
 */
package com.ibm.tsm.webapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.gui.tasks.test.TestRPC;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.websocket.ClientEndpointConfig;
import javax.websocket.ContainerProvider;
import javax.websocket.Endpoint;
import javax.websocket.EndpointConfig;
import javax.websocket.MessageHandler;
import javax.websocket.Session;

import org.eclipse.jetty.websocket.api.UpgradeException;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The live events of the running web application: the websocket /event-service, to which the
 * console's page subscribes to hear of its tasks and the servers, with the stand-in hub of
 * events-data.sql and ADMIN signed in.
 */
public class WebAppEventsTest
{
    private static WebAppServer app;

    @BeforeAll
    public static void startAndSignIn() throws Exception
    {
        app = WebAppServer.start(WebAppEventsTest.class, "events-data.sql");
        app.configureHub();
        // Sign-in answers with a 302 redirect. The session cookies that app keeps are what connect
        // later sends.
        assertEquals(302, app.signIn(WebAppServer.ADMIN, WebAppServer.PASSWORD).statusCode());
    }

    @AfterAll
    public static void stop() throws Exception
    {
        app.stop();
    }

    @Test
    public void aSubscribedPageHearsTheStateChangesOfATaskItStarts() throws Exception
    {
        BlockingQueue<JSONObject> events = new LinkedBlockingQueue<JSONObject>();
        // The security token travels in the socket's URL, so it is URL-encoded into the query.
        Session socket = connect(app.cookies(), "?xtoken=" + URLEncoder.encode(app.xtoken(), StandardCharsets.UTF_8),
                events);
        try
        {
            socket.getBasicRemote().sendText("{\"event\":{\"topic\":\"EVENTSERVICE_SUBSCRIBE_REQUEST\"}}");
            // next gives null after ten seconds without the topic, so a missing confirmation fails
            // here instead of hanging the test.
            assertNotNull(next(events, "EVENTSERVICE_SUBSCRIBED"));

            JSONObject alert = new JSONObject();
            alert.put("id", "1311");
            alert.put("name", "SERVER1");
            JSONArray alerts = new JSONArray();
            alerts.add(alert);
            // The one alert, id 1311 on SERVER1, is the task's first argument. The returned task's
            // id makes up the topic of its events, "USER_TASK/" followed by the id.
            String id = app.runTask(app.rpc(TestRPC.class, "testTask", alerts, new JSONObject())).getId();

            // the task's events, up to the one of its last state
            JSONObject task;
            // Every event of the task carries its current state. The loop accepts any number of
            // earlier states and stops at Completed; if no event of the task comes within a wait,
            // the assertion ends it.
            do
            {
                JSONObject event = next(events, "USER_TASK/" + id);
                assertNotNull(event, "no event of task " + id);
                task = (JSONObject) event.get("task");
            }
            while (!"Completed".equals(task.get("state")));
            assertEquals(id, task.get("id"));
        }
        finally
        {
            // Closed in finally, so a failed assertion does not leave a socket open on the server
            // shared by the class.
            socket.close();
        }
    }

    @Test
    public void aConnectWithoutASignedInSessionIsRefused() throws Exception
    {
        // No cookies and no token, so the connection has no signed-in session behind it.
        IOException refused = assertThrows(IOException.class,
                () -> connect(null, "", new LinkedBlockingQueue<JSONObject>()));

        // The refused upgrade reaches the test wrapped in other exceptions, so the loop walks down
        // the causes to the one that holds the HTTP status.
        Throwable cause = refused;
        while (!(cause instanceof UpgradeException))
        {
            cause = cause.getCause();
        }
        assertEquals(401, ((UpgradeException) cause).getResponseStatusCode());
    }

    /**
     * Opens the websocket as the console's page does, with its cookies and its origin; the events
     * it receives go to the queue.
     */
    private static Session connect(String cookies, String query, BlockingQueue<JSONObject> events) throws Exception
    {
        String origin = app.uri("").toString().replaceFirst("^(http://[^/]+)/.*$", "$1");
        ClientEndpointConfig config = ClientEndpointConfig.Builder.create()
                .configurator(new ClientEndpointConfig.Configurator()
                {
                    @Override
                    public void beforeRequest(Map<String, List<String>> headers)
                    {
                        // With null cookies none are sent, which is the refused-connect case. The
                        // Origin header is sent on every connection.
                        if (cookies != null)
                        {
                            headers.put("Cookie", List.of(cookies));
                        }
                        headers.put("Origin", List.of(origin));
                    }
                }).build();
        Endpoint page = new Endpoint()
        {
            @Override
            public void onOpen(Session session, EndpointConfig endpointConfig)
            {
                session.addMessageHandler(new MessageHandler.Whole<String>()
                {
                    @Override
                    public void onMessage(String message)
                    {
                        try
                        {
                            // Each message is a JSON object whose "event" member holds the topic
                            // and payload, and only that member is queued. A parse failure is
                            // rethrown unchecked because onMessage cannot throw IOException.
                            events.add((JSONObject) JSONObject.parse(message).get("event"));
                        }
                        catch (IOException e)
                        {
                            throw new IllegalStateException(message, e);
                        }
                    }
                });
            }
        };
        return ContainerProvider.getWebSocketContainer().connectToServer(page, config,
                URI.create(app.uri("event-service").toString().replaceFirst("^http", "ws") + query));
    }

    /** The next event of the topic (10 s at most), skipping others; null if none came. */
    private static JSONObject next(BlockingQueue<JSONObject> events, String topic) throws InterruptedException
    {
        JSONObject event;
        do
        {
            // Events of other topics are dropped, not put back, so a later call cannot see them.
            // The ten seconds apply to each poll, so a steady stream of other topics can keep the
            // loop waiting longer.
            event = events.poll(10, TimeUnit.SECONDS);
        }
        while (event != null && !topic.equals(event.get("topic")));
        return event;
    }
}
