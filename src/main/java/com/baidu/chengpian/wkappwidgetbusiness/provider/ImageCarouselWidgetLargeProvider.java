/*
 * Large-size carousel provider that reuses the small provider's static helpers, so both sizes
 * share one preferences file and one tick alarm. Starting and cancelling that alarm depends on
 * whether small-size instances exist, so the carousel keeps running while either size is on the
 * home screen.
 */
package com.baidu.chengpian.wkappwidgetbusiness.provider;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * 多图轮播桌面小组件大尺寸提供者
 *
 * <p>大图尺寸轮播小组件的 Provider，复用 {@link ImageCarouselWidgetProvider} 的所有静态工具方法。
 * 小/大尺寸共享同一轮播状态（URL 列表、定时器、图片顺序），
 * 任一尺寸的交互（点击刷新、AlarmManager tick）同步更新另一尺寸的 Widget。</p>
 */
public class ImageCarouselWidgetLargeProvider extends ImageCarouselWidgetProvider {

    /**
     * 判断是否存在小尺寸轮播 Widget 实例
     *
     * @param context 上下文
     * @return true 表示至少有一个小尺寸轮播 Widget 被添加到桌面
     */
    public static boolean hasWidgetInstances(Context context) {
        // A null context, a missing manager or any exception is treated as having no small
        // instances.
        if (context == null) {
            return false;
        }
        try {
            AppWidgetManager awm = AppWidgetManager.getInstance(context);
            if (awm == null) {
                return false;
            }
            int[] smallIds = awm.getAppWidgetIds(new ComponentName(context, ImageCarouselWidgetProvider.class));
            return smallIds != null && smallIds.length > 0;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onEnabled(Context context) {
        if (context == null) {
            return;
        }
        // The small provider already starts the load and alarm in its own onEnabled, so this only
        // starts them when no small instance exists.
        if (!hasWidgetInstances(context)) {
            ImageCarouselWidgetProvider.refreshCurrentImageAsync(context);
            ImageCarouselWidgetProvider.scheduleNextSwitch(context);
        }
    }

    @Override
    public void onDisabled(Context context) {
        if (context == null) {
            return;
        }
        // The alarm is shared, so it stays scheduled while any small instance still depends on it.
        if (!hasWidgetInstances(context)) {
            ImageCarouselWidgetProvider.cancelScheduledSwitch(context);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }
}
