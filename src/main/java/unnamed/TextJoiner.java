package unnamed;

/** Joins two texts, a missing one as empty. */
public class TextJoiner {

    public static String join(String first, String second) {
        return (first == null ? "" : first) + (second == null ? "" : second);
    }
}
