package unnamed;

/** Asks the open pages to refresh their data. */
public class RefreshEvent {
}
