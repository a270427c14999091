package unnamed;

/** EventBus event: the running-app scan met an error. */
public class ScanErrorEvent {
}
