/*
 * Runs one step of a carousel for the featured home-screen widgets and pushes the result to every
 * placed small and large instance. doWork loads the featured list once and picks an index, either
 * by advancing a cursor kept in a private SharedPreferences file or, on a restore run, by stepping
 * one back from it. It then saves the chosen item to the same file, loads its image synchronously
 * and builds one RemoteViews per layout from that single bitmap. An empty list shows a placeholder
 * instead. The static helpers read, clear or reset that shared file from outside the worker.
 */
package com.baidu.chengpian.wkappwidgetbusiness.worker;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.image.ImageLoader2;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.wkappwidgetbusiness.R;
import com.baidu.chengpian.wkappwidgetbusiness.manager.WidgetFeaturedManager;
import com.baidu.chengpian.wkappwidgetbusiness.provider.FeaturedWidgetProvider;

import java.util.List;

/**
 * 精选轮播 Worker
 * 
 * 有数据：展示当前条目图片，更新点击的 PendingIntent；轮播游标 +1；刷新 Widget
 * 无数据：显示占位图。
 *
 */
public class FeaturedCarouselWorker extends Worker {

    /** SharedPreferences 名称 */
    public static final String SP_FEATURED_WIDGET_NAME = "widget_featured_carousel";

    /** 当前条目的 docid */
    public static final String KEY_CURRENT_DOCID = "widget_featured_current_docid";

    /** 当前条目的 type */
    public static final String KEY_CURRENT_TYPE = "widget_featured_current_type";

    /** 当前条目的 goodsTypeId */
    public static final String KEY_CURRENT_GOODS_TYPE_ID = "widget_featured_current_goods_type_id";

    /** 当前条目的 imageUrl */
    public static final String KEY_CURRENT_URL = "widget_featured_current_url";

    /** 当前轮播游标索引 */
    public static final String KEY_CURRENT_INDEX = "widget_featured_current_index";

    /** WorkData 中的恢复标记 key */
    public static final String KEY_IS_RESTORE = "is_restore";

    /**
     * WorkManager builds this worker; no state is kept in fields, so each run reads everything it
     * needs from input data and SharedPreferences.
     */
    public FeaturedCarouselWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Application context is used for preferences, widget ids and image loading; Worker.doWork
        // already runs on a background thread, so the synchronous image load below does not block
        // the UI.
        Context context = getApplicationContext();

        // 数据列表只取一次，两个 Provider 共用
        List<WidgetFeaturedManager.WidgetFeaturedItem> list = WidgetFeaturedManager.getFeaturedItems(context);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        if (appWidgetManager == null) {
            LogUtils2.error("FeaturedCarouselWorker", "doWork: AppWidgetManager 获取失败");
            // Success is returned rather than retry, so a missing manager just skips this run.
            return Result.success();
        }

        if (list == null || list.isEmpty()) {
            // The saved item is blanked (empty docId, zero type and goodsTypeId, url key removed),
            // but the cursor is left as is.
            saveCurrentItem(context, "", 0, 0, null);
            updateProvider(appWidgetManager,
                    new ComponentName(context.getPackageName(),
                            "com.baidu.chengpian.wkappwidgetbusiness.provider.FeaturedWidgetProvider"),
                    buildEmptyViews(context, R.layout.widget_featured_small_layout));
            updateProvider(appWidgetManager,
                    new ComponentName(context.getPackageName(),
                            "com.baidu.chengpian.wkappwidgetbusiness.provider.FeaturedWidgetLargeProvider"),
                    buildEmptyViews(context, R.layout.widget_featured_large_layout));
            return Result.success();
        }

        // 读取 WorkData 判断是否为恢复操作
        Data inputData = getInputData();
        // The flag defaults to false, so work enqueued without input data takes the normal
        // advancing path.
        boolean isRestore = inputData.getBoolean(KEY_IS_RESTORE, false);

        int index;
        if (isRestore) {
            // 恢复：从 SP 读取已递进的索引，回退一步
            SharedPreferences sp = getFeaturedWidgetSp(context);
            if (sp != null && sp.contains(KEY_CURRENT_INDEX)) {
                index = sp.getInt(KEY_CURRENT_INDEX, 0);
                // 回退一步，下次正常执行时 +1 回到正确位置
                index = (index - 1 + list.size()) % list.size();
                LogUtils2.d("FeaturedCarouselWorker", "doWork: isRestore=true, index=" + index);
            } else {
                // SP 无记录，从第一张开始
                index = 0;
                if (sp != null) {
                    // Writes the cursor past item 0, matching what a normal run would store; with
                    // one item (0 + 1) % 1 = 0.
                    sp.edit().putInt(KEY_CURRENT_INDEX, (index + 1) % list.size()).apply();
                }
                LogUtils2.d("FeaturedCarouselWorker", "doWork: isRestore=true, SP无记录，从第一张开始");
            }
        } else {
            // 正常轮播
            index = getAndAdvanceIndex(context, list.size());
        }
        // A stored value that is negative passes both earlier paths unchanged and can give a
        // negative index, so any index outside the list falls back to the first item here.
        if (index < 0 || index >= list.size()) {
            LogUtils2.error("FeaturedCarouselWorker", "doWork: index 越界，重置为0, index=" + index + " size=" + list.size());
            index = 0;
        }
        WidgetFeaturedManager.WidgetFeaturedItem item = list.get(index);
        if (item == null) {
            LogUtils2.error("FeaturedCarouselWorker", "doWork: item 获取失败");
            // At this point the cursor has already moved, so a null entry is skipped on the next
            // run rather than shown again.
            return Result.success();
        }

        // 保存当前条目到 SP
        saveCurrentItem(context,
                item.docId != null ? item.docId : "",
                item.type,
                item.goodsTypeId,
                item.imageUrl);

        // 加载当前轮播图片
        int width = DeviceUtils2.dpToPxGlobal(250f);
        // The same bitmap is reused for both layouts so the image is fetched only once per run.
        // The width passed is 250 dp converted to pixels.
        Bitmap bitmap = ImageLoader2.getInstance()
                .loadBitmapSync(context, item.imageUrl, width);
        if (bitmap == null) {
            LogUtils2.error("FeaturedCarouselWorker", "doWork: 图片加载失败，跳过刷新: " + item.imageUrl);
            // The item and cursor stay saved, so the widgets keep their previous image while the
            // next run moves on to the following entry.
            return Result.success();
        }

        // 更新 小号Widget
        ComponentName smallCn = new ComponentName(context.getPackageName(),
                "com.baidu.chengpian.wkappwidgetbusiness.provider.FeaturedWidgetProvider");
        RemoteViews smallViews = buildItemViews(context,
                bitmap,
                item.docId != null ? item.docId : "",
                item.type,
                item.goodsTypeId,
                R.layout.widget_featured_small_layout);
        // The small and large providers are updated one after another; a failure in one is caught
        // inside updateProvider and does not stop the other.
        updateProvider(appWidgetManager, smallCn, smallViews);

        // 更新 大号Widget
        ComponentName largeCn = new ComponentName(context.getPackageName(),
                "com.baidu.chengpian.wkappwidgetbusiness.provider.FeaturedWidgetLargeProvider");
        RemoteViews largeViews = buildItemViews(context,
                bitmap,
                item.docId != null ? item.docId : "",
                item.type,
                item.goodsTypeId,
                R.layout.widget_featured_large_layout);
        updateProvider(appWidgetManager, largeCn, largeViews);

        return Result.success();
    }

    /**
     * 从 SP 读取当前索引，执行 index+1 并更新 SP。
     *
     * @param context Context
     * @param size    列表长度
     * @return 当前展示条目的索引
     */
    public final int getAndAdvanceIndex(@NonNull Context context, int size) {
        // Without preferences there is no cursor, so every run shows item 0.
        SharedPreferences sp = getFeaturedWidgetSp(context);
        if (sp == null) {
            return 0;
        }
        int index = sp.getInt(KEY_CURRENT_INDEX, 0);
        // 索引超出列表长度时从 0 开始
        if (index >= size) {
            // Handles a list that shrank since the last run. Example: stored 4, size 4 gives index
            // 0 and stores 1.
            index = 0;
        }
        // size must be positive because % by zero throws ArithmeticException; doWork only calls
        // this with a non-empty list.
        int nextIndex = (index + 1) % size;
        // apply writes asynchronously, so the in-memory value is updated at once but the disk
        // write may finish after the method returns.
        sp.edit().putInt(KEY_CURRENT_INDEX, nextIndex).apply();
        LogUtils2.d("FeaturedCarouselWorker",
                "getAndAdvanceIndex: index=" + index + " nextIndex=" + nextIndex + " listSize=" + size);
        // Returns the index to show now, while the stored value is the one after it.
        return index;
    }

    /**
     * 保存当前展示条目到 SP；imageUrl 为空时移除已存的 url。
     */
    public final void saveCurrentItem(@NonNull Context context,
                   @NonNull String docId,
                   int type,
                   int goodsTypeId,
                   @Nullable String imageUrl) {
        SharedPreferences sp = getFeaturedWidgetSp(context);
        if (sp == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit()
                .putString(KEY_CURRENT_DOCID, docId)
                .putInt(KEY_CURRENT_TYPE, type)
                .putInt(KEY_CURRENT_GOODS_TYPE_ID, goodsTypeId);
        // A null url removes the key instead of storing null, so readers see it as absent.
        if (imageUrl == null) {
            editor.remove(KEY_CURRENT_URL);
        } else {
            editor.putString(KEY_CURRENT_URL, imageUrl);
        }
        // All four fields are committed in one editor, so they change together in memory.
        editor.apply();
    }

    /**
     * 构造 Widget 刷新的 RemoteViews（有数据场景）。
     * 图片由 Worker 传入，避免双 Provider 重复加载。
     */
    @NonNull
    public final RemoteViews buildItemViews(@NonNull Context context,
                                       @NonNull Bitmap bitmap,
                                       @NonNull String docid,
                                       int type,
                                       int goodsTypeId,
                                       int layoutId) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), layoutId);
        // Shows the image and hides the placeholder; the empty builder does the reverse, so either
        // result fully overrides whatever the layout showed before.
        rv.setImageViewBitmap(R.id.iv_widget_image, bitmap);
        rv.setViewVisibility(R.id.iv_widget_image, View.VISIBLE);
        rv.setViewVisibility(R.id.iv_widget_empty, View.GONE);
        // The large-layout flag comes from FeaturedWidgetProvider.isLargeLayout for this layoutId,
        // so one builder serves both sizes.
        PendingIntent pendingIntent = FeaturedWidgetProvider.createItemClickIntent(context,
                docid,
                type,
                goodsTypeId,
                FeaturedWidgetProvider.isLargeLayout(layoutId));
        // The click target is the image view; in the empty state it is the placeholder view
        // instead.
        rv.setOnClickPendingIntent(R.id.iv_widget_image, pendingIntent);
        return rv;
    }

    /**
     * 构造 Widget 刷新的 RemoteViews（无数据场景）。
     */
    @NonNull
    public static RemoteViews buildEmptyViews(@NonNull Context context, int layoutId) {
        // It is static and needs no bitmap, so the empty state can be built without a worker
        // instance.
        RemoteViews rv = new RemoteViews(context.getPackageName(), layoutId);
        rv.setViewVisibility(R.id.iv_widget_image, View.GONE);
        rv.setViewVisibility(R.id.iv_widget_empty, View.VISIBLE);

        // This click intent carries no item data, only the layout-size flag.
        PendingIntent pI = FeaturedWidgetProvider.createEmptyClickIntent(context,
                FeaturedWidgetProvider.isLargeLayout(layoutId));
        rv.setOnClickPendingIntent(R.id.iv_widget_empty, pI);
        return rv;
    }

    /**
     * 清除轮播游标及当前条目数据。
     */
    public static void clearCarouselData(Context context) {
        SharedPreferences sp = getFeaturedWidgetSp(context);
        if (sp == null) return;
        // Removes the cursor along with the item keys, so the next normal run starts at index 0
        // and the next restore run takes the no-record branch.
        sp.edit()
                .remove(KEY_CURRENT_INDEX)
                .remove(KEY_CURRENT_DOCID)
                .remove(KEY_CURRENT_TYPE)
                .remove(KEY_CURRENT_GOODS_TYPE_ID)
                .remove(KEY_CURRENT_URL)
                .apply();
    }

    @Nullable
    public static SharedPreferences getFeaturedWidgetSp(Context context) {
        // Returns null for a null context or one without an application context; every caller
        // checks for null and skips its work.
        if (context == null || context.getApplicationContext() == null) {
            return null;
        }
        return context.getApplicationContext().getSharedPreferences(SP_FEATURED_WIDGET_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 重置轮播游标。
     */
    public static void resetCarouselIndex(Context context) {
        SharedPreferences sp = getFeaturedWidgetSp(context);
        if (sp == null) return;
        // Only the cursor is removed; the saved current item stays until the next run overwrites
        // it.
        sp.edit().remove(KEY_CURRENT_INDEX).apply();
    }

    /**
     * 更新指定 Provider 的全部 Widget 实例。
     */
    public final void updateProvider(AppWidgetManager appWidgetManager,
                                @NonNull ComponentName cn,
                                @NonNull RemoteViews views) {
        if (appWidgetManager == null) return;
        try {
            // The ids are the instances of this provider that are currently placed; with none
            // placed, no update is sent.
            int[] ids = appWidgetManager.getAppWidgetIds(cn);
            if (ids != null && ids.length > 0) {
                appWidgetManager.updateAppWidget(ids, views);
            }
        } catch (Exception e) {
            // Any exception from the widget service is logged and swallowed, so doWork still
            // returns success.
            LogUtils2.error("FeaturedCarouselWorker", "updateProvider 失败: " + e.getMessage());
        }
    }
}
