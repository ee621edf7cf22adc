/*
 * Runs ConnectionManager's hub configuration end to end. Each test starts from an unconfigured
 * manager and a fresh user session, then authenticates against the hub at localhost port 1500.
 * After that it either writes the connection file, is refused, or loads the hub configuration to
 * compare server levels. The class-level setup points the data property at hub-data.sql and makes
 * sure a trust-store password is set. The teardown methods undo every file and system property the
 * tests changed, so the shared working directory and JVM are left as they were found.
 */
package com.ibm.tsm.gui.connections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.evo.util.UserSession;
import com.ibm.tsm.command.StandInHub;
import com.ibm.tsm.gui.authentication.AuthenticationStatus;
import com.ibm.tsm.gui.authentication.TsmUserAuthInfo;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.connections.manage.HubConfiguration;

import java.io.File;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Configures the hub through ConnectionManager against the admin API stand-in, whose data comes
 * from hub-data.sql: HUB1 at 8.1.16.0 with the system administrator ADMIN / admin-pw.
 */
public class HubConnectionTest
{
    private static final String DATA_PROPERTY = "adminapi.stub.data";
    private static final String TRUSTSTORE_PASSWORD_PROPERTY = "javax.net.ssl.trustStorePassword";

    /** Both are written in the working directory. */
    private static final File PROPERTIES = new File("serverConnection.properties");
    private static final File TRUSTSTORE = new File("gui-truststore.jks");

    /**
     * Recorded so that restore deletes the trust store only when these tests created it.
     */
    private static boolean hadTruststore;
    /**
     * The property as it was before the tests, null when unset; restore clears the property only
     * in that case.
     */
    private static String trustStorePassword;

    @BeforeAll
    public static void useStandInData() throws Exception
    {
        // A left-over file would make startup come up configured and fail every startUnconfigured,
        // so the class refuses to run at all.
        assertFalse(PROPERTIES.exists(), "a configuration is left in " + PROPERTIES.getAbsolutePath());
        hadTruststore = TRUSTSTORE.exists();
        trustStorePassword = System.getProperty(TRUSTSTORE_PASSWORD_PROPERTY);
        if (trustStorePassword == null)
        {
            // Set only when absent, so a password already given to the JVM is kept.
            System.setProperty(TRUSTSTORE_PASSWORD_PROPERTY, "test-truststore-pw");
        }
        // The resource is resolved beside this class into a file path; if hub-data.sql is missing,
        // getResource returns null and the setup fails.
        System.setProperty(DATA_PROPERTY, Paths.get(HubConnectionTest.class.getResource("hub-data.sql").toURI()).toString());
    }

    @BeforeEach
    public void startUnconfigured()
    {
        // Drops any session a previous test left before a new one wraps the StandInHub request.
        UserSession.setSession(null);
        UserSession.wrap(StandInHub.request());
        // With no properties file to read, startup must leave the manager unconfigured.
        new ConnectionManager().startup();
        assertFalse(ConnectionManager.isServerConfigured());
    }

    @AfterEach
    public void removeConfiguration()
    {
        // The connection is closed and the loaded configuration dropped before the file is
        // deleted, so the next startup finds nothing configured in memory or on disk.
        ConnectionManager.closeConfigHubConnection();
        ConfigurationManager.setHubConfiguration(null);
        PROPERTIES.delete();
        UserSession.setSession(null);
    }

    @AfterAll
    public static void restore()
    {
        // leaves ConnectionManager unconfigured, as it reads no file now
        new ConnectionManager().startup();
        if (!hadTruststore)
        {
            TRUSTSTORE.delete();
        }
        if (trustStorePassword == null)
        {
            System.clearProperty(TRUSTSTORE_PASSWORD_PROPERTY);
        }
        System.clearProperty(DATA_PROPERTY);
    }

    @Test
    public void configuringTheHubWithItsAdminWritesTheConnectionFile()
    {
        // Authenticating only opens the config hub connection; nothing is written until
        // configureServer.
        AuthenticationStatus status = ConnectionManager.authenticateHubConfig("localhost", 1500, "admin", "admin-pw",
                false, false, new TsmUserAuthInfo());
        assertEquals(AuthenticationStatus.AUTHENTICATED, status);

        assertTrue(ConnectionManager.configureServer(ConnectionManager.getConfigHubConnection(), "admin", "admin-pw"));
        assertTrue(PROPERTIES.exists());
        assertTrue(ConnectionManager.isServerConfigured());
        // The monitor admin is reported in upper case, ADMIN, although admin was passed.
        assertEquals("ADMIN", ConnectionManager.getMonAdmin());

        // a new start reads the configuration back from the file
        new ConnectionManager().startup();
        assertTrue(ConnectionManager.isServerConfigured());
    }

    @Test
    public void aWrongPasswordLeavesTheProgramUnconfigured()
    {
        AuthenticationStatus status = ConnectionManager.authenticateHubConfig("localhost", 1500, "admin", "wrong-pw",
                false, false, new TsmUserAuthInfo());

        assertEquals(AuthenticationStatus.UNAUTHENTICATED, status);
        // A refused sign-on keeps no connection, so there is nothing that configureServer could
        // use.
        assertNull(ConnectionManager.getConfigHubConnection());
        assertFalse(PROPERTIES.exists());
        assertFalse(ConnectionManager.isServerConfigured());
    }

    @Test
    public void isLaterVersionComparesTheLevelsTheHubReports()
    {
        ConnectionManager.authenticateHubConfig("localhost", 1500, "admin", "admin-pw", false, false, new TsmUserAuthInfo());
        HubConfiguration config = new HubConfiguration();
        // A return of 0 is the expected result of loading from the connection opened above.
        assertEquals(0, config.load(ConnectionManager.getConfigHubConnection()));
        ConfigurationManager.setHubConfiguration(config);

        // SPOKE1 is at 8.1.12.0
        assertTrue(ConfigurationManager.isLaterVersion("SPOKE1", new TsmServerVRMF(8, 1, 12, 0)));
        assertTrue(ConfigurationManager.isLaterVersion("SPOKE1", new TsmServerVRMF(8, 1, 11, 0)));
        assertFalse(ConfigurationManager.isLaterVersion("SPOKE1", new TsmServerVRMF(8, 1, 13, 0)));
        // SPOKE2 reports "8.1.12", which is not a full level
        assertFalse(ConfigurationManager.isLaterVersion("SPOKE2", new TsmServerVRMF(8, 1, 0, 0)));
        // the hub's own level is the one it told at sign-on, 8.1.16.0
        assertTrue(ConfigurationManager.isLaterVersion("HUB1", new TsmServerVRMF(8, 1, 16, 0)));
        // A server the hub does not know gives false even against level 1.0.0.0.
        assertFalse(ConfigurationManager.isLaterVersion("UNKNOWN", new TsmServerVRMF(1, 0, 0, 0)));
    }
}
