package com.ibm.tsm.command.storage;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.facade.BaseRestProcessor;
import com.ibm.tsm.command.facade.TsmRestException;
import com.ibm.tsm.command.selects.TsmSelectFactory;

import java.io.IOException;

public class StorageCmdsProcessor extends BaseCmdsProcessor {

	public static final String NOTAPPLICABLE_FOR_POOL_TYPE_HINT_STR = "-7";
	public static final String STG_TYPE_DEVCLASS     = "0";
	public static final String STG_TYPE_DIRECTORY    = "100";
	public static final String STG_TYPE_CLOUD_ON_PREMISE    = "101";
	public static final String STG_TYPE_CLOUD_OFF_PREMISE    = "102";
	/**
	 * This is built from the string form so the numeric and string hints always match (-7).
	 */
	public static final Long NOTAPPLICABLE_FOR_POOL_TYPE_HINT_NUM = new Long(NOTAPPLICABLE_FOR_POOL_TYPE_HINT_STR);
	public static final Long POOL_TYPE_PRIMARY_JSON_VALUE = new Long(0);

	private static final String Q_DAMAGED_CMD = "QUERY DAMAGED %s TYPE=CONTAINER";
	private static final String CONVERT_DESTINATION_POOLS = "destinationPools";
	private static final String CONVERT_HAS_TOC = "hasTOC";
	private static final String CONVERT_POLICIES_TO_UPDATE = "policiesToUpdate";
	private static final String CONVERT_POOLS_TO_REMOVE = "poolsToRemove";

	private static final String CURRENT_SERVER_TIME = "currentServerTime";

	private static final int SUMMARY_CC_CANCELED=1052;

	private static final String GENERATE_RECLSTATS = "GENerate RECLSTATS %s PCTUnused=%d";
	
	private static final String GET_STGPOOL_RULES = "servers/%s/storagePool/%s/rules";
	private static final String GET_STGPOOL_RULE = "servers/%s/storagePool/%s/rules/%s";
	private static final String DELETE_STGPOOL_RULE = "servers/%s/storagePool/%s/rules/%s";
	private static final String UPDATE_STGPOOL_RULE = "servers/%s/storagePool/%s/rules/%s";
	private static final String CREATE_STGPOOL_RULE = "servers/%s/storagePool/%s/rules/%s";

    private static final String GET_CONNECTIONS = "servers/%s/connections";
    private static final String GET_ALL_CONNECTIONS = "connections";
    private static final String GET_CONNECTION = "servers/%s/connections/%s";
    private static final String CREATE_CONNECTION ="servers/%s/connections";
    private static final String DELETE_CONNECTION ="servers/%s/connections/%s";
    private static final String UPDATE_CONNECTION ="servers/%s/connections/%s";
	private static final String LOGCLASS = "StorageCmdsProcessor";

	public static JSONString getStorageL2HeaderData () {

	return getDataSqlLookup("storage_status_l2header");
    }

    /**
     * Executes a select command for all stgpools
     */
    public static JSONString getAllStgpools() throws TsmCmdException {

    	String cmd = TsmSelectFactory.getSelectCommand("all_stgpools");
    	return getJSONData(cmd);	
    }


	public static JSONString getConnections() {
		final String method = "getConnections";
		// On a read or number-format failure, the caller gets this plain empty array instead of
		// the wrapped shape.
		String jsonResultStr = "[]";
		try {
			JSONArray results = new JSONArray();
			// With no arguments, this format call returns the template unchanged.
			String url = String.format(GET_ALL_CONNECTIONS);
			logger.text(LOGCLASS, method, "Issuing Rest command - url: " + url);
			String response = BaseRestProcessor.httpRequest(url, "GET");
			JSONArray connections = (JSONArray)JSONArray.parse(response);
			for (Object t: connections) {
				JSONObject connection = (JSONObject) t;
				// Each connection must have "name" and "server"; if either is missing, an
				// exception escapes this method uncaught.
				String connectionName = connection.get("name").toString();
				String serverName = connection.get("server").toString();
				// The combined key keeps connections with the same name on different servers
				// apart, e.g. name "c1" on server "SRV1" gives "c1#SRV1".
				connection.put("name#Server", connectionName + "#" + serverName);
				results.add(connection);
			}
			// Callers get a one-element array holding {"items": [...]}, not the bare list.
			JSONObject resultsWithItems = new JSONObject();
			resultsWithItems.put("items", results);
			JSONArray resultsWithItemsArr = new JSONArray();
			resultsWithItemsArr.add(resultsWithItems);
			jsonResultStr = resultsWithItemsArr.toString();

		} catch(IOException | NumberFormatException e ) {
			e.printStackTrace();
		}
		return new JSONString(jsonResultStr);
	}

	public static JSONString getConnectionsForServer(String serverName) {
		String url = String.format(GET_CONNECTIONS, serverName);
		return new JSONString(BaseRestProcessor.httpRequest(url, "GET"));
	}

	public static JSONString getConnectionProperties(String serverName, String connectionName) {
		String url = String.format(GET_CONNECTION, serverName, connectionName);
		return new JSONString(BaseRestProcessor.httpRequest(url, "GET"));
	}

	public static JSONString createConnection(String serverName, JSONObject params) {
		String url = String.format(CREATE_CONNECTION, serverName);
		JSONString result;
		try {
			String httpResult = BaseRestProcessor.httpRequest(url, "POST", params.serialize());
			// A null or empty reply becomes "{}", so callers always get a JSON object.
			if (httpResult != null && !httpResult.equals("")) {
				result = new JSONString(httpResult);
			} else {
				result = new JSONString("{}");
			}
		} catch(IOException e ) {
			// Only failure to serialize the parameters is rethrown here; the request's own
			// failures pass through unchanged.
			throw new TsmRestException("Unable to serialize input params");
		}
		return result;
	}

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
		String cmd = TsmSelectFactory.getSelectCommand("stgpool_properties", stgpoolName);
		JSONString poolProperties = null;
		TSMCommandResults tsmResults = executeCommand( serverName, cmd );
		if( tsmResults.getErrorCode() == 0 ) {
			// Only the first result row is read, so a zero return code is taken to mean the pool
			// was found.
			poolProperties = new JSONString(tsmResults.getJSONResultList()[0]);
			// Copy container pools get their source and protect-process data added to the
			// properties. Each step takes the output of the one before it.
			if(isCopyContainerPool( serverName, stgpoolName )) {
				
				poolProperties = getCopyContainerSource( serverName, stgpoolName, poolProperties );
				poolProperties = getCopyContainerProtectProcess( serverName, stgpoolName, poolProperties );
			}
		} else {
			// A nonzero return code is raised with the full results attached, so callers can
			// inspect the server's error.
			throw new TsmCmdException(tsmResults); 
		}
		return poolProperties;
	}

	public JSONString getRetcloudStgpoolProperties (final String serverName, final String stgpoolName) 
	{
		// This select also needs the server name, not just the pool name.
		String cmd = TsmSelectFactory.getSelectCommand("retcloud_stgpool_properties", stgpoolName, serverName);
		return getJSONData( serverName, cmd );	
	}



}
