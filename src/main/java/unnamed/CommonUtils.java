/*
 * Static helpers for hashing, equality, thread checks, hex encoding and bitmap memory sizes. The
 * hash helpers all feed into hashCombine, which folds a value into an accumulator as
 * accumulator*31+value, so chained calls build one hash. Bitmap sizing uses getBytesPerPixel for a
 * config and the bitmap's own byte counts for a real bitmap.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.model.Model;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

public final class CommonUtils {
  /**
   * Lowercase digit table, indexed by a 4-bit nibble value from 0 to 15.
   */
  public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
  /**
   * Shared scratch buffer for bytesToHexShared. Its 64 chars hold exactly 32 bytes, and every use
   * locks on this array.
   */
  public static final char[] hexBuffer = new char[64];

  /**
   * A null value contributes 0 before combining.
   */
  public static int combineObjectHash(@Nullable Object value, int hashCode) {
    return hashCombine(value == null ? 0 : value.hashCode(), hashCode);
  }

  public static boolean isMainThread() {
   
    return Looper.myLooper() == Looper.getMainLooper();
  }

  /**
   * Throws when called on the main looper's thread.
   */
  public static void checkBackgroundThread() {
    if (!isBackgroundThread()) {
      throw new IllegalArgumentException("You must call this method on a background thread");
    }
  }

  public static int combineFloatHash(float value, int hashCode) {
    // Uses the float's raw bit pattern, so equal floats hash equally.
    return hashCombine(Float.floatToIntBits(value), hashCode);
  }

  public static int getBitmapByteCount(int width, int height, @Nullable Bitmap.Config config) {
    // Example: 100x50 with ARGB_8888 gives 100*50*4 = 20000 bytes. The int product can overflow
    // for very large sizes.
    return width * height * getBytesPerPixel(config);
  }

  public static int combineBooleanHash(boolean value, int hashCode) {
    return hashCombine(value ? 1 : 0, hashCode);
  }

  @NonNull
  public static String bytesToHex(@NonNull byte[] bytes, @NonNull char[] hexChars) {
    for (int i = 0; i < bytes.length; i++) {
      // Masking removes sign extension, so negative bytes map into 0 to 255.
      int unsigned = bytes[i] & 0xFF;
      hexChars[i * 2] = HEX_DIGITS[unsigned >>> 4];
      hexChars[i * 2 + 1] = HEX_DIGITS[unsigned & 0x0F];
    }
    return new String(hexChars);
  }

  @NonNull
  public static String bytesToHexShared(@NonNull byte[] bytes) {
    // Locking keeps concurrent callers from writing the shared buffer at the same time. Inputs
    // over 32 bytes do not fit in it.
    synchronized (hexBuffer) {
      return bytesToHex(bytes, hexBuffer);
    }
  }

  @NonNull
  public static <T> List<T> copyNonNull(@NonNull Collection<T> used) {
    List<T> result = new ArrayList<>(used.size());
    for (T t : used) {
      if (t != null) {
        result.add(t);
      }
    }
    return result;
  }

  public static int getBytesPerPixel(@Nullable Bitmap.Config config) {
    // A missing config is treated as ARGB_8888.
    if (config == null) {
      config = Bitmap.Config.ARGB_8888;
    }

    int bytesPerPixel;
    switch (config) {
      case ALPHA_8:
        bytesPerPixel = 1;
        break;
      case RGB_565:
      case ARGB_4444:
        bytesPerPixel = 2;
        break;
      case RGBA_F16:
        bytesPerPixel = 8;
        break;
      case ARGB_8888:
      default:
        bytesPerPixel = 4;
    }
    return bytesPerPixel;
  }

  /**
   * Throws for recycled bitmaps. Otherwise it prefers the allocated byte count, which can exceed
   * the pixel data when a bitmap reuses larger memory, and falls back to height times row bytes.
   */
  public static @TargetApi(Build.VERSION_CODES.KITKAT)
  int getBitmapSize(@NonNull Bitmap bitmap) {
    if (bitmap.isRecycled()) {
      throw new IllegalStateException(
          "Cannot obtain size for recycled Bitmap: "
              + bitmap
              + "["
              + bitmap.getWidth()
              + "x"
              + bitmap.getHeight()
              + "] "
              + bitmap.getConfig());
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      try {
        // A NullPointerException from this call is swallowed, so the row-bytes calculation still
        // gives an answer.
        return bitmap.getAllocationByteCount();
      } catch (NullPointerException e) {
        // Fall back to the row bytes below.
      }
    }

    return bitmap.getHeight() * bitmap.getRowBytes();
  }

  @NonNull
  public static <T> Queue<T> newQueue(int size) {
    return new ArrayDeque<T>(size);
  }

  public static boolean isBackgroundThread() {
    return !isMainThread();
  }

  public static int combineIntHash(int value) {
    // Seeds the hash with 17; for example, combineIntHash(5) = 17*31+5 = 532.
    return hashCombine(value, 17);
  }

  public static void checkMainThread() {
    if (!isMainThread()) {
      throw new IllegalArgumentException("You must call this method on the main thread");
    }
  }

  /**
   * Like nullSafeEquals, but a Model on the left decides equivalence itself through isEquivalentTo
   * instead of equals.
   */
  public static boolean deepEquals(@Nullable Object o1, @Nullable Object o2) {
    if (o1 == null) {
      return o2 == null;
    }

    if (o1 instanceof Model) {
      return ((Model) o1).isEquivalentTo(o2);
    }

    return o1.equals(o2);
  }

  public static boolean nullSafeEquals(@Nullable Object o1, @Nullable Object o2) {
    return o1 == null ? o2 == null : o1.equals(o2);
  }

  public static int hashFloat(float value) {
    return combineFloatHash(value, 17);
  }

  public static boolean bothValidSizes(int width, int height) {
    return isValidSize(width) && isValidSize(height);
  }

  public static int hashCombine(int value, int hashCode) {
    return (hashCode * 31) + value;
  }

  public static boolean isValidSize(int size) {
    // Positive sizes pass, and so does the sentinel Integer.MIN_VALUE; zero and all other negative
    // values fail.
    return size > 0 || size == Integer.MIN_VALUE;
  }
}
