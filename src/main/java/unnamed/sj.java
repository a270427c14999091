package unnamed;

/** Another name the code gives the hidden-string helper: see {@link StringResolver}. */
public final class sj {

    private sj() {
    }

    public static String o000OOo(String hidden) {
        return StringResolver.resolve(hidden);
    }
}
