/*
 * Builds the text of one LogEvent in a fixed order: optional date, optional time, level, [thread],
 * source and message, then any stack trace on the following lines. Subclasses such as
 * ConsoleFormatter reuse the protected append steps and choose which ones to call.
 */
package com.ibm.tsm.log;

import com.ibm.log.LogEvent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Turns a LogEvent into text: date, time, level, thread, class.method and message, followed by
 * the stack trace of any exception. The date and time are left out until their formats are set.
 *
 * <p>Message inserts are applied with String.format (%s), or with MessageFormat when the text
 * contains "{0".
 */
public class Formatter {

  /**
   * This is null until setDateFormat is called, and appendDateTime skips the date while it is;
   * timeFormat works the same way. DateTimeFormatter is immutable, so one instance can serve
   * concurrent calls.
   */
  private DateTimeFormatter dateFormat;
  private DateTimeFormatter timeFormat;

  public Formatter() {
  }

  /**
   * Writes the date of each event, as year-month-day.
   */
  public void setDateFormat() {
    dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd");
  }

  /**
   * Writes the time of each event, as hours:minutes:seconds.milliseconds.
   */
  public void setTimeFormat() {
    timeFormat = DateTimeFormatter.ofPattern("HH:mm:ss.SSS");
  }

  /**
   * Formats the LogEvent. The result has no line separator at its end.
   *
   * @param event The LogEvent to format.
   * @return The formatted event.
   */
  public String format(LogEvent event) {
    StringBuilder sb = new StringBuilder();
    appendDateTime(sb, event);
    sb.append(event.getLevel()).append(' ');
    sb.append('[').append(event.getThreadName()).append("] ");
    appendSource(sb, event);
    appendMessage(sb, event);
    appendStackTrace(sb, event);
    return sb.toString();
  }

  protected void appendDateTime(StringBuilder sb, LogEvent event) {
    // The conversion uses the system default zone on each call, so changing the default zone
    // changes later output.
    ZonedDateTime time = Instant.ofEpochMilli(event.getTime()).atZone(ZoneId.systemDefault());

    if (dateFormat != null) {
      sb.append(dateFormat.format(time)).append(' ');
    }
    if (timeFormat != null) {
      sb.append(timeFormat.format(time)).append(' ');
    }
  }

  /**
   * Appends "class.method " for the parts of the source that are known.
   */
  protected void appendSource(StringBuilder sb, LogEvent event) {
    String className = event.getClassName();
    String methodName = event.getMethodName();

    // Examples: class "a.B" with method "run" gives "a.B.run "; method "" gives "a.B "; class null
    // gives "run "; both null append nothing.
    if (className != null && methodName != null && methodName.length() > 0) {
      sb.append(className).append('.').append(methodName).append(' ');
    }
    else if (className != null) {
      sb.append(className).append(' ');
    }
    else if (methodName != null && methodName.length() > 0) {
      sb.append(methodName).append(' ');
    }
  }

  protected void appendMessage(StringBuilder sb, LogEvent event) {
    String text = event.getText();
    Object[] inserts = event.getInserts();

    if (text == null) {
      return;
    }
    // With no inserts the text goes out as written, so a literal "%" or "{0}" appears unchanged.
    if (inserts == null || inserts.length == 0) {
      sb.append(text);
    }
    else if (text.contains("{0")) {
      sb.append(MessageFormat.format(text, inserts));
    }
    else {
      sb.append(String.format(text, inserts));
    }
  }

  protected void appendStackTrace(StringBuilder sb, LogEvent event) {
    Throwable t = event.getThrowable();

    if (t != null) {
      StringWriter sw = new StringWriter();
      t.printStackTrace(new PrintWriter(sw));
      String trace = sw.toString();

      // printStackTrace ends with a line separator, which the handler adds itself.
      int end = trace.length();
      // Trailing \n and \r are stripped, so a trace ending in "\r\n" loses both characters. The
      // trace then goes after a line separator so that it starts on its own line.
      while (end > 0 && (trace.charAt(end - 1) == '\n' || trace.charAt(end - 1) == '\r')) {
        end--;
      }
      sb.append(System.lineSeparator()).append(trace, 0, end);
    }
  }

}
