/*
 * Scheduler event that names a schedule and carries the ENABLE type.
 */
package com.ibm.tsm.scheduler.events;

public class EnableScheduleEvent extends SchedulerEvent
{
	public EnableScheduleEvent(final String name)
	{
		super(name, Type.ENABLE);
	}
}
