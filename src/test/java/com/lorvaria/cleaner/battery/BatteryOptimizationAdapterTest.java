/*
 * Drives BatteryOptimizationAdapter inside a real RecyclerView hosted by BatteryLifeActivity to
 * check its binding, its timed slide-out and its completion callback. Two beans are bound, the
 * main looper is idled so layout happens, and the two rows are read for title, subtitle and icon.
 * Ten seconds of looper time are then run so the adapter's delayed steps finish. After that the
 * test checks the first row's progress icon, its collapsed height and that the callback ran once.
 */
package com.lorvaria.cleaner.battery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.cleanupexpert.R;
import com.lorvaria.cleaner.module.home.index.battery.activity.BatteryLifeActivity;
import com.lorvaria.cleaner.module.home.index.battery.adapter.BatteryOptimizationAdapter;
import com.lorvaria.cleaner.module.home.index.data.BatteryOptimizationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class BatteryOptimizationAdapterTest {

    @Test
    public void theListShowsItsItemsThenSlidesThemOutAndTellsWhenTheLastHasGone() {
        Activity host = Robolectric.buildActivity(BatteryLifeActivity.class).setup().get();
        BatteryOptimizationAdapter adapter = new BatteryOptimizationAdapter(Arrays.asList(
                new BatteryOptimizationBean(R.drawable.ic_application, "Maps", "Location in the background"),
                new BatteryOptimizationBean(R.drawable.ic_memeory, "Chat", "Keeps the network awake")));
        AtomicInteger done = new AtomicInteger();
        // The callback increments a counter, so the test can tell it ran exactly once after both
        // rows were gone, not once per row.
        adapter.setCallback(done::incrementAndGet);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        // Layout and binding run on the main looper; without this idle the RecyclerView has no
        // children to read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("Maps", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Keeps the network awake",
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_sub_title)).getText().toString());
        // getCreatedFromResId reports which drawable resource the image was loaded from, so the
        // bean's icon resource can be compared directly.
        assertEquals(R.drawable.ic_application,
                shadowOf(((ImageView) first.findViewById(R.id.iv_ic)).getDrawable()).getCreatedFromResId());

        // Advances the paused main looper's clock by ten seconds, running every delayed task due
        // in that span, so the slide-out and its follow-up steps complete without any real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ImageView progress = first.findViewById(R.id.iv_progress);
        // By then the row's progress image has switched to the circle drawable.
        assertEquals(R.drawable.ic_circle, shadowOf(progress.getDrawable()).getCreatedFromResId());
        // the row collapsed once it slid out
        assertEquals(0, first.getLayoutParams().height);
        assertEquals(1, done.get());
    }
}
