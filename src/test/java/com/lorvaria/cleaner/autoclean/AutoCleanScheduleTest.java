/*
 * Robolectric tests of the auto clean alarm, read back through the shadow AlarmManager. The first
 * test goes from a plain activity through AutoFuncationResultActivity to AutoSwitchActivity and
 * arms 3:30. It then reopens the screen to find that time, switches off and expects no alarm. The
 * other tests cover the wheels opened from a saved 12-30, a delay armed by setAlarm, and
 * AutoCleanReceiver re-arming one day later.
 */
package com.lorvaria.cleaner.autoclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.format.DateUtils;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.activity.AutoFuncationResultActivity;
import com.lorvaria.cleaner.autoclean.manager.AutoCleanManager;
import com.lorvaria.cleaner.autoclean.manager.AutoCleanReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import unnamed.PrefsUtils;
import unnamed.Strings;

@RunWith(RobolectricTestRunner.class)
public class AutoCleanScheduleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    @Test
    public void aScheduleSetOnTheSwitchScreenSetsAnAlarmAtThatTimeAndCancellingRemovesIt() {
        // the switch screen, opened from the results screen's setting button
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AutoFuncationResultActivity.Companion.start(home, 1);
        Activity results = Robolectric.buildActivity(AutoFuncationResultActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        results.findViewById(R.id.iv_switch_setting).performClick();
        AutoSwitchActivity screen = Robolectric.buildActivity(AutoSwitchActivity.class,
                shadowOf(results).getNextStartedActivity()).setup().get();

        // switched on, 3:30 picked, confirmed
        screen.binding.switchIcon.performClick();
        // Here each wheel's item index equals the hour or the minute, so items 3 and 30 give 3:30,
        // as the Calendar fields of the alarm confirm below.
        screen.binding.hourWheel.setCurrentItem(3);
        screen.binding.minuteWheel.setCurrentItem(30);
        screen.binding.confirmButton.performClick();
        assertTrue(screen.isFinishing());

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(3, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The alarm must be the next 3:30 after now: later than now and at most one day ahead,
        // whether today's 3:30 is still to come or has passed.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS);
        // The Intent saved in the alarm's PendingIntent shows which component will receive it when
        // the alarm rings.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AutoCleanReceiver.class.getName(), fired.getComponent().getClassName());

        // opened again, the screen shows the time it armed
        results.findViewById(R.id.iv_switch_setting).performClick();
        AutoSwitchActivity again = Robolectric.buildActivity(AutoSwitchActivity.class,
                shadowOf(results).getNextStartedActivity()).setup().get();
        assertEquals(3, again.binding.hourWheel.getCurrentItem());
        assertEquals(30, again.binding.minuteWheel.getCurrentItem());

        // switched off and confirmed: the armed clean is cancelled
        if (PrefsUtils.getBoolean(AutoSwitchActivity.settingKey, false)) {
            again.binding.switchIcon.performClick();
        }
        again.binding.confirmButton.performClick();
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void aSavedTimeInTheTwelveOClockHourOpensOnTheAfternoonsFirstHour() {
        // A time saved as hour-minute text with the hour 12. The asserts expect item 1 on the
        // period wheel, item 0 on the hour wheel and 30 on the minute wheel.
        PrefsUtils.putString(Strings.decode(""), "12-30");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AutoSwitchActivity.open(home, true);
        AutoSwitchActivity screen = Robolectric.buildActivity(AutoSwitchActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(1, screen.binding.periodWheel.getCurrentItem());
        assertEquals(0, screen.binding.hourWheel.getCurrentItem());
        assertEquals(30, screen.binding.minuteWheel.getCurrentItem());
    }

    @Test
    public void aDelayFromTheHomeTabArmsThatLongFromNow() {
        long before = System.currentTimeMillis();
        AutoCleanManager.setAlarm("clean", 30 * DateUtils.MINUTE_IN_MILLIS);
        long at = alarms.getNextScheduledAlarm().getTriggerAtMs();
        // The trigger must fall between the start time plus 30 minutes and the current time plus
        // 30 minutes, which allows for the time the call itself took.
        assertTrue(at >= before + 30 * DateUtils.MINUTE_IN_MILLIS);
        assertTrue(at <= System.currentTimeMillis() + 30 * DateUtils.MINUTE_IN_MILLIS);
    }

    @Test
    public void theRingingAlarmRunsAndArmsTheSameTimeTomorrow() {
        // usage access not given, as on a phone until the user allows it
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // An alarm one hour ahead is armed. Its PendingIntent's Intent is then handed straight to
        // a new receiver, just as a ringing alarm would deliver it.
        long at = System.currentTimeMillis() + DateUtils.HOUR_IN_MILLIS;
        AutoCleanManager.scheduleAutoClean("clean", at);
        Intent fired = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();

        new AutoCleanReceiver().onReceive(app, fired);

        // Exactly one day later, to the millisecond, so the receiver re-arms from the old trigger
        // time and not from the time it ran, even with usage access refused.
        assertEquals(at + DateUtils.DAY_IN_MILLIS, alarms.getNextScheduledAlarm().getTriggerAtMs());
    }
}
