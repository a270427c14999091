package unnamed;

/** The settings a ConfigSource gives. */
public class Settings {
}
