package com.ibm.tsm.command.storage;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.RPCException;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.beans.StoragePoolBean;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.logic.DataRetrieval;
import com.ibm.tsm.logging.AJLog;

import java.io.IOException;
import java.util.List;

public class StorageCmdsProcessor extends BaseCmdsProcessor {
    @AJLog
    public TSMCommandResults migrateStoragePool(String serverName, String storagePoolName, String duration, String lowMigrate, String isReclaim) {
        String reclaimStr = "";
        if(isReclaim != null) {
          reclaimStr = " REClaim=" + isReclaim;
        }
        String command = "MIGrate STGpool " + storagePoolName +
                " LOwmig="+ lowMigrate + reclaimStr +
                " DUration=" + duration;

        return executeCommand(serverName, command);
    }

    public TSMCommandResults setMigrateProcess(String serverName, String storagePoolName, String processNumber) {
        String command = "UPDate STGpool " + storagePoolName +
                         " MIGPRocess=" + processNumber;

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

        String command = "RECLaim STGpool " + storagePoolName +
                " THreshold=" + lowMigrate +
                " DUration=" + duration;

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
        String command = "UPDate STGpool " + storagePoolName +
                " RECLAIMPRocess=" + processNumber;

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
      cmd = null;
      Boolean is717 = ConfigurationManager.isLaterVersion(server, TsmServerVRMF.SERVER_7_1_7);
      if (is717) {
        cmd = TsmSelectFactory.getSelectCommand("storagePool_capacity_config_directory_pool_7_1_7",
            stgPoolName, stgPoolName, stgPoolName, server);
      } else {
        cmd = TsmSelectFactory.getSelectCommand("storagePool_capacity_config_directory_pool_7_1_6",
            stgPoolName, stgPoolName, stgPoolName, server);
      }

      poolDetails = getDataDirectCommand(server, cmd);
      poolDetails = getDirectoriesStatus(server, stgPoolName, poolDetails);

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
      cmd = TsmSelectFactory.getSelectCommand("storagePool_capacity_config", stgPoolName,
          stgPoolName, stgPoolName, server);
      poolDetails = getDataDirectCommand(server, cmd);
    }
    //====================================================================
    // Amount of Space Reserved for Retention Sets on the Storage Pool
    //====================================================================
    if(6 == poolType) {
      JSONArray details = JSONUtils.getFirstItemsArray(poolDetails);
      if (details == null) {
        details = JSONUtils.parseTsmResultsArray(poolDetails.toString());
      }
      JSONObject result = (JSONObject)details.get(0);

      cmd = TsmSelectFactory.getSelectCommand("storagePool_capacity_config_retention_pool", stgPoolName);
      JSONObject poolData = JSONUtils.getFirstObjectFromItemsArray(
          getJSONData(server, cmd));
      if (poolData.containsKey("RETSETS")) {
        result.put("RETSETS", poolData.get("RETSETS"));
      }
      if (poolData.containsKey("RETRULES")) {
        result.put("RETRULES", poolData.get("RETRULES"));
      }

      String stgRuleId = stgPoolName+"#"+server;
      // find a record with the right stgRule
      JSONArray stgRuleData = null;
      try {
        stgRuleData = JSONUtils.getFirstItemsArray(DataRetrieval.getStorageRules());
      } catch (Exception e) {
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
        String select = TsmSelectFactory.getSelectCommand("storage_pool_count_type", serverName, storagePoolName);
        JSONArray results = JSONUtils.getFirstItemsArray(getJSONData(serverName,select));
        JSONObject typeInfo = (JSONObject) results.get(0);
        String type = typeInfo.get("TYPE").toString();

        JSONArray returnArray;
        JSONArray countArray;
        try {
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

    if (time == null) {
      List messages = JSONUtils.removeMsgMark(timeTsmResults.getJSONResultList());
      throw new RPCException(messages.toString());
    }
    JSONArray data = new JSONArray();
    Long dayOfWeek = Long.parseLong(((JSONObject)JSONUtils.getFirstItemsArray(time).get(0)).
        get("DAYOFWEEK").toString());
    JSONObject now = (JSONObject) ((JSONObject)JSONUtils.getFirstItemsArray(time).get(0)).
        get("DATE");

    //fill array; days within the retention start with 'backup':false
    for (int i = 0; i <= timeFrame; i++) {
      int d = (int) (dayOfWeek.intValue() + timeFrame - 1 - i) % 7;
      try {
        String backup = "";
        if (i <= actsumRetention) {
          backup = "'backup':false,";
        }
        data.add(JSONObject.parse(
            "{'datetime':null, 'backup_datetime':null," + backup + " 'day':" + d + "}"));
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_7_1_0)) {

      StoragePoolBean storagePoolBean = getStoragePoolBean(serverName, stgpoolName);

      stgpoolUsedCapacityOver2Weeks(serverName, stgpoolName, data, storagePoolBean);
      stgpoolAddtionalInfoOver2Weeks(serverName, stgpoolName, storagePoolBean, result, data);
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


}
