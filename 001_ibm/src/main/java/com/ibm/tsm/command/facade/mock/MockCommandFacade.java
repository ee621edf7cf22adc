package com.ibm.tsm.command.facade.mock;

import com.ibm.tsm.command.facade.Formatters;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.logging.OCLogger;

/**
 * Mock ICommandFacade whose constants name JSON data files grouped by feature area, one file per
 * dashboard view or dialog.
 */
public class MockCommandFacade implements ICommandFacade {
	/**
	 * Starts as null and is not assigned anywhere in this class body, so code reading it must
	 * expect null until it is set.
	 */
	private MockProperties props = null;

	/**
	 * Taken once per instance from the shared Formatters instance when the facade is built.
	 */
	private Formatters fmt = Formatters.getInstance();

	private String pathToMockDir = null;

	/**
	 * Static, so one logger reference is shared by all instances; it is not initialised here, so
	 * it stays null until assigned.
	 */
	private static OCLogger logger;

	/**
	 * The "unused" suppression only silences the compiler warning for constants this class never
	 * reads; removing it changes warnings, not behaviour.
	 */
	@SuppressWarnings("unused")
	private static final String CLIENT_DETAIL = "clientDetail.json";
	private static final String CLIENT_ACTIVITY = "clientActivity2.json";
	private static final String NASCLIENT_PROCESSES = "nasClientProcesses.json";
	@SuppressWarnings("unused")
	private static final String CLIENTNODES_QFILE = "clientnodes_q.json";
	@SuppressWarnings("unused")
	private static final String CLIENTNODES_FILE = "clientnodes.json";
	private static final String CLIENT_HEALTH_STATUS = "clientL3HealthStatus.json";
	private static final String CLIENT_PROPERTIES_DIALOG = "clientPropertiesDialog.json";
	@SuppressWarnings("unused")
	private static final String CLIENT_ACTIVITY_OVER_2WEEKS = "clientActivityOver2Weeks.json";
	private static final String NAS_CLIENT_ACTIVITY_OVER_2WEEKS = "nasClientActivityOver2Weeks.json";
	private static final String SERVICE_PROPERTIES_DIALOG = "servicePropertiesDialog.json";

	// server data
	@SuppressWarnings("unused")
	private static final String DRIVES_QFILE = "drives_q.json";
	@SuppressWarnings("unused")
	private static final String SERVER_PROPERTIES_DIALOG = "serverPropertiesDialog.json";
	@SuppressWarnings("unused")
	private static final String SERVERS_DASHBOARD = "servers_dashboard.json";
	@SuppressWarnings("unused")
	private static final String PROCESSES_DATA = "processes_data.json";
	@SuppressWarnings("unused")
	private static final String L2_STGPOOLS_GRID = "stgpools_all.json";
	@SuppressWarnings("unused")
	private static final String L2_CONNECTIONS_GRID = "connections_all.json";
	@SuppressWarnings("unused")
	private static final String RETPOOL_L3_VOLUMES_GRID = "retpool_l3_volumes.json";
	@SuppressWarnings("unused")
	private static final String SERVERS_NAMES = "servers_names.json";
	/**
	 * These three names are package-private rather than private, so other classes in this package
	 * can refer to them; making them private would break those references.
	 */
	static final String SCHEDULED_DEPLOYMENTS_DATA = "scheduled_deployments_data.json";
	static final String SCHEDULED_DEPLOYMENTS_STATUS_DATA = "scheduled_deployments_status_data.json";
	static final String DEPLOYMENT_SYSTEM_CLIENTS_DATA = "deployment_system_clients_data.json";
	private static final String SERVER_DOMAINS_DATA = "domains_data_one_server.json";

	// alerts
	private static final String ALERTS_BAR_DATA = "alertsBar.json";
	private static final String ALERTS_TOTAL_NUMBER = "alertsTotalNumber.json";
	private static final String ALERTS_GRID_DATA = "alerts_l2Grid.json";
	@SuppressWarnings("unused")
	private static final String STGPOOL_PROPERTIES_DIALOG = "stgpoolPropertiesDialog.json";
	private static final String SERVER_ACTIVITY_OVER_2WEEKS = "serverActivityOver2Weeks.json";
	@SuppressWarnings("unused")
	private static final String SERVER_ACTIVE_TASKS = "server_l3_active_tasks.json";
	@SuppressWarnings("unused")
	private static final String SERVER_TASK_STATUS = "server_l3_task_status.json";
	@SuppressWarnings("unused")
	private static final String SERVER_COMPLETED_TASKS = "server_l3_completed_tasks.json";

	// security
	private static final String SECURITY_ALERTS = "security_alerts.json";
	private static final String SECURITYL2_HEADER_DATA = "securityL2_header_data.json";
	private static final String SECURITY_ALERTS_HISTORY = "security_alert_history_over_2wks.json";
	private static final String SECURITY_ALERTS_DETAIL = "security_alert_detail_backup_history.json";

	// clientmanagement
	@SuppressWarnings("unused")
	private static final String FILESPACES_DATA = "filespaces_data.json";
	private static final String L3_CLIENT_VIRTUALMACHINES = "l3_client_virtualmachines.json";
	@SuppressWarnings("unused")
	private static final String NASVOLUMES_DATA = "nasvolumes_data.json";

	// storagehierarchy
	private static final String L2_SERVER_GRID = "server_all.json";

	// storagecapacity
	private static final String TAPE_DETAILS_SCRATCH_ESTIMATE = "scratch_estimate_over_2weeks.json";
	@SuppressWarnings("unused")
	private static final String CATALOG_CAPACITY = "catalog_capacity.json";
	private static final String SERVERS_SESSION_ACTIVITY = "servers_session_activity.json";
	private static final String SERVERS_PROCESS_ACTIVITY = "servers_process_activity.json";

	// serverclientrepl
	private static final String L2_CLIENT_GRID = "clients_l2_repl.json";
	@SuppressWarnings("unused")
	private static final String CLIENT_REPL_L2_GRID = "client_repl_l2.json";
	@SuppressWarnings("unused")
	private static final String CLIENT_REPL_L2_HEADER = "client_repl_l2_header.json";

	// settings
	@SuppressWarnings("unused")
	private static final String ALERT_SETTINGS = "alert_settings.json";
	@SuppressWarnings("unused")
	private static final String GLOBAL_SETTINGS_HUB_MONITORING = "globalPrefHubMonitorSetup.json";
	@SuppressWarnings("unused")
	private static final String VM_ATRISK_INTERVAL = "vmAtriskInterval.json";
	@SuppressWarnings("unused")
	private static final String NODE_ATRISK_INTERVAL = "nodeAtriskInterval.json";
	@SuppressWarnings("unused")
	private static final String BOOKMARK_RECORDS = "bookmarks_scratchpad.json";
	@SuppressWarnings("unused")
	private static final String MAINT_SCHEDULES = "maint_schedules.json";
	@SuppressWarnings("unused")
	private static final String CLIENT_SCHEDULES = "client_schedules.json";
	@SuppressWarnings("unused")
	private static final String CLIASS_NODES = "membership_dialog_nodes.json";
	@SuppressWarnings("unused")
	private static final String SELECTED_SCHEDULES = "selected_schedules.json";
	@SuppressWarnings("unused")
	private static final String SELECTED_MEMBERSHIPS = "membership_dialog_scheds.json";
	@SuppressWarnings("unused")
	private static final String CLIENT_SCHED_DETAILS = "client_sched_details.json";
	@SuppressWarnings("unused")
	private static final String USERS_LIST = "users_list.json";
	@SuppressWarnings("unused")
	private static final String DETAILED_USERS_LIST = "detailed_users_list.json";

	// replication
	@SuppressWarnings("unused")
	private static final String REPLICATION_L2_HEADER = "replicationL2HeaderData.json";

	// replication L3 data
	@SuppressWarnings("unused")
	private static final String REPL_L3_SUMMARY = "repl_l3/replication_summary.json";
	/**
	 * This and the other "repl_l3/" names carry a subdirectory prefix, so they are relative paths
	 * rather than bare file names; moving the files out of that subdirectory means changing these
	 * strings.
	 */
	@SuppressWarnings("unused")
	private static final String REPL_L3_REPLICATION_QUEUE = "repl_l3/replication_queue.json";
	@SuppressWarnings("unused")
	private static final String REPL_L3_RECENT_HISTORY = "repl_l3/recent_history.json";
	@SuppressWarnings("unused")
	private static final String REPL_L3_AVERAGE_RATE_OVER_2WEEKS = "repl_l3/avg_rate_over_2weeks.json";
	@SuppressWarnings("unused")
	private static final String REPL_L3_DATA_REPLICATED_OVER_2WEEKS = "repl_l3/data_repld_over_2weeks.json";

	// licensing
	private static final String LICENSING_FRONT_END_CAPACITY = "frontEndCapacity.json";

	// reports
	private static final String POLICY_EXPIRATION_OVER2WEEKS = "policyExpirationOver2Weeks.json";

	// replication wizard
	@SuppressWarnings("unused")
	private static final String REPLICATION_NODES = "asp_wiz/replicationNodes.json";

	// server replication config
	@SuppressWarnings("unused")
	private static final String SERVER_REPLICATION_INFO = "serverReplicationInfo.json";

	// reports
	@SuppressWarnings("unused")
	private static final String REPORTS = "reports.json";

	// storage rules
	private static final String STG_CAPACITY_CONFIG = "stgCapacityConfig.json";
	private static final String CONVERT_DEPENDENCIES = "stgConvertDependencies.json";
	private static final String POOLS_DIALOG = "pools_dialog.json";

	// retentionrules
	@SuppressWarnings("unused")
	private static final String RETENTION_RULES_L2_DATA = "retentionRulesL2.json";
	@SuppressWarnings("unused")
	private static final String RETENTION_RULE_PROPERTIES_DATA = "retentionRuleProperties.json";
	@SuppressWarnings("unused")
	private static final String RETENTION_RULE_CLIENT_MEMBERS_GRID = "retentionRuleClientMembersGrid.json";
	@SuppressWarnings("unused")
	private static final String RETENTION_RULE_CLIENT_CANDIDATES_GRID = "retentionRuleClientCandidatesGrid.json";
	@SuppressWarnings("unused")
	private static final String RETENTION_POOLS_DATA = "retentionPools";

	// retention sets and holds
	private static final String RETENTION_SETS_L2 = "retset_l2grid.json";
	private static final String RETENTION_SETS_L2_HEADER = "retentionSetsL2Header.json";
	private static final String RETENTION_HOLDS_L2_HEADER = "retentionHoldsL2Header.json";
	@SuppressWarnings("unused")
	private static final String RETENTION_SETS_L3_HEADER = "retentionSetsL3Header.json";
	@SuppressWarnings("unused")
	private static final String RETENTION_SETS_L3_PROPERTIES = "retentionSetsL3Properties.json";
	@SuppressWarnings("unused")
	private static final String RETENTION_SET_VOLUMES = "retentionSetVolumes.json";
	@SuppressWarnings("unused")
	private static final String RETENTION_HOLDS_L3_PROPERTIES = "retentionHoldsL3Properties.json";
	private static final String RETENTION_HOLDS_L2 = "retentionHoldsL2.json";
	@SuppressWarnings("unused")
	private static final String RETENTION_HOLDS_L3_LOG = "retentionHoldsL3Log.json";

	// storagerules
	private static final String STORAGE_RULES_L2 = "storage_rules_L2.json";
	private static final String STORAGE_RULES_L2_HEADER = "storage_rules_L2_header.json";
	private static final String STORAGE_TIERING_RULE = "storage_tiering_rule.json";
	private static final String STORAGE_REPLICATION_RULE = "storage_replication_rule.json";
	private static final String REPLICATION_SUBRULE_CLIENT_CANDIDATES = "replication_subrule_candidates.json";
	@SuppressWarnings("unused")
	private static final String REPLICATION_RULE_CLIENTS = "replication_rule_clients.json";
	private static final String REPLICATION_SUBRULE_CLIENT_MEMBERS = "replication_subrule_members.json";

	// ossm
	private static final String OSSM_L2 = "ossm_l2.json";
	private static final String OSSM_KEYS = "ossm_keys.json";
	private static final String OSSM_PROXIES = "ossm_proxies.json";

	// replication L2 counters
	private static Long replicationL2_bytesToReplicate;
	private static Long replicationL2_bytesToReplicate_R;
	private static int replicationL2_retrieveCounter;
}
