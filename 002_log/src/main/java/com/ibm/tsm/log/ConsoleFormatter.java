/*
 * Formats events like Formatter but leaves out the bracketed thread name, as in "INFO a.B.run
 * Started". The date and time still appear only once their formats are set.
 */
package com.ibm.tsm.log;

import com.ibm.log.LogEvent;

/**
 * A shorter format for the console: date, time, level, class.method and message, followed by
 * the stack trace of any exception. The thread is left out.
 */
public class ConsoleFormatter extends Formatter {

  public ConsoleFormatter() {
  }

  @Override
  public String format(LogEvent event) {
    StringBuilder sb = new StringBuilder();
    appendDateTime(sb, event);
    sb.append(event.getLevel()).append(' ');
    appendSource(sb, event);
    appendMessage(sb, event);
    appendStackTrace(sb, event);
    return sb.toString();
  }

}
