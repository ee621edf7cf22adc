package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.logging.AJLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * <p/>
 * MockCommandFacade is a mock implementation of {@link ICommandFacade} that answers with JSON read from
 * mock files.
 * <p/>
 */
public class MockCommandFacade implements ICommandFacade {

	/**
	 * These are the static parts passed to AJLogger: ajc$tjp_27 for the getReplProperties body and
	 * ajc$tjp_34 for the getTapeScratchAndPrivate body.
	 */
	private static JoinPoint.StaticPart ajc$tjp_27;
	private static JoinPoint.StaticPart ajc$tjp_34;

	// Node At-risk Interval
	private static final JSONString getNodeAtriskInterval_aroundBody36(MockCommandFacade ajc$this, String serverName,
			String nodeName, JoinPoint point) {
		// getTsmJson is called on ajc$this, so this static body needs a non-null instance.
		return new JSONString(ajc$this.getTsmJson("nodeAtriskInterval.json"));
	}

	// Uses the mock file configured for the method when the call has no arguments, otherwise the body above
	private static final Object getNodeAtriskInterval_aroundBody37$advice(MockCommandFacade ajc$this, String serverName,
			String nodeName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		// The properties are read on every call rather than held in this class. A null value skips
		// the file lookup entirely.
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		// The logged name is built from the signature, and the same signature name is what
		// getFileName uses to pick the mock file.
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		// A mock file is used only when mock properties are loaded and the join point has no
		// arguments. Every argument counts toward the length, even a null one, and any argument
		// sends the call to the method body instead.
		if ((props != null) && (args.length == 0)) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspectInstance, props, sig.getName());
			// A null file name means no mock entry exists for this method name. useProceed then
			// stays true and the body supplies the result.
			if (fileName != null) {
				useProceed = false;
				// On this path the body's fixed file name is never read. The file comes from the
				// mock properties and their mock directory.
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			// Only adviceJoinPoint is read for the lookup. The body is handed thisJoinPoint, which
			// is the static part its logging sees.
			result = getNodeAtriskInterval_aroundBody36(ajc$this, serverName, nodeName, thisJoinPoint);
		}
		return result;
	}

	// Server Properties
	private static final JSONString getServerProperties_aroundBody38(MockCommandFacade ajc$this, String serverName,
			JoinPoint point) {
		return new JSONString(ajc$this.getTsmJson("serverPropertiesDialog.json"));
	}

	/**
	 * This follows the same rule as the node at-risk advice. It uses the mock file for the method
	 * name when there are no arguments, and otherwise the body's serverPropertiesDialog.json.
	 */
	private static final Object getServerProperties_aroundBody39$advice(MockCommandFacade ajc$this, String serverName,
			JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
			JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if ((props != null) && (args.length == 0)) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getServerProperties_aroundBody38(ajc$this, serverName, thisJoinPoint);
		}
		return result;
	}

	// Repl Properties
	private static final JSONObject getReplProperties_aroundBody40(MockCommandFacade ajc$this, String sourceServer,
			String targetServer, JoinPoint point) {
		try {
			// The body logs on entry, logs afterReturning with the null result, and logs
			// afterThrowing for any Throwable before rethrowing it.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_27, point);
			JSONObject object = null;
			// The value logged as returned is the null local, so the log shows a null result on
			// every call.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_27);
			return object;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_27);
			// Rethrowing a Throwable compiles here without a throws clause because the try block
			// can only throw unchecked exceptions.
			throw e;
		}
	}

	/**
	 * When a mock file is configured, this returns a JSONObject read from it. Otherwise it returns
	 * the body's result, which is always null.
	 */
	private static final Object getReplProperties_aroundBody41$advice(MockCommandFacade ajc$this, String sourceServer,
			String targetServer, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
		// This is the same guard as the JSONString advices. The difference is that
		// getTsmJSONObject is used to build the result.
		if ((props != null) && (args.length == 0)) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
				// Only the JSONObject advice logs the loaded value. The JSONString advices log
				// just the method name and the argument count.
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + result);
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			// The source and target server names only reach the body. The mock-file path ignores
			// them.
			result = getReplProperties_aroundBody40(ajc$this, sourceServer, targetServer, thisJoinPoint);
		}
		return result;
	}

	// Service Properties
	private static final JSONString getServiceProperties_aroundBody42(MockCommandFacade ajc$this, String serverName,
			String domainName, JoinPoint point) {
		return new JSONString(ajc$this.getTsmJson("servicePropertiesDialog.json"));
	}

	/**
	 * This uses the mock file when there are no arguments and one is configured for the method
	 * name. Otherwise the body reads servicePropertiesDialog.json.
	 */
	private static final Object getServiceProperties_aroundBody43$advice(MockCommandFacade ajc$this, String serverName,
			String domainName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if ((props != null) && (args.length == 0)) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getServiceProperties_aroundBody42(ajc$this, serverName, domainName, thisJoinPoint);
		}
		return result;
	}

	// S3 Object Service Properties
	private static final JSONString getS3ObjectServiceProperties_aroundBody44(MockCommandFacade ajc$this,
			String serverName, String domainName, JoinPoint point) {
		// This shares servicePropertiesDialog.json with getServiceProperties, so both methods
		// return the same document.
		return new JSONString(ajc$this.getTsmJson("servicePropertiesDialog.json"));
	}

	/**
	 * This follows the same rule as the service properties advice. The fallback body reads the
	 * same file as well.
	 */
	private static final Object getS3ObjectServiceProperties_aroundBody45$advice(MockCommandFacade ajc$this,
			String serverName, String domainName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if ((props != null) && (args.length == 0)) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getS3ObjectServiceProperties_aroundBody44(ajc$this, serverName, domainName, thisJoinPoint);
		}
		return result;
	}

	// Device Properties
	private static final JSONString getDeviceProperties_aroundBody46(MockCommandFacade ajc$this, String serverName,
			String deviceName, JoinPoint point) {
		// This always returns null. Device properties come back non-null only when a mock file is
		// configured for the method name.
		return null;
	}

	/**
	 * Returns a JSONString from the configured mock file, or null from the body when no file
	 * applies.
	 */
	private static final Object getDeviceProperties_aroundBody47$advice(MockCommandFacade ajc$this, String serverName,
			String deviceName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if ((props != null) && (args.length == 0)) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getDeviceProperties_aroundBody46(ajc$this, serverName, deviceName, thisJoinPoint);
		}
		return result;
	}

	// Tape Device Status
	private static final JSONString getTapeDeviceStatus_aroundBody48(MockCommandFacade ajc$this, String serverName,
			String libraryName, JoinPoint point) {
		// This always returns null. Tape device status comes back non-null only through a
		// configured mock file.
		return null;
	}

	/**
	 * Returns a JSONString from the configured mock file, or null from the body when no file
	 * applies.
	 */
	private static final Object getTapeDeviceStatus_aroundBody49$advice(MockCommandFacade ajc$this, String serverName,
			String libraryName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if ((props != null) && (args.length == 0)) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getTapeDeviceStatus_aroundBody48(ajc$this, serverName, libraryName, thisJoinPoint);
		}
		return result;
	}

	// Tape Paths
	private static final JSONString getTapePaths_aroundBody50(MockCommandFacade ajc$this, String serverName,
			String libraryName, JoinPoint point) {
		// This always returns null. Tape paths come back non-null only through a configured mock
		// file.
		return null;
	}

	/**
	 * Returns a JSONString from the configured mock file, or null from the body when no file
	 * applies.
	 */
	private static final Object getTapePaths_aroundBody51$advice(MockCommandFacade ajc$this, String serverName,
			String libraryName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if ((props != null) && (args.length == 0)) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getTapePaths_aroundBody50(ajc$this, serverName, libraryName, thisJoinPoint);
		}
		return result;
	}

	// Tape Device Properties
	private static final JSONString getTapeDeviceProperties_aroundBody52(MockCommandFacade ajc$this, String serverName,
			String libraryName, String deviceClassName, JoinPoint point) {
		// This always returns null. Tape device properties come back non-null only through a
		// configured mock file.
		return null;
	}

	/**
	 * Returns a JSONString from the configured mock file, or null from the body when no file
	 * applies. The three name arguments only reach the body.
	 */
	private static final Object getTapeDeviceProperties_aroundBody53$advice(MockCommandFacade ajc$this,
			String serverName, String libraryName, String deviceClassName, JoinPoint thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if ((props != null) && (args.length == 0)) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
			AroundClosure closure = ajc$aroundClosure;
			result = getTapeDeviceProperties_aroundBody52(ajc$this, serverName, libraryName, deviceClassName,
					thisJoinPoint);
		}
		return result;
	}

	// Tape Scratch and Private
	private static final JSONObject getTapeScratchAndPrivate_aroundBody54(MockCommandFacade ajc$this, String serverName,
			String libraryName, JoinPoint point) {
		try {
			// This uses the same logging sequence as the replication body, keyed by ajc$tjp_34.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_34, point);
			JSONObject object = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_34);
			return object;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_34);
			throw e;
		}
	}
}
