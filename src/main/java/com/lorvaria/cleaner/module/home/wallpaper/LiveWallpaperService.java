/*
 * Runs a live wallpaper that paints a background bitmap plus a small draggable widget, drawn for a
 * cycling frame index, straight onto the wallpaper surface. The service owns a WallpaperHelper and
 * a background bitmap that every engine shares. Each LiveEngine lays out its rectangles and paints
 * in onCreate. Outside preview it then repaints about every 41 ms from an RxJava interval. Touches
 * move the widget vertically within clamped bounds, and a tap without a drag calls slideToEdge and
 * may launch WallpaperAnimActivity with the widget's vertical position. Visibility changes repaint
 * through SurfaceViewTemplate, which locks the engine's own surface, and in preview they also
 * pause or resume the helper.
 */
package com.lorvaria.cleaner.module.home.wallpaper;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.PowerManager;
import android.service.wallpaper.WallpaperService;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ConfigHelper;
import unnamed.DensityUtils;
import unnamed.EventReporter;
import unnamed.SphereBitmapDrawer;
import unnamed.StatHelper;
import unnamed.StringResolver;
import unnamed.TimeUtils;
import unnamed.UserManager;
import unnamed.WallpaperHelper;
import unnamed.WallpaperRepository;

/**
 * 动态壁纸服务 - 带可拖动的悬浮小组件
 */
public class LiveWallpaperService extends WallpaperService {

    /**
     * Static, so every engine sees the same instance; onAnimationStart disposes it and clears it
     * when a slide begins.
     */
    public static Disposable tickDisposable;
    public static final String labelText;
    /**
     * Hit-box margin of 8 dp, added on every side in isTouchOnWidget and isTouchOnBadge so taps
     * just outside the drawn rectangles still count.
     */
    public static final int touchPadding;
    public Bitmap wallpaperBitmap;
    public WallpaperHelper wallpaperHelper;

    static {
        StringResolver.resolve("");
        StringResolver.resolve("");
        labelText = StringResolver.resolve("");
        touchPadding = DensityUtils.dp2px(8.0F);
    }

    public LiveWallpaperService() {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * 初始化壁纸助手和背景图片
     */
    @Override
    public void onCreate() {
        super.onCreate();
        String threadName = StringResolver.resolve("") + Thread.currentThread().getName();
        // Created and started before any engine exists; engines pause, resume or release this same
        // instance, so it may already be null when the service is destroyed.
        wallpaperHelper = new WallpaperHelper();
        wallpaperHelper.start();
        // Initial background; SurfaceViewTemplate.drawWallpaper reloads it from the repository
        // each time it draws.
        wallpaperBitmap = WallpaperRepository.getInstance().loadWallpaperBitmap();
    }

    /** A hidden colour, or {@code fallback} where it comes back empty. */
    private static int colorOr(String hex, int fallback) {
        // Only an empty string selects the fallback; any other value goes to Color.parseColor,
        // which throws IllegalArgumentException for text it cannot parse.
        return hex.isEmpty() ? fallback : Color.parseColor(hex);
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        // Each call builds a fresh engine with this service as its context, so each engine keeps
        // its own layout and touch state but shares the service's helper and bitmap.
        return new LiveEngine(this);
    }

    /**
     * 销毁时释放助手资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check keeps the helper from being released twice, since
        // LiveEngine.onSurfaceDestroyed may already have released and cleared it.
        if (wallpaperHelper != null) {
            wallpaperHelper.release();
            wallpaperHelper = null;
        }
        StringResolver.resolve("");
    }

    /**
     * 壁纸引擎的内部类，负责吸附动画逻辑及绘制
     */
    public class LiveEngine extends WallpaperService.Engine {

        public final Context context;

        /**
         * The widget square; dragging changes its top and bottom, and it is passed to
         * SphereBitmapDrawer on every draw.
         */
        public Rect widgetRect = new Rect();
        /**
         * Track reaching left from the widget; the slide animation drives its left edge, which is
         * also the left bound of the widget hit box.
         */
        public RectF trackRect = new RectF();
        /**
         * Its bounds, not badgeRect's, are the area isTouchOnBadge tests.
         */
        public Rect thumbRect = new Rect();
        public Rect iconRect = new Rect();
        public Rect badgeRect = new Rect();

        /**
         * Set to false when drawTemplate draws content and when the slide animation ends.
         */
        public boolean visible;
        /**
         * Set once the surface is destroyed; after that handleVisibility stops repainting through
         * the template.
         */
        public boolean destroyed = false;
        /**
         * While true, isTouchOnBadge always returns false and slideToEdge returns at once; it
         * starts true, and the end of a slide sets it true again.
         */
        public boolean enabled = true;
        /**
         * True from animation start to end, so a second tap cannot start another slide while one
         * is running.
         */
        public boolean animating = false;

        /**
         * Lies in 300..499 because nextInt(200) yields 0..199; it is used only to build a string
         * in the constructor.
         */
        public final int randomOffset = new Random().nextInt(200) + 300;
        public SurfaceViewTemplate templateView;

        /**
         * Starts at -1 so the first tick draws frame 0; tick wraps it after 77, giving 78 frames.
         */
        public int frameIndex;
        public int widgetSize; // 边长
        public Paint titlePaint;
        public Paint labelPaint;
        public Paint accentPaint;
        /**
         * Passed to SphereBitmapDrawer on every draw, so initLayout must create it before the
         * first frame.
         */
        public Paint timePaint;
        public Disposable frameDisposable;

        public boolean touchHit; // 记录手指是否一开始就按在小组件上
        public boolean dragMoved; // 记录手指是否发生过真正的移动拖拽
        /**
         * Finger Y at ACTION_DOWN; every move is measured from here, not from the previous move,
         * to decide whether a drag happened.
         */
        public float touchStartY;

        public LiveEngine(@NonNull Context context) {
            super();
            String tag = randomOffset + StringResolver.resolve("");
            StringResolver.resolve("");
            // At density 3 this is 156 px, which initLayout uses for the widget's width and
            // height.
            widgetSize = DensityUtils.dp2px(52);
            int defaultIconOffset = 0, iconSize = widgetSize / 2;
            defaultIconOffset = ScreenUtils.getScreenWidth() - iconSize;
            frameIndex = -1;
            touchStartY = 0;
            touchHit = false;
            dragMoved = false;
            this.context = context;
        }

        /**
         * 可见性变化处理
         * 重绘模板并暂停/恢复壁纸助手
         */
        private void handleVisibility(boolean visible) {
            // Repaints only when becoming visible and while the surface has not been destroyed.
            if (templateView != null && visible && !destroyed) {
                templateView.drawTemplate();
            }
            // Only in preview does the helper pause and resume with visibility; on the home screen
            // the helper runs until the surface is destroyed.
            if (isPreview()) {
                if (wallpaperHelper != null) {
                    if (visible) {
                        wallpaperHelper.resume();
                    } else {
                        wallpaperHelper.pause();
                    }
                }
            }
        }

        public class SurfaceViewTemplate extends SurfaceView implements SurfaceHolder.Callback {

            public SurfaceViewTemplate(Context context) {
                this(context, null);
            }
            public SurfaceViewTemplate(Context context, AttributeSet attrs) {
                this(context, attrs, 0);
            }
            public SurfaceViewTemplate(Context context, AttributeSet attrs, int defStyleAttr) {
                super(context, attrs, defStyleAttr);
            }

            public Canvas cachedCanvas;
            public SurfaceHolder surfaceHolder;

            @Override
            public SurfaceHolder getHolder() {
                // Returns the wallpaper engine's holder, so lockCanvas in drawTemplate paints the
                // wallpaper itself rather than a view surface.
                return LiveEngine.this.getSurfaceHolder();
            }
            public final void drawWallpaper() {
                // Reloads from the repository on every call, replacing the service's bitmap, and
                // draws it at the origin; it needs cachedCanvas to have just been locked by
                // drawTemplate.
                wallpaperBitmap = WallpaperRepository.getInstance().loadWallpaperBitmap();
                cachedCanvas.drawBitmap(wallpaperBitmap, 0, 0, null);
            }
            public void drawTemplate() {
                StringResolver.resolve("");
                StringResolver.resolve("");
                try {
                    surfaceHolder = getHolder();
                    surfaceHolder.addCallback(this);
                    // If the surface cannot be locked, the null canvas makes drawWallpaper or
                    // drawContent throw; the catch swallows that and finally skips the unlock.
                    cachedCanvas = surfaceHolder.lockCanvas();
                    if (isPreview()) {
                        StringResolver.resolve("");
                        StringResolver.resolve("");
                        drawWallpaper();
                    }
                    // 绘制壁纸内容
                    if (!isPreview() && !shouldRemind()) {
                        StringResolver.resolve("");
                        StringResolver.resolve("");
                        // Outside preview, content is drawn only when shouldRemind is false:
                        // screen off or locked, feature disabled, hour outside 8–11 and 18–21, or
                        // that window's timestamp already today.
                        visible = false;
                        drawContent(cachedCanvas);
                    }
                } catch (Exception ignored) {
                } finally {
                    // Posts only a canvas that was actually locked, and ignores any unlock
                    // exception, so this method never throws to its caller.
                    if (cachedCanvas != null) {
                        try {
                            surfaceHolder.unlockCanvasAndPost(cachedCanvas);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            public void detachView() {
                // Calls the View detach hook directly; recreateTemplate uses it before dropping
                // the old template.
                super.onDetachedFromWindow();
            }

            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                StringResolver.resolve("");
                StringResolver.resolve("");
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                StringResolver.resolve("");
                StringResolver.resolve("");
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            StringResolver.resolve("");
            StringResolver.resolve("");
            // The order matters: initLayout creates the paints and rectangles that drawContent and
            // drawFrame read, and it runs before the frame loop starts.
            recreateTemplate();
            initLayout();
            // Preview engines neither attach to the repository nor run the frame loop; they draw
            // only through drawTemplate when visibility changes.
            if (!isPreview()) {
                WallpaperRepository.getInstance().attach(LiveWallpaperService.this);
                StringResolver.resolve("");
                StringResolver.resolve("");
                startFrameLoop();
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            destroyed = true;
            StringResolver.resolve("");
            StringResolver.resolve("");
            // Releases the service-wide helper and clears the service field, so every engine and
            // later handleVisibility calls see null.
            if (wallpaperHelper != null) {
                wallpaperHelper.release();
                wallpaperHelper = null;
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Stops the interval; clearing the field lets startFrameLoop subscribe again if called
            // later.
            if (frameDisposable != null) {
                frameDisposable.dispose();
                frameDisposable = null;
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            // Preview engines ignore touches entirely.
            if (!isPreview()) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    touchStartY = event.getY();
                    // Dragging is enabled for the gesture only if the press starts on the widget,
                    // including the padding.
                    touchHit = isTouchOnWidget(event);
                }
                if (action == MotionEvent.ACTION_MOVE && touchHit) {
                    // 手指跟随拖拽垂直移动
                    float deltaY = event.getY() - touchStartY;
                    // The height is read before top changes so that bottom can be reset to keep
                    // the same size.
                    int height = widgetRect.height();
                    int y = (int) event.getY();
                    // Set here and cleared below if the finger is within 5 dp of the down point;
                    // since each move is checked against touchStartY, a drag that ends near its
                    // start counts as a tap on ACTION_UP.
                    dragMoved = true;
                    // 垂直移动过小时不算拖拽
                    if (Math.abs(deltaY) < DensityUtils.dp2px(5)) {
                        String msg = StringResolver.resolve("");
                        StringResolver.resolve("");
                        dragMoved = false;
                    } else {
                        // The widget's top follows the finger, clamped between a third of the
                        // screen height and 100 dp above the bottom; at 2400 px tall and density 3
                        // the range is 800..2100, so y = 500 becomes 800.
                        if (y < ScreenUtils.getScreenHeight() / 3) {
                            y = ScreenUtils.getScreenHeight() / 3;
                        }
                        if (y > ScreenUtils.getScreenHeight() - DensityUtils.dp2px(100)) {
                            y = ScreenUtils.getScreenHeight() - DensityUtils.dp2px(100);
                        }
                        widgetRect.top = y;
                        widgetRect.bottom = y + height;
                        // The dependent rectangles get their new tops from the new widget top;
                        // their horizontal edges stay as they were.
                        trackRect.top = y + DensityUtils.dp2px(2) * 1.0f;
                        trackRect.bottom = widgetRect.bottom - DensityUtils.dp2px(3) * 1.0f;
                        thumbRect.top = (int) (trackRect.top + DensityUtils.dp2px(16));
                        thumbRect.bottom = thumbRect.top + DensityUtils.dp2px(16);
                        iconRect.top = (int) (trackRect.top + DensityUtils.dp2px(18));
                        badgeRect.top = (int) (trackRect.bottom - DensityUtils.dp2px(8));
                        // 按新位置重绘
                        SurfaceHolder surfaceHolder = getSurfaceHolder();
                        if (surfaceHolder != null) {
                            // Repaints at once with drawContent and the current frameIndex; the
                            // frame loop repaints again on its next tick.
                            Canvas canvas = surfaceHolder.lockCanvas();
                            if (canvas != null) {
                                StringResolver.resolve("");
                                String positionToString = StringResolver.resolve("") + widgetRect.toString();
                                drawContent(canvas);
                                try {
                                    surfaceHolder.unlockCanvasAndPost(canvas);
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }

                if (action == MotionEvent.ACTION_UP) {
                    // A gesture that ended as a drag triggers neither tap branch.
                    if (!dragMoved) {
                        // 只有在没有拖拽的情况才触发点击或吸附
                        if (isTouchOnBadge(event)) {
                            StringResolver.resolve("");
                            StringResolver.resolve("");
                            slideToEdge();
                            EventReporter.INSTANCE.report(StringResolver.resolve(""),
                                    StringResolver.resolve(""), StringResolver.resolve(""),
                                    StringResolver.resolve(""),
                                    StringResolver.resolve(""));
                        } else if (isTouchOnWidget(event)) {
                            StringResolver.resolve("");
                            StringResolver.resolve("");
                            slideToEdge();
                            StatHelper.onEvent(StringResolver.resolve(""));
                            UserManager.getInstance().getSettings().setEnterType(3);
                            Intent intent = new Intent(getApplicationContext(), WallpaperAnimActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The extra is the widget's centre Y minus 52 dp as a float; a centre
                            // of 1878 px at density 3 gives 1878 - 156 = 1722.
                            intent.putExtra(StringResolver.resolve(""),
                                    (float) widgetRect.centerY() - DensityUtils.dp2px(52));
                            try {
                                Context applicationContext = getApplicationContext();
                                // The PushAutoTrackHelper calls wrap PendingIntent creation with
                                // the same request code 100099, intent and flag for the analytics
                                // SDK; FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with
                                // that code before send fires it.
                                PushAutoTrackHelper.hookIntentGetActivity(applicationContext, 100099, intent,
                                        PendingIntent.FLAG_CANCEL_CURRENT);
                                PendingIntent pendingIntent = PendingIntent.getActivity(applicationContext, 100099, intent,
                                        PendingIntent.FLAG_CANCEL_CURRENT);
                                PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, applicationContext, 100099,
                                        intent, PendingIntent.FLAG_CANCEL_CURRENT);
                                pendingIntent.send();
                            } catch (Exception e) {
                                // Any failure while building or sending the PendingIntent falls
                                // back to a direct start; the FLAG_ACTIVITY_NEW_TASK set above is
                                // required to start an activity from a non-activity context.
                                getApplicationContext().startActivity(intent);
                            }
                            EventReporter.INSTANCE.report(StringResolver.resolve(""),
                                    StringResolver.resolve(""), StringResolver.resolve(""),
                                    StringResolver.resolve(""), StringResolver.resolve(""));
                        }
                    }
                    // 全部重置
                    touchHit = false;
                    dragMoved = false;
                }
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            StringResolver.resolve("");
            String visibilityMsg = StringResolver.resolve("") + visible;
            // The work is posted to the UI thread, the same thread the frame ticks are observed
            // on.
            ThreadUtils.runOnUiThread(() -> handleVisibility(visible));
        }

        /**
         * At 1080x2400 px and density 3 this gives: widget 924..1080 x 1800..1956, track 600..1050
         * x 1809..1944, thumb 636..684 x 1854..1902, icon left 702 and top 1863, badge left 714
         * and top 1920.
         */
        public final void initLayout() {
            widgetRect = new Rect();
            // The widget starts flush with the right screen edge, 200 dp above the bottom.
            widgetRect.left = ScreenUtils.getScreenWidth() - widgetSize;
            widgetRect.top = ScreenUtils.getScreenHeight() - DensityUtils.dp2px(200);
            widgetRect.right = widgetRect.left + widgetSize;
            widgetRect.bottom = widgetRect.top + widgetSize;

            trackRect = new RectF();
            trackRect.right = widgetRect.right - DensityUtils.dp2px(10) * 1.0f;
            // The track's right edge sits 10 dp inside the widget and extends 150 dp left, well
            // past the widget's left edge.
            trackRect.left = trackRect.right - DensityUtils.dp2px(150) * 1.0f;

            trackRect.top = widgetRect.top + DensityUtils.dp2px(3) * 1.0f;
            trackRect.bottom = widgetRect.bottom - DensityUtils.dp2px(4) * 1.0f;

            thumbRect = new Rect();
            thumbRect.left = (int) (trackRect.left + DensityUtils.dp2px(12) * 1.0f);
            thumbRect.right = thumbRect.left + DensityUtils.dp2px(16);

            thumbRect.top = (int) (trackRect.top + DensityUtils.dp2px(15) * 1.0f);
            thumbRect.bottom = thumbRect.top + DensityUtils.dp2px(16);

            iconRect = new Rect();
            iconRect.left = thumbRect.right + DensityUtils.dp2px(6);
            iconRect.top = (int) (trackRect.top + DensityUtils.dp2px(18) * 1.0f);

            // badgeRect keeps the instance from its field initializer; as with iconRect, only its
            // left and top are set.
            badgeRect.left = iconRect.left + DensityUtils.dp2px(4);
            badgeRect.top = (int) (trackRect.bottom - DensityUtils.dp2px(8) * 1.0f);

            titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            titlePaint.setTextSize(DensityUtils.dp2px(14));
            // Each paint colour comes from a resolved string and falls back to white when that
            // string is empty.
            titlePaint.setColor(colorOr(StringResolver.resolve(""), Color.WHITE));
            titlePaint.setTypeface(Typeface.DEFAULT_BOLD);

            labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            labelPaint.setTypeface(Typeface.DEFAULT);
            labelPaint.setTextSize(DensityUtils.dp2px(12));
            labelPaint.setColor(colorOr(StringResolver.resolve(""), Color.WHITE));

            accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            accentPaint.setColor(colorOr(StringResolver.resolve(""), Color.WHITE));

            timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            timePaint.setTextSize(DensityUtils.dp2px(14));
            timePaint.setColor(colorOr(StringResolver.resolve(""), Color.WHITE));
        }

        public final void recreateTemplate() {
            // The old template is detached before it is replaced, so only one instance stays
            // referenced.
            if (templateView != null) {
                templateView.detachView();
                templateView = null;
            }
            templateView = new SurfaceViewTemplate(context);
        }

        public void startFrameLoop() {
            // Guards against subscribing a second interval, which would double the repaint rate.
            if (frameDisposable == null) {
                // A 41 ms period is about 24 ticks per second; with 78 frames, a full cycle takes
                // 78 × 41 = 3198 ms.
                frameDisposable = Observable.interval(41L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                tick(aLong);
                            }

                            public void tick(Long aLong) throws Exception {
                                // Wraps from 77 back to 0, so indices run 0..77.
                                frameIndex = (frameIndex < 77) ? (frameIndex + 1) : 0;
                                SurfaceHolder surfaceHolder = getSurfaceHolder();
                                if (surfaceHolder != null) {
                                    Canvas canvas = surfaceHolder.lockCanvas();
                                    if (canvas != null) {
                                        try {
                                            // The unlock is in finally so a draw exception still
                                            // releases the canvas; the exception then reaches the
                                            // error consumer, and that ends the interval
                                            // subscription.
                                            drawFrame(canvas);
                                        } finally {
                                            try {
                                                surfaceHolder.unlockCanvasAndPost(canvas);
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    }
                                }
                            }
                        }, Throwable::printStackTrace);
            }
        }

        public final boolean isTouchOnWidget(MotionEvent event) {
            // Vertically this is the widget's own span, and horizontally it runs from the track's
            // left edge to the widget's right, each grown by touchPadding; as the slide moves the
            // track's left edge, the hit box narrows with it.
            return event.getY() >= widgetRect.top - touchPadding
                    && event.getY() <= widgetRect.bottom + touchPadding
                    && event.getX() >= trackRect.left - touchPadding
                    && event.getX() <= widgetRect.right + touchPadding;
        }

        public final boolean isTouchOnBadge(MotionEvent event) {
            // The badge responds only while enabled is false.
            if (enabled) {
                return false;
            }
            return event.getY() >= thumbRect.top - touchPadding
                    && event.getY() <= thumbRect.bottom + touchPadding
                    && event.getX() >= thumbRect.left - touchPadding
                    && event.getX() <= thumbRect.right + touchPadding;
        }

        public final void slideToEdge() {
            // Returns at once while enabled is true or an animation is running; the end of an
            // animation sets enabled back to true, so only one slide runs each time it is set
            // false.
            if (enabled || animating) {
                return;
            }
            StringResolver.resolve("");
            StringResolver.resolve("");
            int screenRight = ScreenUtils.getScreenWidth();
            // Animates the track's left edge from its current value to half a widget width short
            // of the right screen edge; for example 600 → 1080 - 78 = 1002 px over 600 ms.
            ValueAnimator animator = ValueAnimator.ofFloat(trackRect.left, screenRight - widgetSize / 2);
            animator.setDuration(600);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(this::onAnimationUpdate);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animating = true;
                    if (tickDisposable != null) {
                        tickDisposable.dispose();
                        tickDisposable = null;
                    }
                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Leaving enabled true blocks further slides and badge hits until something
                    // sets it false.
                    enabled = true;
                    animating = false;
                    visible = false;
                }
                @Override
                public void onAnimationRepeat(Animator animation) {
                }
                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
            animator.start();
        }

        private void onAnimationUpdate(ValueAnimator valueAnimator) {
            // Only left edges move, while the track's right edge stays fixed, so the track
            // shrinks; thumb, icon and badge keep their 12, 16 + 6 and 4 dp offsets from it.
            trackRect.left = (float) valueAnimator.getAnimatedValue();
            thumbRect.left = (int) (trackRect.left + DensityUtils.dp2px(12) * 1.0f);
            thumbRect.right = thumbRect.left + DensityUtils.dp2px(16);
            iconRect.left = thumbRect.right + DensityUtils.dp2px(6);
            badgeRect.left = iconRect.left + DensityUtils.dp2px(4);
            SurfaceHolder surfaceHolder = getSurfaceHolder();
            if (surfaceHolder != null) {
                Canvas canvas = surfaceHolder.lockCanvas();
                if (canvas != null) {
                    // Each animation step repaints immediately rather than waiting for the next
                    // frame tick.
                    drawContent(canvas);
                    try {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        /**
         * A missing PowerManager counts as screen off, which makes the result true; a missing
         * KeyguardManager counts as unlocked.
         */
        public final boolean isScreenUnavailable() {
            String powerService = StringResolver.resolve("");
            PowerManager powerManager = (PowerManager) LiveWallpaperService.this.getSystemService(powerService);
            boolean isScreenOn = false;
            if (powerManager != null) {
                isScreenOn = powerManager.isScreenOn();
            }
            String keyguardService = StringResolver.resolve("");
            KeyguardManager keyguardManager = (KeyguardManager) LiveWallpaperService.this.getSystemService(keyguardService);
            boolean isLocked = false;
            if (keyguardManager != null) {
                isLocked = keyguardManager.isKeyguardLocked();
            }
            return !isScreenOn || isLocked;
        }

        public final boolean shouldRemind() {
            // A screen that is off or locked, or a disabled config, never triggers a reminder.
            if (isScreenUnavailable()) {
                return false;
            }
            if (!isConfigEnabled()) {
                return false;
            }
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // Hours 8–11 check the morning timestamp and 18–21 the evening one, and any other hour
            // returns false; for example 9 checks the morning, 12 returns false and 20 checks the
            // evening.
            if (hour < 8 || hour > 11) {
                if (hour < 18 || hour > 21) {
                    return false;
                }
                SPUtils spUtils = SPUtils.getInstance();
                String eveningKey = StringResolver.resolve("");
                long lastReminder = spUtils.getLong(eveningKey, 0L);
                // True when no time is stored (the 0 default) or the stored time is not today.
                return lastReminder <= 0 || !TimeUtils.isToday(lastReminder);
            }
            SPUtils spUtils = SPUtils.getInstance();
            String morningKey = StringResolver.resolve("");
            long lastReminder = spUtils.getLong(morningKey, 0L);
            return lastReminder <= 0 || !TimeUtils.isToday(lastReminder);
        }

        public final boolean isConfigEnabled() {
            return ConfigHelper.getInstance().isEnabled();
        }

        public final void drawFrame(Canvas canvas) {
            // When the repository has no current bitmap, it falls back to the system wallpaper's
            // drawable, which must be a BitmapDrawable for the cast to succeed.
            Bitmap bitmap = WallpaperRepository.getInstance().getCurrentBitmap();
            Bitmap resultBitmap = bitmap == null ?
                    ((BitmapDrawable) WallpaperManager.getInstance(getApplicationContext()).getDrawable()).getBitmap()
                    : bitmap;
            // The background is drawn unscaled at the origin, then SphereBitmapDrawer paints for
            // the current frameIndex using widgetRect and timePaint.
            canvas.drawBitmap(resultBitmap, 0, 0, null);
            SphereBitmapDrawer.draw(getApplicationContext(), canvas, frameIndex, widgetRect, timePaint);
        }
        /**
         * Draws the same way as drawFrame; the drag, slide and template paths call this method,
         * while the frame loop calls drawFrame.
         */
        public final void drawContent(Canvas canvas) {
            Bitmap bitmap = WallpaperRepository.getInstance().getCurrentBitmap();
            Bitmap resultBitmap = bitmap == null ?
                    ((BitmapDrawable) WallpaperManager.getInstance(getApplicationContext()).getDrawable()).getBitmap()
                    : bitmap;
            canvas.drawBitmap(resultBitmap, 0, 0, null);
            SphereBitmapDrawer.draw(getApplicationContext(), canvas, frameIndex, widgetRect, timePaint);
        }
    }
}
