package com.ibm.tsm.command.facade.mock;
import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.logging.OCLogger;

import java.io.IOException;

/**
 * Mock command facade that returns canned JSON data read from the mock directory.
 */
public class MockCommandFacade implements ICommandFacade {

    private String pathToMockDir = null;
    private static OCLogger logger;

    // Security alert details for the backup history of a client
    public JSONObject getSecurityAlertDetailBackupHistory(String server, String clientName, String vmOwner) throws TsmCmdException {

        JSONObject result = new JSONObject();
        try {
            result = JSONObject.parse(getTsmJson("security_alert_detail_backup_history.json"));
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable file yields null instead of an exception, so callers must check the
            // result for null.
            result = null;
        }

        return result;

    }

    public JSONString getRetentionRulesL2() throws TsmCmdException {
        return MockUtils.getTsmJSONString("retentionRulesL2.json", this.pathToMockDir);
    }

    public JSONString getRetentionRule(String server, String ruleName) throws TsmCmdException {
        // Server and rule name are ignored; every rule returns the same canned properties.
        return new JSONString(getTsmJson("retentionRuleProperties.json"));
    }

    public JSONString getRetentionRuleFrequencies() throws TsmCmdException {
        // Reads the same file as getRetentionRule.
        return new JSONString(getTsmJson("retentionRuleProperties.json"));   
    }
    
    // Reads the server specific pools file; falls back to the generic mock file when error code 11 is reported
    public JSONArray getRetentionPools(String server) throws TsmCmdException {
        JSONArray pools = null;
        try{
           
           // The server name goes into the file name unchanged, e.g. server SRV1 reads
           // retentionPools-SRV1.json.
           pools = JSONUtils.getFirstItemsArray(getTsmJson("retentionPools-"+server+".json"));
        } catch(TsmCmdException tsmExc){
           // Only error code 11 switches to the generic SERVER-MOCK file; any other code leaves
           // pools null.
           if(tsmExc.getErrorCode() == 11){
               try{
                   pools = JSONUtils.getFirstItemsArray(getTsmJson("retentionPools-SERVER-MOCK.json"));
               }catch(Exception e){
                   logger.logFFDC(this, "getRetentionPools", e.getMessage());
               }
           }
        } catch(Exception e) {
            logger.logFFDC(this, "getRetentionPools", e.getMessage());
        }
        // Null when no pools file could be read or parsed; errors here are never rethrown.
        return pools;
    }

    public JSONArray getRetentionSetsByClient(String server, String client, String vmOwner) throws TsmCmdException {
        return JSONUtils.parseJSONArray(getTsmJson("retset_l2grid.json"));
    }

    public JSONString getRetentionSetsByRule(String server, String rule) throws TsmCmdException {
        // The rule filter is ignored; the full canned retention set list is returned.
        return getRetentionSets();
    }

    public JSONString getRetentionSetsByHold(String server, String hold) throws TsmCmdException {
        // The hold filter is ignored, as with rules.
        return getRetentionSets();
    }

}
