/*
 * Gathers storage pool data from the managed servers and runs storage pool commands on them,
 * returning JSON to its callers. Read methods such as getDirectoryPoolProperties,
 * getCloudPoolProperties and getStoragePoolStatus choose a named select by the server's version
 * through ConfigurationManager.isLaterVersion, run it with the base class helpers and read the
 * first result's items array. Pool detail readers then pass the details string through a chain of
 * private helpers that each parse the first item, add keys to it and return the re-serialised
 * array, so every later helper and the caller see the added fields. The two-week activity methods
 * build a 15-slot array that several fill-in methods write into by each row's INDEX. Connection
 * and storage rule methods call REST paths through BaseRestProcessor instead, and admin commands
 * assembled here from pool names pass those values through commandToken or requireSingleToken
 * first.
 */
package com.ibm.tsm.command.storage;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.RPCException;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.facade.BaseRestProcessor;
import com.ibm.tsm.command.facade.TsmRestException;
import com.ibm.tsm.command.model.builder.AdminCommand;
import com.ibm.tsm.command.model.builder.TsmObjects;
import com.ibm.tsm.command.model.builder.TsmOperations;
import com.ibm.tsm.command.replication.ReplicationCmdsProcessor;
import com.ibm.tsm.command.replication.ReplicationUtilities;
import com.ibm.tsm.command.retention.RetentionCmdsProcessor;
import com.ibm.tsm.command.schedules.ScheduleCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.beans.ConvertStoragePoolBean;
import com.ibm.tsm.gui.beans.StoragePoolBean;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.connections.manage.HubConfiguration;
import com.ibm.tsm.gui.connections.manage.SpokeServerEntry;
import com.ibm.tsm.gui.events.TsmEventUtils;
import com.ibm.tsm.gui.logic.DataRetrieval;
import com.ibm.tsm.gui.tasks.schedules.SchedUtils;
import com.ibm.tsm.logging.AJLog;
import com.ibm.tsm.logging.AJLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * This class is responsible for processing storage commands
 * 
 */
public class StorageCmdsProcessor extends BaseCmdsProcessor {

	// Sets every join point static part of this class once, before any other static initialiser
	// or method of the class runs.
	static {
		ajc$preClinit();
	}


	/**
	 * The Long form at NOTAPPLICABLE_FOR_POOL_TYPE_HINT_NUM is parsed from this string, so the
	 * string and the number always hold the same value and can be compared against either a text
	 * field or a parsed JSON number.
	 */
	public static final String NOTAPPLICABLE_FOR_POOL_TYPE_HINT_STR = "-7";
	public static final String STG_TYPE_DEVCLASS     = "0";
	/**
	 * These type strings are the same values getStgCapacityConfig compares its stgType argument
	 * with: "100" selects the directory branch, "101" or "102" the cloud branch, and any other
	 * string the default query.
	 */
	public static final String STG_TYPE_DIRECTORY    = "100";
	public static final String STG_TYPE_CLOUD_ON_PREMISE    = "101";
	public static final String STG_TYPE_CLOUD_OFF_PREMISE    = "102";
	public static final Long NOTAPPLICABLE_FOR_POOL_TYPE_HINT_NUM = new Long(NOTAPPLICABLE_FOR_POOL_TYPE_HINT_STR);
	/**
	 * Held as a Long because JSON numbers in this class are read back as Long, as the (Long) casts
	 * on row values show, so equals against a parsed value compares like types.
	 */
	public static final Long POOL_TYPE_PRIMARY_JSON_VALUE = new Long(0);

	private static final String Q_DAMAGED_CMD = "QUERY DAMAGED %s TYPE=CONTAINER";
	private static final String CONVERT_DESTINATION_POOLS = "destinationPools";
	private static final String CONVERT_HAS_TOC = "hasTOC";
	private static final String CONVERT_POLICIES_TO_UPDATE = "policiesToUpdate";
	private static final String CONVERT_POOLS_TO_REMOVE = "poolsToRemove";

	private static final String CURRENT_SERVER_TIME = "currentServerTime";

	/**
	 * Completion code that stgpoolContainerCopyProtectionOver2Weeks counts as cancelled; zero
	 * counts as OK and any other non-zero code as failed there.
	 */
	private static final int SUMMARY_CC_CANCELED=1052;

	private static final String GENERATE_RECLSTATS = "GENerate RECLSTATS %s PCTUnused=%d";
	
	private static final String GET_STGPOOL_RULES = "servers/%s/storagePool/%s/rules";
	private static final String GET_STGPOOL_RULE = "servers/%s/storagePool/%s/rules/%s";
	private static final String DELETE_STGPOOL_RULE = "servers/%s/storagePool/%s/rules/%s";
	private static final String UPDATE_STGPOOL_RULE = "servers/%s/storagePool/%s/rules/%s";
	private static final String CREATE_STGPOOL_RULE = "servers/%s/storagePool/%s/rules/%s";

    /**
     * REST paths relative to BaseRestProcessor; each %s is filled by String.format, e.g.
     * GET_CONNECTION with server S1 and connection C1 gives servers/S1/connections/C1.
     */
    private static final String GET_CONNECTIONS = "servers/%s/connections";
    private static final String GET_ALL_CONNECTIONS = "connections";
    private static final String GET_CONNECTION = "servers/%s/connections/%s";
    private static final String CREATE_CONNECTION ="servers/%s/connections";
    private static final String DELETE_CONNECTION ="servers/%s/connections/%s";
    private static final String UPDATE_CONNECTION ="servers/%s/connections/%s";
	/**
	 * Class label passed to logger.text by the static getConnections, which has no instance; the
	 * instance methods pass this instead.
	 */
	private static final String LOGCLASS = "StorageCmdsProcessor";

	public static JSONString getStorageL2HeaderData () {

	// Delegates to the base class lookup keyed storage_status_l2header; no server name is given,
	// so the result is whatever that lookup returns for the key alone.
	return getDataSqlLookup("storage_status_l2header");
    }

    /**
     * Executes a select command for all stgpools
     */
    public static JSONString getAllStgpools() throws TsmCmdException {

    	// Runs the all_stgpools select through the getJSONData overload that takes no server name,
    	// unlike getStoragePools, which names the server to query.
    	String cmd = TsmSelectFactory.getSelectCommand("all_stgpools");
    	return getJSONData(cmd);	
    }


	/**
	 * Lists the connections of every server through the connections REST path and returns them
	 * wrapped as [{"items":[...]}], the same shape as the empty result
	 * getProtectStgPoolsFromTarget builds.
	 */
	public static JSONString getConnections() {
		final String method = "getConnections";
		// Kept as the result when parsing fails or a number conversion fails, because
		// jsonResultStr is only replaced after the whole array is built; callers then get an empty
		// array, not an exception.
		String jsonResultStr = "[]";
		try {
			JSONArray results = new JSONArray();
			// GET_ALL_CONNECTIONS has no placeholders, so format returns it unchanged.
			String url = String.format(GET_ALL_CONNECTIONS);
			logger.text(LOGCLASS, method, "Issuing Rest command - url: " + url);
			String response = BaseRestProcessor.httpRequest(url, "GET");
			// The response body is expected to be a JSON array of connection objects; any other
			// top-level value makes the cast throw ClassCastException, which the catch below does
			// not cover.
			JSONArray connections = (JSONArray)JSONArray.parse(response);
			for (Object t: connections) {
				JSONObject connection = (JSONObject) t;
				// Each connection needs both name and server; a missing key makes toString throw
				// NullPointerException, which is not one of the caught types.
				String connectionName = connection.get("name").toString();
				String serverName = connection.get("server").toString();
				// Adds a composite key, e.g. connection C1 on server S1 gives "C1#S1", the same
				// name#Server key form that getStgCapacityConfig matches storage rule rows on.
				connection.put("name#Server", connectionName + "#" + serverName);
				results.add(connection);
			}
			JSONObject resultsWithItems = new JSONObject();
			resultsWithItems.put("items", results);
			JSONArray resultsWithItemsArr = new JSONArray();
			resultsWithItemsArr.add(resultsWithItems);
			jsonResultStr = resultsWithItemsArr.toString();

		} catch(IOException | NumberFormatException e ) {
			// Errors are only printed to standard error; the method still returns the initial
			// "[]".
			e.printStackTrace();
		}
		return new JSONString(jsonResultStr);
	}

	/**
	 * Returns the raw REST body for one server's connections, without the items wrapper and
	 * without the name#Server key that getConnections adds.
	 */
	public static JSONString getConnectionsForServer(String serverName) {
		String url = String.format(GET_CONNECTIONS, serverName);
		return new JSONString(BaseRestProcessor.httpRequest(url, "GET"));
	}

	public static JSONString getConnectionProperties(String serverName, String connectionName) {
		String url = String.format(GET_CONNECTION, serverName, connectionName);
		return new JSONString(BaseRestProcessor.httpRequest(url, "GET"));
	}

	/**
	 * Posts params as the request body; a null or empty response becomes "{}" so callers always
	 * receive a JSON object string.
	 */
	public static JSONString createConnection(String serverName, JSONObject params) {
		String url = String.format(CREATE_CONNECTION, serverName);
		JSONString result;
		try {
			String httpResult = BaseRestProcessor.httpRequest(url, "POST", params.serialize());
			if (httpResult != null && !httpResult.equals("")) {
				result = new JSONString(httpResult);
			} else {
				result = new JSONString("{}");
			}
		} catch(IOException e ) {
			// params.serialize() is the only call in this block that declares IOException, as
			// deleteConnection calls httpRequest with no handler; the error is turned into the
			// unchecked TsmRestException.
			throw new TsmRestException("Unable to serialize input params");
		}
		return result;
	}

	/**
	 * Same empty-body rule as createConnection: a null or empty DELETE response is returned as
	 * "{}".
	 */
	public static JSONString deleteConnection(String serverName, String connectionName) {
		String url = String.format(DELETE_CONNECTION, serverName, connectionName);
		String httpResult = BaseRestProcessor.httpRequest(url, "DELETE");
		JSONString result;
		if (httpResult != null && !httpResult.equals("")) {
			result = new JSONString(httpResult);
		} else {
			result = new JSONString("{}");
		}
		return result;
	}

	/**
	 * Same flow as createConnection, sent as PUT to the named connection's path, with the same
	 * "{}" substitution and the same serialisation error.
	 */
	public static JSONString updateConnection(String serverName, String connectionName, JSONObject params) {
		String url = String.format(UPDATE_CONNECTION, serverName, connectionName);
		JSONString result;
		try {
			String httpResult = BaseRestProcessor.httpRequest(url, "PUT", params.serialize());
			if (httpResult != null && !httpResult.equals("")) {
				result = new JSONString(httpResult);
			} else {
				result = new JSONString("{}");
			}
		} catch(IOException e ) {
			throw new TsmRestException("Unable to serialize input params");
		}
		return result;
	}

	/**
	 * Execute a select command for the properties for a specific
	 * storage pool name
	 */
	public JSONString getStgpoolProperties (final String serverName, final String stgpoolName) 
	{
		// Only the first command result is used, passed on as the JSON string of that whole
		// result.
		String cmd = TsmSelectFactory.getSelectCommand("stgpool_properties", stgpoolName);
		JSONString poolProperties = null;
		TSMCommandResults tsmResults = executeCommand( serverName, cmd );
		// Any non-zero error code throws TsmCmdException carrying the results, so the null initial
		// value is never returned.
		if( tsmResults.getErrorCode() == 0 ) {
			poolProperties = new JSONString(tsmResults.getJSONResultList()[0]);
			// Copy container pools get two more lookups; each helper returns a new string that
			// must be assigned back, so the second one works on the output of the first and both
			// added keys survive.
			if(isCopyContainerPool( serverName, stgpoolName )) {
				
				poolProperties = getCopyContainerSource( serverName, stgpoolName, poolProperties );
				poolProperties = getCopyContainerProtectProcess( serverName, stgpoolName, poolProperties );
			}
		} else {
			throw new TsmCmdException(tsmResults); 
		}
		return poolProperties;
	}

	public JSONString getRetcloudStgpoolProperties (final String serverName, final String stgpoolName) 
	{
		// This select takes the pool name, then the server name.
		String cmd = TsmSelectFactory.getSelectCommand("retcloud_stgpool_properties", stgpoolName, serverName);
		return getJSONData( serverName, cmd );	
	}

	
	public JSONString  getDirectoryPoolProperties(String serverName, String poolName)
	{
		// Computed once because it decides both the query choice below and the copy container
		// enrichment after the query.
		Boolean version717OrNewer = ConfigurationManager.isLaterVersion(serverName,TsmServerVRMF.SERVER_7_1_7);
		
		String cmd = "";
		// The branches are tried in order and the first whose version check passes picks the
		// query; the last branch serves every server that passes none of them.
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
			// This query takes five parameters, pool and server names alternating, unlike the
			// two-parameter queries above.
			cmd = TsmSelectFactory.getSelectCommand("directory_pool_properties", poolName, serverName, poolName, serverName, poolName);
		}
		
		JSONString poolProperties = null;
		// From here poolProperties holds only the items array of the first result, not the
		// hdr/items wrapper, which is why the helpers below take index 0 of the parsed array
		// directly.
		TSMCommandResults tsmResults = executeCommand(serverName, cmd);
		//command succeeded
		if(tsmResults.getErrorCode() == 0)
		{
			//get the JSONString detail
			JSONArray details = JSONUtils.getFirstItemsArray(new JSONString(tsmResults.getJSONResultList()[0]));
			poolProperties = new JSONString(details.toString());
			
			if(version717OrNewer)
			{
				// Each helper returns a new string that must be assigned back; keeping the old
				// poolProperties would drop the keys the previous helper added.
				poolProperties=getOffsiteContainerCopyPool(serverName, poolProperties);
				// Replication protection is judged from PROTECTSTGPOOL on the first item: any
				// non-null value counts as enabled.
				boolean replEnabled=getProtectReplicationEnabledForContainerPool(poolProperties);
				boolean hasTape=hasTapeDevices(serverName);
				// Writes REPL_PROTECT_ENABLED and TAPE_ENABLED as Boolean values onto the first
				// item of the array.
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
				
				// hasCopyStorageRule is computed from the rules array first, then both go onto the
				// first item as STG_RULES and HAS_COPY_RULE.
				boolean hasCopyStorageRule = StorageRulesCmdsProcessor.hasCopyStorageRule(stgRulesArr);
				// Parsed again from the current string, edited in that parsed copy, then
				// re-serialised; the edit only takes effect through the new JSONString assigned
				// below.
				JSONArray details1 = JSONUtils.parseTsmResultsArray(poolProperties.toString());
				JSONObject result = (JSONObject)details1.get(0);
				result.put("STG_RULES", stgRulesArr);
				result.put("HAS_COPY_RULE", hasCopyStorageRule);
				poolProperties = new JSONString(details1.toString());
			}		
			return poolProperties;
		}else
		{
			// Only a failing pool query throws here; failures in the later enrichment queries
			// surface from those helpers.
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
		// Stays null only if a branch below fails to assign it, which each path does before
		// returning.
		JSONString poolProperties = null;
		/**
		 * different queries for different server versions 
		 */
		if (!ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_12))
		{
			String cmd = "";
			// Before 7.1.5 the query takes five alternating pool and server parameters; the other
			// pre-8.1.12 queries take the pool, then the server.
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
				// Each test here negates isLaterVersion, so a branch is taken while the server is
				// not later than that level by that check; the last branch covers the remaining
				// versions below 8.1.12.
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

			// From 8.1.12 the properties come from two queries: a version-specific first part
			// chosen here and the common cloud_pool_properties_2.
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
			// Only the first result is checked for msg, and the chosen index is then used on both
			// results, so both are read with the same layout; e.g. a leading message moves the
			// data read to index 2 in each.
			if (tempObject.containsKey("msg"))
			{
				index = 2;
			}
			
			// Each parse yields the list of result objects; get(index) picks the one holding hdr
			// and items.
			JSONObject result1 = (JSONObject)JSONUtils.parseTsmResultsArray(tsmResults.getJSONResultList()[0]).get(index);
			JSONObject result2 = (JSONObject)JSONUtils.parseTsmResultsArray(tsmResults.getJSONResultList()[1]).get(index);
			
			JSONArray hdr1 = (JSONArray)result1.get("hdr");
			JSONArray hdr2 = (JSONArray)result2.get("hdr");
			// Headers are concatenated, the first query's columns then the second's; e.g. [A,B]
			// and [C] give [A,B,C].
			hdr1.addAll(hdr2);	
			
			JSONObject items1 = (JSONObject)((JSONArray)result1.get("items")).get(0);
			JSONObject items2 = (JSONObject)((JSONArray)result2.get("items")).get(0);
			// Only the first row of each result is merged; for a key present in both, putAll keeps
			// the second query's value.
			items1.putAll(items2);
			
			// Rebuilt as a one-element array holding {hdr, items} with the merged row as the only
			// item.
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
		// The target name is read from TARGET_REPL_SERVER_NAME of the first item on serverName;
		// poolName takes no part in the queries.
		TSMCommandResults tsmResults = _executeCommands(serverName, cmd);
		String targetServer=null;
		JSONString pools = null;
		if (tsmResults.isOK())
		{
			JSONObject status = JSONUtils.getFirstObjectFromItemsArray(tsmResults);
			targetServer = (String)status.get("TARGET_REPL_SERVER_NAME");
			// A null or blank target name gives an empty items list rather than an error.
			if (targetServer != null && targetServer.trim().length() > 0)
			{
				boolean targetOK = targetServer.equals(ConfigurationManager.getHubConfiguration().getServerName());
				if (!targetOK)
				{
					TsmServerVRMF vrmf713 = new TsmServerVRMF(7,1,3,0);
					TsmServerVRMF spokeVRMF = ConfigurationManager.getSpokeServerVRMF(targetServer);
					// A null spoke version, which the null check covers, counts as not OK and
					// leads to the empty list below.
					targetOK = (spokeVRMF != null) && spokeVRMF.isLaterVRMF(vrmf713, true);
				}
				if (targetOK)
				{
					cmd = TsmSelectFactory.getSelectCommand("get_directory_pools");
					// The directory pool query runs on the target server, not on serverName.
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
				pools = new JSONString("[{\"items\":[]}]");
			}
		}
		else
		{
			throw new TsmCmdException(tsmResults);
		}
		return pools;
	}	
	
	/**
	 * Returns the library volume names of the library manager serving the pool's library, or an
	 * empty list when the check query returns no rows.
	 */
	public static ArrayList<String> getLibVolList(String serverName,String poolName)
	{
		// Takes the pool, then the server name; only the first returned row is used.
		String cmd = TsmSelectFactory.getSelectCommand("check_lib_manager",poolName,serverName);
		JSONArray checkRows = getFirstItemsArray(serverName, cmd);		
		if (checkRows.size() == 0)
		{
			return new ArrayList();
		}
		
		JSONObject lib = (JSONObject)checkRows.get(0);
		// All three fields are read through toString or as strings and must be present in the row;
		// a missing one throws NullPointerException.
		String isClient = lib.get("IS_LIB_CLIENT").toString();
		String libManagerServer = lib.get("LIBRARY_MANAGER").toString();
		
		String libName = lib.get("LIBRARY_NAME").toString();
		
		// get the server that is the actual library manager		
		String server = isClient.equals("1") ? libManagerServer : serverName;
		
		//get libvols on library manager
		cmd = TsmSelectFactory.getSelectCommand("get_libvols",libName);
		// Runs on the manager chosen above, e.g. IS_LIB_CLIENT "1" with LIBRARY_MANAGER LM1
		// queries LM1, while any other value queries serverName itself.
		JSONArray libVols = getFirstItemsArray(server,cmd); 		

		// put results in a collection
		ArrayList libVolNames=new ArrayList();
		// Names are stored as returned, so the contains checks in getVolumes match them
		// case-sensitively.
		for (Object o : libVols) {
			JSONObject libVol = (JSONObject) o;
			String libVolName = (String)libVol.get("VOLUME_NAME");
			libVolNames.add(libVolName);
		}
	
		return libVolNames;
	}
	
	public static TSMCommandResults stageVolume(String serverName, String stageVolumeCmd)
	{
		// Runs the whole command string the caller built, on the given server, and returns the raw
		// results.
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
		
		// Library volume names are gathered first so each pool volume can be flagged INLIBRARY in
		// the loop below.
		ArrayList libVolNames=getLibVolList(serverName,poolName);
		// This select takes server then pool, the reverse order of the check_lib_manager call in
		// getLibVolList.
		String cmd = TsmSelectFactory.getSelectCommand("volumes_of_stgpool", serverName, poolName);
		JSONString results = getJSONData(serverName, cmd);
	
		// work with volume names as strings
		JSONArray serverResults = JSONUtils.getFirstItemsArray(results);
		
		// check for INLIBRARY for each row
		
		for (Object o : serverResults) {
			JSONObject vol = (JSONObject) o;
			String volName = (String)vol.get("VOLUME_NAME");
			// Exact, case-sensitive match; e.g. VOL1 in both lists gives INLIBRARY 1, while vol1
			// against a library name VOL1 gives 0.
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
		// Pending delete approvals are only looked up on servers past the command approval level;
		// older servers get the list without PENDING_COMMAND_STATUS.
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
		// Declared as List so it can be streamed; it is cast back to JSONArray below where
		// RetentionCmdsProcessor needs that type.
		List volumesArray1 = getFirstItemsArray(serverName, cmd);
		//store the data in a map, key will be volume ID attribute, and the item is the JSON object
		Map volHash1 = (Map)volumesArray1.stream().collect(Collectors.toMap(v -> ((JSONObject)v).get("ID").toString(), Function.identity()));
		
		//now execute the second query, the data will be json objects. Each of them will have a volume ID attribute 
		cmd = TsmSelectFactory.getSelectCommand("volumes_of_retentionpool_2", poolName, serverName);
		// Rows of the second query are matched to rows of the first by the string form of ID.
		List volumesArray2 = getFirstItemsArray(serverName, cmd);
		
		for (Object o: volumesArray2)
		{
			JSONObject volObject2 = (JSONObject)o;
			
			String id = volObject2.get("ID").toString();
			
			// Every ID of the second query is expected among the first query's rows;
			// Collectors.toMap above also needs each ID to be unique there, otherwise it throws
			// IllegalStateException.
			JSONObject volObject1 = (JSONObject)volHash1.get(id);
			// Merges in place into the object held by volumesArray1, so the list itself carries
			// the added attributes; on shared keys the second query's value wins.
			volObject1.putAll(volObject2);
		}
		
		// Marks in-process volumes, then pending delete approvals, without the command approval
		// version check that getVolumes applies.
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
		// Runs the approval select once for all rows and marks each row with
		// PENDING_COMMAND_STATUS 1 or 0.
		String cmd2 = TsmSelectFactory.getSelectCommand("approve_delete_volume");

		// The volume name taken from CMD is its third space-separated word; e.g. "DELETE VOLUME
		// VOL1 DISCARDDATA=YES" yields VOL1, and a set holds each name once.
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
			
			// Only the row name is upper-cased, so an entry matches when the command held the name
			// in upper case; e.g. row vol1 matches command word VOL1, but command word vol1
			// matches nothing.
			if ( pendingVolumesSet.contains(volName.toUpperCase())) {	
				row.put("PENDING_COMMAND_STATUS", 1);			
			} else {
				row.put("PENDING_COMMAND_STATUS", 0);
			}
		}
		// Rows are modified in place, so the caller's serverResults array carries the new keys
		// too.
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
		// Used only to label the log line for each row.
		String method = "getDirectories";
		/*
		 * DIR_ACCESS is 0 by default, 1 or greater than 1 otherwise.
		 * If fewer than 6 containers of a directory are damaged, their names are reported,
		 * otherwise only the number of damaged containers is reported.
		 * 
		 * Version 8.1.11 and above use the Containers Space Utilization view.
		 */
		String cmd;
		// The version decides between the view-based and the older directory query; both feed the
		// same row handling below.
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
		
		// An empty directory table skips the damaged container query and is returned as it is.
		JSONArray dirsTable = JSONUtils.getFirstItemsArray(getJSONData(serverName, cmd));
		if (!dirsTable.isEmpty())
		{
			
			
			// One QUERY DAMAGED call covers all directories of the pool; its rows are grouped by
			// directory ID into DirectoryInfo entries.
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
			
				// Rows carry ID as a string and getDamagedContainers keys its map with the string
				// form of the numeric ID, so both forms must agree for a directory to match.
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
					// Below six the names are added; DirectoryInfo empties its list at the sixth
					// container, so a list is only sent while it is complete.
					if (damagedCount < 6)
					{
						/* If there are less than 6 containers that are damaged, send the list of containers to the table
						 * otherwise, too many to list
						 */
						String damagedList =info.getContainerList(); 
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
					// With no damage, DIR_ACCESS alone sets the status: 0 gives 0, 1 gives 1 and
					// any value above 1 gives 2.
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

	public static JSONString getStoragePools(String serverName) {
		// Servers with container pool support get a.stg_type as the container column; older ones
		// get the literal NULL, so the same pool_list query runs on both.
		boolean lv = ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.CONTAINER_POOL_VRMF);
		String container = lv ? "a.stg_type" : "NULL";
		JSONString result = getJSONData(serverName,
				TsmSelectFactory.getSelectCommand("pool_list", container, serverName));
		return result;
	}

	public static boolean hasReplicationStorageRules(String serverName) {
		// Returns false without querying on servers before multi-target replication, false when
		// the count query returns no rows, and otherwise true for a COUNT above 0.
		if (!ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.MULTITARGET_REPL)) {
			return false;
		}
		JSONString results = getJSONData(serverName,
				TsmSelectFactory.getSelectCommand("replication_stgrule_count", serverName));
		JSONArray jArray = JSONUtils.getFirstItemsArray(results);
		if (jArray.size() == 0) {
			return false;
		}
		JSONObject jobject = (JSONObject) jArray.get(0);
		Long value = (Long) jobject.get("COUNT");
		boolean retval = value > 0;
		return retval;
	}

	public static JSONObject getConvertDependencies(String serverName, String poolName) {
		// Collects five keys for the convert step: all pools, whether a TOC destination exists,
		// activated policies to update, pools to remove and the server's current time.
		JSONObject deps = new JSONObject();
		JSONArray pools = JSONUtils.getFirstItemsArray(getStoragePools(serverName));
		// These literal keys are the same strings as the CONVERT_ constants and
		// CURRENT_SERVER_TIME declared above.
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
		// True when the results of this select are not empty; hasTOCDestination and
		// hasEligibleTOCDestinationPools decide the same way.
		return !_executeCommands(serverName, cmd).isEmpty();
	}

	public static boolean hasTOCDestination(String serverName, String poolName) {
		String cmdTOC = TsmSelectFactory.getSelectCommand("convert_has_toc_destination", poolName);
		return !_executeCommands(serverName, cmdTOC).isEmpty();
	}

	public static boolean hasEligibleTOCDestinationPools(String serverName, String poolName) {
		// This select takes the server name, then the pool name, unlike hasTOCDestination, which
		// passes the pool alone.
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

	/**
	 * Compares previous and current pool lists and, for each pool whose STATUS changed to 107 or
	 * 108, sets that pool's convert admin schedule inactive.
	 */
	public static void convertStatusUpdate(JSONString previous, JSONString current) {
		JSONArray objects;
		// With no previous list the current items are used as they are; any item without both
		// Object and Changed keys is skipped below.
		if (previous == null && current != null) {
			objects = JSONUtils.getFirstItemsArray(current.getValue());

		} else {
			// getEvents is keyed on ID; each event used below carries the new row under Object and
			// the earlier values under Changed.
			objects = TsmEventUtils.getEvents(previous, current, "ID");
		}
		Iterator i = objects.iterator();
		while (i.hasNext()) {
			JSONObject item = (JSONObject) i.next();
			JSONObject data = null;
			long oldStatus = -10;
			if (item.containsKey("Object") && item.containsKey("Changed")) {
				data = (JSONObject) item.get("Object");
				JSONObject old = (JSONObject) item.get("Changed");
				oldStatus = (Long) old.get("STATUS");
			} else {
				continue;
			}

			long status = (Long) data.get("STATUS");
			// Example: STATUS 107 with a previous STATUS 5 deactivates the schedule, while STATUS
			// 107 with a previous 107 does nothing.
			if (status == 107 || status == 108) {
				if (status != oldStatus) {
					String serverName = (String) data.get("SERVER");
					String poolName = (String) data.get("NAME");
					String scheduleName = ScheduleCmdsProcessor.getConvertAdminScheduleName(serverName, poolName);
					// A pool without a convert admin schedule is left alone.
					if (scheduleName != null) {
						ScheduleCmdsProcessor.setAdminScheduleInactive(serverName, scheduleName);
					}
				}
			}
		}
	}

	public static TSMCommandResults retryConvert(String serverName, String poolName, boolean runImmediatly) {
		// Reactivates the pool's existing convert schedule, or defines a new one from the pool's
		// conversion record when none exists.
		String scheduleName = ScheduleCmdsProcessor.getConvertAdminScheduleName(serverName, poolName);
		AdminCommand command;
		if (scheduleName != null) {
			command = new AdminCommand(TsmObjects.SCHEDULE, TsmOperations.UPDATE);
			command.addPositionalParm("schedule", scheduleName);
			command.addKeywordParm(SchedUtils.TYPE, SchedUtils.ADMINISTRATIVE);
			command.addKeywordParm(SchedUtils.ACTIVE, SchedUtils.YES);
			// START_DATE TODAY and START_TIME NOW are added only when runImmediatly is set;
			// otherwise the schedule keeps its own start.
			if (runImmediatly) {
				command.addKeywordParm(SchedUtils.START_DATE, "TODAY");
				command.addKeywordParm(SchedUtils.START_TIME, "NOW");
			}
		} else {
			// The conversion row must hold TGT_POOL and MAXPROC; MAXPROC is unboxed and narrowed
			// to int for the bean.
			JSONObject details = getConvertDetails(serverName, poolName);
			ConvertStoragePoolBean bean = new ConvertStoragePoolBean();
			bean.setSourcePool(poolName);
			bean.setTargetPool((String) details.get("TGT_POOL"));
			bean.setResourceUsage((int) ((Long) details.get("MAXPROC")).longValue());
			// Every newly defined schedule gets duration 1440 and start NOW, whatever the earlier
			// schedule used.
			bean.setScheduleDuration(1440);
			bean.setScheduleStart("NOW");
			// Both paths end in one admin command string that _executeCommands runs on serverName.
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
		// Example of the quote doubling: pool A'B is queried as src_pool = 'A''B'.
		JSONObject results = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, command));
		return results;
	}

	public static TSMCommandResults deleteDamagedData(String serverName, String poolName) {
		// commandToken throws IllegalArgumentException for a name holding whitespace or control
		// characters, before REMOVE DAMAGE is formatted.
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
		// Example: pools P1 and CP1 with processCount 4 build "backup stgpool P1 CP1
		// MAXPRocess=4", each part checked by commandToken.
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
	 * Returns the value unchanged when it holds no whitespace or ISO control character, e.g. POOL1
	 * passes while "POOL 1" or a tab throws IllegalArgumentException. A null value is returned
	 * without any check, unlike requireSingleToken, which also rejects null, empty values, =,
	 * double and single quotes.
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

    /**
     * Builds MIGrate STGpool; REClaim is added only for a non-null isReclaim, e.g. P1, duration
     * 60, lowMigrate 0, isReclaim YES give "MIGrate STGpool P1 LOwmig=0 REClaim=YES DUration=60".
     */
    @AJLog
    public TSMCommandResults migrateStoragePool(String serverName, String storagePoolName, String duration, String lowMigrate, String isReclaim) {
        String reclaimStr = "";
        if(isReclaim != null) {
          reclaimStr = " REClaim=" + commandToken(isReclaim);
        }
        String command = "MIGrate STGpool " + commandToken(storagePoolName) +
                " LOwmig="+ commandToken(lowMigrate) + reclaimStr +
                " DUration=" + commandToken(duration);

        return executeCommand(serverName, command);
    }

    public TSMCommandResults setMigrateProcess(String serverName, String storagePoolName, String processNumber) {
        // Example: P1 and 3 give "UPDate STGpool P1 MIGPRocess=3".
        String command = "UPDate STGpool " + commandToken(storagePoolName) +
                         " MIGPRocess=" + commandToken(processNumber);

        return executeCommand(serverName, command);
    }

    /**
     *
     * Procedure: Reclaims the storage pool.
     *
     * @param serverName  Server name.
     * @param storagePoolName  Storage pool name.
     * @return TSMCommandResults  Returns results.
     */
    @AJLog
    public TSMCommandResults reclaimStoragePool(String serverName, String storagePoolName, String duration, String lowMigrate) {

        // lowMigrate is sent as the THreshold value; e.g. P1, duration 60 and lowMigrate 50 give
        // "RECLaim STGpool P1 THreshold=50 DUration=60".
        String command = "RECLaim STGpool " + commandToken(storagePoolName) +
                " THreshold=" + commandToken(lowMigrate) +
                " DUration=" + commandToken(duration);

        return executeCommand(serverName, command);
    }

    /**
     *
     * Procedure: Sets the reclaim process.
     *
     * @param serverName  Server name.
     * @param storagePoolName  Storage pool name.
     * @return TSMCommandResults  Returns results.
     */
    public TSMCommandResults setReclaimProcess(String serverName, String storagePoolName, String processNumber) {
        // Same shape as setMigrateProcess with RECLAIMPRocess, e.g. P1 and 2 give "UPDate STGpool
        // P1 RECLAIMPRocess=2".
        String command = "UPDate STGpool " + commandToken(storagePoolName) +
                " RECLAIMPRocess=" + commandToken(processNumber);

        return executeCommand(serverName, command);
    }

    /**
     *
     * Procedure: Retrieves the storage pool status.
     *
     * @param serverName  Server name.
     * @param storagePoolName  Storage pool name.
     * @return JSONString  Returns JSONString with the results.
     */
    @AJLog
    public JSONString getStoragePoolStatus(String serverName, String storagePoolName) {
        // Kept when none of the newer checks pass; the tests run from 8.1.15 down, so the first
        // passing level picks the query.
        String query = "storagePool_status_6_3_4";
        if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_15)) {
            query = "storagePool_status_8_1_15";
        } else if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_1)) {
            query = "storagePool_status_8_1_1";
        } else if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_7_1_6)) {
            query = "storagePool_status_7_1_6";
        } else if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_7_1_3)) {
            query = "storagePool_status_7_1_3";
        }
        return getDataDirectCommand(serverName,
                TsmSelectFactory.getSelectCommand(query, storagePoolName, serverName));
    }

  /**
   *
   * Procedure: Retrieves the storage pool capacity config and device info.
   *
   * @param server       Server name.
   * @param stgPoolName  Storage pool name.
   * @param poolType     pool type.
   * @param stgType  "100" for a directory pool, "101" or "102" for a cloud pool,
   *                 anything else for the default query.
   * @return JSONString  Returns JSONString with the results.
   */
  @AJLog
  public JSONString getStgCapacityConfig(String server, String stgPoolName, int poolType, String stgType) {
    JSONString poolDetails = null;
    String cmd = null;
    //====================================================================
    // DIRECTORY
    //====================================================================
    if ("100".equals(stgType)) {
      // Directory pools: both queries take the pool name three times, then the server.
      cmd = null;
      Boolean is717 = ConfigurationManager.isLaterVersion(server, TsmServerVRMF.SERVER_7_1_7);
      if (is717) {
        cmd = TsmSelectFactory.getSelectCommand("storagePool_capacity_config_directory_pool_7_1_7",
            stgPoolName, stgPoolName, stgPoolName, server);
      } else {
        cmd = TsmSelectFactory.getSelectCommand("storagePool_capacity_config_directory_pool_7_1_6",
            stgPoolName, stgPoolName, stgPoolName, server);
      }

      // From here poolDetails is rewritten by each helper; getDirectoriesStatus returns only the
      // items array, so the later helpers fall back to parsing that bare array.
      poolDetails = getDataDirectCommand(server, cmd);
      poolDetails = getDirectoriesStatus(server, stgPoolName, poolDetails);

      // Conversion pool names are added from 7.1.6 on, the offsite and onsite copy pools from
      // 7.1.7 on, reusing is717 for the second test.
      Boolean versionMinDirectoryFeature = ConfigurationManager.isLaterVersion(server, TsmServerVRMF.SERVER_7_1_6);
      if (versionMinDirectoryFeature) {
        poolDetails = getConversionPools(server, stgPoolName, poolDetails);
      }

      Boolean version717OrNewer = is717;
      if (version717OrNewer) {
        poolDetails = getOffsiteContainerCopyPool(server, poolDetails);
      }

      //-----------------------------------------------------------
      // 8.1.3 - add source pool data for rules
      //-----------------------------------------------------------

      if (ConfigurationManager.isLaterVersion(server, TsmServerVRMF.SERVER_8_1_3)) {
        // From 8.1.3 the rules with this pool as source go onto the first item as STG_RULES;
        // unlike getDirectoryPoolProperties, no HAS_COPY_RULE is added here.
        JSONArray stgRulesArr = StorageRulesCmdsProcessor.getStorageRulesByServerAndSourcePool(server, stgPoolName);
        JSONArray details = JSONUtils.parseTsmResultsArray(poolDetails.toString());
        JSONObject result = (JSONObject) details.get(0);
        result.put("STG_RULES", stgRulesArr);
        poolDetails = new JSONString(details.toString());
      }

    //====================================================================
    // CLOUD
    //====================================================================
    } else if ("101".equals(stgType) || "102".equals(stgType)) { // Cloud
      cmd = null;
      // Cloud pools: the query depends on 8.1.3, directory status is added from 7.1.7 and
      // conversion pools from 8.1.0.
      if (ConfigurationManager.isLaterVersion(server, TsmServerVRMF.SERVER_8_1_3)) {
        cmd = TsmSelectFactory.getSelectCommand("storagePool_capacity_config_cloud_pool", stgPoolName, server);
      } else {
        cmd = TsmSelectFactory.getSelectCommand("storagePool_capacity_config_cloud_pool_prior_to_8.1.3", stgPoolName, server);
      }
      poolDetails = getDataDirectCommand(server, cmd);

      Boolean version717OrNewer = ConfigurationManager.isLaterVersion(server, TsmServerVRMF.SERVER_7_1_7);
      if (version717OrNewer) {
        poolDetails = getDirectoriesStatus(server, stgPoolName, poolDetails);
      }
      Boolean version81OrNewer = ConfigurationManager.isLaterVersion(server, TsmServerVRMF.SERVER_8_1_0);
      if (version81OrNewer) {
        poolDetails = getConversionPools(server, stgPoolName, poolDetails);
      }
      //====================================================================
      // Default
      //====================================================================
    } else {
      // Other pool types use the generic query with the pool name three times and the server; its
      // result keeps the full hdr/items shape.
      cmd = TsmSelectFactory.getSelectCommand("storagePool_capacity_config", stgPoolName,
          stgPoolName, stgPoolName, server);
      poolDetails = getDataDirectCommand(server, cmd);
    }
    //====================================================================
    // Amount of Space Reserved for Retention Sets on the Storage Pool
    //====================================================================
    if(6 == poolType) {
      // Pool type 6 adds the retention data; poolDetails may be the full result or, after the
      // directory and cloud helpers, the bare items array, hence the null fallback that parses it
      // as that array.
      JSONArray details = JSONUtils.getFirstItemsArray(poolDetails);
      if (details == null) {
        details = JSONUtils.parseTsmResultsArray(poolDetails.toString());
      }
      JSONObject result = (JSONObject)details.get(0);

      cmd = TsmSelectFactory.getSelectCommand("storagePool_capacity_config_retention_pool", stgPoolName);
      JSONObject poolData = JSONUtils.getFirstObjectFromItemsArray(
          getJSONData(server, cmd));
      // RETSETS and RETRULES are copied only when the retention query returns them.
      if (poolData.containsKey("RETSETS")) {
        result.put("RETSETS", poolData.get("RETSETS"));
      }
      if (poolData.containsKey("RETRULES")) {
        result.put("RETRULES", poolData.get("RETRULES"));
      }

      // Storage rule rows are matched on name#Server, e.g. pool P1 on server S1 gives "P1#S1";
      // with several matches the last one is kept, as the loop does not stop.
      String stgRuleId = stgPoolName+"#"+server;
      // find a record with the right stgRule
      JSONArray stgRuleData = null;
      try {
        stgRuleData = JSONUtils.getFirstItemsArray(DataRetrieval.getStorageRules());
      } catch (Exception e) {
        // Any failure loading the rule data is rethrown unchecked with the cause kept.
        throw new RuntimeException("Exception retrieving storage tiering rules data.", e);
      }
      for ( Object row : stgRuleData) {
        JSONObject stgRule = (JSONObject)row;
        if (stgRuleId.equals(stgRule.get("name#Server") )) {
          result.put("STGRULE", stgRule );
        }
      }

      //====================================================================
      // add results
      //====================================================================

      poolDetails = new JSONString(details.toString());
    }

    //====================================================================
    // Copy Container Pool Information
    //====================================================================
    if(isCopyContainerPool(server, stgPoolName)) {
      // Applies after every branch: copy container pools get COPY_SOURCE_POOL, and the compression
      // value is added last for every pool.
      poolDetails = getCopyContainerSource(server, stgPoolName, poolDetails);

    }

    //====================================================================
    // Compression Settings
    //====================================================================
    poolDetails = getCompressionSetting(server, stgPoolName, poolDetails);

    return poolDetails;
  }

    /**
     * Gets Storage Pool Count and Type
     * param    serverName
     * param    storagePoolName
     * return   JSONArray
     */

    @AJLog
    public static JSONArray getStoragePoolCountType(String serverName, String storagePoolName) {
        // Only the first row's TYPE is read, so the type query must return at least one row.
        String select = TsmSelectFactory.getSelectCommand("storage_pool_count_type", serverName, storagePoolName);
        JSONArray results = JSONUtils.getFirstItemsArray(getJSONData(serverName,select));
        JSONObject typeInfo = (JSONObject) results.get(0);
        String type = typeInfo.get("TYPE").toString();

        JSONArray returnArray;
        JSONArray countArray;
        try {
            // TYPE "100" yields a two-element array, the first row of the directory count then the
            // first row of the container count; other types return the volume count result array
            // as parsed.
            if (type.equals("100")) {
              JSONArray arr = new JSONArray();
              JSONArray dirCount = JSONUtils.getFirstItemsArray(
                  getDirectoryCount(serverName, storagePoolName));
              JSONObject dirCountInfo = (JSONObject) dirCount.get(0);
              JSONArray cntrCount = JSONUtils.getFirstItemsArray(
                  getContainersCount(serverName, storagePoolName));
              JSONObject cntrCountInfo = (JSONObject) cntrCount.get(0);
              arr.add(dirCountInfo);
              arr.add(cntrCountInfo);

              returnArray = arr;
            } else {
                // JSONArray.parse is the only call here that declares IOException; on that error
                // an empty array is returned.
                countArray = JSONArray.parse(getVolumeCount(serverName, storagePoolName).toString());
                returnArray = countArray;
            }
        } catch (IOException e) {
            e.printStackTrace();
            returnArray = new JSONArray();
        }
        return returnArray;
    }

    /*
    *  Gets count of container rows for a storage pool.
    *
    *  param serverName
    *  param storagePoolName
    *  return JSONString
    */
    @AJLog
    public static JSONString getContainersCount(String serverName, String storagePoolName)
    {
        String query = "container_count";
        return getJSONData(serverName, TsmSelectFactory.getSelectCommand(query,
                storagePoolName));
    }

    /*
    *  Gets the volume count for a non directory storage pool
    *
    *  param serverName
    *  param storagePoolName
    *  return JSONString
    */
    @AJLog
    public static JSONString getVolumeCount(String serverName, String storagePoolName) {
        String query = "volume_count";
        return getJSONData(serverName, TsmSelectFactory.getSelectCommand(query,
                storagePoolName));
    }

    /*
    *  Gets the directory count for a storage pool.
    *
    *  param serverName
    *  param storagePoolName
    *  return JSONString
    */
    @AJLog
    public static JSONString getDirectoryCount(String serverName, String storagePoolName) {
        String query = "stgpool_directory_count";
        return getJSONData(serverName, TsmSelectFactory.getSelectCommand(query,
                storagePoolName));
    }

    /*
     *  Gets the count of clients that depend on this rule,
     *  or null for servers before 8.1.6
     *
     *  param serverName
     *  param ruleName
     *  return JSONString
     */
    @AJLog
    public static JSONString getStgruleClientCount(String serverName, String ruleName) {
      JSONString ret = null;
      if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_6)) {
        ret = getJSONData(serverName, TsmSelectFactory.getSelectCommand("stgrule_client_count",
            ruleName));
      }
      return ret;
    }


  /**
   * Returns the current date, the summary retention, a downlevel flag and 15 daily slots that the
   * fill-in methods write into by INDEX, with slot i holding a day value counted back from
   * DAYOFWEEK.
   */
  @AJLog
  /**
   * returns storage activity summary and subpool information for specified poolName
   *
   *  param serverName
   *  param stgpoolName
   *  return JSONObject
   */
  public JSONObject getStorageActivityOver2Weeks(String serverName, String stgpoolName) {
    int timeFrame = 14;
    String cmdGetDate = TsmSelectFactory.getSelectCommand("current_date");

    //find actsum retention
    long actsumRetention = timeFrame;
    Boolean downlevel = false;
    TSMCommandResults tsmResults = executeCommand(serverName,
        TsmSelectFactory.getSelectCommand("GetServerRetentions"));

    if (tsmResults.isOK()) {
      JSONArray retention = JSONUtils.getFirstItemsArray(tsmResults);
      actsumRetention = (Long) ((JSONObject)retention.get(0)).get("SUMMARYRETENTION");
    }

    JSONObject result = new JSONObject();

    //get date
    TSMCommandResults timeTsmResults = executeCommand(serverName, cmdGetDate).throwIfNotOK();

    JSONArray time = JSONUtils.parseTsmResultsArray(
        timeTsmResults.getJSONResultList()[0]);

    // A date result that cannot be parsed ends the call: the messages from removeMsgMark become
    // the RPCException text.
    if (time == null) {
      List messages = JSONUtils.removeMsgMark(timeTsmResults.getJSONResultList());
      throw new RPCException(messages.toString());
    }
    JSONArray data = new JSONArray();
    // DAYOFWEEK is read through toString and parsed, so either a number or a numeric string is
    // accepted.
    Long dayOfWeek = Long.parseLong(((JSONObject)JSONUtils.getFirstItemsArray(time).get(0)).
        get("DAYOFWEEK").toString());
    JSONObject now = (JSONObject) ((JSONObject)JSONUtils.getFirstItemsArray(time).get(0)).
        get("DATE");

    //fill array; days within the retention start with 'backup':false
    for (int i = 0; i <= timeFrame; i++) {
      // Worked example with DAYOFWEEK 3: i 0 gives (3+13)%7 = 2, i 1 gives 1, i 2 gives 0 and i 3
      // gives 6, so day counts down and wraps every seven slots.
      int d = (dayOfWeek.intValue() + timeFrame - 1 - i) % 7;
      try {
        String backup = "";
        // Slots up to the retention start with backup false, e.g. retention 10 marks slots 0 to 10
        // and leaves 11 to 14 without the key; the backup fill-in replaces it where a backup row
        // exists.
        if (i <= actsumRetention) {
          backup = "'backup':false,";
        }
        // The text uses single quotes; a parse IOException is printed and that slot is not added.
        data.add(JSONObject.parse(
            "{'datetime':null, 'backup_datetime':null," + backup + " 'day':" + d + "}"));
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    // Servers before 7.1.0 get only the prefilled slots and downlevel true; later ones get used
    // capacity plus whatever migration, reclamation, backup and protection data the pool bean's
    // flags allow.
    if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_7_1_0)) {

      // getStoragePoolBean throws TsmCmdException when its query fails, which ends this method.
      StoragePoolBean storagePoolBean = getStoragePoolBean(serverName, stgpoolName);

      stgpoolUsedCapacityOver2Weeks(serverName, stgpoolName, data, storagePoolBean);
      stgpoolAddtionalInfoOver2Weeks(serverName, stgpoolName, storagePoolBean, result, data);
      // poolInfo holds the bean's JSON form parsed back into an object.
      result.put("poolInfo", JSONUtils.parseJSONObject(storagePoolBean.toJSON()));
    } else { //server older than 7.1.0
      downlevel = true;
    }

    result.put("data", data);
    result.put("date", now );
    result.put("success", true);
    result.put("retention", actsumRetention);
    result.put("downlevel", downlevel);

    return result;
  }

	
	public JSONObject getCloudPoolActivityOver2Weeks(String serverName, String stgpoolName) {
		// Builds 15 empty slots and writes each activity row's read and write byte counts and
		// request counts into the slot at its INDEX.
		final int timeFrame = 14;
		
		JSONObject result = new JSONObject();
		String cmdGetDate = TsmSelectFactory.getSelectCommand("current_date");
		TSMCommandResults tsmResults = this.executeCommand(serverName, cmdGetDate).throwIfNotOK();
		
		JSONArray currentDate = JSONUtils.getFirstItemsArray(tsmResults);
		// A missing items array ends the call with the messages from removeMsgMark as the
		// RPCException text.
		if (null == currentDate) {
			List jo = JSONUtils.removeMsgMark(tsmResults.getJSONResultList());
			throw new RPCException(jo.toString());
		}
		JSONObject today = (JSONObject) ((JSONObject) currentDate.get(0)).get("DATE");
		result.put("date", today);
		
		JSONArray data = new JSONArray();
		
		for (int i = 0; i <= timeFrame; i++) {
			try {
				data.add(JSONObject.parse("{}"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		String command = TsmSelectFactory.getSelectCommand("cloudPoolActivityOver2Weeks", stgpoolName, stgpoolName);
		
		JSONArray activities = JSONUtils.getFirstItemsArray(this.getJSONData(serverName, command));
		
		for (Object o: activities) {
			JSONObject jo = (JSONObject)o;
			Long index = (Long)jo.get("INDEX");			
			// Rows with INDEX below 0 or above 14 are skipped, so only the 15 slots built above
			// can be written.
			if (index < 0 || index > timeFrame) {
				continue;
			}
			JSONObject item = (JSONObject)data.get(index.intValue());
			item.put("totalBytesRead", (Long)jo.get("TOTAL_BYTES_READ"));
			item.put("totalBytesWrite", (Long)jo.get("TOTAL_BYTES_WRITE"));
			item.put("requestCountRead", (Long)jo.get("REQUEST_COUNT_READ"));
			item.put("requestCountWrite", (Long)jo.get("REQUEST_COUNT_WRITE"));
		}
		
		result.put("data", data);
		
		return result;		
	}
	
	public void stgpoolUsedCapacityOver2Weeks(String serverName, String stgpoolName, JSONArray data, StoragePoolBean storagePoolBean) {
		String activity = "";
		// Pool type selects the activity column; 0 and 100 both map to POOLPRIMUTILGB, and a type
		// not listed leaves activity as an empty string.
		switch (storagePoolBean.getPoolType()) {
		case 0:
		case 100:
			activity = "POOLPRIMUTILGB";
			break;
		case 1:
			activity = "POOLCOPYUTILGB";
			break;
		case 4:
			activity = "POOLACTIVEUTILGB";
			break;
		case 5:
			activity = "POOLCOPYCONTAINERUTILGB";
			break;
		case 6:
			activity = "POOLRETENTIONUTILGB";
			break;		
		}
		Boolean isConversionSourcePool = storagePoolBean.getIsConversionSourcePool();
		// Conversion source pools use the query that also returns CONVERTED, CONVERTED_DATETIME
		// and COMPLETION_CODE.
		String query =(isConversionSourcePool ? "storagePoolUsedCapacityAndConvertedOver2Weeks" : "storagePoolUsedCapacityOver2Weeks");
		String command = TsmSelectFactory.getSelectCommand(query, stgpoolName, activity);		
		JSONArray activities = JSONUtils.getFirstItemsArray(this.getJSONData(serverName, command));
		for (Object o: activities) {
			JSONObject jo = (JSONObject)o;
			Long index = (Long)jo.get("INDEX");
			// INDEX picks the slot directly, so each row's INDEX must lie within the 15 slots
			// built by the caller.
			JSONObject item = (JSONObject)data.get(index.intValue());
			item.put("utilized", (Long)jo.get("USED_CAPACITY"));
			item.put("datetime", (JSONObject)jo.get("DATETIME"));
			if(isConversionSourcePool) {
				Long converted = (Long) jo.get("CONVERTED");
				JSONObject convertedDatetime = (JSONObject)jo.get("CONVERTED_DATETIME");				
				Long completionCode = (Long) jo.get("COMPLETION_CODE");
				Integer conversionStatus = 0;
				// Without a conversion time the status is 1 when any data was converted, else 0;
				// with one, completion code 0 or 3 gives 1 and any other, e.g. 4, gives -1.
				if (convertedDatetime == null) {
					conversionStatus = converted > 0 ? 1 : 0;
				}else {
					conversionStatus = completionCode != 3 && completionCode != 0 ? -1 : 1; // -1 for Failed conversion. 1 for successful conversion.
				}
				item.put("converted", converted);
				item.put("converted_datetime", convertedDatetime);	
				item.put("conversion_status", conversionStatus);
			}						
		}
		
		// Slot 0 is then overwritten with the current used space and a null datetime, replacing
		// whatever the history query put there.
		String usedSpaceCmd = TsmSelectFactory.getSelectCommand("stgpoolUsedSpace", stgpoolName, serverName);
		TSMCommandResults usedSpaceResult = executeCommand(serverName, usedSpaceCmd);
		// Unlike the history query above, a failing used-space query throws TsmCmdException.
		if (usedSpaceResult.getErrorCode() != 0) {
			throw new TsmCmdException(usedSpaceResult);
		}

		// The first result is parsed, and its first items row must carry USEDSPACE.
		JSONArray usedSpaceInfo = JSONUtils.getFirstItemsArray(JSONUtils.parseTsmResultsArray(usedSpaceResult.getJSONResultList()[0]));
		Long usedSpaceL = (Long) ((JSONObject) usedSpaceInfo.get(0)).get("USEDSPACE");
		JSONObject item = (JSONObject)data.get(0);		
		item.put("utilized", usedSpaceL);
		item.put("datetime", null);
	}

	protected void stgpoolAddtionalInfoOver2Weeks(String serverName, String stgpoolName, StoragePoolBean storagePoolBean,
			JSONObject result, JSONArray data) {
		// Each fill-in runs only when the bean reports support; they write different keys into the
		// same slots, so their order does not change the result.
		if (storagePoolBean.getMigrationSupported()) {
			stgpoolMigrationsOver2Weeks(serverName, stgpoolName, data);
		}
		if (storagePoolBean.getReclaimable()) {
			stgpoolReclamationsOver2Weeks(serverName, stgpoolName, data);
		}
		
		if (storagePoolBean.getBackupSupported()) {
			stgpoolBackupsOver2Weeks(serverName, stgpoolName, data);
		}
		
		// Protection runs for protectable pools and for container copy pools; from 7.1.7 the
		// container copy counts are added as well.
		if (storagePoolBean.getProtectable() || storagePoolBean.getIsContainerCopy()) {
			stgpoolProtectionOver2Weeks(serverName, stgpoolName, storagePoolBean.getProtectPool(), data);			
			Boolean isCopyContainerL3 = storagePoolBean.getIsContainerCopy();
            Boolean version717OrNewer = ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_7_1_7);
			if (version717OrNewer) {
				stgpoolContainerCopyProtectionOver2Weeks(serverName, stgpoolName, data, isCopyContainerL3);
			}  
		}		
	}

	public static void main(String[] args) {
		Random random = new Random();
		for (int i = 0; i < 100; i++) {
			System.out.println(random.nextInt(2));
		}
	}

	public void stgpoolBackupsOver2Weeks(String serverName, String stgpoolName, JSONArray data) {
		// Writes RESULT and DATETIME of each backup row into its INDEX slot as backup and
		// backup_datetime; several rows with one INDEX leave the last row's values.
		String command = TsmSelectFactory.getSelectCommand("stgpoolBackupsOver2Weeks", stgpoolName, stgpoolName);

		JSONArray backups = JSONUtils.getFirstItemsArray(this.getJSONData(serverName, command));

		for (Object o : backups) {
			Long index = (Long) ((JSONObject) o).get("INDEX");
			JSONObject datetime = (JSONObject) ((JSONObject) o).get("DATETIME");
			String backupResult = (String) ((JSONObject) o).get("RESULT");
			JSONObject item = (JSONObject)data.get(index.intValue());
			item.put("backup", backupResult);
			item.put("backup_datetime", datetime);
		}
	}

	public void stgpoolMigrationsOver2Weeks(String serverName, String stgpoolName, JSONArray data) {
		// Same pattern as stgpoolBackupsOver2Weeks, writing migrated and migrated_datetime.
		String command = TsmSelectFactory.getSelectCommand("stgpoolMigrationsOver2Weeks", stgpoolName, stgpoolName);

		JSONArray migrates = JSONUtils.getFirstItemsArray(this.getJSONData(serverName, command));

		for (Object o : migrates) {
			Long index = (Long) ((JSONObject) o).get("INDEX");
			JSONObject datetime = (JSONObject) ((JSONObject) o).get("DATETIME");
			String migrateResult = (String) ((JSONObject) o).get("RESULT");
			JSONObject item = (JSONObject)data.get(index.intValue());
			item.put("migrated", migrateResult);
			item.put("migrated_datetime", datetime);
		}
	}

	public void stgpoolReclamationsOver2Weeks(String serverName, String stgpoolName, JSONArray data) {
		// Same pattern as stgpoolBackupsOver2Weeks, writing reclaimed and reclaimed_datetime.
		String command = TsmSelectFactory.getSelectCommand("stgpoolReclamationsOver2Weeks", stgpoolName, stgpoolName);

		JSONArray reclaims = JSONUtils.getFirstItemsArray(this.getJSONData(serverName, command));

		for (Object o : reclaims) {
			Long index = (Long) ((JSONObject) o).get("INDEX");
			JSONObject datetime = (JSONObject) ((JSONObject) o).get("DATETIME");
			String reclaimResult = (String) ((JSONObject) o).get("RESULT");
			JSONObject item = (JSONObject)data.get(index.intValue());
			item.put("reclaimed", reclaimResult);
			item.put("reclaimed_datetime", datetime);
		}
	}

	public void stgpoolProtectionOver2Weeks(String serverName, String stgpoolName, String protectPoolName, JSONArray data) {
		// Same pattern, with protectPoolName passed from the bean's PROTECTSTGPOOL; the keys are
		// spelled protectd as written, so readers must use that spelling.
		String command = TsmSelectFactory.getSelectCommand("stgpoolProtectionOver2Weeks", stgpoolName, protectPoolName);

		JSONArray protections = JSONUtils.getFirstItemsArray(this.getJSONData(serverName, command));

		for (Object o : protections) {
			Long index = (Long) ((JSONObject) o).get("INDEX");
			JSONObject datetime = (JSONObject) ((JSONObject) o).get("DATETIME");
			String result = (String) ((JSONObject) o).get("RESULT");
			JSONObject item = (JSONObject)data.get(index.intValue());
			item.put("protectd", result);
			item.put("protectd_datetime", datetime);
		}
	}

	public void stgpoolContainerCopyProtectionOver2Weeks(String serverName, String stgpoolName, JSONArray data, Boolean isCopyContainerL3) {
		String command = null;
		String copyPools = null;
		String parentPool = null;
		
		// For a container copy pool the query is built around its source pool from
		// stgpool_copy_source; if no source is found, the branch below runs as for a source pool.
		if (isCopyContainerL3) {
			String cmd = TsmSelectFactory.getSelectCommand("stgpool_copy_source", stgpoolName);
			JSONObject poolData = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, cmd));
			if (poolData.containsKey("STGPOOL_NAME")) {
				parentPool = (String) poolData.get("STGPOOL_NAME");
				command = TsmSelectFactory.getSelectCommand("stgpoolContainerCopyProtectionOver2Weeks_1", serverName, parentPool, stgpoolName);
			}
		}
		
		if (!isCopyContainerL3 || command == null) { // not a copy container, or no parent pool was found
			String copyPoolCommand = TsmSelectFactory.getSelectCommand("container_copy_pool_info", stgpoolName, serverName);
			JSONArray copyPoolProtections = JSONUtils.getFirstItemsArray(getJSONData(serverName, copyPoolCommand));

			// If several rows come back, the last row's PROTECTLOCALSTGPOOLS is kept.
			for (Object o3 : copyPoolProtections) {
				copyPools = (String) ((JSONObject) o3).get("PROTECTLOCALSTGPOOLS");
			}

			// Example: "CP1,CP2" for a source pool gives CP1; for a copy pool whose source was not
			// found, the whole string is used.
			int commaIndex = copyPools == null ? -1 : copyPools.indexOf(',');
			String copyPool1;
			if (commaIndex > -1 && !isCopyContainerL3) {
				copyPool1 = copyPools.substring(0, commaIndex);
			} else {
				copyPool1 = copyPools;
			}
			// Parameters are server, source pool, copy pool, the same order as the copy container
			// branch above with its parent and the pool itself.
			command = TsmSelectFactory.getSelectCommand("stgpoolContainerCopyProtectionOver2Weeks_1", serverName, stgpoolName, copyPool1);
		}

		final int timeFrame = 14;

		// Fifteen rows of six counters, one row per slot: cell 0 unscheduled OK, 1 scheduled OK, 2
		// unscheduled failed, 3 scheduled failed, 4 unscheduled cancelled, 5 scheduled cancelled.
		int[][] accums = new int[][] { new int[6], new int[6], new int[6], new int[6], new int[6], new int[6], new int[6], new int[6], new int[6],
				new int[6], new int[6], new int[6], new int[6], new int[6], new int[6], };

		JSONArray protections = JSONUtils.getFirstItemsArray(this.getJSONData(serverName, command));

		for (Object o2: protections) {
			Long indexDate = (Long) ((JSONObject) o2).get("INDEX");
			JSONObject item = (JSONObject) data.get(indexDate.intValue());
			JSONObject datetime = (JSONObject) ((JSONObject) o2).get("DATETIME");
			String ccPool = (String)((JSONObject) o2).get("CCPOOL");

			int[] day = accums[indexDate.intValue()];

			Long scheduled = (Long) ((JSONObject) o2).get("SCHEDULED");
			Long compCode = (Long) ((JSONObject) o2).get("COMPLETION_CODE");			
			// Example: SCHEDULED 1 with code 0 adds to day[1]; SCHEDULED 0 with code 1052 adds to
			// day[4]; SCHEDULED 0 with code 8 adds to day[2].
			if(scheduled > 0) {
				if(compCode == 0) {
					day[1]++;
				}else if(compCode == SUMMARY_CC_CANCELED) {
					day[5]++;
				}else {
					day[3]++;
				}				
			}else {
				if(compCode == 0) {
					day[0]++;
				}else if(compCode == SUMMARY_CC_CANCELED) {
					day[4]++;
				}else {
					day[2]++;
				}
			}
						
			// Per-slot map from copy pool name to its latest completion code; e.g. CP1 with 0 and
			// CP2 with 4 give protectdCC 4.
			JSONObject protectdCC_pools = (JSONObject)item.get("protectdCC_pools");
			protectdCC_pools = (protectdCC_pools == null) ? new JSONObject() : protectdCC_pools;
			protectdCC_pools.put(ccPool, compCode);
			item.put("protectdCC_pools", protectdCC_pools);
			item.put("protectdCC", protectdCC_pools.values().stream().max(Comparator.naturalOrder()).orElse(0)); // highest completion code over all copy pools
			item.put("protectdCC_datetime", datetime);
		}
		
		// Every one of the 15 slots gets all six counters, zero where no row fell on it.
		for (int i = 0; i <= timeFrame; i++) {
			int[] day = accums[i];
			JSONObject item = (JSONObject) data.get(i);
			item.put("unschedOK", day[0]);
			item.put("unschedFail", day[2]);
			item.put("unschedCancl", day[4]);
			
			item.put("schedOK", day[1]);
			item.put("schedFail", day[3]);	
			item.put("schedCancl", day[5]);	
		}
	}

	public static JSONArray getSTGPoolDirectories(String serverName) {
		JSONArray array = JSONUtils.getFirstItemsArray(getJSONData(serverName, TsmSelectFactory.getSelectCommand("getSTGPoolDirectories")));
		return array;
	}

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
		// Picks the newest query whose level the server passes, from 8.1.13 down to the one for
		// servers below 7.1.3; getStoragePoolBean repeats the same selection.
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

		// Unlike getStoragePoolInfo, the first row is turned into a bean; TYPE and STG_TYPE must
		// be present, as both are unboxed to int.
		TSMCommandResults tsmResults = _executeCommands(serverName,st);
		// check return code
		if (tsmResults.isOK())
		{
			JSONArray items = JSONUtils.getFirstItemsArray(tsmResults);
			JSONObject object = (JSONObject) items.get(0);

			StoragePoolBean poolInfo = new StoragePoolBean();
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

		// A failed query throws with its results instead of returning null.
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

		// Each key below is filled by its own query on serverName; EXISTING_SCHEDULE and
		// DBBACKUP_TIMES are chosen by the checks that follow.
		result.put("REPLICATION_ENABLED", ReplicationCmdsProcessor.hasReplicationEnabled(serverName));

		// get existing storage pools
		JSONString existingPools = getStoragePools(serverName);

		// Add the Storage pool to the returned values
		result.put("EXISTING_POOLS", JSONUtils.getFirstItemsArray(existingPools));

		// Checking if an existing plan is in place
		JSONObject scheduleDetails = StorageUtilities.getContainerCopySchedule(serverName);
		// ignore a schedule that has no start time
		if (scheduleDetails.isEmpty() || !scheduleDetails.containsKey(SchedUtils.START_TIME)) {
			scheduleDetails = null;
		}	
		result.put("EXISTING_SCHEDULE", scheduleDetails);

		// checking the number of DB backups over the last 30 days 
		JSONObject dbBackups = dbBackupsOver30days_Scheduled(serverName);
		// DAYS_FOUND of the scheduled query decides whether manual backups are consulted.
		Long existingDbBackups_Scheduled = (Long) dbBackups.get("DAYS_FOUND");
		result.put("DBBACKUP_TIMES", dbBackups);
		
		//If scheduled backups were found on less than 14 days, 
		//check manual backups
		if (existingDbBackups_Scheduled == null || existingDbBackups_Scheduled < 14)
		{
			// Worked example: scheduled 10 and manual 12 report the manual result; scheduled 10
			// and manual 8 keep the scheduled one; a null scheduled count reports the manual
			// result; 14 or more skips this query.
			dbBackups = dbBackupsOver30days_Manual(serverName);
			Long existingDbBackups_Manual = (Long) dbBackups.get("DAYS_FOUND");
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
		// PROCESSES must be present, as it is unboxed; e.g. 35 becomes 20 and 8 stays 8.
		Long res = (Long) result.get("PROCESSES");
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
		// Only the row count matters: one or more rows give true.
		JSONArray devclasses = JSONUtils.getFirstItemsArray(getJSONData(cmd));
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
		// Adds HAS_TAPE and REPLICATION_ENABLED to the object from getContainerCopyPools and
		// returns that same object.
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
			// Split on commas as stored, e.g. "CP1,CP2,CP3" keeps CP1 and CP2 after the clear
			// below.
			copyPools.addAll(Arrays.asList(containerCopyPool.split(",")));
			if (copyPools.size() > 2) {// only the first 2 pools are used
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
		// jsDetails must be the full result; the items array read here is what gets returned, so
		// later helpers receive the bare array.
		JSONArray details = JSONUtils.getFirstItemsArray(jsDetails);
		JSONObject result = (JSONObject) details.get(0);
		// DIRECTORY_COUNT is unboxed, so the first row must carry it.
		long dirsCnt = (Long) result.get("DIRECTORY_COUNT");
		logger.text(this, METHOD_NAME, "In details: " + details);

		// Status: 0 with no directories; 2 when QUERY DAMAGED returns data; otherwise the STATUS
		// of the first row of the status query, or 0 if it returns none.
		if (dirsCnt > 0) {
			logger.text(this, METHOD_NAME, "dirsCnt: " + dirsCnt);
			//check for damaged containers of the target pool:
			if (hasDamagedContainers(serverName, sPoolName)) {
				// this means there are damaged containers.
				local_storagePool_Status = 2;
			} else {
				boolean useContainersSpaceView = ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_11);
				if (useContainersSpaceView) {
					command = TsmSelectFactory.getSelectCommand("stgpool_directories_status_view", sPoolName);
				} else {
					command = TsmSelectFactory.getSelectCommand("stgpool_directories_status", sPoolName);
				}

				JSONArray maxStatusResults = JSONUtils.getFirstItemsArray(getJSONData(serverName, command));
				local_storagePool_Status = maxStatusResults.isEmpty() ? 0 : ((Long) ((JSONObject) maxStatusResults.get(0)).get("STATUS")).intValue();
			}
		} 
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
		// Only PROTECTSTGPOOL's presence counts, so an empty string still gives true.
		JSONArray jsonArray = JSONUtils.parseTsmResultsArray(poolDetails.toString());
		JSONObject json = (JSONObject) jsonArray.get(0);
		String protstgpool = (String) json.get("PROTECTSTGPOOL");
		boolean bHasProt = (protstgpool != null);
		return bHasProt;
	}

	/**
	 * Mark whether container replication and tape tiering are supported
	 */
	private JSONString getReplAndTapeEnabledForCopyContainerProperties(String serverName, JSONString poolDetails,
		boolean tapeSupport, boolean replSupport) throws TsmCmdException {
		JSONArray jsonArray = JSONUtils.parseTsmResultsArray(poolDetails.toString());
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
		// index is the first comma; index > 0 below means two names, e.g. "CP1,CP2" splits into
		// CP1 and CP2, while a single name or null takes the one-pool query.
		int index = (copypools == null) ? -1 : copypools.indexOf(',');
		JSONString retStr = null;
		String stgPoolName1 = null, stgPoolName2 = null;
		String cmd = null;
		if (index > 0) {
			stgPoolName1 = copypools.substring(0, index);
			stgPoolName2 = copypools.substring(index + 1, copypools.length());
			cmd = TsmSelectFactory.getSelectCommand("container_copy_pool_offsite_2", stgPoolName1,
					stgPoolName2);
		} else {
			// With no copy pools, copypools is null and is passed to the one-pool query as null.
			cmd = TsmSelectFactory.getSelectCommand("container_copy_pool_offsite_1", copypools);
		}
		JSONArray jsonArray = JSONUtils.getFirstItemsArray(getJSONData(serverName, cmd));
		// The row count of this query decides the keys: 2 rows clear both, 1 row names that pool
		// offsite, 0 rows leave OFFSITE_COPY_POOL null, and more than 2 change nothing.
		switch (jsonArray.size()) {
			case 2:
				json.put("OFFSITE_COPY_POOL", null);
				json.put("ONSITE_COPY_POOL", null);
				break;
			case 1:
				if (index > 0) {
					// Only the first row is read before break; e.g. for "CP1,CP2" a row CP2 makes
					// CP2 offsite and CP1 onsite.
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
					// With one configured pool and one row only OFFSITE_COPY_POOL is written;
					// ONSITE_COPY_POOL is left as it was.
					json.put("OFFSITE_COPY_POOL", copypools);
				}
				break;
			case 0:
				json.put("OFFSITE_COPY_POOL", null);
				// With no rows a single configured pool is onsite, e.g. CP1 gives ONSITE_COPY_POOL
				// CP1; two pools or none give null.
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
		return retStr;
	}

	/**
	 * get the conversion pools for the specified pool.
	 */
	private JSONString getConversionPools(String serverName, String poolName, JSONString poolDetails) throws TsmCmdException {
		String method = "getConversionPools";
		
		// Accepts either shape of poolDetails, full result or bare items array, and returns the
		// bare items array.
		JSONArray detailsArray = JSONUtils.getFirstItemsArray(poolDetails);
		if (detailsArray == null) detailsArray = JSONUtils.parseTsmResultsArray(poolDetails.toString());
		JSONObject json = (JSONObject) detailsArray.get(0);
		logger.text(this, method, "In details: " + detailsArray);
		String cmd = TsmSelectFactory.getSelectCommand("stgpool_conversion_pools", poolName);
		JSONArray conversionPools = JSONUtils.getFirstItemsArray(getJSONData(serverName, cmd));
		JSONArray cpools = new JSONArray();
		// conversionPools stays an empty array when the query returns no rows; otherwise SRC_POOL
		// of each row is collected in query order.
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
		// The pool name passes commandToken like the other built commands; TYPE=CONTAINER is part
		// of this query only, not of hasDamagedContainers.
		String cmd = String.format("QUERY DAMAGED %s TYPE=CONTAINER", commandToken(stgPool));
		TSMCommandResults tsmResults = executeCommand(server, cmd);
		TreeMap<String, DirectoryInfo> dirsMap;
		if(tsmResults.isOK()) {
			JSONArray table = JSONUtils.getFirstItemsArray(tsmResults);
			dirsMap = new TreeMap<String, DirectoryInfo>();
			Iterator it = table.iterator();
			while (it.hasNext()) { // retrieve all of the rows
				JSONObject row = (JSONObject) it.next();
				// Columns are read by the numeric keys the rows carry; their values feed the
				// directory text, the container name and the grouping ID.
				String directory = (String) row.get("23735");
				String container = (String) row.get("26029");
				Long ID = (Long) row.get("26140");
				if(ID == null) continue; //cannot group them if ID is null
				String dirID = ID.toString();
				// Example: rows with IDs 7, 7 and 9 give two entries, 7 with count 2 and 9 with
				// count 1; keys are strings, so the TreeMap orders "10" before "9".
				if(dirsMap.containsKey(dirID)) {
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
		// Any successful result counts as damaged, code 11 as no damage, and any other error
		// throws.
		String cmd = "QUERY DAMAGED " + commandToken(stgPool);
		TSMCommandResults tsmResults = executeCommand(server, cmd);
		boolean damaged = false;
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
		String cmd = TsmSelectFactory.getSelectCommand(
				"stgpool_compression_value", poolName, serverName);
		// Only the first row of the compression query is read, and its COMP_ENABLED is copied onto
		// the pool's first item.
		JSONArray resultsArray = JSONUtils.getFirstItemsArray(getJSONDataString(cmd));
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
		// COPY_SOURCE_POOL is set only when the source query returns STGPOOL_NAME; otherwise the
		// details pass through with no new key.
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
		// PROTECTPROCESS is set only when the query returns it, mirroring getCopyContainerSource.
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
		// replicationInfo stays null before SERVER_REPLICATION_VRMF or when no schedule is
		// returned, and then null is reported under replicationInfo with no target checks.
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
				try {
					target_pools = JSONUtils.getFirstItemsArray(getStoragePools(target));
				} catch (TsmCmdException ex) {
					// Invalid credentials and an undefined target become flags on replicationInfo;
					// any other error code is rethrown.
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
			// Before container copy support containerCopyInfo is null, not an empty object.
			result.put("containerCopyInfo", getContainerCopyConfiguration(serverName));
		} else {
			result.put("containerCopyInfo", null);
		}

		// GUID support
		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.CLOUD_BUCKET_VRMF)) {
			// getServerReplicationGUID is given serverName here and runs its select on that same
			// server.
			result.put("serverGUID", getServerReplicationGUID(serverName));
		} else {
			result.put("serverGUID", null);
		}
		
		// tiering to tape support
		JSONArray existingStgRules;
		// existingStgRules is an empty array, not null, before tiering to tape.
		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.TIERING_TO_TAPE)) { 
			existingStgRules = JSONUtils.getFirstItemsArray(getJSONData(serverName, TsmSelectFactory.getSelectCommand("existingStgRules")));
		} else {
			existingStgRules = new JSONArray();
		}
		result.put("existingStgRules", existingStgRules);

		// containers in copy role
		result.put("serverSupportsCopyRule", ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.COPY_STORAGE_RULE));
		
		return result;
	}

		
	/**
	 * Case-insensitive match of the target against the hub's unavailable servers; a null or empty
	 * set means available.
	 */
	private static boolean isTargetUnavailable(String targetServer) {
		HubConfiguration myHubConfiguration = ConfigurationManager.getHubConfiguration();
		Set unavailableSpokes = myHubConfiguration.getUnavailableServers();
		if (unavailableSpokes == null || unavailableSpokes.isEmpty()) {
			return false;
		}
		Iterator it = unavailableSpokes.iterator();
		while (it.hasNext()) {
			SpokeServerEntry sse = (SpokeServerEntry) it.next();
			if (targetServer.equalsIgnoreCase(sse.getName())) {
				return true;
			}
		}
		return false;
	}
		
	/**
	 * Processing validate cloudtype 
	 * @param validateCloudCmd
	 * @return TSMCommandResults object
	 */
	public static TSMCommandResults validateCloudCredentials(String serverName, String validateCloudCmd) {	
		return _executeCommands(serverName,validateCloudCmd);
	}
	
	/**
	 * Processing validate cloudtype  and return result rc only
	 * @param validateCloudCmd
	 * @return JSONObject with 'validateRC' rc of validation command
	 */	
	public static JSONObject getValidateCloudResult(String serverName, String validateCloudCmd) {
		JSONObject returnResult = new JSONObject();
		TSMCommandResults result = _executeCommands(serverName,validateCloudCmd);
		// Logs the return code, then returns only that code under validateRC; the command output
		// is not passed on.
		logger.logInfo("StgProcessor getValidateCloudResult: Validation cmd result  (%s) rc: %s", serverName, result.getErrorCode());
		logger.logInfo("result: "+ result);
		returnResult.put("validateRC", result.getErrorCode());
		return returnResult;
	}
				

	public static String getServerReplicationGUID(String targetServer) {
		String command = TsmSelectFactory.getSelectCommand("cloudpool_replserver_ID", targetServer);
		// The select takes the server name and runs on that same server; only GUID of the first
		// row is returned.
		JSONObject returnResult = JSONUtils.getFirstObjectFromItemsArray(getJSONData(targetServer, command));
		return (String) returnResult.get("GUID");

	}
	
	/**
	 * Processing getClouds command
	 * @param String serverName
	 * @return JSONString include cloudpools
	 */	
	public static JSONString getCloudPools(String serverName) {
		String commandId;
		// 8.1.13 and later use the _8113 variant of the list query; getTieringTapeOnPremCloudPools
		// and getCloudAndTapePools split the same way.
		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_13))
			commandId = 	"tiering_cloudPool_list_8113";
		else
			commandId = 	"tiering_cloudPool_list";
		String command = TsmSelectFactory.getSelectCommand(commandId, serverName);
		return getJSONData(serverName, command);	
		
	}
	
	/*
	 * Returns both on-premises cloud pools and tape pools.
	 */
	public static JSONString getTieringTapeOnPremCloudPools(String serverName) {
		String commandId;
		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_13))
			commandId = 	"tiering_onPrem_cloudPool_tapePool_list_8113";
		else
			commandId = 	"tiering_onPrem_cloudPool_tapePool_list";
		
		String command = TsmSelectFactory.getSelectCommand(commandId, serverName);
		return getJSONData(serverName, command);	
	}
	
	/**
	 * Processing getCloudAndTapePools command
	 * @param String serverName
	 * @return JSONString include cloud pools and tape pools
	 */	
	public static JSONString getCloudAndTapePools(String serverName) {
		String commandId;
		
		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_13))
			commandId = 	"tiering_cloudPool_tapePool_list_8113";
		else
			commandId = 	"tiering_cloudPool_tapePool_list";
		
		String command = TsmSelectFactory.getSelectCommand(commandId, serverName);
		return getJSONData(serverName, command);
	}

	/**
	 * Processing getTapePools command
	 * @param String serverName
	 * @return JSONString include tape pools
	 */
	public static JSONString getTapePools(String serverName) {
		String commandId = "backupCopy_tapePool_list";
		String command = TsmSelectFactory.getSelectCommand(commandId, serverName);
		return getJSONData(serverName, command);			
	}
	
	
	/**
	 * Processing getDirectoryPools command
	 * @param String serverName
	 * @return JSONString include directory pools
	 */
	public static JSONString getDirectoryPools(String serverName) {
		String commandId = "directoryPool_list";
		
		// Servers at the cloud-to-cloud tiering level switch to the directoryPool_list_8_1_16
		// query.
		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.CLOUD2CLOUD_TIERING))
			commandId = 	"directoryPool_list_8_1_16";
		
		String command = TsmSelectFactory.getSelectCommand(commandId, serverName);		
		
		return getJSONData(serverName, command);
	}
	
	/*
	 * Returns both on-premises cloud pools and directory pools.
	 */
	public static JSONString getDirectoryPoolsIncludingOnPremCloud(String serverName) {
		String commandId = "directoryPoolWithOnPremisesCloud_list";
		String command = TsmSelectFactory.getSelectCommand(commandId, serverName);		
		return getJSONData(serverName, command);
	}


	public static JSONString generateReclamationStats(String serverName, String poolName, int percentUnused) {		
		
		// requireSingleToken throws IllegalArgumentException for a null, empty or unfit name
		// before formatting; e.g. P1 with 40 gives "GENerate RECLSTATS P1 PCTUnused=40".
		requireSingleToken(poolName);
		StringBuilder command = new StringBuilder();
		String commandToRun = String.format("GENerate RECLSTATS %s PCTUnused=%d",poolName, percentUnused);
		command.append(commandToRun);
		
		// run the tsm command from "command"
		TSMCommandResults tsmResults = _executeCommands(serverName, command.toString());
		
		// Returns the first result of the run as a JSON string, success or not.
		return tsmResults.getFirstResultAsJSONString();
	}
	
	
	/**
	 * Rejects null, empty, whitespace, control characters, =, double and single quotes; e.g. "P1"
	 * passes while "P 1" or "P=1" throw.
	 */
	private static void requireSingleToken(String value) {
		if (value == null || value.isEmpty()) {
			throw new IllegalArgumentException("Invalid storage pool name");
		}
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (Character.isWhitespace(c) || Character.isISOControl(c) || c == '=' || c == '"' || c == '\'') {
				throw new IllegalArgumentException("Invalid storage pool name");
			}
		}
	}
	
	public static JSONString getReclamationStats(String serverName, String poolName, int percentUnused) {
		
		String commandId = "recl_stats";
		// percentUnused is boxed to Integer for the select factory's arguments.
		String command = TsmSelectFactory.getSelectCommand(commandId, poolName, Integer.valueOf(percentUnused));
				
		return getJSONData(serverName, command);
	}
	
	public static JSONString getStgPoolRules(String server, String poolName) {
		// Names go into the path through String.format, e.g. S1 and P1 give
		// servers/S1/storagePool/P1/rules.
		String url = String.format("servers/%s/storagePool/%s/rules", server, poolName);
		String response = BaseRestProcessor.httpRequest(url,"GET");
		return new JSONString(response);
	}
	
	
	public static JSONString getStgPoolRule(String server, String poolName, String ruleName) {
		String url = String.format("servers/%s/storagePool/%s/rules/%s", server,poolName, ruleName);
		String response = BaseRestProcessor.httpRequest(url, "GET");
		return new JSONString(response);
	}
	
	
	public static JSONString deleteStgPoolRule(String server, String poolName, String ruleName) {
		String url = String.format("servers/%s/storagePool/%s/rules/%s", server,poolName, ruleName);
		String response = BaseRestProcessor.httpRequest(url, "DELETE");
		// A null or empty body becomes "{}", as in the connection methods.
		if(response == null || response.equals("")) {
			response = "{}";
		}
		return new JSONString(response);
	}
	
	
	
	public static JSONString updateStgPoolRule(String server, String poolName, 
			String ruleName, 
			JSONObject params) {
		
		String url = String.format("servers/%s/storagePool/%s/rules/%s", server, poolName, ruleName);
		try {
			String response = BaseRestProcessor.httpRequest(url, "PUT", params.serialize());
			if(response == null || response.equals("")) {
				response = "{}";
			}
			
			return new JSONString(response);
			
			
		} catch(IOException ex) {
			// Only serialize declares IOException here, so the message names the input params.
			throw new TsmRestException("Unable to serialize input params");
		}
	}
	
	
	
	public static JSONString createStgPoolRule(String server, String poolName, 
			JSONObject params) {
		
		String url = String.format("servers/%s/storagePool/%s/rules", 
				server, poolName);
		try {
			String response = BaseRestProcessor.httpRequest(url, "POST", params.serialize());
			if(response == null || response.equals("")) {
				response = "{}";
			}
			
			return new JSONString(response);
			
			
		} catch(IOException ex) {
			throw new TsmRestException("Unable to serialize input params");
		}
	}

	/**
	 * Each ajc$tjp_N holds the static join point of one method's execution, assigned in
	 * ajc$preClinit in call order, e.g. ajc$tjp_19 describes getStoragePools.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;

	private static JoinPoint.StaticPart ajc$tjp_1;

	private static JoinPoint.StaticPart ajc$tjp_2;

	private static JoinPoint.StaticPart ajc$tjp_3;

	private static JoinPoint.StaticPart ajc$tjp_4;

	private static JoinPoint.StaticPart ajc$tjp_5;

	private static JoinPoint.StaticPart ajc$tjp_6;

	private static JoinPoint.StaticPart ajc$tjp_7;

	private static JoinPoint.StaticPart ajc$tjp_8;

	private static JoinPoint.StaticPart ajc$tjp_9;

	private static JoinPoint.StaticPart ajc$tjp_10;

	private static JoinPoint.StaticPart ajc$tjp_11;

	private static JoinPoint.StaticPart ajc$tjp_12;

	private static JoinPoint.StaticPart ajc$tjp_13;

	private static JoinPoint.StaticPart ajc$tjp_14;

	private static JoinPoint.StaticPart ajc$tjp_15;

	private static JoinPoint.StaticPart ajc$tjp_16;

	private static JoinPoint.StaticPart ajc$tjp_17;

	private static JoinPoint.StaticPart ajc$tjp_18;

	private static JoinPoint.StaticPart ajc$tjp_19;

	private static JoinPoint.StaticPart ajc$tjp_20;

	private static JoinPoint.StaticPart ajc$tjp_21;

	private static JoinPoint.StaticPart ajc$tjp_22;

	private static JoinPoint.StaticPart ajc$tjp_23;

	private static JoinPoint.StaticPart ajc$tjp_24;

	private static JoinPoint.StaticPart ajc$tjp_25;

	private static JoinPoint.StaticPart ajc$tjp_26;

	private static JoinPoint.StaticPart ajc$tjp_27;

	private static JoinPoint.StaticPart ajc$tjp_28;

	private static JoinPoint.StaticPart ajc$tjp_29;

	private static JoinPoint.StaticPart ajc$tjp_30;

	private static JoinPoint.StaticPart ajc$tjp_31;

	private static JoinPoint.StaticPart ajc$tjp_32;

	private static JoinPoint.StaticPart ajc$tjp_33;

	private static JoinPoint.StaticPart ajc$tjp_34;

	private static JoinPoint.StaticPart ajc$tjp_35;

	private static JoinPoint.StaticPart ajc$tjp_36;

	private static JoinPoint.StaticPart ajc$tjp_37;

	private static JoinPoint.StaticPart ajc$tjp_38;

	private static JoinPoint.StaticPart ajc$tjp_39;

	private static JoinPoint.StaticPart ajc$tjp_40;

	private static JoinPoint.StaticPart ajc$tjp_41;

	private static JoinPoint.StaticPart ajc$tjp_42;

	private static JoinPoint.StaticPart ajc$tjp_43;

	private static JoinPoint.StaticPart ajc$tjp_44;

	private static JoinPoint.StaticPart ajc$tjp_45;

	private static JoinPoint.StaticPart ajc$tjp_46;

	private static JoinPoint.StaticPart ajc$tjp_47;

	private static JoinPoint.StaticPart ajc$tjp_48;

	private static JoinPoint.StaticPart ajc$tjp_49;

	private static JoinPoint.StaticPart ajc$tjp_50;

	private static JoinPoint.StaticPart ajc$tjp_51;

	private static JoinPoint.StaticPart ajc$tjp_52;

	private static JoinPoint.StaticPart ajc$tjp_53;

	private static JoinPoint.StaticPart ajc$tjp_54;

	private static JoinPoint.StaticPart ajc$tjp_55;

	private static JoinPoint.StaticPart ajc$tjp_56;

	private static JoinPoint.StaticPart ajc$tjp_57;

	private static JoinPoint.StaticPart ajc$tjp_58;

	private static JoinPoint.StaticPart ajc$tjp_59;

	private static JoinPoint.StaticPart ajc$tjp_60;

	private static JoinPoint.StaticPart ajc$tjp_61;

	private static JoinPoint.StaticPart ajc$tjp_62;

	private static JoinPoint.StaticPart ajc$tjp_63;

	private static JoinPoint.StaticPart ajc$tjp_64;

	private static JoinPoint.StaticPart ajc$tjp_65;

	private static JoinPoint.StaticPart ajc$tjp_66;

	private static JoinPoint.StaticPart ajc$tjp_67;

	private static JoinPoint.StaticPart ajc$tjp_68;

	private static JoinPoint.StaticPart ajc$tjp_69;

	private static JoinPoint.StaticPart ajc$tjp_70;

	private static JoinPoint.StaticPart ajc$tjp_71;

	private static JoinPoint.StaticPart ajc$tjp_72;

	private static JoinPoint.StaticPart ajc$tjp_73;

	private static JoinPoint.StaticPart ajc$tjp_74;

	private static JoinPoint.StaticPart ajc$tjp_75;
	// Set by ajc$preClinit() with the others (76 to 103), so declared with them.
	private static JoinPoint.StaticPart ajc$tjp_76;
	private static JoinPoint.StaticPart ajc$tjp_77;
	private static JoinPoint.StaticPart ajc$tjp_78;
	private static JoinPoint.StaticPart ajc$tjp_79;
	private static JoinPoint.StaticPart ajc$tjp_80;
	private static JoinPoint.StaticPart ajc$tjp_81;
	private static JoinPoint.StaticPart ajc$tjp_82;
	private static JoinPoint.StaticPart ajc$tjp_83;
	private static JoinPoint.StaticPart ajc$tjp_84;
	private static JoinPoint.StaticPart ajc$tjp_85;
	private static JoinPoint.StaticPart ajc$tjp_86;
	private static JoinPoint.StaticPart ajc$tjp_87;
	private static JoinPoint.StaticPart ajc$tjp_88;
	private static JoinPoint.StaticPart ajc$tjp_89;
	private static JoinPoint.StaticPart ajc$tjp_90;
	private static JoinPoint.StaticPart ajc$tjp_91;
	private static JoinPoint.StaticPart ajc$tjp_92;
	private static JoinPoint.StaticPart ajc$tjp_93;
	private static JoinPoint.StaticPart ajc$tjp_94;
	private static JoinPoint.StaticPart ajc$tjp_95;
	private static JoinPoint.StaticPart ajc$tjp_96;
	private static JoinPoint.StaticPart ajc$tjp_97;
	private static JoinPoint.StaticPart ajc$tjp_98;
	private static JoinPoint.StaticPart ajc$tjp_99;
	private static JoinPoint.StaticPart ajc$tjp_100;
	private static JoinPoint.StaticPart ajc$tjp_101;
	private static JoinPoint.StaticPart ajc$tjp_102;
	private static JoinPoint.StaticPart ajc$tjp_103;

	/**
	 * Creates one Factory for this class and builds every static join point from a kind and a
	 * method signature of modifiers, name, declaring type, parameter types and names, exceptions
	 * and return type.
	 */
	private static void ajc$preClinit() {
		Factory localFactory = new org.aspectj.runtime.reflect.Factory("StorageCmdsProcessor.java",
				StorageCmdsProcessor.class);
		// makeMethodSig takes modifiers as a hexadecimal string of java.lang.reflect.Modifier
		// bits; 9 here is public static, 1 public, 2 private, a private static and 4 protected,
		// matching each declaration.
		ajc$tjp_0 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getStorageL2HeaderData",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "", "", "", "com.ibm.evo.json.JSONString"),
				118);
		ajc$tjp_1 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getAllStgpools", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"", "", "com.ibm.tsm.command.TsmCmdException", "com.ibm.evo.json.JSONString"),
				126);
		ajc$tjp_2 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getConnections", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"", "", "", "com.ibm.evo.json.JSONString"),
				135);
		ajc$tjp_3 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getConnectionsForServer",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName", "",
						"com.ibm.evo.json.JSONString"),
				172);
		ajc$tjp_4 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getConnectionProperties",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:connectionName", "", "com.ibm.evo.json.JSONString"),
				181);
		ajc$tjp_5 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "createConnection", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:com.ibm.json.java.JSONObject", "serverName:params", "",
						"com.ibm.evo.json.JSONString"),
				190);
		ajc$tjp_6 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "deleteConnection", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:connectionName", "",
						"com.ibm.evo.json.JSONString"),
				213);
		ajc$tjp_7 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "updateConnection", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:com.ibm.json.java.JSONObject",
						"serverName:connectionName:params", "", "com.ibm.evo.json.JSONString"),
				230);
		ajc$tjp_8 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getStgpoolProperties", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.evo.json.JSONString"),
				260);
		ajc$tjp_9 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getRetcloudStgpoolProperties",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:poolName", "", "com.ibm.evo.json.JSONString"),
				290);
		ajc$tjp_10 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getDirectoryPoolProperties",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:poolName", "", "com.ibm.evo.json.JSONString"),
				303);
		ajc$tjp_11 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getCloudPoolProperties",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:poolName", "", "com.ibm.evo.json.JSONString"),
				371);
		ajc$tjp_12 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getProtectStgPoolsFromTarget",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:poolName", "", "com.ibm.evo.json.JSONString"),
				454);
		ajc$tjp_13 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getLibVolList", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "java.util.ArrayList"),
				507);
		ajc$tjp_14 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "stageVolume", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:stageVolumeCmd", "",
						"com.ibm.tsm.command.TSMCommandResults"),
				533);
		ajc$tjp_15 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getVolumes", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName",
						"com.ibm.tsm.command.TsmCmdException", "com.ibm.evo.json.JSONString"),
				538);
		ajc$tjp_16 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getVolumes_RetentionPool",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:poolName", "", "com.ibm.evo.json.JSONString"),
				569);
		ajc$tjp_17 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("a", "addApprovalToVolumes",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:com.ibm.json.java.JSONArray", "serverName:serverResults", "",
						"com.ibm.evo.json.JSONString"),
				597);
		ajc$tjp_18 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getDirectories", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName",
						"com.ibm.tsm.command.TsmCmdException", "com.ibm.json.java.JSONArray"),
				643);
		ajc$tjp_19 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getStoragePools", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"),
				704);
		ajc$tjp_20 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "hasReplicationStorageRules",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName", "",
						"boolean"),
				711);
		ajc$tjp_21 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getConvertDependencies",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONObject"),
				727);
		ajc$tjp_22 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "isCopyContainerPool", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "boolean"),
				753);
		ajc$tjp_23 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "hasTOCDestination", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "boolean"),
				759);
		ajc$tjp_24 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "hasEligibleTOCDestinationPools",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "boolean"),
				765);
		ajc$tjp_25 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getPoliciesWithChanges",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONArray"),
				771);
		ajc$tjp_26 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getPoliciesToUpdate", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONArray"),
				777);
		ajc$tjp_27 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getActivedPoliciesToUpdate",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONArray"),
				783);
		ajc$tjp_28 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getLastActivedPolicySet",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.json.java.JSONObject"),
				789);
		ajc$tjp_29 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getLastActivedPolicySetByActiveDest",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:java.lang.String",
						"serverName:domainName:poolName", "", "com.ibm.json.java.JSONObject"),
				795);
		ajc$tjp_30 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "convertStatusUpdate",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"com.ibm.evo.json.JSONString:com.ibm.evo.json.JSONString", "previous:current", "", "void"), 801);
		ajc$tjp_31 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "retryConvert", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:boolean", "serverName:poolName:runImmediatly", "",
						"com.ibm.tsm.command.TSMCommandResults"),
				843);
		ajc$tjp_32 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getConvertStatistics",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONObject"),
				882);
		ajc$tjp_33 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("a", "getConvertDetails", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONObject"),
				888);
		ajc$tjp_34 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "deleteDamagedData", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "",
						"com.ibm.tsm.command.TSMCommandResults"),
				894);
		ajc$tjp_35 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getUnconvertedData", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONArray"),
				900);
		ajc$tjp_36 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getDefaultCopyPool",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:storagePool", "com.ibm.tsm.command.TsmCmdException", "com.ibm.evo.json.JSONString"),
				906);
		ajc$tjp_37 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "backupStoragePool",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:java.lang.String:java.lang.String",
						"serverName:storagePool:targetPool:processCount", "",
						"com.ibm.tsm.command.TSMCommandResults"),
				912);
		ajc$tjp_38 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "migrateStoragePool",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String",
						"serverName:storagePoolName:duration:lowMigrate:isReclaim", "",
						"com.ibm.tsm.command.TSMCommandResults"),
				919);
		ajc$tjp_39 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "reclaimStoragePool",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:java.lang.String:java.lang.String",
						"serverName:storagePoolName:duration:lowMigrate", "",
						"com.ibm.tsm.command.TSMCommandResults"),
				942);
		ajc$tjp_40 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getStoragePoolStatus",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.evo.json.JSONString"),
				954);
		ajc$tjp_41 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getStgCapacityConfig",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:int:java.lang.String",
						"server:stgPoolName:poolType:stgType", "", "com.ibm.evo.json.JSONString"),
				980);
		ajc$tjp_42 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getStoragePoolCountType",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.json.java.JSONArray"),
				1101);
		ajc$tjp_43 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getContainersCount",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.evo.json.JSONString"),
				1132);
		ajc$tjp_44 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getVolumeCount", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.evo.json.JSONString"),
				1137);
		ajc$tjp_45 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getDirectoryCount", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.evo.json.JSONString"),
				1142);
		ajc$tjp_46 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getStgruleClientCount",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:ruleName", "", "com.ibm.evo.json.JSONString"),
				1147);
		ajc$tjp_47 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getStorageActivityOver2Weeks",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:stgpoolName", "", "com.ibm.json.java.JSONObject"),
				1159);
		ajc$tjp_48 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getCloudPoolActivityOver2Weeks",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:stgpoolName", "", "com.ibm.json.java.JSONObject"),
				1241);
		ajc$tjp_49 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "stgpoolUsedCapacityOver2Weeks",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:com.ibm.json.java.JSONArray:com.ibm.tsm.gui.beans.StoragePoolBean",
						"serverName:stgpoolName:data:storagePoolBean", "", "void"),
				1292);
		ajc$tjp_50 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("4", "stgpoolAddtionalInfoOver2Weeks",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:com.ibm.tsm.gui.beans.StoragePoolBean:com.ibm.json.java.JSONObject:com.ibm.json.java.JSONArray",
						"serverName:stgpoolName:storagePoolBean:result:data", "", "void"),
				1375);
		ajc$tjp_51 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "main", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"[Ljava.lang.String;", "a", "", "void"),
				1406);
		ajc$tjp_52 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "stgpoolBackupsOver2Weeks",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:com.ibm.json.java.JSONArray", "serverName:stgpoolName:data", "",
						"void"),
				1413);
		ajc$tjp_53 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "stgpoolMigrationsOver2Weeks",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:com.ibm.json.java.JSONArray", "serverName:stgpoolName:data", "",
						"void"),
				1428);
		ajc$tjp_54 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "stgpoolReclamationsOver2Weeks",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:com.ibm.json.java.JSONArray", "serverName:stgpoolName:data", "",
						"void"),
				1443);
		ajc$tjp_55 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "stgpoolProtectionOver2Weeks",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:java.lang.String:com.ibm.json.java.JSONArray",
						"serverName:stgpoolName:protectPoolName:data", "", "void"),
				1458);
		ajc$tjp_56 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "stgpoolContainerCopyProtectionOver2Weeks",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:com.ibm.json.java.JSONArray:java.lang.Boolean",
						"serverName:stgpoolName:data:isCopyContainerL3", "", "void"),
				1474);

		ajc$tjp_57 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getSTGPoolDirectories",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName", "",
						"com.ibm.json.java.JSONArray"),
				1566);
		ajc$tjp_58 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getTapePoolsForOffload",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName", "",
						"com.ibm.evo.json.JSONString"),
				1571);
		ajc$tjp_59 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getStoragePoolInfo",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:storagePoolName", "", "com.ibm.evo.json.JSONString"),
				1576);
		ajc$tjp_60 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getStoragePoolBean",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:poolName", "", "com.ibm.tsm.gui.beans.StoragePoolBean"),
				1598);
		ajc$tjp_61 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getContainerCopyConfiguration",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName", "",
						"com.ibm.json.java.JSONObject"),
				1635);

		ajc$tjp_62 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "dbBackupsOver30days_Scheduled",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName", "",
						"com.ibm.json.java.JSONObject"),
				1665);
		
		ajc$tjp_63 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "dbBackupsOver30days_Manual",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName", "",
						"com.ibm.json.java.JSONObject"),
				1671);
		
		ajc$tjp_64 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getContainerCopyProcesses",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:deviceClass", "", "int"),
				1677);
		
		ajc$tjp_65 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "hasTapeDevices",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String",
						"serverName", "", "boolean"),
				1690);

		ajc$tjp_66 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "hasCopyContainer",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String",
						"serverName", "", "boolean"),
				1698);
		
		ajc$tjp_67 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "isContainerCopyReady",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:poolName", "", "com.ibm.json.java.JSONObject"),
				1706);
		
		ajc$tjp_68 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getContainerCopyPools",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:poolName", "", "com.ibm.json.java.JSONObject"),
				1715);
		
		ajc$tjp_69 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getContainerCopyPoolsList",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:poolName", "", "java.util.List"),
				1721);
		
		ajc$tjp_70 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("2", "getDirectoriesStatus", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:com.ibm.evo.json.JSONString", "serverName:poolName:poolDetails", "com.ibm.tsm.command.TsmCmdException", "com.ibm.evo.json.JSONString"),
				1755);
		
		ajc$tjp_71 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getOffsiteContainerCopyPoolsList",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName",
						"", "java.lang.String"),
				1797);
		
		ajc$tjp_72 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getLastDbbInfo",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName",
						"", "com.ibm.evo.json.JSONString"),
				1804);
		
		ajc$tjp_73 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getDbbVolumes",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:backupSeries", "", "com.ibm.evo.json.JSONString"),
				1809);
		
		ajc$tjp_74 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getStgpoolDevclassType",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:poolName", "", "com.ibm.evo.json.JSONString"),
				1814);
		
		ajc$tjp_75 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("2", "getProtectReplicationEnabledForContainerPool",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "com.ibm.evo.json.JSONString",
						"poolDetails", "com.ibm.tsm.command.TsmCmdException", "boolean"),
				1819);
		
		ajc$tjp_76 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("2", "getReplAndTapeEnabledForCopyContainerProperties",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:com.ibm.evo.json.JSONString:boolean:boolean",
						"serverName:poolDetails:tape:repl", "com.ibm.tsm.command.TsmCmdException", "com.ibm.evo.json.JSONString"),
				1828);
		
		ajc$tjp_77 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("2", "getOffsiteContainerCopyPool",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:com.ibm.evo.json.JSONString",
						"serverName:poolDetails", "com.ibm.tsm.command.TsmCmdException", "com.ibm.evo.json.JSONString"),
				1838);
		
		ajc$tjp_78 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("2", "getConversionPools",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String:com.ibm.evo.json.JSONString",
						"serverName:poolName:poolDetails", "com.ibm.tsm.command.TsmCmdException", "com.ibm.evo.json.JSONString"),
				1915);
		
		ajc$tjp_79 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("2", "getDamagedContainers",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String", "server:stgPool",
						"", "java.util.TreeMap"),
				1978);
		
		ajc$tjp_80 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("2", "hasDamagedContainers",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String", "server:stgPool",
						"", "boolean"),
				2028);
		
		ajc$tjp_81 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("2", "getCompressionSetting",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String:com.ibm.evo.json.JSONString",
						"serverName:poolName:poolDetails", "com.ibm.tsm.command.TsmCmdException", "com.ibm.evo.json.JSONString"),
				2050);
		
		ajc$tjp_82 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("2", "getCopyContainerSource",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String:com.ibm.evo.json.JSONString",
						"serverName:poolName:poolDetails", "com.ibm.tsm.command.TsmCmdException", "com.ibm.evo.json.JSONString"),
				2075);
		
		ajc$tjp_83 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("2", "getCopyContainerProtectProcess",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String:com.ibm.evo.json.JSONString",
						"serverName:poolName:poolDetails", "com.ibm.tsm.command.TsmCmdException", "com.ibm.evo.json.JSONString"),
				2105);
		
		ajc$tjp_84 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getStoragePoolWizardPrerequisites",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName",
						"", "com.ibm.json.java.JSONObject"),
				2132);
		
		ajc$tjp_85 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("a", "isTargetUnavailable",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "targetServer",
						"", "boolean"),
				2197);
		
		ajc$tjp_86 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "validateCloudCredentials",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String", "serverName:validateCloudCmd",
						"", "com.ibm.tsm.command.TSMCommandResults"),
				2213);
		
		ajc$tjp_87 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getValidateCloudResult",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String", "serverName:validateCloudCmd",
						"", "com.ibm.json.java.JSONObject"),
				2218);
		
		ajc$tjp_88 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getServerReplicationGUID",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName",
						"", "java.lang.String"),
				2240);
		
		ajc$tjp_89 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getCloudPools",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName",
						"", "com.ibm.evo.json.JSONString"),
				2250);
		
		ajc$tjp_90 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getTieringTapeOnPremCloudPools",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName",
						"", "com.ibm.evo.json.JSONString"),
				2263);
		
		ajc$tjp_91 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getCloudAndTapePools",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName",
						"", "com.ibm.evo.json.JSONString"),
				2275);
		
		ajc$tjp_92 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getTapePools",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName",
						"", "com.ibm.evo.json.JSONString"),
				2287);
		
		ajc$tjp_93 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getDirectoryPools",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName",
						"", "com.ibm.evo.json.JSONString"),
				2292);
		
		ajc$tjp_94 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getDirectoryPoolsIncludingOnPremCloud",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName",
						"", "com.ibm.evo.json.JSONString"),
				2304);
		
		ajc$tjp_95 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "generateReclamationStats",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String:int",
						"serverName:poolName:percentUnused", "", "com.ibm.evo.json.JSONString"),
				2309);
		
		ajc$tjp_96 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getReclamationStats",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String:int",
						"serverName:poolName:percentUnused", "", "com.ibm.evo.json.JSONString"),
				2321);
		
		ajc$tjp_97 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getStgPoolRules",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"server:poolName", "", "com.ibm.evo.json.JSONString"),
				2327);
		
		ajc$tjp_98 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getStgPoolRule",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String:java.lang.String",
						"server:poolName:ruleName", "", "com.ibm.evo.json.JSONString"),
				2335);
		
		ajc$tjp_99 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "deleteStgPoolRule",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:java.lang.String", "server:poolName:ruleName", "",
						"com.ibm.evo.json.JSONString"),
				2343);
		
		ajc$tjp_100 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "updateStgPoolRule",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:java.lang.String:com.ibm.json.java.JSONObject",
						"server:poolName:ruleName:params", "", "com.ibm.evo.json.JSONString"),
				2360);
		
		ajc$tjp_101 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "createStgPoolRule",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:com.ibm.json.java.JSONObject",
						"server:poolName:params", "", "com.ibm.evo.json.JSONString"),
				2383);
		
		// The two lambda entries describe the key mapper in getVolumes_RetentionPool and the CMD
		// splitter in addApprovalToVolumes, judged by their parameter names v and command.
		ajc$tjp_102 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("100a", "lambda$0",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "com.ibm.json.java.JSONObject",
						"v", "", "java.lang.String"),
				579);
		
		ajc$tjp_103 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("100a", "lambda$1",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "com.ibm.json.java.JSONObject",
						"command", "", "java.lang.String"),
				605);
	}

    /** Track directory information.
     * This abstraction holds various information about the directory.
     * It also allows for a nice string based output by defining the toString method.
     */
    private class DirectoryInfo {

        /**
         * Directory text from the row that created this entry; later rows with the same ID do not
         * change it.
         */
        String directory;
        /**
         * Starts at 1 for the row that created the entry and rises by one for each added
         * container.
         */
        int damagedCount;
        /**
         * Holds container names each followed by "</br>"; emptied once a sixth container arrives.
         */
        StringBuilder sb;
        /**
         * Join points for addContainer, getDamagedCount and getContainerList, set by this class's
         * own ajc$preClinit.
         */
        private static JoinPoint.StaticPart ajc$tjp_0;
        private static JoinPoint.StaticPart ajc$tjp_1;
        private static JoinPoint.StaticPart ajc$tjp_2;

        static {
            ajc$preClinit();
        }

        /**
         * Example: new DirectoryInfo("D1", "C1") gives count 1 and list "C1</br>".
         */
        DirectoryInfo(String dir, String container) {
            directory = dir;
            damagedCount = 1;
            sb = new StringBuilder(container + "</br>");
        }

        void addContainer(String container) {
            // Builds the runtime join point with this instance as both this and target and
            // container as the argument, which the aspect's before advice receives.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, container);
            try {
                AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_0, point);
                // Worked example: C2 to C5 raise the count to 5 and append each; C6 makes it 6 and
                // clears the list; C7 onward only count, as the list is already empty.
                damagedCount++;
                // Track only the first 5 containers found.
                if (damagedCount < 6) {
                    sb.append(container).append("</br>");
                } else if (sb.length() > 0) { // If we already found 5 containers, clear the list and from here on only add up counts.
                    sb.setLength(0); // Clear the list
                }
            } catch (Throwable e) {
                // Any Throwable goes to the aspect's after-throwing advice and is rethrown
                // unchanged.
                AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_0);
                throw e;
            }
        }

        public int getDamagedCount() {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            try {
                AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_1, point);
                // The value is passed to the after-returning advice before being returned.
                int count = damagedCount;
                AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$2$2b0f832c(count, ajc$tjp_1);
                return count;
            } catch (Throwable e) {
                AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_1);
                throw e;
            }
        }


        public String getContainerList() {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            try {
                AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_2, point);
                // An emptied list returns ""; getDirectories only reads the list below six
                // containers, where it is still complete.
                return sb.toString();
            } catch (Throwable e) {
                AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_2);
                throw e;
            }
        }

        @Override
        public String toString() {
            // This text appears in the map logging of getDamagedContainers, which prints the whole
            // TreeMap.
            return "DirectoryInfo [directory=" + directory + ", damagedCount=" + damagedCount + ", list=" + sb + "]";
        }

        // Sets up the join point descriptions used by the logging aspect.
        private static void ajc$preClinit() {
            // Factory for the inner class's own join points, named with the same source file.
            Factory factory = new Factory("StorageCmdsProcessor.java", DirectoryInfo.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("0", "addContainer",
                    "com.ibm.tsm.command.storage.StorageCmdsProcessor$DirectoryInfo", "java.lang.String", "container",
                    "", "void"), 2416);
            ajc$tjp_1 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDamagedCount",
                    "com.ibm.tsm.command.storage.StorageCmdsProcessor$DirectoryInfo", "", "", "", "int"), 2430);
            ajc$tjp_2 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getContainerList",
                    "com.ibm.tsm.command.storage.StorageCmdsProcessor$DirectoryInfo", "", "", "", "java.lang.String"),
                    2438);
        }
    }
}
