/*
 * Calls the REST API under /api over HTTP after starting the web application on rest-data.sql,
 * configuring the hub and enabling REST. Requests come from app.api(path, version), and the last
 * test passes a null version to send a request without the version header. Tests check status
 * codes, headers, JSON or XML bodies, and for calls whose reply carries nothing they check the
 * admin commands that DsmAdminAPI.receivedCommands recorded. All tests share one app, and several
 * PUTs update FILESRV1, so each looks for its own password or command in the recorded list.
 */
package com.ibm.tsm.webapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.tivoli.dsm.adminapi.api.DsmAdminAPI;

import java.io.StringReader;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * The REST API of the running web application (/api/...), as a REST client calls it with the
 * admin's basic credentials, with the stand-in hub of rest-data.sql.
 */
public class WebAppRestTest
{
    private static WebAppServer app;

    @BeforeAll
    public static void startWithRestOn() throws Exception
    {
        app = WebAppServer.start(WebAppRestTest.class, "rest-data.sql");
        app.configureHub();
        app.enableRest();
    }

    @AfterAll
    public static void stop() throws Exception
    {
        app.stop();
    }

    @Test
    public void getServersAnswersTheServersOfTheHub() throws Exception
    {
        // The response must repeat the API version 1.0 in its OC-API-VERSION header.
        HttpResponse<String> response = app.send(app.api("servers", "1.0").GET());

        assertEquals(200, response.statusCode(), response.body());
        assertEquals("1.0", response.headers().firstValue("OC-API-VERSION").orElse(null));
        JSONObject reply = JSONObject.parse(response.body());
        // The count is cast to Number before longValue, so the check holds whatever integer type
        // the parser gives.
        assertEquals(2L, ((Number) reply.get("servers_count")).longValue());
        JSONArray servers = (JSONArray) reply.get("servers");
        assertEquals("SERVER1", ((JSONObject) servers.get(0)).get("NAME"));
        JSONObject spoke = (JSONObject) servers.get(1);
        assertEquals("SPOKE1", spoke.get("NAME"));
        assertEquals("8.1.12.0", spoke.get("VRMF"));
        // LINK is the absolute URI of the server's own resource, built on the app's base URI.
        assertEquals(app.uri("api/servers/SPOKE1").toString(), spoke.get("LINK"));
    }

    @Test
    public void getClientAtRiskAnswersAnEmptyObjectForAClientNotAtRisk() throws Exception
    {
        HttpResponse<String> response = app.send(app.api("servers/SERVER1/clients/FILESRV1/atrisk", "1.0").GET());

        assertEquals(200, response.statusCode(), response.body());
        // A client that is not at risk answers 200 with an empty JSON object, not an error status.
        assertEquals("{}", response.body());
    }

    @Test
    public void getClientAtRiskInXmlAnswersTheClientAtRiskAndAnEmptyElementForAClientNotAtRisk() throws Exception
    {
        HttpResponse<String> response = app.send(app.api("servers/SERVER1/clients/WINSRV1/atrisk", "1.0")
                .setHeader("Accept", "application/xml").GET());

        assertEquals(200, response.statusCode(), response.body());
        // The XML body is parsed with the JDK's DOM parser, and its root holds a clientatrisk
        // element with a NAME attribute and one LAST_BACKUP child.
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(response.body()))).getDocumentElement();
        Element client = (Element) root.getElementsByTagName("clientatrisk").item(0);
        assertEquals("WINSRV1", client.getAttribute("NAME"), response.body());
        assertEquals(1, client.getElementsByTagName("LAST_BACKUP").getLength(), response.body());

        response = app.send(app.api("servers/SERVER1/clients/FILESRV1/atrisk", "1.0")
                .setHeader("Accept", "application/xml").GET());
        // endsWith allows an XML declaration before the empty clientsatrisk element.
        assertTrue(response.body().endsWith("<clientsatrisk/>"), response.body());
    }

    @Test
    public void putClientWithMalformedJsonAnswersAnInputError() throws Exception
    {
        HttpResponse<String> response = app.send(app.api("servers/SERVER1/clients/FILESRV1", "1.0")
                .PUT(HttpRequest.BodyPublishers.ofString("{\"updateClient\":")));

        assertEquals(409, response.statusCode(), response.body());
        JSONObject message = (JSONObject) JSONObject.parse(response.body()).get("Message");
        assertTrue(message.containsKey("updateClient"), response.body());
    }

    @Test
    public void putClientSendsItsNewPasswordToTheServer() throws Exception
    {
        app.send(app.api("servers/SERVER1/clients/FILESRV1", "1.0")
                .PUT(HttpRequest.BodyPublishers.ofString("{\"updateClient\":{\"password\":\"node-pw-2\"}}")));

        // the stand-in answers UPDATE NODE with no messages for the reply, so the command is checked
        List<String> received = DsmAdminAPI.receivedCommands();
        // The password appears as plain text inside the recorded UPDATE NODE command.
        assertTrue(received.contains("UPDATE NODE FILESRV1 node-pw-2"), received.toString());
    }

    @Test
    public void putClientTakesAValueOtherThanTextInItsEnvelope() throws Exception
    {
        HttpResponse<String> response = app.send(app.api("servers/SERVER1/clients/FILESRV1", "1.0")
                .PUT(HttpRequest.BodyPublishers.ofString(
                        "{\"updateClient\":{\"password\":\"node-pw-3\",\"decommission\":false}}")));

        // a boolean beside the password does not stop the password's change
        assertEquals(200, response.statusCode(), response.body());
        List<String> received = DsmAdminAPI.receivedCommands();
        assertTrue(received.contains("UPDATE NODE FILESRV1 node-pw-3"), received.toString());
    }

    @Test
    public void putClientAnswersTheOutcomeOfItsLock() throws Exception
    {
        HttpResponse<String> response = app.send(app.api("servers/SERVER1/clients/FILESRV1", "1.0")
                .PUT(HttpRequest.BodyPublishers.ofString("{\"updateClient\":{\"lock\":\"yes\"}}")));

        // lock "yes" must send LOCK NODE, and the reply's Message carries its outcome under the
        // key lock.
        assertTrue(DsmAdminAPI.receivedCommands().contains("LOCK NODE FILESRV1"));
        JSONObject message = (JSONObject) JSONObject.parse(response.body()).get("Message");
        assertTrue(message.containsKey("lock"), response.body());
    }

    @Test
    public void postCliIssueCommandRunsThePlainTextCommandOnTheHub() throws Exception
    {
        // The text/plain content type makes the body a raw command, which must reach the hub
        // unchanged.
        HttpResponse<String> response = app.send(app.api("cli/issueCommand", "1.0").setHeader("Content-Type", "text/plain")
                .POST(HttpRequest.BodyPublishers.ofString("QUERY PROCESS")));

        assertEquals(200, response.statusCode(), response.body());
        assertTrue(DsmAdminAPI.receivedCommands().contains("QUERY PROCESS"));
    }

    @Test
    public void postClientRegistersItOnTheServerQuotingAContactWithABlank() throws Exception
    {
        // The two %s slots take the node name and the contact, and the two calls differ only in
        // these.
        String client = "{\"registerclient\":{\"name\":\"%s\",\"password\":\"node-pw-1\",\"authentication\":\"local\","
                + "\"domain\":\"STANDARD\",\"contact\":\"%s\",\"email\":\"ops@localhost\"}}";
        app.send(app.api("servers/SERVER1/clients", "1.0").POST(HttpRequest.BodyPublishers.ofString(
                String.format(client, "NEWNODE", "Ops"))));
        app.send(app.api("servers/SERVER1/clients", "1.0").POST(HttpRequest.BodyPublishers.ofString(
                String.format(client, "NEWNODE2", "Ops Team"))));

        // as for the PUT, the command is checked
        List<String> received = DsmAdminAPI.receivedCommands();
        // matches treats the string as a regular expression, where " +" allows one or more spaces
        // after NODE; the contact "Ops Team" has to be quoted because of its blank, while "Ops" is
        // not.
        assertTrue(received.stream().anyMatch(c -> c.matches("REGISTER NODE +NEWNODE node-pw-1 CONTACT=Ops DOMAIN=STANDARD "
                + "EMAILADDRESS=ops@localhost AUTHENTICATION=local")), received.toString());
        assertTrue(received.stream().anyMatch(c -> c.matches("REGISTER NODE +NEWNODE2 node-pw-1 CONTACT=\"Ops Team\" "
                + "DOMAIN=STANDARD EMAILADDRESS=ops@localhost AUTHENTICATION=local")), received.toString());
    }

    @Test
    public void aRequestWithoutTheApiVersionHeaderIsRefused() throws Exception
    {
        // With no version header the request is refused with 400, and the error message lists the
        // acceptable header.
        HttpResponse<String> response = app.send(app.api("servers", null).GET());

        assertEquals(400, response.statusCode());
        JSONObject error = (JSONObject) JSONObject.parse(response.body()).get("error");
        assertEquals("No API version header was specified. Current acceptable headers are OC-API-VERSION: 1.0",
                error.get("message"));
    }
}
