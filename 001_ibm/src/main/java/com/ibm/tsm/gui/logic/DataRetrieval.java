/*
 * Exposes static entry points that turn the GUI layer's arguments into a RetrieveParms and a
 * RetrieveType. Each one hands them to an inherited BaseLogic helper (getRequestedDataFromCache,
 * getRequestedDataNoCache or an overload of getRequestedData with optional duration and listener
 * arguments), or calls the CommandFacade singleton, ServerCmdsProcessor or TapeCmdsProcessor
 * directly. The String-returning key methods rebuild the same RetrieveParms as their matching
 * getter and return RetrieveType.getCacheKey(parms), usually with parms.getKeySuffix() appended,
 * without making a request. getMockableDataFromCache chooses the helper on each call from
 * CommandFacade.getMode(). Helper results are cast at each call site to JSONArray, JSONString or
 * JSONObject, and two methods build random data locally without any request.
 */
package com.ibm.tsm.gui.logic;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.devices.TapeCmdsProcessor;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.facade.RetrieveParms;
import com.ibm.tsm.command.facade.RetrieveType;
import com.ibm.tsm.command.model.RegisterNodeParams;
import com.ibm.tsm.command.servers.ServerCmdsProcessor;
import com.ibm.tsm.gui.beans.GenericBean;
import com.ibm.tsm.gui.connections.ConnectionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Holds only static members; logger, ONE_MINUTE and TWO_MINUTES are not declared here and come
 * from BaseLogic or its ancestors.
 */
public class DataRetrieval extends BaseLogic
{
	/**
	 * The single-argument helper calls pass no RetrieveParms; if the helper returns anything other
	 * than a JSONArray for this type, the cast throws ClassCastException here.
	 */
	public static JSONArray getOssms() throws Exception 											{ return (JSONArray)getRequestedDataFromCache(RetrieveType.OSSMS); }
	/**
	 * Wraps ossm_uuid in a one-argument RetrieveParms; getOssmKeysCacheKey builds the identical
	 * RetrieveParms, so the two must be changed together if the arguments change.
	 */
	public static JSONArray getOssmKeys(String ossm_uuid) throws Exception 							{ RetrieveParms parms = new RetrieveParms(ossm_uuid); return (JSONArray)getRequestedDataFromCache(RetrieveType.OSSM_KEYS, parms); }
	/**
	 * Returns getCacheKey(parms) with parms.getKeySuffix() appended; nothing is requested, which
	 * is why this method declares no checked exception, unlike the getters.
	 */
	public static String    getOssmKeysCacheKey(String ossm_uuid) 									{ RetrieveParms parms = new RetrieveParms(ossm_uuid);       return RetrieveType.OSSM_KEYS.getCacheKey(parms) + parms.getKeySuffix(); }
	public static JSONArray getOssmProxies(String ossm_uuid) throws Exception 						{ RetrieveParms parms = new RetrieveParms(ossm_uuid); return (JSONArray)getRequestedDataFromCache(RetrieveType.OSSM_PROXIES, parms); }
	public static String    getOssmProxiesCacheKey(String ossm_uuid) 								{ RetrieveParms parms = new RetrieveParms(ossm_uuid);       return RetrieveType.OSSM_PROXIES.getCacheKey(parms) + parms.getKeySuffix(); }
	/**
	 * Dashboard, alerts-bar and alerts-total data go through getRequestedDataNoCache, unlike the
	 * OSSM lookups above, which use getRequestedDataFromCache.
	 */
	public static JSONArray getDashboardData() throws Exception 									{ return (JSONArray)getRequestedDataNoCache(RetrieveType.DASHBOARD_DATA); }
	public static JSONString getAlertsBarData() throws Exception 									{ return (JSONString)getRequestedDataNoCache(RetrieveType.ALERTSBAR_DATA); }
	public static JSONString getAlertsTotalNumber() throws Exception 								{ return (JSONString)getRequestedDataNoCache(RetrieveType.ALERTS_TOTALNUMBER); }
	/**
	 * Generic form of the fixed header getters that follow: the caller supplies the RetrieveType,
	 * and any type whose helper result is not a JSONString fails the cast.
	 */
	public static JSONString getL2HeaderData(RetrieveType headerDataRetriever) throws Exception 	{ return (JSONString)getRequestedDataFromCache(headerDataRetriever); }
	public static JSONString getServerL2HeaderData() throws Exception 								{ return (JSONString)getRequestedDataFromCache(RetrieveType.SERVER_DATA_L2HEADER); }
	public static JSONString getTasksL2HeaderData() throws Exception 								{ return (JSONString)getRequestedDataFromCache(RetrieveType.TASKS_DATA_L2HEADER); }
	public static JSONString getClientReplL2HeaderData() throws Exception 							{ return (JSONString)getRequestedDataFromCache(RetrieveType.CLIENT_REPL_L2HEADER); }
	public static JSONString getPoliciesL2HeaderData() throws Exception 							{ return (JSONString)getRequestedDataFromCache(RetrieveType.POLICY_DATA_L2HEADER); }
	public static JSONString getDevicesL2HeaderData() throws Exception 								{ return (JSONString)getRequestedDataFromCache(RetrieveType.DEVICE_DATA_L2HEADER); }
	public static JSONString getTapeL2HeaderData() throws Exception 								{ return (JSONString)getRequestedDataFromCache(RetrieveType.TAPE_DATA_L2HEADER); }
	/**
	 * Process and client headers use getRequestedDataNoCache, whereas the other header getters in
	 * this group use getRequestedDataFromCache.
	 */
	public static JSONString getProcessesL2HeaderData() throws Exception 							{ return (JSONString)getRequestedDataNoCache(RetrieveType.PROCESS_DATA_L2HEADER); }
	public static JSONString getClientsL2HeaderData() throws Exception 								{ return (JSONString)getRequestedDataNoCache(RetrieveType.CLIENTS_DATA_L2HEADER); }
	public static JSONString getStorageL2HeaderData() throws Exception 								{ return (JSONString)getRequestedDataFromCache(RetrieveType.STORAGE_DATA_L2HEADER); }
	/**
	 * RetrieveParms is positional, with serverName first and clientName second; swapping the two
	 * String arguments at a call site compiles without complaint.
	 */
	public static JSONString getClientAtRisk(String serverName, String clientName) throws Exception { RetrieveParms parms = new RetrieveParms(serverName,clientName); return (JSONString)getRequestedDataNoCache(RetrieveType.GET_ATRISK_CLIENT,parms); }
	public static JSONString getAllClients() throws Exception 										{ return (JSONString)getRequestedDataNoCache(RetrieveType.GET_ALL_CLIENTS); }
	
	
	/**
	 * Builds 20 GenericBean rows locally, with no request, passing alternating name and value
	 * arguments. id runs from 0 to 19, name is "fake-client-" plus the id, and server is
	 * "fake-server-" plus randomInt(5). status, platform and vrmf are picked from the arrays
	 * below.
	 */
	public static List<GenericBean> getClients() {
	    String[] statii = new String[] {"5.1.2.0","6.1.4.0","6.1.0.0","6.2.1.0","6.2.3.0","6.3.3.5"};
        String[] platforms = new String[] {"AIX","HP","LINUX","WINDOWS","SOLARIS"};
        String[] status = new String[] {"online", "offline"};
	    List<GenericBean> ret = new ArrayList<GenericBean>();
	    
	    for (int i=0;i<20;i++) {
	        // Each index comes from randomInt called with the array's length, so adding or
	        // removing array entries needs no other edit.
	        String sVal = status[randomInt(status.length)];
	        String sPlatform = platforms[randomInt(platforms.length)];
	        String sStatus = statii[randomInt(statii.length)];
	        GenericBean bean = new GenericBean("id",i,
	                                            "name","fake-client-"+i,
	                                            "server","fake-server-"+randomInt(5),
	                                            "status", sVal,
	                                            "platform",sPlatform,
	                                            "vrmf",sStatus);
	        ret.add(bean);	        
	    }
	    return ret;
	}
	
	public static JSONString getOSSMClientSnapshots(String serverName, String ossmClientFSID) throws Exception { 
		RetrieveParms parms = new RetrieveParms(serverName,ossmClientFSID); return (JSONString)getRequestedDataNoCache(RetrieveType.OSSM_CLIENT_SNAPSHOTS,parms); }

	/**
	 * Always takes the NoCache path with SERVERS_ALL instead of going through getServers, so the
	 * mode switch in getMockableDataFromCache does not apply. ServerCmdsProcessor then derives the
	 * returned array from that JSONString.
	 */
	public static JSONArray getServerVRMFs() throws Exception {
	    logger.text(DataRetrieval.class.getSimpleName(),"getServerVRMFs","refreshing VRMFs manually");
	    JSONString serverData = (JSONString)getRequestedDataNoCache(RetrieveType.SERVERS_ALL);
	    return ServerCmdsProcessor.getServerVRMFs(serverData);
	}
	
	/**
	 * Calls the CommandFacade singleton directly and declares no checked exception, so it bypasses
	 * the BaseLogic helpers entirely.
	 */
	public static JSONObject getMonitorSettings() { return CommandFacade.getInstance().getMonitorSettings(); }

	public static JSONString getServersNames() throws Exception  { return (JSONString)getRequestedDataNoCache(RetrieveType.SERVERS_NAMES); }
	public static JSONString getServersForReports() throws Exception  { return (JSONString)getRequestedDataNoCache(RetrieveType.SERVERS_FOR_REPORTS); }
	/**
	 * Goes through getMockableDataFromCache: in MOCK mode the request uses
	 * getRequestedDataNoCache, and in any other mode getRequestedDataFromCache.
	 */
	public static JSONString getServers() throws Exception  { return getMockableDataFromCache(RetrieveType.SERVERS_ALL); }
	public static JSONArray getServerDetail(String serverName) throws Exception { 	return (JSONArray)getRequestedDataFromCache(RetrieveType.SERVER_DETAIL, new RetrieveParms(serverName)); }
	/**
	 * Uses the getRequestedData overload that takes only the type, rather than the FromCache or
	 * NoCache helpers.
	 */
	public static JSONString getLicenseServers() throws Exception { return (JSONString)getRequestedData(RetrieveType.LICENSE_SERVERS); }
	public static JSONString getProcesses() throws Exception { return (JSONString)getRequestedDataNoCache(RetrieveType.PROCESSES_ALL); }
	
	/**
	 * These four calls pass the server name straight to CommandFacade or ServerCmdsProcessor
	 * without building RetrieveParms.
	 */
	public static JSONString getServersProcessActivity(String serverName) throws Exception  { return CommandFacade.getInstance().getServersProcessActivity(serverName); }
	public static JSONString getServersSessionActivity(String serverName) throws Exception  { return CommandFacade.getInstance().getServersSessionActivity(serverName); }
	public static JSONString getCatalogCapacity(String serverName) throws Exception  	   { return CommandFacade.getInstance().getCatalogCapacity(serverName); }
	public static JSONString getCommandApprovalHistory(String serverName) throws Exception { return ServerCmdsProcessor.getCommandApprovalHistory(serverName); }
	public static JSONString getDashboardAlerts() throws Exception  				   		   { return (JSONString)getRequestedDataNoCache(RetrieveType.DASHBOARD_ALERTS); }
	public static JSONString getServerDomains(String serverName) throws Exception {
		 RetrieveParms parms = new RetrieveParms(serverName); return (JSONString)getRequestedDataNoCache(RetrieveType.SERVER_DOMAINS,parms); }
	public static JSONString getDomainDetails(String serverName, String domainName) throws Exception {
		 RetrieveParms parms = new RetrieveParms(serverName,domainName); return (JSONString)getRequestedDataNoCache(RetrieveType.DOMAIN_DETAILS,parms); }
	/**
	 * Takes three positional values in the order server, domain, policy;
	 * getMgmtclassDetailsCacheKey, further down, builds the same RetrieveParms.
	 */
	public static JSONString getMgmtclassDetails(String serverName, String domainName, String policyName) throws Exception {
		RetrieveParms parms = new RetrieveParms(serverName,domainName,policyName); return (JSONString)getRequestedDataNoCache(RetrieveType.MGMTCLASSDETAILS_DATA,parms); }

	public static JSONString getAllStgpools() throws Exception { return getMockableDataFromCache(RetrieveType.STGPOOLS_ALL); }
	/**
	 * Uses getRequestedData(type, parms); getVolumes_CacheKey on the next line rebuilds the same
	 * server-then-pool RetrieveParms for the STG_POOL_VOLUMES key.
	 */
	public static JSONString getVolumes(String serverName, String poolName) throws Exception { RetrieveParms parms = new RetrieveParms(serverName,poolName); return (JSONString)getRequestedData(RetrieveType.STG_POOL_VOLUMES, parms); }
	public static String    getVolumes_CacheKey(String serverName, String poolName) { 		   RetrieveParms parms = new RetrieveParms(serverName,poolName); return RetrieveType.STG_POOL_VOLUMES.getCacheKey(parms) + parms.getKeySuffix(); }
	/**
	 * Same pattern as getVolumes but under RETENTION_POOL_VOLUMES, with its own key method on the
	 * following line.
	 */
	public static JSONString getVolumes_RetentionPool(String serverName, String poolName) throws Exception { RetrieveParms parms = new RetrieveParms(serverName,poolName); return (JSONString)getRequestedData(RetrieveType.RETENTION_POOL_VOLUMES, parms); }
	public static String    getVolumes_RetentionPoolCacheKey(String serverName, String poolName) { 		   RetrieveParms parms = new RetrieveParms(serverName,poolName); return RetrieveType.RETENTION_POOL_VOLUMES.getCacheKey(parms) + parms.getKeySuffix(); }
	/**
	 * The directory and unconverted-data lists use getRequestedDataNoCache, are cast to JSONArray
	 * and have no key method.
	 */
	public static JSONArray getDirectories(String serverName, String poolName) throws Exception { RetrieveParms parms = new RetrieveParms(serverName,poolName); return (JSONArray)getRequestedDataNoCache(RetrieveType.STG_POOLS_DIRECTORY, parms); }
	public static JSONArray getUnconvertedData(String serverName, String poolName) throws Exception { RetrieveParms parms = new RetrieveParms(serverName,poolName); return (JSONArray)getRequestedDataNoCache(RetrieveType.STG_POOLS_UNCONVERTED, parms); }	
	
	public static JSONString getDevices() throws Exception { return getMockableDataFromCache(RetrieveType.DEVICES_ALL); }
	
	public static JSONString getTapeLibraries() throws Exception { return getMockableDataFromCache(RetrieveType.TAPELIBRARIES_ALL); }
	/**
	 * Drives go through getRequestedData while paths go through getRequestedDataFromCache;
	 * getDrivesTableCacheKey and getPathsTableCacheKey build the same server-then-library parms as
	 * these getters.
	 */
	public static JSONArray getTapeDrives(String serverName, String libraryName) throws Exception 
	{ 
		RetrieveParms parms = new RetrieveParms(serverName,libraryName); 
		return (JSONArray)getRequestedData(RetrieveType.TAPEDRIVES_ALL, parms); 
	}
	public static JSONString getTapePaths(String serverName, String libraryName) throws Exception 
	{ 
		RetrieveParms parms = new RetrieveParms(serverName,libraryName); 
		return (JSONString)getRequestedDataFromCache(RetrieveType.TAPEPATHS, parms); 
	}
	/**
	 * Convenience overload that always publishes filter counts by passing true.
	 */
	public static JSONString getVolumesInLibrary(String serverName, String libraryName) throws Exception 
	{
		return getVolumesInLibrary(serverName,libraryName,true); 
	}
	/**
	 * Fetches volumes through getRequestedDataFromCache and returns that same JSONString; passing
	 * false skips the TapeCmdsProcessor step.
	 */
	public static JSONString getVolumesInLibrary(String serverName, String libraryName, boolean publishCounts) throws Exception 
	{
		RetrieveParms parms = new RetrieveParms(serverName,libraryName); 
		JSONString volumes = (JSONString)getRequestedDataFromCache(RetrieveType.TAPE_LIBRARY_VOLUMES, parms);
		// Runs after the fetch so the counts come from the returned volumes; if this call throws,
		// the exception propagates and the volumes are not returned.
		if (publishCounts)
			TapeCmdsProcessor.publishFilterCounts(volumes);
		return volumes;
	}
	/**
	 * These three key methods mirror getVolumesInLibrary, getTapeDrives and getTapePaths, and each
	 * builds RetrieveParms(serverName, libName) in the same order as its getter.
	 */
	public static String    getTapeLibraryVolumesCacheKey(String serverName, String libName) { RetrieveParms parms = new RetrieveParms(serverName,libName); return RetrieveType.TAPE_LIBRARY_VOLUMES.getCacheKey(parms) + parms.getKeySuffix(); }
	public static String    getDrivesTableCacheKey(String serverName, String libName) { RetrieveParms parms = new RetrieveParms(serverName,libName); return RetrieveType.TAPEDRIVES_ALL.getCacheKey(parms) + parms.getKeySuffix(); }
	public static String    getPathsTableCacheKey(String serverName, String libName) { RetrieveParms parms = new RetrieveParms(serverName,libName); return RetrieveType.TAPEPATHS.getCacheKey(parms) + parms.getKeySuffix(); }
	
	
	public static JSONString getDomainsData() throws Exception { return getMockableDataFromCache(RetrieveType.DOMAINS_DATA); }
	/**
	 * Delegates straight to CommandFacade.getClientDetail without RetrieveParms or any BaseLogic
	 * helper.
	 */
	public static JSONArray getClientDetail(String serverName, String clientName) throws Exception 
	{ 
		ICommandFacade cf = CommandFacade.getInstance();
		JSONArray result = cf.getClientDetail(serverName, clientName); 
		return result;
	}
	
	public static JSONString getCliDetail(String serverName, String nodeName) throws Exception {
		 RetrieveParms parms = new RetrieveParms(serverName,nodeName); return (JSONString)getRequestedDataNoCache(RetrieveType.CLI_DETAIL,parms); }
		
	/**
	 * Logs the current CommandFacade mode at info level before delegating, forwards pastDays
	 * unchanged and declares no checked exception.
	 */
	public static JSONObject getClientActivity(String serverName, String clientName, int pastDays)
	{
		ICommandFacade cf = CommandFacade.getInstance();
		logger.logInfo("mode=" + CommandFacade.getMode());
		return cf.getClientActivity(serverName,clientName,pastDays);
	}
	
	/**
	 * The capacity summaries use the getRequestedData overload taking a type, TWO_MINUTES and a
	 * listener; no RetrieveParms is passed, and newCacheEntryRemovedLogger() is called again on
	 * every invocation.
	 */
	public static JSONObject getClientsCapacitySummary() throws Exception { return (JSONObject)BaseLogic.getRequestedData(RetrieveType.CLIENTS_CAPACITY_SUMMARY, TWO_MINUTES, BaseLogic.newCacheEntryRemovedLogger()); }
	
	public static JSONObject getDomainsCapacitySummary() throws Exception { return (JSONObject)BaseLogic.getRequestedData(RetrieveType.DOMAINS_CAPACITY_SUMMARY, TWO_MINUTES, BaseLogic.newCacheEntryRemovedLogger()); }
	
	public static JSONObject getStoragePoolsCapacitySummary() throws Exception { return (JSONObject)BaseLogic.getRequestedData(RetrieveType.STGPOOLS_CAPACITY_SUMMARY, TWO_MINUTES, BaseLogic.newCacheEntryRemovedLogger()); }
	
	/**
	 * Passes ONE_MINUTE and two null trailing arguments, a shorter duration than the TWO_MINUTES
	 * used by most timed calls here.
	 */
	public static JSONObject getCurrentServerTime(String serverName) throws Exception
	{ 
		RetrieveParms parms = new RetrieveParms(serverName); 
		return (JSONObject)getRequestedData(RetrieveType.CURRENT_SERVER_TIME, parms, ONE_MINUTE, null, null);
	}
	
	/**
	 * Two overloads share this name: the one-argument form returns JSONString, while the
	 * four-argument form returns JSONArray and forwards its Boolean flags as objects, so a null
	 * flag reaches CommandFacade as null.
	 */
	public static JSONString getAddClientDomains(String serverName) throws Exception { 	return CommandFacade.getInstance().getAddClientDomains(serverName); }

	public static JSONArray getAddClientDomains(final String serverName, Boolean readingDomains, final String domainName, Boolean forObjectClient) throws Exception { 	
		return CommandFacade.getInstance().getAddClientDomains(serverName, readingDomains, domainName, forObjectClient); 
	}
	public static JSONString getAddClientNASDomains(String serverName) throws Exception { 	return CommandFacade.getInstance().getAddClientNASDomains(serverName); }
	public static JSONString getAddClientSchedules(String serverName, String domainName) throws Exception { return CommandFacade.getInstance().getAddClientSchedules(serverName, domainName); }
	public static JSONString getAddClientOptionSets(String serverName) throws Exception { return CommandFacade.getInstance().getAddClientOptionSets(serverName); }
	public static JSONArray getAddClientPolicyDomains(String serverName) throws Exception { 
		return CommandFacade.getInstance().getAddClientPolicyDomains(serverName); }
	
	public static JSONString getClientsInDomain(String serverName, String domainName, String filter) throws Exception { 
		return CommandFacade.getInstance().getClientsInDomain(serverName, domainName, filter); }
	
	/**
	 * The provision lookups use getRequestedData with parms, TWO_MINUTES and a new
	 * newCacheEntryRemovedLogger() listener; the schedule and option-set variants take server,
	 * then domain.
	 */
	public static JSONString getClientProvisionDomains(String serverName) throws Exception
	{
		RetrieveParms parms = new RetrieveParms(serverName); 
		JSONString result = (JSONString)getRequestedData(RetrieveType.CLIENT_PROVISION_DOMAINS, parms, TWO_MINUTES, BaseLogic.newCacheEntryRemovedLogger());
		return result;
	}
	public static JSONString getClientProvisionSchedules(String serverName, String domainName) throws Exception
	{
		RetrieveParms parms = new RetrieveParms(serverName,domainName); 
		JSONString result = (JSONString)getRequestedData(RetrieveType.CLIENT_PROVISION_SCHEDULES, parms, TWO_MINUTES, BaseLogic.newCacheEntryRemovedLogger());
		return result;
	}
	public static JSONString getClientProvisionOptionSets(String serverName, String domainName) throws Exception
	{
		RetrieveParms parms = new RetrieveParms(serverName,domainName); 
		JSONString result = (JSONString)getRequestedData(RetrieveType.CLIENT_PROVISION_OPTIONSETS, parms, TWO_MINUTES, BaseLogic.newCacheEntryRemovedLogger());
		return result;
	}
		
	/**
	 * Privileged and system admin ids pass TWO_MINUTES with a null listener, while the approver
	 * ids below use ONE_MINUTE.
	 */
	public static JSONString getPrivilegedAdminIds(String serverName) throws Exception
	{
		RetrieveParms parms = new RetrieveParms(serverName); 
		return (JSONString)getRequestedData(RetrieveType.PRIVILEGED_ADMIN_IDS, parms, TWO_MINUTES, null);
	}
	
	public static JSONString getSystemAdminIds(String serverName) throws Exception
	{
		RetrieveParms parms = new RetrieveParms(serverName); 
		return (JSONString)getRequestedData(RetrieveType.SYSTEM_ADMIN_IDS, parms, TWO_MINUTES, null);
	}
	
	public static JSONString getApproverAdminIds(String serverName) throws Exception
	{
		RetrieveParms parms = new RetrieveParms(serverName); 
		return (JSONString)getRequestedData(RetrieveType.APPROVER_ADMIN_IDS, parms, ONE_MINUTE, null);
	}
	
	/**
	 * This lookup and the next four take server, then node, go through getRequestedDataNoCache and
	 * have no key method.
	 */
	public static JSONString getFilespacesData(String serverName, String nodeName) throws Exception { 
		RetrieveParms parms = new RetrieveParms(serverName,nodeName); return (JSONString)getRequestedDataNoCache(RetrieveType.CLIENT_FILESPACES,parms); }
	
	public static JSONString getClientNASVolumes(String serverName, String nodeName) throws Exception { 
		RetrieveParms parms = new RetrieveParms(serverName,nodeName); return (JSONString)getRequestedDataNoCache(RetrieveType.CLIENT_NAS_VOLUMES,parms); }
	
	public static JSONString getClientPlatform(String serverName, String nodeName) throws Exception { 
		RetrieveParms parms = new RetrieveParms(serverName,nodeName); return (JSONString)getRequestedDataNoCache(RetrieveType.CLIENT_PLATFORM,parms); }
	
	public static JSONString getClientProtectedStatus(String serverName, String nodeName) throws Exception { 
		RetrieveParms parms = new RetrieveParms(serverName,nodeName); return (JSONString)getRequestedDataNoCache(RetrieveType.CLIENT_PROTECTED_STATUS,parms); }
	
	public static JSONString getClientUrl(String serverName, String nodeName) throws Exception { 
		RetrieveParms parms = new RetrieveParms(serverName,nodeName); return (JSONString)getRequestedDataNoCache(RetrieveType.CLIENT_URL,parms); }
	
	public static JSONString getClientVirtualMachinesGridData(String serverName, String clientName) throws Exception {	
		RetrieveParms parms = new RetrieveParms(serverName,clientName); return (JSONString)getRequestedDataNoCache(RetrieveType.CLIENT_VIRTUALMACHINES,parms); }
	
	public static JSONString getAllsrvServerStatus(String serverName) throws Exception { 
		RetrieveParms parms = new RetrieveParms(serverName); return (JSONString)getRequestedDataNoCache(RetrieveType.ALLSRV_SERVER_STATUS,parms); }
	
	public static JSONString getServerTaskStatus(String serverName, String taskId) throws Exception { 
		RetrieveParms parms = new RetrieveParms(serverName,taskId); return (JSONString)getRequestedDataNoCache(RetrieveType.SERVER_TASK_STATUS,parms); }
		
	public static JSONArray getServerL3Counts(String serverName) throws Exception     { RetrieveParms parms = new RetrieveParms(serverName); return (JSONArray)getRequestedDataNoCache(RetrieveType.SERVER_L3_COUNTS, parms); }

	/**
	 * Active and completed tasks use getRequestedData(type, parms, TWO_MINUTES), and the two key
	 * methods after them rebuild the same one-argument RetrieveParms.
	 */
	public static JSONString getServerActiveTasks(String serverName) throws Exception 
	{ 
		RetrieveParms parms = new RetrieveParms(serverName); 
		return (JSONString)getRequestedData(RetrieveType.SERVER_ACTIVE_TASKS, parms, TWO_MINUTES);
	}
	
	/**
	 * Casts to JSONArray, whereas getServerActiveTasks casts to JSONString, so the two task lists
	 * come back as different types.
	 */
	public static JSONArray getServerCompletedTasks(String serverName) throws Exception 
	{ 
		RetrieveParms parms = new RetrieveParms(serverName); 
		return (JSONArray)getRequestedData(RetrieveType.SERVER_COMPLETED_TASKS, parms, TWO_MINUTES); 
	}
	public static String    getServerActiveTasksCacheKey(String serverName) { 	    RetrieveParms parms = new RetrieveParms(serverName); return RetrieveType.SERVER_ACTIVE_TASKS.getCacheKey(parms)    + parms.getKeySuffix(); }
	public static String    getServerCompletedTasksCacheKey(String serverName) {	RetrieveParms parms = new RetrieveParms(serverName); return RetrieveType.SERVER_COMPLETED_TASKS.getCacheKey(parms) + parms.getKeySuffix(); }
	
	/**
	 * Builds the reply locally with java.util.Random: nextInt(2) yields 0 or 1, so the result is
	 * "alive:0" or "alive:1" and no request is made.
	 */
	public static JSONString getClientSessAlive(String serverName, String nodeName)
	{
		Random r = new Random();
		int n = r.nextInt(2);
		JSONString s = new JSONString("alive:" + n);
		return s;
	}
	
	/**
	 * Passes an empty RetrieveParms with TWO_MINUTES; getAlertConfigCacheKey builds the same empty
	 * parms and returns only getCacheKey(parms).
	 */
	public static JSONArray getAlertConfig() throws Exception { RetrieveParms parms = new RetrieveParms(); return (JSONArray)BaseLogic.getRequestedData(RetrieveType.ALERT_CONFIG, parms, TWO_MINUTES); }
	public static String    getAlertConfigCacheKey(){ RetrieveParms parms = new RetrieveParms();       return RetrieveType.ALERT_CONFIG.getCacheKey(parms); }
	/**
	 * Looks up notification admins by trigger name through CommandFacade rather than through a
	 * RetrieveType.
	 */
	public static JSONString getNotificationAdmins(String alertTriggerName) throws Exception  { return CommandFacade.getInstance().getNotificationAdmins(alertTriggerName); }
	/**
	 * Cast to JSONObject, unlike the JSONString or JSONArray results of the other FromCache
	 * lookups here.
	 */
	public static JSONObject getMaintSchedules() throws Exception { return (JSONObject)getRequestedDataFromCache(RetrieveType.MAINT_SCHEDULES); }
	public static String    getMgmtclassDetailsCacheKey(String serverName, String domainName, String policyName) { 		   RetrieveParms parms = new RetrieveParms(serverName,domainName,policyName); return RetrieveType.MGMTCLASSDETAILS_DATA.getCacheKey(parms) + parms.getKeySuffix(); }
	
	/**
	 * Replication pairs use the FromCache helper and reports use the NoCache helper; both are cast
	 * to JSONArray.
	 */
	public static JSONArray getReplicationPairs() throws Exception { return (JSONArray)getRequestedDataFromCache(RetrieveType.REPLICATION_PAIRS); }
	public static JSONArray getReports() throws Exception { return (JSONArray)getRequestedDataNoCache(RetrieveType.REPORTS); }
	
	public static JSONString getFilespaceDetail(String serverName, String nodeName, String fsName) throws Exception { 
		RetrieveParms parms = new RetrieveParms(serverName,nodeName,fsName); return (JSONString)getRequestedDataNoCache(RetrieveType.CLIENT_FILESPACE_DETAIL,parms); }
	
	/**
	 * The schedule list follows the MOCK-mode switch; the two lookups below take server, domain,
	 * and then a schedule or client name.
	 */
	public static JSONString getSchedulesList() throws Exception { return getMockableDataFromCache(RetrieveType.SCHEDULE_LIST); }
	public static JSONString getClientScheduleAssignees(String serverName, String domainName, String schedName) throws Exception {
		RetrieveParms parms = new RetrieveParms(serverName,domainName,schedName); return (JSONString)getRequestedDataNoCache(RetrieveType.CLIENT_SCHEDULE_ASSIGNEES,parms); }
	public static JSONString getClientSchedule(String serverName, String domainName, String clientName) throws Exception {
		RetrieveParms parms = new RetrieveParms(serverName,domainName,clientName); return (JSONString)getRequestedDataNoCache(RetrieveType.CLIENT_SCHEDULE,parms); }
	
	/**
	 * Write operations (register, password update, schedule assignment, lock, unlock,
	 * decommission) use getRequestedDataNoCache like the reads; only the RetrieveType selects the
	 * action, and the RegisterNodeParams object travels inside RetrieveParms.
	 */
	public static JSONString postRegisterClient(String serverName, RegisterNodeParams params) throws Exception {
		RetrieveParms parms = new RetrieveParms(serverName,params); return (JSONString)getRequestedDataNoCache(RetrieveType.REGISTER_CLIENT,parms); }
	public static JSONString putUpdatePassword(String serverName, String clientName, @IgnoreLogging String newPassword) throws Exception {
		RetrieveParms parms = new RetrieveParms(serverName,clientName,newPassword); return (JSONString)getRequestedDataNoCache(RetrieveType.UPDATE_PASSWORD,parms); }
	public static JSONString putSchedule(String serverName, String domainName, String clientName, String schedName) throws Exception {
		RetrieveParms parms = new RetrieveParms(serverName,domainName,clientName,schedName); return (JSONString)getRequestedDataNoCache(RetrieveType.ASSIGN_SCHEDULE,parms); }
	/**
	 * Targets the server named by ConnectionManager.getMainServerName(), and RetrieveParms
	 * receives the server first and the command second.
	 */
	public static JSONString postIssueCommand(String command) throws Exception {
		return (JSONString)getRequestedDataNoCache(RetrieveType.ISSUE_COMMAND,new RetrieveParms(ConnectionManager.getMainServerName(), command)); 
	} 
	/**
	 * Issues the command on the given server instead of the main server.
	 */
	public static JSONString postIssueCommand(String command, String serverName) throws Exception {
		// The parameters arrive command-first, but RetrieveParms is given serverName first,
		// matching the order used by the main-server overload.
		return (JSONString)getRequestedDataNoCache(RetrieveType.ISSUE_COMMAND,new RetrieveParms(serverName, command)); 
	} 

	/**
	 * Same main-server lookup and argument order as postIssueCommand, but with
	 * ISSUE_CONFIRMED_COMMAND.
	 */
	public static JSONString postIssueConfirmedCommand(String command) throws Exception {
		return (JSONString)getRequestedDataNoCache(RetrieveType.ISSUE_CONFIRMED_COMMAND,new RetrieveParms(ConnectionManager.getMainServerName(), command)); 
	} 
	/**
	 * Issues the confirmed command on the given server instead of the main server.
	 */
	public static JSONString postIssueConfirmedCommand(String command, String serverName) throws Exception {
		return (JSONString)getRequestedDataNoCache(RetrieveType.ISSUE_CONFIRMED_COMMAND,new RetrieveParms(serverName,command)); 
	} 

	public static JSONString putLockClient(String serverName, String clientName) throws Exception { 
		RetrieveParms parms = new RetrieveParms(serverName,clientName);return (JSONString)getRequestedDataNoCache(RetrieveType.LOCK_CLIENT,parms); }
	public static JSONString putUnlockClient(String serverName, String clientName) throws Exception { 
		RetrieveParms parms = new RetrieveParms(serverName,clientName);return (JSONString)getRequestedDataNoCache(RetrieveType.UNLOCK_CLIENT,parms); }
	public static JSONString putDecommissionClient(String serverName, String vmName, String hostName, int podId) throws Exception
	{ 
		// podId is turned into text with String.valueOf so that RetrieveParms gets four strings;
		// podId 12 becomes "12" after serverName, vmName and hostName.
		RetrieveParms parms = new RetrieveParms(serverName,vmName,hostName,String.valueOf(podId)); 
		return (JSONString)getRequestedDataNoCache(RetrieveType.DECOMMISSION_CLIENT,parms); 
	}

	public static JSONString getStoragePoolInfo(String serverName, String spName) throws Exception { 
		RetrieveParms parms = new RetrieveParms(serverName,spName); return (JSONString)getRequestedDataNoCache(RetrieveType.STG_POOL,parms); }
	
    public static JSONString getReportsL2HeaderData() throws Exception {
    	return (JSONString)getRequestedDataNoCache(RetrieveType.REPORTS_DATA_L2HEADER);
    }
    
    /**
     * Both policy-conversion lookups take server and storage pool and differ only in RetrieveType.
     */
    public static JSONArray getPoliciesToUpdate(String serverName, String spName) throws Exception { 
    	RetrieveParms parms = new RetrieveParms(serverName,spName); return (JSONArray)getRequestedDataNoCache(RetrieveType.CONVERT_POLICIES_TO_UPDATE, parms); }

	public static JSONArray getActivedPoliciesToUpdate(String serverName, String spName) throws Exception { 
    	RetrieveParms parms = new RetrieveParms(serverName,spName); return (JSONArray)getRequestedDataNoCache(RetrieveType.CONVERT_POLICIES_TO_UPDATE_ACTIVED, parms); }
	
	/**
	 * The three alert lists take no parameters and differ only in RetrieveType.
	 */
	public static JSONString getAllAlerts() throws Exception { 	return (JSONString)getRequestedDataNoCache(RetrieveType.REST_ALL_ALERTS); }
	public static JSONString getClientAlerts() throws Exception { 	return (JSONString)getRequestedDataNoCache(RetrieveType.REST_CLIENT_ALERTS); }
	public static JSONString getServerAlerts() throws Exception { 	return (JSONString)getRequestedDataNoCache(RetrieveType.REST_SERVER_ALERTS); }

	public static JSONString getServerClients(String serverName) throws Exception {
		return (JSONString)getRequestedDataNoCache(RetrieveType.REST_SERVER_CLIENTS, new RetrieveParms(serverName)); 
	}
	public static JSONString getServerSchedules(String serverName) throws Exception {
		return (JSONString)getRequestedDataNoCache(RetrieveType.REST_SERVER_SCHEDULES, new RetrieveParms(serverName)); 
	}
	
	// Storage Rules support methods
    public static JSONString getStorageRules() throws Exception { return getMockableDataFromCache(RetrieveType.STORAGE_RULES); }

	public static JSONString getStorageCopyRules(String serverName) throws Exception { return (JSONString)getRequestedDataNoCache(RetrieveType.STORAGE_COPY_RULES, new RetrieveParms(serverName)); }
	/**
	 * Takes server, rule and operation type as three positional RetrieveParms values, with the
	 * result cast to JSONArray.
	 */
	public static JSONArray getReplicationStgruleClients(String serverName, String storage_rule, String op_type) throws Exception { return (JSONArray)getRequestedDataNoCache(RetrieveType.REPLICATION_RULE_CLIENTS, new RetrieveParms(serverName, storage_rule, op_type)); }

    public static JSONString getStorageRulesL2Header() throws Exception {
    	return (JSONString)getRequestedDataNoCache(RetrieveType.STORAGE_RULES_L2_HEADER);
    }
    
    /**
     * Security alerts follow the MOCK-mode switch, while the security header below always uses
     * getRequestedDataFromCache.
     */
    public static JSONString getSecurityAlerts() throws Exception { 	return  getMockableDataFromCache(RetrieveType.SECURITY_ALERTS); }
	
    public static JSONString getSecurityL2HeaderData() throws Exception {
    	return (JSONString)getRequestedDataFromCache(RetrieveType.SECURITY_DATA_L2HEADER);
    }
	
	// Retention management rules
    public static JSONString getRetentionRulesL2() throws Exception { return (JSONString)getRequestedDataFromCache(RetrieveType.RETENTION_RULES_ALL); }
    
    // Retention management sets
    public static JSONString getRetentionSets() throws Exception { return  getMockableDataFromCache(RetrieveType.RETENTION_SETS_ALL); }
    /**
     * The only retention lookup cast to JSONArray; the other set and hold lookups return
     * JSONString.
     */
    public static JSONArray getRetentionSetsByClient(String serverName, String clientName, String vm_filter) throws Exception { return (JSONArray)getRequestedDataNoCache(RetrieveType.RETENTION_SETS_BY_CLIENT, new RetrieveParms(serverName,clientName,vm_filter)); }
    public static JSONString getRetentionSetsByRule(String serverName, String ruleName) throws Exception { return (JSONString)getRequestedDataNoCache(RetrieveType.RETENTION_SETS_BY_RULE, new RetrieveParms(serverName,ruleName)); }
    public static JSONString getRetentionSetsByHold(String serverName, String holdId) throws Exception { return (JSONString)getRequestedDataNoCache(RetrieveType.RETENTION_SETS_BY_HOLD, new RetrieveParms(serverName,holdId)); }
    public static JSONString getRetentionSetsEligibleForHold(String serverName, String holdId) throws Exception { return (JSONString)getRequestedDataNoCache(RetrieveType.RETENTION_SETS_ELIGIBLE_HOLD, new RetrieveParms(serverName,holdId)); }
    public static JSONString getRetentionSetPropertiesClientMembers(String serverName, String setId) throws Exception { return (JSONString)getRequestedDataNoCache(RetrieveType.RETENTION_SET_CLIENT_MEMBERS, new RetrieveParms(serverName,setId)); }

    // Retention management holds
    public static JSONString getRetentionHolds() throws Exception { return  getMockableDataFromCache(RetrieveType.RETENTION_HOLDS_ALL); }
    public static JSONString getRetentionHoldsBySet(String serverName, String setId) throws Exception { return (JSONString)getRequestedDataNoCache(RetrieveType.RETENTION_HOLDS_BY_SET, new RetrieveParms(serverName,setId)); }
    public static JSONString getRetentionHoldLog(String serverName, String holdName) throws Exception { return (JSONString)getRequestedDataNoCache(RetrieveType.RETENTION_HOLDS_LOG, new RetrieveParms(serverName,holdName)); }
    
    // Retention management set volumes
    public static JSONString getRetentionSetVolumes(String serverName, String setId) throws Exception { 
    	// Set volumes use getRequestedData(type, parms), and getRetentionSetVolumesCacheKey
    	// rebuilds the same server-and-set-id parms.
    	RetrieveParms parms = new RetrieveParms(serverName,setId); 
    	return (JSONString)getRequestedData(RetrieveType.RETENTION_SET_VOLUMES, parms); }
    public static String    getRetentionSetVolumesCacheKey(String serverName, String setId) { 		   RetrieveParms parms = new RetrieveParms(serverName,setId); return RetrieveType.RETENTION_SET_VOLUMES.getCacheKey(parms) + parms.getKeySuffix(); }

    // Connections
    public static JSONString getConnections() throws Exception { return  getMockableDataFromCache(RetrieveType.CONNECTIONS); }
    
    
	/**
	 * Reads CommandFacade.getMode() on every call, so a mode change applies to the next request.
	 * MOCK selects getRequestedDataNoCache and every other mode selects getRequestedDataFromCache,
	 * with no RetrieveParms passed. Because both branches cast to JSONString, routing a type that
	 * yields anything else here throws ClassCastException.
	 */
	private static JSONString getMockableDataFromCache(RetrieveType retrieveType) throws Exception
	{
		if (CommandFacade.getMode() == CommandFacade.Mode.MOCK)
			return (JSONString)getRequestedDataNoCache(retrieveType);
		else
			return (JSONString)getRequestedDataFromCache(retrieveType);
	}
	
}
