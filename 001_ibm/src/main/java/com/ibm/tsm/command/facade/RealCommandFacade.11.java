package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.retention.RetentionCmdsProcessor;
import com.ibm.tsm.command.security.SecurityCmdsProcessor;
import com.ibm.tsm.command.storage.StorageRulesCmdsProcessor;
import com.ibm.tsm.command.survey.SurveyCmdsProcessor;
import com.ibm.tsm.gui.beans.RetentionRuleBean;
import java.util.stream.Stream;

/**
 * Delegates facade calls for storage rules, replication subrules, surveys, security alerts
 * and retention to their command processors. The getter calls are logged by the AJLogger
 * aspect on entry, on return and on failure.
 */
@SuppressWarnings("unchecked")
public class RealCommandFacade extends BaseCmdsProcessor implements ICommandFacade {

    /**
     * Every method here forwards its arguments, including nulls, unchanged to a static processor
     * method and returns its result as is, so validation and defaults live in the processors.
     */
    @Override
    public JSONString getStorageRule(String server, String ruleName) {
        return StorageRulesCmdsProcessor.getStorageRule(server, ruleName);
    }

	//Retrieves data for Replication storage rule subrule members
	@Override
	public Stream<JSONObject> getReplicationSubruleMembersGridData(String panelInstanceID, String serverName, String ruleName, String viewType, JSONObject pattern) throws Exception {
		// The stream comes straight from the processor, and a Java stream can be traversed only
		// once, so a caller that needs the rows twice must collect them first. Exceptions from the
		// processor propagate unchanged.
		return StorageRulesCmdsProcessor.getReplicationSubruleMembers(panelInstanceID, serverName, ruleName, viewType, pattern);
	}

	//Retrieves data for Replication storage rule subrule candidate members
    @Override
    public Stream<JSONObject> getReplicationSubruleCandidateMemberGridData(String panelInstanceID, String gridMode, String serverName, String ruleName) throws Exception
        {return StorageRulesCmdsProcessor.getReplicationSubruleCandidates(panelInstanceID, gridMode, serverName, ruleName);
        }

  	@Override
  	public JSONArray getReplicationStgruleClients(String server, String ruleName, String action) {
  		return StorageRulesCmdsProcessor.getReplicationStgruleClients(server, ruleName, action);
  	}

    @Override
    public JSONObject getLastDisplayedSurveyDialog(String adminID, String browserLang) {
    	return SurveyCmdsProcessor.getLastDisplayedSurveyDialog(adminID, browserLang);
    }

	@Override
	public JSONString getSecurityAlerts() {
		return SecurityCmdsProcessor.getSecurityAlerts();
	}

	@Override
	public JSONString getSecurityL2HeaderData() {
		return SecurityCmdsProcessor.getSecurityL2HeaderData();
	}

	@Override
	public JSONObject getSecurityAlertHistoryOver2Weeks() {
		return SecurityCmdsProcessor.getSecurityAlertHistoryOver2Weeks();
	}

	@Override
	public JSONObject getSecurityAlertDetailBackupHistory(String server, String clientName, String vmOwner) {
		return SecurityCmdsProcessor.getSecurityAlertDetailBackupHistory(server, clientName, vmOwner);
	}

	@Override
	public JSONString getRetentionRulesL2() {
		// Backs the L2 view with the processor's full retention rule list; no filtering happens
		// here.
		return RetentionCmdsProcessor.getRetentionRules();
	}

	@Override
	public JSONString getRetentionRule(String server, String ruleName) {
		return RetentionCmdsProcessor.getRetentionRule(server, ruleName);
	}

	@Override
	public JSONString getRetentionRuleFrequencies() 
	{
		return RetentionCmdsProcessor.getRetentionRuleFrequencies();
	}

	@Override
	public TSMCommandResults setRetentionRule(RetentionRuleBean ruleBean) {
		// The command results are returned without inspection, so the caller decides whether the
		// update succeeded.
		return RetentionCmdsProcessor.setRetentionRule(ruleBean);
	}

    @Override
    public JSONArray getRetentionPools(String server) {
    	return RetentionCmdsProcessor.getRetentionPools(server);
    }

    @Override
	public Stream<JSONObject> getRetentionMembersGridData(String panelInstanceID, String serverName, String ruleName, String viewType, JSONObject pattern) throws Exception {
    	// Same single-use stream and exception pass-through as the replication subrule member
    	// grid.
    	return RetentionCmdsProcessor.getMembersGridData(panelInstanceID, serverName, ruleName, viewType, pattern);
	}

    @Override
	public Stream<JSONObject> getRetentionCandidateMemberGridData(String panelInstanceID, String gridMode, String serverName, String ruleName) throws Exception {
    	// Candidate rows are also a single-use stream, and gridMode is passed on without any check
    	// here.
    	return 	RetentionCmdsProcessor.getCandidateMemberGridData(panelInstanceID, gridMode, serverName, ruleName);
	}

	@Override
	public JSONString getRetentionSets() {
    	return RetentionCmdsProcessor.getRetentionSets();
	}

	@Override
	public JSONArray getRetentionSetsByClient(String server, String client, String vmOwner) {
    	return RetentionCmdsProcessor.getRetentionSetsByClient(server, client, vmOwner);
	}
}
