/*
 * Prints each formatted event to System.out, optionally followed by an empty line.
 */
package com.ibm.tsm.log;

import com.ibm.log.Handler;

/**
 * Writes each formatted LogEvent as a line on the standard output. By default a blank line
 * separates the events.
 */
public class ConsoleHandler extends Handler {

  private static final long serialVersionUID = 1L;

  private boolean addLineSeparator = true;

  public ConsoleHandler() {
  }

  /**
   * Sets whether a blank line is written after each event.
   *
   * @param addLineSeparator <tt>true</tt> to separate the events with a blank line.
   */
  public void setAddLineSeparator(boolean addLineSeparator) {
    this.addLineSeparator = addLineSeparator;
  }

  public void open() {
  }

  /**
   * Only flushes: System.out itself stays open, so the handler can keep printing after close.
   */
  public void close() {
    System.out.flush();
  }

  @Override
  protected void write(String text) {
    // println supplies the line separator that Formatter leaves off, and the optional second
    // println makes the blank line.
    System.out.println(text);

    if (addLineSeparator) {
      System.out.println();
    }
  }

}
