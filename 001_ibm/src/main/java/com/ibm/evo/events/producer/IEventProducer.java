/*
 * Contract for a source of events: each call to produce returns a collection of
 * ClientConsumableEvents, typed to accept any subtype.
 */
package com.ibm.evo.events.producer;

import com.ibm.evo.events.ClientConsumableEvent;

import java.util.Collection;

/**
 * Base interface for classes that can produce events. Typically, an event producer monitors a source of Evo-Client
 * consumable events (devices, wizards, etc..)
 */
public interface IEventProducer
{
    public Collection<? extends ClientConsumableEvent> produce();

}
