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
 * Implementation of ICommandFacade whose methods return canned JSON. Each method pairs a body
 * holding the canned value with around advice that can return data read from the mock directory
 * instead. The advice returns Object, so whatever it yields must match the declared return type of
 * the body it replaces.
 */
public class MockCommandFacade implements ICommandFacade {
	/**
	 * Static part of the join point that the logger gets for getStorageActivityOver2Weeks.
	 */
	private static JoinPoint.StaticPart ajc$tjp_158;
	/**
	 * Same role as the field above, for getCloudPoolActivityOver2Weeks.
	 */
	private static JoinPoint.StaticPart ajc$tjp_159;

	// Returns mocked data from the mock directory when a mock file is configured, otherwise runs the original body.
	private static final Object getStgCapacityConfig_aroundBody253$advice(MockCommandFacade ajc$this, String serverName,
			String storagePoolName, int poolType, String stgType, JoinPoint thisJoinPoint,
			MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object mockedValue = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature sig = thisJoinPoint1.getSignature();
		// The flag name passed here is only a log tag. It stays the same text whatever the flag
		// holds.
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object args[] = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		// A mock file is looked up only when mock properties exist and the join point reports no
		// arguments. In every other case the canned body runs, and that includes a null file name.
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, sig.getName());
			if (fileName != null) {
				// Clearing the flag is what stops the body from also running and overwriting the
				// loaded value.
				rtnsJSONString = false;
				mockedValue = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = ajc$aroundClosure;
			// The body receives thisJoinPoint, while the signature and arguments checked above
			// come from thisJoinPoint1.
			mockedValue = getStgCapacityConfig_aroundBody252(ajc$this, serverName, storagePoolName, poolType, stgType,
					thisJoinPoint);
		}
		return mockedValue;
	}

	/**
	 * The canned result is a JSONArray holding one unparsed JSONString, not the rows themselves.
	 */
	private static final JSONArray getStoragePoolCountType_aroundBody254(MockCommandFacade ajc$this, String serverName,
			String storagePoolName, JoinPoint point) {
		JSONArray mockTestList = new JSONArray();
		// Example: one array whose "items" row has TYPE "1", kept as a string value.
		JSONString mockTest1 = new JSONString("[{\"items\": [{\"TYPE\":\"1\"}] }]");
		mockTestList.add(mockTest1);
		return mockTestList;
	}

	/**
	 * Same lookup as the string-returning advice, but the mock file is loaded with getTsmJSONArray
	 * so the JSONArray return type holds.
	 */
	private static final Object getStoragePoolCountType_aroundBody255$advice(MockCommandFacade ajc$this,
			String serverName, String storagePoolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object mockedValue = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONArray = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", sig.getDeclaringType().getName() + "." + sig.getName());
		Object args[] = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, sig.getName());
			if (fileName != null) {
				rtnsJSONArray = false;
				// If the load yields null, null is returned and the canned body is not run,
				// because the flag is already cleared.
				mockedValue = MockUtils.getTsmJSONArray(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONArray) {
			AroundClosure closure = ajc$aroundClosure;
			mockedValue = getStoragePoolCountType_aroundBody254(ajc$this, serverName, storagePoolName, thisJoinPoint);
		}
		return mockedValue;
	}

	private static final JSONString getVolumeCount_aroundBody256(MockCommandFacade ajc$this, String serverName,
			String storagePoolName, JoinPoint point) {
		// Shape shared by the canned counts: a one-element array whose object holds an "items"
		// array with one row. The count is a string, here "111" for VOLUME_COUNT.
		return new JSONString("[{\"items\": [{\"VOLUME_COUNT\":\"111\"}] }]");
	}

	/**
	 * Falls back to the fixed VOLUME_COUNT of "111" unless a mock file is used.
	 */
	private static final Object getVolumeCount_aroundBody257$advice(MockCommandFacade ajc$this, String serverName,
			String storagePoolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object mockedValue = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object args[] = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, sig.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				mockedValue = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = ajc$aroundClosure;
			mockedValue = getVolumeCount_aroundBody256(ajc$this, serverName, storagePoolName, thisJoinPoint);
		}
		return mockedValue;
	}

	private static final JSONString getDirectoryCount_aroundBody258(MockCommandFacade ajc$this, String serverName,
			String storagePoolName, JoinPoint point) {
		// Same shape as the volume count, with DIR_COUNT "15".
		return new JSONString("[{\"items\": [{\"DIR_COUNT\":\"15\"}] }]");
	}

	private static final Object getDirectoryCount_aroundBody259$advice(MockCommandFacade ajc$this, String serverName,
			String storagePoolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object mockedValue = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object args[] = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, sig.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				mockedValue = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = ajc$aroundClosure;
			mockedValue = getDirectoryCount_aroundBody258(ajc$this, serverName, storagePoolName, thisJoinPoint);
		}
		return mockedValue;
	}

	private static final JSONString getTapeDriveCount_aroundBody260(MockCommandFacade ajc$this, String serverName,
			String libraryName, JoinPoint point) {
		// TAPEDRIVE_COUNT uses the same value of "15" as the directory and client counts.
		return new JSONString("[{\"items\": [{\"TAPEDRIVE_COUNT\":\"15\"}] }]");
	}

	private static final Object getTapeDriveCount_aroundBody261$advice(MockCommandFacade ajc$this, String serverName,
			String libraryName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object mockedValue = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object args[] = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, sig.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				mockedValue = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = ajc$aroundClosure;
			mockedValue = getTapeDriveCount_aroundBody260(ajc$this, serverName, libraryName, thisJoinPoint);
		}
		return mockedValue;
	}

	/**
	 * Keyed by rule name rather than pool name, with CLIENT_COUNT "15".
	 */
	private static final JSONString getStgruleClientCount_aroundBody262(MockCommandFacade ajc$this, String serverName,
			String ruleName, JoinPoint point) {
		return new JSONString("[{\"items\": [{\"CLIENT_COUNT\":\"15\"}] }]");
	}

	private static final Object getStgruleClientCount_aroundBody263$advice(MockCommandFacade ajc$this,
			String serverName, String ruleName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object mockedValue = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object args[] = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, sig.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				mockedValue = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = ajc$aroundClosure;
			mockedValue = getStgruleClientCount_aroundBody262(ajc$this, serverName, ruleName, thisJoinPoint);
		}
		return mockedValue;
	}

	/**
	 * The canned result is null, but the call is still reported to the logger.
	 */
	private static final JSONObject getStorageActivityOver2Weeks_aroundBody264(MockCommandFacade ajc$this,
			String serverName, String stgpoolName, JoinPoint point) {
		try {
			// The before event goes first, with the join point passed in, so the logger records
			// the entry before any result exists.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_158, point);
			JSONObject object = null;
			// After-returning is reported with the null result and the same static part as the
			// before event, so the two events pair up.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_158);
			return object;
		} catch (Throwable e) {
			// Any throwable is reported and then rethrown unchanged, so callers see the same
			// failure.
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_158);
			throw e;
		}
	}

	/**
	 * Loads with getTsmJSONObject and, unlike the string and array advice, logs the loaded result.
	 */
	private static final Object getStorageActivityOver2Weeks_aroundBody265$advice(MockCommandFacade ajc$this,
			String serverName, String stgpoolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object mockedValue = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONObject = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());
		Object args[] = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, sig.getName());
			if (fileName != null) {
				rtnsJSONObject = false;
				mockedValue = MockUtils.getTsmJSONObject(fileName, mockProps.getPathToMockDir());
				// The value is joined into the message by string concatenation, so a null load
				// logs as "result -null" rather than failing.
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + mockedValue);
			}
		}
		if (rtnsJSONObject) {
			AroundClosure closure = ajc$aroundClosure;
			mockedValue = getStorageActivityOver2Weeks_aroundBody264(ajc$this, serverName, stgpoolName, thisJoinPoint);
		}
		return mockedValue;
	}

	/**
	 * Same as the storage activity body, but reported under ajc$tjp_159. Swapping the two static
	 * parts would log each call under the other method.
	 */
	private static final JSONObject getCloudPoolActivityOver2Weeks_aroundBody266(MockCommandFacade ajc$this,
			String serverName, String stgpoolName, JoinPoint point) {
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_159, point);
			JSONObject object = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_159);
			return object;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_159);
			throw e;
		}
	}

	/**
	 * Same pattern as the storage activity advice. A non-null result comes only from the mock
	 * file.
	 */
	private static final Object getCloudPoolActivityOver2Weeks_aroundBody267$advice(MockCommandFacade ajc$this,
			String serverName, String stgpoolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object mockedValue = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONObject = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());
		Object args[] = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, sig.getName());
			if (fileName != null) {
				rtnsJSONObject = false;
				mockedValue = MockUtils.getTsmJSONObject(fileName, mockProps.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + mockedValue);
			}
		}
		if (rtnsJSONObject) {
			AroundClosure closure = ajc$aroundClosure;
			mockedValue = getCloudPoolActivityOver2Weeks_aroundBody266(ajc$this, serverName, stgpoolName, thisJoinPoint);
		}
		return mockedValue;
	}

	/**
	 * The canned result is null, so without a mock file getPolicyGeneral yields null.
	 */
	private static final JSONString getPolicyGeneral_aroundBody268(MockCommandFacade ajc$this, String serverName,
			String domainName, JoinPoint point) {
		return null;
	}

	/**
	 * Loads as a JSONString to match the body's return type. If no mock file is found, callers get
	 * null from the body.
	 */
	private static final Object getPolicyGeneral_aroundBody269$advice(MockCommandFacade ajc$this, String serverName,
			String domainName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1) {
		Object mockedValue = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature sig = thisJoinPoint1.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object args[] = thisJoinPoint1.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, sig.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				mockedValue = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = ajc$aroundClosure;
			mockedValue = getPolicyGeneral_aroundBody268(ajc$this, serverName, domainName, thisJoinPoint);
		}
		return mockedValue;
	}
}
