/*
 * Runs a Callable on a worker thread with the request's UserSession installed and traces the call
 * through the AJLogger aspect. The constructor captures the session and the command on the
 * submitting thread. call() sets that session, runs the command and reports JSON results or thrown
 * errors to the aspect. It clears the session in finally, so a reused pool thread does not carry
 * it into the next task. One static join-point description, built once at class load, is shared by
 * all instances.
 */
package com.ibm.tsm.command;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.util.UserSession;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.logging.AJLogger;

import java.util.concurrent.Callable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Java thread executor for TSM Commands that handles passing the UserSession to the worker thread
 *
 * @param <V> Return type from JSONString or JSONObject, or JSONArray
 */
public class RequestWorkerThread<V> implements Callable<V> {

    private UserSession httpSession = null;
    private Callable<V> command = null;
    /**
     * Built once by initJoinPoints and passed to every aspect call, so it must be set before any
     * call() runs.
     */
    private static JoinPoint.StaticPart callStaticPart;

    static {
        initJoinPoints();
    }

    /**
     * Constructor to pass the UserSession and the command to the worker thread
     *
     * @param httpSession UserSession of the HTTP request
     * @param command command to run, which implements Callable
     */
    public RequestWorkerThread(UserSession httpSession, Callable<V> command) {
        this.httpSession = httpSession;
        this.command = command;
    }

    /* (non-Javadoc)
     * @see java.util.concurrent.Callable#call()
     */
    @Override
    public V call() throws Exception {
        // Trace the call through the AJLogger aspect: entry, JSON results and thrown exceptions
        JoinPoint joinPoint = Factory.makeJP(callStaticPart, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(callStaticPart, joinPoint);
            // Installed before the command runs so that the command sees the request's session
            // rather than whatever the thread last held.
            UserSession.setSession(httpSession);
            V result = command.call();
            // The three checks are independent. A null result, or a result of none of these types,
            // is returned without an after-returning trace.
            if (result instanceof JSONString) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c((JSONString) result, callStaticPart);
            }
            if (result instanceof JSONObject) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c((JSONObject) result, callStaticPart);
            }
            if (result instanceof JSONArray) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c((JSONArray) result, callStaticPart);
            }
            return result;
        } catch (Throwable e) {
            // Catching Throwable also traces Errors. Because e is not reassigned, the rethrow
            // still compiles against the method's throws Exception.
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, callStaticPart);
            throw e;
        } finally {
            // Runs on both success and failure, so the session never outlives this task on the
            // thread.
            UserSession.setSession(null);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RequestWorkerThread.java", RequestWorkerThread.class);
        // The signature describes the public call method, modifier flag 1, returning Object
        // because V is erased.
        callStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "call", "com.ibm.tsm.command.RequestWorkerThread", "", "",
                "java.lang.Exception", "java.lang.Object"), 22);
    }
}
