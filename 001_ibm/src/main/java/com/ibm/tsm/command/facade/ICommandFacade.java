package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.model.RegisterNodeParams;
import com.ibm.tsm.command.model.ScratchpadEntry;
import com.ibm.tsm.command.model.ScratchpadQuery;
import com.ibm.tsm.command.servers.ConnectStatus;
import com.ibm.tsm.gui.authentication.TsmAdminInfo;
import com.ibm.tsm.gui.beans.ActivatePolicySetBean;
import com.ibm.tsm.gui.beans.AddManagementClassBean;
import com.ibm.tsm.gui.beans.BaseInputParmsBean;
import com.ibm.tsm.gui.beans.EditPolicySetBean;
import com.ibm.tsm.gui.beans.GenericBean;
import com.ibm.tsm.gui.beans.RetentionRuleBean;
import com.ibm.tsm.gui.beans.ServerPairConnectionBean;
import com.ibm.tsm.gui.beans.StoragePoolBean;
import com.ibm.tsm.gui.beans.UpdateAlertTriggerBean;
import com.ibm.tsm.gui.connections.PullConnection;
import com.ibm.tsm.gui.connections.TsmServerInfo;
import com.ibm.tsm.gui.grid.IGridFilterStore;
import com.ibm.tsm.utils.TsmObjectType;

import java.util.List;
import java.util.stream.Stream;

/**
 * Contains a series of methods related to queries sent to TSM Server.
 */
public interface ICommandFacade extends IGridFilterStore{	
	/**
	 * Get information of dashboard storage usage data.
	 * @return JSONArray of storage usage data.
	 */
	public JSONArray getDashboardData();
	/**
	 * This returns a JSONString, while getDashboardData returns a JSONArray. Callers cannot assume
	 * one JSON wrapper type across the dashboard getters.
	 */
	public JSONString getDashboardAlerts();
	/**
	 * This returns void, so the caller gets no command outcome. The method declares no checked
	 * exceptions, so only unchecked ones can signal failure. key and doc are passed through as
	 * given.
	 */
	public void updateDashboardAlert(String key, JSONObject doc);

	//
	// getters for MainPanel header data.
	//
	public JSONString getAlertsBarData();

	/**
	 * The total comes back as a JSONString, not a numeric type, so callers must parse it before
	 * doing any arithmetic.
	 */
	public JSONString getAlertsTotalNumber();

	/**
	 * Like the other header getters here, this takes no parameters and returns a JSONString.
	 */
	public JSONString getServerL2HeaderData();

	public JSONString getTasksL2HeaderData();	

	public JSONString getClientReplL2HeaderData();

	public JSONString getPoliciesL2HeaderData();

	public JSONString getDevicesL2HeaderData();

	public JSONString getTapeL2HeaderData();

	public JSONString getProcessesL2HeaderData();

	public JSONString getClientsL2HeaderData();

	public JSONString getStorageL2HeaderData();

	public JSONString getReportsL2HeaderData();

	//
	// getters for monitor grids
	//
	public JSONString getServersDashboardData(String key);

	/**
	 * This overload takes no key, unlike getServersDashboardData(String). A caller that drops the
	 * argument picks this method and gets a different call.
	 */
	public JSONString getServersDashboardData();
	
	/**
	 * This takes a key String, like getServersDashboardData(String), and returns the same
	 * JSONString type.
	 */
	public JSONString getServersProcessActivity(String key);
	
	/**
	 * Same single key parameter and JSONString result as getServersProcessActivity, so the two are
	 * easy to swap by mistake.
	 */
	public JSONString getServersSessionActivity(String key);

	/**
	 * Takes no server name, unlike getProcessStatus, which needs a server name and a process key.
	 */
	public JSONString getProcesses();

	public JSONString getServerStatus(String serverName);

	/**
	 * keyID is a primitive int, so there is no null form; callers must supply an actual id.
	 */
	public JSONString getProcessStatus(String serverName, int keyID);

	/**
	 * This returns void like updateDashboardAlert, so the caller cannot check whether the update
	 * took effect. Only unchecked exceptions can signal failure.
	 */
	public void updateServersDashboardData(String serverName, JSONObject data);

	// Gets an alert's details
	public JSONObject getAlertDetails(String serverName, int keyID, String keyText);

	/**
	 * Gets the message text for a given message label
	 * 
	 * @param messageLabel The message label i.e "ANRxxxx[A/W/S/I]"
	 * @return
	 */
	public JSONObject getMessageText(String messageLabel);

	/**
	 * Gets the assigned value of each alert
	 * @param serverNames 
	 * @return a JSONObject that has each alert id as a key and the assigned value for that alert as the value
	 */
	public JSONObject getAlertAssignedTo(Object[] serverNames);

	// Updates the details displayed on the alert UI
	public TSMCommandResults updateAlertDetails(String serverName, int id, JSONObject updatedDetails); 

	/**
	 * Cancel process by process id
	 * @param serverName
	 * @param processId
	 * @return TSMCommandResults
	 */
	public TSMCommandResults closeProcess(String serverName, int processId);

	//
	// getters for popup dialogs
	//
	/**
	 * Get information of all storage pools for multiple servers.
	 * @return JSONString of all server's storage pools.
	 */
	public JSONString getAllStgpools();

	/**
	 * Get all of the currently connected TSM Servers.
	 * @return The JSONString of all servers.
	 */
	public JSONString getConnections();

	/**
	 * Gets related Volume information to certain one Storage Pool.
	 * @param serverName - TSM server name
	 * @param poolName - storage pool name
	 * @return JSONString which contains the Volume information
	 */
	public JSONString getVolumes(String serverName, String poolName);
	/**
	 * Same parameters and JSONString result as getVolumes, so calling one in place of the other
	 * compiles silently.
	 */
	public JSONString getVolumes_RetentionPool(String serverName, String poolName);

	/**
	 * Get information of directories for certain one Storage Pool.
	 * @param serverName - TSM server name
	 * @param poolName - storage pool name
	 * @return JSONArray of directories
	 */
	public JSONArray getDirectories(String serverName, String poolName);

	/**
	 * Get the basic information of the nodes
	 * @param serverName - TSM server name
	 * @return JSONString of basic node information
	 */
	public JSONString getBasicNodes(String serverName);
	/**
	 * Get the basic information of the nodes
	 * @param serverName - TSM server name
	 * @return JSONString of basic node information
	 */
	public JSONString getQBasicNodes(String serverName);

	/**
	 * Execute the TSM commands determined by the object contained by BaseInputParmsBean.
	 * 
	 * @param serverName - TSM server name
	 * @param input - TSM commands
	 * @return TSMCommandResults of the execution
	 */
	public TSMCommandResults execute(String serverName, BaseInputParmsBean input);

	/**
	 * Run TSM command
	 * @param serverName
	 * @param command
	 * @return output of the query command
	 */
	public TSMCommandResults executeCommand(String serverName, String command);

	/**
	 * Run TSM command and determine whether or not to ignore error and whether or not to log the command.
	 * @param serverName - Name of the TSM Server connection name
	 * @param command - TSM command that will be run
	 * @param ignoreError  - determine whether or not to ignore error
	 * @param logCommand - determine whether or not to log the command
	 * @return TSMCommandResults containing the outcome of the executed command
	 */
	public TSMCommandResults executeCommand(String serverName, String command, boolean ignoreError, boolean logCommand);

	/**
	 * Run TSM commands
	 * @param serverName
	 * @param commands
	 * @return output of the query command
	 */public TSMCommandResults executeCommands(String serverName, String[] commands);

	/**
	 * Execute configuration commands for a list of TSM Server commands
	 * @param connection - connection to the TSM Server
	 * @param commands - one or more TSM commands to execute
	 * @return TSMCommandResults containing the outcomes from running the list of commands
	 */
	public TSMCommandResults executeConfigCommands(PullConnection connection, String...commands);

	/**
	 * Get a client's details for a certain server
	 * @param serverName
	 * @param clientName
	 * @return
	 */
	public JSONArray getClientDetail(String serverName, String clientName);

	/**
	 * Get client health status for a certain server
	 * @param serverName
	 * @param clientName
	 * @return JSONObject of the client's health status
	 */
	public JSONObject getClientHealthStatus(String serverName, String clientName);

	/**
	 * Get summary data of the storage pools.
	 * @return JSONObject of storage pool summary data.
	 */
	public JSONObject getStoragePoolsSummaryData();

	/**
	 * Get all storage pools for a single server.
	 * @param serverName - TSM server name
	 * @return JSONString of the server's storage pools.
	 */
	public JSONString getStoragePools(String serverName);

	/**
	 * Get information of primary pools for certain server.
	 * @param serverName - TSM server name
	 * @return JSONString of primary storage pools.
	 */
	public JSONString getPrimaryPools(String serverName);

	/**
	 * Get information of copy pools for certain server.
	 * @param serverName - TSM server name
	 * @return JSONString of copy storage pools.
	 */
	public JSONString getCopyPools(String serverName);

	/**
	 * Get default copy pool name.
	 * @return default copy pool name.
	 */
	public JSONString getDefaultCopyPool(String serverName, String poolName);

	/**
	 * Get capacity summary data for all devices.
	 * @return JSONObject of capacity summary data.
	 */
	public JSONObject getDevicesSummaryData();

	/**
	 * Get data for Client Capacity widget.
	 * @return  JSONObject of clients capacity summary data.
	 */
	public JSONObject getClientsCapacitySummary();

	/**
	 * Get data for Domains Capacity widget.
	 * @return JSONObject of domains capacity summary data.
	 */
	public JSONObject getDomainsCapacitySummary();

	/**
	 * Get data for Storage Pools Capacity widget.
	 * @return JSONObject of storage pools capacity summary data.
	 */
	public JSONObject getStoragePoolsCapacitySummary();

	/**
	 * Get data for pie charts on Home Servers page.
	 * @return JSONArray of server availability data.
	 */
	public JSONArray getServersAvailability();

	/**
	 *  Get the server names and their definition in a JSON array.
	 * @return  JSONString of of server names.
	 */
	public JSONString getServers();

	/**
	 * Get the servers available for reports.
	 * @return JSONString of the servers.
	 */
	public JSONString getServersForReports();

	/**
	 * Takes no arguments and returns a JSONString, the same shape as getServers and
	 * getServersForReports.
	 */
	public JSONString getLicenseServers();

	/**
	 * Get catalog capacity information.
	 * @param serverName - TSM server name
	 * @return JSONString of capacity information.
	 */
	public JSONString getCatalogCapacity(String serverName);

	/**
	 * Get TSM Server basic information.
	 * @param serverName - TSM server name
	 * @return JSONObject of connection information.
	 */
	public JSONObject getServerConnectInfo(String serverName);

	/**
	 * Get server activity over two weeks.
	 * @param serverName - TSM server name
	 * @return JSONObject of server activity over 2 weeks.
	 */
	public JSONObject getServerActivityOver2Weeks(String serverName);

	/**
	 * Register a node. The params is a bean object contains node name, Password, domain, 
	 * node type, Contact.
	 * @param serverName - TSM server name
	 * @param params - RegisterNodeParams bean contains node name, Password, domain, node type, Contact.
	 * @return The outcome of register node commands stored in TSMCommandResults object.
	 */
	public TSMCommandResults registerNode(String serverName, RegisterNodeParams params);

	/**
	 * Get information of Syntax, Description, Examples of a TSM command.
	 * @param serverName - TSM server name
	 * @param command - TSM command name
	 * @return JSONString of syntax, Description, Example of certain command.
	 */
	public JSONString getCmdMetaData(String serverName, String command);

	/**
	 * Get command list from TSM server.
	 * @param serverName - TSM server name
	 * @return Command list string.
	 */
	public JSONString getCommandList(String serverName);

	/**
	 * Get information for all drives for certain one servers.
	 * 
	 * @param serverName - TSM server name
	 * @return JSONString of drive information.
	 */
	public JSONString getDrives(String serverName);

	/**
	 * Get drive data for certain one server.
	 * @param serverName - TSM server name
	 * @return JSONArray of drive data.
	 */
	public JSONArray getQDrives(String serverName);

	/**
	 * Get data of all devices.
	 * @return JSONString of device data.
	 */
	public JSONString getDevicesAll();

	/**
	 * Get data of all tape libraries.
	 * @return JSONString of tape library data.
	 */
	public JSONString getTapeLibrariesAll();

	/**
	 * Check whether a library exists on a server.
	 * @param serverName - TSM server name
	 * @param deviceName - library name
	 * @return JSONString of the result
	 */
	public JSONString LibraryExistsOnServer(String serverName, String deviceName);

	/**
	 * Get the tape drives of a library.
	 * @param serverName - TSM server name
	 * @param deviceName - Peripheral device name
	 * @return JSONArray of drive information.
	 */
	public JSONArray getTapeDrivesAll(String serverName, String deviceName);

	/**
	 * Get all domains.
	 * @return domain data array.
	 */
	public JSONString getDomainsData();

	/**
	 * Get domain data for certain server.
	 * @param serverName - TSM server name
	 * @return domain data
	 */
	public JSONString getDomainsData(String serverName);

	/**
	 * Get detail domain data.
	 * @param serverName - TSM server name
	 * @param domainName - TSM domain name
	 * @return domain details
	 */
	public JSONString getDomainDetails(String serverName, String domainName);

	/**
	 * Get file space information.
	 * @param serverName 
	 * @param nodeName - client or Node name
	 * @return filespace data array.
	 */
	public JSONString getFilespacesData(String serverName, String nodeName);

	/**
	 * Get information of Client Virtual Machine.
	 * @param serverName - TSM server name
	 * @param vmHost - Name of the VM host
	 * @return
	 */
	public JSONString getClientVirtualMachines(String serverName, String vmHost);

	/**
	 * Get information of Client NAS Volumes.
	 * @param serverName
	 * @param nodeName
	 * @return JSONString which contains volume information
	 */
	public JSONString getNASVolumes(String serverName, String nodeName);

	/**
	 * Get client contact information.
	 * @param serverName - TSM server name
	 * @param nodeName - client Name
	 * @return JSONString of client's contact information
	 */
	public JSONString getClientContact(String serverName, String nodeName);

	/**
	 * Get client's platform.
	 * @param serverName - TSM server name
	 * @param nodeName - client Name
	 * @return JSONString of platform information
	 */
	public JSONString getClientPlatform(String serverName, String nodeName);

	/**
	 * Get a client's protected status
	 * @param serverName - TSM server name
	 * @param clientName - Name of the client
	 * @return JSONString of a client's protected status 
	 */
	public JSONString getClientProtectedStatus(String serverName, String clientName);

	/**
	 * Get client's detail url.
	 * @param serverName - TSM server name
	 * @param nodeName - client Name
	 * @return JSONString of client's detail url.
	 */
	public JSONString getClientUrl(String serverName, String nodeName);
	
	/**
	 * Get client's L3 type.
	 * @param serverName - TSM server name
	 * @param clientName - client Name
	 * @return JSONString of client's L3 type.
	 */
	public JSONString getClientL3Type(String serverName, String clientName);

	/**
	 * Get client activity data for certain days.
	 * @param serverName - TSM server name
	 * @param nodeName - client Name
	 * @param days - number of days related to a certain activity
	 * @return JSONObject which contains a list of client activity in past days
	 */
	public JSONObject getClientActivity(String serverName, String nodeName, int days);

	/**
	 * The parameter here is named clientName, while the neighbouring client methods name the same
	 * position nodeName. Both are plain Strings.
	 */
	public JSONObject getNasClientProcesses(String serverName, String clientName);
	
	/**
	 * Get client activity data over two weeks.
	 * @param serverName - TSM server name
	 * @param nodeName - name of node
	 * @param activity - name of client activity
	 * @return A JSONObject of client activity over two weeks
	 */
	public JSONObject getClientActivityOver2Weeks(String serverName, String nodeName, String activity);

	/**
	 * Same three String parameters as getClientActivityOver2Weeks, in the same order: server,
	 * node, activity.
	 */
	public JSONObject getNasClientActivityOver2Weeks(String serverName, String nodeName, String activity);

	/**
	 * Get client provision schedules.
	 * @param serverName - TSM server name
	 * @param domainName - domain name
	 * @return JSONArray of provision schedule
	 */
	public JSONArray getClientProvisionSchedules(String serverName, String domainName);

	/**
	 * Get client provision option sets.
	 * @param serverName - TSM server name
	 * @param domainName 
	 * @return JSONArray of provision options
	 */
	public JSONArray getClientProvisionOptionSets(String serverName,String domainName);

	/**
	 * 
	 * @param serverName
	 * @return JSONArray of provision domains
	 */
	public JSONArray getClientProvisionDomains(String serverName);

	/**
	 * Get a summary of policy data for certain domain and server.
	 * @param serverName
	 * @param domainName
	 * @return JSONString of policy summary
	 */
	public JSONString getPolicySummary(String serverName, String domainName);

	/**
	 * Get the domain type for certain policy info.
	 * @param serverName
	 * @param domainName
	 * @return the JSON format of a specific domain type
	 */
	public JSONString getPolicyDomainType(String serverName, String domainName);


	/**
	 * Takes the same server and domain pair as getPolicySummary and getPolicyDomainType.
	 */
	public JSONString getPolicyServices(String serverName, String domainName);

	/**
	 * Get client property related data.
	 * @param serverName - TSM server name
	 * @param nodeName - node name
	 * @param propertyGroup - property group
	 * @return JSONString of property data for the client
	 */
	public JSONString getClientProperties(String serverName, String nodeName, String propertyGroup);

	/**
	 * defaultInterval is a primitive int supplied by the caller, so it is never null. The result
	 * is a JSONString, not a number.
	 */
	public JSONString getVmAtriskInterval(String serverName, String domainName, int defaultInterval);

	/**
	 * Unlike getVmAtriskInterval, this takes no default interval argument.
	 */
	public JSONString getNodeAtriskInterval(String serverName, String nodeName);

	/**
	 * The first argument is serverType, not a server connection name. network is a separate
	 * String.
	 */
	public JSONString getServiceProperties(String serverType, String network);

	/**
	 * Same two String parameters and JSONString result as getServiceProperties.
	 */
	public JSONString getS3ObjectServiceProperties(String serverType, String network);

	/**
	 * Get server properties
	 * @param serverName - TSM server name
	 * @return JSONString of server properties
	 */
	public JSONString getServerProperties(String serverName);

	/**
	 * Get replication properties
	 * @param serverName - TSM server name
	 * @param clientName
	 * @return JSONObject of replication properties
	 */
	public JSONObject getReplProperties(String serverName, String clientName);

	/**
	 * Get Device Properties.
	 * @param serverName - TSM server name
	 * @param deviceName - device name
	 * @return JSONString of device's properties
	 */
	public JSONString getDeviceProperties(String serverName, String deviceName);

	/**
	 * Get tape scratch and private information.
	 * @param serverName - TSM server name
	 * @param libraryName - name of library
	 * @return JSONObject of tape information
	 */
	public JSONObject getTapeScratchAndPrivate(String serverName, String libraryName);

	/**
	 * Takes the same server and library pair as getTapeScratchAndPrivate and returns a JSONObject.
	 */
	public JSONObject getTapeAccessorStatus(String serverName, String libraryName);

	/**
	 * Get tape scratch and private history over two weeks.
	 * @param serverName - TSM server name
	 * @param libraryName - name of library
	 * @return JSONObject of tape information, similar with getTapeScratchAndPrivate
	 */
	public JSONObject getTapeScratchAndPrivateOver2Weeks(String serverName, String libraryName);

	/**
	 * Takes the same arguments as getTapeScratchAndPrivateOver2Weeks. The estimate is returned
	 * inside a JSONObject, not as a number.
	 */
	public JSONObject getTapeScratchEstimateFrom2WeekHistory(String serverName, String libraryName);

	/**
	 * Get the status of the tape devices.
	 * @param serverName - TSM server name
	 * @param deviceName - Name of the device
	 * @return JSONString of drive status information.
	 */
	public JSONString getTapeDeviceStatus(String serverName, String deviceName);


	/**
	 * Return the paths of specified device name.
	 * @param serverName - TSM server name
	 * @param deviceName - name of a specific device that all its paths will be return
	 * @return JSONString of the device paths.
	 */
	public JSONString getTapePaths(String serverName, String deviceName);

	/**
	 * pathName is a third String after deviceName, so all three arguments share one type and their
	 * order matters.
	 */
	public JSONString getTapeDeviceProperties(String serverName, String deviceName, String pathName);


	/**
	 * Takes a server and a device name and returns a JSONString.
	 */
	public JSONString getRelatedServersForLibrary(String serverName, String deviceName);

	/**
	 * Get storage pool properties.
	 * @param serverName - TSM server name
	 * @param poolName - storage pool name
	 * @return JSONString of pool properties
	 */
	public JSONString getStgpoolProperties(String serverName, String poolName);

	/**
	 * Same server and pool pair and JSONString result as getStgpoolProperties.
	 */
	public JSONString getRetcloudStgpoolProperties(String serverName, String poolName);

	/**
	 * Same server and pool pair and JSONString result as getStgpoolProperties.
	 */
	public JSONString getDirectoryPoolProperties(String serverName, String poolName);

	/**
	 * Same server and pool pair and JSONString result as getStgpoolProperties.
	 */
	public JSONString getCloudPoolProperties(String serverName, String poolName);

	/**
	 * The second argument is targetName, not a pool name.
	 */
	public JSONString getProtectStgPoolsFromTarget(String serverName, String targetName);
	
	/**
	 * This takes three Strings in this order: server, domain, management class name.
	 */
	public JSONString getMgmtclassDetails(String serverName, String domainName, String mgmtclassName);

	/**
	 * Get the monitor settings.
	 * @return JSONObject of the monitor settings.
	 */
	public JSONObject getMonitorSettings();

	/**
	 * Takes no arguments, like getMonitorSettings.
	 */
	public JSONObject getMonitorAtRiskSettings();

	/**
	 * Query all proxy configuration for all servers.
	 * @param serverName
	 * @return JSONString of all the proxy configuration
	 */
	public JSONString getProxyGridData(String serverName);

	/**
	 * Query one single proxy configuration.
	 * @param serverName
	 * @param proxyName
	 * @return JSONString of the proxy configuration
	 */
	public JSONString getProxyGridData(String serverName, String proxyName);

	/**
	 * Get privileged administrator ids.
	 * @return JSONString of the administrator ids.
	 */
	public JSONString getPrivilegedAdminIds(String serverName);

	/**
	 * Get all server names.
	 * @return JSONString of all the server names.
	 */
	public JSONString getServersNames();

	/**
	 * The time is returned inside a JSONObject, not as a Java time type.
	 */
	public JSONObject getCurrentServerTime(String serverName);

	/**
	 * Get the configuration for the server connected from main server.
	 * @return JSONObject of the connected server.
	 */
	public JSONObject getMainServerInfo();

	/**
	 * Get the data on all hub servers that are stored locally in the GUI database.
	 * @return JSONString of the hub server data from database
	 */
	public JSONString getHubServerData();


	/**
	 * Get the configuration for the hub servers connected from main server.
	 * @return JSONObject of the local hub servers.
	 */
	public JSONObject getHubServerInfo();


	/**
	 * Get the status of allsrv service.
	 * @param serverName
	 * @return JSONString of the allsrv service status.
	 */
	public JSONString getAllsrvServerStatus(String serverName);

	/**
	 * Get the status of a server task.
	 * @param serverName
	 * @param task
	 * @return JSONString of the task status.
	 */
	public JSONString getServerTaskStatus(String serverName, String task);

	/**
	 * Get the detail data of the servers. 
	 * @param serverName - TSM server name
	 * @return JSONArray of the detail data.
	 */
	public JSONArray getServerDetail(String serverName);

	/**
	 * This returns a JSONArray, like getServerDetail for the same serverName.
	 */
	public JSONArray getServerL3Counts(String serverName);

	/**
	 * Get global monitor related data.
	 * @return JSONObject of global monitor related data.
	 */
	public JSONObject getHubGlobalMonitorSettings();

	/**
	 * Get global monitor at risk records.
	 * @return JSONObject of global monitor at risk records.
	 */
	public JSONObject getHubGlobalMonitorAtRiskSettings(String[] serverNames);

	/**
	 * Get bookmark records.
	 * @return JSONString of bookmark records.
	 */
	public JSONString getBookmarkRecords();

	/**
	 * Get last display survey dialog.
	 * @param serverName - TSM server name
	 * @param userName - user name
	 * @return JSONObject of last display survey dialog.
	 */
	public JSONObject getLastDisplayedSurveyDialog(String serverName, String userName);

	/**
	 * Takes a primitive boolean, so there is no null case, and returns a JSONObject, not
	 * TSMCommandResults.
	 */
	public JSONObject monAdminLocked(boolean isLocked);

	/**
	 * Get all spoke servers' names.
	 * @return The String array of all the spoke servers' names.
	 */
	public String[] getSpokeServerNames();

	/**
	 * Run backup database command.
	 * @param serverName - TSM server name
	 * @param type - database type
	 * @param genOption - general option
	 * @return command result
	 */
	public TSMCommandResults backupDB(String serverName, String type, String genOption);

	/**
	 * Run backup storage pool command.
	 * @param serverName - TSM server name
	 * @param dbSrvLanFree - database lan free
	 * @param poolName - storage pool name
	 * @param processes - backup process number 
	 * @return TSMCommandResults of backup storage pool
	 */
	public TSMCommandResults backupStoragePool(String serverName, String dbSrvLanFree, String poolName, String processes);

	/**
	 * Run migrate storage pool command.
	 * @param serverName 
	 * @param genOption - general option
	 * @param orderBy - order by method
	 * @param count -  volume counts
	 * @param percent - percentage
	 * @return command result
	 */
	public TSMCommandResults migrateStoragePool(String serverName, String genOption, String orderBy, String count, String percent);

	/**
	 * Run reclamation storage pool command.
	 * @param serverName - TSM server name
	 * @param poolName - storage pool name
	 * @param targetPool - target storage pool
	 * @param accessMode - access mode
	 * @return TSMCommandResults of reclaim storage pool 
	 */
	public TSMCommandResults reclaimStoragePool(String serverName, String poolName, String targetPool, String accessMode);

	/**
	 * Set the migration process on a storage pool.
	 * @param serverName - TSM server name
	 * @param poolName - storage pool name
	 * @param migrateProcess - yes or no
	 * @return TSMCommandResults of set migrate process on storage pool
	 */
	public TSMCommandResults setMigrateProcess(String serverName, String poolName, String migrateProcess);

	/**
	 * Set the reclamation process on a storage pool
	 * @param serverName - TSM server name
	 * @param poolName - storage pool name
	 * @param reclamationProcess - yes or no
	 * @return command result
	 */
	public TSMCommandResults setReclaimProcess(String serverName, String poolName, String reclamationProcess);

	/**
	 * Get information of all dev classes for certain server.
	 * @param serverName - TSM server name
	 * @return JSONString of dev classes.
	 */
	public JSONString getDevclasses(String serverName);

	/**
	 * Get a listing of all device classes with their associated device volume status
	 * @param serverName - Name of the TSM server connection
	 * @return JSONString containing each device class with their status
	 */
	public JSONString getAllDeviceClassesWithStatus(String serverName);

	/**
	 * Get default backup device class.
	 * @param pullConnName - TSM server connection name
	 * @return Default back up device information
	 */
	public JSONString getDefaultBackupDevclass(String pullConnName);

	//
	// setters for popup dialogs
	// ----------------------------------------------------------------------
	// set default backup device
	/**
	 * set default backup device class.
	 * @param pullConnName - TSM server connection name
	 * @param devClass - name of device class
	 * @return Command result
	 */
	public TSMCommandResults setDefaultBackupDevclass(String pullConnName, String devClass);

	// ----------------------------------------------------------------------
	// add client on navigator panel and tool bar
	/**
	 * Get the server information used by the add client dialog.
	 * @param pullConnName
	 * @param validate
	 * @return
	 */
	public JSONObject getSvrInfoAddClient(String pullConnName, boolean validate);

	/**
	 * Check Node.
	 * @param serverName - TSM server name
	 * @param nodeName - node name
	 * @param newclient
	 * @return query node result
	 */
	public JSONObject checkNodeAddClient(String serverName,
			String nodeName, 
			boolean newclient);

	/**
	 * Test NAS
	 * @param server - TSM server name
	 * @param domain - domain name
	 * @param nas - NodeType
	 * @param node - node name
	 * @param credential
	 * 
	 */
	public JSONObject testNAS(String server,
			String domain,
			int nas,
			String node,
			@IgnoreLogging String credential);

	/**
	 * Test the cloud connection
	 * @return
	 */
	public int testCloud(String server,
			String cloudType,
			String cloudUrl,
			String identity,
			@IgnoreLogging String password);

	/**
	 * Execute add client command.
	 * @param serverName - TSM server name
	 * @param cmdargs - command arguments
	 * @return register node result
	 */
	public TSMCommandResults addClient(String serverName, String[] cmdargs);

	/**
	 * Update the client's at risk interval.
	 * @param serverName
	 * @param clientName
	 * @param criticalStr
	 * @param warningStr
	 * @param atRiskInterval
	 */
	public TSMCommandResults updateClientAtRiskInterval(String serverName, String clientName, String criticalStr, String warningStr, int atRiskInterval);

	/**
	 * Get server active tasks
	 * @param serverName - TSM server name
	 * @return JSONString of server active tasks
	 */
	public JSONString getServerActiveTasks(String serverName);

	/**
	 * Get server completed tasks
	 * @param serverName - TSM server name
	 * @return JSONArray of server completed tasks
	 */
	public JSONArray getServerCompletedTasks(String serverName);

	/**
	 * get addClient domains.
	 * @param serverName - TSM server name
	 * @return JSONString of add client domains.
	 */
	public JSONString getAddClientDomains(String serverName);

	/**
	 * This overload returns a JSONArray, while getAddClientDomains(String) returns a JSONString;
	 * the number of arguments decides which one is called. domainView and nas are boxed Boolean,
	 * so null is a legal argument that differs from false, and an implementation that unboxes
	 * either one throws NullPointerException on null.
	 */
	public JSONArray getAddClientDomains(String serverName, Boolean domainView, String targetName, Boolean nas);


	/**
	 * Get add client NAS domains.
	 * @param serverName - TSM server name
	 * @return JSONString of add client NAS domains.
	 */
	public JSONString getAddClientNASDomains(String serverName);

	/**
	 * Get add client schedules.
	 * @param serverName - TSM server name
	 * @param domain - domain name
	 * @return JSONString of add client schedules.
	 */
	public JSONString getAddClientSchedules(String serverName, String domain);

	/**
	 * Get add client option sets.
	 * @param serverName - TSM server name
	 * @return JSONString of add client option sets.
	 */
	public JSONString getAddClientOptionSets(String serverName);

	/**
	 * Get policy domain information.
	 * @param serverName - TSM server name
	 * @return JSONArray of policy domain information.
	 */
	public JSONArray getAddClientPolicyDomains(String serverName);

	/**
	 * Get the clients in a domain.
	 * @param serverName 
	 * @param domainName
	 * @param clientType
	 * @return JSONString of the clients in the domain
	 */
	public JSONString getClientsInDomain(String serverName,
			String domainName,
			String clientType);

	/**
	 * Get the authority level of an administrator.
	 * @param pullConnName - the TSM server connection name
	 * @param adminUserName - Administrator user name
	 * @return the administrator's authority information
	 */
	public TsmAdminInfo getAuthorityLevel(String pullConnName,
			String adminUserName);

	/**
	 * This overload has no adminUserName, unlike getAuthorityLevel(String, String); dropping that
	 * argument selects this method.
	 */
	public TsmAdminInfo getAuthorityLevel(String pullConnName);
	/**
	 * Check whether an object name exists or not.
	 * @param serverName
	 * @param name 
	 * @param tsmObjectType - The tsm object type
	 * @return whether or not a given object exists
	 */
	public JSONObject objectExists(String serverName,
			String name,
			TsmObjectType tsmObjectType);

	/**
	 * doNotDbOnline is a String, not a boolean, so the caller passes its textual form.
	 */
	public TSMCommandResults cancelTask(String serverName, int pid, String doNotDbOnline);


	/**
	 * pid is a primitive int, the same kind of id that cancelTask takes.
	 */
	public JSONString getProcHistory(String serverName, int pid);

	/**
	 * Takes a server and a node name and returns a JSONObject.
	 */
	public JSONObject getClientBackupNowSchedule(String serverName, String nodeName);
	/**
	 * Backup a client.
	 * @param serverName - TSM server name
	 * @param nodeName - name of node
	 * @param startDate -  start time
	 * @param endDate - end time
	 * @param duration - duration time
	 * @param clientName - client name
	 * @return TSMCommandResults of back up client.
	 */
	public TSMCommandResults backupClient(String serverName,
			String nodeName,
			String startDate,
			String endDate,
			String duration,
			String clientName);

	/**
	 * This takes only an array of client names, with no server name. An empty array is a legal
	 * argument.
	 */
	public JSONObject isScheduled(String[] clientNames);

	/**
	 * Same String[] argument shape as isScheduled, with no server name.
	 */
	public JSONObject isClientBackupAvailable(String[] clientNames);

	/**
	 * Takes a server and a client name and returns a JSONString.
	 */
	public JSONString getClientSessionAlive(String serverName, String clientName);

	/**
	 * Get alert activity logs.
	 * @param serverName 
	 * @param alertNumber
	 */
	public JSONObject getAlertActivityLogs(String serverName, String alertNumber);

	/**
	 * Takes no arguments. The answer is returned inside a JSONObject, not as a boolean.
	 */
	public JSONObject isConfigAlertEnable();

	/**
	 * Takes no arguments and returns a JSONArray.
	 */
	public JSONArray getAlertConfig();

	/**
	 * Returns a JSONString here, while getEmailNotificationAdmins returns a JSONArray.
	 */
	public JSONString getNotificationAdmins(String serverName);

	/**
	 * The trigger settings are carried in UpdateAlertTriggerBean, not in separate parameters.
	 */
	public TSMCommandResults updateAlertTrigger(String serverName, UpdateAlertTriggerBean input);

	// Get Connections info

	public TsmServerInfo getConnectionsInfo();

	// Get maintenance schedule information
	public JSONObject getMaintSchedules();

	//
	// Gets each selected client schedule and its associated domain and schedule details
	//
	public JSONArray getSelectedClientSchedules(String[] clientNames);

	//
	// Gets each of the selected clients memberships
	//
	public JSONArray getSelectedClientsMemberships(String serverName, String[] clientNames);

	//
	//Gets the number of schedules that are associated to the provided domains
	//
	public JSONObject domSchedCount(String[] clientNames);

	/**
	 * Takes only a server name and returns a JSONString.
	 */
	public JSONString getCliAssNodes(String serverName);

	/**
	 * Takes a server and a schedule name and returns a JSONObject.
	 */
	public JSONObject getScheduleDetails(String serverName, String schedName);

	//
	// Gets an object with values to initialize the create new client schedule dialog
	//
	public JSONObject getSvrInfoCrtClientSched(String serverName, boolean newClientSchedule);

	//
	// Gets a JSONObject that has the information to initialize the edit client sched panel
	//
	public JSONObject getClientSchedInfo(String serverName, String domainName, String schedName, boolean is_new_proxy);

	// 
	// Gets the target nodes that are associated to the provided domain and server 
	//
	public JSONObject getTargetNodesInDomain(String serverName, String domainName);

	/**
	 * This returns a StoragePoolBean rather than JSON, unlike most pool getters here.
	 */
	public StoragePoolBean getStoragePoolBean(String serverName, String stgpoolName);

	/**
	 * Takes the same server and pool pair as getStoragePoolBean.
	 */
	public JSONString getStoragePoolStatus(String serverName, String stgpoolName);

	/**
	 * days is a primitive int, while local is a String, not a boolean.
	 */
	public JSONString getStgCapacityConfig(String serverName, String policyType, int days, String local);

	/**
	 * stgpoolType is a plain String, not an enum.
	 */
	public JSONArray getStoragePoolCountType(String serverName, String stgpoolType);

	//Volumes
	public JSONString getVolumeCount(String serverName, String stgpoolName);

	//Directories
	public JSONString getDirectoryCount(String serverName, String directoryName);

	//Drive#
	public JSONString getTapeDriveCount(String serverName, String libraryName);

	//Clients
	public JSONString getStgruleClientCount(String serverName, String ruleName);

	/**
	 * Takes a server and a pool name and returns a JSONObject.
	 */
	public JSONObject getStorageActivityOver2Weeks(String serverName, String poolName);

	/**
	 * Same server and pool pair and JSONObject result as getStorageActivityOver2Weeks.
	 */
	public JSONObject getCloudPoolActivityOver2Weeks(String serverName, String poolName);

	/**
	 * The second argument is policyName, not domainName.
	 */
	public JSONString getPolicyGeneral(String serverName, String policyName);

	//
	// Gets the PolicyRetention JSONString used for initializing the retention panel in modify domain and create domain panel
	//
	public JSONString getPolicyRetention(String serverName, String domainName);

	//
	// Checks that the provided domain exists as an object on the server
	//
	public boolean isObjectDomain(String serverName, String domain);					

	/**
	 * Same signature and return type as isObjectDomain. Both answer with a primitive boolean, so
	 * neither can report "unknown"; any failure can only reach the caller as an unchecked
	 * exception.
	 */
	public boolean isExistingDomain(String serverName, String domain);

	/**
	 * Takes a server and a domain name and returns a JSONString.
	 */
	public JSONString getPolicyList(String serverName, String domainName);

	//
	// getPolicyExpirationOver2Weeks
	//
	public JSONObject getPolicyExpirationOver2Weeks(String serverName, String policyName);

	// 
	// PolicyTabPanel
	// save or edit scratch pad
	//
	public List<ScratchpadEntry> getScratchpadEntries(ScratchpadQuery scratchpadQuery);
	/**
	 * The outcome comes back as TSMCommandResults, unlike getScratchpadEntries, which returns a
	 * List.
	 */
	public TSMCommandResults saveScratchpadEntry(ScratchpadEntry scratchpadEntry);
	/**
	 * Takes the same ScratchpadEntry type that saveScratchpadEntry takes.
	 */
	public TSMCommandResults deleteScratchpadEntry(ScratchpadEntry scratchpadEntry);

	/**
	 * Takes no arguments and returns a JSONObject.
	 */
	public JSONObject getEmailSummaryData();

	/**
	 * Takes no arguments and returns a JSONObject.
	 */
	public JSONObject getEmailLicenseData();

	/**
	 * Takes no arguments and returns a JSONObject.
	 */
	public JSONObject getEmailDetailData();

	/**
	 * This returns a JSONArray, unlike getNotificationAdmins, which returns a JSONString.
	 */
	public JSONArray getEmailNotificationAdmins();

	/**
	 * Takes a server and a node name and returns a JSONArray.
	 */
	public JSONArray getClientActivityLogs(String serverName,
			String nodeName);

	/**
	 * Same server and node pair and JSONArray result as getClientActivityLogs.
	 */
	public JSONArray getClientRecommendations(String serverName,
			String nodeName);

	/**
	 * This returns a JSONArray, while getUserDetails returns a JSONString.
	 */
	public JSONArray getUsersList();

	/**
	 * Gets the dashboard user details
	 */
	public JSONString getUserDetails(String userName);
	
	/**
	 * Returns a JSONArray of users as JSONObjects that have been added to the dashboard
	 * @return
	 */
	public JSONArray getDetailedUsersList();

	/**
	 * All inputs are carried in AddManagementClassBean, so no server name is passed separately.
	 */
	public TSMCommandResults addManagementClass(AddManagementClassBean input);

	/**
	 * This takes four Strings in this order: server, domain, policy set, management class.
	 */
	public JSONObject isMgmtclassDefined(String serverName,
			String domainName,
			String policySetName,
			String mgmtclassName);

	/**
	 * All inputs are carried in EditPolicySetBean.
	 */
	public TSMCommandResults editPolicySet(EditPolicySetBean input);

	/**
	 * All inputs are carried in ActivatePolicySetBean.
	 */
	public TSMCommandResults activatePolicySet(ActivatePolicySetBean input);

	/**
	 * Takes no arguments and returns a JSONArray.
	 */
	public JSONArray getReplicationPairs();

	/**
	 * Takes no arguments and returns a JSONString.
	 */
	public JSONString getReplicationL2HeaderData();

	/**
	 * Takes a server and a node name and returns a JSONString.
	 */
	public JSONString getReplicationSummary(String serverName, String nodeName);

	/**
	 * Takes the same server and node pair as getReplicationSummary but returns a JSONObject.
	 */
	public JSONObject getReplicationQueue(String serverName, String nodeName);

	/**
	 * Takes a server and a node name and returns a JSONObject.
	 */
	public JSONObject getRecentHistory(String serverName, String nodeName);

	/**
	 * The rate is returned inside a JSONString, not as a number.
	 */
	public JSONString getAverageRateOver2Weeks(String serverName, String nodeName);

	/**
	 * Same server and node pair and JSONString result as getAverageRateOver2Weeks.
	 */
	public JSONString getDataReplicatedOver2Weeks(String serverName, String nodeName);

	/**
	 * Takes no arguments and returns a JSONObject.
	 */
	public JSONObject getFrontEndCapacity();

	/**
	 * Takes no arguments and returns a JSONString.
	 */
	public JSONString getSUROccupancy();

	/**
	 * This returns a GenericBean, not TSMCommandResults or JSON.
	 */
	public GenericBean serverPairConnection(ServerPairConnectionBean input);

	/**
	 * Both arguments are Strings, with the target server first and the source second. Swapping
	 * them still compiles, so check the order at each call site.
	 */
	public ConnectStatus verifyServersConnectivity(String targetServerName, String sourceSerrverName);

	/**
	 * directory is a plain String passed as given.
	 */
	public JSONObject testDirectory(String serverName, String directory);

	/**
	 * Takes a server name and returns a JSONObject.
	 */
	public JSONObject getServerReplicationInfo(String serverName);

	/**
	 * The primitive boolean result has no third state. No checked exceptions are declared, so
	 * errors can only surface as unchecked exceptions.
	 */
	public boolean hasCustomReplicationSchedules(String serverName);

	/**
	 * targetName is a second String after serverName, so the order matters.
	 */
	public JSONArray getReplicationNodes(String serverName, String targetName);

	/**
	 * The counts come back inside a JSONString, not as numbers.
	 */
	public JSONString getClientCounts(String serverName);

	/**
	 * Takes a server name and returns a JSONArray.
	 */
	public JSONArray getSTGPoolDirectories(String serverName);

	/**
	 * Takes a server name and returns a JSONString.
	 */
	public JSONString getTapePoolsForOffload(String serverName);

	//
	// Gets the clients replication states
	//
	public JSONObject getClientsReplicationState(String[] clientNames);

	/**
	 * Takes only an array of client names, like getClientsReplicationState.
	 */
	public JSONObject getClientsTargetState(String[] clientNames);

	/**
	 * This returns a primitive boolean, so a failed lookup cannot be told apart from false except
	 * through an unchecked exception, since no checked exceptions are declared.
	 */
	public boolean getReplicationState(String serverName,
			String nodeName);

	/**
	 * Despite its singular name, clientName is an array of names, like the other multi-client
	 * checks that take String[].
	 */
	public JSONObject isCleanupSupported(String[] clientName);

	/**
	 * replMode is a primitive boolean, so there is no null case.
	 */
	public TSMCommandResults updateClientReplication(String serverName, String nodeName, boolean replMode);

	/**
	 * targetServerName is a second server String after serverName.
	 */
	public JSONString getAllsrvServerPairStatus(String serverName, String targetServerName);

	/**
	 * Takes a server and a node name and returns a JSONString.
	 */
	public JSONString getClientServerPairStatus(String serverName, String nodeName);

	//
	//Policy Table - Make leaf Panel
	//
	public JSONArray getPolicyDomainsList(String serverName);

	/**
	 * This has the same signature as issueFreeFormConfirmedCommand. The compiler cannot tell the
	 * two apart, so the caller must choose the right method by name. The query is passed as a raw
	 * String.
	 */
	public JSONString issueFreeFormCommand(String serverName, String query);

	/**
	 * Same parameters and return type as issueFreeFormCommand. Calling one in place of the other
	 * compiles without warning.
	 */
	public JSONString issueFreeFormConfirmedCommand(String serverName, String query);

	//---------------------------------------------------------------------	
	public JSONString getAllClients();

	/**
	 * Takes a server and a node name and returns a JSONString.
	 */
	public JSONString getClientAtRisk(String serverName, String node);

	/**
	 * Takes three Strings in this order: server, node, filespace.
	 */
	public JSONString getFilespaceDetail(String serverName,
			String node,
			String filespace);
	//---------------------------------------------------------------------	
	public JSONString getScheduleList();


	/**
	 * Returns the assignees for the provided schedule and domain name given
	 * @param serverName
	 * @param scheduleName
	 * @param domainName
	 * @return
	 */
	public JSONString getClientScheduleAssignees(String serverName, String scheduleName, String domainName);

	/**
	 * 
	 * @param serverName
	 * @param pol_dom
	 * @param sched_name
	 * @return
	 */
	public JSONString getClientSchedule(String serverName,
			String pol_dom, String sched_name);

	/**
	 * 
	 * @param serverName
	 * @param data
	 * @return
	 */
	public JSONString putSchedule(String serverName, String data, String xtra, String isNew);



	// Update a client's locked state 
	public JSONString putLockClient(String serverName, String node);

	// Update a client's locked state 
	public JSONString putUnlockClient(String serverName, String node);

	//
	// Updates the password for a provided client
	//
	public JSONString putUpdatePassword(String serverName, String node, @IgnoreLogging String password);


	/**
	 * Takes the same server and pool pair as getStgpoolProperties.
	 */
	public JSONString getStoragePoolInfo(String serverName, String poolName);

	/**
	 * Takes a server and a node name and returns a JSONString.
	 */
	public JSONString getCliDetail(String serverName, String node);	

	/**
	 * Takes no arguments and returns a JSONString.
	 */
	public JSONString getAllAlerts();

	/**
	 * Takes no arguments and returns a JSONString.
	 */
	public JSONString getClientAlerts();												

	/**
	 * Takes no arguments and returns a JSONString.
	 */
	public JSONString getServerAlerts();

	/**
	 * Takes a server name and returns a JSONString.
	 */
	public JSONString getServerClients(String serverName);

	/**
	 * Takes a server name and returns a JSONString.
	 */
	public JSONString getServerSchedules(String serverName);

	/**
	 * action is a String and days is a primitive int, so days has no null case.
	 */
	public TSMCommandResults updateClientDecommission(String serverName,
			String nodeName,
			String action,
			int days);

	/**
	 * Takes a server name and returns a JSONObject.
	 */
	public JSONObject getDbInformation(String serverName);

	/**
	 * Takes no arguments and returns a JSONArray.
	 */
	public JSONArray getReports();

	/**
	 * cat_id is a primitive int.
	 */
	public JSONArray getCustomReportDetails(int cat_id);

	/**
	 * Neither parameter is a server name. Both are plain Strings.
	 */
	public JSONArray getUnconvertedData(String newlog, String newdb);

	/**
	 * warnHeavyPolicy is a String and is passed the same way by the convert-related methods below.
	 */
	public JSONArray getPoliciesWithChanges(String serverName, String warnHeavyPolicy);

	/**
	 * The primitive boolean result has no way to report an error except through an unchecked
	 * exception.
	 */
	public boolean hasTOCDestination(String serverName, String storage_rule);

	/**
	 * The second argument can be a domain or a storage pool. The signature does not tell them
	 * apart.
	 */
	public boolean hasEligibleTOCDestinationPools(String serverName, String domainOrStoragePool);

	/**
	 * Takes the same server and warnHeavyPolicy pair as getPoliciesWithChanges.
	 */
	public JSONObject getConvertDependencies(String serverName, String warnHeavyPolicy);

	/**
	 * Takes a server and warnHeavyPolicy and returns a JSONArray.
	 */
	public JSONArray getPoliciesToUpdate(String serverName, String warnHeavyPolicy);

	/**
	 * Takes the same arguments as getPoliciesToUpdate.
	 */
	public JSONArray getActivedPoliciesToUpdate(String serverName, String warnHeavyPolicy);

	/**
	 * Takes a server and warnHeavyPolicy and returns a JSONObject.
	 */
	public JSONObject getLastActivedPolicySet(String serverName, String warnHeavyPolicy);

	/**
	 * strActDest is a third String after warnHeavyPolicy, so the order matters.
	 */
	public JSONObject getLastActivedPolicySetByActiveDest(String serverName, String warnHeavyPolicy, String strActDest);

	/**
	 * Takes a server and warnHeavyPolicy and returns a JSONObject.
	 */
	public JSONObject getConvertSchedule(String serverName, String warnHeavyPolicy);

	/**
	 * Takes a server and warnHeavyPolicy and returns a JSONObject.
	 */
	public JSONObject getConvertStatistics(String serverName, String warnHeavyPolicy);

	/**
	 * action is a plain String passed as given.
	 */
	public TSMCommandResults deleteDamagedData(String serverName,
			String action);


	/**
	 * 
	 * @param serverName
	 * @param action
	 * @param keep_log
	 * @return
	 */
	public TSMCommandResults retryConvert(String serverName,
			String action,
			boolean keep_log);

	/**
	 * Get data for virtual tape library widget.
	 * @return JSONString of tape device.
	 */
	public JSONString getTapeDeviceClassesWithStatus(String serverName);

	/**
	 * The readiness answer is returned inside a JSONObject, not as a boolean.
	 */
	public JSONObject isContainerCopyReady(String serverName, String poolName);

	/**
	 * Takes a server name and returns a JSONObject.
	 */
	public JSONObject getContainerCopyConfiguration(String serverName);

	// Checks whether a server has any defined tape devices
	//
	public boolean hasTapeDevices(String serverName);
	//
	// getStoragePoolWizardPrerequisites
	//
	public JSONObject getStoragePoolWizardPrerequisites(String serverName);

	/**
	 * Get information about validity of cloud credentials.
	 * @param system - cloud system name
	 * @param url - cloud URL
	 * @return TSMCommandResults containing validity of cloud credential
	 */
	public TSMCommandResults validateCloudCredentials(String system, String url);

	/**
	 * Takes no arguments. The counts are returned inside a JSONString.
	 */
	public JSONString getDeploymentStatusCounts();

	//
	// Returns a JSONString of rules 
	//
	public JSONString getStorageRules();

	//
	// Gets the replication type storage rules
	//
	public JSONString getStorageCopyRules(String serverName);

	//
	// Gets the rules l2 header data
	//
	public JSONString getStorageRulesL2HeaderData();

	//
	// Gets a specific storage rule
	//
	public JSONString getStorageRule(String serverName, String domainName);

	//
	// Gets all replication related storage rules
	//
	public JSONArray getReplicationStgruleClients(String serverName, String domainName, String ruleName);

	/**
	 * Gets the selected replication members of the subrule grid
	 * @param ruleName
	 * @param subruleName
	 * @return
	 */
	public Stream<JSONObject> getReplicationSubruleMembersGridData(String serverName, String domainName, String ruleName, String subruleName, JSONObject parms)
			throws Exception;

	/**
	 * Gets the available candidate members of the subrule grid
	 * @param ruleName
	 * @param subruleName
	 * @return
	 */
	public Stream<JSONObject> getReplicationSubruleCandidateMemberGridData(String serverName, String domainName, String ruleName, String subruleName)
			throws Exception;

	//
	// Gets the data used to populate the security dashboard panels
	//
	public JSONString getSecurityAlerts();

	//
	// Gets the security alerts header data
	//
	public JSONString getSecurityL2HeaderData();

	//
	// Gets the security alert history over a two week period
	//
	public JSONObject getSecurityAlertHistoryOver2Weeks();

	//
	// Gets the security alert details backup history
	//
	public JSONObject getSecurityAlertDetailBackupHistory(String serverName, String domainName, String action);

	//
	// Gets the retention rules level 2 header data
	//
	public JSONString getRetentionRulesL2();

	//
	// Gets a retention rule
	//
	public JSONString getRetentionRule(String serverName, String domainName);
	//
	// Gets the retention rule frequencies
	//
	public JSONString getRetentionRuleFrequencies();

	//
	// Sets a retention rule
	//
	public TSMCommandResults setRetentionRule(RetentionRuleBean bean);

	//
	// Gets all retention related storage pools
	//
	public JSONArray getRetentionPools(String serverName);

	/**
	 * Gets the selected retention members of the grid
	 * @param ruleName
	 * @param subruleName
	 * @return
	 */
	public Stream<JSONObject> getRetentionMembersGridData(String serverName, String domainName, String ruleName, String subruleName, JSONObject parms)
			throws Exception;

	/**
	 * Gets the available retention candidate members of the grid
	 * @param ruleName
	 * @param subruleName
	 * @return
	 */
	public Stream<JSONObject> getRetentionCandidateMemberGridData(String serverName, String domainName, String ruleName, String subruleName)
			throws Exception;

	//
	// Gets the record of retention sets and their related properties
	//
	public JSONString getRetentionSets();

	//
	// GetRetentionSetsByClient
	//
	public JSONArray getRetentionSetsByClient(String serverName, String domainName, String type);

	//
	// Gets the retention sets for a provided retention rule
	//
	public JSONString getRetentionSetsByRule(String serverName, String domainName);

	//
	// Gets the retention sets for a provided retention hold
	//
	public JSONString getRetentionSetsByHold(String serverName, String domainName);

	//
	// Gets all retention sets that are eligible for a provided retention hold
	//
	public JSONString getRetentionSetsEligibleForHold(String serverName, String domainName);

	//
	// Gets the retention set status overview for a provided retention set
	//
	public JSONString getRetentionSetStatus(String serverName, String domainName);

	//
	// Gets the retention set properties for a provided retention set
	//
	public JSONString getRetentionSetProperties(String serverName, String domainName);

	// 
	// Gets the associated volumes for a provided retention set
	//
	public JSONString getRetentionSetVolumes(String serverName, String domainName);

	// 
	// Gets any defined client member objects that are associated to the provided retention set
	//
	public JSONString getRetentionSetPropertiesClientMembers(String serverName, String domainName);

	//
	// Gets a distinct list of all the objects owned by one or more retention sets
	//
	public Stream<JSONObject> getRetentionSetContents(String serverName, String domainName, String ruleName, String setName)
			throws Exception;

	//
	// Sets a property of the provided retention set
	//
	public TSMCommandResults setRetentionSetProperties(String serverName,
			String setName,
			String property,
			String value);

	/**
	 * Takes no arguments and returns a JSONString.
	 */
	public JSONString getRetentionSetsHeaderData();

	/**
	 * Takes no arguments and returns a JSONString.
	 */
	public JSONString getRetentionHoldsHeaderData();

	/**
	 * Takes no arguments and returns a JSONString.
	 */
	public JSONString getRetentionHolds();

	/**
	 * Takes a server and a domain name and returns a JSONString.
	 */
	public JSONString getRetentionHoldLog(String serverName, String domainName);

	/**
	 * Takes a server and a domain name and returns a JSONString.
	 */
	public JSONString getRetentionHoldsBySet(String serverName, String domainName);

	/**
	 * Takes a server and a domain name and returns a JSONString.
	 */
	public JSONString getRetentionHold(String serverName, String domainName);

	/**
	 * This returns a JSONObject, while getPrimaryPools returns a JSONString.
	 */
	public JSONObject getS3ObjectPrimaryPools(String serverName);

	/**
	 * Takes a server name and returns a JSONString.
	 */
	public JSONString getSystemAdminIds(String serverName);

	/**
	 * The second argument is libName, not a pool name.
	 */
	public JSONString getVolumesInLibrary(String serverName, String libName);

	//
	// Identifies if the provided clients are OSSM clients
	//
	public JSONObject isOSSMclient(String[] clientNames);

	//
	// Gets a listing of the available backups for an OSSM client
	//
	public JSONString getOSSMClientSnapshots(String serverName, String nodeName);

	//
	// Gets the OSSMs and their statuses
	//
	public JSONArray getOssms();

	//
	// Gets the OSSM keys that a server has
	//
	public JSONArray getOssmKeys(String serverName);

	//
	// Gets the OSSM proxies
	//
	public JSONArray getOssmProxies(String serverName);
}
