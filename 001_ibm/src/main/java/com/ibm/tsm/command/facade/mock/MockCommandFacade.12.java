package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.logging.AJLogger;
import java.util.stream.Stream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Retention, policy domain, library and OSSM query methods of the mock facade,
 * each wrapped in the logging advice and handed to the mock aspect.
 */
public class MockCommandFacade implements ICommandFacade {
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

}
