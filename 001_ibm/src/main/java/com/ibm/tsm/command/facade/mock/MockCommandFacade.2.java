package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.logging.AJLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Query methods of the mock command facade for servers, libraries, devices and storage pools.
 * Each method builds a join point, hands the call to the mock advice of MockCmdFacadeAspect and,
 * for methods that return a JSONString, logs around that call through AJLogger.
 */
public class MockCommandFacade implements ICommandFacade {

	/**
	 * Each static part identifies one query method, from ajc$tjp_16 for getServersForReports to
	 * ajc$tjp_40 for getRetcloudStgpoolProperties. A method passes the same part to makeJP and to
	 * every logger call, so all log entries for one call name the same join point.
	 */
	private static JoinPoint.StaticPart ajc$tjp_16;
	private static JoinPoint.StaticPart ajc$tjp_17;
	private static JoinPoint.StaticPart ajc$tjp_18;
	private static JoinPoint.StaticPart ajc$tjp_19;
	private static JoinPoint.StaticPart ajc$tjp_20;
	private static JoinPoint.StaticPart ajc$tjp_21;
	private static JoinPoint.StaticPart ajc$tjp_22;
	private static JoinPoint.StaticPart ajc$tjp_23;
	private static JoinPoint.StaticPart ajc$tjp_24;
	private static JoinPoint.StaticPart ajc$tjp_25;
	private static JoinPoint.StaticPart ajc$tjp_26;
	private static JoinPoint.StaticPart ajc$tjp_27;
	private static JoinPoint.StaticPart ajc$tjp_28;
	private static JoinPoint.StaticPart ajc$tjp_29;
	private static JoinPoint.StaticPart ajc$tjp_30;
	private static JoinPoint.StaticPart ajc$tjp_31;
	private static JoinPoint.StaticPart ajc$tjp_32;
	private static JoinPoint.StaticPart ajc$tjp_33;
	private static JoinPoint.StaticPart ajc$tjp_34;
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

}
