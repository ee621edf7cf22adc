/*
 * Contract for a receiver that is handed ClientConsumableEvents one at a time through consume.
 */
package com.ibm.evo.events.consumer;

import com.ibm.evo.events.ClientConsumableEvent;

/**
 * Base interface for classes who need to be able to consume from event queues. Consumers can be local (java) or remote
 * clients reached through some API (xml, json, etc...)
 */
public interface IEventConsumer
{
    public void consume(ClientConsumableEvent event);
}
