package unnamed;

import java.util.Random;

/** Memory figures for the boost list. */
public final class SpreadUtils {
    private static final float MIN_BYTES = 20f * 1024 * 1024;
    private static final float SPREAD_BYTES = 130f * 1024 * 1024;

    private SpreadUtils() {
    }

    /** {@code count} random memory sizes in bytes, spread between 20 MB and 150 MB. */
    public static float[] randomValues(int count) {
        Random random = new Random();
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = MIN_BYTES + random.nextFloat() * SPREAD_BYTES;
        }
        return values;
    }
}
