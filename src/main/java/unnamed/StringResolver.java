package unnamed;

/**
 * The app's hidden-string helper. The decompiled code keeps its hidden strings as "" and reads them
 * through here; no decoding is done: each call gives back what it was given.
 */
public final class StringResolver {

    private StringResolver() {
    }

    public static String resolve(String hidden) {
        return hidden;
    }

    public static String decode(String hidden) {
        return hidden;
    }
}
