package unnamed;

/** The request a ConfigSource reads its configuration with. */
public class Request {
}
