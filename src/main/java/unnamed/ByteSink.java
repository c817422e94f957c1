/*
 * A DataSink that is also a WritableByteChannel, exposes its SinkBuffer, and declares its own
 * write methods to return ByteSink so calls can chain.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface ByteSink extends DataSink, WritableByteChannel {
   SinkBuffer getBuffer();

   ByteSink writeImmutableBytes(ImmutableBytes bytes);

   ByteSink write(byte[] source);

    ByteSink writeBytes(int byteCount, byte[] source);

   ByteSink writeUtf8(String string);

}
