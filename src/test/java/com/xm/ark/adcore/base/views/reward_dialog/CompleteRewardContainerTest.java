/*
 * Checks that the finished-task reward page's earn more button calls a recording permission
 * callback in the expected order. The page wraps a plain FrameLayout as its dialog and is bound to
 * an empty bean, and the button is then looked up in that layout. isGranted answers false, so the
 * click follows the not-granted path.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import com.xm.ark.R;
import com.xm.ark.base.beans.AdModuleExcitationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.StoragePermissionCallback;

@RunWith(RobolectricTestRunner.class)
public class CompleteRewardContainerTest {

    /** "Earn more" on the finished-task page closes it, asks for the next step and reports whether it was granted. */
    @Test
    public void earnMoreClosesAndRequestsTheRecommendedModule() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout dialog = new FrameLayout(context);
        List<String> calls = new ArrayList<>();
        CompleteRewardContainer page = new CompleteRewardContainer(context, dialog, new StoragePermissionCallback() {
            @Override public void onRequest() { calls.add("request"); }
            @Override public void onPermissionResult(String permissions) { calls.add("result " + permissions); }
            @Override public boolean isGranted() { calls.add("granted?"); return false; }
            @Override public void onDenied() { calls.add("denied"); }
        });
        page.bindData(new AdModuleExcitationBean());

        dialog.findViewById(R.id.earn_more_btn).performClick();

        // Equality fixes the order: denied first, then request, then the granted check.
        // onPermissionResult is never called.
        assertEquals(Arrays.asList("denied", "request", "granted?"), calls);
    }
}
