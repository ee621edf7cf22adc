package com.ibm.tsm.command.retention;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import java.util.Iterator;
import java.util.Optional;

/**
 * Read-only queries against the Spectrum Protect server and its replication server, returned as
 * JSON for the retention views.
 */
public class RetentionCmdsProcessor extends BaseCmdsProcessor {

	/**
	 * Invoke the appropriate select command to return the number directly attached
	 * to the server as well as the number attached to the replication server (if there
	 * is one.)
	 * @param serverName
	 * @param nodeName
	 * @param clientVM
	 * @return
	 */
	public static JSONObject getRetentionSetsCountByClient(String serverName, String nodeName, String clientVM) {
		String selectCmd = null;

		JSONObject results = new JSONObject();
		// Stays 0 for a server that is not queried, so the sum holds only the servers that passed
		// their checks. For example, 4 sets on the target and 6 on the source give RETSET_COUNT
		// 10.
		Long retsetCount = 0L;
		Long targetCount = 0L;
		Long sourceCount = 0L;

		// Get the replication status from the server.
		JSONObject repl_info = getReplicationStatus(serverName, nodeName, clientVM);

		String replserv     = (String) repl_info.get("REPLSERV");
		// These three values are unboxed in the comparisons below, so the status row must hold all
		// of them, or a NullPointerException is thrown.
		Long    repl_state  = (Long)   repl_info.get("REPL_STATE");
		Long    src_status  = (Long)   repl_info.get("SRC_STATUS");
		Long    tgt_status  = (Long)   repl_info.get("TGT_STATUS");

		/**
		 * Only query the target (replication) server when repl_state is 1, a replication server is named,
		 * tgt_status is below 3 and the replication server is at 8.1.7 or later.
		 */
		if (repl_state == 1 && replserv!=null && replserv.trim().length() > 0 && tgt_status < 3
				&& ConfigurationManager.isLaterVersion(replserv, TsmServerVRMF.SERVER_8_1_7)) {
			// The 8.1.11 check comes first because a server that passes it also passes the 8.1.7
			// check above. Swapping the order would pick the older select.
			if (ConfigurationManager.isLaterVersion(replserv, TsmServerVRMF.SERVER_8_1_11)) {
				selectCmd = TsmSelectFactory.getSelectCommand("get_retention_set_count_by_node_8111", replserv, nodeName, clientVM);
			} else {
				selectCmd = TsmSelectFactory.getSelectCommand("get_retention_set_count_by_node", replserv, nodeName, clientVM);
			}
			// Get the number of Retention sets from the target server (replication server.)
			JSONObject target_info = getFirstObjectFromItemsArray(replserv, selectCmd);
			targetCount = (Long) target_info.get("RETSET_COUNT");
			// RETSET_COUNT must be present in the reply, or unboxing it here throws.
			retsetCount = retsetCount + targetCount;
		}

		/**
		 * The content of src_status shows the state.  Only return this data if src_status is below 3 and
		 * the source server is at 8.1.7 or later.
		 */
		if (src_status < 3 && ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_7)) {
			// selectCmd is rebuilt here against the source server and does not reuse the target's
			// command.
			if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_11)) {
				selectCmd = TsmSelectFactory.getSelectCommand("get_retention_set_count_by_node_8111", serverName, nodeName, clientVM);
			} else {
				selectCmd = TsmSelectFactory.getSelectCommand("get_retention_set_count_by_node", serverName, nodeName, clientVM);
			}
			JSONObject source_info = getFirstObjectFromItemsArray(serverName, selectCmd);
			sourceCount = (Long) source_info.get("RETSET_COUNT");
			retsetCount = retsetCount + sourceCount;
		}

		// The replication server name is returned even when it was not queried, and the target
		// count is then 0.
		results.put("RETSET_REPLSERV", replserv);
		results.put("RETSET_COUNT_TARGET", targetCount);
		results.put("RETSET_COUNT_SOURCE", sourceCount);
		results.put("RETSET_COUNT", retsetCount);
		results.put("RETSET_SOURCE", serverName);

		return results;
	}

	public static JSONObject getReplicationStatus(String serverName, String nodeName, String clientVM) {
		String command = TsmSelectFactory.getSelectCommand("client-vm_server_pair_status", serverName, nodeName, clientVM);
		return getFirstObjectFromItemsArray(command);
	}

	public static JSONString getRetentionSetsByRule(String serverName, String ruleName) {
		String selectCmd = TsmSelectFactory.getSelectCommand("retention_sets_by_rule", serverName, ruleName);
		return getJSONData(selectCmd);
	}

	public static JSONObject getRetentionSetsL3HeaderCounts(String serverName, String ruleName) {
		String selectCmd = TsmSelectFactory.getSelectCommand("retention_rule_L3_header_counts", serverName, ruleName);
		return getFirstObjectFromItemsArray(serverName, selectCmd);
	}

	public static JSONString getRetentionSetsByHold(String serverName, String holdName) {
		String selectCmd = TsmSelectFactory.getSelectCommand("retention_sets_by_hold", serverName, holdName);
		return getJSONData(serverName, selectCmd);
	}

	public static JSONString getRetentionSetsEligibleForHold(String serverName, String holdName) {
		String selectCmd = TsmSelectFactory.getSelectCommand("retention_sets_eligible_for_hold", serverName, holdName);
		return getJSONData(serverName, selectCmd);
	}
	
	public static JSONString getRetentionHoldsHeaderData() {
		String sqlName = "retention_holds_l2header";
		return getDataSqlLookup(sqlName);
	}

	/**
	 * Returns the L3 header of a retention set, with its volume count added when the
	 * server supports retention pools.
	 * @param serverName
	 * @param setID
	 * @return
	 */
	public static JSONString getRetentionSetStatus(String serverName, String setID) {
		String selectCmd = TsmSelectFactory.getSelectCommand("retention_set_l3header", serverName, setID);
		JSONObject results = getFirstObjectFromItemsArray(selectCmd);

		if(supportsRetentionPools(serverName)) {
			selectCmd = TsmSelectFactory.getSelectCommand("retention_set_volume_count",setID);
			JSONObject count = getFirstObjectFromItemsArray(serverName, selectCmd);

			// Keys from the volume count replace any keys of the same name in the header row.
			results.putAll(count);
		}

		// The single row is wrapped in a one-element array.
		JSONString statusData = new JSONString("[" + makeJSONString(results) +"]");

		return statusData;
	}

	/**
	 * @param serverName
	 * @param setID
	 * @return
	 */
	public static JSONString getRetentionSetProperties(String serverName, String setID) {
		String command = "retention_sets_l3properties";

		// The newest version is tested first, so a server that passes both checks gets the _8110
		// query.
		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.RETENTION_RETPOOL)) {
			command = command + "_8110";
		} else if(ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.COMMAND_APPROVAL)){
			command = command + "_819";
		}
		String selectCmd = TsmSelectFactory.getSelectCommand(command, serverName, setID);
		return getJSONData(serverName, selectCmd);
	}

	public static JSONObject prepareRetentionSetGridMoveMediaDialog (String serverName, String setId) {
		JSONObject retval = new JSONObject();

		JSONArray retsetVols = JSONUtils.parseTsmResultsArray(
				RetentionCmdsProcessor.getRetentionSetVolumes(serverName, setId ).toString());

		JSONArray lastDbbInfo = getFirstItemsArray(serverName,
				TsmSelectFactory.getSelectCommand("last_dbb_info"));

		retval.put("retsetVols", retsetVols );
		retval.put("lastDbbInfo", lastDbbInfo);		

		return retval;
	}

	public static JSONString getRetentionSetVolumes(String serverName, String setID) {

		String command = "volumes_of_retentionSet";
		JSONArray itemsArray = 
				getFirstItemsArray(serverName, 
						TsmSelectFactory.getSelectCommand(command, setID, serverName));
		JSONString data = new JSONString(RetentionCmdsProcessor.getVolumesInProcess(serverName, itemsArray).toString());
		return data;

	}
	
	/** Determine if anything happening to the volumes in the retentionSet...
	 * if so, fill in the CHECKING_INOUT in JSON otherwise, just return the original data
	 * @param serverName
	 * @param volumesArray
	 * @return
	 * @throws TsmCmdException 
	 */
	public static JSONArray getVolumesInProcess(String serverName, JSONArray volumesArray) 
			throws TsmCmdException {
			
		// An empty list is returned unchanged, before any server is queried.
		if(volumesArray.isEmpty()) return volumesArray;

		// Only the first volume's device class is used to find the library manager, so all volumes
		// are taken to share it.
		JSONObject vObject = (JSONObject)volumesArray.get(0);// get first object and do call
		
		final String devclassName = (String)vObject.get("DEVCLASS_NAME");
		JSONObject drmStatus = getFirstObjectFromItemsArray(serverName, TsmSelectFactory.getSelectCommand("drmstatus_settings", serverName, devclassName));
		// A missing LIBRARY_MANAGER becomes "", which skips the process lookup, and the volumes
		// come back without CHECKING_INOUT.
		final String libraryManager = Optional.ofNullable(drmStatus.get("LIBRARY_MANAGER")).orElse("").toString();
		if(!libraryManager.isEmpty() && ConfigurationManager.isLaterVersion(libraryManager, TsmServerVRMF.SERVER_8_1_10)) {
			// Check-in processes are read from the library manager, and check-out processes from
			// the server itself.
			JSONArray checkinProcesses = getFirstItemsArray(libraryManager, TsmSelectFactory.getSelectCommand("checkin_libvol_process"));
			String[] checkinArray  = JSONUtils.pluckAttribute(String.class, checkinProcesses, "STATUS");
			JSONArray checkoutProcesses = getFirstItemsArray(serverName, TsmSelectFactory.getSelectCommand("checkout_libvol_process"));
			String[] checkoutArray = JSONUtils.pluckAttribute(String.class, checkoutProcesses, "STATUS");
			
			for(Iterator<?> itr = volumesArray.iterator(); itr.hasNext(); ) {
				vObject = ((JSONObject) itr.next());
				String volumeName = (String)vObject.get("VOLUME_NAME");
				boolean checkingIn = false;
				// A volume matches when its name occurs anywhere in a process STATUS text.
				// Check-in is tested first and wins over check-out.
				for(String checkinName : checkinArray) {
					if(checkinName.contains(volumeName)) {
						vObject.put("CHECKING_INOUT", "CHECKINGIN");
						checkingIn = true;
						break;
					}
				}
				if(!checkingIn) {
					for(String checkoutName : checkoutArray) {
						if(checkoutName.contains(volumeName)) {
							vObject.put("CHECKING_INOUT", "CHECKINGOUT");
							break;
						}
					}
				}
					
			}
		}
	
		// The same array is returned, with its volume objects changed in place.
		return volumesArray;
	}

	public static JSONObject getDRMStatusSettings(String serverName, String devclassName) {
		String selectCmd = TsmSelectFactory.getSelectCommand("drmstatus_settings", serverName, devclassName);
		return getFirstObjectFromItemsArray(serverName, selectCmd);
		
	}

	public static JSONString getMoveVolumesHeader(String serverName, String summary ) {
		String selectSql = "move_volumes_header";
		if(ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_10))
		{
			selectSql = TsmSelectFactory.getSelectCommand(selectSql, serverName, summary);
			return getJSONData(serverName, selectSql);
		}
		else return null;
	}
}
