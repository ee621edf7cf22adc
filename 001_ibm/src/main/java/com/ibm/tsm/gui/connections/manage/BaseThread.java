/*
 * Gives runnable tasks shared start, end and info logging through one static logger for the
 * OC_CONTROL group, prefixing every message with the className field.
 */
package com.ibm.tsm.gui.connections.manage;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

public abstract class BaseThread implements Runnable {
	protected String className = "BaseThread";
	protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_CONTROL);

	protected void logStart() {
		logger.logInfo(className+": started");
	}
	
	protected void logEnd() {
		logger.logInfo(className+": ended");
	}
	
	protected void logInfo(String info) {
		logger.logInfo(className+": "+info);
	}
}
