/*
 * Builds a document-tree content URI for a path on the primary external storage volume.
 */
package unnamed;

import android.os.Environment;

public class StorageUriHelper {

    static {
        Environment.getExternalStorageDirectory().getPath();
    }

    public static String toTreeUri(String absolutePath) {
        // For example, /storage/emulated/0/DCIM/Camera becomes tree/primary%3ADCIM%2FCamera.
        return "content://com.android.externalstorage.documents/tree/primary%3A" + absolutePath.replace("/storage/emulated/0/", "").replace("/", "%2F");
    }
}
