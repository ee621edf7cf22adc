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

public class MockCommandFacade
implements ICommandFacade{

    private static OCLogger logger;
    /**
     * Static join-point descriptors passed to AJLogger. Each logged body uses its own: 199 for
     * recent history, 202 for front-end capacity and 206 for replication info. This keeps log
     * entries tied to the right method.
     */
    private static JoinPoint.StaticPart ajc$tjp_199;
    private static JoinPoint.StaticPart ajc$tjp_202;
    private static JoinPoint.StaticPart ajc$tjp_206;

  /**
   * Always reads the same file, since sourceServer and targetServer are not used. The read is
   * bracketed by AJLogger before and after-returning calls keyed by ajc$tjp_199. A Throwable
   * reaching the outer catch is passed to after-throwing and rethrown unchanged.
   */
  private static final JSONObject getRecentHistory_aroundBody316(MockCommandFacade facade, String sourceServer,
			String targetServer,
			JoinPoint jp) {
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_199, jp);
			// Starts as an empty object, so a failed read or parse returns {} rather than null.
			JSONObject returnObj = new JSONObject();

			try {
				String json = facade
						.getTsmJson("repl_l3/recent_history.json");
				returnObj = JSONObject.parse(json);
			} catch (Exception e) {
				logger.logException(e);
			}
			JSONObject returnVal = returnObj;
			// returnObj and returnVal are the same reference, so the logger sees exactly what is
			// returned.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(returnObj, ajc$tjp_199);
			return returnVal;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_199);
			// Rethrown after logging so callers still receive the original throwable.
			throw t;
		}
	}  

  // Returns the mocked JSON object when a mock file is configured, otherwise runs the real body.
  private static final Object getRecentHistory_aroundBody317$advice(
		    MockCommandFacade facade, String sourceServer, String targetServer,
      JoinPoint jPoint,
      MockCmdFacadeAspect mockAspect,
      AroundClosure closure,
      JoinPoint jPointAdvice)
  {
    Object result = null;
    // Read on every call rather than held here. A null value turns mocking off for this call, and
    // the real body runs.
    MockProperties mockProperties = CommandFacade.getMockProperties();
    boolean shouldProceed = true;
    // The intercepted method's name is logged and is also the key getFileName uses, so renaming a
    // method changes which mock file is looked up.
    Signature signature = jPointAdvice.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONObject", signature.getDeclaringType().getName() + "." + signature.getName());
    Object[] args = jPointAdvice.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
    // The mock path is taken only when mock properties exist and the join point reports no
    // arguments. In every other case shouldProceed stays true and the real body runs.
    if (mockProperties != null && args.length == 0) {
      // A null name means no mock is registered for this method name, which leaves shouldProceed
      // true.
      String mockFileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockAspect,
              mockProperties, signature.getName());
      if (mockFileName != null
       )
      {
          // Clearing the flag skips the real body entirely, so none of its AJLogger before or
          // after entries are written for a mocked call.
          shouldProceed = false;
          // The mock file is read from the configured mock directory, under the name derived from
          // the method name.
          result = MockUtils.getTsmJSONObject(mockFileName, mockProperties.getPathToMockDir());
          MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                  .text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + result);
      }
    }
    
    if (shouldProceed)
    {
        // The body receives jPoint, not jPointAdvice, and its AJLogger entries are built from that
        // join point.
        result = getRecentHistory_aroundBody316(facade, sourceServer, targetServer, jPoint);
    }
    return result;
  }

  /**
   * Reads a fixed file whatever server names are passed. There is no try block and no AJLogger
   * call, so any failure from getTsmJson or the JSONString constructor propagates to the caller.
   */
  private static final JSONString getAverageRateOver2Weeks_aroundBody318(MockCommandFacade facade, 
			String sourceServer, 
			String targetServer,
			JoinPoint jp) {
      return new JSONString(facade
				.getTsmJson("repl_l3/avg_rate_over_2weeks.json"));
	}

  // Returns the mocked JSON string when a mock file is configured, otherwise runs the real body.
  private static final Object getAverageRateOver2Weeks_aroundBody319$advice(
		  MockCommandFacade facade, 
			String sourceServer,
			String targetServer,
      JoinPoint jPoint,
      MockCmdFacadeAspect mockAspect,
      AroundClosure closure,
      JoinPoint jPointAdvice) 
  {
      Object result = null;
      MockProperties mockProperties = CommandFacade.getMockProperties();
      boolean shouldProceed = true;
      Signature signature = jPointAdvice.getSignature();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());
      Object[] args = jPointAdvice.getArgs();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
      // Same gate as the other advice methods: mock properties present and no join-point
      // arguments, otherwise the body below runs.
      if (mockProperties != null && args.length == 0) {
          String mockFileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockAspect,
                  mockProperties, signature.getName());
          if (mockFileName != null) {
              shouldProceed = false;
              result = MockUtils.getTsmJSONString(mockFileName, mockProperties.getPathToMockDir());
          }
      }
      
      if ( shouldProceed)
      {
          result = getAverageRateOver2Weeks_aroundBody318(facade, sourceServer, targetServer, jPoint);
      }
      return result;
  }

  /**
   * Same shape as the two-week average rate: a fixed file, unused server names, and failures
   * passed to the caller unlogged.
   */
  private static final JSONString getDataReplicatedOver2Weeks_aroundBody320(MockCommandFacade facade, 
			 String sourceServer, 
			 String targetServer, 
			 JoinPoint jp){
      return new JSONString(facade
				.getTsmJson("repl_l3/data_repld_over_2weeks.json"));
	}

  // Returns the mocked JSON string when a mock file is configured, otherwise runs the real body.
  private static final Object getDataReplicatedOver2Weeks_aroundBody321$advice(
		  MockCommandFacade facade, 
			String sourceServer,
			String targetServer,
      JoinPoint jPoint,
      MockCmdFacadeAspect mockAspect,
      AroundClosure closure,
      JoinPoint jPointAdvice) 
  {
      Object result = null;
      MockProperties mockProperties = CommandFacade.getMockProperties();
      boolean shouldProceed = true;
      Signature signature = jPointAdvice.getSignature();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());
      Object[] args = jPointAdvice.getArgs();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
      if (mockProperties != null && args.length == 0) {
          String mockFileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockAspect,
                  mockProperties, signature.getName());
          if (mockFileName != null) {
              shouldProceed = false;
              result = MockUtils.getTsmJSONString(mockFileName, mockProperties.getPathToMockDir());
          }
      }
      if (shouldProceed)
      {
          result = getDataReplicatedOver2Weeks_aroundBody320(facade, sourceServer, targetServer, jPoint);
      }
      return result;
  }

	/**
	 * returnObj starts as null here, so a failed read or parse returns null, not an empty object.
	 * The failure goes to standard error instead of through logger.
	 */
	private static final JSONObject getFrontEndCapacity_aroundBody322(
			MockCommandFacade facade, JoinPoint jp) {
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_202, jp);
			JSONObject returnObj = null;

			try {
				String json = facade.getTsmJson("frontEndCapacity.json");
				returnObj = JSONObject.parse(json);
			} catch (Exception e) {
				// The exception is swallowed after printing, so after-throwing is not called for
				// read or parse failures.
				e.printStackTrace();
			}
			JSONObject returnVal = returnObj;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(returnObj, ajc$tjp_202);
			return returnVal;
		} catch (Throwable t) {
			// Reached only by throwables raised outside the inner try, such as from the AJLogger
			// calls themselves.
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_202);
			throw t;
		}
	}  

  // Returns the mocked JSON object when a mock file is configured, otherwise runs the real body.
  private static final Object getFrontEndCapacity_aroundBody323$advice(
      MockCommandFacade facade,
      JoinPoint jPoint,
      MockCmdFacadeAspect mockAspect,
      AroundClosure closure,
      JoinPoint jPointAdvice) 
  {
      Object result = null;
      MockProperties mockProperties = CommandFacade.getMockProperties();
      boolean shouldProceed = true;
      Signature signature = jPointAdvice.getSignature();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONObject", signature.getDeclaringType().getName() + "." + signature.getName());
      Object[] args = jPointAdvice.getArgs();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
      if (mockProperties != null && args.length == 0) {
          String mockFileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockAspect,
                  mockProperties, signature.getName());
          if (mockFileName != null
           )
          {
              shouldProceed = false;
              result = MockUtils.getTsmJSONObject(mockFileName, mockProperties.getPathToMockDir());
              MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                      .text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + result);
          }
      }
      
      if (shouldProceed)
      {
          result =
                  getFrontEndCapacity_aroundBody322(facade, jPoint);
      }
      return result;
  }

	/**
	 * Every call reads server_all.json. Failures propagate to the caller without AJLogger entries.
	 */
	private static final JSONString getSUROccupancy_aroundBody324(
			MockCommandFacade facade, JoinPoint jp) {
      return new JSONString(facade
				.getTsmJson("server_all.json"));
	}

  // Returns the mocked JSON string when a mock file is configured, otherwise runs the real body.
  private static final Object getSUROccupancy_aroundBody325$advice(
		  MockCommandFacade facade,
		  JoinPoint jPoint,      
		  MockCmdFacadeAspect mockAspect,
		  AroundClosure closure,
		  JoinPoint jPointAdvice) 
  {
      Object result = null;
      MockProperties mockProperties = CommandFacade.getMockProperties();
      boolean shouldProceed = true;
      Signature signature = jPointAdvice.getSignature();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());
      Object[] args = jPointAdvice.getArgs();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
      if (mockProperties != null && args.length == 0) {
          String mockFileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockAspect,
                  mockProperties, signature.getName());
          if (mockFileName != null
           )
          {
              shouldProceed = false;
              result = MockUtils.getTsmJSONString(mockFileName, mockProperties.getPathToMockDir());
          }
      }
      
      if (shouldProceed)
      {
          result = getSUROccupancy_aroundBody324(facade, jPoint);
      }
      return result;
  }

  /**
   * Only IOException is caught and replaced by an empty object. Any other exception from
   * getTsmJson or parse leaves through the outer catch, where it is reported to after-throwing and
   * rethrown.
   */
  private static final JSONObject getServerReplicationInfo_aroundBody326(MockCommandFacade facade, String sourceServer, JoinPoint jp) {
	  try {
		AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_206, jp);
		JSONObject replicationInfo;
		try {
			String json = facade
					.getTsmJson("serverReplicationInfo.json");
			replicationInfo = JSONObject.parse(json);
		} catch (IOException ioe) {
			logger.logException(ioe);
			replicationInfo = new JSONObject();
		}
    JSONObject returnVal = replicationInfo;
    // Logged with the same reference that is returned, including the empty object used after an
    // IOException.
    AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(returnVal, ajc$tjp_206);
    return returnVal;
   } catch (Throwable t) {
    AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_206);
    throw t;
   }
 }

  // Returns the mocked JSON object when a mock file is configured, otherwise runs the real body.
  private static final Object getServerReplicationInfo_aroundBody327$advice(
      MockCommandFacade facade,
      String sourceServer,
      JoinPoint jPoint,
      MockCmdFacadeAspect mockAspect,
      AroundClosure closure,
      JoinPoint jPointAdvice) {
      Object result = null;
      MockProperties mockProperties = CommandFacade.getMockProperties();
      boolean shouldProceed = true;
      Signature signature = jPointAdvice.getSignature();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONObject", signature.getDeclaringType().getName() + "." + signature.getName());
      Object[] args = jPointAdvice.getArgs();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
      // Mocking applies only with mock properties set and no join-point arguments. Otherwise the
      // logged body below runs.
      if (mockProperties != null && args.length == 0) {
          String mockFileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockAspect,
                  mockProperties, signature.getName());
          if (mockFileName != null) {
              shouldProceed = false;
              // A mocked result bypasses the body, so ajc$tjp_206 gets no entries for this call.
              result = MockUtils.getTsmJSONObject(mockFileName, mockProperties.getPathToMockDir());
              MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                      .text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + result);
          }
      }
      
      if (shouldProceed)
      {
          result = getServerReplicationInfo_aroundBody326(facade, sourceServer, jPoint);
      }
      return result;
  }

  /**
   * Both server names are ignored. getTsmJson is called outside the try, so only parse failures
   * are caught; those are logged and leave the empty array in place.
   */
  private static final JSONArray getReplicationNodes_aroundBody328(MockCommandFacade facade,String sourceServer, String targetServer, JoinPoint jp) {
      JSONArray returnObj = new JSONArray();
      String json = facade.getTsmJson("asp_wiz/replicationNodes.json");
      try {
			returnObj = JSONArray.parse(json);
		} catch (Exception e) {
			logger.logException(e);
		}
      return returnObj;
  }  

  // Returns the mocked JSON array when a mock file is configured, otherwise runs the real body.
  private static final Object getReplicationNodes_aroundBody329$advice(MockCommandFacade facade, String sourceServer, String targetServer, JoinPoint jPoint, MockCmdFacadeAspect mockAspect, AroundClosure closure, JoinPoint jPointAdvice)
  {
      Object result = null;
      MockProperties mockProperties = CommandFacade.getMockProperties();
      boolean shouldProceed = true;
      Signature signature = jPointAdvice.getSignature();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONArray", signature.getDeclaringType().getName() + "." + signature.getName());
      Object[] args = jPointAdvice.getArgs();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
      if (mockProperties != null && args.length == 0) {
          String mockFileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockAspect,
                  mockProperties, signature.getName());
          if (mockFileName != null
                  )
         {
              shouldProceed = false;
              // An array mock is loaded here, matching the JSONArray the body returns.
              result = MockUtils.getTsmJSONArray(mockFileName, mockProperties.getPathToMockDir());
          }
      }
      
      if (shouldProceed)
      {
          result =
                  getReplicationNodes_aroundBody328(facade, sourceServer, targetServer, jPoint);
      }
      return result;
  }

  private static final JSONString getClientCounts_aroundBody330(MockCommandFacade facade, String serverName, JoinPoint thisJoinPoint) {
      return null;
  }

  // Returns the mocked JSON string when a mock file is configured, otherwise runs the real body.
  private static final Object getClientCounts_aroundBody331$advice(MockCommandFacade facade, String serverName, JoinPoint jPoint, MockCmdFacadeAspect mockAspect, AroundClosure closure, JoinPoint jPointAdvice)
  {
      Object result = null;
      MockProperties mockProperties = CommandFacade.getMockProperties();
      boolean shouldProceed = true;
      Signature signature = jPointAdvice.getSignature();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());
      Object[] args = jPointAdvice.getArgs();
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
              .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
      // Same gate as the other advice methods: mock properties present and no join-point
      // arguments.
      if (mockProperties != null && args.length == 0) {
          String mockFileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockAspect,
                  mockProperties, signature.getName());
          if (mockFileName != null) {
              shouldProceed = false;
              result = MockUtils.getTsmJSONString(mockFileName, mockProperties.getPathToMockDir());
          }
      }
      
      if (shouldProceed)
      {
          result = getClientCounts_aroundBody330(facade, serverName, jPoint);
      }
      return result;
  }

  private static final JSONArray getSTGPoolDirectories_aroundBody332(MockCommandFacade facade, String serverName, JoinPoint jp) {
      return null;
  }
  
}
