package com.ibm.tsm.scheduler.listeners;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.exceptions.OCSchedulerException;
import com.ibm.tsm.scheduler.jobs.JobProperties;
import com.ibm.tsm.scheduler.schedules.ISchedule;

/**
 * Base listener implementation. Subclass to avoid implementing <code>IOCSchedulerListener</code> methods unused by the class. 
 *
 */
public abstract class BaseSchedulerListener implements IOCSchedulerListener
{
	/**
	 * Shared by every subclass. Because it is static and not final, reassigning it changes logging
	 * for all listeners built on this class. Every callback below is a no-op, so a subclass that
	 * overrides only some of them silently ignores the rest.
	 */
	protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SCHEDULER);
	
	/**
	 * <em>Default implementation. Does nothing</em><br>
	 * Called whenever a job with a trigger is scheduled.
	 */
	@Override
	public void jobScheduled(ISchedule trigger)
	{
	}

	/**
	 * <em>Default implementation. Does nothing</em><br>
	 * Called whenever a job is unscheduled.
	 */
	@Override
	public void jobUnscheduled(String triggerName)
	{
	}

	/**
	 * <em>Default implementation. Does nothing</em><br>
	 * Called by the scheduler whenever a schedule has reached the end of its life 
	 * time; ie - that schedule will "expire" under it's current settings and 
	 * never fire again.
	 */
	@Override
	public void scheduleExpired(ISchedule trigger)
	{
	}
	
	/**
	 * <em>Default implementation. Does nothing</em><br>
	 * Called by the scheduler after a schedule has been added.
	 */
	@Override
	public void jobAdded(JobProperties jobProps)
	{
	}

	/**
	 * <em>Default implementation. Does nothing</em><br>
	 * Called by the scheduler after the schedule of key <code>jobKey</code>
	 * has been removed.  
	 */
	@Override
	public void jobDeleted(String jobKey)
	{
	}

	/**
	 * <em>Default implementation. Does nothing</em><br>
	 * Called whenever a Scheduler's state is paused.
	 */
	@Override
	public void schedulerPausedMode()
	{
		
	}

	/**
	 * <em>Default implementation. Does nothing</em><br>
	 * Called whenever a Scheduler's state is finishes shutting down.
	 */
	@Override
	public void schedulerShutdown()
	{
	}

	/**
	 * <em>Default implementation. Does nothing</em><br>
	 * Called whenever a Scheduler's state is shuttingdown.
	 */
	@Override
	public void schedulerShuttingdown()
	{
	}

	/**
	 * <em>Default implementation. Does nothing</em><br>
	 * Called whenever a Scheduler's state is started.
	 */
	@Override
	public void schedulerStarted()
	{
	}

	/**
	 * <em>Default implementation. Does nothing</em><br>
	 * Called when the scheduling data has been cleared.
	 */
	@Override
	public void schedulingDataCleared()
	{
	}

	/**
	 * <em>Default implementation. Does nothing</em><br>
	 * Called whenever a serious error with the scheduling
	 * system occurs during runtime of the Scheduler.
	 * @param msg Some text that describes the error condition.
	 * @param ocschedex The OCSchedulerException that is the cause of the problem.
	 * @see com.ibm.tsm.scheduler.exceptions.OCSchedulerException
	 */
	@Override
	public void schedulerError(String msg, OCSchedulerException ocschedex)
	{
	}
}
