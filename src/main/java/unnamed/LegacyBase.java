/*
 * Subclass of SharedBase whose constructor always passes null to the superclass.
 */
package unnamed;

public class LegacyBase extends SharedBase{
    protected LegacyBase() {
        super(null);
    }
}
