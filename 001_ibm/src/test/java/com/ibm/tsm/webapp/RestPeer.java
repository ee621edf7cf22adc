/*
 * Runs a small HTTP or HTTPS server on a free local port for tests to point the program at. A test
 * builds it with http or https, reads port to form the peer's address, registers replies with
 * answer, and inspects requests after the program has called. The server's threads run handle,
 * which records each request and replies; the test thread reads the same map and list, which is
 * why both are thread-safe collections. Call stop when done, since the server otherwise keeps its
 * port and threads.
 */
package com.ibm.tsm.webapp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A server the program reaches over HTTP besides the backup server (the hub's REST API, an SPP
 * server, an object storage server, a client's REST API), run by a test on a local port. It
 * answers the JSON a test gives for a method and path (404 for any other request) and keeps every
 * request it receives.
 */
public class RestPeer
{
    /** The certificates the admin API stand-in ships; "server" is the backup server's. */
    private static final String STUB_CERTS = "/com/tivoli/dsm/adminapi/stub/stub-certs.p12";
    /**
     * The same password opens the bundle and its server entry, and https reuses it to protect the
     * entry in the key store it builds.
     */
    private static final char[] STUB_CERTS_PASSWORD = "stubcerts".toCharArray();
    /**
     * Only the entry under this alias is copied into the server's key store, so it is the only key
     * the HTTPS peer can present.
     */
    private static final String SERVER_ALIAS = "server";

    /** A request as the peer received it. */
    public static final class Request
    {
        public final String method;
        public final String path;
        public final String authorization;
        public final String body;

        Request(HttpExchange exchange, String body)
        {
            method = exchange.getRequestMethod();
            // Path only: the query string is dropped, so replies and recorded paths never depend
            // on query parameters.
            path = exchange.getRequestURI().getPath();
            // null when the request carried no Authorization header.
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            this.body = body;
        }
    }

    private final HttpServer server;
    /**
     * Keyed by "METHOD path", for example "GET /api/items". A second answer for the same key
     * replaces the first.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<String, String>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

    private RestPeer(HttpServer server)
    {
        this.server = server;
        // One context at "/" takes every path, so even unregistered paths reach handle, are
        // recorded, and get its 404.
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a peer that speaks plain HTTP. */
    public static RestPeer http() throws Exception
    {
        // Port 0 lets the system pick a free port, and backlog 0 takes the default. Read the
        // chosen port through port().
        return new RestPeer(HttpServer.create(new InetSocketAddress("localhost", 0), 0));
    }

    /**
     * Starts a peer that speaks HTTPS with the certificate of the stand-in's backup server (CN and
     * DNS name localhost).
     */
    public static RestPeer https() throws Exception
    {
        KeyStore certs = KeyStore.getInstance("PKCS12");
        try (InputStream in = RestPeer.class.getResourceAsStream(STUB_CERTS))
        {
            certs.load(in, STUB_CERTS_PASSWORD);
        }
        // A fresh store is loaded with nulls to make it empty and usable, since setEntry fails on
        // an uninitialised store.
        KeyStore serverKey = KeyStore.getInstance("PKCS12");
        serverKey.load(null, null);
        serverKey.setEntry(SERVER_ALIAS, certs.getEntry(SERVER_ALIAS, new KeyStore.PasswordProtection(STUB_CERTS_PASSWORD)),
                new KeyStore.PasswordProtection(STUB_CERTS_PASSWORD));
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The key manager must unlock the entry with the password it was stored under above.
        keys.init(serverKey, STUB_CERTS_PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        // Null trust managers and random source take the platform defaults; only the server's own
        // key is configured.
        tls.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        return new RestPeer(server);
    }

    /** Answers requests of the method to the path (without query) with the JSON, status 200. */
    public void answer(String method, String path, String json)
    {
        answers.put(method + " " + path, json);
    }

    public int port()
    {
        return server.getAddress().getPort();
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests()
    {
        synchronized (requests)
        {
            // Copied under the list's own lock, because iterating a synchronized list needs it.
            // The caller gets a snapshot that requests arriving later do not change.
            return new ArrayList<Request>(requests);
        }
    }

    public void stop()
    {
        // A delay of 0 stops at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        String body;
        try (InputStream in = exchange.getRequestBody())
        {
            // The whole body is read before replying and decoded as UTF-8, whatever charset the
            // request declares.
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Request request = new Request(exchange, body);
        // Recorded before the reply is sent, so a caller that has its response already finds the
        // request in requests().
        requests.add(request);
        String json = answers.get(request.method + " " + request.path);
        // An unregistered key still gets "{}" as its body, sent with status 404.
        byte[] reply = (json == null ? "{}" : json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // The length given is the byte count of the UTF-8 reply, not the string's length, so
        // multi-byte characters are counted correctly.
        exchange.sendResponseHeaders(json == null ? 404 : 200, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }
}
