package com.ibm.tsm.logging;

import com.ibm.evo.util.log.IEvoLogger;
import com.ibm.evo.util.log.IUsageLogger;
import com.ibm.json.java.JSONArray;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.gui.connections.receiver.EventsThread;
import com.ibm.tsm.log.Level;
import com.ibm.tsm.log.PDLogger;
import com.tivoli.dsm.adminapi.util.ApiUtils;

import java.util.Arrays;

/**
 * Each instance pairs the shared FFDC logger, which info, warning, error and FFDC calls always
 * write to, with one log group's debug logger, which is written to only while that group's logging
 * is switched on.
 */
public class OCLogger implements IEvoLogger, IUsageLogger
{
    private PDLogger pdLogger;
    private PDLogger ffdcLogger;
    
    /**
     * Create a logger that writes FFDC messages to the first logger and debug messages to the second.
     */
    public OCLogger(PDLogger ffdc, PDLogger logger)
    {
        // The FFDC logger is the first argument but is stored second. Swapping the arguments would
        // send errors to a group logger that may be switched off.
        ffdcLogger = ffdc;
        pdLogger = logger;
    }
    
    public PDLogger getLogger()
    {
    	return pdLogger;
    }
    
    
    /**
     * Get a handle to an existing logger for a log group
     */
    public static OCLogger getLogger(OCLogGroups lc)
    {
        return OCLoggingManager.getLogger(lc);
    }

    /**
     * NON-Debug interface 
     * - these log to the FFDC logger
     */
    public void logInfo(String message) {
    	// No isLogging check here or in the other non-debug methods. These messages are written
    	// whatever the group's debug setting is.
    	ffdcLogger.text(Level.INFO, message);
    }
    
    public void logInfo(String message, Object... args) {
    	ffdcLogger.text(Level.INFO, message, args);
    }
    
    public void logWarn(String message) {
    	ffdcLogger.text(Level.WARN, message);
    }
    
    public void logWarn(String message, Object... args) {
    	ffdcLogger.text(Level.WARN, message, args);
    }
    
    @Override
    public void logException(Exception e) {
    	ffdcLogger.exception(Level.ERROR, e);
    }
    
    @Override
    public void logException(Exception e, String message) {
    	ffdcLogger.exception(Level.ERROR, e, message);
    }
    
    public void logException(String className, String method, Throwable e) {
    	ffdcLogger.exception(Level.ERROR, className, method, e);
    }
    
    public void logException(Object klass, String method, Throwable e) {
    	ffdcLogger.exception(Level.ERROR, klass, method, e);
    }
    
    /**
     * The message key is logged as the text itself, with args as its inserts.
     */
    @Override
    public void logError(String messageKey, String catalogFile, Object[] args) {
    	/* 
    	 * Currently, this just logs the message; the catalog file is not used
    	 */
    	ffdcLogger.text(Level.ERROR, messageKey, args);
    }
    
    /**
     * Log a message at the Error level to the FFDC logger
     */
    public void logFFDC(String className, String method, String message) { 	
    	ffdcLogger.text(Level.ERROR, className, method, message);
    }
    
    public void logFFDC(Object klass, String method, String message) { 	
    	ffdcLogger.text(Level.ERROR, klass, method, message);
    }
    
    public void logFFDC(String className, String method, String message, Object... args) {
    	ffdcLogger.text(Level.ERROR, className, method, message, args);
    }
    public void logFFDC(Object klass, String method, String message, Object... args) {
    	ffdcLogger.text(Level.ERROR, klass, method, message, args);
    }
    
    /**
     * logging methods all DEBUG
     */
    public void debug(String message) {
    	// Every debug-level method tests isLogging first, so a disabled group skips the PDLogger
    	// call. Arguments, including any varargs array, are still built by the caller.
    	if(pdLogger.isLogging())
    		pdLogger.text(Level.DEBUG_MAX, message);
    }
    
    public void debug(String message, Object... logArgs) {
    	if(pdLogger.isLogging())
    		pdLogger.text(Level.DEBUG_MAX, message, logArgs);
    }
    
    /**
     * The jsonArray is only converted to a string when debug logging is enabled.
     */
    public void debug(String labelString, JSONArray jsonArray) {
    	// jsonArray must not be null while logging is on. A null array throws NullPointerException
    	// here, but does nothing when logging is off.
    	if(pdLogger.isLogging())
    		pdLogger.text(Level.DEBUG_MAX, labelString + jsonArray.toString());
    } 
    
    /**
     * Log a command at DEBUG level with any passwords masked.
     * 
     * Callers should compute the label and server name arguments beforehand rather than
     * building new objects in the call itself, since the arguments are evaluated even
     * when debug logging is disabled.
     */
    public void debugCmd(String labelString1, String serverName, String labelString2, String[] cmdPart1Parms, Boolean truncateEventsThread) {
    	if(pdLogger.isLogging()) {
    		// Passwords are masked before the parameters are turned into text, so the unmasked
    		// values never reach the log string.
    		String[] logStringArr = ApiUtils.maskCmdPassword(cmdPart1Parms);
    		String logString = Arrays.toString(logStringArr) + "\n";
    		// If needed, truncate any commands entering the events thread.
    		if (truncateEventsThread && (Thread.currentThread().getName().equals(EventsThread.EVENTS_THREAD_NAME))) {
    			// Keeps the last 60 characters, including the trailing newline. A 200-character
    			// string becomes "..." plus its final 60 characters, 63 in all. Math.min keeps the
    			// index at 0 for strings of 60 characters or fewer, which are kept whole behind
    			// the prefix.
    			logString = "..." + logString.substring(logString.length() - Math.min(60,  logString.length()));
    		}
    		pdLogger.text(Level.DEBUG_MAX, labelString1 + " Server: " + serverName + " " + labelString2 + " "
    				+ logString);
    	}
    }
    
    public void debugCmd(String labelString1, String serverName, String labelString2, String cmdPart1Parms, Boolean truncateEventsThread) {
    	if(pdLogger.isLogging()) {
    		String logString = ApiUtils.maskCmdPassword(cmdPart1Parms) + "\n";
    		// If needed, truncate any commands entering the events thread.
    		if (truncateEventsThread && (Thread.currentThread().getName().equals(EventsThread.EVENTS_THREAD_NAME))) {
    			// Same 60-character tail as the array form, but this prefix ends with a space.
    			logString = "... " + logString.substring(logString.length() - Math.min(60,  logString.length()));
    		}
    		pdLogger.text(Level.DEBUG_MAX, labelString1 + " Server: " + serverName + " " + labelString2 + " "
    				+ logString);
    	}
    }
    
    public void debugCmdResults(String labelString, String serverName, TSMCommandResults tsmResults, Boolean truncateEventsThread) {
    	if(pdLogger.isLogging()) {
    		// The results' toString is always logged. Only the JSON list depends on the thread.
    		String logString = " " + tsmResults.toString();
    		// The JSON results are left out for the events thread when truncating.
    		if (!truncateEventsThread || !(Thread.currentThread().getName().equals(EventsThread.EVENTS_THREAD_NAME))) {
    			logString += " JSON: " + Arrays.toString(tsmResults.getJSONResultList());
    		}
    		pdLogger.text(Level.DEBUG_MAX, labelString + " Server: " +
    				serverName  + logString + "\n");
    	}
    }
    
    public void text(String className, String method, String text)
    {
    	if(pdLogger.isLogging())
    		pdLogger.text(Level.DEBUG_MAX, className, method, text);
    }
    
    public void text(Object klass, String method, String text)
    {
    	if(pdLogger.isLogging())
    		pdLogger.text(Level.DEBUG_MAX, klass, method, text);
    }

    public void text(String className, String method, String text, Object... inserts)
    {
    	if(pdLogger.isLogging())
    		pdLogger.text(Level.DEBUG_MAX, className, method, text, inserts);
    }

    public void entry(String className, String method)
    {
    	if(pdLogger.isLogging())
    		pdLogger.entry(Level.DEBUG_MAX, className, method);
    }
    
    public void entry(String className, String method, Object... args)
    {
    	if(pdLogger.isLogging())
    		pdLogger.entry(Level.DEBUG_MAX, className, method, args);
    }
    
    public void entry(Object klass, String method, Object... args)
    {
    	if(pdLogger.isLogging())
    		pdLogger.entry(Level.DEBUG_MAX, klass, method, args);
    }
    
    public void entry(Object klass, String method, String[] parmNames, Object... args)
    {
    	if(pdLogger.isLogging())
    		pdLogger.entry(Level.DEBUG_MAX, klass, method, parmNames, args);
    }
    
    public void exit(String className, String method)
    {
    	if(pdLogger.isLogging())
    		pdLogger.exit(Level.DEBUG_MAX, className, method);
    }
    
    public void exit(Object klass, String method)
    {
    	if(pdLogger.isLogging())
    		pdLogger.exit(Level.DEBUG_MAX, klass, method);
    }
    
    public void exit(String className, String method, Object returnVal)
    {
    	if(pdLogger.isLogging())
    		pdLogger.exit(Level.DEBUG_MAX, className, method, returnVal);
    }
    
    // Don't surround string with the following:
    // "'"+result+"'"
    // It happens automagically. This method will surround the return value in 
    // single quotes.
    public void exit(String className, String method, String returnVal)
    {
    	if(pdLogger.isLogging())
    		pdLogger.exit(Level.DEBUG_MAX, className, method, returnVal);
    }
    
    public void exit(Object klass, String method, String returnVal)
    {
    	if(pdLogger.isLogging())
    		pdLogger.exit(Level.DEBUG_MAX, klass, method, returnVal);
    }

    public void exit(String className, String method, boolean returnVal)
    {
    	// Primitives are boxed because PDLogger.exit takes an Object for the return value.
    	if(pdLogger.isLogging())
    		pdLogger.exit(Level.DEBUG_MAX, className, method, Boolean.valueOf(returnVal));
    }
    
    public void exit(Object klass, String method, int returnVal)
    {
    	if(pdLogger.isLogging())
    		pdLogger.exit(Level.DEBUG_MAX, klass, method, Integer.valueOf(returnVal));
    }
    
    public void exit(String className, String method, int returnVal)
    {
    	if(pdLogger.isLogging())
    		pdLogger.exit(Level.DEBUG_MAX, className, method, Integer.valueOf(returnVal));
    }
    
    public void exit(String className, String method, short returnVal)
    {
    	// A short is passed as its decimal string rather than boxed, so it goes to PDLogger's
    	// String form of exit.
    	if(pdLogger.isLogging())
    		pdLogger.exit(Level.DEBUG_MAX, className, method, Integer.toString(returnVal));
    }
    
    public void exit(String className, String method, char returnVal)
    {
    	if(pdLogger.isLogging())
    		pdLogger.exit(Level.DEBUG_MAX, className, method, Character.valueOf(returnVal));
    }
    
    // Note that the PD logger API takes an Object for the next 4 calls
    
    public void exit(String className, String method, byte returnVal)
    {
    	if(pdLogger.isLogging())
    		pdLogger.exit(Level.DEBUG_MAX, className, method, Byte.valueOf(returnVal));
    }
    
    public void exit(String className, String method, long returnVal)
    {
    	if(pdLogger.isLogging())
    		pdLogger.exit(Level.DEBUG_MAX, className, method, Long.valueOf(returnVal));
    }
    
    public void exit(String className, String method, float returnVal)
    {
    	if(pdLogger.isLogging())
    		pdLogger.exit(Level.DEBUG_MAX, className, method, Float.valueOf(returnVal));
    }
    
    public void exit(String className, String method, double returnVal)
    {
    	if(pdLogger.isLogging())
    		pdLogger.exit(Level.DEBUG_MAX, className, method, Double.valueOf(returnVal));
    }
    
    public void setLogging(boolean logging)
    {
        // Affects only this group's debug logger. The shared FFDC logger stays on.
        pdLogger.setLogging(logging);
    }

    /**
     * Final, so subclasses cannot change which flag gates the debug methods.
     */
    public final boolean isLogging()
    {
        return pdLogger.isLogging();
    }
    
    /**
     * Log at DEBUG level 
     * 
     * DEPRECATED: new name: debug
     */
    @Deprecated
	@Override
	public void logDebug(String message) {
    	// Same output as debug(String).
    	if(pdLogger.isLogging())
    		pdLogger.text(Level.DEBUG_MAX, message);
	}
    
    /**
     * @see #logDebug(String)
     */
    @Deprecated
    @Override
	public void logDebug(String message, Object... logArgs) {
    	if(pdLogger.isLogging())
    		pdLogger.text(Level.DEBUG_MAX, message, logArgs);
    }
    
    /**
     * log usage data - logged at DEBUG MAX level
     * 
     * DEPRECATED: new name: debug(labelString, JSONArray)
     */
	@Deprecated
	@Override
	public void logUsage(JSONArray usageLog)
	{
		// Same gating as debug(String, JSONArray), with the fixed label "CLIENT_USAGE: ".
		if(pdLogger.isLogging())
    		pdLogger.text(Level.DEBUG_MAX, "CLIENT_USAGE: " + usageLog.toString());
	}
}
