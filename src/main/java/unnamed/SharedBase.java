package unnamed;

/** Base of LegacyBase, which makes it with no value. */
public class SharedBase {
    protected SharedBase(Object value) {
    }
}
