package com.ibm.log;

import java.util.Properties;

/**
 * A LogEventProducer produces LogEvents, for which LogEventListeners are registered.
 */
public interface LogEventProducer extends LogComponent {

  /**
   * Gets the LogEventProducer configuration.
   *
   * @return The config Properties object.
   */
  public Properties getConfig();

  /**
   * Sets the LogEventProducer configuration.
   *
   * @param props The config Properties object.
   */
  public void setConfig(Properties props);

  /**
   * Determines whether this LogEventProducer is actively logging.
   *
   * @return <tt>true</tt> if this LogEventProducer is actively logging, <tt>false</tt> otherwise.
   */
  public boolean isLogging();

  /**
   * Sets whether this LogEventProducer should actively log.
   *
   * @param logging <tt>true</tt> if this LogEventProducer should actively log, <tt>false</tt> otherwise.
   */
  public void setLogging(boolean logging);

  /**
   * Registers a LogEventListener with this LogEventProducer.
   *
   * @param listener The LogEventListener to register.
   */
  public void addLogEventListener(LogEventListener listener);

  /**
   * Deregisters a LogEventListener from this LogEventProducer.
   *
   * @param listener The LogEventListener to deregister.
   */
  public void removeLogEventListener(LogEventListener listener);

  /**
   * Returns an array which contains all the LogEventListeners which are
   * registered for this LogEventProducer.
   *
   * @return Array of the registered LogEventListeners.
   */
  public LogEventListener[] getLogEventListeners();

  /**
   * Processes a LogEvent according to the subclass implementation.
   *
   * @param event The LogEvent to process.
   */
  public void log(LogEvent event);

}
