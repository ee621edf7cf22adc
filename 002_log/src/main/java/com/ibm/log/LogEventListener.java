package com.ibm.log;

import java.util.EventListener;

/**
 * A LogEventListener listens for LogEvents, and performs some action as a result.
 */
public interface LogEventListener extends LogComponent, EventListener {

  /**
   * Opens the LogEventListener. Must be called before process().
   *
   * @throws Exception Failed to open.
   */
  public void open() throws Exception;

  /**
   * Closes the LogEventListener.
   */
  public void close();

  /**
   * Processes the LogEvent according to the subclass implementation.
   *
   * @param event The LogEvent to process.
   */
  public void process(LogEvent event);

}
