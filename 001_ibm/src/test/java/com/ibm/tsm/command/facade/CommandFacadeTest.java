/*
 * Checks that CommandFacade.getInstance returns the facade class of the forced mode and that each
 * facade answers from the right source. Before all tests, it connects StandInHub with
 * facade-data.sql, writes a mock directory holding a properties file that maps facade methods to
 * JSON files, and points mockdata.dir at that directory. After each test the forced mode is
 * cleared, and after all tests the property and the connection are undone.
 */
package com.ibm.tsm.command.facade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.StandInHub;
import com.ibm.tsm.command.facade.mock.MockCommandFacade;
import com.ibm.tsm.gui.logic.DataRetrieval;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Takes the facade of each mode from CommandFacade.getInstance(): the stand-in hub of
 * facade-data.sql answers the real side, and a mock directory made here answers the mock side.
 */
public class CommandFacadeTest
{
    private static final String MOCK_DIR_PROPERTY = "mockdata.dir";

    /**
     * Compared as whole strings, so the mock side must return the file text unchanged.
     */
    private static final String MOCK_SERVERS = "[{\"items\":[{\"NAME\":\"MOCK1\",\"VRMF\":\"7.1.0.0\"}]}]";
    private static final String MOCK_USERS = "[{\"NAME\":\"MOCKADMIN\"}]";

    /**
     * Static, so one directory serves all the tests of the class.
     */
    @TempDir
    static Path mockDir;

    @BeforeAll
    public static void connect() throws Exception
    {
        StandInHub.connect(CommandFacadeTest.class, "facade-data.sql");
        // Each key is a facade method name followed by ".normal.file", and each value names a file
        // in the same directory.
        Files.write(mockDir.resolve("mockdata.properties"), ("getServersForReports.normal.file=reports_servers.json\n"
                + "getUsersList.normal.file=users.json\n").getBytes("UTF-8"));
        Files.write(mockDir.resolve("reports_servers.json"), MOCK_SERVERS.getBytes("UTF-8"));
        Files.write(mockDir.resolve("users.json"), MOCK_USERS.getBytes("UTF-8"));
        // Set only after the files exist, so any read of the directory finds them complete.
        System.setProperty(MOCK_DIR_PROPERTY, mockDir.toString());
    }

    @AfterEach
    public void useTheApplicationMode()
    {
        // Clearing the forced mode keeps one test's mode from carrying into the next test.
        CommandFacade.setMode(null);
    }

    @AfterAll
    public static void disconnect()
    {
        // Undone in the reverse order of setup.
        System.clearProperty(MOCK_DIR_PROPERTY);
        StandInHub.disconnect();
    }

    @Test
    public void realModeAnswersFromTheServerThroughDataRetrievalToo() throws Exception
    {
        CommandFacade.setMode(CommandFacade.Mode.REAL);
        assertTrue(CommandFacade.getInstance() instanceof RealCommandFacade);

        // the servers with STATUS below 3, by name
        String servers = CommandFacade.getInstance().getServersForReports().getValue();
        JSONArray rows = JSONUtils.getFirstItemsArray(servers);
        // The two rows and their names and platforms come from the servers in facade-data.sql.
        assertEquals(2, rows.size());
        assertEquals("HUB1", ((JSONObject) rows.get(0)).get("NAME"));
        assertEquals("Windows", ((JSONObject) rows.get(1)).get("PLATFORM"));

        // RetrieveType.SERVERS_FOR_REPORTS hands on the facade's result
        assertEquals(servers, DataRetrieval.getServersForReports().getValue());
    }

    @Test
    public void mockModeAnswersWithTheMockFileOfTheMethod()
    {
        CommandFacade.setMode(CommandFacade.Mode.MOCK);
        assertTrue(CommandFacade.getInstance() instanceof MockCommandFacade);

        // MOCK mode returns the text of reports_servers.json exactly as written.
        assertEquals(MOCK_SERVERS, CommandFacade.getInstance().getServersForReports().getValue());
    }

    @Test
    public void mixedModeSendsTheUserListToTheMockAndTheRestToTheServer()
    {
        CommandFacade.setMode(CommandFacade.Mode.MIXED);
        ICommandFacade facade = CommandFacade.getInstance();
        assertTrue(facade instanceof MixedCommandFacade);

        // toString is compared because the mock facade must hand back the file text unchanged.
        assertEquals(MOCK_USERS, facade.getUsersList().toString());
        // mapped to a mock file too, but answered by the server
        JSONArray rows = JSONUtils.getFirstItemsArray(facade.getServersForReports().getValue());
        // HUB1 rather than MOCK1 shows that in MIXED mode this call bypassed its mock file.
        assertEquals("HUB1", ((JSONObject) rows.get(0)).get("NAME"));
    }
}
