package com.ibm.tsm.scheduler.listeners;

import com.ibm.tsm.scheduler.jobs.JobRunDetails;
import com.ibm.tsm.scheduler.schedules.ISchedule;
import com.ibm.tsm.scheduler.schedules.JobCompletedRules;

/**
 * <p>
 * An interface for listeners that represent schedule events like enable and disable
 * 
 */
public interface IScheduleListener
{
	/**
	 * Get the name of this schedule listener.  
	 * 
	 * @return 
	 *         The name of this listener
	 */
	String getListenerName();
	
	/**
	 * Called by the Scheduler when a job is about to be run.
	 * 
	 * @param schedule		The schedule that triggered the run.
	 * @param details		The run details provided to the job
	 */
	void scheduleStarted(ISchedule schedule, JobRunDetails details);

	/**
	 * Called whenever a schedule is enabled.
	 * 
	 * @param schedule		The schedule that was enabled
	 */
	void scheduleEnabled(ISchedule schedule);
	
	/**
	 * Called whenever a schedule is disabled.
	 * 
	 * @param schedule		The schedule that was disabled
	 */
	void scheduleDisabled(ISchedule schedule);
	
	/**
	 * Called to notify the listener that the schedule generated a failure.
	 * <p>
	 * This either meant that the schedule failed to run, or one of its jobs
	 * failed to run.
	 * 
	 * @param schedule		The schedule that failed
	 */
	void scheduleFailed(ISchedule schedule);

	/**
	 * Called whenever a schedule is complete.
	 * 
	 * @param schedule		The schedule that ended
	 * @param details		The job run details provided to the job
	 * @param rule			The job complete rule
	 */
	void scheduleComplete(ISchedule schedule, JobRunDetails details, JobCompletedRules rule);
}
