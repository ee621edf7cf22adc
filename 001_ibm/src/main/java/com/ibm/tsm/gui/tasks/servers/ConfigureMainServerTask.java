/*
 * Configures a server as the main (hub) server as one cancellable background task. call() runs the
 * steps in order: validateConnection, handleMonAdmin, doSettings, enableMonitoring,
 * checkServerReady, saveConfig, then showConfigWorked. Each step runs only if the one before it
 * succeeded. The steps share the connection, the bean and a few progress flags
 * (monAdminRegistered, settingsDone). onTaskFinished reads those flags to decide whether rollback
 * must undo the admin and the settings before the hub connection is closed. Spoke servers found
 * while connecting are updated on a separate thread once the configuration has succeeded.
 */
package com.ibm.tsm.gui.tasks.servers;

import com.ibm.evo.util.UserSession;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.beans.ConfigMainServerBean;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.PullConnection;
import com.ibm.tsm.gui.connections.manage.ConfigOpsCenterInfo;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.connections.manage.SpokeUpdatesThread;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.Arrays;

public class ConfigureMainServerTask extends BaseConfigureServerTask
{
	private static final long serialVersionUID = 4507780500839991378L;

	/**
	 * Supplies the user name, the password, the settings commands and the matching rollback
	 * commands used by every step.
	 */
	private ConfigMainServerBean bean;
	/**
	 * Set only by doSettings. When true, rollback sends the bean's rollback commands; when false,
	 * the settings are left untouched.
	 */
	private boolean settingsDone = false;
	/**
	 * Shared by every step and by rollback. It stays null if no hub connection exists and
	 * reconnect could not make one.
	 */
	PullConnection conn;
	
	/**
	 * Filled by getSpokes and read by updateSpokes. The empty-array default means "no spokes", so
	 * updateSpokes does nothing unless getSpokes found names.
	 */
	private String monGroup = null;
	private String [] monServers = new String [0];
	/**
	 * May be null. When it is null, SERVER_NAME is not taken from it, reconnect gets null and no
	 * spoke update starts.
	 */
	private ConfigOpsCenterInfo info;
	private static OCLogger cmdsLogger = OCLogger.getLogger(OCLogGroups.OC_COMMAND);
	
	public ConfigureMainServerTask(ConfigMainServerBean bean)
	{
		super();
		this.bean = bean;
		this.setName("nls.common.addServerTask");
	}
	
	@Override
	public void onTaskStart()
	{
		statusStepMsg("configHubStart");
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object call() throws Exception
	{
		// see if we have an ops center info  and if so set the server name
		UserSession userSession = UserSession.getInstance();
		// The session attribute is cast without a check, so anything stored under that key must be
		// a ConfigOpsCenterInfo.
		info = (ConfigOpsCenterInfo) userSession.attr("ConfigOpsCenterInfo");

		if (info != null)
			SERVER_NAME = new String [] {info.getServerName()};



	    conn = ConnectionManager.getConfigHubConnection();
	    
	    // The && chain and the nesting stop at the first failed step. The later steps are skipped,
	    // and the failure recorded by that step triggers rollback in onTaskFinished.
	    if (validateConnection())
	    {
	    	checkCancelled();
	    	if (handleMonAdmin())
	    	{
		    	checkCancelled();
	    		if (startMonitoring() && saveConfig())
	    			showConfigWorked();
	    	}
	    }
		
		// "Complete" is returned whether or not the steps worked; the real outcome lives in the
		// failed, warned and canceled flags.
		return "Complete";
	}

	@Override
	public void onTaskFinished()
	{
		logger.logInfo("ConfigureHub.onTaskFinished: failed - " + failedAtLeastOnce);
		logger.logInfo("ConfigureHub.onTaskFinished: warned - " + warnedAtLeastOnce);
		logger.logInfo("ConfigureHub.onTaskFinished: canceled - " + canceled);
		
	    // A warning or a cancel also rolls back, not just a hard failure.
	    if (failedAtLeastOnce || warnedAtLeastOnce || canceled) {
	    	logger.logInfo("ConfigureHubTask not complete");
	    	rollback();
	    } else
			logger.logInfo("ConfigureHubTask complete");

	    // The connection is closed after rollback because rollback still sends commands over conn.
	    ConnectionManager.closeConfigHubConnection();
	}

	@Override
	public void onTaskCancelled()
	{
		logger.logInfo("ConfigureHubTask - onTaskCanceled");
	}
	
	private boolean handleMonAdmin() throws Exception
	{	
		// The upper-cased name is used in commands and message inserts, but rollback builds REMOVE
		// ADMIN from bean.getUserName() as entered.
		String monAdmin = bean.getUserName().toUpperCase() ;
		String [] insert = {monAdmin};
		
		stepStarting("monAdminProcess");
		
		// Reset before the attempt so that rollback only removes an admin that this run actually
		// registered.
		monAdminRegistered = false;
		
		if (bean.adminNameExists())
			monAdminRegistered = updateMonAdmin(monAdmin, insert);
		else
			monAdminRegistered = registerMonAdmin(monAdmin, insert);
		
		if (!monAdminRegistered)
			stepFailedMsg("monAdminFailed", insert);

		return monAdminRegistered;
	}
	
	/*
	 * Register a new monAdmin on this server with the given password
	 */
	@SuppressWarnings("unchecked")
	private boolean registerMonAdmin(String monAdmin, String[] insert) throws Exception
	{
		boolean worked = true;
		
		logger.logInfo("registering monAdmin: " + monAdmin);
		worked = registerAdmin(monAdmin, bean.getUserPassword(), conn);
		
		if (worked)
			stepComplete("monAdminReged", insert);
		
		return worked;
	}
	
	/*
	 * Update a preexisting admin to give them access and also make sure they have sysadmin
	 */

	@SuppressWarnings("unchecked")
	private boolean updateMonAdmin(String monAdmin, String[] insert) throws Exception
	{
		boolean worked = true;
		String cmd = String.format("UPDATE ADMIN %s \"%s\"", monAdmin, bean.getUserPassword());
		logger.logInfo("updating monAdmin: " + monAdmin);
		logger.logInfo("has system privilege: " + bean.hasSystemPrivilege());
		String [] cmds;
		
		// Without system privilege two commands run in order, e.g. UPDATE ADMIN X "pw" then GRANT
		// AUTH X CL=SYS. With it, only the update runs.
		if (bean.hasSystemPrivilege())
			cmds = new String [] {cmd};
		else {
			String cmdAuth = String.format("GRANT AUTH %s CL=SYS", monAdmin);
			cmds = new String [] {cmd, cmdAuth};
		}
		
		worked = executeCommands(conn, cmds);
		
		if (worked)
			stepComplete("monAdminUpdated", insert);
		
		return worked;
	}
	
	private boolean startMonitoring() throws Exception
	{
		boolean worked = true;
		worked = doSettings();
			
		if (worked) {
			worked = enableMonitoring();
			
			if (worked)
				worked = checkServerReady();
		}
		return worked;
	}
	
	private boolean enableMonitoring() throws Exception
	{
		stepStarting("monitoringEnabled");
		Thread.sleep(1000);
		stepComplete("monitoringEnabled");
		return true;
	}
			
	private boolean doSettings() throws Exception
	{
		checkCancelled();
		stepStarting("monSettingsSet");
		String [] cmds = bean.getCommands();
		
		for (String cmd : cmds)
			logger.logInfo("Settings: " + cmd);

		// A single failing command in the batch leaves settingsDone false, so rollback will not
		// undo any of the batch.
		settingsDone = executeCommands(conn, cmds);		
		
		if (settingsDone)
			stepComplete("monSettingsSet");
		else
			stepFailedMsg("monSettingsSetFailed");
		
		return settingsDone;
	}
	
	private boolean saveConfig()
	{

		boolean worked = true;
		// Cancel is disabled here because saving changes the stored configuration and, on success,
		// restarts ConfigurationManager; stopping midway is not offered.
		disableCancelButton();
		stepStarting("saveConfigWorked");
				
		worked = ConnectionManager.configureServer(conn, bean.getUserName(), bean.getUserPassword());
		
		if (worked)
		{
			stepComplete("saveConfigWorked");
			ConfigurationManager.restart();
		}
		else
			stepFailedMsg("saveConfigFailed");

		return worked;
	}
	
	private boolean checkServerReady() throws Exception
	{
		boolean worked = true;
		boolean done = false;
		int count = 0;
		String cmd = "select * from tsmgui_status_data";
		checkCancelled();
		statusStepMsg("testReadyStart");
		Thread.sleep(2000);
		stepStarting("testReadyTried");
		   	
		// Each pass sends the status select once, and exactly one branch below either waits or
		// sets done.
		while (!done)
		{
				
			TSMCommandResults cmdResults = executeCommand(conn, cmd);	
			int rc = cmdResults.getErrorCode();
				
			if (rc == 11)
			{
				// no data yet: wait a minute and try again, up to 12 times
				if (count < 12)
				{
					checkCancelled();
					// 6e4 ms is 60 s. Counts 0 to 11 each wait once, so the 13th return code 11
					// fails the step, after about 12 minutes plus the initial 2 s.
					Thread.sleep((long) 6e4);
					count++;
				}
				else {
					stepFailedMsg("testReadyFailed");
					done = true;
					worked = false;
				}
			}
				// bad return code stop
			else if (rc != 0)
			{
				setSvrMsgs(cmdResults);
				stepFailedMsg("testReadyFailed");
				done = true;
				worked = false;
			}
				
			else {	// done and all is good
				stepComplete("testReadyWorked");
				done = true;
			}
				
		}

		return worked;
	}
	
	private void showConfigWorked()
	{
		// Spoke updates start before the success message, and only when getSpokes found spokes and
		// info is present.
		updateSpokes();
		statusStepMsg("configHubWorked", SERVER_NAME);
	}
	
	// remove monAdmin and roll back the settings
	@Override
	public void rollback()
	{
		logger.logInfo("ConfigureHubTask - rollback");
		
		// A preexisting admin that was only updated is never removed. Only one this task
		// registered is removed.
		if (monAdminRegistered && !bean.adminNameExists())
		{
			String cmd =  String.format("REMOVE ADMIN %s ", bean.getUserName());
			executeCommand(conn, cmd);
			monAdminRegistered = false;
		}
		
		if (settingsDone)
		{
			// The rollback commands are derived from the connection's current main server config
			// info, so conn must still be open here.
			String [] cmds = bean.getRollbackCommands(conn.getMainSvrCfgInfo());
			
			for (String cmd : cmds)
				logger.logInfo("Rollback: " + cmd);

			executeCommands(conn, cmds);
			settingsDone = false;
		}
		
		logger.logInfo("ConfigureHubTask - rollback done");
	}
	
	private boolean validateConnection()
	{
		boolean worked = false;
		// no connection yet: either the server is already configured or reconnect
		if (conn == null)
		{
			// In this branch conn stays null, so the check below still reports noConnection and
			// returns false even after showConfigWorked runs.
			if (ConnectionManager.isServerConfigured())
			{
				if (info != null)
					SERVER_NAME = new String [] {info.getServerName()};
				showConfigWorked();
			}
			else
				reconnect();		
		}
		else {
			SERVER_NAME = new String [] {conn.getServerName()};
			stepStarting("connectedTo", SERVER_NAME);
		}
			
		// A connection counts as usable only with return code 0. Spoke discovery must then succeed
		// too before this step is complete.
		if (conn != null && conn.getReturnCode() == 0)
		{
			worked = getSpokes(conn);
				
			if (worked)
				stepComplete("connectedTo", SERVER_NAME);
			else
				stepFailedMsg("noConnection");
		}
		else
			stepFailedMsg("noConnection");
		
		return worked;
	}
	
	private void reconnect()
	{
		logger.logInfo("ConfigureHubTask - reconnecting");
		stepStarting("connecting");
		conn = ConnectionManager.createConfigHubConnection(info);
	}
	
	// Find the monitoring group and the spoke servers of this server
	private boolean getSpokes(PullConnection conn)
	{
		boolean worked = false;
		String res;
		JSONArray serversArray;
		
		// res is assigned inside the call so the same select text is both logged and executed.
		cmdsLogger.debugCmd("ConfigureMainServerTask", conn.getServerName(), "ExecCmdS:", res = "SELECT MON_GROUP FROM TSM_MON_SETTINGS", false);
		TSMCommandResults results = conn.executeCmd(res);
		cmdsLogger.debugCmdResults("ConfigureMainServerTask", conn.getServerName(), results, false);
		
		if (results.getErrorCode() == 0)
		{
			// Only the first row's MON_GROUP is read. The cast assumes the result is a non-empty
			// array.
			serversArray = JSONUtils.getFirstItemsArray(results.getJSONResultList()[0]);
			JSONObject row = (JSONObject) serversArray.get(0);
			
			monGroup = (String) row.get("MON_GROUP");
			logger.logInfo("ConfigureHubTask - monGroup: " + monGroup);
			
			// look up the spoke servers
			results = conn.executeCmd(TsmSelectFactory.getSelectCommand("get_spoke_servers"));

			
		
			if (results.getErrorCode() == 0)
			{
				serversArray = JSONUtils.getFirstItemsArray(results.getFirstResultAsString());
				
				if (serversArray != null)
				{
					monServers = JSONUtils.pluckAttribute(String.class, serversArray, "NAME");
					logger.logInfo("ConfigureHubTask - monServers: " + Arrays.toString(monServers));
					worked = true;
				}
			}
			
			else if (results.getErrorCode() == 11)
			{
				logger.logInfo("ConfigureHubTask - monServers: none found.");
				worked = true;
			}
				
			else
				setSvrMsgs(results);
		}
				
		else
			setSvrMsgs(results);
								
		return worked;
	}
	

	
	private void updateSpokes()
	{
		// All three are needed: the group, at least one spoke name, and info for the admin ID and
		// password passed to the worker.
		if (monGroup != null && monServers.length > 0 && info != null)
		{
			logger.logInfo("ConfigureHubTask have spokes");

			statusStepMsg("startUpdateSpokes", String.valueOf(monServers.length));
			ConfigurationManager.setSyncingSpokes(monServers);
			SpokeUpdatesThread worker;
			worker = new SpokeUpdatesThread(info.getAdminID(), info.getAdminPassword(), bean.getUserPassword(), monServers);
			// The worker runs on its own thread, so the task finishes without waiting for the
			// spoke updates.
			Thread thread = new Thread(worker);
			thread.start();
		}
		else
			logger.logInfo("ConfigureHubTask no spokes");


	}

}
