package com.ibm.tsm.gui.connections.manage;

import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.gui.app.ApplicationBehavior;
import com.ibm.tsm.gui.connections.ConnectionManager;

import java.util.ArrayList;

/**
 * HubUpdatesThread
 *
 */
public class HubUpdatesThread extends BaseUpdatesThread {

	/**
	 * Command templates filled by String.format in order: admin name, then password where there is
	 * one.
	 */
	private static final String REG_ADMIN = "REGISTER ADMIN %s \"%s\" AUTH=LOCAL";
	private static final String UPD_ADMIN = "UPDATE ADMIN %s \"%s\"";
	private static final String GRA_AUTH = "GRANT AUTH %s CL=SYS";
	private static final String SET_STATUSM_ON = "SET STATUSMONITOR ON";
	private static final String SET_ALERTM_ON = "SET ALERTMONITOR ON";
	private static final String SET_MON_ADMIN = "SET MONITORINGADMIN %s";

	private HubConfiguration config;
	/**
	 * Count of managed spokes, added to only by getSpokes; updateSpokes reads it to decide whether
	 * subscribers are notified.
	 */
	private int subscribedSpokes = 0;
	
	public HubUpdatesThread(String user, @IgnoreLogging String pswd) {
		super(user, pswd);

		className = this.getClass().getSimpleName();
		// in case we have to update the password get a new one here.
		newPswd = PasswordGenerator.getRandom(32);
	}

	/**
	 * The starting point of the Thread.  
	 * 
	 */
	@Override
	public void run() {
		// Order: connect and load config, fix the admin name, change the password, restart, close.
		// If connect or the config load fails, nothing else runs and no connection is closed here.
		boolean ok = false;

        Thread.currentThread().setName(className);		
		logStart();
		logInfo("updating AdminID - " + this.monAdmin);
		
		// open a connection to the hub server and get the hub configuration info
		if (connect() && getHubConfiguration()) {
			// see if the monAdmin has changed names
			if (!monAdminCorrect()) {
				// it has, update the host credentials
				monAdmin = config.getCorrectMonAdmin();
				// The stored name is updated with the old password first; the stored password is
				// replaced only after the server accepts the new one.
				ConnectionManager.updateMonAdmin(monAdmin, hubInfo.getAdminPassword());
			}
			
			// update the hub monAdmin password
			ok = updatePassword();
			
			// if OK, restart the server
			if (ok) ConfigurationManager.restart();	

			// close management connection 
			ConnectionManager.closeMgmtConnection(conn.getUuid());
		}

		logEnd();
	}

	/**
	 * Return codes: 0 is success, 9 means the connected user is not authorized, and 11 means the
	 * admin is missing, so it is registered with the new password. Any other code marks the
	 * credentials bad.
	 */
	private boolean updatePassword() {
		boolean ok = false;

		String cmd = String.format(UPD_ADMIN, this.monAdmin, this.newPswd);
		TSMCommandResults csr = conn.executeCmds(cmd);

		int rc = csr.getErrorCode();
		logInfo("update password RC=" + rc);
		// if the password update succeeded 
		if (rc == 0 ) {
			ok = true;
		} else if (rc == 9 ) {
			// need to handle the case if server has not authorized connected user
			ConfigurationManager.setCurrentUserNotAuthorized(adminID);
		} else if (rc == 11) {
			// monitoring administrator not found, register it
			ok = registerMonAdmin();
		} else  {
			ConfigurationManager.setBadCredentials();
			logInfo("updating monAdmin failed > " + csr);
		}
		
		// if this was successful then set the monitor ID and then configure spoke servers
		if (ok) {
			// change the stored password of the monitoring administrator
			ConnectionManager.updateMonAdmin(this.monAdmin, this.newPswd);
			// Spokes are synced only after the hub has accepted and stored the new password.
			ConfigurationManager.setConnectable();
			updateSpokes();
		}

		return ok;
	}

	/**
	 * Register and grant go as one batch; monitoring is enabled only if the batch returns 0.
	 */
	private boolean registerMonAdmin() {
		boolean ok = false;

		String[] cmd = {
				String.format(REG_ADMIN, this.monAdmin, newPswd),
				String.format(GRA_AUTH, this.monAdmin)
				};

		logInfo("registering monAdmin - " + this.monAdmin);

		TSMCommandResults csr = conn.executeCmds(cmd);
		if (csr.getErrorCode() == 0 ) {
			ok = setMonitoring();
		} else {
			ConfigurationManager.setBadCredentials();
			logInfo("registering monAdmin failed > " + csr);
		}

		return ok;
	}

	private boolean setMonitoring() {
		boolean ok = false;

		String[] cmd = {
				String.format(SET_MON_ADMIN, this.monAdmin),
				SET_STATUSM_ON,
				SET_ALERTM_ON
				};

		logInfo("enable monitoring");

		TSMCommandResults csr = conn.executeCmds(cmd);
		if (csr.getErrorCode() == 0 ) {
			ok = true;
		} else {
			logInfo("enable monitoring failed > " + csr);
		}

		return ok;
	}

	/**
	 * Update spokes.
	 *
	 * @return true, if successful
	 */
	private boolean updateSpokes() {
		// Returns false only when no server list is available. An empty list returns true and
		// starts no threads.
		boolean ok = true;

		// get list of servers to monitor
		String[] servers = config.getMonServers();		    

		// no server list available
		if(servers == null) {
			ok = false;

		} else if (servers.length > 0) {
			// check to see if we have a config manager, and if so, filter for spoke
			if (config.isConfigMngr()) servers = getSpokes(servers);
			if (servers.length > 0) {
				logger.logInfo( "HubUpdatesThread - syncing passwords on " + servers.length + " Unmanaged spokes");
				// for each monitored server call thread to update password
				ConfigurationManager.setSyncingSpokes(servers);
				{ // Keep private data as isolated as possible
					// The sync runs on its own thread, so this method returns before any spoke is
					// updated and its result says nothing about them.
					SpokeUpdatesThread hubUpdater =
						new SpokeUpdatesThread(this.adminID, this.password, this.newPswd, servers);
					Thread hubUpdaterThread = new Thread( hubUpdater );
					hubUpdaterThread.start();
				}
			}
			// subscribedSpokes is set only when the hub is a config manager, so the notify is sent
			// only in that case.
			if (subscribedSpokes > 0 ){
				// we've got data profile subscribers. Kick off one of the send notify thread.
				logger.logInfo( "HubUpdatesThread - sending Notify Subscribers for " + subscribedSpokes + " Managed spokes");
				{
					NotifyECSubscribersThread notifier =
						new NotifyECSubscribersThread(this.adminID, this.password);
					Thread notifierThread = new Thread( notifier );
					notifierThread.start();
				}
			}
		}	else {
			logInfo("no spokes");
		}

		return ok;
	}

	/**
	 * Loads the hub configuration.
	 *
	 * @return true, if successful
	 */
	private boolean getHubConfiguration() {
		boolean ok = false;
		config = new HubConfiguration();

		logInfo("getHubConfiguration()");
		int rc = config.load(conn.getConnection());

		if (rc == 0) {
			// success, so set the hubConfiguration
			ConfigurationManager.setHubConfiguration(config);
			ok = true;
		} else {
			// Cleared on failure so a partly loaded configuration is never published or used.
			config = null;
		}

		return ok;
	}

	/**
	 * Checks if monAdmin is correct.
	 *
	 * @return true, if correct
	 */
	private boolean monAdminCorrect() {
		boolean ok = true;
		boolean debug = ApplicationBehavior.getInstance().isDebug();

		logInfo("monAdminCorrect() debug=" + debug);

		// the check is disabled; monAdmin is always treated as correct
		debug = true;

		if (!debug) {
			if (!config.monAdminCorrect(this.monAdmin)) {
				logInfo("monAdminCorrect() monAdmin wrong - " + this.monAdmin);			
				ok = false;
			}
		}

		return ok;
	}
	
	
	/**
	 * Gets the spokes whose monAdmin is not managed by the enterprise configuration.
	 * 
	 * @param hubSpokes the hub spokes
	 * 
	 * @return the spokes
	 */
	private String[] getSpokes(String[] hubSpokes) {
		String[] retVal = null;

		EnterpriseConfigInfo epConfigInfo = config.getEnterpriseConfigInfo();		
		ArrayList<String> unmanaged = new ArrayList<String>();
		
		for (String serverName : hubSpokes) {
			// Example: for spokes A, B and C with only B managed, this returns {A, C} and adds 1
			// to subscribedSpokes.
			if (epConfigInfo.isMonAdminManagedOnSpoke(serverName))
			{
				logInfo("Managed Spoke: " + serverName);
				subscribedSpokes++;
			}
			else
			{
				unmanaged.add(serverName);
			}
		}

		logInfo("NOT managed Spokes: " + unmanaged);
		
		retVal = unmanaged.toArray(new String[0]);		
		
		return retVal;
	}

}
