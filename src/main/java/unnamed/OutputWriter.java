package unnamed;

/** Where a BinaryWriter's bytes go. */
public interface OutputWriter {
}
