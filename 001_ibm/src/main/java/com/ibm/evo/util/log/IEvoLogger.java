/*
 * Diagnostic logging contract covering debug text with optional format arguments, exceptions with
 * an optional message, and catalog-keyed errors.
 */
package com.ibm.evo.util.log;

public interface IEvoLogger {
	
	public void logDebug(String message);
	public void logException(Exception e);
	public void logDebug(String message, Object... logArgs);
	public void logException(Exception e, String message);
	public void logError(String messageKey, String catalogFile, Object[] args);
}
