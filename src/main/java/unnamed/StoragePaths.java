package unnamed;

import android.os.Environment;

/** The folder on shared storage that holds the debug config files. */
public class StoragePaths {
    public static final String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
}
