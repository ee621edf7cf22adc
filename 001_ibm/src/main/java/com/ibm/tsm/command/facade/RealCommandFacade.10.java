package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.clients.ClientCmdsProcessor;
import com.ibm.tsm.command.deploy.DeployCmdsLegacyProcessor;
import com.ibm.tsm.command.replication.ReplicationCmdsProcessor;
import com.ibm.tsm.command.reports.ReportsTable;
import com.ibm.tsm.command.schedules.ScheduleCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.command.storage.StorageCmdsProcessor;
import com.ibm.tsm.command.storage.StorageRulesCmdsProcessor;
import com.ibm.tsm.logging.AJLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Forwards each ICommandFacade call to a command processor and wraps it in AJLogger advice. The
 * advice runs in this order: before, with the arguments; after-returning, with the result; or
 * after-throwing, after which the same throwable is rethrown. Callers get exactly the delegate's
 * return value or exception.
 */
public class RealCommandFacade extends BaseCmdsProcessor implements ICommandFacade {

	// Join point descriptors used by the AJLogger logging advice
	private static JoinPoint.StaticPart ajc$tjp_263;
	/**
	 * Each method has its own descriptor, numbered 263 through 285 in declaration order. If two
	 * methods share one, the advice reports the wrong method, so a new method needs a new field.
	 */
	private static JoinPoint.StaticPart ajc$tjp_264;
	private static JoinPoint.StaticPart ajc$tjp_265;
	private static JoinPoint.StaticPart ajc$tjp_266;
	private static JoinPoint.StaticPart ajc$tjp_267;
	private static JoinPoint.StaticPart ajc$tjp_268;
	private static JoinPoint.StaticPart ajc$tjp_269;
	private static JoinPoint.StaticPart ajc$tjp_270;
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

	/*
	 * @see com.ibm.tsm.command.facade.ICommandFacade#getDbInformation(java.lang.String)
	 */
	@Override
	public JSONObject getDbInformation(String serverName) {
		// The join point is built outside the try. If building it fails, the exception goes to the
		// caller without after-throwing advice.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_263, this, this, serverName);
		// The before advice runs inside the try, so an exception it raises also reaches
		// after-throwing advice and is rethrown.
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_263, joinPoint);

			JSONObject result = ReplicationCmdsProcessor.getDbInformation(serverName);
			// The after-returning variant matches the result type throughout this class: $3 for
			// JSONString, $4 for JSONObject, $5 for JSONArray. If a return type changes, change
			// the variant with it.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_263);
			return result;
		} catch (Throwable ex) {
			// Catching Throwable and rethrowing it unchanged compiles without a throws clause only
			// because the try body throws no checked exceptions. If a delegate starts throwing
			// one, this method must declare it.
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_263);
			throw ex;
		}
	}

	// -------------------------------Clients------------------------------------------------------------------------/

	/*
	 * @see com.ibm.tsm.command.facade.ICommandFacade#getCliDetail(java.lang.String,
	 * java.lang.String)
	 */
	@Override
	public JSONString getCliDetail(String serverName, String clientName) {

		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_264, this, this, serverName, clientName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_264,
					joinPoint);
			// A new ClientCmdsProcessor is created on every call, unlike the static processors
			// used elsewhere. Nothing held by one call's instance is kept for the next.
			ClientCmdsProcessor ccp = new ClientCmdsProcessor();
			JSONString result = ccp.getCliDetail(
					serverName, clientName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result,
					ajc$tjp_264);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_264);
			throw ex;
		}
	}

	// -------------------------------Reports------------------------------------------------------------------------/
	@Override
	public JSONArray getReports() {

		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_265, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_265,
					joinPoint);
			// Only the listed columns are requested from the ReportsTable singleton, and this
			// query takes no server name.
			JSONArray result = ReportsTable.getInstance().query("id, name, type, enabled, lastStatus, lastSendDate", null);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result,
					ajc$tjp_265);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_265);
			throw ex;
		}
	}

	@Override
	public JSONObject getConvertDependencies(String serverName, String cloudPool) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_266, this, this, serverName, cloudPool);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_266, joinPoint);

			JSONObject result = StorageCmdsProcessor.getConvertDependencies(serverName,
					cloudPool);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_266);
			return result;

		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_266);
			throw ex;
		}
	}

	@Override
	public JSONArray getPoliciesWithChanges(String serverName, String cloudPool) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_267, this, this, serverName, cloudPool);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_267, joinPoint);
			JSONArray result = StorageCmdsProcessor.getPoliciesWithChanges(serverName,
					cloudPool);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result,
					ajc$tjp_267);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_267);
			throw ex;
		}
	}

	@Override
	public TSMCommandResults deleteDamagedData(String serverName, String cloudPool) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_268, this, this, serverName, cloudPool);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_268, joinPoint);

			// The TSMCommandResults is returned directly, without after-returning advice. Only a
			// failure reaches the logger, as also in retryConvert and validateCloudCredentials.
			return StorageCmdsProcessor.deleteDamagedData(serverName, cloudPool);
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_268);
			throw ex;
		}
	}

	@Override
	public TSMCommandResults retryConvert(String serverName, String cloudPool,
			boolean runImmediatly) {
		// With three arguments, the Object[] form of makeJP is used. The primitive flag is boxed
		// with Conversions.booleanObject because join point arguments are objects.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_269, this, this, new Object[] { serverName,
				cloudPool, Conversions.booleanObject(runImmediatly) });
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_269,
					joinPoint);

			return StorageCmdsProcessor
					.retryConvert(serverName, cloudPool, runImmediatly);
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_269);
			throw ex;
		}
	}

	@Override
	public boolean hasTOCDestination(String serverName, String poolName) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_270, this, this, serverName, poolName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_270, joinPoint);

			// The boolean is returned without after-returning advice, so a successful check leaves
			// only the before entry.
			return StorageCmdsProcessor.hasTOCDestination(serverName, poolName);
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_270);
			throw ex;
		}
	}

	@Override
	public boolean hasEligibleTOCDestinationPools(String serverName, String poolName) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_271, this, this, serverName, poolName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_271, joinPoint);

			// As in hasTOCDestination, no after-returning advice runs; only an exception is
			// logged.
			return StorageCmdsProcessor.hasEligibleTOCDestinationPools(serverName, poolName);
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_271);
			throw ex;
		}
	}

	@Override
	public JSONObject getConvertSchedule(String serverName, String cloudPool) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_272, this, this, serverName, cloudPool);
		try {

			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_272, joinPoint);

			// The delegate here is ScheduleCmdsProcessor, not StorageCmdsProcessor, even though
			// the other convert queries go to the storage processor.
			JSONObject result = ScheduleCmdsProcessor.getConvertAdminSchedule(serverName,
					cloudPool);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_272);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_272);
			throw ex;
		}
	}

	
	@Override
	public JSONObject getConvertStatistics(String serverName, String cloudPool) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_273, this, this, serverName, cloudPool);
		try {

			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_273, joinPoint);
			JSONObject result = StorageCmdsProcessor.getConvertStatistics(serverName,
					cloudPool);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_273);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_273);
			throw ex;
		}
	}

	
	@Override
	public JSONObject getLastActivedPolicySet(String serverName, String domainName) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_274, this, this, serverName,
				domainName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_274, joinPoint);

			JSONObject result = StorageCmdsProcessor.getLastActivedPolicySet(
					serverName, domainName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_274);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_274);
			throw ex;
		}
	}
	
	@Override
	public JSONObject getLastActivedPolicySetByActiveDest(String serverName, String domainName, String cloudPool) {
		// With three arguments, this also uses the Object[] form of makeJP. The array order must
		// match the parameter order, or the logged arguments will be mislabelled.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_275, this, this, new Object[] { serverName,
				domainName, cloudPool });
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_275, joinPoint);

			JSONObject result = StorageCmdsProcessor.getLastActivedPolicySetByActiveDest(
					serverName, domainName, cloudPool);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_275);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_275);
			throw ex;
		}
	}

	@Override
	public JSONString getTapeDeviceClassesWithStatus(String serverName) {
		JoinPoint joinPoint = Factory
				.makeJP(ajc$tjp_276, this, this, serverName);
		try {

			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_276, joinPoint);
			// getJSONData is inherited from BaseCmdsProcessor. serverName is passed twice to
			// getSelectCommand, after the select key.
			JSONString result = getJSONData(TsmSelectFactory.getSelectCommand(
					"tape_devclass_with_status", serverName, serverName));

			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result,
					ajc$tjp_276);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_276);
			throw ex;
		}
	}

	@Override
	public JSONObject isContainerCopyReady(String serverName, String cloudPool) {

		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_277, this, this, serverName, cloudPool);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_277, joinPoint);

			JSONObject result = StorageCmdsProcessor.isContainerCopyReady(serverName,
					cloudPool);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_277);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_277);
			throw ex;
		}
	}

	@Override
	public JSONObject getContainerCopyConfiguration(String serverName) {

		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_278, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_278, joinPoint);

			JSONObject result = StorageCmdsProcessor.getContainerCopyConfiguration(serverName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_278);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_278);
			throw ex;
		}
	}

	@Override
	public boolean hasTapeDevices(String serverName) {

		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_279, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_279, joinPoint);

			// Like the other boolean checks, the result skips after-returning advice.
			return StorageCmdsProcessor.hasTapeDevices(serverName);
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_279);
			throw ex;
		}
	}

	@Override
	public JSONObject getStoragePoolWizardPrerequisites(String serverName) {

		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_280, this, this,
				serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_280, joinPoint);

			JSONObject result = StorageCmdsProcessor.getStoragePoolWizardPrerequisites(
					serverName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_280);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_280);
			throw ex;
		}
	}

	@Override
	public TSMCommandResults validateCloudCredentials(String serverName, String cloudValidateCmd) {

		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_281, this, this, serverName,
				cloudValidateCmd);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_281, joinPoint);

			// cloudValidateCmd is passed through unchanged, and the same argument is captured in
			// the join point. Whatever the before advice logs for it, it logs as given.
			return StorageCmdsProcessor.validateCloudCredentials(serverName, cloudValidateCmd);

		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_281);
			throw ex;
		}
	}

	// Deployment Mode Commands
	@Override
	public JSONString getDeploymentStatusCounts() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_282, this, this);
		try {

			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_282, joinPoint);
			// Takes no server name, so the join point carries no arguments.
			JSONString result = DeployCmdsLegacyProcessor.getStatusCounts();
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result,
					ajc$tjp_282);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_282);
			throw ex;
		}
	}

	@Override
	public JSONString getStorageRules() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_283, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_283, joinPoint);
			// Takes no arguments, so the join point is built from this alone; getStorageCopyRules
			// is the variant scoped to one server.
			JSONString result = StorageRulesCmdsProcessor.getStorageRules();
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_283);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_283);
			throw ex;
		}
	}

	@Override
	public JSONString getStorageCopyRules(String serverName) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_284, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_284, joinPoint);
			JSONString result = StorageRulesCmdsProcessor.getStorageCopyRules(serverName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_284);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_284);
			throw ex;
		}
	}

	@Override
	public JSONString getStorageRulesL2HeaderData() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_285, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_285, joinPoint);
			JSONString result = StorageRulesCmdsProcessor.getStorageRulesL2HeaderData();
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_285);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_285);
			throw ex;
		}
	}

}
