/*
 * Runs as a WorkManager worker that rotates through a list of image items stored as JSON in a
 * private SharedPreferences file, pushing one image per run to both the small and large
 * random-widget providers. doWork reads the list, picks an index (normally by advancing the stored
 * index, or on restore by stepping back to the item shown last), records the chosen item, loads
 * its bitmap synchronously and builds RemoteViews for each provider. If the list is empty, both
 * providers get the fallback layout instead. The static helpers saveRandomList and
 * clearCarouselData replace or wipe the same preferences, and saveRandomList drops the stored
 * index so the rotation restarts.
 */
package com.baidu.chengpian.wkappwidgetbusiness.worker;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.wkappwidgetbusiness.R;
import com.baidu.chengpian.wkappwidgetbusiness.provider.RandomWidgetProvider;

import app.image.ImageLoader2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 随机桌面控件轮播工作线程
 * 加载随机列表中的图片并更新桌面控件
 */
public class RandomCarouselWorker extends Worker {
    public static final String SP_RANDOM_WIDGET_NAME = "widget_random_carousel";
    public static final String KEY_RANDOM_LIST = "widget_random_list";
    public static final String KEY_CURRENT_INDEX = "widget_random_current_index";
    public static final String KEY_CURRENT_DOCID = "widget_random_current_docid";
    public static final String KEY_CURRENT_URL = "widget_random_current_url";
    public static final String KEY_IS_RESTORE = "is_restore";

    public RandomCarouselWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        List<RandomItem> items = getRandomList(context);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        if (appWidgetManager == null) {
            LogUtils2.error("RandomCarouselWorker", "doWork: AppWidgetManager 获取失败");
            // Every exit returns success, so WorkManager does not retry this run even when nothing
            // was drawn.
            return Result.success();
        }

        // 列表为空时显示兜底样式
        if (items == null || items.isEmpty()) {
            // An empty docId and a null URL clear the recorded current item, so nothing stale is
            // kept while the fallback is shown.
            saveCurrentItem(context, "", null);
            updateProvider(appWidgetManager,
                    new ComponentName(context.getPackageName(),
                            "com.baidu.chengpian.wkappwidgetbusiness.provider.RandomWidgetProvider"),
                    buildEmptyViews(context, R.layout.widget_random_small_layout));
            updateProvider(appWidgetManager,
                    new ComponentName(context.getPackageName(),
                            "com.baidu.chengpian.wkappwidgetbusiness.provider.RandomWidgetLargeProvider"),
                    buildEmptyViews(context, R.layout.widget_random_large_layout));
            return Result.success();
        }

        // 解析展示索引
        int index;
        Data inputData = getInputData();
        boolean isRestore = inputData.getBoolean(KEY_IS_RESTORE, false);
        // The stored index always holds the next item to show, so a restore must step back one to
        // redraw the item already on screen.
        if (isRestore) {
            SharedPreferences sp = getRandomWidgetSp(context);
            if (sp != null && sp.contains(KEY_CURRENT_INDEX)) {
                int saved = sp.getInt(KEY_CURRENT_INDEX, 0);
                // Adding size before the modulo keeps the result non-negative, e.g. saved 0 with 3
                // items gives (0 - 1 + 3) % 3 = 2, the last item shown.
                index = (saved - 1 + items.size()) % items.size();
                LogUtils2.d("RandomCarouselWorker", "doWork: isRestore=true, index=" + index);
            } else {
                index = 0;
                if (sp != null) {
                    // With no record, item 0 is shown and 1 % size is stored as the next item;
                    // with a single item that gives 0, so the lone item repeats.
                    sp.edit().putInt(KEY_CURRENT_INDEX, 1 % items.size()).apply();
                }
                LogUtils2.d("RandomCarouselWorker", "doWork: isRestore=true, SP无记录，从第一张开始");
            }
        } else {
            index = getAndAdvanceIndex(context, items.size());
        }

        // A final guard: any index outside the list falls back to the first item rather than
        // failing in get.
        if (index < 0 || index >= items.size()) {
            LogUtils2.error("RandomCarouselWorker", "doWork: index 越界，重置为0, index=" + index + " size=" + items.size());
            index = 0;
        }

        RandomItem item = items.get(index);
        if (item == null) {
            LogUtils2.error("RandomCarouselWorker", "doWork: item 获取失败");
            return Result.success();
        }

        // The current item is saved before the image loads, so a failed load still leaves it
        // recorded while the widget keeps its previous picture.
        saveCurrentItem(context, item.docId != null ? item.docId : "", item.imageUrl);

        // 加载图片并更新 UI
        int targetSize = DeviceUtils2.dpToPxGlobal(250f);
        Bitmap bitmap = ImageLoader2.getInstance()
                .loadBitmapSync(context, item.imageUrl, targetSize);
        // Only the image is skipped here; the index has already moved on, so the next run tries
        // the following item.
        if (bitmap == null) {
            LogUtils2.error("RandomCarouselWorker", "doWork: 图片加载失败，跳过刷新: " + item.imageUrl);
            return Result.success();
        }

        // A null docId becomes an empty string because buildImageViews requires a non-null id for
        // the click intent.
        String docId = item.docId != null ? item.docId : "";
        updateProvider(appWidgetManager,
                new ComponentName(context.getPackageName(),
                        "com.baidu.chengpian.wkappwidgetbusiness.provider.RandomWidgetProvider"),
                buildImageViews(context, bitmap, docId, R.layout.widget_random_small_layout));
        updateProvider(appWidgetManager,
                new ComponentName(context.getPackageName(),
                        "com.baidu.chengpian.wkappwidgetbusiness.provider.RandomWidgetLargeProvider"),
                buildImageViews(context, bitmap, docId, R.layout.widget_random_large_layout));

        return Result.success();
    }

    /**
     * 读取当前索引作为本次显示的索引返回，同时将索引递增后写回 SharedPreferences。
     */
    private int getAndAdvanceIndex(@NonNull Context context, int size) {
        // Precondition: size must be greater than zero, which doWork guarantees by handling the
        // empty list first.
        SharedPreferences sp = getRandomWidgetSp(context);
        if (sp == null) {
            return 0;
        }
        int index = sp.getInt(KEY_CURRENT_INDEX, 0);
        // An index left over from a longer list restarts the rotation, e.g. stored 5 with 3 items
        // shows 0 and stores 1.
        if (index >= size) {
            index = 0;
        }
        int nextIndex = (index + 1) % size;
        // apply writes asynchronously; the returned index is the value read before the write, not
        // nextIndex.
        sp.edit().putInt(KEY_CURRENT_INDEX, nextIndex).apply();
        LogUtils2.d("RandomCarouselWorker", "getAndAdvanceIndex: index=" + index
                + " nextIndex=" + nextIndex + " listSize=" + size);
        return index;
    }

    @NonNull
    public final RemoteViews buildImageViews(@NonNull Context context,
                                             @NonNull Bitmap image,
                                             @NonNull String docId,
                                             int layoutId) {
        // The image is shown and the empty placeholder hidden, the reverse of buildEmptyViews,
        // because both views live in the same layout.
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        views.setImageViewBitmap(R.id.iv_widget_image, image);
        views.setViewVisibility(R.id.iv_widget_image, android.view.View.VISIBLE);
        views.setViewVisibility(R.id.iv_widget_empty, android.view.View.GONE);

        // The click target carries the docId, and the layout id decides whether the intent is
        // built for the large provider.
        views.setOnClickPendingIntent(R.id.iv_widget_image,
                RandomWidgetProvider.buildClickPendingIntent(context, docId,
                        RandomWidgetProvider.isLargeLayout(layoutId)));
        return views;
    }

    /**
     * 构建兜底 RemoteViews（列表为空时使用）。
     */
    @NonNull
    public static RemoteViews buildEmptyViews(@NonNull Context context, int layoutId) {
        // The fallback click is attached to the placeholder view, since the image view is gone in
        // this state.
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        views.setViewVisibility(R.id.iv_widget_image, android.view.View.GONE);
        views.setViewVisibility(R.id.iv_widget_empty, android.view.View.VISIBLE);

        views.setOnClickPendingIntent(R.id.iv_widget_empty,
                RandomWidgetProvider.buildEmptyClickPendingIntent(context,
                        RandomWidgetProvider.isLargeLayout(layoutId)));
        return views;
    }

    private void updateProvider(AppWidgetManager appWidgetManager,
                                @NonNull ComponentName componentName,
                                @NonNull RemoteViews views) {
        if (appWidgetManager == null) {
            return;
        }
        try {
            // Providers with no placed instances are skipped; exceptions are logged and swallowed
            // so a failure for one provider does not stop the other update.
            int[] widgetIds = appWidgetManager.getAppWidgetIds(componentName);
            if (widgetIds != null && widgetIds.length > 0) {
                appWidgetManager.updateAppWidget(widgetIds, views);
            }
        } catch (Exception e) {
            LogUtils2.error("RandomCarouselWorker", "updateProvider 失败: " + e.getMessage());
        }
    }

    public final void saveCurrentItem(@NonNull Context context,
                                      @NonNull String docId,
                                      @Nullable String imageUrl) {
        SharedPreferences sp = getRandomWidgetSp(context);
        if (sp == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit()
                .putString(KEY_CURRENT_DOCID, docId);
        // A null URL removes the key instead of storing null, so readers see it as absent.
        if (imageUrl == null) {
            editor.remove(KEY_CURRENT_URL);
        } else {
            editor.putString(KEY_CURRENT_URL, imageUrl);
        }
        editor.apply();
    }

    public static void clearCarouselData(Context context) {
        SharedPreferences sp = getRandomWidgetSp(context);
        if (sp == null) {
            return;
        }
        // All four carousel keys are removed in one edit; the preferences file itself remains.
        sp.edit()
                .remove(KEY_RANDOM_LIST)
                .remove(KEY_CURRENT_INDEX)
                .remove(KEY_CURRENT_DOCID)
                .remove(KEY_CURRENT_URL)
                .apply();
    }

    /**
     * 从 SharedPreferences 读取随机列表。
     */
    @NonNull
    public static List<RandomItem> getRandomList(Context context) {
        if (context == null) {
            return new ArrayList<>();
        }
        SharedPreferences sp = getRandomWidgetSp(context);
        if (sp == null) {
            return new ArrayList<>();
        }
        String json = sp.getString(KEY_RANDOM_LIST, null);
        // A missing or empty string, a parse failure, or a null parse result each yield a new
        // empty list, so callers never receive null.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<RandomItem> items = JSON.parseArray(json, RandomItem.class);
            return items != null ? items : new ArrayList<>();
        } catch (Exception e) {
            LogUtils2.error("RandomCarouselWorker", "getRandomList 解析失败: " + e.getMessage());
        }
        return new ArrayList<>();
    }

    @Nullable
    public static SharedPreferences getRandomWidgetSp(Context context) {
        if (context == null || context.getApplicationContext() == null) {
            return null;
        }
        // The application context is used so the same file is opened whatever context the caller
        // passes.
        return context.getApplicationContext()
                .getSharedPreferences(SP_RANDOM_WIDGET_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存随机列表到 SharedPreferences。
     */
    public static void saveRandomList(Context context, List<RandomItem> items) {
        // A null list is ignored and leaves stored data unchanged, while an empty list is saved
        // and leads doWork to the fallback.
        if (context == null || items == null) {
            return;
        }
        try {
            SharedPreferences sp = getRandomWidgetSp(context);
            if (sp == null) {
                return;
            }
            // The list and the index removal go into one edit, so the next normal run starts at
            // item 0 of the new list.
            sp.edit()
                    .putString(KEY_RANDOM_LIST, JSON.toJSONString(items))
                    .remove(KEY_CURRENT_INDEX)
                    .apply();
        } catch (Exception e) {
            LogUtils2.error("RandomCarouselWorker", "保存随机谷子列表失败: " + e.getMessage());
        }
    }

    /**
     * 随机列表中单项的数据模型。
     */
    public static class RandomItem implements Serializable {
        /**
         * These public fields are what the JSON stored under the list key is written from and read
         * back into; docId may be null, which doWork replaces with an empty string.
         */
        public String docId;
        public String imageUrl;

        public RandomItem() {
        }

        public RandomItem(String docId, String imageUrl) {
            this.docId = docId;
            this.imageUrl = imageUrl;
        }
    }
}
