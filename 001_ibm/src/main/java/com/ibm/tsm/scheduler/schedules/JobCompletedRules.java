package com.ibm.tsm.scheduler.schedules;

/**
 * Instruction codes that can be returned from <code>{@link ISchedule#executionComplete(com.ibm.tsm.scheduler.jobs.JobRunDetails, com.ibm.tsm.scheduler.exceptions.JobFailedException)}</code> 
 * in order to tell the caller how to deal with the job just completed.
 */

public enum JobCompletedRules {
    
	/**      No Operation - The ISchedule has nothing to communicate.
    */
	NOOP,
    /**  The job should be run again.
     */
	RERUN_JOB,
	/**
     * The schedule should be marked as complete to indicate 
     * that it is completed and can no longer run again.
	*/
    SET_SCHEDULE_COMPLETE ,
	/**
	 * Schedule returns this when no next start time remains.
	 */
	DELETE_SCHEDULE,
	/**
	 * Schedule.executionComplete never returns this.
	 */
	SET_SCHEDULE_ERROR 
    
}
