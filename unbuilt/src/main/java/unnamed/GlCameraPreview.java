/*
 * Shows a camera preview through an OpenGL ES 2 GLSurfaceView. Camera frames arrive in a
 * SurfaceTexture bound to a texture that the inner FrameRenderer creates. Each new frame triggers
 * a render that applies the rotation and crop transforms, then draws through GlTextureDrawer with
 * the current AdHandler. Work that touches the drawer is posted to the GL thread with queueEvent,
 * and listeners live in a copy-on-write set so they can be iterated while other code adds or
 * removes them. The renderer frees its resources when the surface is destroyed, and
 * onSurfaceCreated rebuilds them for the next surface.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.otaliastudios.cameraview.R;
import com.otaliastudios.cameraview.preview.RendererThread;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GlCameraPreview extends CameraViewBase<GLSurfaceView, SurfaceTexture> implements PreviewHost, RendererPreview {
    /**
     * Holds the inverse of the crop scale computed in updateScale, which onDrawFrame reads on the
     * GL thread; a value of 1 means no crop on that axis.
     */
    @VisibleForTesting
    public float scaleY;
    @VisibleForTesting
    public float scaleX;
    public View rootView;
    /**
     * Copy-on-write so the GL thread can iterate the set while removeListener, which is not
     * queued, changes it from another thread.
     */
    public final Set<FrameListener> listeners;
    public AdHandler adHandler;
    public SurfaceTexture surfaceTexture;
    public boolean surfaceReady;
    public GlTextureDrawer drawer;

    public GlCameraPreview(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent);
        listeners = new CopyOnWriteArraySet<>();
        scaleX = 1F;
        scaleY = 1F;
    }

    @NonNull
    public FrameRenderer createRenderer() {
        return new FrameRenderer();
    }

    @NonNull
    @Override
    public Class<SurfaceTexture> getOutputClass() {
        return SurfaceTexture.class;
    }

    @NonNull
    @Override
    public GLSurfaceView createView(@NonNull Context context, @NonNull ViewGroup parent) {
        // Inflate, and find glSurfaceView.
        final ViewGroup root = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.cameraview_gl_view, parent, false);
        final GLSurfaceView glView = root.findViewById(R.id.gl_surface_view);
        final FrameRenderer renderer = createRenderer();

        // Requests an OpenGL ES 2 context and renders only when asked, which onFrameAvailable does
        // for each camera frame.
        glView.setEGLContextClientVersion(2);
        glView.setRenderer(renderer);
        glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        glView.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            // Release is queued onto the GL thread because the SurfaceTexture and the drawer's
            // texture belong to its context. Clearing surfaceReady makes the next onSurfaceChanged
            // treat the size as newly set.
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                dispatchOnSurfaceDestroyed();
                glView.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        renderer.release();
                    }
                });
                surfaceReady = false;
            }
        });

        // Index 0 puts the inflated layout beneath the parent's other children; inflating with
        // attachToRoot false is what lets it be added here explicitly.
        parent.addView(root, 0);
        rootView = root;
        return glView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listeners.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // GLSurfaceView needs these calls to pause and resume its rendering thread along with the
        // host lifecycle.
        getGlView().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getGlView().onResume();
    }

    @Override
    public boolean isSurfaceSupported() {
        return true;
    }

    @NonNull
    @Override
    public View getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public class FrameRenderer implements GLSurfaceView.Renderer {

        /**
         * Runs on the GL thread; nulling the fields makes onDrawFrame return early until
         * onSurfaceCreated recreates them.
         */
        @RendererThread
        public void release() {
            if (surfaceTexture != null) {
                surfaceTexture.setOnFrameAvailableListener(null);
                surfaceTexture.release();
                surfaceTexture = null;
            }
            if (drawer != null) {
                drawer.release();
                drawer = null;
            }
        }

        @RendererThread
        @Override
        public void onDrawFrame(final GL10 unused) {
            if (surfaceTexture == null) return;
            if (previewWidth <= 0 || previewHeight <= 0) return;

            // Get a transform
            final float[] transform = drawer.getTransformMatrix();
            // updateTexImage latches the newest camera frame into the texture, and the frame's
            // transform is then read into the array obtained from the drawer, which the steps
            // below modify in place.
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(transform);
            // Translating to the texture centre (0.5, 0.5), rotating about the z axis by
            // displayOrientation degrees, then translating back turns the image around its centre
            // rather than around a corner.
            if (displayOrientation != 0) {
                Matrix.translateM(transform, 0, 0.5F, 0.5F, 0F);
                Matrix.rotateM(transform, 0, displayOrientation, 0, 0, 1F);
                Matrix.translateM(transform, 0, -0.5F, -0.5F, 0F);
            }
            // With scaleX 0.75, the offset (1 - 0.75) / 2 = 0.125 plus the 0.75 scale samples the
            // middle 75% of the texture on that axis, cutting equal strips from both sides.
            if (isCropping()) {
                Matrix.translateM(transform, 0,
                        (1F - scaleX) / 2F,
                        (1F - scaleY) / 2F,
                        0F);
                Matrix.scaleM(transform, 0,
                        scaleX,
                        scaleY,
                        1f);
            }

            // Draw textures
            drawer.draw(surfaceTexture.getTimestamp() / 1000);

            // Listeners are told after the draw, with the same orientation and crop scale used for
            // it.
            for (FrameListener listener : listeners) {
                listener.onFrameDrawn(surfaceTexture, displayOrientation, scaleX, scaleY);

            }
        }

        @RendererThread
        @Override
        public void onSurfaceChanged(final GL10 gl, final int width, final int height) {
            // adHandler is non-null here because GLSurfaceView calls onSurfaceCreated, which sets
            // a default, before onSurfaceChanged.
            gl.glViewport(0, 0, width, height);
            adHandler.onSizeChanged(width, height);
            // The first size after a surface is created goes to onViewSizeSet; later calls report
            // only real changes against the stored view size.
            if (!surfaceReady) {
                onViewSizeSet(width, height);
                surfaceReady = true;
            } else if (width != viewWidth || height != viewHeight) {
                onViewSizeChanged(width, height);
            }
        }

        @RendererThread
        @Override
        public void onSurfaceCreated(GL10 unused, EGLConfig config) {
            // Create the adHandler
            if (adHandler == null) adHandler = new PassThroughFilter();
            // A new drawer and texture are made for each surface, because release freed the old
            // ones when the previous surface went away.
            drawer = new GlTextureDrawer();
            drawer.setFilter(adHandler);
            final int textureId = drawer.getTexture().getId();
            surfaceTexture = new SurfaceTexture(textureId);
            // Listeners are notified in a later GL-thread task rather than inline, so the notice
            // runs after this callback returns.
            getGlView().queueEvent(new Runnable() {
                @Override
                public void run() {
                    for (FrameListener listener : listeners) {
                        listener.onTextureCreated(textureId);
                    }
                }
            });
            // Because the view renders only when dirty, each camera frame must request a render,
            // or the preview would stay on the last drawn frame.
            surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                @Override
                public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                    getGlView().requestRender();
                }
            });
        }
    }

    /**
     * Example: ratio values of 0.5625 for the view and 0.75 for the preview take the else branch,
     * giving scaleX 0.75 / 0.5625 ≈ 1.33 and scaleY 1. That exceeds the 1.02 threshold, so
     * cropping turns on and the stored scales become 0.75 and 1. The callback runs even when a
     * size is still unknown and nothing was changed.
     */
    @Override
    public void updateScale(@Nullable SizeCallback callback) {
        if (previewWidth > 0 && previewHeight > 0 && viewWidth > 0 && viewHeight > 0) {
            AspectRatio viewRatio = AspectRatio.of(viewWidth, viewHeight);
            AspectRatio previewRatio = AspectRatio.of(previewWidth, previewHeight);
            float scaleX, scaleY;
            if (viewRatio.getValue() >= previewRatio.getValue()) {
                scaleX = 1F;
                scaleY = viewRatio.getValue() / previewRatio.getValue();
            } else {
                scaleX = previewRatio.getValue() / viewRatio.getValue();
                scaleY = 1F;
            }
            cropping = scaleX > 1.02F || scaleY > 1.02F;
            this.scaleX = 1F / scaleX;
            this.scaleY = 1F / scaleY;
            getGlView().requestRender();
        }
        if (callback != null) {
            callback.onScaleUpdated();
        }
    }

    /**
     * The size is pushed at once when known, while the drawer's filter swap and the listener
     * notices go through the GL thread, because the drawer is used only there.
     */
    @Override
    public void setListener(@NonNull AdHandler adHandler) {
        this.adHandler = adHandler;
        if (isSizeKnown()) {
            adHandler.onSizeChanged(viewWidth, viewHeight);
        }
        getGlView().queueEvent(new Runnable() {
            @Override
            public void run() {
                if (drawer != null) drawer.setFilter(adHandler);
                for (FrameListener listener : listeners) {
                    listener.onFilterChanged(adHandler);
                }
            }
        });
    }

    @Override
    @NonNull
    public AdHandler getListener() {
        return adHandler;
    }

    /**
     * Queued so the new listener gets the current texture id, if a drawer already exists, and the
     * current filter on the GL thread; if no drawer exists yet, onSurfaceCreated reports the
     * texture later.
     */
    @Override
    public void addListener(@NonNull final FrameListener listener) {
        getGlView().queueEvent(new Runnable() {
            @Override
            public void run() {
                listeners.add(listener);
                if (drawer != null) {
                    final int textureId = drawer.getTexture().getId();
                    listener.onTextureCreated(textureId);
                }
                listener.onFilterChanged(adHandler);
            }
        });
    }

    @Override
    public void removeListener(@NonNull FrameListener listener) {
        listeners.remove(listener);
    }
}
