/*
 * Abstract base class whose constructor takes two boolean flags and keeps no state from them.
 */
package unnamed;

public abstract class DualFlagBase {
    public DualFlagBase(boolean param, boolean param1) {

    }

}
