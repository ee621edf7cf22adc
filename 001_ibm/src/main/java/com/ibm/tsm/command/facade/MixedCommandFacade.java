package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.mock.MockCommandFacade;
import com.ibm.tsm.logging.OCLogger;

/**
 * Routes each ICommandFacade call to exactly one of two delegates. The three client-provision
 * lookups (schedules, option sets, domains) are answered from the mock facade, and every other
 * call goes to the real facade. Moving a method to the other delegate changes where its data comes
 * from.
 */
public class MixedCommandFacade implements ICommandFacade {

	/**
	 * Used only by the mock-routed methods, to record that mock data was served.
	 */
	private static OCLogger logger;
	
	/**
	 * Results from either delegate are returned as received, with no merging or conversion.
	 */
	private MockCommandFacade mock = null;
	private RealCommandFacade real = null;

	@Override
	public JSONArray getClientProvisionSchedules(String tspname, String domainName) {
		// This debug line lets mock responses be told apart from real ones in logs. Add the same
		// line to any further mock-routed method.
		logger.debug("Mock data being used: getClientProvisionSchedules");
		JSONArray s =  mock.getClientProvisionSchedules(tspname, domainName);
		return s;
	}

	@Override
	public JSONArray getClientProvisionOptionSets(String tspname, String domainName) {
		logger.debug("Mock data being used: getClientProvisionOptionSets");
		JSONArray s =  mock.getClientProvisionOptionSets(tspname, domainName);
		return s;
	}

	@Override
	public JSONArray getClientProvisionDomains(String tspname) {
		logger.debug("Mock data being used: getClientProvisionDomains");
		JSONArray s =  mock.getClientProvisionDomains(tspname);
		return s;
	}

	@Override
	public JSONString getPolicySummary(String tspname, String domainName) {
		// From here on, each method passes its arguments unchanged to the real facade and logs
		// nothing.
		JSONString s = real.getPolicySummary(tspname, domainName);
		return s;
	}

	@Override
	public JSONString getPolicyDomainType(String tspname, String domainName) {
		JSONString s = real.getPolicyDomainType(tspname, domainName);
		return s;
	}

	@Override
	public JSONString getPolicyServices(String tspname, String domainName) {
		JSONString s = real.getPolicyServices(tspname, domainName);
		return s;
	}

	@Override
	public JSONString getClientProperties(String tspname, String nodeName, String vmOwner) {
		JSONString s = real.getClientProperties(tspname, nodeName, vmOwner);
		return s;
	}

	@Override
	public JSONString getVmAtriskInterval(String tspname, String nodeName, int fsid) {
		JSONString s = real.getVmAtriskInterval(tspname, nodeName, fsid);
		return s;
	}

	@Override
	public JSONString getNodeAtriskInterval(String tspname, String nodeName) {
		JSONString s = real.getNodeAtriskInterval(tspname, nodeName);
		return s;
	}

	@Override
	public JSONString getServerProperties(String tspname) {
		JSONString s = real.getServerProperties(tspname);
		return s;
	}

	@Override
	public JSONObject getReplProperties(String tspname, String targetTspname) {
		JSONObject s = real.getReplProperties(tspname, targetTspname);
		return s;
	}

	@Override
	public JSONString getServiceProperties(String tspname, String domainName) {
		JSONString s = real.getServiceProperties(tspname, domainName);
		return s;
	}

	@Override
	public JSONString getS3ObjectServiceProperties(String tspname, String domainName) {
		JSONString s = real.getS3ObjectServiceProperties(tspname, domainName);
		return s;
	}

	@Override
	public JSONString getDeviceProperties(String tspname, String deviceName) {
		JSONString s = real.getDeviceProperties(tspname, deviceName);
		return s;
	}

	@Override
	public JSONObject getTapeScratchAndPrivate(String tspname, String libraryName) {
		JSONObject s = real.getTapeScratchAndPrivate(tspname, libraryName);
		return s;
	}

	@Override
	public JSONObject getTapeAccessorStatus(String tspname, String libraryName) {
		JSONObject s = real.getTapeAccessorStatus(tspname, libraryName);
		return s;
	}

	@Override
	public JSONObject getTapeScratchAndPrivateOver2Weeks(String tspname, String libraryName) {
		JSONObject s = real.getTapeScratchAndPrivateOver2Weeks(tspname, libraryName);
		return s;
	}

	@Override
	public JSONObject getTapeScratchEstimateFrom2WeekHistory(String tspname, String libraryName) {
		JSONObject s = real.getTapeScratchEstimateFrom2WeekHistory(tspname, libraryName);
		return s;
	}

	@Override
	public JSONString getTapeDeviceStatus(String tspname, String libraryName) {
		JSONString s = real.getTapeDeviceStatus(tspname, libraryName);
		return s;
	}

	@Override
	public JSONString getTapePaths(String tspname, String libraryName) {
		JSONString s = real.getTapePaths(tspname, libraryName);
		return s;
	}

	@Override
	public JSONString getTapeDeviceProperties(String tspname, String libraryName, String deviceClassName) {
		JSONString s = real.getTapeDeviceProperties(tspname, libraryName, deviceClassName);
		return s;
	}

}
