/*
 * Checks that TtNativeExpressAd reports its interstitial lifecycle in order by logging each
 * IAdListener call as a word. The TTNativeExpressAd used in this program calls its listener
 * synchronously, so the sequence is complete right after doShow returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.core.IAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TtNativeExpressAdTest {

    /** The Pangle interstitial: loaded once rendered, then shown and closed, in that order. */
    @Test
    public void interstitialLoadsThenShowsAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // Two arguments are null and the position config is a blank item; the ad is still expected
        // to load.
        TtNativeExpressAd ad = new TtNativeExpressAd(activity, null, new PositionConfigBean.PositionConfigItem(),
                new IAdListener() {
                    @Override public void onAdLoaded() { calls.add("loaded"); }
                    @Override public void onAdFailed(String msg) { calls.add("failed"); }
                    @Override public void onAdClicked() { calls.add("clicked"); }
                    @Override public void onAdShowed() { calls.add("showed"); }
                    @Override public void onAdShowFailed() { calls.add("show failed"); }
                    @Override public void onAdClosed() { calls.add("closed"); }
                    @Override public void onRewardFinish() { calls.add("reward"); }
                    @Override public void onSkippedVideo() { calls.add("skipped"); }
                    @Override public void onVideoFinish() { calls.add("video"); }
                    @Override public void onStimulateSuccess() { calls.add("stimulate"); }
                }, null, "scene");

        // No looper is idled, so each callback has to come synchronously from inside loadAd or
        // doShow.
        ad.loadAd();
        ad.doShow(activity);

        // Exactly these three, in this order: no click, failure, reward or video call is expected.
        assertEquals(Arrays.asList("loaded", "showed", "closed"), calls);
    }
}
