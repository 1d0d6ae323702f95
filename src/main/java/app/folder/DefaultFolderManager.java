/*
 * Tracks which folder is the user's default one, shared through a holder-class singleton. Once
 * setLoaded(true) has been called and no id is known yet, resolveDefaultFolder takes the newest
 * empty folder from a card list. It adopts that folder's id only if the folder was created within
 * the last minute. isDefaultFolder then matches folders against the id, and reset clears both the
 * flag and the id so resolution can run again.
 */
package app.folder;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.model.bean.FolderEntity;
import com.baidu.datalib.list.entity.DocCardItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DefaultFolderManager {

    public boolean loaded;
    public String defaultFolderId;

    public DefaultFolderManager() {
    }

    public static DefaultFolderManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void reset() {
        loaded = false;
        defaultFolderId = null;
    }

    /**
     * Keeps only items whose count is 0 and returns the first one in CreateTimeComparator order,
     * which is the one with the latest createTime. Returns null when the list is null or empty, or
     * has no such item.
     */
    public final DocCardItemEntity findEarliestItem(List<DocCardItemEntity> cardItems) {
        if (cardItems == null || cardItems.isEmpty()) {
            return null;
        }
        List<DocCardItemEntity> targetItems = new ArrayList<>();
        for (DocCardItemEntity item : cardItems) {
            if (item.count == 0) {
                targetItems.add(item);
            }
        }
        if (targetItems.isEmpty()) {
            return null;
        }
        Collections.sort(targetItems, new CreateTimeComparator(this));
        return targetItems.get(0);
    }

    public boolean isDefaultFolder(FolderEntity folder) {
        if (folder != null && !TextUtils.isEmpty(defaultFolderId)) {
            return defaultFolderId.equals(folder.folderId);
        }
        return false;
    }

    // True when the folder was created less than 60 seconds ago.
    public final boolean isRecentlyCreated(DocCardItemEntity targetItem) {
        if (hasFolderInfo(targetItem)) {
            try {
                // Both values are compared in seconds. With the clock at 1000 and a createTime of
                // 950, the gap of 50 counts as recent, while 940 gives 60 and does not. A
                // non-numeric createTime is caught and yields false.
                long serverTime = System.currentTimeMillis() / 1000L;
                long createTime = Long.parseLong(targetItem.folder.createTime);
                if (serverTime - createTime < 60) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public final boolean hasFolderInfo(DocCardItemEntity targetItem) {
        if (targetItem != null && targetItem.folder != null && !TextUtils.isEmpty(targetItem.folder.folderId) && !TextUtils.isEmpty(targetItem.folder.createTime)) {
            return true;
        }
        return false;
    }

    public void resolveDefaultFolder(List<DocCardItemEntity> cardItems) {
        // An id that is already set is not replaced by this method; only reset clears it.
        if (!isLoaded() || !TextUtils.isEmpty(defaultFolderId)) {
            return;
        }
        DocCardItemEntity targetItem = findEarliestItem(cardItems);
        if (hasFolderInfo(targetItem) && isRecentlyCreated(targetItem)) {
            defaultFolderId = targetItem.folder.folderId;
        }
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public static class InstanceHolder {
        public static final DefaultFolderManager INSTANCE = new DefaultFolderManager();

        public static DefaultFolderManager getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
