/*
 * Collects upload records for the index page in one process-wide instance: a map from non-negative
 * position to an item entity, plus one shared upload entity that carries a refresh state. Callers
 * put an item for a position first; recordClick and recordShow only update items already in the
 * map. buildUploadEntity copies the map's values into the shared entity and returns that same
 * entity, and reset restores the auto refresh state and empties the map.
 */
package com.baidu.wkcircle.index.manager;

import com.baidu.wkcircle.index.bean.IndexUploadEntity;
import com.baidu.wkcircle.index.bean.IndexUploadItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 用来记录需要上报的数据情况
 */
public class IndexDataUploadManager {
    public IndexUploadEntity uploadEntity;

    public HashMap<Integer, IndexUploadItemEntity> itemMap;

    /**
     * Only the refresh state and the map are reset; uploadIds keeps whatever list the last
     * buildUploadEntity call assigned until it is called again.
     */
    public void reset() {
        uploadEntity.refreshState = REFRESH_STATE_AUTO;
        itemMap.clear();
    }

    public IndexUploadEntity buildUploadEntity() {
        // A fresh list is made each call, so later map changes do not alter the list already
        // handed out; HashMap values come in no index order.
        uploadEntity.uploadIds = new ArrayList<>(itemMap.values());
        return uploadEntity;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RefreshState {
    }

    /**
     * This is the value that reset() puts back into refreshState.
     */
    private static final int REFRESH_STATE_AUTO = 0x05;

    private IndexDataUploadManager() {
        uploadEntity = new IndexUploadEntity();
        itemMap = new HashMap<>();

    }

    public static IndexDataUploadManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 新增需要上报的数据
     */
    public void putItem(int index, IndexUploadItemEntity entity) {
        // Negative positions are dropped silently; putting the same position again replaces the
        // earlier entity.
        if (index < 0)
            return;

        itemMap.put(index, entity);
    }

    /**
     * 根据索引判定是否获取到该元素
     */
    public boolean hasItem(int index) {
        boolean isHas = false;
        try {
            IndexUploadItemEntity entity = itemMap.get(index);
            if (entity != null) {
                isHas = true;
            }
        } catch (Exception ignore) {
        }

        return isHas;
    }

    public void setRefreshState(@RefreshState int state) {
        uploadEntity.refreshState = state;
    }

    /**
     * 记录需要上报的点击数据
     */
    public void recordClick(int index, long sourceTime) {
        // A position with no stored item is ignored, so the click is lost unless putItem ran
        // earlier for that position.
        IndexUploadItemEntity entity = itemMap.get(index);
        if (entity != null) {
            entity.clk = 1;
            entity.clkTs = sourceTime;
        }
    }

    /**
     * 记录需要上报的显示数据
     */
    public void recordShow(int index, long showTime) {
        // Same rule as recordClick: a show is recorded only for a position that putItem already
        // stored.
        IndexUploadItemEntity entity = itemMap.get(index);
        if (entity != null) {
            entity.show = 1;
            entity.showTs = showTime;
        }
    }

    /**
     * The instance is built during holder class initialization, which the JVM runs once, on the
     * first getInstance call.
     */
    private static class InstanceHolder {
        public static final IndexDataUploadManager instance;

        static {
            instance = new IndexDataUploadManager();
        }

        public static IndexDataUploadManager getInstance() {
            return instance;
        }
    }

}
