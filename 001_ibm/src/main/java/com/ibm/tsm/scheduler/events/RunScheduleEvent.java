/*
 * Scheduler event that names a schedule and carries the RUN type.
 */
package com.ibm.tsm.scheduler.events;

public class RunScheduleEvent extends SchedulerEvent
{

	public RunScheduleEvent(final String name)
	{
		super(name, Type.RUN);
	}

}
