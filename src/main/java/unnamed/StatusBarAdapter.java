package unnamed;

import androidx.core.app.NotificationManagerCompat;

import com.lorvaria.base.CommonApp;

/** Whether the app may post to the status bar: 1 when its notifications are on, else 0. */
public class StatusBarAdapter {
    public static int getStatus() {
        return NotificationManagerCompat.from(CommonApp.getInstance().getContext()).areNotificationsEnabled() ? 1 : 0;
    }
}
