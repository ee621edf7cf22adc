/*
 * Loads enterprise-configuration facts for one server over a PullConnection: its monitoring admin,
 * whether it acts as configuration manager, and which subscriber servers receive profiles for that
 * admin. load first resolves settings, either passed to the constructor or fetched with a SELECT.
 * Only on a configuration manager does it then collect profiles and, from them, subscribers. Every
 * query goes through executeCmd, which replaces the shared tsmResults, so each step parses results
 * right after its own call.
 */
package com.ibm.tsm.gui.connections.manage;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.gui.connections.PullConnection;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.HashSet;

public class EnterpriseConfigInfo {
	
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_CONTROL);
	private static OCLogger cmdsLogger = OCLogger.getLogger(OCLogGroups.OC_COMMAND);
	private static final String className = "EnterpriseConfigInfo";

	private JSONObject settings;
	private String monAdmin;
	private boolean isMonAdminManaged = false;
	private boolean isConfigMngr = false;
	private HashSet<String> subscribers;
	private HashSet<String> adminProfiles;
	private TSMCommandResults tsmResults;
	/**
	 * Paired with the monitoring admin in the profile query, so profiles associated with all
	 * objects also count as managing it.
	 */
	private static final String ALL_OBJECTS = "** ALL OBJECTS **";

	private static final String SETTINGS_CMD =
			"SELECT S.SERVER_NAME, S.CONFIG_MANAGER, T.MON_ADMIN FROM STATUS S, TSM_MON_SETTINGS T";

	private static final String PROFILES_CMD =
			"select profile_name from prof_associations where assoc_object='ADMINISTRATOR' and object_name in ('%s','%s')";

	private static final String SUBSCRIBERS_CMD =
			"select distinct subscriber from subscriptions where profile_name in (%s)";

	/**
	 * Leaves settings null so that load fetches them from the server.
	 */
	public EnterpriseConfigInfo() {
		this(null);
	}

	public EnterpriseConfigInfo(JSONObject settings) {
		this.settings = settings;
		this.subscribers = new HashSet<>();
		this.adminProfiles = new HashSet<>();
	}

	/**
	 * The returned code reflects only the settings step; failures when reading profiles or
	 * subscribers are logged, not returned.
	 */
	public int load(PullConnection conn) {
		int rc = processSettings(conn);

		if ((rc == 0) && isConfigMngr) {
			getAdminProfiles(conn);
			getSubscribers(conn);
		}

		return rc;
	}

	public TSMCommandResults getTsmResults() {
		if (tsmResults == null) {
			// When no command has run yet, a new results object is created so callers never
			// receive null.
			tsmResults = new TSMCommandResults(205);
		}

		return tsmResults;
	}

	public boolean isConfigMngr() {
		return isConfigMngr;
	}

	public boolean isMonAdminManaged() {
		return isMonAdminManaged;
	}

	/**
	 * Exact, case-sensitive match against subscriber names; false whenever no profiles were found
	 * or no subscribers were loaded.
	 */
	public boolean isMonAdminManagedOnSpoke(String spokeServer) {
		boolean retValue = false;
		if (isMonAdminManaged && !subscribers.isEmpty()) {
			retValue = subscribers.contains(spokeServer);
		}

		return retValue;
	}

	@Override
	public String toString() {
		return "EnterpriseConfigInfo [monAdmin=" + monAdmin +
						", isMonAdminManaged=" + isMonAdminManaged +
						", isConfigMngr=" + isConfigMngr +
						", subscribers=" + subscribers +
						", profiles=" + adminProfiles + "]";
	}

	private int processSettings(PullConnection conn) {
		int rc = 0;

		if (settings == null) {
			rc = getSettings(conn);
		}

		if (rc == 0) {
			// Settings supplied through the constructor skip the query and are read here directly,
			// so they must carry MON_ADMIN and CONFIG_MANAGER keys.
			monAdmin = (String) settings.get("MON_ADMIN");
			String configMngr = (String) settings.get("CONFIG_MANAGER");
			logger.logInfo("EnterpriseConfigInfo - ConfigMngr: " + configMngr);
			// Any value other than "ON", in any case, means the server is not a configuration
			// manager.
			isConfigMngr = configMngr.equalsIgnoreCase("ON");
		}

		return rc;
	}

	private int getSettings(PullConnection conn) {
		int rc = executeCmd(SETTINGS_CMD, conn);

		if (rc == 0) {
			JSONArray items = JSONUtils.getFirstItemsArray(tsmResults.getFirstResultAsString());
			// Only the first row is used; the status and settings tables are joined without a
			// condition.
			settings = (JSONObject) items.get(0);
		}
		else {
			logger.logInfo("EnterpriseConfigInfo - Get Settings RC: " + rc);
		}

		return rc;
	}

	private void getAdminProfiles(PullConnection conn) {
		String cmd = String.format(PROFILES_CMD, monAdmin, ALL_OBJECTS);
		int rc = executeCmd(cmd, conn);

		if (rc == 0) {
			JSONArray resultsArray = JSONUtils.getFirstItemsArray(tsmResults.getFirstResultAsString());

			for(Object p : resultsArray) {
				JSONObject profileObject = (JSONObject) p;
				String currentProfile = (String) profileObject.get("PROFILE_NAME");
				// Names are stored already quoted so they can be joined straight into the SQL IN
				// list.
				adminProfiles.add("'" + currentProfile + "'");
			}
		}
		else {
			logger.logInfo("EnterpriseConfigInfo - Get Profiles failed RC: " + rc);
		}
	}

	private void getSubscribers(PullConnection conn) {
		if (!adminProfiles.isEmpty()) {
			isMonAdminManaged = true; // We can assume we are managed once we have some profiles...

			// Get the list of Subscriber Servers
			String[] admins = new String[adminProfiles.size()];
			adminProfiles.toArray(admins);
			// For example, profiles {'P1','P2'} give "... where profile_name in ('P1','P2')"; set
			// order may vary, which the IN list ignores.
			String cmd = String.format(SUBSCRIBERS_CMD, String.join(",", admins));

			int rc = executeCmd(cmd, conn);

			if (rc == 0) {
				JSONArray servers = JSONUtils.getFirstItemsArray(tsmResults.getFirstResultAsString());
				for(Object server : servers) {
					String spoke = (String) ((JSONObject) server).get("SUBSCRIBER");
					subscribers.add(spoke);
				}

				logger.logInfo("EnterpriseConfigInfo - subscribers: " + subscribers);
			}
			else {
				// Return code 11 is logged as having no subscribers rather than as a failure;
				// subscribers stays empty.
				if (rc == 11) {
					logger.logInfo("EnterpriseConfigInfo - NO subscribers for monAdmin");
				}
				else {
					logger.logInfo("EnterpriseConfigInfo - Get Subscribers failed RC: " + rc);
				}
			}
		}
	}

	private int executeCmd(String cmd, PullConnection conn) {
		cmdsLogger.debugCmd(className, conn.getServerName(), "ExecCmdS:", cmd, false);
		// Replaces the shared results, so getTsmResults afterwards reflects only the last command
		// run.
		tsmResults = conn.executeCmd(cmd);
	    cmdsLogger.debugCmdResults(className, conn.getServerName(), tsmResults, false);
	    return tsmResults.getErrorCode();
	}

	/**
	 * Returns the internal set itself, so changes made by callers also affect
	 * isMonAdminManagedOnSpoke.
	 */
	public HashSet<String> getSubscribers() {
		return subscribers;
	}

	public HashSet<String> getAdminProfiles() {
		return adminProfiles;
	}
}
