package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.logging.AJLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Woven mock facade: each call builds its join point, is logged by AJLogger and
 * gets its mock data from the MockCmdFacadeAspect around advice.
 */
public class MockCommandFacade implements ICommandFacade {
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

}
