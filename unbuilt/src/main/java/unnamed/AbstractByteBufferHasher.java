package unnamed;

import com.google.common.hash.HashCode;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * {@link Hasher} that buffers its input and processes it in blocks of a fixed size.
 */
@CanIgnoreReturnValue
public abstract class AbstractByteBufferHasher extends BaseHasher {
  public final ByteBuffer buffer;
  public final int bufferSize;
  public final int blockSize;

  /**
   * Constructor for use by subclasses.
   *
   * @param chunkSize the number of bytes at a time that this hasher should process
   */
  public AbstractByteBufferHasher(int chunkSize) {
    this(chunkSize, chunkSize);
  }

  /**
   * Constructor for use by subclasses.
   *
   * @param chunkSize the number of bytes at a time that this hasher should use in hash
   *     computation
   * @param bufferSize the number of bytes this hasher should buffer at a time which must be a
   *     multiple of the {@code chunkSize}
   */
  public AbstractByteBufferHasher(int chunkSize, int bufferSize) {
    Preconditions.checkArgument(bufferSize % chunkSize == 0);
    // Extra bytes at end to hold vals that are spilling over from long and int types
    this.buffer = ByteBuffer.allocate(bufferSize + 7).order(ByteOrder.LITTLE_ENDIAN);
    this.bufferSize = bufferSize;
    this.blockSize = chunkSize;
  }

  /** Processes the available bytes in {@code buffer}. */
  public abstract void processRemaining(ByteBuffer bb);

  /** Process bytes in the buffer. */
  public abstract void processBlock(ByteBuffer buffer);

  /** Computes the final HashCode. */
  public abstract HashCode makeHash();

  @Override
  public final HashCode hash() {
    flushBuffer();
    ((Buffer) buffer).flip();
    if (buffer.remaining() > 0) {
      processRemaining(buffer);
      ((Buffer) buffer).position(buffer.limit());
    }
    return makeHash();
  }

  /** Flushes the buffer when fewer than 8 bytes of space remain in it. */
  public final void flushIfFull() {
    if (buffer.remaining() < 8) {
      flushBuffer();
    }
  }

  public final void flushBuffer() {
    ((Buffer) buffer).flip();
    while (buffer.remaining() >= blockSize) {
      processBlock(buffer);
    }
    buffer.compact();
  }

  @Override
  public final Hasher putBytes(ByteBuffer b) {
    ByteOrder order = b.order();
    try {
      b.order(ByteOrder.LITTLE_ENDIAN);
      writeBuffer(b);
    } finally {
      b.order(order);
    }
    return this;
  }

  @Override
  public final Hasher putBytes(byte[] bytes, int off, int len) {
    writeBuffer(ByteBuffer.wrap(bytes, off, len).order(ByteOrder.LITTLE_ENDIAN));
    return this;
  }

  public final Hasher writeBuffer(ByteBuffer b) {
    if (b.remaining() <= buffer.remaining()) {
      buffer.put(b);
      flushIfFull();
      return this;
    }

    // Fill the buffer up to bufferSize, one byte at a time.
    for (int i = bufferSize - buffer.position(); i > 0; i--) {
      buffer.put(b.get());
    }

    // We've filled 'buffer' now, process it.
    flushBuffer();

    // Process whole blocks directly from the input, then put the rest into the buffer.
    while (b.remaining() >= blockSize) {
      processBlock(b);
    }
    // Put whatever's left, knowing that there's enough space.
    buffer.put(b);
    return this;
  }

  @Override
  public final Hasher putInt(int i) {
    buffer.putInt(i);
    flushIfFull();
    return this;
  }

  @Override
  public final Hasher putLong(long l) {
    buffer.putLong(l);
    flushIfFull();
    return this;
  }

  @Override
  public final Hasher putChar(char c) {
    buffer.putChar(c);
    flushIfFull();
    return this;
  }
}
