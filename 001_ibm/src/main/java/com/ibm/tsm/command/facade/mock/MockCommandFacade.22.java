package com.ibm.tsm.command.facade.mock;
import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.logging.AJLogger;
import com.ibm.tsm.utils.TsmObjectType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Mock implementation of ICommandFacade. Each method has a body routine and an advice routine. Per
 * call, the advice either returns data read from a mock file or runs the body.
 */
public class MockCommandFacade implements ICommandFacade {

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

}
