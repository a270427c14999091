/*
 * Declares a sink that writes bytes, ints, longs and UTC timestamps, flushes them, and exposes its
 * underlying OutputWriter.
 */
package unnamed;

public interface BinaryWriter {

    void writeByte(int value);
    void writeInt(int value);
    void writeLong(long value);
    void writeTimestamp(long utcTimestamp);
    void flush();

    OutputWriter getWriter();
}
