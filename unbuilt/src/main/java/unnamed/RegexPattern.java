/*
 * Platform-neutral regex abstraction whose instances come from Platform.compilePattern, with
 * isPcreLike reporting whether Platform says it runs on the JDK.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class RegexPattern {

    public abstract RegexMatcher matcher(CharSequence t);

    public abstract int flags();

    public abstract String pattern();

    @Override
    public abstract String toString();

    public static RegexPattern compile(String pattern) {
        return Platform.compilePattern(pattern);
    }

    public static boolean isPcreLike() {
        return Platform.isJdkPlatform();
    }
}
