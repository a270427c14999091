/*
 * Builds a list of app processes by scanning the directories under /proc whose names parse as
 * integers and constructing an AndroidAppProcess for each pid. Pids whose constructor throws
 * NotAndroidAppProcessException are skipped silently, while an IOException is passed to logError
 * with the pid and the scan continues. Both logging helpers are gated by the static debugEnabled
 * flag.
 */
package unnamed;

import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProcessLister {
  /**
   * Gates both logging helpers; false unless set.
   */
  public static boolean debugEnabled;

  public static List<AndroidAppProcess> listProcesses() {
    List<AndroidAppProcess> infos = new ArrayList<AndroidAppProcess>();

    for (File file : new File("/proc").listFiles()) {
      if (file.isDirectory()) {
        int pid;
        try {
          // Non-numeric entries such as "self" are skipped here, so only pid directories are
          // probed.
          pid = Integer.parseInt(file.getName());
        } catch (NumberFormatException e) {
          continue;
        }

        try {
          AndroidAppProcess process = new AndroidAppProcess(pid);
          infos.add(process);
        } catch (AndroidAppProcess.NotAndroidAppProcessException e) {
          continue;
        } catch (IOException e) {
          logError(e, "Error reading from /proc/%d.", pid);
          continue;
        }
      }
    }

    return infos;
  }

  public static void logDebug(String format, Object... args) {
    // Formatting happens only when debugging is on and at least one argument was passed.
    if (debugEnabled && args.length != 0) {
      String.format(format, args);
    }
  }

  public static void logError(Throwable throwable, String format, Object... args) {
    if (debugEnabled && args.length != 0) {
      String.format(format, args);
    }
  }
}
