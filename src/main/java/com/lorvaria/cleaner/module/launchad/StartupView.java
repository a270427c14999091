/*
 * The splash is built in code as a centred column holding the icon and the name. start() shows the
 * view, clears finished and makes an AdWorker that draws into this view, then queues the load. A
 * failed load, a failed show, a closed ad, or a load with no Activity context each lead to
 * finish(). finish() acts once per start: it destroys the worker and tells the listener. hide()
 * only hides the view; it is the caller's to use.
 */
package com.lorvaria.cleaner.module.launchad;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.defianttech.diskdiggerpro.R;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.SimpleAdListener;
import unnamed.StartupFinishListener;
import unnamed.StringResolver;

/**
 * The start screen's splash: the app's icon and name, with the launch ad shown over it. start() loads the ad and shows
 * it when loaded; when it closes or fails the listener is told the start-up has finished.
 */
public class StartupView extends FrameLayout {
    private StartupFinishListener finishCallback;
    private AdWorker adWorker;
    /**
     * Guards finish() so the listener hears once per start, even when several ad callbacks arrive,
     * such as a show failure followed by a close.
     */
    private boolean finished;

    public StartupView(Context context) {
        this(context, null);
    }

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.app_icon);
        // Converts 72 dp to pixels. At density 3.0 this gives 216, and the cast drops any
        // fraction.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        column.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setText(R.string.app_name);
        name.setTextSize(22);
        name.setTextColor(0xFF1B5E20);
        name.setGravity(Gravity.CENTER);
        column.addView(name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Must be set before the ad ends, or finish() has no one to tell. A null listener is skipped.
     */
    public void setFinishCallback(StartupFinishListener callback) {
        finishCallback = callback;
    }

    public void start() {
        setVisibility(VISIBLE);
        // Reset so that a later start() can finish again.
        finished = false;
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(this);
        adWorker = new AdWorker(getContext(), new SceneAdRequest(StringResolver.decode("")), params, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                // show() needs an Activity. With any other context the start-up ends without the
                // ad.
                if (getContext() instanceof Activity) {
                    adWorker.show((Activity) getContext());
                } else {
                    finish();
                }
            }

            @Override
            public void onAdFailed(String msg) {
                finish();
            }

            @Override
            public void onAdShowFailed() {
                finish();
            }

            @Override
            public void onAdClosed() {
                finish();
            }
        });
        // Queued on the view's message queue, so load runs after start() returns and not inside
        // it.
        post(adWorker::load);
    }

    private void finish() {
        if (finished) {
            return;
        }
        finished = true;
        // adWorker is set here, because finish() runs only from the callbacks of the worker that
        // start() created.
        adWorker.destroy();
        if (finishCallback != null) {
            finishCallback.onStartupFinish();
        }
    }

    /**
     * Only changes visibility. It neither stops a pending ad nor calls the listener.
     */
    public void hide() {
        setVisibility(GONE);
    }
}
