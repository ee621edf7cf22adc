package com.ibm.tsm.command.storage;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.facade.BaseRestProcessor;
import com.ibm.tsm.command.facade.TsmRestException;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.connections.manage.HubConfiguration;
import com.ibm.tsm.gui.connections.manage.SpokeServerEntry;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

public class StorageCmdsProcessor extends BaseCmdsProcessor {
		
	/**
	 * A null or empty unavailable set means every target counts as available. Names match without
	 * regard to case, and targetServer must be non-null once the set has entries.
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
		logger.logInfo("StgProcessor getValidateCloudResult: Validation cmd result  (%s) rc: %s", serverName, result.getErrorCode());
		logger.logInfo("result: "+ result);
		// Only the return code is passed back to the caller; the full result is written only to
		// the log.
		returnResult.put("validateRC", result.getErrorCode());
		return returnResult;
	}
				

	public static String getServerReplicationGUID(String targetServer) {
		String command = TsmSelectFactory.getSelectCommand("cloudpool_replserver_ID", targetServer);
		JSONObject returnResult = JSONUtils.getFirstObjectFromItemsArray(getJSONData(targetServer, command));
		// The GUID field is cast to String, so a non-string value there throws ClassCastException.
		return (String) returnResult.get("GUID");

	}
	
	/**
	 * Processing getClouds command
	 * @param String serverName
	 * @return JSONString include cloudpools
	 */	
	public static JSONString getCloudPools(String serverName) {
		String commandId;
		// Servers that isLaterVersion reports as past SERVER_8_1_13 use the "_8113" select ids,
		// and older ones use the base ids. The same split is used in the other tiering pool lists.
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
		
		// The default id is replaced only when the server passes the CLOUD2CLOUD_TIERING version
		// check.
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
		
		// Validation runs before the command string is built, so an invalid name throws
		// IllegalArgumentException and nothing is sent to the server.
		requireSingleToken(poolName);
		StringBuilder command = new StringBuilder();
		// For example, pool "POOL1" with 50 gives "GENerate RECLSTATS POOL1 PCTUnused=50".
		// percentUnused is not range-checked here.
		String commandToRun = String.format("GENerate RECLSTATS %s PCTUnused=%d",poolName, percentUnused);
		command.append(commandToRun);
		
		// run the tsm command from "command"
		TSMCommandResults tsmResults = _executeCommands(serverName, command.toString());
		
		// Only the first result is returned; any further results from the command are dropped.
		return tsmResults.getFirstResultAsJSONString();
	}
	
	
	/**
	 * The pool name is written straight into the command text, so a space, control character, '='
	 * or quote would change how the server splits it into operands. Null or empty is rejected with
	 * the same message.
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
		// The select is built from the pool name and percent alone; serverName only chooses which
		// server runs it.
		String command = TsmSelectFactory.getSelectCommand(commandId, poolName, Integer.valueOf(percentUnused));
				
		return getJSONData(serverName, command);
	}
	
	public static JSONString getStgPoolRules(String server, String poolName) {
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
		// A null or empty body becomes "{}", so callers always get JSON object text instead of an
		// empty string.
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
			// The IOException from serializing params is rethrown as the unchecked
			// TsmRestException, so callers need no checked-exception handling.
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

}
