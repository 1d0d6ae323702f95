package pridebex;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Index entry whose value is read 28 bytes into the entry at
 * indexOffset + index * indexEntrySize.
 */
public class IntIndexEntry extends BaseIndexEntry {

	public IntIndexEntry(BinaryReader tableSourceHelper,
			TableHeader header, int index) throws IOException {
		super();
		ByteBuffer buffar = ByteBuffer.allocate(4);
        buffar.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		// For example, indexOffset 100, indexEntrySize 32 and index 2 give 164, so the value is
		// read at 192.
		long offset = header.indexOffset + index*header.indexEntrySize;
		value = tableSourceHelper.readInt(buffar, offset + 7*4);
	}

}
