/*
 * Maps each kind of fetch to one call: execute reads only the RetrieveParms slots that call needs
 * and asks CommandFacade.getInstance() at that moment, so the calling thread's mode picks real,
 * mixed or mock data. Most results pass through as the facade returns them. The provisioning,
 * decommission and registration results are turned into JSONString, and APPROVER_ADMIN_IDS does
 * not use the facade at all. getCacheKey names a cache entry by constant and mode.
 */
package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.servers.ServerCmdsProcessor;

/**
 * The kinds of data that DataRetrieval, HealthStatus and the header updates fetch. Each constant
 * calls one facade method of the current mode, passing the RetrieveParms keys in the order its
 * DataRetrieval method filled them.
 */
public enum RetrieveType {
	/**
	 * Ignores p; with no arguments, the result depends only on the facade mode.
	 */
	ALERTSBAR_DATA {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getAlertsBarData();
		}
	},
	/**
	 * No parms; the facade's result is returned unchanged.
	 */
	ALERTS_TOTALNUMBER {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getAlertsTotalNumber();
		}
	},
	/**
	 * Also takes nothing from p.
	 */
	ALERT_CONFIG {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getAlertConfig();
		}
	},
	/**
	 * Reads only the server name from p.
	 */
	ALLSRV_SERVER_STATUS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getAllsrvServerStatus(p.getServerName());
		}
	},
	/**
	 * Built with a new ServerCmdsProcessor rather than CommandFacade, so the facade mode does not
	 * choose the source, though the cache key still holds the mode.
	 */
	APPROVER_ADMIN_IDS {
		@Override
		public Object execute(RetrieveParms p) {
			return new ServerCmdsProcessor().getApproverAdminIds(p.getServerName());
		}
	},
	/**
	 * Uses all four names, in order: server, object, third and fourth.
	 */
	ASSIGN_SCHEDULE {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().putSchedule(p.getServerName(), p.getObjectName(), p.getThirdName(), p.getFourthName());
		}
	},
	/**
	 * Takes nothing from p.
	 */
	CLIENTS_CAPACITY_SUMMARY {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getClientsCapacitySummary();
		}
	},
	/**
	 * No parms; the L2 header fetches below share this shape.
	 */
	CLIENTS_DATA_L2HEADER {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getClientsL2HeaderData();
		}
	},
	/**
	 * Server name, then object name.
	 */
	CLIENT_FILESPACES {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getFilespacesData(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * Server, object and third name, in that order.
	 */
	CLIENT_FILESPACE_DETAIL {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getFilespaceDetail(p.getServerName(), p.getObjectName(), p.getThirdName());
		}
	},
	/**
	 * Server and object name.
	 */
	CLIENT_HEALTH_STATUS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getClientHealthStatus(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * Server and object name.
	 */
	CLIENT_NAS_VOLUMES {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getNASVolumes(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * Server and object name.
	 */
	CLIENT_PLATFORM {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getClientPlatform(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * Server and object name.
	 */
	CLIENT_PROTECTED_STATUS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getClientProtectedStatus(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * Server name only; the facade's array becomes a JSONString, and a null array gives null.
	 */
	CLIENT_PROVISION_DOMAINS {
		@Override
		public Object execute(RetrieveParms p) {
			return toJSONString(CommandFacade.getInstance().getClientProvisionDomains(p.getServerName()));
		}
	},
	/**
	 * Server and object name, wrapped into a JSONString like the domains.
	 */
	CLIENT_PROVISION_OPTIONSETS {
		@Override
		public Object execute(RetrieveParms p) {
			return toJSONString(CommandFacade.getInstance().getClientProvisionOptionSets(p.getServerName(), p.getObjectName()));
		}
	},
	/**
	 * Same slots and wrapping as the option sets.
	 */
	CLIENT_PROVISION_SCHEDULES {
		@Override
		public Object execute(RetrieveParms p) {
			return toJSONString(CommandFacade.getInstance().getClientProvisionSchedules(p.getServerName(), p.getObjectName()));
		}
	},
	/**
	 * No parms.
	 */
	CLIENT_REPL_L2HEADER {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getClientReplL2HeaderData();
		}
	},
	/**
	 * Server, object and third name.
	 */
	CLIENT_SCHEDULE {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getClientSchedule(p.getServerName(), p.getObjectName(), p.getThirdName());
		}
	},
	/**
	 * Same three names as CLIENT_SCHEDULE, sent to a different facade call.
	 */
	CLIENT_SCHEDULE_ASSIGNEES {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getClientScheduleAssignees(p.getServerName(), p.getObjectName(), p.getThirdName());
		}
	},
	/**
	 * Server and object name.
	 */
	CLIENT_URL {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getClientUrl(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * Server and object name.
	 */
	CLIENT_VIRTUALMACHINES {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getClientVirtualMachines(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * Server and object name.
	 */
	CLI_DETAIL {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getCliDetail(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * No parms.
	 */
	CONNECTIONS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getConnections();
		}
	},
	/**
	 * Server and object name.
	 */
	CONVERT_POLICIES_TO_UPDATE {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getPoliciesToUpdate(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * Same slots as CONVERT_POLICIES_TO_UPDATE, sent to getActivedPoliciesToUpdate instead.
	 */
	CONVERT_POLICIES_TO_UPDATE_ACTIVED {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getActivedPoliciesToUpdate(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * Server name only.
	 */
	CURRENT_SERVER_TIME {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getCurrentServerTime(p.getServerName());
		}
	},
	/**
	 * No parms.
	 */
	DASHBOARD_ALERTS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getDashboardAlerts();
		}
	},
	/**
	 * No parms.
	 */
	DASHBOARD_DATA {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getDashboardData();
		}
	},
	/**
	 * The fourth name is parsed with Integer.parseInt before the facade is called, so "30" passes
	 * 30, while a null or non-numeric value throws NumberFormatException; the result goes through
	 * whichever toJSONString overload matches the facade's return type.
	 */
	DECOMMISSION_CLIENT {
		@Override
		public Object execute(RetrieveParms p) {
			return toJSONString(CommandFacade.getInstance().updateClientDecommission(p.getServerName(), p.getObjectName(), p.getThirdName(), Integer.parseInt(p.getFourthName())));
		}
	},
	/**
	 * No parms.
	 */
	DEVICES_ALL {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getDevicesAll();
		}
	},
	/**
	 * No parms.
	 */
	DEVICES_SUMMARY_DATA {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getDevicesSummaryData();
		}
	},
	/**
	 * No parms.
	 */
	DEVICE_DATA_L2HEADER {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getDevicesL2HeaderData();
		}
	},
	/**
	 * No parms.
	 */
	DOMAINS_CAPACITY_SUMMARY {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getDomainsCapacitySummary();
		}
	},
	/**
	 * No parms; SERVER_DOMAINS uses the overload that takes a server name.
	 */
	DOMAINS_DATA {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getDomainsData();
		}
	},
	/**
	 * Server and object name.
	 */
	DOMAIN_DETAILS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getDomainDetails(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * No parms.
	 */
	GET_ALL_CLIENTS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getAllClients();
		}
	},
	/**
	 * Server and object name.
	 */
	GET_ATRISK_CLIENT {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getClientAtRisk(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * Server and object name; ISSUE_CONFIRMED_COMMAND passes the same two to the confirmed call.
	 */
	ISSUE_COMMAND {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().issueFreeFormCommand(p.getServerName(), p.getObjectName());
		}
	},
	ISSUE_CONFIRMED_COMMAND {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().issueFreeFormConfirmedCommand(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * No parms.
	 */
	LICENSE_SERVERS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getLicenseServers();
		}
	},
	/**
	 * Server and object name; UNLOCK_CLIENT passes the same pair.
	 */
	LOCK_CLIENT {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().putLockClient(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * No parms.
	 */
	MAINT_SCHEDULES {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getMaintSchedules();
		}
	},
	/**
	 * Server, object and third name.
	 */
	MGMTCLASSDETAILS_DATA {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getMgmtclassDetails(p.getServerName(), p.getObjectName(), p.getThirdName());
		}
	},
	/**
	 * No parms.
	 */
	OSSMS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getOssms();
		}
	},
	/**
	 * Server and object name.
	 */
	OSSM_CLIENT_SNAPSHOTS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getOSSMClientSnapshots(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * Server name only.
	 */
	OSSM_KEYS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getOssmKeys(p.getServerName());
		}
	},
	/**
	 * Server name only.
	 */
	OSSM_PROXIES {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getOssmProxies(p.getServerName());
		}
	},
	/**
	 * No parms.
	 */
	POLICY_DATA_L2HEADER {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getPoliciesL2HeaderData();
		}
	},
	/**
	 * Server name only; unlike APPROVER_ADMIN_IDS, this goes through the facade.
	 */
	PRIVILEGED_ADMIN_IDS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getPrivilegedAdminIds(p.getServerName());
		}
	},
	/**
	 * No parms.
	 */
	PROCESSES_ALL {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getProcesses();
		}
	},
	/**
	 * No parms.
	 */
	PROCESS_DATA_L2HEADER {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getProcessesL2HeaderData();
		}
	},
	/**
	 * Uses the server name and the node parameters instead of the name slots; the result is
	 * wrapped to JSONString, with null staying null.
	 */
	REGISTER_CLIENT {
		@Override
		public Object execute(RetrieveParms p) {
			return toJSONString(CommandFacade.getInstance().registerNode(p.getServerName(), p.getNodeParams()));
		}
	},
	/**
	 * No parms.
	 */
	REPLICATION_DATA_L2HEADER {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getReplicationL2HeaderData();
		}
	},
	/**
	 * No parms.
	 */
	REPLICATION_PAIRS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getReplicationPairs();
		}
	},
	/**
	 * Server, object and third name.
	 */
	REPLICATION_RULE_CLIENTS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getReplicationStgruleClients(p.getServerName(), p.getObjectName(), p.getThirdName());
		}
	},
	/**
	 * No parms.
	 */
	REPORTS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getReports();
		}
	},
	/**
	 * No parms.
	 */
	REPORTS_DATA_L2HEADER {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getReportsL2HeaderData();
		}
	},
	/**
	 * No parms.
	 */
	REST_ALL_ALERTS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getAllAlerts();
		}
	},
	/**
	 * No parms.
	 */
	REST_CLIENT_ALERTS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getClientAlerts();
		}
	},
	/**
	 * No parms.
	 */
	REST_SERVER_ALERTS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getServerAlerts();
		}
	},
	/**
	 * Server name only.
	 */
	REST_SERVER_CLIENTS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getServerClients(p.getServerName());
		}
	},
	/**
	 * Server name only.
	 */
	REST_SERVER_SCHEDULES {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getServerSchedules(p.getServerName());
		}
	},
	/**
	 * No parms.
	 */
	RETENTION_HOLDS_ALL {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getRetentionHolds();
		}
	},
	/**
	 * Server and object name.
	 */
	RETENTION_HOLDS_BY_SET {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getRetentionHoldsBySet(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * No parms.
	 */
	RETENTION_HOLDS_L2HEADER {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getRetentionHoldsHeaderData();
		}
	},
	/**
	 * Server and object name.
	 */
	RETENTION_HOLDS_LOG {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getRetentionHoldLog(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * Server and object name.
	 */
	RETENTION_POOL_VOLUMES {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getVolumes_RetentionPool(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * No parms.
	 */
	RETENTION_RULES_ALL {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getRetentionRulesL2();
		}
	},
	/**
	 * No parms.
	 */
	RETENTION_SETS_ALL {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getRetentionSets();
		}
	},
	/**
	 * Server, object and third name.
	 */
	RETENTION_SETS_BY_CLIENT {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getRetentionSetsByClient(p.getServerName(), p.getObjectName(), p.getThirdName());
		}
	},
	/**
	 * Server and object name.
	 */
	RETENTION_SETS_BY_HOLD {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getRetentionSetsByHold(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * Server and object name.
	 */
	RETENTION_SETS_BY_RULE {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getRetentionSetsByRule(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * Server and object name.
	 */
	RETENTION_SETS_ELIGIBLE_HOLD {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getRetentionSetsEligibleForHold(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * No parms.
	 */
	RETENTION_SETS_L2HEADER {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getRetentionSetsHeaderData();
		}
	},
	/**
	 * Server and object name.
	 */
	RETENTION_SET_CLIENT_MEMBERS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getRetentionSetPropertiesClientMembers(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * Server and object name.
	 */
	RETENTION_SET_VOLUMES {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getRetentionSetVolumes(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * No parms.
	 */
	SCHEDULE_LIST {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getScheduleList();
		}
	},
	/**
	 * No parms.
	 */
	SECURITY_ALERTS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getSecurityAlerts();
		}
	},
	/**
	 * No parms.
	 */
	SECURITY_DATA_L2HEADER {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getSecurityL2HeaderData();
		}
	},
	/**
	 * No parms.
	 */
	SERVERS_ALL {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getServers();
		}
	},
	/**
	 * No parms.
	 */
	SERVERS_AVAILABILITY_DATA {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getServersAvailability();
		}
	},
	/**
	 * No parms.
	 */
	SERVERS_FOR_REPORTS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getServersForReports();
		}
	},
	/**
	 * No parms.
	 */
	SERVERS_NAMES {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getServersNames();
		}
	},
	/**
	 * Server name only.
	 */
	SERVER_ACTIVE_TASKS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getServerActiveTasks(p.getServerName());
		}
	},
	/**
	 * Server name only.
	 */
	SERVER_COMPLETED_TASKS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getServerCompletedTasks(p.getServerName());
		}
	},
	/**
	 * No parms.
	 */
	SERVER_DATA_L2HEADER {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getServerL2HeaderData();
		}
	},
	/**
	 * Server name only.
	 */
	SERVER_DETAIL {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getServerDetail(p.getServerName());
		}
	},
	/**
	 * Calls the server-name overload of getDomainsData, while DOMAINS_DATA calls the one without
	 * arguments.
	 */
	SERVER_DOMAINS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getDomainsData(p.getServerName());
		}
	},
	/**
	 * Server name only.
	 */
	SERVER_L3_COUNTS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getServerL3Counts(p.getServerName());
		}
	},
	/**
	 * Server and object name.
	 */
	SERVER_TASK_STATUS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getServerTaskStatus(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * No parms.
	 */
	STGPOOLS_ALL {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getAllStgpools();
		}
	},
	/**
	 * No parms.
	 */
	STGPOOLS_CAPACITY_SUMMARY {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getStoragePoolsCapacitySummary();
		}
	},
	/**
	 * No parms.
	 */
	STGPOOLS_SUMMARY_DATA {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getStoragePoolsSummaryData();
		}
	},
	/**
	 * Server and object name.
	 */
	STG_POOL {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getStoragePoolInfo(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * Server and object name.
	 */
	STG_POOLS_DIRECTORY {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getDirectories(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * Server and object name.
	 */
	STG_POOLS_UNCONVERTED {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getUnconvertedData(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * Server and object name.
	 */
	STG_POOL_VOLUMES {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getVolumes(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * Server name only.
	 */
	STORAGE_COPY_RULES {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getStorageCopyRules(p.getServerName());
		}
	},
	/**
	 * No parms.
	 */
	STORAGE_DATA_L2HEADER {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getStorageL2HeaderData();
		}
	},
	/**
	 * No parms.
	 */
	STORAGE_RULES {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getStorageRules();
		}
	},
	/**
	 * No parms.
	 */
	STORAGE_RULES_L2_HEADER {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getStorageRulesL2HeaderData();
		}
	},
	/**
	 * Server name only.
	 */
	SYSTEM_ADMIN_IDS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getSystemAdminIds(p.getServerName());
		}
	},
	/**
	 * Server and object name.
	 */
	TAPEDRIVES_ALL {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getTapeDrivesAll(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * No parms.
	 */
	TAPELIBRARIES_ALL {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getTapeLibrariesAll();
		}
	},
	/**
	 * Server and object name.
	 */
	TAPEPATHS {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getTapePaths(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * No parms.
	 */
	TAPE_DATA_L2HEADER {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getTapeL2HeaderData();
		}
	},
	/**
	 * Server and object name.
	 */
	TAPE_LIBRARY_VOLUMES {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getVolumesInLibrary(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * No parms.
	 */
	TASKS_DATA_L2HEADER {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().getTasksL2HeaderData();
		}
	},
	/**
	 * Server and object name, the same pair as LOCK_CLIENT.
	 */
	UNLOCK_CLIENT {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().putUnlockClient(p.getServerName(), p.getObjectName());
		}
	},
	/**
	 * Server, object and third name.
	 */
	UPDATE_PASSWORD {
		@Override
		public Object execute(RetrieveParms p) {
			return CommandFacade.getInstance().putUpdatePassword(p.getServerName(), p.getObjectName(), p.getThirdName());
		}
	};

	/**
	 * Each constant overrides this, and a RetrieveParms slot that a call does not need is never
	 * read.
	 */
	public abstract Object execute(RetrieveParms p);

	/**
	 * The key does not depend on the parms: callers append parms.getKeySuffix() themselves, and
	 * evict with empty parms. It holds the facade mode of the thread, so the modes' data stay apart.
	 */
	public String getCacheKey(RetrieveParms p) {
		// p is not read; for example, SERVERS_ALL on a thread in MOCK mode gives SERVERS_ALL_MOCK,
		// and the same constant on a REAL thread gives SERVERS_ALL_REAL.
		return name() + "_" + CommandFacade.getMode();
	}

	/**
	 * DataRetrieval casts these results to JSONString. A null result stays null.
	 */
	private static JSONString toJSONString(JSONArray array) {
		// array.toString() supplies the JSON text that the JSONString carries.
		return array == null ? null : new JSONString(array.toString());
	}

	private static JSONString toJSONString(TSMCommandResults results) {
		// getAllResults already returns a JSONString, so only null needs handling here.
		return results == null ? null : results.getAllResults();
	}
}
