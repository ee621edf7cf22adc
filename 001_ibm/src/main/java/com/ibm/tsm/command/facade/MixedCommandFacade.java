/*
 * Implements ICommandFacade by handing each call to one of two delegates built in the constructor:
 * a MockCommandFacade for the client-provision, user-list and front-end-capacity queries, and a
 * RealCommandFacade for nearly everything else. The three OSSM queries choose their delegate on
 * every call from Toggles.DEMO_TOGGLE, so switching that toggle at run time changes their source
 * without building a new facade. A block of server-activity, monitor and storage-pool methods
 * wraps the real call in AJLogger advice, passing a JoinPoint built from a per-method static part.
 * Those static parts are filled by ajc$preClinit from the first static block, so they are set
 * before any instance method runs. No method here catches a failure and swallows it: the wrapped
 * methods rethrow after reporting, and the rest let exceptions pass straight through.
 */
package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.mock.MockCommandFacade;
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
import com.ibm.tsm.logging.AJLogger;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.utils.Toggles;
import com.ibm.tsm.utils.TsmObjectType;

import java.util.List;
import java.util.stream.Stream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Each instance owns its own pair of delegates, while the logger and all the join point static
 * parts are static and shared by every instance. Apart from the two delegate references, the class
 * keeps no state between calls.
 */
public class MixedCommandFacade implements ICommandFacade {

	// Sets every join point static part of this class once, before any other static initialiser
	// or method of the class runs.
	static {
		ajc$preClinit();
	}


	/**
	 * Used only by the methods that always answer from the mock, to mark in the debug log that a
	 * result is canned data. The OSSM queries do not write to it, even when the demo toggle sends
	 * them to the mock.
	 */
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_FACADE);
	
	/**
	 * Answers the client-provision, user-list and front-end-capacity queries, and the OSSM queries
	 * while the demo toggle is on. The explicit null is overwritten in the constructor body, which
	 * runs after all field initialisers.
	 */
	private MockCommandFacade mock = null;
    /**
     * Both facades are set by the constructor (at the end of this class), so neither is null when
     * a delegating method runs.
     */
    private RealCommandFacade real = null;

	/**
	 * Always answered by the mock, never by the real facade, whatever the toggle state. tspname
	 * and domainName are handed on unchanged, and the array comes back exactly as the mock built
	 * it; no copy is made here.
	 */
	@Override
	public JSONArray getClientProvisionSchedules(String tspname, String domainName) {
		logger.debug("Mock data being used: getClientProvisionSchedules");
		JSONArray s =  mock.getClientProvisionSchedules(tspname, domainName);
		return s;
	}

	/**
	 * Routed to the mock in the same way as the schedules query above, with the same debug line
	 * marking the result as canned data.
	 */
	@Override
	public JSONArray getClientProvisionOptionSets(String tspname, String domainName) {
		logger.debug("Mock data being used: getClientProvisionOptionSets");
		JSONArray s =  mock.getClientProvisionOptionSets(tspname, domainName);
		return s;
	}

	/**
	 * Takes only the server name; like the other client-provision queries it is always answered by
	 * the mock.
	 */
	@Override
	public JSONArray getClientProvisionDomains(String tspname) {
		logger.debug("Mock data being used: getClientProvisionDomains");
		JSONArray s =  mock.getClientProvisionDomains(tspname);
		return s;
	}

	/**
	 * The policy, property and tape queries from here down to the logged block go to the real
	 * facade with no logging or argument checks in this layer. The local variable only holds the
	 * result until it is returned.
	 */
	@Override
	public JSONString getPolicySummary(String tspname, String domainName) {
		JSONString s = real.getPolicySummary(tspname, domainName);
		return s;
	}

	/**
	 * Same pass-through shape as the policy summary; domainName is not checked or normalised here.
	 */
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

	/**
	 * vmOwner is passed through as given, including null, since this layer does not inspect it.
	 */
	@Override
	public JSONString getClientProperties(String tspname, String nodeName, String vmOwner) {
		JSONString s = real.getClientProperties(tspname, nodeName, vmOwner);
		return s;
	}

	/**
	 * fsid is an int handed over as is; no range check is made in this layer, so a zero or
	 * negative id reaches the real facade unchanged.
	 */
	@Override
	public JSONString getVmAtriskInterval(String tspname, String nodeName, int fsid) {
		JSONString s = real.getVmAtriskInterval(tspname, nodeName, fsid);
		return s;
	}

	/**
	 * Node-level counterpart of the VM interval query; it takes no file space id.
	 */
	@Override
	public JSONString getNodeAtriskInterval(String tspname, String nodeName) {
		JSONString s = real.getNodeAtriskInterval(tspname, nodeName);
		return s;
	}

	/**
	 * Takes only the server name and returns whatever the real facade builds for it.
	 */
	@Override
	public JSONString getServerProperties(String tspname) {
		JSONString s = real.getServerProperties(tspname);
		return s;
	}

	/**
	 * Returns a JSONObject rather than the JSONString that most neighbouring property queries
	 * return, so callers must not treat the two result types as interchangeable.
	 */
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

	/**
	 * Separate from getServiceProperties above; the two are forwarded to different real methods
	 * even though they take the same arguments.
	 */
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

	/**
	 * The tape queries in this group take a server name and a library name and return what the
	 * real facade builds; none of them is logged here.
	 */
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

	/**
	 * Returns a JSONObject like the scratch-and-private query above, but for its two-week variant
	 * on the real facade.
	 */
	@Override
	public JSONObject getTapeScratchAndPrivateOver2Weeks(String tspname, String libraryName) {
		JSONObject s = real.getTapeScratchAndPrivateOver2Weeks(tspname, libraryName);
		return s;
	}

	/**
	 * Forwarded as is; any estimate is built by the real facade, not here.
	 */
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

	/**
	 * The only tape query here with a third argument, the device class name, which is forwarded in
	 * position after the library name.
	 */
	@Override
	public JSONString getTapeDeviceProperties(String tspname, String libraryName, String deviceClassName) {
		JSONString s = real.getTapeDeviceProperties(tspname, libraryName, deviceClassName);
		return s;
	}


	/**
	 * One static part per logged method, numbered 113 to 135 in the order of the methods below.
	 * Each is read by exactly one method and assigned once in ajc$preClinit. Reusing a number in
	 * another method would hand AJLogger the static part, and so the signature, of the first
	 * method.
	 */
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
	private static JoinPoint.StaticPart ajc$tjp_134;
	private static JoinPoint.StaticPart ajc$tjp_135;

	/**
	 * Pattern for the logged methods: build a JoinPoint with this object as both caller and target
	 * plus the arguments, run the before advice, call the real facade, pass the result to the
	 * after-returning advice, and return it. Any Throwable goes to the after-throwing advice and
	 * is then rethrown unchanged.
	 */
	@Override
	public JSONString getServersProcessActivity(final String serverName) {
		// The JoinPoint is built outside the try, so a failure while building it reaches the
		// caller without passing through the after-throwing advice.
		final JoinPoint point = Factory.makeJP(ajc$tjp_113, this, this, serverName);
		try {
			// Only the before advice receives the full JoinPoint, the one place where the argument
			// values travel; the after-returning and after-throwing calls get only the static
			// part.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_113, point);
			final JSONString result = this.real.getServersProcessActivity(serverName);
			// The $3 variant of after-returning is the one paired with JSONString results
			// throughout this class; methods returning JSONObject use $4. Keep that pairing when
			// adding a logged method.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result,
					ajc$tjp_113);
			return result;
		} catch (Throwable t) {
			// Catching Throwable means Errors as well as runtime exceptions are reported. The same
			// object is rethrown, not wrapped, so its type and stack trace stay as the real facade
			// produced them.
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t,
					ajc$tjp_113);
			throw t;
		}
	}

	/**
	 * Same shape as the process-activity method but with its own static part, ajc$tjp_114, so the
	 * logged signature names this method.
	 */
	@Override
	public JSONString getServersSessionActivity(final String serverName) {
		final JoinPoint point = Factory.makeJP(ajc$tjp_114, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_114, point);
			final JSONString result = this.real.getServersSessionActivity(serverName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result,
					ajc$tjp_114);
			return result;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t,
					ajc$tjp_114);
			throw t;
		}
	}

	/**
	 * Logged in the same way as the two activity queries above, under ajc$tjp_115.
	 */
	@Override
	public JSONString getCatalogCapacity(final String serverName) {
		final JoinPoint point = Factory.makeJP(ajc$tjp_115, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_115, point);
			final JSONString result = this.real.getCatalogCapacity(serverName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result,
					ajc$tjp_115);
			return result;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_115);
			throw t;
		}
	}

	/**
	 * With no arguments, the makeJP overload without argument values is used, so the JoinPoint
	 * carries an empty argument list.
	 */
	@Override
	public JSONObject getHubGlobalMonitorSettings() {
		final JoinPoint point = Factory.makeJP(ajc$tjp_116, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_116, point);
			final JSONObject result = this.real.getHubGlobalMonitorSettings();
			// $4 here because the result is a JSONObject, not a JSONString.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_116);
			return result;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t,
					ajc$tjp_116);
			throw t;
		}
	}

	/**
	 * The same array object that goes into the JoinPoint is then passed to the real facade; this
	 * method neither copies nor checks it, so a null or empty array is forwarded as is.
	 */
	@Override
	public JSONObject getHubGlobalMonitorAtRiskSettings(final String[] selectedClients) {
		// the array is passed as a single argument, not spread into several
		final JoinPoint point = Factory.makeJP(ajc$tjp_117, (Object) this, (Object) this, (Object) selectedClients);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_117, point);
			final JSONObject result = this.real.getHubGlobalMonitorAtRiskSettings(selectedClients);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_117);
			return result;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_117);
			throw t;
		}
	}

	/**
	 * Another no-argument logged query; its JSONString result goes to the $3 after-returning
	 * advice.
	 */
	@Override
	public JSONString getBookmarkRecords() {
		final JoinPoint point = Factory.makeJP(ajc$tjp_118, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_118, point);
			final JSONString result = this.real.getBookmarkRecords();
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result,
					ajc$tjp_118);
			return result;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_118);
			throw t;
		}
	}

	/**
	 * unlock is boxed with Conversions.booleanObject because JoinPoint arguments are objects; the
	 * real facade still receives the primitive boolean.
	 */
	@Override
	public JSONObject monAdminLocked(final boolean unlock) {
		final JoinPoint point = Factory.makeJP(ajc$tjp_119, this, this, Conversions.booleanObject(unlock));
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_119, point);
			final JSONObject result = this.real.monAdminLocked(unlock);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_119);
			return result;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_119);
			throw t;
		}
	}

	/**
	 * Unlike the other logged read methods, the result is returned without an after-returning
	 * call, so only entry and failure are reported for this method.
	 */
	@Override
	public String[] getSpokeServerNames() {
		final JoinPoint point = Factory.makeJP(ajc$tjp_120, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_120, point);
			final String[] result = this.real.getSpokeServerNames();
			return result;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_120);
			throw t;
		}
	}

	/**
	 * Logged under ajc$tjp_121 with the JSONObject after-returning variant.
	 */
	@Override
	public JSONObject getMonitorSettings() {
		final JoinPoint point = Factory.makeJP(ajc$tjp_121, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_121, point);
			final JSONObject result = this.real.getMonitorSettings();
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_121);
			return result;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_121);
			throw t;
		}
	}

	/**
	 * Same shape as getMonitorSettings, under its own static part ajc$tjp_122.
	 */
	@Override
	public JSONObject getMonitorAtRiskSettings() {
		final JoinPoint point = Factory.makeJP(ajc$tjp_122, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_122, point);
			final JSONObject result = this.real.getMonitorAtRiskSettings();
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_122);
			return result;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t,
					ajc$tjp_122);
			throw t;
		}
	}

	/**
	 * Storage pool actions in this block report only entry and failure: the TSMCommandResults is
	 * returned directly from inside the try, so no after-returning advice runs for them.
	 */
	@Override
	public TSMCommandResults backupStoragePool(final String serverName, final String storagePool,
			final String targetPool, final String processCount) {
		// With more than two arguments, makeJP takes the values as an Object[]. The array follows
		// the parameter order, the same order as the names listed for ajc$tjp_123 in
		// ajc$preClinit.
		final JoinPoint point = Factory
				.makeJP(ajc$tjp_123, this, this, new Object[] { serverName, storagePool, targetPool, processCount });
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_123, point);
			return this.real.backupStoragePool(serverName, storagePool, targetPool, processCount);
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_123);
			throw t;
		}
	}

	/**
	 * duration, lowMigrate and isReclaim all arrive as strings and are forwarded without parsing,
	 * so any conversion or validation happens beyond this layer.
	 */
	@Override
	public TSMCommandResults migrateStoragePool(final String serverName, final String storagePoolName,
			final String duration, final String lowMigrate, final String isReclaim) {
		// Five values packed in parameter order, matching the name list
		// serverName:storagePoolName:duration:lowMigrate:isReclaim given for ajc$tjp_124.
		final JoinPoint point = Factory.makeJP(
				ajc$tjp_124, this, this, new Object[] { serverName, storagePoolName, duration, lowMigrate, isReclaim });
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_124, point);
			return this.real.migrateStoragePool(serverName, storagePoolName, duration, lowMigrate, isReclaim);
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_124);
			throw t;
		}
	}

	/**
	 * Same shape as migrateStoragePool without the isReclaim flag; logged under ajc$tjp_125.
	 */
	@Override
	public TSMCommandResults reclaimStoragePool(final String serverName, final String storagePoolName,
			final String duration, final String lowMigrate) {
		final JoinPoint point = Factory
				.makeJP(ajc$tjp_125, this, this, new Object[] { serverName, storagePoolName, duration, lowMigrate });
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_125, point);
			return this.real.reclaimStoragePool(serverName, storagePoolName, duration, lowMigrate);
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_125);
			throw t;
		}
	}

	/**
	 * Not wrapped in AJLogger advice, unlike the pool actions around it; the call goes straight to
	 * the real facade and nothing is reported from here.
	 */
	@Override
	public TSMCommandResults setMigrateProcess(final String serverName, final String storagePoolName,
			final String processNumber) {
		return this.real.setMigrateProcess(serverName, storagePoolName, processNumber);
	}

	/**
	 * Unlogged counterpart of setMigrateProcess for reclamation; processNumber stays a string.
	 */
	@Override
	public TSMCommandResults setReclaimProcess(final String serverName, final String storagePoolName,
			final String processNumber) {
		return this.real.setReclaimProcess(serverName, storagePoolName, processNumber);
	}

	/**
	 * Three arguments still use the Object[] form of makeJP, since the single-value forms cover
	 * only one or two arguments.
	 */
	@Override
	public TSMCommandResults backupDB(final String serverName, final String devclass, final String bkupType) {
		final JoinPoint point = Factory.makeJP(ajc$tjp_126, this, this, new Object[] { serverName, devclass, bkupType });
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_126, point);
			return this.real.backupDB(serverName, devclass, bkupType);
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_126);
			throw t;
		}
	}

	/**
	 * Logged read of the server's storage pools, under ajc$tjp_127.
	 */
	@Override
	public JSONString getStoragePools(final String serverName) {
		final JoinPoint point = Factory.makeJP(ajc$tjp_127, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_127, point);
			final JSONString result = this.real.getStoragePools(serverName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result,
					ajc$tjp_127);
			return result;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_127);
			throw t;
		}
	}

	/**
	 * Same shape as getStoragePools under ajc$tjp_128, forwarding to the real primary pool query.
	 */
	@Override
	public JSONString getPrimaryPools(final String serverName) {
		final JoinPoint point = Factory.makeJP(ajc$tjp_128, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_128, point);
			final JSONString result = this.real.getPrimaryPools(serverName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result,
					ajc$tjp_128);
			return result;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_128);
			throw t;
		}
	}

	/**
	 * Returns a JSONObject, so it uses the $4 after-returning variant even though it sits among
	 * JSONString pool queries.
	 */
	@Override
	public JSONObject getS3ObjectPrimaryPools(String serverName) {
		final JoinPoint point = Factory.makeJP(ajc$tjp_129, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_129, point);
			final JSONObject result = this.real.getS3ObjectPrimaryPools(serverName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_129);
			return result;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_129);
			throw t;
		}
	}

	/**
	 * Logged under ajc$tjp_130 with the JSONString variant.
	 */
	@Override
	public JSONString getCopyPools(final String serverName) {
		final JoinPoint point = Factory.makeJP(ajc$tjp_130, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_130, point);
			final JSONString result = this.real.getCopyPools(serverName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_130);
			return result;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_130);
			throw t;
		}
	}

	/**
	 * JSONObject result, so after-returning uses $4; the server name is the only JoinPoint
	 * argument.
	 */
	@Override
	public JSONObject getCurrentServerTime(String serverName) {
		final JoinPoint point = Factory.makeJP(ajc$tjp_131, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_131, point);
			final JSONObject result = this.real.getCurrentServerTime(serverName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_131);
			return result;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_131);
			throw t;
		}
	}

	/**
	 * Logged read of the device classes, under ajc$tjp_132.
	 */
	@Override
	public JSONString getDevclasses(final String serverName) {
		final JoinPoint point = Factory.makeJP(ajc$tjp_132, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_132, point);
			final JSONString result = this.real.getDevclasses(serverName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_132);
			return result;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_132);
			throw t;
		}
	}

	/**
	 * Same shape as getDevclasses but under its own static part, ajc$tjp_133.
	 */
	@Override
	public JSONString getAllDeviceClassesWithStatus(final String serverName) {
		final JoinPoint point = Factory.makeJP(ajc$tjp_133, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_133, point);
			final JSONString result = this.real.getAllDeviceClassesWithStatus(serverName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result,
					ajc$tjp_133);
			return result;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t,
					ajc$tjp_133);
			throw t;
		}
	}

	/**
	 * Two arguments fit the two-value makeJP overload, so no Object[] is built here.
	 */
	@Override
	public JSONString getDefaultCopyPool(String serverName, String storagePoolName) {
		final JoinPoint point = Factory.makeJP(ajc$tjp_134, this, this, serverName, storagePoolName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_134, point);
			final JSONString result = this.real.getDefaultCopyPool(serverName, storagePoolName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result,
					ajc$tjp_134);
			return result;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_134);
			throw t;
		}
	}

	/**
	 * Last of the logged methods; its static part, ajc$tjp_135, is the highest-numbered one that
	 * ajc$preClinit sets.
	 */
	@Override
	public JSONString getDefaultBackupDevclass(String serverName) {
		final JoinPoint point = Factory.makeJP(ajc$tjp_135, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_135, point);
			final JSONString result = this.real.getDefaultBackupDevclass(serverName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result,
					ajc$tjp_135);
			return result;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t,
					ajc$tjp_135);
			throw t;
		}
	}

    
    /**
     * From here on, apart from the mock-routed user and front-end-capacity methods and the toggled
     * OSSM queries, each call goes to the real facade with no AJLogger advice and no local
     * logging.
     */
    @Override
    public JSONObject getTargetNodesInDomain(String serverName, String domainName ) {
        return real.getTargetNodesInDomain(serverName, domainName);
    }   
    
    /**
     * needDCNodes stays a primitive all the way through, since no JoinPoint is built here and
     * nothing needs boxing.
     */
    @Override
    public JSONObject getClientSchedInfo(String serverName, String domainName, 
                        String schedName, boolean needDCNodes) {
        return real.getClientSchedInfo(serverName, domainName, schedName, needDCNodes);
    }   
    
    /**
     * The selection array is passed by reference to the real facade without copying or null
     * checks.
     */
    @Override
    public JSONObject domSchedCount(String[] selectedItems) {
        return real.domSchedCount(selectedItems);
    }   

    /**
     * The three email data queries take no arguments and return whatever the real facade
     * assembles.
     */
    @Override
    public JSONObject getEmailSummaryData() {
        return real.getEmailSummaryData();
    }

    @Override
    public JSONObject getEmailLicenseData() {
        return real.getEmailLicenseData();
    }

    @Override
    public JSONObject getEmailDetailData() {
        return real.getEmailDetailData();
    }

    /**
     * Returns a JSONArray, unlike the JSONObject email data queries above.
     */
    @Override
    public JSONArray getEmailNotificationAdmins() {
        return real.getEmailNotificationAdmins();
    }

    /**
     * Client-scoped queries take the server first, then the client name, and keep that order when
     * forwarding.
     */
    @Override
    public JSONArray getClientActivityLogs(String serverName, String clientName) {
        return real.getClientActivityLogs(serverName, clientName);
    }

    @Override
    public JSONArray getClientRecommendations(String serverName, String clientName) {
        return real.getClientRecommendations(serverName, clientName);
    }
    
    /**
     * Always answered by the mock. The null assignment is replaced by the mock's result on the
     * next line, so a null can come back only if the mock returns one.
     */
    @Override
    public JSONArray getUsersList() {

        logger.debug("Mock data being used: getUsersList");

        JSONArray result = null;
        result = mock.getUsersList();

        return result;
    };
    /**
     * Mock-routed like getUsersList; adminName is forwarded unchanged and the mock's result is
     * returned even if it is null.
     */
    @Override
    public JSONString getUserDetails(String adminName) {
        logger.debug("Mock data being used: getUserDetails");

        JSONString userDetails = null;
        userDetails = mock.getUserDetails(adminName);
    
        return userDetails;
    };
    /**
     * Third of the mock-routed user queries; nothing from the real facade is consulted.
     */
    @Override
    public JSONArray getDetailedUsersList() {

        logger.debug("Mock data being used: getDetailedUsersList");
        
        JSONArray result = null;
        result = mock.getDetailedUsersList();

        return result;
    }
    /**
     * The bean is passed by reference; this layer reads none of its fields.
     */
    @Override
    public TSMCommandResults addManagementClass(AddManagementClassBean bean) {
        return real.addManagementClass(bean);
    }
    @Override
    public TSMCommandResults editPolicySet(EditPolicySetBean bean) {
        return real.editPolicySet(bean);
    }
    
    /**
     * The four names are forwarded in the same order as declared: server, domain, policy set, then
     * management class.
     */
    @Override
    public JSONObject isMgmtclassDefined(String serverName, String domainName, String policysetName, String mgmtClassName) {
        JSONObject result = real.isMgmtclassDefined(serverName, domainName, policysetName, mgmtClassName);
        return result;
    }
    /**
     * Forwards the bean to the real facade's activation call and returns its TSMCommandResults
     * unchanged.
     */
    @Override
    public TSMCommandResults activatePolicySet(ActivatePolicySetBean bean) {
        return real.activatePolicySet(bean);
    }
    
    /**
     * The replication queries in this group go straight to the real facade; the two-server ones
     * take the source server before the target.
     */
    @Override
    public JSONArray getReplicationPairs() {
        return real.getReplicationPairs(); 
    }   
    @Override
    public JSONString getReplicationL2HeaderData() {
        return real.getReplicationL2HeaderData(); 
    }   
    @Override
    public JSONString getReplicationSummary(String srcServer, String tgtServer) {
        return real.getReplicationSummary(srcServer, tgtServer); 
    }
    @Override
    public JSONObject getReplicationQueue(String sourceServer, String targetServer) {
        return real.getReplicationQueue(sourceServer, targetServer); 
    }
    @Override
    public JSONObject getRecentHistory(String sourceServer, String targetServer) {
        return real.getRecentHistory(sourceServer, targetServer); 
    }   
    @Override
    public JSONString getAverageRateOver2Weeks(String sourceServer, String targetServer) {
        return real.getAverageRateOver2Weeks(sourceServer, targetServer); 
    }

    /*
     * This command facade implementation supports a mixed set of functionality,
     * where some commands will run against the "real" command implementation,
     * while other commands will delegate to an instance of the default mock commands.
     * Entry, return values and failures of the commands are logged by the AJLogger aspect.
     */

    @Override
    public JSONString getDataReplicatedOver2Weeks(String server, String nodeFilter) {
        // Takes a node filter alongside the server and forwards both without interpretation.
        return real.getDataReplicatedOver2Weeks(server, nodeFilter);
    }

    /**
     * Always answered by the mock, with a debug line marking the canned data, even though the
     * surrounding replication and capacity queries use the real facade.
     */
    @Override
    public JSONObject getFrontEndCapacity() {
        logger.debug("Mock data being used: getFrontEndCapacity");
        return mock.getFrontEndCapacity();
    }


    /**
     * Takes no server argument; the real facade decides which servers it covers.
     */
    @Override
    public JSONString getSUROccupancy() {
        return real.getSUROccupancy();
    }

    /**
     * Returns a GenericBean rather than JSON, exactly as the real facade produces it.
     */
    @Override
	public GenericBean serverPairConnection(ServerPairConnectionBean serverPair) {
		return real.serverPairConnection(serverPair);
	}

    /**
     * Returns the real facade's ConnectStatus object for the pair, with source before target.
     */
    @Override
	public ConnectStatus verifyServersConnectivity(String sourceServer, String targetServer) {
		return real.verifyServersConnectivity(sourceServer, targetServer);
	}

    @Override
	public JSONObject getServerReplicationInfo(String serverSelect) {
		return real.getServerReplicationInfo(serverSelect);
	}

    /**
     * Boolean answer comes directly from the real facade; no default is substituted here.
     */
    @Override
    public boolean hasCustomReplicationSchedules(String serverName) {
        return real.hasCustomReplicationSchedules(serverName);
    }
    
    /**
     * Both arguments are forwarded in order: the server selection, then the node filter.
     */
    @Override
    public JSONArray getReplicationNodes(String serverSelect,String nodeFilter) {

    	return real.getReplicationNodes(serverSelect,nodeFilter);
    }

    @Override
    public JSONString getAllClients() {
        return real.getAllClients();
    }
    
    @Override
    public JSONString getClientCounts(String server) {
        return real.getClientCounts(server);
    }

    @Override
    public JSONArray getSTGPoolDirectories(String serverName) {
        return real.getSTGPoolDirectories(serverName);
    }
    
    @Override
    public JSONString getTapePoolsForOffload(String serverName) {
    	return real.getTapePoolsForOffload(serverName);
    }
    
    /**
     * The client array is forwarded by reference, as in the other multi-client checks below.
     */
    @Override
    public JSONObject getClientsReplicationState(String[] selectedClients) {
    	return real.getClientsReplicationState(selectedClients);
    }

    @Override
    public JSONObject getClientsTargetState(String[] selectedClients) {
    	return real.getClientsTargetState(selectedClients);
    }
    
    /**
     * Primitive boolean from the real facade, returned as is.
     */
    @Override
    public boolean getReplicationState(String serverSelectName, String clientSelectName) {
    	return real.getReplicationState(serverSelectName, clientSelectName);
    }
    
    @Override
    public JSONObject isCleanupSupported(String[] selectedClients) {
    	return real.isCleanupSupported(selectedClients);
    }
    
    /**
     * onOrOff is forwarded as the primitive boolean with the two server names ahead of it.
     */
    @Override
	public TSMCommandResults updateClientReplication(String serverSelectName, String targetServerSelName, boolean onOrOff) {
		return real.updateClientReplication(serverSelectName, targetServerSelName, onOrOff );
	}

    @Override
    public JSONString getAllsrvServerPairStatus(String server, String targetServer) {
    	return real.getAllsrvServerPairStatus(server, targetServer);
    }

    @Override
    public JSONString getClientServerPairStatus(String server, String filter) {
    	return real.getClientServerPairStatus(server, filter);
    }
    /**
     * logNumber stays a string and mta an int; neither is converted or checked here.
     */
    @Override
    public TSMCommandResults updateClientDecommission(String serverSelectName, String targetServerSelName, String logNumber, int mta) {
    	return real.updateClientDecommission(serverSelectName,targetServerSelName,logNumber,mta);
    }

    @Override
    public JSONArray getServerDetail(String serverName) {
    	return real.getServerDetail(serverName);
    }

    @Override
    public JSONString getClientAtRisk(String server, String targetServer) {
    	return real.getClientAtRisk(server, targetServer);
    }
    
    /**
     * The file space is identified by the string fs and forwarded with the server and client
     * names.
     */
    @Override
    public JSONString getFilespaceDetail(String server, String client, String fs) {
    	return real.getFilespaceDetail(server, client, fs);
    }


	/**
	 * The schedule and client-control methods in this group forward directly to the real facade,
	 * returning its JSONString.
	 */
	@Override
	public JSONString getScheduleList()
	{
		return real.getScheduleList();
	}

	@Override
	public JSONString getClientScheduleAssignees(String serverName, String domainName, String schedName)
	{
		return real.getClientScheduleAssignees(serverName, domainName, schedName);
	}

	@Override
	public JSONString getClientSchedule(String serverName, String domainName, String clientName)
	{
		return real.getClientSchedule(serverName, domainName, clientName);
	}

	@Override
	public JSONString putSchedule(String serverName, String domainName, String clientName, String scheduleName)
	{
		return real.putSchedule(serverName, domainName, clientName, scheduleName);
	}

	/**
	 * password is a plain String forwarded as is; this layer neither logs it nor keeps a reference
	 * to it.
	 */
	@Override
	public JSONString putUpdatePassword(String serverName, String clientName, String password)
	{
		return real.putUpdatePassword(serverName, clientName, password);
	}

	/**
	 * The command text is passed through unchanged; the confirmed variant below goes to a separate
	 * real method.
	 */
	@Override
	public JSONString issueFreeFormCommand(String serverName, String command)
	{
		return real.issueFreeFormCommand(serverName, command);
	}

	/**
	 * Separate from issueFreeFormCommand: the same arguments go to the real facade's
	 * confirmed-command method.
	 */
	@Override
	public JSONString issueFreeFormConfirmedCommand(String serverName, String command)
	{
		return real.issueFreeFormConfirmedCommand(serverName, command);
	}

	/**
	 * Lock and unlock each call their own real method; neither inspects the client name here.
	 */
	@Override
	public JSONString putLockClient(String serverName, String clientName)
	{
		return real.putLockClient(serverName, clientName);
	}

	@Override
	public JSONString putUnlockClient(String serverName, String clientName)
	{
		return real.putUnlockClient(serverName, clientName);
	}

	@Override
	public JSONObject testDirectory(String serverName, String directory) {
		return real.testDirectory(serverName, directory);
	}

	/**
	 * Returns an int result from the real facade; the credentials are forwarded unchanged and are
	 * not logged here.
	 */
	@Override
	public int testCloud(String serverName, String url, String type, String user,
			String password)
	{
		return real.testCloud(serverName, url, type, user, password);
	}
	
	@Override
	public JSONString getStoragePoolInfo(String serverName, String storagePoolName)
	{
		return real.getStoragePoolInfo(serverName, storagePoolName);
	}

	@Override
	public JSONObject getDbInformation(String serverName)
	{
		return real.getDbInformation(serverName);
	}

	@Override
	public JSONString getCliDetail(String serverName, String clientName)
	{
		return real.getCliDetail(serverName, clientName);
	}

	@Override
	public JSONArray getReports()
	{
		return real.getReports();
	}

	/**
	 * reportID is an int passed as is, with no range check in this layer.
	 */
	@Override
	public JSONArray getCustomReportDetails(int reportID)
	{
		return real.getCustomReportDetails(reportID);
	}

	/**
	 * The pool conversion queries below all take a server and a pool name and forward them in that
	 * order.
	 */
	@Override
	public JSONArray getUnconvertedData(String serverName, String poolName)
	{
		return real.getUnconvertedData(serverName, poolName);
	}

	@Override
	public JSONObject getConvertDependencies(String serverName, String poolName)
	{
		return real.getConvertDependencies(serverName, poolName);
	}

	@Override
	public JSONArray getPoliciesToUpdate(String serverName, String poolName)
	{
		return real.getPoliciesToUpdate(serverName, poolName);
	}

	@Override
	public JSONArray getActivedPoliciesToUpdate(String serverName, String poolName)
	{
		return real.getActivedPoliciesToUpdate(serverName, poolName);
	}

	@Override
	public JSONArray getPoliciesWithChanges(String serverName, String poolName)
	{
		return real.getPoliciesWithChanges(serverName, poolName);
	}

	/**
	 * Destructive action forwarded without any confirmation step in this layer.
	 */
	@Override
	public TSMCommandResults deleteDamagedData(String serverName, String poolName)
	{
		return real.deleteDamagedData(serverName, poolName);
	}


    /**
     * The retention set and hold queries in this block forward their string identifiers unchanged
     * to the real facade.
     */
    @Override
    public JSONString getRetentionSetsByRule(final String server, final String rule) {
        return real.getRetentionSetsByRule(server, rule);
    }

    @Override
    public JSONString getRetentionSetsByHold(final String server, final String hold) {
        return real.getRetentionSetsByHold(server, hold);
    }

    @Override
    public JSONString getRetentionSetsEligibleForHold(final String server, final String hold) {
        return real.getRetentionSetsEligibleForHold(server, hold);
    }

    @Override
    public JSONString getRetentionSetStatus(final String serverName, final String id) {
        return real.getRetentionSetStatus(serverName, id);
    }

    @Override
    public JSONString getRetentionSetProperties(final String serverName, final String id) {
        return real.getRetentionSetProperties(serverName, id);
    }

    @Override
    public JSONString getRetentionSetVolumes(final String serverName, final String setId) {
        return real.getRetentionSetVolumes(serverName, setId);
    }

    @Override
    public JSONString getRetentionSetPropertiesClientMembers(final String serverName, final String id) {
        return real.getRetentionSetPropertiesClientMembers(serverName, id);
    }

    /**
     * Declares throws Exception, so callers must handle checked failures from the real facade. The
     * Stream is handed back without being read here, so the caller decides when and whether it is
     * consumed.
     */
    @Override
    public Stream<JSONObject> getRetentionSetContents(final String server, final String nodename, final String fsid, final String retsetid)
            throws Exception {
        return real.getRetentionSetContents(server, nodename, fsid, retsetid);
    }

    /**
     * expiration and description arrive as strings and are forwarded with the resource id without
     * parsing.
     */
    @Override
    public TSMCommandResults setRetentionSetProperties(final String serverName, final String resourceId,
                                                       final String expiration, final String description) {
        return real.setRetentionSetProperties(serverName, resourceId, expiration, description);
    }

    @Override
    public JSONString getRetentionHold(final String serverName, final String holdName) {
        return real.getRetentionHold(serverName, holdName);
    }

    @Override
    public JSONString getRetentionSetsHeaderData() {
        return real.getRetentionSetsHeaderData();
    }

    @Override
    public JSONString getRetentionHoldsHeaderData() {
        return real.getRetentionHoldsHeaderData();
    }

    @Override
    public JSONString getRetentionHolds() {
        return real.getRetentionHolds();
    }

    @Override
    public JSONString getRetentionHoldLog(final String serverName, final String holdName) {
        return real.getRetentionHoldLog(serverName, holdName);
    }

    @Override
    public JSONString getRetentionHoldsBySet(final String server, final String id) {
        return real.getRetentionHoldsBySet(server, id);
    }

    @Override
    public JSONString getSystemAdminIds(final String serverName) {
        return real.getSystemAdminIds(serverName);
    }

    @Override
    public JSONString getVolumesInLibrary(final String serverName, final String library) {
        return real.getVolumesInLibrary(serverName, library);
    }

    /**
     * The client id array is forwarded by reference, with no copying or null checks.
     */
    @Override
    public JSONObject isOSSMclient(final String[] clientIds) {
        return real.isOSSMclient(clientIds);
    }

    @Override
    public JSONString getOSSMClientSnapshots(final String serverName, final String fsid) {
        return real.getOSSMClientSnapshots(serverName, fsid);
    }

    /**
     * DEMO_TOGGLE is read on every call rather than cached, so a change takes effect on the next
     * call. When it is on the mock answers, otherwise the real facade does; the mock-routed debug
     * line is not written here.
     */
    @Override
    public JSONArray getOssms() {
        return Toggles.DEMO_TOGGLE.isToggleOn()
                ? mock.getOssms() : real.getOssms();
    }

    /**
     * Same per-call toggle choice as getOssms; ossmId goes unchanged to whichever delegate is
     * chosen.
     */
    @Override
    public JSONArray getOssmKeys(final String ossmId) {
        return Toggles.DEMO_TOGGLE.isToggleOn()
                ? mock.getOssmKeys(ossmId) : real.getOssmKeys(ossmId);
    }

    /**
     * Third toggled OSSM query, following the same rule as getOssmKeys.
     */
    @Override
    public JSONArray getOssmProxies(final String ossmId) {
        return Toggles.DEMO_TOGGLE.isToggleOn()
                ? mock.getOssmProxies(ossmId) : real.getOssmProxies(ossmId);
    }

	/**
	 * Sets both delegates: the mock facade for the mock-routed methods and the real facade for
	 * all others.
	 */
	public MixedCommandFacade() {
		// The mock is created first and then the real facade; if either constructor throws, no
		// MixedCommandFacade is produced and neither delegate remains referenced by an instance.
		mock = new MockCommandFacade();
		real = new RealCommandFacade();
	}

	/*
	 * The methods below are answered by the real facade.
	 */

	@Override
	public JSONArray getDashboardData() {
		// The dashboard and alert methods below return the real facade's result unchanged.
		return real.getDashboardData();
	}

	@Override
	public JSONString getDashboardAlerts() {
		return real.getDashboardAlerts();
	}

	/**
	 * void update forwarded as is; the key and document are not checked here, and nothing is
	 * returned to confirm the write.
	 */
	@Override
	public void updateDashboardAlert(String key, JSONObject doc) {
		real.updateDashboardAlert(key, doc);
	}

	@Override
	public JSONString getAlertsBarData() {
		return real.getAlertsBarData();
	}

	@Override
	public JSONString getAlertsTotalNumber() {
		return real.getAlertsTotalNumber();
	}

	/**
	 * The header-data queries in this group take no arguments and each maps to the real method of
	 * the same name.
	 */
	@Override
	public JSONString getServerL2HeaderData() {
		return real.getServerL2HeaderData();
	}

	@Override
	public JSONString getTasksL2HeaderData() {
		return real.getTasksL2HeaderData();
	}

	@Override
	public JSONString getClientReplL2HeaderData() {
		return real.getClientReplL2HeaderData();
	}

	@Override
	public JSONString getPoliciesL2HeaderData() {
		return real.getPoliciesL2HeaderData();
	}

	@Override
	public JSONString getDevicesL2HeaderData() {
		return real.getDevicesL2HeaderData();
	}

	@Override
	public JSONString getTapeL2HeaderData() {
		return real.getTapeL2HeaderData();
	}

	@Override
	public JSONString getProcessesL2HeaderData() {
		return real.getProcessesL2HeaderData();
	}

	@Override
	public JSONString getClientsL2HeaderData() {
		return real.getClientsL2HeaderData();
	}

	@Override
	public JSONString getStorageL2HeaderData() {
		return real.getStorageL2HeaderData();
	}

	@Override
	public JSONString getReportsL2HeaderData() {
		return real.getReportsL2HeaderData();
	}

	/**
	 * This overload takes a key; the no-argument form below goes to the real facade's matching
	 * overload, not to this one with a default key.
	 */
	@Override
	public JSONString getServersDashboardData(String key) {
		return real.getServersDashboardData(key);
	}

	@Override
	public JSONString getServersDashboardData() {
		return real.getServersDashboardData();
	}

	@Override
	public JSONString getProcesses() {
		return real.getProcesses();
	}

	@Override
	public JSONString getServerStatus(String serverName) {
		return real.getServerStatus(serverName);
	}

	/**
	 * keyID is an int forwarded with the server name, without a range check.
	 */
	@Override
	public JSONString getProcessStatus(String serverName, int keyID) {
		return real.getProcessStatus(serverName, keyID);
	}

	@Override
	public void updateServersDashboardData(String serverName, JSONObject data) {
		real.updateServersDashboardData(serverName, data);
	}

	@Override
	public JSONObject getAlertDetails(String serverName, int keyID, String keyText) {
		return real.getAlertDetails(serverName, keyID, keyText);
	}

	@Override
	public JSONObject getMessageText(String messageLabel) {
		return real.getMessageText(messageLabel);
	}

	/**
	 * Takes Object[] rather than String[], and the array is forwarded as is.
	 */
	@Override
	public JSONObject getAlertAssignedTo(Object[] serverNames) {
		return real.getAlertAssignedTo(serverNames);
	}

	/**
	 * The updated details object is passed by reference along with the int id.
	 */
	@Override
	public TSMCommandResults updateAlertDetails(String serverName, int id, JSONObject updatedDetails) {
		return real.updateAlertDetails(serverName, id, updatedDetails);
	}

	@Override
	public TSMCommandResults closeProcess(String serverName, int processId) {
		return real.closeProcess(serverName, processId);
	}

	@Override
	public JSONString getAllStgpools() {
		return real.getAllStgpools();
	}

	@Override
	public JSONString getConnections() {
		return real.getConnections();
	}

	@Override
	public JSONString getVolumes(String serverName, String poolName) {
		return real.getVolumes(serverName, poolName);
	}

	@Override
	public JSONString getVolumes_RetentionPool(String serverName, String poolName) {
		return real.getVolumes_RetentionPool(serverName, poolName);
	}

	@Override
	public JSONArray getDirectories(String serverName, String poolName) {
		return real.getDirectories(serverName, poolName);
	}

	@Override
	public JSONString getBasicNodes(String serverName) {
		return real.getBasicNodes(serverName);
	}

	@Override
	public JSONString getQBasicNodes(String serverName) {
		return real.getQBasicNodes(serverName);
	}

	@Override
	public TSMCommandResults execute(String serverName, BaseInputParmsBean input) {
		return real.execute(serverName, input);
	}

	/**
	 * The two-argument form goes to the real two-argument form; this layer does not fill in
	 * default ignoreError or logCommand values.
	 */
	@Override
	public TSMCommandResults executeCommand(String serverName, String command) {
		return real.executeCommand(serverName, command);
	}

	/**
	 * ignoreError and logCommand are forwarded as primitives in the order given.
	 */
	@Override
	public TSMCommandResults executeCommand(String serverName, String command, boolean ignoreError, boolean logCommand) {
		return real.executeCommand(serverName, command, ignoreError, logCommand);
	}

	/**
	 * The commands array is forwarded whole and in order; nothing is split or filtered here.
	 */
	@Override
	public TSMCommandResults executeCommands(String serverName, String[] commands) {
		return real.executeCommands(serverName, commands);
	}

	/**
	 * The varargs array is forwarded as a single array; a call with no commands passes an empty
	 * array.
	 */
	@Override
	public TSMCommandResults executeConfigCommands(PullConnection connection, String... commands) {
		return real.executeConfigCommands(connection, commands);
	}

	@Override
	public JSONArray getClientDetail(String serverName, String clientName) {
		return real.getClientDetail(serverName, clientName);
	}

	@Override
	public JSONObject getClientHealthStatus(String serverName, String clientName) {
		return real.getClientHealthStatus(serverName, clientName);
	}

	@Override
	public JSONObject getStoragePoolsSummaryData() {
		return real.getStoragePoolsSummaryData();
	}

	@Override
	public JSONObject getDevicesSummaryData() {
		return real.getDevicesSummaryData();
	}

	@Override
	public JSONObject getClientsCapacitySummary() {
		return real.getClientsCapacitySummary();
	}

	@Override
	public JSONObject getDomainsCapacitySummary() {
		return real.getDomainsCapacitySummary();
	}

	@Override
	public JSONObject getStoragePoolsCapacitySummary() {
		return real.getStoragePoolsCapacitySummary();
	}

	@Override
	public JSONArray getServersAvailability() {
		return real.getServersAvailability();
	}

	@Override
	public JSONString getServers() {
		return real.getServers();
	}

	@Override
	public JSONString getServersForReports() {
		return real.getServersForReports();
	}

	@Override
	public JSONString getLicenseServers() {
		return real.getLicenseServers();
	}

	@Override
	public JSONObject getServerConnectInfo(String serverName) {
		return real.getServerConnectInfo(serverName);
	}

	@Override
	public JSONObject getServerActivityOver2Weeks(String serverName) {
		return real.getServerActivityOver2Weeks(serverName);
	}

	/**
	 * The params object is passed by reference to the real registration call.
	 */
	@Override
	public TSMCommandResults registerNode(String serverName, RegisterNodeParams params) {
		return real.registerNode(serverName, params);
	}

	@Override
	public JSONString getCmdMetaData(String serverName, String command) {
		return real.getCmdMetaData(serverName, command);
	}

	@Override
	public JSONString getCommandList(String serverName) {
		return real.getCommandList(serverName);
	}

	@Override
	public JSONString getDrives(String serverName) {
		return real.getDrives(serverName);
	}

	@Override
	public JSONArray getQDrives(String serverName) {
		return real.getQDrives(serverName);
	}

	@Override
	public JSONString getDevicesAll() {
		return real.getDevicesAll();
	}

	@Override
	public JSONString getTapeLibrariesAll() {
		return real.getTapeLibrariesAll();
	}

	/**
	 * Forwards to the real method of the same capitalised name with the server and device names.
	 */
	@Override
	public JSONString LibraryExistsOnServer(String serverName, String deviceName) {
		return real.LibraryExistsOnServer(serverName, deviceName);
	}

	@Override
	public JSONArray getTapeDrivesAll(String serverName, String deviceName) {
		return real.getTapeDrivesAll(serverName, deviceName);
	}

	@Override
	public JSONString getDomainsData() {
		return real.getDomainsData();
	}

	/**
	 * Overload with a server name; the no-argument version above goes to the real no-argument
	 * overload.
	 */
	@Override
	public JSONString getDomainsData(String serverName) {
		return real.getDomainsData(serverName);
	}

	@Override
	public JSONString getDomainDetails(String serverName, String domainName) {
		return real.getDomainDetails(serverName, domainName);
	}

	@Override
	public JSONString getFilespacesData(String serverName, String nodeName) {
		return real.getFilespacesData(serverName, nodeName);
	}

	@Override
	public JSONString getClientVirtualMachines(String serverName, String vmHost) {
		return real.getClientVirtualMachines(serverName, vmHost);
	}

	@Override
	public JSONString getNASVolumes(String serverName, String nodeName) {
		return real.getNASVolumes(serverName, nodeName);
	}

	@Override
	public JSONString getClientContact(String serverName, String nodeName) {
		return real.getClientContact(serverName, nodeName);
	}

	@Override
	public JSONString getClientPlatform(String serverName, String nodeName) {
		return real.getClientPlatform(serverName, nodeName);
	}

	@Override
	public JSONString getClientProtectedStatus(String serverName, String clientName) {
		return real.getClientProtectedStatus(serverName, clientName);
	}

	@Override
	public JSONString getClientUrl(String serverName, String nodeName) {
		return real.getClientUrl(serverName, nodeName);
	}

	@Override
	public JSONString getClientL3Type(String serverName, String clientName) {
		return real.getClientL3Type(serverName, clientName);
	}

	/**
	 * days is an int forwarded unchanged; zero or negative values are not rejected here.
	 */
	@Override
	public JSONObject getClientActivity(String serverName, String nodeName, int days) {
		return real.getClientActivity(serverName, nodeName, days);
	}

	@Override
	public JSONObject getNasClientProcesses(String serverName, String clientName) {
		return real.getNasClientProcesses(serverName, clientName);
	}

	/**
	 * activity is a string selector forwarded as given to the real two-week query.
	 */
	@Override
	public JSONObject getClientActivityOver2Weeks(String serverName, String nodeName, String activity) {
		return real.getClientActivityOver2Weeks(serverName, nodeName, activity);
	}

	@Override
	public JSONObject getNasClientActivityOver2Weeks(String serverName, String nodeName, String activity) {
		return real.getNasClientActivityOver2Weeks(serverName, nodeName, activity);
	}

	@Override
	public JSONString getRelatedServersForLibrary(String serverName, String deviceName) {
		return real.getRelatedServersForLibrary(serverName, deviceName);
	}

	@Override
	public JSONString getStgpoolProperties(String serverName, String poolName) {
		return real.getStgpoolProperties(serverName, poolName);
	}

	@Override
	public JSONString getRetcloudStgpoolProperties(String serverName, String poolName) {
		return real.getRetcloudStgpoolProperties(serverName, poolName);
	}

	@Override
	public JSONString getDirectoryPoolProperties(String serverName, String poolName) {
		return real.getDirectoryPoolProperties(serverName, poolName);
	}

	@Override
	public JSONString getCloudPoolProperties(String serverName, String poolName) {
		return real.getCloudPoolProperties(serverName, poolName);
	}

	@Override
	public JSONString getProtectStgPoolsFromTarget(String serverName, String targetName) {
		return real.getProtectStgPoolsFromTarget(serverName, targetName);
	}

	@Override
	public JSONString getMgmtclassDetails(String serverName, String domainName, String mgmtclassName) {
		return real.getMgmtclassDetails(serverName, domainName, mgmtclassName);
	}

	@Override
	public JSONString getProxyGridData(String serverName) {
		return real.getProxyGridData(serverName);
	}

	/**
	 * Two-argument overload; the single-argument version above goes to the real single-argument
	 * overload.
	 */
	@Override
	public JSONString getProxyGridData(String serverName, String proxyName) {
		return real.getProxyGridData(serverName, proxyName);
	}

	@Override
	public JSONString getPrivilegedAdminIds(String serverName) {
		return real.getPrivilegedAdminIds(serverName);
	}

	@Override
	public JSONString getServersNames() {
		return real.getServersNames();
	}

	@Override
	public JSONObject getMainServerInfo() {
		return real.getMainServerInfo();
	}

	@Override
	public JSONString getHubServerData() {
		return real.getHubServerData();
	}

	@Override
	public JSONObject getHubServerInfo() {
		return real.getHubServerInfo();
	}

	@Override
	public JSONString getAllsrvServerStatus(String serverName) {
		return real.getAllsrvServerStatus(serverName);
	}

	@Override
	public JSONString getServerTaskStatus(String serverName, String task) {
		return real.getServerTaskStatus(serverName, task);
	}

	@Override
	public JSONArray getServerL3Counts(String serverName) {
		return real.getServerL3Counts(serverName);
	}

	@Override
	public JSONObject getLastDisplayedSurveyDialog(String serverName, String userName) {
		return real.getLastDisplayedSurveyDialog(serverName, userName);
	}

	@Override
	public TSMCommandResults setDefaultBackupDevclass(String pullConnName, String devClass) {
		return real.setDefaultBackupDevclass(pullConnName, devClass);
	}

	@Override
	public JSONObject getSvrInfoAddClient(String pullConnName, boolean validate) {
		return real.getSvrInfoAddClient(pullConnName, validate);
	}

	@Override
	public JSONObject checkNodeAddClient(String serverName, String nodeName, boolean newclient) {
		return real.checkNodeAddClient(serverName, nodeName, newclient);
	}

	@Override
	public JSONObject testNAS(String server, String domain, int nas, String node, String credential) {
		return real.testNAS(server, domain, nas, node, credential);
	}

	@Override
	public TSMCommandResults addClient(String serverName, String[] cmdargs) {
		return real.addClient(serverName, cmdargs);
	}

	@Override
	public TSMCommandResults updateClientAtRiskInterval(String serverName, String clientName, String criticalStr, String warningStr, int atRiskInterval) {
		return real.updateClientAtRiskInterval(serverName, clientName, criticalStr, warningStr, atRiskInterval);
	}

	@Override
	public JSONString getServerActiveTasks(String serverName) {
		return real.getServerActiveTasks(serverName);
	}

	@Override
	public JSONArray getServerCompletedTasks(String serverName) {
		return real.getServerCompletedTasks(serverName);
	}

	@Override
	public JSONString getAddClientDomains(String serverName) {
		return real.getAddClientDomains(serverName);
	}

	/**
	 * domainView and nas are boxed Booleans passed through without unboxing, so a null reaches the
	 * real facade rather than failing here.
	 */
	@Override
	public JSONArray getAddClientDomains(String serverName, Boolean domainView, String targetName, Boolean nas) {
		return real.getAddClientDomains(serverName, domainView, targetName, nas);
	}

	@Override
	public JSONString getAddClientNASDomains(String serverName) {
		return real.getAddClientNASDomains(serverName);
	}

	@Override
	public JSONString getAddClientSchedules(String serverName, String domain) {
		return real.getAddClientSchedules(serverName, domain);
	}

	@Override
	public JSONString getAddClientOptionSets(String serverName) {
		return real.getAddClientOptionSets(serverName);
	}

	@Override
	public JSONArray getAddClientPolicyDomains(String serverName) {
		return real.getAddClientPolicyDomains(serverName);
	}

	@Override
	public JSONString getClientsInDomain(String serverName, String domainName, String clientType) {
		return real.getClientsInDomain(serverName, domainName, clientType);
	}

	/**
	 * Both getAuthorityLevel overloads go to the matching real overload, with this one adding the
	 * admin user name.
	 */
	@Override
	public TsmAdminInfo getAuthorityLevel(String pullConnName, String adminUserName) {
		return real.getAuthorityLevel(pullConnName, adminUserName);
	}

	@Override
	public TsmAdminInfo getAuthorityLevel(String pullConnName) {
		return real.getAuthorityLevel(pullConnName);
	}

	@Override
	public JSONObject objectExists(String serverName, String name, TsmObjectType tsmObjectType) {
		return real.objectExists(serverName, name, tsmObjectType);
	}

	/**
	 * pid is an int and doNotDbOnline a string; neither is checked before forwarding.
	 */
	@Override
	public TSMCommandResults cancelTask(String serverName, int pid, String doNotDbOnline) {
		return real.cancelTask(serverName, pid, doNotDbOnline);
	}

	@Override
	public JSONString getProcHistory(String serverName, int pid) {
		return real.getProcHistory(serverName, pid);
	}

	@Override
	public JSONObject getClientBackupNowSchedule(String serverName, String nodeName) {
		return real.getClientBackupNowSchedule(serverName, nodeName);
	}

	/**
	 * The date and duration strings are forwarded without parsing, in the declared order.
	 */
	@Override
	public TSMCommandResults backupClient(String serverName, String nodeName, String startDate, String endDate, String duration, String clientName) {
		return real.backupClient(serverName, nodeName, startDate, endDate, duration, clientName);
	}

	/**
	 * Takes only client names, no server, and forwards the array by reference.
	 */
	@Override
	public JSONObject isScheduled(String[] clientNames) {
		return real.isScheduled(clientNames);
	}

	@Override
	public JSONObject isClientBackupAvailable(String[] clientNames) {
		return real.isClientBackupAvailable(clientNames);
	}

	@Override
	public JSONString getClientSessionAlive(String serverName, String clientName) {
		return real.getClientSessionAlive(serverName, clientName);
	}

	@Override
	public JSONObject getAlertActivityLogs(String serverName, String alertNumber) {
		return real.getAlertActivityLogs(serverName, alertNumber);
	}

	@Override
	public JSONObject isConfigAlertEnable() {
		return real.isConfigAlertEnable();
	}

	@Override
	public JSONArray getAlertConfig() {
		return real.getAlertConfig();
	}

	@Override
	public JSONString getNotificationAdmins(String serverName) {
		return real.getNotificationAdmins(serverName);
	}

	@Override
	public TSMCommandResults updateAlertTrigger(String serverName, UpdateAlertTriggerBean input) {
		return real.updateAlertTrigger(serverName, input);
	}

	@Override
	public TsmServerInfo getConnectionsInfo() {
		return real.getConnectionsInfo();
	}

	@Override
	public JSONObject getMaintSchedules() {
		return real.getMaintSchedules();
	}

	@Override
	public JSONArray getSelectedClientSchedules(String[] clientNames) {
		return real.getSelectedClientSchedules(clientNames);
	}

	@Override
	public JSONArray getSelectedClientsMemberships(String serverName, String[] clientNames) {
		return real.getSelectedClientsMemberships(serverName, clientNames);
	}

	@Override
	public JSONString getCliAssNodes(String serverName) {
		return real.getCliAssNodes(serverName);
	}

	@Override
	public JSONObject getScheduleDetails(String serverName, String schedName) {
		return real.getScheduleDetails(serverName, schedName);
	}

	@Override
	public JSONObject getSvrInfoCrtClientSched(String serverName, boolean newClientSchedule) {
		return real.getSvrInfoCrtClientSched(serverName, newClientSchedule);
	}

	/**
	 * Returns a StoragePoolBean, not JSON, as built by the real facade.
	 */
	@Override
	public StoragePoolBean getStoragePoolBean(String serverName, String stgpoolName) {
		return real.getStoragePoolBean(serverName, stgpoolName);
	}

	@Override
	public JSONString getStoragePoolStatus(String serverName, String stgpoolName) {
		return real.getStoragePoolStatus(serverName, stgpoolName);
	}

	/**
	 * days is an int passed with the policy type and local strings, unchanged.
	 */
	@Override
	public JSONString getStgCapacityConfig(String serverName, String policyType, int days, String local) {
		return real.getStgCapacityConfig(serverName, policyType, days, local);
	}

	@Override
	public JSONArray getStoragePoolCountType(String serverName, String stgpoolType) {
		return real.getStoragePoolCountType(serverName, stgpoolType);
	}

	@Override
	public JSONString getVolumeCount(String serverName, String stgpoolName) {
		return real.getVolumeCount(serverName, stgpoolName);
	}

	@Override
	public JSONString getDirectoryCount(String serverName, String directoryName) {
		return real.getDirectoryCount(serverName, directoryName);
	}

	@Override
	public JSONString getTapeDriveCount(String serverName, String libraryName) {
		return real.getTapeDriveCount(serverName, libraryName);
	}

	@Override
	public JSONString getStgruleClientCount(String serverName, String ruleName) {
		return real.getStgruleClientCount(serverName, ruleName);
	}

	@Override
	public JSONObject getStorageActivityOver2Weeks(String serverName, String poolName) {
		return real.getStorageActivityOver2Weeks(serverName, poolName);
	}

	@Override
	public JSONObject getCloudPoolActivityOver2Weeks(String serverName, String poolName) {
		return real.getCloudPoolActivityOver2Weeks(serverName, poolName);
	}

	@Override
	public JSONString getPolicyGeneral(String serverName, String policyName) {
		return real.getPolicyGeneral(serverName, policyName);
	}

	@Override
	public JSONString getPolicyRetention(String serverName, String domainName) {
		return real.getPolicyRetention(serverName, domainName);
	}

	@Override
	public boolean isObjectDomain(String serverName, String domain) {
		return real.isObjectDomain(serverName, domain);
	}

	@Override
	public boolean isExistingDomain(String serverName, String domain) {
		return real.isExistingDomain(serverName, domain);
	}

	@Override
	public JSONString getPolicyList(String serverName, String domainName) {
		return real.getPolicyList(serverName, domainName);
	}

	@Override
	public JSONObject getPolicyExpirationOver2Weeks(String serverName, String policyName) {
		return real.getPolicyExpirationOver2Weeks(serverName, policyName);
	}

	/**
	 * The query object is passed by reference; the returned list is the real facade's own, not a
	 * copy.
	 */
	@Override
	public List<ScratchpadEntry> getScratchpadEntries(ScratchpadQuery scratchpadQuery) {
		return real.getScratchpadEntries(scratchpadQuery);
	}

	/**
	 * Save and delete both take the whole entry and return the real facade's TSMCommandResults.
	 */
	@Override
	public TSMCommandResults saveScratchpadEntry(ScratchpadEntry scratchpadEntry) {
		return real.saveScratchpadEntry(scratchpadEntry);
	}

	@Override
	public TSMCommandResults deleteScratchpadEntry(ScratchpadEntry scratchpadEntry) {
		return real.deleteScratchpadEntry(scratchpadEntry);
	}

	@Override
	public JSONArray getPolicyDomainsList(String serverName) {
		return real.getPolicyDomainsList(serverName);
	}

	@Override
	public JSONString getAllAlerts() {
		return real.getAllAlerts();
	}

	@Override
	public JSONString getClientAlerts() {
		return real.getClientAlerts();
	}

	@Override
	public JSONString getServerAlerts() {
		return real.getServerAlerts();
	}

	@Override
	public JSONString getServerClients(String serverName) {
		return real.getServerClients(serverName);
	}

	@Override
	public JSONString getServerSchedules(String serverName) {
		return real.getServerSchedules(serverName);
	}

	@Override
	public boolean hasTOCDestination(String serverName, String storage_rule) {
		return real.hasTOCDestination(serverName, storage_rule);
	}

	@Override
	public boolean hasEligibleTOCDestinationPools(String serverName, String domainOrStoragePool) {
		return real.hasEligibleTOCDestinationPools(serverName, domainOrStoragePool);
	}

	@Override
	public JSONObject getLastActivedPolicySet(String serverName, String warnHeavyPolicy) {
		return real.getLastActivedPolicySet(serverName, warnHeavyPolicy);
	}

	@Override
	public JSONObject getLastActivedPolicySetByActiveDest(String serverName, String warnHeavyPolicy, String strActDest) {
		return real.getLastActivedPolicySetByActiveDest(serverName, warnHeavyPolicy, strActDest);
	}

	@Override
	public JSONObject getConvertSchedule(String serverName, String warnHeavyPolicy) {
		return real.getConvertSchedule(serverName, warnHeavyPolicy);
	}

	@Override
	public JSONObject getConvertStatistics(String serverName, String warnHeavyPolicy) {
		return real.getConvertStatistics(serverName, warnHeavyPolicy);
	}

	/**
	 * keep_log is forwarded as a primitive boolean along with the action string.
	 */
	@Override
	public TSMCommandResults retryConvert(String serverName, String action, boolean keep_log) {
		return real.retryConvert(serverName, action, keep_log);
	}

	@Override
	public JSONString getTapeDeviceClassesWithStatus(String serverName) {
		return real.getTapeDeviceClassesWithStatus(serverName);
	}

	@Override
	public JSONObject isContainerCopyReady(String serverName, String poolName) {
		return real.isContainerCopyReady(serverName, poolName);
	}

	@Override
	public JSONObject getContainerCopyConfiguration(String serverName) {
		return real.getContainerCopyConfiguration(serverName);
	}

	@Override
	public boolean hasTapeDevices(String serverName) {
		return real.hasTapeDevices(serverName);
	}

	@Override
	public JSONObject getStoragePoolWizardPrerequisites(String serverName) {
		return real.getStoragePoolWizardPrerequisites(serverName);
	}

	@Override
	public TSMCommandResults validateCloudCredentials(String system, String url) {
		return real.validateCloudCredentials(system, url);
	}

	@Override
	public JSONString getDeploymentStatusCounts() {
		return real.getDeploymentStatusCounts();
	}

	@Override
	public JSONString getStorageRules() {
		return real.getStorageRules();
	}

	@Override
	public JSONString getStorageCopyRules(String serverName) {
		return real.getStorageCopyRules(serverName);
	}

	@Override
	public JSONString getStorageRulesL2HeaderData() {
		return real.getStorageRulesL2HeaderData();
	}

	@Override
	public JSONString getStorageRule(String serverName, String domainName) {
		return real.getStorageRule(serverName, domainName);
	}

	@Override
	public JSONArray getReplicationStgruleClients(String serverName, String domainName, String ruleName) {
		return real.getReplicationStgruleClients(serverName, domainName, ruleName);
	}

	/**
	 * Declares throws Exception like the other Stream-returning grid queries; the stream is
	 * returned without being read.
	 */
	@Override
	public Stream<JSONObject> getReplicationSubruleMembersGridData(String serverName, String domainName, String ruleName, String subruleName, JSONObject parms) throws Exception {
		return real.getReplicationSubruleMembersGridData(serverName, domainName, ruleName, subruleName, parms);
	}

	@Override
	public Stream<JSONObject> getReplicationSubruleCandidateMemberGridData(String serverName, String domainName, String ruleName, String subruleName) throws Exception {
		return real.getReplicationSubruleCandidateMemberGridData(serverName, domainName, ruleName, subruleName);
	}

	@Override
	public JSONString getSecurityAlerts() {
		return real.getSecurityAlerts();
	}

	@Override
	public JSONString getSecurityL2HeaderData() {
		return real.getSecurityL2HeaderData();
	}

	@Override
	public JSONObject getSecurityAlertHistoryOver2Weeks() {
		return real.getSecurityAlertHistoryOver2Weeks();
	}

	@Override
	public JSONObject getSecurityAlertDetailBackupHistory(String serverName, String domainName, String action) {
		return real.getSecurityAlertDetailBackupHistory(serverName, domainName, action);
	}

	@Override
	public JSONString getRetentionRulesL2() {
		return real.getRetentionRulesL2();
	}

	@Override
	public JSONString getRetentionRule(String serverName, String domainName) {
		return real.getRetentionRule(serverName, domainName);
	}

	@Override
	public JSONString getRetentionRuleFrequencies() {
		return real.getRetentionRuleFrequencies();
	}

	@Override
	public TSMCommandResults setRetentionRule(RetentionRuleBean bean) {
		return real.setRetentionRule(bean);
	}

	@Override
	public JSONArray getRetentionPools(String serverName) {
		return real.getRetentionPools(serverName);
	}

	/**
	 * Same contract as the replication subrule grid query: checked exceptions pass to the caller
	 * and the Stream is not consumed here.
	 */
	@Override
	public Stream<JSONObject> getRetentionMembersGridData(String serverName, String domainName, String ruleName, String subruleName, JSONObject parms) throws Exception {
		return real.getRetentionMembersGridData(serverName, domainName, ruleName, subruleName, parms);
	}

	@Override
	public Stream<JSONObject> getRetentionCandidateMemberGridData(String serverName, String domainName, String ruleName, String subruleName) throws Exception {
		return real.getRetentionCandidateMemberGridData(serverName, domainName, ruleName, subruleName);
	}

	@Override
	public JSONString getRetentionSets() {
		return real.getRetentionSets();
	}

	@Override
	public JSONArray getRetentionSetsByClient(String serverName, String domainName, String type) {
		return real.getRetentionSetsByClient(serverName, domainName, type);
	}

	/**
	 * The filter methods return Object, so callers must cast to whatever the real facade actually
	 * returns.
	 */
	@Override
	public Object getAllFilters() {
		return real.getAllFilters();
	}

	@Override
	public Object getAllFilters(String gridName) {
		return real.getAllFilters(gridName);
	}

	@Override
	public Object getFilter(String gridName, String filterName) {
		return real.getFilter(gridName, filterName);
	}

	@Override
	public Object saveFilter(String gridName, String filterName, JSONObject filter) {
		return real.saveFilter(gridName, filterName, filter);
	}

	/**
	 * size is an int forwarded as is, and the int result comes straight back from the real facade.
	 */
	@Override
	public int trimGridFilters(int size) {
		return real.trimGridFilters(size);
	}

	/**
	 * Deletes one named filter of one grid; deleteAllGridFilters below takes no names at all.
	 */
	@Override
	public Object deleteGridFilter(String gridName, String filterName) {
		return real.deleteGridFilter(gridName, filterName);
	}

	@Override
	public Object deleteAllGridFilters() {
		return real.deleteAllGridFilters();
	}

	/**
	 * Builds the join point static parts that the logged methods of this class hand to AJLogger,
	 * one per method, in the form of the other woven classes: the method-execution kind, the
	 * method signature and the line of the method in this file.
	 */
	private static void ajc$preClinit() {
		// One Factory, created with this file's name and class, is used for all the static parts
		// so they share the same source information.
		Factory factory = new Factory("MixedCommandFacade.java", MixedCommandFacade.class);
		// makeMethodSig takes the modifiers, name, declaring type, parameter types, parameter
		// names, exception types and return type; empty strings stand for no parameters or no
		// declared exceptions.
		ajc$tjp_113 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServersProcessActivity", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 236);
		ajc$tjp_114 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServersSessionActivity", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 261);
		ajc$tjp_115 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCatalogCapacity", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 277);
		// A no-argument method lists empty parameter type and name strings; its JoinPoint is then
		// built without argument values.
		ajc$tjp_116 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHubGlobalMonitorSettings", "com.ibm.tsm.command.facade.MixedCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 292);
		// The parameter type is written in the binary form of String[], which is how array types
		// appear in these signatures.
		ajc$tjp_117 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHubGlobalMonitorAtRiskSettings", "com.ibm.tsm.command.facade.MixedCommandFacade", "[Ljava.lang.String;", "selectedClients", "", "com.ibm.json.java.JSONObject"), 309);
		ajc$tjp_118 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBookmarkRecords", "com.ibm.tsm.command.facade.MixedCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 325);
		// Primitive parameter types are written by their plain name, here boolean, matching the
		// value boxed by Conversions in monAdminLocked.
		ajc$tjp_119 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "monAdminLocked", "com.ibm.tsm.command.facade.MixedCommandFacade", "boolean", "unlock", "", "com.ibm.json.java.JSONObject"), 340);
		// The return type is the binary form of String[], matching the array that
		// getSpokeServerNames returns.
		ajc$tjp_120 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSpokeServerNames", "com.ibm.tsm.command.facade.MixedCommandFacade", "", "", "", "[Ljava.lang.String;"), 356);
		ajc$tjp_121 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMonitorSettings", "com.ibm.tsm.command.facade.MixedCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 371);
		ajc$tjp_122 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMonitorAtRiskSettings", "com.ibm.tsm.command.facade.MixedCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 386);
		// Several parameters are listed in one colon-separated string each for types and names, in
		// declaration order, which is also the order of the Object[] passed to makeJP.
		ajc$tjp_123 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "backupStoragePool", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "serverName:storagePool:targetPool:processCount", "", "com.ibm.tsm.command.TSMCommandResults"), 402);
		ajc$tjp_124 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "migrateStoragePool", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "serverName:storagePoolName:duration:lowMigrate:isReclaim", "", "com.ibm.tsm.command.TSMCommandResults"), 420);
		ajc$tjp_125 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "reclaimStoragePool", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "serverName:storagePoolName:duration:lowMigrate", "", "com.ibm.tsm.command.TSMCommandResults"), 436);
		// Three parameters use the same colon-separated form; a new logged method needs its own
		// field, its own line here and a matching name list.
		ajc$tjp_126 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "backupDB", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:devclass:bkupType", "", "com.ibm.tsm.command.TSMCommandResults"), 466);
		ajc$tjp_127 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoragePools", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 479);
		ajc$tjp_128 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPrimaryPools", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 494);
		ajc$tjp_129 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getS3ObjectPrimaryPools", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONObject"), 509);
		ajc$tjp_130 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCopyPools", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 524);
		ajc$tjp_131 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCurrentServerTime", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONObject"), 538);
		ajc$tjp_132 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDevclasses", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 553);
		ajc$tjp_133 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllDeviceClassesWithStatus", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 567);
		ajc$tjp_134 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultCopyPool", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.evo.json.JSONString"), 583);
		// Last static part set here; after this runs, every logged method's field has been
		// assigned.
		ajc$tjp_135 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultBackupDevclass", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 599);
	}
}
