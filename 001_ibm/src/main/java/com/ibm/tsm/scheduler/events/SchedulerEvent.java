/*
 * Base of the scheduler's queued events: a name and a type fixed at construction, plus a data slot
 * that callers can fill or replace at any time.
 */
package com.ibm.tsm.scheduler.events;

/**
 * An event on the scheduler's internal queue. The name is the schedule (and job) it targets; data
 * is passed on to the client once the event has been applied.
 */
public class SchedulerEvent
{
	public enum Type
	{
		ADD, UPDATE, DELETE, ENABLE, DISABLE, RUN, SHUTDOWN
	}

	protected String name;
	protected Type type;
	protected Object data = null;

	protected SchedulerEvent(final String name, final Type type)
	{
		this.name = name;
		this.type = type;
	}

	public String getName()
	{
		return name;
	}

	public Type getType()
	{
		return type;
	}

	public Object getData()
	{
		return data;
	}

	public void setData(Object data)
	{
		this.data = data;
	}

	@Override
	public String toString()
	{
		// data is printed through its own toString, or as "null" when unset.
		return "SchedulerEvent [name=" + name + ", type=" + type + ", data=" + data + "]";
	}
}
