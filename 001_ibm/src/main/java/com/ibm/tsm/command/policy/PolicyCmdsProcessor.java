package com.ibm.tsm.command.policy;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.beans.ActivatePolicySetBean;
import com.ibm.tsm.gui.beans.AddManagementClassBean;
import com.ibm.tsm.gui.beans.EditPolicySetBean;

/**
 * Queries fetch a named select from TsmSelectFactory and hand it to getJSONData. Changes run the
 * commands a bean has built against that bean's server.
 */
public class PolicyCmdsProcessor extends BaseCmdsProcessor{

	/**
	 * Fetches Policies L2 header data from the database
	 * @return JSONString
	 */
	public static JSONString getPoliciesL2HeaderData() {
		// This one is static, unlike the other queries, so callers need no instance.
		String selectCommand = TsmSelectFactory
				.getSelectCommand("policy_status_l2header");
		return getJSONData(selectCommand);
	}

	/**
	 * Fetches policy domain data from database
	 * @return JSONString
	 */
	public JSONString getDomainsData() {
		// Process a "select" command using a factory that returns the command requested.
		String selectCommand = TsmSelectFactory.getSelectCommand("policy_domains_data");
		return getJSONData(selectCommand);
	}
	
	/**
	 * Fetches policy domain data from database, filtered by server name
	 * @param serverName
	 * @return JSONString
	 */
	public JSONString getDomainsData(String serverName) {
		// serverName is passed into the "server_policy_domains_data" select, which is how the
		// result is tied to that server.
		String selectCommand = TsmSelectFactory.getSelectCommand("server_policy_domains_data", serverName );
		return getJSONData(selectCommand);
	}
	
	/**
	 * Fetches domain details from the database
	 * @param serverName
	 * @param domainName
	 * @return JSONString
	 */
	public JSONString getDomainDetails(String serverName, String domainName) {
		// Both names go into the select, server first and domain second.
		String selectCommand = TsmSelectFactory.getSelectCommand("policy_domain_details",  serverName, domainName );
		return getJSONData(selectCommand);
	}
	
	/**
	 * Adds a management class by running the commands built by the bean.
	 * @param bean - AddManagementClassBean contains all parameters.
	 * @return TSMCommandResults containing success/fail status.
	 */
	public TSMCommandResults addManagementClass(AddManagementClassBean bean){
		String[] command = bean.getCommands();
		// The bean supplies both the target server and the command list. The result reports
		// success or failure for the run.
		return _executeCommands(bean.getServer(), command);
	}

	/**
	 * Edits an existing policy set by running the commands built by the bean.
	 * @param bean - EditPolicySetBean contains all parameters.
	 * @return TSMCommandResults containing success/fail status.
	 */
	public TSMCommandResults editPolicySet(EditPolicySetBean bean){
		String[] commands = bean.getCommands();
		return _executeCommands(bean.getServer(), commands);	
	}
	
	/**
	 * Activates an existing policy set by running the commands built by the bean.
	 * @param bean - ActivatePolicySetBean contains all parameters.
	 * @return TSMCommandResults containing success/fail status.
	 */
	public TSMCommandResults activatePolicySet(ActivatePolicySetBean bean){
		String[] command = bean.getCommands();
		return _executeCommands(bean.getServer(), command);
	}

	/**
	 * Retrieves the policy domains for the specified server
	 * @param serverName
	 * @return the domain names in a JSON array
	 */
	public JSONArray getPolicyDomainsList(String serverName) {
		// Takes the first item of each row that the "cmd_help_domains" lookup returns for that
		// server.
		JSONArray domains = JSONUtils.getFirstItemsArray(getDataSqlLookup(serverName, "cmd_help_domains"));
		return domains;
	}
}
