/*
 * Declares an interface that adds no members beyond those inherited from AdTaskBase.
 */
package unnamed;

public interface AdTaskInterface extends AdTaskBase {
}
