/*
 * Scheduler exception that only passes a message up; ItemExistsException builds on it for
 * duplicate names.
 */
package com.ibm.tsm.scheduler.exceptions;

public class SchedulerStoreException extends OCSchedulerException
{
	/** The Constant serialVersionUID. */
	private static final long	serialVersionUID	= -2651208180485852668L;

	public SchedulerStoreException(final String msg)
	{
		super(msg);
	}
}
