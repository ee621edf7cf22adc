/*
 * Scheduler event with the SHUTDOWN type and a fixed name, taking no argument.
 */
package com.ibm.tsm.scheduler.events;

public class ShutdownEvent extends SchedulerEvent
{
	public ShutdownEvent()
	{
		super("SHUTDOWW", Type.SHUTDOWN);
	}
}
