package pridebex;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Record with a leading int field followed by three 8-byte fields,
 * read at dataOffset + index * recordSize.
 */
public class MixedRecord extends BaseRecord {

	/**
	 * The first field is read at the record start, and the others 8, 16 and 40 bytes in.
	 */
	public MixedRecord(BinaryReader tableSourceHelper,
			TableHeader header, long index)
			throws IOException {
		super();
		ByteBuffer buffar = ByteBuffer.allocate(8);
        buffar.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		// For example, dataOffset 128, recordSize 48 and index 2 give a start of 128 + 96 = 224.
		long offset = header.dataOffset + index*header.recordSize;
		first = tableSourceHelper.readInt(buffar, offset);
		second = tableSourceHelper.readLong(buffar, offset+8);
		third = tableSourceHelper.readLong(buffar, offset+2*8);
		fourth = tableSourceHelper.readLong(buffar, offset+5*8);
	}

}
