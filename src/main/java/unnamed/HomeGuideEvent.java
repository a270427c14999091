package unnamed;

/** Asks the home screen to check whether it shows its guide tip. */
public class HomeGuideEvent {
}
