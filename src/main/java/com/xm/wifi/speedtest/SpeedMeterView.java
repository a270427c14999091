/*
 * Draws a speed gauge from three parts: a 270-degree track arc open at the bottom, a white
 * progress arc over it, and a rotating pointer bitmap, all placed by the view's measured size.
 * percent, a fraction from 0 to 1, sets both the progress sweep (percent × 270 degrees) and the
 * pointer angle. setPercent animates percent from lastPercent to the new value over 500 ms,
 * redrawing and updating lastPercent on each frame, and ignores calls while an animation runs.
 * reset cancels any running animation so the gauge can return to zero.
 */
package com.xm.wifi.speedtest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.xm.wifi.R;

public class SpeedMeterView extends RelativeLayout {
    /**
     * Current fill fraction read by the draw methods; the animation end listener pulls it back
     * within 0 to 1.
     */
    public float percent;
    /**
     * Start value for the next animation; it follows percent on every frame, so a new target
     * continues from where the needle stands.
     */
    public float lastPercent;
    public Paint trackPaint,outerRingPaint;
    public Paint progressPaint;
    public Paint textPaint;
    public Paint bitmapPaint;
    public Bitmap pointerBitmap;
    public int pointerWidth;
    public ValueAnimator animator;
    /**
     * Measured size cached in onMeasure and used by every draw call to place the arcs and the
     * pointer.
     */
    public float viewHeight;
    public float viewWidth;

    /**
     * Creates the view from XML attributes.
     */
    public SpeedMeterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedMeterView(Context context) {
        this(context,null,0);
        loadPointerBitmap();
    }

    /**
     * The other constructors lead here, so the bitmap and paints are ready before any draw;
     * setWillNotDraw(false) is needed because a layout otherwise skips its own drawing.
     */
    public SpeedMeterView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        loadPointerBitmap();
        setWillNotDraw(false);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
    /**
     * Reads the pointer image and uses its width as the size for centring it; the paints are
     * created here too, so drawing depends on this having run.
     */
    public final void loadPointerBitmap() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_speed_meter_pointer);
        pointerBitmap = bitmap;
        pointerWidth = bitmap.getWidth();
        initPaints();
    }

    @Override
    public void draw(Canvas canvas) {
        // Children are drawn first, then rings, progress and pointer in that order, so the pointer
        // stays on top of the arcs.
        super.draw(canvas);
        drawRings(canvas);
        drawProgress(canvas);
        drawPointer(canvas);
    }
    public final void drawPointer(Canvas canvas) {
        Matrix matrix = new Matrix();
        // Half the bitmap width is taken off on both axes to put its centre at the origin, then it
        // is rotated and moved to the view's centre. Example: percent 0.5 rotates it by 0.5 × 270
        // + 45 = 180 degrees.
        matrix.postTranslate(-pointerWidth / 2.0f, -pointerWidth / 2.0f);
        matrix.postRotate(percent * 270 + 45);
        matrix.postTranslate(viewWidth / 2.0f, viewHeight / 2.0f);
        canvas.drawBitmap(pointerBitmap, matrix, bitmapPaint);

        matrix.reset();
    }
    public final void initPaints() {
        trackPaint = new Paint();
        // An alpha of 0x26 over white gives a faint translucent track, and its 16 dp stroke
        // matches progressPaint so the progress arc covers it exactly.
        trackPaint.setColor(0x26ffffff);
        trackPaint.setStrokeWidth(SizeUtils.dp2px(16));
        trackPaint.setDither(true);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeJoin(Paint.Join.ROUND);

        outerRingPaint = new Paint();
        outerRingPaint.setColor(0x26ffffff);
        outerRingPaint.setStrokeWidth(SizeUtils.dp2px(1));
        outerRingPaint.setDither(true);
        outerRingPaint.setAntiAlias(true);
        outerRingPaint.setStyle(Paint.Style.STROKE);


        progressPaint = new Paint();
        progressPaint.setColor(Color.WHITE);
        progressPaint.setStrokeWidth( SizeUtils.dp2px(16));
        progressPaint.setDither(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeJoin(Paint.Join.ROUND);
        progressPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.RED);
        textPaint.setTextSize(SizeUtils.sp2px(12));
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);

        bitmapPaint = new Paint();
        bitmapPaint.setColor(Color.WHITE);

        progressPaint.setStyle(Paint.Style.STROKE);
    }

    public final void drawProgress(Canvas canvas) {
        if (progressPaint != null) {
            if (percent == 0) {
                return;
            }
            // Example: percent 0.4 sweeps 0.4 × 270 = 108 degrees from the 135-degree start.
            drawArc(canvas, progressPaint, percent * 270);
        }
    }

    @SuppressLint("NewApi")
    public final void drawArc(Canvas canvas, Paint paint, float sweepAngle) {
        // The arc is inset 50 px on each side, inside the outer ring, and starts at 135 degrees,
        // measured clockwise from the right-hand horizontal. The overload that takes float bounds
        // needs API 21, hence the lint suppression.
        canvas.drawArc(50, 50, viewWidth - 50, viewHeight - 50, 135, sweepAngle, false, paint);
    }
    @SuppressLint("NewApi")
    public final void drawRings(Canvas canvas) {
        if (trackPaint != null && outerRingPaint != null) {
            // The full 270-degree track is drawn before the progress, so the progress paints over
            // it.
            drawArc(canvas, trackPaint, 270);
        }

        if (outerRingPaint != null) {
            // The thin outer ring spans the whole view, outside the inset track.
            canvas.drawArc(0, 0, viewWidth, viewHeight, 135, 270, false, outerRingPaint);
        }
    }

    /**
     * 重置
     */
    public void reset() {
        // A running animation is cancelled first because setPercent ignores calls while one runs.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        percent = 0;
        // Passing 0 also resets lastPercent, so this animates from 0 to 0 and leaves the gauge
        // empty.
        setPercent(0);
    }

    private void applyAnimatedValue(ValueAnimator valueAnimator) {
        percent = (float) valueAnimator.getAnimatedValue();
        // Negative animated values are floored at 0 on each frame; values above 1 are clamped only
        // when the animation ends.
        if (percent < 0) {
            percent = 0;
        }
        invalidate();
        lastPercent = percent;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float p) {
        // A new target that arrives mid-animation is dropped, not queued.
        if (animator != null && animator.isRunning()) {
            return;
        }

        // percent is capped at 1 here, but the animator below still targets the unclamped p, so
        // the end listener does the final clamp. Example: with lastPercent 0.2, setPercent(0.6)
        // animates from 0.2 to 0.6, slowing toward the end.
        this.percent = Math.min(p, 1);

        if (p == 0) {
            lastPercent = 0;
        }

        animator = ValueAnimator.ofFloat(lastPercent, p);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                applyAnimatedValue(valueAnimator);
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (percent < 0.0f) {
                    percent = 0.0f;
                    invalidate();
                }

                if (percent > 1.0f) {
                    percent = 1.0f;
                    invalidate();
                }
            }
        });

        animator.start();
    }

	
}
