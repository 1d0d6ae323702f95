/*
 * Tracks download progress per task in a BlockInfoStore of snapshots and forwards each download
 * event to a listener, unless an interceptor consumes it first by returning true. onTaskStart
 * creates and binds the snapshot, and onTaskEnd removes it. onBlockStart and onBlockProgress look
 * the snapshot up and return silently if none exists, unless the store recovers missing ones.
 * Progress counters are updated before the interceptor is asked, so the snapshot stays current
 * even when the listener is skipped.
 */
package download;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import breakpoint.BreakpointBlock;
import breakpoint.BreakpointInfo;

import com.baidu.searchbox.bddownload.DownloadTask;
import com.baidu.searchbox.bddownload.core.cause.EndCause;

public class DownloadDispatcher<T extends DownloadDispatcher.TaskSnapshot> {

    public DownloadListener2 listener;
    public DownloadInterceptor interceptor;
    public BlockInfoStore<T> store;

    public DownloadDispatcher(BlockInfoStore.BlockInfoFactory<T> factory) {
        store = new BlockInfoStore<>(factory);
    }

    public void onBlockStart(DownloadTask task, int blockIndex) {
        // The task's current breakpoint info is used only if the store has to create the snapshot.
        T block = store.get(task, task.getInfo());
        if (block == null) {
            return;
        }
        if (interceptor != null && interceptor.dispatchBlockStart(task, blockIndex, block)) {
            return;
        }

        if (listener != null) {
            // Passes the breakpoint block at blockIndex, taken from the info bound to the
            // snapshot.
            listener.blockStart(task, blockIndex, block.info.getBlock(blockIndex));
        }
    }


    public void onBlockProgress(DownloadTask task, int blockIndex, long increaseBytes) {
        T block = store.get(task, task.getInfo());
        if (block == null) {
            return;
        }
        // Example: block 1 at offset 100 receiving 50 bytes moves to 150, and totalLength grows by
        // the same 50.
        long newOffset = block.blockOffsets.get(blockIndex) + increaseBytes;
        block.blockOffsets.put(blockIndex, newOffset);
        block.totalLength += increaseBytes;
        if (interceptor != null && interceptor.dispatchBlockProgress(task, blockIndex, increaseBytes, block)) {
            return;
        }

        if (listener != null) {
            // The listener gets the block's new absolute offset and the running total, not the
            // increment.
            listener.blockProgress(task, blockIndex, newOffset);
            listener.progress(task, block.totalLength);
        }
    }

    public void onTaskStart(DownloadTask task, @NonNull BreakpointInfo info, boolean isFinish) {
        // Each start creates and binds a new snapshot, so counters restart from the offsets held
        // in info.
        T block = store.create(task, info);
        if (interceptor != null && interceptor.dispatchInfoReady(task, info, isFinish, block)) {
            return;
        }
        if (listener != null) {
            listener.infoReady(task, info, isFinish, block);
        }
    }


    public void setInterceptor(@NonNull DownloadInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void setListener(@NonNull DownloadListener2 listener) {
        this.listener = listener;
    }

    public void onTaskEnd(DownloadTask task, EndCause cause, @Nullable Exception realCause) {
        synchronized (this) {
            // remove never returns null, so taskEnd always gets a snapshot, a freshly built one if
            // the task never started.
            T snapshot = store.remove(task, task.getInfo());
            if (interceptor != null && interceptor.dispatchTaskEnd(task, cause, realCause, snapshot)) {
                return;
            }

            if (listener != null) {
                listener.taskEnd(task, cause, realCause, snapshot);
            }
        }
    }


    /**
     * Per-task state: the bound breakpoint info, each block's current offset keyed by block index,
     * and the running byte total.
     */
    public static class TaskSnapshot implements BlockInfoStore.BlockInfo {
        public SparseArray<Long> blockOffsets;
        public long totalLength;
        public BreakpointInfo info;
        public int blockId;

        public TaskSnapshot(int blockId) {
            this.blockId = blockId;
        }

        @Override
        public void bindInfo(@NonNull BreakpointInfo info) {
            this.info = info;
            // totalLength starts from the bytes already recorded in info, so progress reports
            // cumulative bytes, not only bytes added since binding.
            totalLength = info.getTotalOffset();
            SparseArray<Long> blockOffsets = new SparseArray<>();
            int count = info.getBlockCount();
            // Copies each block's current offset at bind time; later progress updates change only
            // this copy.
            for (int i = 0; i < count; i++) {
                BreakpointBlock block = info.getBlock(i);
                blockOffsets.put(i, block.getCurrentOffset());
            }
            this.blockOffsets = blockOffsets;
        }

        @Override
        public int getId() {
            return blockId;
        }
    }

    public interface DownloadListener2 {

        void infoReady(DownloadTask task, @NonNull BreakpointInfo info,
                               boolean fromBreakpoint, @NonNull TaskSnapshot snapshot);

        void blockStart(DownloadTask task, int blockIndex, BreakpointBlock blockInfo);

        void blockProgress(DownloadTask task, int blockIndex, long currentBlockOffset);

        void progress(DownloadTask task, long totalLength);

        void taskEnd(DownloadTask task, EndCause cause,
                                   @Nullable Exception realCause, @NonNull TaskSnapshot snapshot);
    }

    /**
     * Each method returns true to stop the event from reaching the listener.
     */
    public interface DownloadInterceptor {

        boolean dispatchInfoReady(
                DownloadTask task, @NonNull BreakpointInfo info,
                boolean fromBreakpoint, @NonNull TaskSnapshot snapshot);

        boolean dispatchBlockStart(DownloadTask task, int blockIndex, TaskSnapshot snapshot);

        boolean dispatchTaskEnd(DownloadTask task, EndCause cause,
                                        @Nullable Exception realCause, @NonNull TaskSnapshot snapshot);

        boolean dispatchBlockProgress(@NonNull DownloadTask task,
                                        int blockIndex, long increaseBytes, @NonNull TaskSnapshot snapshot);
    }

}
