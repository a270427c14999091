/*
 * Reports whether the active network is connected.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorvaria.base.CommonApp;

/** Whether the device has a connected network. */
public class NetworkStateUtils {

    public static boolean isNetworkAvailable() {
        Context context = CommonApp.getInstance().getContext();
        // It returns false, rather than throwing, when the app context or the connectivity service
        // is missing.
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only the active network is checked, and it must be connected, not merely connecting.
        return info != null && info.isConnected();
    }
}
