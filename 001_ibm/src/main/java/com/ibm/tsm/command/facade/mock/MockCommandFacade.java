package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.events.ClientConsumableEvent;
import com.ibm.evo.events.PollingManager;
import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.Formatters;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.metadata.TsmCmdMetaData;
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
import com.ibm.tsm.gui.beans.OPFSurveyBean;
import com.ibm.tsm.gui.beans.RetentionRuleBean;
import com.ibm.tsm.gui.beans.ServerPairConnectionBean;
import com.ibm.tsm.gui.beans.StoragePoolBean;
import com.ibm.tsm.gui.beans.SurveyBean;
import com.ibm.tsm.gui.beans.UpdateAlertTriggerBean;
import com.ibm.tsm.gui.connections.BaseConnection;
import com.ibm.tsm.gui.connections.PullConnection;
import com.ibm.tsm.gui.connections.TsmServerInfo;
import com.ibm.tsm.gui.events.TsmResourceEvent;
import com.ibm.tsm.logging.AJLogger;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.utils.TsmObjectType;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Mock ICommandFacade whose constants name JSON data files grouped by feature area, one file per
 * dashboard view or dialog.
 */
public class MockCommandFacade implements ICommandFacade {

	// Sets every join point static part of this class once, before any other static initialiser
	// or method of the class runs.
	static {
		ajc$preClinit();
	}

	/**
	 * Set by the constructor and returned by getProperties().
	 */
	private MockProperties props = null;

	/**
	 * Taken once per instance from the shared Formatters instance when the facade is built.
	 */
	private Formatters fmt = Formatters.getInstance();

    /**
     * Directory the body methods read their fixed file names from, set by the constructor from
     * the mock properties. The advice methods take their directory from
     * CommandFacade.getMockProperties() on each call.
     */
    private String pathToMockDir = null;

	/**
	 * Static, so one logger reference is shared by all instances.
	 */
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_FACADE);

	/**
	 * The "unused" suppression only silences the compiler warning for constants this class never
	 * reads; removing it changes warnings, not behaviour.
	 */
	@SuppressWarnings("unused")
	private static final String CLIENT_DETAIL = "clientDetail.json";
	private static final String CLIENT_ACTIVITY = "clientActivity2.json";
	private static final String NASCLIENT_PROCESSES = "nasClientProcesses.json";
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

	// replication L2 counters; the remaining amount starts at the amount to replicate
	private static Long replicationL2_bytesToReplicate = 367507663240L;
	private static Long replicationL2_bytesToReplicate_R = replicationL2_bytesToReplicate;
	/**
	 * Static, so the sequence of row counts in getReplicationPairs is shared by all instances.
	 */
	private static int replicationL2_retrieveCounter;

	/**
	 * Takes the mock properties and reads the fixed file names from their mock data directory.
	 */
	public MockCommandFacade() {
		props = getProperties();
		pathToMockDir = props.getPathToMockDir();
	}

	/**
	 * The mock properties: those of CommandFacade while it mocks, else a MockProperties of the
	 * mock data directory (system property mockdata.dir) with no mock file names loaded.
	 */
	public MockProperties getProperties() {
		if (props == null) {
			props = CommandFacade.getMockProperties();
			if (props == null) {
				props = new MockProperties();
			}
		}
		return props;
	}

	/**
	 * Reads the named file, such as "servers_names.json", from the mock data directory.
	 */
	public String getTsmJson(String tsmDataType) {
		return MockUtils.getTsmJson(tsmDataType, pathToMockDir);
	}

	/*
	 * Query methods of the mock command facade for servers, libraries, devices and storage pools.
	 * Each method builds a join point, hands the call to the mock advice of MockCmdFacadeAspect and,
	 * for methods that return a JSONString, logs around that call through AJLogger.
	 */

	/**
	 * Each static part identifies one query method, from ajc$tjp_16 for getServersForReports to
	 * ajc$tjp_40 for getRetcloudStgpoolProperties. A method passes the same part to makeJP and to
	 * every logger call, so all log entries for one call name the same join point.
	 */
	private static JoinPoint.StaticPart ajc$tjp_16;
	private static JoinPoint.StaticPart ajc$tjp_17;
	private static JoinPoint.StaticPart ajc$tjp_18;
    /**
     * Static join point parts handed to AJLogger. The getServerConnectInfo body uses tjp_19 and
     * the getServerActivityOver2Weeks body uses tjp_20, so each log entry names its own operation.
     */
    private static JoinPoint.StaticPart ajc$tjp_19;
	private static JoinPoint.StaticPart ajc$tjp_20;
	private static JoinPoint.StaticPart ajc$tjp_21;
	private static JoinPoint.StaticPart ajc$tjp_22;
	private static JoinPoint.StaticPart ajc$tjp_23;
	private static JoinPoint.StaticPart ajc$tjp_24;
	private static JoinPoint.StaticPart ajc$tjp_25;
	private static JoinPoint.StaticPart ajc$tjp_26;

	/**
	 * These are the static parts passed to AJLogger: ajc$tjp_27 for the getReplProperties body and
	 * ajc$tjp_34 for the getTapeScratchAndPrivate body.
	 */
	private static JoinPoint.StaticPart ajc$tjp_27;
	private static JoinPoint.StaticPart ajc$tjp_28;
	private static JoinPoint.StaticPart ajc$tjp_29;
	private static JoinPoint.StaticPart ajc$tjp_30;
	private static JoinPoint.StaticPart ajc$tjp_31;
	private static JoinPoint.StaticPart ajc$tjp_32;
	private static JoinPoint.StaticPart ajc$tjp_33;
	private static JoinPoint.StaticPart ajc$tjp_34;

	/**
	 * Each static part identifies one body method to the AJLogger before, after-returning and
	 * after-throwing calls. Keep each body paired with its own part, or its log entries will name
	 * the wrong method.
	 */
	private static JoinPoint.StaticPart ajc$tjp_35;
	private static JoinPoint.StaticPart ajc$tjp_36;
	private static JoinPoint.StaticPart ajc$tjp_37;
	private static JoinPoint.StaticPart ajc$tjp_38;
	private static JoinPoint.StaticPart ajc$tjp_39;
	private static JoinPoint.StaticPart ajc$tjp_40;

	@Override
	public JSONString getServersForReports() {
		// The facade instance is both the this and the target of the join point. A method without
		// parameters records no arguments.
		JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this);
		try {
			// The before call sits inside the try, so an exception thrown by the logger itself is
			// also reported through afterThrowing and then rethrown.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_16, point);
			// The mock advice returns Object. A result of another type fails this cast with
			// ClassCastException, which is logged by the catch block like any other failure.
			JSONString result = (JSONString) getServersForReports_aroundBody19$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			// Runs only after the advice and the cast have completed. It logs the same reference
			// that is returned, so the log shows what the caller receives.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_16);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_16);
			// Rethrowing a caught Throwable needs no throws clause here only because nothing in
			// the try block declares a checked exception. The caller gets the same exception
			// object after it has been logged.
			throw e;
		}
	}

	@Override
	public JSONString getServers() {
		JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_17, point);
			JSONString result = (JSONString) getServers_aroundBody21$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_17);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_17);
			throw e;
		}
	}

	@Override
	public JSONString getLicenseServers() {
		JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_18, point);
			JSONString result = (JSONString) getLicenseServers_aroundBody23$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_18);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_18);
			throw e;
		}
	}

	@Override
	public JSONObject getServerConnectInfo(String serverName) {
		// JSONObject queries make no AJLogger calls. The call, its result and any exception go
		// unlogged, and an exception reaches the caller straight from the advice.
		JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this, serverName);
		return (JSONObject) getServerConnectInfo_aroundBody25$advice(this, serverName, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONObject getServerActivityOver2Weeks(String serverName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_20, this, this, serverName);
		return (JSONObject) getServerActivityOver2Weeks_aroundBody27$advice(this, serverName, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONString getCmdMetaData(String serverName, String command) {
		// Arguments go to the join point in parameter order, serverName then command. They are
		// also passed separately to the advice, so both lists must stay in the same order.
		JoinPoint point = Factory.makeJP(ajc$tjp_21, this, this, serverName, command);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_21, point);
			JSONString result = (JSONString) getCmdMetaData_aroundBody29$advice(this, serverName, command, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_21);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_21);
			throw e;
		}
	}

	@Override
	public JSONString getCommandList(String serverName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_22, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_22, point);
			JSONString result = (JSONString) getCommandList_aroundBody31$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_22);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_22);
			throw e;
		}
	}

	@Override
	public JSONString getClientProperties(String serverName, String nodeName, String vmOwner) {
		// With three arguments the join point takes them as one array. The array order must match
		// the parameter order, because that is the order in which getArgs() reports them to the
		// logger and the advice.
		Object[] args = new Object[] { serverName, nodeName, vmOwner };
		JoinPoint point = Factory.makeJP(ajc$tjp_23, this, this, args);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_23, point);
			JSONString result = (JSONString) getClientProperties_aroundBody33$advice(this, serverName, nodeName,
					vmOwner, point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_23);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_23);
			throw e;
		}
	}

	@Override
	public JSONString getVmAtriskInterval(String serverName, String nodeName, int fsid) {
		// fsid is boxed with Conversions.intObject because the argument array holds objects. For
		// example, an fsid of 7 is recorded as Integer 7, while the advice still receives the
		// primitive int.
		Object[] args = new Object[] { serverName, nodeName, Conversions.intObject(fsid) };
		JoinPoint point = Factory.makeJP(ajc$tjp_24, this, this, args);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_24, point);
			JSONString result = (JSONString) getVmAtriskInterval_aroundBody35$advice(this, serverName, nodeName,
					fsid, point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_24);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_24);
			throw e;
		}
	}

	@Override
	public JSONString getNodeAtriskInterval(String serverName, String nodeName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_25, this, this, serverName, nodeName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_25, point);
			JSONString result = (JSONString) getNodeAtriskInterval_aroundBody37$advice(this, serverName, nodeName,
					point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_25);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_25);
			throw e;
		}
	}

	@Override
	public JSONString getServerProperties(String serverName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_26, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_26, point);
			JSONString result = (JSONString) getServerProperties_aroundBody39$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_26);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_26);
			throw e;
		}
	}

	@Override
	public JSONObject getReplProperties(String sourceServer, String targetServer) {
		// Not logged, like the other JSONObject queries. The join point records sourceServer
		// before targetServer, and swapping them at the call site goes unnoticed by the types.
		JoinPoint point = Factory.makeJP(ajc$tjp_27, this, this, sourceServer, targetServer);
		return (JSONObject) getReplProperties_aroundBody41$advice(this, sourceServer, targetServer, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONString getServiceProperties(String serverName, String domainName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_28, this, this, serverName, domainName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_28, point);
			JSONString result = (JSONString) getServiceProperties_aroundBody43$advice(this, serverName, domainName,
					point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_28);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_28);
			throw e;
		}
	}

	@Override
	public JSONString getS3ObjectServiceProperties(String serverName, String domainName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_29, this, this, serverName, domainName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_29, point);
			JSONString result = (JSONString) getS3ObjectServiceProperties_aroundBody45$advice(this, serverName,
					domainName, point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_29);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_29);
			throw e;
		}
	}

	@Override
	public JSONString getDeviceProperties(String serverName, String deviceName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_30, this, this, serverName, deviceName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_30, point);
			JSONString result = (JSONString) getDeviceProperties_aroundBody47$advice(this, serverName, deviceName,
					point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_30);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_30);
			throw e;
		}
	}

	@Override
	public JSONString getTapeDeviceStatus(String serverName, String libraryName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_31, this, this, serverName, libraryName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_31, point);
			JSONString result = (JSONString) getTapeDeviceStatus_aroundBody49$advice(this, serverName, libraryName,
					point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_31);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_31);
			throw e;
		}
	}

	@Override
	public JSONString getTapePaths(String serverName, String libraryName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_32, this, this, serverName, libraryName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_32, point);
			JSONString result = (JSONString) getTapePaths_aroundBody51$advice(this, serverName, libraryName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_32);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_32);
			throw e;
		}
	}

	@Override
	public JSONString getTapeDeviceProperties(String serverName, String libraryName, String deviceClassName) {
		// Three arguments again need an array, in the order serverName, libraryName,
		// deviceClassName to match the advice call below.
		Object[] args = new Object[] { serverName, libraryName, deviceClassName };
		JoinPoint point = Factory.makeJP(ajc$tjp_33, this, this, args);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_33, point);
			JSONString result = (JSONString) getTapeDeviceProperties_aroundBody53$advice(this, serverName,
					libraryName, deviceClassName, point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_33);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_33);
			throw e;
		}
	}

	@Override
	public JSONObject getTapeScratchAndPrivate(String serverName, String libraryName) {
		// This and the next three tape queries return JSONObject and skip logging. An exception
		// from the mock advice is not recorded by AJLogger.
		JoinPoint point = Factory.makeJP(ajc$tjp_34, this, this, serverName, libraryName);
		return (JSONObject) getTapeScratchAndPrivate_aroundBody55$advice(this, serverName, libraryName, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONObject getTapeAccessorStatus(String serverName, String libraryName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_35, this, this, serverName, libraryName);
		return (JSONObject) getTapeAccessorStatus_aroundBody57$advice(this, serverName, libraryName, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONObject getTapeScratchAndPrivateOver2Weeks(String serverName, String libraryName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_36, this, this, serverName, libraryName);
		return (JSONObject) getTapeScratchAndPrivateOver2Weeks_aroundBody59$advice(this, serverName, libraryName,
				point, MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONObject getTapeScratchEstimateFrom2WeekHistory(String serverName, String libraryName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_37, this, this, serverName, libraryName);
		return (JSONObject) getTapeScratchEstimateFrom2WeekHistory_aroundBody61$advice(this, serverName, libraryName,
				point, MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONString getRelatedServersForLibrary(String serverName, String libraryName) {
		// Logged like the other JSONString queries. The join point records serverName then
		// libraryName, the same order passed to the advice.
		JoinPoint point = Factory.makeJP(ajc$tjp_38, this, this, serverName, libraryName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_38, point);
			JSONString result = (JSONString) getRelatedServersForLibrary_aroundBody63$advice(this, serverName,
					libraryName, point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_38);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_38);
			throw e;
		}
	}

	@Override
	public JSONString getStgpoolProperties(String serverName, String poolName) {
		// The pool name is recorded as the second argument. A null name is passed through
		// unchanged, since nothing here checks it.
		JoinPoint point = Factory.makeJP(ajc$tjp_39, this, this, serverName, poolName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_39, point);
			JSONString result = (JSONString) getStgpoolProperties_aroundBody65$advice(this, serverName, poolName,
					point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_39);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_39);
			throw e;
		}
	}

	@Override
	public JSONString getRetcloudStgpoolProperties(String serverName, String poolName) {
		// Same shape as getStgpoolProperties but with its own static part ajc$tjp_40, so the log
		// entries of the two queries stay distinct.
		JoinPoint point = Factory.makeJP(ajc$tjp_40, this, this, serverName, poolName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_40, point);
			JSONString result = (JSONString) getRetcloudStgpoolProperties_aroundBody67$advice(this, serverName,
					poolName, point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_40);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_40);
			throw e;
		}
	}

	/*
	 * Each facade method builds a join point and logs entry through AJLogger. It then gets its result
	 * from the matching MockCmdFacadeAspect advice, logs the returned value, and returns it. Any
	 * Throwable is logged and rethrown unchanged. The update methods instead edit the mock JSON and
	 * queue a TsmResourceEvent for pollers.
	 */
	/**
	 * Each static part identifies one facade method. That method hands the same part to its
	 * before, after-returning and after-throwing logging calls so their log entries line up.
	 */
	private static JoinPoint.StaticPart ajc$tjp_41;
	private static JoinPoint.StaticPart ajc$tjp_42;
	private static JoinPoint.StaticPart ajc$tjp_43;
	private static JoinPoint.StaticPart ajc$tjp_44;
	private static JoinPoint.StaticPart ajc$tjp_45;
	private static JoinPoint.StaticPart ajc$tjp_46;
	private static JoinPoint.StaticPart ajc$tjp_47;
	private static JoinPoint.StaticPart ajc$tjp_48;
	private static JoinPoint.StaticPart ajc$tjp_49;
	private static JoinPoint.StaticPart ajc$tjp_50;
	private static JoinPoint.StaticPart ajc$tjp_51;
	private static JoinPoint.StaticPart ajc$tjp_52;

	/**
	 * Static part shared by the before, after-returning and after-throwing logging calls in the
	 * getMessageText body, so all three log entries refer to the same join point.
	 */
	private static JoinPoint.StaticPart ajc$tjp_53;
	private static JoinPoint.StaticPart ajc$tjp_54;
	private static JoinPoint.StaticPart ajc$tjp_55;
	private static JoinPoint.StaticPart ajc$tjp_56;
	private static JoinPoint.StaticPart ajc$tjp_57;
	private static JoinPoint.StaticPart ajc$tjp_58;
	private static JoinPoint.StaticPart ajc$tjp_59;
	private static JoinPoint.StaticPart ajc$tjp_60;
	private static JoinPoint.StaticPart ajc$tjp_61;

	@Override
	public JSONString getDirectoryPoolProperties(String serverName, String poolName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_41, this, this, serverName, poolName);
		try
		{
			// Entry is logged before the advice runs, so a call that throws still leaves an entry
			// record ahead of the after-throwing record.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_41, point);
			JSONString result = (JSONString) getDirectoryPoolProperties_aroundBody69$advice(this, serverName, poolName,
					point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_41);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_41);
			throw e;
		}
	}

	@Override
	public JSONString getCloudPoolProperties(String serverName, String poolName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_42, this, this, serverName, poolName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_42, point);
			JSONString result = (JSONString) getCloudPoolProperties_aroundBody71$advice(this, serverName, poolName,
					point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_42);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_42);
			throw e;
		}
	}

	@Override
	public JSONString getProtectStgPoolsFromTarget(String serverName, String poolName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_43, this, this, serverName, poolName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_43, point);
			JSONString result = (JSONString) getProtectStgPoolsFromTarget_aroundBody73$advice(this, serverName,
					poolName, point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_43);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_43);
			throw e;
		}
	}

	@Override
	public JSONString getAllClients()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_44, this, this);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_44, point);
			JSONString result = (JSONString) getAllClients_aroundBody75$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_44);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_44);
			throw e;
		}
	}

	@Override
	public JSONArray getClientDetail(String serverName, String clientName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_45, this, this, serverName, clientName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_45, point);
			JSONArray result = (JSONArray) getClientDetail_aroundBody77$advice(this, serverName, clientName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			// JSONArray results go through a different after-returning logging method than the
			// JSONString results of the other getters.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_45);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_45);
			throw e;
		}
	}

	@Override
	public JSONObject getClientHealthStatus(String serverName, String clientName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_46, this, this, serverName, clientName);
		// This method gets no before, after-returning or after-throwing logging calls. Only the
		// MockCmdFacadeAspect advice runs.
		return (JSONObject) getClientHealthStatus_aroundBody79$advice(this, serverName, clientName, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONString getServersDashboardData()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_47, this, this);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_47, point);
			JSONString result = (JSONString) getServersDashboardData_aroundBody81$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_47);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_47);
			throw e;
		}
	}

	@Override
	public JSONString getServersDashboardData(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_48, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_48, point);
			JSONString result = (JSONString) getServersDashboardData_aroundBody83$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_48);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_48);
			throw e;
		}
	}

	@Override
	public JSONString getDashboardAlerts()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_49, this, this);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_49, point);
			JSONString result = (JSONString) getDashboardAlerts_aroundBody85$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_49);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_49);
			throw e;
		}
	}

	@Override
	public void updateDashboardAlert(String serverName, JSONObject values)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_50, this, this, serverName, values);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_50, point);
			// Reads the current alerts through the facade, so that nested call is logged and
			// advised in its own right.
			JSONString str = getDashboardAlerts();
			JSONArray json;

			try
			{
				json = JSONArray.parse(str.toString());
			}
			catch (IOException e)
			{
				// On a parse failure the loop sees an empty array, so nothing is written and no
				// event is sent.
				json = new JSONArray();
			}

			for (int i = 0; i < json.size(); i++)
			{
				JSONObject json_alert = (JSONObject) json.get(i);

				// containsValue checks every value of the alert, not one named key. The first
				// alert holding serverName under any key is updated, and later ones are left
				// alone.
				if (json_alert.containsValue(serverName))
				{
					// This is the same object as json_alert, so putAll updates that element in
					// place. The remove and add only move it to the end.
					JSONObject new_json_alert = (JSONObject) json.get(i);
					json.remove(i);
					new_json_alert.putAll(values);
					json.add(new_json_alert);

					// The file is written before the event is queued, so a poller reacting to the
					// event reads the updated data.
					MockUtils.setTsmJson("servers_dashboard.json", pathToMockDir, json);

					ClientConsumableEvent customEvent = new TsmResourceEvent(TsmResourceEvent.EventType.MODIFIED, new_json_alert, "DashboardAlerts");
					PollingManager.addEvent(customEvent);

					break;
				}
			}
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_50);
			throw e;
		}
	}

	@Override
	public void updateServersDashboardData(String serverName, JSONObject values)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_51, this, this, serverName, values);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_51, point);
			try
			{
				JSONString str = getServersDashboardData();
				// Parses getValue() of the result, where updateDashboardAlert and
				// updateAlertDetails parse toString().
				JSONArray json = JSONArray.parse(str.getValue());

				for (int i = 0; i < json.size(); i++)
				{
					JSONObject json_alert = (JSONObject) json.get(i);

					// As in updateDashboardAlert, the first object holding serverName as any value
					// is merged and moved to the end of the array.
					if (json_alert.containsValue(serverName))
					{
						JSONObject new_json_alert = (JSONObject) json.get(i);
						json.remove(i);
						new_json_alert.putAll(values);
						json.add(new_json_alert);

						MockUtils.setTsmJson("servers_dashboard.json", pathToMockDir, json);

						ClientConsumableEvent customEvent = new TsmResourceEvent(TsmResourceEvent.EventType.MODIFIED, new_json_alert, "DashboardAlerts");
						PollingManager.addEvent(customEvent);

						break;
					}
				}
			}
			catch (IOException e)
			{
				// A parse failure is logged and swallowed. The method returns normally with
				// nothing written and no event sent.
				logger.logException(e);
			}
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_51);
			throw e;
		}
	}

	@Override
	public JSONObject getAlertDetails(String serverName, int alertID, String msgName)
	{
		// The int is boxed so the join point can carry it in its Object argument array.
		Object[] args = new Object[] { serverName, Conversions.intObject(alertID), msgName };
		JoinPoint point = Factory.makeJP(ajc$tjp_52, this, this, args);
		// Like getClientHealthStatus, this runs only the aspect advice, with no AJLogger calls
		// around it.
		return (JSONObject) getAlertDetails_aroundBody87$advice(this, serverName, alertID, msgName, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONObject getMessageText(String msgNum)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_53, this, this, msgNum);
		// Runs only the MockCmdFacadeAspect advice, with no AJLogger calls around it.
		return (JSONObject) getMessageText_aroundBody89$advice(this, msgNum, point, MockCmdFacadeAspect.aspectOf(),
				null, point);
	}

	@Override
	public TSMCommandResults updateAlertDetails(String serverName, int alertID, JSONObject values)
	{
		Object[] args = new Object[] { serverName, Conversions.intObject(alertID), values };
		JoinPoint point = Factory.makeJP(ajc$tjp_54, this, this, args);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_54, point);
			// The code stays 3 when no alert matches both server and ID, and becomes 0 only after
			// a match has been written and announced.
			int errorCode = 3;

			JSONString str = getDashboardAlerts();

			JSONArray json;

			try
			{
				json = JSONArray.parse(str.toString());
			}
			catch (IOException e)
			{
				json = new JSONArray();
			}

			// The alerts array must hold at least one element, and its first element must be an
			// object with an "items" array. An empty array, including the one substituted on a
			// parse failure, makes this get throw instead of returning the default code.
			JSONObject json_trim = (JSONObject) json.get(0);
			json = (JSONArray) json_trim.get("items");
			for (int i = 0; i < json.size(); i++)
			{
				JSONObject json_alert = (JSONObject) json.get(i);

				// ALERTID is read as a Long, and SERVER must be present. A missing SERVER key
				// makes equals throw rather than skip the entry.
				if (json_alert.get("SERVER").equals(serverName) && ((Long) json_alert.get("ALERTID")).intValue() == (alertID))
				{
					// Removing and re-adding moves the matched alert to the end of items. The
					// break right after keeps the shifted indexes from being walked.
					json.remove(i);
					// This changes the caller's values map: STATUS is renamed to STATE before
					// merging. If STATUS is absent, STATE is stored as null and overwrites the
					// alert's existing state.
					values.put("STATE", values.get("STATUS"));
					values.remove("STATUS");
					json_alert.putAll(values);
					json.add(json_alert);

					// What gets written is the items array alone, not the outer wrapper read from
					// getDashboardAlerts.
					MockUtils.setTsmJson("servers_dashboard.json", pathToMockDir, json);

					ClientConsumableEvent customEvent = new TsmResourceEvent(TsmResourceEvent.EventType.MODIFIED, json_alert, "DashboardAlerts");
					PollingManager.addEvent(customEvent);
					errorCode = 0;
					break;
				}
			}

			TSMCommandResults results = new TSMCommandResults(errorCode);
			return results;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_54);
			throw e;
		}
	}

	@Override
	public TSMCommandResults cancelTask(String serverName, int taskID, String cancelType)
	{
		Object[] args = new Object[] { serverName, Conversions.intObject(taskID), cancelType };
		JoinPoint point = Factory.makeJP(ajc$tjp_55, this, this, args);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_55, point);
			// Not implemented in the mock facade
			return null;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_55);
			throw e;
		}
	}

	@Override
	public JSONString getAllStgpools()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_56, this, this);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_56, point);
			JSONString result = (JSONString) getAllStgpools_aroundBody91$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_56);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_56);
			throw e;
		}
	}

	@Override
	public JSONString getConnections()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_57, this, this);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_57, point);
			JSONString result = (JSONString) getConnections_aroundBody93$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_57);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_57);
			throw e;
		}
	}

	@Override
	public JSONString getVolumes(String serverName, String poolName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_58, this, this, serverName, poolName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_58, point);
			JSONString result = (JSONString) getVolumes_aroundBody95$advice(this, serverName, poolName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_58);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_58);
			throw e;
		}
	}

	@Override
	public JSONString getVolumes_RetentionPool(String serverName, String poolName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_59, this, this, serverName, poolName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_59, point);
			JSONString result = (JSONString) getVolumes_RetentionPool_aroundBody97$advice(this, serverName, poolName,
					point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_59);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_59);
			throw e;
		}
	}

	@Override
	public JSONArray getDirectories(String serverName, String poolName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_60, this, this, serverName, poolName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_60, point);
			JSONArray result = (JSONArray) getDirectories_aroundBody99$advice(this, serverName, poolName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_60);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_60);
			throw e;
		}
	}

	@Override
	public JSONArray getUnconvertedData(String serverName, String poolName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_61, this, this, serverName, poolName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_61, point);
			JSONArray result = (JSONArray) getUnconvertedData_aroundBody101$advice(this, serverName, poolName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_61);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_61);
			throw e;
		}
	}

    /*
     * Each facade call builds its join point, runs the AJLogger before/after advice around the
     * MockCmdFacadeAspect advice that supplies the mocked result, and logs any thrown error.
     */
    /**
     * There is one static join point descriptor per facade method, numbered 62 to 84 in the order
     * the methods appear. Each method must pass its own descriptor to makeJP and to every AJLogger
     * call, or its log entries would be attributed to another method.
     */
    private static JoinPoint.StaticPart ajc$tjp_62;
    private static JoinPoint.StaticPart ajc$tjp_63;
    private static JoinPoint.StaticPart ajc$tjp_64;
    private static JoinPoint.StaticPart ajc$tjp_65;
    private static JoinPoint.StaticPart ajc$tjp_66;
    private static JoinPoint.StaticPart ajc$tjp_67;
    private static JoinPoint.StaticPart ajc$tjp_68;
    private static JoinPoint.StaticPart ajc$tjp_69;
	/**
	 * Passed to AJLogger so the before, after-returning and after-throwing entries of one call
	 * carry the same tag. 70 belongs to getClientActivity and 71 to getNasClientProcesses.
	 */
	private static JoinPoint.StaticPart ajc$tjp_70;
    private static JoinPoint.StaticPart ajc$tjp_71;
    private static JoinPoint.StaticPart ajc$tjp_72;
    private static JoinPoint.StaticPart ajc$tjp_73;
    private static JoinPoint.StaticPart ajc$tjp_74;
    private static JoinPoint.StaticPart ajc$tjp_75;
    private static JoinPoint.StaticPart ajc$tjp_76;
    private static JoinPoint.StaticPart ajc$tjp_77;
    private static JoinPoint.StaticPart ajc$tjp_78;
    private static JoinPoint.StaticPart ajc$tjp_79;
    private static JoinPoint.StaticPart ajc$tjp_80;
    private static JoinPoint.StaticPart ajc$tjp_81;
	/**
	 * Static part used when logging getClientActivityOver2Weeks.
	 */
	private static JoinPoint.StaticPart ajc$tjp_82;
	/**
	 * Static part used when logging getNasClientActivityOver2Weeks.
	 */
	private static JoinPoint.StaticPart ajc$tjp_83;
    private static JoinPoint.StaticPart ajc$tjp_84;

    /**
     * Returns the JSONArray supplied by the mock advice for serverName, with entry, exit and error
     * logging keyed to descriptor 62.
     */
    @Override
    public JSONArray getQDrives(final String serverName)
    {
        // One JoinPoint is built per call. The same instance goes to the before advice and to both
        // join point positions of the around advice, so all of them see identical target and
        // arguments.
        JoinPoint point = Factory.makeJP(ajc$tjp_62, this, this, serverName);
        try
        {
            // Entry logging runs before the advice, so the entry record appears even when the mock
            // call then fails.
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_62, point);
            // The advice result is cast to the declared return type. If the mock supplies anything
            // else, the cast throws ClassCastException, which is logged below and rethrown.
            JSONArray result = (JSONArray) getQDrives_aroundBody103$advice(this, serverName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            // JSONArray results go to the $5 afterReturning entry and JSONString results to the $3
            // entry. Changing a method's return type means switching to the matching entry.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_62);
            return result;
        }
        catch (Throwable e)
        {
            // The before call and the afterReturning call are inside the try, so a failure in
            // either logging step is also reported here. Failures of the mock advice and of the
            // result cast are reported here too.
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_62);
            // Rethrowing e unchanged keeps the caller's exception type, so logging only observes
            // the failure and never replaces it.
            throw e;
        }
    }

    /**
     * The JSONString methods follow the same before, advice, afterReturning order as getQDrives.
     * They differ only in their descriptor and in using the $3 exit entry.
     */
    @Override
    public JSONString getDrives(final String serverName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_63, this, this, serverName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_63, point);
            JSONString result = (JSONString) getDrives_aroundBody105$advice(this, serverName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            // The result is logged before it is returned, so a failure in exit logging surfaces as
            // an exception even though the mock value was produced.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_63);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_63);
            throw e;
        }
    }

    @Override
    public JSONString getBasicNodes(final String serverName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_64, this, this, serverName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_64, point);
            JSONString result = (JSONString) getBasicNodes_aroundBody107$advice(this, serverName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_64);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_64);
            throw e;
        }
    }

    @Override
    public JSONString getDomainsData(final String serverName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_65, this, this, serverName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_65, point);
            JSONString result = (JSONString) getDomainsData_aroundBody109$advice(this, serverName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_65);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_65);
            throw e;
        }
    }

    @Override
    public JSONString getDomainDetails(final String serverName, final String domainName)
    {
        // Two arguments use the two-argument makeJP overload, with domainName following serverName
        // in the join point.
        JoinPoint point = Factory.makeJP(ajc$tjp_66, this, this, serverName, domainName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_66, point);
            JSONString result = (JSONString) getDomainDetails_aroundBody111$advice(this, serverName, domainName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_66);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_66);
            throw e;
        }
    }

    @Override
    public JSONString getFilespacesData(final String serverName, final String clientName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_67, this, this, serverName, clientName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_67, point);
            JSONString result = (JSONString) getFilespacesData_aroundBody113$advice(this, serverName, clientName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_67);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_67);
            throw e;
        }
    }

    @Override
    public JSONString getClientVirtualMachines(final String serverName, final String clientName)
    {
        // The argument order in the join point is serverName then clientName, matching the
        // parameter order passed to the advice.
        JoinPoint point = Factory.makeJP(ajc$tjp_68, this, this, serverName, clientName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_68, point);
            JSONString result = (JSONString) getClientVirtualMachines_aroundBody115$advice(this, serverName, clientName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_68);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_68);
            throw e;
        }
    }

    @Override
    public JSONString getNASVolumes(final String serverName, final String clientName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_69, this, this, serverName, clientName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_69, point);
            JSONString result = (JSONString) getNASVolumes_aroundBody117$advice(this, serverName, clientName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_69);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_69);
            throw e;
        }
    }

    /**
     * This method makes no AJLogger before, afterReturning or afterThrowing calls. So neither the
     * call, its result nor an exception from the mock advice is logged, and exceptions reach the
     * caller directly.
     */
    @Override
    public JSONObject getClientActivity(final String serverName, final String clientName, final int pastDay)
    {
        // pastDay is boxed with Conversions.intObject because join point arguments travel as
        // Objects. With three arguments, the Object array form of makeJP is used instead of the
        // one- and two-argument overloads.
        Object[] args = new Object[] { serverName, clientName, Conversions.intObject(pastDay) };
        JoinPoint point = Factory.makeJP(ajc$tjp_70, this, this, args);
        return (JSONObject) getClientActivity_aroundBody119$advice(this, serverName, clientName, pastDay, point,
                MockCmdFacadeAspect.aspectOf(), null, point);
    }

    /**
     * Like getClientActivity, this method makes no AJLogger calls, so the result and any exception
     * pass through unlogged.
     */
    @Override
    public JSONObject getNasClientProcesses(final String serverName, final String clientName)
    {
        // This join point is still built even without logging, because the mock advice receives it
        // to produce the result.
        JoinPoint point = Factory.makeJP(ajc$tjp_71, this, this, serverName, clientName);
        return (JSONObject) getNasClientProcesses_aroundBody121$advice(this, serverName, clientName, point,
                MockCmdFacadeAspect.aspectOf(), null, point);
    }

    @Override
    public JSONString getMgmtclassDetails(final String serverName, final String domainName, final String policysetName)
    {
        // Three arguments go to makeJP as an Object array, and serverName, domainName,
        // policysetName is the order the logger sees.
        Object[] args = new Object[] { serverName, domainName, policysetName };
        JoinPoint point = Factory.makeJP(ajc$tjp_72, this, this, args);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_72, point);
            JSONString result = (JSONString) getMgmtclassDetails_aroundBody123$advice(this, serverName, domainName, policysetName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_72);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_72);
            throw e;
        }
    }

    /**
     * This method returns a JSONArray like getQDrives, so exit logging uses the $5 entry rather
     * than $3.
     */
    @Override
    public JSONArray getClientProvisionDomains(final String serverName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_73, this, this, serverName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_73, point);
            JSONArray result = (JSONArray) getClientProvisionDomains_aroundBody125$advice(this, serverName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_73);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_73);
            throw e;
        }
    }

    /**
     * This method returns a JSONArray keyed by serverName and domainName, and exit logging uses
     * the $5 entry.
     */
    @Override
    public JSONArray getClientProvisionSchedules(final String serverName, final String domainName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_74, this, this, serverName, domainName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_74, point);
            JSONArray result = (JSONArray) getClientProvisionSchedules_aroundBody127$advice(this, serverName, domainName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_74);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_74);
            throw e;
        }
    }

    /**
     * This method returns a JSONArray, so it pairs with the $5 afterReturning entry like the other
     * array-returning methods.
     */
    @Override
    public JSONArray getClientProvisionOptionSets(final String serverName, final String domainName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_75, this, this, serverName, domainName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_75, point);
            JSONArray result = (JSONArray) getClientProvisionOptionSets_aroundBody129$advice(this, serverName, domainName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_75);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_75);
            throw e;
        }
    }

    @Override
    public JSONString getPrivilegedAdminIds(final String serverName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_76, this, this, serverName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_76, point);
            JSONString result = (JSONString) getPrivilegedAdminIds_aroundBody131$advice(this, serverName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_76);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_76);
            throw e;
        }
    }

    @Override
    public JSONString getSystemAdminIds(final String serverName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_77, this, this, serverName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_77, point);
            JSONString result = (JSONString) getSystemAdminIds_aroundBody133$advice(this, serverName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_77);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_77);
            throw e;
        }
    }

    @Override
    public JSONString getClientContact(final String serverName, final String clientName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_78, this, this, serverName, clientName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_78, point);
            JSONString result = (JSONString) getClientContact_aroundBody135$advice(this, serverName, clientName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_78);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_78);
            throw e;
        }
    }

    @Override
    public JSONString getClientPlatform(final String serverName, final String clientName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_79, this, this, serverName, clientName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_79, point);
            JSONString result = (JSONString) getClientPlatform_aroundBody137$advice(this, serverName, clientName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_79);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_79);
            throw e;
        }
    }

    @Override
    public JSONString getClientProtectedStatus(final String serverName, final String clientName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_80, this, this, serverName, clientName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_80, point);
            JSONString result = (JSONString) getClientProtectedStatus_aroundBody139$advice(this, serverName, clientName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_80);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_80);
            throw e;
        }
    }

    @Override
    public JSONString getClientUrl(final String serverName, final String clientName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_81, this, this, serverName, clientName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_81, point);
            JSONString result = (JSONString) getClientUrl_aroundBody141$advice(this, serverName, clientName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_81);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_81);
            throw e;
        }
    }

    /**
     * This method makes no AJLogger calls either. The three arguments go into the join point as an
     * Object array in the order serverName, target, nodeName.
     */
    @Override
    public JSONObject getClientActivityOver2Weeks(final String serverName, final String target, final String nodeName)
    {
        Object[] args = new Object[] { serverName, target, nodeName };
        JoinPoint point = Factory.makeJP(ajc$tjp_82, this, this, args);
        return (JSONObject) getClientActivityOver2Weeks_aroundBody143$advice(this, serverName, target, nodeName, point,
                MockCmdFacadeAspect.aspectOf(), null, point);
    }

    /**
     * This method is unlogged like getClientActivityOver2Weeks, with the same argument order in
     * the join point.
     */
    @Override
    public JSONObject getNasClientActivityOver2Weeks(final String serverName, final String target, final String nodeName)
    {
        Object[] args = new Object[] { serverName, target, nodeName };
        JoinPoint point = Factory.makeJP(ajc$tjp_83, this, this, args);
        return (JSONObject) getNasClientActivityOver2Weeks_aroundBody145$advice(this, serverName, target, nodeName, point,
                MockCmdFacadeAspect.aspectOf(), null, point);
    }

    @Override
    public JSONString getPolicySummary(final String serverName, final String domainName)
    {
        // This method uses descriptor 84, the last of the series. A method added after it needs a
        // new descriptor rather than reusing this one.
        JoinPoint point = Factory.makeJP(ajc$tjp_84, this, this, serverName, domainName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_84, point);
            JSONString result = (JSONString) getPolicySummary_aroundBody147$advice(this, serverName, domainName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_84);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_84);
            throw e;
        }
    }

	/*
	 * Mock implementation of the command facade. Each call is routed through the logging aspect
	 * and the mock command facade aspect, which supply the sample data.
	 */
	/**
	 * One static join point part per advised method, numbered 85 to 110 in method order. Each
	 * method passes its own part to makeJP and to every logging call, so the log entries name that
	 * method.
	 */
	private static JoinPoint.StaticPart ajc$tjp_85;
	private static JoinPoint.StaticPart ajc$tjp_86;
	private static JoinPoint.StaticPart ajc$tjp_87;
	private static JoinPoint.StaticPart ajc$tjp_88;
	private static JoinPoint.StaticPart ajc$tjp_89;
	private static JoinPoint.StaticPart ajc$tjp_90;
	private static JoinPoint.StaticPart ajc$tjp_91;
	private static JoinPoint.StaticPart ajc$tjp_92;
	private static JoinPoint.StaticPart ajc$tjp_93;
	private static JoinPoint.StaticPart ajc$tjp_94;
	private static JoinPoint.StaticPart ajc$tjp_95;
	private static JoinPoint.StaticPart ajc$tjp_96;
	private static JoinPoint.StaticPart ajc$tjp_97;
	private static JoinPoint.StaticPart ajc$tjp_98;
	private static JoinPoint.StaticPart ajc$tjp_99;
	private static JoinPoint.StaticPart ajc$tjp_100;
	private static JoinPoint.StaticPart ajc$tjp_101;
	private static JoinPoint.StaticPart ajc$tjp_102;
	private static JoinPoint.StaticPart ajc$tjp_103;
	private static JoinPoint.StaticPart ajc$tjp_104;
	private static JoinPoint.StaticPart ajc$tjp_105;
	private static JoinPoint.StaticPart ajc$tjp_106;
	private static JoinPoint.StaticPart ajc$tjp_107;
	private static JoinPoint.StaticPart ajc$tjp_108;
	private static JoinPoint.StaticPart ajc$tjp_109;
	private static JoinPoint.StaticPart ajc$tjp_110;

	/**
	 * This method return sample output for PolicyServices method
	 */
	@Override
	public JSONString getPolicyServices(String serverName, String domainName)
	{
		// The join point carries the receiver and the arguments, so the logging and mock aspects
		// can see the call.
		JoinPoint point = Factory.makeJP(ajc$tjp_85, this, this, serverName, domainName);
		try
		{
			// Every logged call follows the same order: before advice, then the mock advice that
			// supplies the sample result, then afterReturning with that result.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_85, point);
			// The mock aspect advice produces the sample data. The null argument takes the place
			// of the around-closure, so no real facade body runs.
			JSONString result = (JSONString) getPolicyServices_aroundBody149$advice(this, serverName, domainName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_85);
			return result;
		}
		catch (Throwable e)
		{
			// Failures are logged and then the same throwable is rethrown, so callers see the
			// original exception.
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_85);
			throw e;
		}
	}

	/**
	 * This method return sample output for getProxyGridData method
	 */
	@Override
	public JSONString getProxyGridData(String command)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_86, this, this, command);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_86, point);
			JSONString result = (JSONString) getProxyGridData_aroundBody151$advice(this, command, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_86);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_86);
			throw e;
		}
	}

	/**
	 * This method return sample output for getProxyGridData method
	 */
	@Override
	public JSONString getProxyGridData(String serverName, String command)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_87, this, this, serverName, command);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_87, point);
			JSONString result = (JSONString) getProxyGridData_aroundBody153$advice(this, serverName, command, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_87);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_87);
			throw e;
		}
	}

	/**
	 * Unlike the overridden methods, this one is public on the class only. Its JSONArray result
	 * goes to the afterReturning variant that the other JSONArray method also uses.
	 */
	public JSONArray addColumnsToProxyGridData(String tableName, JSONArray rows)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_88, this, this, tableName, rows);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_88, point);
			JSONArray result = (JSONArray) addColumnsToProxyGridData_aroundBody155$advice(this, tableName, rows,
					point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_88);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_88);
			throw e;
		}
	}

	@Override
	public TSMCommandResults executeConfigCommands(PullConnection conn, String... commands)
	{
		// With two arguments after the receiver, the varargs commands array is recorded as a
		// single argument.
		JoinPoint point = Factory.makeJP(ajc$tjp_89, this, this, conn, commands);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_89, point);
			// Always returns code 11 whatever the connection or commands. No afterReturning advice
			// is logged on this path.
			TSMCommandResults commandResult = new TSMCommandResults(11);
			return commandResult;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_89);
			throw e;
		}
	}

	@Override
	public TSMCommandResults closeProcess(String serverName, int processID)
	{
		// The int is boxed so it can travel in the join point's Object arguments.
		JoinPoint point = Factory.makeJP(ajc$tjp_90, this, this, serverName, Conversions.intObject(processID));
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_90, point);
			TSMCommandResults commandResult = null;
			// Code 3 is returned unchanged when no process matches. It becomes 0 only after a
			// removal.
			int errorCode = 3;
			JSONArray jArr;
			// Reads the current process list through this facade's own getProcesses. A parse
			// failure counts as an empty list, so the call reports code 3 instead of throwing.
			JSONString processString = getProcesses();
			try
			{
				jArr = JSONArray.parse(processString.toString());
			}
			catch (IOException e)
			{
				jArr = new JSONArray();
			}

			// Removes the first process matching both server and ID
			for(int i=0; i<jArr.size(); i++)
			{
				JSONObject t = (JSONObject) jArr.get(i);
				// serverName goes on the argument side of equals, so a null serverName never
				// matches.
				if(t.get("SERVER").equals(serverName))
				{
					// JSON integers are parsed as Long. intValue keeps the low 32 bits, so IDs
					// beyond the int range may compare wrongly.
					int tempProcessID = ((Long)(t.get("ID"))).intValue();
					if(tempProcessID == processID)
					{
						// Only the first entry with both the same server and the same ID is
						// removed. The break below stops the loop before the index shift can skip
						// or revisit entries.
						jArr.remove(i);
						// The file is rewritten before the event is queued, so the stored data
						// already lacks the entry when the DELETED event is posted.
						MockUtils.setTsmJson("processes_data.json", pathToMockDir, jArr);
						// The event carries the removed JSON object itself, for the
						// "DashboardProcesses" resource.
						ClientConsumableEvent pollEvent = new TsmResourceEvent(TsmResourceEvent.EventType.DELETED,t, "DashboardProcesses");

					    PollingManager.addEvent(pollEvent);
						errorCode = 0;
						break;
					}
				}
			}
			// The result code is set exactly once, after the loop, so the not-found and removed
			// cases share this return.
			commandResult = new TSMCommandResults(errorCode);
			return commandResult;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_90);
			throw e;
		}
	}
	@Override
	public JSONString getAllsrvServerStatus(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_91, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_91, point);
			JSONString result = (JSONString) getAllsrvServerStatus_aroundBody157$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_91);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_91);
			throw e;
		}
	}
	@Override
	public JSONString getServerTaskStatus(String serverName, String rowId)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_92, this, this, serverName, rowId);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_92, point);
			JSONString result = (JSONString) getServerTaskStatus_aroundBody159$advice(this, serverName, rowId, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_92);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_92);
			throw e;
		}
	}
	@Override
	public JSONArray getServerL3Counts(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_93, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_93, point);
			JSONArray result = (JSONArray) getServerL3Counts_aroundBody161$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_93);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_93);
			throw e;
		}
	}
	@Override
	public JSONObject getAlertAssignedTo(Object[] alertIds)
	{
		// The casts to Object make the alertIds array one join point argument instead of spreading
		// it as varargs. This method has no logging advice; the result comes straight from the
		// mock advice.
		JoinPoint point = Factory.makeJP(ajc$tjp_94, (Object) this, (Object) this, (Object) alertIds);
		return (JSONObject) getAlertAssignedTo_aroundBody163$advice(this, alertIds, point, MockCmdFacadeAspect.aspectOf(),
				null, point);
	}
	@Override
	public JSONString getServersProcessActivity(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_95, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_95, point);
			JSONString result = (JSONString) getServersProcessActivity_aroundBody165$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_95);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_95);
			throw e;
		}
	}
	@Override
	public JSONString getServersSessionActivity(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_96, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_96, point);
			JSONString result = (JSONString) getServersSessionActivity_aroundBody167$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_96);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_96);
			throw e;
		}
	}
	@Override
	public JSONString getCatalogCapacity(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_97, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_97, point);
			JSONString result = (JSONString) getCatalogCapacity_aroundBody169$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_97);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_97);
			throw e;
		}
	}
	@Override
	public JSONObject getHubGlobalMonitorSettings()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_98, this, this);
		// No logging advice here. Any exception from the mock advice propagates unlogged.
		return (JSONObject) getHubGlobalMonitorSettings_aroundBody171$advice(this, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}
	@Override
	public JSONObject getHubGlobalMonitorAtRiskSettings(String[] selectedClients)
	{
		// The String array is cast to Object so it is recorded as one argument.
		JoinPoint point = Factory.makeJP(ajc$tjp_99, (Object) this, (Object) this, (Object) selectedClients);
		return (JSONObject) getHubGlobalMonitorAtRiskSettings_aroundBody173$advice(this, selectedClients, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}
	@Override
	public JSONString getBookmarkRecords()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_100, this, this);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_100, point);
			JSONString result = (JSONString) getBookmarkRecords_aroundBody175$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_100);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_100);
			throw e;
		}
	}
	@Override
	public JSONObject monAdminLocked(boolean unlock)
	{
		// The boolean is boxed and cast so it is recorded as one argument. Like the other
		// JSONObject methods, this call is not logged.
		JoinPoint point = Factory.makeJP(ajc$tjp_101, (Object) this, (Object) this,
				(Object) Conversions.booleanObject(unlock));
		return (JSONObject) monAdminLocked_aroundBody177$advice(this, unlock, point, MockCmdFacadeAspect.aspectOf(), null,
				point);
	}
	@Override
	public String[] getSpokeServerNames()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_102, this, this);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_102, point);
			return null;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_102);
			throw e;
		}
	}
	@Override
	public JSONObject getMonitorSettings()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_103, this, this);
		return (JSONObject) getMonitorSettings_aroundBody179$advice(this, point, MockCmdFacadeAspect.aspectOf(), null,
				point);
	}
	@Override
	public JSONObject getMonitorAtRiskSettings()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_104, this, this);
		return (JSONObject) getMonitorAtRiskSettings_aroundBody181$advice(this, point, MockCmdFacadeAspect.aspectOf(),
				null, point);
	}
	@Override
	public JSONString getDevclasses(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_105, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_105, point);
			JSONString result = (JSONString) getDevclasses_aroundBody183$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_105);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_105);
			throw e;
		}
	}
	@Override
	public JSONString getAllDeviceClassesWithStatus(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_106, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_106, point);
			JSONString result = (JSONString) getAllDeviceClassesWithStatus_aroundBody185$advice(this, serverName,
					point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_106);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_106);
			throw e;
		}
	}
	@Override
	public JSONObject getCurrentServerTime(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_107, this, this, serverName);
		return (JSONObject) getCurrentServerTime_aroundBody187$advice(this, serverName, point, MockCmdFacadeAspect.aspectOf(),
				null, point);
	}
	@Override
	public JSONString getCopyPools(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_108, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_108, point);
			JSONString result = (JSONString) getCopyPools_aroundBody189$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_108);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_108);
			throw e;
		}
	}
	@Override
	public JSONString getStoragePools(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_109, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_109, point);
			JSONString result = (JSONString) getStoragePools_aroundBody191$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_109);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_109);
			throw e;
		}
	}
	@Override
	public JSONString getPrimaryPools(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_110, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_110, point);
			JSONString result = (JSONString) getPrimaryPools_aroundBody193$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_110);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_110);
			throw e;
		}
	}

    /**
     * Each advised method has its own static part, numbered 111 to 133 in the order the methods
     * appear. Sharing one between methods would make log entries name the wrong method.
     */
    private static JoinPoint.StaticPart ajc$tjp_111;
    private static JoinPoint.StaticPart ajc$tjp_112;
    private static JoinPoint.StaticPart ajc$tjp_113;
    private static JoinPoint.StaticPart ajc$tjp_114;
    private static JoinPoint.StaticPart ajc$tjp_115;
    private static JoinPoint.StaticPart ajc$tjp_116;
    private static JoinPoint.StaticPart ajc$tjp_117;
    private static JoinPoint.StaticPart ajc$tjp_118;
    private static JoinPoint.StaticPart ajc$tjp_119;
    private static JoinPoint.StaticPart ajc$tjp_120;
    private static JoinPoint.StaticPart ajc$tjp_121;
    private static JoinPoint.StaticPart ajc$tjp_122;
    private static JoinPoint.StaticPart ajc$tjp_123;
    private static JoinPoint.StaticPart ajc$tjp_124;
    private static JoinPoint.StaticPart ajc$tjp_125;
    private static JoinPoint.StaticPart ajc$tjp_126;
    private static JoinPoint.StaticPart ajc$tjp_127;
    private static JoinPoint.StaticPart ajc$tjp_128;
    private static JoinPoint.StaticPart ajc$tjp_129;
    private static JoinPoint.StaticPart ajc$tjp_130;
    private static JoinPoint.StaticPart ajc$tjp_131;
    private static JoinPoint.StaticPart ajc$tjp_132;
    private static JoinPoint.StaticPart ajc$tjp_133;

    @Override
    public JSONObject getS3ObjectPrimaryPools(final String serverName) {
        // This method only builds a join point and hands it to MockCmdFacadeAspect. AJLogger is
        // never called here, so calls and failures are not logged, unlike most other methods.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_111, this, this, serverName);
        return (JSONObject) getS3ObjectPrimaryPools_aroundBody195$advice(this, serverName, joinPoint,
                MockCmdFacadeAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Always sleeps about three seconds and then reports a result built from 0, whatever the pool,
     * duration or flags are. The arguments are used only for the join point that gets logged.
     */
    @Override
    public TSMCommandResults migrateStoragePool(final String serverName, final String storagePoolName,
            final String duration, final String lowMigrate, final String isReclaim) {
        // Five arguments do not fit the fixed-arity makeJP overloads, so they go in an array in
        // parameter order. The logger sees them in that order.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_112, this, this,
                new Object[] { serverName, storagePoolName, duration, lowMigrate, isReclaim });
        try {
            // Entry is logged before the simulated delay, so the log entry appears about three
            // seconds before the method returns.
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_112, joinPoint);
            // Simulates the time the server command takes.
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                // An interrupt cuts the delay short but still ends in the normal success result.
                // Thread.sleep clears the thread's interrupted flag when it throws, and nothing
                // here sets it again.
                e.printStackTrace();
            }
            final TSMCommandResults cmdResponse = new TSMCommandResults(0);
            return cmdResponse;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_112);
            throw throwable;
        }
    }

    /**
     * Same behaviour as migrateStoragePool: a fixed delay, then a result built from 0, with the
     * arguments used only for logging.
     */
    @Override
    public TSMCommandResults reclaimStoragePool(final String serverName, final String storagePoolName,
            final String duration, final String lowMigrate) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_113, this, this,
                new Object[] { serverName, storagePoolName, duration, lowMigrate });
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_113, joinPoint);
            try {
                // Same three-second simulated server delay as migrateStoragePool.
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            final TSMCommandResults cmdResponse = new TSMCommandResults(0);
            return cmdResponse;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_113);
            throw throwable;
        }
    }

    /**
     * Has no join point and no AJLogger calls, so calls to this method never show up in the log.
     * It only waits and returns a result built from 0.
     */
    @Override
    public TSMCommandResults setMigrateProcess(final String serverName, final String storagePoolName,
            final String processNumber) {
        try {
            Thread.sleep(3000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        final TSMCommandResults cmdResponse = new TSMCommandResults(0);
        return cmdResponse;
    }

    /**
     * Behaves like setMigrateProcess: no logging, a three-second wait, then a result built from 0.
     */
    @Override
    public TSMCommandResults setReclaimProcess(final String serverName, final String storagePoolName,
            final String processNumber) {
        try {
            Thread.sleep(3000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        final TSMCommandResults cmdResponse = new TSMCommandResults(0);
        return cmdResponse;
    }

    /**
     * Logged like migrateStoragePool, with the same fixed delay and a result built from 0.
     */
    @Override
    public TSMCommandResults backupStoragePool(final String serverName, final String storagePool,
            final String targetPool, final String processCount) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_114, this, this,
                new Object[] { serverName, storagePool, targetPool, processCount });
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_114, joinPoint);
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            final TSMCommandResults cmdResponse = new TSMCommandResults(0);
            return cmdResponse;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_114);
            throw throwable;
        }
    }

    /**
     * Logs entry and then returns null. Because the afterReturning advice is not called, the null
     * result is not logged. Callers must handle a null TSMCommandResults.
     */
    @Override
    public TSMCommandResults backupDB(final String serverName, final String devclass, final String bkupType) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_115, this, this,
                new Object[] { serverName, devclass, bkupType });
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_115, joinPoint);
            return null;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_115);
            throw throwable;
        }
    }

    /**
     * Logging wraps the aspect-supplied body in this order: before, body, afterReturning on a
     * normal return, and afterThrowing on a throw. The returned value is passed to the logger
     * before the caller gets it.
     */
    @Override
    public JSONString getDefaultCopyPool(final String serverName, final String storagePoolName) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_116, this, this, serverName, storagePoolName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_116, joinPoint);
            // The value comes from MockCmdFacadeAspect and is cast to JSONString. If the aspect
            // returns a different type, this throws ClassCastException, which is logged and
            // rethrown.
            final JSONString jsonReturn = (JSONString) getDefaultCopyPool_aroundBody197$advice(this, serverName,
                    storagePoolName, joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonReturn, ajc$tjp_116);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_116);
            throw throwable;
        }
    }

    @Override
    public JSONString getDefaultBackupDevclass(final String serverName) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_117, this, this, serverName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_117, joinPoint);
            final JSONString jsonReturn = (JSONString) getDefaultBackupDevclass_aroundBody199$advice(this, serverName,
                    joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonReturn, ajc$tjp_117);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_117);
            throw throwable;
        }
    }

    /**
     * Returns null without a join point or any logging, so callers get no trace of this call in
     * the log.
     */
    @Override
    public TSMCommandResults setDefaultBackupDevclass(final String serverName, final String devclass) {
        return null;
    }

    @Override
    public JSONString getServerActiveTasks(final String serverName) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_118, this, this, serverName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_118, joinPoint);
            final JSONString jsonReturn = (JSONString) getServerActiveTasks_aroundBody201$advice(this, serverName,
                    joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonReturn, ajc$tjp_118);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_118);
            throw throwable;
        }
    }

    /**
     * Array results go through afterReturning variant 5, while JSONString results use variant 3.
     * Keep that pairing when changing a return type.
     */
    @Override
    public JSONArray getServerCompletedTasks(final String serverName) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_119, this, this, serverName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_119, joinPoint);
            final JSONArray jsonReturn = (JSONArray) getServerCompletedTasks_aroundBody203$advice(this, serverName,
                    joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(jsonReturn, ajc$tjp_119);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_119);
            throw throwable;
        }
    }

    @Override
    public JSONString getProcessStatus(final String serverName, final int processID) {
        // The int is boxed so the process ID can travel in the join point's Object arguments.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_120, this, this, serverName,
                Conversions.intObject(processID));
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_120, joinPoint);
            final JSONString jsonReturn = (JSONString) getProcessStatus_aroundBody205$advice(this, serverName,
                    processID, joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonReturn, ajc$tjp_120);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_120);
            throw throwable;
        }
    }

    /**
     * Same shape as getProcessStatus: a boxed process ID, with the result supplied by
     * MockCmdFacadeAspect and logged with variant 3.
     */
    @Override
    public JSONString getProcHistory(final String serverName, final int processID) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_121, this, this, serverName,
                Conversions.intObject(processID));
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_121, joinPoint);
            final JSONString jsonReturn = (JSONString) getProcHistory_aroundBody207$advice(this, serverName, processID,
                    joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonReturn, ajc$tjp_121);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_121);
            throw throwable;
        }
    }

    /**
     * The command array is passed to the join point as a single argument, not spread out. The
     * method logs entry and returns null, and the null result is not logged.
     */
    @Override
    public TSMCommandResults addClient(final String serverName, final String[] cmds) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_122, this, this, serverName, cmds);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_122, joinPoint);
            return null;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_122);
            throw throwable;
        }
    }

    /**
     * Logs the five arguments, with the interval boxed, and then returns null. The interval is
     * never checked.
     */
    @Override
    public TSMCommandResults updateClientAtRiskInterval(final String serverName, final String clientName,
            final String vmFsid, final String type, final int interval) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_123, this, this,
                new Object[] { serverName, clientName, vmFsid, type, Conversions.intObject(interval) });
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_123, joinPoint);
            return null;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_123);
            throw throwable;
        }
    }

    @Override
    public JSONString getAddClientDomains(final String serverName) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_124, this, this, serverName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_124, joinPoint);
            final JSONString jsonReturn = (JSONString) getAddClientDomains_aroundBody209$advice(this, serverName,
                    joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonReturn, ajc$tjp_124);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_124);
            throw throwable;
        }
    }

    /**
     * Boolean arguments are already objects and go into the array as given, null included. The
     * array result is logged with variant 5.
     */
    @Override
    public JSONArray getAddClientDomains(final String srcServer, final Boolean checkTarget, final String tgtServer,
            final Boolean isAddObjectClient) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_125, this, this,
                new Object[] { srcServer, checkTarget, tgtServer, isAddObjectClient });
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_125, joinPoint);
            final JSONArray jsonReturn = (JSONArray) getAddClientDomains_aroundBody211$advice(this, srcServer,
                    checkTarget, tgtServer, isAddObjectClient, joinPoint, MockCmdFacadeAspect.aspectOf(),
                    null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(jsonReturn, ajc$tjp_125);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_125);
            throw throwable;
        }
    }

    @Override
    public JSONString getAddClientNASDomains(final String serverName) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_126, this, this, serverName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_126, joinPoint);
            final JSONString jsonReturn = (JSONString) getAddClientNASDomains_aroundBody213$advice(this, serverName,
                    joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonReturn, ajc$tjp_126);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_126);
            throw throwable;
        }
    }

    /**
     * Like getS3ObjectPrimaryPools, this only delegates to MockCmdFacadeAspect, so it has no
     * AJLogger entry or exception logging. The boolean is boxed for the join point.
     */
    @Override
    public JSONObject getSvrInfoAddClient(final String serverName, final boolean includeServers) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_127, this, this, serverName,
                Conversions.booleanObject(includeServers));
        return (JSONObject) getSvrInfoAddClient_aroundBody215$advice(this, serverName, includeServers,
                joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Both getAuthorityLevel overloads log entry and return null. Code that needs a TsmAdminInfo
     * from this facade must handle null.
     */
    @Override
    public TsmAdminInfo getAuthorityLevel(final String serverName, final String adminID) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_128, this, this, serverName, adminID);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_128, joinPoint);
            return null;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_128);
            throw throwable;
        }
    }

    @Override
    public TsmAdminInfo getAuthorityLevel(final String serverName) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_129, this, this, serverName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_129, joinPoint);
            return null;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_129);
            throw throwable;
        }
    }

    @Override
    public JSONString getAddClientSchedules(final String serverName, final String domainName) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_130, this, this, serverName, domainName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_130, joinPoint);
            final JSONString jsonReturn = (JSONString) getAddClientSchedules_aroundBody217$advice(this, serverName,
                    domainName, joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonReturn, ajc$tjp_130);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_130);
            throw throwable;
        }
    }

    @Override
    public JSONString getAddClientOptionSets(final String serverName) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_131, this, this, serverName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_131, joinPoint);
            final JSONString jsonReturn = (JSONString) getAddClientOptionSets_aroundBody219$advice(this, serverName,
                    joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonReturn, ajc$tjp_131);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_131);
            throw throwable;
        }
    }

    /**
     * The array result is logged with variant 5, matching the other JSONArray methods.
     */
    @Override
    public JSONArray getAddClientPolicyDomains(final String serverName) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_132, this, this, serverName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_132, joinPoint);
            final JSONArray jsonReturn = (JSONArray) getAddClientPolicyDomains_aroundBody221$advice(this, serverName,
                    joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(jsonReturn, ajc$tjp_132);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_132);
            throw throwable;
        }
    }

    @Override
    public JSONObject getClientBackupNowSchedule(final String server, final String clientName) {
        // Delegates only to MockCmdFacadeAspect, without AJLogger, like the other two methods that
        // return JSONObject.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_133, this, this, server, clientName);
        return (JSONObject) getClientBackupNowSchedule_aroundBody223$advice(this, server, clientName,
                joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
    }

	/*
	 * Mock ICommandFacade whose methods return fixed values or the values produced through
	 * MockCmdFacadeAspect. No method here opens a server connection itself.
	 */

	/**
	 * Each static part is used by exactly one method, both for its join point and for every logger
	 * hook in it. That way the entry, return and failure records of one call carry the same static
	 * part. Give a new method its own field rather than reusing one.
	 */
	private static JoinPoint.StaticPart ajc$tjp_182;
	private static JoinPoint.StaticPart ajc$tjp_183;
	private static JoinPoint.StaticPart ajc$tjp_184;
	private static JoinPoint.StaticPart ajc$tjp_185;
	private static JoinPoint.StaticPart ajc$tjp_186;
	private static JoinPoint.StaticPart ajc$tjp_187;
	private static JoinPoint.StaticPart ajc$tjp_188;
	private static JoinPoint.StaticPart ajc$tjp_189;
	private static JoinPoint.StaticPart ajc$tjp_190;
	private static JoinPoint.StaticPart ajc$tjp_191;
	private static JoinPoint.StaticPart ajc$tjp_192;
	private static JoinPoint.StaticPart ajc$tjp_193;
	private static JoinPoint.StaticPart ajc$tjp_194;
	private static JoinPoint.StaticPart ajc$tjp_195;
	private static JoinPoint.StaticPart ajc$tjp_196;
	private static JoinPoint.StaticPart ajc$tjp_197;
	private static JoinPoint.StaticPart ajc$tjp_198;
    /**
     * Static join-point descriptors passed to AJLogger. Each logged body uses its own: 199 for
     * recent history, 202 for front-end capacity and 206 for replication info. This keeps log
     * entries tied to the right method.
     */
    private static JoinPoint.StaticPart ajc$tjp_199;
	private static JoinPoint.StaticPart ajc$tjp_200;
	private static JoinPoint.StaticPart ajc$tjp_201;
	private static JoinPoint.StaticPart ajc$tjp_202;
	private static JoinPoint.StaticPart ajc$tjp_203;
	private static JoinPoint.StaticPart ajc$tjp_204;
	private static JoinPoint.StaticPart ajc$tjp_205;
	private static JoinPoint.StaticPart ajc$tjp_206;
	private static JoinPoint.StaticPart ajc$tjp_207;
	private static JoinPoint.StaticPart ajc$tjp_208;
	private static JoinPoint.StaticPart ajc$tjp_209;
	
	/**
	 * Obtain e-mail summary statistics.
	 * 
	 * @return Json object with these e-mail statistics.
	 */
	@Override
	public JSONObject getEmailSummaryData()
	{
		// This method has no logger hooks. The join point is built only to pass to the advice
		// call, which supplies the result.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_182, this, this);
		// The advice returns Object; a value of any other type than JSONObject fails here with
		// ClassCastException.
		Object ajc_aroundBody = getEmailSummaryData_aroundBody289$advice(this, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
		return (JSONObject) ajc_aroundBody;
	}

	/**
	 * Obtain e-mail license data.
	 * 
	 * @return Json object with the e-mail license data.
	 */
	@Override
	public JSONObject getEmailLicenseData()
	{
		// No logger hooks; the result comes only from the advice call and is cast to JSONObject.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_183, this, this);
		Object ajc_aroundBody2 = getEmailLicenseData_aroundBody291$advice(this, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
		return (JSONObject) ajc_aroundBody2;
	}

	/**
	 * Obtain detailed e-mail information.
	 * 
	 * @return Json object with the detailed e-mail information.
	 */
	@Override
	public JSONObject getEmailDetailData()
	{
		// No logger hooks; the result comes only from the advice call and is cast to JSONObject.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_184, this, this);
		Object ajc_aroundBody4 = getEmailDetailData_aroundBody293$advice(this, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
		return (JSONObject) ajc_aroundBody4;
	}

	/**
	 * Obtain the email notification admins that have been created
	 * 
	 * @return Json array with the information for email notification administrators
	 */
	@Override
	public JSONArray getEmailNotificationAdmins()
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_185, this, this);
		try {
			// The before hook sits inside the try, so a failure in the hook itself is also passed
			// to the after-throwing hook and rethrown.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_185, thisJoinPoint);
			JSONArray ajc_afterObject = (JSONArray) getEmailNotificationAdmins_aroundBody295$advice(this, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			// The result goes to the after-returning hook before it is returned, so the logged
			// object and the returned object are the same.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ajc_afterObject, ajc$tjp_185);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_185);
			throw throwable;
		}
	}

	/**
	 * Retrieves a client's activity logs.
	 * 			
	 * @return the client's activity logs.
	 */
	@Override
	public JSONArray getClientActivityLogs(String serverName, String clientName)
	{
		// The arguments are stored in the join point, so they are available to the before hook as
		// well as the advice.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_186, this, this, serverName, clientName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_186, thisJoinPoint);
			// The arguments are passed to the advice in the same order as in the join point.
			// Swapping serverName and clientName in only one place would make the log disagree
			// with the call.
			JSONArray ajc_afterObject = (JSONArray) getClientActivityLogs_aroundBody297$advice(this, serverName, clientName, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ajc_afterObject, ajc$tjp_186);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_186);
			throw throwable;
		}
	}
	
	/**
	 * Retrieves a client's recommendations.
	 * 			
	 * @return the client's recommendations.
	 */
	@Override
	public JSONArray getClientRecommendations(String serverName, String clientName)
	{
		// The arguments are stored in the join point, so they are available to the before hook as
		// well as the advice.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_187, this, this, serverName, clientName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_187, thisJoinPoint);
			JSONArray ajc_afterObject = (JSONArray) getClientRecommendations_aroundBody299$advice(this, serverName, clientName, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ajc_afterObject, ajc$tjp_187);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_187);
			throw throwable;
		}
	}
	
	/**
	 * Get a list of admin users.
	 * 
	 * @return Json array with the admins list.
	 */
	@Override
	public JSONArray getUsersList()
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_188, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_188, thisJoinPoint);
			JSONArray ajc_afterObject = (JSONArray) getUsersList_aroundBody301$advice(this, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ajc_afterObject, ajc$tjp_188);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_188);
			throw throwable;
		}
	}

	/**
	 * Get the details of a particular admin user.
	 * 
	 * @return Json string with the admin details.
	 */
	@Override
	public JSONString getUserDetails(String adminName)
	{
		// adminName is stored in the join point, so it is available to the before hook.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_189, this, this, adminName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_189, thisJoinPoint);
			JSONString ajc_afterObject = (JSONString) getUserDetails_aroundBody303$advice(this, adminName, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			// Methods returning JSONString use the $3 after-returning hook, while JSONArray
			// results use $5. Keep that pairing if a return type changes.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ajc_afterObject, ajc$tjp_189);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_189);
			throw throwable;
		}
	}

	/**
	 * Get a detailed list of admin users.
	 * 
	 * @return Json array with the admins list.
	 */
	@Override
	public JSONArray getDetailedUsersList()
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_190, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_190, thisJoinPoint);
			JSONArray ajc_afterObject = (JSONArray) getDetailedUsersList_aroundBody305$advice(this, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ajc_afterObject, ajc$tjp_190);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_190);
			throw throwable;
		}
	}

	/**
	 * Add a new management class. The mock does nothing and returns null.
	 * 
	 * @param bean management class bean.
	 * @return TSMCommandResult of the operation.
	 */
	@Override
	public TSMCommandResults addManagementClass(AddManagementClassBean bean)
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_191, this, this, bean);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_191, thisJoinPoint);
			// The mock returns null and logs only entry; there is no after-returning hook. Callers
			// must accept a null TSMCommandResults. The catch only sees a failure of the before
			// hook.
			return null;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_191);
			throw throwable;
		}
	}

	/**
	 * Check if a management class name is defined in this domain.
	 * 
	 * @return Json object with the result of the check.
	 */
	@Override
	public JSONObject isMgmtclassDefined(String serverName, String domainName, String policysetName, String mgmtClassName)
	{
		// Factory.makeJP takes at most two arguments directly, so these four are packed into one
		// Object array. Keep the array in the same order as the parameters, so the join point
		// lists them as the method declares them.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_192, this, this, new Object[] { serverName, domainName, policysetName, mgmtClassName });
		// This method has no AJLogger hooks, unlike most in this class. Neither the call nor an
		// exception from it is logged here, and any exception reaches the caller directly.
		Object ajc_aroundBody18 = isMgmtclassDefined_aroundBody307$advice(this, serverName, domainName, policysetName, mgmtClassName, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
		return (JSONObject) ajc_aroundBody18;
	}

	/**
	 * Edit a policy set. The mock does nothing and returns null.
	 * 
	 * @param bean edit policy set bean.
	 * @return TSM command results of the operation.
	 */
	@Override
	public TSMCommandResults editPolicySet(EditPolicySetBean bean)
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_193, this, this, bean);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_193, thisJoinPoint);
			// Returns null after logging entry, the same as addManagementClass. The bean is
			// recorded in the join point but never read.
			return null;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_193);
			throw throwable;
		}
	}

	/**
	 * Activate a policy set. The mock does nothing and returns null.
	 * 
	 * @param bean policy set bean.
	 * @return TSM command results of the operation.
	 */
	@Override
	public TSMCommandResults activatePolicySet(ActivatePolicySetBean bean)
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_194, this, this, bean);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_194, thisJoinPoint);
			// Returns null after logging entry; the bean is recorded in the join point but never
			// read.
			return null;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_194);
			throw throwable;
		}
	}

	/**
	 * Obtain the server pairs and their corresponding replication rules.
	 * 
	 * @return JSON array with this information.
	 */
	@Override
	public JSONArray getReplicationPairs()
	{

		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_195, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_195, thisJoinPoint);
			// The result is cast to JSONArray before logging. A wrong type from the advice fails
			// inside the try and is logged by the after-throwing hook.
			JSONArray ajc_afterObject = (JSONArray) getReplicationPairs_aroundBody309$advice(this, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ajc_afterObject, ajc$tjp_195);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_195);
			throw throwable;
		}
	}

	/**
	 * Obtain information for replication level 2.
	 * 
	 * @return JSON string with this information
	 */
	@Override
	public JSONString getReplicationL2HeaderData()
	{

		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_196, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_196, thisJoinPoint);
			// The cast to JSONString happens inside the try, so a wrong type from the advice is
			// logged as a failure before it reaches the caller.
			JSONString ajc_afterObject = (JSONString) getReplicationL2HeaderData_aroundBody311$advice(this, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ajc_afterObject, ajc$tjp_196);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_196);
			throw throwable;
		}
	}

	/**
	 * Obtains summary information for a replication pair.
	 * 
	 * @return JSON string with this information
	 */
	@Override
	public JSONString getReplicationSummary(String srcServer, String tgtServer)
	{
		// Source and target are stored in this order in the join point and passed in the same
		// order to the advice.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_197, this, this, srcServer, tgtServer);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_197, thisJoinPoint);
			JSONString ajc_afterObject = (JSONString) getReplicationSummary_aroundBody313$advice(this, srcServer, tgtServer, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ajc_afterObject, ajc$tjp_197);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_197);
			throw throwable;
		}
	}

	/**
	 * Obtains replication queue information.
	 * 
	 * @return JSON object with this information
	 */
	@Override
	public JSONObject getReplicationQueue(String sourceServer, String targetServer)
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_198, this, this, sourceServer, targetServer);
		// No logger hooks. Both server names go into the join point and into the advice call in
		// source, target order.
		Object ajc_aroundBody26 = getReplicationQueue_aroundBody315$advice(this, sourceServer, targetServer, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
		return (JSONObject) ajc_aroundBody26;
	}

	/**
	 * Obtains recent history for a replication pair.
	 * 
	 * @return JSON object with this information
	 */
	@Override
	public JSONObject getRecentHistory(String sourceServer, String targetServer)
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_199, this, this, sourceServer, targetServer);
		// No logger hooks. Both server names go into the join point and into the advice call in
		// source, target order.
		Object ajc_aroundBody28 = getRecentHistory_aroundBody317$advice(this, sourceServer, targetServer, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
		return (JSONObject) ajc_aroundBody28;
	}

	/**
	 * Obtain the average data replicated over the last 2 weeks between a
	 * source-target pair.
	 * 
	 * @param sourceServer
	 *            name of the source server.
	 * @param targetServer
	 *            name of the target server.
	 * @return JSON string with the average data replicated over the last 2
	 *         weeks between a source-target pair.
	 */
	@Override
	public JSONString getAverageRateOver2Weeks(String sourceServer, String targetServer)
	{
		// Source and target are stored in this order in the join point and passed in the same
		// order to the advice.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_200, this, this, sourceServer, targetServer);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_200, thisJoinPoint);
			JSONString ajc_afterObject = (JSONString) getAverageRateOver2Weeks_aroundBody319$advice(this, sourceServer, targetServer, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ajc_afterObject, ajc$tjp_200);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_200);
			throw throwable;
		}
	}

	/**
	 * Obtain the data replicated over the last 2 weeks between a
	 * source-target pair.
	 * 
	 * @param sourceServer
	 *            name of the source server.
	 * @param targetServer
	 *            name of the target server.
	 * @return JSON string with the data replicated over the last 2 weeks
	 *         between a source-target pair.
	 */
	@Override
	public JSONString getDataReplicatedOver2Weeks(String sourceServer, String targetServer)
	{
		// Source and target are stored in this order in the join point and passed in the same
		// order to the advice.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_201, this, this, sourceServer, targetServer);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_201, thisJoinPoint);
			JSONString ajc_afterObject = (JSONString) getDataReplicatedOver2Weeks_aroundBody321$advice(this, sourceServer, targetServer, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ajc_afterObject, ajc$tjp_201);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_201);
			throw throwable;
		}
	}

	/**
	 * Obtains replication front-end capacity information.
	 * 
	 * @return JSON object with this information
	 */
	@Override
	public JSONObject getFrontEndCapacity()
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_202, this, this);
		// No logger hooks; the result comes only from the advice call and is cast to JSONObject.
		Object ajc_aroundBody34 = getFrontEndCapacity_aroundBody323$advice(this, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
		return (JSONObject) ajc_aroundBody34;
	}

	/**
	 * Obtain the Storage Unit Replication occupancy.
	 * 
	 * @return JSON string with the occupancy.
	 */
	@Override
	public JSONString getSUROccupancy()
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_203, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_203, thisJoinPoint);
			// The cast to JSONString happens inside the try, so a wrong type from the advice is
			// logged as a failure before it reaches the caller.
			JSONString ajc_afterObject = (JSONString) getSUROccupancy_aroundBody325$advice(this, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ajc_afterObject, ajc$tjp_203);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_203);
			throw throwable;
		}
	}

	/**
	 * Define a server to server connection. The mock returns an empty bean.
	 * 
	 * @return a generic bean with the result from the execution of the
	 *         command.
	 */
	@Override
	public GenericBean serverPairConnection(ServerPairConnectionBean input)
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_204, this, this, input);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_204, thisJoinPoint);
			// A new bean is built on every call. A caller that changes it does not affect the
			// result of later calls, and the input bean is never read.
			GenericBean ajc_aroundBody38 = new GenericBean();
			return ajc_aroundBody38;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_204);
			throw throwable;
		}
	}

	/**
	 * Verify the connectivity for two servers. The mock always reports success.
	 * 
	 * @param server1 first server to check.
	 * @param server2 the second server to check.
	 * @return status of the verification.
	 */
	@Override
	public ConnectStatus verifyServersConnectivity(String server1, String server2)
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_205, this, this, server1, server2);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_205, thisJoinPoint);
			// SUCCESS is returned for any pair of names, including null or identical ones. No
			// connectivity check is made.
			ConnectStatus ajc_aroundBody40 = ConnectStatus.SUCCESS;
			return ajc_aroundBody40;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_205);
			throw throwable;
		}
	}

	/**
	 * Obtain the replication information for given server
	 * 
	 * @return JSONObject with the replication information
	 */
	@Override
	public JSONObject getServerReplicationInfo(String sourceServer)
	{

		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_206, this, this, sourceServer);
		// No logger hooks; sourceServer goes into both the join point and the advice call.
		Object ajc_aroundBody42 = getServerReplicationInfo_aroundBody327$advice(this, sourceServer, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
		return (JSONObject) ajc_aroundBody42;
	}

	/**
	 * Determine if a server has custom replication schedules. The mock always
	 * returns false.
	 * 
	 * @return true if there are custom schedules.
	 */
	@Override
	public boolean hasCustomReplicationSchedules(String serverName)
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_207, this, this, serverName);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_207, thisJoinPoint);
			// False for every serverName, including null.
			return false;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_207);
			throw throwable;
		}
	}

	/**
	 * Obtain information about the replication nodes of a source-target pair.
	 * 
	 * @return JSONArray with the replication nodes information.
	 */
	@Override
	public JSONArray getReplicationNodes(String sourceServer, String targetServer)
	{

		// Source and target are stored in this order in the join point and passed in the same
		// order to the advice.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_208, this, this, sourceServer, targetServer);
		
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_208, thisJoinPoint);
			JSONArray ajc_afterObject = (JSONArray) getReplicationNodes_aroundBody329$advice(this, sourceServer, targetServer, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ajc_afterObject, ajc$tjp_208);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_208);
			throw throwable;
		}
	}

	/**
	 *  Obtain client counts data.
	 * 	
	 * @return Json string with the client counts data.
	 */
	@Override
	public JSONString getClientCounts(String serverName)
	{
		// serverName is stored in the join point, so it is available to the before hook.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_209, this, this, serverName);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_209, thisJoinPoint);
			// A JSONString result, so the $3 after-returning hook is used below, not the $5 hook
			// used for arrays.
			JSONString ajc_afterObject = (JSONString) getClientCounts_aroundBody331$advice(this, serverName, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ajc_afterObject, ajc$tjp_209);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_209);
			throw throwable;
		}
	}

	/*
	 * Mock implementation of the command facade. Each query is traced through
	 * AJLogger and answered by the around advice of MockCmdFacadeAspect.
	 */

	/**
	 * Each facade method uses its own static part, 210 through 232 in declaration order. A method
	 * must pass the same part to makeJP and to every AJLogger call so that all its traces name
	 * that method.
	 */
	private static JoinPoint.StaticPart ajc$tjp_210;
	private static JoinPoint.StaticPart ajc$tjp_211;
    /**
     * Each static part stands for one logged method: 212 for getClientsReplicationState, 213 for
     * getClientsTargetState, 215 for isCleanupSupported, 218 for checkNodeAddClient and 219 for
     * testNAS. A body must pass the same field to its before, afterReturning and afterThrowing
     * calls so that entry, exit and failure lines match.
     */
    private static JoinPoint.StaticPart ajc$tjp_212;
	private static JoinPoint.StaticPart ajc$tjp_213;
	private static JoinPoint.StaticPart ajc$tjp_214;
	private static JoinPoint.StaticPart ajc$tjp_215;
	private static JoinPoint.StaticPart ajc$tjp_216;
	private static JoinPoint.StaticPart ajc$tjp_217;
	private static JoinPoint.StaticPart ajc$tjp_218;
	private static JoinPoint.StaticPart ajc$tjp_219;
	private static JoinPoint.StaticPart ajc$tjp_220;
	private static JoinPoint.StaticPart ajc$tjp_221;
	private static JoinPoint.StaticPart ajc$tjp_222;
	private static JoinPoint.StaticPart ajc$tjp_223;
	private static JoinPoint.StaticPart ajc$tjp_224;
	private static JoinPoint.StaticPart ajc$tjp_225;
	private static JoinPoint.StaticPart ajc$tjp_226;
	private static JoinPoint.StaticPart ajc$tjp_227;
	private static JoinPoint.StaticPart ajc$tjp_228;
	private static JoinPoint.StaticPart ajc$tjp_229;
	private static JoinPoint.StaticPart ajc$tjp_230;
	private static JoinPoint.StaticPart ajc$tjp_231;
	private static JoinPoint.StaticPart ajc$tjp_232;

	@Override
	public JSONArray getSTGPoolDirectories(String serverName) {
		// The join point carries this as both this and target, with the server name as its only
		// argument. The same point is handed to the before trace and to the around advice.
		JoinPoint point = Factory.makeJP(ajc$tjp_210, this, this, serverName);
		try {
			// The before trace is written first, outside the around advice, so it appears even
			// when the mock answer throws.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_210, point);
			// The around advice produces the mock answer. Its Object result is cast to the
			// declared return type, so an answer of another type fails here.
			JSONArray array = (JSONArray) getSTGPoolDirectories_aroundBody333$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			// JSONArray results go to afterReturning advice 5, while JSONString results go to
			// advice 3. Keep this pairing if a return type changes.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(array, ajc$tjp_210);
			return array;
		} catch (Throwable e) {
			// The failure trace uses the same static part as the before trace. The throwable is
			// then rethrown unchanged, so the caller sees the original exception.
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_210);
			throw e;
		}
	}

	@Override
	public JSONString getTapePoolsForOffload(String serverName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_211, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_211, point);
			// The advice result must be a JSONString for the cast to succeed. An exception from
			// the cast is traced by afterThrowing like any other.
			JSONString result = (JSONString) getTapePoolsForOffload_aroundBody335$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_211);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_211);
			throw e;
		}
	}

	@Override
	public JSONObject getClientsReplicationState(String[] selectedClients) {
		// The cast keeps the array as a single join point argument
		JoinPoint point = Factory.makeJP(ajc$tjp_212, this, this, (Object) selectedClients);
		// No AJLogger call wraps this method, so its arguments, its result and any thrown
		// exception are not traced. The around advice result is returned as is.
		return (JSONObject) getClientsReplicationState_aroundBody337$advice(this, selectedClients, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONObject getClientsTargetState(String[] selectedClients) {
		JoinPoint point = Factory.makeJP(ajc$tjp_213, this, this, (Object) selectedClients);
		// Like getClientsReplicationState, this query is not traced and returns the around advice
		// result directly.
		return (JSONObject) getClientsTargetState_aroundBody339$advice(this, selectedClients, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public boolean getReplicationState(String server, String client) {
		JoinPoint point = Factory.makeJP(ajc$tjp_214, this, this, server, client);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_214, point);
			// The mocked state is always false. No around advice runs and no afterReturning trace
			// is written, so only the before trace appears.
			return false;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_214);
			throw e;
		}
	}

	@Override
	public JSONObject isCleanupSupported(String[] selectedClients) {
		JoinPoint point = Factory.makeJP(ajc$tjp_215, this, this, (Object) selectedClients);
		// Not traced. Only the around advice of MockCmdFacadeAspect answers this query.
		return (JSONObject) isCleanupSupported_aroundBody341$advice(this, selectedClients, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public TSMCommandResults updateClientReplication(String serverName, String clientName, boolean setValue) {
		// Factory.makeJP takes up to two separate arguments. Three or more go in as one Object
		// array, kept in parameter order.
		Object[] args = new Object[3];
		args[0] = serverName;
		args[1] = clientName;
		// Join point arguments are Objects, so the boolean is boxed before it is stored.
		args[2] = Conversions.booleanObject(setValue);
		JoinPoint point = Factory.makeJP(ajc$tjp_216, this, this, args);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_216, point);
			// Always returns null after the before trace, so callers of this mock must accept a
			// null TSMCommandResults. No afterReturning trace is written.
			return null;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_216);
			throw e;
		}
	}

	@Override
	public JSONString getAllsrvServerPairStatus(String srcServer, String tgtServer) {
		// Two arguments still fit makeJP directly, in the order source server, then target server.
		JoinPoint point = Factory.makeJP(ajc$tjp_217, this, this, srcServer, tgtServer);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_217, point);
			JSONString result = (JSONString) getAllsrvServerPairStatus_aroundBody343$advice(this, srcServer,
					tgtServer, point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_217);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_217);
			throw e;
		}
	}

	@Override
	public JSONObject checkNodeAddClient(String serverName, String nodeName, boolean checkTargetServer) {
		Object[] args = new Object[3];
		args[0] = serverName;
		args[1] = nodeName;
		args[2] = Conversions.booleanObject(checkTargetServer);
		JoinPoint point = Factory.makeJP(ajc$tjp_218, this, this, args);
		// Not traced, even though the join point is built with all three arguments. The result
		// comes straight from the around advice.
		return (JSONObject) checkNodeAddClient_aroundBody345$advice(this, serverName, nodeName, checkTargetServer,
				point, MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONObject testNAS(String serverName, String fileAddress, int port, String user, String password) {
		Object[] args = new Object[5];
		args[0] = serverName;
		args[1] = fileAddress;
		// The int port is boxed so it can sit in the Object argument array.
		args[2] = Conversions.intObject(port);
		args[3] = user;
		args[4] = password;
		JoinPoint point = Factory.makeJP(ajc$tjp_219, this, this, args);
		// Not traced. The around advice receives the primitive port, while the join point holds
		// its boxed copy.
		return (JSONObject) testNAS_aroundBody347$advice(this, serverName, fileAddress, port, user, password, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONString getClientServerPairStatus(String serverName, String nodeName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_220, this, this, serverName, nodeName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_220, point);
			JSONString result = (JSONString) getClientServerPairStatus_aroundBody349$advice(this, serverName,
					nodeName, point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_220);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_220);
			throw e;
		}
	}

	@Override
	public JSONString getServerStatus(String serverName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_221, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_221, point);
			JSONString result = (JSONString) getServerStatus_aroundBody351$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_221);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_221);
			throw e;
		}
	}

	@Override
	public JSONArray getPolicyDomainsList(String serverName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_222, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_222, point);
			JSONArray array = (JSONArray) getPolicyDomainsList_aroundBody353$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(array, ajc$tjp_222);
			return array;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_222);
			throw e;
		}
	}

	@Override
	public TSMCommandResults updateClientDecommission(String serverName, String nodeName, String clientName,
			int vmFsid) {
		Object[] args = new Object[4];
		args[0] = serverName;
		args[1] = nodeName;
		args[2] = clientName;
		// The int id is boxed for the argument array, as the port is in testNAS.
		args[3] = Conversions.intObject(vmFsid);
		JoinPoint point = Factory.makeJP(ajc$tjp_223, this, this, args);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_223, point);
			// Always returns null after the before trace, as updateClientReplication does.
			return null;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_223);
			throw e;
		}
	}

	@Override
	public JSONArray getServerDetail(String serverName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_224, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_224, point);
			JSONArray array = (JSONArray) getServerDetail_aroundBody355$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(array, ajc$tjp_224);
			return array;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_224);
			throw e;
		}
	}

	@Override
	public JSONString getClientAtRisk(String server, String client) {
		JoinPoint point = Factory.makeJP(ajc$tjp_225, this, this, server, client);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_225, point);
			JSONString jsonString = (JSONString) getClientAtRisk_aroundBody357$advice(this, server, client, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonString, ajc$tjp_225);
			return jsonString;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_225);
			throw e;
		}
	}

	@Override
	public JSONString getFilespaceDetail(String serverName, String clientName, String filespace) {
		Object[] args = new Object[3];
		args[0] = serverName;
		args[1] = clientName;
		args[2] = filespace;
		JoinPoint point = Factory.makeJP(ajc$tjp_226, this, this, args);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_226, point);
			JSONString result = (JSONString) getFilespaceDetail_aroundBody359$advice(this, serverName, clientName,
					filespace, point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_226);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_226);
			throw e;
		}
	}

	/**
	 * -------------------------------------------------------------- Schedule
	 * related queries used by the Schedule Dialog UI
	 * --------------------------------------------------------------
	 */
	@Override
	public JSONString getScheduleList() {
		// With no parameters, the join point is built without an argument list.
		JoinPoint point = Factory.makeJP(ajc$tjp_227, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_227, point);
			JSONString result = (JSONString) getScheduleList_aroundBody361$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_227);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_227);
			throw e;
		}
	}

	@Override
	public JSONString getClientScheduleAssignees(String serverName, String domainName, String schedName) {
		Object[] args = new Object[3];
		args[0] = serverName;
		args[1] = domainName;
		args[2] = schedName;
		// The three names are stored in parameter order, so the advice sees server, domain and
		// schedule name at index 0, 1 and 2.
		JoinPoint point = Factory.makeJP(ajc$tjp_228, this, this, args);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_228, point);
			JSONString result = (JSONString) getClientScheduleAssignees_aroundBody363$advice(this, serverName,
					domainName, schedName, point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_228);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_228);
			throw e;
		}
	}

	@Override
	public JSONString getClientSchedule(String serverName, String domainName, String clientName) {
		Object[] args = new Object[3];
		args[0] = serverName;
		args[1] = domainName;
		args[2] = clientName;
		JoinPoint point = Factory.makeJP(ajc$tjp_229, this, this, args);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_229, point);
			JSONString result = (JSONString) getClientSchedule_aroundBody365$advice(this, serverName, domainName,
					clientName, point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_229);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_229);
			throw e;
		}
	}

	@Override
	public JSONString putSchedule(String serverName, String domainName, String clientName, String scheduleName) {
		Object[] args = new Object[4];
		args[0] = serverName;
		args[1] = domainName;
		args[2] = clientName;
		args[3] = scheduleName;
		// All four names are stored in parameter order. The around advice also receives them as
		// separate parameters.
		JoinPoint point = Factory.makeJP(ajc$tjp_230, this, this, args);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_230, point);
			JSONString result = (JSONString) putSchedule_aroundBody367$advice(this, serverName, domainName,
					clientName, scheduleName, point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_230);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_230);
			throw e;
		}
	}

	@Override
	public JSONString putUpdatePassword(String serverName, String clientName, String password) {
		Object[] args = new Object[3];
		args[0] = serverName;
		args[1] = clientName;
		args[2] = password;
		// The password is placed in the join point arguments along with the server and client
		// names.
		JoinPoint point = Factory.makeJP(ajc$tjp_231, this, this, args);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_231, point);
			JSONString result = (JSONString) putUpdatePassword_aroundBody369$advice(this, serverName, clientName,
					password, point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_231);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_231);
			throw e;
		}
	}

	/**
	 * Issues a free form command text to the given server and returns the
	 * packaged output.
	 */
	@Override
	public JSONString issueFreeFormCommand(String serverName, String command) {
		// The command text travels as the second join point argument after the server name.
		JoinPoint point = Factory.makeJP(ajc$tjp_232, this, this, serverName, command);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_232, point);
			JSONString output = (JSONString) issueFreeFormCommand_aroundBody371$advice(this, serverName, command,
					point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(output, ajc$tjp_232);
			return output;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_232);
			throw e;
		}
	}

	/*
	 * Mock command facade. Each call is routed through the mock facade aspect,
	 * and most calls are also traced before, after returning and after throwing
	 * by the logging aspect.
	 */

	/**
	 * Each static part names the join point of exactly one method, in declaration order from 233
	 * to 259. A new method needs its own field, because sharing one would credit log entries to
	 * the wrong method.
	 */
	private static JoinPoint.StaticPart ajc$tjp_233;
	private static JoinPoint.StaticPart ajc$tjp_234;
	private static JoinPoint.StaticPart ajc$tjp_235;
	private static JoinPoint.StaticPart ajc$tjp_236;
	private static JoinPoint.StaticPart ajc$tjp_237;
	private static JoinPoint.StaticPart ajc$tjp_238;
	private static JoinPoint.StaticPart ajc$tjp_239;
	private static JoinPoint.StaticPart ajc$tjp_240;
	private static JoinPoint.StaticPart ajc$tjp_241;
	private static JoinPoint.StaticPart ajc$tjp_242;
	private static JoinPoint.StaticPart ajc$tjp_243;
	private static JoinPoint.StaticPart ajc$tjp_244;
	private static JoinPoint.StaticPart ajc$tjp_245;
	private static JoinPoint.StaticPart ajc$tjp_246;
	private static JoinPoint.StaticPart ajc$tjp_247;
	private static JoinPoint.StaticPart ajc$tjp_248;
	private static JoinPoint.StaticPart ajc$tjp_249;
	private static JoinPoint.StaticPart ajc$tjp_250;
	private static JoinPoint.StaticPart ajc$tjp_251;
	private static JoinPoint.StaticPart ajc$tjp_252;
	private static JoinPoint.StaticPart ajc$tjp_253;
	private static JoinPoint.StaticPart ajc$tjp_254;

	/**
	 * Join point static parts used by the logging bodies. 255 belongs to
	 * getStoragePoolsSummaryData, 256 to getDevicesSummaryData and 257 to
	 * getClientsCapacitySummary. Each body must keep passing its own part so its log entries name
	 * the right method.
	 */
	private static JoinPoint.StaticPart ajc$tjp_255;
	private static JoinPoint.StaticPart ajc$tjp_256;
	private static JoinPoint.StaticPart ajc$tjp_257;

	/**
	 * Static join-point parts, one per logged body. Each body passes its own part to its before,
	 * afterReturning and afterThrowing calls, pairing its entry and exit log lines.
	 */
	private static JoinPoint.StaticPart ajc$tjp_258;
	private static JoinPoint.StaticPart ajc$tjp_259;

	///<editor-fold defaultstate="collapsed" desc="issueFreeFormConfirmedCommand(String serverName, String command)">
	@Override
	public JSONString issueFreeFormConfirmedCommand(String serverName, String command) {
		// One join point per call carries this object as both this and target, plus the call
		// arguments. The same instance goes to the before advice and, twice, to the mock aspect
		// helper.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_233, this, this, serverName, command);
		try {
			// The before hook is inside the try, so a failure in the hook itself also reaches the
			// afterThrowing hook before it propagates.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_233, joinPoint);
			// The helper returns Object and the cast fixes the declared type. A result of any
			// other type raises ClassCastException, which the catch below logs and rethrows.
			JSONString resp = (JSONString) issueFreeFormConfirmedCommand_aroundBody373$advice(this, serverName, command,
					joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			// This afterReturning variant is used for JSONString results. The JSONArray methods
			// call a different numbered variant, so keep them matched to the return type.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_233);
			return resp;
		} catch (Throwable t) {
			// Every Throwable, checked or not, is reported once to the logging aspect with this
			// method's static part.
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_233);
			// The same Throwable is rethrown unchanged, so callers see the original exception and
			// stack trace; logging never swallows a failure.
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="putLockClient(String serverName, String clientName)">
	@Override
	public JSONString putLockClient(String serverName, String clientName) {
		// Same trace sequence as issueFreeFormConfirmedCommand, keyed by static part 234.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_234, this, this, serverName, clientName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_234, joinPoint);
			JSONString respJSON = (JSONString) putLockClient_aroundBody375$advice(this, serverName, clientName, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(respJSON, ajc$tjp_234);
			return respJSON;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_234);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="putUnlockClient(String serverName, String clientName)">
	@Override
	public JSONString putUnlockClient(String serverName, String clientName) {
		// Same trace sequence, keyed by static part 235. Lock and unlock keep separate join points
		// so their log entries stay distinct.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_235, this, this, serverName, clientName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_235, joinPoint);
			JSONString respJSON = (JSONString) putUnlockClient_aroundBody377$advice(this, serverName, clientName, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(respJSON, ajc$tjp_235);
			return respJSON;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_235);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="testDirectory(String serverName, String directory)">
	// Not traced by the logging aspect.
	@Override
	public JSONObject testDirectory(String serverName, String directory) {
		// No before, afterReturning or afterThrowing hooks run here. An exception from the helper
		// or from the cast reaches the caller with no log entry.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_236, this, this, serverName, directory);
		return (JSONObject) testDirectory_aroundBody379$advice(this, serverName, directory, joinPoint,
				MockCmdFacadeAspect.aspectOf(), null, joinPoint);
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getStoragePoolInfo(String servername, String storagePoolName)">
	@Override
	public JSONString getStoragePoolInfo(String servername, String storagePoolName) {
		// The first parameter is spelled servername here. It is passed positionally, so the
		// spelling has no effect on the join point arguments.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_237, this, this, servername, storagePoolName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_237, joinPoint);
			JSONString jo = (JSONString) getStoragePoolInfo_aroundBody381$advice(this, servername, storagePoolName,
					joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jo, ajc$tjp_237);
			return jo;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_237);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getDbInformation(String serverName)">
	// Not traced by the logging aspect.
	@Override
	public JSONObject getDbInformation(String serverName) {
		// The join point holds a single argument. Untraced like testDirectory, so a failure here
		// propagates silently.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_238, this, this, serverName);
		return (JSONObject) getDbInformation_aroundBody383$advice(this, serverName, joinPoint,
				MockCmdFacadeAspect.aspectOf(), null, joinPoint);
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getCliDetail(String serverName, String clientName)">
	@Override
	public JSONString getCliDetail(String serverName, String clientName) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_239, this, this, serverName, clientName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_239, joinPoint);
			JSONString resp = (JSONString) getCliDetail_aroundBody385$advice(this, serverName, clientName, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_239);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_239);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getReports()">
	@Override
	public JSONArray getReports() {
		// With no parameters, the join point's argument array is empty; only this and target are
		// recorded.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_240, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_240, joinPoint);
			JSONArray reports = (JSONArray) getReports_aroundBody387$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			// JSONArray results go to the $5 afterReturning variant, unlike the $3 variant used
			// for JSONString.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(reports, ajc$tjp_240);
			return reports;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_240);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getCustomReportDetails(int reportID)">
	@Override
	public JSONArray getCustomReportDetails(int reportID) {
		// The int is boxed because join point arguments are Objects; reportID 7 is recorded as
		// Integer 7. The casts to Object pick the single-argument makeJP overload.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_241, (Object) this, (Object) this,
				(Object) Conversions.intObject(reportID));
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_241, joinPoint);
			// The helper still receives the primitive int. Only the join point copy is boxed.
			JSONArray al = (JSONArray) getCustomReportDetails_aroundBody389$advice(this, reportID, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			// Report details are a JSONArray, so this uses the array afterReturning variant.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(al, ajc$tjp_241);
			return al;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_241);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getDashboardData()">
	@Override
	public JSONArray getDashboardData() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_242, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_242, joinPoint);
			JSONArray dashboard = (JSONArray) getDashboardData_aroundBody391$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(dashboard, ajc$tjp_242);
			return dashboard;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_242);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getDevicesAll()">
	@Override
	public JSONString getDevicesAll() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_243, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_243, joinPoint);
			JSONString resp = (JSONString) getDevicesAll_aroundBody393$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_243);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_243);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getTapeLibrariesAll()">
	@Override
	public JSONString getTapeLibrariesAll() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_244, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_244, joinPoint);
			JSONString resp = (JSONString) getTapeLibrariesAll_aroundBody395$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_244);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_244);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="LibraryExistsOnServer(String serverName, String libraryName)">
	@Override
	public JSONString LibraryExistsOnServer(String serverName, String libraryName) {
		// The method name starts with a capital letter because the interface declares it that way;
		// renaming it breaks the @Override.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_245, this, this, serverName, libraryName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_245, joinPoint);
			JSONString resp = (JSONString) LibraryExistsOnServer_aroundBody397$advice(this, serverName, libraryName,
					joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_245);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_245);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getTapeDrivesAll(String serverName, String libraryName)">
	@Override
	public JSONArray getTapeDrivesAll(String serverName, String libraryName) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_246, this, this, serverName, libraryName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_246, joinPoint);
			// getTapeDrivesAll returns a JSONArray, unlike the other All methods, which return
			// JSONString. That is why it uses the $5 hook.
			JSONArray resp = (JSONArray) getTapeDrivesAll_aroundBody399$advice(this, serverName, libraryName, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(resp, ajc$tjp_246);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_246);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getTapeL2HeaderData()">
	@Override
	public JSONString getTapeL2HeaderData() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_247, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_247, joinPoint);
			JSONString resp = (JSONString) getTapeL2HeaderData_aroundBody401$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_247);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_247);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getServersAvailability()">
	@Override
	public JSONArray getServersAvailability() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_248, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_248, joinPoint);
			// Availability data is a JSONArray and follows the same array variant as getReports.
			JSONArray resp = (JSONArray) getServersAvailability_aroundBody403$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(resp, ajc$tjp_248);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_248);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getClientsL2HeaderData()">
	@Override
	public JSONString getClientsL2HeaderData() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_249, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_249, joinPoint);
			JSONString resp = (JSONString) getClientsL2HeaderData_aroundBody405$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_249);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_249);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getPoliciesL2HeaderData()">
	@Override
	public JSONString getPoliciesL2HeaderData() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_250, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_250, joinPoint);
			JSONString resp = (JSONString) getPoliciesL2HeaderData_aroundBody407$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_250);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_250);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getDevicesL2HeaderData()">
	@Override
	public JSONString getDevicesL2HeaderData() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_251, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_251, joinPoint);
			JSONString resp = (JSONString) getDevicesL2HeaderData_aroundBody409$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_251);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_251);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getProcessesL2HeaderData()">
	@Override
	public JSONString getProcessesL2HeaderData() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_252, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_252, joinPoint);
			JSONString resp = (JSONString) getProcessesL2HeaderData_aroundBody411$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_252);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_252);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getProcesses()">
	@Override
	public JSONString getProcesses() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_253, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_253, joinPoint);
			JSONString resp = (JSONString) getProcesses_aroundBody413$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_253);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_253);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getReportsL2HeaderData()">
	@Override
	public JSONString getReportsL2HeaderData() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_254, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_254, joinPoint);
			JSONString resp = (JSONString) getReportsL2HeaderData_aroundBody415$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_254);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_254);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getStoragePoolsSummaryData()">
	// Not traced by the logging aspect.
	@Override
	public JSONObject getStoragePoolsSummaryData() {
		// All the summary methods return JSONObject and skip tracing. None of them logs its result
		// or its failure.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_255, this, this);
		return (JSONObject) getStoragePoolsSummaryData_aroundBody417$advice(this, joinPoint,
				MockCmdFacadeAspect.aspectOf(), null, joinPoint);
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getDevicesSummaryData()">
	// Not traced by the logging aspect.
	@Override
	public JSONObject getDevicesSummaryData() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_256, this, this);
		return (JSONObject) getDevicesSummaryData_aroundBody419$advice(this, joinPoint,
				MockCmdFacadeAspect.aspectOf(), null, joinPoint);
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getClientsCapacitySummary()">
	// Not traced by the logging aspect.
	@Override
	public JSONObject getClientsCapacitySummary() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_257, this, this);
		return (JSONObject) getClientsCapacitySummary_aroundBody421$advice(this, joinPoint,
				MockCmdFacadeAspect.aspectOf(), null, joinPoint);
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getDomainsCapacitySummary()">
	// Not traced by the logging aspect.
	@Override
	public JSONObject getDomainsCapacitySummary() {
		// Static part 258 belongs to this method only, even though nothing here reads it except
		// makeJP.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_258, this, this);
		return (JSONObject) getDomainsCapacitySummary_aroundBody423$advice(this, joinPoint,
				MockCmdFacadeAspect.aspectOf(), null, joinPoint);
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getStoragePoolsCapacitySummary()">
	// Not traced by the logging aspect.
	@Override
	public JSONObject getStoragePoolsCapacitySummary() {
		// Static part 259 is the last field, and this is the last method in the class.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_259, this, this);
		return (JSONObject) getStoragePoolsCapacitySummary_aroundBody425$advice(this, joinPoint,
				MockCmdFacadeAspect.aspectOf(), null, joinPoint);
	}
	///</editor-fold>

	/*
	 * Woven mock facade: each call builds its join point, is logged by AJLogger and
	 * gets its mock data from the MockCmdFacadeAspect around advice.
	 */
	private static JoinPoint.StaticPart ajc$tjp_260;
	private static JoinPoint.StaticPart ajc$tjp_261;
	private static JoinPoint.StaticPart ajc$tjp_262;
	private static JoinPoint.StaticPart ajc$tjp_263;
	private static JoinPoint.StaticPart ajc$tjp_264;
	private static JoinPoint.StaticPart ajc$tjp_265;
	private static JoinPoint.StaticPart ajc$tjp_266;
	private static JoinPoint.StaticPart ajc$tjp_267;
	private static JoinPoint.StaticPart ajc$tjp_268;
	private static JoinPoint.StaticPart ajc$tjp_269;
	private static JoinPoint.StaticPart ajc$tjp_270;
  /**
   * Each StaticPart identifies one method's join point to AJLogger. A body must pass its own
   * field, or its log entries carry another method's signature.
   */
  private static JoinPoint.StaticPart ajc$tjp_271;
	private static JoinPoint.StaticPart ajc$tjp_272;
	private static JoinPoint.StaticPart ajc$tjp_273;
	private static JoinPoint.StaticPart ajc$tjp_274;
	private static JoinPoint.StaticPart ajc$tjp_275;
	private static JoinPoint.StaticPart ajc$tjp_276;
	private static JoinPoint.StaticPart ajc$tjp_277;
	private static JoinPoint.StaticPart ajc$tjp_278;
	private static JoinPoint.StaticPart ajc$tjp_279;
	private static JoinPoint.StaticPart ajc$tjp_280;
	private static JoinPoint.StaticPart ajc$tjp_281;
	private static JoinPoint.StaticPart ajc$tjp_282;
	private static JoinPoint.StaticPart ajc$tjp_283;
	private static JoinPoint.StaticPart ajc$tjp_284;
	private static JoinPoint.StaticPart ajc$tjp_285;
	private static JoinPoint.StaticPart ajc$tjp_286;
	private static JoinPoint.StaticPart ajc$tjp_287;
	private static JoinPoint.StaticPart ajc$tjp_288;

	@Override
	public JSONString getStorageL2HeaderData() {
		JoinPoint point = Factory.makeJP(ajc$tjp_260, this, this);
		// AJLogger's before call runs first, so a call is logged on entry even when the advice
		// then throws.
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_260, point);
			JSONString result;
			// The cast is needed because the advice method's return type is Object. If it ever
			// returns something other than a JSONString, the ClassCastException is caught below,
			// logged and rethrown.
			JSONString returned = result = (JSONString) getStorageL2HeaderData_aroundBody427$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			// This runs only when the advice returns normally. The same object is both logged and
			// returned, so the caller gets exactly what was logged.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returned, ajc$tjp_260);
			return result;
		} catch (Throwable e) {
			// Logging happens before the rethrow, so the caller still sees the original exception
			// object.
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_260);
			throw e;
		}
	}

	@Override
	public JSONString getDomainsData() {
		JoinPoint point = Factory.makeJP(ajc$tjp_261, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_261, point);
			JSONString result;
			JSONString returned = result = (JSONString) getDomainsData_aroundBody429$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returned, ajc$tjp_261);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_261);
			throw e;
		}
	}

	@Override
	public JSONObject getMainServerInfo() {
		// No AJLogger calls are woven here; only the mock around advice applies. Nothing is logged
		// on entry, on return or on failure, and an exception reaches the caller directly.
		JoinPoint point = Factory.makeJP(ajc$tjp_262, this, this);
		return (JSONObject) getMainServerInfo_aroundBody431$advice(this, point, MockCmdFacadeAspect.aspectOf(), null,
				point);
	}

	@Override
	public JSONObject getConvertDependencies(String serverName, String poolName) {
		// These locals hold the arguments once, so the same references go into the join point and
		// into the advice call.
		String server = serverName;
		String pool = poolName;
		// The two-argument makeJP overload is used here, and the two values become the join
		// point's arguments in declaration order.
		JoinPoint point = Factory.makeJP(ajc$tjp_263, this, this, server, pool);
		return (JSONObject) getConvertDependencies_aroundBody433$advice(this, server, pool, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONArray getPoliciesToUpdate(String serverName, String poolName) {
		String server = serverName;
		String pool = poolName;
		JoinPoint point = Factory.makeJP(ajc$tjp_264, this, this, server, pool);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_264, point);
			JSONArray result;
			JSONArray returned = result = (JSONArray) getPoliciesToUpdate_aroundBody435$advice(this, server, pool,
					point, MockCmdFacadeAspect.aspectOf(), null, point);
			// JSONArray results use a different afterReturning entry point from the JSONString
			// methods. Each returning method must call the variant matching its return type.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(returned, ajc$tjp_264);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_264);
			throw e;
		}
	}

	@Override
	public JSONArray getActivedPoliciesToUpdate(String serverName, String poolName) {
		String server = serverName;
		String pool = poolName;
		JoinPoint point = Factory.makeJP(ajc$tjp_265, this, this, server, pool);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_265, point);
			JSONArray result;
			JSONArray returned = result = (JSONArray) getActivedPoliciesToUpdate_aroundBody437$advice(this, server,
					pool, point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(returned, ajc$tjp_265);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_265);
			throw e;
		}
	}

	@Override
	public JSONArray getPoliciesWithChanges(String serverName, String poolName) {
		String server = serverName;
		String pool = poolName;
		JoinPoint point = Factory.makeJP(ajc$tjp_266, this, this, server, pool);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_266, point);
			JSONArray result;
			JSONArray returned = result = (JSONArray) getPoliciesWithChanges_aroundBody439$advice(this, server, pool,
					point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(returned, ajc$tjp_266);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_266);
			throw e;
		}
	}

	@Override
	public TSMCommandResults deleteDamagedData(String serverName, String poolName) {
		// This method never consults the mock aspect and returns null for every input. There is no
		// afterReturning call, so only entry and thrown exceptions are logged.
		JoinPoint point = Factory.makeJP(ajc$tjp_267, this, this, serverName, poolName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_267, point);
			return null;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_267);
			throw e;
		}
	}

	@Override
	public TSMCommandResults retryConvert(String serverName, String poolName, boolean runImmediatly) {
		String server = serverName;
		String pool = poolName;
		boolean runNow = runImmediatly;
		JoinPoint.StaticPart part = ajc$tjp_268;
		// makeJP has fixed overloads for zero to two arguments only, so three arguments go through
		// the Object[] form. The order must match the declared parameters: server, pool, runNow.
		Object[] args = new Object[3];
		args[0] = server;
		args[1] = pool;
		// The join point argument array holds Objects, so the primitive boolean is boxed first.
		args[2] = Conversions.booleanObject(runNow);
		JoinPoint point = Factory.makeJP(part, this, this, args);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_268, point);
			// The result is null for every input, whatever runNow is.
			return null;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_268);
			throw e;
		}
	}

	@Override
	public boolean hasTOCDestination(String serverName, String poolName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_269, this, this, serverName, poolName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_269, point);
			// The result is false for every input, and the mock aspect is not consulted.
			return false;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_269);
			throw e;
		}
	}

	@Override
	public boolean hasEligibleTOCDestinationPools(String serverName, String poolName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_270, this, this, serverName, poolName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_270, point);
			return false;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_270);
			throw e;
		}
	}

	@Override
	public JSONObject getConvertSchedule(String serverName, String poolName) {
		String server = serverName;
		String pool = poolName;
		JoinPoint point = Factory.makeJP(ajc$tjp_271, this, this, server, pool);
		// Like the other JSONObject methods, this one is handled only by the mock advice and has
		// no AJLogger calls.
		return (JSONObject) getConvertSchedule_aroundBody441$advice(this, server, pool, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONObject getConvertStatistics(String serverName, String poolName) {
		String server = serverName;
		String pool = poolName;
		JoinPoint point = Factory.makeJP(ajc$tjp_272, this, this, server, pool);
		return (JSONObject) getConvertStatistics_aroundBody443$advice(this, server, pool, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONObject getLastActivedPolicySet(String serverName, String domainName) {
		String server = serverName;
		String domain = domainName;
		JoinPoint point = Factory.makeJP(ajc$tjp_273, this, this, server, domain);
		return (JSONObject) getLastActivedPolicySet_aroundBody445$advice(this, server, domain, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONObject getLastActivedPolicySetByActiveDest(String serverName, String domainName, String poolName) {
		String server = serverName;
		String domain = domainName;
		String pool = poolName;
		JoinPoint.StaticPart part = ajc$tjp_274;
		// Three arguments require the Object[] form of makeJP. Domain sits between server and pool
		// to match the parameter order.
		Object[] args = new Object[3];
		args[0] = server;
		args[1] = domain;
		args[2] = pool;
		JoinPoint point = Factory.makeJP(part, this, this, args);
		return (JSONObject) getLastActivedPolicySetByActiveDest_aroundBody447$advice(this, server, domain, pool,
				point, MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public int testCloud(String serverName, String url, String type, String user, String password) {
		String server = serverName;
		String cloudUrl = url;
		String cloudType = type;
		String cloudUser = user;
		String cloudPassword = password;
		JoinPoint.StaticPart part = ajc$tjp_275;
		// Five arguments in declaration order: server, cloudUrl, cloudType, cloudUser,
		// cloudPassword. The join point carries every argument as passed, and that join point is
		// handed to AJLogger's before call.
		Object[] args = new Object[5];
		args[0] = server;
		args[1] = cloudUrl;
		args[2] = cloudType;
		args[3] = cloudUser;
		args[4] = cloudPassword;
		JoinPoint point = Factory.makeJP(part, this, this, args);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_275, point);
			// The result is 0 for every input, and the mock aspect is not consulted.
			int result = 0;
			// This int-returning method uses its own afterReturning variant. It is given the
			// literal 0 rather than result, so changing the returned value means changing this
			// argument too, or the log will disagree with the return.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$2$2b0f832c(0, ajc$tjp_275);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_275);
			throw e;
		}
	}

	@Override
	public JSONString getTapeDeviceClassesWithStatus(String serverName) {
		String server = serverName;
		JoinPoint point = Factory.makeJP(ajc$tjp_276, this, this, server);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_276, point);
			JSONString result;
			JSONString returned = result = (JSONString) getTapeDeviceClassesWithStatus_aroundBody449$advice(this,
					server, point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returned, ajc$tjp_276);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_276);
			throw e;
		}
	}

	@Override
	public JSONObject isContainerCopyReady(String serverName, String poolName) {
		String server = serverName;
		String pool = poolName;
		JoinPoint point = Factory.makeJP(ajc$tjp_277, this, this, server, pool);
		return (JSONObject) isContainerCopyReady_aroundBody451$advice(this, server, pool, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONObject getContainerCopyConfiguration(String serverName) {
		String server = serverName;
		JoinPoint point = Factory.makeJP(ajc$tjp_278, this, this, server);
		return (JSONObject) getContainerCopyConfiguration_aroundBody453$advice(this, server, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONString getAllAlerts() {
		JoinPoint point = Factory.makeJP(ajc$tjp_279, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_279, point);
			JSONString result;
			JSONString returned = result = (JSONString) getAllAlerts_aroundBody455$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returned, ajc$tjp_279);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_279);
			throw e;
		}
	}

	@Override
	public JSONString getClientAlerts() {
		JoinPoint point = Factory.makeJP(ajc$tjp_280, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_280, point);
			JSONString result;
			JSONString returned = result = (JSONString) getClientAlerts_aroundBody457$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returned, ajc$tjp_280);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_280);
			throw e;
		}
	}

	@Override
	public JSONString getServerAlerts() {
		JoinPoint point = Factory.makeJP(ajc$tjp_281, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_281, point);
			JSONString result;
			JSONString returned = result = (JSONString) getServerAlerts_aroundBody459$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returned, ajc$tjp_281);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_281);
			throw e;
		}
	}

	@Override
	public boolean hasTapeDevices(String serverName) {
		// The result is false for every input, and only entry and thrown exceptions are logged.
		JoinPoint point = Factory.makeJP(ajc$tjp_282, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_282, point);
			return false;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_282);
			throw e;
		}
	}

	@Override
	public JSONString getServerClients(String serverName) {
		String server = serverName;
		JoinPoint point = Factory.makeJP(ajc$tjp_283, this, this, server);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_283, point);
			JSONString result;
			JSONString returned = result = (JSONString) getServerClients_aroundBody461$advice(this, server, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returned, ajc$tjp_283);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_283);
			throw e;
		}
	}

	@Override
	public JSONString getServerSchedules(String serverName) {
		String server = serverName;
		JoinPoint point = Factory.makeJP(ajc$tjp_284, this, this, server);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_284, point);
			JSONString result;
			JSONString returned = result = (JSONString) getServerSchedules_aroundBody463$advice(this, server, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returned, ajc$tjp_284);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_284);
			throw e;
		}
	}

	@Override
	public JSONObject getStoragePoolWizardPrerequisites(String serverName) {
		String server = serverName;
		JoinPoint point = Factory.makeJP(ajc$tjp_285, this, this, server);
		return (JSONObject) getStoragePoolWizardPrerequisites_aroundBody465$advice(this, server, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public TSMCommandResults validateCloudCredentials(String serverName, String validateCloudCmd) {
		// The result is null for every input, and the command string is neither run nor checked.
		// It is only placed in the join point.
		JoinPoint point = Factory.makeJP(ajc$tjp_286, this, this, serverName, validateCloudCmd);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_286, point);
			return null;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_286);
			throw e;
		}
	}

	@Override
	public JSONString getDeploymentStatusCounts() {
		JoinPoint point = Factory.makeJP(ajc$tjp_287, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_287, point);
			JSONString result;
			JSONString returned = result = (JSONString) getDeploymentStatusCounts_aroundBody467$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returned, ajc$tjp_287);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_287);
			throw e;
		}
	}

	@Override
	public JSONString getStorageRules() {
		JoinPoint point = Factory.makeJP(ajc$tjp_288, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_288, point);
			JSONString result;
			JSONString returned = result = (JSONString) getStorageRules_aroundBody469$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returned, ajc$tjp_288);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_288);
			throw e;
		}
	}

    /*
     * Mock implementation of ICommandFacade that serves canned data instead of running server
     * commands. Most methods follow one pattern: build a join point, log entry through AJLogger,
     * obtain the result from the matching MockCmdFacadeAspect advice, log the return value, and on any
     * Throwable log it and rethrow it unchanged. setRetentionRule has no join point, and the
     * survey-dialog and security-alert history and detail methods do no AJLogger logging.
     */

    // Static join point descriptors of the woven methods below.
    private static JoinPoint.StaticPart ajc$tjp_289;
    private static JoinPoint.StaticPart ajc$tjp_290;
    private static JoinPoint.StaticPart ajc$tjp_291;
    private static JoinPoint.StaticPart ajc$tjp_292;
    private static JoinPoint.StaticPart ajc$tjp_293;
    private static JoinPoint.StaticPart ajc$tjp_294;
    private static JoinPoint.StaticPart ajc$tjp_295;
    private static JoinPoint.StaticPart ajc$tjp_296;
    private static JoinPoint.StaticPart ajc$tjp_297;
    private static JoinPoint.StaticPart ajc$tjp_298;
    private static JoinPoint.StaticPart ajc$tjp_299;
    private static JoinPoint.StaticPart ajc$tjp_300;
    private static JoinPoint.StaticPart ajc$tjp_301;
    private static JoinPoint.StaticPart ajc$tjp_302;
    private static JoinPoint.StaticPart ajc$tjp_303;
    private static JoinPoint.StaticPart ajc$tjp_304;
    private static JoinPoint.StaticPart ajc$tjp_305;
    private static JoinPoint.StaticPart ajc$tjp_306;

    // The canned data of most methods is supplied through the around advice of MockCmdFacadeAspect.
    @Override
    public JSONString getStorageCopyRules(String serverName) {
        // The facade itself is recorded as both "this" and target, with the argument, so the
        // logger can report the call and its parameters.
        JoinPoint point = Factory.makeJP(ajc$tjp_289, this, this, serverName);
        try {
            // Entry is logged before the result is produced, so a failure inside the advice still
            // leaves a matching entry and exception pair in the log.
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_289, point);
            JSONString ret = (JSONString) getStorageCopyRules_aroundBody471$advice(this, serverName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_289);
            return ret;
        } catch (Throwable e) {
            // Logging and rethrowing the same object keeps the caller's exception type and stack
            // trace intact.
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_289);
            throw e;
        }
    }

    @Override
    public JSONString getStorageRulesL2HeaderData() {
        JoinPoint point = Factory.makeJP(ajc$tjp_290, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_290, point);
            JSONString ret = (JSONString) getStorageRulesL2HeaderData_aroundBody473$advice(this, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_290);
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_290);
            throw e;
        }
    }

    @Override
    public JSONString getStorageRule(String server, String ruleName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_291, this, this, server, ruleName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_291, point);
            JSONString ret = (JSONString) getStorageRule_aroundBody475$advice(this, server, ruleName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_291);
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_291);
            throw e;
        }
    }

    @Override
    public Stream<JSONObject> getReplicationSubruleMembersGridData(String panelInstanceID, String serverName,
            String ruleName, String viewType, JSONObject pattern) throws Exception {
        // With more than two arguments, Factory.makeJP takes the arguments as one Object[]. The
        // order must match the method signature, or the logged parameter values end up under the
        // wrong names.
        Object[] args = new Object[5];
        args[0] = panelInstanceID;
        args[1] = serverName;
        args[2] = ruleName;
        args[3] = viewType;
        args[4] = pattern;
        JoinPoint point = Factory.makeJP(ajc$tjp_292, this, this, args);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_292, point);
            Stream ret;
            try {
                // Rows come from the bundled "replication_subrule_members.json" resource, whatever
                // the server, rule, view type or pattern.
                String reportsJson = getTsmJson("replication_subrule_members.json");
                ret = JSONArray.parse(reportsJson).stream();
            } catch (IOException ioe) {
                logger.logException(ioe);
                ret = new JSONArray().stream();
            }
            // The afterReturning variant is chosen by the runtime type of the result: $3 for
            // JSONString, $4 for JSONObject, $5 for JSONArray.
            if (ret instanceof JSONString) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c((JSONString) ret, ajc$tjp_292);
            }
            if (ret instanceof JSONObject) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c((JSONObject) ret, ajc$tjp_292);
            }
            if (ret instanceof JSONArray) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c((JSONArray) ret, ajc$tjp_292);
            }
            return ret;
        } catch (Throwable e) {
            // Only exceptions other than the IOException handled above get here, for example an
            // unchecked exception from parsing.
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_292);
            throw e;
        }
    }

    @Override
    public Stream<JSONObject> getReplicationSubruleCandidateMemberGridData(String panelInstanceID, String gridMode,
            String serverName, String ruleName) throws Exception {
        Object[] args = new Object[4];
        args[0] = panelInstanceID;
        args[1] = gridMode;
        args[2] = serverName;
        args[3] = ruleName;
        JoinPoint point = Factory.makeJP(ajc$tjp_293, this, this, args);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_293, point);
            Stream ret;
            try {
                // Rows come from "replication_subrule_candidates.json", and the grid mode, server
                // and rule arguments do not change them.
                String reportsJson = getTsmJson("replication_subrule_candidates.json");
                ret = JSONArray.parse(reportsJson).stream();
            } catch (IOException ioe) {
                // On IOException the candidate grid is empty instead of failing.
                logger.logException(ioe);
                ret = new JSONArray().stream();
            }
            if (ret instanceof JSONString) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c((JSONString) ret, ajc$tjp_293);
            }
            if (ret instanceof JSONObject) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c((JSONObject) ret, ajc$tjp_293);
            }
            if (ret instanceof JSONArray) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c((JSONArray) ret, ajc$tjp_293);
            }
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_293);
            throw e;
        }
    }

    @Override
    public JSONArray getReplicationStgruleClients(String server, String ruleName, String action) {
        Object[] args = new Object[3];
        args[0] = server;
        args[1] = ruleName;
        args[2] = action;
        JoinPoint point = Factory.makeJP(ajc$tjp_294, this, this, args);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_294, point);
            JSONArray ret = (JSONArray) getReplicationStgruleClients_aroundBody477$advice(this, server, ruleName,
                    action, point, MockCmdFacadeAspect.aspectOf(), null, point);
            // The $5 variant is the one that takes a JSONArray, which matches this method's return
            // type.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ret, ajc$tjp_294);
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_294);
            throw e;
        }
    }

    @Override
    public JSONObject getLastDisplayedSurveyDialog(String adminID, String browserLang) {
        JoinPoint point = Factory.makeJP(ajc$tjp_295, this, this, adminID, browserLang);
        // Neither the call nor its result or exceptions are logged through AJLogger; any exception
        // from the advice reaches the caller unlogged.
        return (JSONObject) getLastDisplayedSurveyDialog_aroundBody479$advice(this, adminID, browserLang, point,
                MockCmdFacadeAspect.aspectOf(), null, point);
    }

    @Override
    public JSONString getSecurityAlerts() {
        JoinPoint point = Factory.makeJP(ajc$tjp_296, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_296, point);
            JSONString ret = (JSONString) getSecurityAlerts_aroundBody481$advice(this, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_296);
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_296);
            throw e;
        }
    }

    @Override
    public JSONString getSecurityL2HeaderData() {
        JoinPoint point = Factory.makeJP(ajc$tjp_297, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_297, point);
            JSONString ret = (JSONString) getSecurityL2HeaderData_aroundBody483$advice(this, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_297);
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_297);
            throw e;
        }
    }

    @Override
    public JSONObject getSecurityAlertHistoryOver2Weeks() {
        JoinPoint point = Factory.makeJP(ajc$tjp_298, this, this);
        // Same as the survey dialog: the result comes straight from the advice, with no entry,
        // return or exception logging.
        return (JSONObject) getSecurityAlertHistoryOver2Weeks_aroundBody485$advice(this, point,
                MockCmdFacadeAspect.aspectOf(), null, point);
    }

    @Override
    public JSONObject getSecurityAlertDetailBackupHistory(String server, String clientName, String vmOwner) {
        Object[] args = new Object[3];
        args[0] = server;
        args[1] = clientName;
        args[2] = vmOwner;
        // Three arguments, so they are passed as an array, the same as in the grid methods.
        JoinPoint point = Factory.makeJP(ajc$tjp_299, this, this, args);
        return (JSONObject) getSecurityAlertDetailBackupHistory_aroundBody487$advice(this, server, clientName,
                vmOwner, point, MockCmdFacadeAspect.aspectOf(), null, point);
    }

    @Override
    public JSONString getRetentionRulesL2() {
        JoinPoint point = Factory.makeJP(ajc$tjp_300, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_300, point);
            JSONString ret = (JSONString) getRetentionRulesL2_aroundBody489$advice(this, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_300);
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_300);
            throw e;
        }
    }

    @Override
    public JSONString getRetentionRule(String server, String ruleName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_301, this, this, server, ruleName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_301, point);
            JSONString ret = (JSONString) getRetentionRule_aroundBody491$advice(this, server, ruleName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_301);
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_301);
            throw e;
        }
    }

    @Override
    public JSONString getRetentionRuleFrequencies() {
        JoinPoint point = Factory.makeJP(ajc$tjp_302, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_302, point);
            JSONString jsonStr = (JSONString) getRetentionRuleFrequencies_aroundBody493$advice(this, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            // The result is logged before it is returned, as in the other JSONString methods.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonStr, ajc$tjp_302);
            return jsonStr;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_302);
            throw e;
        }
    }

    @Override
    public TSMCommandResults setRetentionRule(RetentionRuleBean ruleBean) {
        // The bean is never read, and each call returns a new TSMCommandResults built from 0. No
        // join point is made, so nothing is logged.
        return new TSMCommandResults(0);
    }

    @Override
    public JSONArray getRetentionPools(String server) {
        JoinPoint point = Factory.makeJP(ajc$tjp_303, this, this, server);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_303, point);
            JSONArray ret = (JSONArray) getRetentionPools_aroundBody495$advice(this, server, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            // Uses the JSONArray afterReturning variant to match the declared return type.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ret, ajc$tjp_303);
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_303);
            throw e;
        }
    }

    @Override
    public Stream<JSONObject> getRetentionMembersGridData(String panelInstanceID, String serverName, String ruleName,
            String viewType, JSONObject pattern) throws Exception {
        Object[] args = new Object[5];
        args[0] = panelInstanceID;
        args[1] = serverName;
        args[2] = ruleName;
        args[3] = viewType;
        args[4] = pattern;
        JoinPoint point = Factory.makeJP(ajc$tjp_304, this, this, args);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_304, point);
            Stream ret;
            try {
                // Member rows come from "retentionRuleClientMembersGrid.json", and the arguments
                // do not change them.
                String reportsJson = getTsmJson("retentionRuleClientMembersGrid.json");
                ret = JSONArray.parse(reportsJson).stream();
            } catch (IOException ioe) {
                // If the resource cannot be read or parsed, the members grid is empty and the
                // exception is only logged.
                logger.logException(ioe);
                ret = new JSONArray().stream();
            }
            if (ret instanceof JSONString) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c((JSONString) ret, ajc$tjp_304);
            }
            if (ret instanceof JSONObject) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c((JSONObject) ret, ajc$tjp_304);
            }
            if (ret instanceof JSONArray) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c((JSONArray) ret, ajc$tjp_304);
            }
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_304);
            throw e;
        }
    }

    @Override
    public Stream<JSONObject> getRetentionCandidateMemberGridData(String panelInstanceID, String gridMode,
            String serverName, String ruleName) throws Exception {
        Object[] args = new Object[4];
        args[0] = panelInstanceID;
        args[1] = gridMode;
        args[2] = serverName;
        args[3] = ruleName;
        JoinPoint point = Factory.makeJP(ajc$tjp_305, this, this, args);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_305, point);
            Stream ret;
            try {
                // Candidate rows come from "retentionRuleClientCandidatesGrid.json", the same for
                // every argument.
                String reportsJson = getTsmJson("retentionRuleClientCandidatesGrid.json");
                ret = JSONArray.parse(reportsJson).stream();
            } catch (IOException ioe) {
                // On IOException an empty stream is returned, so the caller sees no candidates
                // instead of an exception.
                logger.logException(ioe);
                ret = new JSONArray().stream();
            }
            if (ret instanceof JSONString) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c((JSONString) ret, ajc$tjp_305);
            }
            if (ret instanceof JSONObject) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c((JSONObject) ret, ajc$tjp_305);
            }
            if (ret instanceof JSONArray) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c((JSONArray) ret, ajc$tjp_305);
            }
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_305);
            throw e;
        }
    }

    @Override
    public JSONString getRetentionSets() {
        JoinPoint point = Factory.makeJP(ajc$tjp_306, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_306, point);
            JSONString jsonStr = (JSONString) getRetentionSets_aroundBody497$advice(this, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonStr, ajc$tjp_306);
            return jsonStr;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_306);
            throw e;
        }
    }

	/*
	 * Retention, policy domain, library and OSSM query methods of the mock facade,
	 * each wrapped in the logging advice and handed to the mock aspect.
	 */
	/**
	 * Each method uses its own static part, numbered 307 to 327 in declaration order. Both the
	 * logger and the mock aspect receive it, so swapping two of them would attribute a call to the
	 * wrong method.
	 */
	private static JoinPoint.StaticPart ajc$tjp_307;
	private static JoinPoint.StaticPart ajc$tjp_308;
	private static JoinPoint.StaticPart ajc$tjp_309;
	private static JoinPoint.StaticPart ajc$tjp_310;
	private static JoinPoint.StaticPart ajc$tjp_311;
	private static JoinPoint.StaticPart ajc$tjp_312;
	private static JoinPoint.StaticPart ajc$tjp_313;
	private static JoinPoint.StaticPart ajc$tjp_314;
	private static JoinPoint.StaticPart ajc$tjp_315;
	private static JoinPoint.StaticPart ajc$tjp_316;
	private static JoinPoint.StaticPart ajc$tjp_317;
	private static JoinPoint.StaticPart ajc$tjp_318;
	private static JoinPoint.StaticPart ajc$tjp_319;
	private static JoinPoint.StaticPart ajc$tjp_320;
	private static JoinPoint.StaticPart ajc$tjp_321;
	private static JoinPoint.StaticPart ajc$tjp_322;
	private static JoinPoint.StaticPart ajc$tjp_323;
	// Static join point used by the logging aspect for isOSSMclient
	private static JoinPoint.StaticPart ajc$tjp_324;
	private static JoinPoint.StaticPart ajc$tjp_325;
	private static JoinPoint.StaticPart ajc$tjp_326;
	private static JoinPoint.StaticPart ajc$tjp_327;

	/**
	 * Every wrapped method runs its steps in the same order. It builds the join point, runs the
	 * logger's before advice, lets the mock aspect produce the result, then logs that result. The
	 * afterReturning variant follows the declared return type: 3 for JSONString, 4 for JSONObject,
	 * 5 for JSONArray. A Throwable is logged by afterThrowing and rethrown unchanged, so callers
	 * see the original exception and no afterReturning entry is written.
	 */
	@Override
	public JSONArray getRetentionSetsByClient(String server, String client, String vmOwner) {
		// makeJP takes up to two arguments directly. With three or more, here server, client and
		// vmOwner, they must be packed into an Object[] in parameter order.
		Object[] args = new Object[]{server, client, vmOwner};
		JoinPoint point = Factory.makeJP(ajc$tjp_307, this, this, args);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_307, point);
			// The mock aspect's result must be a JSONArray or null. Any other type fails the cast
			// with a ClassCastException, which the catch below logs and rethrows.
			JSONArray retentionSets = (JSONArray) getRetentionSetsByClient_aroundBody499$advice(this, server, client, vmOwner, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			// Variant 5 is the JSONArray form, matching this method's return type.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(retentionSets, ajc$tjp_307);
			return retentionSets;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_307);
			throw e;
		}
	}

	@Override
	public JSONString getRetentionSetsByRule(String server, String rule) {
		// With exactly two arguments, makeJP takes them directly and no array is built.
		JoinPoint point = Factory.makeJP(ajc$tjp_308, this, this, server, rule);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_308, point);
			// A JSONString result is logged through variant 3. Changing the return type means
			// switching to the matching variant.
			JSONString returnValue = (JSONString) getRetentionSetsByRule_aroundBody501$advice(this, server, rule, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returnValue, ajc$tjp_308);
			return returnValue;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_308);
			throw e;
		}
	}

	@Override
	public JSONString getRetentionSetsByHold(String server, String hold) {
		JoinPoint point = Factory.makeJP(ajc$tjp_309, this, this, server, hold);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_309, point);
			JSONString returnValue = (JSONString) getRetentionSetsByHold_aroundBody503$advice(this, server, hold, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returnValue, ajc$tjp_309);
			return returnValue;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_309);
			throw e;
		}
	}

	@Override
	public JSONString getRetentionSetsEligibleForHold(String server, String hold) {
		JoinPoint point = Factory.makeJP(ajc$tjp_310, this, this, server, hold);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_310, point);
			JSONString returnValue = (JSONString) getRetentionSetsEligibleForHold_aroundBody505$advice(this, server, hold,
					point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returnValue, ajc$tjp_310);
			return returnValue;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_310);
			throw e;
		}
	}

	@Override
	public JSONString getRetentionSetStatus(String serverName, String id) {
		JoinPoint point = Factory.makeJP(ajc$tjp_311, this, this, serverName, id);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_311, point);
			JSONString returnValue = (JSONString) getRetentionSetStatus_aroundBody507$advice(this, serverName, id, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returnValue, ajc$tjp_311);
			return returnValue;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_311);
			throw e;
		}
	}

	@Override
	public JSONString getRetentionSetProperties(String serverName, String id) {
		JoinPoint point = Factory.makeJP(ajc$tjp_312, this, this, serverName, id);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_312, point);
			JSONString returnValue = (JSONString) getRetentionSetProperties_aroundBody509$advice(this, serverName, id,
					point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returnValue, ajc$tjp_312);
			return returnValue;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_312);
			throw e;
		}
	}

	@Override
	public JSONString getRetentionSetVolumes(String serverName, String setId) {
		JoinPoint point = Factory.makeJP(ajc$tjp_313, this, this, serverName, setId);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_313, point);
			JSONString returnValue = (JSONString) getRetentionSetVolumes_aroundBody511$advice(this, serverName, setId, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returnValue, ajc$tjp_313);
			return returnValue;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_313);
			throw e;
		}
	}

	@Override
	public JSONString getRetentionHold(String serverName, String holdName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_314, this, this, serverName, holdName);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_314, point);
			JSONString returnValue = (JSONString) getRetentionHold_aroundBody513$advice(this, serverName, holdName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returnValue, ajc$tjp_314);
			return returnValue;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_314);
			throw e;
		}
	}

	@Override
	public JSONString getRetentionSetPropertiesClientMembers(String serverName, String id) {
		JoinPoint point = Factory.makeJP(ajc$tjp_315, this, this, serverName, id);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_315, point);
			JSONString returnValue = (JSONString) getRetentionSetPropertiesClientMembers_aroundBody515$advice(this,
					serverName, id, point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returnValue, ajc$tjp_315);
			return returnValue;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_315);
			throw e;
		}
	}

	@Override
	public Stream<JSONObject> getRetentionSetContents(String server, String nodename, String fsid, String retsetid)
			throws Exception {
		// The four arguments go into an array because makeJP has no four-argument form.
		Object[] args = new Object[]{server, nodename, fsid, retsetid};
		JoinPoint point = Factory.makeJP(ajc$tjp_316, this, this, args);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_316, point);
			// The mock has no contents; the result is always null.
			Stream retentionSetContents = null;
			Object noResult = null;
			// instanceof is false for null, so none of the three afterReturning calls runs. A call
			// therefore leaves only the before entry in the log.
			if (noResult instanceof JSONString) {
				AJLogger.aspectOf()
						.ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c((JSONString) noResult, ajc$tjp_316);
			}
			Object asObject = retentionSetContents;
			if (asObject instanceof JSONObject) {
				AJLogger.aspectOf()
						.ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c((JSONObject) asObject, ajc$tjp_316);
			}
			Object asArray = retentionSetContents;
			if (asArray instanceof JSONArray) {
				AJLogger.aspectOf()
						.ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c((JSONArray) asArray, ajc$tjp_316);
			}
			// This method never reaches the mock aspect. The result comes from the local null
			// alone.
			return retentionSetContents;
		} catch (Throwable e) {
			// The declared throws Exception does not limit this catch. Any Throwable from the
			// before advice is logged here and rethrown.
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_316);
			throw e;
		}
	}

	/**
	 * This method is not wrapped by either aspect. It writes no log entry and always returns null.
	 */
	@Override
	public TSMCommandResults setRetentionSetProperties(String serverName, String resourceId, String expiration,
			String description) {
		return null;
	}

	@Override
	public JSONString getRetentionSetsHeaderData() {
		// With no parameters, the join point carries only the static part, this and the target.
		JoinPoint point = Factory.makeJP(ajc$tjp_317, this, this);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_317, point);
			// Only the join point and aspect instance reach the around advice, since there are no
			// method arguments to forward.
			JSONString returnValue = (JSONString) getRetentionSetsHeaderData_aroundBody517$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returnValue, ajc$tjp_317);
			return returnValue;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_317);
			throw e;
		}
	}

	@Override
	public JSONString getRetentionHoldsHeaderData() {
		JoinPoint point = Factory.makeJP(ajc$tjp_318, this, this);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_318, point);
			JSONString returnValue = (JSONString) getRetentionHoldsHeaderData_aroundBody519$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returnValue, ajc$tjp_318);
			return returnValue;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_318);
			throw e;
		}
	}

	@Override
	public JSONString getRetentionHolds() {
		JoinPoint point = Factory.makeJP(ajc$tjp_319, this, this);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_319, point);
			JSONString returnValue = (JSONString) getRetentionHolds_aroundBody521$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returnValue, ajc$tjp_319);
			return returnValue;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_319);
			throw e;
		}
	}

	@Override
	public JSONString getRetentionHoldsBySet(String server, String id) {
		JoinPoint point = Factory.makeJP(ajc$tjp_320, this, this, server, id);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_320, point);
			// server and id reach the mock aspect in the same order as in the join point.
			// Reordering one without the other would make the logged arguments disagree with the
			// ones used.
			JSONString returnValue = (JSONString) getRetentionHoldsBySet_aroundBody523$advice(this, server, id, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returnValue, ajc$tjp_320);
			return returnValue;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_320);
			throw e;
		}
	}

	@Override
	public JSONString getRetentionHoldLog(String serverName, String holdName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_321, this, this, serverName, holdName);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_321, point);
			JSONString returnValue = (JSONString) getRetentionHoldLog_aroundBody525$advice(this, serverName, holdName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returnValue, ajc$tjp_321);
			return returnValue;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_321);
			throw e;
		}
	}

	@Override
	public JSONString getPolicyDomainType(String serverName, String domainName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_322, this, this, serverName, domainName);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_322, point);
			JSONString returnValue = (JSONString) getPolicyDomainType_aroundBody527$advice(this, serverName, domainName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returnValue, ajc$tjp_322);
			return returnValue;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_322);
			throw e;
		}
	}

	@Override
	public JSONString getVolumesInLibrary(String serverName, String library) {
		JoinPoint point = Factory.makeJP(ajc$tjp_323, this, this, serverName, library);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_323, point);
			JSONString returnValue = (JSONString) getVolumesInLibrary_aroundBody529$advice(this, serverName, library, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returnValue, ajc$tjp_323);
			return returnValue;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_323);
			throw e;
		}
	}

	@Override
	public JSONObject isOSSMclient(String[] clientIds) {
		// The array is passed as one argument, not spread as varargs.
		JoinPoint point = Factory.makeJP(ajc$tjp_324, (Object) this, (Object) this, (Object) clientIds);
		// Only the mock aspect runs here. No before, afterReturning or afterThrowing advice wraps
		// this call, so neither the result nor an exception is logged.
		return (JSONObject) isOSSMclient_aroundBody531$advice(this, clientIds, point, MockCmdFacadeAspect.aspectOf(), null,
				point);
	}

	@Override
	public JSONString getOSSMClientSnapshots(String serverName, String objectName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_325, this, this, serverName, objectName);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_325, point);
			JSONString returnValue = (JSONString) getOSSMClientSnapshots_aroundBody533$advice(this, serverName, objectName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(returnValue, ajc$tjp_325);
			return returnValue;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_325);
			throw e;
		}
	}

	@Override
	public JSONArray getOssms() {
		JoinPoint point = Factory.makeJP(ajc$tjp_326, this, this);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_326, point);
			// A JSONArray result goes to variant 5. Logging it through the JSONString form would
			// not compile without a cast.
			JSONArray ossms = (JSONArray) getOssms_aroundBody535$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ossms, ajc$tjp_326);
			return ossms;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_326);
			throw e;
		}
	}

	@Override
	public JSONArray getOssmKeys(String ossmId) {
		// A single argument goes straight to makeJP. A null ossmId is still recorded as the one
		// argument.
		JoinPoint point = Factory.makeJP(ajc$tjp_327, this, this, ossmId);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_327, point);
			JSONArray keys = (JSONArray) getOssmKeys_aroundBody537$advice(this, ossmId, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(keys, ajc$tjp_327);
			return keys;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_327);
			throw e;
		}
	}

    /*
     * Command facade that serves canned JSON instead of server data. Each operation has a plain body
     * method and an around-advice method. The advice may replace the body's result with a file from
     * the configured mock directory.
     */

    // Body of getServersForReports. This class holds no original body for it, so when no mock file
    // answers, the call yields null, as the null-returning bodies do.
    private static final JSONString getServersForReports_aroundBody18(MockCommandFacade facade, JoinPoint thisJoinPoint) {
        return null;
    }

    /**
     * Around advice for getServersForReports. It returns the mock file's contents when one is
     * configured for this method, and otherwise the body's result. _result stays null only if the
     * chosen source yields null.
     */
    private static final Object getServersForReports_aroundBody19$advice(MockCommandFacade facade,
            JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
            AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
        Object _result = null;
        MockProperties propExists = CommandFacade.getMockProperties();
        boolean doProceed = true;
        Signature jpsig = joinPoint.getSignature();
        // The log tag rtnsJSONString names the return shape this advice produces. The advice
        // methods returning JSONObject log under rtnsJSONObject instead.
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text(
                "MockCmdFacadeAspect", "rtnsJSONString", jpsig.getDeclaringType().getName() + "." + jpsig.getName());
        Object[] args = joinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString",
                "args - " + args.length);
        // The mock lookup runs only when mock properties are loaded and the intercepted call has
        // no arguments. A null MockProperties, or any argument at all, means the body below always
        // runs.
        if (propExists != null && args.length == 0) {

            // if file name not found then proceed to original method
            {
                // The mock file is keyed by the intercepted method's simple name, such as
                // getServersForReports. A null path means this method has no mock entry, and the
                // call falls through to the body.
                String filePath = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
                        ajc$aspectInstance, propExists, jpsig.getName());
                if (filePath != null) {
                    doProceed = false;
                    // The caller receives this Object as the method's declared return type, so
                    // JSONString methods must read their mock with getTsmJSONString. JSONObject
                    // methods use getTsmJSONObject, as at the getServerConnectInfo advice.
                    _result = MockUtils.getTsmJSONString(filePath, propExists.getPathToMockDir());
                }
            }
        }
        if (doProceed) {
            AroundClosure closure = ajc$aroundClosure;
            // Runs only when no mock file replaced the result, so the body is the fallback rather
            // than a second source.
            _result = getServersForReports_aroundBody18(facade, thisJoinPoint); // -- Call the
            // original
            // method
        }
        return _result;
    }

    /**
     * Default body for getServers. It reads server_all.json through the facade and wraps the text
     * without parsing it.
     */
    private static final JSONString getServers_aroundBody20(MockCommandFacade facade,
            JoinPoint thisJoinPoint) {
        return new JSONString(facade.getTsmJson("server_all.json"));
    }

    private static final Object getServers_aroundBody21$advice(MockCommandFacade facade, JoinPoint thisJoinPoint,
            MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
        Object _result = null;

        MockProperties propExists = CommandFacade.getMockProperties();
        boolean doProceed = true;
        Signature jpsig = joinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text(
                "MockCmdFacadeAspect", "rtnsJSONString", jpsig.getDeclaringType().getName() + "." + jpsig.getName());
        Object[] args = joinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString",
                "args - " + args.length);
        if (propExists != null && args.length == 0) {

            // if file name not found then proceed to original method
            {
                String filePath = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
                        ajc$aspectInstance, propExists, jpsig.getName());
                if (filePath != null) {
                    doProceed = false;
                    _result = MockUtils.getTsmJSONString(filePath, propExists.getPathToMockDir());
                }
            }
        }
        if (doProceed) {
            AroundClosure closure = ajc$aroundClosure;
            _result = getServers_aroundBody20(facade, thisJoinPoint); // -- Call the original method
        }
        return _result;
    }

    private static final JSONString getLicenseServers_aroundBody22(MockCommandFacade facade,
            JoinPoint thisJoinPoint) {
        // Reads the same file as getServers, so both return identical data unless a mock file is
        // mapped for one of them.
        return new JSONString(facade.getTsmJson("server_all.json"));
    }

    private static final Object getLicenseServers_aroundBody23$advice(MockCommandFacade facade,
            JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
            AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
        Object _result = null;
        MockProperties propExists = CommandFacade.getMockProperties();
        boolean doProceed = true;
        Signature jpsig = joinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text(
                "MockCmdFacadeAspect", "rtnsJSONString", jpsig.getDeclaringType().getName() + "." + jpsig.getName());
        Object[] args = joinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString",
                "args - " + args.length);
        if (propExists != null && args.length == 0) {

            // if file name not found then proceed to original method
            {
                String filePath = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
                        ajc$aspectInstance, propExists, jpsig.getName());
                if (filePath != null) {
                    doProceed = false;
                    _result = MockUtils.getTsmJSONString(filePath, propExists.getPathToMockDir());
                }
            }
        }
        if (doProceed) {
            AroundClosure closure = ajc$aroundClosure;
            _result = getLicenseServers_aroundBody22(facade, thisJoinPoint); // -- Call the original method
        }
        return _result;
    }

    /**
     * Body for getServerConnectInfo. It always returns null, and nodeName is never read, so
     * callers get data only from a mock file.
     */
    private static final JSONObject getServerConnectInfo_aroundBody24(MockCommandFacade facade,
            String nodeName, JoinPoint thisJoinPoint) {
        try {
            // The before call is logged first so every afterReturning or afterThrowing entry has a
            // matching start entry.
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_19,
                    thisJoinPoint);
            JSONObject ansis = null;
            // afterReturning gets null as the result because that is exactly what is returned.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_19);
            return ansis;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_19);
            throw throwable;
        }
    }

    private static final Object getServerConnectInfo_aroundBody25$advice(MockCommandFacade facade,
            String nodeName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
            AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
        Object _result = null;

        MockProperties propExists = CommandFacade.getMockProperties();
        boolean doProceed = true;
        Signature jpsig = joinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text(
                "MockCmdFacadeAspect", "rtnsJSONObject", jpsig.getDeclaringType().getName() + "." + jpsig.getName());
        Object[] args = joinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject",
                "args - " + args.length);
        if (propExists != null && args.length == 0) {

            // if file name not found then proceed to original method
            {
                String filePath = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
                        ajc$aspectInstance, propExists, jpsig.getName());
                if (filePath != null) {
                    doProceed = false;
                    // The reader is getTsmJSONObject because getServerConnectInfo returns
                    // JSONObject. Switching to the string reader would hand the caller the wrong
                    // type.
                    _result = MockUtils.getTsmJSONObject(filePath, propExists.getPathToMockDir());
                    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject",
                            "result -" + _result);
                }
            }
        }
        if (doProceed) {
            AroundClosure closure = ajc$aroundClosure;
            _result = getServerConnectInfo_aroundBody24(facade, nodeName, thisJoinPoint);
        }
        return _result;
    }

    /**
     * Body for getServerActivityOver2Weeks. It parses serverActivityOver2Weeks.json and never
     * reads serverNodeName.
     */
    private static final JSONObject getServerActivityOver2Weeks_aroundBody26(MockCommandFacade facade,
            String serverNodeName, JoinPoint thisJoinPoint) {
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_20,
                    thisJoinPoint);
            // Starting from an empty object means a read or parse failure returns {} rather than
            // null. Callers can use the result without a null check.
            JSONObject result = new JSONObject();

            try {
                String eJson = facade.getTsmJson("serverActivityOver2Weeks.json");
                result = JSONObject.parse(eJson);
            } catch (Exception ex) {
                // The exception is logged and swallowed, so the outer afterThrowing path never
                // sees read or parse errors.
                logger.logException(ex);
            }

            JSONObject object = result;
            // The same object is logged as the result and returned, so the log shows what the
            // caller got.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
                    ajc$tjp_20);
            return object;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable,
                    ajc$tjp_20);
            throw throwable;
        }
    }

    private static final Object getServerActivityOver2Weeks_aroundBody27$advice(MockCommandFacade facade,
            String nodeName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
            AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
        Object _result = null;

        MockProperties propExists = CommandFacade.getMockProperties();
        boolean doProceed = true;
        Signature jpsig = joinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text(
                "MockCmdFacadeAspect", "rtnsJSONObject", jpsig.getDeclaringType().getName() + "." + jpsig.getName());
        Object[] args = joinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject",
                "args - " + args.length);
        if (propExists != null && args.length == 0) {

            // if file name not found then proceed to original method
            {
                String filePath = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
                        ajc$aspectInstance, propExists, jpsig.getName());
                if (filePath != null) {
                    doProceed = false;
                    _result = MockUtils.getTsmJSONObject(filePath, propExists.getPathToMockDir());
                    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject",
                            "result -" + _result);
                }
            }
        }
        if (doProceed) {
            AroundClosure closure = ajc$aroundClosure;
            _result = getServerActivityOver2Weeks_aroundBody26(facade, nodeName, thisJoinPoint);
        }
        return _result;
    }

    /**
     * Body for getCmdMetaData. Each call builds a new PullConnection with fixed settings and asks
     * TsmCmdMetaData for commandName's metadata. nodeName does not pick the connection.
     */
    private static final JSONString getCmdMetaData_aroundBody28(MockCommandFacade facade,
            String nodeName, String commandName, JoinPoint thisJoinPoint) {
        JSONString ansStr = null;
        BaseConnection conn = new PullConnection("tsm-server.example", 1500, "admin", false, false);

        if (conn != null) {
            ansStr = new JSONString(TsmCmdMetaData.getCommandMeta(conn, commandName));
        }

        return ansStr;
    }

    private static final Object getCmdMetaData_aroundBody29$advice(MockCommandFacade facade,
            String nodeName, String commandName, JoinPoint thisJoinPoint,
            MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
        Object _result = null;

        // check mock configuration to see if we can bypass this call.
        MockProperties propExists = CommandFacade.getMockProperties();
        boolean doProceed = true;
        Signature jpsig = joinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text(
                "MockCmdFacadeAspect", "rtnsJSONString", jpsig.getDeclaringType().getName() + "." + jpsig.getName());
        Object[] args = joinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString",
                "args - " + args.length);
        if (propExists != null && args.length == 0) {

            // if file name not found then proceed to original method
            {
                String filePath = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
                        ajc$aspectInstance, propExists, jpsig.getName());
                if (filePath != null) {
                    doProceed = false;
                    _result = MockUtils.getTsmJSONString(filePath, propExists.getPathToMockDir());
                }
            }
        }
        if (doProceed) {
            AroundClosure closure = ajc$aroundClosure;
            _result = getCmdMetaData_aroundBody28(facade, nodeName, commandName, thisJoinPoint); // -- Call the original method
        }
        return _result;
    }

    /**
     * Body for getCommandList. Like getCmdMetaData, it opens a fixed PullConnection on every call
     * and ignores nodeName.
     */
    private static final JSONString getCommandList_aroundBody30(MockCommandFacade facade,
            String nodeName, JoinPoint thisJoinPoint) {
        JSONString ansStr = null;
        BaseConnection conn = new PullConnection("tsm-server.example", 1500, "admin", false, false);

        if (conn != null) {
            ansStr = new JSONString(TsmCmdMetaData.getCommandList(conn));
        }

        return ansStr;
    }

    private static final Object getCommandList_aroundBody31$advice(MockCommandFacade facade, String nodeName,
            JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
            AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
        Object _result = null;
        MockProperties propExists = CommandFacade.getMockProperties();
        boolean doProceed = true;
        Signature jpsig = joinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text(
                "MockCmdFacadeAspect", "rtnsJSONString", jpsig.getDeclaringType().getName() + "." + jpsig.getName());
        Object[] args = joinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString",
                "args - " + args.length);
        if (propExists != null && args.length == 0) {

            // if file name not found then proceed to original method
            {
                String filePath = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
                        ajc$aspectInstance, propExists, jpsig.getName());
                if (filePath != null) {
                    doProceed = false;
                    _result = MockUtils.getTsmJSONString(filePath, propExists.getPathToMockDir());
                }
            }
        }
        if (doProceed) {
            AroundClosure closure = ajc$aroundClosure;
            _result = getCommandList_aroundBody30(facade, nodeName, thisJoinPoint); // -- Call the original method
        }
        return _result;
    }

    /**
     * Body for getClientProperties. It returns clientPropertiesDialog.json whatever node or VM
     * name is passed.
     */
    private static final JSONString getClientProperties_aroundBody32(MockCommandFacade facade,
            String nodeName, String notUsed, String vmmname, JoinPoint thisJoinPoint) {
        return new JSONString(facade.getTsmJson("clientPropertiesDialog.json"));
    }

    private static final Object getClientProperties_aroundBody33$advice(MockCommandFacade facade,
            String nodeName, String notUsed, String vmmname, JoinPoint thisJoinPoint,
            MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
        Object _result = null;
        MockProperties propExists = CommandFacade.getMockProperties();
        boolean doProceed = true;
        Signature jpsig = joinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text(
                "MockCmdFacadeAspect", "rtnsJSONString", jpsig.getDeclaringType().getName() + "." + jpsig.getName());
        Object[] args = joinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString",
                "args - " + args.length);
        if (propExists != null && args.length == 0) {

            // if file name not found then proceed to original method
            {
                String filePath = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
                        ajc$aspectInstance, propExists, jpsig.getName());
                if (filePath != null) {
                    doProceed = false;
                    _result = MockUtils.getTsmJSONString(filePath, propExists.getPathToMockDir());
                }
            }
        }
        if (doProceed) {
            AroundClosure closure = ajc$aroundClosure;
            _result = getClientProperties_aroundBody32(facade, nodeName, notUsed, vmmname, thisJoinPoint); // -- Call the original
            // method
        }
        return _result;
    }

    /**
     * Body for getVmAtriskInterval. It returns vmAtriskInterval.json for every node and vmmFsId.
     */
    private static final JSONString getVmAtriskInterval_aroundBody34(MockCommandFacade facade,
            String nodeName, String dummy, int vmmFsId, JoinPoint thisJoinPoint) {
        return new JSONString(facade.getTsmJson("vmAtriskInterval.json"));
    }

    /**
     * Around advice for getVmAtriskInterval. It follows the same rule as the other advice methods:
     * a mock file is used only for a zero-argument call with a mapped file name.
     */
    private static final Object getVmAtriskInterval_aroundBody35$advice(MockCommandFacade facade,
            String nodeName, String dummy, int vmmFsId, JoinPoint thisJoinPoint,
            MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
        Object _result = null;

        // check mock configuration to see if we can bypass this call.
        MockProperties propExists = CommandFacade.getMockProperties();

        boolean doProceed = true;

        Signature jpsig = joinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text(
                "MockCmdFacadeAspect", "rtnsJSONString", jpsig.getDeclaringType().getName() + "." + jpsig.getName());

        Object[] args = joinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString",
                "args - " + args.length);

        if (propExists != null && args.length == 0) {
            String filePath = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
                    ajc$aspectInstance, propExists, jpsig.getName());

            if (filePath != null) {
                doProceed = false;
                _result = MockUtils.getTsmJSONString(filePath, propExists.getPathToMockDir());
            }
        }

        if (doProceed) {
            AroundClosure closure = ajc$aroundClosure;
            _result = getVmAtriskInterval_aroundBody34(facade, nodeName, dummy, vmmFsId, thisJoinPoint);
        }
        return _result;
    }

	/*
	 * <p/>
	 * MockCommandFacade is a mock implementation of {@link ICommandFacade} that answers with JSON read from
	 * mock files.
	 * <p/>
	 */

	// Node At-risk Interval
	private static final JSONString getNodeAtriskInterval_aroundBody36(MockCommandFacade ajc$this, String serverName,
			String nodeName, JoinPoint point) {
		// getTsmJson is called on ajc$this, so this static body needs a non-null instance.
		return new JSONString(ajc$this.getTsmJson("nodeAtriskInterval.json"));
	}

	// Uses the mock file configured for the method when the call has no arguments, otherwise the body above
	private static final Object getNodeAtriskInterval_aroundBody37$advice(MockCommandFacade ajc$this, String serverName,
			String nodeName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		// The properties are read on every call rather than held in this class. A null value skips
		// the file lookup entirely.
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		// The logged name is built from the signature, and the same signature name is what
		// getFileName uses to pick the mock file.
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		// A mock file is used only when mock properties are loaded and the join point has no
		// arguments. Every argument counts toward the length, even a null one, and any argument
		// sends the call to the method body instead.
		if ((props != null) && (args.length == 0)) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspectInstance, props, sig.getName());
			// A null file name means no mock entry exists for this method name. useProceed then
			// stays true and the body supplies the result.
			if (fileName != null) {
				useProceed = false;
				// On this path the body's fixed file name is never read. The file comes from the
				// mock properties and their mock directory.
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			// Only adviceJoinPoint is read for the lookup. The body is handed thisJoinPoint, which
			// is the static part its logging sees.
			result = getNodeAtriskInterval_aroundBody36(ajc$this, serverName, nodeName, thisJoinPoint);
		}
		return result;
	}

	// Server Properties
	private static final JSONString getServerProperties_aroundBody38(MockCommandFacade ajc$this, String serverName,
			JoinPoint point) {
		return new JSONString(ajc$this.getTsmJson("serverPropertiesDialog.json"));
	}

	/**
	 * This follows the same rule as the node at-risk advice. It uses the mock file for the method
	 * name when there are no arguments, and otherwise the body's serverPropertiesDialog.json.
	 */
	private static final Object getServerProperties_aroundBody39$advice(MockCommandFacade ajc$this, String serverName,
			JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
			JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if ((props != null) && (args.length == 0)) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getServerProperties_aroundBody38(ajc$this, serverName, thisJoinPoint);
		}
		return result;
	}

	// Repl Properties
	private static final JSONObject getReplProperties_aroundBody40(MockCommandFacade ajc$this, String sourceServer,
			String targetServer, JoinPoint point) {
		try {
			// The body logs on entry, logs afterReturning with the null result, and logs
			// afterThrowing for any Throwable before rethrowing it.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_27, point);
			JSONObject object = null;
			// The value logged as returned is the null local, so the log shows a null result on
			// every call.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_27);
			return object;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_27);
			// Rethrowing a Throwable compiles here without a throws clause because the try block
			// can only throw unchecked exceptions.
			throw e;
		}
	}

	/**
	 * When a mock file is configured, this returns a JSONObject read from it. Otherwise it returns
	 * the body's result, which is always null.
	 */
	private static final Object getReplProperties_aroundBody41$advice(MockCommandFacade ajc$this, String sourceServer,
			String targetServer, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
		// This is the same guard as the JSONString advices. The difference is that
		// getTsmJSONObject is used to build the result.
		if ((props != null) && (args.length == 0)) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
				// Only the JSONObject advice logs the loaded value. The JSONString advices log
				// just the method name and the argument count.
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + result);
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			// The source and target server names only reach the body. The mock-file path ignores
			// them.
			result = getReplProperties_aroundBody40(ajc$this, sourceServer, targetServer, thisJoinPoint);
		}
		return result;
	}

	// Service Properties
	private static final JSONString getServiceProperties_aroundBody42(MockCommandFacade ajc$this, String serverName,
			String domainName, JoinPoint point) {
		return new JSONString(ajc$this.getTsmJson("servicePropertiesDialog.json"));
	}

	/**
	 * This uses the mock file when there are no arguments and one is configured for the method
	 * name. Otherwise the body reads servicePropertiesDialog.json.
	 */
	private static final Object getServiceProperties_aroundBody43$advice(MockCommandFacade ajc$this, String serverName,
			String domainName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if ((props != null) && (args.length == 0)) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getServiceProperties_aroundBody42(ajc$this, serverName, domainName, thisJoinPoint);
		}
		return result;
	}

	// S3 Object Service Properties
	private static final JSONString getS3ObjectServiceProperties_aroundBody44(MockCommandFacade ajc$this,
			String serverName, String domainName, JoinPoint point) {
		// This shares servicePropertiesDialog.json with getServiceProperties, so both methods
		// return the same document.
		return new JSONString(ajc$this.getTsmJson("servicePropertiesDialog.json"));
	}

	/**
	 * This follows the same rule as the service properties advice. The fallback body reads the
	 * same file as well.
	 */
	private static final Object getS3ObjectServiceProperties_aroundBody45$advice(MockCommandFacade ajc$this,
			String serverName, String domainName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if ((props != null) && (args.length == 0)) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getS3ObjectServiceProperties_aroundBody44(ajc$this, serverName, domainName, thisJoinPoint);
		}
		return result;
	}

	// Device Properties
	private static final JSONString getDeviceProperties_aroundBody46(MockCommandFacade ajc$this, String serverName,
			String deviceName, JoinPoint point) {
		// This always returns null. Device properties come back non-null only when a mock file is
		// configured for the method name.
		return null;
	}

	/**
	 * Returns a JSONString from the configured mock file, or null from the body when no file
	 * applies.
	 */
	private static final Object getDeviceProperties_aroundBody47$advice(MockCommandFacade ajc$this, String serverName,
			String deviceName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if ((props != null) && (args.length == 0)) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getDeviceProperties_aroundBody46(ajc$this, serverName, deviceName, thisJoinPoint);
		}
		return result;
	}

	// Tape Device Status
	private static final JSONString getTapeDeviceStatus_aroundBody48(MockCommandFacade ajc$this, String serverName,
			String libraryName, JoinPoint point) {
		// This always returns null. Tape device status comes back non-null only through a
		// configured mock file.
		return null;
	}

	/**
	 * Returns a JSONString from the configured mock file, or null from the body when no file
	 * applies.
	 */
	private static final Object getTapeDeviceStatus_aroundBody49$advice(MockCommandFacade ajc$this, String serverName,
			String libraryName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if ((props != null) && (args.length == 0)) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getTapeDeviceStatus_aroundBody48(ajc$this, serverName, libraryName, thisJoinPoint);
		}
		return result;
	}

	// Tape Paths
	private static final JSONString getTapePaths_aroundBody50(MockCommandFacade ajc$this, String serverName,
			String libraryName, JoinPoint point) {
		// This always returns null. Tape paths come back non-null only through a configured mock
		// file.
		return null;
	}

	/**
	 * Returns a JSONString from the configured mock file, or null from the body when no file
	 * applies.
	 */
	private static final Object getTapePaths_aroundBody51$advice(MockCommandFacade ajc$this, String serverName,
			String libraryName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if ((props != null) && (args.length == 0)) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getTapePaths_aroundBody50(ajc$this, serverName, libraryName, thisJoinPoint);
		}
		return result;
	}

	// Tape Device Properties
	private static final JSONString getTapeDeviceProperties_aroundBody52(MockCommandFacade ajc$this, String serverName,
			String libraryName, String deviceClassName, JoinPoint point) {
		// This always returns null. Tape device properties come back non-null only through a
		// configured mock file.
		return null;
	}

	/**
	 * Returns a JSONString from the configured mock file, or null from the body when no file
	 * applies. The three name arguments only reach the body.
	 */
	private static final Object getTapeDeviceProperties_aroundBody53$advice(MockCommandFacade ajc$this,
			String serverName, String libraryName, String deviceClassName, JoinPoint thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if ((props != null) && (args.length == 0)) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getTapeDeviceProperties_aroundBody52(ajc$this, serverName, libraryName, deviceClassName,
					thisJoinPoint);
		}
		return result;
	}

	// Tape Scratch and Private
	private static final JSONObject getTapeScratchAndPrivate_aroundBody54(MockCommandFacade ajc$this, String serverName,
			String libraryName, JoinPoint point) {
		try {
			// This uses the same logging sequence as the replication body, keyed by ajc$tjp_34.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_34, point);
			JSONObject object = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_34);
			return object;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_34);
			throw e;
		}
	}

	/*
	 * Mock implementation of ICommandFacade. Each call can be answered from a mock resource file named
	 * in MockProperties, or otherwise from a hard-coded body. The around-advice methods choose between
	 * the two paths, and the body methods hold the fixed responses.
	 */


	/* getTapeScratchAndPrivate - Mock */
	private static final Object getTapeScratchAndPrivate_aroundBody55$advice(MockCommandFacade mockCommandFacade, String serverName, String libraryName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		// Holds the answer for either path. It stays null if the file path yields null or the body
		// returns null.
		Object rtns = null;
		// Mock settings are read again on every call, so a change takes effect on the next
		// invocation. When they are null, the file path is skipped entirely.
		MockProperties mocks = CommandFacade.getMockProperties();
		// Set to false only when a mock file name is found. In every other case the hard-coded
		// body below supplies the answer.
		boolean useProceed = true;

		Signature sig = thisJoinPointStaticPart.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append(sig.getDeclaringType().getName()).append(".").append(sig.getName()).toString());
		// The argument count decides the path. The file lookup runs only when the join point
		// reports zero arguments.
		Object[] args = thisJoinPointStaticPart.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append("args - ").append(args.length).toString());

		if(mocks != null) {
			if (args.length == 0) {
				// The lookup is keyed on the bare method name only. Methods of the same name
				// therefore resolve to the same mock resource, whatever the declaring type or
				// parameters.
				String rsrc = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mocks, sig.getName());

				// A null name means this method has no mock file configured, so the body runs
				// instead.
				if (rsrc != null) {
					useProceed = false;
					// Once a name is found, the body is skipped even if loading the file returns
					// null. In that case the caller gets null, not the fallback.
					rtns = MockUtils.getTsmJSONObject(rsrc, mocks.getPathToMockDir());
					MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append("result -").append(rtns).toString());
				}
			}
		}
		// The fallback calls the body directly with the original arguments. The around closure is
		// never invoked.
		if(useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			rtns = getTapeScratchAndPrivate_aroundBody54(mockCommandFacade, serverName, libraryName, thisJoinPoint);
		}

		return rtns;
	}

	/* getTapeAccessorStatus - Mock */
	private static final JSONObject getTapeAccessorStatus_aroundBody56(MockCommandFacade mockCommandFacade, String serverName, String libraryName, JoinPoint thisJoinPoint) {
		// Brackets the body with logging. A Throwable is logged as after-throwing and then
		// rethrown unchanged, so callers still see it.
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_35, thisJoinPoint);
			// This body always returns null.
			JSONObject rtns = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_35);
			return rtns;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_35);
			throw throwable;
		}
	}

	/**
	 * Same selection as getTapeScratchAndPrivate. The file is used only with no arguments and a
	 * configured name; otherwise the null-returning body runs.
	 */
	private static final Object getTapeAccessorStatus_aroundBody57$advice(MockCommandFacade mockCommandFacade, String serverName, String libraryName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		Object rtns = null;
		MockProperties mocks = CommandFacade.getMockProperties();
		boolean useProceed = true;

		Signature sig = thisJoinPointStaticPart.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append(sig.getDeclaringType().getName()).append(".").append(sig.getName()).toString());
		Object[] args = thisJoinPointStaticPart.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append("args - ").append(args.length).toString());

		if(mocks != null) {
			if (args.length == 0) {
				String rsrc = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mocks, sig.getName());

				if (rsrc != null) {
					useProceed = false;
					rtns = MockUtils.getTsmJSONObject(rsrc, mocks.getPathToMockDir());
					MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append("result -").append(rtns).toString());
				}
			}
		}
		if(useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			rtns = getTapeAccessorStatus_aroundBody56(mockCommandFacade, serverName, libraryName, thisJoinPoint);
		}

		return rtns;
	}

	/* getTapeScratchAndPrivateOver2Weeks - Mock */
	private static final JSONObject getTapeScratchAndPrivateOver2Weeks_aroundBody58(MockCommandFacade mockCommandFacade, String serverName, String libraryName, JoinPoint thisJoinPoint) {
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_36, thisJoinPoint);
			JSONObject rtns = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_36);
			return rtns;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_36);
			throw throwable;
		}
	}

	/**
	 * Same selection rules as the other JSONObject advice methods. The fallback always yields
	 * null.
	 */
	private static final Object getTapeScratchAndPrivateOver2Weeks_aroundBody59$advice(MockCommandFacade mockCommandFacade, String serverName, String libraryName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		Object rtns = null;
		MockProperties mocks = CommandFacade.getMockProperties();
		boolean useProceed = true;

		Signature sig = thisJoinPointStaticPart.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append(sig.getDeclaringType().getName()).append(".").append(sig.getName()).toString());
		Object[] args = thisJoinPointStaticPart.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append("args - ").append(args.length).toString());

		if(mocks != null) {
			if (args.length == 0) {
				String rsrc = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mocks, sig.getName());

				if (rsrc != null) {
					useProceed = false;
					rtns = MockUtils.getTsmJSONObject(rsrc, mocks.getPathToMockDir());
					MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append("result -").append(rtns).toString());
				}
			}
		}
		if(useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			rtns = getTapeScratchAndPrivateOver2Weeks_aroundBody58(mockCommandFacade, serverName, libraryName, thisJoinPoint);
		}

		return rtns;
	}

	/* getTapeScratchEstimateFrom2WeekHistory - Mock */
	private static final JSONObject getTapeScratchEstimateFrom2WeekHistory_aroundBody60(MockCommandFacade mockCommandFacade, String serverName, String libraryName, JoinPoint thisJoinPoint) {
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_37, thisJoinPoint);
			// The empty object is the fallback result. If reading or parsing fails, the caller
			// gets {} rather than null.
			JSONObject rtns = new JSONObject();
			try {
				rtns = JSONObject.parse(mockCommandFacade.getTsmJson("scratch_estimate_over_2weeks.json"));
			} catch (Exception ex) {
				// Any Exception from reading or parsing is logged and swallowed here. The outer
				// handler sees only what escapes this block.
				logger.logException(ex);
			}
			// The after-returning log receives the actual result, either the parsed object or the
			// empty fallback.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(rtns, ajc$tjp_37);
			return rtns;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_37);
			throw throwable;
		}
	}

	/**
	 * The file path works as in the other advice methods. Without it, the answer comes from
	 * scratch_estimate_over_2weeks.json through the body.
	 */
	private static final Object getTapeScratchEstimateFrom2WeekHistory_aroundBody61$advice(MockCommandFacade mockCommandFacade, String serverName, String libraryName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		Object rtns = null;
		MockProperties mocks = CommandFacade.getMockProperties();
		boolean useProceed = true;

		Signature sig = thisJoinPointStaticPart.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append(sig.getDeclaringType().getName()).append(".").append(sig.getName()).toString());
		Object[] args = thisJoinPointStaticPart.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append("args - ").append(args.length).toString());

		if(mocks != null) {
			if (args.length == 0) {
				String rsrc = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mocks, sig.getName());

				if (rsrc != null) {
					useProceed = false;
					rtns = MockUtils.getTsmJSONObject(rsrc, mocks.getPathToMockDir());
					MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append("result -").append(rtns).toString());
				}
			}
		}
		if(useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			rtns = getTapeScratchEstimateFrom2WeekHistory_aroundBody60(mockCommandFacade, serverName, libraryName, thisJoinPoint);
		}

		return rtns;
	}

	/* getRelatedServersForLibrary - Mock */
	private static final JSONString getRelatedServersForLibrary_aroundBody62(MockCommandFacade mockCommandFacade, String serverName, String libraryName, JoinPoint thisJoinPoint) {
		// Builds a one-element JSON array from serverName, inserted verbatim. For example, "srv1"
		// gives ["srv1"] and null gives ["null"]. libraryName is not used.
		return new JSONString(new StringBuilder().append("[\"").append(serverName).append("\"]").toString());
	}

	private static final Object getRelatedServersForLibrary_aroundBody63$advice(MockCommandFacade mockCommandFacade, String serverName, String libraryName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		Object rtns = null;
		MockProperties mocks = CommandFacade.getMockProperties();
		boolean useProceed = true;

		Signature sig = thisJoinPointStaticPart.getSignature();
		// The "rtnsJSONString" label marks the advice methods whose result is a JSONString.
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder().append(sig.getDeclaringType().getName()).append(".").append(sig.getName()).toString());
		Object[] args = thisJoinPointStaticPart.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder().append("args - ").append(args.length).toString());

		if(mocks != null) {
			if (args.length == 0) {
				String rsrc = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mocks, sig.getName());

				if (rsrc != null) {
					useProceed = false;
					// Unlike the JSONObject variants, the loaded result is not logged here.
					rtns = MockUtils.getTsmJSONString(rsrc, mocks.getPathToMockDir());
				}
			}
		}
		if(useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			rtns = getRelatedServersForLibrary_aroundBody62(mockCommandFacade, serverName, libraryName, thisJoinPoint);
		}

		return rtns;
	}

	/* getStgpoolProperties - Mock */
	private static final JSONString getStgpoolProperties_aroundBody64(MockCommandFacade mockCommandFacade, String serverName, String poolName, JoinPoint thisJoinPoint) {
		// poolName and serverName are ignored. Every pool gets the same file contents.
		return new JSONString(mockCommandFacade.getTsmJson("stgpoolPropertiesDialog.json"));
	}

	private static final Object getStgpoolProperties_aroundBody65$advice(MockCommandFacade mockCommandFacade, String serverName, String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		Object rtns = null;
		MockProperties mocks = CommandFacade.getMockProperties();
		boolean useProceed = true;

		Signature sig = thisJoinPointStaticPart.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder().append(sig.getDeclaringType().getName()).append(".").append(sig.getName()).toString());
		Object[] args = thisJoinPointStaticPart.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder().append("args - ").append(args.length).toString());

		if(mocks != null) {
			if (args.length == 0) {
				String rsrc = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mocks, sig.getName());

				if (rsrc != null) {
					useProceed = false;
					rtns = MockUtils.getTsmJSONString(rsrc, mocks.getPathToMockDir());
				}
			}
		}
		if(useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			rtns = getStgpoolProperties_aroundBody64(mockCommandFacade, serverName, poolName, thisJoinPoint);
		}

		return rtns;
	}

	/* getRetcloudStgpoolProperties - Mock */
	private static final JSONString getRetcloudStgpoolProperties_aroundBody66(MockCommandFacade mockCommandFacade, String serverName, String poolName, JoinPoint thisJoinPoint) {
		// This body always returns null, so without a configured mock file the caller receives
		// null.
		return null;
	}

	private static final Object getRetcloudStgpoolProperties_aroundBody67$advice(MockCommandFacade mockCommandFacade, String serverName, String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		Object rtns = null;
		MockProperties mocks = CommandFacade.getMockProperties();
		boolean useProceed = true;

		Signature sig = thisJoinPointStaticPart.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder().append(sig.getDeclaringType().getName()).append(".").append(sig.getName()).toString());
		Object[] args = thisJoinPointStaticPart.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder().append("args - ").append(args.length).toString());

		if(mocks != null) {
			if (args.length == 0) {
				String rsrc = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mocks, sig.getName());

				if (rsrc != null) {
					useProceed = false;
					rtns = MockUtils.getTsmJSONString(rsrc, mocks.getPathToMockDir());
				}
			}
		}
		if(useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			rtns = getRetcloudStgpoolProperties_aroundBody66(mockCommandFacade, serverName, poolName, thisJoinPoint);
		}

		return rtns;
	}

	/* getDirectoryPoolProperties - Mock */
	private static final JSONString getDirectoryPoolProperties_aroundBody68(MockCommandFacade mockCommandFacade, String serverName, String poolName, JoinPoint thisJoinPoint) {
		// This shares stgpoolPropertiesDialog.json with the general stgpool and cloud pool bodies.
		// Editing that file changes all three responses.
		return new JSONString(mockCommandFacade.getTsmJson("stgpoolPropertiesDialog.json"));
	}

	private static final Object getDirectoryPoolProperties_aroundBody69$advice(MockCommandFacade mockCommandFacade, String serverName, String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		Object rtns = null;
		MockProperties mocks = CommandFacade.getMockProperties();
		boolean useProceed = true;

		Signature sig = thisJoinPointStaticPart.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder().append(sig.getDeclaringType().getName()).append(".").append(sig.getName()).toString());
		Object[] args = thisJoinPointStaticPart.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder().append("args - ").append(args.length).toString());

		if(mocks != null) {
			if (args.length == 0) {
				String rsrc = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mocks, sig.getName());

				if (rsrc != null) {
					useProceed = false;
					rtns = MockUtils.getTsmJSONString(rsrc, mocks.getPathToMockDir());
				}
			}
		}
		if(useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			rtns = getDirectoryPoolProperties_aroundBody68(mockCommandFacade, serverName, poolName, thisJoinPoint);
		}

		return rtns;
	}

	/* getCloudPoolProperties - Mock */
	private static final JSONString getCloudPoolProperties_aroundBody70(MockCommandFacade mockCommandFacade, String serverName, String poolName, JoinPoint thisJoinPoint) {
		// Same shared file as getStgpoolProperties. The pool name does not affect the result.
		return new JSONString(mockCommandFacade.getTsmJson("stgpoolPropertiesDialog.json"));
	}

	// Around advice for getCloudPoolProperties: the shared mockAroundAdvice, with the body above.
	private static final Object getCloudPoolProperties_aroundBody71$advice(MockCommandFacade ajc$this, String serverName, String poolName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
				() -> getCloudPoolProperties_aroundBody70(ajc$this, serverName, poolName, ajc$thisJoinPoint));
	}

	/*
	 * Mock implementation of ICommandFacade. Each command has a body method that builds canned data
	 * and an around-advice method that may replace that body with a mock file named in MockProperties.
	 */

	// Body of getAlertDetails. This class holds no original body for it, so when no mock file
	// answers, the call yields null, as the null-returning bodies do.
	private static final JSONObject getAlertDetails_aroundBody86(MockCommandFacade ajc$this, String server, int alertId, String alertMsgName, JoinPoint thisJoinPoint) {
		return null;
	}

	private static final Object getAlertDetails_aroundBody87$advice(MockCommandFacade ajc$this, String server,
			int alertId, String alertMsgName, JoinPoint thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointWithin) {
		Object mockValue = null;
		MockProperties mockProperties = CommandFacade.getMockProperties();
		boolean continueToInvokeNormalMethod = true;
		String _thisClassName = null;
		String _thisMethodName = null;
		Signature signature = thisJoinPointWithin.getSignature();
		_thisClassName = signature.getDeclaringType().getName();
		_thisMethodName = signature.getName();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject",
						(((_thisClassName + ".") + _thisMethodName)));
		final Object[] methodArguments = thisJoinPointWithin.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject",
						("args - " + methodArguments.length));
		// A mock file is consulted only when mock properties exist, the join point reports no
		// arguments, and a file name is configured for this method name. If any of these fails,
		// the body below runs instead.
		if ((mockProperties != null)) {
			if ((methodArguments.length == 0)) {
				String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,mockProperties,_thisMethodName);
				if ((fileName != null)) {
					// Cleared before the file is read, so the body is skipped even if the read
					// yields null.
					continueToInvokeNormalMethod = false;
					// The JSONObject reader matches the body's return type, so both branches
					// return the same kind of value.
					mockValue = MockUtils.getTsmJSONObject(fileName, mockProperties.getPathToMockDir());
					MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
							.text("MockCmdFacadeAspect", "rtnsJSONObject",
									("result -" + mockValue));
				}
			}
		}
		Object result;
		// When no mock file applies, the body runs directly with the original arguments.
		if (continueToInvokeNormalMethod) {
			AroundClosure closure = ajc$aroundClosure;
			result = getAlertDetails_aroundBody86(ajc$this, server, alertId, alertMsgName, thisJoinPoint);
		}
		else {
			result = mockValue;
		}
		return result;
	}

	/**
	 * Returns a fixed message for any msgNum, with status 0. Only msgNum is echoed back.
	 */
	private static final JSONObject getMessageText_aroundBody88(MockCommandFacade ajc$this, String msgNum,
			JoinPoint thisJoinPoint) {
		JSONObject output = null;

		try {
			// Logs entry before the result is built, so a failure in put is logged after an entry
			// record.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_53, thisJoinPoint);
			JSONObject result = new JSONObject();
			result.put("msgNum", msgNum);
			result.put("status", 0);
			result.put(
					"msgText",
					"mock message mock message mock message mock message mock message mock message mock message mock message mock message");
			output = result;
			// Logs the returned object only on normal completion. The catch block below logs
			// failures instead.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(
					output, ajc$tjp_53);
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t,
					ajc$tjp_53);
			// Rethrown after logging, so callers still see the original failure.
			throw t;
		}
		return output;

	}

	private static final Object getMessageText_aroundBody89$advice(MockCommandFacade ajc$this, String msgNum,
			JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
			JoinPoint thisJoinPointWithin) {
		Object mockValue = null;
		MockProperties mockProperties = CommandFacade.getMockProperties();
		boolean continueToInvokeNormalMethod = true;
		String _thisClassName = null;
		String _thisMethodName = null;
		Signature signature = thisJoinPointWithin.getSignature();
		_thisClassName = signature.getDeclaringType().getName();
		_thisMethodName = signature.getName();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject",
						(((_thisClassName + ".") + _thisMethodName)));
		final Object[] methodArguments = thisJoinPointWithin.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject",
						("args - " + methodArguments.length));
		// Same rule as getAlertDetails: no properties, a non-empty argument list or no configured
		// file all fall back to the body.
		if ((mockProperties != null)) {
			if ((methodArguments.length == 0)) {
				String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,mockProperties,_thisMethodName);
				if ((fileName != null)) {
					continueToInvokeNormalMethod = false;
					// The JSONObject reader matches getMessageText's JSONObject return type.
					mockValue = MockUtils.getTsmJSONObject(fileName, mockProperties.getPathToMockDir());
					MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
							.text("MockCmdFacadeAspect", "rtnsJSONObject",
									("result -" + mockValue));
				}
			}
		}
		Object result;
		if (continueToInvokeNormalMethod) {
			AroundClosure closure = ajc$aroundClosure;
			result = getMessageText_aroundBody88(ajc$this, msgNum, thisJoinPoint);
		}
		else {
			result = mockValue;
		}
		return result;
	}

	private static final JSONString getAllStgpools_aroundBody90(MockCommandFacade ajc$this,
			JoinPoint thisJoinPoint) {
		// Reads a fixed file and ignores any per-call input. The advice below can override it with
		// a configured mock file.
		JSONString result = new JSONString(ajc$this.getTsmJson("stgpools_all.json"));
		return result;
	}

	private static final Object getAllStgpools_aroundBody91$advice(MockCommandFacade ajc$this,
			JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
			JoinPoint thisJoinPointWithin) {
		Object mockValue = null;
		MockProperties mockProperties = CommandFacade.getMockProperties();
		boolean continueToInvokeNormalMethod = true;
		String _thisClassName = null;
		String _thisMethodName = null;
		Signature signature = thisJoinPointWithin.getSignature();
		_thisClassName = signature.getDeclaringType().getName();
		_thisMethodName = signature.getName();
		// This advice is logged under the rtnsJSONString tag because the body returns a
		// JSONString. Unlike the JSONObject advices, it does not log the loaded mock value.
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
						(((_thisClassName + ".") + _thisMethodName)));
		final Object[] methodArguments = thisJoinPointWithin.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
						("args - " + methodArguments.length));
		if ((mockProperties != null)) {
			if ((methodArguments.length == 0)) {
				String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,mockProperties,_thisMethodName);
				if ((fileName != null)) {
					continueToInvokeNormalMethod = false;
					// The JSONString reader is used because the body returns JSONString. Swapping
					// readers would change the type of value the caller receives.
					mockValue = MockUtils.getTsmJSONString(fileName, mockProperties.getPathToMockDir());
				}
			}
		}
		Object result;
		if (continueToInvokeNormalMethod) {
			AroundClosure closure = ajc$aroundClosure;
			result = getAllStgpools_aroundBody90(ajc$this, thisJoinPoint);
		}
		else {
			result = mockValue;
		}
		return result;
	}

	private static final JSONString getConnections_aroundBody92(MockCommandFacade ajc$this,
			JoinPoint thisJoinPoint) {
		// Always reads connections_all.json, whatever the mock settings are, unless the advice
		// substitutes a configured file.
		JSONString result = new JSONString(ajc$this.getTsmJson("connections_all.json"));
		return result;
	}

	private static final Object getConnections_aroundBody93$advice(MockCommandFacade ajc$this,
			JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
			JoinPoint thisJoinPointWithin) {
		Object mockValue = null;
		MockProperties mockProperties = CommandFacade.getMockProperties();
		boolean continueToInvokeNormalMethod = true;
		String _thisClassName = null;
		String _thisMethodName = null;
		Signature signature = thisJoinPointWithin.getSignature();
		_thisClassName = signature.getDeclaringType().getName();
		_thisMethodName = signature.getName();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
						(((_thisClassName + ".") + _thisMethodName)));
		final Object[] methodArguments = thisJoinPointWithin.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
						("args - " + methodArguments.length));
		if ((mockProperties != null)) {
			if ((methodArguments.length == 0)) {
				String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,mockProperties,_thisMethodName);
				if ((fileName != null)) {
					continueToInvokeNormalMethod = false;
					mockValue = MockUtils.getTsmJSONString(fileName, mockProperties.getPathToMockDir());
				}
			}
		}
		Object result;
		if (continueToInvokeNormalMethod) {
			AroundClosure closure = ajc$aroundClosure;
			result = getConnections_aroundBody92(ajc$this, thisJoinPoint);
		}
		else {
			result = mockValue;
		}
		return result;
	}

	/**
	 * Both arguments are ignored, and this body always returns null. A value is returned only when
	 * the advice loads a mock file.
	 */
	private static final JSONString getVolumes_aroundBody94(MockCommandFacade ajc$this, String rcAddress,
			String poolName, JoinPoint thisJoinPoint) {
		return null;
	}

	private static final Object getVolumes_aroundBody95$advice(MockCommandFacade ajc$this, String rcAddress,
			String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointWithin) {
		Object mockValue = null;
		MockProperties mockProperties = CommandFacade.getMockProperties();
		boolean continueToInvokeNormalMethod = true;
		String _thisClassName = null;
		String _thisMethodName = null;
		Signature signature = thisJoinPointWithin.getSignature();
		_thisClassName = signature.getDeclaringType().getName();
		_thisMethodName = signature.getName();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
						(((_thisClassName + ".") + _thisMethodName)));
		final Object[] methodArguments = thisJoinPointWithin.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
						("args - " + methodArguments.length));
		if ((mockProperties != null)) {
			// The mock file applies only when the join point has no arguments. Otherwise the
			// null-returning body is used.
			if ((methodArguments.length == 0)) {
				String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,mockProperties,_thisMethodName);
				if ((fileName != null)) {
					continueToInvokeNormalMethod = false;
					mockValue = MockUtils.getTsmJSONString(fileName, mockProperties.getPathToMockDir());
				}
			}
		}
		Object result;
		if (continueToInvokeNormalMethod) {
			AroundClosure closure = ajc$aroundClosure;
			result = getVolumes_aroundBody94(ajc$this, rcAddress, poolName, thisJoinPoint);
		}
		else {
			result = mockValue;
		}
		return result;
	}

	private static final JSONString getVolumes_RetentionPool_aroundBody96(MockCommandFacade ajc$this,
			String rcAddress, String poolName, JoinPoint thisJoinPoint) {
		// rcAddress and poolName are ignored, so every pool gets the same volume list from
		// retpool_l3_volumes.json.
		JSONString result = new JSONString(ajc$this.getTsmJson("retpool_l3_volumes.json"));
		return result;
	}

	private static final Object getVolumes_RetentionPool_aroundBody97$advice(MockCommandFacade ajc$this,
			String rcAddress, String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointWithin) {
		Object mockValue = null;
		MockProperties mockProperties = CommandFacade.getMockProperties();
		boolean continueToInvokeNormalMethod = true;
		String _thisClassName = null;
		String _thisMethodName = null;
		Signature signature = thisJoinPointWithin.getSignature();
		_thisClassName = signature.getDeclaringType().getName();
		_thisMethodName = signature.getName();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
						(((_thisClassName + ".") + _thisMethodName)));
		final Object[] methodArguments = thisJoinPointWithin.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
						("args - " + methodArguments.length));
		if ((mockProperties != null)) {
			if ((methodArguments.length == 0)) {
				// The lookup is keyed by method name only, so calls with different rcAddress or
				// poolName values cannot map to different files.
				String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,mockProperties,_thisMethodName);
				if ((fileName != null)) {
					continueToInvokeNormalMethod = false;
					mockValue = MockUtils.getTsmJSONString(fileName, mockProperties.getPathToMockDir());
				}
			}
		}
		Object result;
		if (continueToInvokeNormalMethod) {
			AroundClosure closure = ajc$aroundClosure;
			result = getVolumes_RetentionPool_aroundBody96(ajc$this, rcAddress, poolName, thisJoinPoint);
		}
		else {
			result = mockValue;
		}
		return result;
	}

	/**
	 * Both arguments are ignored, and this body always returns null.
	 */
	private static final JSONArray getDirectories_aroundBody98(MockCommandFacade ajc$this, String rcAddress,
			String poolName, JoinPoint thisJoinPoint) {
		return null;
	}

	private static final Object getDirectories_aroundBody99$advice(MockCommandFacade ajc$this, String rcAddress,
			String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointWithin) {
		Object mockValue = null;
		MockProperties mockProperties = CommandFacade.getMockProperties();
		boolean continueToInvokeNormalMethod = true;
		String _thisClassName = null;
		String _thisMethodName = null;
		Signature signature = thisJoinPointWithin.getSignature();
		_thisClassName = signature.getDeclaringType().getName();
		_thisMethodName = signature.getName();
		// Array-returning advices log under the rtnsJSONArray tag.
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray",
						(((_thisClassName + ".") + _thisMethodName)));
		final Object[] methodArguments = thisJoinPointWithin.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray",
						("args - " + methodArguments.length));
		if ((mockProperties != null)) {
			if ((methodArguments.length == 0)) {
				String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,mockProperties,_thisMethodName);
				if ((fileName != null)) {
					continueToInvokeNormalMethod = false;
					// The JSONArray reader matches the body's JSONArray return type.
					mockValue = MockUtils.getTsmJSONArray(fileName, mockProperties.getPathToMockDir());
				}
			}
		}
		Object result;
		if (continueToInvokeNormalMethod) {
			AroundClosure closure = ajc$aroundClosure;
			result = getDirectories_aroundBody98(ajc$this, rcAddress, poolName, thisJoinPoint);
		}
		else {
			result = mockValue;
		}
		return result;
	}

	private static final JSONArray getUnconvertedData_aroundBody100(MockCommandFacade ajc$this,
			String rcAddress, String poolName, JoinPoint thisJoinPoint) {
		// Both arguments are ignored, and this body always returns null. Only a mock file gives
		// callers data.
		return null;
	}

	private static final Object getUnconvertedData_aroundBody101$advice(MockCommandFacade ajc$this, String rcAddress,
			String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointWithin) {
		Object mockValue = null;
		MockProperties mockProperties = CommandFacade.getMockProperties();
		boolean continueToInvokeNormalMethod = true;
		String _thisClassName = null;
		String _thisMethodName = null;
		Signature signature = thisJoinPointWithin.getSignature();
		_thisClassName = signature.getDeclaringType().getName();
		_thisMethodName = signature.getName();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray",
						(((_thisClassName + ".") + _thisMethodName)));
		final Object[] methodArguments = thisJoinPointWithin.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray",
						("args - " + methodArguments.length));
		if ((mockProperties != null)) {
			if ((methodArguments.length == 0)) {
				String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,mockProperties,_thisMethodName);
				if ((fileName != null)) {
					continueToInvokeNormalMethod = false;
					// The JSONArray reader matches the body's JSONArray return type.
					mockValue = MockUtils.getTsmJSONArray(fileName, mockProperties.getPathToMockDir());
				}
			}
		}
		Object result;
		if (continueToInvokeNormalMethod) {
			AroundClosure closure = ajc$aroundClosure;
			result = getUnconvertedData_aroundBody100(ajc$this, rcAddress, poolName, thisJoinPoint);
		}
		else {
			result = mockValue;
		}
		return result;
	}

	/**
	 * Builds seven synthetic drives, ids 0 through 6, and ignores the string argument. For
	 * example, the entry with id 2 has deviceClass "deviceClass2" and server "servername2". All
	 * entries share the same status, deviceType and volume counts.
	 */
	private static final JSONArray getQDrives_aroundBody102(MockCommandFacade ajc$this, String string,
			JoinPoint thisJoinPoint) {
		final JSONArray ja = new JSONArray();
		for (int i = 0; (i < 7); i++) {
			JSONObject gb = new JSONObject();
			gb.put("id", i);
			gb.put("deviceClass", ("deviceClass" + i));
			gb.put("server", ("servername" + i));
			// The status is the empty string, not null, so every entry carries the key.
			gb.put("status", "");
			gb.put("deviceType", 3);
			gb.put("primary", 1);
			gb.put("primaryVol", 2);
			gb.put("copy", 3);
			gb.put("copyVol", 4);
			gb.put("ADP", 5);
			gb.put("ADPVol", 6);
			// Each iteration creates a new JSONObject, so no two array entries share a map.
			ja.add(gb);
		}
		return ja;
	}

	private static final Object getQDrives_aroundBody103$advice(MockCommandFacade ajc$this, String string,
			JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
			JoinPoint thisJoinPointWithin) {
		Object mockValue = null;
		MockProperties mockProperties = CommandFacade.getMockProperties();
		boolean continueToInvokeNormalMethod = true;
		String _thisClassName = null;
		String _thisMethodName = null;
		Signature signature = thisJoinPointWithin.getSignature();
		_thisClassName = signature.getDeclaringType().getName();
		_thisMethodName = signature.getName();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray",
						(((_thisClassName + ".") + _thisMethodName)));
		final Object[] methodArguments = thisJoinPointWithin.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray",
						("args - " + methodArguments.length));
		if ((mockProperties != null)) {
			if ((methodArguments.length == 0)) {
				// A configured mock file replaces all seven generated drives with the file's
				// array.
				String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,mockProperties,_thisMethodName);
				if ((fileName != null)) {
					continueToInvokeNormalMethod = false;
					mockValue = MockUtils.getTsmJSONArray(fileName, mockProperties.getPathToMockDir());
				}
			}
		}
		Object result;
		if (continueToInvokeNormalMethod) {
			AroundClosure closure = ajc$aroundClosure;
			result = getQDrives_aroundBody102(ajc$this, string, thisJoinPoint);
		}
		else {
			result = mockValue;
		}
		return result;
	}

	/**
	 * The string argument is ignored, and the drive list always comes from drives_q.json.
	 */
	private static final JSONString getDrives_aroundBody104(MockCommandFacade ajc$this, String string,
			JoinPoint thisJoinPoint) {
		JSONString result = new JSONString(ajc$this.getTsmJson("drives_q.json"));
		return result;
	}

	/*
	 * Implements ICommandFacade with bodies that read fixed JSON files through getTsmJson. Each data
	 * method is paired with a wrapper that first asks the mock properties for a file for that method,
	 * and uses the fixed file only when none is configured.
	 */

	// Returns the configured mock file for the call when one exists, otherwise runs the original body.
	private static final Object getDrives_aroundBody105$advice(MockCommandFacade ajc$this, String serverName,
			JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
			JoinPoint thisJoinPoint1) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		// The method name from this signature is the key for the mock file lookup. The declaring
		// type and name are also logged.
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
				.toString());
		Object[] args = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		// The lookup runs only when mock properties are set and the join point carries zero
		// arguments. Any call with arguments goes straight to the body, so a configured file is
		// not used for it.
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					props, sig.getName());
			// A null file name means no override exists for this method name. The flag then stays
			// true and the body runs.
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		// Exactly one source fills result: the configured file or the body, never both.
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			// The body receives thisJoinPoint, not thisJoinPoint1, which supplied the signature
			// and arguments above.
			result = getDrives_aroundBody104(ajc$this, serverName, thisJoinPoint);
		}
		return result;
	}

	private static final JSONString getBasicNodes_aroundBody106(MockCommandFacade ajc$this, String serverName,
			JoinPoint point) {
		// The server name is ignored, so every server gets the same data.
		return new JSONString(ajc$this.getTsmJson("clientnodes.json"));
	}

	/**
	 * Same selection as the getDrives wrapper, keyed on this method's name.
	 */
	private static final Object getBasicNodes_aroundBody107$advice(MockCommandFacade ajc$this, String serverName,
			JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
			JoinPoint thisJoinPoint1) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
				.toString());
		Object[] args = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getBasicNodes_aroundBody106(ajc$this, serverName, thisJoinPoint);
		}
		return result;
	}

	private static final JSONString getDomainsData_aroundBody108(MockCommandFacade ajc$this, String serverName,
			JoinPoint point) {
		return new JSONString(ajc$this.getTsmJson("domains_data_one_server.json"));
	}

	/**
	 * Same selection as the getDrives wrapper, keyed on this method's name.
	 */
	private static final Object getDomainsData_aroundBody109$advice(MockCommandFacade ajc$this, String serverName,
			JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
			JoinPoint thisJoinPoint1) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
				.toString());
		Object[] args = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getDomainsData_aroundBody108(ajc$this, serverName, thisJoinPoint);
		}
		return result;
	}

	/**
	 * Both arguments are ignored.
	 */
	private static final JSONString getDomainDetails_aroundBody110(MockCommandFacade ajc$this, String serverName,
			String domainName, JoinPoint point) {
		// When no file is configured, callers of getDomainDetails receive null rather than an
		// empty JSONString.
		return null;
	}

	private static final Object getDomainDetails_aroundBody111$advice(MockCommandFacade ajc$this, String serverName,
			String domainName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
				.toString());
		Object[] args = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			// This body always returns null.
			result = getDomainDetails_aroundBody110(ajc$this, serverName, domainName, thisJoinPoint);
		}
		return result;
	}

	/**
	 * The server and client names are ignored, so every client gets the same filespaces data.
	 */
	private static final JSONString getFilespacesData_aroundBody112(MockCommandFacade ajc$this, String serverName,
			String clientName, JoinPoint point) {
		return new JSONString(ajc$this.getTsmJson("filespaces_data.json"));
	}

	/**
	 * Same selection as the getDrives wrapper. The two name arguments take no part in choosing the
	 * file.
	 */
	private static final Object getFilespacesData_aroundBody113$advice(MockCommandFacade ajc$this, String serverName,
			String clientName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
				.toString());
		Object[] args = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getFilespacesData_aroundBody112(ajc$this, serverName, clientName, thisJoinPoint);
		}
		return result;
	}

	/**
	 * The server and client names are ignored.
	 */
	private static final JSONString getClientVirtualMachines_aroundBody114(MockCommandFacade ajc$this,
			String serverName, String clientName, JoinPoint point) {
		return new JSONString(ajc$this.getTsmJson("l3_client_virtualmachines.json"));
	}

	private static final Object getClientVirtualMachines_aroundBody115$advice(MockCommandFacade ajc$this,
			String serverName, String clientName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
				.toString());
		Object[] args = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getClientVirtualMachines_aroundBody114(ajc$this, serverName, clientName, thisJoinPoint);
		}
		return result;
	}

	/**
	 * The server and client names are ignored.
	 */
	private static final JSONString getNASVolumes_aroundBody116(MockCommandFacade ajc$this, String serverName,
			String clientName, JoinPoint point) {
		return new JSONString(ajc$this.getTsmJson("nasvolumes_data.json"));
	}

	private static final Object getNASVolumes_aroundBody117$advice(MockCommandFacade ajc$this, String serverName,
			String clientName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
				.toString());
		Object[] args = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getNASVolumes_aroundBody116(ajc$this, serverName, clientName, thisJoinPoint);
		}
		return result;
	}

	/**
	 * pastDay, serverName and clientName are ignored. The result is always built from the same
	 * file.
	 */
	private static final JSONObject getClientActivity_aroundBody118(MockCommandFacade ajc$this, String serverName,
			String clientName, int pastDay, JoinPoint point) {
		// The outer try makes AJLogger see every exit. It logs after-returning on success, and
		// after-throwing before the same Throwable is rethrown unchanged.
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_70, point);
			// Starts as an empty object, so a parse failure still returns a non-null JSONObject.
			JSONObject result = new JSONObject();
			try {
				result = JSONObject.parse(ajc$this.getTsmJson("clientActivity2.json"));
			} catch (Exception e) {
				logger.logException(e);
			}
			JSONObject object = result;
			// Logs the same reference that is returned.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result, ajc$tjp_70);
			return object;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_70);
			throw e;
		}
	}

	private static final Object getClientActivity_aroundBody119$advice(MockCommandFacade ajc$this, String serverName,
			String clientName, int pastDay, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		// Same selection as the JSONString wrappers, but a configured file is loaded as a
		// JSONObject through getTsmJSONObject.
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject",
				new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
				.toString());
		Object[] args = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject",
				new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
				// Logged only on the configured-file path. When the body runs, its result is
				// logged by AJLogger instead.
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect", "rtnsJSONObject",
						new StringBuilder("result -").append(result).toString());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getClientActivity_aroundBody118(ajc$this, serverName, clientName, pastDay, thisJoinPoint);
		}
		return result;
	}

	/**
	 * Both name arguments are ignored.
	 */
	private static final JSONObject getNasClientProcesses_aroundBody120(MockCommandFacade ajc$this, String serverName,
			String clientName, JoinPoint point) {
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_71, point);
			JSONObject object;
			// Unlike getClientActivity, there is no inner catch here. A read or parse failure
			// reaches the after-throwing log and then propagates to the caller.
			JSONObject parsed = object = JSONUtils.parseJSONObject(ajc$this.getTsmJson("nasClientProcesses.json"));
			// Logs the same reference that is returned.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(parsed, ajc$tjp_71);
			return object;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_71);
			throw e;
		}
	}

	/**
	 * Same selection as the getClientActivity wrapper, loading a configured file as a JSONObject.
	 */
	private static final Object getNasClientProcesses_aroundBody121$advice(MockCommandFacade ajc$this,
			String serverName, String clientName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject",
				new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
				.toString());
		Object[] args = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject",
				new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect", "rtnsJSONObject",
						new StringBuilder("result -").append(result).toString());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getNasClientProcesses_aroundBody120(ajc$this, serverName, clientName, thisJoinPoint);
		}
		return result;
	}

  /*
   * Mock implementation of the command facade. The lookups for management class details,
   * client provisioning, administrators and client information either read canned JSON
   * from the mock directory or return fixed data.
   */

  /**
   * Fallback body. The server, domain and policy set names are ignored, and the same canned file
   * is always returned.
   */
  private static final JSONString getMgmtclassDetails_aroundBody122(MockCommandFacade facade,
      String serverName, String domainName, String policysetName,
      JoinPoint thisJoinPoint) {
    return MockUtils.getTsmJSONString("mgmtclassDetails_data.json", facade.pathToMockDir);
  }

  /**
   * Around advice for the management class lookup. It returns the file mapped to this method in
   * the mock properties when there is one, and the fallback body's result otherwise. The return
   * type is Object, so the caller has to cast the result back to JSONString.
   */
  private static final Object getMgmtclassDetails_aroundBody123$advice(MockCommandFacade facade,
      String serverName, String domainName, String policysetName,
      JoinPoint thisJoinPoint, MockCmdFacadeAspect mockCmdAspect,
      AroundClosure aroundClosure, JoinPoint adviceThisJoinPoint) {

    Object rtnValue = null;
    // Looked up on every call. Null means there are no mock properties, and the call always goes
    // to the fallback body.
    MockProperties mockProps = CommandFacade.getMockProperties();

    // Stays true unless a mapped mock file is found. Every other case, including missing
    // properties, falls through to the fallback body.
    boolean invokeOriginMethod = true;

    Signature sig = adviceThisJoinPoint.getSignature();
    // Traces the declaring type and method name before any decision, so the log shows every
    // intercepted call, even when the fallback body answers it.
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());

    // The count is logged as, e.g., "args - 3" for a call carrying three arguments such as server,
    // domain and policy set names.
    Object[] args = adviceThisJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);

    // This signature does not have any arguments, meaning there are no filters
    // applied by the caller.  Therefore, match response with a mock file
    // accordingly.
    if (mockProps != null && args.length == 0) {
      // Reached only when mock properties are present and the join point has no arguments. Any
      // argument at all, even a server name, skips the file lookup. The file name depends only on
      // the method name and the mock properties, so calls with different argument values share one
      // file.
      String fileNameStr = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdAspect,
          mockProps, sig.getName());

      // A null name means no file is mapped for this method. The flag stays set and the fallback
      // body runs.
      if (fileNameStr != null) {
        invokeOriginMethod = false;
        // Reads from the mock properties' directory, not from the facade field that the fallback
        // body uses.
        rtnValue = MockUtils.getTsmJSONString(fileNameStr, mockProps.getPathToMockDir());
      }
    }

    if (invokeOriginMethod) {
      // The fallback result is returned unchanged, including a null.
      rtnValue = getMgmtclassDetails_aroundBody122(facade, serverName, domainName, policysetName, thisJoinPoint);
    }

    return rtnValue;
  }

  /**
   * Fallback body. The server name is ignored, and the same canned array file is always returned.
   */
  private static final JSONArray getClientProvisionDomains_aroundBody124(MockCommandFacade facade,
      String serverName, JoinPoint thisJoinPoint) {
    return MockUtils.getTsmJSONArray("client_provision_domains.json", facade.pathToMockDir);
  }

  /**
   * Same decision flow as the management class advice, but this lookup yields a JSONArray.
   */
  private static final Object getClientProvisionDomains_aroundBody125$advice(MockCommandFacade facade,
      String serverName, JoinPoint thisJoinPoint, MockCmdFacadeAspect mockCmdAspect,
      AroundClosure aroundClosure, JoinPoint adviceThisJoinPoint) {

    Object rtnValue = null;
    MockProperties mockProps = CommandFacade.getMockProperties();

    boolean invokeOriginMethod = true;

    Signature sig = adviceThisJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONArray", sig.getDeclaringType().getName() + "." + sig.getName());

    Object[] args = adviceThisJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);

    // This signature does not have any arguments, meaning there are no filters
    // applied by the caller.  Therefore, match response with a mock file
    // accordingly.
    if (mockProps != null && args.length == 0) {
      String fileNameStr = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdAspect,
          mockProps, sig.getName());

      if (fileNameStr != null) {
        invokeOriginMethod = false;
        // The array reader is used because this lookup returns an array. The string reader would
        // hand back a type the caller cannot cast to JSONArray.
        rtnValue = MockUtils.getTsmJSONArray(fileNameStr, mockProps.getPathToMockDir());
      }
    }

    if (invokeOriginMethod) {
      rtnValue = getClientProvisionDomains_aroundBody124(facade, serverName, thisJoinPoint);
    }

    return rtnValue;
  }

  /**
   * Fallback body. The server and domain names are ignored.
   */
  private static final JSONArray getClientProvisionSchedules_aroundBody126(MockCommandFacade facade,
      String serverName, String domainName, JoinPoint thisJoinPoint) {
    return MockUtils.getTsmJSONArray("client_provision_schedules.json", facade.pathToMockDir);
  }

  /**
   * Same decision flow; the result must be cast to JSONArray by the caller.
   */
  private static final Object getClientProvisionSchedules_aroundBody127$advice(MockCommandFacade facade,
      String serverName, String domainName, JoinPoint thisJoinPoint,
      MockCmdFacadeAspect mockCmdAspect, AroundClosure aroundClosure, JoinPoint adviceThisJoinPoint) {

    Object rtnValue = null;
    MockProperties mockProps = CommandFacade.getMockProperties();

    boolean invokeOriginMethod = true;

    Signature sig = adviceThisJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONArray", sig.getDeclaringType().getName() + "." + sig.getName());

    Object[] args = adviceThisJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);

    // This signature does not have any arguments, meaning there are no filters
    // applied by the caller.  Therefore, match response with a mock file
    // accordingly.
    if (mockProps != null && args.length == 0) {
      String fileNameStr = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdAspect,
          mockProps, sig.getName());

      if (fileNameStr != null) {
        invokeOriginMethod = false;
        rtnValue = MockUtils.getTsmJSONArray(fileNameStr, mockProps.getPathToMockDir());
      }
    }

    if (invokeOriginMethod) {
      rtnValue = getClientProvisionSchedules_aroundBody126(facade, serverName, domainName, thisJoinPoint);
    }

    return rtnValue;
  }

  /**
   * Fallback body. The server and domain names are ignored.
   */
  private static final JSONArray getClientProvisionOptionSets_aroundBody128(MockCommandFacade facade, 
      String serverName, String domainName, JoinPoint thisJoinPoint) {
    return MockUtils.getTsmJSONArray("client_provision_optsets.json", facade.pathToMockDir);
  }

  /**
   * Same decision flow; the result must be cast to JSONArray by the caller.
   */
  private static final Object getClientProvisionOptionSets_aroundBody129$advice(MockCommandFacade facade,
      String serverName, String domainName, JoinPoint thisJoinPoint, 
      MockCmdFacadeAspect mockCmdAspect, AroundClosure aroundClosure, JoinPoint adviceThisJoinPoint) {

    Object rtnValue = null;
    MockProperties mockProps = CommandFacade.getMockProperties();

    boolean invokeOriginMethod = true;

    Signature sig = adviceThisJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONArray", sig.getDeclaringType().getName() + "." + sig.getName());

    Object[] args = adviceThisJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);

    // This signature does not have any arguments, meaning there are no filters
    // applied by the caller.  Therefore, match response with a mock file
    // accordingly.
    if (mockProps != null && args.length == 0) {
      String fileNameStr = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdAspect,
          mockProps, sig.getName());

      if (fileNameStr != null) {
        invokeOriginMethod = false;
        rtnValue = MockUtils.getTsmJSONArray(fileNameStr, mockProps.getPathToMockDir());
      }
    }

    if (invokeOriginMethod) {
      rtnValue = getClientProvisionOptionSets_aroundBody128(facade, serverName, domainName, thisJoinPoint);
    }

    return rtnValue;
  }

  private static final JSONString getPrivilegedAdminIds_aroundBody130(MockCommandFacade facade,
      String serverName, JoinPoint thisJoinPoint) {
    // Without a mapped mock file the caller receives null for the privileged administrator lookup,
    // so callers must handle a null result.
    return null;
  }

  /**
   * Same decision flow; when no file is mapped, the null from the fallback body is what gets
   * returned.
   */
  private static final Object getPrivilegedAdminIds_aroundBody131$advice(MockCommandFacade facade,
      String serverName, JoinPoint thisJoinPoint, MockCmdFacadeAspect mockCmdAspect,
      AroundClosure aroundClosure, JoinPoint adviceThisJoinPoint) {

    Object rtnValue = null;
    MockProperties mockProps = CommandFacade.getMockProperties();

    boolean invokeOriginMethod = true;

    Signature sig = adviceThisJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());

    Object[] args = adviceThisJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);

    // This signature does not have any arguments, meaning there are no filters
    // applied by the caller.  Therefore, match response with a mock file
    // accordingly.
    if (mockProps != null && args.length == 0) {
      String fileNameStr = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdAspect,
          mockProps, sig.getName());

      if (fileNameStr != null) {
        invokeOriginMethod = false;
        rtnValue = MockUtils.getTsmJSONString(fileNameStr, mockProps.getPathToMockDir());
      }
    }

    if (invokeOriginMethod) {
      rtnValue = getPrivilegedAdminIds_aroundBody130(facade, serverName, thisJoinPoint);
    }

    return rtnValue;
  }

  private static final JSONString getSystemAdminIds_aroundBody132(MockCommandFacade facade,
      String serverName, JoinPoint thisJoinPoint) {
    // Without a mapped mock file the caller receives null for the system administrator lookup.
    return null;
  }

  /**
   * Same decision flow; when no file is mapped, the null from the fallback body is what gets
   * returned.
   */
  private static final Object getSystemAdminIds_aroundBody133$advice(MockCommandFacade facade,
      String serverName, JoinPoint thisJoinPoint, MockCmdFacadeAspect mockCmdAspect,
      AroundClosure aroundClosure, JoinPoint adviceThisJoinPoint) {

    Object rtnValue = null;
    MockProperties mockProps = CommandFacade.getMockProperties();

    boolean invokeOriginMethod = true;

    Signature sig = adviceThisJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());

    Object[] args = adviceThisJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);

    // This signature does not have any arguments, meaning there are no filters
    // applied by the caller.  Therefore, match response with a mock file
    // accordingly.
    if (mockProps != null && args.length == 0) {
      String fileNameStr = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdAspect,
          mockProps, sig.getName());

      if (fileNameStr != null) {
        invokeOriginMethod = false;
        rtnValue = MockUtils.getTsmJSONString(fileNameStr, mockProps.getPathToMockDir());
      }
    }

    if (invokeOriginMethod) {
      rtnValue = getSystemAdminIds_aroundBody132(facade, serverName, thisJoinPoint);
    }

    return rtnValue;
  }


  private static final JSONString getClientContact_aroundBody134(MockCommandFacade facade,
      String serverName, String clientName, JoinPoint thisJoinPoint) {
    // A fixed one-row reply in the shape the other lookups use: an array holding one object whose
    // "items" array has a single row. The server and client names are ignored.
    return new JSONString("[{\"items\":[{ \"CONTACT\":\"J. Doe\",\"EMAIL_ADDRESS\":\"jdoe@mockclient.example\",\"TCP_ADDRESS\":\"client01.mockclient.example\"}]}]");
  }

  /**
   * Same decision flow. The fixed contact row is returned whenever no file is mapped.
   */
  private static final Object getClientContact_aroundBody135$advice(MockCommandFacade facade,
      String serverName, String clientName, JoinPoint thisJoinPoint,
      MockCmdFacadeAspect mockCmdAspect, AroundClosure aroundClosure, JoinPoint adviceThisJoinPoint) {

    Object rtnValue = null;
    MockProperties mockProps = CommandFacade.getMockProperties();

    boolean invokeOriginMethod = true;

    Signature sig = adviceThisJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());

    Object[] args = adviceThisJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);

    // This signature does not have any arguments, meaning there are no filters
    // applied by the caller.  Therefore, match response with a mock file
    // accordingly.
    if (mockProps != null && args.length == 0) {
      String fileNameStr = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdAspect,
          mockProps, sig.getName());

      if (fileNameStr != null) {
        invokeOriginMethod = false;
        rtnValue = MockUtils.getTsmJSONString(fileNameStr, mockProps.getPathToMockDir());
      }
    }

    if (invokeOriginMethod) {
      rtnValue = getClientContact_aroundBody134(facade, serverName, clientName, thisJoinPoint);
    }

    return rtnValue;
  }


  private static final JSONString getClientPlatform_aroundBody136(MockCommandFacade facade,
      String serverName, String clientName, JoinPoint thisJoinPoint) {
    // The same one-row shape. The platform name is fixed, whichever client is asked for.
    return new JSONString("[{\"items\":[{\"CLIENT_OS_NAME\":\"SUSE Linux Enterprise Server 11 SP1  (s390x) - Kernel\"}]}]");
  }

  /**
   * Same decision flow. The fixed platform row is returned whenever no file is mapped.
   */
  private static final Object getClientPlatform_aroundBody137$advice(MockCommandFacade facade,
      String serverName, String clientName, JoinPoint thisJoinPoint,
      MockCmdFacadeAspect mockCmdAspect, AroundClosure aroundClosure, JoinPoint adviceThisJoinPoint) {

    Object rtnValue = null;
    MockProperties mockProps = CommandFacade.getMockProperties();

    boolean invokeOriginMethod = true;

    Signature sig = adviceThisJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());

    Object[] args = adviceThisJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);

    // This signature does not have any arguments, meaning there are no filters
    // applied by the caller.  Therefore, match response with a mock file
    // accordingly.
    if (mockProps != null && args.length == 0) {
      String fileNameStr = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdAspect,
          mockProps, sig.getName());

      if (fileNameStr != null) {
        invokeOriginMethod = false;
        rtnValue = MockUtils.getTsmJSONString(fileNameStr, mockProps.getPathToMockDir());
      }
    }

    if (invokeOriginMethod) {
      rtnValue = getClientPlatform_aroundBody136(facade, serverName, clientName, thisJoinPoint);
    }

    return rtnValue;
  }
  
  private static final JSONString getClientProtectedStatus_aroundBody138(MockCommandFacade facade,
      String serverName, String clientName, JoinPoint thisJoinPoint) {
	    // The status is the string "0", not a number, so code reading this row must parse it
	    // before comparing.
	    return new JSONString("[{\"items\":[{\"PROTECTED_STATUS\":\"0\"}]}]");
	  }

  /**
   * Same decision flow. The fixed status row is returned whenever no file is mapped.
   */
  private static final Object getClientProtectedStatus_aroundBody139$advice(MockCommandFacade facade,
	      String serverName, String clientName, JoinPoint thisJoinPoint,
	      MockCmdFacadeAspect mockCmdAspect, AroundClosure aroundClosure, JoinPoint adviceThisJoinPoint) {

	    Object rtnValue = null;
	    MockProperties mockProps = CommandFacade.getMockProperties();

	    boolean invokeOriginMethod = true;

	    Signature sig = adviceThisJoinPoint.getSignature();
	    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
	        .text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());

	    Object[] args = adviceThisJoinPoint.getArgs();
	    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
	        .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);

	    // This signature does not have any arguments, meaning there are no filters
	    // applied by the caller.  Therefore, match response with a mock file
	    // accordingly.
	    if (mockProps != null && args.length == 0) {
	      String fileNameStr = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdAspect,
	          mockProps, sig.getName());

	      if (fileNameStr != null) {
	        invokeOriginMethod = false;
	        rtnValue = MockUtils.getTsmJSONString(fileNameStr, mockProps.getPathToMockDir());
	      }
	    }

	    if (invokeOriginMethod) {
	      rtnValue = getClientProtectedStatus_aroundBody138(facade, serverName, clientName, thisJoinPoint);
	    }

	    return rtnValue;
	  }

  private static final JSONString getClientUrl_aroundBody140(MockCommandFacade facade,
      String serverName, String clientName, JoinPoint thisJoinPoint) {
    // The same one-row shape, with the URL fixed for every server and client.
    return new JSONString("[{\"items\":[{\"URL\":\"www.google.com/testpage\"}]}]");
  }

	/*
	 * Provides mock data for GUI calls, for testing purposes.
	 * 
	 */

	// Returns the configured mock file when one is mapped to the called method, otherwise runs the original body.
	private static final /* synthetic */ Object getClientUrl_aroundBody141$advice(MockCommandFacade ajc$this, String serverName, String clientName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$jp0) {
		JSONString jsonStringRtnVal = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean moveOn = true;
		Signature sig = ajc$jp0.getSignature();
	    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
	    Object[] args = ajc$jp0.getArgs();
	    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(args.length).toString());
		// A mock file replaces the call only when mock properties exist and the intercepted call
		// has no arguments; otherwise the plain body below always runs.
		if (props != null && args.length == 0) {
			// The file name is looked up by the called method's name alone, so overloads such as
			// the two getProxyGridData variants share one mapping.
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				moveOn = false;
				// The mock directory comes from the properties here, not from the instance field
				// the grid helpers use.
				jsonStringRtnVal = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		// moveOn stays true unless a mock file name was found, so a null file name falls through
		// to the plain body rather than returning null.
		if (moveOn) {
			jsonStringRtnVal = getClientUrl_aroundBody140(ajc$this, serverName, clientName, thisJoinPoint);
		}
		return jsonStringRtnVal;
	}

	private static final /* synthetic */ JSONObject getClientActivityOver2Weeks_aroundBody142(MockCommandFacade ajc$this, String serverName, String target, String nodeName, JoinPoint thisJoinPoint) {
		JSONObject jsonObjectRtnVal = null;
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_82, thisJoinPoint);
			// This starts as an empty object, so a failed read or parse returns {} instead of
			// null. A non-object result fails the cast, which is caught by the same handler.
			jsonObjectRtnVal = new JSONObject();
			try {
				// Any exception from reading or parsing is logged and swallowed here. It never
				// reaches the outer handler.
				jsonObjectRtnVal = (JSONObject) JSONObject.parse(ajc$this.getTsmJson("clientActivityOver2Weeks.json"));
			} catch (Exception e) {
				logger.logException(e);
			}
			// The after-returning log entry is written only after the parse attempt, so it records
			// the value actually returned.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(jsonObjectRtnVal, ajc$tjp_82);
			return jsonObjectRtnVal;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, ajc$tjp_82);
			// The failure is logged and then rethrown unchanged, so callers still see it.
			throw th;
		}
	}

	private static final /* synthetic */ Object getClientActivityOver2Weeks_aroundBody143$advice(MockCommandFacade ajc$this, String serverName, String target, String nodeName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$jp0) {
		JSONObject jsonObjectRtnVal = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean moveOn = true;
		Signature sig = ajc$jp0.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
	    Object[] args = ajc$jp0.getArgs();
	    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				moveOn = false;
				jsonObjectRtnVal = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
				// This logs the loaded object so a wrong or empty mock file can be spotted in the
				// log.
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("result -").append(jsonObjectRtnVal).toString());
			}
		}
		if (moveOn) {
			jsonObjectRtnVal = getClientActivityOver2Weeks_aroundBody142(ajc$this, serverName, target, nodeName, thisJoinPoint);
		}
		return jsonObjectRtnVal;
	}

	private static final /* synthetic */ JSONObject getNasClientActivityOver2Weeks_aroundBody144(MockCommandFacade ajc$this, String serverName, String target, String nodeName, JoinPoint thisJoinPoint) {
		JSONObject jsonObjectRtnVal = null;
		try {
			// This body logs against ajc$tjp_83, while the non-NAS body uses ajc$tjp_82. Swapping
			// them would attribute log entries to the wrong method.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_83, thisJoinPoint);
			// The empty default means a read or parse failure returns {}, as in the non-NAS
			// variant.
			jsonObjectRtnVal = new JSONObject();
			try {
				jsonObjectRtnVal = (JSONObject) JSONObject.parse(ajc$this.getTsmJson("nasClientActivityOver2Weeks.json"));
			} catch (Exception e) {
				logger.logException(e);
			}
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(jsonObjectRtnVal, ajc$tjp_83);
			return jsonObjectRtnVal;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, ajc$tjp_83);
			throw th;
		}
	}

	private static final /* synthetic */ Object getNasClientActivityOver2Weeks_aroundBody145$advice(MockCommandFacade ajc$this, String serverName, String target, String nodeName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$jp0) {
		JSONObject jsonObjectRtnVal = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean moveOn = true;
		Signature sig = ajc$jp0.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
	    Object[] args = ajc$jp0.getArgs();
	    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				moveOn = false;
				jsonObjectRtnVal = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("result -").append(jsonObjectRtnVal).toString());
			}
		}
		if (moveOn) {
			jsonObjectRtnVal = getNasClientActivityOver2Weeks_aroundBody144(ajc$this, serverName, target, nodeName, thisJoinPoint);
		}
		return jsonObjectRtnVal;
	}

	private static final /* synthetic */ JSONString getPolicySummary_aroundBody146(MockCommandFacade ajc$this, String serverName, String domainName, JoinPoint thisJoinPoint) {
        // The JSON uses single quotes and is wrapped as-is. SCHEDULED plus NOTSCHEDULED (520 + 80)
        // equals NUMBEROFCLIENTS (600), and a changed row should keep that sum.
        String rtn = "[{'hdr':['NUMBEROFCLIENTS','SCHEDULED','NOTSCHEDULED'],'items':["+
        "{'NUMBEROFCLIENTS':600, 'SCHEDULED':520, 'NOTSCHEDULED': 80}"+
        "]}]";

        return new JSONString(rtn);
	}

	private static final /* synthetic */ Object getPolicySummary_aroundBody147$advice(MockCommandFacade ajc$this, String serverName, String domainName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$jp0) {
		JSONString jsonStringRtnVal = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean moveOn = true;
		Signature sig = ajc$jp0.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
	    Object[] args = ajc$jp0.getArgs();
	    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				moveOn = false;
				jsonStringRtnVal = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (moveOn) {
			jsonStringRtnVal = getPolicySummary_aroundBody146(ajc$this, serverName, domainName, thisJoinPoint);
		}
		return jsonStringRtnVal;
	}

	private static final /* synthetic */ JSONString getPolicyServices_aroundBody148(MockCommandFacade ajc$this, String serverName, String domainName, JoinPoint thisJoinPoint) {
        // Each key in hdr must also appear in the item row. The retention values are day counts
        // such as 30 and 180.
        String rtn = "[{'hdr':['BACKUPMINIMUMRETENTION','BACKUPMAXIMUMRETENTION','ARCHIVEMINIMUMRETENTION', 'ARCHIVEMAXIMUMRETENTION', 'BUNUMBER', 'ARNUMBER', 'MMNUMBER'],'items':["+
        "{'BACKUPMINIMUMRETENTION':30, 'BACKUPMAXIMUMRETENTION':180, 'ARCHIVEMINIMUMRETENTION': 180, 'ARCHIVEMAXIMUMRETENTION': 180, 'BUNUMBER': 1, 'ARNUMBER': 2, 'MMNUMBER': 0}"+
        "]}]";

        return new JSONString(rtn);
	}

	private static final /* synthetic */ Object getPolicyServices_aroundBody149$advice(MockCommandFacade ajc$this, String serverName, String domainName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$jp0) {
		JSONString jsonStringRtnVal = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean moveOn = true;
		Signature sig = ajc$jp0.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
	    Object[] args = ajc$jp0.getArgs();
	    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				moveOn = false;
				jsonStringRtnVal = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (moveOn) {
			jsonStringRtnVal = getPolicyServices_aroundBody148(ajc$this, serverName, domainName, thisJoinPoint);
		}
		return jsonStringRtnVal;
	}

	// Picks canned grid data by recognizing the shape of the query.
	private static final /* synthetic */ JSONString getProxyGridData_aroundBody150(MockCommandFacade ajc$this, String command, JoinPoint thisJoinPoint) {
		// A null command returns null before any mock file is read.
		if (command == null) {
			return null;
		}
		// The prefix has two spaces after "select" and must match exactly. The branches are tested
		// in order and the first match wins, so this one is checked before the ROW_NUMBER query
		// that also mentions ALERTID.
		if (command.startsWith("select  ALERTID")) {
			String rtn = "[{'hdr':['ID'],'items':[";
			for (int i = 1; i < 4; i++) {
				rtn += "{'ID':'" + i + ":TITUS1'},";
			}
			// This drops the trailing comma left by the loop. The loop always runs at least once,
			// so there is always one to drop. With i = 1..3 this gives three rows, "1:TITUS1"
			// through "3:TITUS1".
			rtn = rtn.substring(0, rtn.length() - 1);
			rtn += "]}]";
			return new JSONString(rtn);
		} else if ((command.startsWith("select * from ( select ROW_NUMBER() OVER (ORDER BY") || command.startsWith("select ID from ( select ROW_NUMBER() OVER (ORDER BY")) && command.indexOf("ALERTID") != -1) {
			return MockUtils.getTsmJSONString("alerts_l2Grid.json", ajc$this.pathToMockDir);
		} else if (command.startsWith("select (SERVER ")) {
			String rtn = "[{'hdr':['ID'],'items':[";
			// The upper bound is exclusive, so this yields eleven rows, NODE1 through NODE11.
			for (int i = 1; i < 12; i++) {
				rtn += "{'ID':'TITUS1:NODE" + i + "'},";
			}
			rtn = rtn.substring(0, rtn.length() - 1);
			rtn += "]}]";
			return new JSONString(rtn);
		} else if ((command.startsWith("select * from ( select ROW_NUMBER() OVER (ORDER BY") || command.startsWith("select ID from ( select ROW_NUMBER() OVER (ORDER BY")) && command.indexOf("TSMGUI_ALLCLI_GRID") != -1) {
			return MockUtils.getTsmJSONString("clients_l2_repl.json", ajc$this.pathToMockDir);
		} else if (command.startsWith("client schedules-")) {
			JSONObject schedules = MockUtils.getTsmJSONObject("client_schedules.json", ajc$this.pathToMockDir);
			// Any command ending in "schedules" returns the whole "schedules" entry, so a client
			// whose name ends that way never reaches the per-client lookup.
			if (command.endsWith("schedules")) {
				return new JSONString(schedules.get("schedules").toString());
			} else {
				// The client name is the text between the first and second hyphens. "client
				// schedules-NODE1" gives key "NODE1", and "client schedules-A-B" gives only "A". A
				// key missing from the file makes get return null, and toString then throws.
				String[] split = command.split("-");
				String actualClient = split[1];
				return new JSONString(schedules.get(actualClient).toString());
			}
		} else if (command.contains("scheduledDeploymentsMockData")) {
			return new JSONString(ajc$this.getTsmJson("scheduled_deployments_data.json"));
		} else if (command.contains("deploymentSystemClientsMockData")) {
			return new JSONString(ajc$this.getTsmJson("deployment_system_clients_data.json"));
		} else if (command.contains("clientReplL2MockData")) {
			return new JSONString(ajc$this.getTsmJson("client_repl_l2.json"));
		} else {
			// An unrecognized command also yields null, not an empty grid.
			return null;
		}
	}

	/**
	 * This wraps the single-argument getProxyGridData. The command-based lookup runs only when no
	 * mock file is substituted.
	 */
	private static final /* synthetic */ Object getProxyGridData_aroundBody151$advice(MockCommandFacade ajc$this, String command, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$jp0) {
		JSONString jsonStringRtnVal = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean moveOn = true;
		Signature sig = ajc$jp0.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
	    Object[] args = ajc$jp0.getArgs();
	    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				moveOn = false;
				jsonStringRtnVal = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (moveOn) {
			jsonStringRtnVal = getProxyGridData_aroundBody150(ajc$this, command, thisJoinPoint);
		}
		return jsonStringRtnVal;
	}

	private static final /* synthetic */ JSONString getProxyGridData_aroundBody152(MockCommandFacade ajc$this, String serverName, String command, JoinPoint thisJoinPoint) {
		// This delegates to the single-argument variant, so serverName has no effect on the
		// result.
		return ajc$this.getProxyGridData(command);
	}

	/**
	 * This wraps the two-argument getProxyGridData and follows the same rule: a mapped file is
	 * used only for a call with no arguments.
	 */
	private static final /* synthetic */ Object getProxyGridData_aroundBody153$advice(MockCommandFacade ajc$this, String serverName, String command, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$jp0) {
		JSONString jsonStringRtnVal = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean moveOn = true;
		Signature sig = ajc$jp0.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
	    Object[] args = ajc$jp0.getArgs();
	    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				moveOn = false;
				jsonStringRtnVal = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (moveOn) {
			jsonStringRtnVal = getProxyGridData_aroundBody152(ajc$this, serverName, command, thisJoinPoint);
		}
		return jsonStringRtnVal;
	}

	// Merges extra columns into each row, cycling through the additions when there are more rows than additions.
	private static final /* synthetic */ JSONArray addColumnsToProxyGridData_aroundBody154(MockCommandFacade ajc$this, String tableName, JSONArray originalRows, JoinPoint thisJoinPoint) {
		JSONArray addColumns = null;
		// Only the ClientsL2 table, matched case-insensitively, gets extra columns. The file name
		// keeps the caller's casing, so "clientsl2" looks for "clientsl2_addColumns.json".
		if (tableName.equalsIgnoreCase("ClientsL2")) {
			addColumns = MockUtils.getTsmJSONArray(tableName + "_addColumns.json", ajc$this.pathToMockDir);
			// A missing or empty additions file leaves the rows unchanged, and it also avoids a
			// zero-size wrap below.
			if (addColumns != null && addColumns.size() > 0) {
				int index = 0;
				// Additions are applied round-robin. With 5 rows and 2 additions, the rows get
				// additions 0, 1, 0, 1, 0.
				for (Object obj : originalRows) {
					JSONObject row = (JSONObject) obj;
					JSONObject addition = (JSONObject) addColumns.get(index++);
					// putAll overwrites any existing column with the same key. The rows are
					// changed in place, and the same array is returned.
					row.putAll(addition);
					if (index == addColumns.size()) {
						index = 0;
					}
				}
			}
		}
		return originalRows;
	}

	// Around advice for addColumnsToProxyGridData: the shared mockAroundAdvice, with the body above.
	private static final Object addColumnsToProxyGridData_aroundBody155$advice(MockCommandFacade ajc$this, String tableName, JSONArray rows, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONArray.class,
				() -> addColumnsToProxyGridData_aroundBody154(ajc$this, tableName, rows, ajc$thisJoinPoint));
	}

	/*
	 * Mock implementation of the command facade that answers with canned JSON responses. When mock properties are set,
	 * MockCmdFacadeAspect may replace the response of a call without arguments with the content of the mock file that the
	 * properties map to the method name.
	 */

	/**
	 * selectedClients is never read. If reading or parsing the file fails, the stack trace is
	 * printed and null is returned.
	 */
	private static final JSONObject getHubGlobalMonitorAtRiskSettings_aroundBody172(MockCommandFacade ajc$this, String[] selectedClients, JoinPoint ajc$thisJoinPoint) {

		JSONObject returnObj = null;
		try {
			returnObj = JSONObject.parse(ajc$this.getTsmJson("globalPrefHubMonitorSetup.json"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnObj;

	}

	// Around advice for getHubGlobalMonitorAtRiskSettings: the shared mockAroundAdvice, with the body above.
	private static final Object getHubGlobalMonitorAtRiskSettings_aroundBody173$advice(MockCommandFacade ajc$this, String[] selectedClients, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONObject.class,
				() -> getHubGlobalMonitorAtRiskSettings_aroundBody172(ajc$this, selectedClients, ajc$thisJoinPoint));
	}

	private static final JSONString getBookmarkRecords_aroundBody174(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint) {
		JSONString returnObj=MockUtils.getTsmJSONString("bookmarks_scratchpad.json", ajc$this.pathToMockDir);
		
		return returnObj;
	}

	// Around advice for getBookmarkRecords: the shared mockAroundAdvice, with the body above.
	private static final Object getBookmarkRecords_aroundBody175$advice(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
				() -> getBookmarkRecords_aroundBody174(ajc$this, ajc$thisJoinPoint));
	}
	
	/**
	 * Always reports rc 0, whatever unlock is.
	 */
	private static final JSONObject monAdminLocked_aroundBody176(MockCommandFacade ajc$this, boolean unlock, JoinPoint ajc$thisJoinPoint) {
		JSONObject result = new JSONObject();
		result.put("rc", 0);
		return result;
	}

	// Around advice for monAdminLocked: the shared mockAroundAdvice, with the body above.
	private static final Object monAdminLocked_aroundBody177$advice(MockCommandFacade ajc$this, boolean unlock, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONObject.class,
				() -> monAdminLocked_aroundBody176(ajc$this, unlock, ajc$thisJoinPoint));
	}

	/**
	 * If reading or parsing fails, the empty object created first is returned instead of null.
	 */
	private static final JSONObject getMonitorSettings_aroundBody178(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint) {
		JSONObject result = new JSONObject();
		try {
			result = JSONObject.parse(ajc$this.getTsmJson("alert_settings.json"));
		} catch (Exception ex) {
			logger.logException(ex);
		}
		return result;
	}

	// Around advice for getMonitorSettings: the shared mockAroundAdvice, with the body above.
	private static final Object getMonitorSettings_aroundBody179$advice(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONObject.class,
				() -> getMonitorSettings_aroundBody178(ajc$this, ajc$thisJoinPoint));
	}

	/**
	 * Reads the same file as getMonitorSettings and gives the same result.
	 */
	private static final JSONObject getMonitorAtRiskSettings_aroundBody180(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint) {
		JSONObject result = new JSONObject();
		try {
			result = JSONObject.parse(ajc$this.getTsmJson("alert_settings.json"));
		} catch (Exception ex) {
			logger.logException(ex);
		}
		return result;
	}

	// Around advice for getMonitorAtRiskSettings: the shared mockAroundAdvice, with the body above.
	private static final Object getMonitorAtRiskSettings_aroundBody181$advice(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONObject.class,
				() -> getMonitorAtRiskSettings_aroundBody180(ajc$this, ajc$thisJoinPoint));
	}

	/**
	 * Returns null for every server name.
	 */
	private static final JSONString getDevclasses_aroundBody182(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint) {
		return null;
	}

	// Around advice for getDevclasses: the shared mockAroundAdvice, with the body above.
	private static final Object getDevclasses_aroundBody183$advice(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
				() -> getDevclasses_aroundBody182(ajc$this, serverName, ajc$thisJoinPoint));
	}

	private static final JSONString getAllDeviceClassesWithStatus_aroundBody184(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint) {
		return null;
	}

	// Around advice for getAllDeviceClassesWithStatus: the shared mockAroundAdvice, with the body above.
	private static final Object getAllDeviceClassesWithStatus_aroundBody185$advice(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
				() -> getAllDeviceClassesWithStatus_aroundBody184(ajc$this, serverName, ajc$thisJoinPoint));
	}
	
	/**
	 * Gives the same fixed values for any serverName.
	 */
	private static final JSONObject getCurrentServerTime_aroundBody186(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint) {
		JSONObject currentTime = new JSONObject();

		currentTime.put("DATE", "2014-04-19");
		currentTime.put("TIME", "08:40;09");
		currentTime.put("TZO", -25200);

		return currentTime;
	}

	// Around advice for getCurrentServerTime: the shared mockAroundAdvice, with the body above.
	private static final Object getCurrentServerTime_aroundBody187$advice(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONObject.class,
				() -> getCurrentServerTime_aroundBody186(ajc$this, serverName, ajc$thisJoinPoint));
	}

	/*
	 * Every method in this class returns null whatever arguments it gets, so code wired to this facade
	 * must handle a null result from each query rather than an empty JSON value.
	 */

	/**
	 * Mock of the process history query for a given TSM server and process.
	 * 
	 * @param serverName The name of the TSM server.
	 * @param processID  The id of the process.
	 * @return           Always {@code null}.
	 */
	private static final JSONString getProcHistory_aroundBody206(MockCommandFacade ajc$this, String serverName, int processID, JoinPoint ajc$thisJoinPoint) {
		JSONString response = null;

		return response;
	}

	// Around advice for getProcHistory: the shared mockAroundAdvice, with the body above.
	private static final Object getProcHistory_aroundBody207$advice(MockCommandFacade ajc$this, String serverName, int processID, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
				() -> getProcHistory_aroundBody206(ajc$this, serverName, processID, ajc$thisJoinPoint));
	}

	/**
	 * Mock of the domain listing for a client on a given TSM server.
	 * 
	 * @param serverName The name of the TSM server to which the node is defined.
	 * @return           Always {@code null}.
	 */
	private static final JSONString getAddClientDomains_aroundBody208(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint) {
		JSONString response = null;

		return response;
	}

	// Around advice for getAddClientDomains: the shared mockAroundAdvice, with the body above.
	private static final Object getAddClientDomains_aroundBody209$advice(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
				() -> getAddClientDomains_aroundBody208(ajc$this, serverName, ajc$thisJoinPoint));
	}

	/**
	 * Mock of the listing of the domains to which a client belongs.
	 * 
	 * @param srcServer          The name of the source server.
	 * @param checkTarget        Whether the target server is checked.
	 * @param tgtServer          The name of the destination server to which the client will be added.
	 * @param isAddObjectClient  if true, add an object client.
	 * @return                   Always {@code null}.
	 */
	private static final JSONArray getAddClientDomains_aroundBody210(MockCommandFacade ajc$this, String srcServer, Boolean checkTarget, String tgtServer, Boolean isAddObjectClient, JoinPoint ajc$thisJoinPoint) {
		// This overload returns a JSONArray while the one-argument form returns a JSONString, so a
		// caller moving between the two also changes the result type it handles.
		JSONArray response = null;

		return response;
	}

	// Around advice for getAddClientDomains: the shared mockAroundAdvice, with the body above.
	private static final Object getAddClientDomains_aroundBody211$advice(MockCommandFacade ajc$this, String srcServer, Boolean checkTarget, String tgtServer, Boolean isAddObjectClient, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONArray.class,
				() -> getAddClientDomains_aroundBody210(ajc$this, srcServer, checkTarget, tgtServer, isAddObjectClient, ajc$thisJoinPoint));
	}

	/**
	 * Mock of the listing of NAS file server nodes.
	 * 
	 * @param serverName The name of the TSM server.
	 * @return           Always {@code null}.
	 */
	private static final JSONString getAddClientNASDomains_aroundBody212(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint) {
		JSONString response = null;

		return response;
	}

	// Around advice for getAddClientNASDomains: the shared mockAroundAdvice, with the body above.
	private static final Object getAddClientNASDomains_aroundBody213$advice(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
				() -> getAddClientNASDomains_aroundBody212(ajc$this, serverName, ajc$thisJoinPoint));
	}
	
	/**
	 * Mock of the server information query used when adding a client.
	 * 
	 * @param serverName     The name of the TSM server.
	 * @param includeServers Whether servers are included.
	 * @return               Always {@code null}.
	 */
	private static final JSONObject getSvrInfoAddClient_aroundBody214(MockCommandFacade ajc$this, final String serverName, final boolean includeServers, JoinPoint ajc$thisJoinPoint) {
		// The result does not depend on serverName or includeServers, so a null or unknown server
		// name also yields null.
		JSONObject response = null;

		return response;
	}

	// Around advice for getSvrInfoAddClient: the shared mockAroundAdvice, with the body above.
	private static final Object getSvrInfoAddClient_aroundBody215$advice(MockCommandFacade ajc$this, String serverName, boolean includeServers, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONObject.class,
				() -> getSvrInfoAddClient_aroundBody214(ajc$this, serverName, includeServers, ajc$thisJoinPoint));
	}

	/**
	 * Mock of the schedule listing for a given domain and server.
	 * 
	 * @param serverName The name of the TSM server.
	 * @param domainName The name of the domain.
	 * @return           Always {@code null}.
	 */
	private static final JSONString getAddClientSchedules_aroundBody216(MockCommandFacade ajc$this, String serverName, String domainName, JoinPoint ajc$thisJoinPoint) {
		JSONString response = null;

		return response;
	}

	// Around advice for getAddClientSchedules: the shared mockAroundAdvice, with the body above.
	private static final Object getAddClientSchedules_aroundBody217$advice(MockCommandFacade ajc$this, String serverName, String domainName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
				() -> getAddClientSchedules_aroundBody216(ajc$this, serverName, domainName, ajc$thisJoinPoint));
	}

	/**
	 * Mock of the option set listing for a server.
	 * 
	 * @param serverName The name of the TSM server.
	 * @return           Always {@code null}.
	 */
	private static final JSONString getAddClientOptionSets_aroundBody218(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint) {
		JSONString response = null;

		return response;
	}

	// Around advice for getAddClientOptionSets: the shared mockAroundAdvice, with the body above.
	private static final Object getAddClientOptionSets_aroundBody219$advice(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
				() -> getAddClientOptionSets_aroundBody218(ajc$this, serverName, ajc$thisJoinPoint));
	}

	/**
	 * Mock of the policy domain listing.
	 * 
	 * @param serverName The name of the TSM server.
	 * @return           Always {@code null}.
	 */
	private static final JSONArray getAddClientPolicyDomains_aroundBody220(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint) {
		JSONArray response = null;

		return response;
	}

	// Around advice for getAddClientPolicyDomains: the shared mockAroundAdvice, with the body above.
	private static final Object getAddClientPolicyDomains_aroundBody221$advice(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONArray.class,
				() -> getAddClientPolicyDomains_aroundBody220(ajc$this, serverName, ajc$thisJoinPoint));
	}

	/**
	 * Mock of the backup-now schedule query for a client.
	 * 
	 * @param server       The name of the TSM server.
	 * @param clientName   The name of the node.
	 * @return             Always {@code null}.
	 */
	private static final JSONObject getClientBackupNowSchedule_aroundBody222(MockCommandFacade ajc$this, String server, String clientName, JoinPoint ajc$thisJoinPoint) {
		JSONObject response = null;

		return response;
	}

	/*
	 * Mock implementation of ICommandFacade. Each method has a body routine and an advice routine. Per
	 * call, the advice either returns data read from a mock file or runs the body.
	 */

	/**
	 * Join point static parts passed to AJLogger so the before, after-returning and after-throwing
	 * entries name the same method. Each one is used by a single body routine: 135 isScheduled,
	 * 136 isClientBackupAvailable, 137 objectExists, 139 getAlertActivityLogs, 140
	 * isConfigAlertEnable.
	 */
	private static JoinPoint.StaticPart ajc$tjp_135;
	private static JoinPoint.StaticPart ajc$tjp_136;
	private static JoinPoint.StaticPart ajc$tjp_137;
	private static JoinPoint.StaticPart ajc$tjp_139;
	private static JoinPoint.StaticPart ajc$tjp_140;

	// Returns mock data read from a file when one is configured for the method, otherwise runs the original body.
	private static final Object getClientBackupNowSchedule_aroundBody223$advice(MockCommandFacade ajc$this, String serverName, String clientName, JoinPoint ajc$thisJoinPoint, MockCmdFacadeAspect ajc$subAspectInstance, AroundClosure ajc$aroundClosureInstance, JoinPoint ajc$mergedThisJoinPoint) {
		Object rtnObj = null;
		// A null MockProperties means mocking is off. The file lookup is skipped and the body
		// always runs.
		MockProperties props = CommandFacade.getMockProperties();
		boolean proceed = true;
		Signature sig = ajc$mergedThisJoinPoint.getSignature();
		// Logs the declaring type and method name joined by a dot, for example
		// "com.ibm.tsm.command.facade.mock.MockCommandFacade.getClientBackupNowSchedule" when the
		// signature is declared in this class.
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = ajc$mergedThisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
		// The file lookup happens only when the join point reports zero arguments. If any argument
		// is reported, the body runs whatever the properties hold.
		if (props != null && args.length == 0) {
			// The lookup key is the bare method name without parameter types, so overloads sharing
			// a name resolve to the same file.
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$subAspectInstance, props, sig.getName());
			if (filename != null) {
				// Once a file name is found, the body is skipped even if reading the file yields
				// null. That null is returned as is.
				proceed = false;
				rtnObj = MockUtils.getTsmJSONObject(filename, props.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + rtnObj);
			}
		}
		if (proceed) {
			// The body gets the caller's own parameters, not the join point's argument array.
			rtnObj = getClientBackupNowSchedule_aroundBody222(ajc$this, serverName, clientName, ajc$thisJoinPoint);
		}
		return rtnObj;
	}

	private static final JSONObject isScheduled_aroundBody224(MockCommandFacade ajc$this, String[] domainNames, JoinPoint ajc$thisJoinPoint) {
		try {
			// The before entry is written first so that an exception thrown after it still gets a
			// matching after-throwing entry.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_135, ajc$thisJoinPoint);
			JSONObject result = null;
			// Logs null as the returned value, matching result.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_135);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_135);
			// Rethrows after logging so callers see the same Throwable. Logging does not swallow
			// it.
			throw e;
		}
	}

	/**
	 * Same decision as the getClientBackupNowSchedule advice: a mock file when props are set, no
	 * arguments are reported and a file name exists; otherwise the body.
	 */
	private static final Object isScheduled_aroundBody225$advice(MockCommandFacade ajc$this, String[] domainNames, JoinPoint ajc$thisJoinPoint, MockCmdFacadeAspect ajc$subAspectInstance, AroundClosure ajc$aroundClosureInstance, JoinPoint ajc$mergedThisJoinPoint) {
		Object rtnObj = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean proceed = true;
		Signature sig = ajc$mergedThisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = ajc$mergedThisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$subAspectInstance, props, sig.getName());
			if (filename != null) {
				proceed = false;
				rtnObj = MockUtils.getTsmJSONObject(filename, props.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + rtnObj);
			}
		}
		if (proceed) {
			rtnObj = isScheduled_aroundBody224(ajc$this, domainNames, ajc$thisJoinPoint);
		}
		return rtnObj;
	}

	private static final JSONObject isClientBackupAvailable_aroundBody226(MockCommandFacade ajc$this, String[] names, JoinPoint ajc$thisJoinPoint) {
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_136, ajc$thisJoinPoint);
			// Fixed reply whatever names holds: clientNAS is false and backupAvail is 1.
			JSONObject rtnObj = new JSONObject();
			rtnObj.put("clientNAS", false);
			rtnObj.put("backupAvail", 1);
			// Unlike the null-returning bodies, this logs the built object as the returned value.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(rtnObj, ajc$tjp_136);
			return rtnObj;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_136);
			throw e;
		}
	}

	private static final Object isClientBackupAvailable_aroundBody227$advice(MockCommandFacade ajc$this, String[] names, JoinPoint ajc$thisJoinPoint, MockCmdFacadeAspect ajc$subAspectInstance, AroundClosure ajc$aroundClosureInstance, JoinPoint ajc$mergedThisJoinPoint) {
		Object rtnObj = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean proceed = true;
		Signature sig = ajc$mergedThisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = ajc$mergedThisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$subAspectInstance, props, sig.getName());
			if (filename != null) {
				proceed = false;
				rtnObj = MockUtils.getTsmJSONObject(filename, props.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + rtnObj);
			}
		}
		if (proceed) {
			rtnObj = isClientBackupAvailable_aroundBody226(ajc$this, names, ajc$thisJoinPoint);
		}
		return rtnObj;
	}

	private static final JSONObject objectExists_aroundBody228(MockCommandFacade ajc$this, String domainName, String name, TsmObjectType type, JoinPoint ajc$thisJoinPoint) {
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_137, ajc$thisJoinPoint);
			// domainName, name and type are ignored. The result is always null.
			JSONObject result = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_137);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_137);
			throw e;
		}
	}

	private static final Object objectExists_aroundBody229$advice(MockCommandFacade ajc$this, String domainName, String name, TsmObjectType type, JoinPoint ajc$thisJoinPoint, MockCmdFacadeAspect ajc$subAspectInstance, AroundClosure ajc$aroundClosureInstance, JoinPoint ajc$mergedThisJoinPoint) {
		Object rtnObj = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean proceed = true;
		Signature sig = ajc$mergedThisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = ajc$mergedThisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$subAspectInstance, props, sig.getName());
			if (filename != null) {
				proceed = false;
				rtnObj = MockUtils.getTsmJSONObject(filename, props.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + rtnObj);
			}
		}
		if (proceed) {
			rtnObj = objectExists_aroundBody228(ajc$this, domainName, name, type, ajc$thisJoinPoint);
		}
		return rtnObj;
	}

	/**
	 * Returns null with no logging entry, unlike the bodies that report to AJLogger.
	 */
	private static final JSONString getClientSessionAlive_aroundBody230(MockCommandFacade ajc$this, String serverName, String clientName, JoinPoint ajc$thisJoinPoint) {
		return null;
	}

	/**
	 * Reads the mock file as a JSONString rather than a JSONObject and logs under the
	 * "rtnsJSONString" tag. The file result itself is not logged here.
	 */
	private static final Object getClientSessionAlive_aroundBody231$advice(MockCommandFacade ajc$this, String serverName, String clientName, JoinPoint ajc$thisJoinPoint, MockCmdFacadeAspect ajc$subAspectInstance, AroundClosure ajc$aroundClosureInstance, JoinPoint ajc$mergedThisJoinPoint) {
		Object rtnObj = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean proceed = true;
		Signature sig = ajc$mergedThisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = ajc$mergedThisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$subAspectInstance, props, sig.getName());
			if (filename != null) {
				proceed = false;
				// A configured file name suppresses the body even when this read yields null.
				rtnObj = MockUtils.getTsmJSONString(filename, props.getPathToMockDir());
			}
		}
		if (proceed) {
			rtnObj = getClientSessionAlive_aroundBody230(ajc$this, serverName, clientName, ajc$thisJoinPoint);
		}
		return rtnObj;
	}

	private static final JSONObject getAlertActivityLogs_aroundBody232(MockCommandFacade ajc$this, String serverName, String alert_id, JoinPoint ajc$thisJoinPoint) {
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_139, ajc$thisJoinPoint);
			// serverName and alert_id are ignored. The result is always null.
			JSONObject result = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_139);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_139);
			throw e;
		}
	}

	private static final Object getAlertActivityLogs_aroundBody233$advice(MockCommandFacade ajc$this, String serverName, String alert_id, JoinPoint ajc$thisJoinPoint, MockCmdFacadeAspect ajc$subAspectInstance, AroundClosure ajc$aroundClosureInstance, JoinPoint ajc$mergedThisJoinPoint) {
		Object rtnObj = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean proceed = true;
		Signature sig = ajc$mergedThisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = ajc$mergedThisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$subAspectInstance, props, sig.getName());
			if (filename != null) {
				proceed = false;
				rtnObj = MockUtils.getTsmJSONObject(filename, props.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + rtnObj);
			}
		}
		if (proceed) {
			rtnObj = getAlertActivityLogs_aroundBody232(ajc$this, serverName, alert_id, ajc$thisJoinPoint);
		}
		return rtnObj;
	}

	/**
	 * This method takes no parameters, so the zero-argument test in its advice can pass and a
	 * configured mock file can replace this body.
	 */
	private static final JSONObject isConfigAlertEnable_aroundBody234(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint) {
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_140, ajc$thisJoinPoint);
			JSONObject result = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_140);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_140);
			throw e;
		}
	}

	/**
	 * The only advice here whose method has no parameters. With props set and a file name found
	 * for "isConfigAlertEnable", the file's content is returned in place of the null body result.
	 */
	private static final Object isConfigAlertEnable_aroundBody235$advice(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint, MockCmdFacadeAspect ajc$subAspectInstance, AroundClosure ajc$aroundClosureInstance, JoinPoint ajc$mergedThisJoinPoint) {
		Object rtnObj = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean proceed = true;
		Signature sig = ajc$mergedThisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = ajc$mergedThisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$subAspectInstance, props, sig.getName());
			if (filename != null) {
				proceed = false;
				rtnObj = MockUtils.getTsmJSONObject(filename, props.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + rtnObj);
			}
		}
		if (proceed) {
			rtnObj = isConfigAlertEnable_aroundBody234(ajc$this, ajc$thisJoinPoint);
		}
		return rtnObj;
	}

	/**
	 * Returns null with no logging entry.
	 */
	private static final JSONArray getAlertConfig_aroundBody236(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint) {
		return null;
	}

    /*
     * Mock implementation of ICommandFacade. Each advice method here may answer from a mapped mock
     * file, and otherwise runs the matching body method.
     */

	/**
	 * Static join point part passed to AJLogger so the before, after-returning and after-throwing
	 * entries for getMaintSchedules share one identity.
	 */
	private static JoinPoint.StaticPart ajc$tjp_145;
	/**
	 * Same role as above, for getScheduleDetails.
	 */
	private static JoinPoint.StaticPart ajc$tjp_149;

	/**
	 * Advice for getAlertConfig. Mock data is returned only when MockProperties is present, the
	 * call has no arguments and getFileName maps the method name to a file. In every other case
	 * the body method runs.
	 */
	private static final Object getAlertConfig_aroundBody237$advice(MockCommandFacade ajc$this, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure aroundClosure, JoinPoint jp) {
		Object rtnValue = null;
		
		MockProperties mockProperties = CommandFacade.getMockProperties();

		//set to true so the command facade can be used
		boolean proceed = true;
		Signature signature = jp.getSignature();
		// The log tag names the return shape this advice handles, here rtnsJSONArray.
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", 
						signature.getDeclaringType().getName() + "." + signature.getName());
		// args holds one entry per parameter of the intercepted method, and its length alone
		// decides whether mock data may be used.
		Object args[] = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);

		//mock properties file exists and args equal 0 for this method, then return mock data
		if (mockProperties != null && args.length == 0) {
			String fName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProperties, signature.getName());
			// A null file name means no mock file is mapped to this method name, so proceed stays
			// true.
			if(fName != null){
				//mock data was found so turn off proceed
				proceed = false;				
				// proceed is already false at this point, so even a null result read from the mock
				// file is returned as is and the body method is not run.
				rtnValue = MockUtils.getTsmJSONArray(fName, mockProperties.getPathToMockDir());
			}
		} 
		
		if(proceed == true){
			rtnValue = getAlertConfig_aroundBody236(ajc$this, thisJoinPoint);
		} 
		
		return rtnValue;
	}

	private static final JSONString getNotificationAdmins_aroundBody238(MockCommandFacade ajc$this, String alertTrigger, JoinPoint jp) {
		return null;
	}
    
	/**
	 * getNotificationAdmins takes one argument, so args.length is 1 and the mock lookup never
	 * runs; the body method's result is always returned.
	 */
	private static final Object getNotificationAdmins_aroundBody239$advice(MockCommandFacade ajc$this, String alertTrigger, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure aroundClosure, JoinPoint jp) {
		Object rtnValue = null;
		
		MockProperties mockProperties = CommandFacade.getMockProperties();

		//set to true so the command facade can be used
		boolean proceed = true;
		Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", 
						signature.getDeclaringType().getName() + "." + signature.getName());
		Object args[] = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);

		//mock properties file exists and args equal 0 for this method, then return mock data
		if (mockProperties != null && args.length == 0) {
			String fName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProperties, signature.getName());
			if(fName != null){
				//mock data was found so turn off proceed
				proceed = false;				
				rtnValue = MockUtils.getTsmJSONString(fName, mockProperties.getPathToMockDir());
			}
		} 
		
		if(proceed == true){
			rtnValue = getNotificationAdmins_aroundBody238(ajc$this, alertTrigger, thisJoinPoint);
		} 
		
		return rtnValue;
	}

	/**
	 * Builds an object whose "p" entry holds the schedules and "c" entry holds the scripts from
	 * maint_schedules.json. A null table object gives two empty arrays instead, so both keys are
	 * always present.
	 */
	private static final JSONObject getMaintSchedules_aroundBody240(MockCommandFacade ajc$this, JoinPoint jp) {
		try
		{
		    AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_145, jp);
		    JSONObject results = new JSONObject();
		    JSONObject tables = MockUtils.getTsmJSONObject("maint_schedules.json", ajc$this.pathToMockDir);
		    JSONArray schedules = null, scripts = null;

		    if (tables != null)
		    {
		        // A value under either key that is not a JSONArray throws ClassCastException,
		        // which the catch block logs and rethrows.
		        schedules = (JSONArray) tables.get("schedules");
		        scripts = (JSONArray) tables.get("scripts");
		        schedules = JSONUtils.getFirstItemsArray(schedules);
		        scripts = JSONUtils.getFirstItemsArray(scripts);
		    } else
		    {
		        schedules = new JSONArray();
		        scripts = new JSONArray();
		    }

		    results.put("p", schedules);
		    results.put("c", scripts);

		    // Reached only on success; failures are logged by the after-throwing call instead.
		    AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(results, ajc$tjp_145);
		    return results;
		}
		catch (Throwable throwable)
		{
		  AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_145);
		  // The original throwable is rethrown after logging, so callers see the same failure.
		  throw throwable;
		}
	}
	
	/**
	 * Advice for getMaintSchedules, which takes no arguments, so a mapped mock file can replace
	 * the body method here.
	 */
	private static final Object getMaintSchedules_aroundBody241$advice(MockCommandFacade ajc$this, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure aroundClosure, JoinPoint jp) {
		Object rtnValue = null;
		
		MockProperties mockProperties = CommandFacade.getMockProperties();

		//set to true so the command facade can be used
		boolean proceed = true;
		Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", 
						signature.getDeclaringType().getName() + "." + signature.getName());
		Object args[] = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);

		//mock properties file exists and args equal 0 for this method, then return mock data
		if (mockProperties != null && args.length == 0) {
			String fName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProperties, signature.getName());
			if(fName != null){
				//mock data was found so turn off proceed
				proceed = false;				
				rtnValue = MockUtils.getTsmJSONObject(fName, mockProperties.getPathToMockDir());
				// The mock result is logged before it is returned, whether or not the file gave a
				// value.
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + rtnValue);
			}
		} 
		
		if(proceed == true){
			rtnValue = getMaintSchedules_aroundBody240(ajc$this, thisJoinPoint);
		} 
		
		return rtnValue;
	}

	/**
	 * selectedScheds is not used, and every call reads selected_schedules.json.
	 */
	private static final JSONArray getSelectedClientSchedules_aroundBody242(MockCommandFacade ajc$this, String[] selectedScheds, JoinPoint jp) {
		return MockUtils.getTsmJSONArray("selected_schedules.json", ajc$this.pathToMockDir);
	}

	/**
	 * The call carries one argument, so the mock branch is skipped and this always delegates to
	 * the body method.
	 */
	private static final Object getSelectedClientSchedules_aroundBody243$advice(MockCommandFacade ajc$this, String[] selectedScheds, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure aroundClosure, JoinPoint jp) {
		Object rtnValue = null;
		
		MockProperties mockProperties = CommandFacade.getMockProperties();

		//set to true so the command facade can be used
		boolean proceed = true;
		Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", 
						signature.getDeclaringType().getName() + "." + signature.getName());
		Object args[] = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);

		//mock properties file exists and args equal 0 for this method, then return mock data
		if (mockProperties != null && args.length == 0) {
			String fName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProperties, signature.getName());
			if(fName != null){
				//mock data was found so turn off proceed
				proceed = false;				
				rtnValue = MockUtils.getTsmJSONArray(fName, mockProperties.getPathToMockDir());
			}
		} 
		
		if(proceed == true){
			rtnValue = getSelectedClientSchedules_aroundBody242(ajc$this, selectedScheds, thisJoinPoint);
		} 
		
		return rtnValue;
	}

	/**
	 * serverName and selected are not used, so the result depends only on
	 * membership_dialog_scheds.json.
	 */
	private static final JSONArray getSelectedClientsMemberships_aroundBody244(MockCommandFacade ajc$this, String serverName, String[] selected, JoinPoint jp) {
		return MockUtils.getTsmJSONArray("membership_dialog_scheds.json", ajc$this.pathToMockDir);
	}
	
	/**
	 * Two arguments keep args non-empty, so this always delegates to the body method.
	 */
	private static final Object getSelectedClientsMemberships_aroundBody245$advice(MockCommandFacade ajc$this, String serverName, String[] selected, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure aroundClosure, JoinPoint jp) {
		Object rtnValue = null;
		
		MockProperties mockProperties = CommandFacade.getMockProperties();

		//set to true so the command facade can be used
		boolean proceed = true;
		Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", 
						signature.getDeclaringType().getName() + "." + signature.getName());
		Object args[] = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);

		//mock properties file exists and args equal 0 for this method, then return mock data
		if (mockProperties != null && args.length == 0) {
			String fName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProperties, signature.getName());
			if(fName != null){
				//mock data was found so turn off proceed
				proceed = false;				
				rtnValue = MockUtils.getTsmJSONArray(fName, mockProperties.getPathToMockDir());
			}
		} 
		
		if(proceed == true){
			rtnValue = getSelectedClientsMemberships_aroundBody244(ajc$this, serverName, selected, thisJoinPoint);
		} 
		
		return rtnValue;
	}

	/**
	 * parent_ID is not used, and every call reads membership_dialog_nodes.json.
	 */
	private static final JSONString getCliAssNodes_aroundBody246(MockCommandFacade ajc$this, String parent_ID, JoinPoint jp) {
		return MockUtils.getTsmJSONString("membership_dialog_nodes.json", ajc$this.pathToMockDir);
	}
	
	/**
	 * One argument keeps the mock branch from running, so the body method always supplies the
	 * result.
	 */
	private static final Object getCliAssNodes_aroundBody247$advice(MockCommandFacade ajc$this, String parent_ID, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure aroundClosure, JoinPoint jp) {
		Object rtnValue = null;
		
		MockProperties mockProperties = CommandFacade.getMockProperties();

		//set to true so the command facade can be used
		boolean proceed = true;
		Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", 
						signature.getDeclaringType().getName() + "." + signature.getName());
		Object args[] = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
	
		//mock properties file exists and args equal 0 for this method, then return mock data
		if (mockProperties != null && args.length == 0) {
			String fName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProperties, signature.getName());
			if(fName != null){
				//mock data was found so turn off proceed
				proceed = false;				
				rtnValue = MockUtils.getTsmJSONString(fName, mockProperties.getPathToMockDir());
			}
		} 
		
		if(proceed == true){
			rtnValue = getCliAssNodes_aroundBody246(ajc$this, parent_ID, thisJoinPoint);
		} 
		
		return rtnValue;
	}

	/**
	 * Returns client_sched_details.json for any serverName and parent_ID, with entry, return and
	 * failure logged through AJLogger.
	 */
	private static final JSONObject getScheduleDetails_aroundBody248(MockCommandFacade ajc$this, String serverName, String parent_ID, JoinPoint jp) {
		try
		{
		    AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_149, jp);
		    JSONObject details = MockUtils.getTsmJSONObject("client_sched_details.json", ajc$this.pathToMockDir);
		    AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(details, ajc$tjp_149);
		    return details;
		}
		catch (Throwable throwable)
		{
		  AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_149);
		  throw throwable;
		}
	}
	
	/**
	 * Two arguments keep the mock branch from running, so the result always comes from the body
	 * method, including its AJLogger entries.
	 */
	private static final Object getScheduleDetails_aroundBody249$advice(MockCommandFacade ajc$this, String serverName, String parent_ID, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure aroundClosure, JoinPoint jp) {
		Object rtnValue = null;
		
		MockProperties mockProperties = CommandFacade.getMockProperties();

		//set to true so the command facade can be used
		boolean proceed = true;
		Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", 
						signature.getDeclaringType().getName() + "." + signature.getName());
		Object args[] = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);

		//mock properties file exists and args equal 0 for this method, then return mock data
		if (mockProperties != null && args.length == 0) {
			String fName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProperties, signature.getName());
			if(fName != null){
				//mock data was found so turn off proceed
				proceed = false;				
				rtnValue = MockUtils.getTsmJSONObject(fName, mockProperties.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + rtnValue);
			}
		} 
		
		if(proceed == true){
			rtnValue = getScheduleDetails_aroundBody248(ajc$this, serverName, parent_ID, thisJoinPoint);
		} 
		
		return rtnValue;
	}

	private static final JSONString getStoragePoolStatus_aroundBody250(MockCommandFacade ajc$this, String serverName, String storagePoolName, JoinPoint jp) {
		return null;
	}
	
	/**
	 * Two arguments keep the mock branch from running, so the body method's result is always
	 * returned.
	 */
	private static final Object getStoragePoolStatus_aroundBody251$advice(MockCommandFacade ajc$this, String serverName, String storagePoolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure aroundClosure, JoinPoint jp) {
		Object rtnValue = null;
		
		MockProperties mockProperties = CommandFacade.getMockProperties();

		//set to true so the command facade can be used
		boolean proceed = true;
		Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", 
						signature.getDeclaringType().getName() + "." + signature.getName());
		Object args[] = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);

		//mock properties file exists and args equal 0 for this method, then return mock data
		if (mockProperties != null && args.length == 0) {
			String fName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProperties, signature.getName());
			if(fName != null){
				//mock data was found so turn off proceed
				proceed = false;				
				rtnValue = MockUtils.getTsmJSONString(fName, mockProperties.getPathToMockDir());
			}
		} 
		
		if(proceed == true){
			rtnValue = getStoragePoolStatus_aroundBody250(ajc$this, serverName, storagePoolName, thisJoinPoint);
		} 
		
		return rtnValue;
	}

	/**
	 * Every parameter, including reportType, is ignored. The getTsmJson result for
	 * stgCapacityConfig.json is wrapped in a JSONString.
	 */
	private static final JSONString getStgCapacityConfig_aroundBody252(MockCommandFacade ajc$this, String serverName, String stgPoolName, int reportType, String stgCommand, JoinPoint jp) {
		return new JSONString(ajc$this.getTsmJson("stgCapacityConfig.json"));
	}

	/*
	 * Implementation of ICommandFacade whose methods return canned JSON. Each method pairs a body
	 * holding the canned value with around advice that can return data read from the mock directory
	 * instead. The advice returns Object, so whatever it yields must match the declared return type of
	 * the body it replaces.
	 */
	/**
	 * Static part of the join point that the logger gets for getStorageActivityOver2Weeks.
	 */
	private static JoinPoint.StaticPart ajc$tjp_158;
	/**
	 * Same role as the field above, for getCloudPoolActivityOver2Weeks.
	 */
	private static JoinPoint.StaticPart ajc$tjp_159;

	// Returns mocked data from the mock directory when a mock file is configured, otherwise runs the original body.
	private static final Object getStgCapacityConfig_aroundBody253$advice(MockCommandFacade ajc$this, String serverName,
			String storagePoolName, int poolType, String stgType, JoinPoint thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object mockedValue = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature sig = thisJoinPoint1.getSignature();
		// The flag name passed here is only a log tag. It stays the same text whatever the flag
		// holds.
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object args[] = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		// A mock file is looked up only when mock properties exist and the join point reports no
		// arguments. In every other case the canned body runs, and that includes a null file name.
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, sig.getName());
			if (fileName != null) {
				// Clearing the flag is what stops the body from also running and overwriting the
				// loaded value.
				rtnsJSONString = false;
				mockedValue = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = ajc$aroundClosure;
			// The body receives thisJoinPoint, while the signature and arguments checked above
			// come from thisJoinPoint1.
			mockedValue = getStgCapacityConfig_aroundBody252(ajc$this, serverName, storagePoolName, poolType, stgType,
					thisJoinPoint);
		}
		return mockedValue;
	}

	/**
	 * The canned result is a JSONArray holding one unparsed JSONString, not the rows themselves.
	 */
	private static final JSONArray getStoragePoolCountType_aroundBody254(MockCommandFacade ajc$this, String serverName,
			String storagePoolName, JoinPoint point) {
		JSONArray mockTestList = new JSONArray();
		// Example: one array whose "items" row has TYPE "1", kept as a string value.
		JSONString mockTest1 = new JSONString("[{\"items\": [{\"TYPE\":\"1\"}] }]");
		mockTestList.add(mockTest1);
		return mockTestList;
	}

	/**
	 * Same lookup as the string-returning advice, but the mock file is loaded with getTsmJSONArray
	 * so the JSONArray return type holds.
	 */
	private static final Object getStoragePoolCountType_aroundBody255$advice(MockCommandFacade ajc$this,
			String serverName, String storagePoolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object mockedValue = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONArray = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", sig.getDeclaringType().getName() + "." + sig.getName());
		Object args[] = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, sig.getName());
			if (fileName != null) {
				rtnsJSONArray = false;
				// If the load yields null, null is returned and the canned body is not run,
				// because the flag is already cleared.
				mockedValue = MockUtils.getTsmJSONArray(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONArray) {
			AroundClosure closure = ajc$aroundClosure;
			mockedValue = getStoragePoolCountType_aroundBody254(ajc$this, serverName, storagePoolName, thisJoinPoint);
		}
		return mockedValue;
	}

	private static final JSONString getVolumeCount_aroundBody256(MockCommandFacade ajc$this, String serverName,
			String storagePoolName, JoinPoint point) {
		// Shape shared by the canned counts: a one-element array whose object holds an "items"
		// array with one row. The count is a string, here "111" for VOLUME_COUNT.
		return new JSONString("[{\"items\": [{\"VOLUME_COUNT\":\"111\"}] }]");
	}

	/**
	 * Falls back to the fixed VOLUME_COUNT of "111" unless a mock file is used.
	 */
	private static final Object getVolumeCount_aroundBody257$advice(MockCommandFacade ajc$this, String serverName,
			String storagePoolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object mockedValue = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object args[] = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, sig.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				mockedValue = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = ajc$aroundClosure;
			mockedValue = getVolumeCount_aroundBody256(ajc$this, serverName, storagePoolName, thisJoinPoint);
		}
		return mockedValue;
	}

	private static final JSONString getDirectoryCount_aroundBody258(MockCommandFacade ajc$this, String serverName,
			String storagePoolName, JoinPoint point) {
		// Same shape as the volume count, with DIR_COUNT "15".
		return new JSONString("[{\"items\": [{\"DIR_COUNT\":\"15\"}] }]");
	}

	private static final Object getDirectoryCount_aroundBody259$advice(MockCommandFacade ajc$this, String serverName,
			String storagePoolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object mockedValue = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object args[] = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, sig.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				mockedValue = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = ajc$aroundClosure;
			mockedValue = getDirectoryCount_aroundBody258(ajc$this, serverName, storagePoolName, thisJoinPoint);
		}
		return mockedValue;
	}

	private static final JSONString getTapeDriveCount_aroundBody260(MockCommandFacade ajc$this, String serverName,
			String libraryName, JoinPoint point) {
		// TAPEDRIVE_COUNT uses the same value of "15" as the directory and client counts.
		return new JSONString("[{\"items\": [{\"TAPEDRIVE_COUNT\":\"15\"}] }]");
	}

	private static final Object getTapeDriveCount_aroundBody261$advice(MockCommandFacade ajc$this, String serverName,
			String libraryName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object mockedValue = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object args[] = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, sig.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				mockedValue = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = ajc$aroundClosure;
			mockedValue = getTapeDriveCount_aroundBody260(ajc$this, serverName, libraryName, thisJoinPoint);
		}
		return mockedValue;
	}

	/**
	 * Keyed by rule name rather than pool name, with CLIENT_COUNT "15".
	 */
	private static final JSONString getStgruleClientCount_aroundBody262(MockCommandFacade ajc$this, String serverName,
			String ruleName, JoinPoint point) {
		return new JSONString("[{\"items\": [{\"CLIENT_COUNT\":\"15\"}] }]");
	}

	private static final Object getStgruleClientCount_aroundBody263$advice(MockCommandFacade ajc$this,
			String serverName, String ruleName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object mockedValue = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object args[] = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, sig.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				mockedValue = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = ajc$aroundClosure;
			mockedValue = getStgruleClientCount_aroundBody262(ajc$this, serverName, ruleName, thisJoinPoint);
		}
		return mockedValue;
	}

	/**
	 * The canned result is null, but the call is still reported to the logger.
	 */
	private static final JSONObject getStorageActivityOver2Weeks_aroundBody264(MockCommandFacade ajc$this,
			String serverName, String stgpoolName, JoinPoint point) {
		try {
			// The before event goes first, with the join point passed in, so the logger records
			// the entry before any result exists.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_158, point);
			JSONObject object = null;
			// After-returning is reported with the null result and the same static part as the
			// before event, so the two events pair up.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_158);
			return object;
		} catch (Throwable e) {
			// Any throwable is reported and then rethrown unchanged, so callers see the same
			// failure.
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_158);
			throw e;
		}
	}

	/**
	 * Loads with getTsmJSONObject and, unlike the string and array advice, logs the loaded result.
	 */
	private static final Object getStorageActivityOver2Weeks_aroundBody265$advice(MockCommandFacade ajc$this,
			String serverName, String stgpoolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object mockedValue = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONObject = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());
		Object args[] = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, sig.getName());
			if (fileName != null) {
				rtnsJSONObject = false;
				mockedValue = MockUtils.getTsmJSONObject(fileName, mockProps.getPathToMockDir());
				// The value is joined into the message by string concatenation, so a null load
				// logs as "result -null" rather than failing.
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + mockedValue);
			}
		}
		if (rtnsJSONObject) {
			AroundClosure closure = ajc$aroundClosure;
			mockedValue = getStorageActivityOver2Weeks_aroundBody264(ajc$this, serverName, stgpoolName, thisJoinPoint);
		}
		return mockedValue;
	}

	/**
	 * Same as the storage activity body, but reported under ajc$tjp_159. Swapping the two static
	 * parts would log each call under the other method.
	 */
	private static final JSONObject getCloudPoolActivityOver2Weeks_aroundBody266(MockCommandFacade ajc$this,
			String serverName, String stgpoolName, JoinPoint point) {
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_159, point);
			JSONObject object = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_159);
			return object;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_159);
			throw e;
		}
	}

	/**
	 * Same pattern as the storage activity advice. A non-null result comes only from the mock
	 * file.
	 */
	private static final Object getCloudPoolActivityOver2Weeks_aroundBody267$advice(MockCommandFacade ajc$this,
			String serverName, String stgpoolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object mockedValue = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONObject = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());
		Object args[] = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, sig.getName());
			if (fileName != null) {
				rtnsJSONObject = false;
				mockedValue = MockUtils.getTsmJSONObject(fileName, mockProps.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + mockedValue);
			}
		}
		if (rtnsJSONObject) {
			AroundClosure closure = ajc$aroundClosure;
			mockedValue = getCloudPoolActivityOver2Weeks_aroundBody266(ajc$this, serverName, stgpoolName, thisJoinPoint);
		}
		return mockedValue;
	}

	/**
	 * The canned result is null, so without a mock file getPolicyGeneral yields null.
	 */
	private static final JSONString getPolicyGeneral_aroundBody268(MockCommandFacade ajc$this, String serverName,
			String domainName, JoinPoint point) {
		return null;
	}

	/**
	 * Loads as a JSONString to match the body's return type. If no mock file is found, callers get
	 * null from the body.
	 */
	private static final Object getPolicyGeneral_aroundBody269$advice(MockCommandFacade ajc$this, String serverName,
			String domainName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object mockedValue = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object args[] = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, sig.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				mockedValue = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = ajc$aroundClosure;
			mockedValue = getPolicyGeneral_aroundBody268(ajc$this, serverName, domainName, thisJoinPoint);
		}
		return mockedValue;
	}

    /*
     * Mock implementation that returns static data
     */
    private static JoinPoint.StaticPart ajc$tjp_181;

    /**
     * Body for getTargetNodesInDomain. serverName and domainName are ignored, so every server and
     * domain gets the same answer.
     */
    private static final JSONObject getTargetNodesInDomain_aroundBody286(MockCommandFacade ajc$this, String serverName,
        String domainName, JoinPoint point)
    {
        try
        {
            // The before and afterReturning calls must share the same static part (181 here) so
            // AJLogger ties the exit record to the matching entry. Each body uses its own part:
            // 181 to 184.
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_181, point);
            JSONObject results = new JSONObject();
            // Callers always get a NODES key holding an empty array, never a missing key or null.
            results.put("NODES", new JSONArray());
            JSONObject object = results;
            // The logger is handed the same object that is returned. It runs after the object is
            // fully built, so the log shows the final contents.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(results, ajc$tjp_181);
            return object;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_181);
            throw e;
        }
    }

    // Returns mock data from the configured file when one is mapped, otherwise runs the original body.
    private static final Object getTargetNodesInDomain_aroundBody287$advice(MockCommandFacade ajc$this,
        String serverName, String domainName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
        AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1)
    {
        Object result = null;
        // A null MockProperties turns mock files off for this call, and the body runs instead.
        MockProperties props = CommandFacade.getMockProperties();
        boolean useProceed = true;
        Signature sig = thisJoinPoint1.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
            .toString());
        Object[] args = thisJoinPoint1.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder("args - ").append(args.length).toString());
        // Only a join point with no arguments is looked up in the mock properties. A call that
        // carries serverName and domainName has a non-empty args array, so it always falls through
        // to the body below.
        if (props != null && args.length == 0)
        {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
                props, sig.getName());
            // No mapped file name for this method name means no override, so useProceed stays
            // true.
            if (fileName != null)
            {
                // Once a file is mapped, the body is skipped. Whatever MockUtils returns,
                // including null, goes to the caller with no fallback.
                useProceed = false;
                result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
                MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                    .text("MockCmdFacadeAspect", "rtnsJSONObject",
                    new StringBuilder("result -").append(result).toString());
            }
        }
        // Exactly one source fills result: the mapped file or the body, never both.
        if (useProceed)
        {
            AroundClosure closure = ajc$aroundClosure;
            // The body gets the outer thisJoinPoint, not thisJoinPoint1, so AJLogger records it
            // against that join point.
            result = getTargetNodesInDomain_aroundBody286(ajc$this, serverName, domainName, thisJoinPoint);
        }
        return result;
    }

    /**
     * Body for getEmailSummaryData. It returns null, so callers must handle a null summary when no
     * mock file is mapped.
     */
    private static final JSONObject getEmailSummaryData_aroundBody288(MockCommandFacade ajc$this, JoinPoint point)
    {
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_182, point);
            JSONObject object = null;
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_182);
            return object;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_182);
            throw e;
        }
    }

    /**
     * Same lookup as the other advice methods. This method has no parameters, so a mapped file
     * name is honoured whenever MockProperties is present.
     */
    private static final Object getEmailSummaryData_aroundBody289$advice(MockCommandFacade ajc$this,
        JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
        JoinPoint thisJoinPoint1)
    {
        Object result = null;
        MockProperties props = CommandFacade.getMockProperties();
        boolean useProceed = true;
        Signature sig = thisJoinPoint1.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
            .toString());
        Object[] args = thisJoinPoint1.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder("args - ").append(args.length).toString());
        if (props != null && args.length == 0)
        {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
                props, sig.getName());
            if (fileName != null)
            {
                useProceed = false;
                result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
                MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                    .text("MockCmdFacadeAspect", "rtnsJSONObject",
                    new StringBuilder("result -").append(result).toString());
            }
        }
        if (useProceed)
        {
            AroundClosure closure = ajc$aroundClosure;
            result = getEmailSummaryData_aroundBody288(ajc$this, thisJoinPoint);
        }
        return result;
    }

    /**
     * Body for getEmailLicenseData. It returns fixed figures that are the same on every call.
     */
    private static final JSONObject getEmailLicenseData_aroundBody290(MockCommandFacade ajc$this, JoinPoint point)
    {
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_183, point);
            JSONObject result = new JSONObject();

            // Numeric values are stored as doubles (5.0, not 5), so JSON consumers read them as
            // floating point.
            result.put( "serversReporting", 5.0 );
            result.put( "totalClients", 5621.0 );
            result.put( "licenseServerList", "" );
            result.put( "serversCount", 5.0 );
            result.put( "backEndUsage", 12158.80 );
            result.put( "frontEndUsage", 9324.38 );
            result.put( "clientsReporting", 147.0 );

            JSONObject object = result;
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result, ajc$tjp_183);
            return object;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_183);
            throw e;
        }
    }

    /**
     * Advice for getEmailLicenseData. A mapped mock file replaces the fixed figures above
     * completely; nothing is merged.
     */
    private static final Object getEmailLicenseData_aroundBody291$advice(MockCommandFacade ajc$this,
        JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
        JoinPoint thisJoinPoint1)
    {
        Object result = null;
        MockProperties props = CommandFacade.getMockProperties();
        boolean useProceed = true;
        Signature sig = thisJoinPoint1.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
            .toString());
        Object[] args = thisJoinPoint1.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder("args - ").append(args.length).toString());
        if (props != null && args.length == 0)
        {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
                props, sig.getName());
            if (fileName != null)
            {
                useProceed = false;
                result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
                MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                    .text("MockCmdFacadeAspect", "rtnsJSONObject",
                    new StringBuilder("result -").append(result).toString());
            }
        }
        if (useProceed)
        {
            AroundClosure closure = ajc$aroundClosure;
            result = getEmailLicenseData_aroundBody290(ajc$this, thisJoinPoint);
        }
        return result;
    }

    /**
     * Body for getEmailDetailData. Like the summary body, it returns null and logs null as the
     * return value.
     */
    private static final JSONObject getEmailDetailData_aroundBody292(MockCommandFacade ajc$this, JoinPoint point)
    {
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_184, point);
            JSONObject object = null;
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_184);
            return object;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_184);
            throw e;
        }
    }

    /**
     * Advice for getEmailDetailData. It follows the same file-first rule as the summary advice.
     */
    private static final Object getEmailDetailData_aroundBody293$advice(MockCommandFacade ajc$this,
        JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
        JoinPoint thisJoinPoint1)
    {
        Object result = null;
        MockProperties props = CommandFacade.getMockProperties();
        boolean useProceed = true;
        Signature sig = thisJoinPoint1.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
            .toString());
        Object[] args = thisJoinPoint1.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder("args - ").append(args.length).toString());
        if (props != null && args.length == 0)
        {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
                props, sig.getName());
            if (fileName != null)
            {
                useProceed = false;
                result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
                MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                    .text("MockCmdFacadeAspect", "rtnsJSONObject",
                    new StringBuilder("result -").append(result).toString());
            }
        }
        if (useProceed)
        {
            AroundClosure closure = ajc$aroundClosure;
            result = getEmailDetailData_aroundBody292(ajc$this, thisJoinPoint);
        }
        return result;
    }

    /**
     * Unlike the other bodies, this one has no AJLogger entry or exit calls. With no mapped file
     * the caller gets null and nothing is logged.
     */
    private static final JSONArray getEmailNotificationAdmins_aroundBody294(MockCommandFacade ajc$this, JoinPoint point)
    {
        return null;
    }

    /**
     * The array variants log under rtnsJSONArray and read the file through getTsmJSONArray. They
     * do not log the loaded result.
     */
    private static final Object getEmailNotificationAdmins_aroundBody295$advice(MockCommandFacade ajc$this,
        JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
        JoinPoint thisJoinPoint1)
    {
        Object result = null;
        MockProperties props = CommandFacade.getMockProperties();
        boolean useProceed = true;
        Signature sig = thisJoinPoint1.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray",
            new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
            .toString());
        Object[] args = thisJoinPoint1.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray",
            new StringBuilder("args - ").append(args.length).toString());
        if (props != null && args.length == 0)
        {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
                props, sig.getName());
            if (fileName != null)
            {
                useProceed = false;
                result = MockUtils.getTsmJSONArray(fileName, props.getPathToMockDir());
            }
        }
        if (useProceed)
        {
            AroundClosure closure = ajc$aroundClosure;
            result = getEmailNotificationAdmins_aroundBody294(ajc$this, thisJoinPoint);
        }
        return result;
    }

    /**
     * serverName and clientName are ignored. Every client gets the contents of the same fixed
     * file.
     */
    private static final JSONArray getClientActivityLogs_aroundBody296(MockCommandFacade ajc$this, String serverName,
        String clientName, JoinPoint point)
    {
        // Starting with an empty array means a parse failure below still returns an empty array,
        // not null.
        JSONArray result = new JSONArray();

        String jsonContent = ajc$this.getTsmJson("mockClientActivityLogs.json");
        try
        {
            // A parse exception is only logged. The caller cannot tell a bad file from a file that
            // holds an empty array.
            result = JSONArray.parse( jsonContent );
        }
        catch (Exception ex)
        {
            logger.logException( ex );
        }

        return result;
    }

    /**
     * Advice for getClientActivityLogs. With two arguments on the join point, the mapped-file path
     * is not taken, and the fixed file in the body is used.
     */
    private static final Object getClientActivityLogs_aroundBody297$advice(MockCommandFacade ajc$this,
        String serverName, String clientName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
        AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1)
    {
        Object result = null;
        MockProperties props = CommandFacade.getMockProperties();
        boolean useProceed = true;
        Signature sig = thisJoinPoint1.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray",
            new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
            .toString());
        Object[] args = thisJoinPoint1.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray",
            new StringBuilder("args - ").append(args.length).toString());
        if (props != null && args.length == 0)
        {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
                props, sig.getName());
            if (fileName != null)
            {
                useProceed = false;
                result = MockUtils.getTsmJSONArray(fileName, props.getPathToMockDir());
            }
        }
        if (useProceed)
        {
            AroundClosure closure = ajc$aroundClosure;
            result = getClientActivityLogs_aroundBody296(ajc$this, serverName, clientName, thisJoinPoint);
        }
        return result;
    }

    /**
     * Same pattern as getClientActivityLogs: a fixed file and an empty array on parse failure.
     */
    private static final JSONArray getClientRecommendations_aroundBody298(MockCommandFacade ajc$this, String serverName,
        String clientName, JoinPoint point)
    {
        JSONArray result = new JSONArray();

        String jsonContent = ajc$this.getTsmJson("mockClientRecommendations.json");
        try
        {
            result = JSONArray.parse( jsonContent );
        }
        catch (Exception ex)
        {
            logger.logException( ex );
        }

        return result;
    }

    /**
     * Advice for getClientRecommendations. Like the activity-log advice, the two arguments send
     * every call to the body.
     */
    private static final Object getClientRecommendations_aroundBody299$advice(MockCommandFacade ajc$this,
        String serverName, String clientName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
        AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1)
    {
        Object result = null;
        MockProperties props = CommandFacade.getMockProperties();
        boolean useProceed = true;
        Signature sig = thisJoinPoint1.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray",
            new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
            .toString());
        Object[] args = thisJoinPoint1.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray",
            new StringBuilder("args - ").append(args.length).toString());
        if (props != null && args.length == 0)
        {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
                props, sig.getName());
            if (fileName != null)
            {
                useProceed = false;
                result = MockUtils.getTsmJSONArray(fileName, props.getPathToMockDir());
            }
        }
        if (useProceed)
        {
            AroundClosure closure = ajc$aroundClosure;
            result = getClientRecommendations_aroundBody298(ajc$this, serverName, clientName, thisJoinPoint);
        }
        return result;
    }

    /**
     * Reads users_list.json from this instance's pathToMockDir, not from MockProperties. The two
     * directories are separate settings.
     */
    private static final JSONArray getUsersList_aroundBody300(MockCommandFacade ajc$this, JoinPoint point)
    {
        return(MockUtils.getTsmJSONArray("users_list.json", ajc$this.pathToMockDir));
    }

    /**
     * Advice for getUsersList. A mapped file is read from the MockProperties directory; otherwise
     * the body reads from the instance directory.
     */
    private static final Object getUsersList_aroundBody301$advice(MockCommandFacade ajc$this, JoinPoint thisJoinPoint,
        MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1)
    {
        Object result = null;
        MockProperties props = CommandFacade.getMockProperties();
        boolean useProceed = true;
        Signature sig = thisJoinPoint1.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray",
            new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
            .toString());
        Object[] args = thisJoinPoint1.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray",
            new StringBuilder("args - ").append(args.length).toString());
        if (props != null && args.length == 0)
        {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
                props, sig.getName());
            if (fileName != null)
            {
                useProceed = false;
                result = MockUtils.getTsmJSONArray(fileName, props.getPathToMockDir());
            }
        }
        if (useProceed)
        {
            AroundClosure closure = ajc$aroundClosure;
            result = getUsersList_aroundBody300(ajc$this, thisJoinPoint);
        }
        return result;
    }

	/*
	 * ICommandFacade answered from JSON files in a mock directory. Each operation has a body that
	 * builds the mock answer and an advice method that may replace that answer with a file picked
	 * through MockProperties.
	 */

	/**
	 * Looks up the entry of the given administrator in the mock detailed users list.
	 */
	private static final JSONString getUserDetails_aroundBody302(MockCommandFacade mockCommandFacade, String adminName, JoinPoint adviceJoinPoint) {
		JSONArray detailedUsersList = MockUtils.getTsmJSONArray("detailed_users_list.json", mockCommandFacade.pathToMockDir);
		// Expects a non-empty array whose first element holds the users under items.
		JSONObject obj = (JSONObject) detailedUsersList.get(0);
		JSONArray arr = (JSONArray) obj.get("items");

		JSONString result = null;
		for (int i = 0; i < arr.size(); i++) {
			JSONObject jsonObject = (JSONObject) arr.get(i);
			// Every item must carry ADMIN_NAME or this comparison throws. The loop does not stop
			// at a match, so the last entry with that name wins; with no match the result is null.
			if (jsonObject.get("ADMIN_NAME").equals(adminName))
				result = new JSONString(((JSONObject) arr.get(i)).toString());
		}

		return result;
	}
	
	/**
	 * Around getUserDetails: logs the signature and argument count, then answers either from a
	 * mock file chosen by method name or by running the body. The other advice methods follow the
	 * same steps and differ only in how the file is read.
	 */
	private static final Object getUserDetails_aroundBody303$advice(MockCommandFacade mockCommandFacade, String adminName, JoinPoint jp, MockCmdFacadeAspect aspectInstance, AroundClosure arc, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		String fileName = null;
		// A file replaces the body only when mock properties exist and the intercepted call has no
		// arguments. A call with arguments, or a null file name, always falls through to the body.
		if (props != null && args.length == 0) {
			fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				// The file is read from the properties' mock directory, while the body reads from
				// this instance's pathToMockDir.
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
		    result = MockCommandFacade.getUserDetails_aroundBody302(mockCommandFacade, adminName, jp);
	    } 
		return result;		
	}

	/**
	 * Returns the same file that getUserDetails searches, in full.
	 */
	private static final JSONArray getDetailedUsersList_aroundBody304(MockCommandFacade mockCommandFacade, JoinPoint jp) {
		return MockUtils.getTsmJSONArray("detailed_users_list.json", mockCommandFacade.pathToMockDir);
	}

	private static final Object getDetailedUsersList_aroundBody305$advice(MockCommandFacade mockCommandFacade, JoinPoint jp, MockCmdFacadeAspect aspectInstance, AroundClosure arc, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
		String fileName = null;
		if (props != null && args.length == 0) {
			fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONArray(fileName, props.getPathToMockDir());
			}

		}
		if (useProceed) {
		    result = MockCommandFacade.getDetailedUsersList_aroundBody304(mockCommandFacade, jp);
	    }
		return result;
	}

	private static final JSONObject isMgmtclassDefined_aroundBody306(MockCommandFacade mockCommandFacade, String serverName, String domainName, String policysetName, String mgmtClassName, JoinPoint adviceJoinPoint) {
		try {
			// Entry, return value and any throwable are reported through AJLogger; a throwable is
			// rethrown after it is logged. This body always returns null.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_192, adviceJoinPoint);
			JSONObject object = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_192);
			return object;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_192);
			throw e;
		}
	}

	/**
	 * Same choice as the getUserDetails advice; a result taken from a file is also logged.
	 */
	private static final Object isMgmtclassDefined_aroundBody307$advice(MockCommandFacade mockCommandFacade, String serverName, String domainName, String policysetName, String mgmtClassName, JoinPoint jp, MockCmdFacadeAspect aspectInstance, AroundClosure arc, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
		String fileName = null;
		if (props != null && args.length == 0) {
			fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + result);
			}

		}
		if (useProceed) {
		    result = MockCommandFacade.isMgmtclassDefined_aroundBody306(mockCommandFacade, serverName, domainName, policysetName, mgmtClassName, jp);
	    }
		return result;
	}

	/**
	 * Builds a mock list of source/target replication pairs. The number of rows depends on how often
	 * the list has been retrieved before.
	 */
	private static final JSONArray getReplicationPairs_aroundBody308(MockCommandFacade mockCommandFacade, JoinPoint jp) {
		int rowCounter = 100;  // number of pairs returned

		int gCtr = 0;        // number of items in the current group
		int tCtr = 0;        // target # we're currently on
		int sCtr = 0;        // # of current server (source)
		int[] groups = { 10, 8, 5, 4, 4, 2, 2, 2, 2 }; 
		
    	// Calls 0-4 and calls from 10 onward return 20 rows; calls 5-9 return 50. The counter is
    	// read before it is raised, so the first call counts as 0.
    	if (mockCommandFacade.replicationL2_retrieveCounter > 4 && mockCommandFacade.replicationL2_retrieveCounter < 10) {
    		rowCounter = 50;
    	} else {
    		rowCounter = 20;
    	}
    	mockCommandFacade.replicationL2_retrieveCounter++;
    	
		JSONArray rows = new JSONArray();

		long tgtCount = 0; 
		String groupId = null;
		long decrement;

		for (sCtr = 0; sCtr < rowCounter; sCtr++) {
			JSONObject row = new JSONObject();
			if (tCtr < groups.length) {
				// Worked example: row 0 counts as the first member of the first group, so target
				// 00 gets rows 0-9 (10 rows). Every later group starts on a reset row with gCtr 0,
				// so target 01 gets rows 10-18 (9), target 02 gets rows 19-24 (6), and the groups
				// together cover rows 0-46.
				if (gCtr++ >= groups[tCtr]) { gCtr = 0; tCtr++; }
			} else { tCtr++; }
			
			// Once tCtr runs past the last group, each further row moves on to a new target with
			// TGT_COUNT 1. Only the 50-row case gets this far: rows 47, 48 and 49 go to
			// TARGETSRV_09, _10 and _11, each as its own parent.
			if (tCtr < groups.length) {
				tgtCount = groups[tCtr];
			} else {
				tgtCount = 1;
			}
			String sourceName = "SOURCESRV_"+String.format("%03d", sCtr);
			String targetName = "TARGETSRV_"+String.format("%02d", tCtr);
			// Example: row 5 of target 0 gets the ID 005:SOURCESRV_005:TARGETSRV_00.
			String id = String.format("%03d", sCtr)+ ":" + sourceName + ":" + targetName; 
			// Row 0 needs its own test because its gCtr is already 1. Every other group opens on
			// the row where gCtr was reset. Children carry the id of the latest parent as
			// _groupId.
			if (sCtr == 0 || gCtr == 0) {
				row.put("_rowType", "_parent");
				groupId = id;
			} else {
				row.put("_rowType", "_child");
				row.put("_groupId", groupId);
			}

			row.put("TARGET", targetName);
			row.put("connectorLine", "0");
			row.put("SERVERSTATUS", (long) 0);
			row.put("PAIR_STATUS", (long) 0);
			row.put("NUM_IDENTIFYING", (long) 0); 
			row.put("BYTES_REPLICATED_R",(long) 0 );
			row.put("NUMCLIENTS",(long) 54 );
			row.put("REPLBYTES_RECENT", (long)0);
			row.put("MAX_TOREPLICATE", 367507663240L);
			row.put("MAXBYTES_RECENT", 32233641215L);
		
			row.put("REPLSTATE_RECENT",(long) 0);
			row.put("SORTORDER",(long) 0);
			row.put("TGT_COUNT", tgtCount);
			row.put("SERVER", "SOURCESRV_"+String.format("%03d", sCtr));
			row.put("ID", id);
			row.put("TGT_SERVERSTATUS", (long) 0); 

			// Sources outside 10..30 show a decreasing remaining amount
			if (sCtr < 10 || sCtr > 30) {
				// This divides the unboxed Long as integers, so the remainder is dropped before
				// rounding. Example: 1,000,000 bytes gives a decrement of 10,000 per row.
				decrement = Math.round(mockCommandFacade.replicationL2_bytesToReplicate/100);
				// The reduction builds up on the static field, so the remaining amount keeps
				// falling across rows and across calls. A 20-row call applies 10 decrements (rows
				// 0-9); a 50-row call applies 29 (rows 0-9 and 31-49).
				mockCommandFacade.replicationL2_bytesToReplicate_R = mockCommandFacade.replicationL2_bytesToReplicate_R - decrement;
				row.put("BYTES_TOREPLICATE", mockCommandFacade.replicationL2_bytesToReplicate);
				row.put("NUM_REPLICATING", (long) 0);
				row.put("BYTES_TOREPLICATE_R", mockCommandFacade.replicationL2_bytesToReplicate_R);

			} else {
				row.put("BYTES_TOREPLICATE", mockCommandFacade.replicationL2_bytesToReplicate);
				row.put("NUM_REPLICATING", (long) 0);
				row.put("BYTES_TOREPLICATE_R",(long) 0);

			}	

			rows.add(row);
		}
		return rows;
	}

	private static final Object getReplicationPairs_aroundBody309$advice(MockCommandFacade mockCommandFacade, JoinPoint jp, MockCmdFacadeAspect aspectInstance, AroundClosure arc, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
		String fileName = null;
		if (props != null && args.length == 0) {
			fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONArray(fileName, props.getPathToMockDir());
			}

		}
		if (useProceed) {
		    result = MockCommandFacade.getReplicationPairs_aroundBody308(mockCommandFacade, jp);
	    }
		
		return result;
	}

	/**
	 * Returns the header information for the Replication Level 2 dashboard after a delay of 3 seconds.
	 */
	private static final JSONString getReplicationL2HeaderData_aroundBody310(MockCommandFacade mockCommandFacade, JoinPoint jp) {
		try {
			// An interrupt ends the wait early and is swallowed, which leaves the thread's
			// interrupt flag cleared.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
		}
		return new JSONString(mockCommandFacade.getTsmJson(("replicationL2HeaderData.json")));
	}

	private static final Object getReplicationL2HeaderData_aroundBody311$advice(MockCommandFacade mockCommandFacade, JoinPoint jp, MockCmdFacadeAspect aspectInstance, AroundClosure arc, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		String fileName = null;
		if (props != null && args.length == 0) {
			fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}

		}
		if (useProceed) {
		    result = MockCommandFacade.getReplicationL2HeaderData_aroundBody310(mockCommandFacade, jp);
	    }
		
		return result;
	}

	/**
	 * Returns the replication summary of the given source/target pair, filled into the mock template.
	 */
	private static final JSONString getReplicationSummary_aroundBody312(MockCommandFacade mockCommandFacade, String source, String target, JoinPoint jp) {
		Object [] args = new Object[] { source, target };
		String json = mockCommandFacade.getTsmJson("repl_l3/replication_summary.json");
		// The template is a format string. Its first placeholder gets source and the second gets
		// target, and any literal percent sign must be written %% or formatting throws.
		return new JSONString(String.format(json, args));
	}
	
	private static final Object getReplicationSummary_aroundBody313$advice(MockCommandFacade mockCommandFacade, String source, String target, JoinPoint jp, MockCmdFacadeAspect aspectInstance, AroundClosure arc, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		String fileName = null;
		if (props != null && args.length == 0) {
			fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}

		}
		if (useProceed) {
		    result = MockCommandFacade.getReplicationSummary_aroundBody312(mockCommandFacade, source, target, jp);
	    }
		
		return result;
	}

	/**
	 * Returns the mock replication queue information of a source/target pair.
	 */
	private static final JSONObject getReplicationQueue_aroundBody314(MockCommandFacade mockCommandFacade, String source, String target, JoinPoint adviceJoinPoint) {
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_198, adviceJoinPoint);
			JSONObject result = new JSONObject();
			try {
				// A read or parse failure is logged, and the empty object created above is
				// returned instead.
				result = JSONObject.parse(mockCommandFacade.getTsmJson("repl_l3/replication_queue.json"));
			} catch (Exception ex) {
				logger.logException(ex);
			}
			JSONObject object = result;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result, ajc$tjp_198);
			return object;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_198);
			throw e;
		}
	}

	/**
	 * Same choice as the getUserDetails advice; a result taken from a file is also logged.
	 */
	private static final Object getReplicationQueue_aroundBody315$advice(MockCommandFacade mockCommandFacade, String source, String target, JoinPoint jp, MockCmdFacadeAspect aspectInstance, AroundClosure arc, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
		String fileName = null;
		if (props != null && args.length == 0) {
			fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + result);
			}

		}
		if (useProceed) {
		    result = MockCommandFacade.getReplicationQueue_aroundBody314(mockCommandFacade, source, target, jp);
	    }
		return result;
	}

  /**
   * Always reads the same file, since sourceServer and targetServer are not used. The read is
   * bracketed by AJLogger before and after-returning calls keyed by ajc$tjp_199. A Throwable
   * reaching the outer catch is passed to after-throwing and rethrown unchanged.
   */
  private static final JSONObject getRecentHistory_aroundBody316(MockCommandFacade facade, String sourceServer,
			String targetServer,
			JoinPoint jp) {
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_199, jp);
			// Starts as an empty object, so a failed read or parse returns {} rather than null.
			JSONObject returnObj = new JSONObject();

			try {
				String json = facade
						.getTsmJson("repl_l3/recent_history.json");
				returnObj = JSONObject.parse(json);
			} catch (Exception e) {
				logger.logException(e);
			}
			JSONObject returnVal = returnObj;
			// returnObj and returnVal are the same reference, so the logger sees exactly what is
			// returned.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(returnObj, ajc$tjp_199);
			return returnVal;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_199);
			// Rethrown after logging so callers still receive the original throwable.
			throw t;
		}
	}  

  // Returns the mocked JSON object when a mock file is configured, otherwise runs the real body.
  private static final Object getRecentHistory_aroundBody317$advice(
		    MockCommandFacade facade, String sourceServer, String targetServer,
      JoinPoint jPoint,
      MockCmdFacadeAspect mockAspect,
      AroundClosure closure,
      JoinPoint jPointAdvice)
  {
    Object result = null;
    // Read on every call rather than held here. A null value turns mocking off for this call, and
    // the real body runs.
    MockProperties mockProperties = CommandFacade.getMockProperties();
    boolean shouldProceed = true;
    // The intercepted method's name is logged and is also the key getFileName uses, so renaming a
    // method changes which mock file is looked up.
    Signature signature = jPointAdvice.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONObject", signature.getDeclaringType().getName() + "." + signature.getName());
    Object[] args = jPointAdvice.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
    // The mock path is taken only when mock properties exist and the join point reports no
    // arguments. In every other case shouldProceed stays true and the real body runs.
    if (mockProperties != null && args.length == 0) {
      // A null name means no mock is registered for this method name, which leaves shouldProceed
      // true.
      String mockFileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockAspect,
              mockProperties, signature.getName());
      if (mockFileName != null
       )
      {
          // Clearing the flag skips the real body entirely, so none of its AJLogger before or
          // after entries are written for a mocked call.
          shouldProceed = false;
          // The mock file is read from the configured mock directory, under the name derived from
          // the method name.
          result = MockUtils.getTsmJSONObject(mockFileName, mockProperties.getPathToMockDir());
          MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                  .text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + result);
      }
    }
    
    if (shouldProceed)
    {
        // The body receives jPoint, not jPointAdvice, and its AJLogger entries are built from that
        // join point.
        result = getRecentHistory_aroundBody316(facade, sourceServer, targetServer, jPoint);
    }
    return result;
  }

  /**
   * Reads a fixed file whatever server names are passed. There is no try block and no AJLogger
   * call, so any failure from getTsmJson or the JSONString constructor propagates to the caller.
   */
  private static final JSONString getAverageRateOver2Weeks_aroundBody318(MockCommandFacade facade, 
			String sourceServer, 
			String targetServer,
			JoinPoint jp) {
      return new JSONString(facade
				.getTsmJson("repl_l3/avg_rate_over_2weeks.json"));
	}

  // Returns the mocked JSON string when a mock file is configured, otherwise runs the real body.
  private static final Object getAverageRateOver2Weeks_aroundBody319$advice(
		  MockCommandFacade facade, 
			String sourceServer,
			String targetServer,
      JoinPoint jPoint,
      MockCmdFacadeAspect mockAspect,
      AroundClosure closure,
      JoinPoint jPointAdvice) 
  {
      Object result = null;
      MockProperties mockProperties = CommandFacade.getMockProperties();
      boolean shouldProceed = true;
      Signature signature = jPointAdvice.getSignature();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());
      Object[] args = jPointAdvice.getArgs();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
      // Same gate as the other advice methods: mock properties present and no join-point
      // arguments, otherwise the body below runs.
      if (mockProperties != null && args.length == 0) {
          String mockFileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockAspect,
                  mockProperties, signature.getName());
          if (mockFileName != null) {
              shouldProceed = false;
              result = MockUtils.getTsmJSONString(mockFileName, mockProperties.getPathToMockDir());
          }
      }
      
      if ( shouldProceed)
      {
          result = getAverageRateOver2Weeks_aroundBody318(facade, sourceServer, targetServer, jPoint);
      }
      return result;
  }

  /**
   * Same shape as the two-week average rate: a fixed file, unused server names, and failures
   * passed to the caller unlogged.
   */
  private static final JSONString getDataReplicatedOver2Weeks_aroundBody320(MockCommandFacade facade, 
			 String sourceServer, 
			 String targetServer, 
			 JoinPoint jp){
      return new JSONString(facade
				.getTsmJson("repl_l3/data_repld_over_2weeks.json"));
	}

  // Returns the mocked JSON string when a mock file is configured, otherwise runs the real body.
  private static final Object getDataReplicatedOver2Weeks_aroundBody321$advice(
		  MockCommandFacade facade, 
			String sourceServer,
			String targetServer,
      JoinPoint jPoint,
      MockCmdFacadeAspect mockAspect,
      AroundClosure closure,
      JoinPoint jPointAdvice) 
  {
      Object result = null;
      MockProperties mockProperties = CommandFacade.getMockProperties();
      boolean shouldProceed = true;
      Signature signature = jPointAdvice.getSignature();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());
      Object[] args = jPointAdvice.getArgs();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
      if (mockProperties != null && args.length == 0) {
          String mockFileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockAspect,
                  mockProperties, signature.getName());
          if (mockFileName != null) {
              shouldProceed = false;
              result = MockUtils.getTsmJSONString(mockFileName, mockProperties.getPathToMockDir());
          }
      }
      if (shouldProceed)
      {
          result = getDataReplicatedOver2Weeks_aroundBody320(facade, sourceServer, targetServer, jPoint);
      }
      return result;
  }

	/**
	 * returnObj starts as null here, so a failed read or parse returns null, not an empty object.
	 * The failure goes to standard error instead of through logger.
	 */
	private static final JSONObject getFrontEndCapacity_aroundBody322(
			MockCommandFacade facade, JoinPoint jp) {
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_202, jp);
			JSONObject returnObj = null;

			try {
				String json = facade.getTsmJson("frontEndCapacity.json");
				returnObj = JSONObject.parse(json);
			} catch (Exception e) {
				// The exception is swallowed after printing, so after-throwing is not called for
				// read or parse failures.
				e.printStackTrace();
			}
			JSONObject returnVal = returnObj;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(returnObj, ajc$tjp_202);
			return returnVal;
		} catch (Throwable t) {
			// Reached only by throwables raised outside the inner try, such as from the AJLogger
			// calls themselves.
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_202);
			throw t;
		}
	}  

  // Returns the mocked JSON object when a mock file is configured, otherwise runs the real body.
  private static final Object getFrontEndCapacity_aroundBody323$advice(
      MockCommandFacade facade,
      JoinPoint jPoint,
      MockCmdFacadeAspect mockAspect,
      AroundClosure closure,
      JoinPoint jPointAdvice) 
  {
      Object result = null;
      MockProperties mockProperties = CommandFacade.getMockProperties();
      boolean shouldProceed = true;
      Signature signature = jPointAdvice.getSignature();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONObject", signature.getDeclaringType().getName() + "." + signature.getName());
      Object[] args = jPointAdvice.getArgs();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
      if (mockProperties != null && args.length == 0) {
          String mockFileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockAspect,
                  mockProperties, signature.getName());
          if (mockFileName != null
           )
          {
              shouldProceed = false;
              result = MockUtils.getTsmJSONObject(mockFileName, mockProperties.getPathToMockDir());
              MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                      .text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + result);
          }
      }
      
      if (shouldProceed)
      {
          result =
                  getFrontEndCapacity_aroundBody322(facade, jPoint);
      }
      return result;
  }

	/**
	 * Every call reads server_all.json. Failures propagate to the caller without AJLogger entries.
	 */
	private static final JSONString getSUROccupancy_aroundBody324(
			MockCommandFacade facade, JoinPoint jp) {
      return new JSONString(facade
				.getTsmJson("server_all.json"));
	}

  // Returns the mocked JSON string when a mock file is configured, otherwise runs the real body.
  private static final Object getSUROccupancy_aroundBody325$advice(
		  MockCommandFacade facade,
		  JoinPoint jPoint,      
		  MockCmdFacadeAspect mockAspect,
		  AroundClosure closure,
		  JoinPoint jPointAdvice) 
  {
      Object result = null;
      MockProperties mockProperties = CommandFacade.getMockProperties();
      boolean shouldProceed = true;
      Signature signature = jPointAdvice.getSignature();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());
      Object[] args = jPointAdvice.getArgs();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
      if (mockProperties != null && args.length == 0) {
          String mockFileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockAspect,
                  mockProperties, signature.getName());
          if (mockFileName != null
           )
          {
              shouldProceed = false;
              result = MockUtils.getTsmJSONString(mockFileName, mockProperties.getPathToMockDir());
          }
      }
      
      if (shouldProceed)
      {
          result = getSUROccupancy_aroundBody324(facade, jPoint);
      }
      return result;
  }

  /**
   * Only IOException is caught and replaced by an empty object. Any other exception from
   * getTsmJson or parse leaves through the outer catch, where it is reported to after-throwing and
   * rethrown.
   */
  private static final JSONObject getServerReplicationInfo_aroundBody326(MockCommandFacade facade, String sourceServer, JoinPoint jp) {
	  try {
		AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_206, jp);
		JSONObject replicationInfo;
		try {
			String json = facade
					.getTsmJson("serverReplicationInfo.json");
			replicationInfo = JSONObject.parse(json);
		} catch (IOException ioe) {
			logger.logException(ioe);
			replicationInfo = new JSONObject();
		}
    JSONObject returnVal = replicationInfo;
    // Logged with the same reference that is returned, including the empty object used after an
    // IOException.
    AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(returnVal, ajc$tjp_206);
    return returnVal;
   } catch (Throwable t) {
    AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_206);
    throw t;
   }
 }

  // Returns the mocked JSON object when a mock file is configured, otherwise runs the real body.
  private static final Object getServerReplicationInfo_aroundBody327$advice(
      MockCommandFacade facade,
      String sourceServer,
      JoinPoint jPoint,
      MockCmdFacadeAspect mockAspect,
      AroundClosure closure,
      JoinPoint jPointAdvice) {
      Object result = null;
      MockProperties mockProperties = CommandFacade.getMockProperties();
      boolean shouldProceed = true;
      Signature signature = jPointAdvice.getSignature();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONObject", signature.getDeclaringType().getName() + "." + signature.getName());
      Object[] args = jPointAdvice.getArgs();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
      // Mocking applies only with mock properties set and no join-point arguments. Otherwise the
      // logged body below runs.
      if (mockProperties != null && args.length == 0) {
          String mockFileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockAspect,
                  mockProperties, signature.getName());
          if (mockFileName != null) {
              shouldProceed = false;
              // A mocked result bypasses the body, so ajc$tjp_206 gets no entries for this call.
              result = MockUtils.getTsmJSONObject(mockFileName, mockProperties.getPathToMockDir());
              MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                      .text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + result);
          }
      }
      
      if (shouldProceed)
      {
          result = getServerReplicationInfo_aroundBody326(facade, sourceServer, jPoint);
      }
      return result;
  }

  /**
   * Both server names are ignored. getTsmJson is called outside the try, so only parse failures
   * are caught; those are logged and leave the empty array in place.
   */
  private static final JSONArray getReplicationNodes_aroundBody328(MockCommandFacade facade,String sourceServer, String targetServer, JoinPoint jp) {
      JSONArray returnObj = new JSONArray();
      String json = facade.getTsmJson("asp_wiz/replicationNodes.json");
      try {
			returnObj = JSONArray.parse(json);
		} catch (Exception e) {
			logger.logException(e);
		}
      return returnObj;
  }  

  // Returns the mocked JSON array when a mock file is configured, otherwise runs the real body.
  private static final Object getReplicationNodes_aroundBody329$advice(MockCommandFacade facade, String sourceServer, String targetServer, JoinPoint jPoint, MockCmdFacadeAspect mockAspect, AroundClosure closure, JoinPoint jPointAdvice)
  {
      Object result = null;
      MockProperties mockProperties = CommandFacade.getMockProperties();
      boolean shouldProceed = true;
      Signature signature = jPointAdvice.getSignature();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONArray", signature.getDeclaringType().getName() + "." + signature.getName());
      Object[] args = jPointAdvice.getArgs();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
      if (mockProperties != null && args.length == 0) {
          String mockFileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockAspect,
                  mockProperties, signature.getName());
          if (mockFileName != null
                  )
         {
              shouldProceed = false;
              // An array mock is loaded here, matching the JSONArray the body returns.
              result = MockUtils.getTsmJSONArray(mockFileName, mockProperties.getPathToMockDir());
          }
      }
      
      if (shouldProceed)
      {
          result =
                  getReplicationNodes_aroundBody328(facade, sourceServer, targetServer, jPoint);
      }
      return result;
  }

  private static final JSONString getClientCounts_aroundBody330(MockCommandFacade facade, String serverName, JoinPoint thisJoinPoint) {
      return null;
  }

  // Returns the mocked JSON string when a mock file is configured, otherwise runs the real body.
  private static final Object getClientCounts_aroundBody331$advice(MockCommandFacade facade, String serverName, JoinPoint jPoint, MockCmdFacadeAspect mockAspect, AroundClosure closure, JoinPoint jPointAdvice)
  {
      Object result = null;
      MockProperties mockProperties = CommandFacade.getMockProperties();
      boolean shouldProceed = true;
      Signature signature = jPointAdvice.getSignature();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());
      Object[] args = jPointAdvice.getArgs();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
      // Same gate as the other advice methods: mock properties present and no join-point
      // arguments.
      if (mockProperties != null && args.length == 0) {
          String mockFileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockAspect,
                  mockProperties, signature.getName());
          if (mockFileName != null) {
              shouldProceed = false;
              result = MockUtils.getTsmJSONString(mockFileName, mockProperties.getPathToMockDir());
          }
      }
      
      if (shouldProceed)
      {
          result = getClientCounts_aroundBody330(facade, serverName, jPoint);
      }
      return result;
  }

  private static final JSONArray getSTGPoolDirectories_aroundBody332(MockCommandFacade facade, String serverName, JoinPoint jp) {
      return null;
  }

    /*
     * Mock command facade. Each advice returns canned data read from the mock
     * directory when a mock file is configured for the method, otherwise it
     * runs the original body.
     */

    /**
     * Body for getTapePoolsForOffload. It ignores serverName, always returns null and does no
     * logging of its own.
     */
    private static final JSONString getTapePoolsForOffload_aroundBody334(MockCommandFacade mockCommandFacade, String serverName, JoinPoint joinPoint) {
        return null;
    }

    /**
     * Around advice for getTapePoolsForOffload. It returns Object, so the caller gets either the
     * JSONString read from the mock directory or the body's result, which is always null.
     */
    private static final Object getTapePoolsForOffload_aroundBody335$advice(MockCommandFacade mockCommandFacade, String serverName, JoinPoint await, MockCmdFacadeAspect mockCmdFacadeAspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Object stringObject = null;
        MockProperties properties = CommandFacade.getMockProperties();
        boolean execute = true;

        Signature sig = adviceJoinPoint.getSignature();

        // The declaring type and method name are logged before any mock decision, so the trace
        // shows every intercepted call, whether it is mocked or not.
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());

        Object[] args =  adviceJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
        // Canned data is served only when mock properties are loaded and the join point reports an
        // empty argument list. A call that carries any argument, such as serverName here, goes to
        // the body even when a mock file is configured.
        if (properties != null && args.length == 0 )
        {
            // getFileName receives only the properties and the bare method name, not the argument
            // types or values. Overloads that share a name therefore resolve to the same mock
            // file.
            String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdFacadeAspect,
                    properties, sig.getName());
            if (filename != null) {
                // Once a file name is found the body is skipped for good. If MockUtils yields null
                // for that file, null is returned rather than falling back to the body.
                execute = false;
                stringObject = MockUtils.getTsmJSONString(filename, properties.getPathToMockDir());
            }
        }
        if ( execute ) {
            stringObject = getTapePoolsForOffload_aroundBody334(mockCommandFacade, serverName, await);
        }
        return stringObject;
    }

    private static final JSONObject getClientsReplicationState_aroundBody336(MockCommandFacade mockCommandFacade, String[] clientNames, JoinPoint joinPoint) {
        try {
            // Logging follows a fixed order: entry with the caller's join point, then the result,
            // then the return. Moving the afterReturning call above the assignment would log a
            // value other than the one returned.
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_212, joinPoint);
            JSONObject object = null;
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_212);
            return object;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_212);
            throw e;
        }
    }

    private static final Object getClientsReplicationState_aroundBody337$advice(MockCommandFacade mockCommandFacade, String[] clientNames, JoinPoint await, MockCmdFacadeAspect mockCmdFacadeAspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Object jsonObject = null;
        MockProperties properties = CommandFacade.getMockProperties();
        boolean execute = true;

        Signature sig = adviceJoinPoint.getSignature();

        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());

        Object[] args =  adviceJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
        if (properties != null && args.length == 0 )
        {
            String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdFacadeAspect,
                    properties, sig.getName());
            if (filename != null) {
                execute = false;
                // The JSON-object advices log the loaded result; the JSONString and JSONArray
                // advices do not.
                jsonObject = MockUtils.getTsmJSONObject(filename, properties.getPathToMockDir());
                MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                        .text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + jsonObject);
            }
        }
        if ( execute ) {
            jsonObject = getClientsReplicationState_aroundBody336(mockCommandFacade, clientNames, await);
        }
        return jsonObject;
    }

    private static final JSONObject getClientsTargetState_aroundBody338(MockCommandFacade mockCommandFacade, String[] clientNames, JoinPoint joinPoint) {
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_213, joinPoint);
            JSONObject object = null;
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_213);
            return object;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_213);
            throw e;
        }
    }

    private static final Object getClientsTargetState_aroundBody339$advice(MockCommandFacade mockCommandFacade, String[] clientNames, JoinPoint await, MockCmdFacadeAspect mockCmdFacadeAspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Object jsonObject = null;
        MockProperties properties = CommandFacade.getMockProperties();
        boolean execute = true;

        Signature sig = adviceJoinPoint.getSignature();

        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());

        Object[] args =  adviceJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
        if (properties != null && args.length == 0 )
        {
            String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdFacadeAspect,
                    properties, sig.getName());
            if (filename != null) {
                execute = false;
                jsonObject = MockUtils.getTsmJSONObject(filename, properties.getPathToMockDir());
                MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                        .text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + jsonObject);
            }
        }
        if ( execute ) {
            jsonObject = getClientsTargetState_aroundBody338(mockCommandFacade, clientNames, await);
        }
        return jsonObject;
    }

    /**
     * Unlike the neighbouring bodies, this one returns a fresh empty JSONObject, never null.
     */
    private static final JSONObject isCleanupSupported_aroundBody340(MockCommandFacade mockCommandFacade, String[] selectedClients, JoinPoint joinPoint) {
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_215, joinPoint);
            JSONObject object = new JSONObject();
            // The real object is logged here, not null, because this is the one body with a
            // non-null result.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(object, ajc$tjp_215);
            return object;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_215);
            throw e;
        }
    }

    private static final Object isCleanupSupported_aroundBody341$advice(MockCommandFacade mockCommandFacade, String[] selectedClients, JoinPoint await, MockCmdFacadeAspect mockCmdFacadeAspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Object jsonObject = null;
        MockProperties properties = CommandFacade.getMockProperties();
        boolean execute = true;

        Signature sig = adviceJoinPoint.getSignature();

        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());

        Object[] args =  adviceJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
        if (properties != null && args.length == 0 )
        {
            String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdFacadeAspect,
                    properties, sig.getName());
            if (filename != null) {
                execute = false;
                jsonObject = MockUtils.getTsmJSONObject(filename, properties.getPathToMockDir());
                MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                        .text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + jsonObject);
            }
        }
        if ( execute ) {
            jsonObject = isCleanupSupported_aroundBody340(mockCommandFacade, selectedClients, await);
        }
        return jsonObject;
    }

    /**
     * Body for getAllsrvServerPairStatus. It ignores both server names, always returns null and
     * does no logging of its own.
     */
    private static final JSONString getAllsrvServerPairStatus_aroundBody342(MockCommandFacade mockCommandFacade, String srcServer, String tgtServer, JoinPoint joinPoint) {
        return null;
    }

    private static final Object getAllsrvServerPairStatus_aroundBody343$advice(MockCommandFacade mockCommandFacade, String srcServer, String tgtServer, JoinPoint await, MockCmdFacadeAspect mockCmdFacadeAspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Object jsonObject = null;
        MockProperties properties = CommandFacade.getMockProperties();
        boolean execute = true;

        Signature sig = adviceJoinPoint.getSignature();

        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());

        Object[] args =  adviceJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
        if (properties != null && args.length == 0 )
        {
            String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdFacadeAspect,
                    properties, sig.getName());
            if (filename != null) {
                execute = false;
                jsonObject = MockUtils.getTsmJSONString(filename, properties.getPathToMockDir());
            }
        }
        if ( execute ) {
            jsonObject = getAllsrvServerPairStatus_aroundBody342(mockCommandFacade, srcServer, tgtServer, await);
        }
        return jsonObject;
    }

    /**
     * Body for checkNodeAddClient. It ignores its arguments and always returns null, with entry
     * and exit logged against ajc$tjp_218.
     */
    private static final JSONObject checkNodeAddClient_aroundBody344(MockCommandFacade objectCommandFacade, String serverName, String nodeName, boolean checkTargetServer, JoinPoint joinPoint) {
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_218, joinPoint);
            JSONObject object = null;
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_218);
            return object;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_218);
            throw e;
        }
    }

    /**
     * This advice follows the same decision as the others. serverName, nodeName and
     * checkTargetServer reach the body unchanged, and only when no mock file is used.
     */
    private static final Object checkNodeAddClient_aroundBody345$advice(MockCommandFacade objectMockCommandFacade, String serverName, String nodeName, boolean checkTargetServer, JoinPoint await, MockCmdFacadeAspect mockCmdFacadeAspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Object jsonObject = null;
        MockProperties properties = CommandFacade.getMockProperties();
        boolean execute = true;

        Signature sig = adviceJoinPoint.getSignature();

        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());

        Object[] args =  adviceJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
        if (properties != null && args.length == 0 )
        {
            String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdFacadeAspect,
                    properties, sig.getName());
            if (filename != null) {
                execute = false;
                jsonObject = MockUtils.getTsmJSONObject(filename, properties.getPathToMockDir());
                MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                        .text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + jsonObject);
            }
        }
        if ( execute ) {
            jsonObject = checkNodeAddClient_aroundBody344(objectMockCommandFacade, serverName, nodeName, checkTargetServer, await);
        }
        return jsonObject;
    }

    /**
     * Body for testNAS. It ignores all its arguments and always returns null, with entry and exit
     * logged against ajc$tjp_219.
     */
    private static final JSONObject testNAS_aroundBody346(MockCommandFacade objectCommandFacade, String serverName, String fileAddress,
                                                           int port, String user, String password, JoinPoint joinPoint) {
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_219, joinPoint);
            JSONObject object = null;
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_219);
            return object;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_219);
            throw e;
        }
    }

    /**
     * Around advice for getSTGPoolDirectories. It returns a JSON array read from the mock
     * directory when a file is configured, otherwise the body's result.
     */
    private static final Object getSTGPoolDirectories_aroundBody333$advice(MockCommandFacade mockCommandFacade, String serverName, JoinPoint await, MockCmdFacadeAspect mockCmdFacadeAspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Object jsonArray = null;
        MockProperties properties = CommandFacade.getMockProperties();
        boolean execute = true;

        Signature sig = adviceJoinPoint.getSignature();

        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONArray", sig.getDeclaringType().getName() + "." + sig.getName());

        Object[] args =  adviceJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
        if (properties != null && args.length == 0 )
        {
            String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdFacadeAspect,
                    properties, sig.getName());
            if (filename != null) {
                execute = false;
                jsonArray = MockUtils.getTsmJSONArray(filename, properties.getPathToMockDir());
            }
        }
        // The body receives the caller's join point, not the advice's, so its own entry log refers
        // to the original call.
        if ( execute ) {
            jsonArray = getSTGPoolDirectories_aroundBody332(mockCommandFacade, serverName, await);
        }
        return jsonArray;
    }

	/*
	 * This class intercepts public commandFacade methods and returns mock data instead. It will load the file based on the method and pass of the contents as the result
	 * 
	 */

	// Returns the mocked JSONObject when a mock file is configured for a no-argument call; otherwise runs the original body.
	private static final Object testNAS_aroundBody347$advice(MockCommandFacade facade, String serverName,
			String fileAddress, int port, String user, String password, JoinPoint thisJoinPoint,
			MockCmdFacadeAspect aspectInstance, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		// Properties are fetched on every call, so each intercepted call sees the mock
		// configuration current when it enters.
		MockProperties props = CommandFacade.getMockProperties();
		boolean callOriginal = true;
		Signature sig = adviceJoinPoint.getSignature();
		// The target is logged as DeclaringType.method before any decision, so every intercepted
		// call leaves a trace whether or not it is mocked.
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		// The argument count is logged because it decides the branch below. A non-zero count here
		// explains why no mock was used.
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
		// The mock path needs both a loaded MockProperties and a join point that reports zero
		// arguments. Null properties or any reported argument sends the call to the original body
		// below.
		if (props != null && args.length == 0) {
			// The lookup key is only the simple method name from the signature. Calls that differ
			// only in their arguments, or in their declaring type, resolve to the same mock file.
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
					props, sig.getName());
			// A null file name means no mock is configured for this method, so the call falls
			// through to the original body.
			if (filename != null) {
				// The flag is cleared before the file is read. If the loader then returns null,
				// the original body is still skipped and null goes back to the caller.
				callOriginal = false;
				// Nothing here catches an exception from the loader, so a failure to read the mock
				// file propagates to the caller instead of falling back to the original body.
				result = MockUtils.getTsmJSONObject(filename, props.getPathToMockDir());
				// Only this JSONObject variant logs the mocked value. The other advice methods log
				// just the signature and the argument count.
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + result);
			}
		}
		if (callOriginal) {
			AroundClosure closure = aroundClosure;
			// Runs the original body with the caller's own arguments and thisJoinPoint, not the
			// advice join point.
			result = testNAS_aroundBody346(facade, serverName, fileAddress, port, user, password, thisJoinPoint);
		}
		// Returned as Object, so the value the loader produced must fit the declared return type
		// of the intercepted method.
		return result;
	}

	/**
	 * Original body of getClientServerPairStatus. It returns null, so without a mock the
	 * intercepted call yields null.
	 */
	private static final JSONString getClientServerPairStatus_aroundBody348(MockCommandFacade facade,
			String serverName, String nodeName, JoinPoint point) {
		return null;
	}

	// Returns the mocked JSONString when a mock file is configured for a no-argument call; otherwise runs the original body.
	private static final Object getClientServerPairStatus_aroundBody349$advice(MockCommandFacade facade,
			String serverName, String nodeName, JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance,
			AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean callOriginal = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		// Same gate as testNAS: a mock is used only when properties are loaded and no arguments
		// are reported.
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
					props, sig.getName());
			if (filename != null) {
				callOriginal = false;
				// This advice uses the JSONString loader. The flag is already cleared, so a null
				// from the loader is returned unchanged.
				result = MockUtils.getTsmJSONString(filename, props.getPathToMockDir());
			}
		}
		if (callOriginal) {
			AroundClosure closure = aroundClosure;
			result = getClientServerPairStatus_aroundBody348(facade, serverName, nodeName, thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body of getServerStatus. It always returns null, so the fallback path of its advice
	 * yields null.
	 */
	private static final JSONString getServerStatus_aroundBody350(MockCommandFacade facade, String serverName,
			JoinPoint point) {
		return null;
	}

	// Returns the mocked JSONString when a mock file is configured for a no-argument call; otherwise runs the original body.
	private static final Object getServerStatus_aroundBody351$advice(MockCommandFacade facade, String serverName,
			JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance, AroundClosure aroundClosure,
			JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean callOriginal = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
					props, sig.getName());
			if (filename != null) {
				callOriginal = false;
				// If no file is found, the original body runs and returns null.
				result = MockUtils.getTsmJSONString(filename, props.getPathToMockDir());
			}
		}
		if (callOriginal) {
			AroundClosure closure = aroundClosure;
			result = getServerStatus_aroundBody350(facade, serverName, thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body of getPolicyDomainsList. It always returns null.
	 */
	private static final JSONArray getPolicyDomainsList_aroundBody352(MockCommandFacade facade, String serverName,
			JoinPoint point) {
		return null;
	}

	// Returns the mocked JSONArray when a mock file is configured for a no-argument call; otherwise runs the original body.
	private static final Object getPolicyDomainsList_aroundBody353$advice(MockCommandFacade facade, String serverName,
			JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance, AroundClosure aroundClosure,
			JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean callOriginal = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
					props, sig.getName());
			if (filename != null) {
				callOriginal = false;
				// This advice uses the JSONArray loader, matching the JSONArray return type of
				// getPolicyDomainsList.
				result = MockUtils.getTsmJSONArray(filename, props.getPathToMockDir());
			}
		}
		if (callOriginal) {
			AroundClosure closure = aroundClosure;
			result = getPolicyDomainsList_aroundBody352(facade, serverName, thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body of getServerDetail. It always returns null.
	 */
	private static final JSONArray getServerDetail_aroundBody354(MockCommandFacade facade, String serverName,
			JoinPoint point) {
		return null;
	}

	// Returns the mocked JSONArray when a mock file is configured for a no-argument call; otherwise runs the original body.
	private static final Object getServerDetail_aroundBody355$advice(MockCommandFacade facade, String serverName,
			JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance, AroundClosure aroundClosure,
			JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean callOriginal = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
					props, sig.getName());
			if (filename != null) {
				callOriginal = false;
				// JSONArray loader, matching the JSONArray return type of getServerDetail.
				result = MockUtils.getTsmJSONArray(filename, props.getPathToMockDir());
			}
		}
		if (callOriginal) {
			AroundClosure closure = aroundClosure;
			result = getServerDetail_aroundBody354(facade, serverName, thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body of getClientAtRisk. It always returns null, whatever server and client are
	 * passed.
	 */
	private static final JSONString getClientAtRisk_aroundBody356(MockCommandFacade facade, String server,
			String client, JoinPoint point) {
		return null;
	}

	// Returns the mocked JSONString when a mock file is configured for a no-argument call; otherwise runs the original body.
	private static final Object getClientAtRisk_aroundBody357$advice(MockCommandFacade facade, String server,
			String client, JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance,
			AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean callOriginal = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
					props, sig.getName());
			if (filename != null) {
				callOriginal = false;
				result = MockUtils.getTsmJSONString(filename, props.getPathToMockDir());
			}
		}
		if (callOriginal) {
			AroundClosure closure = aroundClosure;
			result = getClientAtRisk_aroundBody356(facade, server, client, thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body of getFilespaceDetail. It always returns null.
	 */
	private static final JSONString getFilespaceDetail_aroundBody358(MockCommandFacade facade, String serverName,
			String clientName, String filespace, JoinPoint point) {
		return null;
	}

	// Returns the mocked JSONString when a mock file is configured for a no-argument call; otherwise runs the original body.
	private static final Object getFilespaceDetail_aroundBody359$advice(MockCommandFacade facade, String serverName,
			String clientName, String filespace, JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance,
			AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean callOriginal = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
					props, sig.getName());
			if (filename != null) {
				callOriginal = false;
				result = MockUtils.getTsmJSONString(filename, props.getPathToMockDir());
			}
		}
		if (callOriginal) {
			AroundClosure closure = aroundClosure;
			result = getFilespaceDetail_aroundBody358(facade, serverName, clientName, filespace, thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body of getScheduleList. It has no parameters besides the join point, so its advice
	 * can satisfy the zero-argument check and use a mock file.
	 */
	private static final JSONString getScheduleList_aroundBody360(MockCommandFacade facade, JoinPoint point) {
		return null;
	}

	// Returns the mocked JSONString when a mock file is configured for a no-argument call; otherwise runs the original body.
	private static final Object getScheduleList_aroundBody361$advice(MockCommandFacade facade,
			JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance, AroundClosure aroundClosure,
			JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean callOriginal = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		// With no parameters, this gate depends only on the properties being loaded.
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
					props, sig.getName());
			if (filename != null) {
				callOriginal = false;
				result = MockUtils.getTsmJSONString(filename, props.getPathToMockDir());
			}
		}
		if (callOriginal) {
			AroundClosure closure = aroundClosure;
			result = getScheduleList_aroundBody360(facade, thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body of getClientScheduleAssignees. It always returns null.
	 */
	private static final JSONString getClientScheduleAssignees_aroundBody362(MockCommandFacade facade,
			String serverName, String domainName, String schedName, JoinPoint point) {
		return null;
	}

	// Returns the mocked JSONString when a mock file is configured for a no-argument call; otherwise runs the original body.
	private static final Object getClientScheduleAssignees_aroundBody363$advice(MockCommandFacade facade,
			String serverName, String domainName, String schedName, JoinPoint thisJoinPoint,
			MockCmdFacadeAspect aspectInstance, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean callOriginal = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
					props, sig.getName());
			if (filename != null) {
				callOriginal = false;
				result = MockUtils.getTsmJSONString(filename, props.getPathToMockDir());
			}
		}
		if (callOriginal) {
			AroundClosure closure = aroundClosure;
			result = getClientScheduleAssignees_aroundBody362(facade, serverName, domainName, schedName,
					thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body of getClientSchedule. It always returns null.
	 */
	private static final JSONString getClientSchedule_aroundBody364(MockCommandFacade facade, String serverName,
			String domainName, String clientName, JoinPoint point) {
		return null;
	}

	// Returns the mocked JSONString when a mock file is configured for a no-argument call; otherwise runs the original body.
	private static final Object getClientSchedule_aroundBody365$advice(MockCommandFacade facade, String serverName,
			String domainName, String clientName, JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance,
			AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean callOriginal = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
					props, sig.getName());
			if (filename != null) {
				callOriginal = false;
				result = MockUtils.getTsmJSONString(filename, props.getPathToMockDir());
			}
		}
		if (callOriginal) {
			AroundClosure closure = aroundClosure;
			result = getClientSchedule_aroundBody364(facade, serverName, domainName, clientName, thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body of putSchedule. It returns null for every input.
	 */
	private static final JSONString putSchedule_aroundBody366(MockCommandFacade facade, String serverName,
			String domainName, String clientName, String scheduleName, JoinPoint point) {
		return null;
	}

	// Around advice for putSchedule: the shared mockAroundAdvice, with the body above.
	private static final Object putSchedule_aroundBody367$advice(MockCommandFacade ajc$this, String serverName, String domainName, String clientName, String scheduleName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
				() -> putSchedule_aroundBody366(ajc$this, serverName, domainName, clientName, scheduleName, ajc$thisJoinPoint));
	}

    /*
     * Mock command facade whose methods can be answered from mock JSON files instead of running the
     * real body. Each operation has a body method and an advice method that picks between a mock file
     * and that body.
     */

    // Body of getCliDetail. This class holds no original body for it, so when no mock file
    // answers, the call yields null, as the null-returning bodies do.
    private static final JSONString getCliDetail_aroundBody384(MockCommandFacade mockCmdFacade, String srvr, String node, JoinPoint aroundJoinPoint) {
        return null;
    }

    // Each advice returns the mock file's content when mock properties name a file for a
    // no-argument method; otherwise it runs the original body.
    private static final Object getCliDetail_aroundBody385$advice(MockCommandFacade mockCmdFacade, String srvr, String node, JoinPoint aroundJoinPoint, final MockCmdFacadeAspect aspect, final AroundClosure makeAroundClosure, JoinPoint thisJoinPoint) {
        Object rtnsObj = null;
        MockProperties currentMP = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature signature = thisJoinPoint.getSignature();
        // Logs the declaring type and method name, then the argument count, under the tag
        // "rtnsJSONString". The tag matches the MockUtils reader this advice uses.
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONString", String.valueOf(signature.getDeclaringType().getName()) + "." + signature.getName());
        Object[] args = thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
        // A mock file is consulted only when mock properties are set and the join point has no
        // arguments. Otherwise the original body runs.
        if (currentMP != null && args.length == 0) {
            // The lookup is keyed by the method name alone, so overloads of one name resolve to
            // the same mock file.
            String mockFName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspect, currentMP, signature.getName());
            // A null file name means no mock is configured for this method, and the body runs
            // instead.
            if (mockFName != null){
                // Once a file name is found the body is skipped. Whatever MockUtils returns,
                // including null, becomes the result.
                proceed = false;
                rtnsObj = MockUtils.getTsmJSONString(mockFName, currentMP.getPathToMockDir());
            }
        }
        // Reached when mock properties are absent, arguments were passed, or no file name is
        // configured.
        if(proceed){
            rtnsObj = getCliDetail_aroundBody384(mockCmdFacade, srvr, node, aroundJoinPoint);
        }
        // Returned as Object, so the caller receives the JSONString or JSONArray without a cast
        // here.
        return rtnsObj;
    }
    
    /**
     * Body for getReports. It reads reports.json through getTsmJson and parses it as a JSON array.
     */
    private static final JSONArray getReports_aroundBody386(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint){
    	JSONArray rtnJSONArray = null;
        try{
          String tsmRtnJson= mockCmdFacade.getTsmJson("reports.json");
          rtnJSONArray =  JSONArray.parse(tsmRtnJson);
        } catch (IOException ex) {
          // An IOException is logged and turned into an empty array. Callers therefore get an
          // empty array, not null, when the read or parse fails this way.
          logger.logException(ex);
          //construct empty object and return it
          rtnJSONArray = new JSONArray() ;
        }
        return rtnJSONArray;
    }

    /**
     * Same selection as the other advices, but a mock file is read with getTsmJSONArray to match
     * the JSONArray return of getReports.
     */
    private static final Object getReports_aroundBody387$advice(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint, final MockCmdFacadeAspect aspect, final AroundClosure makeAroundClosure, JoinPoint thisJoinPoint) {
        Object rtnsObj = null;
        MockProperties currentMP = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature signature = thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray", String.valueOf(signature.getDeclaringType().getName()) + "." + signature.getName());
        Object[] args = thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
        if (currentMP != null && args.length == 0) {
            String mockFName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspect, currentMP, signature.getName());
            if (mockFName != null){
                proceed = false;
                // The mock file is read relative to the mock directory held in the current mock
                // properties.
                rtnsObj = MockUtils.getTsmJSONArray(mockFName, currentMP.getPathToMockDir());
            }
        }
        if(proceed){
            // Falls back to the reports.json body, which never returns null on an IOException.
            rtnsObj = getReports_aroundBody386(mockCmdFacade, aroundJoinPoint);
        }
        return rtnsObj;
    }
   
    /**
     * Body for getCustomReportDetails. It ignores customReportID and returns null, so without a
     * mock file the caller gets null.
     */
    private static final JSONArray getCustomReportDetails_aroundBody388(MockCommandFacade mockCmdFacade, int customReportID, JoinPoint aroundJoinPoint){
        return null;
    }
    
    private static final Object getCustomReportDetails_aroundBody389$advice(MockCommandFacade mockCmdFacade, int customReportID, JoinPoint aroundJoinPoint, final MockCmdFacadeAspect aspect, final AroundClosure makeAroundClosure, JoinPoint thisJoinPoint) {
        Object rtnsObj = null;
        MockProperties currentMP = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature signature = thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray", String.valueOf(signature.getDeclaringType().getName()) + "." + signature.getName());
        Object[] args = thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
        // The mock file is skipped whenever the join point reports any argument, such as the
        // report id.
        if (currentMP != null && args.length == 0) {
            String mockFName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspect, currentMP, signature.getName());
            if (mockFName != null){
                proceed = false;
                rtnsObj = MockUtils.getTsmJSONArray(mockFName, currentMP.getPathToMockDir());
            }
        }
        if(proceed){
        	// The body returns null, so this path always yields null.
        	rtnsObj = getCustomReportDetails_aroundBody388(mockCmdFacade, customReportID, aroundJoinPoint);
        }
        return rtnsObj;
    }
       
    /**
     * Body for getDashboardData. It always returns null.
     */
    private static final JSONArray getDashboardData_aroundBody390(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint){
    	return null;
    }
    
    private static final Object getDashboardData_aroundBody391$advice(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint, final MockCmdFacadeAspect aspect, final AroundClosure makeAroundClosure, JoinPoint thisJoinPoint) {
        Object rtnsObj = null;
        MockProperties currentMP = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature signature = thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray", String.valueOf(signature.getDeclaringType().getName()) + "." + signature.getName());
        Object[] args = thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
        if (currentMP != null && args.length == 0) {
            String mockFName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspect, currentMP, signature.getName());
            if (mockFName != null){
                proceed = false;
                // A configured mock file is the only way this operation returns data, because the
                // body returns null.
                rtnsObj = MockUtils.getTsmJSONArray(mockFName, currentMP.getPathToMockDir());
            }
        }
        if(proceed){
        	rtnsObj = getDashboardData_aroundBody390(mockCmdFacade, aroundJoinPoint);
        }
        return rtnsObj;
    }
    
    /**
     * Body for getDevicesAll. It always returns null.
     */
    private static final JSONString getDevicesAll_aroundBody392(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint){
        return null;
    }
    
    private static final Object getDevicesAll_aroundBody393$advice(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint, final MockCmdFacadeAspect aspect, final AroundClosure makeAroundClosure, JoinPoint thisJoinPoint) {
    	// Uses the "rtnsJSONString" tag and getTsmJSONString because getDevicesAll returns a
    	// JSONString.
    	Object rtnsObj = null;
        MockProperties currentMP = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature signature = thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONString", String.valueOf(signature.getDeclaringType().getName()) + "." + signature.getName());
        Object[] args = thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
        if (currentMP != null && args.length == 0) {
            String mockFName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspect, currentMP, signature.getName());
            if (mockFName != null){
                proceed = false;
                // The mock content is the only non-null result for this operation.
                rtnsObj = MockUtils.getTsmJSONString(mockFName, currentMP.getPathToMockDir());
            }
        }
        if(proceed){
        	rtnsObj = getDevicesAll_aroundBody392(mockCmdFacade, aroundJoinPoint);
        }
        return rtnsObj;
    }
   
    /**
     * Body for getTapeLibrariesAll. It always returns null.
     */
    private static final JSONString getTapeLibrariesAll_aroundBody394(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint){
    	return null;
    }
    
    private static final Object getTapeLibrariesAll_aroundBody395$advice(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint, final MockCmdFacadeAspect aspect, final AroundClosure makeAroundClosure, JoinPoint thisJoinPoint) {
        Object rtnsObj = null;
        MockProperties currentMP = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature signature = thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONString", String.valueOf(signature.getDeclaringType().getName()) + "." + signature.getName());
        Object[] args = thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
        if (currentMP != null && args.length == 0) {
            String mockFName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspect, currentMP, signature.getName());
            if (mockFName != null){
                proceed = false;
                // The mock content is the only non-null result for this operation.
                rtnsObj = MockUtils.getTsmJSONString(mockFName, currentMP.getPathToMockDir());
            }
        }
        if(proceed){
        	rtnsObj = getTapeLibrariesAll_aroundBody394(mockCmdFacade, aroundJoinPoint);
        }
        return rtnsObj;
    }
    
    /**
     * Body for LibraryExistsOnServer. It reports true for every server and library name, wrapped
     * as the JSONString of "true".
     */
    private static final JSONString LibraryExistsOnServer_aroundBody396(MockCommandFacade mockCmdFacade, String aServerName, String aLibraryName, JoinPoint aroundJoinPoint){        
        return new JSONString(String.valueOf(true));
    }

    /**
     * Without a mock file this advice falls through to a body that always says the library exists.
     */
    private static final Object LibraryExistsOnServer_aroundBody397$advice(MockCommandFacade mockCmdFacade, String aServerName, String aLibraryName, JoinPoint aroundJoinPoint, final MockCmdFacadeAspect aspect, final AroundClosure makeAroundClosure, JoinPoint thisJoinPoint) {
        Object rtnsObj = null;
        MockProperties currentMP = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature signature = thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONString", String.valueOf(signature.getDeclaringType().getName()) + "." + signature.getName());
        Object[] args = thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
        // The mock file is consulted only when no arguments are reported, although this method
        // declares a server name and a library name.
        if (currentMP != null && args.length == 0) {
            String mockFName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspect, currentMP, signature.getName());
            if (mockFName != null){
                proceed = false;
                rtnsObj = MockUtils.getTsmJSONString(mockFName, currentMP.getPathToMockDir());
            }
        }
        if(proceed){
        	// Both names are passed through, but the body does not use them.
        	rtnsObj = LibraryExistsOnServer_aroundBody396(mockCmdFacade, aServerName, aLibraryName, aroundJoinPoint);
        }
        return rtnsObj;
    }
   
    /**
     * Body for getTapeDrivesAll. It ignores the server and library names and returns null.
     */
    private static final JSONArray getTapeDrivesAll_aroundBody398(MockCommandFacade mockCmdFacade, String serverName, String tapeLibraryName, JoinPoint aroundJoinPoint){
        return null;
    }

    private static final Object getTapeDrivesAll_aroundBody399$advice(MockCommandFacade mockCmdFacade, String serverName, String tapeLibraryName, JoinPoint aroundJoinPoint, final MockCmdFacadeAspect aspect, final AroundClosure makeAroundClosure, JoinPoint thisJoinPoint) {
        Object rtnsObj = null;
        MockProperties currentMP = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature signature = thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray", String.valueOf(signature.getDeclaringType().getName()) + "." + signature.getName());
        Object[] args = thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
        if (currentMP != null && args.length == 0) {
            String mockFName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspect, currentMP, signature.getName());
            if (mockFName != null){
                proceed = false;
                // Read as a JSON array to match the JSONArray return type of getTapeDrivesAll.
                rtnsObj = MockUtils.getTsmJSONArray(mockFName, currentMP.getPathToMockDir());
            }
        }
        if(proceed){
        	// The body returns null, so this path always yields null.
        	rtnsObj = getTapeDrivesAll_aroundBody398(mockCmdFacade, serverName, tapeLibraryName, aroundJoinPoint);
        }
        return rtnsObj;
    }
    
    /**
     * Body for getTapeL2HeaderData. It always returns null.
     */
    private static final JSONString getTapeL2HeaderData_aroundBody400(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint){
        return null;
    }

    private static final Object getTapeL2HeaderData_aroundBody401$advice(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint, final MockCmdFacadeAspect aspect, final AroundClosure makeAroundClosure, JoinPoint thisJoinPoint) {
        Object rtnsObj = null;
        MockProperties currentMP = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature signature = thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONString", String.valueOf(signature.getDeclaringType().getName()) + "." + signature.getName());
        Object[] args = thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
        if (currentMP != null && args.length == 0) {
            String mockFName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspect, currentMP, signature.getName());
            if (mockFName != null){
                proceed = false;
                // The mock content is the only non-null result for this operation.
                rtnsObj = MockUtils.getTsmJSONString(mockFName, currentMP.getPathToMockDir());
            }
        }
        if(proceed){
        	rtnsObj = getTapeL2HeaderData_aroundBody400(mockCmdFacade, aroundJoinPoint);
        }
        return rtnsObj;
    }
    
    /**
     * Body for getServersAvailability. It always returns null.
     */
    private static final JSONArray getServersAvailability_aroundBody402(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint){
        return null;
    }
    
    private static final Object getServersAvailability_aroundBody403$advice(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint, final MockCmdFacadeAspect aspect, final AroundClosure makeAroundClosure, JoinPoint thisJoinPoint) {
        Object rtnsObj = null;
        MockProperties currentMP = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature signature = thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray", String.valueOf(signature.getDeclaringType().getName()) + "." + signature.getName());
        Object[] args = thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
        if (currentMP != null && args.length == 0) {
            String mockFName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspect, currentMP, signature.getName());
            if (mockFName != null){
                proceed = false;
                // Read as a JSON array to match the JSONArray return type of
                // getServersAvailability.
                rtnsObj = MockUtils.getTsmJSONArray(mockFName, currentMP.getPathToMockDir());
            }
        }
        if(proceed){
        	rtnsObj = getServersAvailability_aroundBody402(mockCmdFacade, aroundJoinPoint);
        }
        return rtnsObj;
    }

    /**
     * Body for getClientsL2HeaderData. It always returns null.
     */
    private static final JSONString getClientsL2HeaderData_aroundBody404(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint){
        return null;
    }

	/*
	 * Implements ICommandFacade by pairing each facade call with a body method and an advice method.
	 * The advice decides, per call, whether data read from a mock file replaces the body's result.
	 */

	// Serves mocked data from a file when one is configured for a no-arg call; otherwise runs the real body.
	private static final Object getClientsL2HeaderData_aroundBody405$advice(MockCommandFacade ajc$this, JoinPoint jcx, 
			final MockCmdFacadeAspect ajc$aspectInstance, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		// Stays true unless a mock file name is found. While it is true, the body runs and its
		// value is returned.
		boolean rtnsJSONString = true;
		Signature stmt = thisJoinPoint.getSignature();
		// The entry is the declaring type name, a dot and the method name, so for this method it
		// ends in ".getClientsL2HeaderData".
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", stmt.getDeclaringType().getName()+"."+stmt.getName());
		Object[] args = thisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", "args - "+args.length);
		// Mocking needs both a loaded MockProperties and a call with no arguments. The file is
		// looked up by method name alone, so arguments could not pick a different file, and calls
		// with arguments always go to the body.
		if (mockProps != null && args.length == 0) {
			// A null name means no mock is configured for this method, and the call falls through
			// to the body.
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, stmt.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				// The file name and the mock directory are passed separately. Whatever is read is
				// returned as is, and the body does not run.
				result = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = thisAroundClosure;
			// The body receives jcx, the join point handed to this advice, rather than
			// thisJoinPoint.
			result = getClientsL2HeaderData_aroundBody404(ajc$this, jcx);
		}
		return result;
		
	}

	/**
	 * Body for getPoliciesL2HeaderData. When no mock file applies, its null is what the caller
	 * receives.
	 */
	private static final JSONString getPoliciesL2HeaderData_aroundBody406(MockCommandFacade ajc$this, JoinPoint thisJoinPoint){
		return null;
	}


	/**
	 * Same mock-or-body choice as the getClientsL2HeaderData advice, applied to
	 * getPoliciesL2HeaderData.
	 */
	private static final Object getPoliciesL2HeaderData_aroundBody407$advice(MockCommandFacade ajc$this, JoinPoint jcx,
			final MockCmdFacadeAspect ajc$aspectInstance, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature stmt = thisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", stmt.getDeclaringType().getName()+"."+stmt.getName());
		Object[] args = thisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", "args - "+args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, stmt.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				result = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = thisAroundClosure;
			result = getPoliciesL2HeaderData_aroundBody406(ajc$this, jcx);
		}
		return result;
		
	}

	/**
	 * Body for getDevicesL2HeaderData. Without a mock file, the caller receives this null.
	 */
	private static final JSONString getDevicesL2HeaderData_aroundBody408(MockCommandFacade ajc$this, JoinPoint thisJoinPoint){
		return null;
	}

	/**
	 * Same mock-or-body choice, applied to getDevicesL2HeaderData.
	 */
	private static final Object getDevicesL2HeaderData_aroundBody409$advice(MockCommandFacade ajc$this, JoinPoint jcx,
			final MockCmdFacadeAspect ajc$aspectInstance, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature stmt = thisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", stmt.getDeclaringType().getName()+"."+stmt.getName());
		Object[] args = thisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", "args - "+args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, stmt.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				result = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = thisAroundClosure;
			result = getDevicesL2HeaderData_aroundBody408(ajc$this, jcx);
		}
		return result;
	}

	/**
	 * Body for getProcessesL2HeaderData. Without a mock file, the caller receives this null.
	 */
	private static final JSONString getProcessesL2HeaderData_aroundBody410(MockCommandFacade ajc$this, JoinPoint thisJoinPoint){
		return null;
	}

	/**
	 * Same mock-or-body choice, applied to getProcessesL2HeaderData.
	 */
	private static final Object getProcessesL2HeaderData_aroundBody411$advice(MockCommandFacade ajc$this, JoinPoint jcx,
			final MockCmdFacadeAspect ajc$aspectInstance, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature stmt = thisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", stmt.getDeclaringType().getName()+"."+stmt.getName());
		Object[] args = thisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", "args - "+args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, stmt.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				result = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = thisAroundClosure;
			result = getProcessesL2HeaderData_aroundBody410(ajc$this, jcx);
		}
		return result;
	}

	/**
	 * Body for getProcesses. Without a mock file, the caller receives this null.
	 */
	private static final JSONString getProcesses_aroundBody412(MockCommandFacade ajc$this, JoinPoint thisJoinPoint){
		return null;
	}

	/**
	 * Same mock-or-body choice, applied to getProcesses. It takes no arguments here, so a
	 * configured file always applies.
	 */
	private static final Object getProcesses_aroundBody413$advice(MockCommandFacade ajc$this, JoinPoint jcx,
			final MockCmdFacadeAspect ajc$aspectInstance, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature stmt = thisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", stmt.getDeclaringType().getName()+"."+stmt.getName());
		Object[] args = thisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", "args - "+args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, stmt.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				result = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = thisAroundClosure;
			result = getProcesses_aroundBody412(ajc$this, jcx);
		}
		return result;
	}

	/**
	 * Body for getReportsL2HeaderData. Without a mock file, the caller receives this null.
	 */
	private static final JSONString getReportsL2HeaderData_aroundBody414(MockCommandFacade ajc$this, JoinPoint thisJoinPoint){
		return null;
	}

	/**
	 * Same mock-or-body choice, applied to getReportsL2HeaderData.
	 */
	private static final Object getReportsL2HeaderData_aroundBody415$advice(MockCommandFacade ajc$this, JoinPoint jcx,
			final MockCmdFacadeAspect ajc$aspectInstance, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature stmt = thisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", stmt.getDeclaringType().getName()+"."+stmt.getName());
		Object[] args = thisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", "args - "+args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, stmt.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				result = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = thisAroundClosure;
			result = getReportsL2HeaderData_aroundBody414(ajc$this, jcx);
		}
		return result;
	}

	/**
	 * Body for getStoragePoolsSummaryData, wrapped in logger entry, normal-exit and failure calls.
	 * A failure is logged through afterThrowing and rethrown unchanged, and afterReturning is
	 * skipped for it.
	 */
	private static final JSONObject getStoragePoolsSummaryData_aroundBody416(MockCommandFacade ajc$this, JoinPoint thisJoinPoint){
		try {
			// Logged before the result is built, so the entry appears even if a later step fails.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_255, thisJoinPoint);
			JSONObject result = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_255);
			return result;
		} catch(Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_255);
			throw throwable;
		}
	}

	/**
	 * Works like the string-returning advice, but reads the file as a JSONObject and logs what was
	 * loaded.
	 */
	private static final Object getStoragePoolsSummaryData_aroundBody417$advice(MockCommandFacade ajc$this, JoinPoint jcx,
			final MockCmdFacadeAspect ajc$aspectInstance, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONObject = true;
		Signature stmt = thisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONObject", stmt.getDeclaringType().getName()+"."+stmt.getName());
		Object[] args = thisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONObject", "args - "+args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, stmt.getName());
			if (fileName != null) {
				rtnsJSONObject = false;
				result = MockUtils.getTsmJSONObject(fileName, mockProps.getPathToMockDir());
				// The whole object is concatenated into the entry, so a large mock file is logged
				// in full. A null load reads "result -null".
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect","rtnsJSONObject", "result -"+result);
			}
		}
		if (rtnsJSONObject) {
			AroundClosure closure = thisAroundClosure;
			result = getStoragePoolsSummaryData_aroundBody416(ajc$this, jcx);
		}
		return result;
		
	}

	/**
	 * Body for getDevicesSummaryData, with the same before, after-returning and after-throwing
	 * logging as the storage pools body, keyed to its own static part.
	 */
	private static final JSONObject getDevicesSummaryData_aroundBody418(MockCommandFacade ajc$this, JoinPoint thisJoinPoint){
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_256, thisJoinPoint);
			JSONObject result = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_256);
			return result;
		} catch(Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_256);
			throw throwable;
		}
		
	}


	/**
	 * Same JSONObject mock-or-body choice, applied to getDevicesSummaryData.
	 */
	private static final Object getDevicesSummaryData_aroundBody419$advice(MockCommandFacade ajc$this, JoinPoint jcx,
			final MockCmdFacadeAspect ajc$aspectInstance, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONObject = true;
		Signature stmt = thisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONObject", stmt.getDeclaringType().getName()+"."+stmt.getName());
		Object[] args = thisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONObject", "args - "+args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, stmt.getName());
			if (fileName != null) {
				rtnsJSONObject = false;
				result = MockUtils.getTsmJSONObject(fileName, mockProps.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect","rtnsJSONObject", "result -"+result);
			}
		}
		if (rtnsJSONObject) {
			AroundClosure closure = thisAroundClosure;
			result = getDevicesSummaryData_aroundBody418(ajc$this, jcx);
		}
		return result;
	}

	/**
	 * Body for getClientsCapacitySummary, with the same logging wrapper, keyed to its own static
	 * part.
	 */
	private static final JSONObject getClientsCapacitySummary_aroundBody420(MockCommandFacade ajc$this, JoinPoint thisJoinPoint){
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_257, thisJoinPoint);
			JSONObject result = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_257);
			return result;
		} catch(Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_257);
			throw throwable;
		}
	}

	/**
	 * Same JSONObject mock-or-body choice, applied to getClientsCapacitySummary.
	 */
	private static final Object getClientsCapacitySummary_aroundBody421$advice(MockCommandFacade ajc$this, JoinPoint jcx,
			final MockCmdFacadeAspect ajc$aspectInstance, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONObject = true;
		Signature stmt = thisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONObject", stmt.getDeclaringType().getName()+"."+stmt.getName());
		Object[] args = thisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONObject", "args - "+args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, stmt.getName());
			if (fileName != null) {
				rtnsJSONObject = false;
				result = MockUtils.getTsmJSONObject(fileName, mockProps.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect","rtnsJSONObject", "result -"+result);
			}
		}
		if (rtnsJSONObject) {
			AroundClosure closure = thisAroundClosure;
			result = getClientsCapacitySummary_aroundBody420(ajc$this, jcx);
		}
		return result;
	}

	/*
	 * Mock implementation of {@link ICommandFacade}.
	 */

	//****************************** Domains Capacity Summary *********************************

	private static final JSONObject getDomainsCapacitySummary_aroundBody422(MockCommandFacade ajc$this, JoinPoint thisJoinPoint) {
		// Body for getDomainsCapacitySummary: it logs entry and exit and always returns null.
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_258, thisJoinPoint);
			JSONObject resultJSONObject = null;
			// The result is always null, so null is what afterReturning records.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_258);
			return resultJSONObject;
		}
		catch(Throwable exception)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(exception, ajc$tjp_258);
			// The exception is rethrown unchanged after it is logged, so logging never swallows a
			// failure.
			throw exception;
		}
	}

	/**
	 * Around advice for getDomainsCapacitySummary. It returns the mapped mock file's JSONObject
	 * when one applies, else the body's result. The return type is Object so the same shape serves
	 * every return type.
	 */
	private static final Object getDomainsCapacitySummary_aroundBody423$advice(MockCommandFacade ajc$this, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$fromTarget) {
		java.lang.Object rtnsJSONObject = null;
		MockProperties mp = CommandFacade.getMockProperties();
		boolean useMockData = true;
		Signature signature = ajc$fromTarget.getSignature();
		// Logs the target as declaring type plus method name. For example, type a.B and method c
		// log as "a.B.c".
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder(String.valueOf(signature.getDeclaringType().getName())).append(".").append(signature.getName()).toString());
		java.lang.Object[] arguments = ajc$fromTarget.getArgs();
		// The argument count logged here is the same value the lookup condition below tests.
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("args - ").append(arguments.length).toString());
		// Mock lookup runs only when mock properties exist and the intercepted call has no
		// arguments. Otherwise the method body supplies the result.
		if((mp != null) && (arguments.length == 0)) {
			// The file is chosen from mp and the method name alone, so overloads sharing a name
			// resolve to the same mock file.
			String mockFile = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mp, signature.getName());
			if(mockFile != null) {
				// Once a file name is found the body is never run, even if loading yields null.
				// useMockData staying true means the body still has to run.
				useMockData = false;
				rtnsJSONObject = MockUtils.getTsmJSONObject(mockFile, mp.getPathToMockDir());
				// Only the JSONObject variants log the loaded result; the JSONString and JSONArray
				// variants do not.
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("result -").append(rtnsJSONObject).toString());
			}
		}
		// No mock file applies: fall back to the method body
		if(useMockData) {
			AroundClosure closure = ajc$aroundClosure;
			rtnsJSONObject = getDomainsCapacitySummary_aroundBody422(ajc$this, thisJoinPoint);
		}
		return rtnsJSONObject;
	}

	//****************************** Storage Pool Capacity Summary *********************************

	private static final JSONObject getStoragePoolsCapacitySummary_aroundBody424(MockCommandFacade ajc$this, JoinPoint thisJoinPoint) {
		// Body for getStoragePoolsCapacitySummary: it logs entry and exit and always returns null.
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_259, thisJoinPoint);
			JSONObject resultJSONObject = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_259);
			return resultJSONObject;
		}
		catch(Throwable exception)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(exception, ajc$tjp_259);
			// The exception is rethrown unchanged after it is logged.
			throw exception;
		}
	}

	/**
	 * Around advice for getStoragePoolsCapacitySummary. It returns the mapped mock file's
	 * JSONObject when one applies, else the body's null.
	 */
	private static final Object getStoragePoolsCapacitySummary_aroundBody425$advice(MockCommandFacade ajc$this, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$fromTarget) {
		java.lang.Object rtnsJSONObject = null;
		MockProperties mp = CommandFacade.getMockProperties();
		boolean useMockData = true;
		Signature signature = ajc$fromTarget.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder(String.valueOf(signature.getDeclaringType().getName())).append(".").append(signature.getName()).toString());
		java.lang.Object[] arguments = ajc$fromTarget.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("args - ").append(arguments.length).toString());
		if((mp != null) && (arguments.length == 0)) {
			String mockFile = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mp, signature.getName());
			if(mockFile != null) {
				useMockData = false;
				rtnsJSONObject = MockUtils.getTsmJSONObject(mockFile, mp.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("result -").append(rtnsJSONObject).toString());
			}
		}
		// No mock file applies: fall back to the method body
		if(useMockData) {
			AroundClosure closure = ajc$aroundClosure;
			rtnsJSONObject = getStoragePoolsCapacitySummary_aroundBody424(ajc$this, thisJoinPoint);
		}
		return rtnsJSONObject;
	}

	/**
	 * Body with no logger calls that always returns null, so without a mapped mock file this call
	 * yields null.
	 */
	private static final JSONString getStorageL2HeaderData_aroundBody426(MockCommandFacade ajc$this, JoinPoint thisJoinPoint)
	{
		return null;
	}

	/**
	 * Around advice for getStorageL2HeaderData. It returns a JSONString loaded from the mock
	 * directory when a file is mapped, else the body's null.
	 */
	private static final Object getStorageL2HeaderData_aroundBody427$advice(MockCommandFacade ajc$this, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$fromTarget) {
		java.lang.Object rtnsJSONString = null;
		MockProperties mp = CommandFacade.getMockProperties();
		boolean useMockData = true;
		Signature signature = ajc$fromTarget.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(signature.getDeclaringType().getName())).append(".").append(signature.getName()).toString());
		java.lang.Object[] arguments = ajc$fromTarget.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(arguments.length).toString());
		if((mp != null) && (arguments.length == 0)) {
			String mockFile = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mp, signature.getName());
			if(mockFile != null) {
				useMockData = false;
				// The loaded JSONString is not logged.
				rtnsJSONString = MockUtils.getTsmJSONString(mockFile, mp.getPathToMockDir());
			}
		}
		// No mock file applies: fall back to the method body
		if(useMockData) {
			AroundClosure closure = ajc$aroundClosure;
			rtnsJSONString = getStorageL2HeaderData_aroundBody426(ajc$this, thisJoinPoint);
		}
		return rtnsJSONString;
	}

	/**
	 * Body with no logger calls that always returns null, so without a mapped mock file this call
	 * yields null.
	 */
	private static final JSONString getDomainsData_aroundBody428(MockCommandFacade ajc$this, JoinPoint thisJoinPoint)
	{
		return null;
	}

	/**
	 * Around advice for getDomainsData. It returns a JSONString loaded from the mock directory
	 * when a file is mapped, else the body's null.
	 */
	private static final Object getDomainsData_aroundBody429$advice(MockCommandFacade ajc$this, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$fromTarget) {
		java.lang.Object rtnsJSONString = null;
		MockProperties mp = CommandFacade.getMockProperties();
		boolean useMockData = true;
		Signature signature = ajc$fromTarget.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(signature.getDeclaringType().getName())).append(".").append(signature.getName()).toString());
		java.lang.Object[] arguments = ajc$fromTarget.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(arguments.length).toString());
		if((mp != null) && (arguments.length == 0)) {
			String mockFile = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mp, signature.getName());
			if(mockFile != null) {
				useMockData = false;
				rtnsJSONString = MockUtils.getTsmJSONString(mockFile, mp.getPathToMockDir());
			}
		}
		// No mock file applies: fall back to the method body
		if(useMockData) {
			AroundClosure closure = ajc$aroundClosure;
			rtnsJSONString = getDomainsData_aroundBody428(ajc$this, thisJoinPoint);
		}
		return rtnsJSONString;
	}

	private static final JSONObject getMainServerInfo_aroundBody430(MockCommandFacade ajc$this, JoinPoint thisJoinPoint) {
		// Body for getMainServerInfo: it logs entry and exit and always returns null.
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_262, thisJoinPoint);
			JSONObject resultJSONObject = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_262);
			return resultJSONObject;
		}
		catch(Throwable exception)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(exception, ajc$tjp_262);
			// The exception is rethrown unchanged after it is logged.
			throw exception;
		}
	}

	/**
	 * Around advice for getMainServerInfo. It returns the mapped mock file's JSONObject when one
	 * applies, else the body's null.
	 */
	private static final Object getMainServerInfo_aroundBody431$advice(MockCommandFacade ajc$this, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$fromTarget) {
		java.lang.Object rtnsJSONObject = null;
		MockProperties mp = CommandFacade.getMockProperties();
		boolean useMockData = true;
		Signature signature = ajc$fromTarget.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder(String.valueOf(signature.getDeclaringType().getName())).append(".").append(signature.getName()).toString());
		java.lang.Object[] arguments = ajc$fromTarget.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("args - ").append(arguments.length).toString());
		if((mp != null) && (arguments.length == 0)) {
			String mockFile = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mp, signature.getName());
			if(mockFile != null) {
				useMockData = false;
				rtnsJSONObject = MockUtils.getTsmJSONObject(mockFile, mp.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("result -").append(rtnsJSONObject).toString());
			}
		}
		// No mock file applies: fall back to the method body
		if(useMockData) {
			AroundClosure closure = ajc$aroundClosure;
			rtnsJSONObject = getMainServerInfo_aroundBody430(ajc$this, thisJoinPoint);
		}
		return rtnsJSONObject;
	}

	/**
	 * Body for getConvertDependencies: serverName and poolName are ignored, and the result always
	 * comes from stgConvertDependencies.json.
	 */
	private static final JSONObject getConvertDependencies_aroundBody432(MockCommandFacade ajc$this, String serverName, String poolName, JoinPoint thisJoinPoint) {
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_263, thisJoinPoint);
			JSONObject convDepJSON;
			String fileContents;
			// Any IOException while reading or parsing the file is logged and replaced by an empty
			// JSONObject, so callers get an empty object instead of an exception.
			try {
				fileContents = ajc$this.getTsmJson("stgConvertDependencies.json");
				convDepJSON = JSONObject.parse(fileContents);
			} catch (IOException e) {
				logger.logException(e);
				convDepJSON = new JSONObject();
			}
			// Unlike the other bodies, the real result is passed to afterReturning, so the log
			// records what was returned.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(convDepJSON, ajc$tjp_263);
			return convDepJSON;
		}
		catch(Throwable exception)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(exception, ajc$tjp_263);
			// The exception is rethrown unchanged after the after-throwing log.
			throw exception;
		}
	}

	/**
	 * Around advice for getConvertDependencies. It uses the same lookup as the no-argument
	 * methods, but the argument check decides the outcome.
	 */
	private static final Object getConvertDependencies_aroundBody433$advice(MockCommandFacade ajc$this, String serverName, String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$fromTarget) {
		java.lang.Object rtnsJSONObject = null;
		MockProperties mp = CommandFacade.getMockProperties();
		boolean useMockData = true;
		Signature signature = ajc$fromTarget.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder(String.valueOf(signature.getDeclaringType().getName())).append(".").append(signature.getName()).toString());
		java.lang.Object[] arguments = ajc$fromTarget.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("args - ").append(arguments.length).toString());
		// serverName and poolName are among this join point's arguments, so the count is not zero
		// and the stgConvertDependencies.json body below supplies the result.
		if((mp != null) && (arguments.length == 0)) {
			String mockFile = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mp, signature.getName());
			if(mockFile != null) {
				useMockData = false;
				rtnsJSONObject = MockUtils.getTsmJSONObject(mockFile, mp.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("result -").append(rtnsJSONObject).toString());
			}
		}
		// No mock file applies: fall back to the method body
		if(useMockData) {
			AroundClosure closure = ajc$aroundClosure;
			rtnsJSONObject = getConvertDependencies_aroundBody432(ajc$this, serverName, poolName, thisJoinPoint);
		}
		return rtnsJSONObject;
	}

	/**
	 * Always returns null. serverName and poolName are ignored.
	 */
	private static final JSONArray getPoliciesToUpdate_aroundBody434(MockCommandFacade ajc$this, String serverName, String poolName, JoinPoint thisJoinPoint){
		return null;
	}

	/**
	 * Around advice for getPoliciesToUpdate. The mock result is a JSONArray.
	 */
	private static final Object getPoliciesToUpdate_aroundBody435$advice(MockCommandFacade ajc$this, String serverName, String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$fromTarget) {
		java.lang.Object rtnsJSONArray = null;
		MockProperties mp = CommandFacade.getMockProperties();
		boolean useMockData = true;
		Signature signature = ajc$fromTarget.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONArray", new StringBuilder(String.valueOf(signature.getDeclaringType().getName())).append(".").append(signature.getName()).toString());
		java.lang.Object[] arguments = ajc$fromTarget.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONArray", new StringBuilder("args - ").append(arguments.length).toString());
		// serverName and poolName make the argument count nonzero, so this branch is skipped and
		// the body's null is returned.
		if((mp != null) && (arguments.length == 0)) {
			String mockFile = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mp, signature.getName());
			if(mockFile != null) {
				useMockData = false;
				// The loaded JSONArray is not logged.
				rtnsJSONArray = MockUtils.getTsmJSONArray(mockFile, mp.getPathToMockDir());
			}
		}
		// No mock file applies: fall back to the method body
		if(useMockData) {
			AroundClosure closure = ajc$aroundClosure;
			rtnsJSONArray = getPoliciesToUpdate_aroundBody434(ajc$this, serverName, poolName, thisJoinPoint);
		}
		return rtnsJSONArray;
	}

	/**
	 * Always returns null. serverName and poolName are ignored.
	 */
	private static final JSONArray getActivedPoliciesToUpdate_aroundBody436(MockCommandFacade ajc$this, String serverName, String poolName, JoinPoint thisJoinPoint) {
		return null;
	}

	/**
	 * Around advice for getActivedPoliciesToUpdate. The mock result is a JSONArray.
	 */
	private static final Object getActivedPoliciesToUpdate_aroundBody437$advice(MockCommandFacade ajc$this, String serverName, String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$fromTarget) {
		java.lang.Object rtnsJSONArray = null;
		MockProperties mp = CommandFacade.getMockProperties();
		boolean useMockData = true;
		Signature signature = ajc$fromTarget.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONArray", new StringBuilder(String.valueOf(signature.getDeclaringType().getName())).append(".").append(signature.getName()).toString());
		java.lang.Object[] arguments = ajc$fromTarget.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONArray", new StringBuilder("args - ").append(arguments.length).toString());
		// serverName and poolName make the argument count nonzero, so this branch is skipped and
		// the body's null is returned.
		if((mp != null) && (arguments.length == 0)) {
			String mockFile = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mp, signature.getName());
			if(mockFile != null) {
				useMockData = false;
				rtnsJSONArray = MockUtils.getTsmJSONArray(mockFile, mp.getPathToMockDir());
			}
		}
		// No mock file applies: fall back to the method body
		if(useMockData) {
			AroundClosure closure = ajc$aroundClosure;
			rtnsJSONArray = getActivedPoliciesToUpdate_aroundBody436(ajc$this, serverName, poolName, thisJoinPoint);
		}
		return rtnsJSONArray;
	}

	/**
	 * Always returns null. serverName and poolName are ignored, and there are no logger calls.
	 */
	private static final JSONArray getPoliciesWithChanges_aroundBody438(MockCommandFacade ajc$this, String serverName, String poolName, JoinPoint thisJoinPoint) {
		return null;
	}

  /*
   * An ICommandFacade implementation whose own bodies yield null. Data comes back only when an
   * advice method below loads it from a mock file.
   */

  /*
   * The advice bodies below serve a mock response file when one is configured
   * for the called method and it was called without arguments; otherwise they
   * proceed to the real body.
   */
  private static final Object getPoliciesWithChanges_aroundBody439$advice(MockCommandFacade facade,
      String serverName, String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance,
      AroundClosure aroundClosure, JoinPoint adviceJoinPoint)
  {
    Object result = null;
    // This is fetched on every call. Null means mocking is off, and the real body runs.
    MockProperties props = CommandFacade.getMockProperties();
    boolean useProceed = true;
    // The signature's method name is the key for the mock file lookup. Together with the declaring
    // type it is also logged, so each intercepted call can be traced.
    Signature sig = adviceJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONArray",
        new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
          .toString());
    // The arguments are only counted, never used as part of the lookup key. Any mocked call to a
    // given method reads the same file.
    Object[] args = adviceJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONArray",
        new StringBuilder("args - ").append(args.length).toString());
    // Mock data is served only when mock properties are present and the intercepted call has no
    // arguments. If either condition fails, the real body runs. So a configured mock file never
    // replaces a call that passes arguments.
    if (props != null && args.length == 0) {
      String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
          props, sig.getName());
      // A null file name means no mock file is mapped to this method name, and the call falls
      // through to the real body.
      if (fileName != null) {
        // The flag is cleared before loading, so a mocked call never also runs the real body,
        // whatever the loader returns.
        useProceed = false;
        // This advice reads the file with getTsmJSONArray and, unlike the JSONObject advices, does
        // not log what was loaded.
        result = MockUtils.getTsmJSONArray(fileName, props.getPathToMockDir());
      }
    }
    if (useProceed) {
      AroundClosure closure = aroundClosure;
      // The original arguments and join point are passed on, so the body logs against the join
      // point the call entered with.
      result = getPoliciesWithChanges_aroundBody438(facade, serverName, poolName, thisJoinPoint);
    }
    return result;
  }

  /**
   * This always returns null. The before and after-returning hooks still record the call under
   * ajc$tjp_271.
   */
  private static final JSONObject getConvertSchedule_aroundBody440(MockCommandFacade facade, String serverName,
      String poolName, JoinPoint point)
  {
    try {
      // The before hook runs first with this method's own StaticPart, so its log entry pairs with
      // the after-returning or after-throwing entry for the same call.
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_271, point);
      JSONObject object = null;
      // The after-returning hook is given the literal null, which matches the value this body
      // returns.
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_271);
      return object;
    } catch (Throwable e) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_271);
      throw e;
    }
  }

  /**
   * Same rule as the array advice: a mock is served only with properties present, zero arguments
   * and a mapped file name. The file is read with getTsmJSONObject.
   */
  private static final Object getConvertSchedule_aroundBody441$advice(MockCommandFacade facade, String serverName,
      String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance,
      AroundClosure aroundClosure, JoinPoint adviceJoinPoint)
  {
    Object result = null;
    MockProperties props = CommandFacade.getMockProperties();
    boolean useProceed = true;
    Signature sig = adviceJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONObject",
        new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
          .toString());
    Object[] args = adviceJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONObject",
        new StringBuilder("args - ").append(args.length).toString());
    if (props != null && args.length == 0) {
      String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
          props, sig.getName());
      if (fileName != null) {
        useProceed = false;
        // The loaded value is logged before returning, so the log shows exactly what the mock file
        // produced, including null.
        result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
          .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder("result -").append(result).toString());
      }
    }
    if (useProceed) {
      AroundClosure closure = aroundClosure;
      result = getConvertSchedule_aroundBody440(facade, serverName, poolName, thisJoinPoint);
    }
    return result;
  }

  /**
   * This always returns null and logs under ajc$tjp_272.
   */
  private static final JSONObject getConvertStatistics_aroundBody442(MockCommandFacade facade, String serverName,
      String poolName, JoinPoint point)
  {
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_272, point);
      JSONObject object = null;
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_272);
      return object;
    } catch (Throwable e) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_272);
      throw e;
    }
  }

  /**
   * Same mock rule as getConvertSchedule. When no mock applies, it falls back to a body that
   * yields null.
   */
  private static final Object getConvertStatistics_aroundBody443$advice(MockCommandFacade facade, String serverName,
      String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance,
      AroundClosure aroundClosure, JoinPoint adviceJoinPoint)
  {
    Object result = null;
    MockProperties props = CommandFacade.getMockProperties();
    boolean useProceed = true;
    Signature sig = adviceJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONObject",
        new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
          .toString());
    Object[] args = adviceJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONObject",
        new StringBuilder("args - ").append(args.length).toString());
    if (props != null && args.length == 0) {
      String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
          props, sig.getName());
      if (fileName != null) {
        useProceed = false;
        result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
          .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder("result -").append(result).toString());
      }
    }
    if (useProceed) {
      AroundClosure closure = aroundClosure;
      result = getConvertStatistics_aroundBody442(facade, serverName, poolName, thisJoinPoint);
    }
    return result;
  }

  /**
   * This always returns null and logs under ajc$tjp_273.
   */
  private static final JSONObject getLastActivedPolicySet_aroundBody444(MockCommandFacade facade, String serverName,
      String domainName, JoinPoint point)
  {
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_273, point);
      JSONObject object = null;
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_273);
      return object;
    } catch (Throwable e) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_273);
      throw e;
    }
  }

  /**
   * Same mock rule as the other JSONObject advices. The method name getLastActivedPolicySet is the
   * lookup key as spelled.
   */
  private static final Object getLastActivedPolicySet_aroundBody445$advice(MockCommandFacade facade,
      String serverName, String domainName, JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance,
      AroundClosure aroundClosure, JoinPoint adviceJoinPoint)
  {
    Object result = null;
    MockProperties props = CommandFacade.getMockProperties();
    boolean useProceed = true;
    Signature sig = adviceJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONObject",
        new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
          .toString());
    Object[] args = adviceJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONObject",
        new StringBuilder("args - ").append(args.length).toString());
    if (props != null && args.length == 0) {
      String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
          props, sig.getName());
      if (fileName != null) {
        useProceed = false;
        result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
          .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder("result -").append(result).toString());
      }
    }
    if (useProceed) {
      AroundClosure closure = aroundClosure;
      result = getLastActivedPolicySet_aroundBody444(facade, serverName, domainName, thisJoinPoint);
    }
    return result;
  }

  /**
   * This always returns null and logs under ajc$tjp_274.
   */
  private static final JSONObject getLastActivedPolicySetByActiveDest_aroundBody446(MockCommandFacade facade,
      String serverName, String domainName, String poolName, JoinPoint point)
  {
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_274, point);
      JSONObject object = null;
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_274);
      return object;
    } catch (Throwable e) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_274);
      throw e;
    }
  }

  /**
   * Same mock rule. With three string parameters, args can never be empty for this method, so the
   * mock branch depends on getArgs reporting zero.
   */
  private static final Object getLastActivedPolicySetByActiveDest_aroundBody447$advice(MockCommandFacade facade,
      String serverName, String domainName, String poolName, JoinPoint thisJoinPoint,
      MockCmdFacadeAspect aspectInstance, AroundClosure aroundClosure, JoinPoint adviceJoinPoint)
  {
    Object result = null;
    MockProperties props = CommandFacade.getMockProperties();
    boolean useProceed = true;
    Signature sig = adviceJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONObject",
        new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
          .toString());
    Object[] args = adviceJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONObject",
        new StringBuilder("args - ").append(args.length).toString());
    if (props != null && args.length == 0) {
      String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
          props, sig.getName());
      if (fileName != null) {
        useProceed = false;
        result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
          .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder("result -").append(result).toString());
      }
    }
    if (useProceed) {
      AroundClosure closure = aroundClosure;
      result = getLastActivedPolicySetByActiveDest_aroundBody446(facade, serverName, domainName, poolName,
          thisJoinPoint);
    }
    return result;
  }

  private static final JSONString getTapeDeviceClassesWithStatus_aroundBody448(MockCommandFacade facade,
      String serverName, JoinPoint point)
  {
    // Unlike the other bodies, this one makes no AJLogger calls, so an unmocked call on this path
    // leaves no before or after entries.
    return null;
  }

  /**
   * Same mock rule, but the file is read with getTsmJSONString and the result is not logged.
   */
  private static final Object getTapeDeviceClassesWithStatus_aroundBody449$advice(MockCommandFacade facade,
      String serverName, JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance,
      AroundClosure aroundClosure, JoinPoint adviceJoinPoint)
  {
    Object result = null;
    MockProperties props = CommandFacade.getMockProperties();
    boolean useProceed = true;
    Signature sig = adviceJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONString",
        new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
          .toString());
    Object[] args = adviceJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONString",
        new StringBuilder("args - ").append(args.length).toString());
    if (props != null && args.length == 0) {
      String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
          props, sig.getName());
      if (fileName != null) {
        useProceed = false;
        result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
      }
    }
    if (useProceed) {
      AroundClosure closure = aroundClosure;
      result = getTapeDeviceClassesWithStatus_aroundBody448(facade, serverName, thisJoinPoint);
    }
    return result;
  }

  /**
   * This always returns null and logs under ajc$tjp_277.
   */
  private static final JSONObject isContainerCopyReady_aroundBody450(MockCommandFacade facade, String serverName,
      String poolName, JoinPoint point)
  {
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_277, point);
      JSONObject object = null;
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_277);
      return object;
    } catch (Throwable e) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_277);
      throw e;
    }
  }

  /**
   * Same mock rule as the other JSONObject advices. When no mock is mapped, the result is null.
   */
  private static final Object isContainerCopyReady_aroundBody451$advice(MockCommandFacade facade, String serverName,
      String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance,
      AroundClosure aroundClosure, JoinPoint adviceJoinPoint)
  {
    Object result = null;
    MockProperties props = CommandFacade.getMockProperties();
    boolean useProceed = true;
    Signature sig = adviceJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONObject",
        new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
          .toString());
    Object[] args = adviceJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONObject",
        new StringBuilder("args - ").append(args.length).toString());
    if (props != null && args.length == 0) {
      String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
          props, sig.getName());
      if (fileName != null) {
        useProceed = false;
        result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
          .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder("result -").append(result).toString());
      }
    }
    if (useProceed) {
      AroundClosure closure = aroundClosure;
      result = isContainerCopyReady_aroundBody450(facade, serverName, poolName, thisJoinPoint);
    }
    return result;
  }

  /**
   * This always returns null and logs under ajc$tjp_278.
   */
  private static final JSONObject getContainerCopyConfiguration_aroundBody452(MockCommandFacade facade,
      String serverName, JoinPoint point)
  {
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_278, point);
      JSONObject object = null;
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_278);
      return object;
    } catch (Throwable e) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_278);
      throw e;
    }
  }

/*
 * Each facade method here is a pair: a plain body (aroundBodyN) and an advice
 * (aroundBodyN+1$advice) that returns a mock file's content instead of running the body when one
 * is configured.
 */

// Returns the mocked result when a mock file is configured for the method, otherwise runs the original body.
private static final Object getContainerCopyConfiguration_aroundBody453$advice(MockCommandFacade ajc$this, String serverName, JoinPoint joinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint)
{
  Object result = ((Object)null);
  // A null result means mocking is off, and every call then falls through to the body.
  MockProperties properties = CommandFacade.getMockProperties();
  boolean useProceed;
  useProceed = true;
  Signature signature = ajc$thisJoinPoint.getSignature(); 
  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", signature.getDeclaringType().getName() + "." + signature.getName());
  Object[] arguments = ajc$thisJoinPoint.getArgs();

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + arguments.length);

  // Only zero-argument calls can be served from a mock file, so any call that carries an argument,
  // such as serverName, always runs the plain body.
  if(properties != null && arguments.length == 0)
  {
    // The lookup key is the method name alone, without parameter types, so methods with the same
    // name share one mock file entry.
    String file = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, properties, signature.getName());
    if(file != null)
    {
      // Once a file is named, the body is skipped whatever the loader returns, including null.
      useProceed = false;
      // The JSONObject loader matches this body's declared return type; the JSONString advice
      // below uses getTsmJSONString instead.
      result = MockUtils.getTsmJSONObject(file, properties.getPathToMockDir());
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + result);
    }
  }
  
  // This is reached when properties are null, the call has arguments, or no file is mapped to the
  // method name.
  if(useProceed)
  {
    result = getContainerCopyConfiguration_aroundBody452(ajc$this, serverName, joinPoint);
  }
  // The advice returns Object, so the value here must still be of the body's declared return type.
  return( (Object) (Object) (result));
}

/**
 * Plain body with no mock data of its own; without a mapped mock file the caller gets null.
 */
private static final JSONString getAllAlerts_aroundBody454(MockCommandFacade ajc$this, JoinPoint joinPoint)
{
  return ((JSONString)null);
}

/**
 * Same mock-or-proceed rule as above, loading the file as a JSONString.
 */
private static final Object getAllAlerts_aroundBody455$advice(MockCommandFacade ajc$this, JoinPoint joinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint)
{
  Object result = ((Object)null);
  MockProperties properties = CommandFacade.getMockProperties();
  boolean useProceed;
  useProceed = true;
  Signature signature = ajc$thisJoinPoint.getSignature(); 
  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());
  Object[] arguments = ajc$thisJoinPoint.getArgs();
  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + arguments.length);
  // An empty argument list always holds here, since getAllAlerts takes no parameters, so only
  // properties and the file mapping decide.
  if(properties != null && arguments.length == 0)
  {
    String file = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, properties, signature.getName());
    if(file != null)
    {
      useProceed = false;
      result = MockUtils.getTsmJSONString(file, properties.getPathToMockDir());
    }
  }

  if(useProceed)
  {
    result = getAllAlerts_aroundBody454(ajc$this, joinPoint);
  }
  return( (Object) (Object) (result));
}

private static final JSONString getClientAlerts_aroundBody456(MockCommandFacade ajc$this, JoinPoint joinPoint)
{
  return ((JSONString)null);
}

/**
 * Mock-or-proceed advice for getClientAlerts; proceeds to a body that returns null.
 */
private static final Object getClientAlerts_aroundBody457$advice(MockCommandFacade ajc$this, JoinPoint joinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint)
{
  Object result = ((Object)null);
  MockProperties properties = CommandFacade.getMockProperties();
  boolean useProceed;
  useProceed = true;
  Signature signature = ajc$thisJoinPoint.getSignature(); 
  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());
  Object[] arguments = ajc$thisJoinPoint.getArgs();

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + arguments.length);

  if(properties != null && arguments.length == 0)
  {
    String file = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, properties, signature.getName());
    if(file != null)
    {
      useProceed = false;
      result = MockUtils.getTsmJSONString(file, properties.getPathToMockDir());
    }
  }

  if(useProceed)
  {
    result = getClientAlerts_aroundBody456(ajc$this, joinPoint);
  }
  return( (Object) (Object) (result));
}

private static final JSONString getServerAlerts_aroundBody458(MockCommandFacade ajc$this, JoinPoint joinPoint)
{
  return ((JSONString)null);
}

/**
 * Mock-or-proceed advice for getServerAlerts; proceeds to a body that returns null.
 */
private static final Object getServerAlerts_aroundBody459$advice(MockCommandFacade ajc$this, JoinPoint joinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint)
{
  Object result = ((Object)null);
  MockProperties properties = CommandFacade.getMockProperties();
  boolean useProceed;
  useProceed = true;
  Signature signature = ajc$thisJoinPoint.getSignature(); 
  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());
  Object[] arguments = ajc$thisJoinPoint.getArgs();

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + arguments.length);

  if(properties != null && arguments.length == 0)
  {
    String file = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, properties, signature.getName());
    if(file != null)
    {
      useProceed = false;
      result = MockUtils.getTsmJSONString(file, properties.getPathToMockDir());
    }
  }

  if(useProceed)
  {
    result = getServerAlerts_aroundBody458(ajc$this, joinPoint);
  }
  return( (Object) (Object) (result));
}

private static final JSONString getServerClients_aroundBody460(MockCommandFacade ajc$this, String serverName, JoinPoint joinPoint)
{
  return ((JSONString)null);
}

/**
 * Because getServerClients takes serverName, the argument count is never zero when serverName is
 * passed as an argument, and the mock branch is not taken.
 */
private static final Object getServerClients_aroundBody461$advice(MockCommandFacade ajc$this, String serverName, JoinPoint joinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint)
{
  Object result = ((Object)null);
  MockProperties properties = CommandFacade.getMockProperties();
  boolean useProceed;
  useProceed = true;
  Signature signature = ajc$thisJoinPoint.getSignature(); 
  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());
  Object[] arguments = ajc$thisJoinPoint.getArgs();

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + arguments.length);

  if(properties != null && arguments.length == 0)
  {
    String file = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, properties, signature.getName());
    if(file != null)
    {
      useProceed = false;
      result = MockUtils.getTsmJSONString(file, properties.getPathToMockDir());
    }
  }

  if(useProceed)
  {
    result = getServerClients_aroundBody460(ajc$this, serverName, joinPoint);
  }
  return( (Object) (Object) (result));
}

private static final JSONString getServerSchedules_aroundBody462(MockCommandFacade ajc$this, String serverName, JoinPoint joinPoint)
{
  return ((JSONString)null);
}

/**
 * Same rule as getServerClients: a serverName argument keeps this call on the body, which returns
 * null.
 */
private static final Object getServerSchedules_aroundBody463$advice(MockCommandFacade ajc$this, String serverName, JoinPoint joinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint)
{
  Object result = ((Object)null);
  MockProperties properties = CommandFacade.getMockProperties();
  boolean useProceed;
  useProceed = true;
  Signature signature = ajc$thisJoinPoint.getSignature(); 
  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());

  Object[] arguments = ajc$thisJoinPoint.getArgs();

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + arguments.length);

  if(properties != null && arguments.length == 0)
  {
    String file = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, properties, signature.getName());
    if(file != null)
    {
      useProceed = false;
      result = MockUtils.getTsmJSONString(file, properties.getPathToMockDir());
    }
  }

  if(useProceed)
  {
    result = getServerSchedules_aroundBody462(ajc$this, serverName, joinPoint);
  }
  return( (Object) (Object) (result));
}

/**
 * The body reports entry, normal return and any Throwable to AJLogger, all under the same static
 * part ajc$tjp_285.
 */
private static final JSONObject getStoragePoolWizardPrerequisites_aroundBody464(MockCommandFacade ajc$this, String serverName, JoinPoint joinPoint)
{
  try
  {
    AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_285, joinPoint);
    JSONObject out=null;
    // The returned value passed to the logger is null, matching out.
    AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_285);
    return out;
  }
  catch(Throwable e)
  {
    // The throwable is logged before it propagates, so failures are recorded even though the body
    // itself only returns null.
    AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_285);
    // The same throwable is rethrown unchanged, so callers see the original type and stack.
    throw e;
  }
}

/**
 * Mock-or-proceed advice returning a JSONObject; the serverName argument keeps it on the logged
 * body above.
 */
private static final Object getStoragePoolWizardPrerequisites_aroundBody465$advice(MockCommandFacade ajc$this, String serverName, JoinPoint joinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint)
{
  Object result = ((Object)null);
  MockProperties properties = CommandFacade.getMockProperties();
  boolean useProceed;
  useProceed = true;

  Signature signature = ajc$thisJoinPoint.getSignature(); 

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", signature.getDeclaringType().getName() + "." + signature.getName());
  Object[] arguments = ajc$thisJoinPoint.getArgs();

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + arguments.length);

  if(properties != null && arguments.length == 0)
  {
    String file = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, properties, signature.getName());
    if(file != null)
    {
      useProceed = false;
      result = MockUtils.getTsmJSONObject(file, properties.getPathToMockDir());
      // Only the JSONObject advices log the loaded result; the JSONString ones log just the method
      // name and argument count.
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + result);
    }
  }

  if(useProceed)
  {
    result = getStoragePoolWizardPrerequisites_aroundBody464(ajc$this, serverName, joinPoint);
  }
  return( (Object) (Object) (result));
}

/**
 * Unlike the null bodies, this one reads a fixed fixture, so callers get data even with mocking
 * off.
 */
private static final JSONString getDeploymentStatusCounts_aroundBody466(MockCommandFacade ajc$this, JoinPoint joinPoint)
{
  // The file name is fixed here and is not taken from the mock properties.
  String jsonString = ajc$this.getTsmJson("scheduled_deployments_status_data.json");
  return new JSONString(jsonString);

}

/**
 * A mock file mapped to getDeploymentStatusCounts takes priority over the fixed fixture in the
 * body.
 */
private static final Object getDeploymentStatusCounts_aroundBody467$advice(MockCommandFacade ajc$this, JoinPoint joinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint)
{
  Object result = ((Object)null);
  MockProperties properties = CommandFacade.getMockProperties();
  boolean useProceed;
  useProceed = true;

  Signature signature = ajc$thisJoinPoint.getSignature(); 

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());
  Object[] arguments = ajc$thisJoinPoint.getArgs();

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + arguments.length);

  if(properties != null && arguments.length == 0)
  {
    String file = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, properties, signature.getName());
    if(file != null)
    {
      useProceed = false;
      result = MockUtils.getTsmJSONString(file, properties.getPathToMockDir());
    }
  }

  if(useProceed)
  {
    result = getDeploymentStatusCounts_aroundBody466(ajc$this, joinPoint);
  }
  return( (Object) (Object) (result));
}

/**
 * Reads a fixed fixture as well; a mapped mock file still takes priority in the advice below.
 */
private static final JSONString getStorageRules_aroundBody468(MockCommandFacade ajc$this, JoinPoint joinPoint)
{
  String jsonString = ajc$this.getTsmJson("storage_rules_L2.json");
  return new JSONString(jsonString);
}

private static final Object getStorageRules_aroundBody469$advice(MockCommandFacade ajc$this, JoinPoint joinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint)
{
  Object result = ((Object)null);
  MockProperties properties = CommandFacade.getMockProperties();
  boolean useProceed;
  useProceed = true;

  Signature signature = ajc$thisJoinPoint.getSignature(); 

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());
  Object[] arguments = ajc$thisJoinPoint.getArgs();

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + arguments.length);

  if(properties != null && arguments.length == 0)
  {
    String file = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, properties, signature.getName());
    if(file != null)
    {
      useProceed = false;
      result = MockUtils.getTsmJSONString(file, properties.getPathToMockDir());
    }
  }

  if(useProceed)
  {
    result = getStorageRules_aroundBody468(ajc$this, joinPoint);
  }
  return( (Object) (Object) (result));
}

/**
 * Plain body that returns null; it takes serverName, so the zero-argument mock path cannot replace
 * it when serverName is passed.
 */
private static final JSONString getStorageCopyRules_aroundBody470(MockCommandFacade ajc$this, String serverName, JoinPoint joinPoint)
{
  return ((JSONString) null);
}

    /*
     * Mock implementation of ICommandFacade that serves canned JSON instead of running server
     * commands. Each public call is wrapped by an around advice; the advice checks for a configured
     * mock file first, and only when none is used does it run the matching aroundBody method.
     */

    // Mock advice: serves the result from a mock file when one is configured, otherwise runs the mock body
    private static final Object getStorageCopyRules_aroundBody471$advice(MockCommandFacade instance, String serverName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInstance) {
        Object o = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature sig = ajc$aroundInstance.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
        Object[] args = ajc$aroundInstance.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(args.length).toString());
        // A mock file is looked up only for zero-argument calls. Any call with arguments, such as
        // one passing serverName, always runs the mock body, whatever the mock properties say. A
        // null MockProperties also means the body runs.
        if ((mockProps != null) && (args.length == 0)) {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
            if (fileName != null) {
                // Clearing proceed here means the body is skipped once a file name exists, even if
                // MockUtils then yields nothing for it.
                proceed = false;
                o = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
            }
        }
        if (proceed) {
            // Only reached when mock properties are absent, the call had arguments, or getFileName
            // returned null.
            o = getStorageCopyRules_aroundBody470(instance, serverName, thisJoinPoint);
        }
        return o;
    }

    private final static JSONString getStorageRulesL2HeaderData_aroundBody472(MockCommandFacade instance, JoinPoint thisJoinPoint) {
        return new JSONString(instance.getTsmJson("storage_rules_L2_header.json"));
    }

    private final static Object getStorageRulesL2HeaderData_aroundBody473$advice(MockCommandFacade instance, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInstance) {
        Object o = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature sig = ajc$aroundInstance.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
        Object[] args = ajc$aroundInstance.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(args.length).toString());
        if ((mockProps != null) && (args.length == 0)) {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
            if (fileName != null) {
                proceed = false;
                o = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
            }
        }
        if (proceed) {
            o = getStorageRulesL2HeaderData_aroundBody472(instance, thisJoinPoint);
        }
        return o;
    }

    private final static JSONString getStorageRule_aroundBody474(MockCommandFacade instance,
            String serverName, String ruleName, JoinPoint thisJoinPoint) {
        // Only the exact, case-sensitive name REPLTEST1 gets the replication rule; every other
        // name gets the tiering rule. A null ruleName throws NullPointerException here, and
        // serverName is ignored.
        if (ruleName.equals("REPLTEST1")) {
            return new JSONString(instance.getTsmJson("storage_replication_rule.json"));
        } else {
            return new JSONString(instance.getTsmJson("storage_tiering_rule.json"));
        }
    }

    private final static Object getStorageRule_aroundBody475$advice(MockCommandFacade instance, String serverName, String ruleName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInstance) {
        Object o = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature sig = ajc$aroundInstance.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
        Object[] args = ajc$aroundInstance.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(args.length).toString());
        if ((mockProps != null) && (args.length == 0)) {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
            if (fileName != null) {
                proceed = false;
                o = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
            }
        }
        if (proceed) {
            o = getStorageRule_aroundBody474(instance, serverName, ruleName, thisJoinPoint);
        }
        return o;
    }

    private final static JSONArray getReplicationStgruleClients_aroundBody476(MockCommandFacade instance,
            String serverName, String ruleName, String action, JoinPoint thisJoinPoint) {
        // A read or parse failure is logged through the static logger and turns into an empty
        // array, so callers never get null from this body.
        try {
            return(JSONArray.parse(instance.getTsmJson("replication_rule_clients.json")));
        } catch (IOException e) {
            logger.logException(e);
            return new JSONArray();
        }
    }

    private final static Object getReplicationStgruleClients_aroundBody477$advice(MockCommandFacade instance, String serverName, String ruleName, String action, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInstance) {
        Object o = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature sig = ajc$aroundInstance.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONArray", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
        Object[] args = ajc$aroundInstance.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONArray", new StringBuilder("args - ").append(args.length).toString());
        if ((mockProps != null) && (args.length == 0)) {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
            if (fileName != null) {
                proceed = false;
                // This advice uses the JSONArray loader rather than the JSONString one, so the
                // mock file must hold a JSON array.
                o = MockUtils.getTsmJSONArray(fileName, mockProps.getPathToMockDir());
            }
        }
        if (proceed) {
            o = getReplicationStgruleClients_aroundBody476(instance, serverName, ruleName, action, thisJoinPoint);
        }
        return o;
    }

    private final static JSONObject getLastDisplayedSurveyDialog_aroundBody478(MockCommandFacade instance,
            String adminID, String browserLang, JoinPoint thisJoinPoint) {
        try {
            // The AJLogger before, afterReturning and afterThrowing calls bracket the body with
            // the ajc$tjp_295 join point, so entry, result and failure are all logged.
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_295, thisJoinPoint);
            JSONObject object = new JSONObject();
            // SHOW_SURVEY is always true, and adminID is never read, so every admin is told to
            // show the survey.
            object.put("SHOW_SURVEY", true);
            SurveyBean bean = new OPFSurveyBean(browserLang);
            object.put("SURVEY_URL", bean.getURL());
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(object, ajc$tjp_295);
            return object;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_295);
            // Rethrown after logging so the caller still sees the original exception.
            throw e;
        }
    }

    private final static Object getLastDisplayedSurveyDialog_aroundBody479$advice(MockCommandFacade instance, String adminID, String browserLang, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInstance) {
        Object o = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature sig = ajc$aroundInstance.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
        Object[] args = ajc$aroundInstance.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("args - ").append(args.length).toString());
        if ((mockProps != null) && (args.length == 0)) {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
            if (fileName != null) {
                proceed = false;
                o = MockUtils.getTsmJSONObject(fileName, mockProps.getPathToMockDir());
                // Unlike the JSONString and JSONArray advices, the JSONObject advices also log the
                // loaded result.
                MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("result -").append(o).toString());
            }
        }
        if (proceed) {
            o = getLastDisplayedSurveyDialog_aroundBody478(instance, adminID, browserLang, thisJoinPoint);
        }
        return o;
    }

    private final static JSONString getSecurityAlerts_aroundBody480(MockCommandFacade instance, JoinPoint thisJoinPoint) {
        // Formatting today as dd/MM/yyyy and parsing it back drops the time of day, which gives
        // local midnight of the current day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date currentDate = new Date();

        try {
            // This parses the formatter's own output, so ParseException should not happen; if it
            // did, currentDate would stay at the current time rather than midnight.
            currentDate = dateFormat.parse(dateFormat.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // calculate our test timeperiod (4 hrs)
        long testTimeMillis = currentDate.getTime() - ((60 * 60 * 1000) * 4); // in millis

        try {
            // The file must be an array whose first element holds an items array, and each item
            // must have a TIMESTAMP object. Any other shape throws a runtime cast or null-pointer
            // exception, which the IOException handler does not catch.
            JSONArray array = JSONArray.parse(instance.getTsmJson("security_alerts.json"));
            JSONObject object = (JSONObject)array.get(0);
            JSONArray alertsArray = (JSONArray)object.get("items");
            for (int i = 0; i < alertsArray.size(); i++) {
                JSONObject item = (JSONObject)alertsArray.get(i);
                JSONObject timestampObj = (JSONObject)item.get("TIMESTAMP");
                // Every alert gets the same timestamp, in whole seconds; the integer division
                // drops the millisecond part.
                timestampObj.put("secs", (testTimeMillis / 1000));
            }
             return(new JSONString(array.toString()));
         } catch (IOException e) {
             e.printStackTrace();
         }
        // Only reached after an IOException, so a missing or unreadable file gives null rather
        // than an empty result.
        return null;
    }

    private final static Object getSecurityAlerts_aroundBody481$advice(MockCommandFacade instance, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInstance) {
        Object o = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature sig = ajc$aroundInstance.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
        Object[] args = ajc$aroundInstance.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(args.length).toString());
         if ((mockProps != null) && (args.length == 0)) {
             String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
             if (fileName != null) {
                 proceed = false;
                 o = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
             }
         }
         if (proceed) {
             o = getSecurityAlerts_aroundBody480(instance, thisJoinPoint);
         }
         return o;
    }

    private final static JSONString getSecurityL2HeaderData_aroundBody482(MockCommandFacade instance, JoinPoint thisJoinPoint) {
        return new JSONString(instance.getTsmJson("securityL2_header_data.json"));
    }

    private final static Object getSecurityL2HeaderData_aroundBody483$advice(MockCommandFacade instance, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInstance) {
        Object o = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature sig = ajc$aroundInstance.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
        Object[] args = ajc$aroundInstance.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(args.length).toString());
        if ((mockProps != null) && (args.length == 0)) {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
            if (fileName != null) {
                proceed = false;
                o = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
            }
        }
        if (proceed) {
            o = getSecurityL2HeaderData_aroundBody482(instance, thisJoinPoint);
        }
        return o;
    }

    private final static JSONObject getSecurityAlertHistoryOver2Weeks_aroundBody484(MockCommandFacade instance, JoinPoint thisJoinPoint) {
        try {
            // This uses the same AJLogger bracketing as the survey body, but with the ajc$tjp_298
            // join point.
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_298, thisJoinPoint);
            JSONObject object = null;
            try {
                object = new JSONObject();
                // The parsed result replaces the empty object created just above, so that object
                // is never returned.
                object = JSONObject.parse(instance.getTsmJson("security_alert_history_over_2wks.json"));
            } catch (IOException e) {
                e.printStackTrace();
                // On IOException, null is what gets returned, and afterReturning logs a null
                // result, not a failure.
                object = null;
            }
            // Runtime exceptions from parsing skip this call and are logged through afterThrowing
            // before being rethrown.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(object, ajc$tjp_298);
            return object;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_298);
            throw e;
        }
    }

    private final static Object getSecurityAlertHistoryOver2Weeks_aroundBody485$advice(MockCommandFacade instance, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInstance) {
        Object o = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
         boolean proceed = true;
         Signature sig = ajc$aroundInstance.getSignature();
         MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
         Object[] args = ajc$aroundInstance.getArgs();
         MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("args - ").append(args.length).toString());
         if ((mockProps != null) && (args.length == 0)) {
             String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
             if (fileName != null) {
                 proceed = false;
                 o = MockUtils.getTsmJSONObject(fileName, mockProps.getPathToMockDir());
                 MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("result -").append(o).toString());
             }
         }
         if (proceed) {
             o = getSecurityAlertHistoryOver2Weeks_aroundBody484(instance, thisJoinPoint);
         }
         return o;
    }

    /*
     * Mock command facade that returns canned JSON data read from the mock directory.
     */

    // Security alert details for the backup history of a client
    private static final JSONObject getSecurityAlertDetailBackupHistory_aroundBody486(MockCommandFacade ajc$this, String server, String clientName, String vmOwner, JoinPoint ajc$thisJoinPoint) throws TsmCmdException {

        JSONObject result = new JSONObject();
        try {
            result = JSONObject.parse(ajc$this.getTsmJson("security_alert_detail_backup_history.json"));
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable file yields null instead of an exception, so callers must check the
            // result for null.
            result = null;
        }

        return result;

    }

    // Around advice for getSecurityAlertDetailBackupHistory: the shared mockAroundAdvice, with the body above.
    private static final Object getSecurityAlertDetailBackupHistory_aroundBody487$advice(MockCommandFacade ajc$this, String server, String clientName, String vmOwner, JoinPoint ajc$thisJoinPoint,
            MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
        return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONObject.class,
                () -> getSecurityAlertDetailBackupHistory_aroundBody486(ajc$this, server, clientName, vmOwner, ajc$thisJoinPoint));
    }

    private static final JSONString getRetentionRulesL2_aroundBody488(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint) throws TsmCmdException {
        return MockUtils.getTsmJSONString("retentionRulesL2.json", ajc$this.pathToMockDir);
    }

    // Around advice for getRetentionRulesL2: the shared mockAroundAdvice, with the body above.
    private static final Object getRetentionRulesL2_aroundBody489$advice(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint,
            MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
        return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
                () -> getRetentionRulesL2_aroundBody488(ajc$this, ajc$thisJoinPoint));
    }

    private static final JSONString getRetentionRule_aroundBody490(MockCommandFacade ajc$this, String server, String ruleName, JoinPoint ajc$thisJoinPoint) throws TsmCmdException {
        // Server and rule name are ignored; every rule returns the same canned properties.
        return new JSONString(ajc$this.getTsmJson("retentionRuleProperties.json"));
    }

    // Around advice for getRetentionRule: the shared mockAroundAdvice, with the body above.
    private static final Object getRetentionRule_aroundBody491$advice(MockCommandFacade ajc$this, String server, String ruleName, JoinPoint ajc$thisJoinPoint,
            MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
        return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
                () -> getRetentionRule_aroundBody490(ajc$this, server, ruleName, ajc$thisJoinPoint));
    }

    private static final JSONString getRetentionRuleFrequencies_aroundBody492(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint) throws TsmCmdException {
        // Reads the same file as getRetentionRule.
        return new JSONString(ajc$this.getTsmJson("retentionRuleProperties.json"));   
    }

    // Around advice for getRetentionRuleFrequencies: the shared mockAroundAdvice, with the body above.
    private static final Object getRetentionRuleFrequencies_aroundBody493$advice(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint,
            MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
        return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
                () -> getRetentionRuleFrequencies_aroundBody492(ajc$this, ajc$thisJoinPoint));
    }
    
    // Reads the server specific pools file; falls back to the generic mock file when error code 11 is reported
    private static final JSONArray getRetentionPools_aroundBody494(MockCommandFacade ajc$this, String server, JoinPoint ajc$thisJoinPoint) throws TsmCmdException {
        JSONArray pools = null;
        try{
           
           // The server name goes into the file name unchanged, e.g. server SRV1 reads
           // retentionPools-SRV1.json.
           pools = JSONUtils.getFirstItemsArray(ajc$this.getTsmJson("retentionPools-"+server+".json"));
        } catch(TsmCmdException tsmExc){
           // Only error code 11 switches to the generic SERVER-MOCK file; any other code leaves
           // pools null.
           if(tsmExc.getErrorCode() == 11){
               try{
                   pools = JSONUtils.getFirstItemsArray(ajc$this.getTsmJson("retentionPools-SERVER-MOCK.json"));
               }catch(Exception e){
                   logger.logFFDC(ajc$this, "getRetentionPools", e.getMessage());
               }
           }
        } catch(Exception e) {
            logger.logFFDC(ajc$this, "getRetentionPools", e.getMessage());
        }
        // Null when no pools file could be read or parsed; errors here are never rethrown.
        return pools;
    }

    // Around advice for getRetentionPools: the shared mockAroundAdvice, with the body above.
    private static final Object getRetentionPools_aroundBody495$advice(MockCommandFacade ajc$this, String server, JoinPoint ajc$thisJoinPoint,
            MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
        return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONArray.class,
                () -> getRetentionPools_aroundBody494(ajc$this, server, ajc$thisJoinPoint));
    }

    private static final JSONArray getRetentionSetsByClient_aroundBody498(MockCommandFacade ajc$this, String server, String client, String vmOwner, JoinPoint ajc$thisJoinPoint) throws TsmCmdException {
        return JSONUtils.parseJSONArray(ajc$this.getTsmJson("retset_l2grid.json"));
    }

    // Around advice for getRetentionSetsByClient: the shared mockAroundAdvice, with the body above.
    private static final Object getRetentionSetsByClient_aroundBody499$advice(MockCommandFacade ajc$this, String server, String client, String vmOwner, JoinPoint ajc$thisJoinPoint,
            MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
        return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONArray.class,
                () -> getRetentionSetsByClient_aroundBody498(ajc$this, server, client, vmOwner, ajc$thisJoinPoint));
    }

    private static final JSONString getRetentionSetsByRule_aroundBody500(MockCommandFacade ajc$this, String server, String rule, JoinPoint ajc$thisJoinPoint) throws TsmCmdException {
        // The rule filter is ignored; the full canned retention set list is returned.
        return ajc$this.getRetentionSets();
    }

    // Around advice for getRetentionSetsByRule: the shared mockAroundAdvice, with the body above.
    private static final Object getRetentionSetsByRule_aroundBody501$advice(MockCommandFacade ajc$this, String server, String rule, JoinPoint ajc$thisJoinPoint,
            MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
        return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
                () -> getRetentionSetsByRule_aroundBody500(ajc$this, server, rule, ajc$thisJoinPoint));
    }

    private static final JSONString getRetentionSetsByHold_aroundBody502(MockCommandFacade ajc$this, String server, String hold, JoinPoint ajc$thisJoinPoint) throws TsmCmdException {
        // The hold filter is ignored, as with rules.
        return ajc$this.getRetentionSets();
    }

    // Around advice for getRetentionSetsByHold: the shared mockAroundAdvice, with the body above.
    private static final Object getRetentionSetsByHold_aroundBody503$advice(MockCommandFacade ajc$this, String server, String hold, JoinPoint ajc$thisJoinPoint,
            MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
        return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
                () -> getRetentionSetsByHold_aroundBody502(ajc$this, server, hold, ajc$thisJoinPoint));
    }

    /*
     * Mock implementation of ICommandFacade. Each query pairs a body that returns canned JSON from a
     * fixed file with around advice that can answer from the configured mock directory instead.
     */
    /**
     * Fallback body. It ignores tsmServer and holdName and returns whatever getRetentionSets()
     * returns, so every hold sees the same eligible sets.
     */
    private static final JSONString getRetentionSetsEligibleForHold_aroundBody504(MockCommandFacade ajc$this, String tsmServer, String holdName, JoinPoint ajc$thisJoinPoint) {
        return ajc$this.getRetentionSets();
    }

    /*
     * Around advice: a call without arguments is answered from the configured mock file, if one is set;
     * otherwise the original body runs.
     */
    private static final Object getRetentionSetsEligibleForHold_aroundBody505$advice(MockCommandFacade ajc$this, String tsmServer, String holdName, JoinPoint callJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint) {
        // Declared as Object because this one variable holds either the mock-file result or the
        // JSONString from the fallback body. The caller of the advice depends on it holding one of
        // those two.
        Object rtnsJSONString = null;
        // Null mock properties mean no mock directory is configured, so the call always runs the
        // fallback body.
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean callProceed = true;
        // Signature and arguments come from the advised join point. The fallback body is handed
        // callJoinPoint instead.
        Signature sig = ajc$thisJoinPoint.getSignature();
        // Logs the qualified method name, for example
        // "com.ibm.tsm.command.facade.mock.MockCommandFacade.getRetentionSetsEligibleForHold".
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName()+"."+sig.getName());
        Object[] args = ajc$thisJoinPoint.getArgs();
        // Logs the argument count as "args - N". A non-zero N here means the mock file lookup
        // below is skipped.
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - "+args.length);
        if (mockProps != null) {
            // The file name is looked up by method name alone, so only a call with no arguments
            // can be mapped to a mock file. A call with any arguments always runs the fallback
            // body.
            if (args.length == 0) {
                // A null file name means this method has no mock entry, and the call falls through
                // to the fallback body.
                String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
                if (filename != null) {
                    // Once a file name is found, the fallback is no longer an option. Whatever
                    // getTsmJSONString returns is passed back, even if it is null.
                    callProceed = false;
                    rtnsJSONString = MockUtils.getTsmJSONString(filename, mockProps.getPathToMockDir());
                }
            }
        }
        
        // Reached when there are no mock properties, the call has arguments, or no file is mapped.
        if (callProceed) {
            rtnsJSONString = getRetentionSetsEligibleForHold_aroundBody504(ajc$this, tsmServer, holdName, callJoinPoint);
        }
        return rtnsJSONString;
    }

    /**
     * Fallback body. It ignores tsmServer and setId and returns the same status data for every
     * set.
     */
    private static final JSONString getRetentionSetStatus_aroundBody506(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint ajc$thisJoinPoint) {
        return new JSONString(ajc$this.getTsmJson("retentionSetsL3Header.json"));
    }

    /**
     * Same decision as the advice above. Only a call with no arguments and a mapped file name
     * skips this method's fallback body.
     */
    private static final Object getRetentionSetStatus_aroundBody507$advice(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint callJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint) {
        Object rtnsJSONString = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean callProceed = true;
        Signature sig = ajc$thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName()+"."+sig.getName());
        Object[] args = ajc$thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - "+args.length);
        if (mockProps != null) {
            if (args.length == 0) {
                String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
                if (filename != null) {
                    // From here on the fixed status file is not read, even if the mock file yields
                    // nothing.
                    callProceed = false;
                    rtnsJSONString = MockUtils.getTsmJSONString(filename, mockProps.getPathToMockDir());
                }
            }
        }
        if (callProceed) {
            rtnsJSONString = getRetentionSetStatus_aroundBody506(ajc$this, tsmServer, setId, callJoinPoint);
        }
        return rtnsJSONString;
    }
    
    /**
     * Fallback body. It ignores tsmServer and setId and returns the same properties for every set.
     */
    private static final JSONString getRetentionSetProperties_aroundBody508(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint ajc$thisJoinPoint) {
        return new JSONString(ajc$this.getTsmJson("retentionSetsL3Properties.json"));
    }

    /**
     * Around advice for getRetentionSetProperties. It follows the same decision as the advice for
     * getRetentionSetsEligibleForHold.
     */
    private static final Object getRetentionSetProperties_aroundBody509$advice(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint callJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint) {
        Object rtnsJSONString = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean callProceed = true;
        Signature sig = ajc$thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName()+"."+sig.getName());
        Object[] args = ajc$thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - "+args.length);
        if (mockProps != null) {
            if (args.length == 0) {
                String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
                if (filename != null) {
                    // Choosing the mock file means the fixed properties file is not consulted for
                    // this call.
                    callProceed = false;
                    rtnsJSONString = MockUtils.getTsmJSONString(filename, mockProps.getPathToMockDir());
                }
            }
        }
        if (callProceed) {
            rtnsJSONString = getRetentionSetProperties_aroundBody508(ajc$this, tsmServer, setId, callJoinPoint);
        }
        return rtnsJSONString;
    }

    
    /**
     * Fallback body. It ignores tsmServer and setId and returns the same volume list for every
     * set.
     */
    private static final JSONString getRetentionSetVolumes_aroundBody510(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint ajc$thisJoinPoint) {
        return new JSONString(ajc$this.getTsmJson("retentionSetVolumes.json"));
    }

    /**
     * Around advice for getRetentionSetVolumes. Mock properties, no arguments and a mapped file
     * name are all needed to bypass the fallback.
     */
    private static final Object getRetentionSetVolumes_aroundBody511$advice(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint callJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint) {
        Object rtnsJSONString = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean callProceed = true;
        Signature sig = ajc$thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName()+"."+sig.getName());
        Object[] args = ajc$thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - "+args.length);
        if (mockProps != null) {
            if (args.length == 0) {
                String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
                if (filename != null) {
                    callProceed = false;
                    rtnsJSONString = MockUtils.getTsmJSONString(filename, mockProps.getPathToMockDir());
                }
            }
        }
        if (callProceed) {
            rtnsJSONString = getRetentionSetVolumes_aroundBody510(ajc$this, tsmServer, setId, callJoinPoint);
        }
        return rtnsJSONString;
    }


    /**
     * Fallback body. The hold id arrives in the parameter named setId, and it is ignored along
     * with tsmServer.
     */
    private static final JSONString getRetentionHold_aroundBody512(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint ajc$thisJoinPoint) {
        return new JSONString(ajc$this.getTsmJson("retentionHoldsL3Properties.json"));
    }
    

    /**
     * Around advice for getRetentionHold. The holdId received here is passed through unchanged to
     * the fallback body's setId parameter.
     */
    private static final Object getRetentionHold_aroundBody513$advice(MockCommandFacade ajc$this, String tsmServer, String holdId, JoinPoint callJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint) {
        Object rtnsJSONString = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean callProceed = true;
        Signature sig = ajc$thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName()+"."+sig.getName());
        Object[] args = ajc$thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - "+args.length);
        if (mockProps != null) {
            if (args.length == 0) {
                String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
                if (filename != null) {
                    callProceed = false;
                    rtnsJSONString = MockUtils.getTsmJSONString(filename, mockProps.getPathToMockDir());
                }
            }
        }
        if (callProceed) {
            // holdId fills the fallback body's setId parameter, which that body does not read.
            rtnsJSONString = getRetentionHold_aroundBody512(ajc$this, tsmServer, holdId, callJoinPoint);
        }
        return rtnsJSONString;
    }

    

    /**
     * Fallback body. It always returns null, so without a mapped mock file the caller gets null
     * for client members.
     */
    private static final JSONString getRetentionSetPropertiesClientMembers_aroundBody514(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint ajc$thisJoinPoint) {
        return null;
    }
    
    /**
     * Around advice for getRetentionSetPropertiesClientMembers. Only the mock-file path can
     * produce a non-null result here.
     */
    private static final Object getRetentionSetPropertiesClientMembers_aroundBody515$advice(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint callJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint) {
        Object rtnsJSONString = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean callProceed = true;
        Signature sig = ajc$thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName()+"."+sig.getName());
        Object[] args = ajc$thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - "+args.length);
        if (mockProps != null) {
            if (args.length == 0) {
                String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
                if (filename != null) {
                    callProceed = false;
                    rtnsJSONString = MockUtils.getTsmJSONString(filename, mockProps.getPathToMockDir());
                }
            }
        }
        if (callProceed) {
            // The result is null whenever this line runs.
            rtnsJSONString = getRetentionSetPropertiesClientMembers_aroundBody514(ajc$this, tsmServer, setId, callJoinPoint);
        }
        return rtnsJSONString;
    }

    /**
     * Fallback body. It takes no query arguments and returns the fixed header file for retention
     * sets.
     */
    private static final JSONString getRetentionSetsHeaderData_aroundBody516(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint) {
        return new JSONString(ajc$this.getTsmJson("retentionSetsL2Header.json"));
    }

    /**
     * Around advice for getRetentionSetsHeaderData. The advised method takes no parameters of its
     * own, but the argument count still comes from the join point.
     */
    private static final Object getRetentionSetsHeaderData_aroundBody517$advice(MockCommandFacade ajc$this, JoinPoint callJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint) {
        Object rtnsJSONString = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean callProceed = true;
        Signature sig = ajc$thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName()+"."+sig.getName());
        Object[] args = ajc$thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - "+args.length);
        if (mockProps != null) {
            if (args.length == 0) {
                String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
                if (filename != null) {
                    callProceed = false;
                    rtnsJSONString = MockUtils.getTsmJSONString(filename, mockProps.getPathToMockDir());
                }
            }
        }
        if (callProceed) {
            rtnsJSONString = getRetentionSetsHeaderData_aroundBody516(ajc$this, callJoinPoint);
        }
        return rtnsJSONString;
    }
    

    /**
     * Fallback body. It returns the fixed header file for retention holds.
     */
    private static final JSONString getRetentionHoldsHeaderData_aroundBody518(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint) {
        return new JSONString(ajc$this.getTsmJson("retentionHoldsL2Header.json"));
    }

    /**
     * Around advice for getRetentionHoldsHeaderData. It uses the same mock-file-or-fallback
     * decision as the other advice in this class.
     */
    private static final Object getRetentionHoldsHeaderData_aroundBody519$advice(MockCommandFacade ajc$this, JoinPoint callJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint) {
        Object rtnsJSONString = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean callProceed = true;
        Signature sig = ajc$thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName()+"."+sig.getName());
        Object[] args = ajc$thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - "+args.length);
        if (mockProps != null) {
            if (args.length == 0) {
                String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
                if (filename != null) {
                    callProceed = false;
                    rtnsJSONString = MockUtils.getTsmJSONString(filename, mockProps.getPathToMockDir());
                }
            }
        }
        if (callProceed) {
            rtnsJSONString = getRetentionHoldsHeaderData_aroundBody518(ajc$this, callJoinPoint);
        }
        return rtnsJSONString;
    }    

    /**
     * Fallback body. It returns the fixed list of retention holds.
     */
    private static final JSONString getRetentionHolds_aroundBody520(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint) {
        return new JSONString(ajc$this.getTsmJson("retentionHoldsL2.json"));
    }

    /**
     * Around advice for getRetentionHolds. A mapped mock file replaces the fixed hold list for the
     * whole call.
     */
    private static final Object getRetentionHolds_aroundBody521$advice(MockCommandFacade ajc$this, JoinPoint callJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint) {
        Object rtnsJSONString = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean callProceed = true;
        Signature sig = ajc$thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName()+"."+sig.getName());
        Object[] args = ajc$thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - "+args.length);
        if (mockProps != null) {
            if (args.length == 0) {
                String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
                if (filename != null) {
                    callProceed = false;
                    rtnsJSONString = MockUtils.getTsmJSONString(filename, mockProps.getPathToMockDir());
                }
            }
        }
        if (callProceed) {
            rtnsJSONString = getRetentionHolds_aroundBody520(ajc$this, callJoinPoint);
        }
        return rtnsJSONString;
    }

    /**
     * Fallback body. It ignores tsmServer and setId and returns whatever getRetentionHolds()
     * returns, so every set shows the same holds.
     */
    private static final JSONString getRetentionHoldsBySet_aroundBody522(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint ajc$thisJoinPoint) {
        return ajc$this.getRetentionHolds();
    }

    /**
     * Around advice for getRetentionHoldsBySet. When it proceeds, the result comes from
     * getRetentionHolds() rather than from a per-set file.
     */
    private static final Object getRetentionHoldsBySet_aroundBody523$advice(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint callJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint) {
        Object rtnsJSONString = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean callProceed = true;
        Signature sig = ajc$thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName()+"."+sig.getName());
        Object[] args = ajc$thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - "+args.length);
        if (mockProps != null) {
            if (args.length == 0) {
                String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
                if (filename != null) {
                    callProceed = false;
                    rtnsJSONString = MockUtils.getTsmJSONString(filename, mockProps.getPathToMockDir());
                }
            }
        }
        if (callProceed) {
            // Delegates to the fallback body, which in turn calls getRetentionHolds().
            rtnsJSONString = getRetentionHoldsBySet_aroundBody522(ajc$this, tsmServer, setId, callJoinPoint);
        }
        return rtnsJSONString;
    }    

	/*
	 * Mock facade whose command methods return canned JSON. Each method has a plain body and an
	 * around-advice wrapper; the wrapper may return a mock file's content instead of running the body.
	 */

	/**
	 * Body of getRetentionHoldLog: always returns retentionHoldsL3Log.json as a JSONString,
	 * whatever server or hold name is passed.
	 */
	private static final JSONString getRetentionHoldLog_aroundBody524(
			MockCommandFacade ajc$this, String tsmServerName, String holdName,
			JoinPoint jp) {
		final String rtnsJSONString = ajc$this
				.getTsmJson("retentionHoldsL3Log.json");
		return new JSONString(rtnsJSONString);
	}

	// Returns the mocked file content when a mock file is configured for a
	// no-argument call, otherwise runs the original body.
	private static final Object getRetentionHoldLog_aroundBody525$advice(
			MockCommandFacade ajc$this, String server, String itsHoldNodeName,
			JoinPoint ajc$outerthisJP, MockCmdFacadeAspect ajc$aspect,
			AroundClosure ajcAroundClosure, JoinPoint jp) {
		// Stays null only if neither the mock-file branch nor the body sets it.
		Object rtnsJSONString = null;
		final MockProperties mockProperties = CommandFacade
				.getMockProperties();
		boolean processProceed = true;
		final Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(
						String.valueOf(signature.getDeclaringType().getName()))
						.append(".").append(signature.getName()).toString());
		// The mock-file lookup below applies only when these are the join point's arguments and
		// the array is empty. Any call with arguments runs the body.
		final Object[] args = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		if ((null != mockProperties && 0 == args.length)) {
			// The file is looked up by method name alone, so overloads of one method share the
			// same mock file.
			final String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspect, mockProperties, signature.getName());
			if ((null != fileName)) {
				// Clearing the flag here is what skips the body. A null file name leaves it set,
				// so the body still runs.
				processProceed = false;
				// The helper has to match the intercepted method's return type: a JSON string
				// here, an array or object for the other methods.
				rtnsJSONString = MockUtils.getTsmJSONString(fileName,
						mockProperties.getPathToMockDir());
			}
		}
		if (processProceed) {
			// The outer join point goes to the body, not the advice's jp, so the body works with
			// the original call's context.
			rtnsJSONString = getRetentionHoldLog_aroundBody524(ajc$this, server,
					itsHoldNodeName, ajc$outerthisJP);
		}
		return rtnsJSONString;
	}

	/**
	 * Body of getPolicyDomainType: every domain reports the type Standard, in one header/items
	 * block.
	 */
	private static final JSONString getPolicyDomainType_aroundBody526(
			MockCommandFacade ajc$this, String tsmServerName,
			String domainName, JoinPoint jp) {
		// The literal uses single quotes. Callers must parse it with a reader that accepts that
		// form.
		final String rtnsJSONString = "[{'hdr':['DOMAINTYPE'],'items':[{'DOMAINTYPE':'Standard'}]}]";
		return new JSONString(rtnsJSONString);
	}

	/**
	 * Same mock-file-or-body rule as getRetentionHoldLog's advice, with a JSONString result.
	 */
	private static final Object getPolicyDomainType_aroundBody527$advice(
			MockCommandFacade ajc$this, String server,
			String itsDomainName, JoinPoint ajc$outerthisJP,
			MockCmdFacadeAspect ajc$aspect, AroundClosure ajcAroundClosure,
			JoinPoint jp) {
		Object rtnsJSONString = null;
		final MockProperties mockProperties = CommandFacade
				.getMockProperties();
		boolean processProceed = true;
		final Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(
						String.valueOf(signature.getDeclaringType().getName()))
						.append(".").append(signature.getName()).toString());
		final Object[] args = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		if ((null != mockProperties && 0 == args.length)) {
			final String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspect, mockProperties, signature.getName());
			if ((null != fileName)) {
				processProceed = false;
				rtnsJSONString = MockUtils.getTsmJSONString(fileName,
						mockProperties.getPathToMockDir());
			}
		}
		if (processProceed) {
			rtnsJSONString = getPolicyDomainType_aroundBody526(ajc$this, server,
					itsDomainName, ajc$outerthisJP);
		}
		return rtnsJSONString;
	}

	/**
	 * Body of getVolumesInLibrary: returns null for every library.
	 */
	private static final JSONString getVolumesInLibrary_aroundBody528(
			MockCommandFacade ajc$this, String tsmServerName, String libName,
			JoinPoint jp) {
		return null;
	}

	/**
	 * Without a mock file this advice passes on the body's null, so callers get null rather than
	 * an empty list.
	 */
	private static final Object getVolumesInLibrary_aroundBody529$advice(
			MockCommandFacade ajc$this, String server, String itsLibName,
			JoinPoint ajc$outerthisJP, MockCmdFacadeAspect ajc$aspect,
			AroundClosure ajcAroundClosure, JoinPoint jp) {
		Object rtnsJSONString = null;
		final MockProperties mockProperties = CommandFacade
				.getMockProperties();
		boolean processProceed = true;
		final Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(
						String.valueOf(signature.getDeclaringType().getName()))
						.append(".").append(signature.getName()).toString());
		final Object[] args = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		if ((null != mockProperties && 0 == args.length)) {
			final String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspect, mockProperties, signature.getName());
			if ((null != fileName)) {
				processProceed = false;
				rtnsJSONString = MockUtils.getTsmJSONString(fileName,
						mockProperties.getPathToMockDir());
			}
		}
		if (processProceed) {
			rtnsJSONString = getVolumesInLibrary_aroundBody528(ajc$this, server,
					itsLibName, ajc$outerthisJP);
		}
		return rtnsJSONString;
	}

	/**
	 * Body of isOSSMclient: every label set is reported as not an OSSM client.
	 */
	private static final JSONObject isOSSMclient_aroundBody530(MockCommandFacade ajc$this,
			String[] labels, JoinPoint jp) {
		try {
			// The logging aspect gets the entry event before the object is built, then the return
			// event with the result.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_324, jp);
			final JSONObject obj = new JSONObject();
			obj.put("isOSSM", false);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(obj, ajc$tjp_324);
			return obj;
		} catch (Throwable e) {
			// The throwable is logged and rethrown unchanged. Because only unchecked exceptions
			// can reach here, Java's precise rethrow lets the method avoid declaring Throwable.
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_324);
			throw e;
		}
	}

	/**
	 * Same rule as the other advice methods, but the mock file is read as a JSON object.
	 */
	private static final Object isOSSMclient_aroundBody531$advice(
			MockCommandFacade ajc$this, String[] itsLabels,
			JoinPoint ajc$outerthisJP, MockCmdFacadeAspect ajc$aspect,
			AroundClosure ajcAroundClosure, JoinPoint jp) {
		Object rtnsJSONObject = null;
		final MockProperties mockProperties = CommandFacade
				.getMockProperties();
		boolean processProceed = true;
		final Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder(
						String.valueOf(signature.getDeclaringType().getName()))
						.append(".").append(signature.getName()).toString());
		final Object[] args = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject",
				new StringBuilder("args - ").append(args.length).toString());
		if ((null != mockProperties && 0 == args.length)) {
			final String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspect, mockProperties, signature.getName());
			if ((null != fileName)) {
				processProceed = false;
				rtnsJSONObject = MockUtils.getTsmJSONObject(fileName,
						mockProperties.getPathToMockDir());
				// Only this advice logs the mocked result, and only when it came from a file.
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect",
						"rtnsJSONObject", new StringBuilder("result -")
								.append(rtnsJSONObject).toString());
			}
		}
		if (processProceed) {
			rtnsJSONObject = isOSSMclient_aroundBody530(ajc$this, itsLabels,
					ajc$outerthisJP);
		}
		return rtnsJSONObject;
	}

	/**
	 * Body of getOSSMClientSnapshots: one fixed snapshot record, whatever the server or node.
	 */
	private static final JSONString getOSSMClientSnapshots_aroundBody532(
			MockCommandFacade ajc$this, String tsmServerName,
			String tsmClientNodeName, JoinPoint jp) {
		return new JSONString("{\"result\":[{\"hdr\":[\"ID\",\"FSID\",\"SIZE\",\"REPLICAS\",\"CREATE_DATE\",\"LAST_REPLICATED\"],\"items\":[{\"ID\":1,\"FSID\":5,\"SIZE\":187905101662,\"REPLICAS\":0,\"CREATE_DATE\":{\"type\":0,\"secs\":1649281465,\"tzo\":-14400},\"LAST_REPLICATED\":null}}]}");
	}

	/**
	 * Same mock-file-or-body rule, with a JSONString result.
	 */
	private static final Object getOSSMClientSnapshots_aroundBody533$advice(
			MockCommandFacade ajc$this, String server,
			String clientNode, JoinPoint ajc$outerthisJP,
			MockCmdFacadeAspect ajc$aspect, AroundClosure ajcAroundClosure,
			JoinPoint jp) {
		Object rtnsJSONString = null;
		final MockProperties mockProperties = CommandFacade
				.getMockProperties();
		boolean processProceed = true;
		final Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(
						String.valueOf(signature.getDeclaringType().getName()))
						.append(".").append(signature.getName()).toString());
		final Object[] args = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		if ((null != mockProperties && 0 == args.length)) {
			final String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspect, mockProperties, signature.getName());
			if ((null != fileName)) {
				processProceed = false;
				rtnsJSONString = MockUtils.getTsmJSONString(fileName,
						mockProperties.getPathToMockDir());
			}
		}
		if (processProceed) {
			rtnsJSONString = getOSSMClientSnapshots_aroundBody532(ajc$this, server,
					clientNode, ajc$outerthisJP);
		}
		return rtnsJSONString;
	}

	/**
	 * Body of getOssms: ossm_l2.json parsed into a JSONArray.
	 */
	private static final JSONArray getOssms_aroundBody534(MockCommandFacade ajc$this,
			JoinPoint jp) {
		return JSONUtils.parseJSONArray(ajc$this.getTsmJson("ossm_l2.json"));
	}

	/**
	 * getOssms takes no parameters, so the zero-argument condition holds for its calls and a
	 * configured file name replaces the body.
	 */
	private static final Object getOssms_aroundBody535$advice(
			MockCommandFacade ajc$this, JoinPoint ajc$outerthisJP,
			MockCmdFacadeAspect ajc$aspect, AroundClosure ajcAroundClosure,
			JoinPoint jp) {
		Object rtnsJSONArray = null;
		final MockProperties mockProperties = CommandFacade
				.getMockProperties();
		boolean processProceed = true;
		final Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", new StringBuilder(
						String.valueOf(signature.getDeclaringType().getName()))
						.append(".").append(signature.getName()).toString());
		final Object[] args = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray",
				new StringBuilder("args - ").append(args.length).toString());
		if ((null != mockProperties && 0 == args.length)) {
			final String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspect, mockProperties, signature.getName());
			if ((null != fileName)) {
				processProceed = false;
				rtnsJSONArray = MockUtils.getTsmJSONArray(fileName,
						mockProperties.getPathToMockDir());
			}
		}
		if (processProceed) {
			rtnsJSONArray = getOssms_aroundBody534(ajc$this, ajc$outerthisJP);
		}
		return rtnsJSONArray;
	}

	/**
	 * Body of getOssmKeys: the ossm argument is ignored and ossm_keys.json is always returned.
	 */
	private static final JSONArray getOssmKeys_aroundBody536(
			MockCommandFacade ajc$this, String ossm, JoinPoint jp) {
		return JSONUtils.parseJSONArray(ajc$this.getTsmJson("ossm_keys.json"));
	}

	/**
	 * Same rule as getOssms' advice, but a one-argument call skips the file lookup and runs the
	 * body.
	 */
	private static final Object getOssmKeys_aroundBody537$advice(
			MockCommandFacade ajc$this, String ossm,
			JoinPoint ajc$outerthisJP, MockCmdFacadeAspect ajc$aspect,
			AroundClosure ajcAroundClosure, JoinPoint jp) {
		Object rtnsJSONArray = null;
		final MockProperties mockProperties = CommandFacade
				.getMockProperties();
		boolean processProceed = true;
		final Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", new StringBuilder(
						String.valueOf(signature.getDeclaringType().getName()))
						.append(".").append(signature.getName()).toString());
		final Object[] args = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray",
				new StringBuilder("args - ").append(args.length).toString());
		if ((null != mockProperties && 0 == args.length)) {
			final String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspect, mockProperties, signature.getName());
			if ((null != fileName)) {
				processProceed = false;
				rtnsJSONArray = MockUtils.getTsmJSONArray(fileName,
						mockProperties.getPathToMockDir());
			}
		}
		if (processProceed) {
			rtnsJSONArray = getOssmKeys_aroundBody536(ajc$this, ossm, ajc$outerthisJP);
		}
		return rtnsJSONArray;
	}

	/**
	 * Body of getOssmProxies: ossm_proxies.json for every ossm value.
	 */
	private static final JSONArray getOssmProxies_aroundBody538(
			MockCommandFacade ajc$this, String ossm, JoinPoint jp) {
		return JSONUtils
				.parseJSONArray(ajc$this.getTsmJson("ossm_proxies.json"));
	}

	/**
	 * Same mock-file-or-body rule, with a JSONArray result.
	 */
	private static final Object getOssmProxies_aroundBody539$advice(
			MockCommandFacade ajc$this, String ossm,
			JoinPoint ajc$outerthisJP, MockCmdFacadeAspect ajc$aspect,
			AroundClosure ajcAroundClosure, JoinPoint jp) {
		Object rtnsJSONArray = null;
		final MockProperties mockProperties = CommandFacade
				.getMockProperties();
		boolean processProceed = true;
		final Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", new StringBuilder(
						String.valueOf(signature.getDeclaringType().getName()))
						.append(".").append(signature.getName()).toString());
		final Object[] args = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray",
				new StringBuilder("args - ").append(args.length).toString());
		if ((null != mockProperties && 0 == args.length)) {
			final String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspect, mockProperties, signature.getName());
			if ((null != fileName)) {
				processProceed = false;
				rtnsJSONArray = MockUtils.getTsmJSONArray(fileName,
						mockProperties.getPathToMockDir());
			}
		}
		if (processProceed) {
			rtnsJSONArray = getOssmProxies_aroundBody538(ajc$this, ossm,
					ajc$outerthisJP);
		}
		return rtnsJSONArray;
	}

	/*
	 * The public methods of body and advice pairs defined earlier in this class: each builds its
	 * join point and hands the call to the mock advice, like the query methods at the top.
	 */

	@Override
	public JSONObject objectExists(String serverName, String name, TsmObjectType tsmObjectType) {
		JoinPoint point = Factory.makeJP(ajc$tjp_137, this, this, new Object[] { serverName, name, tsmObjectType });
		return (JSONObject) objectExists_aroundBody229$advice(this, serverName, name, tsmObjectType, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONObject isScheduled(String[] clientNames) {
		JoinPoint point = Factory.makeJP(ajc$tjp_135, this, this, (Object) clientNames);
		return (JSONObject) isScheduled_aroundBody225$advice(this, clientNames, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONObject isClientBackupAvailable(String[] clientNames) {
		JoinPoint point = Factory.makeJP(ajc$tjp_136, this, this, (Object) clientNames);
		return (JSONObject) isClientBackupAvailable_aroundBody227$advice(this, clientNames, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONString getClientSessionAlive(String serverName, String clientName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_138, this, this, serverName, clientName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_138, point);
			JSONString result = (JSONString) getClientSessionAlive_aroundBody231$advice(this, serverName, clientName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_138);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_138);
			throw e;
		}
	}

	@Override
	public JSONObject getAlertActivityLogs(String serverName, String alertNumber) {
		JoinPoint point = Factory.makeJP(ajc$tjp_139, this, this, serverName, alertNumber);
		return (JSONObject) getAlertActivityLogs_aroundBody233$advice(this, serverName, alertNumber, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONObject isConfigAlertEnable() {
		JoinPoint point = Factory.makeJP(ajc$tjp_140, this, this);
		return (JSONObject) isConfigAlertEnable_aroundBody235$advice(this, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONArray getAlertConfig() {
		JoinPoint point = Factory.makeJP(ajc$tjp_141, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_141, point);
			JSONArray result = (JSONArray) getAlertConfig_aroundBody237$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_141);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_141);
			throw e;
		}
	}

	@Override
	public JSONString getNotificationAdmins(String serverName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_142, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_142, point);
			JSONString result = (JSONString) getNotificationAdmins_aroundBody239$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_142);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_142);
			throw e;
		}
	}

	@Override
	public JSONObject getMaintSchedules() {
		JoinPoint point = Factory.makeJP(ajc$tjp_145, this, this);
		return (JSONObject) getMaintSchedules_aroundBody241$advice(this, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONArray getSelectedClientSchedules(String[] clientNames) {
		JoinPoint point = Factory.makeJP(ajc$tjp_146, this, this, (Object) clientNames);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_146, point);
			JSONArray result = (JSONArray) getSelectedClientSchedules_aroundBody243$advice(this, clientNames, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_146);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_146);
			throw e;
		}
	}

	@Override
	public JSONArray getSelectedClientsMemberships(String serverName, String[] clientNames) {
		JoinPoint point = Factory.makeJP(ajc$tjp_147, this, this, serverName, (Object) clientNames);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_147, point);
			JSONArray result = (JSONArray) getSelectedClientsMemberships_aroundBody245$advice(this, serverName, clientNames, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_147);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_147);
			throw e;
		}
	}

	@Override
	public JSONString getCliAssNodes(String serverName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_148, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_148, point);
			JSONString result = (JSONString) getCliAssNodes_aroundBody247$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_148);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_148);
			throw e;
		}
	}

	@Override
	public JSONObject getScheduleDetails(String serverName, String schedName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_149, this, this, serverName, schedName);
		return (JSONObject) getScheduleDetails_aroundBody249$advice(this, serverName, schedName, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONObject getTargetNodesInDomain(String serverName, String domainName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_181, this, this, serverName, domainName);
		return (JSONObject) getTargetNodesInDomain_aroundBody287$advice(this, serverName, domainName, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONString getStoragePoolStatus(String serverName, String stgpoolName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_151, this, this, serverName, stgpoolName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_151, point);
			JSONString result = (JSONString) getStoragePoolStatus_aroundBody251$advice(this, serverName, stgpoolName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_151);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_151);
			throw e;
		}
	}

	@Override
	public JSONString getStgCapacityConfig(String serverName, String policyType, int days, String local) {
		JoinPoint point = Factory.makeJP(ajc$tjp_152, this, this, new Object[] { serverName, policyType, Conversions.intObject(days), local });
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_152, point);
			JSONString result = (JSONString) getStgCapacityConfig_aroundBody253$advice(this, serverName, policyType, days, local, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_152);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_152);
			throw e;
		}
	}

	@Override
	public JSONArray getStoragePoolCountType(String serverName, String stgpoolType) {
		JoinPoint point = Factory.makeJP(ajc$tjp_153, this, this, serverName, stgpoolType);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_153, point);
			JSONArray result = (JSONArray) getStoragePoolCountType_aroundBody255$advice(this, serverName, stgpoolType, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_153);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_153);
			throw e;
		}
	}

	@Override
	public JSONString getVolumeCount(String serverName, String stgpoolName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_154, this, this, serverName, stgpoolName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_154, point);
			JSONString result = (JSONString) getVolumeCount_aroundBody257$advice(this, serverName, stgpoolName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_154);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_154);
			throw e;
		}
	}

	@Override
	public JSONString getDirectoryCount(String serverName, String directoryName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_155, this, this, serverName, directoryName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_155, point);
			JSONString result = (JSONString) getDirectoryCount_aroundBody259$advice(this, serverName, directoryName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_155);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_155);
			throw e;
		}
	}

	@Override
	public JSONString getTapeDriveCount(String serverName, String libraryName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_156, this, this, serverName, libraryName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_156, point);
			JSONString result = (JSONString) getTapeDriveCount_aroundBody261$advice(this, serverName, libraryName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_156);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_156);
			throw e;
		}
	}

	@Override
	public JSONString getStgruleClientCount(String serverName, String ruleName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_157, this, this, serverName, ruleName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_157, point);
			JSONString result = (JSONString) getStgruleClientCount_aroundBody263$advice(this, serverName, ruleName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_157);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_157);
			throw e;
		}
	}

	@Override
	public JSONObject getStorageActivityOver2Weeks(String serverName, String poolName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_158, this, this, serverName, poolName);
		return (JSONObject) getStorageActivityOver2Weeks_aroundBody265$advice(this, serverName, poolName, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONObject getCloudPoolActivityOver2Weeks(String serverName, String poolName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_159, this, this, serverName, poolName);
		return (JSONObject) getCloudPoolActivityOver2Weeks_aroundBody267$advice(this, serverName, poolName, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONString getPolicyGeneral(String serverName, String policyName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_167, this, this, serverName, policyName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_167, point);
			JSONString result = (JSONString) getPolicyGeneral_aroundBody269$advice(this, serverName, policyName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_167);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_167);
			throw e;
		}
	}

	@Override
	public JSONArray getOssmProxies(String serverName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_328, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_328, point);
			JSONArray result = (JSONArray) getOssmProxies_aroundBody539$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_328);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_328);
			throw e;
		}
	}

	/**
	 * Hands a method of this class to the shared mockAroundAdvice with its join point, as the woven
	 * methods above do: the file that mockdata.properties maps to the method, else the body.
	 */
	private Object mockAdvised(JoinPoint.StaticPart part, Class<?> returnType, Supplier<Object> body, Object... args) {
		return mockAroundAdvice(MockCmdFacadeAspect.aspectOf(), Factory.makeJP(part, this, this, args), returnType, body);
	}

	/*
	 * The methods below read their mock file from the mock data directory, through mockAdvised
	 * where the mock advice takes their return type: the file named by this class's constant where
	 * there is one, else <method name>.json. The other methods run nothing:
	 * the execute methods answer like executeConfigCommands, the yes/no checks answer false like
	 * hasTOCDestination, trimGridFilters removes nothing, and the rest return null like addClient.
	 */

	@Override
	public JSONString getAlertsBarData() {
		return (JSONString) mockAdvised(ajc$tjp_8, JSONString.class,
				() -> new JSONString(getTsmJson(ALERTS_BAR_DATA)));
	}

	@Override
	public JSONString getAlertsTotalNumber() {
		return (JSONString) mockAdvised(ajc$tjp_9, JSONString.class,
				() -> new JSONString(getTsmJson(ALERTS_TOTAL_NUMBER)));
	}

	@Override
	public JSONString getServerL2HeaderData() {
		return (JSONString) mockAdvised(ajc$tjp_10, JSONString.class,
				() -> new JSONString(getTsmJson("getServerL2HeaderData.json")));
	}

	@Override
	public JSONString getTasksL2HeaderData() {
		return (JSONString) mockAdvised(ajc$tjp_11, JSONString.class,
				() -> new JSONString(getTsmJson("getTasksL2HeaderData.json")));
	}

	@Override
	public JSONString getClientReplL2HeaderData() {
		return (JSONString) mockAdvised(ajc$tjp_12, JSONString.class,
				() -> new JSONString(getTsmJson(CLIENT_REPL_L2_HEADER)));
	}

	@Override
	public JSONString getQBasicNodes(String serverName) {
		return (JSONString) mockAdvised(ajc$tjp_13, JSONString.class,
				() -> new JSONString(getTsmJson(CLIENTNODES_QFILE)), serverName);
	}

	@Override
	public TSMCommandResults execute(String serverName, BaseInputParmsBean input) {
		return new TSMCommandResults(11);
	}

	@Override
	public TSMCommandResults executeCommand(String serverName, String command) {
		return new TSMCommandResults(11);
	}

	@Override
	public TSMCommandResults executeCommand(String serverName, String command, boolean ignoreError, boolean logCommand) {
		return new TSMCommandResults(11);
	}

	@Override
	public TSMCommandResults executeCommands(String serverName, String[] commands) {
		return new TSMCommandResults(11);
	}

	@Override
	public TSMCommandResults registerNode(String serverName, RegisterNodeParams params) {
		return null;
	}

	@Override
	public JSONString getClientL3Type(String serverName, String clientName) {
		return (JSONString) mockAdvised(ajc$tjp_176, JSONString.class,
				() -> new JSONString(getTsmJson("getClientL3Type.json")), serverName, clientName);
	}

	@Override
	public JSONString getServersNames() {
		return (JSONString) mockAdvised(ajc$tjp_15, JSONString.class,
				() -> new JSONString(getTsmJson(SERVERS_NAMES)));
	}

	@Override
	public JSONString getHubServerData() {
		return (JSONString) mockAdvised(ajc$tjp_2, JSONString.class,
				() -> new JSONString(getTsmJson("getHubServerData.json")));
	}

	@Override
	public JSONObject getHubServerInfo() {
		return (JSONObject) mockAdvised(ajc$tjp_3, JSONObject.class,
				() -> MockUtils.getTsmJSONObject("getHubServerInfo.json", pathToMockDir));
	}

	@Override
	public JSONString getClientsInDomain(String serverName, String domainName, String clientType) {
		return (JSONString) mockAdvised(ajc$tjp_178, JSONString.class,
				() -> new JSONString(getTsmJson("getClientsInDomain.json")), serverName, domainName, clientType);
	}

	@Override
	public TSMCommandResults backupClient(String serverName, String nodeName, String startDate, String endDate,
			String duration, String clientName) {
		return null;
	}

	@Override
	public TSMCommandResults updateAlertTrigger(String serverName, UpdateAlertTriggerBean input) {
		return null;
	}

	@Override
	public TsmServerInfo getConnectionsInfo() {
		return null;
	}

	@Override
	public JSONObject domSchedCount(String[] clientNames) {
		return (JSONObject) mockAdvised(ajc$tjp_180, JSONObject.class,
				() -> MockUtils.getTsmJSONObject("domSchedCount.json", pathToMockDir), (Object) clientNames);
	}

	@Override
	public JSONObject getSvrInfoCrtClientSched(String serverName, boolean newClientSchedule) {
		return (JSONObject) mockAdvised(ajc$tjp_177, JSONObject.class,
				() -> MockUtils.getTsmJSONObject("getSvrInfoCrtClientSched.json", pathToMockDir), serverName, newClientSchedule);
	}

	@Override
	public JSONObject getClientSchedInfo(String serverName, String domainName, String schedName, boolean is_new_proxy) {
		return (JSONObject) mockAdvised(ajc$tjp_179, JSONObject.class,
				() -> MockUtils.getTsmJSONObject("getClientSchedInfo.json", pathToMockDir), serverName, domainName, schedName, is_new_proxy);
	}

	@Override
	public StoragePoolBean getStoragePoolBean(String serverName, String stgpoolName) {
		return null;
	}

	@Override
	public JSONString getPolicyRetention(String serverName, String domainName) {
		return (JSONString) mockAdvised(ajc$tjp_168, JSONString.class,
				() -> new JSONString(getTsmJson("getPolicyRetention.json")), serverName, domainName);
	}

	@Override
	public boolean isObjectDomain(String serverName, String domain) {
		return false;
	}

	@Override
	public boolean isExistingDomain(String serverName, String domain) {
		return false;
	}

	@Override
	public JSONString getPolicyList(String serverName, String domainName) {
		return (JSONString) mockAdvised(ajc$tjp_171, JSONString.class,
				() -> new JSONString(getTsmJson("getPolicyList.json")), serverName, domainName);
	}

	@Override
	public JSONObject getPolicyExpirationOver2Weeks(String serverName, String policyName) {
		return (JSONObject) mockAdvised(ajc$tjp_172, JSONObject.class,
				() -> MockUtils.getTsmJSONObject(POLICY_EXPIRATION_OVER2WEEKS, pathToMockDir), serverName, policyName);
	}

	@Override
	public List<ScratchpadEntry> getScratchpadEntries(ScratchpadQuery scratchpadQuery) {
		return null;
	}

	@Override
	public TSMCommandResults saveScratchpadEntry(ScratchpadEntry scratchpadEntry) {
		return null;
	}

	@Override
	public TSMCommandResults deleteScratchpadEntry(ScratchpadEntry scratchpadEntry) {
		return null;
	}

	@Override
	public Object getAllFilters() {
		return MockUtils.getTsmJSONArray("getAllFilters.json", pathToMockDir);
	}

	@Override
	public Object getAllFilters(String gridName) {
		return MockUtils.getTsmJSONArray("getAllFilters.json", pathToMockDir);
	}

	@Override
	public Object getFilter(String gridName, String filterName) {
		return MockUtils.getTsmJSONArray("getFilter.json", pathToMockDir);
	}

	@Override
	public Object saveFilter(String gridName, String filterName, JSONObject filter) {
		return null;
	}

	@Override
	public int trimGridFilters(int size) {
		return 0;
	}

	@Override
	public Object deleteGridFilter(String gridName, String filterName) {
		return null;
	}

	@Override
	public Object deleteAllGridFilters() {
		return null;
	}

/*
 * Mock implementation of ICommandFacade.
 */
/**
 * Each field holds one JoinPoint.StaticPart, the fixed description of one method-execution join
 * point in this class: its kind, its signature and its source location. The number after
 * "ajc$tjp_" is only an index and follows neither method order nor line order. The fields are
 * static because a signature does not depend on which instance runs the method. Each field stays
 * null until ajc$preClinit() assigns it, so nothing may read one before that.
 */
private static JoinPoint.StaticPart ajc$tjp_0;
private static JoinPoint.StaticPart ajc$tjp_1;
/**
 * The fields are sorted by the suffix as a string (0, 1, 10, 11, ... 2, 20), not as a number. New
 * entries belong in that same string order so that an index can be found by scanning.
 */
private static JoinPoint.StaticPart ajc$tjp_10;
private static JoinPoint.StaticPart ajc$tjp_11;
private static JoinPoint.StaticPart ajc$tjp_12;
private static JoinPoint.StaticPart ajc$tjp_13;
private static JoinPoint.StaticPart ajc$tjp_14;
private static JoinPoint.StaticPart ajc$tjp_15;
private static JoinPoint.StaticPart ajc$tjp_2;
private static JoinPoint.StaticPart ajc$tjp_3;
private static JoinPoint.StaticPart ajc$tjp_4;
private static JoinPoint.StaticPart ajc$tjp_5;
private static JoinPoint.StaticPart ajc$tjp_6;
private static JoinPoint.StaticPart ajc$tjp_7;
private static JoinPoint.StaticPart ajc$tjp_8;
private static JoinPoint.StaticPart ajc$tjp_9;

// Set by ajc$preClinit() below like the others, so declared here: the join points whose
// declarations stand in no other part of this class.
private static JoinPoint.StaticPart ajc$tjp_134;
private static JoinPoint.StaticPart ajc$tjp_138;
private static JoinPoint.StaticPart ajc$tjp_141;
private static JoinPoint.StaticPart ajc$tjp_142;
private static JoinPoint.StaticPart ajc$tjp_143;
private static JoinPoint.StaticPart ajc$tjp_144;
private static JoinPoint.StaticPart ajc$tjp_146;
private static JoinPoint.StaticPart ajc$tjp_147;
private static JoinPoint.StaticPart ajc$tjp_148;
private static JoinPoint.StaticPart ajc$tjp_150;
private static JoinPoint.StaticPart ajc$tjp_151;
private static JoinPoint.StaticPart ajc$tjp_152;
private static JoinPoint.StaticPart ajc$tjp_153;
private static JoinPoint.StaticPart ajc$tjp_154;
private static JoinPoint.StaticPart ajc$tjp_155;
private static JoinPoint.StaticPart ajc$tjp_156;
private static JoinPoint.StaticPart ajc$tjp_157;
private static JoinPoint.StaticPart ajc$tjp_160;
private static JoinPoint.StaticPart ajc$tjp_161;
private static JoinPoint.StaticPart ajc$tjp_162;
private static JoinPoint.StaticPart ajc$tjp_163;
private static JoinPoint.StaticPart ajc$tjp_164;
private static JoinPoint.StaticPart ajc$tjp_165;
private static JoinPoint.StaticPart ajc$tjp_166;
private static JoinPoint.StaticPart ajc$tjp_167;
private static JoinPoint.StaticPart ajc$tjp_168;
private static JoinPoint.StaticPart ajc$tjp_169;
private static JoinPoint.StaticPart ajc$tjp_170;
private static JoinPoint.StaticPart ajc$tjp_171;
private static JoinPoint.StaticPart ajc$tjp_172;
private static JoinPoint.StaticPart ajc$tjp_173;
private static JoinPoint.StaticPart ajc$tjp_174;
private static JoinPoint.StaticPart ajc$tjp_175;
private static JoinPoint.StaticPart ajc$tjp_176;
private static JoinPoint.StaticPart ajc$tjp_177;
private static JoinPoint.StaticPart ajc$tjp_178;
private static JoinPoint.StaticPart ajc$tjp_179;
private static JoinPoint.StaticPart ajc$tjp_180;
private static JoinPoint.StaticPart ajc$tjp_328;

/**
 * Builds every StaticPart once and stores it in its static field. It takes nothing and returns
 * nothing, so its whole effect is the assignments below. No assignment reads another field, so
 * their order does not matter. A second call would replace each field with a new object for the
 * same join point, and code that compares StaticParts by identity would then see a mismatch.
 */
private static void ajc$preClinit() {
    // The Factory is told the source file name and the lexical class, and every StaticPart made
    // from it reports both. The class literal follows a rename of the class, but the file name is
    // a plain string and stays as written until it is edited here.
    Factory factory = new Factory("MockCommandFacade.java", MockCommandFacade.class);
    // The makeSJP arguments are the join-point kind, then the signature, then a line number.
    // "method-execution" marks the running of the method body, not a call site. The makeMethodSig
    // arguments are: modifiers, method name, declaring type, parameter types, parameter names,
    // declared exceptions, return type. getProperties takes no arguments and declares no
    // exceptions, so those three slots are empty. 305 is the line number reported in this join
    // point's source location.
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.tsm.command.facade.mock.MockProperties"), 305);
    // Parameter types and names are parallel lists: the first type goes with the first name. Here
    // java.lang.String is paired with tsmDataType.
    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTsmJson", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "tsmDataType", "", "java.lang.String"), 313);
    ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 385);
    // The trailing number is a plain literal. It does not move when lines are added or removed
    // above the method, so the reported location only stays right if this value is kept in step
    // with the method's position.
    ajc$tjp_100 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBookmarkRecords", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 1393);
    ajc$tjp_101 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "monAdminLocked", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "boolean", "unlock", "", "com.ibm.json.java.JSONObject"), 1399);
    // Array types use the JVM binary form, not Java source syntax. "[Ljava.lang.String;" is
    // String[], here as the return type of getSpokeServerNames.
    ajc$tjp_102 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSpokeServerNames", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "[Ljava.lang.String;"), 1409);
    ajc$tjp_103 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMonitorSettings", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 1416);
    ajc$tjp_104 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMonitorAtRiskSettings", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 1433);
    ajc$tjp_105 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDevclasses", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1450);
    ajc$tjp_106 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllDeviceClassesWithStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1456);
    // Primitive types are written as bare keywords ("boolean"), while boxed types use the full
    // class name. The two are different types in a signature.
    ajc$tjp_107 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCurrentServerTime", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONObject"), 1462);
    ajc$tjp_108 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCopyPools", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1473);
    ajc$tjp_109 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoragePools", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1479);
    ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTasksL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 391);
    ajc$tjp_110 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPrimaryPools", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1485);
    ajc$tjp_111 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getS3ObjectPrimaryPools", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONObject"), 1491);
    // Several parameters are joined with ":" in both lists, and the two lists must match in count
    // and order. In this case five String types line up with serverName, storagePoolName,
    // duration, lowMigrate and isReclaim. Adding, removing or reordering a parameter in the method
    // means editing both lists the same way.
    ajc$tjp_112 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "migrateStoragePool", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "serverName:storagePoolName:duration:lowMigrate:isReclaim", "", "com.ibm.tsm.command.TSMCommandResults"), 1497);
    ajc$tjp_113 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "reclaimStoragePool", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "serverName:storagePoolName:duration:lowMigrate", "", "com.ibm.tsm.command.TSMCommandResults"), 1513);
    ajc$tjp_114 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "backupStoragePool", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "serverName:storagePool:targetPool:processCount", "", "com.ibm.tsm.command.TSMCommandResults"), 1558);
    ajc$tjp_115 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "backupDB", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:devclass:bkupType", "", "com.ibm.tsm.command.TSMCommandResults"), 1573);
    ajc$tjp_116 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultCopyPool", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.evo.json.JSONString"), 1580);
    ajc$tjp_117 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultBackupDevclass", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1588);
    ajc$tjp_118 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerActiveTasks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1600);
    ajc$tjp_119 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerCompletedTasks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONArray"), 1606);
    ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientReplL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 397);
    ajc$tjp_120 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProcessStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:int", "serverName:processID", "", "com.ibm.evo.json.JSONString"), 1612);
    ajc$tjp_121 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProcHistory", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:int", "serverName:processID", "", "com.ibm.evo.json.JSONString"), 1619);
    // The same binary array form is used for parameters. "[Ljava.lang.String;" paired with cmds
    // means addClient takes a String[] as its second argument.
    ajc$tjp_122 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addClient", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:[Ljava.lang.String;", "serverName:cmds", "", "com.ibm.tsm.command.TSMCommandResults"), 1626);
    ajc$tjp_123 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateClientAtRiskInterval", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:int", "serverName:clientName:vmFsid:type:interval", "", "com.ibm.tsm.command.TSMCommandResults"), 1633);
    // This entry and the next describe two overloads of getAddClientDomains. Only the parameter
    // list and return type set them apart: one takes a single String and returns JSONString, the
    // other takes four arguments and returns JSONArray.
    ajc$tjp_124 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAddClientDomains", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1641);
    // Boolean here is the boxed java.lang.Boolean, not the primitive. For an overload, the type
    // list must match the declaration exactly, or the signature describes a method that does not
    // exist.
    ajc$tjp_125 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAddClientDomains", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.Boolean:java.lang.String:java.lang.Boolean", "srcServer:checkTarget:tgtServer:isAddObjectClient", "", "com.ibm.json.java.JSONArray"), 1647);
    ajc$tjp_126 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAddClientNASDomains", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1653);
    ajc$tjp_127 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSvrInfoAddClient", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:boolean", "serverName:includeServers", "", "com.ibm.json.java.JSONObject"), 1659);
    // getAuthorityLevel is also overloaded. The two-argument form (serverName, adminID) has this
    // entry, and the one-argument form has the next. Both return TsmAdminInfo, so here the
    // parameter lists alone keep the two signatures apart.
    ajc$tjp_128 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAuthorityLevel", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:adminID", "", "com.ibm.tsm.gui.authentication.TsmAdminInfo"), 1666);
    ajc$tjp_129 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAuthorityLevel", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.tsm.gui.authentication.TsmAdminInfo"), 1673);
    ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getQBasicNodes", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 406);
    ajc$tjp_130 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAddClientSchedules", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.evo.json.JSONString"), 1680);
    ajc$tjp_131 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAddClientOptionSets", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1687);
    ajc$tjp_132 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAddClientPolicyDomains", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONArray"), 1694);
    ajc$tjp_133 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientBackupNowSchedule", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "server:clientName", "", "com.ibm.json.java.JSONObject"), 1701);
    ajc$tjp_134 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "backupClient", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "server:domainName:clientName:action:options:objects", "", "com.ibm.tsm.command.TSMCommandResults"), 1707);
    ajc$tjp_135 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isScheduled", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "[Ljava.lang.String;", "clients", "", "com.ibm.json.java.JSONObject"), 1713);
    ajc$tjp_136 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isClientBackupAvailable", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "[Ljava.lang.String;", "clients", "", "com.ibm.json.java.JSONObject"), 1719);
    // Every type is written as a fully qualified name, TsmObjectType included. These are plain
    // strings, so the import statements at the top of the file do not apply to them.
    ajc$tjp_137 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "objectExists", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:com.ibm.tsm.utils.TsmObjectType", "serverName:name:type", "", "com.ibm.json.java.JSONObject"), 1728);
    ajc$tjp_138 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientSessionAlive", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 1735);
    ajc$tjp_139 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAlertActivityLogs", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:alertID", "", "com.ibm.json.java.JSONObject"), 1741);
    ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registerNode", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:com.ibm.tsm.command.model.RegisterNodeParams", "serverName:input", "", "com.ibm.tsm.command.TSMCommandResults"), 421);
    ajc$tjp_140 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isConfigAlertEnable", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 1747);
    ajc$tjp_141 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAlertConfig", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONArray"), 1753);
    ajc$tjp_142 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNotificationAdmins", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "alertTriggerName", "", "com.ibm.evo.json.JSONString"), 1759);
    ajc$tjp_143 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateAlertTrigger", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:com.ibm.tsm.gui.beans.UpdateAlertTriggerBean", "serverName:bean", "", "com.ibm.tsm.command.TSMCommandResults"), 1765);
    ajc$tjp_144 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConnectionsInfo", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.tsm.gui.connections.TsmServerInfo"), 1772);
    ajc$tjp_145 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMaintSchedules", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 1779);
    ajc$tjp_146 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSelectedClientSchedules", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "[Ljava.lang.String;", "selectedScheds", "", "com.ibm.json.java.JSONArray"), 1807);
    ajc$tjp_147 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSelectedClientsMemberships", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:[Ljava.lang.String;", "serverName:selectedClients", "", "com.ibm.json.java.JSONArray"), 1813);
    ajc$tjp_148 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCliAssNodes", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "parent_ID", "", "com.ibm.evo.json.JSONString"), 1819);
    ajc$tjp_149 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getScheduleDetails", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:parent_ID", "", "com.ibm.json.java.JSONObject"), 1825);
    ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServersNames", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 428);
    ajc$tjp_150 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoragePoolBean", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.tsm.gui.beans.StoragePoolBean"), 1831);
    ajc$tjp_151 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoragePoolStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.evo.json.JSONString"), 1837);
    ajc$tjp_152 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStgCapacityConfig", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:int:java.lang.String", "serverName:storagePoolName:poolType:stgType", "", "com.ibm.evo.json.JSONString"), 1843);
    ajc$tjp_153 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoragePoolCountType", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.json.java.JSONArray"), 1849);
    ajc$tjp_154 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVolumeCount", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.evo.json.JSONString"), 1859);
    ajc$tjp_155 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDirectoryCount", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.evo.json.JSONString"), 1865);
    ajc$tjp_156 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeDriveCount", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:libraryName", "", "com.ibm.evo.json.JSONString"), 1871);
    ajc$tjp_157 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStgruleClientCount", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:ruleName", "", "com.ibm.evo.json.JSONString"), 1877);
    ajc$tjp_158 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStorageActivityOver2Weeks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:stgpoolName", "", "com.ibm.json.java.JSONObject"), 1883);
    ajc$tjp_159 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCloudPoolActivityOver2Weeks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:stgpoolName", "", "com.ibm.json.java.JSONObject"), 1889);
    ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServersForReports", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 434);
    // getAllFilters has a no-argument overload here and a one-argument (gridId) overload in the
    // next entry. Both declare java.lang.Object as the return type.
    ajc$tjp_160 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllFilters", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "java.lang.Object"), 1895);
    ajc$tjp_161 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllFilters", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "gridId", "", "java.lang.Object"), 1901);
    ajc$tjp_162 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFilter", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "gridId:filterKey", "", "java.lang.Object"), 1907);
    ajc$tjp_163 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "saveFilter", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:com.ibm.json.java.JSONObject", "gridId:filterKey:filterData", "", "java.lang.Object"), 1913);
    // An int parameter and an int return are both written with the primitive keyword.
    ajc$tjp_164 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "trimGridFilters", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "int", "keepLimit", "", "int"), 1919);
    ajc$tjp_165 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteGridFilter", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "gridId:filterKey", "", "java.lang.Object"), 1925);
    ajc$tjp_166 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteAllGridFilters", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "java.lang.Object"), 1932);
    ajc$tjp_167 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPolicyGeneral", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.evo.json.JSONString"), 1939);
    ajc$tjp_168 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPolicyRetention", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.evo.json.JSONString"), 1945);
    ajc$tjp_169 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isObjectDomain", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "boolean"), 1951);
    ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServers", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 440);
    ajc$tjp_170 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isExistingDomain", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "boolean"), 1957);
    ajc$tjp_171 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPolicyList", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.evo.json.JSONString"), 1963);
    ajc$tjp_172 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPolicyExpirationOver2Weeks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.json.java.JSONObject"), 1970);
    // Return types carry no generic arguments. getScratchpadEntries is recorded as returning the
    // raw java.util.List.
    ajc$tjp_173 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getScratchpadEntries", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "com.ibm.tsm.command.model.ScratchpadQuery", "query", "", "java.util.List"), 1976);
    ajc$tjp_174 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "saveScratchpadEntry", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "com.ibm.tsm.command.model.ScratchpadEntry", "entry", "", "com.ibm.tsm.command.TSMCommandResults"), 1982);
    ajc$tjp_175 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteScratchpadEntry", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "com.ibm.tsm.command.model.ScratchpadEntry", "entry", "", "com.ibm.tsm.command.TSMCommandResults"), 1988);
    ajc$tjp_176 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientL3Type", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 1994);
    ajc$tjp_177 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSvrInfoCrtClientSched", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:boolean", "serverName:includeServers", "", "com.ibm.json.java.JSONObject"), 2000);
    ajc$tjp_178 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientsInDomain", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:domainName:clientType", "", "com.ibm.evo.json.JSONString"), 2006);
    ajc$tjp_179 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientSchedInfo", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:boolean", "serverName:domainName:schedName:needDCNodes", "", "com.ibm.json.java.JSONObject"), 2012);
    ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLicenseServers", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 446);
    // domSchedCount takes a String[] of selected items and returns a JSONObject.
    ajc$tjp_180 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "domSchedCount", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "[Ljava.lang.String;", "selectedItems", "", "com.ibm.json.java.JSONObject"), 2018);
    ajc$tjp_181 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTargetNodesInDomain", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.json.java.JSONObject"), 2026);
    ajc$tjp_182 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEmailSummaryData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 2036);
    ajc$tjp_183 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEmailLicenseData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 2043);
    ajc$tjp_184 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEmailDetailData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 2058);
    ajc$tjp_185 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEmailNotificationAdmins", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONArray"), 2065);
    ajc$tjp_186 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientActivityLogs", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.json.java.JSONArray"), 2072);
    ajc$tjp_187 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientRecommendations", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.json.java.JSONArray"), 2091);
    ajc$tjp_188 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUsersList", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONArray"), 2110);
    ajc$tjp_189 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUserDetails", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "adminName", "", "com.ibm.evo.json.JSONString"), 2116);
    ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerConnectInfo", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONObject"), 452);
    ajc$tjp_190 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDetailedUsersList", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONArray"), 2137);
    ajc$tjp_191 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addManagementClass", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "com.ibm.tsm.gui.beans.AddManagementClassBean", "bean", "", "com.ibm.tsm.command.TSMCommandResults"), 2143);
    ajc$tjp_192 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isMgmtclassDefined", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "serverName:domainName:policysetName:mgmtClassName", "", "com.ibm.json.java.JSONObject"), 2150);
    ajc$tjp_193 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "editPolicySet", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "com.ibm.tsm.gui.beans.EditPolicySetBean", "bean", "", "com.ibm.tsm.command.TSMCommandResults"), 2157);
    ajc$tjp_194 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "activatePolicySet", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "com.ibm.tsm.gui.beans.ActivatePolicySetBean", "bean", "", "com.ibm.tsm.command.TSMCommandResults"), 2164);
    ajc$tjp_195 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationPairs", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONArray"), 2172);
    ajc$tjp_196 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2284);
    ajc$tjp_197 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationSummary", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "srcServer:tgtServer", "", "com.ibm.evo.json.JSONString"), 2302);
    ajc$tjp_198 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationQueue", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "sourceServer:targetServer", "", "com.ibm.json.java.JSONObject"), 2317);
    ajc$tjp_199 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRecentHistory", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "sourceServer:targetServer", "", "com.ibm.json.java.JSONObject"), 2337);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHubServerData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 322);
    ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerActivityOver2Weeks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONObject"), 459);
    ajc$tjp_200 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAverageRateOver2Weeks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "sourceServer:targetServer", "", "com.ibm.evo.json.JSONString"), 2357);
    ajc$tjp_201 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDataReplicatedOver2Weeks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "sourceServer:targetServer", "", "com.ibm.evo.json.JSONString"), 2366);
    ajc$tjp_202 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFrontEndCapacity", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 2372);
    ajc$tjp_203 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSUROccupancy", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2387);
    ajc$tjp_204 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "serverPairConnection", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "com.ibm.tsm.gui.beans.ServerPairConnectionBean", "input", "", "com.ibm.tsm.gui.beans.GenericBean"), 2393);
    ajc$tjp_205 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "verifyServersConnectivity", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "server1:server2", "", "com.ibm.tsm.command.servers.ConnectStatus"), 2399);
    ajc$tjp_206 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerReplicationInfo", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "sourceServer", "", "com.ibm.json.java.JSONObject"), 2405);
    ajc$tjp_207 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasCustomReplicationSchedules", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "boolean"), 2420);
    ajc$tjp_208 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationNodes", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "sourceServer:targetServer", "", "com.ibm.json.java.JSONArray"), 2426);
    ajc$tjp_209 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientCounts", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 2444);
    ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCmdMetaData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:command", "", "com.ibm.evo.json.JSONString"), 476);
    ajc$tjp_210 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSTGPoolDirectories", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONArray"), 2451);
    ajc$tjp_211 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapePoolsForOffload", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 2458);
    ajc$tjp_212 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientsReplicationState", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "[Ljava.lang.String;", "selectedClients", "", "com.ibm.json.java.JSONObject"), 2464);
    ajc$tjp_213 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientsTargetState", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "[Ljava.lang.String;", "selectedClients", "", "com.ibm.json.java.JSONObject"), 2469);
    ajc$tjp_214 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationState", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "server:client", "", "boolean"), 2474);
    ajc$tjp_215 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isCleanupSupported", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "[Ljava.lang.String;", "selectedClients", "", "com.ibm.json.java.JSONObject"), 2479);
    ajc$tjp_216 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateClientReplication", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:boolean", "serverName:clientName:setValue", "", "com.ibm.tsm.command.TSMCommandResults"), 2485);
    ajc$tjp_217 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllsrvServerPairStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "srcServer:tgtServer", "", "com.ibm.evo.json.JSONString"), 2492);
    ajc$tjp_218 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkNodeAddClient", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:boolean", "serverName:nodeName:checkTargetServer", "", "com.ibm.json.java.JSONObject"), 2498);
    ajc$tjp_219 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "testNAS", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:int:java.lang.String:java.lang.String", "serverName:fileAddress:port:user:password", "", "com.ibm.json.java.JSONObject"), 2504);
    ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCommandList", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 489);
    ajc$tjp_220 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientServerPairStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:nodeName", "", "com.ibm.evo.json.JSONString"), 2510);
    ajc$tjp_221 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 2516);
    ajc$tjp_222 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPolicyDomainsList", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONArray"), 2522);
    ajc$tjp_223 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateClientDecommission", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:int", "serverName:nodeName:clientName:vmFsid", "", "com.ibm.tsm.command.TSMCommandResults"), 2528);
    ajc$tjp_224 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerDetail", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONArray"), 2534);
    ajc$tjp_225 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientAtRisk", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "server:client", "", "com.ibm.evo.json.JSONString"), 2540);
    ajc$tjp_226 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFilespaceDetail", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:clientName:filespace", "", "com.ibm.evo.json.JSONString"), 2546);
    ajc$tjp_227 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getScheduleList", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2552);
    ajc$tjp_228 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientScheduleAssignees", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:domainName:schedName", "", "com.ibm.evo.json.JSONString"), 2558);
    ajc$tjp_229 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientSchedule", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:domainName:clientName", "", "com.ibm.evo.json.JSONString"), 2564);
    ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:nodeName:vmOwner", "", "com.ibm.evo.json.JSONString"), 502);
    ajc$tjp_230 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putSchedule", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "serverName:domainName:clientName:scheduleName", "", "com.ibm.evo.json.JSONString"), 2570);
    ajc$tjp_231 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putUpdatePassword", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:clientName:password", "", "com.ibm.evo.json.JSONString"), 2576);
    ajc$tjp_232 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "issueFreeFormCommand", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:command", "", "com.ibm.evo.json.JSONString"), 2582);
    ajc$tjp_233 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "issueFreeFormConfirmedCommand", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:command", "", "com.ibm.evo.json.JSONString"), 2588);
    ajc$tjp_234 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putLockClient", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 2594);
    ajc$tjp_235 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putUnlockClient", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 2600);
    ajc$tjp_236 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "testDirectory", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:directory", "", "com.ibm.json.java.JSONObject"), 2606);
    // Parameter names are stored exactly as given. This one is "servername", while other entries
    // use "serverName".
    ajc$tjp_237 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoragePoolInfo", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "servername:storagePoolName", "", "com.ibm.evo.json.JSONString"), 2615);
    ajc$tjp_238 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDbInformation", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONObject"), 2621);
    ajc$tjp_239 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCliDetail", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 2627);
    ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVmAtriskInterval", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:int", "serverName:nodeName:fsid", "", "com.ibm.evo.json.JSONString"), 508);
    ajc$tjp_240 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReports", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONArray"), 2633);
    ajc$tjp_241 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCustomReportDetails", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "int", "reportID", "", "com.ibm.json.java.JSONArray"), 2648);
    ajc$tjp_242 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDashboardData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONArray"), 2663);
    ajc$tjp_243 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDevicesAll", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2670);
    ajc$tjp_244 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeLibrariesAll", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2677);
    // The method name is matched exactly, case included. "LibraryExistsOnServer" starts with a
    // capital letter and has to be written that way.
    ajc$tjp_245 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "LibraryExistsOnServer", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:libraryName", "", "com.ibm.evo.json.JSONString"), 2684);
    ajc$tjp_246 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeDrivesAll", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:libraryName", "", "com.ibm.json.java.JSONArray"), 2690);
    ajc$tjp_247 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2696);
    ajc$tjp_248 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServersAvailability", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONArray"), 2702);
    ajc$tjp_249 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientsL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2708);
    ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNodeAtriskInterval", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:nodeName", "", "com.ibm.evo.json.JSONString"), 514);
    ajc$tjp_250 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPoliciesL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2714);
    ajc$tjp_251 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDevicesL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2720);
    ajc$tjp_252 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProcessesL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2726);
    ajc$tjp_253 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProcesses", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2733);
    ajc$tjp_254 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReportsL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2740);
    ajc$tjp_255 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoragePoolsSummaryData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 2746);
    ajc$tjp_256 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDevicesSummaryData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 2752);
    ajc$tjp_257 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientsCapacitySummary", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 2757);
    ajc$tjp_258 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDomainsCapacitySummary", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 2763);
    ajc$tjp_259 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoragePoolsCapacitySummary", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 2769);
    ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 520);
    ajc$tjp_260 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStorageL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2775);
    // This is the no-argument getDomainsData. Its String-argument overload sits far away under
    // index 65, because entries are sorted by index and not by method name.
    ajc$tjp_261 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDomainsData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2781);
    ajc$tjp_262 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMainServerInfo", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 2788);
    ajc$tjp_263 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConvertDependencies", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONObject"), 2794);
    ajc$tjp_264 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPoliciesToUpdate", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONArray"), 2809);
    ajc$tjp_265 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getActivedPoliciesToUpdate", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONArray"), 2815);
    ajc$tjp_266 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPoliciesWithChanges", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONArray"), 2821);
    ajc$tjp_267 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteDamagedData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.tsm.command.TSMCommandResults"), 2827);
    ajc$tjp_268 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "retryConvert", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:boolean", "serverName:poolName:runImmediatly", "", "com.ibm.tsm.command.TSMCommandResults"), 2833);
    ajc$tjp_269 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasTOCDestination", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "boolean"), 2839);
    ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "sourceServer:targetServer", "", "com.ibm.json.java.JSONObject"), 526);
    ajc$tjp_270 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasEligibleTOCDestinationPools", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "boolean"), 2845);
    ajc$tjp_271 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConvertSchedule", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONObject"), 2851);
    ajc$tjp_272 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConvertStatistics", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONObject"), 2857);
    ajc$tjp_273 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLastActivedPolicySet", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.json.java.JSONObject"), 2863);
    ajc$tjp_274 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLastActivedPolicySetByActiveDest", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:domainName:poolName", "", "com.ibm.json.java.JSONObject"), 2869);
    // testCloud is recorded with an int return and five String parameters. The password is one of
    // them, but only its name and type go into the signature, not its value.
    ajc$tjp_275 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "testCloud", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "serverName:url:type:user:password", "", "int"), 2875);
    ajc$tjp_276 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeDeviceClassesWithStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 2882);
    ajc$tjp_277 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isContainerCopyReady", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONObject"), 2888);
    ajc$tjp_278 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContainerCopyConfiguration", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONObject"), 2894);
    ajc$tjp_279 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllAlerts", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2900);
    ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServiceProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.evo.json.JSONString"), 532);
    ajc$tjp_280 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientAlerts", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2906);
    ajc$tjp_281 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerAlerts", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2912);
    ajc$tjp_282 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasTapeDevices", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "boolean"), 2918);
    ajc$tjp_283 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerClients", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 2924);
    ajc$tjp_284 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerSchedules", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 2930);
    ajc$tjp_285 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoragePoolWizardPrerequisites", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONObject"), 2936);
    ajc$tjp_286 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "validateCloudCredentials", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:validateCloudCmd", "", "com.ibm.tsm.command.TSMCommandResults"), 2942);
    ajc$tjp_287 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDeploymentStatusCounts", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2948);
    ajc$tjp_288 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStorageRules", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2953);
    ajc$tjp_289 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStorageCopyRules", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 2959);
    ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getS3ObjectServiceProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.evo.json.JSONString"), 538);
    ajc$tjp_290 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStorageRulesL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2965);
    ajc$tjp_291 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStorageRule", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "server:ruleName", "", "com.ibm.evo.json.JSONString"), 2971);
    // The sixth makeMethodSig argument lists the declared exceptions, here java.lang.Exception.
    // The return type is the raw java.util.stream.Stream, with no element type. The grid-data
    // methods that return a Stream all declare this exception the same way.
    ajc$tjp_292 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationSubruleMembersGridData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:com.ibm.json.java.JSONObject", "panelInstanceID:serverName:ruleName:viewType:pattern", "java.lang.Exception", "java.util.stream.Stream"), 2981);
    ajc$tjp_293 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationSubruleCandidateMemberGridData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "panelInstanceID:gridMode:serverName:ruleName", "java.lang.Exception", "java.util.stream.Stream"), 3001);
    ajc$tjp_294 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationStgruleClients", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "server:ruleName:action", "", "com.ibm.json.java.JSONArray"), 3019);
    ajc$tjp_295 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLastDisplayedSurveyDialog", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "adminID:browserLang", "", "com.ibm.json.java.JSONObject"), 3033);
    ajc$tjp_296 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSecurityAlerts", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 3045);
    ajc$tjp_297 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSecurityL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 3082);
    ajc$tjp_298 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSecurityAlertHistoryOver2Weeks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 3088);
    ajc$tjp_299 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSecurityAlertDetailBackupHistory", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "server:clientName:vmOwner", "", "com.ibm.json.java.JSONObject"), 3103);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHubServerInfo", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 331);
    ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDeviceProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:deviceName", "", "com.ibm.evo.json.JSONString"), 544);
    ajc$tjp_300 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionRulesL2", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 3118);
    ajc$tjp_301 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionRule", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "server:ruleName", "", "com.ibm.evo.json.JSONString"), 3123);
    ajc$tjp_302 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionRuleFrequencies", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 3138);
    ajc$tjp_303 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionPools", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "server", "", "com.ibm.json.java.JSONArray"), 3154);
    ajc$tjp_304 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionMembersGridData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:com.ibm.json.java.JSONObject", "panelInstanceID:serverName:ruleName:viewType:pattern", "java.lang.Exception", "java.util.stream.Stream"), 3177);
    ajc$tjp_305 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionCandidateMemberGridData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "panelInstanceID:gridMode:serverName:ruleName", "java.lang.Exception", "java.util.stream.Stream"), 3197);
    ajc$tjp_306 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSets", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 3215);
    ajc$tjp_307 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSetsByClient", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "server:client:vmOwner", "", "com.ibm.json.java.JSONArray"), 3221);
    ajc$tjp_308 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSetsByRule", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "server:rule", "", "com.ibm.evo.json.JSONString"), 3227);
    ajc$tjp_309 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSetsByHold", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "server:hold", "", "com.ibm.evo.json.JSONString"), 3233);
    ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeDeviceStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:libraryName", "", "com.ibm.evo.json.JSONString"), 550);
    ajc$tjp_310 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSetsEligibleForHold", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "server:hold", "", "com.ibm.evo.json.JSONString"), 3239);
    ajc$tjp_311 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSetStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:id", "", "com.ibm.evo.json.JSONString"), 3245);
    ajc$tjp_312 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSetProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:id", "", "com.ibm.evo.json.JSONString"), 3251);
    ajc$tjp_313 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSetVolumes", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:setId", "", "com.ibm.evo.json.JSONString"), 3257);
    ajc$tjp_314 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionHold", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:holdName", "", "com.ibm.evo.json.JSONString"), 3263);
    ajc$tjp_315 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSetPropertiesClientMembers", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:id", "", "com.ibm.evo.json.JSONString"), 3269);
    // getRetentionSetContents also returns a Stream and throws Exception. Its four String
    // parameters are server, nodename, fsid and retsetid, in that order.
    ajc$tjp_316 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSetContents", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "server:nodename:fsid:retsetid", "java.lang.Exception", "java.util.stream.Stream"), 3275);
    ajc$tjp_317 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSetsHeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 3287);
    ajc$tjp_318 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionHoldsHeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 3293);
    ajc$tjp_319 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionHolds", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 3299);
    ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapePaths", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:libraryName", "", "com.ibm.evo.json.JSONString"), 556);
    ajc$tjp_320 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionHoldsBySet", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "server:id", "", "com.ibm.evo.json.JSONString"), 3305);
    ajc$tjp_321 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionHoldLog", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:holdName", "", "com.ibm.evo.json.JSONString"), 3311);
    ajc$tjp_322 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPolicyDomainType", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.evo.json.JSONString"), 3317);
    ajc$tjp_323 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVolumesInLibrary", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:library", "", "com.ibm.evo.json.JSONString"), 3327);
    ajc$tjp_324 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isOSSMclient", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "[Ljava.lang.String;", "clientIds", "", "com.ibm.json.java.JSONObject"), 3336);
    ajc$tjp_325 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOSSMClientSnapshots", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:objectName", "", "com.ibm.evo.json.JSONString"), 3344);
    ajc$tjp_326 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOssms", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONArray"), 3355);
    ajc$tjp_327 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOssmKeys", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "ossmId", "", "com.ibm.json.java.JSONArray"), 3361);
    ajc$tjp_328 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOssmProxies", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "ossmId", "", "com.ibm.json.java.JSONArray"), 3367);
    ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeDeviceProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:libraryName:deviceClassName", "", "com.ibm.evo.json.JSONString"), 562);
    ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeScratchAndPrivate", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:libraryName", "", "com.ibm.json.java.JSONObject"), 568);
    ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeAccessorStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:libraryName", "", "com.ibm.json.java.JSONObject"), 574);
    ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeScratchAndPrivateOver2Weeks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:libraryName", "", "com.ibm.json.java.JSONObject"), 580);
    ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeScratchEstimateFrom2WeekHistory", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:libraryName", "", "com.ibm.json.java.JSONObject"), 586);
    ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRelatedServersForLibrary", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:libraryName", "", "com.ibm.evo.json.JSONString"), 603);
    ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStgpoolProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.evo.json.JSONString"), 609);
    // This is the two-argument executeCommand (serverName, command). The four-argument overload,
    // which adds confirm and logCmds, is under index 5. Both return TSMCommandResults.
    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "executeCommand", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:command", "", "com.ibm.tsm.command.TSMCommandResults"), 342);
    ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetcloudStgpoolProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.evo.json.JSONString"), 615);
    ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDirectoryPoolProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.evo.json.JSONString"), 621);
    ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCloudPoolProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.evo.json.JSONString"), 627);
    ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProtectStgPoolsFromTarget", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.evo.json.JSONString"), 636);
    ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllClients", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 642);
    ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientDetail", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.json.java.JSONArray"), 648);
    ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientHealthStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.json.java.JSONObject"), 671);
    ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServersDashboardData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 688);
    ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServersDashboardData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 695);
    ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDashboardAlerts", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 720);
    // The four-argument executeCommand takes two primitive booleans after the two Strings. Its
    // signature differs from the two-argument form only by those extra parameters.
    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "executeCommand", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:boolean:boolean", "serverName:command:confirm:logCmds", "", "com.ibm.tsm.command.TSMCommandResults"), 349);
    // A method that returns nothing is written with the return type "void".
    ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateDashboardAlert", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:com.ibm.json.java.JSONObject", "serverName:values", "", "void"), 727);
    ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateServersDashboardData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:com.ibm.json.java.JSONObject", "serverName:values", "", "void"), 761);
    ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAlertDetails", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:int:java.lang.String", "serverName:alertID:msgName", "", "com.ibm.json.java.JSONObject"), 794);
    ajc$tjp_53 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMessageText", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "msgNum", "", "com.ibm.json.java.JSONObject"), 836);
    ajc$tjp_54 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateAlertDetails", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:int:com.ibm.json.java.JSONObject", "serverName:alertID:values", "", "com.ibm.tsm.command.TSMCommandResults"), 848);
    ajc$tjp_55 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "cancelTask", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:int:java.lang.String", "serverName:taskID:cancelType", "", "com.ibm.tsm.command.TSMCommandResults"), 900);
    ajc$tjp_56 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllStgpools", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 906);
    ajc$tjp_57 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConnections", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 912);
    ajc$tjp_58 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVolumes", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.evo.json.JSONString"), 918);
    ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVolumes_RetentionPool", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.evo.json.JSONString"), 924);
    // executeCommands takes a String[] commands, which is different from the single-command
    // executeCommand overloads above.
    ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "executeCommands", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:[Ljava.lang.String;", "serverName:commands", "", "com.ibm.tsm.command.TSMCommandResults"), 356);
    ajc$tjp_60 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDirectories", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONArray"), 930);
    ajc$tjp_61 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUnconvertedData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONArray"), 936);
    ajc$tjp_62 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getQDrives", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONArray"), 945);
    ajc$tjp_63 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDrives", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 972);
    ajc$tjp_64 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBasicNodes", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 978);
    ajc$tjp_65 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDomainsData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 984);
    ajc$tjp_66 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDomainDetails", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.evo.json.JSONString"), 990);
    ajc$tjp_67 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFilespacesData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 996);
    ajc$tjp_68 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientVirtualMachines", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 1002);
    ajc$tjp_69 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNASVolumes", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 1008);
    // The second parameter is a BaseInputParmsBean, given with its full package name like every
    // other type.
    ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "execute", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:com.ibm.tsm.gui.beans.BaseInputParmsBean", "serverName:inputParms", "", "com.ibm.tsm.command.TSMCommandResults"), 366);
    ajc$tjp_70 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientActivity", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:int", "serverName:clientName:pastDay", "", "com.ibm.json.java.JSONObject"), 1014);
    ajc$tjp_71 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNasClientProcesses", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.json.java.JSONObject"), 1031);
    ajc$tjp_72 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMgmtclassDetails", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:domainName:policysetName", "", "com.ibm.evo.json.JSONString"), 1037);
    ajc$tjp_73 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientProvisionDomains", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONArray"), 1043);
    ajc$tjp_74 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientProvisionSchedules", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.json.java.JSONArray"), 1049);
    ajc$tjp_75 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientProvisionOptionSets", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.json.java.JSONArray"), 1055);
    ajc$tjp_76 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPrivilegedAdminIds", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1062);
    ajc$tjp_77 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemAdminIds", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1069);
    ajc$tjp_78 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientContact", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 1076);
    ajc$tjp_79 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientPlatform", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 1084);
    ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAlertsBarData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 373);
    ajc$tjp_80 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientProtectedStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 1091);
    ajc$tjp_81 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientUrl", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 1097);
    ajc$tjp_82 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientActivityOver2Weeks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:target:nodeName", "", "com.ibm.json.java.JSONObject"), 1103);
    ajc$tjp_83 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNasClientActivityOver2Weeks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:target:nodeName", "", "com.ibm.json.java.JSONObject"), 1120);
    ajc$tjp_84 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPolicySummary", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.evo.json.JSONString"), 1137);
    ajc$tjp_85 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPolicyServices", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.evo.json.JSONString"), 1146);
    ajc$tjp_86 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProxyGridData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "command", "", "com.ibm.evo.json.JSONString"), 1156);
    // getProxyGridData has two overloads: this one (serverName, command) and the one under index
    // 86 (command only). Both return JSONString.
    ajc$tjp_87 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProxyGridData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:command", "", "com.ibm.evo.json.JSONString"), 1233);
    ajc$tjp_88 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addColumnsToProxyGridData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:com.ibm.json.java.JSONArray", "tableName:rows", "", "com.ibm.json.java.JSONArray"), 1239);
    // The modifiers string is read as hexadecimal Modifier bits. "1" means public. "81" also sets
    // 0x80, which for a method is the flag the JVM uses for varargs, matching the String[] last
    // parameter commands. If the method's modifiers change, this string has to change with them.
    ajc$tjp_89 = factory.makeSJP("method-execution", factory.makeMethodSig("81", "executeConfigCommands", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "com.ibm.tsm.gui.connections.PullConnection:[Ljava.lang.String;", "conn:commands", "", "com.ibm.tsm.command.TSMCommandResults"), 1273);
    ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAlertsTotalNumber", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 379);
    ajc$tjp_90 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "closeProcess", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:int", "serverName:processID", "", "com.ibm.tsm.command.TSMCommandResults"), 1280);
    ajc$tjp_91 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllsrvServerStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1322);
    ajc$tjp_92 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerTaskStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:rowId", "", "com.ibm.evo.json.JSONString"), 1329);
    ajc$tjp_93 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerL3Counts", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONArray"), 1335);
    // "[Ljava.lang.Object;" is Object[], so getAlertAssignedTo takes an array of any element type
    // as alertIds.
    ajc$tjp_94 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAlertAssignedTo", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "[Ljava.lang.Object;", "alertIds", "", "com.ibm.json.java.JSONObject"), 1350);
    ajc$tjp_95 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServersProcessActivity", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1357);
    ajc$tjp_96 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServersSessionActivity", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1363);
    ajc$tjp_97 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCatalogCapacity", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1369);
    ajc$tjp_98 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHubGlobalMonitorSettings", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 1374);
    // getHubGlobalMonitorAtRiskSettings takes a String[] of selected clients, while
    // getHubGlobalMonitorSettings under index 98 takes no arguments. Both return JSONObject.
    ajc$tjp_99 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHubGlobalMonitorAtRiskSettings", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "[Ljava.lang.String;", "selectedClients", "", "com.ibm.json.java.JSONObject"), 1379);
}

	/**
	 * Around advice shared by the woven methods whose own advice method is not written out in this
	 * class. It decides as MockCmdFacadeAspect and the advice methods above do: when mock properties
	 * are loaded, the join point reports no arguments and a mock file is configured for the method
	 * name, the result is read from that file as the method's return type (JSONObject, JSONArray or
	 * JSONString) and the body is skipped. Otherwise the body runs. A method whose body is not in this
	 * class passes no body, and then yields null when no mock file answers.
	 */
	private static Object mockAroundAdvice(MockCmdFacadeAspect ajc$aspectInstance, JoinPoint joinPoint,
			Class<?> returnType, Supplier<Object> body) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean proceed = true;
		Signature sig = joinPoint.getSignature();
		// The log tag names the return shape, as in the aspect: rtnsJSONObject, rtnsJSONArray or
		// rtnsJSONString.
		String tag = "rtns" + returnType.getSimpleName();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", tag,
				sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = joinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", tag, "args - " + args.length);
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				proceed = false;
				if (returnType == JSONObject.class) {
					result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
				} else if (returnType == JSONArray.class) {
					result = MockUtils.getTsmJSONArray(fileName, props.getPathToMockDir());
				} else {
					result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
				}
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", tag, "result -" + result);
			}
		}
		if (proceed && body != null) {
			result = body.get();
		}
		return result;
	}

	// Around advice for getProtectStgPoolsFromTarget: the shared mockAroundAdvice, with no body, as this class holds none for it.
	private static final Object getProtectStgPoolsFromTarget_aroundBody73$advice(MockCommandFacade ajc$this, String serverName, String poolName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class, null);
	}

	// Around advice for getAllClients: the shared mockAroundAdvice, with no body, as this class holds none for it.
	private static final Object getAllClients_aroundBody75$advice(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class, null);
	}

	// Around advice for getClientDetail: the shared mockAroundAdvice, with a body that reads CLIENT_DETAIL.
	private static final Object getClientDetail_aroundBody77$advice(MockCommandFacade ajc$this, String serverName, String clientName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONArray.class,
				() -> MockUtils.getTsmJSONArray(CLIENT_DETAIL, ajc$this.pathToMockDir));
	}

	// Around advice for getClientHealthStatus: the shared mockAroundAdvice, with a body that reads CLIENT_HEALTH_STATUS.
	private static final Object getClientHealthStatus_aroundBody79$advice(MockCommandFacade ajc$this, String serverName, String clientName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONObject.class,
				() -> MockUtils.getTsmJSONObject(CLIENT_HEALTH_STATUS, ajc$this.pathToMockDir));
	}

	// Around advice for getServersDashboardData: the shared mockAroundAdvice, with a body that reads SERVERS_DASHBOARD.
	private static final Object getServersDashboardData_aroundBody81$advice(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
				() -> new JSONString(ajc$this.getTsmJson(SERVERS_DASHBOARD)));
	}

	// Around advice for getServersDashboardData: the shared mockAroundAdvice, with a body that reads SERVERS_DASHBOARD.
	private static final Object getServersDashboardData_aroundBody83$advice(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
				() -> new JSONString(ajc$this.getTsmJson(SERVERS_DASHBOARD)));
	}

	// Around advice for getDashboardAlerts: the shared mockAroundAdvice, with no body, as this class holds none for it.
	private static final Object getDashboardAlerts_aroundBody85$advice(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class, null);
	}

	// Around advice for getAllsrvServerStatus: the shared mockAroundAdvice, with no body, as this class holds none for it.
	private static final Object getAllsrvServerStatus_aroundBody157$advice(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class, null);
	}

	// Around advice for getServerTaskStatus: the shared mockAroundAdvice, with a body that reads SERVER_TASK_STATUS.
	private static final Object getServerTaskStatus_aroundBody159$advice(MockCommandFacade ajc$this, String serverName, String rowId, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
				() -> new JSONString(ajc$this.getTsmJson(SERVER_TASK_STATUS)));
	}

	// Around advice for getServerL3Counts: the shared mockAroundAdvice, with no body, as this class holds none for it.
	private static final Object getServerL3Counts_aroundBody161$advice(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONArray.class, null);
	}

	// Around advice for getAlertAssignedTo: the shared mockAroundAdvice, with no body, as this class holds none for it.
	private static final Object getAlertAssignedTo_aroundBody163$advice(MockCommandFacade ajc$this, Object[] alertIds, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONObject.class, null);
	}

	// Around advice for getServersProcessActivity: the shared mockAroundAdvice, with a body that reads SERVERS_PROCESS_ACTIVITY.
	private static final Object getServersProcessActivity_aroundBody165$advice(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
				() -> new JSONString(ajc$this.getTsmJson(SERVERS_PROCESS_ACTIVITY)));
	}

	// Around advice for getServersSessionActivity: the shared mockAroundAdvice, with a body that reads SERVERS_SESSION_ACTIVITY.
	private static final Object getServersSessionActivity_aroundBody167$advice(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
				() -> new JSONString(ajc$this.getTsmJson(SERVERS_SESSION_ACTIVITY)));
	}

	// Around advice for getCatalogCapacity: the shared mockAroundAdvice, with a body that reads CATALOG_CAPACITY.
	private static final Object getCatalogCapacity_aroundBody169$advice(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
				() -> new JSONString(ajc$this.getTsmJson(CATALOG_CAPACITY)));
	}

	// Around advice for getHubGlobalMonitorSettings: the shared mockAroundAdvice, with a body that reads GLOBAL_SETTINGS_HUB_MONITORING.
	private static final Object getHubGlobalMonitorSettings_aroundBody171$advice(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONObject.class,
				() -> MockUtils.getTsmJSONObject(GLOBAL_SETTINGS_HUB_MONITORING, ajc$this.pathToMockDir));
	}

	// Around advice for getCopyPools: the shared mockAroundAdvice, with no body, as this class holds none for it.
	private static final Object getCopyPools_aroundBody189$advice(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class, null);
	}

	// Around advice for getStoragePools: the shared mockAroundAdvice, with no body, as this class holds none for it.
	private static final Object getStoragePools_aroundBody191$advice(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class, null);
	}

	// Around advice for getPrimaryPools: the shared mockAroundAdvice, with no body, as this class holds none for it.
	private static final Object getPrimaryPools_aroundBody193$advice(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class, null);
	}

	// Around advice for getS3ObjectPrimaryPools: the shared mockAroundAdvice, with no body, as this class holds none for it.
	private static final Object getS3ObjectPrimaryPools_aroundBody195$advice(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONObject.class, null);
	}

	// Around advice for getDefaultCopyPool: the shared mockAroundAdvice, with no body, as this class holds none for it.
	private static final Object getDefaultCopyPool_aroundBody197$advice(MockCommandFacade ajc$this, String serverName, String storagePoolName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class, null);
	}

	// Around advice for getDefaultBackupDevclass: the shared mockAroundAdvice, with no body, as this class holds none for it.
	private static final Object getDefaultBackupDevclass_aroundBody199$advice(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class, null);
	}

	// Around advice for getServerActiveTasks: the shared mockAroundAdvice, with a body that reads SERVER_ACTIVE_TASKS.
	private static final Object getServerActiveTasks_aroundBody201$advice(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
				() -> new JSONString(ajc$this.getTsmJson(SERVER_ACTIVE_TASKS)));
	}

	// Around advice for getServerCompletedTasks: the shared mockAroundAdvice, with a body that reads SERVER_COMPLETED_TASKS.
	private static final Object getServerCompletedTasks_aroundBody203$advice(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONArray.class,
				() -> MockUtils.getTsmJSONArray(SERVER_COMPLETED_TASKS, ajc$this.pathToMockDir));
	}

	// Around advice for getProcessStatus: the shared mockAroundAdvice, with no body, as this class holds none for it.
	private static final Object getProcessStatus_aroundBody205$advice(MockCommandFacade ajc$this, String serverName, int processID, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class, null);
	}

	// Around advice for putUpdatePassword: the shared mockAroundAdvice, with no body, as this class holds none for it.
	private static final Object putUpdatePassword_aroundBody369$advice(MockCommandFacade ajc$this, String serverName, String clientName, String password, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class, null);
	}

	// Around advice for issueFreeFormCommand: the shared mockAroundAdvice, with no body, as this class holds none for it.
	private static final Object issueFreeFormCommand_aroundBody371$advice(MockCommandFacade ajc$this, String serverName, String command, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class, null);
	}

	// Around advice for issueFreeFormConfirmedCommand: the shared mockAroundAdvice, with no body, as this class holds none for it.
	private static final Object issueFreeFormConfirmedCommand_aroundBody373$advice(MockCommandFacade ajc$this, String serverName, String command, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class, null);
	}

	// Around advice for putLockClient: the shared mockAroundAdvice, with no body, as this class holds none for it.
	private static final Object putLockClient_aroundBody375$advice(MockCommandFacade ajc$this, String serverName, String clientName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class, null);
	}

	// Around advice for putUnlockClient: the shared mockAroundAdvice, with no body, as this class holds none for it.
	private static final Object putUnlockClient_aroundBody377$advice(MockCommandFacade ajc$this, String serverName, String clientName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class, null);
	}

	// Around advice for testDirectory: the shared mockAroundAdvice, with no body, as this class holds none for it.
	private static final Object testDirectory_aroundBody379$advice(MockCommandFacade ajc$this, String serverName, String directory, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONObject.class, null);
	}

	// Around advice for getStoragePoolInfo: the shared mockAroundAdvice, with no body, as this class holds none for it.
	private static final Object getStoragePoolInfo_aroundBody381$advice(MockCommandFacade ajc$this, String servername, String storagePoolName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class, null);
	}

	// Around advice for getDbInformation: the shared mockAroundAdvice, with no body, as this class holds none for it.
	private static final Object getDbInformation_aroundBody383$advice(MockCommandFacade ajc$this, String serverName, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONObject.class, null);
	}

	// Around advice for getRetentionSets: the shared mockAroundAdvice, with a body that reads RETENTION_SETS_L2.
	private static final Object getRetentionSets_aroundBody497$advice(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$mergedThisJoinPoint) {
		return mockAroundAdvice(ajc$aspectInstance, ajc$mergedThisJoinPoint, JSONString.class,
				() -> new JSONString(ajc$this.getTsmJson(RETENTION_SETS_L2)));
	}
}
