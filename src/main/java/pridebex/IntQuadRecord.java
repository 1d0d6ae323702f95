/*
 * Decodes one fixed-size table record into four int fields, using the header's byte order, data
 * offset and record size.
 */
package pridebex;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Record of four int fields, read at dataOffset + index * recordSize.
 */
public class IntQuadRecord extends BaseRecord {

	public IntQuadRecord(BinaryReader tableSourceHelper,
			TableHeader header, long index) throws IOException {
		super();
		ByteBuffer buffar = ByteBuffer.allocate(4);
        buffar.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		// Example: dataOffset 100, recordSize 32 and index 2 give offset 164, so the fields are
		// read at 164, 168, 172 and 184.
		long offset = header.dataOffset + index*header.recordSize;
		first = tableSourceHelper.readInt(buffar, offset);
		second = tableSourceHelper.readInt(buffar, offset+1*4);
		third = tableSourceHelper.readInt(buffar, offset+2*4);
		fourth = tableSourceHelper.readInt(buffar, offset+5*4);
	}

}
