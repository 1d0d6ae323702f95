package pridebex;

/**
 * Where a binary table keeps its records and its index, and its byte order.
 */
public class TableHeader {
	public boolean bigEndian;
	public long dataOffset;
	public int recordSize;
	public long indexOffset;
	public int indexEntrySize;

	public TableHeader(boolean bigEndian, long dataOffset, int recordSize, long indexOffset, int indexEntrySize) {
		this.bigEndian = bigEndian;
		this.dataOffset = dataOffset;
		this.recordSize = recordSize;
		this.indexOffset = indexOffset;
		this.indexEntrySize = indexEntrySize;
	}
}
