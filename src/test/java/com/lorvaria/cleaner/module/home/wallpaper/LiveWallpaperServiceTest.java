package com.lorvaria.cleaner.module.home.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;

import com.blankj.utilcode.util.ScreenUtils;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperServiceTest {

    /** The window's surface, as the system gives a shown wallpaper: here it draws into a bitmap. */
    static class BitmapSurface extends Surface {
        final Bitmap frame = Bitmap.createBitmap(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), Bitmap.Config.ARGB_8888);

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return new Canvas(frame);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }
    }

    /**
     * The system's side: it attaches an engine wrapper (not a preview) and gives the engine a surface it may draw
     * on. The real wrapper reads the WallpaperManager, whose class can't start on this host, so a plain one stands in.
     */
    private static BitmapSurface attachAsTheSystemDoes(WallpaperService.Engine engine) throws Exception {
        Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Object unsafe = theUnsafe.get(null);
        Object wrapper = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe,
                Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper);
        BitmapSurface surface = new BitmapSurface();
        ReflectionHelpers.setField(engine.getSurfaceHolder(), "mSurface", surface);
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
        return surface;
    }

    /** Runs the frame loop's ticks until {@code drawn} holds. */
    private static void tickUntil(java.util.function.BooleanSupplier drawn) throws InterruptedException {
        for (int i = 0; i < 100 && !drawn.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(drawn.getAsBoolean());
    }

    @Test
    public void engineStartsItsFrameLoopAndDrawsTheWallpaperAndTheSphere() throws Exception {
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        LiveWallpaperService.LiveEngine engine = (LiveWallpaperService.LiveEngine) service.onCreateEngine();
        BitmapSurface surface = attachAsTheSystemDoes(engine);
        surface.frame.eraseColor(Color.MAGENTA);
        engine.onCreate(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        try {
            int x = engine.widgetRect.centerX(), y = engine.widgetRect.centerY();
            tickUntil(() -> engine.frameIndex >= 0);
            int first = surface.frame.getPixel(x, y);
            assertNotEquals(Color.MAGENTA, surface.frame.getPixel(1, 1));
            assertEquals(255, Color.alpha(first));
            // the sphere turns: later frames show another picture of it
            tickUntil(() -> surface.frame.getPixel(x, y) != first);

            // the engine goes (another wallpaper is set): the frame loop stops
            Disposable loop = engine.frameDisposable;
            engine.onDestroy();
            assertTrue(loop.isDisposed());
        } finally {
            if (engine.frameDisposable != null) {
                engine.frameDisposable.dispose();
            }
        }
    }
}
