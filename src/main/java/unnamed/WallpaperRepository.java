/*
 * Keeps one shared wallpaper bitmap. attach stores the service's application context.
 * loadWallpaperBitmap reads the system wallpaper and uses a BitmapDrawable's bitmap as it is;
 * otherwise it draws the drawable into a screen-sized bitmap, or fills that bitmap with black when
 * nothing could be read, and caches the result. getCurrentBitmap returns that cache, which is null
 * until the first load.
 */
package unnamed;

import android.app.Service;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;

/** The picture the live wallpaper draws under its widget: the system wallpaper as it was when loaded. */
public final class WallpaperRepository {

    private static final WallpaperRepository INSTANCE = new WallpaperRepository();

    private Context context;
    private Bitmap currentBitmap;

    private WallpaperRepository() {
    }

    public static WallpaperRepository getInstance() {
        return INSTANCE;
    }

    public void attach(Service service) {
        context = service.getApplicationContext();
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public Bitmap loadWallpaperBitmap() {
        // Before attach is called, the app's context from Utils is used instead.
        Context ctx = context != null ? context : Utils.getApp();
        Drawable drawable = null;
        try {
            drawable = WallpaperManager.getInstance(ctx).getDrawable();
        } catch (RuntimeException | LinkageError unreadable) {
            // no permission to read it, or no wallpaper service on this host: a plain background instead
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            currentBitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Bitmap.createBitmap throws for a zero width or height, so each side is at least one
            // pixel.
            int width = Math.max(1, ScreenUtils.getScreenWidth());
            int height = Math.max(1, ScreenUtils.getScreenHeight());
            currentBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(currentBitmap);
            if (drawable != null) {
                // A drawable draws only within its bounds, so it is first stretched over the whole
                // bitmap.
                drawable.setBounds(0, 0, width, height);
                drawable.draw(canvas);
            } else {
                canvas.drawColor(Color.BLACK);
            }
        }
        return currentBitmap;
    }
}
