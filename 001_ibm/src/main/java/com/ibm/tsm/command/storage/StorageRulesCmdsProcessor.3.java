package com.ibm.tsm.command.storage;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.RPCException;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.facade.BaseRestProcessor;
import com.ibm.tsm.command.facade.TsmRestException;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class StorageRulesCmdsProcessor extends BaseCmdsProcessor {
    
    private static final HashMap<Integer, String> activityMap;
    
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

        if (ruleType.equals(3)) {
            cmd = TsmSelectFactory.getSelectCommand("retention_stgrule_speed_history", ruleName);
        }
        else if (ruleType.equals(4)) {
            cmd = TsmSelectFactory.getSelectCommand("replication_stgrule_speed_history", ruleName);
        }
        else if (subruleName == null) {
            cmd = TsmSelectFactory.getSelectCommand("stgrule_speed_history", activityMap.get(ruleType), ruleName, srcPoolName, targetPoolName);
        }
        else {
            cmd = TsmSelectFactory.getSelectCommand("stgrule_subrule_speed_history", activityMap.get(ruleType), ruleName, subruleName, srcPoolName, targetPoolName);
        }
        
        logger.text("StorageRulesCmdsProcessor", method, "Issuing command - Server: " + serverName + " command: " + cmd);
        JSONObject jsonObj = getJSONData(serverName, cmd);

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

        if (ruleType.equals(3)) {
            cmd = TsmSelectFactory.getSelectCommand("retention_stgrule_recent_history_retsets_table", ruleName, serverName);

            retSetsArray   = JSONUtils.getFirstItemsArray(getJSONData(serverName, cmd));

            String selectName = "retention_stgrule_recent_history_8_1_11";
            if (!isServer8_1_11) {
                selectName = "retention_stgrule_recent_history";
            }
            cmd = TsmSelectFactory.getSelectCommand(selectName, ruleName, serverName);
        }
        else if (ruleType.equals(4)) {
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

        if (ruleType.equals(3)) {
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

}
