package com.ibm.tsm.scheduler.jobs;

import com.ibm.tsm.scheduler.exceptions.JobCanceledException;
import com.ibm.tsm.scheduler.exceptions.JobFailedException;

/**
 * In Operations Center (IOC) all jobs must implement this API. Note that jobs should always provide
 * a default constructor so that they can be created.
 */
public interface IJob
{
	/**
	 * Execute a Job with the given JobRunDetails.
	 * 
	 * @param runDetails
	 *            the run details
	 * @throws JobFailedException
	 *             the Job failed
	 * @throws JobCanceledException
	 *             this Job is canceled
	 */
	public void execute(final JobRunDetails runDetails) throws JobFailedException, JobCanceledException;
}
