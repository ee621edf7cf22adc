package com.ibm.tsm.command.storage;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.replication.ReplicationCmdsProcessor;
import com.ibm.tsm.command.replication.ReplicationUtilities;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import java.util.Iterator;
import java.util.TreeMap;

public class StorageCmdsProcessor extends BaseCmdsProcessor {

	/**************************
	**** PUBLIC METHODS ******
	**************************/

	/**
	 * Get the Devclass Type for the specified Stgpool
	 * @param serverName The server name to access
	 * @param value a DEF value representing the stgpool
	 * @return a JSONArray containing the query results as an object converted to a JSONString
	 */
	public static JSONString getStgpoolDevclassType(String serverName, String value){
		// The select result is returned as is, with no parsing or row checks.
		JSONString retStr = getJSONData(serverName, TsmSelectFactory.getSelectCommand("get_stgpool_devclass_type", value));
		return retStr;
	}
	
	/**************************
	**** PRIVATE METHODS *****
	**************************/	

	/**
	 * Verify that a replicate container stgpool is PROTECTED
	 */
	private boolean getProtectReplicationEnabledForContainerPool(JSONString poolDetails) throws TsmCmdException {
		JSONArray jsonArray = JSONUtils.parseTsmResultsArray(poolDetails.toString());
		JSONObject json = (JSONObject) jsonArray.get(0);
		String protstgpool = (String) json.get("PROTECTSTGPOOL");
		// Only the presence of PROTECTSTGPOOL is checked, and only in the first row, so the
		// details must hold at least one row.
		boolean bHasProt = (protstgpool != null);
		return bHasProt;
	}

	/**
	 * Mark whether container replication and tape tiering are supported
	 */
	private JSONString getReplAndTapeEnabledForCopyContainerProperties(String serverName, JSONString poolDetails,
		boolean tapeSupport, boolean replSupport) throws TsmCmdException {
		JSONArray jsonArray = JSONUtils.parseTsmResultsArray(poolDetails.toString());
		// The flags are written into the first row, and the whole array is serialized again so
		// other rows pass through unchanged.
		JSONObject propertyData = (JSONObject) jsonArray.get(0);
		propertyData.put("REPL_PROTECT_ENABLED",
			Boolean.valueOf(replSupport));
		propertyData.put("TAPE_ENABLED", Boolean.valueOf(tapeSupport));
		return new JSONString(jsonArray.toString());
	}

	/**
	 * get the offsite container copy pool or container copy pools for the specified pool.
	 */
	private JSONString getOffsiteContainerCopyPool(String serverName, JSONString poolDetails)
			throws TsmCmdException {
		JSONArray detailsJsonArray = JSONUtils.parseTsmResultsArray(poolDetails.toString());
		JSONObject json = (JSONObject) detailsJsonArray.get(0);
		String copypools = (String) json.get("PROTECTLOCALSTGPOOLS");
		// Without a comma, index is -1, and a null list also gives -1. "POOLA,POOLB" gives index
		// 5, splitting into "POOLA" and "POOLB". Only the first comma splits, so "A,B,C" yields
		// "A" and "B,C". A leading comma gives index 0 and is handled as a single pool.
		int index = (copypools == null) ? -1 : copypools.indexOf(',');
		JSONString retStr = null;
		String stgPoolName1 = null, stgPoolName2 = null;
		String cmd = null;
		if (index > 0) {
			stgPoolName1 = copypools.substring(0, index);
			stgPoolName2 = copypools.substring(index + 1, copypools.length());
			cmd = TsmSelectFactory.getSelectCommand("container_copy_pool_offsite_2", stgPoolName1,
					stgPoolName2);
			// With two pools, the first listed is recorded as the onsite pool and the built select
			// command is not run here.
			json.put("ONSITE_COPY_POOL", stgPoolName1);
			retStr = new JSONString(detailsJsonArray.toString());
		} else if (index <= 0) {
			cmd = TsmSelectFactory.getSelectCommand("container_copy_pool_offsite_1", copypools);
			// The whole, unsplit value (possibly null) is recorded as the onsite pool.
			json.put("ONSITE_COPY_POOL", copypools);
			retStr = new JSONString(detailsJsonArray.toString());
		} else {
			JSONArray jsonArray = JSONUtils.getFirstItemsArray(getJSONData(serverName, cmd));
			switch (jsonArray.size()) {
				case 2:
					json.put("OFFSITE_COPY_POOL", null);
					json.put("ONSITE_COPY_POOL", null);
					break;
				case 1:
					if (index > 0) {
						for (Iterator it = jsonArray.iterator(); it.hasNext();) {
							JSONObject rowData = (JSONObject) it.next();
							if (rowData.get("STGPOOL_NAME").equals(stgPoolName1)) {
								json.put("OFFSITE_COPY_POOL", stgPoolName1);
								json.put("ONSITE_COPY_POOL", stgPoolName2);
							} else {
								json.put("OFFSITE_COPY_POOL", stgPoolName2);
								json.put("ONSITE_COPY_POOL", stgPoolName1);
							}
							break;
						}
					} else {
						json.put("OFFSITE_COPY_POOL", copypools);
					}
					break;
				case 0:
					json.put("OFFSITE_COPY_POOL", null);
					if (copypools != null) {
						if (index > 0) {
							json.put("ONSITE_COPY_POOL", null);
						} else {
							json.put("ONSITE_COPY_POOL", copypools);
						}
					} else {
						json.put("ONSITE_COPY_POOL", null);
					}
					break;
				default:
					break;
			}
			retStr = new JSONString(detailsJsonArray.toString());
		}
		return retStr;
	}

	/**
	 * get the conversion pools for the specified pool.
	 */
	private JSONString getConversionPools(String serverName, String poolName, JSONString poolDetails) throws TsmCmdException {
		String method = "getConversionPools";
		
		JSONArray detailsArray = JSONUtils.getFirstItemsArray(poolDetails);
		// The details may arrive as an items-wrapped result or as a plain results array; both
		// shapes are accepted.
		if (detailsArray == null) detailsArray = JSONUtils.parseTsmResultsArray(poolDetails.toString());
		JSONObject json = (JSONObject) detailsArray.get(0);
		logger.text(this, method, "In details: " + detailsArray);
		String cmd = TsmSelectFactory.getSelectCommand("stgpool_conversion_pools", poolName);
		JSONArray conversionPools = JSONUtils.getFirstItemsArray(getJSONData(serverName, cmd));
		JSONArray cpools = new JSONArray();
		// The key is always set, to an empty array when the pool has no conversion sources, so
		// callers can rely on its presence.
		if(!conversionPools.isEmpty()){
			for (Iterator it = conversionPools.iterator(); it.hasNext();) {
				JSONObject rowData = (JSONObject)it.next();
				cpools.add(rowData.get("SRC_POOL"));
			}
		}
		json.put("conversionPools",cpools);
		logger.text(this, method, "Out details: " + detailsArray);
		return new JSONString(detailsArray.toString());
	}
	
	/**
	 * get the corrupted directories of this pool
	 */
	private TreeMap<String, DirectoryInfo> getDamagedContainers(final String server, final String stgPool) {
		final String method = "getDamagedContainers";
		// Rows are grouped by the numeric ID in key "26140", converted to a string. TreeMap
		// therefore orders keys as text, so "10" sorts before "9".
		String cmd = String.format("QUERY DAMAGED %s TYPE=CONTAINER", stgPool);
		TSMCommandResults tsmResults = executeCommand(server, cmd);
		TreeMap<String, DirectoryInfo> dirsMap;
		if(tsmResults.isOK()) {
			JSONArray table = JSONUtils.getFirstItemsArray(tsmResults);
			dirsMap = new TreeMap<String, DirectoryInfo>();
			Iterator it = table.iterator();
			while (it.hasNext()) { // retrieve all of the rows
				JSONObject row = (JSONObject) it.next();
				String directory = (String) row.get("23735");
				String container = (String) row.get("26029");
				Long ID = (Long) row.get("26140");
				// Rows without an ID are dropped, so their containers never appear in the map.
				if(ID == null) continue; //cannot group them if ID is null
				String dirID = ID.toString();
				if(dirsMap.containsKey(dirID)) {
					// Later rows for a known ID only add their container; the directory from the
					// first row is kept.
					DirectoryInfo info = dirsMap.get(dirID);
					info.addContainer(container);
				} else {
					DirectoryInfo info = new DirectoryInfo(directory, container);
					dirsMap.put(dirID, info);
				}
			}
			logger.text(this, method, "map: " + dirsMap);
		} else if(tsmResults.getErrorCode() == 11) {// no data error code
			dirsMap = new TreeMap<String, DirectoryInfo>();
		} else {
			throw new TsmCmdException(tsmResults);
		}
		return dirsMap;
	}
	
	/**
	 * check of the specified pool there is any damaged container
	 */
	private boolean hasDamagedContainers(String server, String stgPool) {
		final String method = "hasDamagedContainers";
		String cmd = "QUERY DAMAGED " + stgPool;
		TSMCommandResults tsmResults = executeCommand(server, cmd);
		boolean damaged = false;
		// Any successful query result counts as damage; the rows themselves are not inspected.
		if(tsmResults.isOK()) {
			damaged = true;
			logger.text(this, method, "damaged: " + tsmResults.getFirstResultAsString());
		} else if(tsmResults.getErrorCode() == 11) {// no data error code
			damaged = false;
		} else {
			throw new TsmCmdException(tsmResults);
		}
		return damaged;
	}
	
	/**
	 * get the compression enabled setting for the pool.
	 */
	private JSONString getCompressionSetting(String serverName, String poolName, JSONString poolDetails) throws TsmCmdException {
		JSONArray detailsArray = JSONUtils.getFirstItemsArray(poolDetails);
		if (detailsArray == null) detailsArray = JSONUtils.parseTsmResultsArray(poolDetails.toString());
		JSONObject json = (JSONObject) detailsArray.get(0);
		// Here serverName is passed only as a select parameter.
		String cmd = TsmSelectFactory.getSelectCommand(
				"stgpool_compression_value", poolName, serverName);
		JSONArray resultsArray = JSONUtils.getFirstItemsArray(getJSONDataString(cmd));
		// Only the first result row is read, so the select must return at least one row.
		JSONObject result = (JSONObject)resultsArray.get(0);
		json.put("COMP_ENABLED", result.get("COMP_ENABLED"));
		return new JSONString(detailsArray.toString());
	}
	
	/**
	 * get copy container pool source for the specified pool.
	 */
	private JSONString getCopyContainerSource(String serverName, String poolName, JSONString poolDetails) throws TsmCmdException {
		String method = "getCopyContainerSource";
		
		JSONArray detailsArray = JSONUtils.getFirstItemsArray(poolDetails);
		if (detailsArray == null) detailsArray = JSONUtils.parseTsmResultsArray(poolDetails.toString());
		JSONObject json = (JSONObject) detailsArray.get(0);
		logger.text(this, method, "In details: " + detailsArray);
		String cmd = TsmSelectFactory.getSelectCommand("stgpool_copy_source", poolName);
		JSONObject srcPool = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, cmd));
		// The key is added only when the query returns a source pool, so consumers must handle its
		// absence.
		if (srcPool.containsKey("STGPOOL_NAME")) {
			json.put("COPY_SOURCE_POOL", srcPool.get("STGPOOL_NAME"));
		}
		logger.text(this, method, "Out details: " + detailsArray);
		return new JSONString(detailsArray.toString());
	}

	/**
	 * get copy container replication protect process for the specified pool.
	 */
	private JSONString getCopyContainerProtectProcess(String serverName, String poolName, JSONString poolDetails) throws TsmCmdException {
		String method = "getCopyContainerProtectProcess";
		
		JSONArray detailsArray = JSONUtils.getFirstItemsArray(poolDetails);
		if (detailsArray == null) detailsArray = JSONUtils.parseTsmResultsArray(poolDetails.toString());
		JSONObject json = (JSONObject) detailsArray.get(0);
		logger.text(this, method, "In details: " + detailsArray);
		String cmd = TsmSelectFactory.getSelectCommand("stgpool_copy_protect_process", poolName);
		JSONObject srcPool = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, cmd));
		// The key is set only when the query returns it, so an existing PROTECTPROCESS value in
		// the details is otherwise left unchanged.
		if (srcPool.containsKey("PROTECTPROCESS")) {
			json.put("PROTECTPROCESS", srcPool.get("PROTECTPROCESS"));
		}
		logger.text(this, method, "Out details: " + detailsArray);
		return new JSONString(detailsArray.toString());
	}

	public static JSONObject getStoragePoolWizardPrerequisites(String serverName) {
		JSONObject result = new JSONObject();
		
		// collect info about replication
		JSONObject replicationInfo = null;
		// Servers below the replication level leave replicationInfo null, and that null is still
		// stored under "replicationInfo".
		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_REPLICATION_VRMF)) {
			replicationInfo = ReplicationCmdsProcessor.getReplicationSchedule(serverName);
		}
		
		if (replicationInfo != null) {
			String target = (String) replicationInfo.get("TARGET");
			JSONArray target_pools = new JSONArray();
			
			// check the target's availability
			if(isTargetUnavailable(target)) {
				replicationInfo.put("targetUnavailable", true);
			} else {
				// When the target is unavailable or one of the two known errors occurs,
				// TARGET_CONTAINER_POOLS stays an empty array. Any other error code is rethrown.
				try {
					target_pools = JSONUtils.getFirstItemsArray(getStoragePools(target));
				} catch (TsmCmdException ex) {
					int errorCode = ex.getErrorCode();
					if(errorCode == TsmRC.INVALID_CREDENTIALS.getRC()) {// authentication failed,
						replicationInfo.put("invalidTargetCredentials", true);
					} else {
						if(errorCode == TsmRC.ITEM_NOT_AVAILABLE.getRC()) {
							// the target server is not defined
							replicationInfo.put("targetServerNotDefined", true);
						} else throw ex;
					}
				}
			}
			
			replicationInfo.put("TARGET_CONTAINER_POOLS", target_pools);

			// add info about all defined replication schedules
			replicationInfo.put("PROTECTION_SCHEDULES",
					ReplicationUtilities.getProtectSchedules(serverName));
		}

		result.put("replicationInfo", replicationInfo);

		// does server have any replication storage rules?
		result.put("hasReplStgrules", hasReplicationStorageRules(serverName));

		// does the server have non-standard replication settings?
		result.put("serverHasNonStandardReplication", ReplicationCmdsProcessor.hasCustomReplicationSchedules(serverName));

		// does server have any tape devices?
		result.put("serverHasTape", hasTapeDevices(serverName));
		
		// collect infomration on all existing storage pools
		result.put("existingPools", JSONUtils.getFirstItemsArray(getStoragePools(serverName)));

		// container copy support
		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.CONTAINER_COPY_VRMF)) {
			// Older servers get an explicit null so the key is always present in the result.
			result.put("containerCopyInfo", getContainerCopyConfiguration(serverName));
		} else {
			result.put("containerCopyInfo", null);
		}

		// GUID support
		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.CLOUD_BUCKET_VRMF)) {
			// An explicit null marks servers that lack GUID support while keeping the key present.
			result.put("serverGUID", getServerReplicationGUID(serverName));
		} else {
			result.put("serverGUID", null);
		}
		
		// tiering to tape support
		JSONArray existingStgRules;
		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.TIERING_TO_TAPE)) { 
			existingStgRules = JSONUtils.getFirstItemsArray(getJSONData(serverName, TsmSelectFactory.getSelectCommand("existingStgRules")));
		} else {
			// Servers without tiering to tape get an empty list rather than a missing key.
			existingStgRules = new JSONArray();
		}
		result.put("existingStgRules", existingStgRules);

		// containers in copy role
		result.put("serverSupportsCopyRule", ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.COPY_STORAGE_RULE));
		
		return result;
	}
}
