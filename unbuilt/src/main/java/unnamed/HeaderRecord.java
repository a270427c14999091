/*
 * Reads four ints of one fixed-size entry from a table whose start, entry size and byte order come
 * from FileHeader.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class HeaderRecord extends Record {
    public HeaderRecord(ByteReader reader, FileHeader filerHeader, long index) throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order((filerHeader.bigEndian) ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // For example, start 64, entrySize 40 and index 2 give offset 144, and the fields are read
        // at 0, 4, 8 and 20 bytes into the entry.
        long offset = filerHeader.start + filerHeader.entrySize * index;//确定要读取的offset的开始指针

        first = reader.readInt(byteBuffer, offset);
        second = reader.readInt(byteBuffer, offset + 4);
        third = reader.readInt(byteBuffer, offset + 8);
        fourth = reader.readInt(byteBuffer, offset + 20);
    }
}
