/*
 * Schedules WeeklyLicenceJob through OCSchedulerManager, starts it at once, and checks the mail
 * that reaches an in-process GreenMail SMTP server. The StandInHub data in licence-data.sql
 * supplies the sender, the mail server and the licence figures. The SMTP port of this run is
 * published as a system property before that data is configured. The helper html walks the
 * received MIME tree to extract the HTML body for the content checks.
 */
package com.ibm.tsm.gui.reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.ibm.tsm.command.StandInHub;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.gui.events.TsmMessageService;
import com.ibm.tsm.scheduler.CronExpressionJSON;
import com.ibm.tsm.scheduler.OCSchedulerManager;
import com.ibm.tsm.scheduler.cntl.Utils;
import com.ibm.tsm.scheduler.jobs.ReportJob;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;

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
        // The hub of the admin API stand-in as the program's server, with the sender admin, the
        // sender chosen for the reports, the license data of its servers and the mail server the
        // reports use.
        System.setProperty("test.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
        StandInHub.configure(WeeklyLicenceJobTest.class, "licence-data.sql");

        // The message service is started before the scheduler. REAL mode makes the scheduler's
        // jobs issue their commands to the hub.
        new TsmMessageService().startup();
        OCSchedulerManager manager = new OCSchedulerManager();
        manager.setCommandFacadeMode(CommandFacade.Mode.REAL);
        manager.startup();
        try
        {
            Map<String, Object> parms = new HashMap<String, Object>();
            parms.put(ReportJob.SUBJECT, "Licensing");
            parms.put(ReportJob.RECIPIENTS, "ops@localhost");
            // The job is named by Utils.convertToName from the number 8.
            String name = Utils.convertToName(8);
            // The Saturday 10:00 schedule is not what the test waits for; startJob below is what
            // makes the job run within the ten-second wait.
            assertTrue(OCSchedulerManager.scheduleJob(name, false, WeeklyLicenceJob.class.getName(), parms,
                    CronExpressionJSON.onDaysOfWeekAtTime(10, 0, "SAT").toJSON()));
            assertTrue(OCSchedulerManager.startJob(name));

            // Waits up to 10 000 ms for one message; a timeout returns false and fails the test.
            assertTrue(smtp.waitForIncomingEmail(10000, 1));
            MimeMessage message = smtp.getReceivedMessages()[0];
            // The subject begins with the given subject and a space; the rest of it is not
            // checked.
            assertTrue(message.getSubject().startsWith("Licensing "));
            assertEquals("admin@localhost", ((InternetAddress) message.getFrom()[0]).getAddress());
            String html = html(message);
            assertTrue(html.contains("<h1>Weekly Licensing Report</h1>"));
            // the clients of both servers in the hub's servers grid
            assertTrue(html.contains("<tr><th>Clients</th><td>20.0</td></tr>"));
        }
        finally
        {
            // Done in finally so that a failed assertion does not leave the scheduler running or
            // the hub connected for later tests.
            manager.shutdown();
            StandInHub.disconnect();
        }
    }

    /**
     * The HTML part of the message. Parts are decoded from their streams: getContent() would look
     * for content handlers, and the javax.mail jar that commons-email brings lists handlers of
     * its own API.
     */
    public static String html(Part part) throws Exception
    {
        // The raw bytes are decoded as UTF-8, whatever charset the part's header names.
        if (part.isMimeType("text/html"))
        {
            return new String(part.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        }
        // The empty string means not found, so a part that is neither HTML nor multipart yields
        // "".
        String found = "";
        if (part.isMimeType("multipart/*"))
        {
            Multipart multipart = new MimeMultipart(part.getDataHandler().getDataSource());
            // The search is depth first and stops at the first body part that yields non-empty
            // HTML; an HTML part with no content counts as not found, and the search goes on.
            for (int i = 0; i < multipart.getCount() && found.isEmpty(); i++)
            {
                found = html(multipart.getBodyPart(i));
            }
        }
        return found;
    }
}
