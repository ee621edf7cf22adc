package com.ibm.tsm.scheduler.exceptions;

/**
 * Thrown to indicate a Job has been Canceled and is no longer running.
 */
public class JobCanceledException extends Exception
{
	/** The Constant serialVersionUID. */
	private static final long	serialVersionUID	= -4600752406584877509L;

	/**
	 * Private, so every instance carries the fixed "Job Canceled" message.
	 */
	private JobCanceledException(String msg)
	{
		super(msg);
	}

	/**
	 * Instantiates a new job canceled exception.
	 */
	public JobCanceledException()
	{
		this("Job Canceled");
	}
}
