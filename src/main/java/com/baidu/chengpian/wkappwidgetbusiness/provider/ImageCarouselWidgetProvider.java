/*
 * Drives a home-screen image carousel shared by the small and large widget sizes, with all state
 * in one SharedPreferences file: custom URL list, interval, next index, last shown URL and last
 * switch time. A one-shot elapsed-realtime alarm sends a tick broadcast back to this provider;
 * onReceive reschedules it and, when the screen is on, advances to the next image on a worker
 * thread. A click restarts the timer, reloads an image and opens a deep link. Image loading blocks
 * on Glide, so the provider's callbacks hand it to new threads, and each switch pushes the same
 * bitmap to both sizes.
 */
package com.baidu.chengpian.wkappwidgetbusiness.provider;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.wkappwidgetbusiness.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import widget.task.AlarmPermissionUtil;
import widget.task.CarouselRefreshTask;
import widget.task.CarouselUpdateTask;
import widget.task.CarouselWidgetUpdateTask;

import org.json.JSONArray;

/**
 * 多图轮播桌面小组件
 *
 * <p>动态数据驱动的轮播小组件，触发方式：</p>
 * <ul>
 *   <li>首次添加/启用：异步加载第一张 + 注册定时器</li>
 *   <li>定时器触发（默认 30 秒）：切换到下一张</li>
 *   <li>用户点击：立即切换到下一张并重置定时器</li>
 * </ul>
 *
 * <p>被 {@link ImageCarouselWidgetLargeProvider} 继承以共享全部静态工具方法，
 * 小/大尺寸 Widget 共享同一轮播状态（URL 列表、定时器、图片顺序）。</p>
 */
public class ImageCarouselWidgetProvider extends AppWidgetProvider {

    // ===== 默认轮播图片 URL 列表（顺序轮播） =====
    public static String[] defaultUrls = {
            "https://img.example/carousel/1.png",
            "https://img.example/carousel/2.png",
            "https://img.example/carousel/3.png"
    };

    /**
     * 从定时器触发的 Receiver 入口
     *
     * @param context 加载成功后用这个来更新背景图
     * @param pending 用这个来结束广播异步操作
     */
    public static void onCarouselTick(Context context, BroadcastReceiver.PendingResult pending) {
        // Runs the switch on the caller's thread. The finally block in advanceCarouselAndFinish
        // still finishes pending when loading throws.
        advanceCarouselAndFinish(context, pending);
    }

    /**
     * 直接触发下一张切换（同步执行）
     *
     * @param context 上下文
     */
    public static void triggerNextImage(Context context) {
        showNextImageDirect(context);
    }

    /**
     * 用指定 URL 更新指定 Widget 的背景图
     *
     * @param context 上下文
     * @param url 图片 URL
     * @param mgr AppWidgetManager
     * @param ids Widget ID 数组
     */
    public static void updateAppWidgetWithUrl(Context context, String url,
                                          AppWidgetManager mgr, int[] ids) {
        updateAppWidgetBitmap(context, url, mgr, ids);
    }

    /**
     * 构建定时切换的 PendingIntent
     *
     * @param context 上下文对象，用于构建广播 Intent
     * @return 定时切换的广播 PendingIntent
     */
    public static PendingIntent createTickPendingIntent(Context context) {
        // onReceive matches this exact action string. setClass makes the broadcast explicit, so it
        // is delivered to this provider.
        Intent intent = new Intent("com.baidu.chengpian.appwidget.action.IMAGE_CAROUSEL_TICK");
        intent.setClass(context, ImageCarouselWidgetProvider.class);
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag |= PendingIntent.FLAG_IMMUTABLE;
        }
        // Request code 0 with the same action and class yields an equal PendingIntent on every
        // call. That is what lets cancelScheduledSwitch cancel the alarm scheduleNextSwitch set,
        // and lets a reschedule replace the alarm instead of adding one. FLAG_IMMUTABLE is added
        // because Android 12 (S) requires a mutability flag.
        return PendingIntent.getBroadcast(context, 0, intent, flag);
    }

    /**
     * 构建 RemoteViews
     *
     * @param context 上下文对象，用于构建 RemoteViews 和 PendingIntent
     * @param bitmap  要显示的图片 Bitmap
     * @return 构建好的 RemoteViews 对象
     */
    public static RemoteViews buildRemoteViews(Context context, Bitmap bitmap) {
        // Callers pass the result straight to updateAppWidget, so there is no RemoteViews at all
        // without a bitmap.
        if (context == null || bitmap == null) {
            return null;
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.image_carousel_widget_layout);
        views.setImageViewBitmap(R.id.iv_image_carousel, bitmap);

        // 点击刷新
        Intent clickIntent = new Intent(context, ImageCarouselWidgetProvider.class);
        // This PendingIntent also uses request code 0 and this class. The different action keeps
        // it distinct from the tick PendingIntent, so cancelling the alarm leaves the click
        // handler intact.
        clickIntent.setAction("com.baidu.chengpian.appwidget.action.IMAGE_CAROUSEL_WIDGET_CLICK");
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, flag);
        views.setOnClickPendingIntent(R.id.iv_image_carousel, clickPendingIntent);

        return views;
    }

    /**
     * 取消轮播定时器
     *
     * @param context 为 null 时直接返回，AlarmManager 为 null 时静默返回
     */
    public static void cancelScheduledSwitch(Context context) {
        if (context == null) {
            return;
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        // The PendingIntent is rebuilt equal to the scheduled one, and cancelling when no alarm is
        // set does nothing.
        am.cancel(createTickPendingIntent(context));
    }

    /**
     * 切换到下一张图片
     *
     * @param context 为 null 或 URL 列表为空时直接返回
     */
    public static void showNextImage(Context context) {
        if (context == null) {
            return;
        }
        String[] urls = getImageUrls(context);
        if (urls == null || urls.length == 0) {
            return;
        }
        long nowMs = System.currentTimeMillis();
        long lastSwitchMs = context.getSharedPreferences("image_carousel_widget", Context.MODE_PRIVATE)
                .getLong("image_carousel_widget_last_switch_time", 0);
        if (lastSwitchMs > 0) {
            long elapsedSec = (nowMs - lastSwitchMs) / 1000;
            StringBuilder hintLog = new StringBuilder();
            hintLog.append(">>> 图片切换触发，距上次间隔：");
            hintLog.append(elapsedSec);
            hintLog.append(" 秒");
        }
        // The switch time is saved before the image loads, so a failed load still counts as a
        // switch.
        context.getSharedPreferences("image_carousel_widget", Context.MODE_PRIVATE).edit()
                .putLong("image_carousel_widget_last_switch_time", nowMs).apply();

        // The stored value is the index of the image to show now. With 3 URLs and a stored 2,
        // urls[2] is shown and 0 is saved. The modulo on read covers an index saved under a longer
        // list: a stored 4 with 3 URLs shows urls[1].
        int index = getCurrentIndex(context);
        String nextUrl = urls[index % urls.length];
        int displayIndex = index + 1;
        // The index advances before loading, so when this load fails the next switch moves on to
        // the following image.
        setCurrentIndex(context, displayIndex % urls.length);
        // onUpdate reads this URL to redraw the current image without advancing the carousel.
        context.getSharedPreferences("image_carousel_widget", Context.MODE_PRIVATE).edit()
                .putString("image_carousel_widget_current_url", nextUrl).apply();

        StringBuilder nowLog = new StringBuilder();
        nowLog.append(">>> 显示第 ");
        nowLog.append(displayIndex);
        nowLog.append(" 张，共 ");
        nowLog.append(urls.length);
        nowLog.append(" 张，URL: ");
        nowLog.append(nextUrl);

        long loadStart = System.currentTimeMillis();
        // Blocks until Glide finishes or fails, so this method must run off the main thread.
        Bitmap bitmap = loadBitmap(context, nextUrl);
        // On failure the widgets keep their previous image, but the index and URL are already
        // advanced.
        if (bitmap == null) {
            StringBuilder failLog = new StringBuilder();
            failLog.append(">>> 图片加载失败，URL: ");
            failLog.append(nextUrl);
            return;
        }
        long tLoad = System.currentTimeMillis() - loadStart;
        StringBuilder doneLog = new StringBuilder();
        doneLog.append(">>> 图片加载完成，耗时 ");
        doneLog.append(tLoad);
        doneLog.append("ms");

        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        if (mgr == null) {
            return;
        }
        // Both sizes get the same bitmap, which keeps them in sync. A size with no instances is
        // skipped inside updateWidgetsOfComponent.
        updateWidgetsOfComponent(context, mgr,
                new ComponentName(context, ImageCarouselWidgetProvider.class), bitmap);
        updateWidgetsOfComponent(context, mgr,
                new ComponentName(context, ImageCarouselWidgetLargeProvider.class), bitmap);
    }

    /**
     * 获取当前有效的 URL 列表（自定义 URL 或默认列表）
     *
     * @param context 为 null 时返回默认列表
     * @return 返回含自定义 URL 的数组，或默认列表
     */
    public static String[] getImageUrls(Context context) {
        if (context == null) {
            return defaultUrls;
        }
        // The custom list is stored as a JSON array string written by setCustomUrls.
        String json = context.getSharedPreferences("image_carousel_widget", Context.MODE_PRIVATE)
                .getString("image_carousel_widget_custom_urls", null);
        if (json != null) {
            try {
                JSONArray arr = new JSONArray(json);
                // An empty array falls through to the defaults, and so do a missing key and
                // unparsable JSON.
                if (arr.length() > 0) {
                    String[] result = new String[arr.length()];
                    for (int i = 0; i < arr.length(); i++) {
                        result[i] = arr.getString(i);
                    }
                    return result;
                }
            } catch (Exception e) {
                return defaultUrls;
            }
        }
        return defaultUrls;
    }

    /**
     * 当前自定义轮播间隔（毫秒）
     *
     * @param context 为 null 时返回默认值
     * @return 返回自定义的间隔毫秒数，默认 30000
     */
    public static long getIntervalMs(Context context) {
        if (context == null) {
            return 30000;
        }
        try {
            // Without a saved value the default is 30000 ms, that is 30 seconds. setIntervalMs
            // never stores zero or negative values.
            return context.getSharedPreferences("image_carousel_widget", Context.MODE_PRIVATE)
                    .getLong("image_carousel_widget_interval_ms", 30000);
        } catch (Exception e) {
            return 30000;
        }
    }

    /**
     * 当前轮播索引
     *
     * @param context 为 null 时返回 0
     * @return 返回持久化的轮播索引，默认 0
     */
    public static int getCurrentIndex(Context context) {
        if (context == null) {
            return 0;
        }
        // Holds the index of the next image to show, not the one on screen.
        return context.getSharedPreferences("image_carousel_widget", Context.MODE_PRIVATE).getInt(
                "image_carousel_widget_mock_index", 0);
    }

    /**
     * 异步线程中切换到下一张图片，完成后调用 pending.finish()
     *
     * @param context 上下文对象，用于刷新组件和更新 SharedPreferences
     * @param pending 可为 null，非 null 时在切换完成后立即调用 finish()
     */
    public static void advanceCarouselAndFinish(Context context, BroadcastReceiver.PendingResult pending) {
        try {
            // Exceptions are swallowed so the worker thread cannot crash the process.
            showNextImage(context);
        } catch (Exception e) {
        } finally {
            if (pending != null) {
                // A broadcast kept alive with goAsync must be finished, or the system treats the
                // receiver as still running.
                pending.finish();
            }
        }
    }

    /**
     * 加载图片并更新指定 Widget 的背景
     *
     * @param context 上下文对象，用于加载图片和构建 RemoteViews
     * @param url     图片 URL，为空时静默返回
     * @param mgr     AppWidgetManager，为 null 时不执行更新
     * @param ids     Widget ID 数组
     */
    public static void updateAppWidgetBitmap(Context context, String url, AppWidgetManager mgr, int[] ids) {
        try {
            // loadBitmap returns non-null only for a non-null context, so buildRemoteViews cannot
            // get null arguments here.
            Bitmap bitmap = loadBitmap(context, url);
            if (bitmap == null || mgr == null) {
                return;
            }
            mgr.updateAppWidget(ids, buildRemoteViews(context, bitmap));
        } catch (Exception e) {
        }
    }

    /**
     * 直接同步加载并更新图片
     *
     * @param context 上下文对象，用于查询 URL 列表和更新 SharedPreferences
     */
    public static void showNextImageDirect(Context context) {
        showNextImage(context);
    }

    /**
     * 加载一张图片为 Bitmap
     *
     * @param context 为 null 时返回 null
     * @param url     为空时返回 null
     * @return 加载成功返回 Bitmap，加载失败返回 null
     */
    public static Bitmap loadBitmap(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        // Caps the decode at a 250dp square in pixels, which keeps the bitmap sent through
        // RemoteViews small.
        int sizePx = DeviceUtils2.dpToPxGlobal(250.0f);
        try {
            // The application context keeps the request independent of any activity lifecycle.
            // DATA caches the downloaded source, and submit().get() waits for the result.
            return Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(sizePx, sizePx)
                    .submit()
                    .get();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 公开的轮播刷新方法
     *
     * @param context 上下文对象，用于取消/重建定时器和异步刷新
     */
    public static void refreshCarousel(Context context) {
        if (context == null) {
            return;
        }
        // Cancelling and then rescheduling restarts the countdown from now, so a click resets the
        // timer.
        cancelScheduledSwitch(context);
        scheduleNextSwitch(context);
        refreshCurrentImageAsync(context);
    }

    /**
     * 设置自定义 URL 列表，为空时恢复默认列表
     *
     * @param context 为 null 时直接返回
     * @param urls    URL 数组，null 或空时删除自定义 URL 回到默认列表
     */
    public static void setCustomUrls(Context context, String[] urls) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences prefs =
                    context.getSharedPreferences("image_carousel_widget", Context.MODE_PRIVATE);
            if (prefs == null) {
                return;
            }
            // A null or empty array removes the custom list, and getImageUrls then falls back to
            // the defaults.
            if (urls != null && urls.length > 0) {
                JSONArray arr = new JSONArray();
                for (String u : urls) {
                    arr.put(u);
                }
                prefs.edit().putString("image_carousel_widget_custom_urls", arr.toString()).apply();
            } else {
                prefs.edit().remove("image_carousel_widget_custom_urls").apply();
            }
            // The index is reset so the new list starts at its first image. The timer is then
            // restarted and an image loaded.
            setCurrentIndex(context, 0);
            cancelScheduledSwitch(context);
            scheduleNextSwitch(context);
            refreshCurrentImageAsync(context);
        } catch (Exception e) {
        }
    }

    /**
     * 设置轮播间隔（毫秒），同步更新定时器
     *
     * @param context 为 null 时直接返回
     * @param ms      间隔毫秒数，<=0 时不保存
     */
    public static void setIntervalMs(Context context, long ms) {
        if (context == null) {
            return;
        }
        // A non-positive value is ignored, but the timer is still restarted with the stored
        // interval.
        if (ms > 0) {
            context.getSharedPreferences("image_carousel_widget", Context.MODE_PRIVATE).edit()
                    .putLong("image_carousel_widget_interval_ms", ms).apply();
        }
        cancelScheduledSwitch(context);
        scheduleNextSwitch(context);
        refreshCurrentImageAsync(context);
    }

    /**
     * 设置当前轮播索引
     *
     * @param context 上下文对象，用于持久化索引
     * @param idx 预设的当前轮播索引
     */
    public static void setCurrentIndex(Context context, int idx) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("image_carousel_widget", Context.MODE_PRIVATE).edit()
                .putInt("image_carousel_widget_mock_index", idx).apply();
    }

    /**
     * 注册定时切换，URL 不足两张时取消定时器
     *
     * @param context 为 null 时直接返回
     */
    public static void scheduleNextSwitch(Context context) {
        if (context == null) {
            return;
        }
        String[] urls = getImageUrls(context);
        // With at most one URL there is nothing to rotate, so any pending alarm is removed.
        if (urls == null || urls.length <= 1) {
            cancelScheduledSwitch(context);
            return;
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }

        long scheduleMs = getIntervalMs(context);
        // ELAPSED_REALTIME counts time since boot, including sleep. It does not wake the device; a
        // due alarm fires at the next wake.
        long triggerAt = SystemClock.elapsedRealtime() + scheduleMs;
        PendingIntent pi = createTickPendingIntent(context);

        StringBuilder scheduleLog = new StringBuilder();
        scheduleLog.append("scheduleCarousel: interval=");
        scheduleLog.append(scheduleMs);
        scheduleLog.append("ms");

        // On Android 12 (S) and above, when AlarmPermissionUtil.canScheduleExact returns false, a
        // 1000 ms window starting at triggerAt is used instead of an exact time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (AlarmPermissionUtil.canScheduleExact(am)) {
                am.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME, triggerAt, pi);
            } else {
                am.setWindow(AlarmManager.ELAPSED_REALTIME, triggerAt, 1000L, pi);
            }
        } else {
            // The alarm fires once, and each tick reschedules it in onReceive, which keeps the
            // chain going.
            am.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME, triggerAt, pi);
        }
    }

    /**
     * 异步切换当前轮播图片并更新所有 Widget 的背景（用于首次启用/点击刷新）
     *
     * @param context 不能为 null，否则静默返回不执行任何操作
     */
    public static void refreshCurrentImageAsync(Context context) {
        if (context == null) {
            return;
        }
        // CarouselRefreshTask runs on a new thread so the caller returns at once.
        new Thread(new CarouselRefreshTask(context)).start();
    }

    /**
     * 更新指定 ComponentName 的所有 Widget 实例
     *
     * @param context 上下文对象，用于构建 RemoteViews
     * @param mgr     AppWidgetManager，为 null 时不执行更新
     * @param cn      目标 ComponentName，用于查询 Widget ID
     * @param bitmap  要显示的图片 Bitmap
     */
    public static void updateWidgetsOfComponent(Context context, AppWidgetManager mgr, ComponentName cn, Bitmap bitmap) {
        if (mgr == null) {
            return;
        }
        // A size with no placed instances has no ids and is skipped.
        int[] ids = mgr.getAppWidgetIds(cn);
        if (ids == null || ids.length == 0) {
            return;
        }
        RemoteViews views = buildRemoteViews(context, bitmap);
        mgr.updateAppWidget(ids, views);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        AppWidgetManager awm = AppWidgetManager.getInstance(context);
        if (awm == null) {
            cancelScheduledSwitch(context);
            return;
        }
        // The last small instance was removed. The shared alarm is kept while large instances
        // still exist.
        int[] largeIds = awm.getAppWidgetIds(new ComponentName(context, ImageCarouselWidgetLargeProvider.class));
        if (largeIds == null || largeIds.length == 0) {
            cancelScheduledSwitch(context);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Loads an image and starts the alarm chain when the first small instance is placed.
        refreshCurrentImageAsync(context);
        scheduleNextSwitch(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (context == null) {
            return;
        }
        String action = intent != null ? intent.getAction() : null;

        if ("com.baidu.chengpian.appwidget.action.IMAGE_CAROUSEL_TICK".equals(action)) {
            // Rescheduled before the screen check, so the chain continues even while switches are
            // skipped.
            scheduleNextSwitch(context);

            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // With the screen off no image is loaded and the index does not advance.
            if (pm != null && !pm.isInteractive()) {
                return;
            }

            // goAsync keeps the broadcast alive after onReceive returns. The PendingResult must be
            // finished once the work ends, as advanceCarouselAndFinish does in its finally block.
            PendingResult pending = goAsync();
            new Thread(new CarouselUpdateTask(context, pending)).start();
        } else if ("com.baidu.chengpian.appwidget.action.IMAGE_CAROUSEL_WIDGET_CLICK".equals(action)) {
            // Restarts the timer and reloads an image before opening the deep link.
            refreshCarousel(context);
            try {
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("bdchengpian://chengpian/operation?type=1000"));
                // NEW_TASK is required to start an activity from a receiver context. A failure,
                // such as no handler for the link, is ignored.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onUpdate(android.content.Context context, android.appwidget.AppWidgetManager mgr, int[] ids) {
        super.onUpdate(context, mgr, ids);
        if (context == null) {
            return;
        }
        // Keeps the alarm scheduled on every update broadcast.
        scheduleNextSwitch(context);
        String currentUrl = context.getSharedPreferences("image_carousel_widget",
                Context.MODE_PRIVATE).getString("image_carousel_widget_current_url", null);
        if (currentUrl != null) {
            // Redraws the last shown URL without advancing. When none is saved yet, the else
            // branch loads an image instead.
            new Thread(new CarouselWidgetUpdateTask(context, currentUrl, mgr, ids)).start();
        } else {
            refreshCurrentImageAsync(context);
        }
    }
}
