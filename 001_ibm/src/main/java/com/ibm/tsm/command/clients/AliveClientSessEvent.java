/*
 * Carries an int liveness flag for a client session as an event on a topic, passing null as the
 * superclass's second argument.
 */
package com.ibm.tsm.command.clients;

import com.ibm.evo.events.ClientConsumableEvent;

public class AliveClientSessEvent extends ClientConsumableEvent {

	private static final long serialVersionUID = 1L;
	private int isAlive;

	public AliveClientSessEvent(Topic topic, int isAlive) {
		super(topic, null);
		this.isAlive = isAlive;

	}

	public int getIsAlive() {
		return this.isAlive;

	}

}
