package com.ibm.tsm.gui.reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.gui.events.TsmMessageService;
import com.ibm.tsm.scheduler.CronExpressionJSON;
import com.ibm.tsm.scheduler.OCSchedulerManager;
import com.ibm.tsm.scheduler.cntl.Utils;
import com.ibm.tsm.scheduler.jobs.ReportJob;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.tivoli.dsm.adminapi.stub.ServerData;

import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

public class WeeklyLicenceJobTest
{
    @RegisterExtension
    static GreenMailExtension smtp = new GreenMailExtension(ServerSetupTest.SMTP.dynamicPort());

    @Test
    public void licenceReportIsMailedToItsRecipients() throws Exception
    {
        // The hub of the admin API stand-in: the sender admin, the sender chosen for the reports
        // and the mail server the reports use (MONITORSETTINGS stands for the table that the
        // monitor settings select reads).
        Path data = Files.createTempFile("reports", ".sql");
        Files.writeString(data, String.join("\n",
                "CREATE TABLE ADMINS (ADMIN_NAME VARCHAR(64) PRIMARY KEY, PASSWORD VARCHAR(64), LOCKED VARCHAR(3), EMAIL_ADDRESS VARCHAR(128), CONTACT VARCHAR(128));",
                "INSERT INTO ADMINS VALUES ('ADMIN', 'admin-pw', 'No', 'admin@localhost', NULL);",
                "CREATE TABLE STATUS (SERVER_NAME VARCHAR(64), PLATFORM VARCHAR(32), VERSION INTEGER, RELEASE INTEGER, LEVEL INTEGER, SUBLEVEL INTEGER);",
                "INSERT INTO STATUS VALUES ('HUB', 'Linux', 8, 1, 16, 0);",
                "CREATE TABLE SCRATCHPAD (MAJOR VARCHAR(64), MINOR VARCHAR(64), SUBJECT VARCHAR(64), LINE INTEGER, DATA VARCHAR(1000));",
                "INSERT INTO SCRATCHPAD VALUES ('EMAILREPORTS', 'EMAIL', 'FROM', 1, 'ADMIN');",
                "CREATE TABLE MONITORSETTINGS (SMTP_HOST VARCHAR(64), SMTP_PORT VARCHAR(8));",
                "INSERT INTO MONITORSETTINGS VALUES ('localhost', '" + smtp.getSmtp().getPort() + "');"));
        System.setProperty(ServerData.DATA_PROPERTY, data.toString());

        new TsmMessageService().startup();
        OCSchedulerManager manager = new OCSchedulerManager();
        manager.setCommandFacadeMode(CommandFacade.Mode.REAL);
        manager.startup();
        try
        {
            Map<String, Object> parms = new HashMap<String, Object>();
            parms.put(ReportJob.SUBJECT, "Licensing");
            parms.put(ReportJob.RECIPIENTS, "ops@localhost");
            String name = Utils.convertToName(8);
            assertTrue(OCSchedulerManager.scheduleJob(name, false, WeeklyLicenceJob.class.getName(), parms,
                    CronExpressionJSON.onDaysOfWeekAtTime(10, 0, "SAT").toJSON()));
            assertTrue(OCSchedulerManager.startJob(name));

            assertTrue(smtp.waitForIncomingEmail(30000, 1));
            MimeMessage message = smtp.getReceivedMessages()[0];
            assertTrue(message.getSubject().startsWith("Licensing "));
            assertEquals("admin@localhost", ((InternetAddress) message.getFrom()[0]).getAddress());
            assertTrue(html(message).contains("<h1>Weekly Licensing Report</h1>"));
        }
        finally
        {
            manager.shutdown();
        }
    }

    /**
     * The HTML part of the message. Parts are decoded from their streams: getContent() would look
     * for content handlers, and the javax.mail jar that commons-email brings lists handlers of
     * its own API.
     */
    private static String html(Part part) throws Exception
    {
        if (part.isMimeType("text/html"))
        {
            return new String(part.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        }
        String found = "";
        if (part.isMimeType("multipart/*"))
        {
            Multipart multipart = new MimeMultipart(part.getDataHandler().getDataSource());
            for (int i = 0; i < multipart.getCount() && found.isEmpty(); i++)
            {
                found = html(multipart.getBodyPart(i));
            }
        }
        return found;
    }
}
