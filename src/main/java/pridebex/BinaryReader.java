package pridebex;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Reads numbers at given offsets of a file, in the byte order of the buffer passed in.
 */
public class BinaryReader implements Closeable {
	public final FileInputStream stream;
	public final FileChannel channel;

	public BinaryReader(File file) throws IOException {
		stream = new FileInputStream(file);
		channel = stream.getChannel();
	}

	/** Reads an unsigned 4-byte value. */
	public long readInt(ByteBuffer buffer, long offset) throws IOException {
		read(buffer, offset, 4);
		return buffer.getInt() & 0xFFFFFFFFL;
	}

	/** Reads an 8-byte value. */
	public long readLong(ByteBuffer buffer, long offset) throws IOException {
		read(buffer, offset, 8);
		return buffer.getLong();
	}

	public void read(ByteBuffer buffer, long offset, int length) throws IOException {
		buffer.position(0);
		buffer.limit(length);
		int total = 0;
		while (total < length) {
			int count = channel.read(buffer, offset + total);
			if (count == -1) {
				throw new EOFException();
			}
			total += count;
		}
		buffer.position(0);
	}

	@Override
	public void close() throws IOException {
		stream.close();
	}
}
