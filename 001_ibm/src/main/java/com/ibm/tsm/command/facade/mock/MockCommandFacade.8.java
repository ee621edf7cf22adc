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

/*
 * Mock implementation of the command facade. Each query is traced through
 * AJLogger and answered by the around advice of MockCmdFacadeAspect.
 */
public class MockCommandFacade implements ICommandFacade {

	/**
	 * Each facade method uses its own static part, 210 through 232 in declaration order. A method
	 * must pass the same part to makeJP and to every AJLogger call so that all its traces name
	 * that method.
	 */
	private static JoinPoint.StaticPart ajc$tjp_210;
	private static JoinPoint.StaticPart ajc$tjp_211;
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
}
