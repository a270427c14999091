/*
 * Extends AdHandler with a float value that can be read and set.
 */
package unnamed;

public interface FloatProperty extends AdHandler {
    float getValue();

    void setValue(float f);
}
