package unnamed;

import java.io.IOException;

/**
 * Writer that can be flushed and synced to storage.
 */
public interface SyncableWriter {
  /**
   * flush and sync
   */
  void flushAndSync() throws IOException;

  /**
   * close this
   */
  void close() throws IOException;

  /**
   * seek to position
   */
  void seek(long position) throws IOException, IllegalAccessException;

  /**
   * set writer length
   */
  void setLength(long length) throws IOException, IllegalAccessException;

  /**
   * write bytes
   */
  void write(byte chunk[], int off, int len) throws IOException;
}
