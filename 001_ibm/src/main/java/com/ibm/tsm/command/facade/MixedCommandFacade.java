package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.mock.MockCommandFacade;
import com.ibm.tsm.command.servers.ConnectStatus;
import com.ibm.tsm.gui.beans.ActivatePolicySetBean;
import com.ibm.tsm.gui.beans.AddManagementClassBean;
import com.ibm.tsm.gui.beans.EditPolicySetBean;
import com.ibm.tsm.gui.beans.GenericBean;
import com.ibm.tsm.gui.beans.ServerPairConnectionBean;
import com.ibm.tsm.logging.AJLogger;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.utils.Toggles;

import java.util.stream.Stream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Routes each ICommandFacade call to exactly one of two delegates. The three client-provision
 * lookups (schedules, option sets, domains) are answered from the mock facade, and every other
 * call goes to the real facade. Moving a method to the other delegate changes where its data comes
 * from.
 */
public class MixedCommandFacade implements ICommandFacade {

	// Sets every join point static part of this class once, before any other static initialiser
	// or method of the class runs.
	static {
		ajc$preClinit();
	}


	/**
	 * Used only by the mock-routed methods, to record that mock data was served.
	 */
	private static OCLogger logger;
	
	/**
	 * Results from either delegate are returned as received, with no merging or conversion.
	 */
	private MockCommandFacade mock = null;
    /**
     * Both facades start as null and must be set before any delegating method is called, or that
     * call throws NullPointerException.
     */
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

	/*
	 * Delegates every call to the real facade, wrapping most of them with AJLogger calls: one before
	 * the call, one after a normal return, and one after an exception. Methods differ in which of
	 * these calls they make.
	 */

	/**
	 * Each static part identifies one method's join point and is passed to every logger call in
	 * that method. The numbers run 113 to 135, one per logged method, so a newly logged method
	 * needs its own field.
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

	@Override
	public JSONString getServersProcessActivity(final String serverName) {
		// The join point is built before the try, so a failure while building it never reaches the
		// after-throwing logger.
		final JoinPoint point = Factory.makeJP(ajc$tjp_113, this, this, serverName);
		try {
			// The before call sits inside the try, so an exception thrown by the logger itself is
			// also reported as a failure of this method and rethrown.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_113, point);
			final JSONString result = this.real.getServersProcessActivity(serverName);
			// JSONString results go to the $3 after-returning variant and JSONObject results to
			// $4. Keep that pairing if a return type changes.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result,
					ajc$tjp_113);
			return result;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t,
					ajc$tjp_113);
			// Rethrowing a Throwable compiles without a throws clause only because t is never
			// reassigned and the try body throws nothing checked. Assigning to t or adding a
			// checked call would break that.
			throw t;
		}
	}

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

	@Override
	public JSONObject getHubGlobalMonitorSettings() {
		final JoinPoint point = Factory.makeJP(ajc$tjp_116, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_116, point);
			final JSONObject result = this.real.getHubGlobalMonitorSettings();
			// JSONObject result, so the $4 after-returning variant is used here rather than $3.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_116);
			return result;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t,
					ajc$tjp_116);
			throw t;
		}
	}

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

	@Override
	public JSONObject monAdminLocked(final boolean unlock) {
		// Join point arguments are Objects, so the primitive flag is boxed before it is recorded.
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

	@Override
	public String[] getSpokeServerNames() {
		final JoinPoint point = Factory.makeJP(ajc$tjp_120, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_120, point);
			final String[] result = this.real.getSpokeServerNames();
			// There is no after-returning call here, so the returned names are not logged. Only
			// entry and failure are.
			return result;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_120);
			throw t;
		}
	}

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

	@Override
	public TSMCommandResults backupStoragePool(final String serverName, final String storagePool,
			final String targetPool, final String processCount) {
		// With more than two arguments the values are passed as one Object[] in declaration order.
		// One or two arguments are passed directly, as in getDefaultCopyPool.
		final JoinPoint point = Factory
				.makeJP(ajc$tjp_123, this, this, new Object[] { serverName, storagePool, targetPool, processCount });
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_123, point);
			// The delegate's result is returned straight away with no after-returning call, so
			// only entry and failure of this command are logged.
			return this.real.backupStoragePool(serverName, storagePool, targetPool, processCount);
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_123);
			throw t;
		}
	}

	@Override
	public TSMCommandResults migrateStoragePool(final String serverName, final String storagePoolName,
			final String duration, final String lowMigrate, final String isReclaim) {
		// Five arguments, wrapped in an Object[] in the same order as the parameters.
		final JoinPoint point = Factory.makeJP(
				ajc$tjp_124, this, this, new Object[] { serverName, storagePoolName, duration, lowMigrate, isReclaim });
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_124, point);
			// As with backupStoragePool, a successful result is not logged.
			return this.real.migrateStoragePool(serverName, storagePoolName, duration, lowMigrate, isReclaim);
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_124);
			throw t;
		}
	}

	@Override
	public TSMCommandResults reclaimStoragePool(final String serverName, final String storagePoolName,
			final String duration, final String lowMigrate) {
		final JoinPoint point = Factory
				.makeJP(ajc$tjp_125, this, this, new Object[] { serverName, storagePoolName, duration, lowMigrate });
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_125, point);
			// As with backupStoragePool, a successful result is not logged.
			return this.real.reclaimStoragePool(serverName, storagePoolName, duration, lowMigrate);
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_125);
			throw t;
		}
	}

	@Override
	public TSMCommandResults setMigrateProcess(final String serverName, final String storagePoolName,
			final String processNumber) {
		// Plain pass-through with no join point or logger calls, so neither the call nor a failure
		// is logged.
		return this.real.setMigrateProcess(serverName, storagePoolName, processNumber);
	}

	@Override
	public TSMCommandResults setReclaimProcess(final String serverName, final String storagePoolName,
			final String processNumber) {
		// Plain pass-through like setMigrateProcess, with no logging of the call or of a failure.
		return this.real.setReclaimProcess(serverName, storagePoolName, processNumber);
	}

	@Override
	public TSMCommandResults backupDB(final String serverName, final String devclass, final String bkupType) {
		final JoinPoint point = Factory.makeJP(ajc$tjp_126, this, this, new Object[] { serverName, devclass, bkupType });
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_126, point);
			// As with the other storage commands, a successful result is not logged.
			return this.real.backupDB(serverName, devclass, bkupType);
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_126);
			throw t;
		}
	}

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

	@Override
	public JSONString getDefaultCopyPool(String serverName, String storagePoolName) {
		// Two arguments are passed directly rather than wrapped in an Object[].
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

    /*
     * Routes each ICommandFacade call to one of two facades: the user-administration queries go to the
     * mock facade, and every other call goes to the real one.
     */
    
    @Override
    public JSONObject getTargetNodesInDomain(String serverName, String domainName ) {
        return real.getTargetNodesInDomain(serverName, domainName);
    }   
    
    @Override
    public JSONObject getClientSchedInfo(String serverName, String domainName, 
                        String schedName, boolean needDCNodes) {
        return real.getClientSchedInfo(serverName, domainName, schedName, needDCNodes);
    }   
    
    @Override
    public JSONObject domSchedCount(String[] selectedItems) {
        return real.domSchedCount(selectedItems);
    }   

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

    @Override
    public JSONArray getEmailNotificationAdmins() {
        return real.getEmailNotificationAdmins();
    }

    @Override
    public JSONArray getClientActivityLogs(String serverName, String clientName) {
        return real.getClientActivityLogs(serverName, clientName);
    }

    @Override
    public JSONArray getClientRecommendations(String serverName, String clientName) {
        return real.getClientRecommendations(serverName, clientName);
    }
    
    /**
     * Served by the mock facade rather than the real one; the debug line marks each such call in
     * the log.
     */
    @Override
    public JSONArray getUsersList() {

        logger.debug("Mock data being used: getUsersList");

        JSONArray result = null;
        result = mock.getUsersList();

        return result;
    };
    @Override
    public JSONString getUserDetails(String adminName) {
        logger.debug("Mock data being used: getUserDetails");

        JSONString userDetails = null;
        userDetails = mock.getUserDetails(adminName);
    
        return userDetails;
    };
    /**
     * This is the third and last user query backed by the mock facade.
     */
    @Override
    public JSONArray getDetailedUsersList() {

        logger.debug("Mock data being used: getDetailedUsersList");
        
        JSONArray result = null;
        result = mock.getDetailedUsersList();

        return result;
    }
    @Override
    public TSMCommandResults addManagementClass(AddManagementClassBean bean) {
        return real.addManagementClass(bean);
    }
    @Override
    public TSMCommandResults editPolicySet(EditPolicySetBean bean) {
        return real.editPolicySet(bean);
    }
    
    @Override
    public JSONObject isMgmtclassDefined(String serverName, String domainName, String policysetName, String mgmtClassName) {
        JSONObject result = real.isMgmtclassDefined(serverName, domainName, policysetName, mgmtClassName);
        return result;
    }
    @Override
    public TSMCommandResults activatePolicySet(ActivatePolicySetBean bean) {
        return real.activatePolicySet(bean);
    }
    
    /**
     * The replication queries pass their server pairs through unchanged to the real facade.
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
        return real.getDataReplicatedOver2Weeks(server, nodeFilter);
    }

    @Override
    public JSONObject getFrontEndCapacity() {
        // This is the one command answered from mock data, and the debug line lets its output be
        // told apart from real server results in the logs.
        logger.debug("Mock data being used: getFrontEndCapacity");
        return mock.getFrontEndCapacity();
    }


    @Override
    public JSONString getSUROccupancy() {
        return real.getSUROccupancy();
    }

    @Override
	public GenericBean serverPairConnection(ServerPairConnectionBean serverPair) {
		return real.serverPairConnection(serverPair);
	}

    @Override
	public ConnectStatus verifyServersConnectivity(String sourceServer, String targetServer) {
		return real.verifyServersConnectivity(sourceServer, targetServer);
	}

    @Override
	public JSONObject getServerReplicationInfo(String serverSelect) {
		return real.getServerReplicationInfo(serverSelect);
	}

    @Override
    public boolean hasCustomReplicationSchedules(String serverName) {
        return real.hasCustomReplicationSchedules(serverName);
    }
    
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
     * The selectedClients array is handed over as is, so an empty or null array is handled by the
     * real facade.
     */
    @Override
    public JSONObject getClientsReplicationState(String[] selectedClients) {
    	return real.getClientsReplicationState(selectedClients);
    }

    @Override
    public JSONObject getClientsTargetState(String[] selectedClients) {
    	return real.getClientsTargetState(selectedClients);
    }
    
    @Override
    public boolean getReplicationState(String serverSelectName, String clientSelectName) {
    	return real.getReplicationState(serverSelectName, clientSelectName);
    }
    
    @Override
    public JSONObject isCleanupSupported(String[] selectedClients) {
    	return real.isCleanupSupported(selectedClients);
    }
    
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
     * Arguments go across in the same order, including logNumber and mta, with no range check
     * here.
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
    
    @Override
    public JSONString getFilespaceDetail(String server, String client, String fs) {
    	return real.getFilespaceDetail(server, client, fs);
    }

	/*
	 * Pure pass-through: each ICommandFacade method forwards its arguments unchanged to real and
	 * returns its result as is. Validation, error handling and null behavior all come from
	 * RealCommandFacade, not from this class.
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

	@Override
	public JSONString putUpdatePassword(String serverName, String clientName, String password)
	{
		// The password goes through unchanged. Nothing here masks, copies or logs it.
		return real.putUpdatePassword(serverName, clientName, password);
	}

	@Override
	public JSONString issueFreeFormCommand(String serverName, String command)
	{
		return real.issueFreeFormCommand(serverName, command);
	}

	@Override
	public JSONString issueFreeFormConfirmedCommand(String serverName, String command)
	{
		// This differs from issueFreeFormCommand only in the target method. Both pass the command
		// text through unmodified.
		return real.issueFreeFormConfirmedCommand(serverName, command);
	}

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

	@Override
	public int testCloud(String serverName, String url, String type, String user,
			String password)
	{
		// The result is a bare int status, whose meaning is defined by RealCommandFacade.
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

	@Override
	public JSONArray getCustomReportDetails(int reportID)
	{
		// reportID is not range-checked here.
		return real.getCustomReportDetails(reportID);
	}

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

	@Override
	public TSMCommandResults deleteDamagedData(String serverName, String poolName)
	{
		// This class does no confirmation or check before forwarding the delete. It returns
		// TSMCommandResults rather than a JSON form, unlike the other calls.
		return real.deleteDamagedData(serverName, poolName);
	}

    /*
     * Routes each ICommandFacade call to either the mock or the real facade. Only the three OSSM
     * listing methods consult the demo toggle; every other method always delegates to the real facade,
     * whatever the toggle says.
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
     * Any exception from the real facade propagates unchanged, and the stream is returned as is,
     * without wrapping or buffering.
     */
    @Override
    public Stream<JSONObject> getRetentionSetContents(final String server, final String nodename, final String fsid, final String retsetid)
            throws Exception {
        return real.getRetentionSetContents(server, nodename, fsid, retsetid);
    }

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
     * Even with the demo toggle on, this check and the snapshot lookup below still go to the real
     * facade. So they may not recognise ids that come from the mock OSSM lists.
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
     * The toggle is read on every call, not fixed once. If it flips between getOssms and a later
     * getOssmKeys or getOssmProxies, an id from one facade is passed to the other.
     */
    @Override
    public JSONArray getOssms() {
        return Toggles.DEMO_TOGGLE.isToggleOn()
                ? mock.getOssms() : real.getOssms();
    }

    @Override
    public JSONArray getOssmKeys(final String ossmId) {
        return Toggles.DEMO_TOGGLE.isToggleOn()
                ? mock.getOssmKeys(ossmId) : real.getOssmKeys(ossmId);
    }

    @Override
    public JSONArray getOssmProxies(final String ossmId) {
        return Toggles.DEMO_TOGGLE.isToggleOn()
                ? mock.getOssmProxies(ossmId) : real.getOssmProxies(ossmId);
    }

	/**
	 * Builds the join point static parts that the logged methods of this class hand to AJLogger,
	 * one per method, in the form of the other woven classes: the method-execution kind, the
	 * method signature and the line of the method in this file.
	 */
	private static void ajc$preClinit() {
		Factory factory = new Factory("MixedCommandFacade.java", MixedCommandFacade.class);
		ajc$tjp_113 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServersProcessActivity", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 223);
		ajc$tjp_114 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServersSessionActivity", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 248);
		ajc$tjp_115 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCatalogCapacity", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 264);
		ajc$tjp_116 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHubGlobalMonitorSettings", "com.ibm.tsm.command.facade.MixedCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 279);
		ajc$tjp_117 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHubGlobalMonitorAtRiskSettings", "com.ibm.tsm.command.facade.MixedCommandFacade", "[Ljava.lang.String;", "selectedClients", "", "com.ibm.json.java.JSONObject"), 296);
		ajc$tjp_118 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBookmarkRecords", "com.ibm.tsm.command.facade.MixedCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 312);
		ajc$tjp_119 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "monAdminLocked", "com.ibm.tsm.command.facade.MixedCommandFacade", "boolean", "unlock", "", "com.ibm.json.java.JSONObject"), 327);
		ajc$tjp_120 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSpokeServerNames", "com.ibm.tsm.command.facade.MixedCommandFacade", "", "", "", "[Ljava.lang.String;"), 343);
		ajc$tjp_121 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMonitorSettings", "com.ibm.tsm.command.facade.MixedCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 358);
		ajc$tjp_122 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMonitorAtRiskSettings", "com.ibm.tsm.command.facade.MixedCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 373);
		ajc$tjp_123 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "backupStoragePool", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "serverName:storagePool:targetPool:processCount", "", "com.ibm.tsm.command.TSMCommandResults"), 389);
		ajc$tjp_124 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "migrateStoragePool", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "serverName:storagePoolName:duration:lowMigrate:isReclaim", "", "com.ibm.tsm.command.TSMCommandResults"), 407);
		ajc$tjp_125 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "reclaimStoragePool", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "serverName:storagePoolName:duration:lowMigrate", "", "com.ibm.tsm.command.TSMCommandResults"), 423);
		ajc$tjp_126 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "backupDB", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:devclass:bkupType", "", "com.ibm.tsm.command.TSMCommandResults"), 453);
		ajc$tjp_127 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoragePools", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 466);
		ajc$tjp_128 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPrimaryPools", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 481);
		ajc$tjp_129 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getS3ObjectPrimaryPools", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONObject"), 496);
		ajc$tjp_130 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCopyPools", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 511);
		ajc$tjp_131 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCurrentServerTime", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONObject"), 525);
		ajc$tjp_132 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDevclasses", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 540);
		ajc$tjp_133 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllDeviceClassesWithStatus", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 554);
		ajc$tjp_134 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultCopyPool", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.evo.json.JSONString"), 570);
		ajc$tjp_135 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultBackupDevclass", "com.ibm.tsm.command.facade.MixedCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 586);
	}
}
