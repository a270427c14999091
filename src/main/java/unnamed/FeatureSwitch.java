/*
 * Holds one process-wide on/off flag; it is volatile so a write from any thread is seen by later
 * readers on other threads.
 */
package unnamed;

/**
 * 功能性开关
 */
public class FeatureSwitch {

	public static volatile boolean enabled;

	public static boolean isEnabled() {
		return enabled;
	}
}
