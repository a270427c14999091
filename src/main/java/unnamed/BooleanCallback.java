/*
 * A single-method callback that receives a boolean show flag and can be written as a lambda.
 */
package unnamed;

public interface BooleanCallback {
    void onChanged(boolean show);
}
