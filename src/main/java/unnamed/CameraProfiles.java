package unnamed;

import android.annotation.SuppressLint;
import android.media.CamcorderProfile;
import android.os.Build;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.size.Size;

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
                                               @NonNull final Size requiredSize) {
        final long targetPixels = ((long) requiredSize.getWidth()) * requiredSize.getHeight();
        List<Size> sizes = new ArrayList<>(sizeToProfile.keySet());
        Collections.sort(sizes, new Comparator<Size>() {
            @Override
            public int compare(Size s1, Size s2) {
                long diff1 = Math.abs(s1.getWidth() * s1.getHeight() - targetPixels);
                long diff2 = Math.abs(s2.getWidth() * s2.getHeight() - targetPixels);
                return diff1 < diff2 ? -1 : (diff1 == diff2 ? 0 : 1);
            }
        });
        while (sizes.size() > 0) {
            Size size = sizes.remove(0);
            int profile = sizeToProfile.get(size);
            if (CamcorderProfile.hasProfile(cameraId, profile)) {
                return CamcorderProfile.get(cameraId, profile);
            }
        }
        return CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_LOW);
    }

    /**
     * Variant of {@link #findProfile(int, Size)} that takes a Camera2 id.
     * Falls back to the default camera's profile when the id is not a number.
     *
     * @param cameraId camera 2 id
     * @param requiredSize required size
     * @return the best match
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public static CamcorderProfile findProfileForId(@NonNull String cameraId,
                                                    @NonNull Size requiredSize) {
        try {
            return findProfile(Integer.parseInt(cameraId), requiredSize);
        } catch (NumberFormatException e) {
            LOG.e("NumberFormatException for Camera2 id:", cameraId);
            return CamcorderProfile.get(0);
        }
    }

    @SuppressLint("UseSparseArrays")
    public static Map<Size, Integer> sizeToProfile = new HashMap<>();
    static {
        sizeToProfile.put(new Size(176, 144), CamcorderProfile.QUALITY_QCIF);
        sizeToProfile.put(new Size(320, 240), CamcorderProfile.QUALITY_QVGA);
        sizeToProfile.put(new Size(352, 288), CamcorderProfile.QUALITY_CIF);
        sizeToProfile.put(new Size(720, 480), CamcorderProfile.QUALITY_480P);
        sizeToProfile.put(new Size(1280, 720), CamcorderProfile.QUALITY_720P);
        sizeToProfile.put(new Size(1920, 1080), CamcorderProfile.QUALITY_1080P);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //noinspection Range
            sizeToProfile.put(new Size(3840, 2160), CamcorderProfile.QUALITY_2160P);
        }
    }

}
