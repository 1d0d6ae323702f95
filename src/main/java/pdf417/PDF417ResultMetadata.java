/*
 * Holds the extra details of a PDF417 result: segment index and count, last-segment flag, file id,
 * name, size, sender, addressee, timestamp, checksum and optional data. All fields are public and
 * are set through simple setters.
 */
package pdf417;

public final class PDF417ResultMetadata {
    public int segmentIndex;
    public String fileId;
    public int[] optionalData;
    public boolean lastSegment;
    public int segmentCount;
    public String sender;
    public String addressee;
    public String fileName;
    public long timestamp;
    public long checksum;
    public int fileSize;

    /**
     * fileSize, timestamp, checksum and segmentCount start at -1 as a marker for "not set".
     * segmentIndex starts at 0, lastSegment at false and the reference fields at null, by Java
     * defaults.
     */
    public PDF417ResultMetadata() {
        this.fileSize = -1;
        this.timestamp = -1L;
        this.checksum = -1L;
        this.segmentCount = -1;
    }

    /**
     * This is the only accessor here; other fields are read directly because they are public.
     */
    public boolean isLastSegment() {
        return this.lastSegment;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLastSegment(boolean lastSegment) {
        this.lastSegment = lastSegment;
    }

    @Deprecated
    public void setOptionalData(int[] optionalData) {
        this.optionalData = optionalData;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }
}
