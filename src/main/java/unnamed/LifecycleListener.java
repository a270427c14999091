/*
 * Declares attach and detach callbacks, each handed a BooleanCallback.
 */
package unnamed;

public interface LifecycleListener {
  void onAttach(BooleanCallback booleanCallback);

  void onDetach(BooleanCallback booleanCallback);
}
