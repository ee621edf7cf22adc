package com.ibm.tsm.command.storage;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.model.builder.AdminCommand;
import com.ibm.tsm.command.model.builder.TsmObjects;
import com.ibm.tsm.command.model.builder.TsmOperations;
import com.ibm.tsm.command.schedules.ScheduleCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.beans.ConvertStoragePoolBean;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.events.TsmEventUtils;
import com.ibm.tsm.gui.tasks.schedules.SchedUtils;
import java.util.Iterator;

public class StorageCmdsProcessor extends BaseCmdsProcessor {

	public static JSONString getStoragePools(String serverName) {
		// Servers before the container-pool level get the SQL literal NULL in place of the
		// a.stg_type column, so one select template serves both.
		boolean lv = ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.CONTAINER_POOL_VRMF);
		String container = lv ? "a.stg_type" : "NULL";
		JSONString result = getJSONData(serverName,
				TsmSelectFactory.getSelectCommand("pool_list", container, serverName));
		return result;
	}

	public static boolean hasReplicationStorageRules(String serverName) {
		// Servers before the multi-target replication level are not queried and report false.
		if (!ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.MULTITARGET_REPL)) {
			return false;
		}
		JSONString results = getJSONData(serverName,
				TsmSelectFactory.getSelectCommand("replication_stgrule_count", serverName));
		JSONArray jArray = JSONUtils.getFirstItemsArray(results);
		// An empty result means no count row was returned, which is treated as no rules.
		if (jArray.size() == 0) {
			return false;
		}
		JSONObject jobject = (JSONObject) jArray.get(0);
		Long value = (Long) jobject.get("COUNT");
		boolean retval = value > 0;
		return retval;
	}

	public static JSONObject getConvertDependencies(String serverName, String poolName) {
		JSONObject deps = new JSONObject();
		// Collects everything the convert dialog needs in one object. Each key holds the first
		// items array of its query.
		JSONArray pools = JSONUtils.getFirstItemsArray(getStoragePools(serverName));
		deps.put("destinationPools", pools);

		boolean toc = hasTOCDestination(serverName, poolName);
		deps.put("hasTOC", toc);

		// activated policies to update for the pool
		JSONArray policies = getActivedPoliciesToUpdate(serverName, poolName);
		deps.put("policiesToUpdate", policies);

		String cmdRemovePools = TsmSelectFactory.getSelectCommand("convert_pools_to_remove", poolName);
		JSONArray removePools = JSONUtils.getFirstItemsArray(getJSONData(serverName, cmdRemovePools));
		deps.put("poolsToRemove", removePools);
		deps.put("currentServerTime", getCurrentTime(serverName));
		return deps;
	}

	public static boolean isCopyContainerPool(String serverName, String poolName) {
		String cmd = TsmSelectFactory.getSelectCommand("is_copy_container_pool", poolName);
		// Any returned row means the pool matches, so the result is true.
		return !_executeCommands(serverName, cmd).isEmpty();
	}

	public static boolean hasTOCDestination(String serverName, String poolName) {
		String cmdTOC = TsmSelectFactory.getSelectCommand("convert_has_toc_destination", poolName);
		return !_executeCommands(serverName, cmdTOC).isEmpty();
	}

	public static boolean hasEligibleTOCDestinationPools(String serverName, String poolName) {
		String cmdTOC = TsmSelectFactory.getSelectCommand("convert_eligible_toc_destination_pools",
				serverName, poolName);
		return !_executeCommands(serverName, cmdTOC).isEmpty();
	}

	public static JSONArray getPoliciesWithChanges(String serverName, String poolName) {
		String cmd = TsmSelectFactory.getSelectCommand("policies_with_changes", poolName);
		JSONArray results = JSONUtils.getFirstItemsArray(getJSONData(serverName, cmd));
		return results;
	}

	public static JSONArray getPoliciesToUpdate(String serverName, String poolName) {
		String cmd = TsmSelectFactory.getSelectCommand("convert_policies_to_update", poolName);
		JSONArray results = JSONUtils.getFirstItemsArray(getJSONData(serverName, cmd));
		return results;
	}

	public static JSONArray getActivedPoliciesToUpdate(String serverName, String poolName) {
		String cmd = TsmSelectFactory.getSelectCommand("convert_policies_to_update_actived", poolName);
		JSONArray results = JSONUtils.getFirstItemsArray(getJSONData(serverName, cmd));
		return results;
	}

	public static JSONObject getLastActivedPolicySet(String serverName, String domainName) {
		String cmd = TsmSelectFactory.getSelectCommand("get_last_actived_policy_set", domainName);
		JSONObject results = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, cmd));
		return results;
	}

	public static JSONObject getLastActivedPolicySetByActiveDest(String serverName, String domainName,
			String poolName) {
		String cmd = TsmSelectFactory.getSelectCommand("get_last_actived_policy_set_by_active_destination",
				domainName, poolName);
		JSONObject results = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, cmd));
		return results;
	}

	public static void convertStatusUpdate(JSONString previous, JSONString current) {
		JSONArray objects;
		// With no earlier snapshot, every current row is taken as an item. Rows without both
		// "Object" and "Changed" keys are skipped below, so a first poll normally acts on nothing.
		if (previous == null && current != null) {
			objects = JSONUtils.getFirstItemsArray(current.getValue());

		} else {
			objects = TsmEventUtils.getEvents(previous, current, "ID");
		}
		Iterator i = objects.iterator();
		while (i.hasNext()) {
			JSONObject item = (JSONObject) i.next();
			JSONObject data = null;
			long oldStatus = -10;
			// Items that do not carry both the new row and its previous values cannot be compared,
			// so they are skipped.
			if (item.containsKey("Object") && item.containsKey("Changed")) {
				data = (JSONObject) item.get("Object");
				JSONObject old = (JSONObject) item.get("Changed");
				oldStatus = (Long) old.get("STATUS");
			} else {
				continue;
			}

			long status = (Long) data.get("STATUS");
			if (status == 107 || status == 108) {
				// The schedule is made inactive only on the transition into status 107 or 108.
				// Repeated polls that report the same status do nothing.
				if (status != oldStatus) {
					String serverName = (String) data.get("SERVER");
					String poolName = (String) data.get("NAME");
					String scheduleName = ScheduleCmdsProcessor.getConvertAdminScheduleName(serverName, poolName);
					// A pool with no conversion admin schedule has nothing to deactivate.
					if (scheduleName != null) {
						ScheduleCmdsProcessor.setAdminScheduleInactive(serverName, scheduleName);
					}
				}
			}
		}
	}

	public static TSMCommandResults retryConvert(String serverName, String poolName, boolean runImmediatly) {
		String scheduleName = ScheduleCmdsProcessor.getConvertAdminScheduleName(serverName, poolName);
		AdminCommand command;
		// An existing conversion schedule is reactivated rather than redefined. With runImmediatly
		// it is also moved to start TODAY at NOW.
		if (scheduleName != null) {
			command = new AdminCommand(TsmObjects.SCHEDULE, TsmOperations.UPDATE);
			command.addPositionalParm("schedule", scheduleName);
			command.addKeywordParm(SchedUtils.TYPE, SchedUtils.ADMINISTRATIVE);
			command.addKeywordParm(SchedUtils.ACTIVE, SchedUtils.YES);
			if (runImmediatly) {
				command.addKeywordParm(SchedUtils.START_DATE, "TODAY");
				command.addKeywordParm(SchedUtils.START_TIME, "NOW");
			}
		} else {
			// Without a schedule, a new one is defined from the stored conversion row, using its
			// target pool and MAXPROC.
			JSONObject details = getConvertDetails(serverName, poolName);
			ConvertStoragePoolBean bean = new ConvertStoragePoolBean();
			bean.setSourcePool(poolName);
			bean.setTargetPool((String) details.get("TGT_POOL"));
			// MAXPROC arrives as a Long and is narrowed to int for the bean.
			bean.setResourceUsage((int) ((Long) details.get("MAXPROC")).longValue());
			bean.setScheduleDuration(1440);
			bean.setScheduleStart("NOW");
			command = bean.getDefineScheduleCommand(false);
		}
		return _executeCommands(serverName, command.getCommand());
	}

	public static JSONObject getConvertStatistics(String serverName, String poolName) {
		String command = TsmSelectFactory.getSelectCommand("convert_statistics", poolName);
		JSONObject results = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, command));
		return results;
	}

	private static JSONObject getConvertDetails(String serverName, String poolName) {
		// single quotes are doubled so the pool name stays inside the SQL literal
		String command = String.format("select * from conversion where src_pool = '%s'",
				poolName == null ? null : poolName.replace("'", "''"));
		JSONObject results = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, command));
		return results;
	}

	public static TSMCommandResults deleteDamagedData(String serverName, String poolName) {
		// The pool name must be a single token, otherwise commandToken throws before the command
		// runs.
		String command = String.format("REMOVE DAMAGE %s", commandToken(poolName));
		TSMCommandResults results = _executeCommands(serverName, command);
		return results;
	}

	public JSONArray getUnconvertedData(String serverName, String poolName) {
		String cmd = TsmSelectFactory.getSelectCommand("poolL3_unconverted_damaged_data", poolName);
		JSONArray results = JSONUtils.getFirstItemsArray(getJSONData(serverName, cmd));
		return results;
	}

	public JSONString getDefaultCopyPool(String serverName, String storagePool) throws TsmCmdException {
		String cmd = TsmSelectFactory.getSelectCommand("getCopyPoolName", storagePool);
		JSONString result = getJSONData(serverName, cmd);
		return result;
	}

	public TSMCommandResults backupStoragePool(String serverName, String storagePool, String targetPool,
			String processCount) {
		// Every user value passes through commandToken, so a value containing a space fails here
		// instead of becoming extra parameters.
		StringBuilder command = new StringBuilder("backup stgpool ");
		command.append(commandToken(storagePool));
		command.append(" ");
		command.append(commandToken(targetPool));
		command.append(" MAXPRocess=");
		command.append(commandToken(processCount));
		TSMCommandResults results = executeCommand(serverName, command.toString());
		return results;
	}

	/**
	 * Rejects any whitespace or control character so one value cannot split into extra parameters
	 * or a second command. It throws IllegalArgumentException before anything is sent, and null is
	 * returned unchanged.
	 */
	private static String commandToken(String value) {
		if (value != null) {
			for (int i = 0; i < value.length(); i++) {
				char c = value.charAt(i);
				if (Character.isWhitespace(c) || Character.isISOControl(c)) {
					throw new IllegalArgumentException("Command parameter must be a single token");
				}
			}
		}
		return value;
	}

}
