package com.ibm.tsm.logging;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.tivoli.dsm.adminapi.util.ApiUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Aspect to log method entry, arguments, return values and thrown exceptions
 * for the methods matched by logMethodEntryExit().
 */
@Aspect
public class AJLogger
{
    private static OCLogger logger;
    private static Throwable initFailureCause;


    /**
     * A failure here is stored in initFailureCause instead of being thrown, so loading the class
     * never fails. aspectOf later reports the stored cause.
     */
    static
    {
        try
        {
            logger = OCLogger.getLogger(OCLogGroups.OC_ENTRY_EXIT);

            // This runs only after the logger has been obtained, so the singleton exists only when
            // logger is set. If getLogger throws, no instance is created and aspectOf throws.
            postClinit();
        } catch (Throwable t)
        {
            initFailureCause = t; // static init blocks cannot throw exceptions
        }

    }


    /**
     * Matches method executions in the listed packages, except methods annotated IgnoreLogging,
     * setters, toString(), hashCode() and equals(Object). utils.* covers that package only; the
     * other patterns also cover subpackages.
     */
    @Pointcut("(within(com.ibm.tsm.gui.rpc.handlers..*) || "+
               "within(com.ibm.tsm.gui.connections..*) || "+
               "within(com.ibm.tsm.gui.tasks..*) || "+
               "within(com.ibm.tsm.gui.utils..*) || "+
               "within(com.ibm.tsm.command..*) || "+
               "within(com.ibm.tsm.utils.*)) && "+
               "!execution(@com.ibm.evo.rpc.annotations.IgnoreLogging * *(..)) && "+
               "(execution(* *(..)) && "+
               "(!execution(* set*(..)) && "+
               "(!execution(java.lang.String toString()) && "+
               "(!execution(int hashCode()) && "+
               "!execution(boolean equals(java.lang.Object))))))")
    private void logMethodEntryExit() {}


    @Before("logMethodEntryExit()")
    /**
     * Logs the entry to a method. If the method has arguments, the argument values are also
     * logged. If an argument is marked with @LogSensitiveCmd, it will be masked of any password
     * strings before it is logged. If it's marked with @IgnoreLogging it will be replaced with a string
     * "ARGUMENT @IgnoreLogging"
     * 
     * @param thisJoinPointStaticPart
     * @param thisJoinPoint
     */
    public void logMethodEntry(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint thisJoinPoint)
    {

        // When entry/exit logging is off, masking and the entry call are both skipped.
        if (logger.isLogging())
        {
            String[] parmNames = ((CodeSignature)thisJoinPointStaticPart.getSignature()).getParameterNames();
            Signature s = thisJoinPoint.getSignature();
            Object[] thisJoinPointMethodArgs = thisJoinPoint.getArgs();
            // Handle sensitive command
            if (s instanceof MethodSignature) {
               MethodSignature methodSig = (MethodSignature)s;
               Method method = methodSig.getMethod();
               Parameter[] parameters  = method.getParameters();
               // Parameter positions match the argument array, so paramNum indexes both.
               for (int paramNum = 0; paramNum < parameters.length; paramNum++ ){
                  Parameter parameter = parameters[paramNum];
                  // Hide or mask the argument depending on its annotation.
                  if (parameter.isAnnotationPresent(IgnoreLogging.class)) {
                     thisJoinPointMethodArgs[paramNum] = "ARGUMENT @IgnoreLogging";
                  } else if (parameter.isAnnotationPresent(LogSensitiveCmd.class)) {
                     Object paramWithSensitiveCmd = thisJoinPointMethodArgs[paramNum];
                     // Only String and String[] values are masked. A LogSensitiveCmd argument of
                     // any other type, or a null one, is logged unchanged.
                     if (paramWithSensitiveCmd instanceof String) {
                        thisJoinPointMethodArgs[paramNum] = ApiUtils.maskCmdPassword((String)paramWithSensitiveCmd);
                     } else if (paramWithSensitiveCmd instanceof String[]) {
                        thisJoinPointMethodArgs[paramNum] = ApiUtils.maskCmdPassword((String[])paramWithSensitiveCmd);
                     }
                  }
               }
            }
            logger.entry(s.getDeclaringType().getSimpleName(), s.getName(), parmNames, thisJoinPointMethodArgs);
        }
    }



    /**
     * Because the returning clause is typed, each logExit runs only when the returned value
     * matches its parameter type. Other return types get no exit entry.
     */
    @AfterReturning(pointcut = "logMethodEntryExit()",
            returning = "i")
    /**
     * Logs an int return value by a method
     * 
     * @param i
     * @param thisJoinPointStaticPart
     */
    public void logExit(int i, JoinPoint.StaticPart thisJoinPointStaticPart)
    {

        if (logger.isLogging())
        {
            Signature s = thisJoinPointStaticPart.getSignature();
            logger.exit(s.getDeclaringType().getSimpleName(), s.getName(), i);
        }
    }

    
    /**
     * Only a type marker is logged, never the JSON content.
     */
    @AfterReturning(pointcut = "logMethodEntryExit()",
            returning = "returned")
    /**
     * Logs a JSON RPC method return value
     * 
     * @param returned
     * @param thisJoinPointStaticPart
     */
    public void logExit(JSONString returned,
            JoinPoint.StaticPart thisJoinPointStaticPart)
    {

        if (logger.isLogging())
        {
            Signature s = thisJoinPointStaticPart.getSignature();
            logger.exit(s.getDeclaringType().getSimpleName(), s.getName(), "JSONString returned");
        }
    }

    @AfterReturning(pointcut = "logMethodEntryExit()",
            returning = "returned")
    /**
     * Logs a JSONObject return value
     * 
     * @param returned
     * @param thisJoinPointStaticPart
     */
    public void logExit(JSONObject returned,
            JoinPoint.StaticPart thisJoinPointStaticPart)
    {

        if (logger.isLogging())
        {
            Signature s = thisJoinPointStaticPart.getSignature();
            logger.exit(s.getDeclaringType().getSimpleName(), s.getName(), "JSONObject returned");
        }
    }

    
    @AfterReturning(pointcut = "logMethodEntryExit()",
            returning = "returned")
    /**
     * Logs a JSONArray return value
     * 
     * @param returned
     * @param thisJoinPointStaticPart
     */
    public void logExit(JSONArray returned,
            JoinPoint.StaticPart thisJoinPointStaticPart)
    {

        if (logger.isLogging())
        {
            Signature s = thisJoinPointStaticPart.getSignature();
            logger.exit(s.getDeclaringType().getSimpleName(), s.getName(), "JSONArray returned");
        }
    }

    
    /**
     * This runs after the exception leaves the advised method. The advice does not catch it, so
     * the exception still reaches the caller.
     */
    @AfterThrowing(pointcut = "logMethodEntryExit()",
            throwing = "thrown")
    /**
     * Logs a thrown exception
     * 
     * @param thrown
     * @param thisJoinPointStaticPart
     */
    public void logException(Throwable thrown, JoinPoint.StaticPart thisJoinPointStaticPart)
    {

        if (logger.isLogging())
        {
            Signature s = thisJoinPointStaticPart.getSignature();
            logger.logException(s.getDeclaringType().getSimpleName(), s.getName(), thrown);
        }
    }



    // The methods that woven code calls, one for each advice above, in the order of the advice.

    public void ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint thisJoinPoint)
    {
        logMethodEntry(thisJoinPointStaticPart, thisJoinPoint);
    }

    public void ajc$afterReturning$com_ibm_tsm_logging_AJLogger$2$2b0f832c(int i, JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        logExit(i, thisJoinPointStaticPart);
    }

    public void ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(JSONString returned, JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        logExit(returned, thisJoinPointStaticPart);
    }

    public void ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(JSONObject returned, JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        logExit(returned, thisJoinPointStaticPart);
    }

    public void ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(JSONArray returned, JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        logExit(returned, thisJoinPointStaticPart);
    }

    public void ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(Throwable thrown, JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        logException(thrown, thisJoinPointStaticPart);
    }

    /**
     * @return the singleton instance of the aspect
     */
    public static AJLogger aspectOf()
    {
        // This is null after static initialization has failed; the stored cause is attached to the
        // exception.
        if (perSingletonInstance == null) {
            throw new NoAspectBoundException("com_ibm_tsm_logging_AJLogger", initFailureCause);
        }
        return perSingletonInstance;
    }

    /**
     * @return whether this aspect is bound or not
     */
    public static boolean hasAspect()
    {
        return perSingletonInstance != null;
    }


    AJLogger()
    {}

    /** Singleton per JVM */
    public static AJLogger perSingletonInstance;

    /**
     * Creates the singleton instance of the aspect.
     */
    private static void postClinit()
    {
        perSingletonInstance = new AJLogger();
    }

}
