/*
 * Camera action base that, once the request builder is ready, optionally builds a metering
 * rectangle over the sensor's active array. It then hands that rectangle, or null, to the subclass
 * through applyMetering.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public abstract class AbstractMeteringAction extends CameraAction {

    public abstract void applyMetering(@NonNull CameraRequestBuilder builder,
                                       @Nullable MeteringRectangle sensorRectangle);

    public boolean useMeteringRegion;

    public AbstractMeteringAction(boolean useMeteringRegion) {
        this.useMeteringRegion = useMeteringRegion;
    }

    /**
     * Final so every subclass gets the same order: the superclass hook runs first, then metering
     * is applied exactly once per ready builder.
     */
    @Override
    public final void onBuilderReady(@NonNull CameraRequestBuilder builder) {
        super.onBuilderReady(builder);
        MeteringRectangle r = null;
        // When useMeteringRegion is false, applyMetering receives null and must cope without a
        // region.
        if (useMeteringRegion) {
            Rect s = new Rect();
            s = getCharacteristic(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, s);
            // The rectangle spans the whole active array read from the camera characteristics.
            r = new MeteringRectangle(s, CameraCharacteristics.CONTROL_AF_TRIGGER_IDLE);
        }
        applyMetering(builder, r);
    }
}
