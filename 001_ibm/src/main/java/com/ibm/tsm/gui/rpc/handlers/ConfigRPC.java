package com.ibm.tsm.gui.rpc.handlers;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.util.IUserAuthInfo;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.servers.ConfigServerCmds;
import com.ibm.tsm.gui.authentication.CheckRBS;
import com.ibm.tsm.gui.beans.ConfigMainServerBean;
import com.ibm.tsm.gui.beans.ConfigSpokeServerBean;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.TsmServerInfo;
import com.ibm.tsm.gui.connections.manage.AdminTestSpokeConnectThread;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TsmTaskManager;
import com.ibm.tsm.gui.tasks.servers.AddSpokeServerTask;
import com.ibm.tsm.gui.tasks.servers.ConfigureMainServerTask;
import com.ibm.tsm.gui.tasks.servers.ConfigureSpokeServerTask;
import com.ibm.tsm.gui.tasks.servers.SyncSpokesTask;

/**
 * Config server RPC handler
 */

public class ConfigRPC
{
    /**
     * Check if the server has been configured to a hub server.
     */
    @SuppressWarnings("unchecked")
    public static boolean isServerConfigured()
    {
        return ConnectionManager.isServerConfigured();
    }

    /**
     * Get the main hub server information
     */
    @SuppressWarnings("unchecked")
    public static JSONObject getMainServerInfo()
    {
        return CommandFacade.getInstance().getMainServerInfo();
    }

    /**
     * Cancel the configuration of this spoke server to a hub server
     */
    @SuppressWarnings("unchecked")
    public static JSONObject cancelConfigHubServer()
    {
        return ConfigServerCmds.cancelConfigHubServer();
    }

    /**
     * Configure a main hub server as a task
     */
    @SuppressWarnings("unchecked")
    public static BaseTask configureMainServer(ConfigMainServerBean param)
    {
        BaseTsmTask task = new ConfigureMainServerTask(param);
        // The task is registered with TsmTaskManager before it is returned, so the caller gets a
        // handle to a task the manager already tracks. Returning it without adding it would leave
        // a task the manager knows nothing about.
        TsmTaskManager.addTask(task);
        return task;
    }

    /**
     * Configure a spoke server as a task
     */
    @SuppressWarnings("unchecked")
    public static BaseTask configureSpokeServer(ConfigSpokeServerBean param)
    {
        BaseTsmTask task = new ConfigureSpokeServerTask(param);
        // The task is registered before it is returned, the same as when configuring the main
        // server.
        TsmTaskManager.addTask(task);
        return task;
    }

    /**
     * Add a spoke server to the hub server as a task
     */
    @SuppressWarnings("unchecked")
    public static BaseTask addSpokeServer(ConfigSpokeServerBean param)
    {
        BaseTsmTask task = new AddSpokeServerTask(param);
        // The task is registered before it is returned, the same as the other server tasks here.
        TsmTaskManager.addTask(task);
        return task;
    }

    /**
     * Get the hub server name
     */
    @SuppressWarnings("unchecked")
    public static String getHubServerName()
    {
        return ConnectionManager.getMainServerName();
    }
    
    /**
     * Get the hub server name and vrmf
     */
    @SuppressWarnings("unchecked")
    public static String getHubServerNameAndVRMF()
    {
        return ConnectionManager.getMainServerNameAndVRMF();
    }

    /**
     * Get the hub server data
     */
    @SuppressWarnings("unchecked")
    public static JSONString getHubServerData()
    {
        return CommandFacade.getInstance().getHubServerData();
    }

    /**
     * Get the hub server information
     */
    @SuppressWarnings("unchecked")
    public static JSONObject getHubServerInfo()
    {
        return CommandFacade.getInstance().getHubServerInfo();
    }

    /**
     * Get the server connect information for the given server name.
     */
    @SuppressWarnings("unchecked")
    public static JSONObject getServerConnectInfo(String serverName)
    {
        return CommandFacade.getInstance().getServerConnectInfo(serverName);
    }

    /**
     * Save the server certificate for the given address and port.
     */
    @SuppressWarnings("unchecked")
    public static JSONObject saveServerCertificate(JSONObject certificate, String tcpAddress, int port)
    {
        return ConfigServerCmds.saveServerCertificate(certificate, tcpAddress, port);
    }

    /**
     * Create a spoke connection to a hub server with the given hub server tcpaddress and tcpport
     */
    @SuppressWarnings("unchecked")
    public static JSONObject createSpokeConnection(String tcpAddress, int tcpPort)
    {
        // This overload is the same as the three-argument form with a null passcode, so both forms
        // reach the same command.
        return ConfigServerCmds.createSpokeConnection(tcpAddress, tcpPort, null);
    }

    /**
     * Create a spoke connection to a hub server with the given hub server tcpaddress, tcpport, and passcode
     */
    @SuppressWarnings("unchecked")
    public static JSONObject createSpokeConnection(String tcpAddress, int tcpPort, String passcode)
    {
        // A null passcode here behaves exactly like the two-argument overload.
        return ConfigServerCmds.createSpokeConnection(tcpAddress, tcpPort, passcode);
    }

    /**
     * Validate a spoke connection is pointing to the expected hub server
     */
    @SuppressWarnings("unchecked")
    public static JSONObject validateSpokeConnection(String name)
    {
        return ConfigServerCmds.validateSpokeConnection(name);
    }

    /**
     * Gets connection info for various spoke servers
     */
    @CheckRBS
    public static TsmServerInfo getConnectionsInfo()
    {
        return CommandFacade.getInstance().getConnectionsInfo();
    }

    /**
     * Get or change the admin locked state through the command facade
     */
    @SuppressWarnings("unchecked")
    public static JSONObject monAdminLocked(boolean unlock)
    {
        // The unlock flag is passed unchanged to the command facade.
        return CommandFacade.getInstance().monAdminLocked(unlock);
    }

    /**
     * Synchronize the spoke servers as a task
     */
    @SuppressWarnings("unchecked")
    public static BaseTask syncSpokes(boolean change)
    {
        BaseTsmTask task = new SyncSpokesTask(change);
        // The change flag goes to the task unchanged. The task is registered before it is
        // returned, like the other tasks.
        TsmTaskManager.addTask(task);
        return task;
    }

    /**
     * Test the admin id and password on all spoke servers<br />
     * This runs on a separate thread
     */
    @SuppressWarnings("unchecked")
    public static void testAdminSpokeConnections()
    {
        // Get the admin id and password of the current user
        IUserAuthInfo info = ConnectionManager.getUserAuthInfo();

        // A null auth info or username throws here, before any thread is started. The id is
        // upper-cased before the test, while the password is passed on exactly as given.
        String id = info.getUsername().toUpperCase();
        String pw = info.getPassword();

        // Create an admin test thread that tests the admin credentials on all spokes
        AdminTestSpokeConnectThread worker = new AdminTestSpokeConnectThread(id, pw);
        Thread threadD = new Thread(worker);
        // This returns as soon as the thread starts. No reference to the thread or worker is kept,
        // so callers cannot wait for, cancel or read the result of the test here.
        threadD.start();
    }
}
