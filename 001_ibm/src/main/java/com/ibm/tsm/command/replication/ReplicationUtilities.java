/*
 * Sets up storage-pool protection on a server through a fixed PROTECT script and four PROTECT
 * schedules. getProtectSchedules reads the existing schedules and adds placeholders flagged CREATE
 * for any that are missing. ensureProtectObjectsExist uses those flags, plus a check for the
 * script, to define whatever is absent. storagePoolProtect calls it first, then adds each pool to
 * the script if the pool is not already there, points each pool at the target pool and sets which
 * schedules are active, sending all of these updates in one batch.
 */
package com.ibm.tsm.command.replication;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.model.builder.AdminCommand;
import com.ibm.tsm.command.model.builder.TsmObjects;
import com.ibm.tsm.command.model.builder.TsmOperations;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.command.servers.ServerCmdsProcessor;
import com.ibm.tsm.gui.tasks.schedules.SchedUtils;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReplicationUtilities {

	public final static String PROTECT_SCRIPT_NAME = "PROTECT";
	public final static String REPLICATION_SCRIPT_NAME = "REPLICATE";
	public final static String REPLICATION_SCHEDULE_NAME = "REPLICATE";
	/**
	 * Names pair by index with PROTECT_SCHEDULE_START, giving runs six hours apart, PROTECT1 at
	 * 00:00:00 through PROTECT4 at 18:00:00; both arrays must keep the same length and order
	 * because start times are looked up by schedule position.
	 */
	public final static String[] PROTECT_SCHEDULES = new String[] {"PROTECT1","PROTECT2","PROTECT3","PROTECT4"};
	private final static String[] PROTECT_SCHEDULE_START = new String[] {"00:00:00","06:00:00","12:00:00","18:00:00"};
	/**
	 * The formatted text, e.g. "PROTECT STGPOOL POOL1", is both appended to the script and matched
	 * against SCRIPTS.COMMAND, so the two must stay identical.
	 */
	private final static String PROTECT_SCRIPT_COMMAND = "PROTECT STGPOOL %s";
	private final static String PROTECT_SCRIPT_DESCRIPTION = "Run pool protect";
	private final static int PROTECT_SCHEDULE_RUNTIME = 90;
	private final static String PROTECT_SCHEDULE_COMMAND = "RUN PROTECT";
	private final static String SCRIPT_EXISTS_COMMAND = "SELECT * FROM SCRIPTS WHERE NAME='%s' AND COMMAND = '%s'";
	/**
	 * The %S conversion upper-cases the schedule name when formatting.
	 */
	private final static String PROTECT_SCHEDULE_UPDATE = "UPDATE SCHEDULE %S TYPE=ADMINISTRATIVE ACTIVE=%s";
	private final static String PROTECT_POOL_COMMAND = "UPDATE STGPOOL %s PROTECTSTGPOOL=%s";
	private final static String PROTECT_SCRIPT_UPDATE = "UPDATE SCRIPT %s \"%s\"";

	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_TASKS);

	public static JSONArray getProtectSchedules(String serverName) {
		String cmd = TsmSelectFactory.getSelectCommand("getProtectSchedules");
		// The select rows are modified in place and returned, with placeholders appended after
		// them.
		JSONArray jArray = JSONUtils.getFirstItemsArray(ReplicationCmdsProcessor.getJSONData(serverName, cmd));

		// Flatten the start time of existing schedules and add placeholders for missing ones.
		for (int index = 0; index < PROTECT_SCHEDULES.length; index++) {
			String scheduleName = PROTECT_SCHEDULES[index];
			boolean exists = false;
			for (Object obj : jArray) {
				JSONObject sched = (JSONObject)obj;  
				String name = (String)sched.get("NAME");
				if (name.equals(scheduleName)) {
					exists = true;
					// Replaces the nested STARTTIME object with its "time" value, so existing rows
					// carry a plain start time just like the placeholders.
					sched.put("STARTTIME", ((JSONObject)sched.get("STARTTIME")).get("time"));
					break;
				}
			}
			if (!exists) {
				logger.debug("Protect pool %s does not exist.", scheduleName);
				// Placeholders go after the rows the server returned, so the array is not
				// necessarily in PROTECT1..PROTECT4 order.
				jArray.add(getProtectScheduleByIndex(index));
			}
		}
		return jArray;
	}

	// Protect a single storage pool.
	public static TSMCommandResults storagePoolProtect(String serverName, String targetPool, String poolName, String[] scheduleNames) {
		String[] poolNames = new String[] {poolName};
		return storagePoolProtect(serverName, targetPool, poolNames, scheduleNames);
	}

	// Set the storage pools to copy into the target pool.
	public static TSMCommandResults storagePoolProtect(String serverName, String targetPool, String[] poolNames, String[] scheduleNames) {
		
		// If the protect objects cannot be created, this code-0 result is returned and no pool or
		// schedule command is sent.
		TSMCommandResults result = new TSMCommandResults(0);
		List<String> cmds = new ArrayList<>();
		List<String> allSchedules = Arrays.asList(PROTECT_SCHEDULES);
		List<String> newActiveSchedules = Arrays.asList(scheduleNames);

		// Ensure that the protect objects exist.
		if (ensureProtectObjectsExist(serverName)) {
			// Protect the storage pool by getting the data copied to the target pool
			// and making sure the protect script includes the pool.
			for (String pool : poolNames) {
				String command = String.format(PROTECT_SCRIPT_COMMAND, pool);
				// Quotes are doubled so an apostrophe in a name cannot end the SQL literal, e.g.
				// O'X becomes O''X.
				String query = String.format(SCRIPT_EXISTS_COMMAND, escapeSqlLiteral(PROTECT_SCRIPT_NAME), escapeSqlLiteral(command));
				TSMCommandResults cmdResult = ReplicationCmdsProcessor._executeCommands(serverName, query);
				// 11: the select returned no rows
				if (cmdResult.getErrorCode()==11) {
					cmds.add(String.format(PROTECT_SCRIPT_UPDATE, PROTECT_SCRIPT_NAME, command));
					logger.debug("Add storage pool protect for %s to %s script.", pool, PROTECT_SCRIPT_NAME);
				}
				cmds.add(String.format(PROTECT_POOL_COMMAND, pool, targetPool));
				logger.debug("Update storage pool %s to protect data to target pool %s.", pool, targetPool);
			}
	
			// Set the schedules that should be active.
			for (String schedule : allSchedules) {
				String active = newActiveSchedules.contains(schedule) ? SchedUtils.YES : SchedUtils.NO;
				cmds.add(String.format(PROTECT_SCHEDULE_UPDATE, schedule, active));
				logger.debug("Update protect schedule %s set active=%s.", schedule, active);
			}
			
			// Execute the commands to enable the storage pool protect.
			logger.debug("Command to enable storage pool protection: %s", cmds.toString());
			// One call runs the whole batch, and its result becomes the method's result.
			result = ReplicationCmdsProcessor._executeCommands(serverName, cmds.toArray(new String[0]));
		}
		return result;
	}
	
	private static String escapeSqlLiteral(String value) {
		// Null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}
	
	private static String getProtectScriptCommand() {
		AdminCommand protectScript = new AdminCommand(TsmObjects.SCRIPT, TsmOperations.DEFINE);
		protectScript.addPositionalParm("script_name", PROTECT_SCRIPT_NAME);
		// The new script holds only PARALLEL; pool lines are appended later by storagePoolProtect.
		protectScript.addPositionalParm("command_line", "PARALLEL");
		protectScript.addKeywordParm(SchedUtils.DESCRIPTION, PROTECT_SCRIPT_DESCRIPTION);
		return protectScript.getCommand();
	}
	
	private static String getDefineProtectScheduleCommand(String scheduleName) {
		String cmd = null;
		// An unknown name gives index -1, and the method then returns null.
		int index = Arrays.asList(PROTECT_SCHEDULES).indexOf(scheduleName);
		if (index >= 0) {
			AdminCommand scheduleCommand = new AdminCommand(TsmObjects.SCHEDULE, TsmOperations.DEFINE);
			scheduleCommand.addPositionalParm("schedule_name", scheduleName);
			scheduleCommand.addKeywordParm(SchedUtils.CMD, PROTECT_SCHEDULE_COMMAND);
			scheduleCommand.addKeywordParm(SchedUtils.TYPE, SchedUtils.ADMINISTRATIVE);
			scheduleCommand.addKeywordParm(SchedUtils.START_TIME, PROTECT_SCHEDULE_START[index]);
			scheduleCommand.addKeywordParm(SchedUtils.MAX_RUN_TIME, PROTECT_SCHEDULE_RUNTIME);
			// Schedules are defined inactive; storagePoolProtect later chooses which ones run.
			scheduleCommand.addKeywordParm(SchedUtils.ACTIVE, SchedUtils.NO);
			scheduleCommand.addKeywordParm(SchedUtils.DURATION, 60);
			scheduleCommand.addKeywordParm(SchedUtils.DURUNITS, SchedUtils.MINUTES);
			cmd = scheduleCommand.getCommand();
		}
		return cmd;
	}
	
	/**
	 * The index must lie within 0..3 to match both constant arrays.
	 */
	private static JSONObject getProtectScheduleByIndex(int index) {
		JSONObject protectSched = new JSONObject();
		
		// Construct a non-existing protect schedule for the index.
		// The CREATE flag marks it to be defined by ensureProtectObjectsExist.
		protectSched.put("NAME", PROTECT_SCHEDULES[index]);
		protectSched.put("STARTTIME", PROTECT_SCHEDULE_START[index]);
		protectSched.put("MAXRUNTIME", PROTECT_SCHEDULE_RUNTIME);
		protectSched.put("ACTIVE", SchedUtils.NO);
		protectSched.put("COMMAND", PROTECT_SCHEDULE_COMMAND);
		// Only the presence of this key is checked by ensureProtectObjectsExist, not its value.
		protectSched.put("CREATE", true);
		return protectSched;
	}
	
	private static boolean ensureProtectObjectsExist(String serverName) {
		boolean success = true;
		List<String> cmds = new ArrayList<>();
		
		// Ensure that the PROTECT script and the PROTECT schedules are defined.
		if (!ServerCmdsProcessor.hasScript(serverName, PROTECT_SCRIPT_NAME)) {
			cmds.add(getProtectScriptCommand());
		}
		// This runs another select on the server to find which schedules are still missing.
		JSONArray protectSchedules = getProtectSchedules(serverName);
		for (Object obj : protectSchedules) {
			JSONObject sched = (JSONObject)obj;
			if (sched.containsKey("CREATE")) {
				// Placeholder names always come from PROTECT_SCHEDULES, so this lookup does not
				// return null here.
				String cmd = getDefineProtectScheduleCommand((String)sched.get("NAME"));
				cmds.add(cmd);
			}
		}
		// Execute the commands if needed.
		if (cmds.size() > 0) {
			logger.debug("Creating protect script and or schedules: %s", cmds.toString());
			// Success depends only on whether the whole batch of definitions reports OK.
			success = ReplicationCmdsProcessor._executeCommands(serverName, cmds.toArray(new String[0])).isOK();
		}
		return success;
	}
}
