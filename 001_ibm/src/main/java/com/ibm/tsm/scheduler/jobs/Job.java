package com.ibm.tsm.scheduler.jobs;

import com.ibm.tsm.scheduler.exceptions.JobCancelFailedException;
import com.ibm.tsm.scheduler.exceptions.JobCanceledException;
import com.ibm.tsm.scheduler.exceptions.JobFailedException;

/**
 * All Jobs registered with IOC must extend this Job object.
 * (Jobs must implement this API to run properly in IOC). Note that jobs should always provide a
 * default constructor so that IOC can create a Job Instance.
 */
public abstract class Job extends JobBase implements CancellableJob
{
	/**
	 * Final, so every job gets the same context setup and teardown around doRun().
	 */
	@Override
	public final void execute(final JobRunDetails runDetails) throws JobFailedException, JobCanceledException
	{
		try
		{
			setJobContext(runDetails);
			doRun();
		}
		catch(final JobCanceledException jce)
		{
			// Cancellation is rethrown so the caller can tell it apart from failure.
			throw jce;
		}
		catch(final Exception e)
		{
			// Any other exception is logged and swallowed, so execute() returns normally and
			// JobFailedException never comes from here.
			logger.logFFDC(this, "execute", "Error running Job. Job aborted: " + runDetails.getJobProperties().getName());
			logger.logException(this, "execute", e);
		}
		finally
		{
			// cleanup() runs before destroyContext(), so cleanup code can still read the job
			// context.
			cleanup();
			destroyContext();
		}
	}

	/**
	 * Performs the work of the Job. Other exceptions are logged and abort the Job.
	 * 
	 * @throws JobCanceledException
	 *             the job was canceled
	 */
	public abstract void doRun() throws JobCanceledException;

	@Override
	public void cancel() throws JobCancelFailedException
	{
		// This only sets the flag. The job stops only when its own code next calls isCanceled().
		this.setCanceled();
		logger.logInfo("Cancel called!");
	}

	/**
	 * All Jobs can clean up in this method.
	 */
	public void cleanup()
	{
	}

}
