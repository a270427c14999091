/*
 * Inflates a reward progress layout and customizes how four of its children are drawn. drawChild
 * sends the red-pack icon through a circular mask with a vertical offset, the light view through
 * the same mask with a horizontal shift, and the tip layout through a scale about its center. The
 * offset, shift, scale and sweep switch are public fields read on each draw, and every touch is
 * intercepted so the children never get one.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xm.ark.R;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import unnamed.StringResolver;

public class RewardProgressView extends RelativeLayout {
    public CircleProgressView progressBar;
    public TextView rewardText;
    public ImageView redpackIcon;
    public FrameLayout extraContainer;
    public View rewardTipLayout;
    public View lightView;

    public boolean extraHidden;

    public float scale;
    public RectF bounds;

    public final Paint fillPaint = new Paint();
    public final Paint maskPaint = new Paint();
    public Matrix scaleMatrix;

    public boolean sweepEnabled;
    public float sweepRatio;

    public int iconResId;
    public float offsetY;

    public RewardProgressView(Context context) {
        this(context, null);
    }

    public RewardProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.sceneadsdk_news_reward_progress_layout, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RewardProgressView);
        // Falls back to the bundled red-pack image when iconRrc is absent; it is read before
        // initViews, which applies it.
        iconResId = typedArray.getResourceId(R.styleable.RewardProgressView_iconRrc, R.mipmap.sceneadsdk_news_redpack_icon);
        typedArray.recycle();
        initViews();
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == redpackIcon) {
            // The icon is drawn only when the extra container is empty or extraHidden is set, the
            // opposite of the container's test below, so exactly one of them shows.
            if (extraHidden || extraContainer.getChildCount() == 0) {
                return drawWithOffset(canvas, child, drawingTime);
            } else {
                return true;
            }
        } else if (child == rewardTipLayout) {
            return drawScaled(canvas, child, drawingTime);
        } else if (child == lightView) {
            return drawWithSweep(canvas, child, drawingTime);
        } else if (child == extraContainer) {
            if (extraHidden || extraContainer.getChildCount() == 0) {
                return true;
            }
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    // Draws the child shifted horizontally, masked to the circular bounds.
    public final boolean drawWithSweep(Canvas canvas, View child, long drawingTime) {
        // With sweepEnabled false the light view is not drawn at all.
        if (sweepEnabled) {
            fillPaint.setStyle(Paint.Style.FILL);
            int layer = canvas.saveLayer(bounds, fillPaint, Canvas.ALL_SAVE_FLAG);
            int save = canvas.save();
            // The shift is a fraction of this view's width: sweepRatio 0.5 on a 300 px wide view
            // moves the light 150 px right.
            canvas.translate(getWidth() * sweepRatio, 0);
            boolean ret = super.drawChild(canvas, child, drawingTime);
            canvas.restoreToCount(save);

            // The second layer uses maskPaint's DST_IN mode, so when restoreToCount pops both
            // layers the circle drawn here keeps the child's pixels only inside the circle
            // inscribed in bounds.
            canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
            canvas.drawArc(bounds, 0, 360, true, fillPaint);
            canvas.restoreToCount(layer);
            return ret;
        }
        return false;
    }

    // Draws the child shifted vertically, masked to the circular bounds.
    public final boolean drawWithOffset(@NonNull Canvas canvas, View child, long drawingTime) {
        fillPaint.setStyle(Paint.Style.FILL);
        int layer = canvas.saveLayer(bounds, fillPaint, Canvas.ALL_SAVE_FLAG);
        int save = canvas.save();
        canvas.translate(0, offsetY);
        boolean ret = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(save);

        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawArc(bounds, 0, 360, true, fillPaint);
        canvas.restoreToCount(layer);
        return ret;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every touch to this view's own onTouchEvent, so the inflated
        // children never handle clicks.
        return true;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    // Draws the child scaled around its own center.
    public final boolean drawScaled(@NonNull Canvas canvas, View child, long drawingTime) {
        int centerX = child.getLeft() + child.getWidth()/2;
        int centerY = child.getTop() + child.getMeasuredHeight()/2;
        canvas.save();
        scaleMatrix.reset();
        // Moving the center to the origin, scaling, then moving back scales about the center: with
        // left 10 and width 100, centerX is 60, and at scale 0.5 the left edge lands at 35. scale
        // starts at 0, so the tip layout draws at zero size until it is assigned.
        scaleMatrix.postTranslate(-centerX, -centerY);
        scaleMatrix.postScale(scale, scale);
        scaleMatrix.postTranslate(centerX, centerY);
        canvas.concat(scaleMatrix);
        boolean ret = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return ret;
    }

    public final void initViews() {
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(Color.BLACK);

        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        maskPaint.setColor(Color.BLACK);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        scaleMatrix = new Matrix();

        int size = PxUtils.dip2px(57);

        //layout:15, 12, 57, 57
        int left = PxUtils.dip2px(15);
        int top = PxUtils.dip2px(12);
        // These pixel bounds must match where the layout places the progress circle, because both
        // masked children are clipped to the circle inscribed in them.
        bounds = new RectF(left, top, left + size, top + size);

        progressBar = findViewById(R.id.news_reward_progressBar);

        rewardText = findViewById(R.id.reward_text);
        Typeface fontFace = Typeface.createFromAsset(getContext().getAssets(), StringResolver.resolve(""));
        rewardText.setTypeface(fontFace);

        redpackIcon = findViewById(R.id.news_reward_redpack_icon);
        // A zero id is never a valid resource, so in that case the layout's own image stays in
        // place.
        if (iconResId > 0) {
            redpackIcon.setImageResource(iconResId);
        }

        rewardTipLayout = findViewById(R.id.reward_tip_layout);
        lightView = findViewById(R.id.light);
        extraContainer = findViewById(R.id.extra_container);
    }

    public void setProgress(float percent) {
        progressBar.setProgress(percent);
    }

    public void setExtraView(View view) {
        if (extraContainer != null) {
            int count = extraContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                View old = extraContainer.getChildAt(i);
                old.clearAnimation();
            }
            extraContainer.removeAllViews();
            // A null view just empties the container, which brings the red-pack icon back in
            // drawChild.
            if (view != null) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                // Only the view's own width and height are carried over; its margins and other
                // parameters are replaced by centered FrameLayout params. The view must not
                // already have a parent, or addView throws.
                if (view.getLayoutParams() != null) {
                    layoutParams.width = view.getLayoutParams().width;
                    layoutParams.height = view.getLayoutParams().height;
                }
                extraContainer.addView(view, layoutParams);
            }
        }
    }

    public <T extends View> T getExtraView() {
        if (extraContainer.getChildCount() > 0) {
            // The cast is unchecked: the caller's chosen type is enforced only where the result is
            // assigned, and a mismatch throws ClassCastException there.
            return (T) extraContainer.getChildAt(0);
        } else {
            return null;
        }
    }
}
