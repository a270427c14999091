/*
 * Base for the app's dialogs. It holds a layout resource id, inflates that layout in onCreate when
 * the id is positive, and keeps the current content view in contentView. The shorter constructors
 * pass into the three-argument one, using the SceneSdkCustomDialog theme. show and dismiss catch
 * any exception thrown by Dialog, so callers never see one from either call.
 */
package com.lorvaria.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.xm.ark.R;

import unnamed.StringResolver;

public class CustomDialog extends Dialog {

    public static final String CONSTANT_TAG = StringResolver.decode("");

    /**
     * Zero means no layout; a subclass then supplies its view through setContentView.
     */
    public int layoutResId;

    public View contentView;

    public CustomDialog(Context context) {
        // Passes layout id 0, so onCreate skips inflation.
        this(context, R.style.SceneSdkCustomDialog, 0);
    }

    public CustomDialog(Context context, int layoutResId) {
        this(context, R.style.SceneSdkCustomDialog, layoutResId);
    }

    public CustomDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);

        // Precondition: context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;

        this.layoutResId = layoutResId;
    }

    @Override
    public void dismiss() {
        // Any exception from Dialog.dismiss is caught, so this call never throws.
        try {
            super.dismiss();
        } catch (Exception e) {

        }

        long expertReal = 67108864L;
        long u = System.currentTimeMillis();

        if (expertReal > u) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void show() {
        try {
            // Any exception from Dialog.show is caught; a failed show leaves the dialog hidden
            // with no error raised.
            super.show();
        } catch (Exception e) {
            String ee = e.getMessage();
        }

        int m = 12;
        int n = 10;
        int r = Math.floorDiv(m, n);

        if (r < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (layoutResId > 0) {
            // Inflating with a null parent drops the root's layout parameters, which is why
            // CommonConfirmDialog sets its window size in code.
            contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            setContentView(contentView);
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        // Keeps contentView in step with whatever view is set last, whether set here in onCreate
        // or by a subclass.
        this.contentView = view;

        long expertReal = 67108864L;
        long u = System.currentTimeMillis();

        if (expertReal > u) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        long m = System.currentTimeMillis();
        int n = Build.VERSION.SDK_INT;

        if (m < n) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        for (int i = 0; i < 10; i++) {

        }
    }

}
