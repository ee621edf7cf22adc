/*
 * Base for log outputs: process formats each LogEvent with the current Formatter and passes the
 * text to the subclass's write, one event at a time per Handler.
 */
package com.ibm.log;

import com.ibm.tsm.log.Formatter;

import java.io.IOException;

/**
 * A Handler is a LogEventListener that turns each LogEvent into text with its Formatter and
 * writes the text to its destination. Events are processed one at a time.
 */
public abstract class Handler extends BaseLogComponent implements LogEventListener {

  private static final long serialVersionUID = 1L;

  /**
   * This is a plain Formatter until setFormatter is called, so by default events carry no date or
   * time.
   */
  private Formatter formatter = new Formatter();

  /**
   * Writes one formatted event to the destination of this Handler.
   *
   * @param text The formatted event.
   * @throws IOException Failed to write.
   */
  protected abstract void write(String text) throws IOException;

  /**
   * Sets the Formatter which turns the LogEvents into text.
   *
   * @param formatter The Formatter to use.
   */
  public void setFormatter(Formatter formatter) {
    this.formatter = formatter;
  }

  /**
   * Formats the LogEvent and writes it. A failure is reported on the standard error stream,
   * and the event is lost.
   *
   * @param event The LogEvent to process.
   */
  public synchronized void process(LogEvent event) {
    // Catching here keeps a failing write away from the caller, such as PDLogger.log, whose loop
    // would otherwise stop before the remaining listeners get the event.
    try {
      write(formatter.format(event));
    }
    catch (Exception e) {
      System.err.println(getClass().getName() + ": could not write log event: " + e);
    }
  }

}
