package com.ibm.tsm.log;

/**
 * The levels of a logged message, from the least to the most severe. A PDLogger passes on
 * messages at or above its own level.
 */
public enum Level {

  /** Detailed debugging messages. */
  DEBUG_MAX,

  /** Informational messages. */
  INFO,

  /** Warnings. */
  WARN,

  /** Errors. */
  ERROR

}
