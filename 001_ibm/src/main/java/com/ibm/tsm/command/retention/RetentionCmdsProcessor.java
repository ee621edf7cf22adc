package com.ibm.tsm.command.retention;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.beans.RetentionRuleBean;
import com.ibm.tsm.gui.cache.CacheManager;
import com.ibm.tsm.gui.cache.ICache;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;

// Static helpers that read and change retention rules, retention pools and retention sets on a server.
public class RetentionCmdsProcessor extends BaseCmdsProcessor {

	public static final ICache CACHE = CacheManager.DEFAULT;
	private static final String addRetruleClientsTag = "addRetruleClients";
	private static final String retruleMembersCacheTag = "";
	private static final String FS_IS_ID = "USES_FSID";
	
	public static JSONString getRetentionRules() {
		return getJSONData(TsmSelectFactory.getSelectCommand("all_retention_rules"));
	}
	
	public static JSONString getRetentionRulesByServer(String selectedSERVER) {
		String allRetentionRulesSelectCommand = TsmSelectFactory.getSelectCommand("all_retention_rules");
		// single quotes are doubled so the name stays inside the SQL string literal
		String retentionRulesSelectCommand = String.format("SELECT * FROM (%s) WHERE SERVER='%s'", allRetentionRulesSelectCommand, String.valueOf(selectedSERVER).replace("'", "''"));
		return getJSONData(retentionRulesSelectCommand);
	} 

	public static JSONString getRetentionRule(String server, String selectedRULENAME) {
		Boolean supportsRetentionPools = supportsRetentionPools(server);
		// The properties query must match pool support, because a server without retention pools
		// needs the variant without pool columns.
		String retrule_select = supportsRetentionPools ? "retention_rule_l3properties" : "retention_rule_l3properties_no_retpool";
		String lev3cmd = TsmSelectFactory.getSelectCommand(retrule_select,selectedRULENAME);
		
		TSMCommandResults	tsmResults = _executeCommands(server, lev3cmd).throwIfNotOK();
		return (tsmResults.getFirstResultAsJSONString());
	}	

	public static JSONArray getRetentionPools(String server) {
		// This stays null rather than an empty array when pools are unsupported, so callers must
		// handle null.
		JSONArray retval = null;
		if (supportsRetentionPools(server)) {
			retval = getFirstItemsArray( server, TsmSelectFactory.getSelectCommand("get_retention_pools", server) );
		}
		return retval;
	}
	
	public static boolean supportsRetentionPools(String server) {
		
		boolean thisTSMVersionSupportsRetPools = ConfigurationManager.isLaterVersion(server, TsmServerVRMF.RETENTION_RETPOOL);
		
		// check if tsm server even supports being able to create a retention rules based on retention pools
		if (thisTSMVersionSupportsRetPools) { // check if any retention device classes are defined, if there aren't any, then retention rules should not use retention pools
			
			JSONObject retPoolSupportJson = getFirstObjectFromItemsArray(
					server
					, TsmSelectFactory.getSelectCommand("retention_devclasses")
					);
			Long devclasses = (Long) retPoolSupportJson.get("RETENTION_DEVCLASSES");
			
			// Even a server version that supports retention pools is treated as unsupported when
			// no retention device class exists, for example a count of 0.
			thisTSMVersionSupportsRetPools = devclasses > 0;

		} 
		
		String retPoolSupportLogMessage = 
				(new StringBuilder())
					.append("server name: ").append(server)
					.append(
							thisTSMVersionSupportsRetPools ? "supports Ret Pools" : "does not support Ret Pools"
							)
					.toString()
				;

		logger.text(RetentionCmdsProcessor.class.getSimpleName(), "supportsRetentionPools?", retPoolSupportLogMessage);
		
		return thisTSMVersionSupportsRetPools;
	}

	public static JSONString getRetentionRuleFrequencies() {
		return( getJSONData(TsmSelectFactory.getSelectCommand("retention_rule_frequency_top10")) );	 
	}

	public static TSMCommandResults setRetentionRule(RetentionRuleBean ruleBean) {
			TSMCommandResults result = ((TSMCommandResults)null); 

		// commitSaved is reached only if throwIfNotOK returns, so the bean is marked saved only
		// after its commands were accepted.
		result = _executeCommands(ruleBean.getSERVER(),	ruleBean.getCommands()).throwIfNotOK();
		ruleBean.commitSaved();
		return result;
	} 
	 
	public static TSMCommandResults deleteRetentionSet(String server, String selectedRETSETID) {
		// The ID goes through Long.parseLong and %d, so only a number can reach the command.
		// Surrounding spaces are trimmed. A null or non-numeric ID throws NumberFormatException
		// before anything is sent.
		long retsetId = Long.parseLong(String.valueOf(selectedRETSETID).trim());
		String command = String.format("DELETE RETSET %d", retsetId);
		return _executeCommands(server, command).throwIfNotOK();
	} 
	
	public static JSONString getRetentionSetsHeaderData() {
		return getDataSqlLookup("retention_sets_l2header_ToTape");
	}
	
	public static JSONString getRetentionSets() {
		return( 
			getJSONData(TsmSelectFactory.getSelectCommand("all_retention_sets_ToTape"))
		);	 
	}

	public static JSONArray getRetentionSetsByClient(String server, String client, String vm_owner) {

		JSONArray retentionSetsArray = new JSONArray();

		JSONObject repl_info = getReplicationStatus(server,client,vm_owner);

		String replserv = (String) repl_info.get("REPLSERV");
		Long repl_state = (Long) repl_info.get("REPL_STATE");
		Long src_status = (Long) repl_info.get("SRC_STATUS");
		Long tgt_status = (Long) repl_info.get("TGT_STATUS");

		// Target retention sets are read from the replication server only when replication state
		// is 1, that server name is not blank, its target status is below 3, and it runs 8.1.7 or
		// later. They are added before this server's own sets.
		if (repl_state == 1 && replserv!=null && replserv.trim().length()>0 && tgt_status < 3 &&
			ConfigurationManager.isLaterVersion(replserv, TsmServerVRMF.SERVER_8_1_7) ) {
			
			// Get target retention sets
			String command;
			// Versions are checked newest first so the most recent query variant the server
			// accepts is chosen.
			if (ConfigurationManager.isLaterVersion(replserv, TsmServerVRMF.SERVER_8_1_11)) {
				command = TsmSelectFactory.getSelectCommand("retention_sets_by_client_8111", replserv, client, vm_owner, "TARGET");
			}
			else if (ConfigurationManager.isLaterVersion(replserv, TsmServerVRMF.SERVER_8_1_9)) {
				command = TsmSelectFactory.getSelectCommand("retention_sets_by_client_819", replserv, client, vm_owner, "TARGET");
			}
			else {
				command = TsmSelectFactory.getSelectCommand("retention_sets_by_client", replserv, client, vm_owner, "TARGET");
			}
			JSONString jsonTarget = getJSONData(replserv, command);
			JSONArray targetJson = JSONUtils.getFirstItemsArray(jsonTarget);
			retentionSetsArray.addAll(targetJson);
		}
		if (src_status < 3 && ConfigurationManager.isLaterVersion(server, TsmServerVRMF.SERVER_8_1_7)) {
			
			// Get retention sets on this server
			String repl_type = (repl_state == 1) ? "SOURCE" : "NONE";

			String command;
			if (ConfigurationManager.isLaterVersion(server, TsmServerVRMF.SERVER_8_1_11)) {
				command = TsmSelectFactory.getSelectCommand("retention_sets_by_client_8111", server, client, vm_owner, repl_type);
			}
			else if (ConfigurationManager.isLaterVersion(server, TsmServerVRMF.SERVER_8_1_9)) {
				command = TsmSelectFactory.getSelectCommand("retention_sets_by_client_819", server, client, vm_owner, repl_type);
			}
			else {
				command = TsmSelectFactory.getSelectCommand("retention_sets_by_client", server, client, vm_owner, repl_type);
			}
			JSONString jsonSource = getJSONData(server, command);
			JSONArray sourceJson = JSONUtils.getFirstItemsArray(jsonSource);
			retentionSetsArray.addAll(sourceJson);
		}
		return retentionSetsArray;
	}

	public static JSONArray getFileSpacesInRetentionSets(String server, String client, String vm_owner) {
		JSONArray results = new JSONArray();
		JSONString json;
		Long targetCount = Long.valueOf(0);
		Long sourceCount = Long.valueOf(0);
		String sourceServer, targetServer;
		
		JSONObject retsetInfo = getRetentionSetsCountByClient(server,client,vm_owner);
		sourceServer = (String) retsetInfo.get("RETSET_SOURCE");
		targetServer = (String) retsetInfo.get("RETSET_REPLSERV");
		targetCount = (Long) retsetInfo.get("RETSET_COUNT_TARGET");
		sourceCount = (Long) retsetInfo.get("RETSET_COUNT_SOURCE");

		// Each count decides whether its server is queried at all. Target rows come first, then
		// source rows, and each query runs on the server that holds those sets.
		if (targetCount > 0) {
			String command = TsmSelectFactory.getSelectCommand("get_retention_set_filespaces_by_node",targetServer,client,vm_owner);
			json = getJSONData(targetServer, command);
			JSONArray targetJson = JSONUtils.getFirstItemsArray(json);
			results.addAll(targetJson);
		}
		if (sourceCount > 0) {
			String command = TsmSelectFactory.getSelectCommand("get_retention_set_filespaces_by_node",sourceServer,client,vm_owner);
			json = getJSONData(sourceServer, command);
			JSONArray sourceJson = JSONUtils.getFirstItemsArray(json);
			results.addAll(sourceJson);
		}
		return results;
	}

}
