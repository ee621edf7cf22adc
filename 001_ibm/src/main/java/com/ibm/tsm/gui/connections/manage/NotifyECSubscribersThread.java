package com.ibm.tsm.gui.connections.manage;

import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.gui.connections.ConnectionManager;

import java.util.HashSet;
import java.util.Iterator;

/*******************************************************************************
 * NotifyECSubscribersThread
 * 
 * Sends NOTIFY SUBSCRIBERS for each admin profile of the hub.
 * This should happen only if we have a running ConfigManager server.
 *
 ******************************************************************************/

public class NotifyECSubscribersThread  extends BaseUpdatesThread {
	private String className = this.getClass().getSimpleName();

	private static final String NOTIFY_COMMAND = "NOTIFY SUBSCRIBERS PROFILE=%s";
	
	/***************************************************************************
	 * Instantiates a new NotifyECSubscribersThread
	 * 
	 * @param user the hub user
	 * @param pswd the hub password
	 * **************************************************************************/
	public NotifyECSubscribersThread(String user, @IgnoreLogging String pswd) {
		super(user, pswd);
	}
	
	/**
	 * The starting point of the Thread.
	 */
	@Override
	public void run() {
		boolean ok = false;

        Thread.currentThread().setName(className);		
		logStart();
			
		// Ensure that we have a hub configuration defined.
		HubConfiguration hubConfig = ConfigurationManager.getHubConfiguration();
		// This thread can start before the hub configuration is loaded. In that case it ends
		// without connecting, and the require-notify flag is not reset.
		if (hubConfig == null) {
			logInfo(className + " - run() - Hub Configuration is null (still initializing?)");
			logEnd();
			return;
		}
		
		// open a connection to the hub server.
		if (connect()) {
			ok = true;
		
			BaseThread.logger.logInfo("ConfigurationManager notifyECSubcribers");
	
			if (hubConfig != null && hubConfig.isConfigMngr()) {
				// We have a ConfigManager Server running.
	
				EnterpriseConfigInfo epConfigInfo = hubConfig.getEnterpriseConfigInfo();
				HashSet<String> profiles = epConfigInfo.getAdminProfiles();
				// Every profile is notified even after one fails, so one bad profile does not stop
				// the rest.
				for (Iterator<String> iterator = profiles.iterator(); iterator.hasNext();) {
					String currentProfile = iterator.next();
					TSMCommandResults tsmResults = conn.executeCmds(String.format(NOTIFY_COMMAND, currentProfile));
					if (tsmResults.getErrorCode() != 0) {
						ok = false;
					}
					BaseThread.logger.logInfo( String.format("NOTIFY SUBSCRIBERS command sent to profile '%s' (rc=%d)", currentProfile, tsmResults.getErrorCode()));
				}
				// The flag is cleared only if every profile returned 0. An empty profile set also
				// clears it.
				if (ok) {
					// Reset the flag once all subscribers were notified.
					ConfigurationManager.setRequireNotifySubscribers(false);
				}
			} else {
				// No ConfigMngr running.
				BaseThread.logger.logInfo( "ConfigurationManager notifyECSubcribers - Hub Config or EnterpriseConfig Not Loaded");
			}
	
			// close management connection 
			ConnectionManager.closeMgmtConnection(conn.getUuid());
		}

		logEnd();
	}
}
