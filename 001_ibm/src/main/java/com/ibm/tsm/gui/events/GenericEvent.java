/*
 * A ClientConsumableEvent with any caller-chosen topic string, passing its varargs arguments on as
 * a list under the RESOURCE topic.
 */
package com.ibm.tsm.gui.events;

import com.ibm.evo.events.ClientConsumableEvent;

import java.util.Arrays;

/**
 * An event class that enables sending events within the EventService.
 * 
 * 
 */
public class GenericEvent extends ClientConsumableEvent {
	private static final long serialVersionUID = 1L;

	private String topic;

	public GenericEvent(String topic, Object... arguments) {
		// Calling it with no arguments passes an empty list.
		super(Topic.RESOURCE, Arrays.asList(arguments));
		this.topic = topic;
	}

	@Override
	public String getTopic() {
		return topic;
	}

}
