/*
 * Scheduler event that names a schedule and carries the DISABLE type.
 */
package com.ibm.tsm.scheduler.events;

public class DisableScheduleEvent extends SchedulerEvent
{
	public DisableScheduleEvent(final String name)
	{
		super(name, Type.DISABLE);
	}
}
