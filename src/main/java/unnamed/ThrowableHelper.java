/*
 * A static helper that returns the Throwable carried by a FeedResult.
 */
package unnamed;

public final class ThrowableHelper {

    public static Throwable getThrowable(FeedResult feedResult) {
        return feedResult.getThrowable();
    }
}
