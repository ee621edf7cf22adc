/*
 * Intercepts the public methods of MockCommandFacade that return a JSONObject, JSONArray or
 * JSONString, and can replace their results with data read from mock files. Each around advice
 * gets the shared MockProperties from CommandFacade and looks up a file for the method's simple
 * name through getFileName, which tries the normal file first and then the error file. It then
 * loads that file through MockUtils from the mock directory. If the properties are null, the call
 * has arguments, or no file is configured, the real method runs instead. Any throwable from either
 * path reaches the caller unchanged through rethrow.
 */
package com.ibm.tsm.command.facade.mock;

import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class MockCmdFacadeAspect {

  /**
   * Static and shared by all three advices; also exposed through the inline accessor near the end.
   */
  private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_FACADE);
  private static final String className = "MockCmdFacadeAspect";
  
  
  MockCmdFacadeAspect() {
    super();
  }

  /**
   * Matches only methods declared in MockCommandFacade whose declared return type is exactly
   * JSONObject, so methods with other return types are never mocked here.
   */
  @Pointcut("(within(com.ibm.tsm.command.facade.mock.MockCommandFacade) && execution(public com.ibm.json.java.JSONObject *(..)))")
  private void  rtnsJSONObject() {}
  
  /**
   * Returns the mock JSONObject configured for the intercepted method, or proceeds
   * with the real call when no mock file is configured.
   */
  @Around("rtnsJSONObject()")
  public Object aroundRtnsJSONObject(ProceedingJoinPoint thisJoinPoint)  {
    try {
      Object result =null;
      // When this is null, no mock lookup happens and every call proceeds to the real method.
      MockProperties props = CommandFacade.getMockProperties();
      boolean useProceed = true;
      Signature sig = thisJoinPoint.getSignature(); 
      logger.text(className, "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());
      Object [] args = thisJoinPoint.getArgs();
      logger.text(className, "rtnsJSONObject", "args - " + args.length);
      // Mock files are keyed only by method name, so only no-argument calls are mocked: getX() can
      // be replaced, but getX(String) always runs for real.
      if(props != null && args.length==0){
        
        // The simple method name is the key, so a method named query looks up the property
        // "query.normal.file", then "query.error.file".
        String fileName = this.getFileName(props, sig.getName());
        if(fileName != null){
          // Once a file name is found, the real method is skipped even if MockUtils returns null
          // for that file.
          useProceed = false;
          result = MockUtils.getTsmJSONObject(fileName,props.getPathToMockDir());
          logger.text(className, "rtnsJSONObject","result -" + result);
        }
      }
      
      if(useProceed){
        result = proceedRtnsJSONObject(thisJoinPoint);
      }
      
      return result ;
    } catch (Throwable t) {
      // rethrow never returns; the throw only lets the method compile without a return after the
      // catch, and the original throwable, checked or not, propagates without being wrapped.
      throw rethrow(t);
    }
  }

  
  /**
   * Keeps the checked Throwable from proceed in one helper, and the caller's catch handles it.
   */
  static Object proceedRtnsJSONObject(ProceedingJoinPoint joinPoint) throws Throwable {
      return joinPoint.proceed();
  }
  
  
  @Pointcut("(within(com.ibm.tsm.command.facade.mock.MockCommandFacade) && execution(public com.ibm.json.java.JSONArray *(..)))")
  private void  rtnsJSONArray() {}
  
  /**
   * Returns the mock JSONArray configured for the intercepted method, or proceeds
   * with the real call when no mock file is configured.
   */
  @Around("rtnsJSONArray()")
  public Object aroundRtnsJSONArray(ProceedingJoinPoint thisJoinPoint)  {
    try {
      Object result =null;
      MockProperties props = CommandFacade.getMockProperties();
      boolean useProceed = true;
      Signature sig = thisJoinPoint.getSignature(); 
      logger.text(className, "rtnsJSONArray", sig.getDeclaringType().getName() + "." + sig.getName());
      Object [] args = thisJoinPoint.getArgs();
      logger.text(className, "rtnsJSONArray", "args - " + args.length);
      if(props != null && args.length==0){
        
        // Same normal-then-error lookup as the JSONObject advice, keyed by the simple method name.
        String fileName = this.getFileName(props, sig.getName());
        if(fileName != null){
          useProceed = false;
          // Unlike the JSONObject advice, the loaded result is not logged here.
          result = MockUtils.getTsmJSONArray(fileName,props.getPathToMockDir());
        }
      }
      
      if(useProceed){
        result = proceedRtnsJSONArray(thisJoinPoint);
      }
      
      return result ;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
  
 
  static Object proceedRtnsJSONArray(ProceedingJoinPoint joinPoint) throws Throwable {
      return joinPoint.proceed();
  }
  
  
  /**
   * This return type is com.ibm.evo.json.JSONString, from a different package than the JSONObject
   * and JSONArray types matched above.
   */
  @Pointcut("(within(com.ibm.tsm.command.facade.mock.MockCommandFacade) && execution(public com.ibm.evo.json.JSONString *(..)))")
  private void  rtnsJSONString() {}
  
  /**
   * Returns the mock JSONString configured for the intercepted method, or proceeds
   * with the real call when no mock file is configured.
   */
  @Around("rtnsJSONString()")
  public Object aroundRtnsJSONString(ProceedingJoinPoint thisJoinPoint)  {
    try {
      Object result =null;
      MockProperties props = CommandFacade.getMockProperties();
      boolean useProceed = true;
      Signature sig = thisJoinPoint.getSignature();
      logger.text(className, "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
      Object [] args = thisJoinPoint.getArgs();
      logger.text(className, "rtnsJSONString", "args - " + args.length);
      if(props != null && args.length==0){
        
        String fileName = this.getFileName(props, sig.getName() );
        if(fileName != null){
          useProceed = false;
          // With a file configured, whatever MockUtils returns, including null, becomes the
          // method's result.
          result = MockUtils.getTsmJSONString(fileName,props.getPathToMockDir());
        }
      }
      
      if(useProceed){
        result = proceedRtnsJSONString(thisJoinPoint);
      }
      
      return result ;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
  
  
  static Object proceedRtnsJSONString(ProceedingJoinPoint joinPoint) throws Throwable {
      return joinPoint.proceed();
  }
  
  /**
   * @param props
   * @param method
   * @return the normal mock file for the method, or its error file if no normal file is set
   */
  private String getFileName(MockProperties props, String method){
    
    // Normal data takes precedence, so an error file is only used for a method that has no normal
    // file entry.
    String normalFile = props.getNormalFile(method);
    logger.text(className, "getFileName", "normalFile - " + normalFile);
    
    String result = normalFile;
    
    //return error file
    if(result == null ){
      // For example, with only "query.error.file" set, query returns the error data.
      String errorFile  = props.getErrorFile(method);
      logger.text(className, "getFileName", "errorFile - " + errorFile);
      result = errorFile;
    }
    
    // Null means neither property is set, which makes the caller proceed with the real method.
    return result;
  }
  

  // The singleton and the accessors that the woven MockCommandFacade calls.
  private static final MockCmdFacadeAspect ajc$perSingletonInstance = new MockCmdFacadeAspect();

  public static MockCmdFacadeAspect aspectOf() {
    // The same instance is created once at class initialization and returned on every call.
    return ajc$perSingletonInstance;
  }

  public static boolean hasAspect() {
    // The instance is created eagerly, so it is always available.
    return true;
  }

  public static OCLogger ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger() {
    // Gives outside code access to the private static logger.
    return logger;
  }

  public static String ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(MockCmdFacadeAspect aspect, MockProperties props, String method) {
    // Delegates to the private getFileName on the given instance.
    return aspect.getFileName(props, method);
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type parameter is unchecked and erased, so it never fails; callers let T be
    // inferred as RuntimeException, which keeps the compiler from requiring a throws clause.
    throw (T) thrown;
  }

}
