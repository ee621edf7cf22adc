/*
 * Turns a JSON parameter object from the schedule wizard into one or two DEFINE SCHEDULE admin
 * command strings for a client schedule. The constructor reads and cleans the request fields and
 * picks the schedule names. getDefineCmds then builds each command from three parts:
 * getBaseDefineCmd adds the common keywords, addAction adds the action, objects and options for
 * the client type, and addRepeats adds the recurrence. The fields repeats, rptsWhen, dayOfWeek and
 * daysOfWeek are shared state that getDefineCmds rewrites between the two commands, and addAction
 * and addRepeats read them, so the order of those assignments matters.
 */
package com.ibm.tsm.gui.tasks.schedules;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.model.builder.AdminCommand;
import com.ibm.tsm.command.model.builder.TsmObjects;
import com.ibm.tsm.command.model.builder.TsmOperations;
import com.ibm.tsm.gui.tasks.TaskUtils;

import java.util.Arrays;

public class CrtClientSchedBean extends BaseClientSched {

	/**
	 * Raw request object; getBaseDefineCmd, addAction and getDefineCmds read more keys from it
	 * later, not only the constructor.
	 */
	private JSONObject parms;
	private ClientTypes clientType;
	private ServiceTypes serviceType;
	/**
	 * Parsed from a string; addAction treats 1 as VMware and any other value as HyperV.
	 */
	private int subType;
	private String[] subTypes;
	private String domain;
	private String description;
	/**
	 * Holds one name, or a full name and an incremental name in that order when setSchedNames
	 * builds two.
	 */
	private String[] schedNames;
	private String repeats;
	private String rptsWhen;
	/**
	 * Index into SchedUtils.DAYS_OF_WEEK; only the two-schedule path of getDefineCmds sets it.
	 */
	private int dayOfWeek = 0;
	/**
	 * Comma list of every day except dayOfWeek, used by the incremental schedule.
	 */
	private String daysOfWeek = "";
	private JSONArray nodes;

	public CrtClientSchedBean(JSONObject parms) {

		logger.text(this, "constructor", "parms: " + parms);

		this.parms = parms;
		this.description = (String) parms.get("description");
		// A missing description makes the trim below throw, so the field must be present, even if
		// empty.
		this.description = TaskUtils.xssProcessor(this.description, "description", "CrtClientSchedBean");
		this.description = this.description.trim();
		this.clientType = ClientTypes.fromString((String) parms.get("clientType"));

		String nameSrvRBG = clientType.getServiceRBG();

		this.subTypes = clientType.getSubTypes();
		String temp = (String) parms.get("subType");
		// A missing or non-numeric subType throws NumberFormatException here.
		this.subType = Integer.parseInt(temp);
		this.domain = (String) parms.get("domain");
		// The service type comes from a key whose name depends on the client type, so clientType
		// must be set first.
		this.serviceType = ServiceTypes.fromString((String) parms.get(nameSrvRBG));
		this.repeats = (String) parms.get("repeats");
		rptsWhen = (String) parms.get("repeatsWhen");

		// Must run after clientType and serviceType are set, because setSchedNames tests both.
		setSchedNames((String) parms.get("schedName"));

		nodes = new JSONArray();
	}

	public ClientTypes getClientType() {
		return clientType;
	}

	public String getDomain() {
		return domain;
	}

	/**
	 * Index 1 exists only for app clients with FULL_DAILY_INCR; otherwise it throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getSchedName(int index) {
		return schedNames[index];
	}

	public boolean hasNodes() {
		return !nodes.isEmpty();
	}

	/**
	 * Each call rewrites the repeat fields in the two-schedule path, so a second call there starts
	 * from the already overwritten values.
	 */
	public String[] getDefineCmds() {
		String[] cmds;
		AdminCommand cmd;

		if (schedNames.length == 1) { // no need for fulls and incrementals, one def will suffice

			cmd = getBaseDefineCmd(schedNames[0]);
			addAction(cmd);
			addRepeats(cmd);

			cmds = new String[] { cmd.getCommand() };
		} else {

			// fullBackupOn must arrive as a JSON integer, which the parser gives as a Long; it is
			// the index of the full-backup day.
			Long day = (Long) parms.get("fullBackupOn");

			cmds = new String[2];

			// The user's repeat choice is replaced so that the full runs weekly on one day; for
			// example, fullBackupOn 2 makes it run on DAYS_OF_WEEK[2].
			repeats = "weekly";
			rptsWhen = "dayOfWeek";
			dayOfWeek = day.intValue();

			cmd = getBaseDefineCmd(schedNames[0]); // full schedule
			addAction(cmd);
			addRepeats(cmd);
			cmds[0] = cmd.getCommand();

			// Changing rptsWhen before addAction also makes addAction pick the incremental script,
			// because it tests rptsWhen for "dayOfWeek".
			rptsWhen = "daysOfWeek";
			daysOfWeek = daysOfWeek(dayOfWeek);

			cmd = getBaseDefineCmd(schedNames[1]); // incremental schedule
			addAction(cmd);
			addRepeats(cmd);
			cmds[1] = cmd.getCommand();
		}

		return cmds;
	}

	@Override
	public String toString() {
		return "CrtClientSchedBean [clientType=" + clientType + ", serviceType=" + serviceType + ", subType=" + subType
				+ ", subTypes=" + Arrays.toString(subTypes) + ", domain=" + domain + ", schedNames="
				+ Arrays.toString(schedNames) + ", repeats=" + repeats + ", rptsWhen=" + rptsWhen + ", nodes=" + nodes + "]";
	}

	/**
	 * Adds the keywords both schedules share; backupEndTime must be present, since
	 * equalsIgnoreCase is called on it.
	 */
	private AdminCommand getBaseDefineCmd(String schedName) {
		AdminCommand cmd;

		cmd = new AdminCommand(TsmObjects.SCHEDULE, TsmOperations.DEFINE);

		String startTime = (String) parms.get("backupStartTime");
		String endTime = (String) parms.get("backupEndTime");

		logger.text(this, "getDefineCmd", "endtime: " + endTime);

		cmd.addPositionalParm("domain", domain);
		cmd.addPositionalParm("name", schedName); // schedule name

		cmd.addKeywordParm(SchedUtils.TYPE, SchedUtils.CLIENT);
		if (description.length() > 0) {
			cmd.addKeywordParm(SchedUtils.DESCRIPTION, description);
		}

		cmd.addKeywordParm(SchedUtils.START_TIME, startTime);
		// an end time of "EMPTY" means no maximum run time
		if (!endTime.equalsIgnoreCase("EMPTY")) {
			cmd.addKeywordParm(SchedUtils.MAX_RUN_TIME, SchedUtils.computeMaxRuntime(startTime, endTime));
		}

		// duration must be a JSON integer (Long); a missing value throws NullPointerException.
		cmd.addKeywordParm(SchedUtils.DURATION, ((Long) parms.get("duration")).longValue());
		cmd.addKeywordParm(SchedUtils.DURUNITS, (String) parms.get("durUnits"));

		return cmd;
	}

	/**
	 * A repeats value it does not recognise adds no recurrence keywords. Under monthly and
	 * quarterly, any rptsWhen except the "first" value gives the last day of the month.
	 */
	private void addRepeats(AdminCommand cmd) {

		if (repeats.equals("everyDay")) {
			cmd.addKeywordParm(SchedUtils.PERIOD, 1);
			cmd.addKeywordParm(SchedUtils.PERUNITS, SchedUtils.DAYS);
			cmd.addKeywordParm(SchedUtils.DAY_OF_WEEK, SchedUtils.ANY);
		} else if (repeats.equals("weekly")) {
			if (rptsWhen.equals("daysOfWeek")) {
				cmd.addKeywordParm(SchedUtils.SCHED_STYLE, SchedUtils.ENHANCED);
				cmd.addKeywordParm(SchedUtils.DAY_OF_WEEK, daysOfWeek);
			} else {
				cmd.addKeywordParm(SchedUtils.PERIOD, 1);
				cmd.addKeywordParm(SchedUtils.PERUNITS, SchedUtils.WEEKS);
				if (rptsWhen.equals("firstOfWeek")) {
					cmd.addKeywordParm(SchedUtils.DAY_OF_WEEK, SchedUtils.FIRST_OF_WEEK);
				} else if (rptsWhen.equals("lastOfWeek")) {
					cmd.addKeywordParm(SchedUtils.DAY_OF_WEEK, SchedUtils.LAST_OF_WEEK);
				} else if (rptsWhen.equals("dayOfWeek")) {
					cmd.addKeywordParm(SchedUtils.DAY_OF_WEEK, SchedUtils.DAYS_OF_WEEK[dayOfWeek]);
				}
			}
		} else if (repeats.equals("monthly")) {
			cmd.addKeywordParm(SchedUtils.SCHED_STYLE, SchedUtils.ENHANCED);
			cmd.addKeywordParm(SchedUtils.MONTH, SchedUtils.ANY);
			if (rptsWhen.equals("firstOfMonth")) {
				cmd.addKeywordParm(SchedUtils.DAY_OF_MONTH, SchedUtils.FIRST_OF_MONTH);
			} else {
				cmd.addKeywordParm(SchedUtils.DAY_OF_MONTH, SchedUtils.LAST_OF_MONTH);
			}
		} else if (repeats.equals("quarterly")) {
			cmd.addKeywordParm(SchedUtils.SCHED_STYLE, SchedUtils.ENHANCED);
			if (rptsWhen.equals("firstOfQuarter")) {
				cmd.addKeywordParm(SchedUtils.MONTH, SchedUtils.FIRST_MONTHS_QTR);
				cmd.addKeywordParm(SchedUtils.DAY_OF_MONTH, SchedUtils.FIRST_OF_MONTH);
			} else {
				cmd.addKeywordParm(SchedUtils.MONTH, SchedUtils.LAST_MONTHS_QTR);
				cmd.addKeywordParm(SchedUtils.DAY_OF_MONTH, SchedUtils.LAST_OF_MONTH);
			}
		}
	}

	/**
	 * The app branch uses rptsWhen, which getDefineCmds sets, to tell the full command from the
	 * incremental one. The default case adds no action.
	 */
	private void addAction(AdminCommand cmd) {
		String backupType, dcNode, hosts, excludeVMs;
		String objects, options;

		switch (clientType) {
		case clientTypeApp:

			if (serviceType == ServiceTypes.FULL_DAILY_INCR) {
				if (rptsWhen.equals("dayOfWeek")) {
					objects = (String) parms.get("appFullScriptFile");
				} else {
					objects = (String) parms.get("appIncrScriptFile");
				}
			} else {
				objects = (String) parms.get("appScriptFile");
			}

			cmd.addKeywordParm(SchedUtils.ACTION, SchedUtils.COMMAND);
			cmd.addKeywordParm(SchedUtils.OBJECTS, SchedUtils.quoteClientObjects(objects));
			
			break;

		case clientTypeVm: // vmWare and HyperV

			// VM schedules always use IFINCR as the MODE value inside the options string.
			backupType = "IFINCR";
			options = "";

			cmd.addKeywordParm(SchedUtils.ACTION, SchedUtils.BACKUP);
			cmd.addKeywordParm(SchedUtils.SUBACTION, SchedUtils.VM);

			if (subType == 1) { // vmWare

				dcNode = checkOptionValue((String) parms.get("dcNode"), "dcNode");
				hosts = (String) parms.get("vmWareESXHosts");
				excludeVMs = (String) parms.get("vwExcludeVMs");
				// A missing vwExcludeVMs value throws NullPointerException at trim.
				excludeVMs = checkOptionValue(excludeVMs.trim(), "vwExcludeVMs");

				options = buildOptions(backupType, dcNode, hosts, excludeVMs);
			} else { // HyperV

				excludeVMs = (String) parms.get("hvExcludeVMs");
				excludeVMs = checkOptionValue(excludeVMs.trim(), "hvExcludeVMs");

				options = buildOptions(backupType, excludeVMs);
			}

			logger.text(this, "addAction", "options: " + options);

			cmd.addKeywordParm(SchedUtils.OPTIONS, options);

			break;

		case clientTypeWs:

			// Only ARCHIVE sends a file spec; every other workstation service type becomes a plain
			// incremental with no objects.
			if (serviceType == ServiceTypes.ARCHIVE) {
				objects = (String) parms.get("archiveFileSpec");

				cmd.addKeywordParm(SchedUtils.ACTION, SchedUtils.ARCHIVE);
				cmd.addKeywordParm(SchedUtils.OBJECTS, SchedUtils.quoteClientObjects(objects));
			} else {
				cmd.addKeywordParm(SchedUtils.ACTION, SchedUtils.INCREMENTAL);
			}

			break;

		default:
			break;

		} // end switch
	}

	// values placed inside the quoted OPTIONS string may not contain quote characters
	private static String checkOptionValue(String value, String name) {
		if (value != null && (value.indexOf('\'') >= 0 || value.indexOf('"') >= 0)) {
			throw new IllegalArgumentException("Invalid value for " + name);
		}
		return value;
	}

	/**
	 * Two names are made only for an app client with FULL_DAILY_INCR; every other combination
	 * keeps the name as given.
	 */
	private void setSchedNames(String name) {
		if (clientType == ClientTypes.clientTypeApp && serviceType == ServiceTypes.FULL_DAILY_INCR) {
			schedNames = new String[] { prepareName(name, "_FULL"), prepareName(name, "_INCR") };
		} else {
			schedNames = new String[] { name };
		}
	}

	/**
	 * Cuts the name to 25 characters before adding the suffix. For example, a 30-character name
	 * becomes its first 25 characters plus "_FULL", 30 characters in all.
	 */
	private String prepareName(String name, String suffix) {
		String result = name;
		if (name.length() > 25) {
			result = name.substring(0, 25);
		}
		result = result + suffix;

		return result;
	}

	private String daysOfWeek(int excludeDay) { // unless 'daysOfWeek' turns out to be a permanent condition, perhaps this
												// should be put with other methods, in SchedUtils.
		String[] days = SchedUtils.DAYS_OF_WEEK;
		StringBuilder sb = new StringBuilder();

		// For example, excludeDay 2 keeps entries 0, 1, 3 and onward, each followed by a comma.
		for (int i = 0; i < days.length; i++) {
			if (i != excludeDay) {
				sb.append(days[i] + ",");
			}
		}

		// Removes the trailing comma; if every entry were excluded the builder would be empty, and
		// this delete would throw StringIndexOutOfBoundsException.
		sb.delete(sb.length() - 1, sb.length());

		return sb.toString();
	}

	// options for VMWare
	private String buildOptions(String backupType, String dcNode, String hosts, String excludeVMs) {
		// Produces '-vmbackuptype=fullvm -asnodename=<dcNode> -domain.vmfull="SCHEDULE-TAG"
		// -MODE=IFINCR', with single quotes around it all.
		StringBuilder sb = new StringBuilder("'");

		sb.append("-vmbackuptype=").append("fullvm").append(" ").append("-asnodename=").append(dcNode).append(" ")
				.append(buildDomainVmfull()).append(" -MODE=").append(backupType).append("'");

		return sb.toString();
	}

	// options for HyperV
	private String buildOptions(String backupType, String excludeVMs) {
		// For example, exclusions "vm1,vm2" give '-vmbackuptype=hypervfull
		// -domain.vmfull="all-vm;-VM=vm1,vm2;" -MODE=IFINCR'.
		StringBuilder sb = new StringBuilder("'");

		sb.append("-vmbackuptype=").append("hypervfull").append(" ").append(buildDomainVmfull(excludeVMs)).append(" -MODE=")
				.append(backupType).append("'");

		return sb.toString();
	}

	private String buildDomainVmfull() {
		String TAG = "SCHEDULE-TAG"; // % vmtag_domain.vmfull%

		StringBuilder sb = new StringBuilder("-domain.vmfull=");

		// The tag is a fixed literal in double quotes, which is why checkOptionValue rejects
		// quotes in the other values.
		sb.append("\"").append(TAG).append("\"");

		return sb.toString();
	}

	private String buildDomainVmfull(String excludeVMs) {
		StringBuilder sb = new StringBuilder("-domain.vmfull=");

		sb.append("\"").append("all-vm").append(";");
		// An empty exclusion list leaves just "all-vm;", so every VM is included.
		if (!excludeVMs.isEmpty()) {
			sb.append("-VM=").append(excludeVMs).append(";");
		}
		sb.append("\"");

		return sb.toString();
	}
}
