package com.ibm.tsm.scheduler.jobs;

import com.ibm.tsm.scheduler.cntl.OpsCenterScheduler;
import com.ibm.tsm.scheduler.cntl.ScheduleStartedResult;
import com.ibm.tsm.scheduler.cntl.Utils;
import com.ibm.tsm.scheduler.schedules.ISchedule;

import java.io.Serializable;
import java.util.Date;

/**
 * The details and data for a particular run of a Job. The JobRunDetails class contains all of the
 * metadata for a particular Job instance run and the output from executing a Job.
 */
public class JobRunDetails implements Serializable
{
	/**
	 * scheduler and the job instance are transient and come back null after deserialization. The
	 * other fields, including schedule, must be Serializable for this to work.
	 */
	private static final long serialVersionUID = -3818395135987959235L;
	/** The scheduler for a particular job, not serialized */
	private transient OpsCenterScheduler scheduler;
	/** The schedule for a particular job */
	private ISchedule schedule;
	/** The job definition for a particular job */
	private JobProperties jobProperties;
	/** The job instance ID */
	private String jobID;
	/** The job parameters for a particular job */
	private JobParameters jobParameters;
	/** The job class for a particular job */
	private transient IJob jobClass;
	/** The number of restarts for a particular job after failures */
	private int numRestarts = 0;
	/** The actual/current start time for a particular job */
	private Date startTime;
	/** The scheduled start time for a particular job */
	private Date scheduledStartTime;
	/** The previous start time for a particular job */
	private Date prevStartTime;
	/** The next calculated start time for a particular job */
	private Date nextStartTime;

	/** The job run time in milliseconds for a particular job (time from start time to completion) */
	private long jobRunTime = -1;

	/** The result of a job, maybe used for output */
	private Object result;

	/**
	 * Creates a JobRunDetails instance for a given job run of a JobProperties instance.
	 * 
	 * @param scheduler
	 *            The Scheduler instance for this Job run
	 * @param ssResult
	 *            The start schedule properties for a particular run.
	 * @param jClass
	 *            The Job instance to run
	 */
	public JobRunDetails(final OpsCenterScheduler scheduler, 
			final ScheduleStartedResult ssResult, final IJob jClass)
	{
		// ssResult and its job properties must be non-null, because getName() is called on them
		// below.
		this.scheduler = scheduler;
		this.schedule = ssResult.getSchedule();
		this.jobProperties = ssResult.getJobProperties();
		// The job ID comes from the job name, so runs of the same job share the same ID.
		this.jobID = Utils.convertToID(this.jobProperties.getName());
		this.jobClass = jClass;
		this.startTime = ssResult.getStartTime();
		this.scheduledStartTime = ssResult.getScheduledStartTime();
		this.prevStartTime = ssResult.getPrevStartTime();
		this.nextStartTime = ssResult.getNextStartTime();
		// Each run gets its own parameter map filled from the job definition. Adding or removing
		// keys during the run leaves the JobProperties map unchanged, but value objects are shared
		// with it.
		this.jobParameters = new JobParameters();
		this.jobParameters.putAll(jobProperties.getJobParameters());
	}

	/**
	 * Gets the scheduler.
	 * 
	 * @return the scheduler
	 */
	public OpsCenterScheduler getScheduler()
	{
		return scheduler;
	}

	/**
	 * Gets the schedule.
	 * 
	 * @return the schedule
	 */
	public ISchedule getSchedule()
	{
		return schedule;
	}

	/**
	 * Gets the jobID.
	 * 
	 * @return the job ID
	 */
	public String getJobID()
	{
		return jobID;
	}

	/**
	 * Increment the number of restarts for this job run.
	 */
	public void incrementRestartCount()
	{
		// Counts restarts of this run after failures. It starts at 0 and has no upper limit here.
		numRestarts++;
	}

	/**
	 * Gets the number of restarts for this job run.
	 * 
	 * @return the restart count
	 */
	public int getRestartCount()
	{
		return numRestarts;
	}

	/**
	 * Returns the Job parameters.
	 * 
	 * @return The map of values for the job to use on a perJob basis
	 */
	public JobParameters getJobParameters()
	{
		return jobParameters;
	}

	/**
	 * The JobDefinition for this Job.
	 * 
	 * @return the job definitions
	 */
	public JobProperties getJobProperties()
	{
		return jobProperties;
	}

	/**
	 * The Job Instance for this job run
	 * 
	 * @return The Job instance
	 */
	public IJob getJobInstance()
	{
		// Returns the job instance, not a Class, despite the field name. It is null after
		// deserialization.
		return jobClass;
	}

	/**
	 * Actual/Current start time for the job run.
	 * 
	 * @return the start time
	 */
	public Date getActualStartTime()
	{
		// The actual start time, which can differ from the scheduled start time returned below.
		return startTime;
	}

	/**
	 * Scheduled start time for the job run.
	 * 
	 * @return the scheduled start time
	 */
	public Date getScheduledStartTime()
	{
		return scheduledStartTime;
	}

	/**
	 * Previous start time for the job run.
	 * 
	 * @return the previous start time
	 */
	public Date getPreviousStartTime()
	{
		return prevStartTime;
	}

	/**
	 * Next Start time for the job run.
	 * 
	 * @return the next start time
	 */
	public Date getNextStartTime()
	{
		return nextStartTime;
	}

	/**
	 * Returns the result for the job run. This result value is set by the job executing and this can
	 * be of any type the job uses.
	 * 
	 * @return The result of the job
	 */
	public Object getResult()
	{
		return result;
	}

	/**
	 * Sets the result for the job run.
	 * 
	 * @param result
	 *            The result object to store for the job run
	 */
	public void setResult(Object result)
	{
		this.result = result;
	}

	/**
	 * Returns the time taken for this job run to complete in milliseconds.
	 * 
	 * @return The job run time in milliseconds, -1 if not set yet
	 */
	public long getJobRunTime()
	{
		// -1 means the run time has not been set yet. A job that ran for 0 ms reports 0, not -1.
		return jobRunTime;
	}

	/**
	 * Sets the time taken in milliseconds for this job run to complete.
	 * 
	 * @param jobRunTime
	 *            The job run time in milliseconds
	 */
	public void setJobRunTime(final long jobRunTime)
	{
		this.jobRunTime = jobRunTime;
	}

	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		sb.append("JobRunDetails [schedule=");
		sb.append(schedule);
		sb.append(", jobProperties=");
		sb.append(jobProperties);
		sb.append(", jobParameters=");
		sb.append(jobParameters);
		sb.append(", numRestarts=");
		sb.append(numRestarts);
		sb.append(", startTime=");
		sb.append(startTime);
		sb.append(", scheduledStartTime=");
		sb.append(scheduledStartTime);
		sb.append(", prevStartTime=");
		sb.append(prevStartTime);
		sb.append(", nextStartTime=");
		sb.append(nextStartTime);
		sb.append(", jobRunTime=");
		sb.append(jobRunTime);
		sb.append(", result=");
		sb.append(result);
		sb.append("]");
		return sb.toString();
	}
}
