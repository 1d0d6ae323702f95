/*
 * Provides the large variant of the featured widget. It reuses the parent's update, click and
 * rendering flow and changes only the layout and the size tag sent with stats. The small and large
 * widgets share one periodic job named "featured_carousel" and one set of SharedPreferences keys.
 * For that reason, its enable and disable hooks first check for small widget instances. The shared
 * job and cached item are removed only when neither size remains.
 */
package com.baidu.chengpian.wkappwidgetbusiness.provider;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.WorkManager;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.wkappwidgetbusiness.R;
import com.baidu.chengpian.wkappwidgetbusiness.worker.FeaturedCarouselWorker;

/**
 * 主推大号 Widget Provider
 * 继承 FeaturedWidgetProvider，共享核心逻辑
 */
public class FeaturedWidgetLargeProvider extends FeaturedWidgetProvider {

    /**
     * 判断是否有主推小号 Widget
     */
    public static boolean hasSmallWidget(Context context) {
        // A null context reports no small widget, the same answer as a lookup failure.
        if (context == null) {
            return false;
        }
        try {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            if (appWidgetManager == null) {
                return false;
            }
            // The lookup targets the parent provider class exactly, so instances of this large
            // provider are not counted here.
            ComponentName componentName = new ComponentName(context, FeaturedWidgetProvider.class);
            int[] ids = appWidgetManager.getAppWidgetIds(componentName);
            return ids != null && ids.length > 0;
        } catch (Exception e) {
            // Any failure is read as "no small widget", which lets onDisabled go on to cancel the
            // shared job.
            return false;
        }
    }
    
    @Override
    public int getLayoutId() {
        // The parent's onUpdate reads this, so restore and empty rendering use the large layout.
        return R.layout.widget_featured_large_layout;
    }
    
    @Override
    public String getSizeTag() {
        // The parent's click and pin handlers send this tag with their reports.
        return "large";
    }
    
    /**
     * 大号 Widget 全部移除且没有小号 Widget 时，取消周期性刷新任务并清理 SP 状态
     */
    @Override
    public void onDisabled(Context context) {
        if (context == null) {
            return;
        }
        // The system calls onDisabled when the last large instance goes away, but small instances
        // may still show the shared content, so the job and cache are kept while any exist.
        if (!hasSmallWidget(context)) {
            LogUtils2.debug("FeaturedWidgetLargeProvider", "onDisabled: \u4e3b\u63a8\u5927\u5c0f\u5168\u90e8\u79fb\u9664\uff0c\u53d6\u6d88WorkManager\u4efb\u52a1\u5e76\u6e05SP\u72b6\u6001");
            WorkManager.getInstance(context).cancelUniqueWork("featured_carousel");
            
            try {
                android.content.SharedPreferences sp = FeaturedCarouselWorker.getFeaturedWidgetSp(context);
                if (sp != null) {
                    // Clearing the URL key makes a later onEnabled or onUpdate see no cache and
                    // enqueue restore work.
                    sp.edit()
                            .remove("widget_featured_current_url")
                            .remove("widget_featured_current_docid")
                            .remove("widget_featured_current_type")
                            .remove("widget_featured_current_index")
                            .remove("widget_featured_current_goods_type_id")
                            .apply();
                }
            } catch (Exception e) {
                LogUtils2.error("FeaturedWidgetLargeProvider", "onDisabled: \u6e05SP\u72b6\u6001\u5931\u8d25: " + e.getMessage());
            }
        }
    }
    
    /**
     * 首个大号 Widget 被添加时，如果缺少缓存展示，触发首次加载
     * 如果已经有缓存，则不重启 Worker
     */
    @Override
    public void onEnabled(Context context) {
        if (context == null) {
            return;
        }
        
        // 1. 没有小号 Widget 时确保周期性任务存在
        if (!hasSmallWidget(context)) {
            // With KEEP, an existing schedule with the same name is left as it is. A running small
            // widget already owns one.
            enqueuePeriodicRefresh(context, ExistingPeriodicWorkPolicy.KEEP);
        }
        
        // 2. 检查是否需要首发恢复（无缓存时才触发）
        android.content.SharedPreferences sp = FeaturedCarouselWorker.getFeaturedWidgetSp(context);
        // Only a missing key (null) counts as no cache here, so a stored empty string skips the
        // restore.
        String currentUrl = sp != null ? sp.getString("widget_featured_current_url", null) : null;
        if (currentUrl == null) {
            // 无缓存，立即触发 Worker 加载
            LogUtils2.debug("FeaturedWidgetLargeProvider", "onEnabled: \u4e3b\u63a8\u5927Widget\u9996\u6b21\u6dfb\u52a0\uff0c\u89e6\u53d1Worker\u52a0\u8f7d");
            enqueueRestoreWork(context);
        } else {
            // 已有缓存，不重启 Worker
            LogUtils2.debug("FeaturedWidgetLargeProvider", "onEnabled: \u4e3b\u63a8\u5927Widget\u6dfb\u52a0\uff0c\u5df2\u6709\u5c55\u793a\u5185\u5bb9\uff0c\u8df3\u8fc7index\u63a8\u8fdb");
        }
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // Delegates to the parent's dispatch. Its getSizeTag calls resolve to this class, so
        // reports from large instances carry "large".
        super.onReceive(context, intent);
    }
}
