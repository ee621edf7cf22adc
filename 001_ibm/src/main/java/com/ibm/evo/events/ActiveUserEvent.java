/*
 * Carries the current active-user count to polling clients under the ACTIVE_USER topic, with no
 * arguments.
 */
package com.ibm.evo.events;

import com.ibm.evo.json.annotations.JSONSerializable;

/**
 * An event representing an active user change.
 */
public class ActiveUserEvent extends ClientConsumableEvent
{
  private static final long serialVersionUID = 1L;

  @JSONSerializable
  private int userCount;

  public ActiveUserEvent(int userCount)
  {
    super(Topic.ACTIVE_USER, null);
    this.userCount = userCount;
    // Singleton, so the polling provider keeps only the newest count.
    this.singleton = true;
  }

  public int getUserCount()
  {
    return userCount;
  }

}
