/*
 * Extends BaseActivity so that, after the base onCreate setup, the window is styled transparent
 * with a transparent color.
 */
package com.xm.wifi.activity;

import android.graphics.Color;
import android.os.Bundle;

import unnamed.WindowStyleHelper;

/**
 * Base class for transparent status bar.
 */

public abstract class BaseTransparentActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowStyleHelper.applyTransparent(this, true, Color.TRANSPARENT, 0);
    }
}
