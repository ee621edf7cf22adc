/*
 * Configures a spoke server so the hub can monitor it, sending every command through one hub
 * connection; spoke commands are prefixed with the spoke's name and a colon. call runs a fixed
 * chain: connection and version test, server password, monitoring admin, monitor-setting copy,
 * alert-trigger sync, server-group membership, then enabling monitoring. The chain stops at the
 * first step that returns false, and cancellation is checked between steps. Each step that changes
 * something pushes its inverse command onto a spoke or hub undo stack. After a failure or
 * cancellation, onTaskFinished replays those stacks in reverse order and then releases the hub
 * connection.
 */
package com.ibm.tsm.gui.tasks.servers;

import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.evo.tasks.TaskCancelledException;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.servers.ConfigServerCmds;
import com.ibm.tsm.gui.beans.ConfigSpokeServerBean;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.PullConnection;
import com.ibm.tsm.gui.connections.TsmServerInfo;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.connections.manage.EnterpriseConfigInfo;
import com.ibm.tsm.utils.Toggles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

@SuppressWarnings("unchecked")
public class ConfigureSpokeServerTask extends BaseConfigureServerTask {

	private static final long serialVersionUID = -3930660524677205256L;
	private static final String className = "ConfigureSpokeServerTask";

	protected ConfigSpokeServerBean bean;
	/**
	 * Acquired in call and released only in onTaskFinished; while it is null, rollback does
	 * nothing but log.
	 */
	protected PullConnection hubConn = null;
	protected TsmServerInfo hubInfo;
	/**
	 * Inverse commands for changes made on the hub, popped last-in first-out. For example, the
	 * group-member delete is pushed after the group delete, so the member is removed before its
	 * group.
	 */
	protected Stack<String> hubRollback;
	/**
	 * Inverse commands for spoke changes, stored without the server prefix. Rollback adds the
	 * spoke name and colon when replaying them, and replays all of them before any hub entry.
	 */
	protected Stack<String> spokeRollback;
	
	protected String SPOKE_SERVER_NAME;
	protected String HUB_SERVER_NAME;
	
	/**
	 * Loaded during testConnection and read later by isMonAdminManagedOnSpoke, so registerMonAdmin
	 * depends on testConnection having run first.
	 */
	protected EnterpriseConfigInfo epConfigInfo = null;

	/**
	 * The spoke name is fixed here from the bean; the hub name is only known once call acquires
	 * the connection.
	 */
	public ConfigureSpokeServerTask(ConfigSpokeServerBean bean) {
		this.bean = bean;
		this.SPOKE_SERVER_NAME = bean.getServerName();
		setName("nls.configure.configSpokeServerTask");
	}

	@Override
	public void onTaskStart() {}

	/**
	 * The undo stacks are created before anything that can fail, so rollback always has them to
	 * read. Each step reports its own failure and returns false, which ends the chain; returnValue
	 * becomes "Complete" only when every step succeeded.
	 */
	@Override
	public Object call() throws Exception {
		hubRollback = new Stack<String>();
		spokeRollback = new Stack<String>();
		hubConn = ConnectionManager.acquire(ConnectionManager.getMainServerName());
		hubInfo = ConnectionManager.getMainServerInfo();
		HUB_SERVER_NAME = hubConn.getServerName();
		if (defineServer()) {
			checkCancelled();
			if (prepareServer()) {
				checkCancelled();
				if (startMonitoring()) {
					showConfigWorked();
				}
			}
		}
		return returnValue;
	}

	/**
	 * Spoke entries are replayed first, each prefixed with the spoke name, and their results are
	 * ignored. Hub entries are then popped one at a time. A command whose result has error code 12
	 * is pushed back and retried after a one-second pause, so the loop only ends once every hub
	 * command returns some other code.
	 */
	@Override
	public void rollback() {
		if (hubConn != null) {
			logger.logFFDC(className, "rollback", "do it");
			String cmd = null;
			while(spokeRollback.size() > 0) {
				executeCommands(hubConn, SPOKE_SERVER_NAME + ":" + spokeRollback.pop());
			}
			while(hubRollback.size() > 0) {
				cmd = hubRollback.pop();
				TSMCommandResults result = executeCommand(hubConn, cmd);
				if(result.getErrorCode() == 12) {
					hubRollback.push(cmd);
					try{Thread.sleep(1000);}catch(InterruptedException ignore){}
				}
			}
		} else {
			logger.logFFDC(className, "rollback", "No Hub connection");
		}
	}

	/**
	 * Rollback runs when any step failed or the task was cancelled. The connection is released in
	 * both cases, but only if one was acquired.
	 */
	@Override
	public void onTaskFinished() {
		logger.logInfo("ConfigureSpoke.onTaskFinished: failed - "+ failedAtLeastOnce);
		logger.logInfo("ConfigureSpoke.onTaskFinished: warned - "+ warnedAtLeastOnce);
		logger.logInfo("ConfigureSpoke.onTaskFinished: canceled - " + canceled);
		if (failedAtLeastOnce || canceled) {
			logger.logInfo("ConfigureSpokeTask not complete");
			rollback();
		} else {
			logger.logInfo("ConfigureSpokeTask complete");
		}
		if(hubConn != null) {
			ConnectionManager.release(hubConn);
		}
	}

	@Override
	public void onTaskCancelled() {
		logger.logInfo("ConfigureHubTask - onTaskCanceled");
	}

	/**
	 * Always returns true here, so the chain moves straight to prepareServer; being protected, a
	 * subclass can replace it.
	 */
	protected boolean defineServer() {
		return true;
	}

	/**
	 * The order matters: registerMonAdmin reads epConfigInfo, which testConnection loads.
	 */
	private boolean prepareServer() throws TaskCancelledException {
		boolean worked = testConnection();
		if(worked) {
			checkCancelled();
			worked = setServerPswd();
			if(worked) {
				checkCancelled();
				worked = registerMonAdmin();
			}
		}
		return worked;
	}

	/**
	 * syncAlertTriggers returns nothing and reports problems only as warnings, so its outcome
	 * never stops the chain; the other three steps do.
	 */
	private boolean startMonitoring() throws TaskCancelledException {
		boolean worked = setMonitorSettings();
		if(worked) {
			checkCancelled();
			syncAlertTriggers();
			checkCancelled();
			worked = handleServerGroup();
			if(worked) {
				checkCancelled();
				worked = enableMonitoring();
			}
		}
		return worked;
	}

	private void showConfigWorked() {
		logger.logInfo("Configure Spoke completed for server: "+ SPOKE_SERVER_NAME);
		statusStepMsg("configHubWorked", SPOKE_SERVER_NAME);
		setReturnValue("Complete");
	}

	private boolean testConnection() {
		logger.logInfo("Test connection to server: "+ SPOKE_SERVER_NAME);
		stepStarting("testConnectionStart");
		boolean worked = getEnterpriseConfigInfo();
		if (worked) {
			if (!Toggles.BYPASS_VERSION_CHECK.isToggleOn()) {
				String cmd = String.format("%s: select version, release, level, sublevel from status", SPOKE_SERVER_NAME);
				TSMCommandResults tsmResults = executeCommand(hubConn, cmd);
				if (tsmResults.isOK()) {
					JSONObject result = JSONUtils.getFirstObjectFromItemsArray(tsmResults);
					// The status columns are cast to Long and then unboxed, so all four must be
					// present in the row.
					Long version = (Long) result.get("VERSION");
					Long release = (Long) result.get("RELEASE");
					Long level = (Long) result.get("LEVEL");
					Long sublevel = (Long) result.get("SUBLEVEL");
					TsmServerVRMF spokeVersion = new TsmServerVRMF(version.intValue(), release.intValue(), level.intValue(),  sublevel.intValue());
					TsmServerVRMF licServerVer = new TsmServerVRMF("8.1.16.000", ".");
					if(spokeVersion.isLaterVRMF(licServerVer.getVRMmaxF(), false)) {
						worked = false;
						logger.logFFDC(className, "testConnection", "failed: " +SPOKE_SERVER_NAME);
						stepFailedMsg("testConnectionUplevel");
					}
				} else {
					worked = false;
					logger.logFFDC(className, "testConnection", "failed: " +SPOKE_SERVER_NAME);
					stepFailedMsg("testConnectionFailed");
				}
			}
			if(worked) {
				logger.logInfo("Test connection successful: "+ SPOKE_SERVER_NAME);
				stepComplete("testConnectionComplete");
			}
		} else {
			logger.logFFDC(className, "testConnection", "failed: " +SPOKE_SERVER_NAME);
			stepFailedMsg("testConnectionFailed");
		}
		return worked;
	}
	
	/**
	 * Sets a password only when the bean supplies a non-empty one and the server_passset='NO'
	 * query gives true from executeCommands. Otherwise the step reports the existing password as
	 * reused and still succeeds.
	 */
	protected boolean setServerPswd() {
		boolean worked = true;
		String password = bean.getServerPassword();
		String cmd = String.format("%s:select server_passset from status where ucase(server_passset)='NO'", SPOKE_SERVER_NAME);
		logger.logInfo("Begin process server password to server: "+ SPOKE_SERVER_NAME);
		stepStarting("serverPswdProcess");
		if (password != null && password.length() > 0 && executeCommands(hubConn, cmd)) {
			// Embedded double quotes are doubled so the password stays one quoted argument; for
			// example a"b is sent as "a""b".
			cmd = String.format("%s:SET SERVERPASSWORD \"%s\"", SPOKE_SERVER_NAME, password.replace("\"", "\"\""));
			worked = executeCommands(hubConn, cmd);
			if (worked) {
				logger.logInfo("Server password set successfully on server: "+ SPOKE_SERVER_NAME);
				// The undo entry sets an empty password and is recorded only after the set
				// succeeded.
				spokeRollback.push("SET SERVERPASSWORD \"\"");
				stepComplete("serverPswdComplete");
			} else {
				logger.logFFDC(className, "setServerPswd", "failed on server: " + SPOKE_SERVER_NAME);
				stepFailedMsg("serverPswdFailed");
			}
		} else {
			logger.logInfo("Server password already set on server: "+ SPOKE_SERVER_NAME);
			stepComplete("serverPswdReused");
		}
		return worked;
	}

	/**
	 * The monitoring admin is the hub's admin ID, upper-cased, with the hub's password. If the
	 * admin exists on the spoke and the enterprise configuration says it is managed there, nothing
	 * changes. If it exists otherwise, updateAdmin resets its password and authority. If it is
	 * absent, registerAdmin creates it, and only that case adds an undo entry.
	 */
	private boolean registerMonAdmin() {
		boolean worked = false;
		String admin = hubInfo.getAdminID().toUpperCase();
		String password = hubInfo.getAdminPassword();
		String cmd = String.format("%s:select admin_name from admins where admin_name='%s'", SPOKE_SERVER_NAME, admin);

		logger.logInfo("Begin monitoring admin processing for server: "+ SPOKE_SERVER_NAME);
		stepStarting("monAdminProcess");
		if(executeCommands(hubConn, cmd)) {
			if (isMonAdminManagedOnSpoke(SPOKE_SERVER_NAME)) {
				logger.logInfo("Monitoring admin '" + admin + "' is managed on server: "+ SPOKE_SERVER_NAME);
				stepComplete("monAdminManaged", admin);
				worked = true;
			} else {
				worked = updateAdmin(admin, password);
				if (worked){
					logger.logInfo("Updated monitoring admin '" + admin + "' on server: "+ SPOKE_SERVER_NAME);
					stepComplete("monAdminUpdated", admin);
				} else {
					logger.logFFDC(className, "registerMonAdmin", "Failed to update '" + admin + "' on server: " + SPOKE_SERVER_NAME);
					stepFailedMsg("monAdminUpdFailed", admin);
				}
			}
		} else {
			worked = registerAdmin(admin, password);
			if (worked) {
				logger.logInfo("Monitoring admin '" + admin + "' created with system authority on server: "+ SPOKE_SERVER_NAME);
				stepComplete("monAdminReged", admin);
			} else {
				logger.logFFDC(className, "registerMonAdmin", "Failed to register monitoring admin '" + admin + "' on server: " + SPOKE_SERVER_NAME);
				stepFailedMsg("monAdminFailed", admin);
			}
		}
		return worked;
	}

	/**
	 * Updates the password with local authentication. It grants system class authority only when
	 * the privilege query gives false, and the result is false if either the update or the grant
	 * fails.
	 */
	private boolean updateAdmin(String admin, @IgnoreLogging String password) {
		String cmd = String.format("%s:UPDATE ADMIN %s \"%s\" AUTH=LOCAL", SPOKE_SERVER_NAME, admin, password);
		boolean worked = executeCommands(hubConn , cmd);
		if(worked) {
			cmd = String.format("%s:select admin_name from admins where UCASE(system_priv)='YES' and admin_name='%s'", SPOKE_SERVER_NAME, admin);
			worked = executeCommands(hubConn, cmd);
			if (!worked) {
				cmd = String.format("%s:GRANT AUTH %s CL=SYS", SPOKE_SERVER_NAME, admin);	
				worked = executeCommands(hubConn, cmd);
			}		
		}
		return worked;
	}

	/**
	 * Both commands go in one call, and REMOVE ADMIN is recorded for rollback only when
	 * executeCommands reports success for the pair.
	 */
	private boolean registerAdmin(String admin, @IgnoreLogging String password) {
		String[] cmds = new String[2];
		cmds[0] = String.format("%s:REGISTER ADMIN %s \"%s\" AUTH=LOCAL", SPOKE_SERVER_NAME, admin, password);
		cmds[1] = String.format("%s:GRANT AUTH %s CL=SYS", SPOKE_SERVER_NAME, admin);
		boolean worked = executeCommands(hubConn, cmds);
		if (worked) {
			spokeRollback.push(String.format("REMOVE ADMIN %s", admin));
		}
		return worked;
	}

	/**
	 * Builds matching command and undo lists, then runs the commands in order. Each success moves
	 * the front undo entry onto spokeRollback, so undo entry i always pairs with command i. The
	 * first failure stops the loop, leaving later settings untouched and without undo entries. A
	 * TsmCmdException from the queries fails the step with the server messages.
	 */
	private boolean setMonitorSettings() {
		boolean worked = true;
		logger.logInfo(String.format("Begin monitor settings synchronization from %s to %s", HUB_SERVER_NAME, SPOKE_SERVER_NAME));
		stepStarting("monSettingsSyncStart");
		Map<String, Stack<String>> cmdObject = null;
		try {
			cmdObject = getMonSettingsCommands();
			Stack<String> cmds = cmdObject.get("cmds");
			Stack<String> undo = cmdObject.get("undo");
			// Stack is a Vector, so for-each walks it from index 0 in insertion order, not from
			// the top.
			for(String command : cmds) {
				worked = executeCommands(hubConn, command);
				if(worked) {
					spokeRollback.push(undo.remove(0));
				} else {
					break;
				}
			}
		} catch (TsmCmdException e) {
			setSvrMsgs(e);
			worked = false;
		}
		if(worked) {
			logger.logInfo(String.format("Successfully synchronized monitor settings from %s to %s", HUB_SERVER_NAME, SPOKE_SERVER_NAME));
			stepComplete("monSettingsSyncComplete");
		} else {
			logger.logFFDC(className, "setMonitorSettings", String.format("Failed monitor settings synchronization from %s to %s", HUB_SERVER_NAME, SPOKE_SERVER_NAME));
			stepFailedMsg("monSettingsSyncFailed");
		}
		return worked;
	}

	/**
	 * Keeps, in list order, the names from the comma-separated list that appear in admins, and
	 * renders them as an ADMIN clause. For example, admins [A, B] with "B,C" gives " ADMIN='B'";
	 * names missing from admins are dropped silently.
	 */
	private static String adminUpdates(List<String> admins, String adminList) {
		List<String> result = new ArrayList<String>();
		for(String admin : Arrays.asList(adminList.split(","))) {
			if(admins.contains(admin)) {
				result.add(admin);
			}
		}
		return new StringBuilder(" ADMIN='").append(join(result, ",")).append("'").toString();
	}

	/**
	 * Lists unlocked admin names, adding the routing prefix unless the server is the hub. Error
	 * code 0 reads the first items array and 11 gives an empty list. Any other code throws
	 * TsmCmdException, which syncAlertTriggers catches.
	 */
	private List<String> getAdmins(String server) {
		List<String> admins = new ArrayList<String>();
		JSONArray results =  null;
		String cmd = "select distinct(admin_name) from admins where UCASE(locked)='NO'";
		if(!server.equalsIgnoreCase(HUB_SERVER_NAME)) {
			cmd = server + ":" + cmd;
		}
		TSMCommandResults tsmResults = executeCommand(hubConn, cmd);

		if (tsmResults.getErrorCode() == 0) {
			results = JSONUtils.getFirstItemsArray(tsmResults.getJSONResultList()[0]);
		} else if (tsmResults.getErrorCode() == 11) {
			results =new JSONArray();
		} else {
			throw new TsmCmdException(tsmResults);
		}
		Iterator iterator = results.iterator();
		while(iterator.hasNext()) {
			Object row = iterator.next();
			JSONObject item = (JSONObject) row;
			admins.add((String) item.get("ADMIN_NAME"));
		}
		return admins;
	}

	/**
	 * Both servers are read with the same CASE mapping so categories compare alike. With
	 * updateCategory, INVENTORY is shown as CATALOG; otherwise CATALOG is shown as INVENTORY.
	 * Return codes are handled as in getAdmins.
	 */
	private JSONArray getAlertTriggers(String server, boolean updateCategory) {
		JSONArray results =  null;
		String cmd = "SELECT MSGNAME, CASE WHEN CATEGORY == 'CATALOG' THEN 'INVENTORY' ELSE CATEGORY END as CATEGORY, ADMIN FROM TSM_MON_ALERTTRIG";
		if(updateCategory) {
			cmd = "SELECT MSGNAME, CASE WHEN CATEGORY == 'INVENTORY' THEN 'CATALOG' ELSE CATEGORY END as CATEGORY, ADMIN FROM TSM_MON_ALERTTRIG";
		}
		if(!server.equalsIgnoreCase(HUB_SERVER_NAME)) {
			cmd = server + ":" + cmd;
		}
		TSMCommandResults tsmResults = executeCommand(hubConn, cmd);

		if (tsmResults.getErrorCode() == 0) {
			results = JSONUtils.getFirstItemsArray(tsmResults.getJSONResultList()[0]);
		} else if (tsmResults.getErrorCode() == 11) {
			results =new JSONArray();
		} else {
			throw new TsmCmdException(tsmResults);
		}
		return results;
	}

	/**
	 * One undo entry is consumed per command whatever its result, and it is kept only on return
	 * code 0. Code 11 is skipped without failure. Any other code records the server messages and
	 * marks the step failed, but the loop still runs the remaining commands. Failure and skipped
	 * platform-range messages both end as warnings.
	 */
	private void syncAlertTriggers() {

		boolean worked = true;
		Stack<String> msgs = null;
		logger.logInfo(String.format("Begin alert trigger synchronization from %s to %s", HUB_SERVER_NAME, SPOKE_SERVER_NAME));
		stepStarting("alertTriggersStart");
		try {
			Map cmdObject = getAlertTriggerCommands();
			Stack<String> cmds = (Stack<String>) cmdObject.get("cmds");
			Stack<String> undo = (Stack<String>) cmdObject.get("undo");
			msgs = (Stack<String>) cmdObject.get("msgs");
			for(String command : cmds) {
				TSMCommandResults result = executeCommand(hubConn, command);
				int rc = result.getErrorCode();
				if(rc == 0) {
					spokeRollback.push(undo.remove(0));
				} else if(rc == 11) {
					undo.remove(0);
				} else {
					undo.remove(0);
					worked = false;
					setSvrMsgs(result);
				}
			}
		} catch (TsmCmdException e) {
			setSvrMsgs(e);
			worked = false;
		}
		if(worked) {
			if( msgs != null && msgs.size() > 0) {
				String messages = join(msgs, ", ");
				logger.logInfo("The following platform specific messages were not synchronized: "+ messages);
				logger.logInfo(String.format("Successfully synchronized alert trigger from %s to %s", HUB_SERVER_NAME, SPOKE_SERVER_NAME));
				stepWarningMsg("alertTriggersWarning", messages);
			} else {
				logger.logInfo(String.format("Successfully synchronized alert trigger from %s to %s", HUB_SERVER_NAME, SPOKE_SERVER_NAME));
				stepComplete("alertTriggersComplete");
			}
		} else {
			logger.logFFDC(className, "syncAlertTriggers", String.format("Failed to synchronize alert trigger from %s to %s", HUB_SERVER_NAME, SPOKE_SERVER_NAME));
			stepWarningMsg("alertTriggersFailed");
		}
	}

	/**
	 * Creates or reuses the group, makes it the hub's monitored group, then adds the spoke to it,
	 * stopping at the first failure.
	 */
	private boolean handleServerGroup() throws TaskCancelledException {
		boolean worked;
		worked = createServerGroup();
		if(worked) {
			checkCancelled();
			worked = setMonitorGroup();
			if(worked) {
				checkCancelled();
				worked = addSpokeToMonitorGroup();
			}
		}
		return worked;
	}

	/**
	 * The group is created only when the lookup gives false from executeCommands. A reused group
	 * gets no undo entry, so rollback never deletes a group this task did not create.
	 */
	private boolean createServerGroup() {
		boolean worked = true;
		String group = bean.getMonGroup();
		String cmd = String.format("SELECT GROUP_NAME from SERVER_GROUP where GROUP_NAME='%s'", group);
		logger.logInfo("Begin monitoring group processing for server: "+ SPOKE_SERVER_NAME);
		stepStarting("svrGroupStart", group);
		if(!executeCommands(hubConn, cmd)) {
			cmd = String.format("DEFINE SERVERGROUP %s", group);
			worked = executeCommands(hubConn, cmd);
			if(worked) {
				logger.logInfo("Created server group '"+ group +"' on server: "+ HUB_SERVER_NAME);
				hubRollback.push(String.format("DELETE SERVERGROUP %s", group));
				stepComplete("svrGroupCreated", group);
			} else {
				logger.logFFDC(className, "createServerGroup", "Failed to create server group '"+ group +"' on server: "+ HUB_SERVER_NAME);
				stepFailedMsg("svrGroupFailed", group);
			}
		} else {
			logger.logInfo("Server group '"+ group +"' already exist on server: "+ HUB_SERVER_NAME);
			stepComplete("svrGroupReused", group);
		}
		return worked;
	}

	/**
	 * The group is set only when the query finds mon_group null. An already-set group is left
	 * alone and the step still succeeds. The undo entry issues the command with no group name.
	 */
	private boolean setMonitorGroup() {
		boolean worked = true;
		String group = bean.getMonGroup(); 
		String cmd = "select mon_group from tsm_mon_settings where mon_group is null";
		logger.logInfo("Setting monitored server group to '" + group +"' on server: "+ HUB_SERVER_NAME);
		stepStarting("setMonGroupStart");
		if(executeCommands(hubConn, cmd)) {
			cmd = String.format("SET MONITOREDSERVERGROUP %s", group);
			worked = executeCommands(hubConn, cmd);
			if(worked) {
				logger.logInfo("Successfully set monitored server group to '" + group + "' on server: "+ HUB_SERVER_NAME);
				hubRollback.push("SET MONITOREDSERVERGROUP");
			}
		} else {
			logger.logInfo("Monitored server group already set on server: "+ HUB_SERVER_NAME);
		}
		if(worked) {
			stepComplete("setMonGroupComplete", group);
		} else {
			logger.logFFDC(className, "setMonitorGroup", "Failed to set monitored server group to '"+ group + "' on server: "+ HUB_SERVER_NAME);
			stepFailedMsg("setMonGroupFailed", group);
		}
		return worked;
	}

	/**
	 * DELETE GRPMEMBER is recorded only when this task added the member, and it pops before the
	 * group delete pushed by createServerGroup.
	 */
	private boolean addSpokeToMonitorGroup() {
		String group = bean.getMonGroup();
		String cmd = String.format("select group_name from groupmember where group_name='%s' and member_name='%s'", group, SPOKE_SERVER_NAME);
		boolean worked = true;
		logger.logInfo(String.format("Adding server '%s' to monitored group '%s' on server: %s", SPOKE_SERVER_NAME, group, HUB_SERVER_NAME));
		stepStarting("addSpokeToGroupStart", group);
		if(!executeCommands(hubConn, cmd)) {
			cmd = String.format("DEFINE GRPMEMBER %s %s", group, SPOKE_SERVER_NAME);
			worked = executeCommands(hubConn, cmd);
			if(worked) {
				logger.logInfo(String.format("Added server '%s' to monitored group '%s' on server: %s", SPOKE_SERVER_NAME, group, HUB_SERVER_NAME));
				hubRollback.push(String.format("DELETE GRPMEMBER %s %s", group, SPOKE_SERVER_NAME));
				stepComplete("addSpokeToGroupComplete", group);
			} else {
				logger.logFFDC(className, "addSpokeToMonitorGroup", String.format("Faild to add server '%s' to monitored group '%s' on server: %s", SPOKE_SERVER_NAME, group, HUB_SERVER_NAME));
				stepFailedMsg("addSpokeToGroupFailed", group);
			}
		} else {
			logger.logInfo(String.format("Server '%s' is already a member of monitored group '%s' on server: %s", SPOKE_SERVER_NAME, group, HUB_SERVER_NAME));
			stepComplete("addSpokeToGroupReused", group);
		}
		return worked;
	}

	/**
	 * Runs the three spoke commands in order and stops at the first failure, with a message naming
	 * it; none of them pushes an undo entry.
	 */
	private boolean enableMonitoring() {
		boolean worked = true;
		logger.logInfo("Enabling monitoring on server: "+ SPOKE_SERVER_NAME);
		stepStarting("monitoringStart");
		worked = executeCommands(hubConn, String.format("%s: SETOPT PUSHSTATUS YES", SPOKE_SERVER_NAME));
		if (worked) {
			worked = executeCommands(hubConn, String.format("%s: SET ALERTMONITOR ON", SPOKE_SERVER_NAME));
			if (worked) {
				worked = executeCommands(hubConn, String.format("%s: SET STATUSMONITOR ON", SPOKE_SERVER_NAME));
				if(!worked) {
					logger.logFFDC(className, "enableMonitoring", "Failed to enable status monitoring on server: "+ SPOKE_SERVER_NAME);
					stepFailedMsg("setStatusOnFailed");
				}
			} else {
				logger.logFFDC(className, "enableMonitoring", "Failed to enable alert monitoring on server: "+ SPOKE_SERVER_NAME);
				stepFailedMsg("setAlertOnFailed");
			}
		} else {
			logger.logFFDC(className, "enableMonitoring", "Failed to set PUSHSTATUS option on server: "+ SPOKE_SERVER_NAME);
			stepFailedMsg("optPushstatusFailed");
		}
		if(worked) {
			logger.logInfo("Successfully enabling monitoring on server: "+ SPOKE_SERVER_NAME );
			stepComplete("monitoringEnabled");
		}
		return worked;
	}

	/**
	 * Command values come from the hub's settings; undo values come from the spoke's current
	 * settings, read after the commands are built. Both lists must be appended in the same order
	 * and under the same version checks, because setMonitorSettings pairs them by position.
	 */
	private Map<String, Stack<String>> getMonSettingsCommands() {
		JSONObject monsettings = ConfigServerCmds.getMonitorSettings(hubConn);
		String monAdmin = (String)monsettings.get("MON_ADMIN");
		// When the hub has no monitoring admin, the hub admin ID is set as one immediately,
		// outside the command list and its undo pairing.
		if(monAdmin == null) {
			monAdmin = hubInfo.getAdminID();
			executeCommands(hubConn, "SET MONITORINGADMIN " + monAdmin);
		}
		Stack<String> undo = new Stack<String>();
		Stack<String> cmds = new Stack<String>();
		Map<String, Stack<String>> result = new HashMap<String, Stack<String>>();
		result.put("cmds", cmds);
		result.put("undo", undo);
		cmds.add(String.format("%s: SET STATUSREFRESHINTERVAL %s", SPOKE_SERVER_NAME, monsettings.get("STATUS_INTERVAL")));
		// Retention goes through getHubStatusRetention, which can raise the hub's value for older
		// spokes; the other values are copied as read.
		cmds.add(String.format("%s: SET STATUSRETENTION %s", SPOKE_SERVER_NAME, getHubStatusRetention(monsettings)));
		cmds.add(String.format("%s: SET ALERTUPDATEINTERVAL %s", SPOKE_SERVER_NAME, monsettings.get("ALERT_INTERVAL")));
		cmds.add(String.format("%s: SET ALERTACTIVEDURATION %s", SPOKE_SERVER_NAME, monsettings.get("ACTIVE_DURATION")));
		cmds.add(String.format("%s: SET ALERTINACTIVEDURATION %s", SPOKE_SERVER_NAME, monsettings.get("INACTIVE_DURATION")));
		cmds.add(String.format("%s: SET ALERTCLOSEDDURATION %s", SPOKE_SERVER_NAME, monsettings.get("CLOSED_DURATION")));
		cmds.add(String.format("%s: SET STATUSATRISKINTERVAL TYPE=AP INTERVAL=%s", SPOKE_SERVER_NAME, monsettings.get("INT_ATRISK_APP")));
		cmds.add(String.format("%s: SET STATUSATRISKINTERVAL TYPE=VM INTERVAL=%s", SPOKE_SERVER_NAME, monsettings.get("INT_ATRISK_VM")));
		cmds.add(String.format("%s: SET STATUSATRISKINTERVAL TYPE=SY INTERVAL=%s", SPOKE_SERVER_NAME, monsettings.get("INT_ATRISK_SYSTEM")));
		if(ConfigurationManager.isLaterVersion(SPOKE_SERVER_NAME, TsmServerVRMF.OBJECT_AGENT_SUPPORT)) {
			cmds.add(String.format("%s: SET STATUSATRISKINTERVAL TYPE=OB INTERVAL=%s", SPOKE_SERVER_NAME, monsettings.get("INT_ATRISK_OBJECTCL")));
		}
		cmds.add(String.format("%s: SET STATUSSKIPASFAILURE %s TYPE=AP", SPOKE_SERVER_NAME, monsettings.get("USE_SKIPF_APP")));
		cmds.add(String.format("%s: SET STATUSSKIPASFAILURE %s TYPE=VM", SPOKE_SERVER_NAME, monsettings.get("USE_SKIPF_VM")));
		cmds.add(String.format("%s: SET STATUSSKIPASFAILURE %s TYPE=SY", SPOKE_SERVER_NAME, monsettings.get("USE_SKIPF_SYSTEM")));
		if(ConfigurationManager.isLaterVersion(SPOKE_SERVER_NAME, TsmServerVRMF.SET_SECURITYNOTIF)) {
			cmds.add(String.format("%s: SET SECURITYNOTIF %s", SPOKE_SERVER_NAME, monsettings.get("SECNOTIF_STATUS")));
		}
		
		monsettings = ConfigServerCmds.getMonitorSettings(hubConn, SPOKE_SERVER_NAME);
		undo.add(String.format("SET STATUSREFRESHINTERVAL %s", monsettings.get("STATUS_INTERVAL")));
		undo.add(String.format("SET STATUSRETENTION %s", monsettings.get("STATUS_RETENTION")));
		undo.add(String.format("SET ALERTUPDATEINTERVAL %s", monsettings.get("ALERT_INTERVAL")));
		undo.add(String.format("SET ALERTACTIVEDURATION %s", monsettings.get("ACTIVE_DURATION")));
		undo.add(String.format("SET ALERTINACTIVEDURATION %s", monsettings.get("INACTIVE_DURATION")));
		undo.add(String.format("SET ALERTCLOSEDDURATION %s", monsettings.get("CLOSED_DURATION")));
		undo.add(String.format("SET STATUSATRISKINTERVAL TYPE=AP INTERVAL=%s", monsettings.get("INT_ATRISK_APP")));
		undo.add(String.format("SET STATUSATRISKINTERVAL TYPE=VM INTERVAL=%s", monsettings.get("INT_ATRISK_VM")));
		undo.add(String.format("SET STATUSATRISKINTERVAL TYPE=SY INTERVAL=%s", monsettings.get("INT_ATRISK_SYSTEM")));
		if(ConfigurationManager.isLaterVersion(SPOKE_SERVER_NAME, TsmServerVRMF.OBJECT_AGENT_SUPPORT)) {
			undo.add(String.format("SET STATUSATRISKINTERVAL TYPE=OB INTERVAL=%s", monsettings.get("INT_ATRISK_OBJECTCL")));
		}
		undo.add(String.format("SET STATUSSKIPASFAILURE %s TYPE=AP", monsettings.get("USE_SKIPF_APP")));
		undo.add(String.format("SET STATUSSKIPASFAILURE %s TYPE=VM", monsettings.get("USE_SKIPF_VM")));
		undo.add(String.format("SET STATUSSKIPASFAILURE %s TYPE=SYSTEMS", monsettings.get("USE_SKIPF_SYSTEM")));
		if(ConfigurationManager.isLaterVersion(SPOKE_SERVER_NAME, TsmServerVRMF.SET_SECURITYNOTIF)) {
			undo.add(String.format("SET SECURITYNOTIF %s", monsettings.get("SECNOTIF_STATUS")));
		}
		return result;
	}

	/**
	 * Compares hub and spoke triggers by MSGNAME and turns each difference into spoke commands
	 * with undo entries, keeping both lists aligned by position as syncAlertTriggers expects.
	 * OBJECTCLIENT triggers are skipped when the spoke lacks object-client support. When the
	 * platforms differ, message numbers from 7800 to 9970 only go into msgs.
	 */
	private Map<String, Stack<String>> getAlertTriggerCommands() {
		int platformRangeMin = 7800;
		int platformRangeMax = 9970;
		Stack<String> undo = new Stack<String>();
		Stack<String> cmds = new Stack<String>();
		Stack<String> msgs = new Stack<String>();
		// The platforms count as the same when the hub's platform string starts with the spoke's.
		boolean samePlatform = hubConn.getPlatform().startsWith(ConfigServerCmds.getServerPlatform(hubConn, SPOKE_SERVER_NAME));
		boolean updateCategory = updateCategory();
		boolean objectClientSupported = ConfigurationManager.isLaterVersion(SPOKE_SERVER_NAME, TsmServerVRMF.OBJECT_CLIENT_SUPPORT);
		List<String> admins = getAdmins(SPOKE_SERVER_NAME);
		Map<String, Stack<String>> result = new HashMap<String, Stack<String>>();
		result.put("cmds", cmds);
		result.put("undo", undo);
		result.put("msgs", msgs);
		JSONArray diff = JSONUtils.difference("MSGNAME", getAlertTriggers(HUB_SERVER_NAME, updateCategory), getAlertTriggers(SPOKE_SERVER_NAME, updateCategory));
		Iterator iterator = diff.iterator();

		while(iterator.hasNext()) {
			Object row = iterator.next();
			JSONObject event = (JSONObject) row;
			String evttype = (String)event.get("Type");
			JSONObject obj = (JSONObject)event.get("Object");
			
			String msgName = (String)obj.get("MSGNAME");
			String category = (String)obj.get("CATEGORY");
			String admin = (String)obj.get("ADMIN");
			// The number comes from stripping letters from the name, so ABC1234E gives 1234.
			int msgNumber = Integer.parseInt(msgName.replaceAll("[a-zA-z]", ""));
			if(!objectClientSupported && category.equals("OBJECTCLIENT")) {
				continue;
			}
			// NONE becomes an empty admin, so adminUpdates and the undo text both produce
			// ADMIN=''.
			if (admin.equalsIgnoreCase("NONE")) {
				admin = "";
			}
			if (!samePlatform && msgNumber >= platformRangeMin && msgNumber <= platformRangeMax) {
				msgs.add(msgName);
				continue;
			}
			// CREATED is answered by defining the trigger on the spoke and undone by deleting it.
			// DELETED is the reverse, and its undo restores the trigger with the category and
			// admin read here.
			if(evttype.equalsIgnoreCase("CREATED")) {
				undo.add(String.format("DELETE ALERTTRIGGER %s", msgName));
				cmds.add(String.format("%s: DEFINE ALERTTRIGGER %s CATEGORY=%s %s", SPOKE_SERVER_NAME, msgName, category, adminUpdates(admins, admin)));
			} else if (evttype.equalsIgnoreCase("DELETED")) {
				undo.add(String.format("DEFINE ALERTTRIGGER %s CATEGORY=%s ADMIN='%s'", msgName, category, admin));
				cmds.add(String.format("%s: DELETE ALERTTRIGGER %s", SPOKE_SERVER_NAME, msgName));
			} else if (evttype.equalsIgnoreCase("MODIFIED")) {
				JSONObject previous = (JSONObject) event.get("Changed");
				String previousAdmin = (String)previous.get("ADMIN");
				String previousCat = (String)previous.get("CATEGORY");
				if (previousAdmin.equalsIgnoreCase("NONE")) {
					previousAdmin = "";
				}
				undo.add(String.format("DEFINE ALERTTRIGGER %s CATEGORY=%s ADMIN='%s'", msgName, previousCat, previousAdmin));
				undo.add(String.format("DELETE ALERTTRIGGER %s", msgName));
				cmds.add(String.format("%s: DELETE ALERTTRIGGER %s", SPOKE_SERVER_NAME, msgName));
				cmds.add(String.format("%s: DEFINE ALERTTRIGGER %s CATEGORY=%s %s", SPOKE_SERVER_NAME, msgName, category, adminUpdates(admins, admin)));
			}
		}
		return result;
	}

	/**
	 * The spoke's version is only queried when the hub passes the 7.1 check; the result picks the
	 * CASE mapping in getAlertTriggers.
	 */
	private boolean updateCategory() {
		// True when the hub is at least 7.1 and the spoke is not
		boolean result = false;
		TsmServerVRMF vrmf7 = new TsmServerVRMF(7, 1, 0, 0);
		if(hubConn.getTsmServerVRMF().isLaterVRMF(vrmf7, true)) {
			result = !getTsmServerVRMF(SPOKE_SERVER_NAME).isLaterVRMF(vrmf7, true);
		}
		return result;
	}

	private String getHubStatusRetention(JSONObject monsettings) {
		long statusRetention = (Long)monsettings.get("STATUS_RETENTION");
		String result = String.valueOf(statusRetention);  
		logger.logInfo("HUB statusRetention: "+ statusRetention);
		if(statusRetention < 48L) {
			TsmServerVRMF vrmf711 = new TsmServerVRMF(7, 1, 1, 0);
			if(!getTsmServerVRMF(SPOKE_SERVER_NAME).isLaterVRMF(vrmf711, true)) {
				result = "48";
			}
		}
		logger.logInfo("Setting to be used on SPOKE - statusRetention: "+ result);
		return result;
	}

	/**
	 * A non-zero result from load fails the step with the hub's messages. The loaded info is
	 * logged either way and kept for registerMonAdmin.
	 */
	private boolean getEnterpriseConfigInfo() {
		boolean worked = true;
		epConfigInfo = new EnterpriseConfigInfo();
		if (epConfigInfo.load(hubConn) !=0) {
			setSvrMsgs(epConfigInfo.getTsmResults());
			worked = false;
		}
		logger.logFFDC(className, "getEnterpriseConfigInfo", "epConfig: " + epConfigInfo);
		return worked;
	}

	private boolean isMonAdminManagedOnSpoke(String spokeServer) {
		return epConfigInfo.isMonAdminManagedOnSpoke(spokeServer);
	}

	/**
	 * Adds the routing prefix unless the server is the hub, and throws through throwIfNotOK when
	 * the query fails. Columns are parsed from toString, so any numeric column type works here,
	 * unlike the Long casts in testConnection.
	 */
	private TsmServerVRMF getTsmServerVRMF(String serverName) {
		String cmd = "SELECT version, release, level, sublevel FROM status";
		if (!serverName.equalsIgnoreCase(HUB_SERVER_NAME)) {
			cmd = serverName + ":" + cmd;
		}
		TSMCommandResults tsmResults = executeCommand(hubConn, cmd).throwIfNotOK();
		JSONObject results = JSONUtils.getFirstObjectFromItemsArray(tsmResults);
		int version = Integer.valueOf(results.get("VERSION").toString());
		int release = Integer.valueOf(results.get("RELEASE").toString());
		int level = Integer.valueOf(results.get("LEVEL").toString());
		int sub = Integer.valueOf(results.get("SUBLEVEL").toString());
		return new TsmServerVRMF(version, release, level, sub);
	}

	/**
	 * Puts the delimiter only between items: ["a","b"] with ", " gives "a, b", and an empty list
	 * gives an empty string.
	 */
	private static String join(List<String> list, String delim) {
		StringBuilder sb = new StringBuilder();
		String loopDelim = "";
		for(String s : list) {
			sb.append(loopDelim).append(s);
			loopDelim = delim;
		}
		return sb.toString();
	}
}
