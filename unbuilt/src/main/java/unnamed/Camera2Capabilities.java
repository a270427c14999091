/*
 * Fills the inherited capability collections and flags from one camera's CameraCharacteristics,
 * while facings come from every camera the manager lists. Each raw constant goes through
 * CameraValueMapper, and values with no mapping are dropped. Sizes are swapped when flip is set,
 * and video sizes are capped by a camcorder profile. A null stream map or an unsupported picture
 * format stops construction with an exception.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Range;
import android.util.Rational;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.controls.WhiteBalance;

import java.util.Set;

/**
 * Camera2 capabilities: facings, white balances, flash and HDR modes, zoom,
 * metering regions, exposure correction, picture/video sizes, fps range,
 * picture formats and image formats.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class Camera2Capabilities extends CameraOptions {

    public Camera2Capabilities(@NonNull CameraManager manager, @NonNull String cameraId, boolean flip,
                        int pictureFormat)
            throws CameraAccessException {
        CameraValueMapper values = CameraValueMapper.get();
        CameraCharacteristics c = manager.getCameraCharacteristics(cameraId);

        // Facings are gathered across all camera ids, not just cameraId, so they list every
        // direction the device offers.
        for (String id : manager.getCameraIdList()) {
            Integer lensFacing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (lensFacing != null) {
                Facing facing = values.mapFacing(lensFacing);
                if (facing != null) facings.add(facing);
            }
        }
        int[] awbModes = c.get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
        for (int key : awbModes) {
            WhiteBalance mapped = values.mapWhiteBalance(key);
            if (mapped != null) whiteBalances.add(mapped);
        }

        // Flash.OFF is added first, so it is present even without flash hardware; AE modes are
        // mapped only when a flash is available.
        flashModes.add(Flash.OFF);
        Boolean hasFlash = c.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        if (hasFlash != null && hasFlash) {
            int[] flashModes = c.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
            for (int key : flashModes) {
                Set<Flash> mapped = values.mapFlash(key);
                this.flashModes.addAll(mapped);
            }
        }

        // Hdr.OFF is always present; scene modes that map to an Hdr value are added after it.
        hdrModes.add(Hdr.OFF);
        int[] hdrModes = c.get(CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES);
        for (int key : hdrModes) {
            Hdr mapped = values.mapHdr(key);
            if (mapped != null) this.hdrModes.add(mapped);
        }

        Float maxZoom = c.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom != null) {
            // Supported only above 1x; a null value leaves zoomSupported as it was.
            zoomSupported = (maxZoom > 1f);
        }

        Integer maxAfRegions = c.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        Integer maxAeRegions = c.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        Integer maxAwbRegions = c.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
        // True when any of the three metering types allows at least one region.
        meteringRegionsSupported = (maxAfRegions != null && maxAfRegions > 0)
                || (maxAeRegions != null && maxAeRegions > 0)
                || (maxAwbRegions != null && maxAwbRegions > 0);

        // Exposure correction support. Compute the correction step and the new max/min values.
        Range<Integer> range = c.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        Rational step = c.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
        if (range != null && step != null && step.floatValue() != 0f) {
            // Converts the range from steps to units, e.g. a range of [-12, 12] with step 1/6
            // gives -72 to 72.
            minExposureCompensation = range.getLower() / step.floatValue();
            maxExposureCompensation = range.getUpper() / step.floatValue();
        }
        // Requires both bounds to be non-zero, so a range ending at 0 on either side counts as
        // unsupported.
        exposureCompensationSupported = minExposureCompensation != 0f && maxExposureCompensation != 0f;

        StreamConfigurationMap streamConfig = c.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (streamConfig == null) {
            throw new RuntimeException("StreamConfigurationMap is null. Should not happen.");
        }

        // Picture sizes
        boolean found = false;
        // The requested format must appear among the stream map's outputs before its sizes are
        // read.
        for (int output : streamConfig.getOutputFormats()) {
            if (output == pictureFormat) {
                found = true;
                break;
            }
        }
        if (!found) {
            throw new IllegalStateException("Picture format not supported: " + pictureFormat);
        }
        for (Size size : streamConfig.getOutputSizes(pictureFormat)) {
            // Width and height are swapped when flip is set.
            int w = flip ? size.getHeight() : size.getWidth();
            int h = flip ? size.getWidth() : size.getHeight();
            CameraSize add = new CameraSize(w, h);
            pictureSizes.add(add);
            pictureAspectRatios.add(AspectRatio.of(w, h));
        }

        // Video sizes, limited to the largest size of the camcorder profile.
        CamcorderProfile deviceProfile = CamcorderProfiles.get(cameraId, new CameraSize(Integer.MAX_VALUE, Integer.MAX_VALUE));
        // The profile looked up for cameraId with a target of Integer.MAX_VALUE in both dimensions
        // sets the cap for the video sizes below.
        CameraSize deviceMax = new CameraSize(deviceProfile.videoFrameWidth, deviceProfile.videoFrameHeight);

        for (Size size : streamConfig.getOutputSizes(MediaRecorder.class)) {
            // Compared before any flip, since the profile's dimensions are not swapped.
            if (size.getWidth() <= deviceMax.getWidth()
                    && size.getHeight() <= deviceMax.getHeight()) {
                CameraSize add = new CameraSize(flip ? size.getHeight() : size.getWidth(),
                        flip ? size.getWidth() : size.getHeight());
                videoSizes.add(add);
                videoAspectRatios.add(AspectRatio.of(add.getWidth(), add.getHeight()));
            }
        }

        // FPS range.
        Range[] fpsRanges = c.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        if (fpsRanges != null) {
            // Starting from the extremes lets the first range set both bounds, e.g. ranges [15,
            // 30] and [30, 30] give 15 and 30.
            minFps = Float.MAX_VALUE;
            maxFps = -Float.MAX_VALUE;
            for (Range fpsRange : fpsRanges) {
                minFps = Math.min(minFps, (Integer) fpsRange.getLower());
                maxFps = Math.max(maxFps, (Integer) fpsRange.getUpper());
            }
        } else {
            // Without any ranges, both bounds are reported as 0.
            minFps = 0;
            maxFps = 0;
        }

        // Picture formats: JPEG always, DNG when the camera has the RAW capability.
        pictureFormats.add(PictureFormat.JPEG);
        int[] capabilities = c.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        if (capabilities != null) {
            for (int capability : capabilities) {
                if (capability == CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_RAW) {
                    pictureFormats.add(PictureFormat.DNG);
                }
            }
        }

        // Image formats: YUV_420_888, then every output format with a known bits-per-pixel value.
        imageFormats.add(ImageFormat.YUV_420_888);
        for (int imageFormat : streamConfig.getOutputFormats()) {
            // getBitsPerPixel returns -1 for formats it does not know, so those formats are
            // skipped.
            if (ImageFormat.getBitsPerPixel(imageFormat) <= 0) continue;
            imageFormats.add(imageFormat);
        }
    }
}
