package com.ibm.tsm.scheduler.listeners;

import com.ibm.tsm.scheduler.exceptions.OCSchedulerException;
import com.ibm.tsm.scheduler.jobs.JobProperties;
import com.ibm.tsm.scheduler.schedules.ISchedule;

/**
 * <p>
 * An interface for listeners to be notified of various events that occur within a Scheduler
 *
 */
public interface IOCSchedulerListener
{
	/**
	 * Called whenever a job with a trigger is scheduled.
	 */
	void jobScheduled(ISchedule trigger);
	
	/**
	 * Called whenever a job is unscheduled.
	 */
	void jobUnscheduled(String triggerName);
	
	/**
	 * Called by the scheduler whenever a trigger has reached the end of its life time, ie - that trigger
	 * will "expire" under its current settings and never fire again.
	 * @param trigger - The Trigger that has an expiration time beyond which it will not fire again.
	 */
	void scheduleExpired(ISchedule trigger);
	
	/**
	 * Called by the scheduler after a job has been added. 
	 */
	void jobAdded(JobProperties jobProps);
	
	/**
	 * Called by the scheduler after the job of key <code>jobKey</code> has been removed.  
	 */
	void jobDeleted(String jobKey);

	/**
	 * Called whenever a Scheduler's state is paused.
	 */
	void schedulerPausedMode();

	/**
	 * Called whenever a Scheduler's state is started.
	 */
	void schedulerStarted();
	
	/**
	 * Called whenever a Scheduler's state is finishes shutting down.
	 */
	void schedulerShutdown();
	
	/**
	 * Called whenever a Scheduler's state is shuttingdown.
	 */
	void schedulerShuttingdown();
	
	/**
	 * Called when the scheduling data has been cleared.
	 */
	void schedulingDataCleared();

	/**
	 * Called whenever a serious error with the scheduling
	 * system occurs during runtime of the Scheduler.
	 * @param msg Some text that describes the error condition.
	 * @param ocseex The OCSchedulerException that is the cause of the problem.
	 * @see com.ibm.tsm.scheduler.exceptions.OCSchedulerException
	 */
	void schedulerError(String msg, OCSchedulerException ocseex);
}
