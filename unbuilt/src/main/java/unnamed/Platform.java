package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Enums;
import com.google.common.base.JdkPattern;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * Methods factored out so that they can be emulated differently in GWT.
 *
 */
@GwtCompatible(emulated = true)
public final class Platform {
  static {
    Logger.getLogger(Platform.class.getName());
  }

  public static final PatternPlatform PLATFORM = createPlatform();

  /** Returns the platform preferred implementation of a regular expression pattern. */
  public static RegexPattern compilePattern(String pattern) {
    Checks.checkNotNull(pattern);
    return PLATFORM.compile(pattern);
  }

  /** Returns System.nanoTime() */
  public static long nanoTime() {
    return System.nanoTime();
  }

  /** Returns whether the platform's pattern implementation reports itself as supported. */
  public static boolean isJdkPlatform() {
    return PLATFORM.isSupported();
  }

  public static boolean isNullOrEmpty(String string) {
    return string == null || string.isEmpty();
  }

  public static String formatFourSig(double number) {
    return String.format(Locale.ROOT, "%.4g", number);
  }

  public static <T extends Enum<T>> Optional<T> getEnumIfPresent(Class<T> enumClass, String value) {
    WeakReference ref = (WeakReference) Enums.o000OOo(enumClass).get(value);
    return (ref == null) ? Optional.<T>absent() : Optional.of(enumClass.cast(ref.get()));
  }

  // Java pattern
  public static final class JdkPlatform implements PatternPlatform {
    @Override
    public RegexPattern compile(String pattern) {
      return new JdkPattern(Pattern.compile(pattern));
    }

    @Override
    public boolean isSupported() {
      return true;
    }
  }

  public static PatternPlatform createPlatform() {
    return new JdkPlatform();
  }
}
