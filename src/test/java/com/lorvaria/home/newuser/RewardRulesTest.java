package com.lorvaria.home.newuser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvaria.base.utils.CountDownTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import unnamed.NumberFormatter;

/** The rules the red-packet and ad-loading screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class RewardRulesTest {
    private final List<Integer> ticks = new ArrayList<>();
    private int finished;

    private Job countDown(int seconds) {
        return CountDownTimer.INSTANCE.countDown(seconds, CoroutineScopeKt.MainScope(),
                second -> { ticks.add(second); return Unit.INSTANCE; },
                () -> { finished++; return Unit.INSTANCE; });
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void countdownTicksEachSecondDownToZeroThenEndsOnce() {
        countDown(3);
        idleFor(0);
        assertEquals(Arrays.asList(3), ticks);
        idleFor(2000);
        assertEquals(Arrays.asList(3, 2, 1), ticks);
        assertEquals(0, finished);
        idleFor(1000);
        assertEquals(Arrays.asList(3, 2, 1, 0), ticks);
        assertEquals(1, finished);
        idleFor(5000);
        assertEquals(1, finished);
    }

    @Test
    public void cancelledCountdownNeverEnds() {
        Job job = countDown(2);
        idleFor(1000);
        job.cancel(null);
        idleFor(5000);
        assertEquals(Arrays.asList(2, 1), ticks);
        assertEquals(0, finished);
    }

    @Test
    public void rewardAmountsShowTheirDecimalsCutNeverRoundedUp() {
        assertEquals("1.50", NumberFormatter.format(1.5, 2));
        assertEquals("0.12", NumberFormatter.format(0.129, 2));
        assertEquals("0.10", NumberFormatter.format(0.1, 2));
        assertEquals("3", NumberFormatter.format(3.99, 0));
    }
}
