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
 * Each facade method here is a pair: a plain body (aroundBodyN) and an advice
 * (aroundBodyN+1$advice) that returns a mock file's content instead of running the body when one
 * is configured.
 */
public class MockCommandFacade implements ICommandFacade {


private static JoinPoint.StaticPart ajc$tjp_285;

// Returns the mocked result when a mock file is configured for the method, otherwise runs the original body.
private static final Object getContainerCopyConfiguration_aroundBody453$advice(MockCommandFacade ajc$this, String serverName, JoinPoint paramJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint)
{
  Object result = ((Object)null);
  // A null result means mocking is off, and every call then falls through to the body.
  MockProperties properties = CommandFacade.getMockProperties();
  boolean useProceed;
  useProceed = true;
  Signature signature = ajc$thisJoinPoint.getSignature(); 
  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", signature.getDeclaringType().getName() + "." + signature.getName());
  Object[] arguments = ajc$thisJoinPoint.getArgs();

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + arguments.length);

  // Only zero-argument calls can be served from a mock file, so any call that carries an argument,
  // such as serverName, always runs the plain body.
  if(properties != null && arguments.length == 0)
  {
    // The lookup key is the method name alone, without parameter types, so methods with the same
    // name share one mock file entry.
    String file = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, properties, signature.getName());
    if(file != null)
    {
      // Once a file is named, the body is skipped whatever the loader returns, including null.
      useProceed = false;
      // The JSONObject loader matches this body's declared return type; the JSONString advice
      // below uses getTsmJSONString instead.
      result = MockUtils.getTsmJSONObject(file, properties.getPathToMockDir());
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + result);
    }
  }
  
  // This is reached when properties are null, the call has arguments, or no file is mapped to the
  // method name.
  if(useProceed)
  {
    result = getContainerCopyConfiguration_aroundBody452(ajc$this, serverName, paramJoinPoint);
  }
  // The advice returns Object, so the value here must still be of the body's declared return type.
  return( (Object) (Object) (result));
}

/**
 * Plain body with no mock data of its own; without a mapped mock file the caller gets null.
 */
private static final JSONString getAllAlerts_aroundBody454(MockCommandFacade ajc$this, JoinPoint paramJoinPoint)
{
  return ((JSONString)null);
}

/**
 * Same mock-or-proceed rule as above, loading the file as a JSONString.
 */
private static final Object getAllAlerts_aroundBody455$advice(MockCommandFacade ajc$this, JoinPoint paramJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint)
{
  Object result = ((Object)null);
  MockProperties properties = CommandFacade.getMockProperties();
  boolean useProceed;
  useProceed = true;
  Signature signature = ajc$thisJoinPoint.getSignature(); 
  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());
  Object[] arguments = ajc$thisJoinPoint.getArgs();
  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + arguments.length);
  // An empty argument list always holds here, since getAllAlerts takes no parameters, so only
  // properties and the file mapping decide.
  if(properties != null && arguments.length == 0)
  {
    String file = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, properties, signature.getName());
    if(file != null)
    {
      useProceed = false;
      result = MockUtils.getTsmJSONString(file, properties.getPathToMockDir());
    }
  }

  if(useProceed)
  {
    result = getAllAlerts_aroundBody454(ajc$this, paramJoinPoint);
  }
  return( (Object) (Object) (result));
}

private static final JSONString getClientAlerts_aroundBody456(MockCommandFacade ajc$this, JoinPoint paramJoinPoint)
{
  return ((JSONString)null);
}

/**
 * Mock-or-proceed advice for getClientAlerts; proceeds to a body that returns null.
 */
private static final Object getClientAlerts_aroundBody457$advice(MockCommandFacade ajc$this, JoinPoint paramJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint)
{
  Object result = ((Object)null);
  MockProperties properties = CommandFacade.getMockProperties();
  boolean useProceed;
  useProceed = true;
  Signature signature = ajc$thisJoinPoint.getSignature(); 
  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());
  Object[] arguments = ajc$thisJoinPoint.getArgs();

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + arguments.length);

  if(properties != null && arguments.length == 0)
  {
    String file = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, properties, signature.getName());
    if(file != null)
    {
      useProceed = false;
      result = MockUtils.getTsmJSONString(file, properties.getPathToMockDir());
    }
  }

  if(useProceed)
  {
    result = getClientAlerts_aroundBody456(ajc$this, paramJoinPoint);
  }
  return( (Object) (Object) (result));
}

private static final JSONString getServerAlerts_aroundBody458(MockCommandFacade ajc$this, JoinPoint paramJoinPoint)
{
  return ((JSONString)null);
}

/**
 * Mock-or-proceed advice for getServerAlerts; proceeds to a body that returns null.
 */
private static final Object getServerAlerts_aroundBody459$advice(MockCommandFacade ajc$this, JoinPoint paramJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint)
{
  Object result = ((Object)null);
  MockProperties properties = CommandFacade.getMockProperties();
  boolean useProceed;
  useProceed = true;
  Signature signature = ajc$thisJoinPoint.getSignature(); 
  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());
  Object[] arguments = ajc$thisJoinPoint.getArgs();

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + arguments.length);

  if(properties != null && arguments.length == 0)
  {
    String file = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, properties, signature.getName());
    if(file != null)
    {
      useProceed = false;
      result = MockUtils.getTsmJSONString(file, properties.getPathToMockDir());
    }
  }

  if(useProceed)
  {
    result = getServerAlerts_aroundBody458(ajc$this, paramJoinPoint);
  }
  return( (Object) (Object) (result));
}

private static final JSONString getServerClients_aroundBody460(MockCommandFacade ajc$this, String serverName, JoinPoint paramJoinPoint)
{
  return ((JSONString)null);
}

/**
 * Because getServerClients takes serverName, the argument count is never zero when serverName is
 * passed as an argument, and the mock branch is not taken.
 */
private static final Object getServerClients_aroundBody461$advice(MockCommandFacade ajc$this, String serverName, JoinPoint paramJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint)
{
  Object result = ((Object)null);
  MockProperties properties = CommandFacade.getMockProperties();
  boolean useProceed;
  useProceed = true;
  Signature signature = ajc$thisJoinPoint.getSignature(); 
  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());
  Object[] arguments = ajc$thisJoinPoint.getArgs();

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + arguments.length);

  if(properties != null && arguments.length == 0)
  {
    String file = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, properties, signature.getName());
    if(file != null)
    {
      useProceed = false;
      result = MockUtils.getTsmJSONString(file, properties.getPathToMockDir());
    }
  }

  if(useProceed)
  {
    result = getServerClients_aroundBody460(ajc$this, serverName, paramJoinPoint);
  }
  return( (Object) (Object) (result));
}

private static final JSONString getServerSchedules_aroundBody462(MockCommandFacade ajc$this, String serverName, JoinPoint paramJoinPoint)
{
  return ((JSONString)null);
}

/**
 * Same rule as getServerClients: a serverName argument keeps this call on the body, which returns
 * null.
 */
private static final Object getServerSchedules_aroundBody463$advice(MockCommandFacade ajc$this, String serverName, JoinPoint paramJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint)
{
  Object result = ((Object)null);
  MockProperties properties = CommandFacade.getMockProperties();
  boolean useProceed;
  useProceed = true;
  Signature signature = ajc$thisJoinPoint.getSignature(); 
  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());

  Object[] arguments = ajc$thisJoinPoint.getArgs();

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + arguments.length);

  if(properties != null && arguments.length == 0)
  {
    String file = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, properties, signature.getName());
    if(file != null)
    {
      useProceed = false;
      result = MockUtils.getTsmJSONString(file, properties.getPathToMockDir());
    }
  }

  if(useProceed)
  {
    result = getServerSchedules_aroundBody462(ajc$this, serverName, paramJoinPoint);
  }
  return( (Object) (Object) (result));
}

/**
 * The body reports entry, normal return and any Throwable to AJLogger, all under the same static
 * part ajc$tjp_285.
 */
private static final JSONObject getStoragePoolWizardPrerequisites_aroundBody464(MockCommandFacade ajc$this, String serverName, JoinPoint paramJoinPoint)
{
  try
  {
    AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_285, paramJoinPoint);
    JSONObject out=null;
    // The returned value passed to the logger is null, matching out.
    AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_285);
    return out;
  }
  catch(Throwable e)
  {
    // The throwable is logged before it propagates, so failures are recorded even though the body
    // itself only returns null.
    AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_285);
    // The same throwable is rethrown unchanged, so callers see the original type and stack.
    throw e;
  }
}

/**
 * Mock-or-proceed advice returning a JSONObject; the serverName argument keeps it on the logged
 * body above.
 */
private static final Object getStoragePoolWizardPrerequisites_aroundBody465$advice(MockCommandFacade ajc$this, String serverName, JoinPoint paramJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint)
{
  Object result = ((Object)null);
  MockProperties properties = CommandFacade.getMockProperties();
  boolean useProceed;
  useProceed = true;

  Signature signature = ajc$thisJoinPoint.getSignature(); 

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", signature.getDeclaringType().getName() + "." + signature.getName());
  Object[] arguments = ajc$thisJoinPoint.getArgs();

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + arguments.length);

  if(properties != null && arguments.length == 0)
  {
    String file = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, properties, signature.getName());
    if(file != null)
    {
      useProceed = false;
      result = MockUtils.getTsmJSONObject(file, properties.getPathToMockDir());
      // Only the JSONObject advices log the loaded result; the JSONString ones log just the method
      // name and argument count.
      MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + result);
    }
  }

  if(useProceed)
  {
    result = getStoragePoolWizardPrerequisites_aroundBody464(ajc$this, serverName, paramJoinPoint);
  }
  return( (Object) (Object) (result));
}

/**
 * Unlike the null bodies, this one reads a fixed fixture, so callers get data even with mocking
 * off.
 */
private static final JSONString getDeploymentStatusCounts_aroundBody466(MockCommandFacade ajc$this, JoinPoint paramJoinPoint)
{
  // The file name is fixed here and is not taken from the mock properties.
  String jsonString = ajc$this.getTsmJson("scheduled_deployments_status_data.json");
  return new JSONString(jsonString);

}

/**
 * A mock file mapped to getDeploymentStatusCounts takes priority over the fixed fixture in the
 * body.
 */
private static final Object getDeploymentStatusCounts_aroundBody467$advice(MockCommandFacade ajc$this, JoinPoint paramJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint)
{
  Object result = ((Object)null);
  MockProperties properties = CommandFacade.getMockProperties();
  boolean useProceed;
  useProceed = true;

  Signature signature = ajc$thisJoinPoint.getSignature(); 

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());
  Object[] arguments = ajc$thisJoinPoint.getArgs();

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + arguments.length);

  if(properties != null && arguments.length == 0)
  {
    String file = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, properties, signature.getName());
    if(file != null)
    {
      useProceed = false;
      result = MockUtils.getTsmJSONString(file, properties.getPathToMockDir());
    }
  }

  if(useProceed)
  {
    result = getDeploymentStatusCounts_aroundBody466(ajc$this, paramJoinPoint);
  }
  return( (Object) (Object) (result));
}

/**
 * Reads a fixed fixture as well; a mapped mock file still takes priority in the advice below.
 */
private static final JSONString getStorageRules_aroundBody468(MockCommandFacade ajc$this, JoinPoint paramJoinPoint)
{
  String jsonString = ajc$this.getTsmJson("storage_rules_L2.json");
  return new JSONString(jsonString);
}

private static final Object getStorageRules_aroundBody469$advice(MockCommandFacade ajc$this, JoinPoint paramJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint)
{
  Object result = ((Object)null);
  MockProperties properties = CommandFacade.getMockProperties();
  boolean useProceed;
  useProceed = true;

  Signature signature = ajc$thisJoinPoint.getSignature(); 

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", signature.getDeclaringType().getName() + "." + signature.getName());
  Object[] arguments = ajc$thisJoinPoint.getArgs();

  MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + arguments.length);

  if(properties != null && arguments.length == 0)
  {
    String file = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, properties, signature.getName());
    if(file != null)
    {
      useProceed = false;
      result = MockUtils.getTsmJSONString(file, properties.getPathToMockDir());
    }
  }

  if(useProceed)
  {
    result = getStorageRules_aroundBody468(ajc$this, paramJoinPoint);
  }
  return( (Object) (Object) (result));
}

/**
 * Plain body that returns null; it takes serverName, so the zero-argument mock path cannot replace
 * it when serverName is passed.
 */
private static final JSONString getStorageCopyRules_aroundBody470(MockCommandFacade ajc$this, String serverName, JoinPoint paramJoinPoint)
{
  return ((JSONString) null);
}

}
