package pridebex;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Index entry whose value is read 44 bytes into the entry at
 * indexOffset + index * indexEntrySize.
 */
public class LongIndexEntry extends BaseIndexEntry {

	public LongIndexEntry(BinaryReader tableSourceHelper,
			TableHeader header, int index) throws IOException {
		super();
		ByteBuffer buffar = ByteBuffer.allocate(8);
        buffar.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		// For example, indexOffset 100, indexEntrySize 48 and index 2 give 196, so the value is
		// read at 240.
		long offset = header.indexOffset + index*header.indexEntrySize;
		value = tableSourceHelper.readInt(buffar, offset + 44);
	}

}
