package unnamed;

/** Another name the code gives the hidden-string helper: see {@link StringResolver}. */
public final class Strings {

    private Strings() {
    }

    public static String decode(String hidden) {
        return StringResolver.decode(hidden);
    }

    public static String resolve(String hidden) {
        return StringResolver.resolve(hidden);
    }

    public static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }
}
