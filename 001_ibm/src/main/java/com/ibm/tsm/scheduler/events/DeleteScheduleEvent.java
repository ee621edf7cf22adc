/*
 * Needs only a name, so it extends SchedulerEvent directly and carries none of the schedule
 * settings.
 */
package com.ibm.tsm.scheduler.events;

/**
 * Event of type DELETE that targets the job and the schedule with the given name.
 */
public class DeleteScheduleEvent extends SchedulerEvent
{
	public DeleteScheduleEvent(final String name)
	{
		super(name, Type.DELETE);
	}
}
