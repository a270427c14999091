/*
 * Draws a horizontal progress bar with a rounded track, a filled part cut from a background
 * bitmap, and an end-cap bitmap at the edge of the fill. setProgressWithAnim sets a target on a 0
 * to 100 scale. Posted animator runs then move currentProgress toward it in steps, each run adding
 * up to 20 points over three seconds, and every step stores a clamped 0 to 1 fraction that onDraw
 * reads. The completion runnable fires when progress first gets within 1 of 100. onMeasure must
 * run before onDraw, because it creates the rectangles used for drawing.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.xm.ark.R;

public class WebTaskProgressView extends View {

    private Paint linePaint;
    private Paint bitmapPaint;

    private Bitmap bgBitmap;
    private Bitmap endBitmap;

    private ValueAnimator animator;
    private Runnable completeRunnable;

    /**
     * Fraction of the bar filled, 0 to 1, as stored by setProgress.
     */
    private float progress;

    /**
     * Target and current values use the 0 to 100 scale; currentProgress only ever increases, so a
     * lower target leaves the bar where it is.
     */
    private float targetProgress = 0f;
    private float currentProgress = 0f;
    /**
     * Animated value at the previous update, so each update adds only the difference since then;
     * reset to 0 when a new run starts.
     */
    private float lastAnimValue = 0f;

    private RectF endRect;
    private RectF bgRect;
    private Rect bgSrcRect;

    public WebTaskProgressView(Context context) {
        super(context);
        initPaints();
    }

    public WebTaskProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public WebTaskProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * 设置进度值
     *
     * @param progress 0~100f；大于100按100处理；小于0按0处理；
     */
    private void setProgress(@FloatRange(from = 0, to = 100) final float progress) {
        // Divides by 100 and clamps, for example 150 gives 1.5 then 1, and -5 gives 0.
        float temp = (progress / 100);
        if (temp < 0) {
            temp = 0;
        }
        if (temp > 1) {
            temp = 1;
        }
        this.progress = temp;
        invalidate();
    }

    /**
     * 取消动画
     */
    public void cancelAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * 设置进度 带动画 0~100
     */
    public void setProgressWithAnim(@FloatRange(from = 0, to = 100) float progress) {
        // Posting defers the start to the UI thread's queue; if a run is already going,
        // startAnimation returns and that run picks up the new target on its next update.
        this.targetProgress = progress;

        post(new Runnable() {
            @Override
            public void run() {
                startAnimation();
            }
        });
    }


    private void startAnimation() {
        if (animator != null && animator.isRunning()) {
            return;
        }

        lastAnimValue = 0;
        // One run animates 0 to 20 over 3000 ms, so a target of 50 from 0 takes three runs: 0 to
        // 20, 20 to 40, then 40 to 50 with the last step clamped.
        animator = ObjectAnimator.ofFloat(0, 20);
        animator.setDuration(3000);
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationEnd(Animator animation) {
                // Chains another run until the target is reached; a cancelled run sets canceled
                // before its end callback, so cancelAnimation stops the chain.
                if (!canceled && currentProgress < targetProgress) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            startAnimation();
                        }
                    });
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                canceled = true;
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animValue = (float) animation.getAnimatedValue();
                float delta = animValue - lastAnimValue;
                float before = currentProgress;

                // A step that would pass the target is clamped to it, so progress never exceeds
                // the target.
                if (currentProgress < targetProgress) {
                    currentProgress = Math.min(currentProgress + delta, targetProgress);
                    setProgress(currentProgress);
                }
                lastAnimValue = animValue;

                // Fires on the update that first lands within 1 of 100, for example at 99.2.
                if (Math.abs(before - 100) > 1 && Math.abs(currentProgress - 100)  <= 1
                        && completeRunnable != null) {
                    completeRunnable.run();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // With width 200, measured height 20 and progress 0.5, the source crop is 100 px wide, the
        // destination fill is (200 + 10) * 0.5 = 105 px wide, and start is 10.
        int bgw = (int) (getWidth() * progress);
        int midLineW = (int) ((getWidth() + getMeasuredHeight() / 2) * progress);
        int start = getHeight() / 2;

        //画圆角线
        linePaint.setStrokeWidth(height);
        // The stroke is as thick as the view and starts at half the height, so the round cap of
        // radius height/2 reaches the left edge.
        canvas.drawLine(start, height / 2, width, height / 2, linePaint);

        //进度覆盖部分
        bgSrcRect.set(bgSrcRect.left, bgSrcRect.top, bgw, bgSrcRect.bottom);
        bgRect.set(bgRect.left, bgRect.top, midLineW, bgRect.bottom);
        canvas.drawBitmap(bgBitmap, bgSrcRect, bgRect, bitmapPaint);

        //头部圆形
        endRect.set(bgRect.right - start, bgRect.top, bgRect.right, bgRect.bottom);
        canvas.drawBitmap(endBitmap, null, endRect, bitmapPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The background bitmap's size is the preferred size when the parent does not fix one.
        int desiredWidth = bgBitmap.getWidth();
        int desiredHeight = bgBitmap.getHeight();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(desiredWidth, widthSize);
        } else {
            //Be whatever you want
            width = desiredWidth;
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(desiredHeight, heightSize);
        } else {
            //Be whatever you want
            height = desiredHeight;
        }

        //MUST CALL THIS
        setMeasuredDimension(width, height);

        // Created on the first measure and updated to the measured height on each later one.
        // onDraw uses them, so it needs a prior measure pass.
        if (bgRect == null) {
            bgRect = new RectF(0, 0, 0, getMeasuredHeight());
            bgSrcRect = new Rect(0, 0, 0, getMeasuredHeight());
        } else {
            bgRect.bottom = getMeasuredHeight();
            bgSrcRect.bottom = getMeasuredHeight();
        }
    }

    private void initPaints() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(Color.parseColor("#E1C96C"));
        linePaint.setFilterBitmap(true);

        // These bitmaps must be decoded before onMeasure, which reads bgBitmap's size.
        bgBitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.sceneadsdk_web_task_progress_bg);
        endBitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.sceneadsdk_web_task_progress_end);

        new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        bitmapPaint = new Paint();
        new Paint();

        endRect = new RectF();
    }

    /**
     * The runnable is called from inside an animation update on the UI thread, and at most once,
     * since currentProgress never decreases and so enters the last point before 100 only once.
     */
    public void setCompleRunnable(Runnable run) {
        this.completeRunnable = run;
    }
}
