package com.ibm.tsm.command.storage;

import com.ibm.evo.events.PollingManager;
import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.RPCException;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.ClientChooserData;
import com.ibm.tsm.command.ClientChooserData.NodePattern;
import com.ibm.tsm.command.ClientChooserData.NodePattern.NodePatternType;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.facade.BaseRestProcessor;
import com.ibm.tsm.command.facade.TsmRestException;
import com.ibm.tsm.command.retention.RetentionCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.cache.CacheManager;
import com.ibm.tsm.gui.cache.ICache;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.events.TsmResourceEvent;
import com.ibm.tsm.gui.logic.BaseLogic;
import com.ibm.tsm.logging.AJLog;
import com.ibm.tsm.logging.AJLogger;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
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

/**
 * Static helpers that fetch storage rules over REST, keep only selected action types and reshape
 * each rule object in place.
 */
@AJLog
public class StorageRulesCmdsProcessor extends BaseCmdsProcessor {

	private static final String STORAGE_RULES = "storageRules";
    private static final String SERVER_PATH_PARAM = "servers/%s";
    private static final String GET_ALL_RULES = STORAGE_RULES;
    private static final String GET_RULES_BY_SERVER = SERVER_PATH_PARAM + "/" + STORAGE_RULES;
    private static final String CREATE_RULE_RULE_BY_SERVER = SERVER_PATH_PARAM + "/" + STORAGE_RULES;
    private static final String GET_UPDATE_DEL_RULE_BY_SERVER = SERVER_PATH_PARAM + "/" + STORAGE_RULES + "/%s";
    private static final String RUN_RULE_BY_SERVER = SERVER_PATH_PARAM + "/startStorageRule";
    private static final String STORAGE_SUBRULES = "subRules";
    private static final String TEST_PATTERN = "testPattern";
    private static final String CREATE_SUBRULE_SUBRULE_BY_SERVER = SERVER_PATH_PARAM + "/" + STORAGE_RULES
            + "/%s/" + STORAGE_SUBRULES;
    private static final String GET_UPDATE_DEL_SUBRULE_BY_SERVER = SERVER_PATH_PARAM + "/" + STORAGE_RULES + "/%s/"
            + STORAGE_SUBRULES + "/%s";
    private static final String GET_SUBRULES_BY_SERVER_AND_RULE = SERVER_PATH_PARAM + "/" + STORAGE_RULES + "/%s/"
            + STORAGE_SUBRULES;
    private static final String TEST_SUBRULE_PATTERN = SERVER_PATH_PARAM + "/" + STORAGE_RULES + "/" + TEST_PATTERN;
    private static final String DEFINE_SERVER_COMMAND = "DEFINE SERVER %s HLA=%s LLA=%s CERTFINGERPRINT='%s'";
    
    private static final int TIER_BY_AGE_ACTION_TYPE                   =   1;
    private static final int TIER_BY_STATE_ACTION_TYPE                 =   6;
    private static final int TIER_BY_KEEP_LOCAL_ACTION_TYPE            =   7;
    private static final int RETENTION_TO_TAPE_TYPE                    =   8;
    private static final int COPY_TO_TAPE_ACTION_TYPE                  =   9;
    private static final int COPY_TO_TAPE_KEEP_LOCAL_ACTION_TYPE       =  10;
    private static final int REPLICATION_ACTION_TYPE                   =  12;
    private static final int REPLICATION_EXCEPT_ACTION_TYPE            = 120;
    private static final int NOREPLICATION_ACTION_TYPE                 =  13;
    private static final int OSSM_REPLICATION_ACTION_TYPE              =  14;
    private static final int OSSM_REPLICATION_EXCEPT_ACTION_TYPE      = 140;
    private static final int OSSM_NOREPLICATION_ACTION_TYPE           =  15;
    public static final int STORAGE_RULE_TYPE_RETENTION       = 3;
    public static final int STORAGE_RULE_TYPE_REPLICATION    = 4;
    
    private static final String IDSPECIFIC = "0";
    private static final String IDPATTERN = "1";
    
    private static final String LOGCLASS = "StorageRulesCmdsProcessor";
    
    private static final HashMap<Integer, String> activityMap = new HashMap<Integer, String>();

    static {
        activityMap.put(1, "TIER DATA");
        activityMap.put(1001, "PRE TIER DATA");
        activityMap.put(2, "COPY DATA");
        activityMap.put(4, "REPLICATION STORAGE RULE");
        activityMap.put(1002, "PRE COPY DATA");
    }
    
    private static final String addClientsTag = "addReplicationSubruleClients";

    private static final String membersCacheTag = "";
    
    private static final String FS_IS_ID = "USES_FSID";

	public static final ICache CACHE = CacheManager.DEFAULT;
	
    public static JSONString getStorageRules() {

        String method = "getStorageRules";
        // Returned unchanged when the request, parse or a type parse fails, so callers get an
        // empty array rather than an exception.
        String jsonResultStr = "[]";

        try {
            JSONArray cmdResult = new JSONArray();

            logger.text(LOGCLASS, method, "Issuing Rest command " + STORAGE_RULES);

            // Assumes the response body is a top-level JSON array. The cast fails with an
            // exception that the catch below does not handle.
            JSONArray jsonResult = (JSONArray) JSONArray.parse(BaseRestProcessor.httpRequest(GET_ALL_RULES, "GET"));

            for (Object obj : jsonResult) {
                JSONObject item = (JSONObject) obj;

                // Filter and include only tiering, retention, copy and replication rules
                int actionType = Integer.parseInt(item.get("ruleActionType").toString());
                // Tests the type as the server reports it. The x10 rewrite happens later, in
                // buildRuleObject.
                if ((actionType != TIER_BY_AGE_ACTION_TYPE) &&
                		(actionType != TIER_BY_KEEP_LOCAL_ACTION_TYPE) &&
                		(actionType != TIER_BY_STATE_ACTION_TYPE) &&
                        (actionType != COPY_TO_TAPE_ACTION_TYPE) &&
                        (actionType != COPY_TO_TAPE_KEEP_LOCAL_ACTION_TYPE) &&
                		(actionType != RETENTION_TO_TAPE_TYPE) &&
                        (actionType != REPLICATION_ACTION_TYPE) &&
                        (actionType != NOREPLICATION_ACTION_TYPE) &&
                        (actionType != OSSM_REPLICATION_ACTION_TYPE) &&
                        (actionType != OSSM_NOREPLICATION_ACTION_TYPE)){
                    continue;
                }
                cmdResult.add(buildRuleObject(item));
            }

            JSONObject itemsObject = new JSONObject();
            itemsObject.put("items", cmdResult);
            JSONArray itemsObjectArray = new JSONArray();
            itemsObjectArray.add(itemsObject);
            // On success the result is a one-element array wrapping {"items": [...]}, not the bare
            // rule list.
            jsonResultStr = itemsObjectArray.toString();
            
        } catch (IOException | NumberFormatException err) {
            err.printStackTrace();
        }

        return new JSONString(jsonResultStr);
    }
    

    public static JSONString getStorageCopyRules(final String serverName) {

        String method = "getStorageCopyRules";
        String jsonResultStr = "[]";

        try {
            JSONArray cmdResult = new JSONArray();

            // The server name is placed into the path exactly as given.
            String url = String.format(GET_RULES_BY_SERVER, serverName);
            logger.text(LOGCLASS, method, "Issuing Rest command - url: " + url);
            JSONArray jsonResult = (JSONArray) JSONArray.parse(BaseRestProcessor.httpRequest(url, "GET"));

            for (Object obj : jsonResult) {
                JSONObject item = (JSONObject) obj;

                // Filter and include only Copy to Tape rules
                int actionType = Integer.parseInt(item.get("ruleActionType").toString());
                if ((actionType != COPY_TO_TAPE_ACTION_TYPE) && (actionType != COPY_TO_TAPE_KEEP_LOCAL_ACTION_TYPE)) {
                    continue;
                }

                cmdResult.add(buildRuleObject(item));
            }

            JSONObject itemsObject = new JSONObject();
            itemsObject.put("items", cmdResult);
            JSONArray itemsObjectArray = new JSONArray();
            itemsObjectArray.add(itemsObject);
            jsonResultStr = itemsObjectArray.toString();

        } catch (IOException | NumberFormatException err) {
            err.printStackTrace();
        }

        return new JSONString(jsonResultStr);
    }
    
    
    @SuppressWarnings({ "unchecked" })
    private static JSONObject buildRuleObject(JSONObject item) {
        String name = item.get("name").toString();
        String server = item.get("server").toString();
        // Composite key, for example rule "R1" on server "S1" gives "R1#S1".
        item.put("name#Server", name + "#" + server);

        // The list of pool objects is replaced by a list of pool names. A missing field throws
        // NullPointerException, which the callers do not catch.
        JSONArray sourceStoragePoolsObj = (JSONArray) item.remove("sourceStoragePools");
        JSONArray sourceStoragePoolArray = new JSONArray();
        for (int i = 0; i < sourceStoragePoolsObj.size(); i++) {
            String pool = ((JSONObject) sourceStoragePoolsObj.get(i)).get("name").toString();
            sourceStoragePoolArray.add(pool);
        }
        item.put("sourceStoragePools", sourceStoragePoolArray);

        // The raw start time is wrapped as {"time": value}.
        JSONObject startTimeobj = new JSONObject();
        startTimeobj.put("time", item.get("startTime"));
        item.put("startTime", startTimeobj);

        String sourceStoragePool;
        // Single-pool view: the first source pool, or "" when there are none.
        if (sourceStoragePoolArray.isEmpty()) {
            sourceStoragePool = "";
        } else {
            sourceStoragePool = (String) sourceStoragePoolArray.get(0);
        }
        item.put("sourceStoragePool", sourceStoragePool);

        String targetStoragePool = ((JSONObject) item.remove("targetStoragePool")).get("name").toString();
        item.put("targetStoragePool", targetStoragePool);

        // gather subrule target pools
        JSONArray subRuleNames = (JSONArray) item.get("subruleNames");
        // A missing subrule list becomes an empty array, so the clone and size checks below never
        // see null.
        if (subRuleNames == null) {
            subRuleNames = new JSONArray();
        }
        item.put("subruleNames", subRuleNames);
        
        // A copy, so appending the rule's own entry leaves the stored subruleNames unchanged.
        JSONArray allTargetPools = (JSONArray)subRuleNames.clone();
        JSONObject target1 = new JSONObject();
        target1.put("targetStoragePool", targetStoragePool);
        target1.put("name", name);
        allTargetPools.add(target1);
        
        JSONObject allTargetPoolsMap = new JSONObject();
        
        HashMap<String, JSONArray> pools = new HashMap<>();
        JSONArray allSubruleNames = new JSONArray();
        JSONArray allPools = new JSONArray();
        for (Object subruleObj : allTargetPools) {
            String targetPool = (String)((JSONObject)subruleObj).get("targetStoragePool");
            String rule = (String)((JSONObject)subruleObj).get("name");
            
            // The rule's own entry is kept out of the subrule names by a name match. Any subrule
            // with the same name is dropped too.
            if (!rule.equals(name)) {
                allSubruleNames.add(rule);
            }
            // Entries without a target pool still count as subrule names, but they join no pool
            // group.
            if (targetPool == null) {
                continue;
            }
            
            // Groups rule names by target pool. allPools keeps first-seen order, with subrules
            // first and the rule itself last. For example, subrules A→P1 and B→P2 with rule R→P1
            // give allPools [P1, P2] and the map P1:[A, R], P2:[B].
            if (pools.containsKey(targetPool)) {
                JSONArray internalArray = pools.get(targetPool);
                internalArray.add(rule);
            } else {
                JSONArray internalArray = new JSONArray();
                internalArray.add(rule);
                pools.put(targetPool, internalArray);
                allPools.add(targetPool);
            }
        }
        
        item.put("allTargetStoragePools", allPools);
        item.put("allSubruleNames", allSubruleNames);
        
        // HashMap order is not kept here. allTargetStoragePools is the ordered view.
        for (Map.Entry<String,JSONArray> entry : pools.entrySet()) {
            allTargetPoolsMap.put(entry.getKey(), entry.getValue());
        }
        item.put("targetPoolMap", allTargetPoolsMap);
 
        // Replication rules with subrules are reported with the "except" action type
        int actionType = Integer.parseInt(item.get("ruleActionType").toString());

        if ((actionType == REPLICATION_ACTION_TYPE || actionType == OSSM_REPLICATION_ACTION_TYPE)
                && subRuleNames.size() > 0) {
            // Maps 12 to 120 and 14 to 140, the except types. Only rules with at least one subrule
            // are rewritten.
            actionType = actionType * 10;
            item.put("ruleActionType", actionType);
        }
        // Flag rules of the OSSM replication action types
        boolean isOSSMResource = (actionType == OSSM_REPLICATION_ACTION_TYPE
                || actionType == OSSM_REPLICATION_EXCEPT_ACTION_TYPE
                || actionType == OSSM_NOREPLICATION_ACTION_TYPE);
        // Evaluated after the rewrite, so the except type 140 must be listed as well as 14 and 15.
        item.put("IS_SPP_RESOURCE", isOSSMResource);

        return item;
    }

	/*
	Static methods that fetch, summarise, update and delete storage rules
	through the server REST services.
	*/

	//---------------------- GET ruleStatus data

	public static JSONString getStorageRulesL2HeaderData() {

		// Output the count of each status
		int tieringRulesFailed = 0;
		int tieringRulesWarning = 0;
		int tieringRulesNormal = 0;
		int tieringRulesOther = 0;
		int tieringRulesRunning = 0;
		
		int copyRulesFailed = 0;
		int copyRulesWarning = 0;
		int copyRulesNormal = 0;
		int copyRulesOther = 0;
		int copyRulesRunning = 0;
		
		int retentionRulesFailed = 0;
		int retentionRulesWarning = 0;
		int retentionRulesNormal = 0;
		int retentionRulesOther = 0;
		int retentionRulesRunning = 0;
		
		int replicationRulesFailed = 0;
		int replicationRulesWarning = 0;
		int replicationRulesNormal = 0;
		int replicationRulesOther = 0;
		int replicationRulesRunning = 0;
		
		JSONArray dataArr = null;
		try {
			// Get data and parse into JSONArray			
			JSONString returnJSONStr = getStorageRules();
			JSONArray ruleStatuses = JSONArray.parse(returnJSONStr.toString());
			// Only the first result set is read. An empty response throws here and lands in the
			// catch, giving all -1 counts.
			JSONObject firstEl = (JSONObject) ruleStatuses.get(0);            	    		

			// Determine the SERVER command result set (parent)
			dataArr = (JSONArray) firstEl.get("items");    					

		} catch (Exception e) {
			logger.logException(e,
					"An exception occurred retrieving dashboard/header tiering data. " +
					"This most likely occurred because the server REST services are down. ");

			// Even if we have errors retrieving the status counts, still return JSONString with -1's
			dataArr = new JSONArray();
			// Every count becomes -1 so the header can show a failed fetch apart from a server
			// with no rules. dataArr is left empty so the loop below keeps these -1 values.
			tieringRulesFailed = -1;
			tieringRulesWarning = -1;
			tieringRulesNormal = -1;
			tieringRulesOther = -1;
			tieringRulesRunning = -1;
			
			copyRulesFailed = -1;
			copyRulesWarning = -1;
			copyRulesNormal = -1;
			copyRulesOther = -1;
			copyRulesRunning = -1;
			
			retentionRulesFailed = -1;
			retentionRulesWarning = -1;
			retentionRulesNormal = -1;
			retentionRulesOther = -1;
			retentionRulesRunning = -1;
			
			replicationRulesFailed = -1;
			replicationRulesWarning = -1;
			replicationRulesNormal = -1;
			replicationRulesOther = -1;
			replicationRulesRunning = -1;
		}

		// Generate each object containing number of storage rules for each status type
		for (Object obj: dataArr) {
			// This loop is outside the try. An item without overallStatus or ruleActionType, or
			// with a non-numeric ruleActionType, throws to the caller instead of yielding -1
			// counts.
			JSONObject ruleStatus = (JSONObject)obj;
			Long jobStatus = (Long)ruleStatus.get("overallStatus");
			
			int ruleType = Integer.parseInt(ruleStatus.get("ruleActionType").toString());
			
			// Tiering rule
			if (ruleType == TIER_BY_AGE_ACTION_TYPE || ruleType == TIER_BY_KEEP_LOCAL_ACTION_TYPE || ruleType == TIER_BY_STATE_ACTION_TYPE) {
			    switch (jobStatus.intValue()) {
	                case 0:
	                    tieringRulesNormal++;
	                    break;
	                case 4:
	                    tieringRulesWarning++;
	                    break;
	                case 5:
	                    tieringRulesFailed++;
	                    break;
	                case 6:
	                    tieringRulesWarning++;
	                    break;
	                case 7:
	                    tieringRulesWarning++;
	                    break;
	                case 10:
	                    tieringRulesRunning++;
	                    break;
	                default:
	                    tieringRulesOther++;
	            }
			}
			
			// Retention rule
			else if (ruleType == RETENTION_TO_TAPE_TYPE) {
			    switch (jobStatus.intValue()) {
	                case 0:
	                    retentionRulesNormal++;
	                    break;
	                case 4:
	                    retentionRulesWarning++;
	                    break;
	                case 5:
	                    retentionRulesFailed++;
	                    break;
	                case 6:
	                    retentionRulesWarning++;
	                    break;
	                case 7:
	                    retentionRulesWarning++;
	                    break;
	                case 10:
	                    retentionRulesRunning++;
	                    break;
	                default:
	                    retentionRulesOther++;
	            }
			}
			
			// Copy rule
			else if (ruleType == COPY_TO_TAPE_KEEP_LOCAL_ACTION_TYPE || ruleType == COPY_TO_TAPE_ACTION_TYPE) {
			    switch (jobStatus.intValue()) {
	                case 0:
	                    copyRulesNormal++;
	                    break;
	                case 4:
	                    copyRulesWarning++;
	                    break;
	                case 5:
	                    copyRulesFailed++;
	                    break;
	                case 6:
	                    copyRulesWarning++;
	                    break;
	                case 7:
	                    copyRulesWarning++;
	                    break;
	                case 10:
	                    copyRulesRunning++;
	                    break;
	                default:
	                    copyRulesOther++;
	            }
			}
			
			// Replication rule
			else if (ruleType == REPLICATION_ACTION_TYPE || ruleType == NOREPLICATION_ACTION_TYPE || ruleType == OSSM_REPLICATION_ACTION_TYPE || ruleType == REPLICATION_EXCEPT_ACTION_TYPE || ruleType == OSSM_REPLICATION_EXCEPT_ACTION_TYPE || ruleType == OSSM_NOREPLICATION_ACTION_TYPE) {
			    switch (jobStatus.intValue()) {
	                case 0:
	                    replicationRulesNormal++;
	                    break;
	                case 4:
	                    replicationRulesWarning++;
	                    break;
	                case 5:
	                    replicationRulesFailed++;
	                    break;
	                case 6:
	                    replicationRulesWarning++;
	                    break;
	                case 7:
	                    replicationRulesWarning++;
	                    break;
	                case 10:
	                    replicationRulesRunning++;
	                    break;
	                default:
	                    replicationRulesOther++;
	            }
			}
			
		}

		JSONObject statusCounts = new JSONObject();
		statusCounts.put("tieringRulesNormal", tieringRulesNormal);
		statusCounts.put("tieringRulesWarning", tieringRulesWarning);
		statusCounts.put("tieringRulesFailed", tieringRulesFailed);
		statusCounts.put("tieringRulesOther", tieringRulesOther);
        statusCounts.put("tieringRulesRunning", tieringRulesRunning);
        
        statusCounts.put("copyRulesNormal", copyRulesNormal);
        statusCounts.put("copyRulesWarning", copyRulesWarning);
        statusCounts.put("copyRulesFailed", copyRulesFailed);
        statusCounts.put("copyRulesOther", copyRulesOther);
        statusCounts.put("copyRulesRunning", copyRulesRunning);
        
        statusCounts.put("retentionRulesNormal", retentionRulesNormal);
        statusCounts.put("retentionRulesWarning", retentionRulesWarning);
        statusCounts.put("retentionRulesFailed", retentionRulesFailed);
        statusCounts.put("retentionRulesOther", retentionRulesOther);
        statusCounts.put("retentionRulesRunning", retentionRulesRunning);
        
        statusCounts.put("replicationRulesNormal", replicationRulesNormal);
        statusCounts.put("replicationRulesWarning", replicationRulesWarning);
        statusCounts.put("replicationRulesFailed", replicationRulesFailed);
        statusCounts.put("replicationRulesOther", replicationRulesOther);
        statusCounts.put("replicationRulesRunning", replicationRulesRunning);

        // We need to build ELEMENT and SUBELEMENT in order for the results processing to function as intended.
        JSONObject jobStatusRoot = new JSONObject();
        jobStatusRoot.put("ELEMENT", "STORAGE_RULES");
        jobStatusRoot.put("SUBELEMENT", "NUM_STORAGE_RULES");
        jobStatusRoot.put("DATA", statusCounts);

        JSONArray itemsArray = new JSONArray();
        itemsArray.add(jobStatusRoot);          
        // Output shape is [{"items":[{"ELEMENT":..., "SUBELEMENT":..., "DATA":{...}}]}], one item
        // holding twenty counts.
        JSONString jsonStr = new JSONString("[{ \"items\":[" + jobStatusRoot.toString() + "]}]");
        return jsonStr;
    }

	/**
	 * The rule name fills the select, and serverName only picks the server that runs it.
	 */
	public static JSONString queryProcessForRunningRule(String serverName, String ruleName) {
		
		String selectCmd = TsmSelectFactory.getSelectCommand("get_process_for_running_rule", ruleName);
		return getJSONData(serverName, selectCmd);
		
	}

	/**
	 * Returns the raw REST body listing all rules on the server, unparsed.
	 */
	public static JSONString getStorageRulesByServer(String serverName) {

		String methodName = "getStorageRulesByServer";
		
		
		String resource = String.format("servers/%s/storageRules", serverName);
		
		logger.text("StorageRulesCmdsProcessor", methodName, "Issuing Rest command - url: " + resource);  
		JSONString restResults = new JSONString(BaseRestProcessor.httpRequest(resource, "GET"));
		
		return restResults;
		
	}

	    public static JSONString getStorageRulesByServerWithCloudPools(String serverName) {

        String methodName = "getStorageRulesByServerWithCloudPools";
        
        // Get the storage rules
        String resource = String.format("servers/%s/storageRules", serverName);
        
        logger.text("StorageRulesCmdsProcessor", methodName, "Issuing Rest command - url: " + resource);  
        JSONString serverRules = new JSONString(BaseRestProcessor.httpRequest(resource, "GET"));
        
        // Need to get the server cloud pools so we know which rule targets are offsite (cloud pools)
        // Look at cloud pool selects
        String cloudPoolSelect = "tiering_offPrem_cloudPool_list";
        // Servers later than SERVER_8_1_13 need a different cloud pool select.
        if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_13)) {
            cloudPoolSelect = "tiering_offPrem_cloudPool_list_8113";
        }
        
        String cloudPoolCmd = TsmSelectFactory.getSelectCommand(cloudPoolSelect, serverName);
        logger.text("StorageRulesCmdsProcessor", methodName, "Issuing command - Server: " + serverName + " command: " + cloudPoolCmd);  
        JSONArray cloudPools = JSONUtils.getFirstItemsArray(getJSONData(serverName,cloudPoolCmd));
        // The result is {"serverRules": <REST body>, "cloudPools": <select rows>}. The REST body
        // is spliced in as text without being parsed, so it must already be valid JSON.
        JSONString cloudPoolsJSONStr =new JSONString(cloudPools.toString());
        
        // Now need to combine the storage rules and cloud pools into 1 JSON object
        JSONString restResults = new JSONString("{ \"serverRules\":" + serverRules + ", \"cloudPools\":" + cloudPoolsJSONStr + "}");
        
        return restResults;
        
    }

	/**
	 * Keeps only rules whose sourceStoragePools holds a pool named exactly spName, compared
	 * case-sensitively. Every rule must carry that array and every pool a name, or the scan
	 * throws.
	 */
	@SuppressWarnings("unchecked")
	public static JSONArray getStorageRulesByServerAndSourcePool(String serverName, String spName) {
		
		JSONString allRules = getStorageRulesByServer(serverName);
		
		// Parse results into JSONArray
		JSONArray rulesArray = JSONUtils.parseTsmResultsArray(allRules.toString());
		
		// Parse through the rule results then parse through every sourcePoolList to see if it matches
		for (Iterator<JSONObject> it = rulesArray.listIterator(); it.hasNext();) {
			JSONObject ruleObj = it.next();
			JSONArray sourcePoolArray = (JSONArray) ruleObj.get("sourceStoragePools");
			boolean foundInRule = false;
			for (Iterator<JSONObject> it2 = sourcePoolArray.listIterator(); it2.hasNext();) {
				JSONObject sourcePoolObj = it2.next();
				String curSourcePool = (String)sourcePoolObj.get("name");
				if (curSourcePool.equals(spName)) {
					foundInRule = true;
					break;
				}
			}
			// Removal goes through the iterator so the list can shrink while it is being walked.
			if (!foundInRule)
				it.remove();
		}
		
		
		return rulesArray;
	}

	/**
	 * Returns the raw REST body for one rule, unparsed.
	 */
	public static JSONString getStorageRule(String serverName, String ruleName) {   	

		String methodName = "getStorageRule";


		String resource = String.format("servers/%s/storageRules/%s", serverName, ruleName);

		logger.text("StorageRulesCmdsProcessor", methodName, "Issuing Rest command - url: " + resource);  
		JSONString restResults = new JSONString(BaseRestProcessor.httpRequest(resource, "GET"));

		return restResults;

	}

	/**
	 * Fetches the subrules over REST, then adds each subrule's member count from a select and, on
	 * newer servers, its target pool name.
	 */
	public static JSONString getTieringSubrules(String serverName, String ruleName) {
		String methodName = "getTieringSubrules";
		// Returned unchanged when anything in the block raises IOException, so callers get an
		// empty array rather than an error.
		String jsonResultStr = "[]";
		try {
			
			// Get rest results
			String resource = String.format("servers/%s/storageRules/%s/subRules", serverName, ruleName);
			logger.text("StorageRulesCmdsProcessor", methodName, "Issuing Rest command - url: " + resource);  
			String restResultStr = BaseRestProcessor.httpRequest(resource, "GET");
			JSONArray restResults = JSONArray.parse(restResultStr);

			// Get main result select
			String subruleMembersSelect = TsmSelectFactory.getSelectCommand("subrules_members_count",ruleName);
			logger.text("StorageRulesCmdsProcessor", methodName, "Issuing command - Server: " + serverName + " command: " + subruleMembersSelect);  	        
			JSONArray subruleMembersArray = JSONUtils.getFirstItemsArray(getJSONData(serverName,subruleMembersSelect));

			// Keyed by subrule name, so if the select returns the same SUBRULE twice, the later
			// row wins.
			HashMap<String,String> subruleMembersMap = new HashMap<String,String>();
			// Iterate through every count record
			for (Object resultItem : subruleMembersArray) {
				JSONObject subruleMemberObj = (JSONObject)resultItem;
				String subruleName = (String)subruleMemberObj.get("SUBRULE");
				// A row without MEMBERCOUNT fails when unboxed below. Only IOException is caught,
				// so that error reaches the caller.
				Long memberCount = (Long)subruleMemberObj.get("MEMBERCOUNT");
				String memberCountStr = Long.toString(memberCount);
				subruleMembersMap.put(subruleName, memberCountStr);
			}

			// Iterate through every subrule result and find the count
			for (Object restResultObj : restResults) {
				JSONObject restResultObjObj = (JSONObject)restResultObj;
				String subruleName = (String)restResultObjObj.get("subRuleName");
				// A subrule with no row in the count select gets a null count. Counts are strings,
				// so a MEMBERCOUNT of 12 becomes "12".
				String subruleMemberCount = subruleMembersMap.get(subruleName);
				restResultObjObj.put("count", subruleMemberCount);
				// Update subrules results to include a pool name
				if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.TIERING_TO_TAPE)) {
					// Find the target storage pool name for each pool type and place under a new name
					JSONObject targetStoragePoolObj = (JSONObject)restResultObjObj.get("targetStoragePool");
					String targetPoolName = (String)targetStoragePoolObj.get("name");
					restResultObjObj.put("targetPoolName", targetPoolName);
				}
			}
			jsonResultStr = restResults.serialize();
		} catch (IOException e) {
			e.printStackTrace();
		}

		JSONString jsonResult = new JSONString(jsonResultStr);
		return jsonResult;

	}
	
	/**
	 * Deletes one rule with a REST DELETE and always returns a JSON string, never null.
	 */
	public static JSONString deleteTieringRule(String currentServer, String ruleName) {
		String methodName = "deleteTieringRule";
		String resource = String.format("servers/%s/storageRules/%s", currentServer, ruleName);
		logger.text("StorageRulesCmdsProcessor", methodName, "Issuing Rest command - url: " + resource);  
		String tmpReturnString = BaseRestProcessor.httpRequest(resource, "DELETE");
        JSONString restResults = null;
        // DELETE may reply with no body, and "{}" keeps the returned value valid JSON.
        if (tmpReturnString == null || tmpReturnString.equals("")) {
        	tmpReturnString = "{}";
        }
		restResults = new JSONString(tmpReturnString);
		return restResults;
	}
	
	/**
	 * Sends params as the PUT body for the named rule.
	 */
	public static JSONString updateTieringRule(String currentServer, String ruleName, JSONObject params) {
	    String methodName = "updateTieringRule";
	    String resource = String.format("servers/%s/storageRules/%s", currentServer, ruleName);
        JSONString restResults = null;
        try {
            logger.text("StorageRulesCmdsProcessor", methodName, "Issuing Rest command - url: " + resource + " params: " + params.toString());  
            // Any IOException in this block, including from serialize, is rethrown unchecked as
            // TsmRestException.
            String tmpReturnString = BaseRestProcessor.httpRequest(resource, "PUT", params.serialize());
            // As with DELETE, an empty PUT reply is turned into "{}".
            if (tmpReturnString == null || tmpReturnString.equals("")) {
                tmpReturnString = "{}";
            }
            restResults = new JSONString(tmpReturnString);
        } catch (IOException e) {
            throw new TsmRestException("Unable to serialize input params");
        }
        return restResults;
	}

    
    /*
    * Creates a Rest API Tiering rule
    */
   public static JSONString createTieringRule(String serverName, JSONObject params) {
       String method = "createTieringRule";
       String suffix = "servers/%s/storageRules";
       String url = String.format(suffix, new Object[] { serverName });
       try {
           logger.text("StorageRulesCmdsProcessor", method, "Issuing Rest command - url: " + url + " params: " + params.toString());
           String res = BaseRestProcessor.httpRequest(url, "POST", params.serialize());
           JSONString returnString = null;
           if (res != null && !res.equals(""))
               returnString = new JSONString(res); 
           else
               returnString = new JSONString("{}");
           return returnString;
       }
       catch (IOException e) {
           throw new TsmRestException("Unable to serialize input params");
       }
   }

   /*
    * Checks if alternate server is defined on source and target servers
    */
   public static JSONObject checkReplicationServers(String sourceServer, String targetServer) {
       JSONObject ret = new JSONObject();

       ret.put("TargetServer", targetServer);
       ret.put("targetDefined", false);

       ret.put("SourceServer", sourceServer);
       ret.put("sourceDefined", false);

       /*
        * make sure the target server is visible from the source server
        */
       TSMCommandResults tcr = StorageRulesCmdsProcessor.defineServer(sourceServer, targetServer);
       if (tcr.getErrorCode() == 0) {
           ret.put("targetDefined", true);

           /*
            * make sure the source server is visible from target server
            */
           tcr = StorageRulesCmdsProcessor.defineServer(targetServer, sourceServer);
       }
       
       if (tcr.getErrorCode() == 0) {
           ret.put("sourceDefined", true);
       }
       
       return ret;
   }

   /*
    * Executes the define server command for given source and target servers.
    * 
    * DEFINE SERVER <something> HLA=XXX LLA=XXX CERTFINGERPRINT='xxxx'
    */
   private static TSMCommandResults defineServer(String queryingServer, String definedServer) {
       String method = "defineServer";
       TSMCommandResults tcr = _executeCommands(queryingServer, TsmSelectFactory.getSelectCommand("get_server_name", definedServer));
       
       int errCode = tcr.getErrorCode();
       if (errCode == 11) {
           
           String command = TsmSelectFactory.getSelectCommand("get_server_fingerprint", definedServer);
           
           JSONObject queryServerObject = getFirstObjectFromItemsArray(command);
           
           String fingerPrint = (String) queryServerObject.get("CERTFINGERPRINT");
           String highLevelAddress = (String) queryServerObject.get("HL_ADDRESS");
           String lowLevelAddress = (String) queryServerObject.get("LL_ADDRESS");
           
           if (fingerPrint != null) {
               command = String.format("DEFINE SERVER %s HLA=%s LLA=%s CERTFINGERPRINT='%s'", definedServer, highLevelAddress, lowLevelAddress, fingerPrint);
               tcr = _executeCommands(queryingServer, command);
           }
           else {
               logger.logFFDC(StorageRulesCmdsProcessor.class, method, "Error defining server " + definedServer + ": cannot get certfingerprint from hub");
               tcr = new TSMCommandResults(11);
           }

       }
       return tcr;
   }

   /*
    * Starts a tiering rule
    */
   public static JSONObject runStorageRule(String serverName, JSONObject params) {
       String method = "runStorageRule";
       String suffix = "servers/%s/startStorageRule";
       String url = String.format(suffix, new Object[] { serverName });

       JSONObject returnJSON = new JSONObject();

       try {
           logger.text("StorageRulesCmdsProcessor", method, "Issuing Rest command - url: " + url + " params: " + params.toString());
           BaseRestProcessor.httpRequest(url, "POST", params.serialize());
           returnJSON.put("successful", true);
       }
       catch (TsmRestException e) {
           returnJSON.put("successful", false);
           JSONArray ANRMessages = new JSONArray();
           returnJSON.put("ANRMessages", ANRMessages);
           JSONObject responseJSON = null;
           try {
               if (e.getErrorMessage().contains("httpStatus: 422") && e.getErrorResponse().contains("resultCode")) {
                   responseJSON = JSONObject.parse(e.getErrorResponse());

                   long resultCode = (long) responseJSON.get("resultCode");
                   returnJSON.put("resultCode", resultCode);

                   JSONArray resultMessages = (JSONArray) responseJSON.get("resultMessages");
                   
                   // filtering out non ANR messages
                   if (resultMessages != null) {
                       for (Object object : resultMessages) {
                           String ANRMessage = (String) object;
                           if (ANRMessage.matches("^ANR[0-9]{4}[SEW] .*$")) {
                               ANRMessages.add(ANRMessage);
                           }
                       }
                   }
               }
               else {
                   // throwing original exception
                   throw e;
               }
           }
           catch (IOException e2) {
               e2.printStackTrace();
               throw new TsmRestException("Unable to parse response object");
           }
           returnJSON.put("response", responseJSON);
       }
       catch (IOException e) {
           throw new TsmRestException("Unable to serialize input params");
       }

       return returnJSON;
   }

    /*
     * Get tiering rule speed over the last 2 weeks using SELECT statements
     */
    public JSONObject getTieringSpeedOver2Weeks(String serverName, String ruleName, String srcPoolName, String targetPoolName, String subruleName, Integer ruleType) {

        String method = "getTieringSpeedOver2Weeks";

        JSONObject ret = new JSONObject();

        String cmd = TsmSelectFactory.getSelectCommand("current_date");

        TSMCommandResults tsmResults = executeCommand(serverName, cmd).throwIfNotOK();

        JSONArray dateItems = JSONUtils.getFirstItemsArray(tsmResults);
        
        if (dateItems == null) {
            List messages = JSONUtils.removeMsgMark(tsmResults.getJSONResultList());
            throw new RPCException(messages.toString());
        }

        JSONObject dateResult = (JSONObject) dateItems.get(0);
        JSONObject date =  (JSONObject) dateResult.get("DATE");
        ret.put("date", date);

        JSONArray dataList = new JSONArray();

        int maxDay = 14;

        for (int i = 0; i <= maxDay; i++) {
            JSONObject entry = new JSONObject();
            dataList.add(entry);
        }

        if (ruleType.equals(STORAGE_RULE_TYPE_RETENTION)) {
            cmd = TsmSelectFactory.getSelectCommand("retention_stgrule_speed_history", ruleName);
        }
        else if (ruleType.equals(STORAGE_RULE_TYPE_REPLICATION)) {
            cmd = TsmSelectFactory.getSelectCommand("replication_stgrule_speed_history", ruleName);
        }
        else if (subruleName == null) {
            cmd = TsmSelectFactory.getSelectCommand("stgrule_speed_history", activityMap.get(ruleType), ruleName, srcPoolName, targetPoolName);
        }
        else {
            cmd = TsmSelectFactory.getSelectCommand("stgrule_subrule_speed_history", activityMap.get(ruleType), ruleName, subruleName, srcPoolName, targetPoolName);
        }
        
        logger.text("StorageRulesCmdsProcessor", method, "Issuing command - Server: " + serverName + " command: " + cmd);
        JSONString jsonObj = getJSONData(serverName, cmd);

        JSONArray activities = JSONUtils.getFirstItemsArray(jsonObj);
        for (Object object : activities) {
            JSONObject activity = (JSONObject) object;
            Long index = (Long) activity.get("INDEX");
            if (index >= 0 && index <= maxDay) {
                JSONObject data = (JSONObject) dataList.get(index.intValue());

                data.put("seconds", (Long) activity.get("SECONDS"));
                data.put("totalBytesWrite", (Long) activity.get("BYTESMOVED"));
            }
        }

        ret.put("data", dataList);

        return ret;
    }

    public JSONObject getTieringRecentHistory(String serverName, String ruleName, String srcPoolName, String targetPoolName, String subruleName, Integer ruleType) {
        // most recent activities for the current rule will be returned.

        String method = "getTieringRecentHistory";

        JSONObject ret = new JSONObject();

        String cmd = null;

        JSONArray retSetsArray = null;

        boolean isServer8_1_11 = ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_11);

        if (ruleType.equals(STORAGE_RULE_TYPE_RETENTION)) {
            cmd = TsmSelectFactory.getSelectCommand("retention_stgrule_recent_history_retsets_table", ruleName, serverName);

            retSetsArray   = JSONUtils.getFirstItemsArray(getJSONData(serverName, cmd));

            String selectName = "retention_stgrule_recent_history_8_1_11";
            if (!isServer8_1_11) {
                selectName = "retention_stgrule_recent_history";
            }
            cmd = TsmSelectFactory.getSelectCommand(selectName, ruleName, serverName);
        }
        else if (ruleType.equals(STORAGE_RULE_TYPE_REPLICATION)) {
            String selectName = "replication_stgrule_recent_history";
            cmd = TsmSelectFactory.getSelectCommand(selectName, activityMap.get(ruleType), ruleName, targetPoolName);
        }
        else {
            if (subruleName == null) {
                // query stgrule_recent_history
                String selectName = "stgrule_recent_history_8_1_11";
                if (!isServer8_1_11) {
                    selectName = "stgrule_recent_history";
                }
                cmd = TsmSelectFactory.getSelectCommand(selectName, activityMap.get(ruleType + 1000),
                        ruleName,
                        srcPoolName,
                        targetPoolName,
                        activityMap.get(ruleType),
                        ruleName,
                        srcPoolName,
                        targetPoolName);
            }
            else {
                // query stgrule_subrule_recent_history
                String selectName = "stgrule_subrule_recent_history_8_1_11";
                if (!isServer8_1_11) {
                    selectName = "stgrule_subrule_recent_history";
                }
                cmd = TsmSelectFactory.getSelectCommand(selectName, activityMap.get(ruleType + 1000),
                        ruleName,
                        subruleName,
                        srcPoolName,
                        targetPoolName,
                        activityMap.get(ruleType),
                        ruleName,
                        subruleName,
                        srcPoolName,
                        targetPoolName);
            }
        }
        
        logger.text("StorageRulesCmdsProcessor", method, "Issuing command - Server: " + serverName + " command: " + cmd);

        JSONArray activities = JSONUtils.getFirstItemsArray(getJSONData(serverName, cmd));

        if (ruleType.equals(STORAGE_RULE_TYPE_RETENTION)) {
            retSetsArray.addAll(activities);
            activities = retSetsArray;
        }

        // TSM 8.1.7 and up
        // Seeking the most recent running StgRule task of the current StgRule instance
        // to mark it as in progress
        if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_7)) {
            JSONObject mostRecentRunningTaskObject = findRunningTaskRow(activities, serverName, ruleName, srcPoolName, subruleName);
            if (mostRecentRunningTaskObject != null) {
                mostRecentRunningTaskObject.put("INPROGRESS", true);
            }
        }

        ret.put("data", activities);

        return ret;
    }

    /**
     * Issues the TEST RULERUNNING command for the given StgRule instance.
     * @return true if the current StgRule instance is running
     */
    private static Boolean isRuleRunning(String serverName, String ruleName, String srcPoolName, String subruleName) {
        Boolean isRuleRunning = false;
        String cmdTestRuleRunning = "TEST RULERUNNING %s %s %s";

        if (subruleName == null) {
            cmdTestRuleRunning = String.format(cmdTestRuleRunning, ruleName, srcPoolName, "");
        }
        else {
            cmdTestRuleRunning = String.format(cmdTestRuleRunning, ruleName, srcPoolName, subruleName);
        }
        logger.text("StorageRulesCmdsProcessor", "isRuleRunning", "Issuing command line TEST RULERUNNING, server: " + serverName + " cmd: " + cmdTestRuleRunning);
        TSMCommandResults tsmResults = _executeCommands(serverName, cmdTestRuleRunning);
        if (tsmResults.isOK()) {
            isRuleRunning = true;
        }
        return isRuleRunning;
    }

    /**
     * Browse the array of historical StgRule tasks to find the most recent
     * running StgRule task for the provided StgRule instance
     */
    private JSONObject findRunningTaskRow(JSONArray rowArray, String serverName, String ruleName, String srcPoolName, String subruleName) {
        Boolean isRuleRunning = false;
        Boolean hasRunningBeenTested = false;
        long mostRecentRunningTaskTimestamp = 0;
        JSONObject mostRecentRunningTaskObject = null;

        for (Object rowObject : rowArray) {
            JSONObject taskRow = (JSONObject) rowObject;
            Object successObject = taskRow.get("SUCCESSFUL");

            // loop through running stgrule tasks only
            if (successObject == null) {
                if (!hasRunningBeenTested) {
                    isRuleRunning = isRuleRunning(serverName, ruleName, srcPoolName, subruleName);
                    hasRunningBeenTested = true;
                }
                
                // if the current StgRule instance is running
                if (isRuleRunning) {
                    // find the most recent active StgRule row
                    JSONObject timeObject = (JSONObject) taskRow.get("START_TIME");
                    long taskStartTime = (long) timeObject.get("secs");

                    if (taskStartTime > mostRecentRunningTaskTimestamp) {
                        mostRecentRunningTaskTimestamp = taskStartTime;
                        mostRecentRunningTaskObject = taskRow;
                    }
                }
            }
        }
        return mostRecentRunningTaskObject;
    }

	// get daily workload of replication stg rule duration for the past 2 weeks
	public static JSONString getReplStgruleDurationOver2Weeks(String sourceServer, String stgruleName)throws ParseException{
		
		// define number of days back from current date: 14 days back (+ current day = 15).
		int timeFrame=14;
		

		String selStr1 = TsmSelectFactory.getSelectCommand("current_date");
		TSMCommandResults timeTsmResults = _executeCommands(sourceServer, selStr1).throwIfNotOK();
		JSONArray time = null;

		// check for not supported operation messages 
		time = JSONUtils.parseTsmResultsArray(timeTsmResults.getJSONResultList()[0]);
		// A null parse result means the server answered with messages instead of rows; those
		// messages become the exception text.
		if (time == null){                    
			List msg = JSONUtils.removeMsgMark(timeTsmResults.getJSONResultList());
			throw new RPCException(msg.toString());
		}

		// populate data with the last 14 days and the current day
		JSONArray data = new JSONArray();
		JSONObject current_date = (JSONObject)JSONUtils.getFirstItemsArray(time).get(0);
		Long dayOfWeek = Long.parseLong(current_date.get("DAYOFWEEK").toString());
		Object currentDate = current_date.get("DATE");
		JSONObject dateObj = (JSONObject)currentDate;
		String dateString = dateObj.get("date").toString();
		int tzo = Integer.parseInt(dateObj.get("tzo").toString()); 
		int type = Integer.parseInt(dateObj.get("type").toString());
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		for (int i=0; i<=timeFrame; i++){
			// dow is 0-based with today at DAYOFWEEK minus 1. With DAYOFWEEK 3 the days run
			// 2,3,4,5,6,0,... and the first and last entries both get 2, being 14 days apart.
			int d = (dayOfWeek.intValue()+i-1)%7;
			JSONObject jobj = new JSONObject();
			jobj.put("dow",d);
			Calendar cal = Calendar.getInstance();
			cal.setTime(sdf.parse(dateString));
			// The date is parsed again on each pass so offsets do not accumulate; i 0 is 14 days
			// before today and i 14 is today.
			cal.add(Calendar.DATE,-14+i);
			String newDateString = sdf.format(cal.getTime());
			JSONObject newDateObj = new JSONObject();
			newDateObj.put("date", newDateString);
			// tzo and type are copied so each built date has the same fields as the server DATE.
			newDateObj.put("tzo", tzo);
			newDateObj.put("type", type);
			jobj.put("date", newDateObj);
			// hours 0 and collected false mark a day with no row from the server.
			jobj.put("hours", 0l);
			jobj.put("collected", false);
			data.add(jobj);
		}

		String selStr = TsmSelectFactory.getSelectCommand("ReplicationStgruleDurationOver2Weeks", stgruleName);
		JSONArray durationTable = JSONUtils.getFirstItemsArray(getJSONData(sourceServer, selStr));
		Iterator<?> itDuration = durationTable.iterator();
		while (itDuration.hasNext()){
			JSONObject serverRow = (JSONObject)itDuration.next(); 
			Long index = (Long)serverRow.get("INDEX");
			// Here INDEX is used directly as the position, so 0 is the oldest day and 14 is today;
			// a value outside 0 to 14 throws.
			JSONObject item = (JSONObject)data.get(index.intValue());
			// A filled day takes the server's ENDDATE in place of the built date.
			item.put("date",serverRow.get("ENDDATE"));
			item.put("hours",serverRow.get("HOURS"));
			item.put("collected",true);
		}

		JSONObject result = new JSONObject();
		result.put("data", data);
		result.put("success",true);
		result.put("currentDate",currentDate);
		return new JSONString(result.toString());
	} // end getReplStgruleDurationOver2Weeks

	public JSONObject getTieringHistoryOver2Weeks(String serverName, String ruleName, String srcPoolName, String targetPoolName,
			String subruleName, Integer ruleType) {
		final String method = "getTieringHistoryOver2Weeks";
		
		// define number of days back from current date: ** 14 days back **
		int timeFrame=14;
		
		boolean isServer8_1_11 = ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_11);

		String cmdGetDate = TsmSelectFactory.getSelectCommand("current_date");

		TSMCommandResults tsmResults = executeCommand(serverName, cmdGetDate).throwIfNotOK();

        JSONArray currentDate = JSONUtils.getFirstItemsArray(tsmResults);
		// No date rows means the server answered with messages only; those messages become the
		// exception text.
		if (currentDate == null) {                    
			List jo = JSONUtils.removeMsgMark(tsmResults.getJSONResultList());
			throw new RPCException(jo.toString());
		}
		
		JSONObject current_date = (JSONObject)currentDate.get(0);
		Long dayOfWeek = Long.parseLong(current_date.get("DAYOFWEEK").toString());
		Object date = current_date.get("DATE");
		
		JSONArray dailyArray = new JSONArray();
		
		for (int i=0; i<=timeFrame; i++) {
			// populate dailyArray with last two weeks
			int d = (dayOfWeek.intValue()+i-1)%7;
			JSONObject dailyColumn = new JSONObject();
			dailyColumn.put("dow",d);       // day of week number
			dailyColumn.put("workload", 0l);
            dailyColumn.put("logicalBytesMoved", 0l);
            dailyColumn.put("status", "noData");
            dailyColumn.put("completionCode", -99L);
            dailyColumn.put("reasonCode", 0L);
            dailyColumn.put("diagCode", 0L);
            dailyArray.add(dailyColumn);
		} // end for loop to create Array - dailyArray.
		
        String command = null;
        if(subruleName == null){
        	
        	String mgtType = "stgrule_history_over_2weeks_8_1_11";
        	if ( !isServer8_1_11)
        		mgtType = "stgrule_history_over_2weeks";
        	
        	// The arguments are given twice, first with the activity for ruleType plus 1000 and
        	// then with the one for ruleType. A null ruleType throws on unboxing.
        	command = TsmSelectFactory.getSelectCommand(mgtType,
            		activityMap.get(ruleType + 1000), ruleName, srcPoolName, targetPoolName,
            		activityMap.get(ruleType), ruleName, srcPoolName, targetPoolName);
        }
        else{
        	String mgtType = "stgrule_subrule_history_over_2weeks_8_1_11";
        	if ( !isServer8_1_11)
        		mgtType = "stgrule_subrule_history_over_2weeks";
            command = TsmSelectFactory.getSelectCommand(mgtType,
                    activityMap.get(ruleType + 1000), ruleName, subruleName, srcPoolName, targetPoolName,
                    activityMap.get(ruleType), ruleName, subruleName, srcPoolName, targetPoolName);
        }

        logger.text("StorageRulesCmdsProcessor", method, "Issuing command - Server: " + serverName + " command: " + command);
		JSONArray history = JSONUtils.getFirstItemsArray(getJSONData(serverName, command));
		Iterator<?> itHist = history.iterator();
		Boolean testedForRunningObject = false;
		JSONObject runningRow = null;
		while (itHist.hasNext()) {
			JSONObject taskRow = (JSONObject)itHist.next();
			// column in dailyArray; the current day is the last column
			Long index = 14L - (Long)taskRow.get("INDEX");
			JSONObject dailyColumn = (JSONObject)dailyArray.get(index.intValue());
			Long dailyWorkload = (Long)dailyColumn.get("workload");
			Long taskWorkload = (Long)taskRow.get("WORKLOAD");
            Long dailyBytesMoved = (Long)dailyColumn.get("logicalBytesMoved");
            Long taskBytesMoved = (Long)taskRow.get("LOGICALBYTESMOVED");
            dailyColumn.put("logicalBytesMoved", dailyBytesMoved + taskBytesMoved);
            Long dailyCC = (Long)dailyColumn.get("completionCode");
            // -99 marks codes not yet set, so only the first row of a day supplies the completion,
            // reason and diagnostic codes.
            if(dailyCC == -99) {
                Long completionCode = (Long)taskRow.get("COMPLETION_CODE");
                dailyColumn.put("completionCode", completionCode);

                Long reasonCode = (Long)taskRow.get("REASON_CODE");
                dailyColumn.put("reasonCode", reasonCode);

                Long diagCode = (Long)taskRow.get("DIAG_CODE");
                dailyColumn.put("diagCode", diagCode);
            }
			String status = "";
			// success column will be empty if the task is still running.
			// Look for the currently running task and then check if this row is the currently running task for this rule/subrule.
			Object successObj = taskRow.get("SUCCESSFUL");
			if(successObj == null){
			// The taskRow's successful value is null which means the task may still be running. Try to find if the currently running task 
			// is the same task as taskRow. If so, treat this task as inProgress, otherwise, determine the status by workload.
				if ( ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_7)){
					// The running task is looked up at most once per call, and only when a row
					// lacks SUCCESSFUL.
					if ( !testedForRunningObject ){
						runningRow = findRunningTaskRow(history, serverName, ruleName, srcPoolName, subruleName);
						testedForRunningObject = true;
					}
					if(runningRow != null && runningRow.equals(taskRow)){
						status = "inProgress";
					}
					else{
						// A row without SUCCESSFUL that is not the running task counts as noData
						// when its workload is 0, otherwise as failed.
						status = (taskWorkload == 0 ? "noData" : "failed");
					}
				}
				else{
					// Prior to server 8.1.7, a task without a result on the current day is treated as in progress.
					if(index.intValue() == timeFrame)
						status = "inProgress";
					else
						status = (taskWorkload == 0 ? "noData":"failed");
				}
			}
			else{
				String success = successObj.toString();
				status = (success.equals("YES") ? "success":"failed");
			}
            // A failed row replaces the workload only while the day is noData. Once the day has a
            // status, a failed row adds its bytes moved instead and leaves the status alone.
            if(status.equals("failed")){
                     // if failed and status so far was no-data set workload to the failed task's workload
                if(dailyColumn.get("status").toString().equals("noData")){
                    dailyColumn.put("workload", taskWorkload);
                    dailyColumn.put("status", status);
                }
                else{
                    dailyColumn.put("workload", dailyWorkload + taskBytesMoved);
                }
            }
            else{
                dailyColumn.put("workload", dailyWorkload + taskWorkload);
                // The first status other than noData set for a day is kept; later successful rows
                // only add workload.
                if(dailyColumn.get("status").toString().equals("noData")){
                    dailyColumn.put("status", status);
                }
            }
		} // end while to sum daily workload
		JSONObject result = new JSONObject();
		result.put("data", dailyArray);
		result.put("success",true);
		result.put("currentDate",date);

		return result;
	} // end getTieringHistoryOver2Weeks
	
	/**
	 * get daily workload of retention stg rule activity for the past 2 weeks
	 */
	public static Map<String, Object> getRetentionHistoryOver2Weeks(String serverName, String ruleName)throws IOException {
		final String method = "getRetentionHistoryOver2Weeks";
		// define number of days back from current date
		int timeFrame=14;
		
		String cmdGetDate = TsmSelectFactory.getSelectCommand("current_date");
		
		TSMCommandResults tsmResults = _executeCommands(serverName, cmdGetDate).throwIfNotOK();

        JSONArray currentDate = JSONUtils.getFirstItemsArray(tsmResults);
		if(currentDate == null) {                    
			List jo = JSONUtils.removeMsgMark(tsmResults.getJSONResultList());
			throw new RPCException(jo.toString());
		}
		
		JSONObject current_date = (JSONObject)currentDate.get(0);
		Long dayOfWeek = Long.parseLong(current_date.get("DAYOFWEEK").toString());
		Object date = current_date.get("DATE");
		
		List<Map> dailyArray = new ArrayList<Map>();
		
		for (int i=0; i<=timeFrame; i++) {
			// populate dailyArray with last two weeks
			int d = (dayOfWeek.intValue()+i-1)%7;
			Map dailyColumn = new HashMap();
			dailyColumn.put("dow",d);
			dailyColumn.put("workload", 0l);
            dailyColumn.put("logicalBytesMoved", 0l);
            dailyColumn.put("status", "noData");
            dailyColumn.put("completionCode", -99L);
            dailyColumn.put("reasonCode", 0L);
            dailyColumn.put("diagCode", 0L);
            dailyColumn.put("failedRetSetIds", new HashSet());
            dailyColumn.put("retSetIds", new HashSet());
            // -1 marks a column that no row or running task has filled.
            dailyColumn.put("dayIndex", -1); 	
            dailyArray.add(dailyColumn);
		} // end for loop to create Array - dailyArray.
		
        String retThreadHistory = "stgrule_retention_history_chart_8_1_11";
    	if ( !ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_11))
    		retThreadHistory = "stgrule_retention_history_chart";
         
        String command = TsmSelectFactory.getSelectCommand(retThreadHistory, ruleName);
		logger.text("StorageRulesCmdsProcessor", method, "Issuing command - Server: " + serverName + " command: " + command);
		JSONArray history = JSONUtils.getFirstItemsArray(getJSONData(serverName, command));
		Iterator<?> itHist = history.iterator();
		Integer columnCount = null;
		Integer dayIndex = null;
		Integer curDayIndex = null;
		
		boolean isRuleRunning = isRetentionRuleRunning(serverName, ruleName);
    	// While the rule runs, today's column is reserved. Rows with INDEX 0 then stay in column
    	// 14, and a first row with INDEX 3 already goes to column 13.
    	if(isRuleRunning){
    		columnCount=0;
    		dayIndex=0;
    		Map lastDay = dailyArray.get(timeFrame);
    		lastDay.put("dayIndex",dayIndex);
    	}
		while (itHist.hasNext()) {
			JSONObject taskRow = (JSONObject)itHist.next();
			curDayIndex = ((Long)taskRow.get("INDEX")).intValue(); 
			if(columnCount == null){
				columnCount = 0;
			}
			else{
				if(dayIndex != curDayIndex){
					columnCount++;
				}
			}
			dayIndex = curDayIndex;
			// Columns follow the order of distinct INDEX values, not the values themselves. Each
			// change of INDEX moves one column left, so days without rows leave no gap. Rows with
			// INDEX 0,0,2,5 land in columns 14,14,13,12, and more than 15 distinct values give a
			// negative column and throw.
			Integer column = 14-columnCount;
			Map dailyColumn = dailyArray.get(column);
			dailyColumn.put("dayIndex",dayIndex);
			Long dailyWorkload = (Long)dailyColumn.get("workload");
			Long taskWorkload = (Long)taskRow.get("WORKLOAD");
            Long dailyBytesMoved = (Long)dailyColumn.get("logicalBytesMoved");
            Long taskBytesMoved = (Long)taskRow.get("LOGICALBYTESMOVED");
            String entity = (taskRow.get("ENTITY") != null) ? taskRow.get("ENTITY").toString() : "";
            String [] split = entity.split(" ");
            // The set id is the second space-separated word of ENTITY when there are at least
            // three words, so "A 12 B" gives "12"; anything shorter gives "-1".
            String retsetID = split.length > 2 ? split[1] : "-1";
            String status = "";
            Object successObj = taskRow.get("SUCCESSFUL");
            if(successObj != null){
            	String success = successObj.toString();
            	status = (success.equals("YES") ? "success":"failed");
            }
            else{
            	// A row without SUCCESSFUL is checked against its retention set. A missing STATUS
            	// counts as 5, and STATUS 4 or 5 skips the row entirely, so it adds no workload,
            	// bytes or set id.
            	JSONObject retset = JSONUtils.getFirstObjectFromItemsArray(RetentionCmdsProcessor.getRetentionSetProperties(serverName, retsetID));
            	Long retsetStatus = (retset.get("STATUS") != null) ? (Long)retset.get("STATUS"):5L;
            	Long jobStatus = (retset.get("JOBSTATUS") != null) ? (Long)retset.get("JOBSTATUS"):null;
            	if(retsetStatus == 4 | retsetStatus == 5)
            		continue;
            	// With JOBSTATUS 1 the bytes moved come from the set's CURRSIZE instead of the
            	// row; such a row keeps an empty status.
            	if(jobStatus != null && jobStatus == 1 && retset.get("CURRSIZE") != null){
            		taskBytesMoved = (Long)retset.get("CURRSIZE");
            	}
            }
            dailyColumn.put("logicalBytesMoved", dailyBytesMoved + taskBytesMoved);
            HashSet retSetIds = (HashSet)dailyColumn.get("retSetIds");
            String dailyStatus = dailyColumn.get("status").toString();
            // && binds tighter than ||, so status and codes change when the day is still noData,
            // or when a failed row belongs to a retention set not yet seen that day.
            if(dailyStatus.equals("noData") || status.equals("failed") && !retSetIds.contains(retsetID)){
            	dailyColumn.put("status", status);
            	Object completionCode = taskRow.get("COMPLETION_CODE");
            	if(completionCode != null) 
            		dailyColumn.put("completionCode", completionCode);
            	Object reasonCode = taskRow.get("REASON_CODE");
            	if(reasonCode != null) 
            		dailyColumn.put("reasonCode", reasonCode);
            	Object diagCode = taskRow.get("DIAG_CODE");
            	if(diagCode != null)
            		dailyColumn.put("diagCode", diagCode);
            }
            // A retention set adds its workload only once per day; later failed rows of the same
            // set add only their bytes moved.
            if(!retSetIds.contains(retsetID)){
            	dailyColumn.put("workload", dailyWorkload + taskWorkload);
            }
            else{
            	if(status.equals("failed") && retSetIds.contains(retsetID)){
            		dailyColumn.put("workload", dailyWorkload + taskBytesMoved);
            	}
            }
            retSetIds.add(retsetID);
            if(status.equals("failed")){
            	HashSet failedRetSetIds = (HashSet)dailyColumn.get("failedRetSetIds");
            	failedRetSetIds.add(retsetID);
            }
		} // end while to sum daily workload
		// A running rule overrides whatever status today's column got from the rows.
		if(isRuleRunning){
			Map lastDay = dailyArray.get(timeFrame);
    		lastDay.put("status","inProgress");
		}
		Map result = new HashMap();
		result.put("data", dailyArray);
		result.put("success",true);
		result.put("currentDate",date);

		return (Map<String, Object>)result;
	} // end getRetentionHistoryOver2Weeks
	
	// returns true if there is a running retention operation
	private static boolean  isRetentionRuleRunning(
			String serverName, String ruleName) {
		return isRuleRunning(serverName, ruleName, ruleName, null);
	} // end isRetentionRuleRunning

	@AJLog
	public static JSONObject getReplicationHistoryOver2Weeks(String serverName, String ruleName,
			String targetServerName, Boolean isOSSM) throws IOException {
		final String method = "getReplicationHistoryOver2Weeks";
		int timeFrame = 14;

		String cmdGetDate = TsmSelectFactory.getSelectCommand("current_date"); // this command will get the date from the server
		TSMCommandResults tsmResults = _executeCommands(serverName, cmdGetDate).throwIfNotOK();
		JSONArray currentDate = JSONUtils.getFirstItemsArray(tsmResults); // the current date array
		// An empty first result means the date query returned no row, and the server messages are
		// raised instead.
		if (currentDate == null) {
			List jo = JSONUtils.removeMsgMark(tsmResults.getJSONResultList());
			throw new RPCException(jo.toString());
		}
		JSONObject current_date = (JSONObject)currentDate.get(0); // the current date JSONobject
		// DAYOFWEEK is parsed from its string form, so a non-numeric value throws
		// NumberFormatException.
		Long dayOfWeek = Long.parseLong(current_date.get("DAYOFWEEK").toString()); // parse the long from the JSONobject and find the current day of the week
		Object date = current_date.get("DATE"); // grab the current date object
		JSONArray dailyArray = new JSONArray();
		for (int i = 0; i <= timeFrame; ++i) {
			// Columns run over the inclusive range 0..14, so there are 15 of them and the weekday
			// wraps every 7. With DAYOFWEEK 3, column 0 gets dow 2, column 5 gets 0 and column 14
			// gets 2 again.
			int d = (dayOfWeek.intValue() + i - 1) % 7; // day of the week for this column
			JSONObject dailyColumn = new JSONObject();
			dailyColumn.put("dow", d); // current date of the week
			dailyColumn.put("workload", 0L); // the workload on that day
			dailyColumn.put("logicalBytesMoved", 0L); // the number of bytes that were logically moved on that day
			dailyColumn.put("status", "noData"); // the status of the rule for that day
			dailyColumn.put("completionCode", -99L); // completion code of its status
			dailyColumn.put("reasonCode", 0L); // reason code of its status
			dailyColumn.put("diagCode", 0L); // diagnostic code of its status
			dailyColumn.put("numberFilesReplicated", 0L); // number of files that were replicated that day
			dailyColumn.put("numberFilesNotReplicated", 0L); // number of files that were not replicated that day
			dailyArray.add(dailyColumn);
		}

		String selectName = (isOSSM) ? "stgrule_replication_history_chart_OSSM" : "stgrule_replication_history_chart";
		String command = TsmSelectFactory.getSelectCommand(selectName, ruleName, targetServerName);
		logger.text("StorageRulesCmdsProcessor", method, "Issuing command - Server: "+serverName+" command: "+command);

		JSONArray history = JSONUtils.getFirstItemsArray(getJSONData(serverName, command));
		Boolean testedForRunningObject = false;
		JSONObject runningRow = null;
		Long indexCheck = null;
		for (Object o : history) {
			JSONObject taskRow = (JSONObject)o;

			Long index = (Long)taskRow.get("INDEX");

			// INDEX from each history row is used directly as the column position, so it must fall
			// in 0..14. Any other value makes the get throw.
			JSONObject dailyColumn = (JSONObject)dailyArray.get(index.intValue());
			Long dailyWorkload = (Long)dailyColumn.get("workload");
			Long dailyBytesMoved = (Long)dailyColumn.get("logicalBytesMoved");
			Long taskWorkload, taskBytesMoved;

			if (isOSSM) {
				// For OSSM rules, snapshot counts go into the workload and logicalBytesMoved
				// fields, so those fields hold snapshots rather than bytes.
				taskWorkload = Optional.ofNullable((Long)taskRow.get("SNAPSHOTS_TO_REPL")).orElse(new Long(0));
				taskBytesMoved = Optional.ofNullable((Long)taskRow.get("SNAPSHOTS_REPLICATED")).orElse(new Long(0));
			} else {
				taskWorkload = Optional.ofNullable((Long)taskRow.get("WORKLOAD")).orElse(new Long(0));
				taskBytesMoved = Optional.ofNullable((Long)taskRow.get("BYTESMOVED")).orElse(new Long(0));
			}
			dailyColumn.put("logicalBytesMoved", dailyBytesMoved + taskBytesMoved); // add the bytes moved to the running total
			Long dailyFilesMoved = (Long)dailyColumn.get("numberFilesReplicated");
			Long taskFilesMoved = Optional.ofNullable((Long)taskRow.get("FILESREPLICATED")).orElse(new Long(0));
			dailyColumn.put("numberFilesReplicated", dailyFilesMoved + taskFilesMoved); // add the files replicated to the running total

			Long dailyCC = (Long)dailyColumn.get("completionCode");
			// -99 marks a day whose codes are still untouched. Only the first row seen for a day
			// sets its completion, reason and diag codes, and later rows leave them alone.
			if (dailyCC.longValue() == -99L) { // don't change the codes if they were changed already
				Long completionCode = Optional.ofNullable((Long)taskRow.get("COMPLETION_CODE")).orElse(new Long(0));
				if (completionCode != null) {
					dailyColumn.put("completionCode", completionCode);
					Long reasonCode = (Long)taskRow.get("REASON_CODE");
					dailyColumn.put("reasonCode", reasonCode);
					Long diagCode = (Long)taskRow.get("DIAG_CODE");
					dailyColumn.put("diagCode", diagCode);
				}
			}

			String status = "";
			Object successObj = taskRow.get("SUCCESSFUL");

			if (successObj == null) {
				// Check the process that has running:1 whenever a successful yes/no is null
				if (!testedForRunningObject) {
					// The whole history is scanned once, on the first row with no SUCCESSFUL
					// value. If several rows have RUNNING 1, the last one wins.
					for (Object obj : history) {
						JSONObject testRow = (JSONObject)obj;
						// RUNNING may arrive as a number or a string, so it is compared in string
						// form. A missing value counts as not running.
						String running = Optional.ofNullable(testRow.get("RUNNING")).orElse("0").toString();
						if (running.equals("1")) {
							runningRow = testRow;
						}
					}
					testedForRunningObject = true;
				}
				if (runningRow != null && runningRow.equals(taskRow)) {
					// taskRow has running:1 and successful is null; the element is inProgress
					status = "inProgress";
				} else {
					// taskRow is not running and successful is null; noData without workload, otherwise failed
					status = (taskWorkload == 0) ? "noData" : "failed";
				}
			} else {
				String success = successObj.toString();
				status = ((success.equals("YES")) ? "success" : "failed"); // successful
			}

			if (taskRow.get("FILESNOTREPLICATED") != null && indexCheck != index) {
				dailyColumn.put("numberFilesNotReplicated", taskRow.get("FILESNOTREPLICATED"));
				indexCheck = index;
			}

			// If there are any failures on a given element changes the status
			// If a success is changed to failure, need to add the bytes moved column to the running total
			// If a noData is changed to failure, the workload is set to the failing process's workload
			if (status.equals("failed")) {
				// A day's status is only ever written while it is still noData. The first row that
				// resolves the day fixes its status, and later rows only add to the totals.
				if (dailyColumn.get("status").toString().equals("noData")) {
					dailyColumn.put("workload", taskWorkload);
					dailyColumn.put("status", status);
				} else {
					dailyColumn.put("workload", dailyWorkload + taskBytesMoved);
				}
			} else {
				dailyColumn.put("workload", dailyWorkload + taskWorkload);
				if (dailyColumn.get("status").toString().equals("noData")) {
					dailyColumn.put("status", status);
				}
			}
		}
		
		JSONObject result = new JSONObject();
		result.put("data", dailyArray);
		result.put("success", true);
		result.put("currentDate", date);
		result.put("isOSSM", isOSSM);
		return result;
	}

	@AJLog
	public static Boolean addClientsToSubrule(String server, JSONObject params) {
		Boolean successful = true;
		HashMap<String, JSONObject> addSubruleClientsMap = new HashMap<String, JSONObject>(); // the hash map of the array of clients to be added
		String panelInstanceID = (String)params.get("panelInstanceID");
		JSONArray addSubruleClientsArray = (JSONArray)CacheManager.DEFAULT.get(panelInstanceID + "addSubruleClients");
		String gridMode = (String)params.get("gridMode");

		//get member grid data from the cache
		JSONObject membersCache = (JSONObject)CacheManager.DEFAULT.get(panelInstanceID + "subruleMembersCache");
		
		if(membersCache == null) {
			// The member cache is per panel instance. Once it has expired, nothing can be added
			// until the panel reloads it.
			throw new RPCException("Subrules membersCache expired");
		}
		JSONArray subruleMembersArray = (JSONArray)membersCache.get("membersArray");
		JSONObject membersCounts = (JSONObject)membersCache.get("membersCounts");
		//current counts of clients
		int allClientsCount = (int)membersCounts.get("allClients");
		int indivClientsCount = (int)membersCounts.get("indivClients");
		int patternClientsCount = (int)membersCounts.get("patternClients");
		// current members, keyed by their ID without the member type
		HashMap<String, JSONObject> subruleMembersMap = makeMapKeyWithoutPattern(subruleMembersArray);

		JSONObject event = new JSONObject(); // this will be an event that will be sent to the client
		
		if (gridMode.equals("name")) { // if we're in individual mode
			addSubruleClientsMap = makeBasicMap(addSubruleClientsArray);
			JSONArray selectedClientIDs = (JSONArray)params.get("selectedClientIDs");
			for (Object c : selectedClientIDs) {
				String specificClientID = (String)c;
				JSONObject specificClientRow = addSubruleClientsMap.get(specificClientID);
				// Members are matched on the ID with the member type removed. This lets a specific
				// client find an existing pattern member for the same VM.
				JSONObject subruleMember = subruleMembersMap.get(getIDWithMemberTypeRemoved(specificClientID));
				if(subruleMember!=null) {
					String vmPattern = (String)subruleMember.get("VM_PATTERN");
					// An existing pattern member is turned into a specific member in place. Its
					// row is already counted in allClients, so only indivClients grows. A matching
					// member that is not a valid pattern is left unchanged.
					if(isValidVMPattern(vmPattern)) {
						int index = (Integer)subruleMember.get("index");
						JSONObject patternClientRow = (JSONObject)subruleMembersArray.get(index);
						patternClientRow.put("ID", specificClientID); //making it a specific client
						subruleMembersArray.set(index, patternClientRow);
						//Now updating map
						subruleMembersMap.put(getIDWithMemberTypeRemoved(specificClientID), patternClientRow);
						indivClientsCount++;	
					}

				}
				else {
					// The row comes from the cached add list, keyed by the full selected ID.
					subruleMembersArray.add(specificClientRow);
					allClientsCount++;
					indivClientsCount++;
				}
			}
			event.put("addedSpecificClients", selectedClientIDs);
		} else { // we're in pattern mode
			for (Object c : addSubruleClientsArray) {
				JSONObject clientRow = (JSONObject)c;
				String id = (String)clientRow.get("ID");
				id = getIDWithMemberTypeRemoved(id);
				if (!subruleMembersMap.containsKey(id)) {
					subruleMembersArray.add(clientRow);
					allClientsCount++;
					patternClientsCount++;
				} else {
					// replace the VM_PATTERN in subruleMembersArray
					JSONObject mapClient = subruleMembersMap.get(id);
					// The helper index key is removed before the object is written back into the
					// members array.
					int index = (int)mapClient.remove("index"); // take the index out of the map client
					String vmPattern = (String)clientRow.get("VM_PATTERN");
					mapClient.put("VM_PATTERN", vmPattern);
					subruleMembersArray.set(index, mapClient);
				}
			}
			event.put("addPatternNode", (String)params.get("node"));
			event.put("addRawPattern", (String)params.get("rawPattern"));
		}

		// update the counts
		membersCounts.put("allClients", allClientsCount);
		membersCounts.put("indivClients", indivClientsCount);
		membersCounts.put("patternClients", patternClientsCount);

		// update the membersCache
		membersCache.put("membersCounts", membersCounts);
		membersCache.put("membersArray", subruleMembersArray);
		CacheManager.DEFAULT.put(panelInstanceID + "subruleMembersCache", membersCache);
		// The grid entry is reset to the full members array, which drops any side filter applied
		// earlier.
		CacheManager.DEFAULT.put(panelInstanceID + "subruleMembersGrid", subruleMembersArray);
		
		event.put("allClientsCount", Integer.toString(allClientsCount));
		event.put("indivClientsCount", Integer.toString(indivClientsCount));
		event.put("refreshMainGridAllClients", true);
		TsmResourceEvent evt = new TsmResourceEvent(TsmResourceEvent.EventType.TIERING, event, panelInstanceID);
		PollingManager.addEvent(evt);
		return successful;
	}

	/**
	 * Filter the members grid by the given filter type
	 */	
	@AJLog
	public static Boolean applyGridSideFilter(String server, JSONObject params) {
		Boolean successful = true;
		String panelInstanceID = (String)params.get("panelInstanceID");
		String filterType = (String)params.get("filterType");
		JSONObject pattern = (JSONObject)params.get("pattern");
				
		JSONObject membersCache = (JSONObject)CacheManager.DEFAULT.get(panelInstanceID + "subruleMembersCache");		
		if(membersCache == null) {
			throw new RPCException("Subrules membersCache expired");
		}
		JSONArray membersArray = (JSONArray)membersCache.get("membersArray");
		JSONArray filteredMembersArray = new JSONArray();
		
		if(filterType.equals("allClients")){
			// The grid shares the same array object as the members cache; no copy is made.
			filteredMembersArray = membersArray;
		}
		else {
			// A filterType other than the four handled here leaves the grid empty.
			for (Object c : membersArray) {
				JSONObject client = (JSONObject)c;
				String vmPattern = (String)client.get("VM_PATTERN");
				String vmNodeName = (String)client.get("VM_OWNER");
				
				if(filterType.equals("indivClients")){
					String clientID = (String)client.get("ID");
					if(isClientIDSpecificMember(clientID)) {
						filteredMembersArray.add(client);
					}			
				}
				else if(filterType.equals("allVMPatterns")){
					if(isValidVMPattern(vmPattern)){
						filteredMembersArray.add(client);						
					}
				}
				else if(filterType.equals("specificPattern")){
					// The specificPattern filter requires a pattern object with patternName and
					// nodeName. A member matches only if both its VM_PATTERN and its VM_OWNER are
					// equal.
					String patternName = (String)pattern.get("patternName");
					String nodeName = (String)pattern.get("nodeName");
					if(vmPattern != null && vmPattern.equals(patternName) && vmNodeName.equals(nodeName)) {
						filteredMembersArray.add(client);
					}
				}
			}

		}
		// Only the grid entry changes. The members cache keeps the full list, so each filter
		// starts from all members.
		CacheManager.DEFAULT.put(panelInstanceID + "subruleMembersGrid", filteredMembersArray);
		return successful;
	}
	
	@AJLog
	public static JSONString createTieringSubrule(String server, String parentRuleName, JSONObject params) {
		final String method = "createTieringSubrule";
		String url = String.format("servers/%s/storageRules/%s/subRules", server, parentRuleName);
	
		try {
			JSONArray clients = getClientsForCreateModifySubrule(params, true);
			// The clients list is stored into the caller's params object, which is then sent as
			// the request body.
			params.put("addMembers", clients);
			
			logger.text("StorageRulesCmdsProcessor", method, "Issuing Rest command - url: "+url+" params: "+params.toString());
			String httpResult = BaseRestProcessor.httpRequest(url, "POST", params.serialize());

			JSONString result;
			// An empty or null response is returned as an empty JSON object so callers always get
			// parseable JSON.
			if (httpResult != null && !httpResult.equals("")) {
				result = new JSONString(httpResult);
			} else {
				result = new JSONString("{}");
			}
			
			return result; 
			
		} catch (IOException e) {
			throw new TsmRestException("REST exception in " + method);
		}		
	}

	@AJLog
	public static JSONString deleteTieringSubrule(String server, String ruleName, String subruleName) {
		final String method = "deleteTieringSubrule";
		String url = String.format("servers/%s/storageRules/%s/subRules/%s", server, ruleName, subruleName);		
		
		logger.text("StorageRulesCmdsProcessor", method, "Issuing Rest command - url: "+url);
		String httpResult = BaseRestProcessor.httpRequest(url, "DELETE");

		JSONString result;
		// An empty or null response is returned as an empty JSON object, the same as on create.
		if (httpResult != null && !httpResult.equals("")) {
			result = new JSONString(httpResult);
		} else {
			result = new JSONString("{}");
		}
		
		return result; 
	}

	// Removes the given IDs from the cached subrule members and posts an event with the updated counts.
	@SuppressWarnings("unchecked")
	public static Boolean deleteSpecificSubruleMember(JSONObject args) {
		Boolean success = true;	
		String panelInstanceID = (String)args.get("panelInstanceID");
		JSONObject membersCache = (JSONObject)CacheManager.DEFAULT.get(panelInstanceID + "subruleMembersCache");
		if (membersCache == null){
			throw new RPCException("Subrules membersCache expired");
		} 
		JSONArray subruleMembersArray = (JSONArray)membersCache.get("membersArray");
		JSONObject membersCounts = (JSONObject)membersCache.get("membersCounts");
		int allClientsCount = (int)membersCounts.get("allClients");
		int indivClientsCount = (int)membersCounts.get("indivClients");		
		JSONArray IDs = (JSONArray)args.get("IDs");
		// For each ID received from grid		
		for (int i=0; i < IDs.size(); i++){	
			String gridID = (String)IDs.get(i);
			/*
			 * Find the first subrule member matching the current grid id and remove it.
			 * If it was a vm in a pattern, reinsert it as a pattern member.
			 */			
			Iterator<JSONObject> it = subruleMembersArray.listIterator();
			while(it.hasNext()){
				JSONObject curr = it.next();
				String currID = (String) curr.get("ID");
				if (currID.equals(gridID)){
					String vmPattern = (String) curr.get("VM_PATTERN");
					it.remove();
					indivClientsCount--;
					// It's not an individual vm so it must be a specific client
					if (isValidVMPattern(vmPattern) == false) {
						allClientsCount--;
					}
					// It was a 'vm in pattern', so convert to a pattern member and reinsert.
					else {
						currID = makePatternMember(currID);
						curr.put("ID", currID);
						subruleMembersArray.add(curr);
					}
					break;
				}
			}		
		}
		membersCounts.put("allClients", allClientsCount);
		membersCounts.put("indivClients", indivClientsCount);
		membersCache.put("membersCounts", membersCounts);
		membersCache.put("membersArray", subruleMembersArray);
		CacheManager.DEFAULT.put(panelInstanceID + "subruleMembersCache", membersCache);
		// Send event with the updated counts
		JSONObject event = new JSONObject();  
		// Add the removed IDs to the event
		event.put("removedSpecificClients", IDs);
		if (indivClientsCount > 0) {
			event.put("refreshMainGridCurrentSideFilter", true);
		}
		else {
			event.put("refreshMainGridAllClients", true);
		}
		event.put("allClientsCount", Integer.toString(allClientsCount));
		event.put("indivClientsCount", Integer.toString(indivClientsCount));
		TsmResourceEvent evt = new TsmResourceEvent(TsmResourceEvent.EventType.TIERING, event, panelInstanceID);
		PollingManager.addEvent(evt);	
		return success;		
	}

	@SuppressWarnings("unchecked")
	// Deletes all caches associated to the subrule grids
	public static Boolean deleteTieringSubruleCaches(JSONObject args) {
		String panelInstanceID = (String)args.get("panelInstanceID");
		if (panelInstanceID != null) {
			CacheManager.DEFAULT.remove(panelInstanceID + "subruleMembersGrid");
			CacheManager.DEFAULT.remove(panelInstanceID + "subruleMembersCache");
			CacheManager.DEFAULT.remove(panelInstanceID + "addSubruleClients");
			CacheManager.DEFAULT.remove(panelInstanceID + "viewSpecificSubruleClients");

			return true;	
		}
		throw new RPCException("panelInstanceID was null in deleteTieringSubruleCaches");
	}

	@SuppressWarnings({ "unchecked" })
	// Removes the members that match the given vm pattern from the cached subrule members; specific
	// clients matching the pattern are kept as specific members. Posts an event with the updated counts.
	public static Boolean deleteVMPattern(String server, JSONObject args) {
		Boolean success = true;	
		JSONObject pattern = (JSONObject)args.get("pattern");
		String panelInstanceID = (String)args.get("panelInstanceID");
		String vmDefOwner = (String)pattern.get("nodeName");
		String patternToRemove = (String)pattern.get("patternName");
		JSONObject membersCache = (JSONObject)CacheManager.DEFAULT.get(panelInstanceID + "subruleMembersCache");
		if (membersCache == null){
			throw new RPCException("Subrules membersCache expired");
		} 
		JSONArray subruleMembersArray = (JSONArray)membersCache.get("membersArray");
		JSONObject membersCounts = (JSONObject)membersCache.get("membersCounts");
		int allClientsCount = (int)membersCounts.get("allClients");
		int patternClientsCount = (int)membersCounts.get("patternClients");
		int indivClientsCount = (int)membersCounts.get("indivClients");	
		/*
		 * Iterate over all subrule members, and modify matches to vm pattern passed in
		 */
		JSONObject currClient = null;
		Iterator<JSONObject> it = subruleMembersArray.listIterator();
		JSONArray updatedSubruleMembers = new JSONArray();
		int membersRemoved = 0;
		while(it.hasNext()){
			currClient = it.next();
			String currID = (String) currClient.get("ID");
			String clientVMDefOwner = (String) currClient.get("VM_OWNER");
			// Is current client even associated with the vm pattern passed in?
			if (clientVMDefOwner == null) {
				continue;
			}
			// The current subrule member is associated with this vm, so now does its vm def pattern 
			// match the one passed in?
			if (clientVMDefOwner.equals(vmDefOwner)) {
				String vmDefPattern = (String) currClient.get("VM_PATTERN");
				if (vmDefPattern == null) {
					continue;
				}
				if (vmDefPattern.equals(patternToRemove)){
					// Is this an individual vm or a specific client with an associated vm def owner and pattern
					// that we should keep?
					if (isClientIDSpecificMember(currID) == false) {
						// This isn't a specific member so is an individual vm that matched the pattern.  
						// Remove it from the main list.
						it.remove();
						membersRemoved++;
					} else {
						// It's a specific client so keep it, and switch it from being treated as a VM_PATTERN member
						// to a specific member instead.
						it.remove();
						currClient.put("VM_PATTERN", null);
						currID = makeSpecificMember(currID);
						currClient.put("ID", currID);
						updatedSubruleMembers.add(currClient);
					}					
				}  
			}			
		}
		// Was there an individual vm assigned to this rule?  If so, add back to subruleMembers with
		// the vm pattern removed so it also appears in the specific client portion of the grid.
		if (updatedSubruleMembers.size() > 0){
			indivClientsCount++;
			subruleMembersArray.addAll(updatedSubruleMembers);
		}
		allClientsCount = allClientsCount-membersRemoved;		
		membersCounts.put("allClients", allClientsCount);	
		membersCounts.put("patternClients", patternClientsCount);	
		membersCounts.put("indivClients", indivClientsCount);
		membersCache.put("membersCounts", membersCounts);
		membersCache.put("membersArray", subruleMembersArray);
		CacheManager.DEFAULT.put(panelInstanceID + "subruleMembersCache", membersCache);
		// Send event with the updated counts
		JSONObject event = new JSONObject();  
		event.put("allClientsCount", Integer.toString(allClientsCount));	
		event.put("indivClientsCount", Integer.toString(indivClientsCount));	
		TsmResourceEvent evt = new TsmResourceEvent(TsmResourceEvent.EventType.TIERING, event, panelInstanceID);
		PollingManager.addEvent(evt);	
		return success;		
	}

	// This operates based on the ID in the grid data.  Determines if the member type associated to this
	// client id is a specific member.
	private static boolean isClientIDSpecificMember(String currID) {
		boolean isSpecific = false;
		String[] idFields = currID.split(":");
		String currMemberType = idFields[CLIENTID.MEMBER_TYPE];
		if (currMemberType.equals("0")){
			isSpecific = true;
		} 		
		return isSpecific;
	}

	private static boolean isValidVMPattern(String vmPattern) {
		boolean isValid = false;
		if ((vmPattern != null) && (vmPattern.equals("") == false)) {
			isValid = true;
		}
		return isValid;
	}

	@SuppressWarnings("unchecked")
	/*  Called in either create or modify scenarios.  Returns a JSON array
	 * of specific clients (each stored in node/filespace/fsid form) for this subrule.
	 * isCreate indicates whether arg is the create request object (members taken from
	 * the cache, with all vm patterns appended) or the modify array of client IDs.
	 */
	private static JSONArray getClientsForCreateModifySubrule(Object arg, Boolean isCreate) {
		JSONArray subruleMembersToAdd = new JSONArray();
		JSONArray subruleMembersArray = null;
		if (isCreate) {
			JSONObject args = (JSONObject)arg;
			String panelID = (String)args.remove("panelInstanceID");
			JSONObject membersCache = (JSONObject)CacheManager.DEFAULT.get(panelID + "subruleMembersCache");
			if (membersCache == null){
				throw new RPCException("Subrules membersCache expired");
			} 
			subruleMembersArray = (JSONArray)membersCache.get("membersArray");			
		} else {
			subruleMembersArray = (JSONArray)arg;
		}

		// Constructed from translating the client IDs into JSON format in to-be-added format.
		String node = null; 
		String filespace = "";
		String clientID = null;
		for (Object member : subruleMembersArray){
			if (isCreate) {
				clientID = (String)(((JSONObject)member).get("ID"));
			} else {
				clientID = (String)member;
			}
			String[] idFields = clientID.split(":");
			String name = idFields[CLIENTID.NAME];
			String vmOwner = idFields[CLIENTID.VM_OWNER];
			String fsid = idFields[CLIENTID.FSID];	
			String currMemberType = idFields[CLIENTID.MEMBER_TYPE];
			if (currMemberType.equals("0")){
				if (vmOwner.equals(" ")) {
					node = name;
					fsid = "";
				}
				else {
					node = vmOwner;
				}
				JSONObject entry = new JSONObject();
				entry.put("node", node);
				entry.put("filespace", filespace);
				entry.put("fsid", fsid);
				subruleMembersToAdd.add(entry);
			}
		}
		if (!isCreate) {
			return subruleMembersToAdd;
		}
		JSONArray allVMPatternsArray = (JSONArray)((JSONObject)arg).remove("allVMPatternsArr");
		for (Object pattern : allVMPatternsArray){
			subruleMembersToAdd.add(pattern);
		}
		return subruleMembersToAdd;
	}

	private static String getIDWithMemberTypeRemoved(String id) {
		String[] idFields = id.split(":");
		String memberTypeRemoved = idFields[0];
		// Client IDs have five fields
		for (int i=1; i < 5; i++) {
			if (i != CLIENTID.MEMBER_TYPE) {
				memberTypeRemoved += ":" + idFields[i];
			}
		}
		return memberTypeRemoved;
	}

	// Obtains the activity log of a tiering job, specified by jobID; null on older servers
	public static JSONString getTieringJobActivityLog(String server, String jobID){
		JSONString jsonData = null;
		if (ConfigurationManager.isLaterVersion(server, TsmServerVRMF.SERVER_8_1_11)) {
			String command = TsmSelectFactory.getSelectCommand("tiering_job_activity_log", jobID, jobID);
			jsonData = getJSONData(server, command);		
		}
		return jsonData;
	}

	// Obtains the definition of a specific subrule via the REST API
	public static JSONString getTieringSubrule(String server, String ruleName, String subruleName) {
		String command = "getTieringSubrule";
		String logger_msg = "";
		JSONString jsonData = null;
		String url = String.format("servers/%s/storageRules/%s/subRules/%s", server, ruleName, subruleName);
		logger_msg = "Issuing Rest command - url: " + url;
		logger.text("StorageRulesCmdsProcessor", command, logger_msg);
		jsonData = new JSONString(BaseRestProcessor.httpRequest(url, "GET"));
		return jsonData;
	}

	// Obtains the client candidates for a subrule, or the clients of the given node that match
	// the given pattern.
	public static JSONString getTieringSubruleClientCandidates(String server, String parentRule, String pattern, String rawPattern, String sqlPattern) {
		String method = "getTieringSubruleClientCandidates";
		String command = null;
		String logger_msg = "";
		JSONString jsonData = null;
		if (ConfigurationManager.isLaterVersion(server, TsmServerVRMF.TIERING_PHASE_3)) {
			if (pattern == null) {
				command = TsmSelectFactory.getSelectCommand("get_subrule_client_candidates_with_domain", server, parentRule);
			} else {
				command = TsmSelectFactory.getSelectCommand("get_subrule_client_pattern_matches_with_domain", rawPattern, server, pattern, sqlPattern, parentRule);
			}
		} else {
			if (pattern == null) {
				command = TsmSelectFactory.getSelectCommand("get_subrule_client_candidates", parentRule);
			} else {
				command = TsmSelectFactory.getSelectCommand("get_subrule_client_pattern_matches", rawPattern, pattern, sqlPattern, parentRule);
			}
		}
		logger_msg = "Issuing command - Server: " + server + " command: " + command;
		logger.text("StorageRulesCmdsProcessor", method, logger_msg);
		jsonData = getJSONData(server, command);
		return jsonData;
	}

	public static JSONArray getTieringSubruleClientCandidatesGridData(Boolean firstLoad, 
			                                                      String panelInstanceID, 
			                                                      String gridMode, 
			                                                      String serverName, 
			                                                      String parentRuleName) {
		JSONArray jsonGridData = null;
		ICache cache = CacheManager.DEFAULT;
		String addSubruleClientsKey = panelInstanceID + "addSubruleClients";
		// firstLoad is unboxed here; a null value throws NullPointerException.
		if (firstLoad == false) {
			//Get the data from the previous time that we retrieved all the data from the
			//backend
			jsonGridData = (JSONArray) cache.get(addSubruleClientsKey);
			if(jsonGridData == null) {
				throw new RPCException("Subrule add clients grid cache expired");
				
			}
		} else {
			String subruleMembersCacheKey = panelInstanceID + "subruleMembersCache";
			//Clean the cache
			HashMap<String, JSONObject> map = new HashMap<>();
			// Removed before the backend call, so if it fails, later non-first loads report the
			// cache as expired instead of showing old rows.
			cache.remove(addSubruleClientsKey);
			//Retrieve data from the backend
			JSONArray candidates = jsonGridData;
			// Any mode other than "name" caches an empty grid; a null gridMode throws
			// NullPointerException.
			if (gridMode.equals("name")) {
				//Recalculate client candidate list from all candidates
				candidates = JSONUtils.getFirstItemsArray(
						getTieringSubruleClientCandidates(serverName, parentRuleName, null, null, null));
				for(Object o : candidates) {
					JSONObject candidate = (JSONObject) o; 
					String ID = (String) candidate.get("ID");
					map.put(ID, candidate);
				}

				//Now subtract the already existing members
				JSONObject cacheEntry = (JSONObject) CacheManager.DEFAULT.get(subruleMembersCacheKey);
				if(cacheEntry == null) {
					throw new RPCException("Subrules membersCache expired");
				}
				JSONArray existingMembers = (JSONArray) cacheEntry.get("membersArray");
				for(Object o : existingMembers) {
					JSONObject member = (JSONObject) o;
					String ID = (String) member.get("ID");
					// Matches on the full ID string, member type included, unlike the member grid
					// merge, which ignores member type.
					map.remove(ID);
				}
 
				//Create the JSONArray
				jsonGridData = new JSONArray();
				// HashMap order is unspecified, so candidates do not keep backend order, and
				// duplicate IDs have collapsed to the last one.
				for(JSONObject candidate : map.values()) {
					jsonGridData.add(candidate);
				}
			}
			else {
				//The grid is empty, return the empty set
				jsonGridData = new JSONArray();
			}
			//Cache data
			cache.put(addSubruleClientsKey, jsonGridData, null, BaseLogic.THREE_HOURS, null);
		}
		return jsonGridData;
	}

	/**
	 * Retrieves the tiering client overview grid data and caches it for later loads.
	 * 
	 * @param firstLoad
	 * @param panelInstanceID
	 * @param serverName
	 * @param parentRuleName
	 * @param tierType
	 * @param tierDelay
	 * @param parentTargetPool
	 * @param ruleType
	 * @return A JSONArray with the tiering client overview grid data
	 */
	public static JSONArray getTieringClientsOverviewGridData(Boolean firstLoad, 
			                                                  String panelInstanceID, 
			                                                  String serverName, 
			                                                  String parentRuleName, 
			                                                  String tierType, 
			                                                  String tierDelay, 
			                                                  String parentTargetPool, 
			                                                  String ruleType) {
		JSONArray jsonGridData = new JSONArray();
		ICache cache = CacheManager.DEFAULT;
		String cacheKey = panelInstanceID + "tieringClientsOverview";
		if (firstLoad == false) {
			//Get the data from the previous time that we retrieved all the data from the
			//backend
			jsonGridData = (JSONArray) cache.get(cacheKey);
			if(jsonGridData == null) {
				throw new RPCException("Clients overview grid cache expired");
			}
			return jsonGridData;
		} 
		else {
			//Clean the cache
			cache.remove(cacheKey);

			String command = null;

			// ruleType is read only on later servers, where a null value throws
			// NullPointerException.
			if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.TIERING_PHASE_3)) {
				/**
				 * Rule type "1" uses the tiering query.
				 */
				if(ruleType.equals("1")) {
					// Arguments are positional for the select template; serverName and
					// parentRuleName are passed twice on purpose to fill both places.
					command = TsmSelectFactory.getSelectCommand("get_clients_overview_with_domain_tiering", 
							                                     tierType, tierDelay, serverName, parentTargetPool, parentRuleName, serverName, parentRuleName);
				}
				/**
				 * Any other rule type uses the copy query.
				 */
				else {
					command = TsmSelectFactory.getSelectCommand("get_clients_overview_with_domain_copy", 
							                                    tierType, serverName, parentTargetPool, parentRuleName, serverName, parentRuleName);
				}
			} else {
				command = TsmSelectFactory.getSelectCommand("get_clients_overview", 
						                                    tierType, tierDelay, serverName, parentRuleName, serverName, parentRuleName);
			}

			String methodName = "getTieringClientsOverviewGridData";
			logger.text("StorageRulesCmdsProcessor", methodName,  "Issuing command - Server: "+serverName+" command: "+command);

			//Get data from backend
			jsonGridData = JSONUtils.getFirstItemsArray(getJSONData(serverName, command));	
		    // Non-first loads within three hours read this copy; after expiry they throw.
		    cache.put(cacheKey, jsonGridData, null, BaseLogic.THREE_HOURS, null);
		}
		return jsonGridData;
	}


	/**
	 * getTieringSubruleClientMembersGridData
	 * Get the subrule members of given parameters with node/pattern flag and cache them for later use
	 *
	 * @param firstLoad
	 * @param panelInstanceID
	 * @param serverName
	 * @param parentRuleName
	 * @param subruleName
	 * @return
	 */
	public static JSONArray getTieringSubruleClientMembersGridData(
			Boolean firstLoad, String panelInstanceID, String serverName,
			String parentRuleName, String subruleName) {
		JSONArray jsonGridData = new JSONArray();

		String methodName = "getTieringSubruleClientMembersGridData";
		String subruleMembersGridKey = panelInstanceID + "subruleMembersGrid";
		String subruleMembersCacheKey = panelInstanceID + "subruleMembersCache";
		ICache cache = CacheManager.DEFAULT;
		if (firstLoad == false) {
			//Get the data from the previous time that we retrieved all the data from the
			//backend
			jsonGridData = (JSONArray) cache.get(subruleMembersGridKey);
			if(jsonGridData == null) {
				throw new RPCException("Subrule members grid expired");
			}
		} else {
			//Clean the caches
			cache.remove(subruleMembersGridKey);
			// Cleared together with the grid so the candidates grid cannot subtract members from
			// an earlier load.
			cache.remove(subruleMembersCacheKey);

			String command = null;

			// Older servers use a different command

			if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.TIERING_PHASE_3)) {	
				command = TsmSelectFactory.getSelectCommand("get_subrule_specific_members_with_domain", serverName, parentRuleName, subruleName);
			} 
			else {
				command = TsmSelectFactory.getSelectCommand("get_subrule_specific_members", parentRuleName, subruleName);
			}

			//Issue command
			logger.text("StorageRulesCmdsProcessor", methodName,  "Issuing command - Server: "+serverName+" command: "+command);
			jsonGridData = JSONUtils.getFirstItemsArray(getJSONData(serverName, command));

			// Init additional counters
			int allClientsCount = jsonGridData.size();
			// Counts the specific members only, before pattern rows are appended; later steps
			// never change it.
			int indivClientsCount = allClientsCount;
			int patternClientsCount = 0;

			if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.TIERING_PHASE_3)) {	
				command = TsmSelectFactory.getSelectCommand("get_subrule_pattern_members_with_domain", serverName, parentRuleName, subruleName);
			} 
			else {
				command = TsmSelectFactory.getSelectCommand("get_subrule_pattern_members", parentRuleName, subruleName);
			}

			//Issue command
			logger.text("StorageRulesCmdsProcessor", methodName,  "Issuing command - Server: "+serverName+" command: "+command);
			JSONArray patternJsonGridData = JSONUtils.getFirstItemsArray(getJSONData(serverName, command));

			// Compare grids, building maps as we go.
			// The pattern ID here will have its member type removed
			HashMap<String, JSONObject> subruleMembersMap = makeMapKeyWithoutPattern(jsonGridData);
			for(Object clientObject : patternJsonGridData) {
				JSONObject client = (JSONObject)clientObject;
				String nodeID = (String)client.get("ID");
				nodeID = getIDWithMemberTypeRemoved(nodeID);
				// Check to see if this pattern ID exists in the specific members

				if(subruleMembersMap.containsKey(nodeID)) { 
					// Just add in the pattern only (but replace in position in the table where the nodename was placed) and make sure all the rest are the same)
					JSONObject specific = subruleMembersMap.get(nodeID);
					// The index was stored on this object by makeMapKeyWithoutPattern; removing it
					// returns the slot and drops the helper field, so matched entries leave
					// without it. The member is already counted as individual, so no counter
					// changes.
					int index = (int)specific.remove("index");
					String pattern = (String)client.get("VM_PATTERN");
					specific.put("VM_PATTERN", pattern);
					jsonGridData.set(index, specific);
				} else { // wildcard pattern without static node definition.

					jsonGridData.add(client);
					allClientsCount++;
					patternClientsCount++;
				}				
			}

			// Send the member counts to the panel through the Polling Manager
			JSONObject objReturned = new JSONObject();
			objReturned.put("allClientsCount", Integer.toString(allClientsCount));
			objReturned.put("indivClientsCount", Integer.toString(indivClientsCount));
			// The event carries the counts as strings; the cached membersCounts below keeps them
			// as ints.
			objReturned.put("refreshMainGridAllClients", true);

			TsmResourceEvent evt = new TsmResourceEvent(TsmResourceEvent.EventType.TIERING, objReturned, panelInstanceID);
			PollingManager.addEvent(evt);

			// Populate the cache
			JSONObject membersCounts = new JSONObject();
			membersCounts.put("allClients", allClientsCount);
			membersCounts.put("indivClients", indivClientsCount);
			membersCounts.put("patternClients", patternClientsCount);

			JSONObject value = new JSONObject();
			value.put("membersArray", jsonGridData);
			value.put("membersCounts", membersCounts);

			//Cache data
			cache.put(subruleMembersGridKey, jsonGridData, null, BaseLogic.THREE_HOURS, null);
			cache.put(subruleMembersCacheKey, value, null, BaseLogic.THREE_HOURS, null);
		}
		return jsonGridData;
	}

	public static void getTieringSubruleExistingPatterns(String serverName,
			String parentRuleName, String subruleName, String panelInstanceID) {
		// Create the command
		String methodName = "getTieringSubruleExistingPatterns";
		String command = TsmSelectFactory.getSelectCommand("get_subrule_patterns", parentRuleName, subruleName);

		//Issue command
		logger.text("StorageRulesCmdsProcessor", methodName,  "Issuing command - Server: "+serverName+" command: "+command);
		JSONArray patternJsonGridData = JSONUtils.getFirstItemsArray(getJSONData(serverName, command));

		// No event is sent when the subrule has no patterns.
		if (patternJsonGridData.size() > 0) {
			JSONObject objReturned = new JSONObject();
			objReturned.put("loadExistingPatterns", patternJsonGridData);


			TsmResourceEvent evt = new TsmResourceEvent(
					TsmResourceEvent.EventType.TIERING, objReturned, panelInstanceID);
			PollingManager.addEvent(evt);
		}

	}

	public static JSONObject getVMOwnerNodes(String server, JSONObject params) {
		// Create the command
		String methodName = "getVMOwnerNodes";
		String command = TsmSelectFactory.getSelectCommand("potential_vm_owner_nodes");
		//Issue command
		logger.text("StorageRulesCmdsProcessor", methodName,  "Issuing command - Server: "+server+" command: "+command);
		JSONArray ownerNodes = JSONUtils.getFirstItemsArray(getJSONData(server, command));
		JSONObject objToReturn = new JSONObject();
		objToReturn.put("nodes", ownerNodes);
		objToReturn.put("success", true);
		return objToReturn;

	}

	/**
	 * Duplicate IDs collapse; the last node with a given ID wins.
	 */
	private static HashMap<String,JSONObject> makeBasicMap(JSONArray nodesArray) {
		HashMap<String,JSONObject> map = new HashMap<>();
		for (Object obj : nodesArray) {
			JSONObject node = (JSONObject) obj; 
			map.put((String) node.get("ID"), node);
		}
		return map;
	}

	private static HashMap<String,JSONObject>  makeMapKeyWithoutPattern(JSONArray nodesArray) {

		JSONObject node;
		HashMap<String,JSONObject> map = new HashMap<>();
		String nodeID;
		for (int i = 0; i < nodesArray.size(); i++) {
			node = (JSONObject)nodesArray.get(i);

			// This writes onto the same objects held in the grid array, so entries never matched
			// by a pattern keep "index" in the returned and cached data.
			node.put("index", i); // Record current place in array in case the entry needs to be replaced

			// Key on the ID with its member type removed
			nodeID = getIDWithMemberTypeRemoved((String)node.get("ID"));

			// IDs that differ only in member type share one key; the later entry wins and the
			// earlier one cannot be merged with a pattern.
			map.put(nodeID, node); // Use new key and original node object		
		}
		return map;
	}


	/**
	 * Takes a tiered client ID and sets its member type flag to the pattern version.
	 * @param specificMemberID a colon-separated client ID
	 * @return Returns the same ID but with the type flag set to pattern.
	 */
	private static String makePatternMember(String specificMemberID) {
		// First split it

		String[] elements = specificMemberID.split(":");
		// An ID with too few fields throws ArrayIndexOutOfBoundsException. split drops trailing
		// empty fields, so "a:b:" is rejoined as "a:b".
		elements[CLIENTID.MEMBERTYPE] = "1";
		String pattern = String.join(":", elements);

		return pattern;

	}

	/**
	 * Takes a tiered client ID and sets its member type flag to a specific member.
	 * @param patternID a colon-separated client ID
	 * @return The same ID but with the type flag set to specific.
	 */
	private static String makeSpecificMember(String patternID) {
		String[] elements = patternID.split(":");
		// Same rule as makePatternMember, with "0" marking a specific member.
		elements[CLIENTID.MEMBERTYPE] = "0";
		String specific = String.join(":", elements);

		return specific;

	}

	public static JSONObject testSubrulePattern(String serverName, JSONObject params){
		final String method = "testSubrulePattern";
		String panelInstanceID = (String)params.get("panelInstanceID");
		String parentRuleName = (String)params.get("parentRuleName");
		String subruleName = (String)params.get("subruleName");
		String node = (String)params.get("node");
		String rawPattern = (String)params.get("rawPattern");
		JSONObject result = new JSONObject();
		
		try{
			// Test the new pattern against the existing patterns of the same node
			JSONObject testParams = new JSONObject();
			testParams.put("newPattern", rawPattern);
			JSONArray existingPatArr = (JSONArray)params.get("existingPatterns");
			JSONArray testPatternArray = new JSONArray();
			
			Iterator iter = existingPatArr.iterator();
			while(iter.hasNext()){
				JSONObject existingObj = (JSONObject) iter.next();
				String ppNode = (String) existingObj.get("node");
				if( ppNode.equals(node) ){
					String ppFilespace = (String)existingObj.get("filespace");
					testPatternArray.add(ppFilespace);
				}
			}// while
			
			if( testPatternArray.size() > 0 ) {
				testParams.put("existingPatterns", testPatternArray );
				String resource = String.format("servers/%s/storageRules/testPattern", serverName);
				logger.text("StorageRulesCmdsProcessor", method, "Issuing Rest command - url: " + resource +
							" params: " + testParams.toString());
				BaseRestProcessor.httpRequest(resource, "POST", testParams.serialize());
			}
			
		}catch(Exception ex){
			// Check if the attempt to test the pattern returned an overlap error 
			result.put("successful", false );
			
			if (ex instanceof TsmRestException ) {
				JSONObject jsErrorResponse = null;
				try {
					jsErrorResponse = JSONObject.parse(((TsmRestException)ex).getErrorResponse());
					String overlapPattern = (String)jsErrorResponse.get("overlapPattern");
					result.put( "conflictingPattern", overlapPattern );
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return result;
		}
		
		
		// Check via command line if the pattern is used by other subrules
		String cmdTestSubruleMember = "TEST SUBRULEMEMBER %s NODE=%s FILESPACE='%s'";
		cmdTestSubruleMember = String.format(cmdTestSubruleMember, parentRuleName, node, rawPattern);
		
		logger.text("StorageRulesCmdsProcessor", method, "Issuing command line test pattern, "
				+ "server: " + serverName + " cmd: " + cmdTestSubruleMember);
		
		TSMCommandResults tsmResults = _executeCommands(serverName, cmdTestSubruleMember);
		
		if( !tsmResults.isOK() ){
			JSONArray items = JSONUtils.getFirstItemsArray(tsmResults);
			
			if( items == null ){
				tsmResults.throwIfNotOK();
			}
			
			JSONObject item = (JSONObject) items.get(0);
			String subruleExisting = (String) item.get("26477");
			
			if (subruleName == null || !subruleName.equals(subruleExisting)) { //If a subrule name and conflicting subrule passed in at start are different then there is a conflict
				String nodePatt = (String) item.get("26478");
				int colonIndex = nodePatt.indexOf(":");
				String patternExisting = nodePatt.substring(colonIndex+1);
				
				result.put( "conflictingSubrule", subruleExisting );
				result.put( "conflictingPattern", patternExisting );
				result.put("successful", false );
				return result;
			}
		}
		result.put("successful", true );
		
		// Get the client match and member count
		String sqlPattern = (String)params.get("sqlPattern");
		JSONArray testSubruleClientsArray = JSONUtils.getFirstItemsArray(getTieringSubruleClientCandidates(serverName, parentRuleName, node, rawPattern, sqlPattern));
		CacheManager.DEFAULT.put(panelInstanceID + "addSubruleClients", testSubruleClientsArray, null, BaseLogic.THREE_HOURS, null);
		
		String command = null;
		// Get the member count  
		if (subruleName != null)
			command = TsmSelectFactory.getSelectCommand("count_vms_other_subrule_members", node, sqlPattern, parentRuleName, subruleName);
		else
			command = TsmSelectFactory.getSelectCommand("count_vms_all_subrule_members", node, sqlPattern, parentRuleName);
		
		logger.text("StorageRulesCmdsProcessor", method, "Issuing command - Server: " + serverName + " command: "+ command);
		JSONArray countResult = JSONUtils.getFirstItemsArray( getJSONData(serverName, command));
		JSONObject countObj = (JSONObject)countResult.get(0 );
		Long memberCount = (Long)countObj.get("MEMBERCOUNT");
		
		result.put("matchCount", Integer.toString( testSubruleClientsArray.size() ) );
		result.put("memberCount", Long.toString(memberCount) );

		return result;
	}

	public static JSONString updateTieringSubrule(String serverName, String ruleName, JSONObject params){
		final String method = "updateTieringSubrule";
		
		params.remove("panelInstanceID");
		String subRuleName = (String)params.remove("subRuleName");
		String resource = String.format("servers/%s/storageRules/%s/subRules/%s", serverName, ruleName, subRuleName);
		
		JSONArray addedSpecificClients = (JSONArray)params.remove("addedSpecificClients");
		JSONArray addedClientsParms;
		
		if( addedSpecificClients != null && addedSpecificClients.size() > 0 ){
			addedClientsParms = getClientsForCreateModifySubrule(addedSpecificClients, false);
		}
		else
			addedClientsParms = new JSONArray();
		
		JSONArray addedVMPatternsArr = (JSONArray)params.remove("addedVMPatternsArr");
		Iterator iter = addedVMPatternsArr.iterator();
		while( iter.hasNext()){
			Object patternObj = iter.next();
			addedClientsParms.add( patternObj );
		}
		
		if( addedClientsParms.size() > 0 )
			params.put("addMembers", addedClientsParms);
		
		JSONArray removedSpecificClients = (JSONArray)params.remove("removedSpecificClients");
		JSONArray removedClientsParms;
		
		if( removedSpecificClients != null && removedSpecificClients.size() > 0 ){
			removedClientsParms = getClientsForCreateModifySubrule(removedSpecificClients, false);
		}
		else
			removedClientsParms = new JSONArray();
		
		JSONArray removedVMPatternsArr = (JSONArray)params.remove("removedVMPatternsArr");
		Iterator iterRemoved = removedVMPatternsArr.iterator();
		while( iterRemoved.hasNext()){
			Object patternObj = iterRemoved.next();
			removedClientsParms.add( patternObj );
		}
		
		if( removedClientsParms.size() > 0 ) {
			params.put("removeMembers", removedClientsParms);
		}
		
		try {
			logger.text("StorageRulesCmdsProcessor", method, "Issuing Rest command - url: " + resource +
					" params: " + params.toString());
			
			String result = BaseRestProcessor.httpRequest(resource, "PUT", params.serialize());
			if( result==null || result.equals(""))
				return new JSONString("{}");
			else
				return new JSONString(result);
			
		} catch (IOException e) {
			throw new TsmRestException("Unable to serialize input params");
		}
		
	}
	
	public static JSONString assignTieringSubrules(String serverName, String ruleName, JSONObject params){
		final String method = "assignTieringSubrule";
		
		String panelInstanceID = (String)params.get("panelInstanceID");
		JSONArray clientsArray = (JSONArray)params.get("clientsArray");
		String targetSubrule = (String)params.get("subrule");
		JSONArray deleteFromSubruleArray = null;
		HashMap<String, JSONArray> deleteFromSubruleMap = new HashMap<String, JSONArray>();
		JSONArray addToSubruleArray = new JSONArray();
		
		Iterator iter = clientsArray.iterator();
		while( iter.hasNext()){
			String clientRecord = (String)iter.next();
			String[] recordValues = clientRecord.split(":");
			String vmOwner, fsid, subruleParent, node;
			node = recordValues[CLIENTID.nodeGroups];
			vmOwner = recordValues[CLIENTID.vmOwnerGroup];
			fsid = recordValues[CLIENTID.fsidGroup];
			subruleParent = recordValues[CLIENTID.subruleParentGroup];
			
			if( vmOwner.equals(" ") ) {
				vmOwner = node;
				fsid = "";
			}
			
			JSONObject clientParm = new JSONObject();			
			clientParm.put("node", vmOwner);
			clientParm.put("fsid", fsid);
			clientParm.put("filespace", "");
			
			if( !subruleParent.equals(" ") && ! subruleParent.equals(targetSubrule)){ // a deletion needs to occur
				deleteFromSubruleArray = deleteFromSubruleMap.get(subruleParent);
				if( deleteFromSubruleArray == null ){
					deleteFromSubruleArray = new JSONArray();
				}
				deleteFromSubruleArray.add(clientParm);
				deleteFromSubruleMap.put(subruleParent, deleteFromSubruleArray);
			}
			
			if( !subruleParent.equals(targetSubrule))	// a client has been added to this subrule
				addToSubruleArray.add(clientParm);

		}// End while on clients
		
		// Remove the clients from their current subrules
		JSONString result = new JSONString("{}");
		try {
			Iterator itSubrules = deleteFromSubruleMap.entrySet().iterator();
			while( itSubrules.hasNext() ){
				Map.Entry cmdPairs = (Map.Entry)itSubrules.next();
				String subruleName = (String)cmdPairs.getKey();
				String resource = String.format("servers/%s/storageRules/%s/subRules/%s", serverName, ruleName, subruleName);
				JSONArray cmdArray = (JSONArray)cmdPairs.getValue();
				JSONObject cmdParams = new JSONObject();
				cmdParams.put("removeMembers", cmdArray);
				logger.text("StorageRulesCmdsProcessor", method, "Issuing Rest command to remove clients from subrule - url: " + resource +
						" params: " + cmdParams.toString());
				
				String httpResult = BaseRestProcessor.httpRequest(resource, "PUT", cmdParams.serialize());
				if( httpResult==null || httpResult.equals(""))
					result = new JSONString("{}");
				else
					result = new JSONString(httpResult);
			}
			
			// Send the actual add command
			if( addToSubruleArray.size() > 0 ){
				String resource = String.format("servers/%s/storageRules/%s/subRules/%s", serverName, ruleName, targetSubrule);
				JSONObject cmdParams = new JSONObject();
				cmdParams.put("addMembers", addToSubruleArray);
				logger.text("StorageRulesCmdsProcessor", method, "Issuing Rest command to add clients to subrule - url: " + resource +
						" params: " + cmdParams.toString());
				
				String httpResult = BaseRestProcessor.httpRequest(resource, "PUT", cmdParams.serialize());
				if( httpResult==null || httpResult.equals(""))
					result = new JSONString("{}");
				else
					result = new JSONString(httpResult);
			}
			
		} catch (IOException e) {
			throw new TsmRestException("Unable to serialize input params");
		}
		
		// Update this subrule's client grid 
		JSONObject event = new JSONObject();
        event.put("refreshClientsOverviewGrid", 1);
        TsmResourceEvent evt = new TsmResourceEvent(TsmResourceEvent.EventType.TIERING, event, panelInstanceID);
        PollingManager.addEvent(evt);
		
		return result;
		
	}
	
	/**
	 * Obtains the subrule clients grid data, from the cache or, on first load, from the server
	 */
	public static JSONArray getTieringSubruleViewSpecificClientsGridData(Boolean firstLoad, String panelInstanceID, String serverName, String parentRuleName, String subruleName, String node, String sqlPattern) {
		final String method = "getTieringSubruleViewSpecificClientsGridData";
		JSONArray viewSpecificClientsArray = null;
		
		ICache cache = CacheManager.DEFAULT;

		String key = panelInstanceID + "viewSpecificSubruleClients";
		if (!firstLoad) {
			viewSpecificClientsArray = (JSONArray) cache.get(key);
			if (viewSpecificClientsArray == null)
				throw new RPCException("Subrule view Specific subrule clients grid cache expired");
			else{
				return viewSpecificClientsArray;
			}
		}

		cache.remove(key);
		String command = null;
		if ( ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.TIERING_PHASE_3) ) {	
			if (subruleName == null)
				command = TsmSelectFactory.getSelectCommand("get_vms_all_subrule_members_with_domain", serverName, node, sqlPattern, parentRuleName);
			else
				command = TsmSelectFactory.getSelectCommand("get_vms_other_subrule_members_with_domain", serverName, node, sqlPattern, parentRuleName, subruleName);
	    }
		else
		{
			if (subruleName == null)
				command = TsmSelectFactory.getSelectCommand("get_vms_all_subrule_members", node, sqlPattern, parentRuleName);
			else
				command = TsmSelectFactory.getSelectCommand("get_vms_other_subrule_members", node, sqlPattern, parentRuleName, subruleName);
		}
		logger.text("StorageRulesCmdsProcessor", method, "Issuing command - Server: " + serverName + " command: "+ command);
		viewSpecificClientsArray = JSONUtils.getFirstItemsArray( getJSONData(serverName, command) );
		
		cache.put(key , viewSpecificClientsArray, null, BaseLogic.THREE_HOURS, null);
		
		return viewSpecificClientsArray;
	}

	public static boolean hasCopyStorageRule(JSONArray stgRulesArr)
	{
		Stream<JSONObject> stgRulesStream = stgRulesArr.stream();
		return stgRulesStream
			.map(stgRule -> {
				// Every rule needs a numeric ruleActionType, otherwise this throws. An empty array
				// returns false.
				return Integer.parseInt(stgRule.get("ruleActionType").toString());
			})
			.anyMatch(ruleActionType -> {
				// Action types 9 and 10 are copy actions
				return ruleActionType == COPY_TO_TAPE_ACTION_TYPE || ruleActionType == COPY_TO_TAPE_KEEP_LOCAL_ACTION_TYPE;
			});
	}
	
	/*
	 * Get the rule member rows for the given view type
	 */
	public static Stream<JSONObject> getReplicationSubruleMembers(String panelInstanceID,
		String server, String ruleName, String viewType, JSONObject pattern)
		throws Exception
	{
		String method = "getMembersGridData";
		
		// Cached entry
		ClientChooserData ccd = StorageRulesCmdsProcessor.CACHE.get(
				StorageRulesCmdsProcessor.getCacheID("", panelInstanceID, server, ruleName),
				new MembersGridDataLoader(panelInstanceID, server, ruleName),
				null, BaseLogic.THREE_HOURS,
				(key, clientChooserData, reason) -> {
					BaseCmdsProcessor.logger.text(StorageRulesCmdsProcessor.class.getSimpleName(), method, key + reason);
				}
		);
        Stream<JSONObject> rc;
        // An unrecognised view type falls through to an empty stream.
        if ("allClients".equals(viewType))
        	rc = ccd.allMembersView.values().stream();
        else if ("indivClients".equals(viewType))
        	rc = ccd.indivMembersView.values().stream();
        else if ("nodeGroups".equals(viewType))
        	rc = ccd.nodegroupMembersView.values().stream();
        else if ("allClientPatterns".equals(viewType))
        	rc = ccd.clientPatternMembersView.values().stream();
        else if ("specificClientPattern".equals(viewType))
        {
    		// The specific-pattern views need a pattern object with "nodePart" set, otherwise
    		// Pattern.quote throws.
    		String nodePattern = (String)pattern.get("nodePart");
    		// Matches the quoted pattern only as a whole entry of a comma-separated list, with at
    		// most one space after a comma. For example, "a*" is found in "b, a*" but not in
    		// "ba*", and the "*" is taken literally.
    		final Pattern p = Pattern.compile("(?:^|,\\s?)" + Pattern.quote(nodePattern) + "(?:,\\s?|$)");
    		rc = ccd.clientPatternMembersView.values().stream()
    			.filter(row -> {
    				// Every row must carry MEMBER_PATTERN, otherwise matcher throws.
    				return p.matcher((String)row.get("MEMBER_PATTERN")).find();
    			});
        }
        else if ("allVMPatterns".equals(viewType))
        	rc = ccd.vmPatternMembersView.values().stream();
        else if ("specificVMPattern".equals(viewType))
        {
    		final String vmOwnerName = (String)pattern.get("nodePart");
    		String vmPattern = (String)pattern.get("filespacePart");
    		final Pattern p = Pattern.compile("(?:^|,\\s?)" + Pattern.quote(vmPattern) + "(?:,\\s?|$)");

    		rc = ccd.vmPatternMembersView.values().stream()
    			.filter(row -> {
    				String vmOwner = (String)row.get("VM_OWNER");
    				if (vmOwner == null)
    					vmOwner = "";
    				// A row is kept only when both the owner and the list entry match.
    				if (vmOwnerName.equals(vmOwner) &&
    					p.matcher((String)row.get("MEMBER_PATTERN")).find())
    					return true;
    				return false;
    			});
        }
        else if ("allFSPatterns".equals(viewType))
        	rc = ccd.fsPatternMembersView.values().stream();
        else if ("specificFSPattern".equals(viewType))
        {
    		final String fsOwnerName = (String)pattern.get("nodePart");
    		String fsPattern = (String)pattern.get("filespacePart");
    		final Pattern p = Pattern.compile("(?:^|,\\s?)" + Pattern.quote(fsPattern) + "(?:,\\s?|$)");

            rc = ccd.fsPatternMembersView.values().stream()
    			.filter(row -> {
    				String fsOwner = (String)row.get("NAME");
    				// A row with no NAME just fails the equals test and is dropped.
    				if (fsOwnerName.equals(fsOwner) &&
    					p.matcher((String)row.get("MEMBER_PATTERN")).find())
    					return true;
    				return false;
    			});
        }
        else
            rc = Stream.empty();
        
        // Notify pollers about the loaded member data
        TsmResourceEvent event = new TsmResourceEvent(TsmResourceEvent.EventType.TIERING, ccd, panelInstanceID);
        // The event is posted on every call, even when an unknown view type returns an empty
        // stream.
        PollingManager.addEvent(event);
        return rc;
	}

	/*
	 * Build the object ID to be used as the cache key
	 */
	public static String getCacheID(String tag, String panelInstanceID, String server, String ruleName)
	{
		// The tag prefix keeps candidate entries apart from member entries that share the same
		// panel, server and rule.
		return tag + panelInstanceID + server + ruleName;
	}

    /*
     * Get the candidate members of the replication sub-rule
     */
    public static Stream<JSONObject> getReplicationSubruleCandidates(String panelInstanceID,
    	String gridMode, String server, String ruleName)
        throws Exception
    {
        String method = "getReplicationSubruleCandidates";
        
        // Cached entry
        Map<String, JSONObject> candidateMemberView = StorageRulesCmdsProcessor.CACHE.get(
        		StorageRulesCmdsProcessor.getCacheID("addReplicationSubruleClients", panelInstanceID, server, ruleName),
        		new StorageRulesCmdsProcessor.CandidateMemberGridDataLoader(panelInstanceID, server, ruleName, gridMode),
        		null, BaseLogic.THREE_HOURS,
        		(key, candidateMembers, reason) -> {
        			BaseCmdsProcessor.logger.text(StorageRulesCmdsProcessor.class.getSimpleName(), method, key + reason);
        		}
        );
        
        return candidateMemberView.values().stream();
    }

	public static ClientChooserData addClientsToRule(JSONObject parms) throws Exception
	{
		final String METHOD = "addClientsToRule";
		String panelInstanceID = (String)parms.get("panelInstanceID");
		String server = (String)parms.get("server");
		String ruleName = (String)parms.get("clientRule");
		String gridMode = (String)parms.get("gridMode");
		String dataType = (String)parms.get("dataType");
		String complexType = (String)parms.get("node");
		String rawPattern = (String)parms.get("rawPattern");
		// An empty dataType is stored as null, not as "".
		if (dataType == null || dataType.length() <= 0)
			dataType = null;
		// get members and candidate members from cache, or load them if not there
		ClientChooserData clientChooserData = CACHE.get(getCacheID("",panelInstanceID,server,ruleName), new MembersGridDataLoader(panelInstanceID,server,ruleName),null/*writer*/, BaseLogic.THREE_HOURS
				/*duration*/, (key,value,reason) -> {
					logger.text(StorageRulesCmdsProcessor.class.getSimpleName(), METHOD, key + reason);
				});
		Map<String,JSONObject> candidateMemberView = CACHE.get(getCacheID("addReplicationSubruleClients",panelInstanceID,server,ruleName), new CandidateMemberGridDataLoader(panelInstanceID,server,ruleName,gridMode),null/*writer*/, BaseLogic.THREE_HOURS
				/*duration*/, (key,value,reason) -> {
					logger.text(StorageRulesCmdsProcessor.class.getSimpleName(), METHOD, key + reason);
				});

		// add new members to client chooser data object
		Map<String,Map<String,String>> clientDetailsBank = clientChooserData.getClientDetailsBank();
		// "name" and "nodeGroup" add only the selected IDs. Every other gridMode adds a pattern
		// plus all of its candidates.
		if ("name".equals(gridMode) || "nodeGroup".equals(gridMode))
		{
			JSONArray selectedClientIDs = (JSONArray)parms.get("selection");
			for (Object c : selectedClientIDs)
			{
				String selectedClientID = (String)c;
				JSONObject addClient = candidateMemberView.get(selectedClientID);
				if (addClient != null)
				{
					// If the ID is already present, for example through a pattern, it is combined
					// with the existing entry using CLIENT_MERGE instead of replacing it.
					JSONObject newClient = clientChooserData.allMembersView.merge(selectedClientID, addClient, MembersGridDataLoader.CLIENT_MERGE);
					newClient.put("DATATYPE", dataType);
					// SUBRULE defaults to an empty string so later readers never see null.
					if (newClient.get("SUBRULE") == null)
						newClient.put("SUBRULE", "");
					if ("name".equals(gridMode))
						clientChooserData.indivMembersView.put(selectedClientID, newClient);
					else
						clientChooserData.nodegroupMembersView.put(selectedClientID, newClient);
					ClientChooserData.NodePattern newNodePattern = null;
					Long fsid = (Long)addClient.get("FSID");
					// A positive FSID marks a filespace-level member, which needs a filespace
					// pattern instead of a node pattern.
					if ((fsid!=null)&&(fsid>0))
					{
						addClient.remove("UNICODE");
						newNodePattern = ClientChooserData.NodePattern.fromClientFSID(addClient);
					}
					else
						newNodePattern = ClientChooserData.NodePattern.fromClient(addClient);
					Map<String,String> clientDetails = new HashMap<String,String>(2);
					clientDetails.put("DATATYPE", dataType);
					clientDetails.put("NODEID", ((Long)addClient.get("NODEID")).toString());
					// Details are keyed by the pattern's node, so a later add for the same node
					// replaces them.
					clientDetailsBank.put(newNodePattern.getNode(), clientDetails);
					clientChooserData.addClient(newNodePattern);
				}
			}
		}
		else // pattern type views
		{
			Map<String,JSONObject> membersView = null;		
			ClientChooserData.NodePattern newNodePattern = null;
			if ("vmPattern".equals(gridMode))
			{
				membersView = clientChooserData.vmPatternMembersView;
				newNodePattern = new ClientChooserData.NodePattern(NodePatternType.VM_PAT, complexType, rawPattern);
			}
			else if ("clientPattern".equals(gridMode))
			{
				membersView = clientChooserData.clientPatternMembersView;
				newNodePattern = new ClientChooserData.NodePattern(NodePatternType.NODE_PAT, rawPattern);
			}
			else if ("filespacePattern".equals(gridMode))
			{
				membersView = clientChooserData.fsPatternMembersView;
				newNodePattern = new ClientChooserData.NodePattern(NodePatternType.FS_PAT, complexType, rawPattern);
			}	
			// In pattern modes every loaded candidate is added. The "selection" parameter is not
			// read.
			for (Map.Entry<String,JSONObject> nme : candidateMemberView.entrySet())
			{
				JSONObject jo = nme.getValue();
				String id = (String)jo.get("ID");
				JSONObject newClient = clientChooserData.allMembersView.merge(id, jo, MembersGridDataLoader.CLIENT_MERGE);
				newClient.put("DATATYPE", dataType);
				if (newClient.get("SUBRULE") == null)
					newClient.put("SUBRULE", "");
				membersView.put(id, newClient);
			}
			// Add a pattern to cover all instances (i.e. all clients matching pattern,
			// all VMs with namepattern, or all filespaces in a client matching fs pattern.
			// Get the owner node id of the node.
			JSONObject jsoNodeResult = JSONUtils.getFirstObjectFromItemsArray(getJSONData(TsmSelectFactory.getSelectCommand("get_owner_nodeid", server, complexType))); // passing complexType (i.e. node) as node name
			Map<String,String> clientDetails = new HashMap<String,String>(2);
			clientDetails.put("DATATYPE", dataType);
			clientDetails.put("NODEID", ((Long)jsoNodeResult.get("NODEID")).toString());
			clientDetailsBank.put(newNodePattern.getNode(), clientDetails);
			clientChooserData.addPattern(newNodePattern);		
		}
		// Dropping the candidate entry forces the next add to reload candidates for the current
		// membership.
		CACHE.remove(getCacheID("addReplicationSubruleClients",panelInstanceID,server,ruleName));
		return clientChooserData;
	}

	public static ClientChooserData deleteSpecificMember(JSONObject parms) throws Exception
	{
		final String METHOD = "deleteSpecificMember";
		String panelInstanceID = (String)parms.get("panelInstanceID");
		String server = (String)parms.get("server");
		String ruleName = (String)parms.get("clientRule");
		// get client data from cache, or load it if not there
		ClientChooserData clientChooserData = CACHE.get(getCacheID("",panelInstanceID,server,ruleName), new MembersGridDataLoader(panelInstanceID,server,ruleName),null/*writer*/, BaseLogic.THREE_HOURS
				/*duration*/, (key,value,reason) -> {
					logger.text(StorageRulesCmdsProcessor.class.getSimpleName(), METHOD, key + reason);
				});
		JSONArray selectedClientIDs = (JSONArray)parms.get("selection");
		for (Object c : selectedClientIDs)
		{		
			String selectedClientID = (String)c;
			// Returning null from this function removes the ID from allMembersView. Returning the
			// client keeps it.
			clientChooserData.allMembersView.compute(selectedClientID, (k,client) -> {
				Long fsid = (Long)client.get("FSID");
				ClientChooserData.NodePattern removeNP = null;
				if ((fsid != null)&&(fsid > 0))
					removeNP = ClientChooserData.NodePattern.fromClientFSID(client);						
				else
					removeNP = ClientChooserData.NodePattern.fromClient(client);
				clientChooserData.removeClient(removeNP);
				String memberPattern = (String)client.get("MEMBER_PATTERN");
				// No MEMBER_PATTERN means the client was only an individual or node-group member,
				// so it leaves the rule entirely.
				if ((memberPattern == null) || (memberPattern.length() == 0))
				{
					if (clientChooserData.nodegroupMembersView.containsKey(selectedClientID))
					{
						client = null;
						clientChooserData.nodegroupMembersView.remove(selectedClientID);
					}
					else
					{
						clientChooserData.indivMembersView.remove(selectedClientID);
						// An individual member may also be listed in the pattern view of its type,
						// so it is removed there as well.
						if (removeNP.getType() == NodePatternType.INDIV_VM)
							clientChooserData.vmPatternMembersView.remove(selectedClientID);
						else if (removeNP.getType() == NodePatternType.INDIV_FS)
							clientChooserData.fsPatternMembersView.remove(selectedClientID);
						else if (removeNP.getType() == NodePatternType.INDIV_NODE)
							clientChooserData.clientPatternMembersView.remove(selectedClientID);
						client = null;
					}
				}
				else
				{
					// still a member through a pattern, so keep it in all members
					clientChooserData.indivMembersView.remove(selectedClientID);
				}
				return client;
			});
		}	
		return clientChooserData;
	}

	public static Boolean deleteReplSubruleCache(JSONObject parms)
	{
		String panelInstanceID = (String)parms.get("panelInstanceID");
		String server = (String)parms.get("server");
		String ruleName = (String)parms.get("clientRule");
		Boolean addClientsOnly = (Boolean)parms.get("addClientsOnly");
		// delete already cached replication info
		CACHE.remove(getCacheID("addReplicationSubruleClients",panelInstanceID,server,ruleName));
		// A missing addClientsOnly is treated as false, so both the candidate and member entries
		// are cleared.
		if ((addClientsOnly == null)||(!addClientsOnly))
			CACHE.remove(getCacheID("",panelInstanceID,server,ruleName));
		// Always returns true.
		return true;
	}

	public static ClientChooserData deleteRulePattern(JSONObject parms) throws Exception
	{
		final String METHOD = "deleteRulePattern";
		String panelInstanceID = (String)parms.get("panelInstanceID");
		String server = (String)parms.get("server");
		String ruleName = (String)parms.get("clientRule");
		String viewType = (String)parms.get("filterType");
		String complexType = (String)parms.get("node");
		String rawPattern = (String)parms.get("rawPattern");
		// Pattern.quote makes rawPattern match literally, with an optional comma and at most one
		// whitespace on either side. Example: removing "b*" from "a*, b*, c*" matches ", b*, ";
		// removing "a*" matches "a*, "; removing "c*" matches ", c*".
		Pattern quotedPattern = Pattern.compile("(,\\s?)?"+Pattern.quote(rawPattern)+"(,\\s?)?");
		// get members from cache, or load them if not there
		ClientChooserData clientChooserData = CACHE.get(getCacheID("",panelInstanceID,server,ruleName), new MembersGridDataLoader(panelInstanceID,server,ruleName),null/*writer*/, BaseLogic.THREE_HOURS
				/*duration*/, (key,value,reason) -> {
					logger.text(StorageRulesCmdsProcessor.class.getSimpleName(), METHOD, key + reason);
				});
		Map<String,JSONObject> patternMembersView;
		ClientChooserData.NodePattern removeNP = null;
		ClientChooserData.NodePattern.NodePatternType allMembers_PatternType;
		// Any filterType other than the two names here is handled as a filespace pattern.
		if (viewType.equals("specificVMPattern"))
		{
			removeNP = new ClientChooserData.NodePattern(NodePatternType.VM_PAT, complexType, rawPattern);
			allMembers_PatternType = NodePatternType.INDIV_VM;
			patternMembersView = clientChooserData.vmPatternMembersView;
		}
		else if (viewType.equals("specificClientPattern"))
		{
			removeNP = new ClientChooserData.NodePattern(NodePatternType.NODE_PAT, rawPattern);
			allMembers_PatternType = NodePatternType.INDIV_NODE;
			patternMembersView = clientChooserData.clientPatternMembersView;
		}	
		else
		{
			removeNP = new ClientChooserData.NodePattern(NodePatternType.FS_PAT, complexType, rawPattern);
			allMembers_PatternType = NodePatternType.INDIV_FS;
			patternMembersView = clientChooserData.fsPatternMembersView;
		}
		clientChooserData.removePattern(removeNP);

		// Remove this pattern from any MEMBER_PATTERN values.
		clientChooserData.allMembersView.entrySet().removeIf(entry ->
		{
			JSONObject client = entry.getValue();
			String memberPattern = (String)client.get("MEMBER_PATTERN");
			// Only members whose own type matches the kind of pattern removed are touched. For
			// example, a VM pattern affects only INDIV_VM members.
			ClientChooserData.NodePattern.NodePatternType thisNPType = ClientChooserData.NodePattern.fromClient(client).getType();
			if (allMembers_PatternType.equals(thisNPType)) // we are removing either all VM_PATs, FS_PATs or NODE_PATs
			{
				if (memberPattern != null)
				{
					Matcher m = quotedPattern.matcher(memberPattern);
					StringBuffer sb = new StringBuffer();
					// Only the first occurrence in MEMBER_PATTERN is replaced.
					if (m.find()) {
						String g1 = m.group(1); //left  comma + whitespace
						String g2 = m.group(2); //right comma + whitespace
						// One separator is kept only when the pattern sat between two others. So
						// "a*, b*, c*" becomes "a*, c*" without b*, "b*, c*" without a*, and "a*,
						// b*" without c*.
						m.appendReplacement(sb, ((g1 != null) && (g2 != null)) ? g1 : "");
					}
					m.appendTail(sb);
					String newMemberPattern = sb.toString();
					// An empty result means the member no longer belongs to the rule through any
					// pattern.
					if (newMemberPattern.length() == 0) // no more patterns associated with this member
					{
						String clientid = entry.getKey();
						// With no pattern left, the member leaves the pattern view of its type.
						patternMembersView.remove(clientid);
						// keep the entry if it is also an individual member
						if (!clientChooserData.indivMembersView.containsKey(clientid))
							return true;
					}
					// MEMBER_PATTERN is written only when the removal changed it.
					if (!memberPattern.equals(newMemberPattern))
						client.put("MEMBER_PATTERN", newMemberPattern);
				}
			}
			return false;
		});
		return clientChooserData;
	}

	
	/**
	 * Lists the nodes that can own VM patterns and are not yet used by the rule.
	 * 
	 * @param parms JSONObject containing the parameters from the client
	 * @return JSONObject with the available nodes
	 * @throws Exception
	 */
	@SuppressWarnings("unused")
	public static JSONObject getVMOwnerNodes(JSONObject parms) throws Exception {
		final String methodName = "getVMOwnerNodes";
		final String server = (String) parms.get("server");
		final String[] params = {"potential_vm_owner_nodes"};
		String cmd = TsmSelectFactory.getSelectCommand(params);
		logger.text(StorageRulesCmdsProcessor.class.getSimpleName(),methodName,"Issuing command - Server: " + server + " command: " + cmd);
		return getAvailableOwnerNodes(cmd, parms, NodePatternType.VM_PAT);
	}
	
	public static JSONObject getFSOwnerClients(JSONObject parms) throws Exception {
		final String methodName = "getFSOwnerClients";
		final String server = (String) parms.get("server");
		final String[] params = {"get_repl_subrule_filespace_owners",server};
		String cmd = TsmSelectFactory.getSelectCommand(params);
		logger.text(StorageRulesCmdsProcessor.class.getSimpleName(),methodName,"Issuing command - Server: " + server + " command: " + cmd);
		return getAvailableOwnerNodes(cmd, parms, NodePatternType.FS_PAT);
	}
	
	private static JSONObject getAvailableOwnerNodes(final String cmd, final JSONObject parms, final NodePatternType npt) throws Exception {
		final String methodName = "getAvailableOwnerNodes";
		final String server = (String) parms.get("server");
		final String panelInstanceID = (String) parms.get("panelInstanceID");
		final String ruleName = (String) parms.get("clientRule");
		
		JSONArray allNodes = JSONUtils.getFirstItemsArray(BaseCmdsProcessor.getJSONData(server, cmd));
		ClientChooserData ccd = CACHE.get(getCacheID("", panelInstanceID, server, ruleName),
											 new MembersGridDataLoader(panelInstanceID, server, ruleName), 
											 null, BaseLogic.THREE_HOURS,
											 (k,v,r) -> logger.text(StorageRulesCmdsProcessor.class.getSimpleName(),methodName,k+r));
		Map<String, JSONObject> allMembersView = ccd.allMembersView;
		Set<NodePattern> allVMPatterns = ccd.getAllVMPatternsArr();
		Set<NodePattern> allFSPatterns = ccd.getAllFSPatternsArr();
		
		JSONArray nodes = (JSONArray) allNodes.stream().filter( node -> {
				String nodeName = (String) ((JSONObject) node).get("NODE_NAME");
				String key = nodeName + ":" + "-";
				NodePattern cp = new NodePattern(npt, nodeName, "*");
				/**Exclude nodes already members of the rule and nodes
				 * already used with a "*" pattern in the VM or the FS patterns
				 */
				return !(allMembersView.containsKey(key) || allVMPatterns.contains(cp) || allFSPatterns.contains(cp));
		}).collect(Collectors.toCollection(JSONArray::new));
		
		JSONObject resp = new JSONObject();
		resp.put("nodes", nodes);
		resp.put("success", true);
		return resp; 
	}
	
	/**
	 * Asks the server whether the test pattern overlaps the patterns
	 * already defined for the given owner node.
	 * @param server name of the server
	 * @param allPatterns patterns to select the owner's existing patterns from
	 * @param nodeFsOwner the owner node of the patterns
	 * @param testPattern the supplied pattern to test for
	 * @return the overlapping pattern, "conflictingPattern" if the error response cannot be read, or null if there is no overlap
	 */
	@SuppressWarnings("unchecked")
	private static String doPatternsOverlap(String server, Set<NodePattern> allPatterns, String nodeFsOwner, String testPattern)  {
		final String methodName = "doPatternsOverlap";
		String detectedConflict = null;
		JSONArray existingPatterns = new JSONArray();
		for (NodePattern p: allPatterns) {
			if (p.getNode().equals(nodeFsOwner)) {
				existingPatterns.add(p.getFilespace());// all patterns associated with this node
			}
		}
		try {
			JSONObject params = new JSONObject();
			params.put("newPattern", testPattern);
			params.put("existingPatterns", existingPatterns);
			String url = String.format("servers/%s/storageRules/testPattern", server);
			logger.text("StorageRulesCmdsProcessor", methodName, "Issuing Rest command - url: " + url + " params: " + params.toString());
			BaseRestProcessor.httpRequest(url, "POST", params.serialize());
		} catch (Exception re) {
			if (re instanceof TsmRestException){
				try {
					JSONObject jo = JSONObject.parse(((TsmRestException) re).getErrorResponse());
					detectedConflict = (String) jo.get("overlapPattern");
				} catch (IOException e) {
					e.printStackTrace();
					detectedConflict = "conflictingPattern";
				}
			}
		}
		return detectedConflict;
	}
	
	
	/**
	 * Tests a new subrule member pattern of an owner node against the patterns already defined.
	 * If it does not overlap, the matching candidate members are cached and their count and the
	 * owner's data type are returned, otherwise the conflicting pattern is returned.
	 */
	@SuppressWarnings("unchecked")
	public static JSONObject testReplSubrulePattern(JSONObject parms) throws Exception { 
		final String methodName = "testRulePattern";
		
		final String panelInstanceID = (String) parms.get("panelInstanceID");
		final String server = (String) parms.get("server");
		final String ruleName = (String) parms.get("clientRule");
		final String node = (String) parms.get("node");
		final String sqlPattern = (String) parms.get("sqlPattern");
		final String gridMode = (String) parms.get("gridMode"); // originating grid
		final String rawPattern = (String) parms.getOrDefault("rawPattern", "");
		JSONObject rc = new JSONObject();
		
		Map<String, HashMap<String, String>> newClientsBank = null;
		Set<NodePattern> allClientsSet = null;
		String conflictingPattern = null; // stays null when the pattern does not overlap
		
		ClientChooserData ccd = CACHE.get(getCacheID("", panelInstanceID, server, ruleName),
				 new MembersGridDataLoader(panelInstanceID, server, ruleName), 
				 null, BaseLogic.THREE_HOURS,
				 (k,v,r) -> logger.text(StorageRulesCmdsProcessor.class.getSimpleName(),methodName,k+r));
		
		newClientsBank = ccd.getClientDetailsBank();
		if (gridMode.equals("vmPattern")) {
			/**
			 *  VM patterns are only checked against the VM patterns
			 */
			allClientsSet = ccd.getAllVMPatternsArr();
		}else {
			allClientsSet = ccd.getAllFSPatternsArr();
		}
		
		conflictingPattern = doPatternsOverlap(server, allClientsSet, node, rawPattern);
		if (conflictingPattern == null) {
			String cmd = null;							
			if (gridMode.equals("vmPattern")) {
				final String[] params = {"test_repl_subrule_VM_pattern", server, node, sqlPattern};
				cmd = TsmSelectFactory.getSelectCommand(params);
			} else if (gridMode.equals("filespacePattern")) {
				final String[] params = {"get_repl_subrule_single_owner", server, node};
				cmd = TsmSelectFactory.getSelectCommand(params);
			} else if (gridMode.equals("clientPattern")) {
				final String[] params = {"get_repl_subrule_clients_from_hub", server};
				cmd = TsmSelectFactory.getSelectCommand(params);
			}
			logger.text(StorageRulesCmdsProcessor.class.getSimpleName(),methodName,"Issuing command - Server: " + server + " command: " + cmd);
			JSONArray clients = JSONUtils.getFirstItemsArray(BaseCmdsProcessor.getJSONData(cmd));
			
			Map<String, JSONObject> possibleMembersBank = new HashMap<String, JSONObject>();
			for (Object ob: clients) {
				JSONObject client = (JSONObject) ob;
				if (gridMode.equals("clientPattern") && !matchesNodePattern(client, rawPattern)) {
					continue;
				}
				client.put("MEMBER_PATTERN", rawPattern);
				// consider vm *and* client patterns
				if (gridMode.equals("vmPattern") || gridMode.equals("clientPattern")) {
					possibleMembersBank.put((String)client.get("ID"), client);
				} else if (gridMode.equals("filespacePattern")) {
					final String fsCmd = TsmSelectFactory.getSelectCommand("test_repl_subrule_filespace_pattern", server, node, sqlPattern);
					JSONArray fss  = JSONUtils.getFirstItemsArray(BaseCmdsProcessor.getJSONData(server, fsCmd));
					for (Object fsOb: fss) {
						JSONObject fs = (JSONObject) fsOb;
						fs.put("DOMAIN", client.get("DOMAIN"));
						fs.put("MEMBER_PATTERN", client.get("MEMBER_PATTERN"));
						possibleMembersBank.put((String)fs.get("ID"), fs);
					}
					
					/**
					 *  a "*" pattern also makes the owner node itself a candidate
					 */
					if (rawPattern.equals("*")) {
						possibleMembersBank.put((String)client.get("ID"), client);
					}
				}
			} 
			//cache the candidate members
			CACHE.put(getCacheID("addReplicationSubruleClients", panelInstanceID, server, ruleName), possibleMembersBank,
					null, BaseLogic.THREE_HOURS, null);
			
			String dataTypeResult = "";
			for (String n: newClientsBank.keySet() ) {
				if (n.equals(node)) {
					HashMap<String, String> nodeDetails = newClientsBank.get(n);
					dataTypeResult = nodeDetails.get("DATATYPE");
				}
			}
			rc.put("dataType", dataTypeResult);
			rc.put("successful", true);
			rc.put("matchCount", Integer.toString(possibleMembersBank.size()));
			rc.put("memberCount","0"); // none selected yet
		} else {
			// report the overlapping pattern
			rc.put("successful", false);
			rc.put("conflictingPattern", conflictingPattern);	  
		}
		
		return rc;
	}
	
	private static boolean matchesNodePattern(JSONObject client, String nodePattern) {
		NodePattern np = NodePattern.fromClient(client);
		String str = Pattern.quote(nodePattern).replace("*", "\\E.*\\Q").replace("?", "\\E.?\\Q");
		return np.getType() == NodePatternType.INDIV_NODE && Pattern.matches(str, np.getNode());
	}
	
	public static JSONObject applySubruleChanges(JSONObject parms) throws Exception { 
		final String methodName = "applySubruleChanges";
		
		final String cacheID = (String) parms.get("cacheID");
		
		final String server = (String) parms.get("server");
		final String stgruleName =   (String) parms.get("storageRule");
		
		Long ruleActionType = (Long)parms.get("ruleActionType");
		/**
		 *  the subrule action is 12 for a rule action of 13, otherwise 13
		 */
		Integer subruleActionType = ruleActionType == NOREPLICATION_ACTION_TYPE ? REPLICATION_ACTION_TYPE : NOREPLICATION_ACTION_TYPE;
		
		JSONObject rc = new JSONObject();
		
		ClientChooserData ccd = CACHE.get(cacheID,new MembersGridDataLoader(cacheID, server, stgruleName),
				null, BaseLogic.THREE_HOURS,
				(k,v,r) -> logger.text(StorageRulesCmdsProcessor.class.getSimpleName(),methodName,k+r));
		
		rc.putAll(removeSubruleMembers(server, stgruleName, subruleActionType, ccd.getRemoveClients()));
		/**
		 *  then add the new members
		 */
		rc.putAll(addSubruleMembers(server, stgruleName, subruleActionType, ccd.getAddClients(), ccd.getClientDetailsBank()));
		 
		rc.put("success", true);
		ccd.commitSaved();
		return rc;
	}

	
	/**
	 * Decides per subrule whether the removal empties it, in which case it is deleted, or only
	 * shrinks it, in which case it is updated.
	 */
	private static JSONObject removeSubruleMembers(String server, String stgruleName, Integer ruleActionType, Map<String, Set<NodePattern>> removeMembers) {
		
		//  Get all the patterns that we will need to work with to decide what we will be deleting and what
		//  we will be updating
		String SELECT = TsmSelectFactory.getSelectCommand("get_repl_subrule_members", stgruleName);
		JSONArray srmResults = JSONUtils.getFirstItemsArray(getJSONData(server, SELECT));
		
		// Get the array of vm nodes - we need to differentiate different patterns for virtual machines
		SELECT = TsmSelectFactory.getSelectCommand("potential_vm_owner_nodes");
		JSONArray vmNodeResults = JSONUtils.getFirstItemsArray(getJSONData(server, SELECT));
		// VM owner node names, used to tell VM filespace patterns from ordinary ones.
		String[] nodeNames = JSONUtils.pluckAttribute(String.class, vmNodeResults, "NODE_NAME");
		Set<String> vmNodeSet = new HashSet<String>(Arrays.asList(nodeNames));
		
		// For easier processing keep the existing stgrule filespace patterns in sets
		// by subrule name
		HashMap<String, Set<NodePattern>> SubRuleToPatternMap = new HashMap<String, Set<NodePattern>>();
		
		// For easier processing keep the node and subrule name relationship in a separate map
		HashMap<String, String> nodeToSubruleNameMap = new HashMap<String, String>();
		
		// Process the member results to find out what we have
		for (Object obj : srmResults) {
			JSONObject resultRow = (JSONObject) obj;
			String stgruleName1 = (String) resultRow.get("SUBRULE"); //SUBRULE
			String nodePattern = (String) resultRow.get("NODEPAT");
			
			if (nodePattern == null) {
				// No node pattern in this row
				continue;
			}
			String fsPattern = (String) resultRow.get("FSPAT");
			Long fsId = (Long) resultRow.get("FSID"); // if it is an individual fspace
			Set<NodePattern> nodePatterns = SubRuleToPatternMap.get(stgruleName1);
			if (nodePatterns == null) {
				nodePatterns = new HashSet<NodePattern>(2);
				SubRuleToPatternMap.put(stgruleName1, nodePatterns);
			}
			
			NodePattern.NodePatternType patType = null;
			// A VM node listed with filespace "-" is not treated as a VM here; it falls through to
			// INDIV_NODE like any whole node.
			if (vmNodeSet.contains(nodePattern) && !fsPattern.equals("-")) {
				// It is a virtual machine
				if ((!fsPattern.contains("*") && !fsPattern.contains("?"))) {
					patType = NodePattern.NodePatternType.INDIV_VM; // single vm
				} else {
					patType = NodePattern.NodePatternType.VM_PAT; // set of vm's node/fs pattern
				}
			} else {
				if ("-".equals(fsPattern)) {
					patType = NodePattern.NodePatternType.INDIV_NODE; // node or whole vm node with no filespace
				} else {
					// It is a regular node with a filespace
					if ((!fsPattern.contains("*") && !fsPattern.contains("?"))) {							
						patType = NodePattern.NodePatternType.INDIV_FS; // single filespace
						// A literal filespace is keyed by its FSID, not its name. Removal requests
						// carry the id for INDIV_FS (sent as "fsid" below), so the set removal
						// only matches if both sides use the id.
						fsPattern = fsId.toString();
					} else {
						patType = NodePattern.NodePatternType.FS_PAT; // filespace pattern								
					}
				}
			}
			
			NodePattern nodePatOb = new NodePattern(patType, nodePattern, fsPattern);
			nodePatterns.add(nodePatOb);
			// If a node pattern appears in more than one subrule, the last row's subrule is kept.
			nodeToSubruleNameMap.put(nodePattern, stgruleName1);
		}
		// end process results
		
		ArrayList<JSONObject> updateCommands = new ArrayList<JSONObject>();
		ArrayList<JSONObject> deleteCommands = new ArrayList<JSONObject>();
		
		// Whole-node removals, grouped by subrule name
		HashMap<String, JSONArray> subRuleToRemovePatternsMap = new HashMap<String, JSONArray>();
		
		// We now need to iterate the removeMembers map
		for (String nodePat : removeMembers.keySet()) {
			
			JSONArray patToRemove = new JSONArray();
			String subruleName = nodeToSubruleNameMap.get(nodePat);
			boolean hasFilespaces = false;
			
			for(NodePattern nodePattern : removeMembers.get(nodePat)) {
				JSONObject jobj = new JSONObject();
				if (nodePattern.hasFilespace()) {
					hasFilespaces = true;
					String filespace = nodePattern.getFilespace();
					// Embedded double quotes are doubled, so a"b becomes a""b.
					filespace = filespace.replace("\"", "\"\"");
					NodePattern.NodePatternType patType = nodePattern.getType();
					
					if (patType == NodePattern.NodePatternType.INDIV_FS)
						jobj.put("fsid", filespace);
					else 
						jobj.put("filespace", filespace);
					patToRemove.add(jobj);
				}
				
				// remove the pattern from our existing pattern map for the subrule
				// that it is being deleted from
				Set<NodePattern> removePatterns = SubRuleToPatternMap.get(subruleName);
				// Removal depends on NodePattern equality with the patterns built above; a pattern
				// not in the set leaves it unchanged. Every key of removeMembers must be a node
				// found in the current members, or no subrule set is found.
				removePatterns.remove(nodePattern);
			}

			JSONObject jobj = new JSONObject();
			jobj.put("ruleActionType", ruleActionType);
			
			// Any filespace pattern turns the node's request into a filespace removal; only the
			// filespace patterns are sent. The subrule is deleted when nothing remains in it at
			// this point.
			if (hasFilespaces) { // add it to the list of fspace patterns to remove
				Set<NodePattern> patternSet = SubRuleToPatternMap.get(subruleName);
				if (patternSet.isEmpty()) {
					jobj.put("subRuleName", subruleName);
					deleteCommands.add(jobj);
				} else {
					jobj.put("subRuleName", subruleName);
					jobj.put("removeMembers", patToRemove);
					updateCommands.add(jobj);
				}
			} else { // remove whole node
				JSONObject memb = new JSONObject();
				memb.put("node", nodePat);
				JSONArray nodePats = subRuleToRemovePatternsMap.get(subruleName);
				if (nodePats == null) {
					nodePats = new JSONArray();
				}
				nodePats.add(memb);
				subRuleToRemovePatternsMap.put(subruleName, nodePats);
			}
		}
		
		
		// Now spin through the subRuleToRemovePatternsMap and process each subrule
		for (String subrule : subRuleToRemovePatternsMap.keySet()) {
			JSONObject commandParms = new JSONObject();
			commandParms.put("ruleActionType", ruleActionType);
			
			Set<NodePattern> patternSet = SubRuleToPatternMap.get(subrule);
			if (patternSet.isEmpty()) { // Remove the whole subrule
				commandParms.put("subRuleName", subrule);
				deleteCommands.add(commandParms);
			} else { // remove the individual nodes or whole vm-nodes
				JSONArray removeArray = subRuleToRemovePatternsMap.get(subrule);
				commandParms.put("subRuleName", subrule);
				commandParms.put("removeMembers", removeArray);
				updateCommands.add(commandParms);
			}
		}
		
		JSONObject resultCommands = new JSONObject();
		// Updates are sent before deletes.
		resultCommands.put("resultsUpdateDel", updateReplicationSubrule(server, stgruleName, updateCommands));
		resultCommands.put("resultsDelete", deleteReplicationSubrule(server, stgruleName, deleteCommands));
		return resultCommands;		
	}

	
	/**
	 * Every key of newMembers needs an entry in clientdata with DATATYPE and NODEID.
	 */
	private static JSONObject addSubruleMembers(String server, String stgruleName, Integer ruleActionType, Map <String,Set<NodePattern>> newMembers, Map <String,HashMap<String,String>> clientdata) {

		//  Get the current subrule information in order to process the adds.
		//  We will need to know if the node belongs to any subrules already defined.
		//  If it is not defined then we will need to make a determination of which subrule
		//  to define it to - or possibly to add a new subrule.
		String SELECT = TsmSelectFactory.getSelectCommand("get_repl_subrule_members", stgruleName);
		JSONArray srmResults = JSONUtils.getFirstItemsArray(getJSONData(server, SELECT));
		
		//  Keep a map by node to pick up the information on any existing node definitions
		HashMap<String,String> nodePatToSubRuleMap = new HashMap<String,String>();
		
		//  Subrules holding whole nodes are detected by a filespace of '-'.
		//  Keep one of them for each datatype.
		HashMap<String,JSONObject> unique_DT_ToSubrule_Map = new HashMap<String,JSONObject>();
		
		//  Process the member results to find out what we have
		HashSet<String> setOfSubRuleNames = new HashSet<String>();
		for (Object obj : srmResults) {
			JSONObject resultRow = (JSONObject) obj;
			String stgruleName1 = (String) resultRow.get("SUBRULE"); //SUBRULE
			// Names are recorded before the null-pattern skip, so subrules with no members still
			// reserve their names.
			setOfSubRuleNames.add(stgruleName1);
			String nodePattern = (String) resultRow.get("NODEPAT");
			if (nodePattern == null)
				continue;
			
			nodePatToSubRuleMap.put(nodePattern, stgruleName1);
			
			String fsPattern = (String) resultRow.get("FSPAT");
			// Whole-node subrules are those with filespace "-". When several exist for one
			// datatype, the last row read wins.
			if ("-".equals(fsPattern)) {
				JSONObject nodeInfo = unique_DT_ToSubrule_Map.get((String) resultRow.get("DATATYPE"));
				if (nodeInfo == null) {
					nodeInfo = new JSONObject();
					unique_DT_ToSubrule_Map.put((String) resultRow.get("DATATYPE"), nodeInfo);
				}
				nodeInfo.put("SUBRULE", nodePatToSubRuleMap.get(nodePattern));
			}
		}
		// end process results
		
		
		// Commands to send, by kind
		ArrayList<JSONObject> defineNodeFSCommands = new ArrayList<JSONObject>();
		ArrayList<JSONObject> defineNodeCommands = new ArrayList<JSONObject>();
		ArrayList<JSONObject> updateCommands = new ArrayList<JSONObject>();
		JSONObject resultCommands = null;
		
		//  We now need to iterate the new members map
		for (String nodePat : newMembers.keySet()) {
			
			JSONArray newPatArray = new JSONArray();
			HashMap<String,String> hmap = clientdata.get(nodePat);
			String datatype = hmap.get("DATATYPE");
			String nodeId = hmap.get("NODEID");
			
			boolean hasFilespaces = false;
			
			for(NodePattern nodePattern : newMembers.get(nodePat)) {
				JSONObject jobj = new JSONObject();
				if (nodePattern.hasFilespace()) {
					hasFilespaces = true;
					String filespace = nodePattern.getFilespace();
					filespace = filespace.replace("\"", "\"\"");
					if (nodePattern.getType() == NodePattern.NodePatternType.INDIV_FS)
						jobj.put("fsid", filespace);
					else 
						jobj.put("filespace", filespace);
					newPatArray.add(jobj);
				}
			}
			
			JSONObject jobj = new JSONObject();
			jobj.put("ruleActionType", ruleActionType);
			// Nodes with filespace members each get their own define or update command.
			if (hasFilespaces) { // filespace members go to the subrule of their own node
				jobj.put("addMembers", newPatArray);
				String subruleName = nodePatToSubRuleMap.get(nodePat);
				if (subruleName != null) {
					//We will update the subrule by adding the entry since the node 
					//is already defined.
					jobj.put("subRuleName", subruleName);
					jobj.put("dataType", datatype);						
					updateCommands.add(jobj);
				} else {
					// The node is not defined - so let's find a new name for the next one
					if(!setOfSubRuleNames.contains(nodeId)) { // prefer the node ID as the subrule name
						subruleName = nodeId;
					} else {
						subruleName = getNextSubruleName(setOfSubRuleNames);
					}
					jobj.put("nodeName", nodePat);
					jobj.put("subRuleName", subruleName);
					jobj.put("dataType", datatype);						
					defineNodeFSCommands.add(jobj);
				}
				
			} else { // whole node, added to the subrule for its datatype
				// The first whole node of a new datatype defines the subrule. Later nodes of that
				// datatype reuse the same command object through this map and are appended to its
				// addMembers.
				JSONObject jobj2 = unique_DT_ToSubrule_Map.get(datatype);
				// If there is already a subrule for this datatype we add the node to it,
				// else we create a new subrule and update the map
				if (jobj2 != null) {
					String subruleName = (String) jobj2.get("SUBRULE");
					JSONObject jobj3 = (JSONObject) jobj2.get("COMMAND");
					// At most one update command per existing subrule, created on first use and
					// shared by every node added to it.
					if (jobj3 == null) {
						//  No command for this subrule yet, so start an update command
						//  with an empty member array
						jobj3 = new JSONObject();
						jobj2.put("COMMAND", jobj3);
						jobj3.put("ruleActionType", ruleActionType);
						jobj3.put("subRuleName", subruleName);
						jobj3.put("dataType", datatype);
						JSONArray ja = new JSONArray();
						jobj3.put("addMembers", ja);
						updateCommands.add(jobj3);
					}
					JSONArray ja = (JSONArray) jobj3.get("addMembers");
					if (ja != null) {
						JSONObject memb = new JSONObject();
						memb.put("node", nodePat);
						ja.add(memb);
					}
				} else {
					// No subrule for this datatype yet, so get a new subrule name.
					// We need to add the defining node - which must be listed first in the command
					// all nodes after that can be added with a single update command
					jobj2 = new JSONObject();
					unique_DT_ToSubrule_Map.put(datatype, jobj2);
					
					String subruleName = getNextSubruleName(setOfSubRuleNames);
					jobj2.put("SUBRULE",subruleName);
				
					JSONObject jobj3 = new JSONObject();
					jobj2.put("COMMAND", jobj3);
				
					jobj3.put("ruleActionType", ruleActionType);
					jobj3.put("subRuleName", subruleName);
					jobj3.put("dataType", datatype);
					JSONArray ja = new JSONArray();
					jobj3.put("addMembers", ja);
					jobj3.put("nodeName", nodePat);
					defineNodeCommands.add(jobj3);
				}
			}
		}
		
		resultCommands = new JSONObject();
		resultCommands.put("resultsUpdateAdd", updateReplicationSubrule(server, stgruleName, updateCommands));
		resultCommands.put("resultsDefineNodeFS", defineReplicationSubruleWithFS(server, stgruleName, defineNodeFSCommands));
		resultCommands.put("resultsDefineNode", defineReplicationSubrule(server, stgruleName, defineNodeCommands));
		return resultCommands;		
	}
	
	/**
	 * Returns the first unused SUBR<n> counting from 1 and reserves it in the set, so later calls
	 * in the same run get a different name. For example, with {SUBR1, SUBR3} taken, this returns
	 * SUBR2.
	 */
	private static String getNextSubruleName(Set<String> setOfSubRuleNames) {
		String subruleName = null;
		Integer i = 1; // start with 1
		while (true) { // first unused name of the form SUBR<n>
			subruleName = "SUBR"+i;
			if (setOfSubRuleNames.contains(subruleName)) {
				i++;
				continue;
			}
			break;
		}
		setOfSubRuleNames.add(subruleName);
		return subruleName;
	}
	
	/**
	 * One POST for each command.
	 */
	private static JSONArray defineReplicationSubruleWithFS(String server, String parentRuleName, List<JSONObject> commands) {
		JSONArray results = new JSONArray();
		for (JSONObject commandParms : commands) {
			//These are in the separate command because they need to be put in
			//individual define commands because of the individual filespaces
			results.add(sendDefine(server, parentRuleName, commandParms));
		}
		return results;
	}
	
	private static JSONArray defineReplicationSubrule(String server, String parentRuleName, List<JSONObject> commands) {
		JSONArray results = new JSONArray();
		for (JSONObject commandParms : commands) {
			
			//  This define command could contain the defining nodename pattern
			//  With a rest call there should be separate calls for each subrule
			//  So one to create the subrule with a single node - then another call
			//  to add the remaining nodes to the newly created subrule.
			JSONObject jobj = new JSONObject();
			jobj.put("ruleActionType", commandParms.get("ruleActionType"));
			jobj.put("subRuleName", commandParms.get("subRuleName"));
			jobj.put("dataType", commandParms.get("dataType"));
			// The defining node is removed from the shared command object, so the update pass
			// below sends only the nodes added after it. The subrule must exist before that
			// update, which is why the defines go first.
			jobj.put("nodeName", commandParms.remove("nodeName"));
			JSONObject resCode = sendDefine(server, parentRuleName, jobj);
			results.add(resCode);
		}
		results.addAll(updateReplicationSubrule(server, parentRuleName, commands));
		return results;
	}
	
	private static JSONObject sendDefine(String server, String parentRuleName, JSONObject commandParms) {
		
		String methodName = "sendDefine";
		
		String url = String.format("servers/%s/storageRules/%s/subRules", server, parentRuleName);

        JSONObject res = new JSONObject();
        String results;
        
        try {
            logger.text("StorageRulesCmdsProcessor", methodName, "Issuing Rest command - url: " + url + " params: " + commandParms.toString());
            // An empty or null response is recorded as "{}".
            results = BaseRestProcessor.httpRequest(url, "POST", commandParms.serialize());
            
            if (results != null && !results.equals("")) {
                res.put("results", results);
            } else {
            	res.put("results", "{}");
            }
        } catch (IOException e) {
            // The failure propagates out of the calling loop, so the remaining commands are not
            // sent.
            throw new TsmRestException(e);
        }
        return res;
	}

	private static JSONArray updateReplicationSubrule(String oid, String ruleName, List<JSONObject> params_list) {
		JSONArray results = new JSONArray();
		for (JSONObject params : params_list) {
			results.add(sendUpdate(oid, ruleName, params));
		}
		return results;
	}

	private static JSONObject sendUpdate(String oid, String ruleName, JSONObject params) {
		String method = "sendUpdate";
		// The subrule name is taken out of the caller's object so it goes only into the URL path
		// and not into the PUT body; the caller's map is changed.
		String subRuleName = (String) params.remove("subRuleName");
		String jsonString = "";
		String url = String.format("servers/%s/storageRules/%s/subRules/%s", oid, ruleName, subRuleName);
		JSONObject jsonObj = new JSONObject();
		try {
			logger.text("StorageRulesCmdsProcessor", method,
					"Issuing Rest command - url: " + url + " params: " + params.toString());
			jsonString = BaseRestProcessor.httpRequest(url, "PUT", params.serialize());
			// A null or empty response becomes "{}", so every result entry always has a "results"
			// string.
			if (jsonString != null && !(jsonString.equals(""))) {
				jsonObj.put("results", jsonString);
			} else {
				jsonObj.put("results", "{}");
			}

		} catch (IOException e) {
			// The IOException is rethrown unchecked, which stops any remaining updates in the
			// list.
			throw new TsmRestException(e);
		}

		return jsonObj;
	}

	private static JSONArray deleteReplicationSubrule(String oid, String ruleName, List<JSONObject> params_list) {
		String method = "deleteReplicationSubrule";
		JSONArray results = new JSONArray();
		// One DELETE is sent per entry, and the results come back in the same order as
		// params_list.
		for (JSONObject params : params_list) {
			String subRuleName = (String) params.remove("subRuleName");
			String url = String.format("servers/%s/storageRules/%s/subRules/%s", oid, ruleName, subRuleName);
			logger.text("StorageRulesCmdsProcessor", method,
					"Issuing Rest command - url: " + url + " subRuleName: " + subRuleName);
			String jsonString = BaseRestProcessor.httpRequest(url, "DELETE");

			JSONObject jsonObj = new JSONObject();
			if (jsonString != null && !(jsonString.equals(""))) {
				jsonObj.put("results", jsonString);
			} else {
				jsonObj.put("results", "{}");
			}
			results.add(jsonObj);
		}
		return results;
	}
	
	@SuppressWarnings("unchecked")
	public static JSONArray getReplicationStgruleClients(String server, String ruleName, String action) {

	    JSONArray items = null;
	    // A non-numeric action throws NumberFormatException before any select is run.
	    int actionType = Integer.valueOf(action);
	    
	    switch (actionType) {
	    case NOREPLICATION_ACTION_TYPE: 
	    case OSSM_NOREPLICATION_ACTION_TYPE: {
	    
	    	// for replicating VMs or physical nodes
	    	
	    	items = new JSONArray();
	    	String[] argList = {ruleName};
			String command = TsmSelectFactory.getSelectCommand("get_repl_clients_from_memberships", argList);
	    	JSONArray clients = JSONUtils.getFirstItemsArray(getJSONData(server, command));
	    	
	    	// filter to remove multiple subrule entries for the same node
	    	
	    	HashSet<Object> ids = new HashSet<>(clients.size());
	
	    	// HashSet.add returns false for an ID already seen, so only the first row per ID is
	    	// kept, in the original order.
	    	items = (JSONArray) clients.stream()
	                 .filter(client -> ids.add(((JSONObject)client).get("ID")))
	                 .collect(Collectors.toCollection(JSONArray::new));
	    	
	    	break;
	    }
	    	
	    // This covers every action other than 13 and 15.
	    default: {
	    	
	    	JSONArray results = new JSONArray();

	    	String command = TsmSelectFactory.getSelectCommand("get_repl_clients_excluded_part1", ruleName);

	    	JSONArray excludes = JSONUtils.getFirstItemsArray(getJSONData(server, command));
	    	
	    	HashSet<String> excludeSet = new HashSet<>(excludes.size());
	    	
	    	excludes.forEach(e -> {
	    		// IDs are trimmed here and at both lookups so that padded values still match.
	    		excludeSet.add(((String) ((JSONObject) e).get("ID")).trim());
	    		
	    	});
	    	
	    	command =  TsmSelectFactory.getSelectCommand("potential_vm_owner_nodes");
	    	excludes = JSONUtils.getFirstItemsArray(getJSONData(server, command));
	    	
	    	// also exclude the potential VM owner nodes, keyed as "<node name>:-"
	    	
	    	excludes.forEach(e -> {
	    		excludeSet.add(((String) ((JSONObject) e).get("NODE_NAME")).trim()+":-");
	    		
	    	});
	    	
	    	command = TsmSelectFactory.getSelectCommand("get_repl_clients_excluded_part2", ruleName);
	    	
	    	JSONArray nodesWithFS = JSONUtils.getFirstItemsArray(getJSONData(server, command));
			
			// keep the nodes with filespaces that are not excluded
	    	nodesWithFS.forEach(n -> {
			    
	    		JSONObject node_fs = (JSONObject) n;		    		
	    	       if (!(excludeSet.contains(((String) node_fs.get("ID")).trim())) )  {
	    	    	   // Rows from this select come first, then rows from part 3; an ID returned
	    	    	   // by both is added twice.
	    	    	   results.add(node_fs);
	    	       } 
	    	});
	    	
	    	String part3Select = "get_repl_clients_excluded_part3";
	    	// actions 14 and 140 use the OSSM variant of the select
	    	if (actionType == OSSM_REPLICATION_ACTION_TYPE || actionType == OSSM_REPLICATION_EXCEPT_ACTION_TYPE)
	    		part3Select = "get_OSSM_repl_clients_excluded_part3";
	    	String command_part3 = TsmSelectFactory.getSelectCommand(part3Select, server);
	    	JSONArray nodesAndVMs = JSONUtils.getFirstItemsArray(getJSONData(command_part3));

	    	// keep the nodes and VMs that are not excluded
	    	nodesAndVMs.forEach(n -> {
			    
	    		JSONObject node_vm = (JSONObject) n;		    		
	    	       if (!(excludeSet.contains(((String) node_vm.get("ID")).trim())) ) {
	    	    	   results.add(node_vm);
	    	       }
	    	});
	    	
	    	items = results;
	    	break;
	    }
			}
	    return items;
		
	}

    /*
     * Class that handles the data processing necessary for Storage Rules
     */

    /*
     * Indexes of the fields that make up a client ID.
     */
    private static final class CLIENTID {
        private static int SERVER = 0;
        private static int VMOWNER = 1;
        private static int FSID = 2;
        private static int MEMBERTYPE = 3;
        private static int NAME = 4;
        private static int SUBRULE = 4;
        private static int NAME_W_SUBRULE = 5;
        private static int MEMBER_TYPE = MEMBERTYPE;
        private static int VM_OWNER = VMOWNER;
        // The fields of a tiering client record, which holds the subrule the client is in
        private static int nodeGroups = NAME_W_SUBRULE;
        private static int vmOwnerGroup = VMOWNER;
        private static int fsidGroup = FSID;
        private static int subruleParentGroup = SUBRULE;
    }

    /*
     * Loads the members that could still be added to a rule, either by name
     * or by node group, leaving out the ones that are already members.
     */
    private static class CandidateMemberGridDataLoader implements Callable<Map<String, JSONObject>> {
        private static final String logMethod = "call";
        private static final String logClass = CandidateMemberGridDataLoader.class.getSimpleName();
        private final String panelInstanceID;
        private final String server;
        private final String ruleName;
        private final String gridMode;

        public CandidateMemberGridDataLoader(String panelInstanceID, String server, String ruleName, String gridMode) {
            this.panelInstanceID = panelInstanceID;
            this.server = server;
            this.ruleName = ruleName;
            this.gridMode = gridMode;
        }

        @Override
        public Map<String, JSONObject> call() throws Exception {
            Map<String, JSONObject> candidateMemberView = new HashMap<>();

            // Load the current members of the rule, cached
            MembersGridDataLoader loader = new MembersGridDataLoader(panelInstanceID, server, ruleName);
            // Current members come from the cache under the loader's ID, kept up to three hours.
            // The callback logs the key with the reason it reports.
            ClientChooserData clientChooserData = CACHE.get(loader.getCacheID(), loader, null, BaseLogic.THREE_HOURS,
                    (key, value, reason) -> logger.text(logClass, logMethod, key + reason));

            if("name".equals(gridMode)) {
                Map<String, ?> allMembersView = clientChooserData.allMembersView;

                // Collect the "<vmOwner>:-" keys of the VM owners referenced by the current members
                Set<String> memberSet_vmOwners = new HashSet<>();
                for(String memberKey : allMembersView.keySet()) {
                    // Takes the text after the first colon. A key without a colon yields the whole
                    // key, and a remainder of "-" is skipped.
                    String vmOwner = memberKey.substring(memberKey.indexOf(':') + 1);
                    if(!vmOwner.equals("-")) {
                        memberSet_vmOwners.add(vmOwner + ":-");
                    }
                }

                JSONArray candidateClientsArray = JSONUtils.getFirstItemsArray(getJSONData(TsmSelectFactory.getSelectCommand(
                        "get_repl_subrule_clients_from_hub", server)));

                logger.logInfo(logClass, logMethod, "found " + candidateClientsArray.size() + " possible by-name client matches.");

                // Add the clients that are not members, neither directly nor through their VM owner
                for(Object c : candidateClientsArray) {
                    JSONObject client = (JSONObject) c;
                    String key = (String) client.get("ID");
                    String altkey = (String) client.get("VM_OWNER") + ":-";

                    // A client is left out if its own ID is a member, if its VM owner's
                    // "<owner>:-" entry is a member, or if its ID matches a VM owner that current
                    // members point to.
                    if(!allMembersView.containsKey(key) && !allMembersView.containsKey(altkey)
                            && !memberSet_vmOwners.contains(key)) {
                        candidateMemberView.put(key, client);
                    }
                }

                JSONArray vmOwners = JSONUtils.getFirstItemsArray(
                        getJSONData(server, TsmSelectFactory.getSelectCommand("potential_vm_owner_nodes")));
                Set<String> system_vmOwners = new HashSet<>();
                for(Object v : vmOwners) {
                    JSONObject vmOwner = (JSONObject) v;
                    system_vmOwners.add((String) vmOwner.get("NODE_NAME"));
                }

                JSONArray candidateFileSpacesArray = JSONUtils.getFirstItemsArray(
                        getJSONData(server, TsmSelectFactory.getSelectCommand("get_repl_subrule_filespaces", server)));

                logger.logInfo(logClass, logMethod, "found " + candidateFileSpacesArray.size() + " possible by-name filespace matches.");

                // Add the filespaces of known clients that are not VM owners and are not already members
                for(Object f : candidateFileSpacesArray) {
                    JSONObject fileSpace = (JSONObject) f;
                    String nodeName = (String) fileSpace.get("NAME");

                    JSONObject client = clientChooserData.getSystemClient(nodeName);
                    // Filespaces are offered only for nodes known as system clients and never for
                    // potential VM owner nodes.
                    if(client == null || system_vmOwners.contains(nodeName)) {
                        continue;
                    }

                    // All filespaces of the node are already a member
                    String ALL_FS_KEY = nodeName + ":" + "-";
                    // With the node's "-" entry already a member, single filespaces of that node
                    // would repeat it.
                    if(allMembersView.containsKey(ALL_FS_KEY)) {
                        continue;
                    }

                    String key = (String) fileSpace.get("ID");
                    if(allMembersView.containsKey(key)) {
                        // Once one filespace of the node is a member, the whole-node "<node>:-"
                        // candidate from the client loop is dropped. This relies on the client
                        // loop running first.
                        candidateMemberView.remove(ALL_FS_KEY);
                        continue;
                    }

                    // Filespace rows take DOMAIN and TYPE from their client, so they carry the
                    // same columns as client rows.
                    fileSpace.put("DOMAIN", client.get("DOMAIN"));
                    fileSpace.put("TYPE", client.get("TYPE"));
                    candidateMemberView.put(key, fileSpace);
                }
            } else if("nodeGroup".equals(gridMode)) {
                Map<String, ?> nodegroupsMembersView = clientChooserData.nodegroupMembersView;

                JSONArray candidateNodegroupsArray = JSONUtils.getFirstItemsArray(
                        getJSONData(server, TsmSelectFactory.getSelectCommand("get_retrule_nodegroups", server)));

                logger.logInfo(logClass, logMethod, "found " + candidateNodegroupsArray.size() + " possible by-name nodegroup matches.");

                // Add each nodegroup that isn't a member yet
                for(Object n : candidateNodegroupsArray) {
                    JSONObject nodegroup = (JSONObject) n;
                    String key = (String) nodegroup.get("ID");

                    // Nodegroups are matched on ID against the nodegroup member view only, not the
                    // client members.
                    if(!nodegroupsMembersView.containsKey(key)) {
                        candidateMemberView.put(key, nodegroup);
                    }
                }
            }

            // Any gridMode other than "name" or "nodeGroup" yields an empty map.
            return candidateMemberView;
        }
    }

	private static class MembersGridDataLoader implements Callable<ClientChooserData> {
		private final String panelInstanceID;
		private final String server;
		private final String ruleName;
		
		public MembersGridDataLoader(String panelInstanceID, String server, String ruleName) {
			this.panelInstanceID = panelInstanceID;
			this.server = server;
			this.ruleName = ruleName;
		}
		
		/**
		 * The cache ID joins the panel instance, server and rule name with no separator.
		 */
		public String getCacheID() {
			return panelInstanceID + server + ruleName;
		}
		
		@Override
		public ClientChooserData call() {
			ClientChooserData clientChooserData = new ClientChooserData();
			
			// Access the select command "get_repl_subrule_clients_from_hub"
			String command = TsmSelectFactory.getSelectCommand("get_repl_subrule_clients_from_hub", server);
			JSONArray allClientsArray = JSONUtils.getFirstItemsArray(getJSONData(command));
	
			command = TsmSelectFactory.getSelectCommand("get_retrule_nodegroups", server);
			JSONArray allNodegroupsArray = JSONUtils.getFirstItemsArray(getJSONData(server, command));
			
			command = TsmSelectFactory.getSelectCommand("get_repl_subrule_filespaces", server);
			JSONArray allFilespacesArray = JSONUtils.getFirstItemsArray(getJSONData(server, command));
	
			command = TsmSelectFactory.getSelectCommand("get_repl_subrule_members", ruleName);
			JSONArray subruleMemberPatterns = JSONUtils.getFirstItemsArray(getJSONData(server, command));
	
			command = TsmSelectFactory.getSelectCommand("potential_vm_owner_nodes");
			JSONArray vmOwnerObjects  = JSONUtils.getFirstItemsArray(getJSONData(server, command));
			String[] vmOwnerStrings = JSONUtils.pluckAttribute(String.class, vmOwnerObjects, "NODE_NAME");
			Set<String> vmOwnersSet = new HashSet<String>(Arrays.asList(vmOwnerStrings));
			
			List<Pattern> nodeRegexPatList = new ArrayList<>();
			List<NodePattern> nodeUiPatList = new ArrayList<>();
			List<NodePattern> indivClientSet = new ArrayList<>();
	
			List<Pattern> vmRegexPatList = new ArrayList<>();
			List<NodePattern> vmUiPatList = new ArrayList<>();
			List<NodePattern> indivVMSet = new ArrayList<>();
	
			List<Pattern> fsRegexPatList = new ArrayList<>();
			List<NodePattern> fsUiPatList = new ArrayList<>();
			List<NodePattern> indivFSSet = new ArrayList<>();
					
			Map clientDetailsBank = clientChooserData.getClientDetailsBank();
	
			// This loop sorts the subrule members into individual members and patterns
			for(Object rowItem : subruleMemberPatterns) {
				JSONObject row = (JSONObject)rowItem;
	
				String nodePat = (String) row.get("NODEPAT");
				if(nodePat == null)
					continue; // Rows without a node pattern are skipped
	
				String fsPat = (String) row.get("FSPAT");
	
				// Package the info related to the node for later storage in the Map
				Map<String, String> clientDetails = new HashMap<>(2);
				clientDetails.put("SUBRULE", (String) row.get("SUBRULE"));
				clientDetails.put("DATATYPE", (String) row.get("DATATYPE"));
	
				// The VM-owner test comes before the "-" test, so a VM owner listed with filespace
				// "-" is handled as a plain node in the next branch.
				if(vmOwnersSet.contains(nodePat) && !fsPat.equals("-")) {
					if(fsPat.contains("*") || fsPat.contains("?")) {
						// VM Pattern
						NodePattern np = new NodePattern(NodePatternType.VM_PAT, nodePat, fsPat);
						// Each pattern is appended to its regex list and its UI list in the same
						// step, so index i refers to the same pattern in both lists. The match
						// loops below depend on this.
						clientChooserData.allVMPatternsArr.add(np);
						vmUiPatList.add(np);
						// Pattern.quote wraps the text as \Q...\E, so each wildcard closes the
						// literal, inserts regex and reopens it. For example "a*b" becomes
						// \Qa\E.*\Qb\E. "?" becomes ".?", which matches zero or one character.
						String str = Pattern.quote(fsPat);
						// translate the wildcards into regex; the match is anchored to the entire string.
						str = str.replace("*", "\\E.*\\Q");
						str = str.replace("?", "\\E.?\\Q");
						vmRegexPatList.add(Pattern.compile("^"+str+"$"));
					}
					else {
						// Individual vm/filespace pair
						NodePattern np = new NodePattern(NodePatternType.INDIV_VM, nodePat, fsPat);
						indivVMSet.add(np);
					}
				}
				else if("-".equals(fsPat)) {
					if(nodePat.contains("*") || nodePat.contains("?")) {
						// Node Name Pattern
						NodePattern np = new NodePattern(NodePatternType.NODE_PAT, nodePat, "-");
						clientChooserData.allClientPatternsArr.add(np);
						nodeUiPatList.add(np);
						String str = Pattern.quote(nodePat);
						// translate the wildcards into regex; the match is anchored to the entire string.
						str = str.replace("*", "\\E.*\\Q");
						str = str.replace("?", "\\E.?\\Q");
						nodeRegexPatList.add(Pattern.compile("^"+str+"$"));
					}
					else {
						NodePattern np = new NodePattern(NodePatternType.INDIV_NODE, nodePat, "-");
						indivClientSet.add(np);
					}
				}
				else {
					if(fsPat.contains("*") || fsPat.contains("?")) {
						// Filespace Pattern
						NodePattern np = new NodePattern(NodePatternType.FS_PAT, nodePat, fsPat);
						clientChooserData.allFSPatternsArr.add(np);
						fsUiPatList.add(np);
						String str = Pattern.quote(fsPat);
						// translate the wildcards into regex; the match is anchored to the entire string.
						str = str.replace("*", "\\E.*\\Q");
						str = str.replace("?", "\\E.?\\Q");
						fsRegexPatList.add(Pattern.compile("^"+str+"$"));
					}
					else {
						// Individual filespace
						NodePattern np = new NodePattern(NodePatternType.INDIV_FS, nodePat, fsPat);
						indivFSSet.add(np);
					}
				}
	
				// Details are keyed by node pattern only, so a later row with the same node
				// pattern replaces the SUBRULE and DATATYPE of an earlier one.
				clientDetailsBank.put(nodePat, clientDetails);
			}
	
			// Get all the clients
			for(Object clientItem : allClientsArray) {
				JSONObject client = (JSONObject) clientItem;
	
				ClientChooserData.NodePattern clientNP = NodePattern.fromClient(client);
				String key = (String) client.get("ID");
				// Do what's needed for each match pattern and save the needed details for later lookup of
				// node details.
				boolean nodePatternMatches = false;
				boolean vmPatternMatches = false;
				// Only INDIV_NODE and INDIV_VM clients are matched. Clients of any other type
				// never reach a view.
				switch(clientNP.getType()) {
				case INDIV_NODE:
					// Only INDIV_NODE clients are saved here. The filespace loop looks up owners
					// through getSystemClient, so it must run after this loop.
					clientChooserData.saveSystemClient(client);
					for(int i=0; i < nodeRegexPatList.size(); i++) {
						Pattern pattern = nodeRegexPatList.get(i);
						Matcher matcher = pattern.matcher(clientNP.getNode());
						if(matcher.matches()) {
							// Add new pattern to the list for the individual node
							String nodePatUIStr = nodeUiPatList.get(i).getNode();
							// A client that matches several patterns collects all of them. For
							// example "A*" and then "AB*" gives "A*, AB*".
							client.merge("MEMBER_PATTERN", nodePatUIStr, PATTERN_MERGE);
							nodePatternMatches = true;
						}
					}
					// This relies on NodePattern equality, so a client counts as an individual
					// member only when its NodePattern equals one built from a subrule row.
					int idx = indivClientSet.indexOf(clientNP);
					if(idx >= 0) {
						// copy the subrule details of the node into the client.
						client.putAll((Map) clientDetailsBank.get(clientNP.getNode()));
						// The same JSONObject is placed in several views, so later changes to it
						// show in every view. Entries are keyed by ID, and a repeated ID replaces
						// the earlier entry.
						clientChooserData.allMembersView.put(key, client);
						clientChooserData.indivMembersView.put(key, client);
						if(nodePatternMatches) {
							// Add clients to this view only when they match a node pattern
							clientChooserData.clientPatternMembersView.put(key, client);
						}
					}
					else if(nodePatternMatches) {
						// Clients that match a pattern will be in the all and client-pattern sets
						clientChooserData.allMembersView.put(key, client);
						clientChooserData.clientPatternMembersView.put(key, client);
					}
					break;
				case INDIV_VM:
					for(int i=0; i < vmRegexPatList.size(); i++) {
						NodePattern vmNodePattern = vmUiPatList.get(i);
						// A VM pattern applies only to VMs of the owner node named in that
						// pattern. Only the filespace part is matched against the regex.
						if(vmNodePattern.getNode().equals(clientNP.getNode())) {
							Pattern pattern = vmRegexPatList.get(i);
							Matcher matcher = pattern.matcher(clientNP.getFilespace());
							if(matcher.matches()) {
								// Add new pattern to the list for the individual VM.
								client.merge("MEMBER_PATTERN", vmNodePattern.getFilespace(), PATTERN_MERGE);
								// copy the subrule details of the owning node into the client.
								client.putAll((Map) clientDetailsBank.get(vmNodePattern.getNode()));
								vmPatternMatches = true;
							}
						}
					}
					
					idx = indivVMSet.indexOf(clientNP);
					if(idx >= 0) {
						// This runs after the pattern loop, so the VM's own subrule details
						// overwrite any copied from a matching pattern.
						client.putAll((Map) clientDetailsBank.get(clientNP.getNode()));
						clientChooserData.allMembersView.put(key, client);
						clientChooserData.indivMembersView.put(key, client);
						if(vmPatternMatches) {
							// Add clients to this view only when they match a vm pattern
							clientChooserData.vmPatternMembersView.put(key, client);
						}
					}
					else if(vmPatternMatches) {
						// Clients that match a pattern will be in the all and vm-pattern sets
						clientChooserData.allMembersView.put(key, client);
						clientChooserData.vmPatternMembersView.put(key, client);
					}
					break;
				default:
					break;
				}
			}
			// In this loop, the filespaces are matched against the individual filespaces and
			// the filespace patterns of the subrules.
			for(Object fileSpaceItem : allFilespacesArray) {
				JSONObject fileSpace = (JSONObject)fileSpaceItem;
				// The filespace's NAME is used to find its owning client among the clients saved
				// in the client loop.
				JSONObject client = clientChooserData.getSystemClient((String)fileSpace.get("NAME")); 
				// Skip filespaces whose owning client is not known
				if(client == null)
					continue;
	
				// Put the platform for the fs in the object being worked with
				fileSpace.put("DOMAIN", client.get("DOMAIN"));
				fileSpace.put("TYPE", client.get("TYPE"));
				
				NodePattern filespaceNP = NodePattern.fromClient(fileSpace);
				// A filespace may be named in a subrule either by name or by FSID, so both forms
				// are checked.
				NodePattern fsidNP = NodePattern.fromClientFSID(fileSpace);
	
				String key = (String) fileSpace.get("ID");
				boolean fsPatternMatches = false;
				for(int i=0; i < fsRegexPatList.size(); i++) {
					NodePattern fsNodePattern = fsUiPatList.get(i);
						
					if(fsNodePattern.getNode().equals(filespaceNP.getNode())) {
						Pattern pattern = fsRegexPatList.get(i);
						Matcher matcher = pattern.matcher(filespaceNP.getFilespace());
						if(matcher.matches()) {
							// add the fs pattern to the list for the filespace.
							fileSpace.merge("MEMBER_PATTERN", fsNodePattern.getFilespace(), PATTERN_MERGE);
							// copy the subrule details of the owning node into the filespace.
							fileSpace.putAll((Map) clientDetailsBank.get(fsNodePattern.getNode()));
							fsPatternMatches = true;
						}
					}
				}
	
				int idx1 = indivFSSet.indexOf(filespaceNP);
				int idx2 = indivFSSet.indexOf(fsidNP);
				if(idx1 >= 0 || idx2 >= 0) {
					// The filespace was specified in the subrule.
					if(idx1 >= 0) {
						fileSpace.putAll((Map) clientDetailsBank.get(filespaceNP.getNode()));
					}
					else { 
						// The FSID was specified
						fileSpace.put("USES_FSID", 1);
						fileSpace.putAll((Map) clientDetailsBank.get(fsidNP.getNode()));
					}
					clientChooserData.allMembersView.put(key, fileSpace);
					clientChooserData.indivMembersView.put(key, fileSpace);
					if(fsPatternMatches) {
						clientChooserData.fsPatternMembersView.put(key, fileSpace);
					}
				}
				else if(fsPatternMatches) {
					// The individual member was not in the subrule but the patterns match.
					clientChooserData.allMembersView.put(key, fileSpace);
					clientChooserData.fsPatternMembersView.put(key, fileSpace);
				}
			}
	
			for(Object clientGroupItem : allNodegroupsArray) {
				JSONObject clientGroup = (JSONObject) clientGroupItem;
	
				String key = (String) clientGroup.get("ID");
				NodePattern groupNP = NodePattern.fromClient(clientGroup);
				// Node groups are matched only against individually named nodes, never against
				// node patterns.
				int idx = indivClientSet.indexOf(groupNP);
				if(idx >= 0) {
					// The client group is named individually in the subrule.
					clientGroup.putAll((Map) clientDetailsBank.get(groupNP.getNode()));
					clientChooserData.allMembersView.put(key, clientGroup);
					clientChooserData.nodegroupMembersView.put(key, clientGroup);
				}
			}
			return clientChooserData;
		}
	
		/**
		 * This is used with Map.merge to join patterns into a comma-separated list. An empty old
		 * value is replaced rather than producing a leading ", ".
		 */
		private static final BinaryOperator<String> PATTERN_MERGE = (oldPattern, newPattern) -> {
			if(oldPattern == null || oldPattern.isEmpty())
				return newPattern;
			return oldPattern + ", " + newPattern;
		};
	
		/**
		 * The old client is kept, and only the new client's MEMBER_PATTERN is appended to it. All
		 * other fields of the new client are discarded.
		 */
		protected static final BinaryOperator<JSONObject> CLIENT_MERGE = (oldClient, newClient) -> {
			// merge the member-pattern fields.
			String memberPattern = (String) newClient.get("MEMBER_PATTERN");
			if(memberPattern != null)
				oldClient.merge("MEMBER_PATTERN", memberPattern, PATTERN_MERGE);
			return oldClient;
		};
	}
} // end class StorageRulesCmdsProcessor
