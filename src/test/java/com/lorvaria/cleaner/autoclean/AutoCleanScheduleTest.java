package com.lorvaria.cleaner.autoclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.format.DateUtils;

import com.lorvaria.cleaner.autoclean.manager.AutoCleanManager;
import com.lorvaria.cleaner.autoclean.manager.AutoCleanReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AutoCleanScheduleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    @Test
    public void aScheduleSetsAnAlarmAtThatTimeAndCancellingRemovesIt() {
        long at = System.currentTimeMillis() + 3 * DateUtils.HOUR_IN_MILLIS;
        AutoCleanManager.scheduleAutoClean("boost", at);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(at, alarm.getTriggerAtMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AutoCleanReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals("boost", fired.getStringExtra(AutoCleanManager.EXTRA_TAG));

        AutoCleanManager.cancelAutoClean("boost");
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void aDelayFromTheHomeTabArmsThatLongFromNow() {
        long before = System.currentTimeMillis();
        AutoCleanManager.setAlarm("clean", 30 * DateUtils.MINUTE_IN_MILLIS);
        long at = alarms.getNextScheduledAlarm().getTriggerAtMs();
        assertTrue(at >= before + 30 * DateUtils.MINUTE_IN_MILLIS);
        assertTrue(at <= System.currentTimeMillis() + 30 * DateUtils.MINUTE_IN_MILLIS);
    }

    @Test
    public void theRingingAlarmRunsAndArmsTheSameTimeTomorrow() {
        // usage access not given, as on a phone until the user allows it
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        long at = System.currentTimeMillis() + DateUtils.HOUR_IN_MILLIS;
        AutoCleanManager.scheduleAutoClean("clean", at);
        Intent fired = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();

        new AutoCleanReceiver().onReceive(app, fired);

        assertEquals(at + DateUtils.DAY_IN_MILLIS, alarms.getNextScheduledAlarm().getTriggerAtMs());
    }
}
