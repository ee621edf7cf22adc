package com.ibm.tsm.scheduler.exceptions;

/**
 * Thrown when a Job attempts to cancel another Job invoking the cancel() method.
 * If the cancel fails due to some reason (IO error, timeout and other), a JobCancelFailedException
 * must be thrown.
 */
public class JobCancelFailedException extends OCSchedulerException
{
	/** The Constant serialVersionUID. */
	private static final long	serialVersionUID	= -1886116998259529162L;
}
