package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.logging.AJLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Delegates every call to the real facade, wrapping most of them with AJLogger calls: one before
 * the call, one after a normal return, and one after an exception. Methods differ in which of
 * these calls they make.
 */
public class MixedCommandFacade implements ICommandFacade {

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

	/**
	 * Every method dereferences this delegate, so it must be non-null before first use. A null
	 * here shows up as a NullPointerException, which the logged methods record and rethrow.
	 */
	private RealCommandFacade real = null;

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

}
