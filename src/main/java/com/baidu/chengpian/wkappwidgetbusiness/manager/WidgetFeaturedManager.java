/*
 * Keeps an ordered list of featured widget items in a private SharedPreferences file, stored as a
 * single JSON array string that fastjson reads back. Every read returns a fresh mutable list,
 * which is empty when the context is missing, nothing is stored or parsing fails. Writes go
 * through persistItems, which also resets the carousel index of FeaturedCarouselWorker, so any
 * change to the list restarts the carousel; clear resets it the same way after removing the key.
 * setFeaturedItems filters and caps its input, while removeItem reads the list, drops matching
 * keys and writes the result back.
 */
package com.baidu.chengpian.wkappwidgetbusiness.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.wkappwidgetbusiness.worker.FeaturedCarouselWorker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Widget主推位管理器.
 */
public class WidgetFeaturedManager {
    private static final String PREFS_NAME = "widget_featured_prefs";
    private static final String KEY_FEATURED_LIST = "widget_featured_list";
    private static final String TAG = "WidgetFeaturedManager";

    /**
     * 简单表示一个主推项，用于JSON序列化.
     */
    public static class WidgetFeaturedItem implements Serializable {
        public String docId;
        public String imageUrl;
        public int type;
        public String taskId;
        public int goodsTypeId;

        public WidgetFeaturedItem() {}

        public WidgetFeaturedItem(String docId, String imageUrl, int type) {
            this.docId = docId;
            this.imageUrl = imageUrl;
            this.type = type;
        }

        public WidgetFeaturedItem(String docId, String imageUrl, int type, String taskId, int goodsTypeId) {
            this.docId = docId;
            this.imageUrl = imageUrl;
            this.type = type;
            this.taskId = taskId;
            this.goodsTypeId = goodsTypeId;
        }

        /**
         * Items of type 32 with a non-empty taskId are identified by taskId; all others are
         * identified by docId. For example, type 32 with taskId "t1" and docId "d1" gives "t1",
         * and type 32 with an empty taskId gives "d1". This key drives both deduplication in
         * setFeaturedItems and matching in removeItem.
         */
        public String uniqueKey() {
            return type == 32 && !TextUtils.isEmpty(taskId) ? taskId : docId;
        }
    }

    /**
     * Resolves the preferences through the application context. It returns null when either
     * context is null, and each caller then returns early or yields an empty list.
     */
    public static SharedPreferences getPreferences(Context context) {
        if (context == null || context.getApplicationContext() == null) return null;
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @NonNull
    public static List<WidgetFeaturedItem> getFeaturedItems(Context context) {
        SharedPreferences prefs = getPreferences(context);
        if (prefs == null) return new ArrayList<>();

        String json = prefs.getString(KEY_FEATURED_LIST, null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            // Null entries in the parsed array are dropped. Any parse error is logged and produces
            // an empty list instead of propagating.
            List<WidgetFeaturedItem> raw = JSON.parseArray(json, WidgetFeaturedItem.class);
            if (raw == null) {
                return new ArrayList<>();
            }
            List<WidgetFeaturedItem> items = new ArrayList<>();
            for (WidgetFeaturedItem obj : raw) {
                if (obj != null) {
                    items.add(obj);
                }
            }
            return items;
        } catch (Exception e) {
            LogUtils2.logError(TAG, "解析主推列表异常: " + e.getMessage());
        }
        return new ArrayList<>();
    }

    public static void setFeaturedItems(Context context, List<WidgetFeaturedItem> items) {
        if (context == null) return;

        // Keeps the input order and skips null items, items with an empty key and later
        // duplicates, stopping once 10 items are accepted. For example, keys a, a, "", b give [a,
        // b]. A null list persists an empty array.
        List<WidgetFeaturedItem> valid = new ArrayList<>();
        if (items != null) {
            Set<String> seen = new HashSet<>();
            for (WidgetFeaturedItem item : items) {
                if (item == null) continue;
                if (TextUtils.isEmpty(item.uniqueKey())) continue;
                String key = item.uniqueKey();
                if (seen.contains(key)) continue;
                seen.add(key);
                valid.add(item);
                if (valid.size() >= 10) break;
            }
        }
        persistItems(context, valid);
    }

    public static List<WidgetFeaturedItem> removeItem(Context context, String uniqueKey) {
        List<WidgetFeaturedItem> items = getFeaturedItems(context);
        // An empty key returns the stored list without writing anything.
        if (TextUtils.isEmpty(uniqueKey)) return items;

        // Walks backwards so that removing by index does not shift entries still to be visited.
        // Every item with a matching key is removed, and the list is rewritten even when nothing
        // matched.
        for (int i = items.size() - 1; i >= 0; i--) {
            WidgetFeaturedItem item = items.get(i);
            if (item != null && uniqueKey.equals(item.uniqueKey())) {
                items.remove(i);
            }
        }
        persistItems(context, items);
        return items;
    }

    public static int count(Context context) {
        List<WidgetFeaturedItem> list = getFeaturedItems(context);
        return list == null || list.isEmpty() ? 0 : list.size();
    }

    public static boolean isEmpty(Context context) {
        return count(context) == 0;
    }

    public static void clear(Context context) {
        SharedPreferences prefs = getPreferences(context);
        if (prefs == null) return;
        prefs.edit().remove(KEY_FEATURED_LIST).apply();
        FeaturedCarouselWorker.resetCarouselIndex(context);
    }

    public static void persistItems(Context context, List<WidgetFeaturedItem> items) {
        try {
            SharedPreferences prefs = getPreferences(context);
            if (prefs == null) return;
            prefs.edit().putString(KEY_FEATURED_LIST, JSON.toJSONString(items)).apply();
            // 数据变化后重置轮播索引
            FeaturedCarouselWorker.resetCarouselIndex(context);
        } catch (Exception e) {
            LogUtils2.logError(TAG, "保存主推列表失败: " + e.getMessage());
        }
    }
}
