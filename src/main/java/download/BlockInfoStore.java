/*
 * Keeps one block record per download task id, each built by a caller-supplied factory. The first
 * record created sits in singleBlock and later ones go into blockMap, so get and remove check that
 * slot before the map. create, get and remove lock on the store itself. get can create a missing
 * record when alwaysRecover is true, and remove never returns null.
 */
package download;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import breakpoint.BreakpointInfo;

import com.baidu.searchbox.bddownload.DownloadTask;

public class BlockInfoStore<T extends BlockInfoStore.BlockInfo> {
    public SparseArray<T> blockMap;
    public volatile T singleBlock;
    public BlockInfoFactory<T> factory;
    /**
     * Null counts as false in isAlwaysRecover.
     */
    public Boolean alwaysRecover;

    public BlockInfoStore(BlockInfoFactory<T> factory) {
        blockMap = new SparseArray<>();
        this.factory = factory;
    }

    @NonNull
    public T create(@NonNull DownloadTask task, @Nullable BreakpointInfo info) {
        // The factory runs outside the lock; only placing and binding the record are guarded.
        T block = factory.create(task.getId());
        synchronized (this) {
            // Example: creating records for tasks 5 then 7 puts 5 in singleBlock and 7 in
            // blockMap; after remove(5), the next create fills the slot again.
            if (singleBlock == null) {
                singleBlock = block;
            } else {
                blockMap.put(task.getId(), block);
            }
            if (info != null) {
                block.bindInfo(info);
            }
        }
        return block;
    }

    @Nullable
    public T get(@NonNull DownloadTask task, @Nullable BreakpointInfo info) {
        int id = task.getId();
        T temp = null;
        synchronized (this) {
            if (singleBlock != null && singleBlock.getId() == id) {
                temp = singleBlock;
            }
            if (temp == null) {
                temp = blockMap.get(id);
            }
        }
        if (temp == null && isAlwaysRecover()) {
            temp = create(task, info);
        }
        return temp;
    }

    public boolean isAlwaysRecover() {
        return alwaysRecover != null && alwaysRecover;
    }

    @NonNull
    public T remove(@NonNull DownloadTask task, @Nullable BreakpointInfo info) {
        int id = task.getId();
        T temp = null;
        synchronized (this) {
            if (singleBlock != null && singleBlock.getId() == id) {
                temp = singleBlock;
                singleBlock = null;
            } else {
                temp = blockMap.get(id);
                blockMap.remove(id);
            }
        }
        // When no record exists, a fresh one is built and bound to info, so callers always get a
        // usable value.
        if (temp == null) {
            temp = factory.create(id);
            if (info != null) {
                temp.bindInfo(info);
            }
        }
        return temp;
    }

    public interface BlockInfoFactory<T extends BlockInfo> {
        T create(int id);
    }

    public interface BlockInfo {
        void bindInfo(@NonNull BreakpointInfo info);

        int getId();
    }
}
