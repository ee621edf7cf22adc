/*
 * Posts browser-style content security policy reports to the running application's csp-report
 * endpoint and checks the text that ends up in csp_report.txt in the working directory. One server
 * is started before all cases and stopped after them. Each case deletes the report file first and
 * then compares the whole file with what it sent. The first case expects the body written
 * unchanged; the second sends a body longer than 64 KiB and expects only its first 65536
 * characters.
 */
package com.ibm.tsm.webapp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The reports that browsers send to /csp-report when a page of the running web application breaks
 * its content security policy (the report-uri of SecurityFilter's policy), with the stand-in of
 * csp-report-data.sql.
 */
public class WebAppCspReportTest
{
    /** Where the program writes the reports: its working directory. */
    private static final Path REPORTS = Paths.get("csp_report.txt");

    private static WebAppServer app;

    @BeforeAll
    public static void start() throws Exception
    {
        app = WebAppServer.start(WebAppCspReportTest.class, "csp-report-data.sql");
    }

    @AfterAll
    public static void stop() throws Exception
    {
        app.stop();
    }

    @Test
    public void aBrowsersReportIsWrittenToTheReportFile() throws Exception
    {
        // Removing the file first means the later read shows only what this POST produced,
        // whatever an earlier run or case left behind.
        Files.deleteIfExists(REPORTS);
        String report = "{\"csp-report\":{\"document-uri\":\"" + app.uri("gui") + "\",\"violated-directive\":"
                + "\"img-src\",\"blocked-uri\":\"http://localhost:1/pixel.png\"}}";

        HttpResponse<String> response = app.send(HttpRequest.newBuilder(app.uri("csp-report"))
                .header("Content-Type", "application/csp-report").POST(HttpRequest.BodyPublishers.ofString(report)));

        assertEquals(200, response.statusCode());
        assertEquals(report, Files.readString(REPORTS));
    }

    @Test
    public void aReportIsWrittenUpToItsLimit() throws Exception
    {
        Files.deleteIfExists(REPORTS);
        // The sample alone is 64 * 1024 = 65536 characters, so with the JSON wrapper around it the
        // body is longer than that, and the limit falls inside the sample.
        String report = "{\"csp-report\":{\"script-sample\":\"" + "x".repeat(64 * 1024) + "\"}}";

        HttpResponse<String> response = app.send(HttpRequest.newBuilder(app.uri("csp-report"))
                .header("Content-Type", "application/csp-report").POST(HttpRequest.BodyPublishers.ofString(report)));

        assertEquals(200, response.statusCode());
        // The expected text is a prefix of the body, so the written report stops in the middle of
        // the x's, with no closing quote or braces.
        assertEquals(report.substring(0, 64 * 1024), Files.readString(REPORTS));
    }
}
