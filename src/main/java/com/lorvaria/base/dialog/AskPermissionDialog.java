/*
 * Shows a confirm/cancel dialog from the dialog_location_ask layout and reports the choice to an
 * OnActionListener. The dialog is non-cancelable, and onBackPressed never calls super, so neither
 * the back key nor an outside tap closes it; only the two buttons do. Each button first dismisses
 * the dialog, then calls the listener if one is set, then reports the click to the SensorsData
 * auto-track helper.
 */
package com.lorvaria.base.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvaria.base.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AskPermissionDialog extends CustomDialog {

    /**
     * May stay null; a click then only dismisses the dialog and tracks the click.
     */
    public OnActionListener listener;

    public TextView confirmButton;

    public TextView cancelButton;

    public AskPermissionDialog(Context context) {
        super(context, R.layout.dialog_location_ask);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;

        long expertReal = 67108864L;
        long u = System.currentTimeMillis();

        if (expertReal > u) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Skips super, so pressing back leaves the dialog open and fires neither listener method.
     */
    @Override
    public void onBackPressed() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        // These views exist only after CustomDialog.onCreate has inflated the layout, so the
        // lookups must come after super.onCreate.
        confirmButton = findViewById(R.id.tv_confirm);
        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton.setOnClickListener(v -> {
            onConfirmClicked(v);
        });
        cancelButton.setOnClickListener(v -> {
            onCancelClicked(v);
        });

        long expertReal = 67108864L;
        long u = System.currentTimeMillis();

        if (expertReal > u) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @SensorsDataInstrumented
    private void onConfirmClicked(View clickedView) {
        // Dismisses before notifying, so anything the listener opens appears with this dialog
        // already closed.
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
        // Runs after the listener returns; if the listener throws, the click is not tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);

        long expertReal = 67108864L;
        long u = System.currentTimeMillis();

        if (expertReal > u) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @SensorsDataInstrumented
    private void onCancelClicked(View clickedView) {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);

        int m = 12;
        int n = 10;
        int r = Math.floorDiv(m, n);

        if (r < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Exactly one method fires per button press; neither fires on back, because back is ignored.
     */
    public interface OnActionListener {

        void onConfirm();

        void onCancel();

    }

}
