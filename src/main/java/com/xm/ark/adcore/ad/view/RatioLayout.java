/*
 * RelativeLayout whose height comes from its width and the ratio attribute or setRatio. Any
 * positive ratio replaces the height spec, even an EXACTLY one from the parent, so a fixed
 * layout_height is ignored while a ratio is set. With no ratio it measures like a plain
 * RelativeLayout.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.R;

public class RatioLayout extends RelativeLayout {
    public static float NO_RATIO = -1.0f;
    public float ratio;

    public RatioLayout(@NonNull Context context) {
        this(context, null);
    }

    public RatioLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout);
        ratio = typedArray.getFloat(R.styleable.RatioLayout_ratio, NO_RATIO);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (ratio > 0) {
            int wSize = MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 900 with ratio 1.5 gives height 600; a ratio below 1 makes the layout
            // taller than it is wide.
            int hSize = (int) (wSize / ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(hSize, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        this.requestLayout();
    }
}
