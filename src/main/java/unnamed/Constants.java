/*
 * Holds one public integer constant, VERSION, fixed at 1.
 */
package unnamed;

public class Constants {
    public static final int VERSION = 1;
}
