/*
 * Opens one read-write cache file lazily and keeps it in a static field for all later calls. It
 * maps byte regions of that file for TagCounter. It also converts ints and longs to and from
 * little-endian byte arrays.
 */
package app.tagcache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class TagFileIo {
	/**
	 * Opened on the first successful mapTagFile call and reused afterwards; it stays null if
	 * opening fails, so later calls try again.
	 */
	public static RandomAccessFile tagFile;
	public static MappedByteBuffer mapTagFile(Context ctx, int offset,int size) {
		try {
			if (tagFile == null) {
				try {
					String path = ctx.getExternalCacheDir().getAbsolutePath() + "/ymg_tags.tmp";
					File tmp = new File(path);
					if (!tmp.exists()) {
						tmp.createNewFile();
					}
					tagFile = new RandomAccessFile(tmp, "rw");
				} catch (IOException e) {}
			}
			if (tagFile == null) {
				return null;
			}
			// Mapping a region beyond the current end in READ_WRITE mode extends the file, so a
			// freshly created empty file can serve offsets 0 to 24.
			return tagFile.getChannel().map(FileChannel.MapMode.READ_WRITE,offset, size);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * The least significant byte comes first. This matches bytesToLong, which reads with
	 * LITTLE_ENDIAN order.
	 */
	public static byte[] longToBytes(long value) {
	    byte[] bytes = new byte[8];
	    bytes[0] = (byte) (value & 0xFF);
	    bytes[1] = (byte) ((value >> 8) & 0xFF);
	    bytes[2] = (byte) ((value >> 16) & 0xFF);
	    bytes[3] = (byte) ((value >> 24) & 0xFF);
	    bytes[4] = (byte) ((value >> 32) & 0xFF);
	    bytes[5] = (byte) ((value >> 40) & 0xFF);
	    bytes[6] = (byte) ((value >> 48) & 0xFF);
	    bytes[7] = (byte) ((value >> 56) & 0xFF);
	    return bytes;
	}

	public static byte[] intToBytes(int value) {
	    byte[] bytes = new byte[4];
	    bytes[0] = (byte) (value & 0xFF);
	    bytes[1] = (byte) ((value >> 8) & 0xFF);
	    bytes[2] = (byte) ((value >> 16) & 0xFF);
	    bytes[3] = (byte) ((value >> 24) & 0xFF);
	    return bytes;
	}

	public static int bytesToInt(byte[] bytes) {
	    // Any array whose length is not 4 yields 0 instead of an exception.
	    return (bytes.length == 4)
	            ? (bytes[0] & 0xff) | (bytes[1] << 8) | (bytes[2] << 16) | (bytes[3] << 24) : 0;
	}

	public static long bytesToLong(byte[] bytes) {
	    if (bytes.length != 8) {
	        return 0;
	    }
	    ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, 0, 8);
	    // The byte order is set to little-endian so that values written by longToBytes read back
	    // unchanged.
	    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
	    return byteBuffer.getLong();
	}
}
