// Stand-in for the ad SDK's page error view (ad SDK, not served): a retry button.
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

public class CommonErrorView extends FrameLayout {
    public final Button retryButton;

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        retryButton = new Button(context);
        retryButton.setText("Retry");
        addView(retryButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setRefrshBtClickListner(OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }
}
