/*
 * A checked exception type that other scheduler exceptions extend. Each constructor passes its
 * message and cause straight to Exception, so callers must catch or declare this type or one of
 * its subclasses.
 */
package com.ibm.tsm.scheduler.exceptions;

/**
 * Checked root of the scheduler exceptions, such as SchedulerStoreException and
 * JobFailedException.
 */
public class OCSchedulerException extends Exception
{
	/** The Constant serialVersionUID. */
	private static final long	serialVersionUID	= 3170390527114726561L;

	public OCSchedulerException()
	{
		super();
	}

	public OCSchedulerException(final String msg)
	{
		super(msg);
	}

	public OCSchedulerException(final Throwable cause)
	{
		super(cause);
	}

	public OCSchedulerException(final String msg, final Throwable cause)
	{
		super(msg, cause);
	}
}
