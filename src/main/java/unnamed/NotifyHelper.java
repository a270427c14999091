package unnamed;

import android.content.Context;

import com.lorvaria.cleaner.view.notification.NewNotificationManager;

/** The resident notification: its channel, and showing it again. */
public final class NotifyHelper {

    public static final String CHANNEL_ID = "resident";

    private NotifyHelper() {
    }

    public static void showNotification(Context context) {
        NewNotificationManager.getInstance().show(context);
    }
}
