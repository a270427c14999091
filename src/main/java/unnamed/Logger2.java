/*
 * Lets callers log plain messages or throwables at a java.util.logging Level through one
 * interface. The nested factory picks a LogcatLogger tagged "EventBus" when
 * LogcatLogger.isAvailable() is true and a main looper is found, and a stdout logger otherwise.
 */
package unnamed;

import android.os.Looper;

import java.util.logging.Level;

/**
 * Abstract logging which allows client to provide a custom logger implementation.
 */
public interface Logger2 {

  void logThrowable(Level level, String message, Throwable thrown);

  void logMessage(Level level, String message);

  class LoggerFactory {

    public static Logger2 createLogger() {
      return LogcatLogger.isAvailable() && findMainLooper() != null
          ? new LogcatLogger("EventBus")
          : new ConsoleLogger();
    }

    public static Object findMainLooper() {
      try {
        // A RuntimeException here is treated as no main looper, which sends createLogger to the
        // console logger.
        return Looper.getMainLooper();
      } catch (RuntimeException e) {
        // No usable main looper
        return null;
      }
    }
  }

  class ConsoleLogger implements Logger2 {

    @Override
    public void logThrowable(Level level, String message, Throwable throwable) {
      // The level is printed in brackets, e.g. "[SEVERE] failed", and the stack trace follows on
      // the same stream.
      System.out.println("[" + level + "] " + message);
      throwable.printStackTrace(System.out);
    }

    @Override
    public void logMessage(Level level, String message) {
      System.out.println("[" + level + "] " + message);
    }
  }
}
