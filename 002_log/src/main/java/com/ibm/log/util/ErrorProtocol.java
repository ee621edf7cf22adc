/*
 * Declares a log component's error callbacks, each taking a Handler and LogEvent, plus a Handler
 * cleanup call.
 */
package com.ibm.log.util;

import com.ibm.log.Handler;
import com.ibm.log.LogComponent;
import com.ibm.log.LogEvent;

public interface ErrorProtocol extends LogComponent {

  public void error(Handler closingHandler, LogEvent faultEvent);
  
  /**
   * Like the two-argument form, but also receives a Throwable.
   */
  public void error(Handler closingHandler, LogEvent faultEvent, Throwable closeException);

  public void cleanup(Handler closingHandler);
  
  public boolean isCleanupRequired();

}
