package unnamed;

/** The configuration a ConfigSource gives. */
public class Config {
}
