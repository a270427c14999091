/*
 * Checks the resident notification with id 30 across its life. It is not posted before the
 * agreement is accepted. The app's background start posts it with the resident layout and a delete
 * intent. Dismissing it through NotifyTransplantActivity removes it until a delay passes, and
 * posting the views again ends the earlier refresh thread. The first test drives the application
 * itself, through startBackgroundServices and a broadcast, and reads posted notifications from the
 * shadow NotificationManager.
 */
package com.lorvaria.cleaner.module.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.view.notification.NewNotificationManager;
import com.lorvaria.cleaner.view.notification.NotificationActionReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ResidentNotificationTest {

    /**
     * The application made for this test; the first test casts it to the app's own Application
     * class.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void appStartPostsTheNotificationWithItsViewsItsActionAndDismissingItBringsItBackLater() {
        assertNull(notifications().getNotification(30)); // not before the user accepted the agreement
        com.lorvaria.base.CommonApp.getInstance().setPrivacyAccepted(true);
        ((com.lorvaria.cleaner.base.CleanerApplication) app).startBackgroundServices(); // a start after accepting
        // Cleared first so that only the broadcast below can set the static flag.
        NotificationActionReceiver.launchedFromNotification = false;
        // The broadcast reaches receivers registered during the start; once the looper runs, the
        // action receiver has set the flag.
        app.sendBroadcast(new Intent(""));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NotificationActionReceiver.launchedFromNotification);
        Notification posted = notifications().getNotification(30);
        assertNotNull(posted);
        assertEquals(R.layout.notification_resident, posted.contentView.getLayoutId());
        // The saved intent is what the delete PendingIntent starts when the user swipes the
        // notification away.
        Intent onDismiss = shadowOf(posted.deleteIntent).getSavedIntent();
        assertEquals(NotifyTransplantActivity.class.getName(), onDismiss.getComponent().getClassName());

        // Robolectric does not fire the delete intent on its own, so the test starts the activity
        // from it; the activity finishes at once and the notification is gone.
        NotifyTransplantActivity screen = Robolectric.buildActivity(NotifyTransplantActivity.class, onDismiss).setup().get();
        assertTrue(screen.isFinishing());
        assertNull(notifications().getNotification(30));
        assertTrue(NotifyTransplantActivity.Companion.getHadCloseNotification());
        NewNotificationManager.getInstance().refresh(); // the views' 10 s refresh leaves it dismissed
        assertNull(notifications().getNotification(30));

        // After 31 seconds of looper time the notification is posted again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertNotNull(notifications().getNotification(30));
    }

    @Test
    public void viewsPostedAgainLeaveNoRefreshThreadBehind() throws Exception {
        NewNotificationManager manager = NewNotificationManager.getInstance();
        manager.show(app);
        // Fetches the manager's views object and then its refresh HandlerThread by field name, so
        // renaming either field breaks this test.
        Thread refresh = ReflectionHelpers.getField(ReflectionHelpers.getField(manager, "views"), "handlerThread");
        assertTrue(refresh.isAlive());
        manager.show(app);
        // The second show must end the earlier thread; join waits up to 2 s for it.
        refresh.join(2000);
        assertFalse(refresh.isAlive());
    }
}
