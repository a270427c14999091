/*
 * Card view whose height follows its width through a width-to-height ratio taken from XML
 * attributes or set at runtime. During measurement, unless the parent fixes the height exactly,
 * the height spec is replaced with an exact height of width divided by ratio. A non-positive ratio
 * leaves measuring to CardView.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.xm.ark.R;

public class RatioCardView extends CardView {
    public static float NO_RATIO = -1.0f;
    public float ratio;

    public RatioCardView(@NonNull Context context) {
        this(context, null);
    }

    public RatioCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ratio = NO_RATIO;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioCardView);
        ratio = typedArray.getFloat(R.styleable.RatioCardView_card_view_ratio, NO_RATIO);
        boolean defaultRatio = typedArray.getBoolean(R.styleable.RatioCardView_card_view_default_ratio, false);
        // The default flag only fills in 16:9 when no explicit ratio was given, so an explicit
        // card_view_ratio always wins.
        if (ratio == NO_RATIO && defaultRatio) {
            ratio = 16f / 9f;
        }
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY && ratio > 0) {
            int wSize = MeasureSpec.getSize(widthMeasureSpec);
            // The cast truncates toward zero: width 1080 at 16/9 gives 607.5, so the height
            // becomes 607.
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
