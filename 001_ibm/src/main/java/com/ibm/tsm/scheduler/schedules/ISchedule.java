package com.ibm.tsm.scheduler.schedules;

import com.ibm.tsm.scheduler.exceptions.JobFailedException;
import com.ibm.tsm.scheduler.exceptions.OCSchedulerException;
import com.ibm.tsm.scheduler.jobs.JobRunDetails;

import java.io.Serializable;
import java.util.Date;
import java.util.TimeZone;

/**
 * Schedules are serializable and cloneable; their Comparable order is by name, while
 * ScheduleTimeComparator orders by next start time.
 */
public interface ISchedule extends Serializable, Cloneable, Comparable<ISchedule> {
	
    /**
     * Data member defining the default priority intended for use with
     * schedules if no priority is explicitly set.  
     */
    int DEFAULT_PRIORITY = 5;
    
	public abstract void setName(String name);

	public abstract String getName();
	
	public abstract void setJobName(String jobName);
	
	public abstract String getJobName();
	
	public abstract void setDescription(String description);
	
	public abstract String getDescription();
	
	public abstract void setPriority(int priority);
	
	public abstract int getPriority();
		
    public void setLastRunTime(Date lastRunTime);

	public abstract Date getLastRunTime();
	
	public abstract void setStartTime(Date startTime);
	
	public abstract Date getStartTime();

	public abstract void setEndTime(Date endTime);
	
    public abstract Date getEndTime();

	public abstract void setNextStartTime(Date nextStartTime);
    
	public abstract Date getNextStartTime();
	
	public abstract void setPreviousStartTime(Date previousStartTime);
	
	public abstract Date getPreviousStartTime();
    
    /**
     * Returns the first start time after the given time that lies inside the start and end bounds,
     * or null when none remains.
     */
    public abstract Date getStartTimeAfter(Date afterTime);
		
	/**
	 * Sets the next start time. If a last run time is present and a projected run was missed, the
	 * next start becomes now.
	 */
	public abstract Date getInitialStartTime();
			
    /**
     * True while a next start time exists. In Schedule, a job completing on a non-restartable
     * schedule deletes the schedule.
     */
    public abstract boolean isRestartable();
	
	public abstract void setRetryRule(RetryRules rule);
	
	public abstract RetryRules getRetryRule();
    
    public abstract boolean equals(Object obj);
    
    public Object clone();

    /**
     * Called when the schedule has been started, to advance its start times.
     */
    public void started();

    /**
     * Called after the job that was associated with the schedule completes its execution.
     *
     * @param context   - details of the run whose associated job has completed
     * @param result    - describes the reason the job failed, or null
     *
     * @return Indicates what processing, if any, should be made
     * against this schedule.
     */
    JobCompletedRules executionComplete(JobRunDetails context, JobFailedException result);

    /**
     * Called to update the schedule's next start time after an unsuccessful start attempt
     *
     */
    void updatePostFailedStart() ;

    /**
     * Tests whether the schedule is valid.
     * @throws OCSchedulerException if the schedule is not valid
     */
    void validate() throws OCSchedulerException ;

    /**
     * Sets the last started ID for the schedule.
     */   
    public void setStartedScheduleID(String ID);
    
    /**
     * @return last started schedule instance id
     */
    public String getStartedScheduleID();

    /**
     * Null when no cron expression is set.
     */
    public String getCronExpression();
    
    public TimeZone getTimeZone();
    
    public void setEnabled(boolean flag);
    
    public boolean isEnabled();
}
