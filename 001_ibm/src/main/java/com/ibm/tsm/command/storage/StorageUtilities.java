/*
 * Sets up container copy pool protection on a server through a script and an administrative
 * schedule, both named CONTAINER_COPY. protectContainerCopy first creates the missing script and
 * an inactive schedule, then sends the source pool update, a protect line for the pool and any
 * schedule change together in one call. Each command is built from the server's current pool,
 * script and schedule state, so only what differs is sent. A helper reads the copy schedule with
 * its start time and maximum runtime copied to flat keys.
 */
package com.ibm.tsm.command.storage;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.model.builder.AdminCommand;
import com.ibm.tsm.command.model.builder.TsmObjects;
import com.ibm.tsm.command.model.builder.TsmOperations;
import com.ibm.tsm.command.schedules.ScheduleCmdsProcessor;
import com.ibm.tsm.gui.tasks.schedules.SchedUtils;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * This class keeps utility methods that have no place
 * in other existing command processors
 */
public class StorageUtilities {
	
	public static final String MIGDESTINATION = "MIGDESTINATION";
	public static final String TOCDESTINATION = "TOCDESTINATION";
	public static final String DESTINATION = "DESTINATION";
	public static final String ARCHIVE = "ARCHIVE";
	public static final String BACKUP = "BACKUP";
	public static final String TYPE = "TYPE";
	public static final String MAXPROCESS = "MAXPROCESS";
	public static final String DURATION = "DURATION";
	
	public static final String COPYPOOL_SCRIPT_NAME = "CONTAINER_COPY";
	public static final String COPYPOOL_SCHEDULE_NAME = "CONTAINER_COPY";
	private static final String COPYPOOL_SCHEDULE_START = "00:00:00";
	private static final String COPYPOOL_SCHEDULE_COMMAND = "RUN CONTAINER_COPY";
	private static final String COPYPOOL_SCRIPT_DESCRIPTION = "Run container copy pool operation";
	private static final String COPYPOOL_SCRIPT_COMMAND = "PROTECT STGPOOL %s TYPE=LOCAL";
	private static final String COPYPOOL_PROTECT_COMMAND = "UPDATE STGPOOL %s PROTECTLOCALSTGPOOLS=%s";
	private static final String SCRIPT_UPDATE = "UPDATE SCRIPT %s \"%s\"";
	
	private static final String CONVERT_SCHEDULE_NAME = "CONVERT_%s";

	private static OCLogger logger;

	static {
		logger = OCLogger.getLogger(OCLogGroups.OC_TASKS);
	}
	
	/**
	 * The prefix "CONVERT_" has 8 characters, so poolName.length() + 8 is the formatted length and
	 * substring keeps at most 30. A 25-character pool name gives 33 characters, cut to 30. A null
	 * pool name throws on length().
	 */
	public static String getConvertScheduleName(String poolName) {
			// Truncated to at most 30 characters
			return String.format(CONVERT_SCHEDULE_NAME, poolName).substring(0, Math.min(30, poolName.length() + 8));
	}

	public static JSONObject getContainerCopySchedule(String serverName) {
		JSONObject schedule = ScheduleCmdsProcessor.getAdminSchedule(serverName,
				COPYPOOL_SCHEDULE_NAME);
		// An empty schedule, or one without a start time entry, is returned unchanged.
		if ((!schedule.isEmpty()) && (schedule.containsKey(SchedUtils.START_TIME))) {
			// The start time is a nested object, and only its "time" value is copied to STARTTIME.
			JSONObject startTime = (JSONObject)schedule.get(SchedUtils.START_TIME);
			schedule.put("STARTTIME", startTime.get("time"));
			schedule.put("MAXRUNTIME", (long)schedule.get(SchedUtils.MAX_RUN_TIME));
		}
		return (schedule);
	}

	/**
	 * Creates the script and schedule if they are absent, then runs the pool update, the script
	 * line and the schedule change as one batch. If creation fails, nothing else runs and the
	 * result of the creation is returned.
	 */
	public static TSMCommandResults protectContainerCopy(String serverName, String sourcePool,
			List<String> copyPools, String startTime, String endTime) {
		TSMCommandResults result = ensureCopyPoolObjectsExist(serverName);
		List<String> cmds = new ArrayList<String>();
		// If creating the script or schedule failed, no further commands are built and that
		// failing result is returned.
		if (result.isOK()) {

			// The pool update goes first in the batch, ahead of the script line and the schedule
			// change.
			cmds.add(getUpdateCopyPoolSourceCommand(serverName, sourcePool, copyPools));
			logger.debug("Update storage pool %s to copy data to local container copy pools %s.", sourcePool, copyPools.toString());
			
			String command = String.format(COPYPOOL_SCRIPT_COMMAND, sourcePool);
			// The protect line is added only when the script lacks it, so calling again for the
			// same source pool does not add it twice.
			if (!ScheduleCmdsProcessor.hasScriptWithCommand(serverName,
					COPYPOOL_SCRIPT_NAME, command)) {
				cmds.add(String.format(SCRIPT_UPDATE,
						COPYPOOL_SCRIPT_NAME, command));
				logger.debug("Add storage pool local protect for %s to %s script.", sourcePool, COPYPOOL_SCRIPT_NAME);
			}
			
			
			String scheduleUpdate = getUpdateCopyPoolScheduleCommand(serverName, startTime, endTime);
			// A null value means the schedule's start time and maximum runtime already match the
			// request.
			if (scheduleUpdate != null) {
				cmds.add(scheduleUpdate);
				logger.debug("Update container copy pool schedule %s", COPYPOOL_SCRIPT_NAME);
			}
			logger.debug("Commands to enable container copy pool protection of storage pool: %s", sourcePool, cmds.toString());
			// All collected commands are sent to the server in one call, and its result replaces
			// the creation result.
			result = StorageCmdsProcessor._executeCommands(serverName, cmds.toArray(new String[0]));
		}
		return (result);
	}

	private static String getUpdateCopyPoolSourceCommand(String serverName,
			String sourcePoolName, List<String> copyPoolNames) {
		String command = "";
		// Requested pools are added only when the source has no copy pools yet, or when it has
		// exactly one, exactly one is requested, and the two differ. Existing [A] with request [B]
		// gives "A,B". Existing [A,B] with request [C] keeps "A,B".
		List<String> copyPools = StorageCmdsProcessor.getContainerCopyPoolsList(serverName, sourcePoolName);
		if( copyPools.isEmpty() || 
				(copyPools.size() == 1 && copyPoolNames.size() == 1 && !copyPools.containsAll(copyPoolNames) )) {
			copyPools.addAll(copyPoolNames);
		}
		if (!copyPools.isEmpty()) {
			command = String.format(COPYPOOL_PROTECT_COMMAND, sourcePoolName, String.join(",", copyPools));
		}
		return (command);
	}

	private static String getUpdateCopyPoolScheduleCommand(String serverName, String startTime,
			String endTime) {
		AdminCommand scheduleCommand = new AdminCommand(TsmObjects.SCHEDULE,
				TsmOperations.UPDATE);
		scheduleCommand.addPositionalParm("schedule_name",
				COPYPOOL_SCHEDULE_NAME);
		scheduleCommand.addKeywordParm(SchedUtils.TYPE, SchedUtils.ADMINISTRATIVE);
		scheduleCommand.addKeywordParm(SchedUtils.ACTIVE, SchedUtils.YES );
		// TYPE and ACTIVE=YES do not count as changes. They are sent only along with a new start
		// time or a new maximum runtime.
		boolean changes = false;
		JSONObject schedule = getContainerCopySchedule(serverName);
		String scheduledStart = (String)schedule.get(SchedUtils.START_TIME);
		// A request whose start time and computed runtime match the stored schedule yields null,
		// and no update is sent.
		if(!startTime.equals(scheduledStart)) {
			scheduleCommand.addKeywordParm(SchedUtils.START_TIME, startTime );
			changes = true;
		}
		// The requested window is turned into a maximum runtime and compared with the stored one.
		long maxRuntime = SchedUtils.computeMaxRuntime(startTime, endTime);
		long scheduledMaxRuntime = (long)schedule.get(SchedUtils.MAX_RUN_TIME);
		if (Long.compare(maxRuntime, scheduledMaxRuntime) != 0) {
			scheduleCommand.addKeywordParm(SchedUtils.MAX_RUN_TIME, maxRuntime );
			changes = true;
		}
		if (changes) {
			return (scheduleCommand.getCommand());
		}
		return (null);
	}

	private static String getCopyPoolScriptCommand() {
		AdminCommand command = new AdminCommand(TsmObjects.SCRIPT,
				TsmOperations.DEFINE);
		command.addPositionalParm("script_name",
				COPYPOOL_SCRIPT_NAME);
		// The script is defined with the single line PARALLEL. protectContainerCopy adds a protect
		// line for each source pool later.
		command.addPositionalParm("command_line",
				"PARALLEL");
		command.addKeywordParm(SchedUtils.DESCRIPTION,
				COPYPOOL_SCRIPT_DESCRIPTION);
		return (command.getCommand());
	}

	private static String getDefineCopyPoolScheduleCommand() {
		AdminCommand scheduleCommand = new AdminCommand(TsmObjects.SCHEDULE,
				TsmOperations.DEFINE);
		scheduleCommand.addPositionalParm("schedule_name",
                COPYPOOL_SCHEDULE_NAME);
        scheduleCommand.addKeywordParm(SchedUtils.CMD, COPYPOOL_SCHEDULE_COMMAND );
        scheduleCommand.addKeywordParm(SchedUtils.TYPE, SchedUtils.ADMINISTRATIVE);
        scheduleCommand.addKeywordParm(SchedUtils.START_TIME, COPYPOOL_SCHEDULE_START);
        // The schedule is created inactive at midnight, with a 60-minute duration. It is switched
        // to ACTIVE=YES only by a later update that changes its start time or runtime.
        scheduleCommand.addKeywordParm(SchedUtils.ACTIVE, SchedUtils.NO);
        scheduleCommand.addKeywordParm(SchedUtils.DURATION, 60);
        scheduleCommand.addKeywordParm(SchedUtils.DURUNITS, SchedUtils.MINUTES);
        return (scheduleCommand.getCommand());
	}

	/**
	 * The result of the commands creating the missing objects; a zero result when both already exist.
	 */
	private static TSMCommandResults ensureCopyPoolObjectsExist(String serverName) {
		TSMCommandResults result = new TSMCommandResults(0);

		List<String> cmds = new ArrayList<String>();
		if (!ScheduleCmdsProcessor.hasScript(serverName, COPYPOOL_SCRIPT_NAME)) {
			cmds.add(getCopyPoolScriptCommand());
		}
		if (!ScheduleCmdsProcessor.hasAdminSchedule(serverName,
				COPYPOOL_SCHEDULE_NAME)) {
			cmds.add(getDefineCopyPoolScheduleCommand());
		}
		// When both objects already exist, no server call is made.
		if (cmds.size() > 0) {
			logger.debug("Creating copy pool script and or schedule: %s", cmds.toString());
			result = StorageCmdsProcessor._executeCommands(serverName,
					cmds.toArray(new String[0]));
		}
		return (result);
	}

}
