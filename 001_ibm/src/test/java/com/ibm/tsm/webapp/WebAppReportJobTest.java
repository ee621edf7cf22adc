/*
 * Starts the web application on report-data.sql with a GreenMail SMTP server on a dynamic port,
 * points the reports' mail settings at that server, and sends reports at once through ReportsRPC.
 * Each test checks the task's status and the mail that GreenMail received. BeforeAll keeps a fixed
 * order: it sets the port property, starts the app, configures the hub, signs in, and saves the
 * mail settings with ADMIN as sender. It then waits up to 30 seconds for the scheduler to list the
 * licensing report's job, because the hub loader adds the report jobs only after it has read the
 * reports table. One mail server serves the whole class, so BeforeEach empties it and each test
 * sees only its own messages.
 */
package com.ibm.tsm.webapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.evo.tasks.BaseTask;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.gui.reports.WeeklyLicenceJobTest;
import com.ibm.tsm.gui.rpc.handlers.DebugRPC;
import com.ibm.tsm.gui.rpc.handlers.ReportsRPC;
import com.ibm.tsm.scheduler.cntl.Utils;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.tivoli.dsm.adminapi.api.DsmAdminAPI;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.List;

import jakarta.mail.Multipart;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The scheduler of the running web application running the hub's daily operations report (report
 * 1 of report-data.sql), its licensing report (2) and custom reports (3, and 4 with no servers
 * chosen) when the user sends it now, with the test's own SMTP server as the reports' mail server.
 */
public class WebAppReportJobTest
{
    /**
     * These are the report ids of the rows in report-data.sql; Utils.convertToName turns an id
     * into the job id that schedule() looks up.
     */
    private static final int DAILY = 1;
    private static final int REPORT = 2;
    private static final int CUSTOM = 3;
    private static final int CUSTOM_OF_ALL = 4;

    /**
     * withPerMethodLifecycle(false) keeps one SMTP server for all tests, which is required because
     * the application is configured only once, with this server's port.
     */
    @RegisterExtension
    static GreenMailExtension smtp = new GreenMailExtension(ServerSetupTest.SMTP.dynamicPort())
            .withPerMethodLifecycle(false);

    private static WebAppServer app;

    @BeforeAll
    public static void startAndConfigureTheMailServer() throws Exception
    {
        int port = smtp.getSmtp().getPort();
        // The property is set before the app starts and is cleared in stop, so it holds for the
        // whole run of this class and is gone afterwards.
        System.setProperty("test.smtp.port", String.valueOf(port));
        app = WebAppServer.start(WebAppReportJobTest.class, "report-data.sql");
        app.configureHub();
        assertEquals(302, app.signIn(WebAppServer.ADMIN, WebAppServer.PASSWORD).statusCode());

        // the e-mail settings of the reports, with ADMIN as their sender
        assertEquals("Completed.", configureTheMailServer("ADMIN").getStatus());
        // Saving the settings must have sent the SMTP host and the GreenMail port to the hub as
        // SET commands, which appear in the commands that DsmAdminAPI recorded.
        List<String> received = DsmAdminAPI.receivedCommands();
        assertTrue(received.contains("SET ALERTEMAILSMTPHOST 'localhost'"), received.toString());
        assertTrue(received.contains("SET ALERTEMAILSMTPPORT " + port), received.toString());

        // the hub's reports become scheduled jobs once the hub loader has read the reports table
        long end = System.currentTimeMillis() + 30000;
        // The loop polls every 500 ms until a 30000 ms deadline, and the assertNotNull after it
        // turns a timeout into a setup failure instead of a null schedule in every test.
        while (schedule(Utils.convertToName(REPORT)) == null && System.currentTimeMillis() < end)
        {
            Thread.sleep(500);
        }
        assertNotNull(schedule(Utils.convertToName(REPORT)));
    }

    @AfterAll
    public static void stop() throws Exception
    {
        app.stop();
        System.clearProperty("test.smtp.port");
    }

    @BeforeEach
    public void emptyTheMailboxes() throws Exception
    {
        // The messages would otherwise stay on the shared server, and getReceivedMessages()[0] in
        // a later test could pick up an earlier test's mail.
        smtp.purgeEmailFromAllMailboxes();
    }

    @Test
    public void anEnabledReportSentNowIsMailedToTheGivenRecipients() throws Exception
    {
        // The arguments are the report id, the report name and the enabled flag; the scheduler's
        // entry must then show ENABLED.
        BaseTask enable = app.runTask(app.rpc(ReportsRPC.class, "enableReport", REPORT, "Licensing", true));
        assertEquals("Completed.", enable.getStatus());
        assertEquals("ENABLED", schedule(Utils.convertToName(REPORT)).get("state"));

        BaseTask send = app.runTask(app.rpc(ReportsRPC.class, "sendReport", REPORT, "Licensing", "ops@localhost"));

        assertEquals("Completed.", send.getStatus());
        // the report goes out once, to the recipients given for this sending (as Bcc)
        assertEquals(1, smtp.getReceivedMessages().length);
        MimeMessage[] messages = smtp.findReceivedMessages(user -> "ops@localhost".equals(user.getEmail()), message -> true)
                .toArray(MimeMessage[]::new);
        assertEquals(1, messages.length);
        // The From address follows from ADMIN being the configured sender; the OPERATOR test below
        // shows what happens when the sender has no address.
        assertEquals("admin@localhost", ((InternetAddress) messages[0].getFrom()[0]).getAddress());
        assertTrue(messages[0].getSubject().startsWith("Licensing "), messages[0].getSubject());
    }

    @Test
    public void aCustomReportShowsTheRowsOfTheConnectedHub() throws Exception
    {
        BaseTask send = app.runTask(app.rpc(ReportsRPC.class, "sendReport", CUSTOM, "Platforms", "ops@localhost"));

        assertEquals("Completed.", send.getStatus());
        // the statement's rows from the hub, which is connected, not "The server is unavailable."
        String html = WeeklyLicenceJobTest.html(smtp.getReceivedMessages()[0]);
        assertTrue(html.contains("<tr><td>Linux</td></tr>"), html);
        assertFalse(html.contains("unavailable"), html);
    }

    @Test
    public void aCustomReportWithNoServersChosenShowsTheRowsOfTheHub() throws Exception
    {
        BaseTask send = app.runTask(app.rpc(ReportsRPC.class, "sendReport", CUSTOM_OF_ALL, "Platforms of all",
                "ops@localhost"));

        assertEquals("Completed.", send.getStatus());
        // it runs on all servers, here the hub, each under its name, not on one server without a name
        String html = WeeklyLicenceJobTest.html(smtp.getReceivedMessages()[0]);
        // The heading with the server's name shows that the statement ran per server, here the hub
        // SERVER1.
        assertTrue(html.contains("<h3>SERVER1</h3>"), html);
        assertTrue(html.contains("<tr><td>Linux</td></tr>"), html);
    }

    @Test
    public void aReportWhoseSenderHasNoEmailAddressGoesOutFromTheFallbackAddress() throws Exception
    {
        // OPERATOR has no email address; ADMIN is the sender again afterwards
        assertEquals("Completed.", configureTheMailServer("OPERATOR").getStatus());
        // The finally block restores ADMIN as sender even if an assertion fails, because later
        // tests share the app and expect admin@localhost.
        try
        {
            BaseTask send = app.runTask(app.rpc(ReportsRPC.class, "sendReport", REPORT, "Licensing", "ops@localhost"));

            assertEquals("Completed.", send.getStatus());
            assertEquals(1, smtp.getReceivedMessages().length);
            // root@oc is the sender address used when the configured sender has no email address.
            assertEquals("root@oc", ((InternetAddress) smtp.getReceivedMessages()[0].getFrom()[0]).getAddress());
        }
        finally
        {
            configureTheMailServer("ADMIN");
        }
    }

    @Test
    public void theDailyReportAttachmentListsTheClientsAtRiskAndFormatsAsTheMailDoes() throws Exception
    {
        BaseTask send = app.runTask(app.rpc(ReportsRPC.class, "sendReport", DAILY, "Daily Operations", "ops@localhost"));

        assertEquals("Completed.", send.getStatus());
        // the attachment is the mail's last part
        Multipart parts = new MimeMultipart(smtp.getReceivedMessages()[0].getDataHandler().getDataSource());
        String report = WeeklyLicenceJobTest.html(parts.getBodyPart(parts.getCount() - 1));
        // The expected cell is formatted with the JVM's default locale and time zone in LONG date
        // and SHORT time style, so the check does not depend on the machine's locale.
        String lastContact = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT)
                .format(Timestamp.valueOf("2026-12-01 08:30:00"));
        assertTrue(report.contains("<td>" + lastContact + "</td>"), report);
        assertTrue(report.contains("<th>Servers</th><td>2</td>"), report);
        // its clients at risk are the clients at risk only
        assertTrue(report.contains("<td>WINSRV1</td>"), report);
        assertFalse(report.contains("<td>FILESRV1</td>"), report);
    }

    @Test
    public void aReportSentToNoRecipientsFailsAndNoMailGoesOut() throws Exception
    {
        // An empty recipient string must make the task end as "Completed with failures." and send
        // no mail at all.
        BaseTask send = app.runTask(app.rpc(ReportsRPC.class, "sendReport", REPORT, "Licensing", ""));

        assertEquals("Completed with failures.", send.getStatus());
        assertEquals(0, smtp.getReceivedMessages().length);
    }

    /** Saves the e-mail settings of the reports with the given sender, as their dialog does. */
    private static BaseTask configureTheMailServer(String from) throws Exception
    {
        JSONObject mail = new JSONObject();
        // The clazz key names the bean class, as the settings dialog sends it with the other
        // fields.
        mail.put("clazz", "com.ibm.tsm.gui.beans.EmailReportSettingsBean");
        mail.put("from", from);
        mail.put("serverAddress", "localhost");
        // The port is read from the running GreenMail server, so the settings always match its
        // dynamic port.
        mail.put("serverPort", smtp.getSmtp().getPort());
        return app.runTask(app.rpc(ReportsRPC.class, "configureMailServer", mail));
    }

    /** The scheduler's entry of the job, as the debug page lists it, or null. */
    private static JSONObject schedule(String id) throws Exception
    {
        JSONArray jobs = (JSONArray) app.rpc(DebugRPC.class, "getSchedulerData", null, null).get("result");
        // no result while the hub loader has added a job and not yet its schedule
        for (Object job : (jobs == null) ? new JSONArray() : jobs)
        {
            // A job without an id does not match, because equals is called on the id being
            // searched for and never on the job's value.
            if (id.equals(((JSONObject) job).get("id")))
            {
                return (JSONObject) job;
            }
        }
        return null;
    }
}
