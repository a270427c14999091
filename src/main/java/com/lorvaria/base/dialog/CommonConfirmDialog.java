/*
 * Shows a confirm dialog with an optional title, a subtitle and up to two buttons, A and B, whose
 * clicks go to an OnDialogButtonClickListener. Texts must be set before the dialog is first
 * created, because onCreate copies them into the views through updateViews. A setter called later
 * changes nothing on screen unless updateViews runs again. onCreate also fixes the window width
 * from a dimension resource and lets the height wrap content. Unlike AskPermissionDialog, a button
 * click does not dismiss this dialog; the listener has to do that.
 */
package com.lorvaria.base.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvaria.base.R;


import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommonConfirmDialog extends CustomDialog implements View.OnClickListener {

    /**
     * Null by default; clicks then do nothing beyond tracking.
     */
    public OnDialogButtonClickListener listener;

    /**
     * A null title hides the title view entirely.
     */
    public String title;

    /**
     * A null subtitle is shown as empty text, and the view stays visible.
     */
    public String subtitle;

    /**
     * A null label hides button A; buttonBText works the same way for button B.
     */
    public String buttonAText;

    public String buttonBText;

    public void setTitleText(String title) {
        this.title = title;

        long m = System.currentTimeMillis();
        int n = Build.VERSION.SDK_INT;

        if (m < n) {
            System.out.println("i am a java");
        }
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public void setButtonBText(String buttonBText) {
        this.buttonBText = buttonBText;

        int m = 12;
        int n = 10;
        int r = Math.floorDiv(m, n);

        if (r < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setButtonAText(String buttonAText) {
        this.buttonAText = buttonAText;

        long m = System.currentTimeMillis();
        int n = Build.VERSION.SDK_INT;

        if (m < n) {
            System.out.println("i am a java");
        }
    }

    public void setOnDialogButtonClickListener(OnDialogButtonClickListener listener) {
        this.listener = listener;

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public CommonConfirmDialog(Activity mActivity) {
        super(mActivity, R.layout.business_common_confirm_dialog_layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        Resources res = getContext().getResources();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width comes from the dimension resource in whole pixels, rounded down by
        // getDimensionPixelOffset. setAttributes is what applies the edited params to the window.
        params.width = res.getDimensionPixelOffset(R.dimen.business_common_confirm_dialog_width);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Runs after super.onCreate has inflated the layout; before that, the lookups in
        // updateViews would find no views.
        updateViews();

        long expertReal = 67108864L;
        long u = System.currentTimeMillis();

        if (expertReal > u) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public final void updateViews() {
        // Looks up the four views on each call. A view set to GONE is never made visible again, so
        // a label set on a later call stays hidden.
        TextView titleTV = findViewById(R.id.business_common_confirm_title);
        TextView subtitleTV = findViewById(R.id.business_common_confirm_subTitle);
        TextView buttonATV = findViewById(R.id.business_common_confirm_dialog_btn_a);
        TextView buttonBTV = findViewById(R.id.business_common_confirm_dialog_btn_b);

        buttonATV.setOnClickListener(this);
        buttonBTV.setOnClickListener(this);

        if (title != null) {
            titleTV.setText(title);
        } else {
            titleTV.setVisibility(View.GONE);
        }
        // Never passes null to setText; a missing subtitle becomes an empty string.
        subtitleTV.setText(subtitle == null ? "" : subtitle);

        if (buttonAText != null) {
            buttonATV.setText(buttonAText);
        } else {
            buttonATV.setVisibility(View.GONE);
        }

        if (buttonBText != null) {
            buttonBTV.setText(buttonBText);
        } else {
            buttonBTV.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // One listener serves both buttons, so the click is dispatched by view id. A click from
        // any other view only gets tracked.
        int id = v.getId();
        if (id == R.id.business_common_confirm_dialog_btn_a) {
            if (null != listener) {
                listener.onButtonA();
            }
        } else if (id == R.id.business_common_confirm_dialog_btn_b) {
            if (null != listener) {
                listener.onButtonB();
            }
        }
        // Tracks every click, after the listener call.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

        long expertReal = 67108864L;
        long u = System.currentTimeMillis();

        if (expertReal > u) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public interface OnDialogButtonClickListener {

        void onButtonA();

        void onButtonB();

    }

}
