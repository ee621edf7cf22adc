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
 * An ICommandFacade implementation whose own bodies yield null. Data comes back only when an
 * advice method below loads it from a mock file.
 */
public class MockCommandFacade
implements ICommandFacade
{
  /**
   * Each StaticPart identifies one method's join point to AJLogger. A body must pass its own
   * field, or its log entries carry another method's signature.
   */
  private static JoinPoint.StaticPart ajc$tjp_271;
  private static JoinPoint.StaticPart ajc$tjp_272;
  private static JoinPoint.StaticPart ajc$tjp_273;
  private static JoinPoint.StaticPart ajc$tjp_274;
  private static JoinPoint.StaticPart ajc$tjp_277;
  private static JoinPoint.StaticPart ajc$tjp_278;

  /*
   * The advice bodies below serve a mock response file when one is configured
   * for the called method and it was called without arguments; otherwise they
   * proceed to the real body.
   */
  private static final Object getPoliciesWithChanges_aroundBody439$advice(MockCommandFacade facade,
      String serverName, String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance,
      AroundClosure aroundClosure, JoinPoint adviceJoinPoint)
  {
    Object result = null;
    // This is fetched on every call. Null means mocking is off, and the real body runs.
    MockProperties props = CommandFacade.getMockProperties();
    boolean useProceed = true;
    // The signature's method name is the key for the mock file lookup. Together with the declaring
    // type it is also logged, so each intercepted call can be traced.
    Signature sig = adviceJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONArray",
        new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
          .toString());
    // The arguments are only counted, never used as part of the lookup key. Any mocked call to a
    // given method reads the same file.
    Object[] args = adviceJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONArray",
        new StringBuilder("args - ").append(args.length).toString());
    // Mock data is served only when mock properties are present and the intercepted call has no
    // arguments. If either condition fails, the real body runs. So a configured mock file never
    // replaces a call that passes arguments.
    if (props != null && args.length == 0) {
      String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
          props, sig.getName());
      // A null file name means no mock file is mapped to this method name, and the call falls
      // through to the real body.
      if (fileName != null) {
        // The flag is cleared before loading, so a mocked call never also runs the real body,
        // whatever the loader returns.
        useProceed = false;
        // This advice reads the file with getTsmJSONArray and, unlike the JSONObject advices, does
        // not log what was loaded.
        result = MockUtils.getTsmJSONArray(fileName, props.getPathToMockDir());
      }
    }
    if (useProceed) {
      AroundClosure closure = aroundClosure;
      // The original arguments and join point are passed on, so the body logs against the join
      // point the call entered with.
      result = getPoliciesWithChanges_aroundBody438(facade, serverName, poolName, thisJoinPoint);
    }
    return result;
  }

  /**
   * This always returns null. The before and after-returning hooks still record the call under
   * ajc$tjp_271.
   */
  private static final JSONObject getConvertSchedule_aroundBody440(MockCommandFacade facade, String serverName,
      String poolName, JoinPoint point)
  {
    try {
      // The before hook runs first with this method's own StaticPart, so its log entry pairs with
      // the after-returning or after-throwing entry for the same call.
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_271, point);
      JSONObject object = null;
      // The after-returning hook is given the literal null, which matches the value this body
      // returns.
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_271);
      return object;
    } catch (Throwable e) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_271);
      throw e;
    }
  }

  /**
   * Same rule as the array advice: a mock is served only with properties present, zero arguments
   * and a mapped file name. The file is read with getTsmJSONObject.
   */
  private static final Object getConvertSchedule_aroundBody441$advice(MockCommandFacade facade, String serverName,
      String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance,
      AroundClosure aroundClosure, JoinPoint adviceJoinPoint)
  {
    Object result = null;
    MockProperties props = CommandFacade.getMockProperties();
    boolean useProceed = true;
    Signature sig = adviceJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONObject",
        new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
          .toString());
    Object[] args = adviceJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONObject",
        new StringBuilder("args - ").append(args.length).toString());
    if (props != null && args.length == 0) {
      String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
          props, sig.getName());
      if (fileName != null) {
        useProceed = false;
        // The loaded value is logged before returning, so the log shows exactly what the mock file
        // produced, including null.
        result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
          .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder("result -").append(result).toString());
      }
    }
    if (useProceed) {
      AroundClosure closure = aroundClosure;
      result = getConvertSchedule_aroundBody440(facade, serverName, poolName, thisJoinPoint);
    }
    return result;
  }

  /**
   * This always returns null and logs under ajc$tjp_272.
   */
  private static final JSONObject getConvertStatistics_aroundBody442(MockCommandFacade facade, String serverName,
      String poolName, JoinPoint point)
  {
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_272, point);
      JSONObject object = null;
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_272);
      return object;
    } catch (Throwable e) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_272);
      throw e;
    }
  }

  /**
   * Same mock rule as getConvertSchedule. When no mock applies, it falls back to a body that
   * yields null.
   */
  private static final Object getConvertStatistics_aroundBody443$advice(MockCommandFacade facade, String serverName,
      String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance,
      AroundClosure aroundClosure, JoinPoint adviceJoinPoint)
  {
    Object result = null;
    MockProperties props = CommandFacade.getMockProperties();
    boolean useProceed = true;
    Signature sig = adviceJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONObject",
        new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
          .toString());
    Object[] args = adviceJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONObject",
        new StringBuilder("args - ").append(args.length).toString());
    if (props != null && args.length == 0) {
      String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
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
      AroundClosure closure = aroundClosure;
      result = getConvertStatistics_aroundBody442(facade, serverName, poolName, thisJoinPoint);
    }
    return result;
  }

  /**
   * This always returns null and logs under ajc$tjp_273.
   */
  private static final JSONObject getLastActivedPolicySet_aroundBody444(MockCommandFacade facade, String serverName,
      String domainName, JoinPoint point)
  {
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_273, point);
      JSONObject object = null;
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_273);
      return object;
    } catch (Throwable e) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_273);
      throw e;
    }
  }

  /**
   * Same mock rule as the other JSONObject advices. The method name getLastActivedPolicySet is the
   * lookup key as spelled.
   */
  private static final Object getLastActivedPolicySet_aroundBody445$advice(MockCommandFacade facade,
      String serverName, String domainName, JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance,
      AroundClosure aroundClosure, JoinPoint adviceJoinPoint)
  {
    Object result = null;
    MockProperties props = CommandFacade.getMockProperties();
    boolean useProceed = true;
    Signature sig = adviceJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONObject",
        new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
          .toString());
    Object[] args = adviceJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONObject",
        new StringBuilder("args - ").append(args.length).toString());
    if (props != null && args.length == 0) {
      String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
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
      AroundClosure closure = aroundClosure;
      result = getLastActivedPolicySet_aroundBody444(facade, serverName, domainName, thisJoinPoint);
    }
    return result;
  }

  /**
   * This always returns null and logs under ajc$tjp_274.
   */
  private static final JSONObject getLastActivedPolicySetByActiveDest_aroundBody446(MockCommandFacade facade,
      String serverName, String domainName, String poolName, JoinPoint point)
  {
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_274, point);
      JSONObject object = null;
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_274);
      return object;
    } catch (Throwable e) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_274);
      throw e;
    }
  }

  /**
   * Same mock rule. With three string parameters, args can never be empty for this method, so the
   * mock branch depends on getArgs reporting zero.
   */
  private static final Object getLastActivedPolicySetByActiveDest_aroundBody447$advice(MockCommandFacade facade,
      String serverName, String domainName, String poolName, JoinPoint thisJoinPoint,
      MockCmdFacadeAspect aspectInstance, AroundClosure aroundClosure, JoinPoint adviceJoinPoint)
  {
    Object result = null;
    MockProperties props = CommandFacade.getMockProperties();
    boolean useProceed = true;
    Signature sig = adviceJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONObject",
        new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
          .toString());
    Object[] args = adviceJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONObject",
        new StringBuilder("args - ").append(args.length).toString());
    if (props != null && args.length == 0) {
      String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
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
      AroundClosure closure = aroundClosure;
      result = getLastActivedPolicySetByActiveDest_aroundBody446(facade, serverName, domainName, poolName,
          thisJoinPoint);
    }
    return result;
  }

  private static final JSONString getTapeDeviceClassesWithStatus_aroundBody448(MockCommandFacade facade,
      String serverName, JoinPoint point)
  {
    // Unlike the other bodies, this one makes no AJLogger calls, so an unmocked call on this path
    // leaves no before or after entries.
    return null;
  }

  /**
   * Same mock rule, but the file is read with getTsmJSONString and the result is not logged.
   */
  private static final Object getTapeDeviceClassesWithStatus_aroundBody449$advice(MockCommandFacade facade,
      String serverName, JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance,
      AroundClosure aroundClosure, JoinPoint adviceJoinPoint)
  {
    Object result = null;
    MockProperties props = CommandFacade.getMockProperties();
    boolean useProceed = true;
    Signature sig = adviceJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONString",
        new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
          .toString());
    Object[] args = adviceJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONString",
        new StringBuilder("args - ").append(args.length).toString());
    if (props != null && args.length == 0) {
      String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
          props, sig.getName());
      if (fileName != null) {
        useProceed = false;
        result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
      }
    }
    if (useProceed) {
      AroundClosure closure = aroundClosure;
      result = getTapeDeviceClassesWithStatus_aroundBody448(facade, serverName, thisJoinPoint);
    }
    return result;
  }

  /**
   * This always returns null and logs under ajc$tjp_277.
   */
  private static final JSONObject isContainerCopyReady_aroundBody450(MockCommandFacade facade, String serverName,
      String poolName, JoinPoint point)
  {
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_277, point);
      JSONObject object = null;
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_277);
      return object;
    } catch (Throwable e) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_277);
      throw e;
    }
  }

  /**
   * Same mock rule as the other JSONObject advices. When no mock is mapped, the result is null.
   */
  private static final Object isContainerCopyReady_aroundBody451$advice(MockCommandFacade facade, String serverName,
      String poolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect aspectInstance,
      AroundClosure aroundClosure, JoinPoint adviceJoinPoint)
  {
    Object result = null;
    MockProperties props = CommandFacade.getMockProperties();
    boolean useProceed = true;
    Signature sig = adviceJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONObject",
        new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
          .toString());
    Object[] args = adviceJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
      .text("MockCmdFacadeAspect", "rtnsJSONObject",
        new StringBuilder("args - ").append(args.length).toString());
    if (props != null && args.length == 0) {
      String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance,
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
      AroundClosure closure = aroundClosure;
      result = isContainerCopyReady_aroundBody450(facade, serverName, poolName, thisJoinPoint);
    }
    return result;
  }

  /**
   * This always returns null and logs under ajc$tjp_278.
   */
  private static final JSONObject getContainerCopyConfiguration_aroundBody452(MockCommandFacade facade,
      String serverName, JoinPoint point)
  {
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_278, point);
      JSONObject object = null;
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_278);
      return object;
    } catch (Throwable e) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_278);
      throw e;
    }
  }
}
