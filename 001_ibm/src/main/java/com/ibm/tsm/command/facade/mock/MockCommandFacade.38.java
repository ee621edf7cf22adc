package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.logging.AJLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Mock facade whose command methods return canned JSON. Each method has a plain body and an
 * around-advice wrapper; the wrapper may return a mock file's content instead of running the body.
 */
public class MockCommandFacade implements ICommandFacade {
	// Static join point used by the logging aspect for isOSSMclient
	private static JoinPoint.StaticPart ajc$tjp_324;

	/**
	 * Body of getRetentionHoldLog: always returns retentionHoldsL3Log.json as a JSONString,
	 * whatever server or hold name is passed.
	 */
	private static final JSONString getRetentionHoldLog_aroundBody524(
			MockCommandFacade ajc$this, String tsmServerName, String holdName,
			JoinPoint jp) {
		final String rtnsJSONString = ajc$this
				.getTsmJson("retentionHoldsL3Log.json");
		return new JSONString(rtnsJSONString);
	}

	// Returns the mocked file content when a mock file is configured for a
	// no-argument call, otherwise runs the original body.
	private static final Object getRetentionHoldLog_aroundBody525$advice(
			MockCommandFacade ajc$this, String server, String itsHoldNodeName,
			JoinPoint ajc$outerthisJP, MockCmdFacadeAspect ajc$aspect,
			AroundClosure ajcAroundClosure, JoinPoint jp) {
		// Stays null only if neither the mock-file branch nor the body sets it.
		Object rtnsJSONString = null;
		final MockProperties mockProperties = CommandFacade
				.getMockProperties();
		boolean processProceed = true;
		final Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(
						String.valueOf(signature.getDeclaringType().getName()))
						.append(".").append(signature.getName()).toString());
		// The mock-file lookup below applies only when these are the join point's arguments and
		// the array is empty. Any call with arguments runs the body.
		final Object[] args = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		if ((null != mockProperties && 0 == args.length)) {
			// The file is looked up by method name alone, so overloads of one method share the
			// same mock file.
			final String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspect, mockProperties, signature.getName());
			if ((null != fileName)) {
				// Clearing the flag here is what skips the body. A null file name leaves it set,
				// so the body still runs.
				processProceed = false;
				// The helper has to match the intercepted method's return type: a JSON string
				// here, an array or object for the other methods.
				rtnsJSONString = MockUtils.getTsmJSONString(fileName,
						mockProperties.getPathToMockDir());
			}
		}
		if (processProceed) {
			// The outer join point goes to the body, not the advice's jp, so the body works with
			// the original call's context.
			rtnsJSONString = getRetentionHoldLog_aroundBody524(ajc$this, server,
					itsHoldNodeName, ajc$outerthisJP);
		}
		return rtnsJSONString;
	}

	/**
	 * Body of getPolicyDomainType: every domain reports the type Standard, in one header/items
	 * block.
	 */
	private static final JSONString getPolicyDomainType_aroundBody526(
			MockCommandFacade ajc$this, String tsmServerName,
			String domainName, JoinPoint jp) {
		// The literal uses single quotes. Callers must parse it with a reader that accepts that
		// form.
		final String rtnsJSONString = "[{'hdr':['DOMAINTYPE'],'items':[{'DOMAINTYPE':'Standard'}]}]";
		return new JSONString(rtnsJSONString);
	}

	/**
	 * Same mock-file-or-body rule as getRetentionHoldLog's advice, with a JSONString result.
	 */
	private static final Object getPolicyDomainType_aroundBody527$advice(
			MockCommandFacade ajc$this, String server,
			String itsDomainName, JoinPoint ajc$outerthisJP,
			MockCmdFacadeAspect ajc$aspect, AroundClosure ajcAroundClosure,
			JoinPoint jp) {
		Object rtnsJSONString = null;
		final MockProperties mockProperties = CommandFacade
				.getMockProperties();
		boolean processProceed = true;
		final Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(
						String.valueOf(signature.getDeclaringType().getName()))
						.append(".").append(signature.getName()).toString());
		final Object[] args = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		if ((null != mockProperties && 0 == args.length)) {
			final String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspect, mockProperties, signature.getName());
			if ((null != fileName)) {
				processProceed = false;
				rtnsJSONString = MockUtils.getTsmJSONString(fileName,
						mockProperties.getPathToMockDir());
			}
		}
		if (processProceed) {
			rtnsJSONString = getPolicyDomainType_aroundBody526(ajc$this, server,
					itsDomainName, ajc$outerthisJP);
		}
		return rtnsJSONString;
	}

	/**
	 * Body of getVolumesInLibrary: returns null for every library.
	 */
	private static final JSONString getVolumesInLibrary_aroundBody528(
			MockCommandFacade ajc$this, String tsmServerName, String libName,
			JoinPoint jp) {
		return null;
	}

	/**
	 * Without a mock file this advice passes on the body's null, so callers get null rather than
	 * an empty list.
	 */
	private static final Object getVolumesInLibrary_aroundBody529$advice(
			MockCommandFacade ajc$this, String server, String itsLibName,
			JoinPoint ajc$outerthisJP, MockCmdFacadeAspect ajc$aspect,
			AroundClosure ajcAroundClosure, JoinPoint jp) {
		Object rtnsJSONString = null;
		final MockProperties mockProperties = CommandFacade
				.getMockProperties();
		boolean processProceed = true;
		final Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(
						String.valueOf(signature.getDeclaringType().getName()))
						.append(".").append(signature.getName()).toString());
		final Object[] args = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		if ((null != mockProperties && 0 == args.length)) {
			final String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspect, mockProperties, signature.getName());
			if ((null != fileName)) {
				processProceed = false;
				rtnsJSONString = MockUtils.getTsmJSONString(fileName,
						mockProperties.getPathToMockDir());
			}
		}
		if (processProceed) {
			rtnsJSONString = getVolumesInLibrary_aroundBody528(ajc$this, server,
					itsLibName, ajc$outerthisJP);
		}
		return rtnsJSONString;
	}

	/**
	 * Body of isOSSMclient: every label set is reported as not an OSSM client.
	 */
	private static final JSONObject isOSSMclient_aroundBody530(MockCommandFacade ajc$this,
			String[] labels, JoinPoint jp) {
		try {
			// The logging aspect gets the entry event before the object is built, then the return
			// event with the result.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_324, jp);
			final JSONObject obj = new JSONObject();
			obj.put("isOSSM", false);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(obj, ajc$tjp_324);
			return obj;
		} catch (Throwable e) {
			// The throwable is logged and rethrown unchanged. Because only unchecked exceptions
			// can reach here, Java's precise rethrow lets the method avoid declaring Throwable.
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_324);
			throw e;
		}
	}

	/**
	 * Same rule as the other advice methods, but the mock file is read as a JSON object.
	 */
	private static final Object isOSSMclient_aroundBody531$advice(
			MockCommandFacade ajc$this, String[] itsLabels,
			JoinPoint ajc$outerthisJP, MockCmdFacadeAspect ajc$aspect,
			AroundClosure ajcAroundClosure, JoinPoint jp) {
		Object rtnsJSONObject = null;
		final MockProperties mockProperties = CommandFacade
				.getMockProperties();
		boolean processProceed = true;
		final Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder(
						String.valueOf(signature.getDeclaringType().getName()))
						.append(".").append(signature.getName()).toString());
		final Object[] args = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject",
				new StringBuilder("args - ").append(args.length).toString());
		if ((null != mockProperties && 0 == args.length)) {
			final String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspect, mockProperties, signature.getName());
			if ((null != fileName)) {
				processProceed = false;
				rtnsJSONObject = MockUtils.getTsmJSONObject(fileName,
						mockProperties.getPathToMockDir());
				// Only this advice logs the mocked result, and only when it came from a file.
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect",
						"rtnsJSONObject", new StringBuilder("result -")
								.append(rtnsJSONObject).toString());
			}
		}
		if (processProceed) {
			rtnsJSONObject = isOSSMclient_aroundBody530(ajc$this, itsLabels,
					ajc$outerthisJP);
		}
		return rtnsJSONObject;
	}

	/**
	 * Body of getOSSMClientSnapshots: one fixed snapshot record, whatever the server or node.
	 */
	private static final JSONString getOSSMClientSnapshots_aroundBody532(
			MockCommandFacade ajc$this, String tsmServerName,
			String tsmClientNodeName, JoinPoint jp) {
		return new JSONString("{\"result\":[{\"hdr\":[\"ID\",\"FSID\",\"SIZE\",\"REPLICAS\",\"CREATE_DATE\",\"LAST_REPLICATED\"],\"items\":[{\"ID\":1,\"FSID\":5,\"SIZE\":187905101662,\"REPLICAS\":0,\"CREATE_DATE\":{\"type\":0,\"secs\":1649281465,\"tzo\":-14400},\"LAST_REPLICATED\":null}}]}");
	}

	/**
	 * Same mock-file-or-body rule, with a JSONString result.
	 */
	private static final Object getOSSMClientSnapshots_aroundBody533$advice(
			MockCommandFacade ajc$this, String server,
			String clientNode, JoinPoint ajc$outerthisJP,
			MockCmdFacadeAspect ajc$aspect, AroundClosure ajcAroundClosure,
			JoinPoint jp) {
		Object rtnsJSONString = null;
		final MockProperties mockProperties = CommandFacade
				.getMockProperties();
		boolean processProceed = true;
		final Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(
						String.valueOf(signature.getDeclaringType().getName()))
						.append(".").append(signature.getName()).toString());
		final Object[] args = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString",
				new StringBuilder("args - ").append(args.length).toString());
		if ((null != mockProperties && 0 == args.length)) {
			final String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspect, mockProperties, signature.getName());
			if ((null != fileName)) {
				processProceed = false;
				rtnsJSONString = MockUtils.getTsmJSONString(fileName,
						mockProperties.getPathToMockDir());
			}
		}
		if (processProceed) {
			rtnsJSONString = getOSSMClientSnapshots_aroundBody532(ajc$this, server,
					clientNode, ajc$outerthisJP);
		}
		return rtnsJSONString;
	}

	/**
	 * Body of getOssms: ossm_l2.json parsed into a JSONArray.
	 */
	private static final JSONArray getOssms_aroundBody534(MockCommandFacade ajc$this,
			JoinPoint jp) {
		return JSONUtils.parseJSONArray(ajc$this.getTsmJson("ossm_l2.json"));
	}

	/**
	 * getOssms takes no parameters, so the zero-argument condition holds for its calls and a
	 * configured file name replaces the body.
	 */
	private static final Object getOssms_aroundBody535$advice(
			MockCommandFacade ajc$this, JoinPoint ajc$outerthisJP,
			MockCmdFacadeAspect ajc$aspect, AroundClosure ajcAroundClosure,
			JoinPoint jp) {
		Object rtnsJSONArray = null;
		final MockProperties mockProperties = CommandFacade
				.getMockProperties();
		boolean processProceed = true;
		final Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", new StringBuilder(
						String.valueOf(signature.getDeclaringType().getName()))
						.append(".").append(signature.getName()).toString());
		final Object[] args = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray",
				new StringBuilder("args - ").append(args.length).toString());
		if ((null != mockProperties && 0 == args.length)) {
			final String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspect, mockProperties, signature.getName());
			if ((null != fileName)) {
				processProceed = false;
				rtnsJSONArray = MockUtils.getTsmJSONArray(fileName,
						mockProperties.getPathToMockDir());
			}
		}
		if (processProceed) {
			rtnsJSONArray = getOssms_aroundBody534(ajc$this, ajc$outerthisJP);
		}
		return rtnsJSONArray;
	}

	/**
	 * Body of getOssmKeys: the ossm argument is ignored and ossm_keys.json is always returned.
	 */
	private static final JSONArray getOssmKeys_aroundBody536(
			MockCommandFacade ajc$this, String ossm, JoinPoint jp) {
		return JSONUtils.parseJSONArray(ajc$this.getTsmJson("ossm_keys.json"));
	}

	/**
	 * Same rule as getOssms' advice, but a one-argument call skips the file lookup and runs the
	 * body.
	 */
	private static final Object getOssmKeys_aroundBody537$advice(
			MockCommandFacade ajc$this, String ossm,
			JoinPoint ajc$outerthisJP, MockCmdFacadeAspect ajc$aspect,
			AroundClosure ajcAroundClosure, JoinPoint jp) {
		Object rtnsJSONArray = null;
		final MockProperties mockProperties = CommandFacade
				.getMockProperties();
		boolean processProceed = true;
		final Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", new StringBuilder(
						String.valueOf(signature.getDeclaringType().getName()))
						.append(".").append(signature.getName()).toString());
		final Object[] args = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray",
				new StringBuilder("args - ").append(args.length).toString());
		if ((null != mockProperties && 0 == args.length)) {
			final String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspect, mockProperties, signature.getName());
			if ((null != fileName)) {
				processProceed = false;
				rtnsJSONArray = MockUtils.getTsmJSONArray(fileName,
						mockProperties.getPathToMockDir());
			}
		}
		if (processProceed) {
			rtnsJSONArray = getOssmKeys_aroundBody536(ajc$this, ossm, ajc$outerthisJP);
		}
		return rtnsJSONArray;
	}

	/**
	 * Body of getOssmProxies: ossm_proxies.json for every ossm value.
	 */
	private static final JSONArray getOssmProxies_aroundBody538(
			MockCommandFacade ajc$this, String ossm, JoinPoint jp) {
		return JSONUtils
				.parseJSONArray(ajc$this.getTsmJson("ossm_proxies.json"));
	}

	/**
	 * Same mock-file-or-body rule, with a JSONArray result.
	 */
	private static final Object getOssmProxies_aroundBody539$advice(
			MockCommandFacade ajc$this, String ossm,
			JoinPoint ajc$outerthisJP, MockCmdFacadeAspect ajc$aspect,
			AroundClosure ajcAroundClosure, JoinPoint jp) {
		Object rtnsJSONArray = null;
		final MockProperties mockProperties = CommandFacade
				.getMockProperties();
		boolean processProceed = true;
		final Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", new StringBuilder(
						String.valueOf(signature.getDeclaringType().getName()))
						.append(".").append(signature.getName()).toString());
		final Object[] args = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray",
				new StringBuilder("args - ").append(args.length).toString());
		if ((null != mockProperties && 0 == args.length)) {
			final String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
					ajc$aspect, mockProperties, signature.getName());
			if ((null != fileName)) {
				processProceed = false;
				rtnsJSONArray = MockUtils.getTsmJSONArray(fileName,
						mockProperties.getPathToMockDir());
			}
		}
		if (processProceed) {
			rtnsJSONArray = getOssmProxies_aroundBody538(ajc$this, ossm,
					ajc$outerthisJP);
		}
		return rtnsJSONArray;
	}
}
