package com.ibm.tsm.scheduler.loaders;

import com.ibm.tsm.scheduler.cntl.OCSClassLoader;
import com.ibm.tsm.scheduler.cntl.OpsCenterScheduler;
import com.ibm.tsm.scheduler.exceptions.OCSchedulerException;

/**
 * Class ISchedulerLoader is the interface implemented by a 'loader' to load 
 * Job definitions and schedules into the OpsCenter Scheduler through a Scheduler interface.
 */
public interface ISchedulerLoader {
    /**
     * Initialize any local variables related to this loader instance.
     * @param scheduler     The OpsCenter Job Scheduler against which the Job definitions
     *                      and schedules will be registered.
     * @throws OCSchedulerException
     */
    void initialize(OpsCenterScheduler scheduler) throws OCSchedulerException;
    
    /**
     * Do what's necessary to get the 'source' of Job definitions and schedules
     * to start sending the definitions to the OpsCenter Job Scheduler.
     * @param ocsClassLoader 
     */
    void start(OCSClassLoader ocsClassLoader);
    
    /**
     * Do process any necessary shutdown actions necessary for this loader
     */
    void shutdown();
}
