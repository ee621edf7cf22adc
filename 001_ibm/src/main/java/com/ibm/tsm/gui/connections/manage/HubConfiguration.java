/*
 * Reads the hub's monitoring settings, its enterprise configuration and its server list over a
 * pull connection, with SELECT commands run in that order, and keeps the results for lookups. load
 * runs these steps in sequence and stops at the first non-zero return code. The server step also
 * merges session rows into the entries and sorts the configured spokes into available and
 * unavailable sets. getCommands turns the monitoring flags into the SET commands that switch the
 * missing monitors on. ConfigurationManager takes a new instance only after a load returns 0.
 */
package com.ibm.tsm.gui.connections.manage;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.gui.connections.PullConnection;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The configuration of the hub server as read from the hub: its monitoring settings, its
 * enterprise configuration and its spoke servers.
 */
public class HubConfiguration {

	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_CONTROL);
	private static OCLogger cmdsLogger = OCLogger.getLogger(OCLogGroups.OC_COMMAND);
	private static final String className = "HubConfiguration";

	/**
	 * Joins STATUS with the monitoring settings table, and load reads only the first row.
	 */
	private static final String SETTINGS_CMD =
			"SELECT S.SERVER_NAME, S.CONFIG_MANAGER, T.MON_ADMIN, T.MONITOR_STATUS, T.MONITOR_ALERT FROM STATUS S, TSM_MON_SETTINGS T";
	private static final String SERVERS_CMD = "SELECT NAME, CONFIGURED, VRMF FROM SERVERS";
	/**
	 * setSessionInfo matches CLIENT_NAME against the server names, ignoring case.
	 */
	private static final String SESSIONS_CMD = "SELECT SESSION_ID, CLIENT_NAME, CLIENT_PLATFORM FROM SESSIONS";

	private static final String SET_STATUSM_ON = "SET STATUSMONITOR ON";
	private static final String SET_ALERTM_ON = "SET ALERTMONITOR ON";

	private String serverName;
	private String monAdmin;
	private boolean statusMonitor = false;
	private boolean alertMonitor = false;
	private EnterpriseConfigInfo enterpriseConfigInfo;
	/** Every server the hub defines, by upper-case name. */
	private Map<String, SpokeServerEntry> servers = new HashMap<String, SpokeServerEntry>();
	/** Names of the configured spokes; null until the servers are read. */
	private String[] monServers = null;
	/**
	 * getTotalSpokes adds the sizes of these two sets. Servers configured as CONFIG_NO are in
	 * neither set.
	 */
	private Set<SpokeServerEntry> availableServers = new HashSet<SpokeServerEntry>();
	private Set<SpokeServerEntry> unavailableServers = new HashSet<SpokeServerEntry>();

	public HubConfiguration() {
	}

	/**
	 * Reads the configuration from the hub over the connection, replacing what was read before.
	 * 
	 * @return 0 on success, otherwise the return code of the command that failed
	 */
	public int load(PullConnection conn) {
		// The collections are cleared first, so a reload does not mix old and new servers.
		// serverName, monAdmin and the flags are overwritten only when the settings read succeeds.
		servers.clear();
		monServers = null;
		availableServers.clear();
		unavailableServers.clear();

		TSMCommandResults results = executeCmd(SETTINGS_CMD, conn);
		int rc = results.getErrorCode();

		if (rc == 0) {
			// The values are cast to String. A missing column gives null, and a null
			// MONITOR_STATUS or MONITOR_ALERT counts as off.
			JSONObject settings = JSONUtils.getFirstObjectFromItemsArray(results);
			serverName = (String) settings.get("SERVER_NAME");
			monAdmin = (String) settings.get("MON_ADMIN");
			statusMonitor = "ON".equalsIgnoreCase((String) settings.get("MONITOR_STATUS"));
			alertMonitor = "ON".equalsIgnoreCase((String) settings.get("MONITOR_ALERT"));

			// the settings row already holds what EnterpriseConfigInfo selects itself
			enterpriseConfigInfo = new EnterpriseConfigInfo(settings);
			// A non-zero code here skips the server read and leaves monServers null.
			rc = enterpriseConfigInfo.load(conn);
		}

		if (rc == 0) {
			// Runs only after both earlier steps returned 0.
			rc = loadServers(conn);
		}

		if (rc != 0) {
			logger.logInfo(className + " - load RC: " + rc);
		}

		return rc;
	}

	/**
	 * Reads the servers the hub defines. Those that are configured are its spokes: available when
	 * connected, otherwise unavailable. No server at all (rc 11) is not an error.
	 */
	private int loadServers(PullConnection conn) {
		TSMCommandResults results = executeCmd(SERVERS_CMD, conn);
		int rc = results.getErrorCode();

		// 11 is ITEM_NOT_AVAILABLE in TsmRC. It is mapped to 0, so a hub with no servers loads
		// with empty sets and an empty monServers array.
		if (rc == 11) {
			rc = 0;
		} else if (rc == 0) {
			JSONArray rows = JSONUtils.getFirstItemsArray(results);
			for (Object row : rows) {
				// Each entry gets the hub's level from the connection as well as its own row.
				SpokeServerEntry entry = new SpokeServerEntry((JSONObject) row, conn.getTsmServerVRMF());
				// Keyed by the upper-case name, so getServer and the session match ignore case. A
				// duplicate name replaces the earlier entry.
				servers.put(entry.getName().toUpperCase(), entry);
			}
			// Sessions are read only after every entry is in the map, so each session can find its
			// server.
			setSessionInfo(conn);
		}

		if (rc == 0) {
			List<String> spokes = new ArrayList<String>();
			for (SpokeServerEntry entry : servers.values()) {
				long configured = entry.getConfigured();
				// A configured value that matches neither constant but is not CONFIG_NO is listed
				// as a spoke and yet is in neither set. getTotalSpokes can therefore be smaller
				// than the length of monServers.
				if (configured == SpokeServerEntry.CONFIG_YES_CONNECT_YES) {
					availableServers.add(entry);
				} else if (configured == SpokeServerEntry.CONFIG_YES_CONNECT_NO) {
					unavailableServers.add(entry);
				}
				if (configured != SpokeServerEntry.CONFIG_NO) {
					spokes.add(entry.getName());
				}
			}
			// The names follow HashMap iteration, so they come in no fixed order.
			monServers = spokes.toArray(new String[0]);
		}

		return rc;
	}

	/**
	 * Adds the platform and session of the servers that have a session with the hub. Without
	 * sessions the entries keep their preset platform.
	 */
	private void setSessionInfo(PullConnection conn) {
		TSMCommandResults results = executeCmd(SESSIONS_CMD, conn);
		int rc = results.getErrorCode();

		if (rc == 0) {
			JSONArray rows = JSONUtils.getFirstItemsArray(results);
			for (Object row : rows) {
				JSONObject session = (JSONObject) row;
				String name = (String) session.get("CLIENT_NAME");
				// A session whose client name is not a defined server is skipped.
				SpokeServerEntry entry = (name == null) ? null : servers.get(name.toUpperCase());
				if (entry != null) {
					entry.setSessionInfo(session);
				}
			}
		} else if (rc != 11) {
			logger.logInfo(className + " - sessions RC: " + rc);
		}
	}

	private TSMCommandResults executeCmd(String cmd, PullConnection conn) {
		// The command and its results are logged around every call under the connection's server
		// name.
		cmdsLogger.debugCmd(className, conn.getServerName(), "ExecCmdS:", cmd, false);
		TSMCommandResults results = conn.executeCmd(cmd);
		cmdsLogger.debugCmdResults(className, conn.getServerName(), results, false);
		return results;
	}

	/** @return the name of the hub server */
	public String getServerName() {
		return serverName;
	}

	/** @return true if adminId is the monitoring administrator the hub names */
	public boolean monAdminCorrect(String adminId) {
		return monAdmin != null && monAdmin.equalsIgnoreCase(adminId);
	}

	/** @return the monitoring administrator the hub names */
	public String getCorrectMonAdmin() {
		return monAdmin;
	}

	/** @return true if status and alert monitoring are both on */
	public boolean settingsCorrect() {
		return statusMonitor && alertMonitor;
	}

	/** @return the commands that turn on the monitoring that is off; none if settingsCorrect */
	public String[] getCommands() {
		List<String> commands = new ArrayList<String>();
		if (!statusMonitor) {
			commands.add(SET_STATUSM_ON);
		}
		if (!alertMonitor) {
			commands.add(SET_ALERTM_ON);
		}
		// For example, status on and alert off give the single command SET ALERTMONITOR ON.
		return commands.toArray(new String[0]);
	}

	/** @return the names of the configured spokes, or null if they are not known */
	public String[] getMonServers() {
		return monServers;
	}

	public int getTotalSpokes() {
		return availableServers.size() + unavailableServers.size();
	}

	public Set<SpokeServerEntry> getAvailableServers() {
		// Returns the live set, not a copy, and the next load clears it.
		return availableServers;
	}

	public Set<SpokeServerEntry> getUnavailableServers() {
		return unavailableServers;
	}

	/**
	 * @return the entry of a server the hub defines, configured as spoke or not; null if the hub
	 *         does not define it
	 */
	public SpokeServerEntry getServer(String name) {
		return (name == null) ? null : servers.get(name.toUpperCase());
	}

	public boolean isConfigMngr() {
		// False until a load reaches the settings step.
		return enterpriseConfigInfo != null && enterpriseConfigInfo.isConfigMngr();
	}

	public EnterpriseConfigInfo getEnterpriseConfigInfo() {
		return enterpriseConfigInfo;
	}

	@Override
	public String toString() {
		return "HubConfiguration [serverName=" + serverName + ", monAdmin=" + monAdmin +
				", statusMonitor=" + statusMonitor + ", alertMonitor=" + alertMonitor +
				", available=" + availableServers + ", unavailable=" + unavailableServers +
				", " + enterpriseConfigInfo + "]";
	}
}
