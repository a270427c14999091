/*
 * Compound view that shows a fixed title, read from the title_name XML attribute, above a value
 * text that callers update through setNumericalValue. Every constructor ends in the three-argument
 * one, which inflates layout_speed_info into this vertical LinearLayout.
 */
package com.xm.wifi.speedtest;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xm.wifi.R;

public class SpeedInfoItemView extends LinearLayout {
    public TextView delayView;

    public final void initView(@Nullable AttributeSet attrs) {
        // The typed array is recycled as soon as the title is read, since nothing else is needed
        // from it.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SpeedInfoItemView);
        String title_name = typedArray.getString(R.styleable.SpeedInfoItemView_title_name);
        typedArray.recycle();

        setOrientation(LinearLayout.VERTICAL);
        // Passing true attaches the layout's views as children of this LinearLayout, so
        // findViewById on the result finds them.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_speed_info, this, true);
        TextView text_title = inflate.findViewById(R.id.title_info);
        delayView = inflate.findViewById(R.id.tv_delay_desc);
        text_title.setText(title_name);
    }

    /**
     * Works only after construction, because initView is what sets delayView.
     */
    public void setNumericalValue(String text) {
        delayView.setText(text);
    }

    public SpeedInfoItemView(Context context) {
        this(context, null);
    }

    public SpeedInfoItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedInfoItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }
}
