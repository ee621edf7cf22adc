package com.ibm.tsm.command.domains;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.RPCException;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.policy.PolicyObj;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DomainCmdsProcessor extends BaseCmdsProcessor {
	
	/**
	 * Obtain the policy services for the specified domain on the specified server
	 * @param serverName server name
	 * @param domainName domain name
	 * @return JSON results
	 */
	public JSONString getPolicyServices(String serverName, String domainName) {
			
		// domainName fills all four placeholders of the policy_services template.
		String cmdServicesList = TsmSelectFactory.getSelectCommand("policy_services", domainName, domainName, domainName, domainName);
		JSONString services = null;
	    
		TSMCommandResults tsmResults = executeCommand(serverName, cmdServicesList);
		if (tsmResults.getErrorCode() == 0){
			// Only the first result string is returned. Any nonzero code throws.
			services = new JSONString(tsmResults.getJSONResultList()[0]);
		} else {
			throw new TsmCmdException(tsmResults);
		}

		return services;
	}
	
	/**
	 * Obtain the policy summary for the specified domain
	 * @param serverName server name
	 * @param domainName domain name
	 * @return JSON results
	 */
	public JSONString getPolicySummary(String serverName, String domainName) {
		
		String cmdSummaryList = TsmSelectFactory.getSelectCommand("policy_summary", domainName, domainName);
		JSONString summary = null;
		
		TSMCommandResults tsmResults = executeCommand(serverName, cmdSummaryList);
		if (tsmResults.getErrorCode() == 0){
			summary = new JSONString(tsmResults.getJSONResultList()[0]);
		} else {
			throw new TsmCmdException(tsmResults);
		}

		return summary;
	}

	/**
	 * Tells whether the specified domain has pending commands awaiting approval
	 * @param serverName server name
	 * @param domainName domain name
	 * @return true if there are pending commands
	 */
	
	public static boolean requiresCommandApproval(String serverName, String domainName){

		boolean sve = false;

		// only servers supporting command approval are queried
		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.COMMAND_APPROVAL)) {
			String cmdCommandApproval = TsmSelectFactory.getSelectCommand("policy_summary_cmdapp", domainName, serverName);
			JSONString itemsArray = DomainCmdsProcessor.getJSONData(serverName,cmdCommandApproval);
			JSONObject obj = JSONUtils.getFirstObjectFromItemsArray(itemsArray);
			// Servers below COMMAND_APPROVAL are not queried and report false. The first row must
			// carry PENDING_COMMAND_STATUS as an integer string.
			sve = Integer.parseInt(obj.get("PENDING_COMMAND_STATUS").toString())>0;
		}
		
		return sve;
		
	}
	
	/**
	 * Obtain the type of the specified domain on the specified server
	 * @param serverName server name
	 * @param domainName domain name
	 * @return JSON results
	 */
	public JSONString getPolicyDomainType(String serverName, String domainName) {
		
		String cmdPolicyDomainType = TsmSelectFactory.getSelectCommand("policy_domain_type", domainName);
		JSONString policyDomainType = null;
		
		// throwIfNotOK throws on failure, so no separate error check is needed.
		TSMCommandResults tsmResults = executeCommand(serverName, cmdPolicyDomainType).throwIfNotOK();
		policyDomainType = new JSONString(tsmResults.getJSONResultList()[0]);
		
		return policyDomainType;
	}	
	
	/**
	 * Obtain the service properties for the specified domain on the specified server
	 * @param serverName server name
	 * @param domainName domain name
	 * @return JSON results
	 */
	public JSONString getServiceProperties(String serverName, String domainName){
		
		String cmdPropertyList = TsmSelectFactory.getSelectCommand("service_properties", domainName);
		JSONString domainProperties = null;
	    
		TSMCommandResults tsmResults = executeCommand(serverName, cmdPropertyList);
		if (tsmResults.getErrorCode() == 0){
			domainProperties = new JSONString(tsmResults.getJSONResultList()[0]);
		} else {
			throw new TsmCmdException(tsmResults);
		}

		return domainProperties;
	}
	/**
	 * Obtain the S3 object service properties for the specified domain on the specified server
	 * @param serverName server name
	 * @param domainName domain name
	 * @return JSON results
	 */
	
	public JSONString getS3ObjectServiceProperties(String serverName, String domainName) {
		
		String cmdPropertyList =  TsmSelectFactory.getSelectCommand("s3Object_service_properties", domainName);
		TSMCommandResults tsmResults;
		tsmResults = executeCommand(serverName, cmdPropertyList).throwIfNotOK();
		
		JSONString s3ObjectServiceProperties = new JSONString(tsmResults.getJSONResultList()[0]);
		return s3ObjectServiceProperties;
	}
	
	/**
	 * Obtain general data for the domain
	 * @param serverName server name
	 * @param domainName domain name
	 * @return JSON results
	 */
	
	public JSONString getPolicyGeneral(String serverName, String domainName) {
		
		String command = TsmSelectFactory.getSelectCommand("policy_domains_general", serverName, domainName);
		JSONString policyGeneral = getDataDirectCommand(serverName, command);
		
		return policyGeneral;
	}
	
	/**
	 * Obtain retention data for the domain
	 * @param serverName server name
	 * @param domainName domain name
	 * @return JSON results
	 */
	
	public JSONString getPolicyRetention(String serverName, String domainName) {
		
		String command = TsmSelectFactory.getSelectCommand("policy_domains_retention", domainName);
		JSONString policyRetention = getDataDirectCommand(serverName, command);
		return policyRetention;
	}
	
	/**
	 * Tells whether the domain is an object domain
	 * @param serverName server name
	 * @param domainName domain name
	 * @return true if the domain is an object domain
	 */
	public static boolean isObjectDomain(String serverName, String domainName){

		boolean result = false;
		
		// earlier versions don't support object domain
		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.OBJECT_DOMAIN_SUPPORT)) {
			String cmdObjectDomain =  TsmSelectFactory.getSelectCommand("isObjectDomain", domainName);
			JSONString itemsArray = DomainCmdsProcessor.getJSONData(serverName, cmdObjectDomain);
			JSONObject obj = JSONUtils.getFirstObjectFromItemsArray(itemsArray);
			// Servers below OBJECT_DOMAIN_SUPPORT report false without a query. A COUNT of zero
			// also gives false.
			result = Integer.parseInt(obj.get("COUNT").toString())>0;
		}
		
		return result;
	}
	
	/**
	 * Obtain the list of policy hierarchy for the specified domain on the specified server
	 * @param serverName server name
	 * @param domainName domain name
	 * @return JSON results
	 */
	public JSONString getPolicyList(String serverName, String domainName) {
		
		String cmdPolicyList = TsmSelectFactory.getSelectCommand("policy_list", domainName);
		
		JSONString policyList = null;
	    TSMCommandResults tsmResults = executeCommand(serverName, cmdPolicyList);
		if (tsmResults.getErrorCode() == 0){
			policyList = new JSONString(tsmResults.getJSONResultList()[0]);
		} else {
			throw new TsmCmdException(tsmResults);
		}
		
		return policyList;
	}

	/**
	 * Builds a timeline of timeFrame+1 day entries with expiration and activation details, plus
	 * the server date, retention and downlevel flag. Fails if the date query fails.
	 */
	public JSONObject getPolicyExpirationOver2Weeks(String serverName, String domainName){

		int timeFrame = 14;
		
		/* get policy active retention */
		long actsumRetention = timeFrame;
		String cmdGetDate = TsmSelectFactory.getSelectCommand("current_date");
			
		boolean downlevel = false;
	
		// Get the summary retention from server
		TSMCommandResults tsmResults = executeCommand(serverName, TsmSelectFactory.getSelectCommand("GetServerRetentions"));
		if (tsmResults.getErrorCode() == 0) {
			JSONArray retention = JSONUtils.getFirstItemsArray(JSONUtils.parseTsmResultsArray(tsmResults.getJSONResultList()[0]));
			// The server's summary retention replaces the default of timeFrame only when the query
			// succeeds. The value is cast straight to Long.
			actsumRetention = (Long)((JSONObject)retention.get(0)).get("SUMMARYRETENTION");
		}	

		// servers before 7.1.1 are downlevel
		downlevel = !ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_7_1_1);
			
		JSONObject result = new JSONObject();
		
		TSMCommandResults timeTsmResults = executeCommand(serverName, cmdGetDate);
		if (timeTsmResults.getErrorCode() != 0) {
			throw new TsmCmdException(timeTsmResults);
		}
		
		JSONArray time = JSONUtils.parseTsmResultsArray(timeTsmResults.getJSONResultList()[0]);
		// When the date result cannot be parsed, the raw result list is reported with its message
		// marks removed.
		if (time == null) {
			List jo = JSONUtils.removeMsgMark(timeTsmResults.getJSONResultList());
			throw new RPCException(jo.toString());
		}
		
		JSONArray data = new JSONArray();
		// Day of week and date both come from the first row of the first items array.
		Long dayOfWeek =  Long.parseLong(((JSONObject)JSONUtils.getFirstItemsArray(time).get(0)).get("DAYOFWEEK").toString());
		JSONObject now = (JSONObject)((JSONObject)JSONUtils.getFirstItemsArray(time).get(0)).get("DATE");				
	
		// one entry per day of the time frame, holding its day of week
		for (int i = 0; i <= timeFrame; i++){
			String activate = "";
			// The day value steps back by one for each entry. With timeFrame 14 and dayOfWeek 3,
			// i=0 gives (3+13)%7 = 2, i=1 gives 1 and i=14 gives (3-1)%7 = 2.
			int d = (dayOfWeek.intValue() + timeFrame - 1 - i) % 7;
			// activate only up to active retention
			if (i <= actsumRetention && !downlevel) {
				// The 'activate' key is present only for entries within the retention on servers
				// that are not downlevel. policyActivatedOver2Weeks later switches matching
				// entries to true.
				activate = "'activate':false,";
			}
			
			try {
				// If parsing fails, the entry is not added, and later entries move down one
				// position.
				data.add(JSONObject.parse("{'datetime':null, 'activate_datetime':null," + activate + " 'day':" + d + "}"));
			} catch (IOException e) {
				e.printStackTrace();
			}		
		}
	
		// updates data with examined and expired
		getPolicyExamExpir(serverName, data, domainName);
		
		// marks the days on which a policy set was activated
		if (!downlevel)
			policyActivatedOver2Weeks(serverName, data, domainName, timeFrame);
		
		
		result.put("data", data);
		result.put("date", now);
		result.put("success", true);
		result.put("retention", actsumRetention);
		result.put("downlevel", downlevel);
		
		return result;
	
	}

	/**
	 * Copies examined, expired and datetime from each returned row into the data entry at that
	 * row's INDEX.
	 */
	public void getPolicyExamExpir(String serverName, JSONArray data, String domainName){

		String cmdGetExpir = TsmSelectFactory.getSelectCommand("policyExpirationOver2Weeks", serverName, domainName);
		
		TSMCommandResults tsmResults = executeCommand(serverName, cmdGetExpir);
		// Error code 11 leaves data unchanged. Any other code goes on to parse the first result
		// string.
		if (tsmResults.getErrorCode() != 11) {
											
			JSONArray res = JSONUtils.parseTsmResultsArray(tsmResults.getJSONResultList()[0]);
			JSONArray itemsArray = JSONUtils.getFirstItemsArray(res);
			
			if (itemsArray != null) {
				for(Object expiration : itemsArray){
					JSONObject jo = (JSONObject)expiration;
					Long index = (Long)jo.get("INDEX");
					// A negative INDEX is rejected with TSM_DATA_INVALID_BY_DATE. An index past
					// the last entry fails in data.get.
					if (index >=0) {
					JSONObject item = (JSONObject)data.get(index.intValue());
					Long examined = (Long)jo.get("EXAMINED");
					Long expired = (Long)jo.get("EXPIRED");
					JSONObject datetime = (JSONObject)jo.get("DATETIME");
					item.put("examined", examined);
					item.put("expired", expired);
					item.put("datetime", datetime);
				
					} else {
						throw new TsmCmdException(TsmRC.TSM_DATA_INVALID_BY_DATE.getRC());
					}
				}				
			}
		}


	}

	/**
	 * Marks the data entry at each returned row's INDEX as activated and records the activation
	 * time and the ENTITY name. Rows follow the same INDEX rules as getPolicyExamExpir.
	 */
	public void policyActivatedOver2Weeks(String serverName, JSONArray data, String domainName, int timeFrame){

		// Deal with policies activated within the time frame
		String cmdGetActivated = TsmSelectFactory.getSelectCommand("policyActivatedOver2Weeks", domainName);
		
		TSMCommandResults activatedTsmResults = executeCommand(serverName, cmdGetActivated);
		// Error code 11 leaves data unchanged.
		if (activatedTsmResults.getErrorCode() != 11){
		
			JSONArray res = JSONUtils.parseTsmResultsArray(activatedTsmResults.getJSONResultList()[0]);
			JSONArray activated = JSONUtils.getFirstItemsArray(res);
				
			if (activated != null) {
				for(Iterator<JSONObject> it = activated.iterator(); it.hasNext(); ) {
					JSONObject jo = it.next();
					Long index = (Long)jo.get("INDEX");
					if (index >=0) {
					JSONObject datetime = (JSONObject)jo.get("DATETIME");
					String name = (String)jo.get("ENTITY");
					JSONObject item = (JSONObject)data.get(index.intValue());

					item.put("activate", true);
					item.put("activate_datetime", datetime);
					item.put("activate_name", name);
					} else {
						throw new TsmCmdException(TsmRC.TSM_DATA_INVALID_BY_DATE.getRC());
					}
				}				
			}
		}

	}

	/**
	 * Collects the policies activated on every available server into one list, ordered by
	 * PolicyObj's natural ordering. Servers answering with error code 11 add nothing.
	 */
	public JSONArray policiesActivatedOver24Hours(){

	    JSONArray servers = getFirstItemsArray(TsmSelectFactory.getSelectCommand("available_server_names"));

	    @SuppressWarnings("unchecked")
		ArrayList<PolicyObj> policyObjects = new ArrayList(); 
		
		for (int i=0, size=servers.size(); i<size; i++){
			JSONObject server = (JSONObject)servers.get(i);
			String serverName = (String)server.get("NAME");
			
			// activated policies
			String cmd = TsmSelectFactory.getSelectCommand("policyActivatedOver24Hours", serverName);
			
			TSMCommandResults tsmResults = executeCommand(serverName, cmd);
			if (tsmResults.getErrorCode() != 11){
				
				JSONArray res = JSONUtils.parseTsmResultsArray(tsmResults.getJSONResultList()[0]);
				JSONArray policies = JSONUtils.getFirstItemsArray(res);
				
				if (policies != null) {
					for(Object policy : policies){
						JSONObject jo = (JSONObject)policy;
	
						String setLastActivated = (String)jo.get("SET_LAST_ACTIVATED");
						String chgAdmin = (String)jo.get("CHG_ADMIN");
						String domain =  (String)jo.get("DOMAIN_NAME");
					
						PolicyObj p = new PolicyObj(setLastActivated, chgAdmin, serverName, domain);				
						
						policyObjects.add(p);
					}
					
				}
			}
		}		

		JSONArray policyList = new JSONArray();

		// Sorting happens after all servers are gathered, so the order spans servers.
		Collections.sort(policyObjects);
		
		for(PolicyObj p: policyObjects){
			JSONObject obj = new JSONObject();
			obj.put("POLICY_NAME", p.getPolicyName());
			obj.put("ADMIN_NAME", p.getAdminName());
			obj.put("DOMAIN_NAME", p.getDomainName());
			// SERVER_LIST holds the single server name of this policy object.
			obj.put("SERVER_LIST", p.getServerName());
			policyList.add(obj);
		}		
		
		return policyList;
	}
	
}
