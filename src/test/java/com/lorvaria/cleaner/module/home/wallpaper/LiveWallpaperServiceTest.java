package com.lorvaria.cleaner.module.home.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperServiceTest {

    @Test
    public void engineDrawsTheWallpaperAndTheSphereFrame() {
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        LiveWallpaperService.LiveEngine engine = (LiveWallpaperService.LiveEngine) service.onCreateEngine();
        engine.widgetRect = new Rect(10, 10, 62, 62);
        engine.timePaint = new Paint();
        Bitmap frame = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.MAGENTA);

        engine.frameIndex = 0;
        engine.drawFrame(new Canvas(frame));
        int first = frame.getPixel(36, 36);
        engine.frameIndex = 40;
        engine.drawFrame(new Canvas(frame));

        assertNotEquals(Color.MAGENTA, frame.getPixel(100, 100));
        assertEquals(255, Color.alpha(first));
        assertNotEquals(first, frame.getPixel(36, 36));
    }
}
