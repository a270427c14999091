/*
 * Static helpers for updating a TrackSelection: the short overload is rejected, and the long
 * overload forwards only the timing values.
 */
package unnamed;

import com.mediamain.android.base.exoplayer2.source.chunk.MediaChunkIterator;
import com.mediamain.android.base.exoplayer2.trackselection.TrackSelection;

import java.util.List;

/**
 * Provides {@link TrackSelection} default implementations.
 */
public final class TrackSelectionDefaults {

  /**
   * @deprecated Use the long form instead.
   */
  @Deprecated
  public static void updateSelectedTrack(
      TrackSelection trackSelection,
      long playbackPositionUs,
      long bufferedDurationUs,
      long availableDurationUs) {
    // Always throws, so callers must use the overload that also takes the queue and chunk
    // iterators.
    throw new UnsupportedOperationException();
  }

  public static void updateSelectedTrack(
      TrackSelection trackSelection,
      long playbackPositionUs,
      long bufferedDurationUs,
      long availableDurationUs,
      List queue,
      MediaChunkIterator[] mediaChunkIterators) {
    // Only the three durations reach the selection; queue and mediaChunkIterators are not passed
    // on.
    trackSelection.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs);
  }
}
