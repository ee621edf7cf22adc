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
 * Implements ICommandFacade by pairing each facade call with a body method and an advice method.
 * The advice decides, per call, whether data read from a mock file replaces the body's result.
 */
public class MockCommandFacade implements ICommandFacade{

	/**
	 * Join point static parts used by the logging bodies. 255 belongs to
	 * getStoragePoolsSummaryData, 256 to getDevicesSummaryData and 257 to
	 * getClientsCapacitySummary. Each body must keep passing its own part so its log entries name
	 * the right method.
	 */
	private static JoinPoint.StaticPart ajc$tjp_255;
	private static JoinPoint.StaticPart ajc$tjp_256;
	private static JoinPoint.StaticPart ajc$tjp_257;

	// Serves mocked data from a file when one is configured for a no-arg call; otherwise runs the real body.
	private static final Object getClientsL2HeaderData_aroundBody405$advice(MockCommandFacade ajc$this, JoinPoint jcx, 
			final MockCmdFacadeAspect ajc$aspectInstance, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		// Stays true unless a mock file name is found. While it is true, the body runs and its
		// value is returned.
		boolean rtnsJSONString = true;
		Signature stmt = thisJoinPoint.getSignature();
		// The entry is the declaring type name, a dot and the method name, so for this method it
		// ends in ".getClientsL2HeaderData".
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", stmt.getDeclaringType().getName()+"."+stmt.getName());
		Object[] args = thisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", "args - "+args.length);
		// Mocking needs both a loaded MockProperties and a call with no arguments. The file is
		// looked up by method name alone, so arguments could not pick a different file, and calls
		// with arguments always go to the body.
		if (mockProps != null && args.length == 0) {
			// A null name means no mock is configured for this method, and the call falls through
			// to the body.
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, stmt.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				// The file name and the mock directory are passed separately. Whatever is read is
				// returned as is, and the body does not run.
				result = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = thisAroundClosure;
			// The body receives jcx, the join point handed to this advice, rather than
			// thisJoinPoint.
			result = getClientsL2HeaderData_aroundBody404(ajc$this, jcx);
		}
		return result;
		
	}

	/**
	 * Body for getPoliciesL2HeaderData. When no mock file applies, its null is what the caller
	 * receives.
	 */
	private static final JSONString getPoliciesL2HeaderData_aroundBody406(MockCommandFacade ajc$this, JoinPoint thisJoinPoint){
		return null;
	}


	/**
	 * Same mock-or-body choice as the getClientsL2HeaderData advice, applied to
	 * getPoliciesL2HeaderData.
	 */
	private static final Object getPoliciesL2HeaderData_aroundBody407$advice(MockCommandFacade ajc$this, JoinPoint jcx,
			final MockCmdFacadeAspect ajc$aspectInstance, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature stmt = thisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", stmt.getDeclaringType().getName()+"."+stmt.getName());
		Object[] args = thisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", "args - "+args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, stmt.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				result = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = thisAroundClosure;
			result = getPoliciesL2HeaderData_aroundBody406(ajc$this, jcx);
		}
		return result;
		
	}

	/**
	 * Body for getDevicesL2HeaderData. Without a mock file, the caller receives this null.
	 */
	private static final JSONString getDevicesL2HeaderData_aroundBody408(MockCommandFacade ajc$this, JoinPoint thisJoinPoint){
		return null;
	}

	/**
	 * Same mock-or-body choice, applied to getDevicesL2HeaderData.
	 */
	private static final Object getDevicesL2HeaderData_aroundBody409$advice(MockCommandFacade ajc$this, JoinPoint jcx,
			final MockCmdFacadeAspect ajc$aspectInstance, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature stmt = thisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", stmt.getDeclaringType().getName()+"."+stmt.getName());
		Object[] args = thisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", "args - "+args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, stmt.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				result = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = thisAroundClosure;
			result = getDevicesL2HeaderData_aroundBody408(ajc$this, jcx);
		}
		return result;
	}

	/**
	 * Body for getProcessesL2HeaderData. Without a mock file, the caller receives this null.
	 */
	private static final JSONString getProcessesL2HeaderData_aroundBody410(MockCommandFacade ajc$this, JoinPoint thisJoinPoint){
		return null;
	}

	/**
	 * Same mock-or-body choice, applied to getProcessesL2HeaderData.
	 */
	private static final Object getProcessesL2HeaderData_aroundBody411$advice(MockCommandFacade ajc$this, JoinPoint jcx,
			final MockCmdFacadeAspect ajc$aspectInstance, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature stmt = thisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", stmt.getDeclaringType().getName()+"."+stmt.getName());
		Object[] args = thisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", "args - "+args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, stmt.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				result = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = thisAroundClosure;
			result = getProcessesL2HeaderData_aroundBody410(ajc$this, jcx);
		}
		return result;
	}

	/**
	 * Body for getProcesses. Without a mock file, the caller receives this null.
	 */
	private static final JSONString getProcesses_aroundBody412(MockCommandFacade ajc$this, JoinPoint thisJoinPoint){
		return null;
	}

	/**
	 * Same mock-or-body choice, applied to getProcesses. It takes no arguments here, so a
	 * configured file always applies.
	 */
	private static final Object getProcesses_aroundBody413$advice(MockCommandFacade ajc$this, JoinPoint jcx,
			final MockCmdFacadeAspect ajc$aspectInstance, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature stmt = thisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", stmt.getDeclaringType().getName()+"."+stmt.getName());
		Object[] args = thisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", "args - "+args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, stmt.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				result = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = thisAroundClosure;
			result = getProcesses_aroundBody412(ajc$this, jcx);
		}
		return result;
	}

	/**
	 * Body for getReportsL2HeaderData. Without a mock file, the caller receives this null.
	 */
	private static final JSONString getReportsL2HeaderData_aroundBody414(MockCommandFacade ajc$this, JoinPoint thisJoinPoint){
		return null;
	}

	/**
	 * Same mock-or-body choice, applied to getReportsL2HeaderData.
	 */
	private static final Object getReportsL2HeaderData_aroundBody415$advice(MockCommandFacade ajc$this, JoinPoint jcx,
			final MockCmdFacadeAspect ajc$aspectInstance, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONString = true;
		Signature stmt = thisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", stmt.getDeclaringType().getName()+"."+stmt.getName());
		Object[] args = thisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONString", "args - "+args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, stmt.getName());
			if (fileName != null) {
				rtnsJSONString = false;
				result = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
			}
		}
		if (rtnsJSONString) {
			AroundClosure closure = thisAroundClosure;
			result = getReportsL2HeaderData_aroundBody414(ajc$this, jcx);
		}
		return result;
	}

	/**
	 * Body for getStoragePoolsSummaryData, wrapped in logger entry, normal-exit and failure calls.
	 * A failure is logged through afterThrowing and rethrown unchanged, and afterReturning is
	 * skipped for it.
	 */
	private static final JSONObject getStoragePoolsSummaryData_aroundBody416(MockCommandFacade ajc$this, JoinPoint thisJoinPoint){
		try {
			// Logged before the result is built, so the entry appears even if a later step fails.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_255, thisJoinPoint);
			JSONObject result = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_255);
			return result;
		} catch(Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_255);
			throw throwable;
		}
	}

	/**
	 * Works like the string-returning advice, but reads the file as a JSONObject and logs what was
	 * loaded.
	 */
	private static final Object getStoragePoolsSummaryData_aroundBody417$advice(MockCommandFacade ajc$this, JoinPoint jcx,
			final MockCmdFacadeAspect ajc$aspectInstance, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONObject = true;
		Signature stmt = thisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONObject", stmt.getDeclaringType().getName()+"."+stmt.getName());
		Object[] args = thisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONObject", "args - "+args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, stmt.getName());
			if (fileName != null) {
				rtnsJSONObject = false;
				result = MockUtils.getTsmJSONObject(fileName, mockProps.getPathToMockDir());
				// The whole object is concatenated into the entry, so a large mock file is logged
				// in full. A null load reads "result -null".
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect","rtnsJSONObject", "result -"+result);
			}
		}
		if (rtnsJSONObject) {
			AroundClosure closure = thisAroundClosure;
			result = getStoragePoolsSummaryData_aroundBody416(ajc$this, jcx);
		}
		return result;
		
	}

	/**
	 * Body for getDevicesSummaryData, with the same before, after-returning and after-throwing
	 * logging as the storage pools body, keyed to its own static part.
	 */
	private static final JSONObject getDevicesSummaryData_aroundBody418(MockCommandFacade ajc$this, JoinPoint thisJoinPoint){
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_256, thisJoinPoint);
			JSONObject result = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_256);
			return result;
		} catch(Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_256);
			throw throwable;
		}
		
	}


	/**
	 * Same JSONObject mock-or-body choice, applied to getDevicesSummaryData.
	 */
	private static final Object getDevicesSummaryData_aroundBody419$advice(MockCommandFacade ajc$this, JoinPoint jcx,
			final MockCmdFacadeAspect ajc$aspectInstance, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONObject = true;
		Signature stmt = thisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONObject", stmt.getDeclaringType().getName()+"."+stmt.getName());
		Object[] args = thisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONObject", "args - "+args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, stmt.getName());
			if (fileName != null) {
				rtnsJSONObject = false;
				result = MockUtils.getTsmJSONObject(fileName, mockProps.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect","rtnsJSONObject", "result -"+result);
			}
		}
		if (rtnsJSONObject) {
			AroundClosure closure = thisAroundClosure;
			result = getDevicesSummaryData_aroundBody418(ajc$this, jcx);
		}
		return result;
	}

	/**
	 * Body for getClientsCapacitySummary, with the same logging wrapper, keyed to its own static
	 * part.
	 */
	private static final JSONObject getClientsCapacitySummary_aroundBody420(MockCommandFacade ajc$this, JoinPoint thisJoinPoint){
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_257, thisJoinPoint);
			JSONObject result = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_257);
			return result;
		} catch(Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_257);
			throw throwable;
		}
	}

	/**
	 * Same JSONObject mock-or-body choice, applied to getClientsCapacitySummary.
	 */
	private static final Object getClientsCapacitySummary_aroundBody421$advice(MockCommandFacade ajc$this, JoinPoint jcx,
			final MockCmdFacadeAspect ajc$aspectInstance, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		MockProperties mockProps = CommandFacade.getMockProperties();
		boolean rtnsJSONObject = true;
		Signature stmt = thisJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONObject", stmt.getDeclaringType().getName()+"."+stmt.getName());
		Object[] args = thisJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect","rtnsJSONObject", "args - "+args.length);
		if (mockProps != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
					mockProps, stmt.getName());
			if (fileName != null) {
				rtnsJSONObject = false;
				result = MockUtils.getTsmJSONObject(fileName, mockProps.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect","rtnsJSONObject", "result -"+result);
			}
		}
		if (rtnsJSONObject) {
			AroundClosure closure = thisAroundClosure;
			result = getClientsCapacitySummary_aroundBody420(ajc$this, jcx);
		}
		return result;
	}
}
