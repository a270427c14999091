/*
 * ImageView that draws its image clipped to a rounded rectangle or circle. Radii come from XML
 * dimensions at construction, or from setCustomCorners and setAutoCircle. The clip path is only
 * rebuilt in onSizeChanged, so those setters take effect at the next size change. draw paints the
 * path into one layer and the image into a second, masking layer, so only pixels inside the path
 * remain.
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
import android.widget.ImageView;

import com.xm.ark.R;

public class RoundImageView extends ImageView {
    public final Paint maskPaint = new Paint();
    public final Paint pathPaint = new Paint();
    public Path clipPath;
    public RectF bounds;
    public float radius;
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public float[] cornerRadii;

    public boolean hasCustomCorners = false;
    public int topLeftCorner;
    public int topRightCorner;
    public int bottomLeftCorner;
    public int bottomRightCorner;
    public boolean autoCircle = false;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // A per-corner attribute that is missing falls back to the shared imgRadius, which is
        // itself 0 by default.
        radius = typedArray.getDimension(R.styleable.RoundImageView_imgRadius, 0);
        topLeftRadius = typedArray.getDimension(R.styleable.RoundImageView_imgTopLeftRadius, radius);
        topRightRadius = typedArray.getDimension(R.styleable.RoundImageView_imgTopRightRadius, radius);
        bottomLeftRadius = typedArray.getDimension(R.styleable.RoundImageView_imgBottomLeftRadius, radius);
        bottomRightRadius = typedArray.getDimension(R.styleable.RoundImageView_imgBottomRightRadius, radius);
        typedArray.recycle();

        clipPath = new Path();
        bounds = new RectF();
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
        pathPaint.setColor(Color.BLACK);
    }

    /**
     * Argument order is top-left, bottom-left, top-right, bottom-right. The method only stores
     * values, and the path picks them up at the next onSizeChanged.
     */
    public void setCustomCorners(int topLeft, int bottomLeft, int topRight, int bottomRight) {
        hasCustomCorners = true;
        bottomLeftCorner = bottomLeft;
        topLeftCorner = topLeft;
        topRightCorner = topRight;
        bottomRightCorner = bottomRight;
    }

    public void setCusCorner(int corner) {
        hasCustomCorners = true;
        setCustomCorners(corner, corner, corner, corner);
    }

    public void setAutoCircle(boolean bAuto) {
        autoCircle = bAuto;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        bounds.set(0, 0, w, h);

        if(autoCircle) {
            // Half the width, by integer division: a 101 px wide view gets radius 50, and the
            // shape is a true circle only when the view is square. autoCircle takes precedence
            // over custom corners.
            int corner = w/2;
            cornerRadii = new float[]{
                    corner, corner,
                    corner, corner,
                    corner, corner,
                    corner, corner
            };
        }
        else if (hasCustomCorners) {
            // Pairs run clockwise from top-left, the x and y radius of each corner, which is the
            // order Path.addRoundRect expects.
            cornerRadii = new float[]{
                    topLeftCorner, topLeftCorner,
                    topRightCorner, topRightCorner,
                    bottomRightCorner, bottomRightCorner,
                    bottomLeftCorner, bottomLeftCorner
            };
        }
        clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // The outer layer receives the rounded path in opaque black; the inner layer, opened with
        // maskPaint's SRC_IN mode, receives the image.
        canvas.saveLayer(bounds, pathPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawPath(clipPath, pathPaint);
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        // Popping the inner layer composites the image with SRC_IN, keeping only the pixels that
        // fall on the painted path.
        canvas.restore();
    }
}
