package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.clients.OSLCCmdsProcessor;
import com.ibm.tsm.command.domains.DomainCmdsProcessor;
import com.ibm.tsm.command.domains.MgmtClassCmdsProcessor;
import com.ibm.tsm.command.globalPref.ScratchpadCommands;
import com.ibm.tsm.command.model.ScratchpadEntry;
import com.ibm.tsm.command.model.ScratchpadQuery;
import com.ibm.tsm.command.policy.PolicyCmdsProcessor;
import com.ibm.tsm.command.reports.EmailCmdsProcessor;
import com.ibm.tsm.command.schedules.ScheduleCmdsProcessor;
import com.ibm.tsm.command.servers.ServerCmdsProcessor;
import com.ibm.tsm.gui.beans.AddManagementClassBean;
import com.ibm.tsm.gui.beans.EditPolicySetBean;

import java.util.List;

/**
 * Implementation of ICommandFacade.
 */
public class RealCommandFacade extends BaseCmdsProcessor implements
		ICommandFacade {

	@Override
	public boolean isExistingDomain(String serverName, String domainName) {
		// Domain existence is checked by the server processor, not by DomainCmdsProcessor.
		return ServerCmdsProcessor.isExistingDomain(serverName, domainName);
	}

	@Override
	public JSONString getPolicyList(String serverName, String policyDomainName) {
		// Each call builds its own processor, so no processor state is kept in this facade or
		// shared between calls.
		DomainCmdsProcessor dcp = new DomainCmdsProcessor();
		return dcp.getPolicyList(serverName, policyDomainName);
	}

	@Override
	public JSONObject getPolicyExpirationOver2Weeks(String serverName, String policyDomainName) {
		DomainCmdsProcessor dcp = new DomainCmdsProcessor();
		return dcp.getPolicyExpirationOver2Weeks(serverName, policyDomainName);
	}

	@Override
	public List<ScratchpadEntry> getScratchpadEntries(ScratchpadQuery query) {
		// Scratchpad calls go to static methods, so no processor instance is created here.
		return ScratchpadCommands.getScratchpadEntries(query);
	}

	@Override
	public TSMCommandResults saveScratchpadEntry(ScratchpadEntry entry) {
		return ScratchpadCommands.saveScratchpadEntry(entry);
	}

	@Override
	public TSMCommandResults deleteScratchpadEntry(ScratchpadEntry entry) {
		return ScratchpadCommands.deleteScratchpadEntry(entry);
	}

	@Override
	public JSONObject getSvrInfoCrtClientSched(String serverName,
			boolean includeServers) {
		ScheduleCmdsProcessor scp = new ScheduleCmdsProcessor();
		return scp.getSvrInfoCrtClientSched(serverName, includeServers);
	}

	@Override
	public JSONObject getTargetNodesInDomain(String serverName, String domainName) {
		ScheduleCmdsProcessor scp = new ScheduleCmdsProcessor();
		return scp.getTargetNodesInDomain(serverName, domainName);
	}

	@Override
	public JSONObject getClientSchedInfo(String serverName, String domainName,
			String schedName, boolean needDCNodes) {
		ScheduleCmdsProcessor scp = new ScheduleCmdsProcessor();
		return scp.getClientSchedInfo(serverName, domainName, schedName, needDCNodes);
	}

	@Override
	public JSONObject getEmailSummaryData() {
		EmailCmdsProcessor ecp = new EmailCmdsProcessor();
		return ecp.getEmailSummaryData();
	}

	@Override
	public JSONObject getEmailLicenseData() {
		EmailCmdsProcessor ecp = new EmailCmdsProcessor();
		// The facade name differs from the processor method: email license data comes from
		// getLicenseSummaryData.
		return ecp.getLicenseSummaryData();
	}

	@Override
	public JSONArray getCustomReportDetails(int itemID) {
		EmailCmdsProcessor ecp = new EmailCmdsProcessor();
		return ecp.getCustomReportDetails(itemID);
	}

	@Override
	public JSONObject getEmailDetailData() {
		EmailCmdsProcessor ecp = new EmailCmdsProcessor();
		return ecp.getEmailDetailData();
	}

	@Override
	public JSONArray getEmailNotificationAdmins() {
		EmailCmdsProcessor ecp = new EmailCmdsProcessor();
		// The facade name differs from the processor method: email notification admins come from
		// getNotificationAdmins.
		return ecp.getNotificationAdmins();
	}

	@Override
	public JSONArray getClientActivityLogs(String serverName, String clientName) {
		// OSLC lookups are static calls, and the server and client names are passed through
		// unchanged.
		return OSLCCmdsProcessor.getClientActivityLogs(serverName, clientName);
	}

	@Override
	public JSONArray getClientRecommendations(String serverName,
			String clientName) {
		return OSLCCmdsProcessor.getClientRecommendations(serverName, clientName);
	}
	
	@Override
	public JSONArray getUsersList() {	
		return null;
	}

	@Override
	public JSONString getUserDetails(String _adminId) {
		return null;
	}

	@Override
	public JSONArray getDetailedUsersList() {
		return null;
	}

	@Override
	public TSMCommandResults addManagementClass(AddManagementClassBean bean) {
		PolicyCmdsProcessor pcp=new PolicyCmdsProcessor();
		return pcp.addManagementClass(bean);
	}
				
	@Override
	public TSMCommandResults editPolicySet(EditPolicySetBean bean) {
		PolicyCmdsProcessor pcp=new PolicyCmdsProcessor();
		return pcp.editPolicySet(bean);
	}

	@Override
	public JSONObject isMgmtclassDefined(String server, String domain, String policySet, String mgmtClassName) {
		MgmtClassCmdsProcessor mcp= new MgmtClassCmdsProcessor();
		JSONObject results = new JSONObject();
		// The processor's answer is wrapped in a one-entry object under the key
		// "isMgmtclassDefined", so this method returns a JSONObject rather than the raw value.
		// Renaming the key changes the JSON that callers receive.
		results.put("isMgmtclassDefined", mcp.isMgmtclassDefined(server, domain, policySet, mgmtClassName));
		return results;
	}
}
