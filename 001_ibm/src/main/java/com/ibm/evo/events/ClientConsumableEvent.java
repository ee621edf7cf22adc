package com.ibm.evo.events;

import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;

import java.util.Collection;

/**
 * Superclass of all events that should be sent to the client using the Evo polling API.
 */
public abstract class ClientConsumableEvent extends JSONAble
{
  /**
   * Server message severity and relevance options.
   */
  public enum Severity
  {
    EMERG, /* system is unusable */
    ALERT, /* action must be taken immediately */
    CRIT, /* critical conditions */
    ERROR, /* error conditions */
    WARNING, /* warning conditions */
    NOTICE, /* normal but signification condition */
    INFO, /* informational */
    DEBUG, /* debug-level messages */
  }

  /**
   * The type of action that occurred.
   */
  public enum Topic
  {
    CONNECTION_STATUS, RESOURCE, STORAGE_SUMMARY, SYSTEM_TASK, USER_TASK, LRT, ACTIVE_USER, CLUSTER_IN_RECOVERY, INCORRECT_PASSWORD, TIMEZONE_LOST,
  }

  /**
   * Shared counter for all event types. It starts at 0, so the first id is 1 and ids rise in
   * creation order.
   */
  private static Long NEXT_ID = 0L;
  private static final long serialVersionUID = 1L;
  
  @JSONSerializable
  private long id;
  @JSONSerializable
  private Collection<?> arguments;
  @JSONSerializable
  private long timestamp;
  @JSONSerializable
  private Topic topic;

  /**
   * Set to true by subclasses if only the most recent event of this type appearing in the polling event stream should be sent to the client on reconnect.
   */
  protected boolean singleton = false;
  
  /**
   * Set to true by subclasses by subclasses if a large number of events of this type could occur in a very short time. Discardable events will be discarded from the polling event stream when needed
   * to avoid running out of memory.
   */
  protected boolean discardable = false;

  protected ClientConsumableEvent(Topic topic, Collection<?> arguments)
  {
    // NEXT_ID is reassigned on each increment, so it cannot serve as the lock itself
    synchronized (ClientConsumableEvent.class)
    {
      // Ids are unique and ascending across all subclasses. PollingProvider sorts and filters on
      // them, and id 0 never names a real event.
      this.id = ++NEXT_ID;
    }
    this.topic = topic;
    this.arguments = arguments;
    // Creation time. PollingProvider.addEvent overwrites it with the insertion time, which the
    // cleanup task ages against.
    this.timestamp = System.currentTimeMillis();
  }

  /**
   * @return the arguments of this event, may be null.
   */
  public Collection<?> getArguments()
  {
    return arguments;
  }

  public long getTimestamp()
  {
    return timestamp;
  }

  /**
   * Subclasses append to this string. Singleton replacement compares topics by this full value.
   */
  public String getTopic()
  {
    return topic.toString();
  }

  public void setTimestamp(long timestamp)
  {
    this.timestamp = timestamp;
  }

  public long getId()
  {
    return id;
  }

  public boolean isSingleton()
  {
    return singleton;
  }

  public boolean isDiscardable()
  {
    return discardable;
  }
}
