/*
 * Loads job/schedule pairs from the default JSON file through a JSONFileProcessor and hands them
 * to the scheduler stored by initialize(), so initialize() must run before start(); start() does
 * all its work in one synchronous pass.
 */
package com.ibm.tsm.scheduler.loaders;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.cntl.OCSClassLoader;
import com.ibm.tsm.scheduler.cntl.OpsCenterScheduler;
import com.ibm.tsm.scheduler.exceptions.OCSchedulerException;

/**
 * An implementation of a Job/Schedule Loader that 'loads' the job/schedule pairs from a 
 * flat JSON file
 *
 */
public class JSONFileLoader implements ISchedulerLoader {
	//Logging
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SCHEDULER);

	/**
	 * Null until initialize() is called.
	 */
	private OpsCenterScheduler scheduler;
	public JSONFileLoader() {
		super();
	}
	
    @Override
	public void initialize(OpsCenterScheduler scheduler) throws OCSchedulerException{
		logger.logInfo("Initializing JSONFileLoader");
		this.scheduler = scheduler;
	}
	
	/**
	 * @return the scheduler
	 */
	private OpsCenterScheduler getScheduler() {
		return scheduler;
	}

    @Override
	public void start(OCSClassLoader ocsClassLoader){
		JSONFileProcessor processor;
		try {
			processor = new JSONFileProcessor(ocsClassLoader);
			processor.processFile(JSONFileProcessor.DEFAULT_JSON_FILE_NAME);
			processor.scheduleJobs(getScheduler());
		} catch (Exception e) {
			// Any failure from reading, parsing or scheduling is only logged, so start() never
			// throws to its caller.
			logger.logException(this, "start", e);
		}
	}
	/**
	 * No resources are held, so there is nothing to release.
	 */
	@Override
	public void shutdown() {
	}

}
