package breakpoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The blocks of a resumable download, in order.
 */
public class BreakpointInfo {
    public final List<BreakpointBlock> blocks = new ArrayList<>();

    public void addBlock(BreakpointBlock block) {
        blocks.add(block);
    }

    public BreakpointBlock getBlock(int index) {
        return blocks.get(index);
    }

    public int getBlockCount() {
        return blocks.size();
    }

    /** Bytes downloaded so far over all blocks. */
    public long getTotalOffset() {
        long total = 0;
        for (BreakpointBlock block : blocks) {
            total += block.getCurrentOffset();
        }
        return total;
    }
}
