package unnamed;

import android.annotation.SuppressLint;
import android.media.CamcorderProfile;
import android.os.Build;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class that finds a {@link CamcorderProfile}
 * based on a required camera size.
 */
public class CameraProfiles {

    public final static CameraLogger LOG = CameraLogger.create(CameraProfiles.class.getSimpleName());

    /**
     * Finds the best match for the given camera ID, between the possible
     * {@link CamcorderProfile} instances, given the required camera size.
     *
     * @param cameraId camera id
     * @param requiredSize required size
     * @return the best match
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public static CamcorderProfile findProfile(final int cameraId,
                                               @NonNull final CameraSize requiredSize) {
        final long targetPixels = ((long) requiredSize.getWidth()) * requiredSize.getHeight();
        List<CameraSize> sizes = new ArrayList<>(sizeToProfile.keySet());
        Collections.sort(sizes, new Comparator<CameraSize>() {
            @Override
            public int compare(CameraSize s1, CameraSize s2) {
                long diff1 = Math.abs(s1.getWidth() * s1.getHeight() - targetPixels);
                long diff2 = Math.abs(s2.getWidth() * s2.getHeight() - targetPixels);
                return diff1 < diff2 ? -1 : (diff1 == diff2 ? 0 : 1);
            }
        });
        while (sizes.size() > 0) {
            CameraSize size = sizes.remove(0);
            int profile = sizeToProfile.get(size);
            if (CamcorderProfile.hasProfile(cameraId, profile)) {
                return CamcorderProfile.get(cameraId, profile);
            }
        }
        return CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_LOW);
    }

    /**
     * Variant of {@link #findProfile(int, CameraSize)} that takes a Camera2 id.
     * Falls back to the default camera's profile when the id is not a number.
     *
     * @param cameraId camera 2 id
     * @param requiredSize required size
     * @return the best match
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public static CamcorderProfile findProfileForId(@NonNull String cameraId,
                                                    @NonNull CameraSize requiredSize) {
        try {
            return findProfile(Integer.parseInt(cameraId), requiredSize);
        } catch (NumberFormatException e) {
            LOG.oOOoo0o("NumberFormatException for Camera2 id:", cameraId);
            return CamcorderProfile.get(0);
        }
    }

    @SuppressLint("UseSparseArrays")
    public static Map<CameraSize, Integer> sizeToProfile = new HashMap<>();
    static {
        sizeToProfile.put(new CameraSize(176, 144), CamcorderProfile.QUALITY_QCIF);
        sizeToProfile.put(new CameraSize(320, 240), CamcorderProfile.QUALITY_QVGA);
        sizeToProfile.put(new CameraSize(352, 288), CamcorderProfile.QUALITY_CIF);
        sizeToProfile.put(new CameraSize(720, 480), CamcorderProfile.QUALITY_480P);
        sizeToProfile.put(new CameraSize(1280, 720), CamcorderProfile.QUALITY_720P);
        sizeToProfile.put(new CameraSize(1920, 1080), CamcorderProfile.QUALITY_1080P);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //noinspection Range
            sizeToProfile.put(new CameraSize(3840, 2160), CamcorderProfile.QUALITY_2160P);
        }
    }

}
