package com.ibm.tsm.gui.app;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

/**
 * Base for features: gives a no-op initialize() and a shared logger. Subclasses supply start().
 */
public abstract class BaseFeatureProcessor implements IFeatureProcessor {

    protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_CONTROL);

    public void initialize() {}

 /**
     * Helper method that logs an FFDC entry with a message and then the exception.
     * @param method  Name of the method to associate with the exception
     * @param ex      Exception to log.
     * @param param   Message to log with the FFDC entry.
     */
    protected void logException(String method, Throwable ex, String param) {
		// The FFDC entry is written first, so the message comes before the exception in the log.
		logger.logFFDC(this, method, param);
		logger.logException(this, method, ex);
    }
}
