package unnamed;

/** The common type of the ad tasks' marker interfaces (ChildMarker, AdTaskInterface); it declares nothing. */
public interface AdTaskBase {
}
