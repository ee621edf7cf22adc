package com.ibm.evo.events;

import com.ibm.evo.app.IService;

/**
 * Provider interface for the PollingManager singleton.
 */
public interface IPollingProvider
  extends IService
{
  /**
   * Request Polling events.
   * If blocking and there are no new events, waits a while for one to arrive.
   * 
   * @param lastEventId id of the last event that the client processed
   * @param blocking whether to wait for new events
   * @param pid id passed back in the response
   * @return All events after lastEventId.
   */
  PollResponse poll(long lastEventId, boolean blocking, long pid);
  /**
   * Stores an event for later polls. PollingManager.addEvent forwards here only after notifying
   * its consumers.
   */
  void addEvent(ClientConsumableEvent cce);
}
