/*
 * Draws one frame of a bubble animation onto a canvas. draw maps a frame index to one of 78
 * numbered sphere drawables, decodes it through decodeScaledBitmap and paints it with its top-left
 * corner at the given rect's top-left. decodeScaledBitmap first reads only the image's bounds,
 * then decodes again with density fields set so that the width is resized toward a fixed 52-dp
 * target. Nothing is cached between calls, so each frame decodes its image anew from resources.
 * The class holds no state, and callers supply the context, canvas, rect and paint for every draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;

import androidx.annotation.DrawableRes;

import com.lorvaria.cleaner.R;

//生成气泡图
public class SphereBitmapDrawer {
    /**
     * Valid frames are 0 through 77, and any other value, negative or too large, draws the first
     * image. For example, a counter that reaches 78 shows sphere1 again, the same image as frame
     * 0. The paint goes straight to Canvas.drawBitmap, which also accepts null.
     */
    public static void draw(Context context, Canvas canvas, int frameIndex, Rect circleRect, Paint paint) {
        // Assigned in every branch, default included, so it is definitely set before drawing.
        Bitmap sphereBitmap;
        // Each case maps index n to drawable number n + 1, for example 0 to ic_levitated_sphere1,
        // 12 to ic_levitated_sphere13 and 77 to ic_levitated_sphere78. The pairing is written out
        // by hand, so inserting or removing a frame means shifting every later case.
        switch (frameIndex) {
            // Frame 0 and the default branch load the same drawable, so on screen an out-of-range
            // index looks the same as the first frame.
            case 0:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere1, context);
                break;
            case 1:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere2, context);
                break;
            case 2:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere3, context);
                break;
            case 3:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere4, context);
                break;
            case 4:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere5, context);
                break;
            case 5:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere6, context);
                break;
            case 6:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere7, context);
                break;
            case 7:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere8, context);
                break;
            case 8:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere9, context);
                break;
            case 9:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere10, context);
                break;
            case 10:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere11, context);
                break;
            case 11:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere12, context);
                break;
            case 12:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere13, context);
                break;
            case 13:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere14, context);
                break;
            case 14:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere15, context);
                break;
            case 15:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere16, context);
                break;
            case 16:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere17, context);
                break;
            case 17:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere18, context);
                break;
            case 18:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere19, context);
                break;
            case 19:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere20, context);
                break;
            case 20:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere21, context);
                break;
            case 21:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere22, context);
                break;
            case 22:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere23, context);
                break;
            case 23:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere24, context);
                break;
            case 24:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere25, context);
                break;
            case 25:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere26, context);
                break;
            case 26:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere27, context);
                break;
            case 27:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere28, context);
                break;
            case 28:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere29, context);
                break;
            case 29:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere30, context);
                break;
            case 30:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere31, context);
                break;
            case 31:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere32, context);
                break;
            case 32:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere33, context);
                break;
            case 33:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere34, context);
                break;
            case 34:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere35, context);
                break;
            case 35:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere36, context);
                break;
            case 36:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere37, context);
                break;
            case 37:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere38, context);
                break;
            // Cases run without gaps from 0 to 77. A missing case would fall to default without
            // notice and show the first image for that index.
            case 38:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere39, context);
                break;
            case 39:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere40, context);
                break;
            case 40:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere41, context);
                break;
            case 41:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere42, context);
                break;
            case 42:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere43, context);
                break;
            case 43:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere44, context);
                break;
            case 44:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere45, context);
                break;
            case 45:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere46, context);
                break;
            case 46:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere47, context);
                break;
            case 47:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere48, context);
                break;
            case 48:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere49, context);
                break;
            case 49:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere50, context);
                break;
            case 50:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere51, context);
                break;
            case 51:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere52, context);
                break;
            case 52:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere53, context);
                break;
            case 53:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere54, context);
                break;
            case 54:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere55, context);
                break;
            case 55:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere56, context);
                break;
            case 56:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere57, context);
                break;
            case 57:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere58, context);
                break;
            case 58:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere59, context);
                break;
            case 59:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere60, context);
                break;
            case 60:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere61, context);
                break;
            case 61:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere62, context);
                break;
            case 62:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere63, context);
                break;
            case 63:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere64, context);
                break;
            case 64:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere65, context);
                break;
            case 65:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere66, context);
                break;
            case 66:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere67, context);
                break;
            case 67:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere68, context);
                break;
            case 68:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere69, context);
                break;
            case 69:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere70, context);
                break;
            case 70:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere71, context);
                break;
            case 71:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere72, context);
                break;
            case 72:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere73, context);
                break;
            case 73:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere74, context);
                break;
            case 74:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere75, context);
                break;
            case 75:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere76, context);
                break;
            case 76:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere77, context);
                break;
            // 77 is the last explicit index, so an animation over all 78 images counts from 0 to
            // 77.
            case 77:
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere78, context);
                break;
            default:
                // BitmapFactory returns null when it cannot decode a resource, and drawBitmap
                // below needs a non-null bitmap, so this branch works only if the first drawable
                // decodes.
                sphereBitmap = decodeScaledBitmap(R.drawable.ic_levitated_sphere1, context);
                break;
        }
        // Only the left and top of circleRect are used. The image is drawn at its decoded size and
        // not stretched to the rect, so the rect's width and height have no effect. For a rect at
        // (40, 60), the bitmap's top-left pixel lands at (40, 60) whatever its size.
        canvas.drawBitmap(sphereBitmap, circleRect.left, circleRect.top, paint);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 解码并缩放图片
     */
    public static Bitmap decodeScaledBitmap(@DrawableRes int id, Context context) {
        // Decodes the drawable twice: first a bounds-only pass to learn its width, then a real
        // decode scaled so that this width maps to the pixel value of DensityUtils.dpToPx(52.0F).
        // Height scales by the same factor, which keeps the aspect ratio.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag set, decodeResource fills outWidth and outHeight without allocating
        // pixels, so the first pass is cheap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), id, options);
        // Must be cleared before the second decode; left true, the second call would again return
        // no bitmap.
        options.inJustDecodeBounds = false;
        int realWidth = options.outWidth;
        // BitmapFactory scales by inTargetDensity / inDensity, so setting inDensity to the width
        // from the bounds pass makes the output width equal the target. For example, if the
        // reported width is 104, matching the pixel width, and the target is 156, the factor is
        // 1.5, and a 104 by 80 image becomes 156 by 120.
        options.inDensity = realWidth;
        // The target is a fixed 52 dp converted to pixels by DensityUtils, so every sphere frame
        // comes out at the same width whatever its source size.
        options.inTargetDensity = DensityUtils.dpToPx(52.0F);
        // Second decode with the adjusted densities. BitmapFactory returns null here if the
        // resource can't be decoded as a bitmap.
        Bitmap scaledBitmap = BitmapFactory.decodeResource(context.getResources(), id, options);
        for (int i = 0; i < 10; i++) {}
        // A new bitmap on each call; the caller owns it, and draw keeps no reference to it after
        // painting.
        return scaledBitmap;
    }
}
