package com.obraren.tool.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The app's title bar: a horizontal row holding the back button and the title. */
public class CommonTitleBar extends LinearLayout {
    public CommonTitleBar(Context context) {
        super(context);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
