/*
 * Bundles the events returned by one poll with the id the client should send as lastEventId next
 * time, and echoes back the caller's pid.
 */
package com.ibm.evo.events;

import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;

import java.util.Collection;

/**
 * A response to an synchronous event polling request.
 */
public class PollResponse
  extends JSONAble
{
  private static final long serialVersionUID = 1L;

  @JSONSerializable
  private Collection<ClientConsumableEvent> events;
  /**
   * For an initial poll against an empty update list, PollingProvider sets this to -1.
   */
  @JSONSerializable
  private long lastEventId;
  @JSONSerializable
  private long pid;

  public PollResponse(Collection<ClientConsumableEvent> events, long lastEventId, long pid)
  {
    this.events = events;
    this.lastEventId = lastEventId;
    this.pid = pid;
  }

  public Collection<ClientConsumableEvent> getEvents()
  {
    return events;
  }

  public long getLastEventId()
  {
    return lastEventId;
  }

  public long getPid()
  {
    return pid;
  }
}
