package com.ibm.tsm.scheduler.jobs;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.exceptions.JobCanceledException;

/**
 * Basis for rest of IOC scheduler.
 */
public abstract class JobBase
{
	/**
	 * Logger for the scheduler jobs.
	 */
	protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SCHEDULER);

	/**
	 * Holds the scheduler ThreadLocal for the job context.
	 */
	private static ThreadLocal<JobContext> tlJobContext = new ThreadLocal<JobContext>();

	/*
	 * Canceled indicator for a job to indicate the job is stopped.
	 */
	private volatile boolean canceled = false;

	/**
	 * Creates a new job context with a job run information using a ThreadLocal.
	 * 
	 * @param jobRunDetail
	 *            the <code>JobRunDetails</code> for this Job Instance.
	 */
	protected void setJobContext(final JobRunDetails jobRunDetail)
	{
		// The ThreadLocal is static, so there is one context per thread, shared by all job
		// classes. Setting a new one replaces any earlier context on this thread.
		final JobContext jobContext = new JobContext();
		jobContext.addJobRunDetails(jobRunDetail);
		tlJobContext.set(jobContext);
	}

	/**
	 * Destroy a job context done after doRun() is finished.
	 */
	protected void destroyContext()
	{
		// Removed so that a reused thread does not carry the previous run's context into later
		// work.
		tlJobContext.remove();
	}

	/**
	 * Gets the current job context. This job context will contain the JobRunDetails.
	 * 
	 * @return the context via JobContext object only during running of a job
	 */
	protected JobContext getJobContext()
	{
		// Returns null when called outside execute() or from another thread.
		return getContext();
	}

	/**
	 * Checks whether or not this Job is canceled. Because a Job can be canceled
	 * at any time, this method should be called by the Job periodically to see if in a processing
	 * loop the Job has been canceled. The Job must then shutdown cleanly.
	 * 
	 * @throws JobCanceledException
	 *             if the Job was canceled
	 */
	public void isCanceled() throws JobCanceledException
	{
		// Reports cancellation by throwing, not by returning a value, so one call inside a loop
		// exits doRun() through the normal cancel path.
		if (canceled)
		{
			throw new JobCanceledException();
		}
	}
	/**
	 * Sets the job to canceled
	 */		
	protected void setCanceled()
	{
		canceled = true;
	}

	/**
	 * Gets the JobContext object for the current thread, return null if no ThreadLocal value is set
	 * or used
	 * 
	 * @return the current JobContext object, null if ThreadLocal was not used
	 */
	private static JobContext getContext()
	{
		return tlJobContext.get();
	}
}
