package com.ibm.evo.events;

import com.ibm.evo.app.IService;
import com.ibm.evo.events.consumer.IEventConsumer;
import com.ibm.evo.json.annotations.DetailedProperty;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.rpc.annotations.IgnoreLogging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Abstract class for a Singleton polling manager.
 */
public abstract class PollingManager
  implements IService
{
	//can't add to a static list without synchronizing access to it
	private static List<IEventConsumer> eventConsumer = Collections
	  .synchronizedList(new ArrayList<IEventConsumer>(1));

  /**
   * Must be set through setProvider before poll or addEvent is called, because both dereference it
   * directly.
   */
  private static IPollingProvider provider = null;

  /**
   * @return The current instance polling provider.
   */
  public static IPollingProvider getProvider()
  {
    return provider;
  }

  /**
   * Sets the polling provider.
   * 
   * @param inProvider The new polling provider object.
   */
  public static void setProvider(IPollingProvider inProvider)
  {
    PollingManager.provider = inProvider;
  }

  /**
   * Requests Polling events from the current provider.
   * 
   * @param lastEventId id of the last event that the client processed
   * @param blocking whether to wait for new events
   * @param pid id passed back in the response
   * @return All events after lastEventId.
   */
  @JSONSerializable(ignore = DetailedProperty.class)
  @IgnoreLogging
  public static PollResponse poll(long lastEventId, boolean blocking, long pid)
  {
    return PollingManager.provider.poll(lastEventId, blocking, pid);
  }

  /**
   * Adds a new ClientConsumableEvent to the collection of events that will be sent to the client.
   * 
   * @param cce Event to add.
   */
  public static void addEvent(ClientConsumableEvent cce)
  {
  	// Consumers see each event on the caller's thread, in subscription order, before the provider
  	// stores it.
  	for (IEventConsumer c : eventConsumer) {
      c.consume(cce);
    }
    provider.addEvent(cce);
  }

  /**
   * Adds an event consumer to the internal IPollingManager list of consumers.
   * 
   * @param c The consumer to add.
   */
  public static void subscribe(IEventConsumer c)
  {
    eventConsumer.add(c);
  }

  /**
   * Removes an event consumer to the internal IPollingManager list of consumers.
   * 
   * @param c The consumer to remove.
   */
  public static void unsubscribe(IEventConsumer c)
  {
    // Removes only the first equal consumer, so a consumer subscribed twice needs two calls.
    eventConsumer.remove(c);
  }
}
