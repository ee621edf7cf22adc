package com.ibm.tsm.command.domains;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;

/**
 * This class specifies the TSM commands for mgmtclasses 
 */
public class MgmtClassCmdsProcessor extends BaseCmdsProcessor {
	
	
	/**
	 * Returns the details of the specified mgmtclass
	 * @param serverName
	 * @param domainName
	 * @param policysetName
	 * @param mgmtclassName
	 * @return JSONString - the details of the specified mgmtclass
	 */
	public JSONString getMgmtclassDetails(String serverName, String domainName, String policysetName, String mgmtclassName)
	{	
		
		String command = null;
		
		// A null class name falls back to the same select as the three-argument overload,
		// returning every mgmtclass in the policy set.
		if(mgmtclassName == null) {
			command = TsmSelectFactory.getSelectCommand("mgmtclass_details", domainName, policysetName);
		}else {

			command = TsmSelectFactory.getSelectCommand("management_class_details", domainName, policysetName, mgmtclassName);
		}
		
		JSONString mgmtclassDetails = null;
		TSMCommandResults tsmResults = executeCommand(serverName, command);
		if (tsmResults.getErrorCode() == 0) {
			// Only the first entry of the result list is wrapped and returned.
			mgmtclassDetails = new JSONString(tsmResults.getJSONResultList()[0]);
		} else if (tsmResults.getErrorCode() == 11){
			// Error code 11 is not treated as a failure; it yields an empty JSON array, so callers
			// get "[]" rather than an exception.
			mgmtclassDetails = new JSONString("[]");
		} else {
			// Any error code other than 0 or 11 propagates to the caller as an exception.
			throw new TsmCmdException(tsmResults);
		}

		return mgmtclassDetails;
		
	}
	
	/**
	 * Returns the details of the mgmtclasses
	 * @param serverName
	 * @param domainName
	 * @param policysetName
	 * @return JSONString - the details of the mgmtclasses
	 */
	public JSONString getMgmtclassDetails(String serverName, String domainName, String policysetName)
	{
		String command = TsmSelectFactory.getSelectCommand("mgmtclass_details", domainName, policysetName);
		
		JSONString mgmtclassDetails = null;
		TSMCommandResults tsmResults = executeCommand(serverName, command);
		if (tsmResults.getErrorCode() == 0) {
			mgmtclassDetails = new JSONString(tsmResults.getJSONResultList()[0]);
		} else if (tsmResults.getErrorCode() == 11){
			mgmtclassDetails = new JSONString("[]");
		} else {
			throw new TsmCmdException(tsmResults);
		}

		return mgmtclassDetails;
		
	}
	
	/**
	 * Checks if the specified mgmtclass is defined 
	 * @param serverName
	 * @param domainName
	 * @param policysetName
	 * @param mgmtClassName
	 * @return true if defined, false otherwise
	 */
	public boolean isMgmtclassDefined(String serverName, String domainName, String policysetName, String mgmtClassName){
		JSONString results = getJSONData(serverName,
				TsmSelectFactory.getSelectCommand("is_mgmtclass_defined", domainName, policysetName,mgmtClassName));
		
		JSONObject obj = JSONUtils.getFirstObjectFromItemsArray(results);
		
		long mgmtclassCount = (Long) obj.get("COUNT");
		// Only a count of exactly 1 counts as defined; 0 or any larger count returns false.
		if(1 == mgmtclassCount) {
			return true;
		}
		
		return false;
	}
	
	
}
