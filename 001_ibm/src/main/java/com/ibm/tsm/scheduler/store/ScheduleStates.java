/*
 * States a ScheduleContainer can hold; new containers start in WAITING.
 */
package com.ibm.tsm.scheduler.store;

public enum ScheduleStates {

	WAITING(), 
	ACQUIRED(),
	RUNNING(),
	COMPLETE(),
	PAUSED(),
	BLOCKED(),
	PAUSED_BLOCKED(),
	ERROR(),
}
