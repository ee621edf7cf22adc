package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.mock.MockCommandFacade;
import com.ibm.tsm.gui.beans.ActivatePolicySetBean;
import com.ibm.tsm.gui.beans.AddManagementClassBean;
import com.ibm.tsm.gui.beans.EditPolicySetBean;
import com.ibm.tsm.logging.OCLogger;

/**
 * Routes each ICommandFacade call to one of two facades: the user-administration queries go to the
 * mock facade, and every other call goes to the real one.
 */
public class MixedCommandFacade implements ICommandFacade {
    /**
     * Only the three user queries log through this, so it must be assigned before any of them
     * runs.
     */
    private static OCLogger logger;

    // facades
    private MockCommandFacade mock = null;
    /**
     * Both facades start as null and must be set before any delegating method is called, or that
     * call throws NullPointerException.
     */
    private RealCommandFacade real = null;
    
    @Override
    public JSONObject getTargetNodesInDomain(String serverName, String domainName ) {
        return real.getTargetNodesInDomain(serverName, domainName);
    }   
    
    @Override
    public JSONObject getClientSchedInfo(String serverName, String domainName, 
                        String schedName, boolean needDCNodes) {
        return real.getClientSchedInfo(serverName, domainName, schedName, needDCNodes);
    }   
    
    @Override
    public JSONObject domSchedCount(String[] selectedItems) {
        return real.domSchedCount(selectedItems);
    }   

    @Override
    public JSONObject getEmailSummaryData() {
        return real.getEmailSummaryData();
    }

    @Override
    public JSONObject getEmailLicenseData() {
        return real.getEmailLicenseData();
    }

    @Override
    public JSONObject getEmailDetailData() {
        return real.getEmailDetailData();
    }

    @Override
    public JSONArray getEmailNotificationAdmins() {
        return real.getEmailNotificationAdmins();
    }

    @Override
    public JSONArray getClientActivityLogs(String serverName, String clientName) {
        return real.getClientActivityLogs(serverName, clientName);
    }

    @Override
    public JSONArray getClientRecommendations(String serverName, String clientName) {
        return real.getClientRecommendations(serverName, clientName);
    }
    
    /**
     * Served by the mock facade rather than the real one; the debug line marks each such call in
     * the log.
     */
    @Override
    public JSONArray getUsersList() {

        logger.debug("Mock data being used: getUsersList");

        JSONArray result = null;
        result = mock.getUsersList();

        return result;
    };
    @Override
    public JSONString getUserDetails(String adminName) {
        logger.debug("Mock data being used: getUserDetails");

        JSONString userDetails = null;
        userDetails = mock.getUserDetails(adminName);
    
        return userDetails;
    };
    /**
     * This is the third and last user query backed by the mock facade.
     */
    @Override
    public JSONArray getDetailedUsersList() {

        logger.debug("Mock data being used: getDetailedUsersList");
        
        JSONArray result = null;
        result = mock.getDetailedUsersList();

        return result;
    }
    @Override
    public TSMCommandResults addManagementClass(AddManagementClassBean bean) {
        return real.addManagementClass(bean);
    }
    @Override
    public TSMCommandResults editPolicySet(EditPolicySetBean bean) {
        return real.editPolicySet(bean);
    }
    
    @Override
    public JSONObject isMgmtclassDefined(String serverName, String domainName, String policysetName, String mgmtClassName) {
        JSONObject result = real.isMgmtclassDefined(serverName, domainName, policysetName, mgmtClassName);
        return result;
    }
    @Override
    public TSMCommandResults activatePolicySet(ActivatePolicySetBean bean) {
        return real.activatePolicySet(bean);
    }
    
    /**
     * The replication queries pass their server pairs through unchanged to the real facade.
     */
    @Override
    public JSONArray getReplicationPairs() {
        return real.getReplicationPairs(); 
    }   
    @Override
    public JSONString getReplicationL2HeaderData() {
        return real.getReplicationL2HeaderData(); 
    }   
    @Override
    public JSONString getReplicationSummary(String srcServer, String tgtServer) {
        return real.getReplicationSummary(srcServer, tgtServer); 
    }
    @Override
    public JSONObject getReplicationQueue(String sourceServer, String targetServer) {
        return real.getReplicationQueue(sourceServer, targetServer); 
    }
    @Override
    public JSONObject getRecentHistory(String sourceServer, String targetServer) {
        return real.getRecentHistory(sourceServer, targetServer); 
    }   
    @Override
    public JSONString getAverageRateOver2Weeks(String sourceServer, String targetServer) {
        return real.getAverageRateOver2Weeks(sourceServer, targetServer); 
    }
}
