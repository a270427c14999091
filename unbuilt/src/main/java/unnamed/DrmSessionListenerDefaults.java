/*
 * Holds static empty bodies for the DRM session acquired and released callbacks of a
 * DefaultDrmSessionEventListener, each ignoring its argument.
 */
package unnamed;

import com.mediamain.android.base.exoplayer2.drm.DefaultDrmSessionEventListener;

public final class DrmSessionListenerDefaults {
    public static void $default$onDrmSessionAcquired(DefaultDrmSessionEventListener defaultDrmSessionEventListener) {
    }

    public static void $default$onDrmSessionReleased(DefaultDrmSessionEventListener defaultDrmSessionEventListener) {
    }
}
