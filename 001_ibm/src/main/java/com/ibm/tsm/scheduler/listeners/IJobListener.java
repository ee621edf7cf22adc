package com.ibm.tsm.scheduler.listeners;

import com.ibm.tsm.scheduler.exceptions.JobFailedException;
import com.ibm.tsm.scheduler.jobs.JobRunDetails;

/**
 * <p>
 * An interface for listeners that represent job events like before and after.
 */
public interface IJobListener
{
	/**
	 * Get the name of this job listener.  
	 * 
	 * @return 
	 *         The name of this listener
	 */
	String getListenerName();

	/**
	 * Called by the Scheduler when a job is about to be executed.
	 * 
	 * @param jrd
	 *            the JobRunDetails for the Job that is about to be executed.
	 */
	void jobAboutToRun(JobRunDetails jrd);

	/**
	 * Called by the Scheduler after a job has been executed.
	 * 
	 * @param jrd
	 *            - The JobRunDetails for the Job that was just executed.
	 * @param jobException
	 *            - The <code>{@link JobFailedException}</code> that occurred during job execution,
	 *            if an <code>{@link JobFailedException}</code> was raised.
	 *            If <code>null</code>, the job execution completed successfully.
	 */
	void jobHasRun(JobRunDetails jrd, JobFailedException jobException);
}
