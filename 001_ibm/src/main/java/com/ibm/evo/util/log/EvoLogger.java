/*
 * Holds the process-wide diagnostic and usage loggers in static fields that callers fetch through
 * getLogger and getUsageLogger. Both start as one shared AbyssLogger whose methods all have empty
 * bodies, so every message is dropped until a setter installs a real implementation. Setters may
 * be called at any time and affect only later lookups.
 */
package com.ibm.evo.util.log;

import com.ibm.json.java.JSONArray;

public final class EvoLogger {
	private static IEvoLogger logger;
	private static IUsageLogger usageLogger;
	
	static {
		AbyssLogger al= new AbyssLogger() ;
		logger = al;
		usageLogger = al ;
	}
	
	public static void setLogger(IEvoLogger _logger){
		logger = _logger;
	}
	
	public static IEvoLogger getLogger(){
		return logger;
	}
	public static void setUsageLogger(IUsageLogger _logger){
		usageLogger = _logger ;
	}
	
	public static IUsageLogger getUsageLogger(){
		return usageLogger ;
	}
	
	public static class AbyssLogger implements IEvoLogger ,IUsageLogger{
		@Override
		public void logDebug(String message) {
		}
		@Override
		public void logException(Exception e) {
		}
		@Override
		public void logDebug(String message, Object... logArgs) {			
		}
		@Override
		public void logException(Exception e, String message) {			
		}
		@Override
		public void logError(String messageKey, String catalogFile, Object[] args) {
			
		}
		@Override
		public void logUsage(JSONArray usageLog) {			
		}
	}
}
