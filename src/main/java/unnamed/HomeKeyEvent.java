package unnamed;

/** The home key was pressed. */
public class HomeKeyEvent {
}
