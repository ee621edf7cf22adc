package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.logging.AJLogger;
import com.ibm.tsm.logging.OCLogger;

import java.io.IOException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Mock implementation of {@link ICommandFacade}.
 */
public class MockCommandFacade implements ICommandFacade {

	// The local instance of the OCLogger for this class
	private static OCLogger logger;

	/**
	 * Static join-point parts, one per logged body. Each body passes its own part to its before,
	 * afterReturning and afterThrowing calls, pairing its entry and exit log lines.
	 */
	private static JoinPoint.StaticPart ajc$tjp_258;
	private static JoinPoint.StaticPart ajc$tjp_259;
	private static JoinPoint.StaticPart ajc$tjp_262;
	private static JoinPoint.StaticPart ajc$tjp_263;

	//****************************** Domains Capacity Summary *********************************

	private static final JSONObject getDomainsCapacitySummary_aroundBody422(MockCommandFacade ajc$this, JoinPoint thisJoinPoint) {
		// Body for getDomainsCapacitySummary: it logs entry and exit and always returns null.
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_258, thisJoinPoint);
			JSONObject resultJSONObject = null;
			// The result is always null, so null is what afterReturning records.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_258);
			return resultJSONObject;
		}
		catch(Throwable exception)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(exception, ajc$tjp_258);
			// The exception is rethrown unchanged after it is logged, so logging never swallows a
			// failure.
			throw exception;
		}
	}

	/**
	 * Around advice for getDomainsCapacitySummary. It returns the mapped mock file's JSONObject
	 * when one applies, else the body's result. The return type is Object so the same shape serves
	 * every return type.
	 */
	private static final Object getDomainsCapacitySummary_aroundBody423$advice(MockCommandFacade ajc$this, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$fromTarget) {
		java.lang.Object rtnsJSONObject = null;
		MockProperties mp = CommandFacade.getMockProperties();
		boolean useMockData = true;
		Signature signature = ajc$fromTarget.getSignature();
		// Logs the target as declaring type plus method name. For example, type a.B and method c
		// log as "a.B.c".
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder(String.valueOf(signature.getDeclaringType().getName())).append(".").append(signature.getName()).toString());
		java.lang.Object[] arguments = ajc$fromTarget.getArgs();
		// The argument count logged here is the same value the lookup condition below tests.
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("args - ").append(arguments.length).toString());
		// Mock lookup runs only when mock properties exist and the intercepted call has no
		// arguments. Otherwise the method body supplies the result.
		if((mp != null) && (arguments.length == 0)) {
			// The file is chosen from mp and the method name alone, so overloads sharing a name
			// resolve to the same mock file.
			String mockFile = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mp, signature.getName());
			if(mockFile != null) {
				// Once a file name is found the body is never run, even if loading yields null.
				// useMockData staying true means the body still has to run.
				useMockData = false;
				rtnsJSONObject = MockUtils.getTsmJSONObject(mockFile, mp.getPathToMockDir());
				// Only the JSONObject variants log the loaded result; the JSONString and JSONArray
				// variants do not.
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("result -").append(rtnsJSONObject).toString());
			}
		}
		// No mock file applies: fall back to the method body
		if(useMockData) {
			AroundClosure closure = ajc$aroundClosure;
			rtnsJSONObject = getDomainsCapacitySummary_aroundBody422(ajc$this, thisJoinPoint);
		}
		return rtnsJSONObject;
	}

	//****************************** Storage Pool Capacity Summary *********************************

	private static final JSONObject getStoragePoolsCapacitySummary_aroundBody424(MockCommandFacade ajc$this, JoinPoint thisJoinPoint) {
		// Body for getStoragePoolsCapacitySummary: it logs entry and exit and always returns null.
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_259, thisJoinPoint);
			JSONObject resultJSONObject = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_259);
			return resultJSONObject;
		}
		catch(Throwable exception)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(exception, ajc$tjp_259);
			// The exception is rethrown unchanged after it is logged.
			throw exception;
		}
	}

	/**
	 * Around advice for getStoragePoolsCapacitySummary. It returns the mapped mock file's
	 * JSONObject when one applies, else the body's null.
	 */
	private static final Object getStoragePoolsCapacitySummary_aroundBody425$advice(MockCommandFacade ajc$this, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$fromTarget) {
		java.lang.Object rtnsJSONObject = null;
		MockProperties mp = CommandFacade.getMockProperties();
		boolean useMockData = true;
		Signature signature = ajc$fromTarget.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder(String.valueOf(signature.getDeclaringType().getName())).append(".").append(signature.getName()).toString());
		java.lang.Object[] arguments = ajc$fromTarget.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("args - ").append(arguments.length).toString());
		if((mp != null) && (arguments.length == 0)) {
			String mockFile = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mp, signature.getName());
			if(mockFile != null) {
				useMockData = false;
				rtnsJSONObject = MockUtils.getTsmJSONObject(mockFile, mp.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("result -").append(rtnsJSONObject).toString());
			}
		}
		// No mock file applies: fall back to the method body
		if(useMockData) {
			AroundClosure closure = ajc$aroundClosure;
			rtnsJSONObject = getStoragePoolsCapacitySummary_aroundBody424(ajc$this, thisJoinPoint);
		}
		return rtnsJSONObject;
	}

	/**
	 * Body with no logger calls that always returns null, so without a mapped mock file this call
	 * yields null.
	 */
	private static final JSONString getStorageL2HeaderData_aroundBody426(MockCommandFacade ajc$this, JoinPoint thisJoinPoint)
	{
		return null;
	}

	/**
	 * Around advice for getStorageL2HeaderData. It returns a JSONString loaded from the mock
	 * directory when a file is mapped, else the body's null.
	 */
	private static final Object getStorageL2HeaderData_aroundBody427$advice(MockCommandFacade ajc$this, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$fromTarget) {
		java.lang.Object rtnsJSONString = null;
		MockProperties mp = CommandFacade.getMockProperties();
		boolean useMockData = true;
		Signature signature = ajc$fromTarget.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(signature.getDeclaringType().getName())).append(".").append(signature.getName()).toString());
		java.lang.Object[] arguments = ajc$fromTarget.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(arguments.length).toString());
		if((mp != null) && (arguments.length == 0)) {
			String mockFile = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mp, signature.getName());
			if(mockFile != null) {
				useMockData = false;
				// The loaded JSONString is not logged.
				rtnsJSONString = MockUtils.getTsmJSONString(mockFile, mp.getPathToMockDir());
			}
		}
		// No mock file applies: fall back to the method body
		if(useMockData) {
			AroundClosure closure = ajc$aroundClosure;
			rtnsJSONString = getStorageL2HeaderData_aroundBody426(ajc$this, thisJoinPoint);
		}
		return rtnsJSONString;
	}

	/**
	 * Body with no logger calls that always returns null, so without a mapped mock file this call
	 * yields null.
	 */
	private static final JSONString getDomainsData_aroundBody428(MockCommandFacade ajc$this, JoinPoint thisJoinPoint)
	{
		return null;
	}

	/**
	 * Around advice for getDomainsData. It returns a JSONString loaded from the mock directory
	 * when a file is mapped, else the body's null.
	 */
	private static final Object getDomainsData_aroundBody429$advice(MockCommandFacade ajc$this, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$fromTarget) {
		java.lang.Object rtnsJSONString = null;
		MockProperties mp = CommandFacade.getMockProperties();
		boolean useMockData = true;
		Signature signature = ajc$fromTarget.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(signature.getDeclaringType().getName())).append(".").append(signature.getName()).toString());
		java.lang.Object[] arguments = ajc$fromTarget.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(arguments.length).toString());
		if((mp != null) && (arguments.length == 0)) {
			String mockFile = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mp, signature.getName());
			if(mockFile != null) {
				useMockData = false;
				rtnsJSONString = MockUtils.getTsmJSONString(mockFile, mp.getPathToMockDir());
			}
		}
		// No mock file applies: fall back to the method body
		if(useMockData) {
			AroundClosure closure = ajc$aroundClosure;
			rtnsJSONString = getDomainsData_aroundBody428(ajc$this, thisJoinPoint);
		}
		return rtnsJSONString;
	}

	private static final JSONObject getMainServerInfo_aroundBody430(MockCommandFacade ajc$this, JoinPoint thisJoinPoint) {
		// Body for getMainServerInfo: it logs entry and exit and always returns null.
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_262, thisJoinPoint);
			JSONObject resultJSONObject = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_262);
			return resultJSONObject;
		}
		catch(Throwable exception)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(exception, ajc$tjp_262);
			// The exception is rethrown unchanged after it is logged.
			throw exception;
		}
	}

	/**
	 * Around advice for getMainServerInfo. It returns the mapped mock file's JSONObject when one
	 * applies, else the body's null.
	 */
	private static final Object getMainServerInfo_aroundBody431$advice(MockCommandFacade ajc$this, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$fromTarget) {
		java.lang.Object rtnsJSONObject = null;
		MockProperties mp = CommandFacade.getMockProperties();
		boolean useMockData = true;
		Signature signature = ajc$fromTarget.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder(String.valueOf(signature.getDeclaringType().getName())).append(".").append(signature.getName()).toString());
		java.lang.Object[] arguments = ajc$fromTarget.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("args - ").append(arguments.length).toString());
		if((mp != null) && (arguments.length == 0)) {
			String mockFile = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mp, signature.getName());
			if(mockFile != null) {
				useMockData = false;
				rtnsJSONObject = MockUtils.getTsmJSONObject(mockFile, mp.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("result -").append(rtnsJSONObject).toString());
			}
		}
		// No mock file applies: fall back to the method body
		if(useMockData) {
			AroundClosure closure = ajc$aroundClosure;
			rtnsJSONObject = getMainServerInfo_aroundBody430(ajc$this, thisJoinPoint);
		}
		return rtnsJSONObject;
	}

	/**
	 * Body for getConvertDependencies: serverName and poolName are ignored, and the result always
	 * comes from stgConvertDependencies.json.
	 */
	private static final JSONObject getConvertDependencies_aroundBody432(MockCommandFacade ajc$this, String serverName, String poolName, JoinPoint thisJoinPoint) {
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_263, thisJoinPoint);
			JSONObject convDepJSON;
			String fileContents;
			// Any IOException while reading or parsing the file is logged and replaced by an empty
			// JSONObject, so callers get an empty object instead of an exception.
			try {
				fileContents = ajc$this.getTsmJson("stgConvertDependencies.json");
				convDepJSON = JSONObject.parse(fileContents);
			} catch (IOException e) {
				logger.logException(e);
				convDepJSON = new JSONObject();
			}
			// Unlike the other bodies, the real result is passed to afterReturning, so the log
			// records what was returned.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(convDepJSON, ajc$tjp_263);
			return convDepJSON;
		}
		catch(Throwable exception)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(exception, ajc$tjp_263);
			// The exception is rethrown unchanged after the after-throwing log.
			throw exception;
		}
	}

	/**
	 * Around advice for getConvertDependencies. It uses the same lookup as the no-argument
	 * methods, but the argument check decides the outcome.
	 */
	private static final Object getConvertDependencies_aroundBody433$advice(MockCommandFacade ajc$this, String serverName, String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$fromTarget) {
		java.lang.Object rtnsJSONObject = null;
		MockProperties mp = CommandFacade.getMockProperties();
		boolean useMockData = true;
		Signature signature = ajc$fromTarget.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder(String.valueOf(signature.getDeclaringType().getName())).append(".").append(signature.getName()).toString());
		java.lang.Object[] arguments = ajc$fromTarget.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("args - ").append(arguments.length).toString());
		// serverName and poolName are among this join point's arguments, so the count is not zero
		// and the stgConvertDependencies.json body below supplies the result.
		if((mp != null) && (arguments.length == 0)) {
			String mockFile = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mp, signature.getName());
			if(mockFile != null) {
				useMockData = false;
				rtnsJSONObject = MockUtils.getTsmJSONObject(mockFile, mp.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("result -").append(rtnsJSONObject).toString());
			}
		}
		// No mock file applies: fall back to the method body
		if(useMockData) {
			AroundClosure closure = ajc$aroundClosure;
			rtnsJSONObject = getConvertDependencies_aroundBody432(ajc$this, serverName, poolName, thisJoinPoint);
		}
		return rtnsJSONObject;
	}

	/**
	 * Always returns null. serverName and poolName are ignored.
	 */
	private static final JSONArray getPoliciesToUpdate_aroundBody434(MockCommandFacade ajc$this, String serverName, String poolName, JoinPoint thisJoinPoint){
		return null;
	}

	/**
	 * Around advice for getPoliciesToUpdate. The mock result is a JSONArray.
	 */
	private static final Object getPoliciesToUpdate_aroundBody435$advice(MockCommandFacade ajc$this, String serverName, String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$fromTarget) {
		java.lang.Object rtnsJSONArray = null;
		MockProperties mp = CommandFacade.getMockProperties();
		boolean useMockData = true;
		Signature signature = ajc$fromTarget.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONArray", new StringBuilder(String.valueOf(signature.getDeclaringType().getName())).append(".").append(signature.getName()).toString());
		java.lang.Object[] arguments = ajc$fromTarget.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONArray", new StringBuilder("args - ").append(arguments.length).toString());
		// serverName and poolName make the argument count nonzero, so this branch is skipped and
		// the body's null is returned.
		if((mp != null) && (arguments.length == 0)) {
			String mockFile = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mp, signature.getName());
			if(mockFile != null) {
				useMockData = false;
				// The loaded JSONArray is not logged.
				rtnsJSONArray = MockUtils.getTsmJSONArray(mockFile, mp.getPathToMockDir());
			}
		}
		// No mock file applies: fall back to the method body
		if(useMockData) {
			AroundClosure closure = ajc$aroundClosure;
			rtnsJSONArray = getPoliciesToUpdate_aroundBody434(ajc$this, serverName, poolName, thisJoinPoint);
		}
		return rtnsJSONArray;
	}

	/**
	 * Always returns null. serverName and poolName are ignored.
	 */
	private static final JSONArray getActivedPoliciesToUpdate_aroundBody436(MockCommandFacade ajc$this, String serverName, String poolName, JoinPoint thisJoinPoint) {
		return null;
	}

	/**
	 * Around advice for getActivedPoliciesToUpdate. The mock result is a JSONArray.
	 */
	private static final Object getActivedPoliciesToUpdate_aroundBody437$advice(MockCommandFacade ajc$this, String serverName, String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$fromTarget) {
		java.lang.Object rtnsJSONArray = null;
		MockProperties mp = CommandFacade.getMockProperties();
		boolean useMockData = true;
		Signature signature = ajc$fromTarget.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONArray", new StringBuilder(String.valueOf(signature.getDeclaringType().getName())).append(".").append(signature.getName()).toString());
		java.lang.Object[] arguments = ajc$fromTarget.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONArray", new StringBuilder("args - ").append(arguments.length).toString());
		// serverName and poolName make the argument count nonzero, so this branch is skipped and
		// the body's null is returned.
		if((mp != null) && (arguments.length == 0)) {
			String mockFile = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mp, signature.getName());
			if(mockFile != null) {
				useMockData = false;
				rtnsJSONArray = MockUtils.getTsmJSONArray(mockFile, mp.getPathToMockDir());
			}
		}
		// No mock file applies: fall back to the method body
		if(useMockData) {
			AroundClosure closure = ajc$aroundClosure;
			rtnsJSONArray = getActivedPoliciesToUpdate_aroundBody436(ajc$this, serverName, poolName, thisJoinPoint);
		}
		return rtnsJSONArray;
	}

	/**
	 * Always returns null. serverName and poolName are ignored, and there are no logger calls.
	 */
	private static final JSONArray getPoliciesWithChanges_aroundBody438(MockCommandFacade ajc$this, String serverName, String poolName, JoinPoint thisJoinPoint) {
		return null;
	}
}
