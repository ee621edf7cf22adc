/*
 * Queries and updates retention rules, retention pools, retention sets and retention holds on
 * storage servers. Each query is built by TsmSelectFactory and run through the inherited
 * getJSONData or _executeCommands helpers, and most results come back as raw JSON. Rule membership
 * editing works on a ClientChooserData kept in CACHE under a key built from panel instance, server
 * and rule. MembersGridDataLoader builds it on first use, and CandidateMemberGridDataLoader or
 * testRulePattern fill a second, tagged entry of candidates. addClientsToRule then merges
 * candidates into the member views and drops that candidate entry, while deleteSpecificMember,
 * deleteRulePattern and deleteCache prune the views or the entries. Several queries pick a select
 * variant by server version, and the replication-aware methods merge results from a server and its
 * replication server.
 */
package com.ibm.tsm.command.retention;

import com.ibm.evo.events.PollingManager;
import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.ClientChooserData;
import com.ibm.tsm.command.ClientChooserData.NodePattern;
import com.ibm.tsm.command.ClientChooserData.NodePattern.NodePatternType;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.model.builder.AdminCommand;
import com.ibm.tsm.command.model.builder.TsmObjects;
import com.ibm.tsm.command.model.builder.TsmOperations;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.beans.ClientId;
import com.ibm.tsm.gui.beans.RetentionRuleBean;
import com.ibm.tsm.gui.cache.CacheManager;
import com.ibm.tsm.gui.cache.ICache;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.events.TsmResourceEvent;
import com.ibm.tsm.gui.logic.BaseLogic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.BinaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Static helpers that read and change retention rules, retention pools and retention sets on a server.
@SuppressWarnings("unchecked")
public class RetentionCmdsProcessor extends BaseCmdsProcessor {

	// Sets every join point static part of this class once, before any other static initialiser
	// or method of the class runs.
	static {
		ajc$preClinit();
	}


	/**
	 * Shared cache for three kinds of entry: ClientChooserData objects from MembersGridDataLoader,
	 * candidate maps from CandidateMemberGridDataLoader or testRulePattern, and retention set
	 * contents lists. Each entry is stored with a BaseLogic lifetime and a removal callback that
	 * only logs.
	 */
	public static final ICache CACHE = CacheManager.DEFAULT;
	private static final String addRetruleClientsTag = "addRetruleClients";
	private static final String retruleMembersCacheTag = "";
	private static final String FS_IS_ID = "USES_FSID";
	
	/**
	 * Runs the all-rules select without naming a server, unlike the server-scoped queries further
	 * down.
	 */
	public static JSONString getRetentionRules() {
		return getJSONData(TsmSelectFactory.getSelectCommand("all_retention_rules"));
	}
	
	/**
	 * Wraps the all-rules select as a subquery and filters it on its SERVER column, so the filter
	 * applies to whatever rows the inner select returns.
	 */
	public static JSONString getRetentionRulesByServer(String selectedSERVER) {
		String allRetentionRulesSelectCommand = TsmSelectFactory.getSelectCommand("all_retention_rules");
		// single quotes are doubled so the name stays inside the SQL string literal
		String retentionRulesSelectCommand = String.format("SELECT * FROM (%s) WHERE SERVER='%s'", allRetentionRulesSelectCommand, String.valueOf(selectedSERVER).replace("'", "''"));
		// Doubling quotes keeps a name such as O'Brien inside the literal: it becomes
		// SERVER='O''Brien'. String.valueOf turns a null server into the text null, so the filter
		// then compares against that text.
		return getJSONData(retentionRulesSelectCommand);
	} 

	/**
	 * Calls supportsRetentionPools first. On servers new enough for retention pools, that call
	 * runs its own device class count query, so one rule lookup can cost two selects.
	 */
	public static JSONString getRetentionRule(String server, String selectedRULENAME) {
		Boolean supportsRetentionPools = supportsRetentionPools(server);
		// The no_retpool variant is used both for older servers and for new servers with no
		// retention device classes.
		String retrule_select = supportsRetentionPools ? "retention_rule_l3properties" : "retention_rule_l3properties_no_retpool";
		String lev3cmd = TsmSelectFactory.getSelectCommand(retrule_select,selectedRULENAME);
		
		// The command runs on the given server, and throwIfNotOK is applied before any result is
		// read. Only the first result of the run is turned into the returned JSON text.
		TSMCommandResults	tsmResults = _executeCommands(server, lev3cmd).throwIfNotOK();
		return (tsmResults.getFirstResultAsJSONString());
	}	

	/**
	 * Returns null, not an empty array, when supportsRetentionPools says no, so callers must test
	 * for null before reading pools.
	 */
	public static JSONArray getRetentionPools(String server) {
		JSONArray retval = null;
		if (supportsRetentionPools(server)) {
			retval = getFirstItemsArray( server, TsmSelectFactory.getSelectCommand("get_retention_pools", server) );
		}
		return retval;
	}
	
	/**
	 * Decides in two stages. The version gate must pass first, and then the server must report at
	 * least one retention device class. Example: a new enough server whose RETENTION_DEVCLASSES
	 * count is 0 returns false, and every caller then treats it like an old server.
	 */
	public static boolean supportsRetentionPools(String server) {
		
		boolean thisTSMVersionSupportsRetPools = ConfigurationManager.isLaterVersion(server, TsmServerVRMF.RETENTION_RETPOOL);
		
		// check if tsm server even supports being able to create a retention rules based on retention pools
		if (thisTSMVersionSupportsRetPools) { // check if any retention device classes are defined, if there aren't any, then retention rules should not use retention pools
			
			JSONObject retPoolSupportJson = getFirstObjectFromItemsArray(
					server
					, TsmSelectFactory.getSelectCommand("retention_devclasses")
					);
			// The count is read from the first row of the select and cast to Long, so the select
			// must return that column as a whole number.
			Long devclasses = (Long) retPoolSupportJson.get("RETENTION_DEVCLASSES");
			
			// Example: a count of 2 keeps the flag true, and a count of 0 turns it false.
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

		// The decision is logged on every call, since nothing caches it.
		logger.text(RetentionCmdsProcessor.class.getSimpleName(), "supportsRetentionPools?", retPoolSupportLogMessage);
		
		return thisTSMVersionSupportsRetPools;
	}

	/**
	 * Returns the top-ten rule frequency select, run without naming a server.
	 */
	public static JSONString getRetentionRuleFrequencies() {
		return( getJSONData(TsmSelectFactory.getSelectCommand("retention_rule_frequency_top10")) );	 
	}

	/**
	 * Runs every command the bean builds against the bean's own server. commitSaved is reached
	 * only if throwIfNotOK returns, so a failed save leaves the bean's saved state untouched.
	 */
	public static TSMCommandResults setRetentionRule(RetentionRuleBean ruleBean) {
			TSMCommandResults result = ((TSMCommandResults)null); 

		result = _executeCommands(ruleBean.getSERVER(),	ruleBean.getCommands()).throwIfNotOK();
		ruleBean.commitSaved();
		return result;
	} 
	 
	public static TSMCommandResults deleteRetentionSet(String server, String selectedRETSETID) {
		// Parsing to a long means only a number reaches the command. Input " 42 " is trimmed and
		// becomes DELETE RETSET 42. Non-numeric or null input throws NumberFormatException before
		// anything is sent.
		long retsetId = Long.parseLong(String.valueOf(selectedRETSETID).trim());
		String command = String.format("DELETE RETSET %d", retsetId);
		return _executeCommands(server, command).throwIfNotOK();
	} 
	
	/**
	 * Reads the header data through the named SQL lookup rather than a select built here.
	 */
	public static JSONString getRetentionSetsHeaderData() {
		return getDataSqlLookup("retention_sets_l2header_ToTape");
	}
	
	/**
	 * Runs the all-sets select without naming a server.
	 */
	public static JSONString getRetentionSets() {
		return( 
			getJSONData(TsmSelectFactory.getSelectCommand("all_retention_sets_ToTape"))
		);	 
	}

	/**
	 * Returns rows from the replication target first and then rows from the given server, in one
	 * combined array. Either part is skipped when its status or version check fails, so the result
	 * may be empty.
	 */
	public static JSONArray getRetentionSetsByClient(String server, String client, String vm_owner) {

		JSONArray retentionSetsArray = new JSONArray();

		// Reads REPLSERV, REPL_STATE, SRC_STATUS and TGT_STATUS from the first row of the pair
		// status select. The checks below use these as a replication flag of 1 and status values
		// below 3.
		JSONObject repl_info = getReplicationStatus(server,client,vm_owner);

		String replserv = (String) repl_info.get("REPLSERV");
		Long repl_state = (Long) repl_info.get("REPL_STATE");
		Long src_status = (Long) repl_info.get("SRC_STATUS");
		Long tgt_status = (Long) repl_info.get("TGT_STATUS");

		// The target is queried only when replication is on (state 1), a non-blank replication
		// server is named, the target status is below 3 and isLaterVersion accepts 8.1.7 for that
		// server.
		if (repl_state == 1 && replserv!=null && replserv.trim().length()>0 && tgt_status < 3 &&
			ConfigurationManager.isLaterVersion(replserv, TsmServerVRMF.SERVER_8_1_7) ) {
			
			// Get target retention sets
			String command;
			// The variants are checked from newest down, so the first version check that passes
			// picks the select.
			if (ConfigurationManager.isLaterVersion(replserv, TsmServerVRMF.SERVER_8_1_11)) {
				command = TsmSelectFactory.getSelectCommand("retention_sets_by_client_8111", replserv, client, vm_owner, "TARGET");
			}
			else if (ConfigurationManager.isLaterVersion(replserv, TsmServerVRMF.SERVER_8_1_9)) {
				command = TsmSelectFactory.getSelectCommand("retention_sets_by_client_819", replserv, client, vm_owner, "TARGET");
			}
			else {
				command = TsmSelectFactory.getSelectCommand("retention_sets_by_client", replserv, client, vm_owner, "TARGET");
			}
			// This query runs on the replication server itself, not on the server passed in.
			JSONString jsonTarget = getJSONData(replserv, command);
			JSONArray targetJson = JSONUtils.getFirstItemsArray(jsonTarget);
			retentionSetsArray.addAll(targetJson);
		}
		// The local query needs only a source status below 3 and version support. It does not
		// require a replication server.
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

	/**
	 * Lists the file spaces that hold retention sets, for the target and then the source. Each
	 * server is queried only when getRetentionSetsCountByClient reports a count above zero for it.
	 * Example: a target count of 0 and a source count of 3 leads to one file space query, on the
	 * source server.
	 */
	public static JSONArray getFileSpacesInRetentionSets(String server, String client, String vm_owner) {
		JSONArray results = new JSONArray();
		JSONString json;
		Long targetCount = Long.valueOf(0);
		Long sourceCount = Long.valueOf(0);
		String sourceServer, targetServer;
		
		// The count lookup itself reads the replication status and up to two counts, so this
		// method can run up to five selects in all.
		JSONObject retsetInfo = getRetentionSetsCountByClient(server,client,vm_owner);
		sourceServer = (String) retsetInfo.get("RETSET_SOURCE");
		targetServer = (String) retsetInfo.get("RETSET_REPLSERV");
		targetCount = (Long) retsetInfo.get("RETSET_COUNT_TARGET");
		sourceCount = (Long) retsetInfo.get("RETSET_COUNT_SOURCE");

		// The target server name comes from RETSET_REPLSERV, which the count method fills from the
		// replication status.
		if (targetCount > 0) {
			String command = TsmSelectFactory.getSelectCommand("get_retention_set_filespaces_by_node",targetServer,client,vm_owner);
			json = getJSONData(targetServer, command);
			JSONArray targetJson = JSONUtils.getFirstItemsArray(json);
			results.addAll(targetJson);
		}
		// RETSET_SOURCE is the server name that was passed to the count method.
		if (sourceCount > 0) {
			String command = TsmSelectFactory.getSelectCommand("get_retention_set_filespaces_by_node",sourceServer,client,vm_owner);
			json = getJSONData(sourceServer, command);
			JSONArray sourceJson = JSONUtils.getFirstItemsArray(json);
			results.addAll(sourceJson);
		}
		return results;
	}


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
		// Both counts start at zero, so a side that is not queried reports 0 rather than a missing
		// value.
		String selectCmd = null;

		JSONObject results = new JSONObject();
		Long retsetCount = 0L;
		Long targetCount = 0L;
		Long sourceCount = 0L;

		// Get the replication status from the server.
		JSONObject repl_info = getReplicationStatus(serverName, nodeName, clientVM);

		String replserv     = (String) repl_info.get("REPLSERV");
		Long    repl_state  = (Long)   repl_info.get("REPL_STATE");
		Long    src_status  = (Long)   repl_info.get("SRC_STATUS");
		Long    tgt_status  = (Long)   repl_info.get("TGT_STATUS");

		/**
		 * Only query the target (replication) server when repl_state is 1, a replication server is named,
		 * tgt_status is below 3 and the replication server is at 8.1.7 or later.
		 */
		if (repl_state == 1 && replserv!=null && replserv.trim().length() > 0 && tgt_status < 3
				&& ConfigurationManager.isLaterVersion(replserv, TsmServerVRMF.SERVER_8_1_7)) {
			if (ConfigurationManager.isLaterVersion(replserv, TsmServerVRMF.SERVER_8_1_11)) {
				// The 8.1.11 variant is chosen first; otherwise the base select is used. There is
				// no 8.1.9 step here, unlike getRetentionSetsByClient.
				selectCmd = TsmSelectFactory.getSelectCommand("get_retention_set_count_by_node_8111", replserv, nodeName, clientVM);
			} else {
				selectCmd = TsmSelectFactory.getSelectCommand("get_retention_set_count_by_node", replserv, nodeName, clientVM);
			}
			// Get the number of Retention sets from the target server (replication server.)
			JSONObject target_info = getFirstObjectFromItemsArray(replserv, selectCmd);
			targetCount = (Long) target_info.get("RETSET_COUNT");
			// Example: 2 sets on the target plus 5 on the source gives a RETSET_COUNT of 7.
			retsetCount = retsetCount + targetCount;
		}

		/**
		 * The content of src_status shows the state.  Only return this data if src_status is below 3 and
		 * the source server is at 8.1.7 or later.
		 */
		if (src_status < 3 && ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_7)) {
			if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_11)) {
				selectCmd = TsmSelectFactory.getSelectCommand("get_retention_set_count_by_node_8111", serverName, nodeName, clientVM);
			} else {
				selectCmd = TsmSelectFactory.getSelectCommand("get_retention_set_count_by_node", serverName, nodeName, clientVM);
			}
			JSONObject source_info = getFirstObjectFromItemsArray(serverName, selectCmd);
			sourceCount = (Long) source_info.get("RETSET_COUNT");
			retsetCount = retsetCount + sourceCount;
		}

		// RETSET_REPLSERV is copied even when the target was skipped, so it can be non-empty while
		// RETSET_COUNT_TARGET is 0. getFileSpacesInRetentionSets reads these five keys.
		results.put("RETSET_REPLSERV", replserv);
		results.put("RETSET_COUNT_TARGET", targetCount);
		results.put("RETSET_COUNT_SOURCE", sourceCount);
		results.put("RETSET_COUNT", retsetCount);
		results.put("RETSET_SOURCE", serverName);

		return results;
	}

	/**
	 * Runs the pair status select without naming a server and returns its first row. The
	 * replication-aware methods above read their replication flag, server and status values from
	 * this row.
	 */
	public static JSONObject getReplicationStatus(String serverName, String nodeName, String clientVM) {
		String command = TsmSelectFactory.getSelectCommand("client-vm_server_pair_status", serverName, nodeName, clientVM);
		return getFirstObjectFromItemsArray(command);
	}

	public static JSONString getRetentionSetsByRule(String serverName, String ruleName) {
		String selectCmd = TsmSelectFactory.getSelectCommand("retention_sets_by_rule", serverName, ruleName);
		// Runs without naming a server, although the server name is passed into the select.
		return getJSONData(selectCmd);
	}

	/**
	 * Returns only the first row of the counts select, run on the given server.
	 */
	public static JSONObject getRetentionSetsL3HeaderCounts(String serverName, String ruleName) {
		String selectCmd = TsmSelectFactory.getSelectCommand("retention_rule_L3_header_counts", serverName, ruleName);
		return getFirstObjectFromItemsArray(serverName, selectCmd);
	}

	/**
	 * Both of these hold queries run on the given server and return the rows as JSON text.
	 */
	public static JSONString getRetentionSetsByHold(String serverName, String holdName) {
		String selectCmd = TsmSelectFactory.getSelectCommand("retention_sets_by_hold", serverName, holdName);
		return getJSONData(serverName, selectCmd);
	}

	public static JSONString getRetentionSetsEligibleForHold(String serverName, String holdName) {
		String selectCmd = TsmSelectFactory.getSelectCommand("retention_sets_eligible_for_hold", serverName, holdName);
		return getJSONData(serverName, selectCmd);
	}
	
	/**
	 * Reads the hold header data through the named SQL lookup.
	 */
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
		// The header select runs without naming a server. The volume count select runs on
		// serverName and only when retention pools are supported.
		String selectCmd = TsmSelectFactory.getSelectCommand("retention_set_l3header", serverName, setID);
		JSONObject results = getFirstObjectFromItemsArray(selectCmd);

		if(supportsRetentionPools(serverName)) {
			selectCmd = TsmSelectFactory.getSelectCommand("retention_set_volume_count",setID);
			JSONObject count = getFirstObjectFromItemsArray(serverName, selectCmd);

			// putAll copies the count row's keys into the header row, so a key present in both
			// takes the count row's value.
			results.putAll(count);
		}

		// Wraps the single merged object in brackets so callers get the same array-shaped JSON
		// text as the other getters.
		JSONString statusData = new JSONString("[" + makeJSONString(results) +"]");

		return statusData;
	}

	/**
	 * @param serverName
	 * @param setID
	 * @return
	 */
	public static JSONString getRetentionSetProperties(String serverName, String setID) {
		// The suffix is picked from the newest version check down: servers with retention pool
		// support get _8110, command approval servers get _819, and older servers use the base
		// select name.
		String command = "retention_sets_l3properties";

		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.RETENTION_RETPOOL)) {
			command = command + "_8110";
		} else if(ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.COMMAND_APPROVAL)){
			command = command + "_819";
		}
		String selectCmd = TsmSelectFactory.getSelectCommand(command, serverName, setID);
		return getJSONData(serverName, selectCmd);
	}

	/**
	 * Bundles the set's volumes and the last database backup info into one object under retsetVols
	 * and lastDbbInfo. The volumes come back as JSON text and are parsed back into an array here.
	 */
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

	/**
	 * The select takes the set ID before the server name, the reverse of most selects in this
	 * class.
	 */
	public static JSONString getRetentionSetVolumes(String serverName, String setID) {

		String command = "volumes_of_retentionSet";
		JSONArray itemsArray = 
				getFirstItemsArray(serverName, 
						TsmSelectFactory.getSelectCommand(command, setID, serverName));
		// Volumes pass through getVolumesInProcess, so any CHECKING_INOUT marks are already set on
		// them before the array is turned to text.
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
			
		// An empty array is returned as is, without any query.
		if(volumesArray.isEmpty()) return volumesArray;

		// The first volume's device class decides the DRM settings lookup for the whole array.
		JSONObject vObject = (JSONObject)volumesArray.get(0);// get first object and do call
		
		final String devclassName = (String)vObject.get("DEVCLASS_NAME");
		JSONObject drmStatus = getFirstObjectFromItemsArray(serverName, TsmSelectFactory.getSelectCommand("drmstatus_settings", serverName, devclassName));
		// A missing LIBRARY_MANAGER becomes an empty string, which skips all marking below.
		final String libraryManager = Optional.ofNullable(drmStatus.get("LIBRARY_MANAGER")).orElse("").toString();
		// Marking needs a library manager that isLaterVersion accepts for 8.1.10. Check-in
		// processes are read from the library manager, while check-out processes are read from
		// serverName.
		if(!libraryManager.isEmpty() && ConfigurationManager.isLaterVersion(libraryManager, TsmServerVRMF.SERVER_8_1_10)) {
			JSONArray checkinProcesses = getFirstItemsArray(libraryManager, TsmSelectFactory.getSelectCommand("checkin_libvol_process"));
			String[] checkinArray  = JSONUtils.pluckAttribute(String.class, checkinProcesses, "STATUS");
			JSONArray checkoutProcesses = getFirstItemsArray(serverName, TsmSelectFactory.getSelectCommand("checkout_libvol_process"));
			String[] checkoutArray = JSONUtils.pluckAttribute(String.class, checkoutProcesses, "STATUS");
			
			// The volume objects are changed in place. Each volume gets at most one mark, found by
			// a substring match of its name in a process STATUS text. A check-in match wins and
			// skips the check-out scan. Volumes with no match keep no CHECKING_INOUT key.
			for(Iterator<?> itr = volumesArray.iterator(); itr.hasNext(); ) {
				vObject = ((JSONObject) itr.next());
				String volumeName = (String)vObject.get("VOLUME_NAME");
				boolean checkingIn = false;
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
	
		return volumesArray;
	}

	/**
	 * Returns the first row of the DRM settings select for one device class on the given server.
	 */
	public static JSONObject getDRMStatusSettings(String serverName, String devclassName) {
		String selectCmd = TsmSelectFactory.getSelectCommand("drmstatus_settings", serverName, devclassName);
		return getFirstObjectFromItemsArray(serverName, selectCmd);
		
	}

	/**
	 * Returns null for servers below 8.1.10, so callers must handle a missing header.
	 */
	public static JSONString getMoveVolumesHeader(String serverName, String summary ) {
		String selectSql = "move_volumes_header";
		if(ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_10))
		{
			selectSql = TsmSelectFactory.getSelectCommand(selectSql, serverName, summary);
			return getJSONData(serverName, selectSql);
		}
		else return null;
	}

	public static JSONString getRetentionSetPropertiesClientMembers(
		String serverName, String setid) {

		String command = null;

		// Servers accepted for 8.1.11 use the _8111 variant of the client members select.
		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_11))
			command = TsmSelectFactory.getSelectCommand(
				"retention_sets_l3properties_clients_8111", serverName, setid);
		else
			command = TsmSelectFactory.getSelectCommand(
				"retention_sets_l3properties_clients", 	serverName, setid);

		JSONString jsonData = getJSONData(serverName, command);
		return jsonData;
	}


	/**
	 * The replication server is passed only into the select. The query itself runs without naming
	 * a server.
	 */
	public static JSONString getTargetClient(String replserv, String client,
		String vm_owner) {

		String command = TsmSelectFactory.getSelectCommand(
			"retention_sets_l3properties_target_clients", replserv, client,
			vm_owner);

		JSONString jsonData = getJSONData(command);
		return jsonData;
	}

	public static TSMCommandResults setRetentionSetProperties(String serverName,
			String resourceId,
			String expiration, String description)
	{
		// Example: resourceId 12, description Q1 legal and expiration 365 give UPDATE RETSET 12
		// DESCRIPTION="Q1 legal" RETENTION=365. A null description is formatted as the text null.
		// The result is returned without throwIfNotOK, so the caller must check it.
		String command = String.format("UPDATE RETSET %s DESCRIPTION=\"%s\" RETENTION=%s",
				requireCommandToken(resourceId), requireQuotedValue(description),
				requireCommandToken(expiration));
		return _executeCommands(serverName,
				command);
	}

	/**
	 * Accepts only one or more letters, digits or underscores. For example, 365 and NOLIMIT pass,
	 * while 30 DAYS, an empty value and null throw IllegalArgumentException.
	 */
	private static String requireCommandToken(String value)
	{
		if (value == null || !value.matches("\\w+"))
			throw new IllegalArgumentException("Invalid command value: " + value);
		return value;
	}

	/**
	 * Rejects a double quote, carriage return or line feed, any of which could end the quoted
	 * DESCRIPTION value early. A null value passes through.
	 */
	private static String requireQuotedValue(String value)
	{
		if (value != null && (value.indexOf('"') >= 0 || value.indexOf('\n') >= 0 || value.indexOf('\r') >= 0))
			throw new IllegalArgumentException("Invalid description value");
		return value;
	}

	/**
	 * Returns retention hold properties
	 * 
	 * @param serverName
	 * @param holdName
	 * @return
	 */
	public static JSONString getRetentionHold(String serverName, String holdName)
	{
		String command = null;

		// The select takes only the hold name; the server is chosen by the getJSONData call.
		command = TsmSelectFactory.getSelectCommand(
				"retention_holds_l3properties", holdName);

		JSONString jsonData = getJSONData(serverName, command);

		return jsonData;
	}

	/**
	 * Returns all retention holds
	 * 
	 * @return
	 */
	public static JSONString getRetentionHolds()
	{
		String command = null;

		// Runs the all-holds select without naming a server.
		command = TsmSelectFactory.getSelectCommand(
				"all_retention_holds");

		JSONString jsonData = getJSONData(command);

		return jsonData;
	}

	/**
	 * Returns retention hold log
	 * 
	 * @param serverName
	 * @param holdName
	 * @return
	 */
	public static JSONString getRetentionHoldLog(String serverName,
			String holdName)
	{
		String command = null;

		// The log select takes only the hold name and runs on the given server.
		command = TsmSelectFactory
				.getSelectCommand("retention_hold_log", holdName);

		JSONString jsonData = getJSONData(serverName, command);

		return jsonData;
	}

	/**
	 * Returns retention holds associated to a retention set
	 * 
	 * @param serverName
	 * @param id
	 * @return
	 */
	public static JSONString getRetentionHoldsBySet(String serverName, String id)
	{
		String command = null;

		// Lists the holds for one set, run on the given server.
		command = TsmSelectFactory.getSelectCommand("retention_holds_by_set",
				serverName, id);

		JSONString jsonData = getJSONData(serverName, command);

		return jsonData;
	}

	/**
	 * Keys with the addRetruleClients tag hold candidate maps, and keys built with no tag hold the
	 * ClientChooserData members. The untagged key is the same string
	 * MembersGridDataLoader.getCacheID builds, so both paths share one entry.
	 */
	private static String getCacheID(String tag, String panelInstanceID, String server, String ruleName)
	{
		return tag+panelInstanceID+server + ruleName;
	}

	/**
	 * Function returns clients assigned to a retention rule
	 * 
	 * @param server
	 * @param ruleName
	 * @return
	 * @throws Exception
	 */
	public static JSONArray getRetentionRuleClients(String server, String ruleName) throws Exception
	{
		JSONArray results = new JSONArray();

		// Calls the loader directly with a null panel ID, so this always queries the servers
		// afresh and neither reads nor fills CACHE.
		results.addAll(new MembersGridDataLoader(null, server, ruleName).call().allMembersView.values());
		
		return results;
	}

	/**
	 * Function returns the members of the rule for the requested view
	 * 
	 * @param panelInstanceID
	 * @param server
	 * @param ruleName
	 * @param viewType
	 * @param pattern
	 * @return
	 * @throws Exception
	 */
	public static Stream<JSONObject> getMembersGridData(final String panelInstanceID, final String server, final String ruleName, 
			final String viewType, final JSONObject pattern) throws Exception
	{
		//  Get the members data from the cache, loading it if necessary.

		String id = "getMembersGridData";

		// CACHE.get returns the cached members object or runs the loader to build and store it
		// with a three-hour lifetime. The callback receives the key and removal reason and only
		// logs them.
		final ClientChooserData clientChooserData = CACHE.get(getCacheID("", panelInstanceID, server, ruleName), new MembersGridDataLoader(panelInstanceID, server, ruleName), null,
				BaseLogic.THREE_HOURS, 
				(cacheKeyId, value, reason) -> 
				{
					logger.text(RetentionCmdsProcessor.class.getSimpleName(), id, cacheKeyId + reason);
		});

		Stream<JSONObject> result;

		//
		//  Return the different members tables depending on the view state.
		//
		
		if ("allClients".equals(viewType))
			result = clientChooserData.allMembersView.values().stream();
		else
		if ("indivClients".equals(viewType))
			result = clientChooserData.indivMembersView.values().stream();
		else
		if ("nodeGroups".equals(viewType))
			result = clientChooserData.nodegroupMembersView.values().stream();
		else
		if ("allClientPatterns".equals(viewType))
			result = clientChooserData.clientPatternMembersView.values().stream();
		else
		//  Filter the client patterns for those containing the node pattern
		//	specified in the object data.
		if ("specificClientPattern".equals(viewType))
		{
			String nodePattern = (String)pattern.get("nodePart");

			// The quoted node pattern must appear as a whole comma-separated item of
			// MEMBER_PATTERN. Example: A* finds a match in B*, A* but not in XA*, since the quoted
			// * is literal here.
			final Pattern p = Pattern.compile("(?:^|,\\s?)" + Pattern.quote(nodePattern) + "(?:,\\s?|$)"); 
			result = 
				clientChooserData.clientPatternMembersView.values().stream().filter(row -> 
				{
					return p.matcher((String)row.get("MEMBER_PATTERN")).find();
				});
		}
		else
		if ("allVMPatterns".equals(viewType))
			result = clientChooserData.vmPatternMembersView.values().stream();
		else
		//  Filter the VM patterns for those matching owner-name and 
		//	pattern specified in the object data.
		if ("specificVMPattern".equals(viewType))
		{
			final String vmOwnerName = (String)pattern.get("nodePart");
			final String vmPattern = (String)pattern.get("filespacePart");
			// VM rows must match both the owner name and the quoted pattern. A null VM_OWNER is
			// treated as empty, so a pattern with an empty owner selects those rows.
			final Pattern p = Pattern.compile("(?:^|,\\s?)" + Pattern.quote(vmPattern) + "(?:,\\s?|$)"); 

			result = 
				clientChooserData.vmPatternMembersView.values().stream().filter(row -> 
				{
					String vmOwner = (String)row.get("VM_OWNER");
					
					if (vmOwner == null)
						vmOwner = "";
						
					if (vmOwnerName.equals(vmOwner) && p.matcher((String)row.get("MEMBER_PATTERN")).find())
						return true;

					return false;
				});
		}
		else
		if ("allFSPatterns".equals(viewType))
			result = clientChooserData.fsPatternMembersView.values().stream();
		else
		// Filter the FS patterns for those matching owner-name and 
		//	pattern specified in the object data.
		if ("specificFSPattern".equals(viewType))
		{
			final String fsOwnerName = (String)pattern.get("nodePart");
			final String fsPattern = (String)pattern.get("filespacePart");
			final Pattern p = Pattern.compile("(?:^|,\\s?)" + Pattern.quote(fsPattern) + "(?:,\\s?|$)"); 

			result = 
				clientChooserData.fsPatternMembersView.values().stream().filter(row -> 
				{
					// For file space rows, the owner to compare is the NAME column.
					String fsOwner = (String)row.get("NAME");
					
					if (fsOwnerName.equals(fsOwner) && p.matcher((String)row.get("MEMBER_PATTERN")).find())
						return true;

					return false;
				});
		}
		else
		{
			result = Stream.empty();
		}

		// The event carries the whole ClientChooserData and the panel ID and is posted on every
		// call, whatever the view.
		TsmResourceEvent evt = new TsmResourceEvent(TsmResourceEvent.EventType.TIERING,
				clientChooserData, panelInstanceID);

		PollingManager.addEvent(evt);

		// The stream is lazy over the cached map's values, so any filter runs only when the caller
		// consumes it.
		return result;
	}

	/**
	 * Function returns the candidate members for the rule
	 * 
	 * @param panelInstanceID
	 * @param gridMode
	 * @param server
	 * @param ruleName
	 * @return
	 * @throws Exception
	 */
	public static Stream<JSONObject> getCandidateMemberGridData(final String panelInstanceID, final String gridMode, final String server, final String ruleName) throws Exception
	{
		final String id = "getCandidateMemberGridData";

		// If testRulePattern has already put a candidate map under this key, that map is returned
		// and the loader does not run.
		Map<String, JSONObject> table = CACHE.get(getCacheID("addRetruleClients", panelInstanceID, server, ruleName), new CandidateMemberGridDataLoader(panelInstanceID, server, ruleName, gridMode), null,
				BaseLogic.THREE_HOURS, 
				(cacheKeyId, value, reason) -> 
				{
					logger.text(RetentionCmdsProcessor.class.getSimpleName(), id, cacheKeyId + reason);				
				});

		// Returns a lazy stream over the cached map's values.
		return table.values().stream();
	}

    
    public static ClientChooserData addClientsToRule(JSONObject parms) throws Exception
    {
        String METHOD_NAME = "addClientsToRule";
        String clientRule = (String) parms.get("clientRule");
        String server = (String) parms.get("server");
        String panelInstanceID = (String) parms.get("panelInstanceID");
        String gridMode = (String) parms.get("gridMode");
        String node = (String) parms.get("node");
        String rawPattern = (String) parms.get("rawPattern");

        // Get the members and candidates from the cache, loading them if they are not there yet.
        ClientChooserData membersList = CACHE.get(getCacheID("", panelInstanceID, server, clientRule), new MembersGridDataLoader(panelInstanceID, server, clientRule), null, BaseLogic.THREE_HOURS, (key, value, reason) -> {
            logger.text(RetentionCmdsProcessor.class.getSimpleName(), METHOD_NAME, key + reason);
        });
        
        Map<String, JSONObject> candidatesList = CACHE.get(getCacheID("addRetruleClients", panelInstanceID, server, clientRule), new CandidateMemberGridDataLoader(panelInstanceID, server, clientRule, gridMode), null, BaseLogic.THREE_HOURS, (key, value, reason) -> {
            logger.text(RetentionCmdsProcessor.class.getSimpleName(), METHOD_NAME, key + reason);
        });
        
        // In name and nodeGroup mode, only the IDs in selection are taken, each looked up in the
        // candidate map. IDs missing from that map are skipped.
        if ("name".equals(gridMode) || "nodeGroup".equals(gridMode)) {
            JSONArray selection = (JSONArray) parms.get("selection");
            for (Object selected : selection) {
                String client = (String) selected;
                JSONObject candidate = candidatesList.get(client);
                if (candidate != null) {
                    // merge keeps an existing member object and folds the candidate's
                    // MEMBER_PATTERN into it through CLIENT_MERGE. Example: a member holding A*
                    // merged with a candidate holding B* ends with A*, B*. A client not yet a
                    // member is inserted as the candidate object itself.
                    JSONObject clientWData = membersList.allMembersView.merge(client, candidate, MembersGridDataLoader.CLIENT_MERGE);
                    if (gridMode.equals("name")) {
                        membersList.indivMembersView.put(client, clientWData);
                    } else {
                        membersList.nodegroupMembersView.put(client, clientWData);
                    }
                    // Records the individual client in the ClientChooserData so later pattern work
                    // and saves see it.
                    membersList.addClient(NodePattern.fromClient(candidate));
                }
            }
        } else {
            Map vmToAdd = null;
            NodePattern newPattern = null;
            if ("vmPattern".equals(gridMode)) {
                vmToAdd = membersList.vmPatternMembersView;
                newPattern = new NodePattern(NodePatternType.VM_PAT, node, rawPattern);
            } else if ("clientPattern".equals(gridMode)) {
                vmToAdd = membersList.clientPatternMembersView;
                newPattern = new NodePattern(NodePatternType.NODE_PAT, rawPattern);
            } else if ("filespacePattern".equals(gridMode)) {
                vmToAdd = membersList.fsPatternMembersView;
                newPattern = new NodePattern(NodePatternType.FS_PAT, node, rawPattern);
            }

            // In pattern modes every candidate is added, since the candidate map was built from
            // the tested pattern's matches. Each candidate lands in allMembersView and in the view
            // for its mode.
            for (JSONObject client : candidatesList.values()) {
                String clientID = (String) client.get("ID");
                JSONObject clientWData = membersList.allMembersView.merge(clientID, client, MembersGridDataLoader.CLIENT_MERGE);
                vmToAdd.put(clientID, clientWData);
            }
            // only the pattern itself is recorded, not each of the candidate clients matching it
            membersList.addPattern(newPattern);
        }
        
        // remove the candidate list from the cache once the selected clients have been added
        CACHE.remove(getCacheID("addRetruleClients", panelInstanceID, server, clientRule));
        
        return membersList;
    }
    
    public static ClientChooserData deleteSpecificMember(JSONObject parms) throws Exception {
        String METHOD_NAME = "deleteSpecificMember";
        String panelInstanceID = (String) parms.get("panelInstanceID");
        String server = (String) parms.get("server");
        String clientRule = (String) parms.get("clientRule");
        
        // Works on the cached members object, loading it first if no entry is there.
        ClientChooserData clientChooserData = CACHE.get(getCacheID("", panelInstanceID, server, clientRule), new MembersGridDataLoader(panelInstanceID, server, clientRule), 
                                null, BaseLogic.THREE_HOURS, (key, value, reason) -> {
             logger.text(RetentionCmdsProcessor.class.getSimpleName(), METHOD_NAME, key + reason);
        });
        
        JSONArray selection = (JSONArray) parms.get("selection");
        for (Object selected : selection) {
            String selectedClientID = (String) selected;
            // update the views for the selected client; the returned value replaces its allMembersView entry
            clientChooserData.allMembersView.compute(selectedClientID, (k, client) -> {
                // Read before any view changes, because the return value depends on whether this
                // member also came in through a pattern.
                String pattern = (String) client.get("MEMBER_PATTERN");
                NodePattern nodePattern = NodePattern.fromClient(client);
                // Members flagged USES_FSID were recognised by their file space ID form, so that
                // same form is what gets removed.
                if (client.get("USES_FSID") != null) {
                    clientChooserData.removeClient(NodePattern.fromClientFSID(client));
                } else {
                    clientChooserData.removeClient(nodePattern);
                }
                
                // clients matched by a pattern stay in allMembersView, all others are removed from it
                if (pattern!=null && pattern.length() != 0) {
                    clientChooserData.indivMembersView.remove(selectedClientID);
                    return client;
                } else if (clientChooserData.nodegroupMembersView.containsKey(selectedClientID)) {
                    clientChooserData.nodegroupMembersView.remove(selectedClientID);
                    // Returning null from compute removes the entry from allMembersView. A
                    // pattern-matched member keeps its entry and its pattern view, and only its
                    // individual status is dropped.
                    return null;
                } else {
                    clientChooserData.indivMembersView.remove(selectedClientID);
                    // The pattern view for the member's own type is cleared too, so an individual
                    // member leaves no trace in any view.
                    if (nodePattern.getType() == NodePatternType.INDIV_VM) {
                        clientChooserData.vmPatternMembersView.remove(selectedClientID);
                    } else if (nodePattern.getType() == NodePatternType.INDIV_FS) {
                        clientChooserData.fsPatternMembersView.remove(selectedClientID);
                    } else if (nodePattern.getType() == NodePatternType.INDIV_NODE) {
                        clientChooserData.clientPatternMembersView.remove(selectedClientID);
                    }
                    return null;
                }
            });
        }
        return clientChooserData;
    }
    
    public static Boolean deleteCache(JSONObject parms) {
        String panelInstanceID = (String) parms.get("panelInstanceID");
        String server = (String) parms.get("server");
        String clientRule = (String) parms.get("clientRule");
        // A null value counts as false, so both entries are removed unless the flag is explicitly
        // true.
        Boolean addClientsOnly = (Boolean) parms.get("addClientsOnly");
        
        // remove the candidate list and, unless only that one is to go, the members list from the cache
        CACHE.remove(getCacheID("addRetruleClients", panelInstanceID, server, clientRule));
        if (addClientsOnly == null || addClientsOnly != true) {
            CACHE.remove(getCacheID("", panelInstanceID, server, clientRule));
        }
        
        // Always returns true, whether or not the entries were present.
        return true;
    }
    
    public static ClientChooserData deleteRulePattern(JSONObject parms) throws Exception {
        String METHOD_NAME = "deleteRulePattern";
        String panelInstanceID = (String) parms.get("panelInstanceID");
        String server = (String) parms.get("server");
        String clientRule = (String) parms.get("clientRule");
        String filterType = (String) parms.get("filterType");
        String vmOwnerNode = (String) parms.get("node");
        String rawPattern = (String) parms.get("rawPattern");
        
        // we want to remove all the member Pattern Strings from all the clients with these patterns
        //      thus in the case of multiple NodePatterns at play, we will remove the pattern from all clients that would also match patterns we don't want removed
        // this is how you manually remove the pattern from each indivMember that has that pattern 
        final Pattern p = Pattern.compile("(,\\s?)?"+Pattern.quote(rawPattern)+"(,\\s?)?");
        
        ClientChooserData clientChooserData = CACHE.get(getCacheID("", panelInstanceID, server, clientRule), new MembersGridDataLoader(panelInstanceID, server, clientRule), 
                                null, BaseLogic.THREE_HOURS, (key, value, reason) -> {
             logger.text(RetentionCmdsProcessor.class.getSimpleName(), METHOD_NAME, key + reason);
        });
        
        // remove the pattern from the patterns list
        NodePattern delNP;
        NodePatternType allMembersPatternType;
        Map<String, JSONObject> patternMembersView;
        // Any filterType other than the VM and client pattern names is treated as a file space
        // pattern.
        if (filterType.equals("specificVMPattern")) {
            delNP = new NodePattern(NodePatternType.VM_PAT, vmOwnerNode, rawPattern);
            allMembersPatternType = NodePatternType.INDIV_VM;
            patternMembersView = clientChooserData.vmPatternMembersView;
        } else if (filterType.equals("specificClientPattern")) {
            delNP = new NodePattern(NodePatternType.NODE_PAT, rawPattern);
            allMembersPatternType = NodePatternType.INDIV_NODE;
            patternMembersView = clientChooserData.clientPatternMembersView;
        } else {
            delNP = new NodePattern(NodePatternType.FS_PAT, vmOwnerNode, rawPattern);
            allMembersPatternType = NodePatternType.INDIV_FS;
            patternMembersView = clientChooserData.fsPatternMembersView;
        }
        // The pattern is removed from the rule's pattern list before members are adjusted, so it
        // no longer counts even for members left in place.
        clientChooserData.removePattern(delNP);
        
        // iterate through the allMembersView and, where a member pattern contains the removed pattern, either remove the member (if it was not individually added) or just remove the pattern
        clientChooserData.allMembersView.entrySet().removeIf(entry -> {
            JSONObject client = entry.getValue();
            String memberPattern = (String) client.get("MEMBER_PATTERN");
            NodePatternType entryNPType = NodePattern.fromClient(client).getType();
            if (allMembersPatternType.equals(entryNPType)) {
                if (memberPattern != null) {
                    Matcher m = p.matcher(memberPattern);
                    StringBuffer sb = new StringBuffer();
                    // Only the first occurrence is replaced, because find runs once and appendTail
                    // copies the rest.
                    if (m.find()) {
                        String leftQuoteGroup = m.group(1);
                        String rightQuoteGroup = m.group(2);
                        m.appendReplacement(sb, (leftQuoteGroup != null && rightQuoteGroup != null) ? leftQuoteGroup : "");
                    }
                    m.appendTail(sb);
                    String newMemberPattern = sb.toString();

                    // An empty result means the removed pattern was this member's only pattern, so
                    // it leaves the pattern view here.
                    if (newMemberPattern.length() == 0) {
                        String key = entry.getKey();
                        patternMembersView.remove(key);
                        // if not individually added, this goes from both lists
                        if (!clientChooserData.indivMembersView.containsKey(key)) {
                            return true;
                        }
                    }
                    // Pattern text that shrank but is not empty is written back into the shared
                    // member object, which the other views also hold.
                    if (!memberPattern.equals(newMemberPattern)) {
                        client.put("MEMBER_PATTERN", newMemberPattern);
                    }
                }
            }
            return false;
        });        
        
        return clientChooserData;
    }
        
    /**
     * Runs the potential VM owner select on the given server and returns the rows under nodes,
     * with success set to true.
     */
    public static JSONObject getVMOwnerNodes(JSONObject parms) 
    {
        String METHOD_NAME = "getVMOwnerNodes";
        String server = (String) parms.get("server");
        JSONObject ret = new JSONObject();

        String getVMOwnerNodesCmd = TsmSelectFactory.getSelectCommand("potential_vm_owner_nodes");

        logger.text(RetentionCmdsProcessor.class.getSimpleName(), METHOD_NAME,
                "Issuing command - Server: " + server + " command: " + getVMOwnerNodesCmd);
        JSONArray result = JSONUtils.getFirstItemsArray(getJSONData(server, getVMOwnerNodesCmd));
        ret.put("nodes", result);
        ret.put("success", true);
        return ret;
    }

    public static JSONObject getFSOwnerClients(JSONObject postedValues) {
        String method = "getFSOwnerClients";
    	String server = (String) postedValues.get("server");
    	
    	// The server is passed into the select, but the query itself runs without naming a server.
    	String cmd = TsmSelectFactory.getSelectCommand("get_retrule_filespace_owners", server);
        logger.text(RetentionCmdsProcessor.class.getSimpleName(), method, "Issuing command - Server: " + server + " command: " + cmd);
    	JSONArray arry = JSONUtils.getFirstItemsArray(getJSONData(cmd));
    	
    	JSONObject retval = new JSONObject();
    	retval.put("nodes", arry);
    	retval.put("success", true);
    	
    	return retval;
    }
    
    /**
     * Finds the clients or file spaces a pattern would match and stores them as the candidate map
     * in CACHE. A following addClientsToRule in a pattern mode then adds exactly these. The reply
     * gives the match count as text, and memberCount is always 0.
     */
    public static JSONObject testRulePattern(JSONObject postedValues) {
        String method = "testRulePattern";
    	String panelInstanceID = (String) postedValues.get("panelInstanceID");
    	String server = (String) postedValues.get("server");
    	String clientRule = (String) postedValues.get("clientRule");
    	String owner = (String) postedValues.get("node");
    	String pattern = (String) postedValues.get("sqlPattern");
    	String mode = (String) postedValues.get("gridMode");
    	// A missing rawPattern becomes an empty string, and every matched row is stamped with it
    	// as MEMBER_PATTERN.
    	String rawPattern = (String) postedValues.getOrDefault("rawPattern", "");
    	
    	JSONObject retval = new JSONObject();
    	
    	String cmd = null;
    	
    	// The VM and client selects return the matches themselves. In file space mode, the first
    	// select returns owner rows, and the file spaces are read per owner row below.
    	if (mode.equals("vmPattern")) {
           	cmd = TsmSelectFactory.getSelectCommand("test_retrule_VM_pattern", server, owner, pattern);
    	} else if (mode.equals("clientPattern")) {
           	cmd = TsmSelectFactory.getSelectCommand("test_retrule_client_pattern", server, pattern);
    	} else if (mode.equals("filespacePattern")) {
           	cmd = TsmSelectFactory.getSelectCommand("get_retrule_single_owner", server, owner, pattern);
    	}
        logger.text(RetentionCmdsProcessor.class.getSimpleName(), method, "Issuing command - Server: " + server + " command: " + cmd);
    	JSONArray arry = JSONUtils.getFirstItemsArray(getJSONData(cmd));

    	Map eligible = new HashMap();
    	
		for (Object member : arry) {
			JSONObject tmpM = (JSONObject) member;
			tmpM.put("MEMBER_PATTERN", rawPattern);
			if (mode.equals("vmPattern") || mode.equals("clientPattern")) {
				eligible.put((String) tmpM.get("ID"), tmpM);
			} else if (mode.equals("filespacePattern")) {
				String fsCmd = null;
				// Each owner row runs the file space select and copies its own DOMAIN and
				// MEMBER_PATTERN onto every returned file space, keyed by file space ID.
				fsCmd = TsmSelectFactory.getSelectCommand("test_retrule_filespace_pattern", server, owner, pattern);
				JSONArray fsArry = JSONUtils.getFirstItemsArray(getJSONData(server, fsCmd));
				for (Object f: fsArry) {
					JSONObject filesp = (JSONObject) f;
					/* copy domain and member pattern to filespace objects for the cache and later application to rule */
					filesp.put("DOMAIN", tmpM.get("DOMAIN"));
					filesp.put("MEMBER_PATTERN", tmpM.get("MEMBER_PATTERN"));
					eligible.put((String) filesp.get("ID"), filesp);
				}
			}
		}
		
		// Replaces any candidate map under the same key, including one built by
		// CandidateMemberGridDataLoader.
		CACHE.put(getCacheID("addRetruleClients", panelInstanceID, server, clientRule), eligible, null, BaseLogic.THREE_HOURS, null);
		
		retval.put("successful", true);
		retval.put("matchCount", Integer.toString(eligible.size()));
		retval.put("memberCount", "0");
		
		return retval;
    }
    
    public static JSONArray getClientHasBuData(String[] clients) {
        List<String> clientIds = Arrays.asList(clients);
        // An empty array returns an empty result without any query.
        if (clientIds == null || clientIds.size() == 0) {
            return new JSONArray(0);
        }
    	JSONArray retval = new JSONArray();
        // The no-backup list is read only from the first ID's server, and every ID is checked
        // against that one set.
        String server = new ClientId(clientIds.get(0).toString()).getServer();
        JSONArray allClientsWithNoBackupData = getFirstItemsArray(server, TsmSelectFactory.getSelectCommand("clients_with_no_backup_data", server));
 
        HashSet<String> clientsWithNoBackupData = ((List<Object>) allClientsWithNoBackupData).stream().map(client -> {
        	// IDs are trimmed so they compare equal to the trimmed keys built below.
        	String id = ((JSONObject) client).get("ID").toString().trim();
        	return id;
 
        }).collect(Collectors.toCollection(HashSet::new));
        
        clientIds.forEach(clientId -> {
        	ClientId cid = new ClientId(clientId);
        	String clientName = cid.getName();
        	String vmOwner = cid.getVmOwner() == null ? "" : cid.getVmOwner();
        	// Keys take the form server:name:owner, with an empty owner when none is given.
        	// Example: SRV1:NODEA: found in the no-backup set gives HAS_BACKUP 0, and any other ID
        	// gives 1.
        	String clientUniqueName = cid.getServer() + ":" + clientName + ":" + vmOwner;
        	int hasBackupData = clientsWithNoBackupData.contains(clientUniqueName.trim()) ? 0 : 1;
        	JSONObject entry = new JSONObject();
        	entry.put("ID",clientUniqueName);
        	entry.put("NAME", cid.getName());
        	entry.put("VM_OWNER", cid.getVmOwner());
        	entry.put("HAS_BACKUP", hasBackupData);
        	entry.put("FILESPACE_NAME", " ");
        	retval.add(entry);
        });
    	
    	return retval;
    }

    public static Stream<JSONObject> getRetentionSetContents(String server, String nodename, String fsid, String retsetid) throws Exception {
        String method = "getRetentionSetContents";
        RetentionSetContentsGridDataLoader callable = new RetentionSetContentsGridDataLoader(server, nodename, fsid, retsetid);
        // Contents are cached for ten minutes under server, node, file space ID and set ID joined
        // with no separators. A repeat request within that time reads the cache.
        List<JSONObject> contents = CACHE.get(callable.getCacheID(), callable, null, BaseLogic.TEN_MINUTES, (key, value, reason) -> {
            logger.text(RetentionCmdsProcessor.class.getSimpleName(), method, key+reason);
        });
    	return contents.stream();
    }
    
    /**
     * Returns true only when the server supports command approval and PENDING_COMMAND_STATUS is
     * above 0. The value is read through toString, so a numeric or a text column both parse.
     */
    public static boolean retSetRequiresCommandApproval(String serverName, String setId) {
    	boolean retval = false;
    	if (ConfigurationManager.isLaterVersion(serverName,TsmServerVRMF.COMMAND_APPROVAL) == true){
        	String cmStatus = TsmSelectFactory.getSelectCommand("retsets_cmdapp", setId, serverName);
        	JSONObject jo = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, cmStatus));
        	retval = Integer.parseInt(jo.get("PENDING_COMMAND_STATUS").toString()) > 0;
        }
    	
    	return retval;
    	
    }
    
    /**
     * Same rule as for retention sets, keyed by hold name. Older servers always return false
     * without a query.
     */
    public static boolean retHoldRequiresCommandApproval(String serverName, String holdName) {
    	boolean retval = false;
    	if (ConfigurationManager.isLaterVersion(serverName,TsmServerVRMF.COMMAND_APPROVAL) == true){
        	String cmStatus = TsmSelectFactory.getSelectCommand("retholds_cmdapp", holdName, serverName);
        	JSONObject jo = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, cmStatus));
        	retval = Integer.parseInt(jo.get("PENDING_COMMAND_STATUS").toString()) > 0;
        }
    	
    	return retval;    	
    }

	// interruptJob
    public static void interruptJob(JSONObject[] jobs) {
        // Each job's SETID is sent as the job ID to the job's own SERVER, in array order. If
        // throwIfNotOK throws, later jobs in the array are not sent.
        for(JSONObject job : jobs) {
            String jobId = (String)job.get("SETID");
            String serverName = (String)job.get("SERVER");
            AdminCommand cmd = AdminCommand.create(TsmOperations.INTERRUPT, TsmObjects.JOB, (builder) -> {
                builder.addPositionalParm("job_id", jobId);
            });
            _executeCommands(serverName, cmd.getCommand()).throwIfNotOK();
        }
    }
	
	// resumeJob
    public static void resumeJob(JSONObject[] jobs) {
        // Same flow as interruptJob but with the resume operation, stopping at the first failure
        // throwIfNotOK raises.
        for(JSONObject job : jobs) {
            String jobId = (String) job.get("SETID");
            String serverName = (String) job.get("SERVER");
            AdminCommand cmd = AdminCommand.create(TsmOperations.RESUME, TsmObjects.JOB, (builder) -> {
                builder.addPositionalParm("job_id", jobId);
            });
            _executeCommands(serverName, cmd.getCommand()).throwIfNotOK();
        }
    }
	
	// terminateJob
    public static void terminateJob(JSONObject[] jobs) {
        // Same flow as interruptJob but with the terminate operation.
        for(JSONObject job : jobs) {
            String jobId = (String)job.get("SETID");
            String serverName = (String)job.get("SERVER");
            AdminCommand cmd = AdminCommand.create(TsmOperations.TERMINATE, TsmObjects.JOB, (builder) -> {
                builder.addPositionalParm("job_id", jobId);
            });
            _executeCommands(serverName, cmd.getCommand()).throwIfNotOK();
        }
    }

    // Static join point descriptors for the retention command methods, built once when the class loads.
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

    /**
     * Runs from the static block before the other static fields are set. It builds one
     * method-execution static part per descriptor through Factory.makeSJP. Each descriptor gives a
     * modifier code, method name, declaring type, parameter types and names, exception types,
     * return type and a source line number.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("RetentionCmdsProcessor.java", RetentionCmdsProcessor.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionRules", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "", "", "", "com.ibm.evo.json.JSONString"), 70);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionRulesByServer", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 76);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionRule", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:ruleName", "", "com.ibm.evo.json.JSONString"), 84);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionPools", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String", "server", "", "com.ibm.json.java.JSONArray"), 95);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "supportsRetentionPools", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String", "serverName", "", "boolean"), 105);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionRuleFrequencies", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "", "", "", "com.ibm.evo.json.JSONString"), 120);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "deleteRetentionSet", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:setId", "", "com.ibm.tsm.command.TSMCommandResults"), 134);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetsHeaderData", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "", "", "", "com.ibm.evo.json.JSONString"), 142);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSets", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "", "", "", "com.ibm.evo.json.JSONString"), 147);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetsByClient", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.String", "server:client:vm_owner", "", "com.ibm.json.java.JSONArray"), 153);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getFileSpacesInRetentionSets", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.String", "server:client:vm_owner", "", "com.ibm.json.java.JSONArray"), 200);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetsCountByClient", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.String", "server:client:vm_owner", "", "com.ibm.json.java.JSONObject"), 233);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getReplicationStatus", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.String", "server:client:vm_owner", "", "com.ibm.json.java.JSONObject"), 297);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetsByRule", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:ruleName", "", "com.ibm.evo.json.JSONString"), 305);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetsL3HeaderCounts", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:ruleName", "", "com.ibm.json.java.JSONObject"), 311);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetsByHold", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:holdName", "", "com.ibm.evo.json.JSONString"), 317);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetsEligibleForHold", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:holdName", "", "com.ibm.evo.json.JSONString"), 323);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionHoldsHeaderData", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "", "", "", "com.ibm.evo.json.JSONString"), 329);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetStatus", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:id", "", "com.ibm.evo.json.JSONString"), 335);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetProperties", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:id", "", "com.ibm.evo.json.JSONString"), 352);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "prepareRetentionSetGridMoveMediaDialog", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:setId", "", "com.ibm.json.java.JSONObject"), 371);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetVolumes", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:setId", "", "com.ibm.evo.json.JSONString"), 384);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getVolumesInProcess", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:com.ibm.json.java.JSONArray", "serverName:volumesArray", "com.ibm.tsm.command.TsmCmdException", "com.ibm.json.java.JSONArray"), 394);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDRMStatusSettings", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:devclassName", "", "com.ibm.json.java.JSONObject"), 457);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getMoveVolumesHeader", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:setId", "", "com.ibm.evo.json.JSONString"), 463);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetPropertiesClientMembers", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:setid", "", "com.ibm.evo.json.JSONString"), 473);
        ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTargetClient", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.String", "replserv:client:vm_owner", "", "com.ibm.evo.json.JSONString"), 483);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionHold", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:holdName", "", "com.ibm.evo.json.JSONString"), 499);
        ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionHolds", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "", "", "", "com.ibm.evo.json.JSONString"), 505);
        ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionHoldLog", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:holdName", "", "com.ibm.evo.json.JSONString"), 511);
        ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionHoldsBySet", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:id", "", "com.ibm.evo.json.JSONString"), 517);
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "getCacheID", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "tag:panelInstanceID:server:ruleName", "", "java.lang.String"), 867);
        ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionRuleClients", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "server:ruleName", "java.lang.Exception", "com.ibm.json.java.JSONArray"), 875);
        ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getMembersGridData", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:com.ibm.json.java.JSONObject", "panelInstanceID:server:ruleName:viewType:pattern", "java.lang.Exception", "java.util.stream.Stream"), 893);
        ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getCandidateMemberGridData", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "panelInstanceID:gridMode:server:ruleName", "java.lang.Exception", "java.util.stream.Stream"), 1106);
        ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "addClientsToRule", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "com.ibm.json.java.JSONObject", "parms", "java.lang.Exception", "com.ibm.tsm.command.ClientChooserData"), 1130);
        ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "deleteSpecificMember", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "com.ibm.json.java.JSONObject", "parms", "java.lang.Exception", "com.ibm.tsm.command.ClientChooserData"), 1228);
        ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "deleteCache", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "com.ibm.json.java.JSONObject", "parms", "", "java.lang.Boolean"), 1297);
        ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "deleteRulePattern", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "com.ibm.json.java.JSONObject", "parms", "java.lang.Exception", "com.ibm.tsm.command.ClientChooserData"), 1317);
        ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getVMOwnerNodes", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "com.ibm.json.java.JSONObject", "parms", "", "com.ibm.json.java.JSONObject"), 1409);
        ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getFSOwnerClients", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "com.ibm.json.java.JSONObject", "parms", "", "com.ibm.json.java.JSONObject"), 1430);
        ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "testRulePattern", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "com.ibm.json.java.JSONObject", "parms", "", "com.ibm.json.java.JSONObject"), 1452);
        ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getClientHasBuData", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "[Ljava.lang.String;", "clientIdsIn", "", "com.ibm.json.java.JSONArray"), 1520);
        ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetContents", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "server:nodename:fsid:retsetid", "java.lang.Exception", "java.util.stream.Stream"), 1590);
        ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "retSetRequiresCommandApproval", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:setId", "", "boolean"), 1609);
        ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "retHoldRequiresCommandApproval", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:holdName", "", "boolean"), 1623);
        ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "interruptJob", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "[Lcom.ibm.json.java.JSONObject;", "retsets", "", "void"), 1637);
        ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "resumeJob", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "[Lcom.ibm.json.java.JSONObject;", "retsets", "", "void"), 1657);
        ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "terminateJob", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "[Lcom.ibm.json.java.JSONObject;", "retsets", "", "void"), 1677);
        ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$0", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "", "", "", "com.ibm.tsm.logging.OCLogger"), 60);
        ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$0", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.Object:com.ibm.tsm.gui.cache.callbacks.CacheEntryRemovedReason", "arg0:key:value:reason", "", "void"), 903);
        ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$1", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.util.regex.Pattern:com.ibm.json.java.JSONObject", "arg0:row", "", "boolean"), 930);
        ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$2", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.util.regex.Pattern:com.ibm.json.java.JSONObject", "arg0:arg1:row", "", "boolean"), 945);
        ajc$tjp_53 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$3", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.util.regex.Pattern:com.ibm.json.java.JSONObject", "arg0:arg1:row", "", "boolean"), 963);
        ajc$tjp_54 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$4", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.Object:com.ibm.tsm.gui.cache.callbacks.CacheEntryRemovedReason", "arg0:key:value:reason", "", "void"), 1118);
        ajc$tjp_55 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$5", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.Object:com.ibm.tsm.gui.cache.callbacks.CacheEntryRemovedReason", "arg0:key:value:reason", "", "void"), 1147);
        ajc$tjp_56 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$6", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.Object:com.ibm.tsm.gui.cache.callbacks.CacheEntryRemovedReason", "arg0:key:value:reason", "", "void"), 1155);
        ajc$tjp_57 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$7", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.Object:com.ibm.tsm.gui.cache.callbacks.CacheEntryRemovedReason", "arg0:key:value:reason", "", "void"), 1241);
        ajc$tjp_58 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$8", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "com.ibm.tsm.command.ClientChooserData:java.lang.String:java.lang.String:com.ibm.json.java.JSONObject", "arg0:arg1:k:client", "", "com.ibm.json.java.JSONObject"), 1253);
        ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$9", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.Object:com.ibm.tsm.gui.cache.callbacks.CacheEntryRemovedReason", "arg0:key:value:reason", "", "void"), 1336);
        ajc$tjp_60 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$10", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "com.ibm.tsm.command.ClientChooserData$NodePattern$NodePatternType:java.util.regex.Pattern:java.util.Map:com.ibm.tsm.command.ClientChooserData:java.util.Map$Entry", "arg0:arg1:arg2:arg3:entry", "", "boolean"), 1364);
        ajc$tjp_61 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$11", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "com.ibm.json.java.JSONObject", "client", "", "java.lang.String"), 1535);
        ajc$tjp_62 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$12", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.util.HashSet:com.ibm.json.java.JSONArray:java.lang.String", "arg0:arg1:clientId", "", "void"), 1539);
        ajc$tjp_63 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$13", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.Object:com.ibm.tsm.gui.cache.callbacks.CacheEntryRemovedReason", "arg0:key:value:reason", "", "void"), 1600);
        ajc$tjp_64 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$14", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:com.ibm.tsm.command.model.builder.AdminCommand$AdminCommandBuilder", "arg0:c", "", "void"), 1645);
        ajc$tjp_65 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$15", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:com.ibm.tsm.command.model.builder.AdminCommand$AdminCommandBuilder", "arg0:c", "", "void"), 1665);
        ajc$tjp_66 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$16", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:com.ibm.tsm.command.model.builder.AdminCommand$AdminCommandBuilder", "arg0:c", "", "void"), 1685);
    }

	/**
	 * Builds the candidate map for name and nodeGroup modes and leaves out anything already an
	 * individual or nodegroup member. Any other grid mode returns an empty map, and candidates for
	 * pattern modes come from testRulePattern instead.
	 */
	private static class CandidateMemberGridDataLoader implements
			Callable<Map<String, JSONObject>> {
		private static final String logMethod = "call";
		private static final String logClass = CandidateMemberGridDataLoader.class
				.getSimpleName();
		private final String panelInstanceID;
		private final String server;
		private final String ruleName;
		private final String gridMode;

		public CandidateMemberGridDataLoader(String panelInstanceID,
				String server, String ruleName, String gridMode) {
			super();
			this.panelInstanceID = panelInstanceID;
			this.server = server;
			this.ruleName = ruleName;
			this.gridMode = gridMode;
		}

		@Override
		public Map<String, JSONObject> call() throws Exception {
			Map<String, JSONObject> candidateMemberView = new HashMap<String, JSONObject>();
			// The existing members are needed to exclude current members. They are read from
			// CACHE, so building candidates may first run MembersGridDataLoader and store its
			// result.
			MembersGridDataLoader membersCmdsProcessor = new MembersGridDataLoader(
					this.panelInstanceID, this.server, this.ruleName);
			// the current members are cached; evictions are only logged
			ClientChooserData clientChooserData = CACHE.get(
					membersCmdsProcessor.getCacheID(),
					membersCmdsProcessor, null, BaseLogic.THREE_HOURS,
					(k, v, r) -> {
						logger.text(logClass, logMethod, k + "" + r);
					});
			if ("name".equals(gridMode)) {
				final Map<String, JSONObject> indivMembersView = clientChooserData.indivMembersView;

				// The client candidate select runs without naming a server, while the file space
				// and nodegroup selects below run on the rule's server.
				final JSONArray candidateClientsArray = JSONUtils
						.getFirstItemsArray(BaseCmdsProcessor
								.getJSONData(TsmSelectFactory.getSelectCommand(
										"get_retrule_all_client_candidates", server)));
				logger.logInfo(
						logClass,
						logMethod,
						"found " + candidateClientsArray.size()
								+ " possible by-name client matches.");
				for (Object c : candidateClientsArray) {
					JSONObject client = (JSONObject) c;
					String key = (String) client.get("ID");
					if (!indivMembersView.containsKey(key)) {
						candidateMemberView.put(key, client);
					}
				}
				// File space candidates are added only for servers that support retention rule
				// file spaces.
				if (ConfigurationManager.isLaterVersion(server, TsmServerVRMF.RETENTION_RULE_FILESPACE)) {
					final JSONArray candidateFileSpacesArray = JSONUtils.getFirstItemsArray(
							BaseCmdsProcessor.getJSONData(server,
									TsmSelectFactory.getSelectCommand("get_retrule_filespaces", server)));
					logger.logInfo(logClass, logMethod,
							"found " + candidateFileSpacesArray.size() + " possible by-name filespace matches.");
					for (Object f : candidateFileSpacesArray) {
						JSONObject fileSpace = (JSONObject) f;
						// getSystemClient returns only owners the members loader saved as
						// individual nodes, so file spaces of other owners are skipped. Those kept
						// take DOMAIN and TYPE from their owner.
						JSONObject client = clientChooserData.getSystemClient((String)fileSpace.get("NAME"));
						if (client == null) {
							continue;
						}
						String key = (String)fileSpace.get("ID");
						if (!indivMembersView.containsKey(key)) {
							fileSpace.put("DOMAIN", client.get("DOMAIN"));
							fileSpace.put("TYPE", client.get("TYPE"));
							candidateMemberView.put(key, fileSpace);
						}
					}
				}
			} else if ("nodeGroup".equals(gridMode)) {
				final Map<String, JSONObject> nodegroupsMembersView = clientChooserData.nodegroupMembersView;
				final JSONArray candidateNodegroupsArray = JSONUtils
						.getFirstItemsArray(BaseCmdsProcessor
								.getJSONData(server,
										TsmSelectFactory.getSelectCommand(
												"get_retrule_nodegroups", server)));
				logger.logInfo(
						logClass,
						logMethod,
						"found " + candidateNodegroupsArray.size()
								+ " possible by-name nodegroup matches.");
				// Nodegroups already in the nodegroup view are left out, keyed by ID.
				for (Object n : candidateNodegroupsArray) {
					JSONObject nodegroup = (JSONObject) n;
					String key = (String) nodegroup.get("ID");
					if (!nodegroupsMembersView.containsKey(key)) {
						candidateMemberView.put(key, nodegroup);
					}
				}
			}
			return candidateMemberView;
		}

	}

	/**
	 * Builds a rule's member views from five selects: hub clients, nodegroups, file spaces, rule
	 * patterns and VM owner nodes. Rule rows are sorted into individual sets and wildcard regex
	 * lists, then each client, file space and nodegroup is tested against them. MEMBER_PATTERN is
	 * accumulated on the same JSON objects placed in the views.
	 */
	private static class MembersGridDataLoader implements Callable<ClientChooserData> {
		
		private final String panelInstanceID;
		private final String server;
		private final String ruleName;
		
		/**
		 * Joins pattern text with a comma and space. Example: null or empty plus A* gives A*, and
		 * A* plus B* gives A*, B*.
		 */
		private final static BinaryOperator<String> PATTERN_MERGE = (oldPattern, newPattern) -> {
			if (oldPattern == null || oldPattern.isEmpty()) {
				return newPattern;
			} else {
				return oldPattern + ", " + newPattern;
			}
		};
		
		/**
		 * Keeps the old object and only folds the new MEMBER_PATTERN into it, so views holding the
		 * old object see the change.
		 */
		protected final static BinaryOperator<JSONObject> CLIENT_MERGE = (oldClient, newClient) -> {
			String newPattern;
			if ((newPattern = (String)newClient.get("MEMBER_PATTERN")) != null) {
				oldClient.merge("MEMBER_PATTERN", newPattern, PATTERN_MERGE);
			}
			return oldClient;
		};
		
		public MembersGridDataLoader(String panelInstanceID, String server, String ruleName) {
			this.panelInstanceID = panelInstanceID;
			this.server = server;
			this.ruleName = ruleName;
		}
		
		/**
		 * The same string as getCacheID with no tag, so the members entry has one key whichever
		 * path creates it.
		 */
		private String getCacheID() {
			return this.panelInstanceID + this.server + this.ruleName;
		}
		
		@Override
		public ClientChooserData call() {
			
			ClientChooserData clientChooserData = new ClientChooserData();
			JSONArray allClientsArray;
			JSONArray allFilespacesArray;
			JSONArray allNodegroupsArray;
			JSONArray ruleMembersArray;
			
			// Get all clients from Hub
			String cmd = TsmSelectFactory.getSelectCommand("get_retrule_clients_from_hub", this.server);
			allClientsArray = JSONUtils.getFirstItemsArray(RetentionCmdsProcessor.getJSONData(cmd));
			
			// Get all nodegroups
			cmd = TsmSelectFactory.getSelectCommand("get_retrule_nodegroups", this.server);
			allNodegroupsArray = JSONUtils.getFirstItemsArray(RetentionCmdsProcessor.getJSONData(this.server, cmd));
			// Get all filespaces
			cmd = TsmSelectFactory.getSelectCommand("get_retrule_filespaces", this.server);
			allFilespacesArray = JSONUtils.getFirstItemsArray(RetentionCmdsProcessor.getJSONData(this.server, cmd));
			
			// Get all rule members for this ruleName
			cmd = TsmSelectFactory.getSelectCommand("get_retrule_patterns", this.ruleName);
			// The rule patterns select is given only the rule name and runs on this server.
			ruleMembersArray = JSONUtils.getFirstItemsArray(RetentionCmdsProcessor.getJSONData(this.server, cmd));
			
			cmd = TsmSelectFactory.getSelectCommand("potential_vm_owner_nodes");
			JSONArray vmOwnerObjects = JSONUtils.getFirstItemsArray(RetentionCmdsProcessor.getJSONData(this.server, cmd));
			String[] vmOwnerStrings = JSONUtils.pluckAttribute(String.class, vmOwnerObjects, "NODE_NAME");
			// The VM owner names decide which rule rows are read as VM rows below.
			Set<String> vmOwnersSet = new HashSet<>(Arrays.asList(vmOwnerStrings));
			
			Set<ClientChooserData.NodePattern> indivClientSet = new HashSet<>();
			Set<ClientChooserData.NodePattern> indivVMSet = new HashSet<>();
			Set<ClientChooserData.NodePattern> indivFSSet = new HashSet<>();
			List<Pattern> nodeRegexPatList = new ArrayList<>();	
			List<ClientChooserData.NodePattern> nodeUiPatList = new ArrayList<>();
			List<Pattern> vmRegexPatList = new ArrayList<>();	
			List<ClientChooserData.NodePattern> vmUiPatList = new ArrayList<>();
			List<Pattern> fsRegexPatList = new ArrayList<>();	
			List<ClientChooserData.NodePattern> fsUiPatList = new ArrayList<>();
			
			for (Object obj : ruleMembersArray) {
				JSONObject row = (JSONObject) obj;
				String nodePat = (String) row.get("NODEPAT");
				String fsPat = (String) row.get("FSPAT");
				String nameType = (String) row.get("NAMETYPE");
				
				// Patterns come back with % instead of * - this will break pattern matching later if not changed
				nodePat = nodePat.replace("%", "*");
				fsPat = fsPat.replace("%", "*");
				
				// A rule row is a VM row when its node is a VM owner and its file space part is
				// not -. A row with file space - is a node row, and any other row is a file space
				// row. Within each kind, a * or ? marks a pattern and anything else an individual
				// member.
				if (vmOwnersSet.contains(nodePat) && !fsPat.equals("-")) {
					if (fsPat.contains("*") || fsPat.contains("?")) {
						
						ClientChooserData.NodePattern nodePattern = new ClientChooserData.NodePattern(ClientChooserData.NodePattern.NodePatternType.VM_PAT, nodePat, fsPat);
						clientChooserData.allVMPatternsArr.add(nodePattern);
						vmUiPatList.add(nodePattern);
						// Example: DB*_? is quoted as \QDB*_?\E, and the replacements give
						// \QDB\E.*\Q_\E.?\Q\E. Anchored, this matches DB01_X and also DB_, since ?
						// maps to .? and so allows zero or one character.
						String str = Pattern.quote(fsPat);
						str = str.replace("*", "\\E.*\\Q");		// transform from * wildcard to java reg ex
						str = str.replace("?", "\\E.?\\Q");		// transform from ? wildcard to java reg ex
						vmRegexPatList.add(Pattern.compile("^"+str+"$"));
						
					} else {
						
						// no wildcard: an individual VM filespace
						indivVMSet.add(new ClientChooserData.NodePattern(ClientChooserData.NodePattern.NodePatternType.INDIV_VM, nodePat, fsPat));
						
					}
				} else if ("-".equals(fsPat)) {
					// constructing NODEPATs
					if (nodePat.contains("*") || nodePat.contains("?")) {
						
						ClientChooserData.NodePattern nodePattern = new ClientChooserData.NodePattern(ClientChooserData.NodePattern.NodePatternType.NODE_PAT, nodePat, "-");
						clientChooserData.allClientPatternsArr.add(nodePattern);
						nodeUiPatList.add(nodePattern);
						String str = Pattern.quote(nodePat);
						str = str.replace("*", "\\E.*\\Q");		// transform from * wildcard to java reg ex
						str = str.replace("?", "\\E.?\\Q");		// transform from ? wildcard to java reg ex
						nodeRegexPatList.add(Pattern.compile("^"+str+"$"));
						
					} else {
						
						// no wildcard: an individual client
						indivClientSet.add(new ClientChooserData.NodePattern(ClientChooserData.NodePattern.NodePatternType.INDIV_NODE, nodePat, "-"));
						
					}
					
				} else {
					
					if (fsPat.contains("*") || fsPat.contains("?")) {
						
						ClientChooserData.NodePattern nodePattern = new ClientChooserData.NodePattern(ClientChooserData.NodePattern.NodePatternType.FS_PAT, nodePat, fsPat);
						clientChooserData.allFSPatternsArr.add(nodePattern);
						fsUiPatList.add(nodePattern);
						String str = Pattern.quote(fsPat);
						str = str.replace("*", "\\E.*\\Q");		// transform from * wildcard to java reg ex
						str = str.replace("?", "\\E.?\\Q");		// transform from ? wildcard to java reg ex
						fsRegexPatList.add(Pattern.compile("^"+str+"$"));
						
					} else {
						
						// no wildcard: an individual filespace
						indivFSSet.add(new ClientChooserData.NodePattern(nameType.equals("UNICODE") ? ClientChooserData.NodePattern.NodePatternType.UNICODE_FS :
							ClientChooserData.NodePattern.NodePatternType.INDIV_FS, nodePat, fsPat));
						
					}
				}
			}
			
			String node;
			String fsid;
			for(Object obj : allClientsArray)
			{
				JSONObject client = (JSONObject) obj;
				ClientChooserData.NodePattern clientNP = ClientChooserData.NodePattern.fromClient(client);
				String key = ((String) (client).get("ID"));
				boolean nodePatternMatches = false;
				boolean vmPatternMatches = false;
				
				switch(clientNP.getType()) {
					case INDIV_NODE:
						// Saving each individual node as a system client lets the file space loop
						// here and CandidateMemberGridDataLoader find owners by name.
						clientChooserData.saveSystemClient(client);
						// are you a member of any node patterns?
						for (int i = 0; i < nodeRegexPatList.size(); i++) {
							node = clientNP.getNode();
							Pattern p = nodeRegexPatList.get(i);
							Matcher m = p.matcher(node);
					
							if(m.matches()) {
								
								String nodePatUIStr = nodeUiPatList.get(i).getNode();
								
								// Each matching node pattern is appended. Example: NODEA matching
								// NODE* and *A ends with MEMBER_PATTERN NODE*, *A.
								client.merge("MEMBER_PATTERN", nodePatUIStr, PATTERN_MERGE);
								nodePatternMatches = true;	// joins client to this node pattern
							}
						}
						// are you an individual node?
						if (indivClientSet.contains(clientNP)) {
							clientChooserData.allMembersView.put(key, client);
							clientChooserData.indivMembersView.put(key, client);
							if (nodePatternMatches)
							{
								clientChooserData.clientPatternMembersView.put(key, client);
							}
						} else if (nodePatternMatches) {
							// you are a member of this node pattern
							clientChooserData.allMembersView.put(key, client);
							clientChooserData.clientPatternMembersView.put(key, client);
						}						
						break;
					case INDIV_VM:
						// are you a member of any VM patterns?
						for (int i = 0; i < vmRegexPatList.size(); i++) {
							ClientChooserData.NodePattern empty = vmUiPatList.get(i);
							// A VM pattern applies only to its own owner node, so patterns of
							// other owners are skipped before the regex runs.
							if (!empty.getNode().equals(clientNP.getNode())) {
								continue;
							}
							
							fsid = clientNP.getFilespace();
							Pattern p = vmRegexPatList.get(i);
							Matcher m = p.matcher(fsid);
					
							if(m.matches()) {
								String vmIface = vmUiPatList.get(i).getFilespace();								
								client.merge("MEMBER_PATTERN", vmIface, PATTERN_MERGE);
								vmPatternMatches = true;	// this filesystem is a member of this VM pattern
							}
						}
						// are you an individual filesystem?
						if (indivVMSet.contains(clientNP)) {
							clientChooserData.allMembersView.put(key, client);
							clientChooserData.indivMembersView.put(key, client);
							if (vmPatternMatches)
							{
								clientChooserData.vmPatternMembersView.put(key, client);
							}
						} else if (vmPatternMatches) {
							clientChooserData.allMembersView.put(key, client);
							clientChooserData.vmPatternMembersView.put(key, client);
						}
						break;
					// Other client types take no part in node or VM membership here.
					default:
						break;
				}
					
			}

			for (Object obj : allFilespacesArray) {
				JSONObject fileSpace = (JSONObject) obj;
				JSONObject client = clientChooserData.getSystemClient((String) fileSpace.get("NAME"));
				// File spaces whose owner was not saved as a system client are skipped.
				if (client == null) continue;
				
				fileSpace.put("DOMAIN", client.get("DOMAIN"));
				fileSpace.put("TYPE", client.get("TYPE"));
				
				ClientChooserData.NodePattern filespaceNP = ClientChooserData.NodePattern.fromClient(fileSpace);
				// Both the name form and the file space ID form are built, since a rule may list
				// an individual file space either way.
				ClientChooserData.NodePattern fsidNP = ClientChooserData.NodePattern.fromClientFSID(fileSpace);

				String key = ((String) fileSpace.get("ID"));
				boolean fsPatternMatches = false;
				
				// are you a member of any filespace patterns?
				for (int i = 0; i < fsRegexPatList.size(); i++) {
					ClientChooserData.NodePattern fsNP = fsUiPatList.get(i);
					
					if (!fsNP.getNode().equals(filespaceNP.getNode())) {
						continue;
					}
				
					Pattern p = fsRegexPatList.get(i);
					Matcher m = p.matcher(filespaceNP.getFilespace());
					
					if(m.matches()) {
						fileSpace.merge("MEMBER_PATTERN", fsNP.getFilespace(), PATTERN_MERGE);
						fsPatternMatches = true;	// joins filespace to this filespace pattern
					}
					
				}
				// are you an individual member?
				if (indivFSSet.contains(filespaceNP) || indivFSSet.contains(fsidNP)) {
					if (indivFSSet.contains(fsidNP)) {
						// USES_FSID tells deleteSpecificMember to remove this member by its ID
						// form.
						fileSpace.put("USES_FSID", 1);
					}
					
					clientChooserData.allMembersView.put(key, fileSpace);
					clientChooserData.indivMembersView.put(key, fileSpace);
					if (fsPatternMatches) {
						clientChooserData.fsPatternMembersView.put(key, fileSpace);
					}
				} else if (fsPatternMatches) {
					clientChooserData.allMembersView.put(key, fileSpace);
					clientChooserData.fsPatternMembersView.put(key, fileSpace);
				}
			}
						
			// add nodegroups that are individual members
			for(Object obj : allNodegroupsArray) 
			{
				JSONObject nodegroup = (JSONObject)obj;
				String key = ((String) nodegroup.get("ID"));
				ClientChooserData.NodePattern nodegroupNP = ClientChooserData.NodePattern.fromClient(nodegroup);
				// A nodegroup counts only when the rule lists its name as an individual node
				// entry, without wildcards and with file space -.
				if (!indivClientSet.contains(nodegroupNP)) continue;

				// Put nodegroup into members view
				clientChooserData.allMembersView.put(key, nodegroup);
				clientChooserData.nodegroupMembersView.put(key, nodegroup);
			}
			
			return clientChooserData;
		}
		
	}

  // Loads the contents of a retention set for a node and file space.
  private static class RetentionSetContentsGridDataLoader implements Callable<List<JSONObject>> {
    private final String server;
    private final String nodeName;
    private final String fsid;
    private final String retsetId;

    public RetentionSetContentsGridDataLoader(String server, String nodeName, String fsid, String retsetId)
    {
      this.server = server;
      this.nodeName = nodeName;
      this.fsid= fsid;
      this.retsetId = retsetId;
    }

    public String getCacheID()
    {
      // Joined without separators to form the key getRetentionSetContents uses in CACHE.
      return server + nodeName + fsid + retsetId;
    }

    @Override
    public JSONArray call() throws Exception
    {
      String command = TsmSelectFactory.getSelectCommand("get_retention_set_contents_by_node", server, nodeName, fsid, retsetId);
      return JSONUtils.getFirstItemsArray(RetentionCmdsProcessor.getJSONData(server, command));
    }
  }
}
