package com.ibm.tsm.command.facade.mock;
import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * This class intercepts public commandFacade methods and returns mock data instead. It will load the file based on the method and pass of the contents as the result
 * 
 */
public class MockCommandFacade implements ICommandFacade {

	// Returns the mocked JSONObject when a mock file is configured for a no-argument call; otherwise runs the original body.
	private static final Object testNAS_aroundBody347$advice(MockCommandFacade facade, String serverName,
			String fileAddress, int port, String user, String password, JoinPoint thisJoinPoint,
			MockCmdFacadeAspect aspectInstance, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		// Properties are fetched on every call, so each intercepted call sees the mock
		// configuration current when it enters.
		MockProperties props = CommandFacade.getMockProperties();
		boolean callOriginal = true;
		Signature sig = adviceJoinPoint.getSignature();
		// The target is logged as DeclaringType.method before any decision, so every intercepted
		// call leaves a trace whether or not it is mocked.
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		// The argument count is logged because it decides the branch below. A non-zero count here
		// explains why no mock was used.
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
		// The mock path needs both a loaded MockProperties and a join point that reports zero
		// arguments. Null properties or any reported argument sends the call to the original body
		// below.
		if (props != null && args.length == 0) {
			// The lookup key is only the simple method name from the signature. Calls that differ
			// only in their arguments, or in their declaring type, resolve to the same mock file.
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
					props, sig.getName());
			// A null file name means no mock is configured for this method, so the call falls
			// through to the original body.
			if (filename != null) {
				// The flag is cleared before the file is read. If the loader then returns null,
				// the original body is still skipped and null goes back to the caller.
				callOriginal = false;
				// Nothing here catches an exception from the loader, so a failure to read the mock
				// file propagates to the caller instead of falling back to the original body.
				result = MockUtils.getTsmJSONObject(filename, props.getPathToMockDir());
				// Only this JSONObject variant logs the mocked value. The other advice methods log
				// just the signature and the argument count.
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + result);
			}
		}
		if (callOriginal) {
			AroundClosure closure = aroundClosure;
			// Runs the original body with the caller's own arguments and thisJoinPoint, not the
			// advice join point.
			result = testNAS_aroundBody346(facade, serverName, fileAddress, port, user, password, thisJoinPoint);
		}
		// Returned as Object, so the value the loader produced must fit the declared return type
		// of the intercepted method.
		return result;
	}

	/**
	 * Original body of getClientServerPairStatus. It returns null, so without a mock the
	 * intercepted call yields null.
	 */
	private static final JSONString getClientServerPairStatus_aroundBody348(MockCommandFacade facade,
			String serverName, String nodeName, JoinPoint point) {
		return null;
	}

	// Returns the mocked JSONString when a mock file is configured for a no-argument call; otherwise runs the original body.
	private static final Object getClientServerPairStatus_aroundBody349$advice(MockCommandFacade facade,
			String serverName, String nodeName, JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance,
			AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean callOriginal = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		// Same gate as testNAS: a mock is used only when properties are loaded and no arguments
		// are reported.
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
					props, sig.getName());
			if (filename != null) {
				callOriginal = false;
				// This advice uses the JSONString loader. The flag is already cleared, so a null
				// from the loader is returned unchanged.
				result = MockUtils.getTsmJSONString(filename, props.getPathToMockDir());
			}
		}
		if (callOriginal) {
			AroundClosure closure = aroundClosure;
			result = getClientServerPairStatus_aroundBody348(facade, serverName, nodeName, thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body of getServerStatus. It always returns null, so the fallback path of its advice
	 * yields null.
	 */
	private static final JSONString getServerStatus_aroundBody350(MockCommandFacade facade, String serverName,
			JoinPoint point) {
		return null;
	}

	// Returns the mocked JSONString when a mock file is configured for a no-argument call; otherwise runs the original body.
	private static final Object getServerStatus_aroundBody351$advice(MockCommandFacade facade, String serverName,
			JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance, AroundClosure aroundClosure,
			JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean callOriginal = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
					props, sig.getName());
			if (filename != null) {
				callOriginal = false;
				// If no file is found, the original body runs and returns null.
				result = MockUtils.getTsmJSONString(filename, props.getPathToMockDir());
			}
		}
		if (callOriginal) {
			AroundClosure closure = aroundClosure;
			result = getServerStatus_aroundBody350(facade, serverName, thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body of getPolicyDomainsList. It always returns null.
	 */
	private static final JSONArray getPolicyDomainsList_aroundBody352(MockCommandFacade facade, String serverName,
			JoinPoint point) {
		return null;
	}

	// Returns the mocked JSONArray when a mock file is configured for a no-argument call; otherwise runs the original body.
	private static final Object getPolicyDomainsList_aroundBody353$advice(MockCommandFacade facade, String serverName,
			JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance, AroundClosure aroundClosure,
			JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean callOriginal = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
					props, sig.getName());
			if (filename != null) {
				callOriginal = false;
				// This advice uses the JSONArray loader, matching the JSONArray return type of
				// getPolicyDomainsList.
				result = MockUtils.getTsmJSONArray(filename, props.getPathToMockDir());
			}
		}
		if (callOriginal) {
			AroundClosure closure = aroundClosure;
			result = getPolicyDomainsList_aroundBody352(facade, serverName, thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body of getServerDetail. It always returns null.
	 */
	private static final JSONArray getServerDetail_aroundBody354(MockCommandFacade facade, String serverName,
			JoinPoint point) {
		return null;
	}

	// Returns the mocked JSONArray when a mock file is configured for a no-argument call; otherwise runs the original body.
	private static final Object getServerDetail_aroundBody355$advice(MockCommandFacade facade, String serverName,
			JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance, AroundClosure aroundClosure,
			JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean callOriginal = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
					props, sig.getName());
			if (filename != null) {
				callOriginal = false;
				// JSONArray loader, matching the JSONArray return type of getServerDetail.
				result = MockUtils.getTsmJSONArray(filename, props.getPathToMockDir());
			}
		}
		if (callOriginal) {
			AroundClosure closure = aroundClosure;
			result = getServerDetail_aroundBody354(facade, serverName, thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body of getClientAtRisk. It always returns null, whatever server and client are
	 * passed.
	 */
	private static final JSONString getClientAtRisk_aroundBody356(MockCommandFacade facade, String server,
			String client, JoinPoint point) {
		return null;
	}

	// Returns the mocked JSONString when a mock file is configured for a no-argument call; otherwise runs the original body.
	private static final Object getClientAtRisk_aroundBody357$advice(MockCommandFacade facade, String server,
			String client, JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance,
			AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean callOriginal = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
					props, sig.getName());
			if (filename != null) {
				callOriginal = false;
				result = MockUtils.getTsmJSONString(filename, props.getPathToMockDir());
			}
		}
		if (callOriginal) {
			AroundClosure closure = aroundClosure;
			result = getClientAtRisk_aroundBody356(facade, server, client, thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body of getFilespaceDetail. It always returns null.
	 */
	private static final JSONString getFilespaceDetail_aroundBody358(MockCommandFacade facade, String serverName,
			String clientName, String filespace, JoinPoint point) {
		return null;
	}

	// Returns the mocked JSONString when a mock file is configured for a no-argument call; otherwise runs the original body.
	private static final Object getFilespaceDetail_aroundBody359$advice(MockCommandFacade facade, String serverName,
			String clientName, String filespace, JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance,
			AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean callOriginal = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
					props, sig.getName());
			if (filename != null) {
				callOriginal = false;
				result = MockUtils.getTsmJSONString(filename, props.getPathToMockDir());
			}
		}
		if (callOriginal) {
			AroundClosure closure = aroundClosure;
			result = getFilespaceDetail_aroundBody358(facade, serverName, clientName, filespace, thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body of getScheduleList. It has no parameters besides the join point, so its advice
	 * can satisfy the zero-argument check and use a mock file.
	 */
	private static final JSONString getScheduleList_aroundBody360(MockCommandFacade facade, JoinPoint point) {
		return null;
	}

	// Returns the mocked JSONString when a mock file is configured for a no-argument call; otherwise runs the original body.
	private static final Object getScheduleList_aroundBody361$advice(MockCommandFacade facade,
			JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance, AroundClosure aroundClosure,
			JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean callOriginal = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		// With no parameters, this gate depends only on the properties being loaded.
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
					props, sig.getName());
			if (filename != null) {
				callOriginal = false;
				result = MockUtils.getTsmJSONString(filename, props.getPathToMockDir());
			}
		}
		if (callOriginal) {
			AroundClosure closure = aroundClosure;
			result = getScheduleList_aroundBody360(facade, thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body of getClientScheduleAssignees. It always returns null.
	 */
	private static final JSONString getClientScheduleAssignees_aroundBody362(MockCommandFacade facade,
			String serverName, String domainName, String schedName, JoinPoint point) {
		return null;
	}

	// Returns the mocked JSONString when a mock file is configured for a no-argument call; otherwise runs the original body.
	private static final Object getClientScheduleAssignees_aroundBody363$advice(MockCommandFacade facade,
			String serverName, String domainName, String schedName, JoinPoint thisJoinPoint,
			MockCmdFacadeAspect aspectInstance, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean callOriginal = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
					props, sig.getName());
			if (filename != null) {
				callOriginal = false;
				result = MockUtils.getTsmJSONString(filename, props.getPathToMockDir());
			}
		}
		if (callOriginal) {
			AroundClosure closure = aroundClosure;
			result = getClientScheduleAssignees_aroundBody362(facade, serverName, domainName, schedName,
					thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body of getClientSchedule. It always returns null.
	 */
	private static final JSONString getClientSchedule_aroundBody364(MockCommandFacade facade, String serverName,
			String domainName, String clientName, JoinPoint point) {
		return null;
	}

	// Returns the mocked JSONString when a mock file is configured for a no-argument call; otherwise runs the original body.
	private static final Object getClientSchedule_aroundBody365$advice(MockCommandFacade facade, String serverName,
			String domainName, String clientName, JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance,
			AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean callOriginal = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if (props != null && args.length == 0) {
			String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
					props, sig.getName());
			if (filename != null) {
				callOriginal = false;
				result = MockUtils.getTsmJSONString(filename, props.getPathToMockDir());
			}
		}
		if (callOriginal) {
			AroundClosure closure = aroundClosure;
			result = getClientSchedule_aroundBody364(facade, serverName, domainName, clientName, thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body of putSchedule. It returns null for every input.
	 */
	private static final JSONString putSchedule_aroundBody366(MockCommandFacade facade, String serverName,
			String domainName, String clientName, String scheduleName, JoinPoint point) {
		return null;
	}
}
