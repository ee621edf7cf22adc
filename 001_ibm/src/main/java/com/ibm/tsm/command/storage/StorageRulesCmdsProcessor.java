package com.ibm.tsm.command.storage;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.facade.BaseRestProcessor;
import com.ibm.tsm.gui.cache.CacheManager;
import com.ibm.tsm.gui.cache.ICache;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers that fetch storage rules over REST, keep only selected action types and reshape
 * each rule object in place.
 */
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
}
