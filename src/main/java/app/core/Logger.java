/*
 * Routes messages to Android's Log at numeric levels that match its constants, from 2 for verbose
 * to 6 for error. The named methods go through logIfEnabled, which drops a message when logging is
 * suppressed or its level is below the minimum. logWithLevel and logWithLevelAndException skip
 * both checks but print only when verbose is set. Printing splits long messages, and outside
 * verbose mode it replaces the caller's tag with a fixed one.
 */
package app.core;

import android.util.Log;

public final class Logger {
  private static boolean suppressed = false;
  private static boolean verbose = false;
  /**
   * With the default of 5, only warn and error get through; info at level 4 is dropped until
   * setLogLevel lowers the minimum.
   */
  private static int logLevel = 5;

  public static void disable() {
    suppressed = true;
  }

  public static void enable() {
    suppressed = false;
  }

  public static void setLogLevel(int logLevel) {
    Logger.logLevel = logLevel;
  }

  public static void debug(String tag, String message) {
    logIfEnabled(3, tag, message);
  }

  public static void info(String tag, String message) {
    logIfEnabled(4, tag, message);
  }

  public static void warn(String tag, String message) {
    logIfEnabled(5, tag, message);
  }

  public static void error(String tag, String message) {
    logIfEnabled(6, tag, message);
  }

  public static void errorWithException(String tag, String message, Throwable throwable) {
    logIfEnabledWithException(6, tag, message, throwable);
  }

  public static void logWithLevel(int logLevel, String s, String msg) {
    logIfVerbose(logLevel, s, msg);
  }

  public static void logWithLevelAndException(int level, String tag, String message, Throwable throwable) {
    String fullMessage = message + '\n' + Log.getStackTraceString(throwable);
    logIfVerbose(level, tag, fullMessage);
  }

  public static void verbose(String tag, String message) {
    logIfEnabled(2, tag, message);
  }

  private static void logIfEnabled(int logLevel, String s, String msg) {
    if (!suppressed &&
            logLevel >= Logger.logLevel)
      printChunked(logLevel, s, msg);
  }

  private static void logIfEnabledWithException(int level, String tag, String message, Throwable throwable) {
    String fullMessage = message + '\n' + Log.getStackTraceString(throwable);
    logIfEnabled(level, tag, fullMessage);
  }

  // Splits the message into 4000-character pieces to stay within logcat's line limit.
  private static void printChunked(int logLevel, String tag, String msg) {
    if (!verbose) {
      tag = "FlurryAgent";
    }

    // A null message has length 0, so the loop prints nothing.
    int length = msg == null ? 0 : msg.length();

    int end;
    for (int index = 0; index < length; index = end) {
      end = length;
      // A 9000-character message prints as the ranges 0 to 4000, 4000 to 8000 and 8000 to 9000.
      if (4000 <= length - index) {
        end = index + 4000;
      }

      String chunk = msg.substring(index, end);
      int written = Log.println(logLevel, tag, chunk);

      // Stops at the first chunk that Log reports as not written.
      if (written <= 0) {
        break;
      }
    }
  }

  private static void logIfVerbose(int logLevel, String s, String msg) {
    if (verbose) {
      printChunked(logLevel, s, msg);
    }
  }
}
