/*
 * Reads entry number index from a table starting at offset, where each entry is two 4-byte
 * integers in the header's byte order. For example, index 3 reads at offset+24 and offset+28.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class EntryOffsets extends HeaderEntry {

    public EntryOffsets(ByteReader reader, FileHeader header, long offset, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long position = offset + (8 * index);
        firstOffset = reader.readInt(buffer, position);
        secondOffset = reader.readInt(buffer, position + 4);
    }
}
