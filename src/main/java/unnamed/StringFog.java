package unnamed;

/** Another name the code gives the hidden-string helper: see {@link StringResolver}. */
public final class StringFog {

    private StringFog() {
    }

    public static String decode(String hidden) {
        return StringResolver.decode(hidden);
    }
}
