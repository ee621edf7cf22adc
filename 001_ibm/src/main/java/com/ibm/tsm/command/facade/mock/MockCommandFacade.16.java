package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.logging.AJLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Mock implementation of ICommandFacade. Each command has a body method that builds canned data
 * and an around-advice method that may replace that body with a mock file named in MockProperties.
 */
public class MockCommandFacade implements ICommandFacade {

	/**
	 * Static part shared by the before, after-returning and after-throwing logging calls in the
	 * getMessageText body, so all three log entries refer to the same join point.
	 */
	private static JoinPoint.StaticPart ajc$tjp_53;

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

}
