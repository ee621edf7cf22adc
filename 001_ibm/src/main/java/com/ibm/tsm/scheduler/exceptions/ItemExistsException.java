package com.ibm.tsm.scheduler.exceptions;

import com.ibm.tsm.scheduler.jobs.JobProperties;
import com.ibm.tsm.scheduler.schedules.ISchedule;

/**
 * Thrown when a job or schedule with the same name already exists.
 */
public class ItemExistsException extends SchedulerStoreException
{
	/** The Constant serialVersionUID. */
	private static final long	serialVersionUID	= -774566381714778111L;

	/**
	 * Instantiates a new item exists exception.
	 * 
	 * @param properties
	 *            the job properties
	 */
	public ItemExistsException(final JobProperties properties)
	{
		// The message uses the job name; an unnamed job gives "null" in the text.
		super("Error: " + properties.getName() + " job already exists");
	}

	/**
	 * Instantiates a new item exists exception.
	 * 
	 * @param schedule
	 *            the schedule object
	 */
	public ItemExistsException(final ISchedule schedule)
	{
		// The same message format, but for a schedule name.
		super("Error: " + schedule.getName() + " schedule already exists");
	}

}
