package com.ibm.tsm.command.facade.mock;
import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.logging.AJLogger;
import com.ibm.tsm.logging.OCLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Implements ICommandFacade with bodies that read fixed JSON files through getTsmJson. Each data
 * method is paired with a wrapper that first asks the mock properties for a file for that method,
 * and uses the fixed file only when none is configured.
 */
public class MockCommandFacade  implements ICommandFacade {
	/**
	 * Shared by all instances. getClientActivity logs its parse failures through it.
	 */
	private static OCLogger logger = null;
	/**
	 * Passed to AJLogger so the before, after-returning and after-throwing entries of one call
	 * carry the same tag. 70 belongs to getClientActivity and 71 to getNasClientProcesses.
	 */
	private static JoinPoint.StaticPart ajc$tjp_70;
	private static JoinPoint.StaticPart ajc$tjp_71;

	// Returns the configured mock file for the call when one exists, otherwise runs the original body.
	private static final Object getDrives_aroundBody105$advice(MockCommandFacade ajc$this, String serverName,
			JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
			JoinPoint thisJoinPoint1) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		// The method name from this signature is the key for the mock file lookup. The declaring
		// type and name are also logged.
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
				.toString());
		Object[] args = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		// The lookup runs only when mock properties are set and the join point carries zero
		// arguments. Any call with arguments goes straight to the body, so a configured file is
		// not used for it.
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					props, sig.getName());
			// A null file name means no override exists for this method name. The flag then stays
			// true and the body runs.
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		// Exactly one source fills result: the configured file or the body, never both.
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			// The body receives thisJoinPoint, not thisJoinPoint1, which supplied the signature
			// and arguments above.
			result = getDrives_aroundBody104(ajc$this, serverName, thisJoinPoint);
		}
		return result;
	}

	private static final JSONString getBasicNodes_aroundBody106(MockCommandFacade ajc$this, String serverName,
			JoinPoint point) {
		// The server name is ignored, so every server gets the same data.
		return new JSONString(ajc$this.getTsmJson("clientnodes.json"));
	}

	/**
	 * Same selection as the getDrives wrapper, keyed on this method's name.
	 */
	private static final Object getBasicNodes_aroundBody107$advice(MockCommandFacade ajc$this, String serverName,
			JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
			JoinPoint thisJoinPoint1) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
				.toString());
		Object[] args = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getBasicNodes_aroundBody106(ajc$this, serverName, thisJoinPoint);
		}
		return result;
	}

	private static final JSONString getDomainsData_aroundBody108(MockCommandFacade ajc$this, String serverName,
			JoinPoint point) {
		return new JSONString(ajc$this.getTsmJson("domains_data_one_server.json"));
	}

	/**
	 * Same selection as the getDrives wrapper, keyed on this method's name.
	 */
	private static final Object getDomainsData_aroundBody109$advice(MockCommandFacade ajc$this, String serverName,
			JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
			JoinPoint thisJoinPoint1) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
				.toString());
		Object[] args = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getDomainsData_aroundBody108(ajc$this, serverName, thisJoinPoint);
		}
		return result;
	}

	/**
	 * Both arguments are ignored.
	 */
	private static final JSONString getDomainDetails_aroundBody110(MockCommandFacade ajc$this, String serverName,
			String domainName, JoinPoint point) {
		// When no file is configured, callers of getDomainDetails receive null rather than an
		// empty JSONString.
		return null;
	}

	private static final Object getDomainDetails_aroundBody111$advice(MockCommandFacade ajc$this, String serverName,
			String domainName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
				.toString());
		Object[] args = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			// This body always returns null.
			result = getDomainDetails_aroundBody110(ajc$this, serverName, domainName, thisJoinPoint);
		}
		return result;
	}

	/**
	 * The server and client names are ignored, so every client gets the same filespaces data.
	 */
	private static final JSONString getFilespacesData_aroundBody112(MockCommandFacade ajc$this, String serverName,
			String clientName, JoinPoint point) {
		return new JSONString(ajc$this.getTsmJson("filespaces_data.json"));
	}

	/**
	 * Same selection as the getDrives wrapper. The two name arguments take no part in choosing the
	 * file.
	 */
	private static final Object getFilespacesData_aroundBody113$advice(MockCommandFacade ajc$this, String serverName,
			String clientName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
				.toString());
		Object[] args = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getFilespacesData_aroundBody112(ajc$this, serverName, clientName, thisJoinPoint);
		}
		return result;
	}

	/**
	 * The server and client names are ignored.
	 */
	private static final JSONString getClientVirtualMachines_aroundBody114(MockCommandFacade ajc$this,
			String serverName, String clientName, JoinPoint point) {
		return new JSONString(ajc$this.getTsmJson("l3_client_virtualmachines.json"));
	}

	private static final Object getClientVirtualMachines_aroundBody115$advice(MockCommandFacade ajc$this,
			String serverName, String clientName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
				.toString());
		Object[] args = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getClientVirtualMachines_aroundBody114(ajc$this, serverName, clientName, thisJoinPoint);
		}
		return result;
	}

	/**
	 * The server and client names are ignored.
	 */
	private static final JSONString getNASVolumes_aroundBody116(MockCommandFacade ajc$this, String serverName,
			String clientName, JoinPoint point) {
		return new JSONString(ajc$this.getTsmJson("nasvolumes_data.json"));
	}

	private static final Object getNASVolumes_aroundBody117$advice(MockCommandFacade ajc$this, String serverName,
			String clientName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
				.toString());
		Object[] args = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getNASVolumes_aroundBody116(ajc$this, serverName, clientName, thisJoinPoint);
		}
		return result;
	}

	/**
	 * pastDay, serverName and clientName are ignored. The result is always built from the same
	 * file.
	 */
	private static final JSONObject getClientActivity_aroundBody118(MockCommandFacade ajc$this, String serverName,
			String clientName, int pastDay, JoinPoint point) {
		// The outer try makes AJLogger see every exit. It logs after-returning on success, and
		// after-throwing before the same Throwable is rethrown unchanged.
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_70, point);
			// Starts as an empty object, so a parse failure still returns a non-null JSONObject.
			JSONObject result = new JSONObject();
			try {
				result = JSONObject.parse(ajc$this.getTsmJson("clientActivity2.json"));
			} catch (Exception e) {
				logger.logException(e);
			}
			JSONObject object = result;
			// Logs the same reference that is returned.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result, ajc$tjp_70);
			return object;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_70);
			throw e;
		}
	}

	private static final Object getClientActivity_aroundBody119$advice(MockCommandFacade ajc$this, String serverName,
			String clientName, int pastDay, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		// Same selection as the JSONString wrappers, but a configured file is loaded as a
		// JSONObject through getTsmJSONObject.
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject",
				new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
				.toString());
		Object[] args = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject",
				new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
				// Logged only on the configured-file path. When the body runs, its result is
				// logged by AJLogger instead.
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect", "rtnsJSONObject",
						new StringBuilder("result -").append(result).toString());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getClientActivity_aroundBody118(ajc$this, serverName, clientName, pastDay, thisJoinPoint);
		}
		return result;
	}

	/**
	 * Both name arguments are ignored.
	 */
	private static final JSONObject getNasClientProcesses_aroundBody120(MockCommandFacade ajc$this, String serverName,
			String clientName, JoinPoint point) {
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_71, point);
			JSONObject object;
			// Unlike getClientActivity, there is no inner catch here. A read or parse failure
			// reaches the after-throwing log and then propagates to the caller.
			JSONObject parsed = object = JSONUtils.parseJSONObject(ajc$this.getTsmJson("nasClientProcesses.json"));
			// Logs the same reference that is returned.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(parsed, ajc$tjp_71);
			return object;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_71);
			throw e;
		}
	}

	/**
	 * Same selection as the getClientActivity wrapper, loading a configured file as a JSONObject.
	 */
	private static final Object getNasClientProcesses_aroundBody121$advice(MockCommandFacade ajc$this,
			String serverName, String clientName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject",
				new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
				.toString());
		Object[] args = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject",
				new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect", "rtnsJSONObject",
						new StringBuilder("result -").append(result).toString());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getNasClientProcesses_aroundBody120(ajc$this, serverName, clientName, thisJoinPoint);
		}
		return result;
	}
}
