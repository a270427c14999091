/*
 * Marker interface adding no members of its own to AdTaskBase.
 */
package unnamed;

public interface ChildMarker extends AdTaskBase {
}
