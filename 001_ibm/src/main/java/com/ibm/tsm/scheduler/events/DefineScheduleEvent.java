/*
 * Carries no settings of its own; they are filled in through BaseScheduleEvent's setters after
 * construction.
 */
package com.ibm.tsm.scheduler.events;

/**
 * Event of type ADD that defines the job and the schedule with the given name.
 */
public class DefineScheduleEvent extends BaseScheduleEvent
{
	public DefineScheduleEvent(final String name)
	{
		super(name, Type.ADD);
	}
}
