package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.logging.AJLogger;
import com.ibm.tsm.logging.OCLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Mock implementation of ICommandFacade. Each call can be answered from a mock resource file named
 * in MockProperties, or otherwise from a hard-coded body. The around-advice methods choose between
 * the two paths, and the body methods hold the fixed responses.
 */
public class MockCommandFacade implements ICommandFacade {

	/**
	 * Only the 2-week estimate body uses this logger, to record a failed read or parse of its JSON
	 * file.
	 */
	private static OCLogger logger;

	/**
	 * Each static part identifies one body method to the AJLogger before, after-returning and
	 * after-throwing calls. Keep each body paired with its own part, or its log entries will name
	 * the wrong method.
	 */
	private static JoinPoint.StaticPart ajc$tjp_35;
	private static JoinPoint.StaticPart ajc$tjp_36;
	private static JoinPoint.StaticPart ajc$tjp_37;


	/* getTapeScratchAndPrivate - Mock */
	private static final Object getTapeScratchAndPrivate_aroundBody55$advice(MockCommandFacade mockCommandFacade, String serverName, String libraryName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		// Holds the answer for either path. It stays null if the file path yields null or the body
		// returns null.
		Object rtns = null;
		// Mock settings are read again on every call, so a change takes effect on the next
		// invocation. When they are null, the file path is skipped entirely.
		MockProperties mocks = CommandFacade.getMockProperties();
		// Set to false only when a mock file name is found. In every other case the hard-coded
		// body below supplies the answer.
		boolean useProceed = true;

		Signature sig = thisJoinPointStaticPart.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append(sig.getDeclaringType().getName()).append(".").append(sig.getName()).toString());
		// The argument count decides the path. The file lookup runs only when the join point
		// reports zero arguments.
		Object[] args = thisJoinPointStaticPart.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append("args - ").append(args.length).toString());

		if(mocks != null) {
			if (args.length == 0) {
				// The lookup is keyed on the bare method name only. Methods of the same name
				// therefore resolve to the same mock resource, whatever the declaring type or
				// parameters.
				String rsrc = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mocks, sig.getName());

				// A null name means this method has no mock file configured, so the body runs
				// instead.
				if (rsrc != null) {
					useProceed = false;
					// Once a name is found, the body is skipped even if loading the file returns
					// null. In that case the caller gets null, not the fallback.
					rtns = MockUtils.getTsmJSONObject(rsrc, mocks.getPathToMockDir());
					MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append("result -").append(rtns).toString());
				}
			}
		}
		// The fallback calls the body directly with the original arguments. The around closure is
		// never invoked.
		if(useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			rtns = getTapeScratchAndPrivate_aroundBody54(mockCommandFacade, serverName, libraryName, thisJoinPoint);
		}

		return rtns;
	}

	/* getTapeAccessorStatus - Mock */
	private static final JSONObject getTapeAccessorStatus_aroundBody56(MockCommandFacade mockCommandFacade, String serverName, String libraryName, JoinPoint thisJoinPoint) {
		// Brackets the body with logging. A Throwable is logged as after-throwing and then
		// rethrown unchanged, so callers still see it.
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_35, thisJoinPoint);
			// This body always returns null.
			JSONObject rtns = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_35);
			return rtns;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_35);
			throw throwable;
		}
	}

	/**
	 * Same selection as getTapeScratchAndPrivate. The file is used only with no arguments and a
	 * configured name; otherwise the null-returning body runs.
	 */
	private static final Object getTapeAccessorStatus_aroundBody57$advice(MockCommandFacade mockCommandFacade, String serverName, String libraryName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		Object rtns = null;
		MockProperties mocks = CommandFacade.getMockProperties();
		boolean useProceed = true;

		Signature sig = thisJoinPointStaticPart.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append(sig.getDeclaringType().getName()).append(".").append(sig.getName()).toString());
		Object[] args = thisJoinPointStaticPart.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append("args - ").append(args.length).toString());

		if(mocks != null) {
			if (args.length == 0) {
				String rsrc = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mocks, sig.getName());

				if (rsrc != null) {
					useProceed = false;
					rtns = MockUtils.getTsmJSONObject(rsrc, mocks.getPathToMockDir());
					MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append("result -").append(rtns).toString());
				}
			}
		}
		if(useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			rtns = getTapeAccessorStatus_aroundBody56(mockCommandFacade, serverName, libraryName, thisJoinPoint);
		}

		return rtns;
	}

	/* getTapeScratchAndPrivateOver2Weeks - Mock */
	private static final JSONObject getTapeScratchAndPrivateOver2Weeks_aroundBody58(MockCommandFacade mockCommandFacade, String serverName, String libraryName, JoinPoint thisJoinPoint) {
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_36, thisJoinPoint);
			JSONObject rtns = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_36);
			return rtns;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_36);
			throw throwable;
		}
	}

	/**
	 * Same selection rules as the other JSONObject advice methods. The fallback always yields
	 * null.
	 */
	private static final Object getTapeScratchAndPrivateOver2Weeks_aroundBody59$advice(MockCommandFacade mockCommandFacade, String serverName, String libraryName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		Object rtns = null;
		MockProperties mocks = CommandFacade.getMockProperties();
		boolean useProceed = true;

		Signature sig = thisJoinPointStaticPart.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append(sig.getDeclaringType().getName()).append(".").append(sig.getName()).toString());
		Object[] args = thisJoinPointStaticPart.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append("args - ").append(args.length).toString());

		if(mocks != null) {
			if (args.length == 0) {
				String rsrc = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mocks, sig.getName());

				if (rsrc != null) {
					useProceed = false;
					rtns = MockUtils.getTsmJSONObject(rsrc, mocks.getPathToMockDir());
					MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append("result -").append(rtns).toString());
				}
			}
		}
		if(useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			rtns = getTapeScratchAndPrivateOver2Weeks_aroundBody58(mockCommandFacade, serverName, libraryName, thisJoinPoint);
		}

		return rtns;
	}

	/* getTapeScratchEstimateFrom2WeekHistory - Mock */
	private static final JSONObject getTapeScratchEstimateFrom2WeekHistory_aroundBody60(MockCommandFacade mockCommandFacade, String serverName, String libraryName, JoinPoint thisJoinPoint) {
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_37, thisJoinPoint);
			// The empty object is the fallback result. If reading or parsing fails, the caller
			// gets {} rather than null.
			JSONObject rtns = new JSONObject();
			try {
				rtns = JSONObject.parse(mockCommandFacade.getTsmJson("scratch_estimate_over_2weeks.json"));
			} catch (Exception ex) {
				// Any Exception from reading or parsing is logged and swallowed here. The outer
				// handler sees only what escapes this block.
				logger.logException(ex);
			}
			// The after-returning log receives the actual result, either the parsed object or the
			// empty fallback.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(rtns, ajc$tjp_37);
			return rtns;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_37);
			throw throwable;
		}
	}

	/**
	 * The file path works as in the other advice methods. Without it, the answer comes from
	 * scratch_estimate_over_2weeks.json through the body.
	 */
	private static final Object getTapeScratchEstimateFrom2WeekHistory_aroundBody61$advice(MockCommandFacade mockCommandFacade, String serverName, String libraryName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		Object rtns = null;
		MockProperties mocks = CommandFacade.getMockProperties();
		boolean useProceed = true;

		Signature sig = thisJoinPointStaticPart.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append(sig.getDeclaringType().getName()).append(".").append(sig.getName()).toString());
		Object[] args = thisJoinPointStaticPart.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append("args - ").append(args.length).toString());

		if(mocks != null) {
			if (args.length == 0) {
				String rsrc = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mocks, sig.getName());

				if (rsrc != null) {
					useProceed = false;
					rtns = MockUtils.getTsmJSONObject(rsrc, mocks.getPathToMockDir());
					MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder().append("result -").append(rtns).toString());
				}
			}
		}
		if(useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			rtns = getTapeScratchEstimateFrom2WeekHistory_aroundBody60(mockCommandFacade, serverName, libraryName, thisJoinPoint);
		}

		return rtns;
	}

	/* getRelatedServersForLibrary - Mock */
	private static final JSONString getRelatedServersForLibrary_aroundBody62(MockCommandFacade mockCommandFacade, String serverName, String libraryName, JoinPoint thisJoinPoint) {
		// Builds a one-element JSON array from serverName, inserted verbatim. For example, "srv1"
		// gives ["srv1"] and null gives ["null"]. libraryName is not used.
		return new JSONString(new StringBuilder().append("[\"").append(serverName).append("\"]").toString());
	}

	private static final Object getRelatedServersForLibrary_aroundBody63$advice(MockCommandFacade mockCommandFacade, String serverName, String libraryName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		Object rtns = null;
		MockProperties mocks = CommandFacade.getMockProperties();
		boolean useProceed = true;

		Signature sig = thisJoinPointStaticPart.getSignature();
		// The "rtnsJSONString" label marks the advice methods whose result is a JSONString.
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder().append(sig.getDeclaringType().getName()).append(".").append(sig.getName()).toString());
		Object[] args = thisJoinPointStaticPart.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder().append("args - ").append(args.length).toString());

		if(mocks != null) {
			if (args.length == 0) {
				String rsrc = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mocks, sig.getName());

				if (rsrc != null) {
					useProceed = false;
					// Unlike the JSONObject variants, the loaded result is not logged here.
					rtns = MockUtils.getTsmJSONString(rsrc, mocks.getPathToMockDir());
				}
			}
		}
		if(useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			rtns = getRelatedServersForLibrary_aroundBody62(mockCommandFacade, serverName, libraryName, thisJoinPoint);
		}

		return rtns;
	}

	/* getStgpoolProperties - Mock */
	private static final JSONString getStgpoolProperties_aroundBody64(MockCommandFacade mockCommandFacade, String serverName, String poolName, JoinPoint thisJoinPoint) {
		// poolName and serverName are ignored. Every pool gets the same file contents.
		return new JSONString(mockCommandFacade.getTsmJson("stgpoolPropertiesDialog.json"));
	}

	private static final Object getStgpoolProperties_aroundBody65$advice(MockCommandFacade mockCommandFacade, String serverName, String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		Object rtns = null;
		MockProperties mocks = CommandFacade.getMockProperties();
		boolean useProceed = true;

		Signature sig = thisJoinPointStaticPart.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder().append(sig.getDeclaringType().getName()).append(".").append(sig.getName()).toString());
		Object[] args = thisJoinPointStaticPart.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder().append("args - ").append(args.length).toString());

		if(mocks != null) {
			if (args.length == 0) {
				String rsrc = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mocks, sig.getName());

				if (rsrc != null) {
					useProceed = false;
					rtns = MockUtils.getTsmJSONString(rsrc, mocks.getPathToMockDir());
				}
			}
		}
		if(useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			rtns = getStgpoolProperties_aroundBody64(mockCommandFacade, serverName, poolName, thisJoinPoint);
		}

		return rtns;
	}

	/* getRetcloudStgpoolProperties - Mock */
	private static final JSONString getRetcloudStgpoolProperties_aroundBody66(MockCommandFacade mockCommandFacade, String serverName, String poolName, JoinPoint thisJoinPoint) {
		// This body always returns null, so without a configured mock file the caller receives
		// null.
		return null;
	}

	private static final Object getRetcloudStgpoolProperties_aroundBody67$advice(MockCommandFacade mockCommandFacade, String serverName, String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		Object rtns = null;
		MockProperties mocks = CommandFacade.getMockProperties();
		boolean useProceed = true;

		Signature sig = thisJoinPointStaticPart.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder().append(sig.getDeclaringType().getName()).append(".").append(sig.getName()).toString());
		Object[] args = thisJoinPointStaticPart.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder().append("args - ").append(args.length).toString());

		if(mocks != null) {
			if (args.length == 0) {
				String rsrc = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mocks, sig.getName());

				if (rsrc != null) {
					useProceed = false;
					rtns = MockUtils.getTsmJSONString(rsrc, mocks.getPathToMockDir());
				}
			}
		}
		if(useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			rtns = getRetcloudStgpoolProperties_aroundBody66(mockCommandFacade, serverName, poolName, thisJoinPoint);
		}

		return rtns;
	}

	/* getDirectoryPoolProperties - Mock */
	private static final JSONString getDirectoryPoolProperties_aroundBody68(MockCommandFacade mockCommandFacade, String serverName, String poolName, JoinPoint thisJoinPoint) {
		// This shares stgpoolPropertiesDialog.json with the general stgpool and cloud pool bodies.
		// Editing that file changes all three responses.
		return new JSONString(mockCommandFacade.getTsmJson("stgpoolPropertiesDialog.json"));
	}

	private static final Object getDirectoryPoolProperties_aroundBody69$advice(MockCommandFacade mockCommandFacade, String serverName, String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		Object rtns = null;
		MockProperties mocks = CommandFacade.getMockProperties();
		boolean useProceed = true;

		Signature sig = thisJoinPointStaticPart.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder().append(sig.getDeclaringType().getName()).append(".").append(sig.getName()).toString());
		Object[] args = thisJoinPointStaticPart.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder().append("args - ").append(args.length).toString());

		if(mocks != null) {
			if (args.length == 0) {
				String rsrc = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mocks, sig.getName());

				if (rsrc != null) {
					useProceed = false;
					rtns = MockUtils.getTsmJSONString(rsrc, mocks.getPathToMockDir());
				}
			}
		}
		if(useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			rtns = getDirectoryPoolProperties_aroundBody68(mockCommandFacade, serverName, poolName, thisJoinPoint);
		}

		return rtns;
	}

	/* getCloudPoolProperties - Mock */
	private static final JSONString getCloudPoolProperties_aroundBody70(MockCommandFacade mockCommandFacade, String serverName, String poolName, JoinPoint thisJoinPoint) {
		// Same shared file as getStgpoolProperties. The pool name does not affect the result.
		return new JSONString(mockCommandFacade.getTsmJson("stgpoolPropertiesDialog.json"));
	}

}
