package breakpoint;

/**
 * One block of a resumable download: where it starts, how long it is and how much of it is done.
 */
public class BreakpointBlock {
    public final long startOffset;
    public final long contentLength;
    public long currentOffset;

    public BreakpointBlock(long startOffset, long contentLength, long currentOffset) {
        this.startOffset = startOffset;
        this.contentLength = contentLength;
        this.currentOffset = currentOffset;
    }

    /** Bytes of this block already downloaded. */
    public long getCurrentOffset() {
        return currentOffset;
    }
}
