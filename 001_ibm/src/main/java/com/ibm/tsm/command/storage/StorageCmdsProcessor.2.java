package com.ibm.tsm.command.storage;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.retention.RetentionCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

public class StorageCmdsProcessor extends BaseCmdsProcessor
{
	
	public JSONString  getDirectoryPoolProperties(String serverName, String poolName)
	{
		// This is computed once and reused below to decide whether offsite, replication and tape
		// data are added.
		Boolean version717OrNewer = ConfigurationManager.isLaterVersion(serverName,TsmServerVRMF.SERVER_7_1_7);
		
		String cmd = "";
		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.DIRECTORY_POOL_ENCRYPTION_VRMF))
		{
			cmd = TsmSelectFactory.getSelectCommand("directory_pool_properties_8_1_2", poolName, serverName);
		}
		else if (version717OrNewer)
		{
			cmd = TsmSelectFactory.getSelectCommand("directory_pool_properties_7_1_7", poolName, serverName);
		}
		else if(ConfigurationManager.isLaterVersion(serverName,TsmServerVRMF.SERVER_7_1_5))
		{
			cmd = TsmSelectFactory.getSelectCommand("directory_pool_properties_7_1_5", poolName, serverName);
		}
		else
		{  // prior to 7.1.5
			// Before 7.1.5 the query takes pool and server names five times, alternating, instead
			// of twice.
			cmd = TsmSelectFactory.getSelectCommand("directory_pool_properties", poolName, serverName, poolName, serverName, poolName);
		}
		
		JSONString poolProperties = null;
		TSMCommandResults tsmResults = executeCommand(serverName, cmd);
		//command succeeded
		if(tsmResults.getErrorCode() == 0)
		{
			//get the JSONString detail
			JSONArray details = JSONUtils.getFirstItemsArray(new JSONString(tsmResults.getJSONResultList()[0]));
			poolProperties = new JSONString(details.toString());
			
			if(version717OrNewer)
			{
				// The offsite copy pool data is added first because the replication check below
				// reads from the updated poolProperties.
				poolProperties=getOffsiteContainerCopyPool(serverName, poolProperties);
				boolean replEnabled=getProtectReplicationEnabledForContainerPool(poolProperties);
				boolean hasTape=hasTapeDevices(serverName);
				poolProperties=getReplAndTapeEnabledForCopyContainerProperties(serverName, poolProperties,hasTape, replEnabled);
			}
			
			/**
			 * from server 8.1.3, the storage rules that use this pool as their source pool
			 * are added to the pool properties object
			 */
			if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_3))
			{
				//check for storage rules where this pool is the source pool
				JSONArray stgRulesArr = StorageRulesCmdsProcessor.getStorageRulesByServerAndSourcePool(serverName, poolName);
				
				boolean hasCopyStorageRule = StorageRulesCmdsProcessor.hasCopyStorageRule(stgRulesArr);
				// The properties string is parsed again so the storage rules can be attached to
				// the first row only.
				JSONArray details1 = JSONUtils.parseTsmResultsArray(poolProperties.toString());
				JSONObject result = (JSONObject)details1.get(0);
				result.put("STG_RULES", stgRulesArr);
				result.put("HAS_COPY_RULE", hasCopyStorageRule);
				poolProperties = new JSONString(details1.toString());
			}		
			return poolProperties;
		}else
		{
			throw new TsmCmdException(tsmResults);
		}
	}
	
	/**
	 * This method is used for retrieving the Cloud pool properties
	 * It will execute different commands based on the server level
	 * @param serverName
	 * @param poolName
	 * @return
	 */
	public JSONString getCloudPoolProperties(String serverName, String poolName)
	{
		JSONString poolProperties = null;
		/**
		 * different queries for different server versions 
		 */
		if (!ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_12))
		{
			String cmd = "";
			if (!ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_7_1_5))
			{
				cmd = TsmSelectFactory.getSelectCommand("cloud_pool_properties_prior_to_7.1.5", poolName, serverName, poolName, serverName, poolName);
			}
			else if (!ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_7_1_7))
			{
				cmd = TsmSelectFactory.getSelectCommand("cloud_pool_properties_prior_to_7.1.7", poolName, serverName);
			}
			else
			{
				if (!ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_3))
				{
					cmd = TsmSelectFactory.getSelectCommand("cloud_pool_properties_prior_to_8.1.3", poolName, serverName);
				}
				else if (!ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_8))
				{
					cmd = TsmSelectFactory.getSelectCommand("cloud_pool_properties_prior_to_8.1.8", poolName, serverName);
				}
				else
				{
					// server version 8.1.8 or later
					cmd = TsmSelectFactory.getSelectCommand("cloud_pool_properties", poolName, serverName);
				}
	
			}
			
			// A failed command throws here, so only successful results reach the parsing below.
			TSMCommandResults tsmResults = executeCommand(serverName, cmd).throwIfNotOK();
			poolProperties = new JSONString(tsmResults.getJSONResultList()[0]);
		}
		/**
		 * server version 8.1.12 or later
		 */
		else
		{
			String cmd = "";
			String cmd2 = "";

			if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_15))
			{
				cmd = TsmSelectFactory.getSelectCommand("cloud_pool_properties_1_8115", poolName, serverName);
			}
			else if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_13))
			{
				cmd = TsmSelectFactory.getSelectCommand("cloud_pool_properties_1_8113", poolName, serverName);
			}
			else
			{
				cmd = TsmSelectFactory.getSelectCommand("cloud_pool_properties_1", poolName, serverName);
			}
			cmd2 = TsmSelectFactory.getSelectCommand("cloud_pool_properties_2", poolName, serverName);
			
			/**
			 * execute both the queries and combine the results
			 */
			TSMCommandResults tsmResults = _executeCommands(serverName, cmd, cmd2).throwIfNotOK();
			
			int index = 0;
			/**
			 * when the first result holds a message instead of data, the data is read at index 2
			 */
			JSONObject tempObject = (JSONObject)JSONUtils.parseTsmResultsArray(tsmResults.getJSONResultList()[0]).get(0);
			if (tempObject.containsKey("msg"))
			{
				index = 2;
			}
			
			JSONObject result1 = (JSONObject)JSONUtils.parseTsmResultsArray(tsmResults.getJSONResultList()[0]).get(index);
			// The second result is read at the same index as the first, so both results must have
			// the same leading message layout.
			JSONObject result2 = (JSONObject)JSONUtils.parseTsmResultsArray(tsmResults.getJSONResultList()[1]).get(index);
			
			JSONArray hdr1 = (JSONArray)result1.get("hdr");
			JSONArray hdr2 = (JSONArray)result2.get("hdr");
			// hdr1 is extended in place, so the merged header lists the first query's columns
			// followed by the second's.
			hdr1.addAll(hdr2);	
			
			JSONObject items1 = (JSONObject)((JSONArray)result1.get("items")).get(0);
			JSONObject items2 = (JSONObject)((JSONArray)result2.get("items")).get(0);
			// Keys present in both item rows take the second query's value; only the first item
			// row of each result is merged.
			items1.putAll(items2);
			
			JSONObject resultsObject = new JSONObject();
			JSONArray  resultsArray = new JSONArray();
			JSONArray  itemsArray = new JSONArray();
			itemsArray.add(items1);
			
			resultsObject.put("hdr",hdr1);
			resultsObject.put("items",itemsArray);
			
			resultsArray.add(resultsObject);
			
			poolProperties = new JSONString(resultsArray.toString());
		}
		
		return poolProperties;
	}
	
	
	
	
	/**
	 * Gets the directory pools of the target replication server of the given server.
	 * Returns an empty items list when there is no usable target.
	 * @param serverName
	 * @param poolName
	 * @throws TsmCmdException
	 */
	public static JSONString getProtectStgPoolsFromTarget(String serverName, String poolName)
	{
		// get the target replication server name
		String cmd = TsmSelectFactory.getSelectCommand("get_target_repl_server");
		TSMCommandResults tsmResults = _executeCommands(serverName, cmd);
		String targetServer=null;
		JSONString pools = null;
		if (tsmResults.isOK())
		{
			JSONObject status = JSONUtils.getFirstObjectFromItemsArray(tsmResults);
			targetServer = (String)status.get("TARGET_REPL_SERVER_NAME");
			if (targetServer != null && targetServer.trim().length() > 0)
			{
				// A target that is the hub is accepted without a version check; any other target
				// needs a known VRMF that passes isLaterVRMF against 7.1.3.
				boolean targetOK = targetServer.equals(ConfigurationManager.getHubConfiguration().getServerName());
				if (!targetOK)
				{
					TsmServerVRMF vrmf713 = new TsmServerVRMF(7,1,3,0);
					TsmServerVRMF spokeVRMF = ConfigurationManager.getSpokeServerVRMF(targetServer);
					targetOK = (spokeVRMF != null) && spokeVRMF.isLaterVRMF(vrmf713, true);
				}
				if (targetOK)
				{
					cmd = TsmSelectFactory.getSelectCommand("get_directory_pools");
					tsmResults = _executeCommands(targetServer, cmd);
					
					if (tsmResults.isOK())
					{
						pools = tsmResults.getFirstResultAsJSONString();
					}
					else if (tsmResults.getErrorCode() == 11)
					{
						pools = new JSONString("[{\"items\":[]}]");
					}
					else 
					{
						throw new TsmCmdException(tsmResults);
					}				
				}
				else
				{
					// target is neither the hub nor at 7.1.3 or later
					pools = new JSONString("[{\"items\":[]}]");
				}
			}
			else
			{
				// A blank or missing target name also gives an empty items list instead of an
				// error.
				pools = new JSONString("[{\"items\":[]}]");
			}
		}
		else
		{
			throw new TsmCmdException(tsmResults);
		}
		return pools;
	}	
	
	public static ArrayList<String> getLibVolList(String serverName,String poolName)
	{
		String cmd = TsmSelectFactory.getSelectCommand("check_lib_manager",poolName,serverName);
		JSONArray checkRows = getFirstItemsArray(serverName, cmd);		
		// With no rows, every volume from getVolumes is later marked INLIBRARY 0.
		if (checkRows.size() == 0)
		{
			return new ArrayList();
		}
		
		JSONObject lib = (JSONObject)checkRows.get(0);
		String isClient = lib.get("IS_LIB_CLIENT").toString();
		String libManagerServer = lib.get("LIBRARY_MANAGER").toString();
		
		String libName = lib.get("LIBRARY_NAME").toString();
		
		// get the server that is the actual library manager		
		String server = isClient.equals("1") ? libManagerServer : serverName;
		
		//get libvols on library manager
		cmd = TsmSelectFactory.getSelectCommand("get_libvols",libName);
		JSONArray libVols = getFirstItemsArray(server,cmd); 		

		// put results in a collection
		ArrayList libVolNames=new ArrayList();
		for (Object o : libVols) {
			JSONObject libVol = (JSONObject) o;
			String libVolName = (String)libVol.get("VOLUME_NAME");
			libVolNames.add(libVolName);
		}
	
		return libVolNames;
	}
	
	public static TSMCommandResults stageVolume(String serverName, String stageVolumeCmd)
	{
		return _executeCommands(serverName, stageVolumeCmd);
	}		

	/**
	 * Get volumes for a pool. 
	 * @param serverName
	 * @param poolName
	 * @return
	 * @throws TsmCmdException
	 */
	public static JSONString getVolumes(String serverName, String poolName) throws TsmCmdException
	{
		
		ArrayList libVolNames=getLibVolList(serverName,poolName);
		String cmd = TsmSelectFactory.getSelectCommand("volumes_of_stgpool", serverName, poolName);
		JSONString results = getJSONData(serverName, cmd);
	
		// work with volume names as strings
		JSONArray serverResults = JSONUtils.getFirstItemsArray(results);
		
		// check for INLIBRARY for each row
		
		for (Object o : serverResults) {
			JSONObject vol = (JSONObject) o;
			String volName = (String)vol.get("VOLUME_NAME");
			// Volume names must match exactly, including case, to be marked INLIBRARY 1.
			if(libVolNames.contains(volName)) {
				 vol.put("INLIBRARY", 1);
			} else {
				vol.put("INLIBRARY", 0);
			}
							
		}
		
		// mark the volumes that are in process
		serverResults = RetentionCmdsProcessor.getVolumesInProcess(serverName, serverResults);
		// add the pending command status on each volume
		JSONString returnValue = null;
		// On older servers rows get no PENDING_COMMAND_STATUS key at all, not a 0.
		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.COMMAND_APPROVAL))
		{
		 returnValue = addApprovalToVolumes(serverName, serverResults);
		}
		else
		{
			// just convert to string and return
			returnValue = new JSONString(serverResults.toString());
		}

		return returnValue;
	}
	
	/**
	 * Get volumes for a retention pool. 
	 * The first query lists the volumes of the retention pool,
	 * the second one adds further attributes to them by volume ID
	 * @param serverName
	 * @param poolName
	 * @return
	 */
	public static  JSONString getVolumes_RetentionPool(String serverName, String poolName)
	{
		//first execute the query for getting the volumes on the retention pool
		String cmd = TsmSelectFactory.getSelectCommand("volumes_of_retentionpool_1", poolName, serverName);
		List volumesArray1 = getFirstItemsArray(serverName, cmd);
		//store the data in a map, key will be volume ID attribute, and the item is the JSON object
		Map volHash1 = (Map)volumesArray1.stream().collect(Collectors.toMap(v -> ((JSONObject)v).get("ID").toString(), Function.identity()));
		
		//now execute the second query, the data will be json objects. Each of them will have a volume ID attribute 
		cmd = TsmSelectFactory.getSelectCommand("volumes_of_retentionpool_2", poolName, serverName);
		List volumesArray2 = getFirstItemsArray(serverName, cmd);
		
		for (Object o: volumesArray2)
		{
			JSONObject volObject2 = (JSONObject)o;
			
			String id = volObject2.get("ID").toString();
			
			// Every ID returned by the second query must also appear in the first; otherwise
			// volObject1 is null and putAll fails.
			JSONObject volObject1 = (JSONObject)volHash1.get(id);
			// Where both queries return the same column, the value from the second query replaces
			// the one from the first.
			volObject1.putAll(volObject2);
		}
		
		volumesArray1 = RetentionCmdsProcessor.getVolumesInProcess(serverName, (JSONArray)volumesArray1);
		// add the pending command status on each volume
		return addApprovalToVolumes(serverName, (JSONArray)volumesArray1);
		
	
	}
	
	
	
	/**
	 * parses pending commands and adds to volume listing
	 * Check for pending delete volume
	 * @param serverName
	 * @param serverResults
	 * @return
	 */
	private static JSONString addApprovalToVolumes(String serverName,JSONArray serverResults)
	{
		String cmd2 = TsmSelectFactory.getSelectCommand("approve_delete_volume");

		List pendingVolumes = JSONUtils.getFirstItemsArray(getJSONData(serverName, cmd2));
		
		//get the volume name from the running command
		//CMD:DELETE VOLUME BackupSet_20180110025004_1 DISCARDDATA=YES
		HashSet pendingVolumesSet = 
				(HashSet)pendingVolumes.stream().map(
				command -> ((JSONObject)command).get("CMD").toString().split(" ")[2]).
				collect(Collectors.toCollection(HashSet::new));
		//Iterate over the serverResults, for each row check if his VOLUME_NAME attribute;
		// is contained within the pendingVolumes list
		for (Object o : serverResults)
		{
			JSONObject row = (JSONObject)o;
			String volName = (String)row.get("VOLUME_NAME");
			
			// The volume name is upper-cased before the lookup, so a row is marked pending only
			// when the third word of the CMD text matches the upper-cased name exactly.
			if ( pendingVolumesSet.contains(volName.toUpperCase())) {	
				row.put("PENDING_COMMAND_STATUS", 1);			
			} else {
				row.put("PENDING_COMMAND_STATUS", 0);
			}
		}
		return new JSONString(serverResults.toString());
		
	}

	/**
	 * Lists the directories of a storage pool with their damaged container information and status.
	 * @param serverName
	 * @param poolName
	 * @return
	 */
	public JSONArray getDirectories(String serverName, String poolName) throws TsmCmdException
	{
		String method = "getDirectories";
		/*
		 * DIR_ACCESS is 0 by default, 1 or greater than 1 otherwise.
		 * If fewer than 6 containers of a directory are damaged, their names are reported,
		 * otherwise only the number of damaged containers is reported.
		 * 
		 * Version 8.1.11 and above use the Containers Space Utilization view.
		 */
		String cmd;
		boolean useContainersSpaceView =
				ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_11);
		
		if (useContainersSpaceView)
		{
			cmd = TsmSelectFactory.getSelectCommand("stgpool_directories_view", poolName);
		}
		else
		{
			cmd = TsmSelectFactory.getSelectCommand("stgpool_directories", poolName);
		}
		
		JSONArray dirsTable = JSONUtils.getFirstItemsArray(getJSONData(serverName, cmd));
		// An empty directory table skips the damaged-container query and is returned as is.
		if (!dirsTable.isEmpty())
		{
			
			
			TreeMap<String, DirectoryInfo> dirsMap = getDamagedContainers(serverName, poolName);
			/**
			 * dirTable has key value pairs for the columns
			 */
			for (Object o : dirsTable)
			{
				JSONObject row = (JSONObject)o;
				
				/**
				 * see if the volume might have missing or damaged containers
				 */
				long dirAccess = (Long)row.get("DIR_ACCESS");
				int damagedCount = 0;
				/**
				 * dirStatus 0 to 2, zero is no errors, 1 is warning, 2 is error. this is our representation
				 * so we can determine icon or color
				 */
				int dirStatus = 0;
			
				String dirID = (String)row.get("ID");
				DirectoryInfo info = dirsMap.get(dirID);
				/*if there are any containers at all in the volume this will be populated 
				 *along with a count of damaged containers.
				 */
				if(info != null)
				{
					damagedCount = info.getDamagedCount();
				}
				logger.text(this, method, " dirsTable row: " + row);
				if (damagedCount > 0)
				{
					row.put("DAMAGED", 1);
					row.put("DAMAGED_CNT", info.getDamagedCount());
					// For example, 5 damaged containers are listed by name, while 6 report only
					// DAMAGED_CNT.
					if (damagedCount < 6)
					{
						/* If there are less than 6 containers that are damaged, send the list of containers to the table
						 * otherwise, too many to list
						 */
						ArrayList<String> damagedList =info.getContainerList(); 
						row.put("DAMAGED_FILES",damagedList);
					}
					
					/**
					 * damaged containers raise the error status
					 */
					dirStatus = 2;
				}
				/**
				 * no damaged containers, then it is not damaged
				 */
				else
				{	
					row.put("DAMAGED", 0);
					// DIR_ACCESS above 1 gives error status, 1 gives warning, 0 leaves status 0.
					if (dirAccess > 1)
					{
						dirStatus = 2;
					}
					else if (dirAccess == 1)
					{
						dirStatus = 1;
					}
				}
				/**
				 * the directory status is the higher of the computed status and the STATUS column
				 */
				row.put("DIR_STATUS", Long.max(dirStatus, (Long)row.get("STATUS")));
			}
				
		}
		
		return dirsTable;
	
	}
	
	
}
