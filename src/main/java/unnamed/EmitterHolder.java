/*
 * Holds one mutable EmitAction reference and exposes this holder as an EmitTarget.
 */
package unnamed;

public final class EmitterHolder implements EmitTarget {

    public EmitAction target;

}
