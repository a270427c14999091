package unnamed;

/** Something an EmitterHolder stands for as the target of an emit. */
public interface EmitTarget {
}
