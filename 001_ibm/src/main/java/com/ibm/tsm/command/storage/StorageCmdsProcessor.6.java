package com.ibm.tsm.command.storage;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.replication.ReplicationCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.beans.StoragePoolBean;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.tasks.schedules.SchedUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class is responsible for processing storage commands
 * 
 */
public class StorageCmdsProcessor extends BaseCmdsProcessor
{

	/**
	 * 
	 * Selects the Tape Pools available for offload use
	 * 
	 * @param serverName
	 * 
	 * @return JSONString
	 */
	// @methodDescription			getTapePoolsForOffload				gets a list of storage pools that can be used for offload.<br/>  \
	//  p arams : <ul> <li>serverName - name of server to run query on</li>  </ul>
	public static JSONString getTapePoolsForOffload(String serverName) {
       return StorageCmdsProcessor.getJSONData(serverName, TsmSelectFactory.getSelectCommand("getTapePoolsForOffload", serverName));
	}

	/**
	 * 
	 * Selects the attributes of the storage pool provided by the user in 'storagePoolName'
	 * 
	 * @param serverName
	 * 
	 * @param storagePoolName
	 * 
	 * @return JSONString
	 */
	// @methodDescription                   getStoragePoolInfo                       This method retrieves Storage Pool Information based on storage pool name, using the query that fits the server version.<br/>
	public static JSONString getStoragePoolInfo(String serverName, String storagePoolName){
		String st="";
		// The version checks run from the newest threshold down, and the first match picks the
		// query. A newer threshold would belong above the existing ones. getStoragePoolBean
		// repeats the same chain, so both must change together.
		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_13))
			st = TsmSelectFactory.getSelectCommand("storage_pool_info_8_1_13", storagePoolName, serverName);
		else if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_7_1_7))
			st = TsmSelectFactory.getSelectCommand("storage_pool_info_7_1_7", storagePoolName, serverName);
		else if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_7_1_3))
			st = TsmSelectFactory.getSelectCommand("storage_pool_info_below717", storagePoolName, serverName);
		else
			st = TsmSelectFactory.getSelectCommand("storage_pool_info_below713", storagePoolName, serverName);

		return StorageCmdsProcessor.getJSONData(serverName, st);
	}


	/**
	 * 
	 * Runs a query to the storage pool and returns a StoragePoolBean.
	 * 
	 * @param serverName
	 * 
	 * @param poolName
	 * 
	 * @return StoragePoolBean
	 * 
	 * @throws TsmCmdException
	 *             if the query failed
	 */
	// @methodDescription                   getStoragePoolBean                       This method fills the StoragePoolBean with information about the Storage Pool.<br/> <ul> <li>poolType (TYPE)</li> <li>devClass (DEVCLASS)</li> <li>devType (DEVTYPE)</li> <li>containerType (STG_TYPE)</li> <li>dataFormat (DATAFORMAT)</li> <li>accessStrategy (ACCESS_STRATEGY)</li> <li>nextPool (NEXTSTGPOOL) </li> <li>protectPool (PROTECTSTGPOOL)</li> <li>access (ACCESS)</li> <li>cloudType (CLOUDTYPE)</li> <li>containerCopyPool (PROTECTLOCALSTGPOOLS)</li>
	public static StoragePoolBean getStoragePoolBean(String serverName, String poolName)
	{
		String st="";
		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_13))
			st = TsmSelectFactory.getSelectCommand("storage_pool_info_8_1_13", poolName, serverName);
		else if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_7_1_7))
			st = TsmSelectFactory.getSelectCommand("storage_pool_info_7_1_7", poolName, serverName);
		else if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_7_1_3))
			st = TsmSelectFactory.getSelectCommand("storage_pool_info_below717", poolName, serverName);
		else
			st = TsmSelectFactory.getSelectCommand("storage_pool_info_below713", poolName, serverName);

		TSMCommandResults tsmResults = _executeCommands(serverName,st);
		// check return code
		if (tsmResults.isOK())
		{
			JSONArray items = JSONUtils.getFirstItemsArray(tsmResults);
			// At least one row is expected. An empty items array makes get(0) throw, and only the
			// first row is read.
			JSONObject object = (JSONObject) items.get(0);

			StoragePoolBean poolInfo = new StoragePoolBean();
			// TYPE must be a non-null Long. A null value fails when it is unboxed, and any other
			// type fails the cast. STG_TYPE below follows the same rule.
			poolInfo.setPoolType(((Long) object.get("TYPE")).intValue());
			poolInfo.setDevClass((String) object.get("DEVCLASS"));
			poolInfo.setDevType((String) object.get("DEVTYPE"));
			poolInfo.setContainerType(((Long) object.get("STG_TYPE")).intValue());
			poolInfo.setDataFormat((String) object.get("DATAFORMAT"));
			poolInfo.setAccessStrategy((String) object.get("ACCESS_STRATEGY"));
			poolInfo.setNextPool((String) object.get("NEXTSTGPOOL"));
			poolInfo.setProtectPool((String) object.get("PROTECTSTGPOOL"));
			poolInfo.setAccess((String) object.get("ACCESS"));
			poolInfo.setCloudType((String) object.get("CLOUDTYPE"));
			poolInfo.setContainerCopyPool((String) object.get("PROTECTLOCALSTGPOOLS"));

			return poolInfo;
		}

		// Any result that is not OK is turned into a TsmCmdException instead of returning a bean.
		throw new TsmCmdException(tsmResults);
	}


	/**
	 * 
	 * Collects the data needed to configure container copy: replication state, existing pools,
	 * the existing container copy schedule and the DB backup history.
	 * 
	 * @param serverName
	 * 
	 * @return JSONObject
	 */
	// @methodDescription                   getContainerCopyConfiguration                       This method retrieves the replication state, existing storage pools, existing container copy schedule and DB backup times.<br/>
	public static JSONObject getContainerCopyConfiguration(String serverName){

		JSONObject result = new JSONObject();

		result.put("REPLICATION_ENABLED", ReplicationCmdsProcessor.hasReplicationEnabled(serverName));

		// get existing storage pools
		JSONString existingPools = getStoragePools(serverName);

		// Add the Storage pool to the returned values
		result.put("EXISTING_POOLS", JSONUtils.getFirstItemsArray(existingPools));

		// Checking if an existing plan is in place
		JSONObject scheduleDetails = StorageUtilities.getContainerCopySchedule(serverName);
		// ignore a schedule that has no start time
		if (scheduleDetails.isEmpty() || !scheduleDetails.containsKey(SchedUtils.START_TIME)) {
			// A schedule without a start time is reported the same way as no schedule, as a null
			// EXISTING_SCHEDULE.
			scheduleDetails = null;
		}	
		result.put("EXISTING_SCHEDULE", scheduleDetails);

		// checking the number of DB backups over the last 30 days 
		JSONObject dbBackups = dbBackupsOver30days_Scheduled(serverName);
		Long existingDbBackups_Scheduled = (Long) dbBackups.get("DAYS_FOUND");
		// The scheduled backup figures are stored first and are only replaced by the manual
		// figures under the check below.
		result.put("DBBACKUP_TIMES", dbBackups);
		
		//If scheduled backups were found on less than 14 days, 
		//check manual backups
		if (existingDbBackups_Scheduled == null || existingDbBackups_Scheduled < 14)
		{
			dbBackups = dbBackupsOver30days_Manual(serverName);
			Long existingDbBackups_Manual = (Long) dbBackups.get("DAYS_FOUND");
			// The manual backup figures replace the scheduled ones only when there were no
			// scheduled figures, or when manual backups cover more days. For example, 10 scheduled
			// days and 12 manual days gives manual; 10 scheduled and 8 manual keeps scheduled.
			// When scheduled is null, the manual object is used even if its DAYS_FOUND is also
			// null.
			if (existingDbBackups_Scheduled == null ||
				(existingDbBackups_Manual != null && existingDbBackups_Manual > existingDbBackups_Scheduled))
			{
				result.put("DBBACKUP_TIMES", dbBackups);
			}
		}
		return result;
	}

	/**
	 * 
	 *  This method selects the number of successful scheduled DB backups over the last 30 days,
	 *  along with the latest backup date.
	 * 
	 * @param serverName
	 * 
	 * @return JSONObject
	 */
	// @methodDescription			dbBackupsOver30days_scheduled				This method selects the number of successful scheduled DB backups over the last 30 days,  <br/> along with the latest backup date.        
	public static JSONObject dbBackupsOver30days_Scheduled(String serverName){
		String cmd = TsmSelectFactory.getSelectCommand("dbbackups_scheduled_30days");
		return JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, cmd));
	}


	/**
	 * 
	 *  This method selects the number of successful manual DB backups over the last 30 days,
	 *  along with the latest backup date.
	 * 
	 * @param serverName
	 * 
	 * @return JSONObject
	 */
	// @methodDescription			dbBackupsOver30days_manual				This method selects the number of successful manual DB backups over the last 30 days,  <br/> along with the latest backup date.        
	public static JSONObject dbBackupsOver30days_Manual(String serverName){
		String cmd = TsmSelectFactory.getSelectCommand("dbbackups_manual_30days");
		return JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, cmd));
	}

	/**
	 * 
	 * Selects count of processes that can be used to copy the primary data to local copy pools.<br/>
	 * The count is capped at 20.
	 * 
	 * @param serverName
	 * @param deviceClass - to use for copy container
	 * 
	 * @return int
	 */
	// @methodDescription			getContainerCopyProcesses				Selects count of processes that can be used to copy the primary data to local copy pools.<br/> The count is capped at 20.        
	public static int getContainerCopyProcesses(String serverName, String deviceClass) 
	{
		String cmd = TsmSelectFactory.getSelectCommand("getLocalProtectProcesses", serverName, deviceClass);
		JSONObject result = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, cmd));
		Long res = (Long) result.get("PROCESSES");
		// PROCESSES must be present, because unboxing a null Long throws. For example, 35 becomes
		// 20 and 6 stays 6. Values below 20, including zero, pass through unchanged.
		int processes = Math.min(20, res.intValue()); // set a cap of 20 processes
		return processes;
	}

	/**
	 * 
	 * Returns true if the tape device exists
	 * 
	 * @param serverName
	 * 
	 * @return boolean
	 */
	// @methodDescription			hasTapeDevices				Returns true if the server has a tape device class        
	public static boolean hasTapeDevices(String serverName) {
		String cmd = TsmSelectFactory.getSelectCommand("tape_devclass_with_status", serverName);
		JSONArray devclasses = JSONUtils.getFirstItemsArray(getJSONData(cmd));
		// Any row at all counts as a tape device class. An empty result gives false.
		if (devclasses.size() > 0) return true;
		return false;
	}

	/**
	 * 
	 * Returns true if there are any copy container pools
	 * 
	 * @param serverName
	 * 
	 * @return boolean
	 */
	// @methodDescription			hasCopyContainer				Returns true if there is at least one copy container pool on the server.       
	public static boolean hasCopyContainer(String serverName) {
		String cmd = TsmSelectFactory.getSelectCommand("getCopyContainerPools", serverName);
		JSONArray ccpools = JSONUtils.getFirstItemsArray(getJSONData(cmd));
		// Any row at all counts as a copy container pool. An empty result gives false.
		if (ccpools.size() > 0) return true;
		return false;
	}

	/**
	 * 
	 * Returns a json that contains several arguments.
	 * @param serverName
	 * @param storagePoolName
	 * 
	 * @return JSONObject
	 */
	// @methodDescription			isContainerCopyReady 			returns the container copy pools of the storage pool, together with: <ul> <li>HAS_TAPE</li> <li>REPLICATION_ENABLED</li>
	public static JSONObject isContainerCopyReady(String serverName, String storagePoolName) {
		// The object returned by the pool query is extended in place with HAS_TAPE and
		// REPLICATION_ENABLED, and then returned.
		JSONObject isReady = getContainerCopyPools(serverName, storagePoolName);
		isReady.put("HAS_TAPE", hasTapeDevices(serverName));
		isReady.put("REPLICATION_ENABLED", ReplicationCmdsProcessor.hasReplicationEnabled(serverName));

		return isReady;
	}

	/**
	 * 
	 * Selects associated copy container pools and count of copy container pools
	 * 
	 * @param serverName
	 * @param storagePoolName
	 * 
	 * @return JSONObject
	 */
	// @methodDescription			container_copy_pools 			Selects associated copy container pools and count of copy container pools      
	public static JSONObject getContainerCopyPools(String serverName, String storagePoolName)
	{
		String cmd = TsmSelectFactory.getSelectCommand("container_copy_pools", storagePoolName);
		return JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, cmd));
	}

	/**
	 * 
	 * Selects associated copy container pools
	 * and return the copy pools as list
	 * 
	 * @param serverName
	 * @param storagePoolName
	 * 
	 * @return List of copy pool names
	 */
	// @methodDescription			container_copy_pools_list 			Selects associated copy container pools and returns at most the first 2 of them
	public static List<String> getContainerCopyPoolsList(String serverName, String storagePoolName)
	{
		List<String> copyPools = new ArrayList<String>();
		JSONObject copyPoolsObject = getContainerCopyPools(serverName, storagePoolName);
		String containerCopyPool = (String) copyPoolsObject.get("PROTECTLOCALSTGPOOLS");
		if (containerCopyPool != null && !containerCopyPool.isEmpty()) {
			// The split result is copied into the ArrayList because the list from Arrays.asList
			// has a fixed size, and the subList clear below needs a list that can shrink. Entries
			// are kept exactly as split, with any surrounding spaces.
			copyPools.addAll(Arrays.asList(containerCopyPool.split(",")));
			if (copyPools.size() > 2) {// only the first 2 pools are used
				// The first two pools are kept and the rest are cut off. Clearing the subList view
				// also removes those entries from copyPools itself. For example, "P1,P2,P3,P4"
				// gives [P1, P2]. The Math.max keeps the range end no lower than its start.
				copyPools.subList(2, Math.max(2, copyPools.size())).clear();
			}
		}
		return copyPools;
	}

	/**
	 * 
	 * Adds the directories status (DIRS_STATUS) of the storage pool to the pool details.
	 * 
	 * @param serverName
	 * @param sPoolName
	 * @param jsDetails
	 * 
	 * @return JSONString
	 */
	// @methodDescription			getDirectoriesStatus				adds DIRS_STATUS to the storage pool details.  
	private JSONString getDirectoriesStatus(String serverName, String sPoolName, JSONString jsDetails)
			throws TsmCmdException
	{
		String METHOD_NAME = "getDirectoriesStatus"; //$NON-NLS-1$
		int local_storagePool_Status = 0;
		String command;
		JSONArray details = JSONUtils.getFirstItemsArray(jsDetails);
		JSONObject result = (JSONObject) details.get(0);
		// DIRECTORY_COUNT must be present in the first row, because it is unboxed into a primitive
		// long.
		long dirsCnt = (Long) result.get("DIRECTORY_COUNT");
		logger.text(this, METHOD_NAME, "In details: " + details);

		// A pool with no directories keeps status 0 and runs no further queries.
		if (dirsCnt > 0) {
			logger.text(this, METHOD_NAME, "dirsCnt: " + dirsCnt);
			//check for damaged containers of the target pool:
			if (hasDamagedContainers(serverName, sPoolName)) {
				// this means there are damaged containers.
				local_storagePool_Status = 2;
			} else {
				// From 8.1.11 the status comes from the select named for a space view. Older
				// servers use the plain directories select.
				boolean useContainersSpaceView = ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_11);
				if (useContainersSpaceView) {
					command = TsmSelectFactory.getSelectCommand("stgpool_directories_status_view", sPoolName);
				} else {
					command = TsmSelectFactory.getSelectCommand("stgpool_directories_status", sPoolName);
				}

				JSONArray maxStatusResults = JSONUtils.getFirstItemsArray(getJSONData(serverName, command));
				// No rows means status 0. Otherwise STATUS from the first row is used, and it must
				// be a non-null Long.
				local_storagePool_Status = maxStatusResults.isEmpty() ? 0 : ((Long) ((JSONObject) maxStatusResults.get(0)).get("STATUS")).intValue();
			}
		} 
		// result is the same object held inside details, so this put also changes details. That is
		// how DIRS_STATUS reaches the JSON built from details below.
		result.put("DIRS_STATUS", local_storagePool_Status);
		logger.text(this, METHOD_NAME, "Out details: " + details);

		return new JSONString(details.toString());
	}

	/**
	 * 
	 *  Selects list of offsite copy container pools
	 * 
	 * @param serverName
	 * @return String
	 */
	// @methodDescription			list_all_offsite_container_copy_pools				Selects list of offsite copy container pools as comma delimited string
	public static String getOffsiteContainerCopyPoolsList(String serverName)
	{
		String cmd = TsmSelectFactory.getSelectCommand("list_all_offsite_container_copy_pools");
		JSONObject result = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, cmd));
		// A missing POOLS value is returned as null.
		return (String) result.get("POOLS");
	}
	
	/**
	 * 
	 * Selects last dbb run date and time.
	 * 
	 * @param serverName
	 * 
	 * @return JSONString
	 */
	// @methodDescription			last_dbb			Selects last dbb run date and time
	public static JSONString getLastDbbInfo(String serverName)
	{
		String cmd = TsmSelectFactory.getSelectCommand("last_dbb_info");
		return  getJSONData(serverName, cmd);
	}
	
	/**
	 * 
	 *  Selects the dbb volumes that were used in a backup series.
	 * 
	 * @param serverName
	 * @param backSeries
	 * @return JSONString
	 */
	// @methodDescription			get_dbb_volumes			Selects dbb volumes that were used in a specific series
	public static JSONString getDbbVolumes(String serverName, String backSeries)
	{
		String cmd = TsmSelectFactory.getSelectCommand("get_dbb_volumes", backSeries);
		return getJSONData(serverName, cmd);
	}

}
