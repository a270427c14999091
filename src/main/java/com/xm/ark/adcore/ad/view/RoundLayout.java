/*
 * RelativeLayout that clips its background and children to a rounded rectangle whose per-corner
 * radii come from XML. onSizeChanged rebuilds the path for the new size from radii fixed at
 * construction. dispatchDraw paints the path, then fills the background colour and draws the
 * children into a masking layer, so everything outside the path is dropped.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.xm.ark.R;

public class RoundLayout extends RelativeLayout {
    public final Paint maskPaint = new Paint();
    public final Paint pathPaint = new Paint();
    public Path clipPath;
    public RectF bounds;
    public float radius;
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public int backColor;
    public float[] cornerRadii;

    public RoundLayout(Context context) {
        this(context, null);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);
        // Corner attributes default to the shared radius, and backColor defaults to white; the
        // colour is used both for the path paint and for the background fill.
        radius = typedArray.getDimension(R.styleable.RoundLayout_radius, 0);
        topLeftRadius = typedArray.getDimension(R.styleable.RoundLayout_topLeftRadius, radius);
        topRightRadius = typedArray.getDimension(R.styleable.RoundLayout_topRightRadius, radius);
        bottomLeftRadius = typedArray.getDimension(R.styleable.RoundLayout_bottomLeftRadius, radius);
        bottomRightRadius = typedArray.getDimension(R.styleable.RoundLayout_bottomRightRadius, radius);
        backColor = typedArray.getColor(R.styleable.RoundLayout_backColor, Color.WHITE);
        typedArray.recycle();

        clipPath = new Path();
        bounds = new RectF();
        // Only the constructor fills this array, and onSizeChanged reuses it for every size.
        cornerRadii = new float[]{
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomLeftRadius, bottomLeftRadius,
                bottomRightRadius, bottomRightRadius
        };

        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        pathPaint.setAntiAlias(true);
        pathPaint.setDither(true);
        pathPaint.setColor(backColor);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        canvas.saveLayer(bounds, pathPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawPath(clipPath, pathPaint);
        // Everything drawn after this second layer opens, the background fill and the children,
        // goes into a SRC_IN layer, so when restore pops it only pixels over the painted path
        // survive.
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
        // Filling the whole layer first gives the rounded shape a solid background even where no
        // child draws.
        canvas.drawColor(backColor);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        bounds.set(0, 0, w, h);
        clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
    }
}
