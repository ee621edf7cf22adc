/*
 * A record of one logging call whose fields are fixed at construction: the constructor stamps the
 * current time and thread name, and the getters hand the stored values to formatters and handlers
 * unchanged.
 */
package com.ibm.log;

import com.ibm.tsm.log.Level;

import java.io.Serializable;

/**
 * A LogEvent carries one logged message from a LogEventProducer to its LogEventListeners.
 * The time and the name of the logging thread are taken when the event is created.
 */
public class LogEvent implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Milliseconds since the epoch; Formatter.appendDateTime turns this into a date and time in the
   * system's default zone.
   */
  private final long time;
  /**
   * This is taken from the thread that runs the constructor, so an event must be built on the
   * logging thread, as PDLogger.fire does, to name that thread.
   */
  private final String threadName;
  private final Level level;
  private final String className;
  private final String methodName;
  private final String text;
  /**
   * This is the caller's array, not a copy: changing its elements before the event is formatted
   * changes the output.
   */
  private final Object[] inserts;
  /**
   * Serializing the event also serializes the inserts and the Throwable, so an insert that is not
   * Serializable makes writeObject fail with NotSerializableException.
   */
  private final Throwable throwable;

  /**
   * Creates a LogEvent.
   *
   * @param level The level of the event.
   * @param className The name of the logging class, or <tt>null</tt>.
   * @param methodName The name of the logging method, or <tt>null</tt>.
   * @param text The message text, or <tt>null</tt>.
   * @param inserts The inserts for the message text, or <tt>null</tt>.
   * @param throwable The exception to log, or <tt>null</tt>.
   */
  public LogEvent(Level level, String className, String methodName, String text, Object[] inserts,
      Throwable throwable) {
    this.time = System.currentTimeMillis();
    this.threadName = Thread.currentThread().getName();
    this.level = level;
    this.className = className;
    this.methodName = methodName;
    this.text = text;
    this.inserts = inserts;
    this.throwable = throwable;
  }

  /**
   * @return The time the event was created, in milliseconds since the epoch.
   */
  public long getTime() {
    return time;
  }

  /**
   * @return The name of the thread that created the event.
   */
  public String getThreadName() {
    return threadName;
  }

  /**
   * @return The level of the event.
   */
  public Level getLevel() {
    return level;
  }

  /**
   * @return The name of the logging class, or <tt>null</tt>.
   */
  public String getClassName() {
    return className;
  }

  /**
   * @return The name of the logging method, or <tt>null</tt>.
   */
  public String getMethodName() {
    return methodName;
  }

  /**
   * @return The message text, or <tt>null</tt>.
   */
  public String getText() {
    return text;
  }

  /**
   * @return The inserts for the message text, or <tt>null</tt>.
   */
  public Object[] getInserts() {
    return inserts;
  }

  /**
   * @return The exception to log, or <tt>null</tt>.
   */
  public Throwable getThrowable() {
    return throwable;
  }

}
