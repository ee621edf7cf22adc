/*
 * Runs as a background thread that first opens a short-lived management connection to the hub
 * server, then loads the hub configuration and corrects it if needed, and only then opens the
 * long-lived push connection whose messages go to the listener. Outcomes are reported through
 * static ConfigurationManager setters rather than returned. connect() may replace an expired
 * password and sets expiredPswdChanged, which validateConfiguration reads afterwards. getSpokes
 * counts subscribedSpokes, which is checked right after that call. The push connection is kept in
 * a field so that isConnected and shutdown can act on it later.
 */
package com.ibm.tsm.gui.connections.manage;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.gui.app.ApplicationBehavior;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.MgmtConnection;
import com.ibm.tsm.gui.connections.PullConnection;
import com.ibm.tsm.gui.connections.PushConnection;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.connections.TsmServerInfo;
import com.ibm.tsm.gui.connections.receiver.NotificationsListener;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.ArrayList;

/**
 * If application is not connected attempt to connect. If connection successful, start reading notifications.
 */
public class StartNotificationsThread extends BaseThread {
	/**
	 * Assigned only in start(); it stays non-null only when the stream opened with return code 0,
	 * and shutdown() clears it.
	 */
	private PushConnection pushConnection = null;
	private NotificationsListener listener = null;
	/**
	 * Set in connect() only when the replacement password was accepted; read once in
	 * validateConfiguration to mark spokes for sync.
	 */
	private boolean expiredPswdChanged = false;
	/**
	 * Incremented by getSpokes once per spoke whose monitoring admin is managed by enterprise
	 * configuration; only whether it is above zero is used.
	 */
	private int subscribedSpokes = 0;
	private static OCLogger cmdsLogger = OCLogger.getLogger(OCLogGroups.OC_COMMAND);

	/**
	 * @param listener for messages received on the notification stream.
	 */
	public StartNotificationsThread(NotificationsListener listener) {
		this.listener = listener;
		// className is inherited from BaseThread and is used in run() to name the executing
		// thread.
		className = this.getClass().getSimpleName();
	}

	/** @return true if push connection is alive */
	public boolean isConnected() {
		boolean connected = false;
		if (pushConnection != null) {
			connected = pushConnection.isAlive();
		}

		return connected;
	}

	/**
	 * Close/end the notifications stream
	 */
	public void shutdown() {
		if (pushConnection != null) {
			pushConnection.close();
			pushConnection = null;
		}
	}

	/**
	 * Get the hub configuration and then start the notifications stream to monitor changes by other user's to the Hub TSM
	 * Server.
	 */
	@Override
	public void run() {
		Thread.currentThread().setName(className);
		logStart();

		// The push stream is opened only if the hub configuration loaded without error; on
		// failure, validateConfiguration has already recorded the error.
		if (validateConfiguration()) {
			start();
		}

		logEnd();
	}

	/**
	 * @return true if configuration got loaded/validated.
	 */
	private boolean validateConfiguration() {
		boolean worked = false;

		logInfo("validateConfiguration()");
		
		// A null result means no connection object at all, so error 205 is recorded with no server
		// name.
		MgmtConnection con = connect();
		if (con == null) {
			logInfo("getHubConfiguration() - no connection");
			ConfigurationManager.setError(null, 205);

		} else {
			logInfo("validateConfiguration rc: " + con.getReturnCode());
			// Any nonzero code is reported against the server, including the 35 that connect()
			// substitutes when a password change fails.
			if (con.getReturnCode() != 0) {
				ConfigurationManager.setError(con.getConnection().getServerName(), con.getReturnCode());

			} else {
				HubConfiguration config = getHubConfiguration(con.getConnection());
				if (config != null) {
					if (this.expiredPswdChanged) {
						ConfigurationManager.setExpiredPswdChanged();

						// Spokes are marked for sync only after a password change, and getSpokes
						// must run before subscribedSpokes is tested because it is what fills that
						// count.
						String[] managedSpokes = getSpokes(config);
						ConfigurationManager.setSpokesRequireSync(managedSpokes);

						if (this.subscribedSpokes > 0) {
							ConfigurationManager.setRequireNotifySubscribers(true);
						}
					}
					// This is true even if fixSettings could not correct the settings, because
					// fixSettings never changes rc.
					worked = true;
				}
			}

			// Once a management connection exists it is closed on every path, including error
			// codes; start() opens its own separate push connection.
			ConnectionManager.closeMgmtConnection(con.getUuid());
		}

		return worked;
	}

	/**
	 * Start notifications stream.
	 */
	private void start() {
		// try to start the notifications stream
		this.pushConnection = ConnectionManager.startNotifications(this.listener);

		// Success needs both a non-null connection and return code 0.
		if (this.pushConnection != null && this.pushConnection.getReturnCode() == 0) {
			logInfo("start() - server: " + this.pushConnection.getServerName());
			ConfigurationManager.setConnected();

		} else {
			logInfo("start() - Failed to connect to Hub server");
			String serverName = null;
			// 205 with a null server name is what gets reported when startNotifications returned
			// no connection.
			int rc = 205;
			if (this.pushConnection == null) {
				logInfo("start() - connection is null");

			} else {
				rc = this.pushConnection.getReturnCode();
				serverName = this.pushConnection.getServerName();

				// A connection with a nonzero code is closed and dropped so that isConnected
				// reports false and shutdown has nothing left to close.
				this.pushConnection.close();
				this.pushConnection = null;
			}
			ConfigurationManager.setError(serverName, rc);
			logInfo("start() - Error> " + TsmRC.fromDsmRC(rc));
		}
	}

	/**
	 * @param conn - connection to get hub configuration with
	 * @return Hub configuration, or null on error
	 */
	private HubConfiguration getHubConfiguration(PullConnection conn) {
		HubConfiguration config = new HubConfiguration();

		// debug flag is only logged; it is forced to true so the monitoring admin check is skipped
		boolean isDebug = ApplicationBehavior.getInstance().isDebug();
		logInfo("getHubConfiguration() debug: " + isDebug);
		isDebug = true;
		
		// go get Hub settings
		int rc = config.load(conn);

		if (rc == 0) {
			// verify correct admin/userid for monitoring
			TsmServerInfo info = ConnectionManager.getMainServerInfo();
			if (!isDebug && !config.monAdminCorrect(info.getAdminID())) {
				logInfo(" monAdmin wrong: " + info.getAdminID());
				ConnectionManager.updateMonAdmin(config.getCorrectMonAdmin(), info.getAdminPassword());
				rc = 35;

			} else {
				// now verify hub configuration meets minimum requirements
				if (!config.settingsCorrect()) {
					fixSettings(conn, config);
				}
			}
		}

		// Only a configuration that loaded without error is stored. Otherwise the error is
		// recorded against this server and null is returned, which makes validateConfiguration
		// return false.
		if (rc == 0) {
			// save Hub configuration
			ConfigurationManager.setHubConfiguration(config);

		} else {
			ConfigurationManager.setError(conn.getServerName(), rc);
			config = null;
		}

		return config;
	}

	// Runs the commands needed to correct the hub settings, then reloads the configuration.
	private void fixSettings(PullConnection conn, HubConfiguration config) {

		logInfo("fixSettings before: " + config);

		// When there are no commands, no command is run, but the configuration is still reloaded
		// below.
		String[] commands = config.getCommands();
		if (commands.length > 0) {
			cmdsLogger.debugCmd("StartNotificationsThread", conn.getServerName(), "ExecCmdM:", commands, false);
			TSMCommandResults tsmCmdResults = conn.executeCmds(commands);
			cmdsLogger.debugCmdResults("StartNotificationsThread", conn.getServerName(), tsmCmdResults, false);
			logInfo("fixSettings rc: " + tsmCmdResults.getErrorCode());
			
			// A failed command batch is only logged; it neither sets the changed flag nor alters
			// the caller's result.
			if (tsmCmdResults.getErrorCode() == 0) {
				ConfigurationManager.setHubSettingsChanged();
			}
		}

		// flush & reload change to config
		config.load(conn);
		logInfo("fixSettings after: " + config);
	}

	/**
	 * @return management connection to the Hub TSM server
	 */
	private MgmtConnection connect() {
		MgmtConnection con = null;

		TsmServerInfo info = ConnectionManager.getMainServerInfo();

		// connect with whatever monitoring admin/pswd or user/pswd we have
		String monAdmin = info.getAdminID();
		// The first attempt uses the stored admin ID and password as they are.
		con = ConnectionManager.createHubMgmtConnection(info.getServerHLA(), info.getServerLLA(), monAdmin, info.getAdminPassword(),
				                                        info.usesSSL(), info.usesTLS12Only());

		if (con == null) {
			logInfo("connect() - no connection");

		} else if (con.getReturnCode() == 36) {
			// hub pswd expired, set new pswd and continue
			String randPswd = PasswordGenerator.getRandom(32);

			logInfo("connect() - password expired");
			// The second call passes the old password together with a new random 32-character one.
			// The new one is saved with updateMonAdmin only if this call returns 0.
			con = ConnectionManager.createHubMgmtConnection(info.getServerHLA(), info.getServerLLA(), monAdmin, info.getAdminPassword(),
					 													randPswd, info.usesSSL(), info.usesTLS12Only());

			if (con == null) {
				logInfo("connect() - changing password no connection");
			} else {
				int rc = con.getReturnCode();
				logInfo("connect() change password RC: " + rc);
				if (rc == 0) {
					// save new password
					ConnectionManager.updateMonAdmin(monAdmin, randPswd);
					
					this.expiredPswdChanged = true;
				} else {
					// The failing code is overwritten with 35, so validateConfiguration reports 35
					// instead of the code from the password change.
					con.getConnection().setReturnCode(35);
				}
			}

		}

		if (con != null) {
			logInfo("connect() RC: " + con.getReturnCode());
		}

		return con;
	}

	/**
	 * @param config hub configuration
	 * @return monitored spokes, excluding those whose monitoring admin is managed through enterprise configuration
	 */
	private String[] getSpokes(HubConfiguration config) {
		String[] spokes = config.getMonServers();

		// Filtering happens only for a non-empty list on a configuration manager; otherwise the
		// full list is returned unchanged. For example, with spokes A, B, C where only B is
		// managed, the result is [A, C] and subscribedSpokes rises by 1.
		if (spokes.length > 0 && config.isConfigMngr()) {
			// get Enterprise Configuration information so we can verify spokes
			EnterpriseConfigInfo epConfigInfo = config.getEnterpriseConfigInfo();
			ArrayList<String> spokesList = new ArrayList<String>();

			for (String spoke : spokes) {
				if (epConfigInfo.isMonAdminManagedOnSpoke(spoke)) {
					logInfo("Managed Spoke, needs NOTIFY SUBSCRIBER: " + spoke);
					this.subscribedSpokes++;

				} else {
					spokesList.add(spoke);
				}
			}

			spokes = spokesList.toArray(new String[0]);
			logInfo("NOT managed Spokes: " + spokesList);
		}

		return spokes;
	}

}
