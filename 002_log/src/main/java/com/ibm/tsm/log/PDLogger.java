/*
 * The text, exception, entry and exit methods all lead to fire, which checks the logging switch
 * and the level, builds a LogEvent on the calling thread and hands it to log. log passes the event
 * to every registered listener, such as a Handler, in the order they were added. Nothing is logged
 * until setLogging(true) is called.
 */
package com.ibm.tsm.log;

import com.ibm.log.BaseLogComponent;
import com.ibm.log.LogEvent;
import com.ibm.log.LogEventListener;
import com.ibm.log.LogEventProducer;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A PDLogger turns text, exception, entry and exit calls into LogEvents and hands each one to
 * its registered LogEventListeners. A call is dropped when logging is off or when its level is
 * below the level of the logger.
 *
 * <p>The class argument of the calls may be a class name, a Class or an instance of the class.
 */
public class PDLogger extends BaseLogComponent implements LogEventProducer {

  private static final long serialVersionUID = 1L;

  private boolean logging = false;
  private Level level = Level.INFO;
  /**
   * Copy-on-write, so log iterates over a snapshot and listeners can be added or removed while
   * events are being delivered. Adding the same listener twice delivers each event to it twice.
   */
  private final List<LogEventListener> listeners = new CopyOnWriteArrayList<LogEventListener>();

  public PDLogger() {
  }

  /**
   * Sets the lowest level which is logged. The default is INFO.
   *
   * @param level The lowest level to log.
   */
  public void setLevel(Level level) {
    this.level = level;
  }

  public void text(Level level, String text) {
    fire(level, null, null, text, null, null);
  }

  public void text(Level level, String text, Object... inserts) {
    fire(level, null, null, text, inserts, null);
  }

  /**
   * text(level, "x %s", "a", "b") matches this four-argument form ahead of the varargs one, so "x
   * %s" becomes the class and "a" the method.
   */
  public void text(Level level, Object cls, String method, String text) {
    fire(level, cls, method, text, null, null);
  }

  public void text(Level level, Object cls, String method, String text, Object... inserts) {
    fire(level, cls, method, text, inserts, null);
  }

  public void exception(Level level, Throwable t) {
    fire(level, null, null, null, null, t);
  }

  public void exception(Level level, Throwable t, String text) {
    fire(level, null, null, text, null, t);
  }

  public void exception(Level level, Object cls, String method, Throwable t) {
    fire(level, cls, method, null, null, t);
  }

  /**
   * Logs the entry to a method, with the values of its arguments.
   */
  public void entry(Level level, Object cls, String method, Object... args) {
    entry(level, cls, method, null, args);
  }

  /**
   * Logs the entry to a method, with each argument value given as name=value.
   */
  public void entry(Level level, Object cls, String method, String[] parmNames, Object... args) {
    // This is checked before the text is built, so a disabled call does no string work, and fire
    // checks again. Example: parmNames {"id"} and args {7, "x"} give "ENTRY id=7 x".
    if (isLoggable(level)) {
      StringBuilder text = new StringBuilder("ENTRY");

      if (args != null) {
        for (int i = 0; i < args.length; i++) {
          text.append(' ');

          if (parmNames != null && i < parmNames.length) {
            text.append(parmNames[i]).append('=');
          }
          text.append(valueOf(args[i]));
        }
      }
      fire(level, cls, method, text.toString(), null, null);
    }
  }

  public void exit(Level level, Object cls, String method) {
    fire(level, cls, method, "RETURN", null, null);
  }

  public void exit(Level level, Object cls, String method, Object returnValue) {
    fire(level, cls, method, "RETURN " + valueOf(returnValue), null, null);
  }

  /**
   * Logs the exit from a method. The returned String is put in single quotes.
   */
  public void exit(Level level, Object cls, String method, String returnValue) {
    // A null returnValue gives "RETURN 'null'". A bare null argument picks this overload, because
    // String is more specific than Object.
    fire(level, cls, method, "RETURN '" + returnValue + "'", null, null);
  }

  public boolean isLogging() {
    return logging;
  }

  public void setLogging(boolean logging) {
    this.logging = logging;
  }

  public void addLogEventListener(LogEventListener listener) {
    listeners.add(listener);
  }

  public void removeLogEventListener(LogEventListener listener) {
    listeners.remove(listener);
  }

  public LogEventListener[] getLogEventListeners() {
    // Returns a new array, so changing it leaves the registered listeners unchanged.
    return listeners.toArray(new LogEventListener[0]);
  }

  /**
   * Hands the LogEvent to each registered LogEventListener.
   */
  public void log(LogEvent event) {
    // No check is made here: events passed in directly reach the listeners whatever the logging
    // switch and the level.
    for (LogEventListener listener : listeners) {
      listener.process(event);
    }
  }

  private boolean isLoggable(Level level) {
    // Enum order decides: at level INFO, WARN and ERROR pass and DEBUG_MAX is dropped. Because of
    // the &&, a null level throws NullPointerException only when logging is on.
    return logging && level.compareTo(this.level) >= 0;
  }

  private void fire(Level level, Object cls, String method, String text, Object[] inserts, Throwable t) {
    if (isLoggable(level)) {
      log(new LogEvent(level, className(cls), method, text, inserts, t));
    }
  }

  private static String className(Object cls) {
    // A String is taken as the class name itself, and a Class gives its own name rather than
    // java.lang.Class. Any other object gives its runtime class, so passing this names the
    // subclass.
    if (cls == null || cls instanceof String) {
      return (String) cls;
    }
    if (cls instanceof Class) {
      return ((Class<?>) cls).getName();
    }
    return cls.getClass().getName();
  }

  private static String valueOf(Object value) {
    // Object arrays, nested ones included, print their contents, so {1, {2, 3}} becomes "[1, [2,
    // 3]]". A primitive array such as int[] is not an Object[] and prints as String.valueOf
    // renders it.
    if (value instanceof Object[]) {
      return Arrays.deepToString((Object[]) value);
    }
    return String.valueOf(value);
  }

}
