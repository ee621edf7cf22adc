package com.ibm.evo.events;

import com.ibm.evo.util.DaemonThreadFactory;
import com.ibm.evo.util.log.EvoLogger;
import com.ibm.evo.util.security.ActiveUserManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Implementation of {@link IPollingProvider} singleton.
 */
public abstract class PollingProvider
  implements IPollingProvider
{
  /**
   * One daemon thread shared by every provider instance. Shutting it down from any instance stops
   * cleanup for all, and it cannot be started again.
   */
  private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor( new DaemonThreadFactory( "PollingManager" ) );
  private static ScheduledFuture<?> scheduleHandle = null;

  private final Object syncRoot = new Object();
  /**
   * Kept in ascending id order by processEventsListHelper, because getLatestEventId reads the last
   * element. Code in this class changes it while holding syncRoot.
   */
  private List<ClientConsumableEvent> updates = Collections.synchronizedList(new ArrayList<ClientConsumableEvent>());

  /**
   * Default sort function for the update list. Maintains the order in which events appear in the updates list sorted by ascending id.
   */
  private static final Comparator<ClientConsumableEvent> EVENT_SORT = new Comparator<ClientConsumableEvent>()
  {
    @Override
    public int compare(ClientConsumableEvent object1, ClientConsumableEvent object2)
    {
      // Orders by the difference of ids, e.g. ids 7 and 9 give -2, so 7 sorts first.
      return (int) (object1.getId() - object2.getId());
    }
  };

  /**
   * Milliseconds. Events older than 90 s are dropped, and cleanup runs every 90 s.
   */
  private int maxEventAge = 90000;
  private int maxDiscardableEventsInQueue = 2000;
  /**
   * Milliseconds a blocking poll waits for a new event: 15 s by default.
   */
  private int cometDuration = 15000;

  protected PollingProvider()
  {
  }

  protected PollingProvider(int maxEventAge, int maxDiscardableEventsInQueue, int cometDuration)
  {
    this.maxEventAge = maxEventAge;
    this.maxDiscardableEventsInQueue = maxDiscardableEventsInQueue;
    this.cometDuration = cometDuration;
  }

  /**
   * Get the maximum age of an event if it has not been sent to a client.
   * 
   * @return amount of time in milliseconds.
   */
  public int getMaxEventAge()
  {
    return maxEventAge;
  }

  /**
   * Get the maximum number of discardable events in the polling event stream before the event cleaning process starts.
   * 
   * @return maximum number of discardable events.
   */
  public int getMaxDiscardableEventsInQueue()
  {
    return maxDiscardableEventsInQueue;
  }

  /**
   * Get the duration that a poll request will block the calling thread.
   * 
   * @return amount of time in milliseconds.
   */
  public int getCometDuration()
  {
    return cometDuration;
  }

  @Override
  public PollResponse poll(long lastEventId, boolean blocking, long pid)
  {
    // A new list per call, so the response does not share the stored updates list.
    Collection<ClientConsumableEvent> events = new ArrayList<ClientConsumableEvent>();

    long latestEventId;
    synchronized (syncRoot)
    {
      latestEventId = getLatestEventId();
      // If we're not blocking or
      // if we have new events
      // -- Prepare to respond immediately
      if (blocking && lastEventId >= latestEventId)
      {
        // Otherwise we wait.
        try
        {
          // Releases syncRoot while waiting. addEvent calls notifyAll, which wakes every waiting poll.
          syncRoot.wait(getCometDuration());
        }
        catch (InterruptedException e)
        {
        	 // respond with whatever is available
        }
      }

      // Do initial setup stuff
      if (lastEventId == 0)
      {
        events.addAll(generateInitialPollEvents());
        events.add(ActiveUserManager.getEvent());
      }
      else
      {
        events.addAll(generatePollEvents());
        // Returns lastEventId unchanged when nothing newer is stored, so the client's cursor never
        // moves back.
        latestEventId = appendFilteredEvents(events, lastEventId);
      }
    }

    return new PollResponse(events, latestEventId, pid);
  }

  protected long appendFilteredEvents(Collection<ClientConsumableEvent> target, long lastEventId)
  {
    // Example: stored ids 3, 5, 8 with lastEventId 4 append 5 and 8 and return 8.
    long latestEventId = lastEventId;
    // note: don't need event_sort here, as add event should have appended these to the list in the correct order already.
    Iterator<ClientConsumableEvent> iter = updates.iterator();
    while (iter.hasNext())
    {
      ClientConsumableEvent cce = iter.next();
      if (cce.getId() > lastEventId)
      {
        target.add(cce);
        latestEventId = cce.getId();
      }
    }
    return latestEventId;
  }

  protected long getLatestEventId()
  {
    return updates.isEmpty() ? -1 : updates.get(updates.size() - 1).getId();
  }

  @Override
  public void addEvent(ClientConsumableEvent cce)
  {
    synchronized (syncRoot)
    {
      // The insertion time replaces the creation time, so aging counts from when the event entered
      // the stream.
      cce.setTimestamp(System.currentTimeMillis());
      addEventInternal(cce);
      syncRoot.notifyAll();
    }
  }

  /**
   * Synchronously add a new event into the provider. This should not be used by external code.
   * 
   * @param cce Event to add
   */
  public void addEventInternal(ClientConsumableEvent cce)
  {
    processEventsListHelper(updates, cce);
  }

  /**
   * Utility function to insert events into an event list. Will combine singleton
   * types, tell any clients to refresh all data if they reach the Maximum allowed events to discard, and sort the Event List before returning.
   * 
   * @param events List of events to be sent to the client.
   * @param cce An Event to process.
   */
  protected void processEventsListHelper(List<ClientConsumableEvent> events, ClientConsumableEvent cce)
  {

    // Topics are compared as full strings, so resource and task singletons replace only events
    // with the same resource type or task id.
    if (cce.isSingleton())
    {
      // there can be only one... Remove any old ones from updates, b/c we only want the final value.
      removeEvents(events, cce.getTopic());
    }
    // With no active users the stored history is cleared, including this event, so the next client
    // starts from its initial snapshot.
    if (ActiveUserManager.getCount() > 0)
    {
      events.add(cce);
      // Crossing the limit drops every discardable event, not only the excess. With the default of
      // 2000, the 2001st discardable event empties them all.
      if (getDiscardableEventCount(events) > getMaxDiscardableEventsInQueue())
      {
        Iterator<ClientConsumableEvent> iter = events.iterator();
        while (iter.hasNext())
        {
          ClientConsumableEvent ccEvent = iter.next();
          if (ccEvent.isDiscardable())
          {
            iter.remove();
          }
        }
        // we have to add the magic to force a GUI refresh explicitly s.t. we don't always need to search for all the
        // discarable event types.
        updates.add(new ResourceEvent(ResourceEvent.EventType.INVALIDATE_ALL, new Object()));

        EvoLogger.getLogger().logDebug("Cleaning up event queue. [" + events.size() + "]");
      }

    }
    else
    {
      // no active users, no point in keeping event history.
      events.clear();

    }

    // sort the updates list.
    Collections.sort(events, EVENT_SORT);
  }

  /**
   * Utility function to count the number of Discardable events in a collection of ClientConsumableEvents.
   * 
   * @param events List of events to be sent to the client.
   * @return The number of discardable events in the collection
   */
  protected static int getDiscardableEventCount(Collection<ClientConsumableEvent> events)
  {
    int rVal = 0;

    for (ClientConsumableEvent cce : events)
    {
      if (cce.isDiscardable())
        rVal++;
    }

    return rVal;
  }

  /**
   * Remove all Events for a specified topic from a list of events.
   * 
   * @param events List of events to be sent to the client.
   * @param topic The Topic whose events should be removed
   */
  protected static void removeEvents(List<ClientConsumableEvent> events, String topic)
  {
    Iterator<ClientConsumableEvent> iter = events.iterator();
    while (iter.hasNext())
    {
      ClientConsumableEvent cce = iter.next();
      if (cce.getTopic().equals(topic))
      {
        iter.remove();
      }
    }
  }

  /**
   * Generate a collection of already existing ClientConsumableEvent which should be immediately send to a new client.
   * 
   * @return ICollection of old ClientConsumableEvent
   */
  protected abstract Collection<? extends ClientConsumableEvent> generateInitialPollEvents();

  /**
   * Generate a collection of new ClientConsumableEvent which should be sent to an existing client.
   * 
   * @return ICollection of any new ClientConsumableEvent that occurred which we haven't told this client about.
   */
  protected abstract Collection<? extends ClientConsumableEvent> generatePollEvents();

  /**
   * Remove any Events that are older than a specified time.
   * 
   * @param outdated Time in milliseconds to consider events outdated.
   */
  protected void cleanOutdatedEvents(long outdated)
  {
    cleanOutdatedEventsHelper(updates, outdated);
  }

  /**
   * Remove any Events that are older than a specified time. This is an internal method which should not be called directly.
   * 
   * @param events List of events to be sent to the client. NOTE: This method modifies the passed in list object
   * @param outdated Time in milliseconds to consider events outdated.
   */
  protected static void cleanOutdatedEventsHelper(List<ClientConsumableEvent> events, long outdated)
  {
    // remove outdated events
    Iterator<ClientConsumableEvent> iter = events.iterator();
    while (iter.hasNext())
    {
      ClientConsumableEvent cce = iter.next();
      // The bound is inclusive: an event stamped exactly at outdated is removed too.
      if (cce.getTimestamp() <= outdated)
      {
        iter.remove();
      }
    }
  }

  @Override
  public void startup()
  {
    // now that we are ready to process requests, register our cleaning task with the scheduler.
    scheduleHandle = scheduler.scheduleWithFixedDelay( new Runnable()
      {
        @Override
        public void run()
        {
          // Example: with maxEventAge 90000 at time 1000000, events stamped at or before 910000
          // are removed.
          long outdated = System.currentTimeMillis() - maxEventAge;
          synchronized (syncRoot)
          {
            // Held under syncRoot so removal cannot interleave with a poll or an insertion.
            cleanOutdatedEvents(outdated);
          }
        }
      }, maxEventAge, maxEventAge, TimeUnit.MILLISECONDS );
  }

  @Override
  public void shutdown()
  {
    if ( scheduleHandle != null )
    {
      // cancel(true) interrupts a cleanup run that is in progress.
      scheduleHandle.cancel( true );
      scheduleHandle = null;
    }
    if ( scheduler != null )
    {
      scheduler.shutdown();
    }
  }

}
