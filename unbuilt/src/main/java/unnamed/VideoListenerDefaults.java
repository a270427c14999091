/*
 * Static no-op versions of the VideoListener callbacks: each method takes the listener and event
 * values and returns without acting on them.
 */
package unnamed;

import com.mediamain.android.base.exoplayer2.video.VideoListener;

/**
 * Provides {@link VideoListener} default implementations.
 */
public final class VideoListenerDefaults {

  public static void onSurfaceSizeChanged(VideoListener videoListener, int width, int height) {}

  public static void onVideoSizeChanged(
      VideoListener videoListener,
      int width,
      int height,
      int unappliedRotationDegrees,
      float pixelWidthHeightRatio) {
  }

  public static void onRenderedFirstFrame(VideoListener videoListener) {}
}
