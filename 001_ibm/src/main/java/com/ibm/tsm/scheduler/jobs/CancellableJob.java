package com.ibm.tsm.scheduler.jobs;

import com.ibm.tsm.scheduler.exceptions.JobCancelFailedException;

/**
 * A Job that supports being canceled.
 */
public interface CancellableJob extends IJob
{
	/**
	 * Cancel a Job. If the Job is a CancellableJob the Job should define cancel() and should
	 * handle cancellation gracefully.
	 * 
	 * @throws JobCancelFailedException
	 *             on cancel error. Warning, the Job may still be running.
	 */
	public void cancel() throws JobCancelFailedException;
}
