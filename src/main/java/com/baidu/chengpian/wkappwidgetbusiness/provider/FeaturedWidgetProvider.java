/*
 * Drives the small featured widget and holds the logic the large variant inherits. It reacts to
 * lifecycle callbacks, renders cached content and routes clicks. On update, it reads the current
 * item from the worker's SharedPreferences. If a URL is cached, it decodes the image on a single
 * background thread and pushes RemoteViews. Otherwise it queues a one-time restore run of
 * FeaturedCarouselWorker or shows the empty layout. Clicks arrive as explicit broadcasts built by
 * the static PendingIntent factories, which onReceive matches by action string. Both sizes share
 * the unique periodic job "featured_carousel", which is cancelled only when no instance of either
 * size is left.
 */
package com.baidu.chengpian.wkappwidgetbusiness.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.wkappwidgetbusiness.R;
import com.baidu.chengpian.wkappwidgetbusiness.manager.WidgetFeaturedManager;
import com.baidu.chengpian.wkappwidgetbusiness.worker.FeaturedCarouselWorker;

import app.config3.ApiConfig;
import app.image.ImageLoader2;
import app.widget.stats.WidgetStatHelper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 主推小号 Widget Provider
 * 负责生命周期、PendingIntent 回调、RemoteViews 构建
 * 数据加载交由 FeaturedCarouselWorker 在后台执行
 */
public class FeaturedWidgetProvider extends AppWidgetProvider {
    
    private static final String TAG = "FeaturedWidgetProvider";

    // onUpdate 恢复渲染用的后台线程
    public static ExecutorService executor = Executors.newSingleThreadExecutor();
    
    // 请求码
    private static final int REQUEST_CODE_ITEM_CLICK = 2;
    /**
     * Each factory uses its own fixed request code. Together with the action and component, this
     * decides which PendingIntent the system reuses.
     */
    private static final int REQUEST_CODE_EMPTY_CLICK = 3;

    private static final int REQUEST_CODE_PIN_SUCCESS = 6;
    
    // EXTRA keys
    private static final String EXTRA_DOC_ID = "extra_doc_id";
    /**
     * These keys are written in createItemClickIntent and read back in handleItemClick, so they
     * must stay identical on both sides.
     */
    private static final String EXTRA_ITEM_TYPE = "extra_item_type";
    private static final String EXTRA_GOODS_TYPE_ID = "extra_goods_type_id";
    
    // 空心点击目标页
    private static final String EMPTY_CLICK_URL =
            "bdchengpian://chengpian/operation?type=1027";
    
    /**
     * Overridden by the large provider. Every rendering path in onUpdate takes its layout from
     * here.
     */
    public int getLayoutId() {
        return R.layout.widget_featured_small_layout;
    }
    
    /**
     * Sent with click, empty-click and pin reports to tell the two sizes apart.
     */
    public String getSizeTag() {
        return "small";
    }
    
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, 
                         int[] appWidgetIds) {
        // The base implementation does nothing. All rendering below is driven by the cached state.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        LogUtils2.debug(TAG, "onUpdate \u88ab\u89e6\u53d1\uff0cappWidgetIds=" + java.util.Arrays.toString(appWidgetIds));
        
        if (context == null || appWidgetManager == null) {
            return;
        }
        
        // When the preferences can't be obtained, the widget falls back to the empty layout rather
        // than staying blank.
        android.content.SharedPreferences sp = FeaturedCarouselWorker.getFeaturedWidgetSp(context);
        if (sp == null) {
            // 未取到 SP：渲染空态兜底
            updateEmptyViews(context, appWidgetManager, appWidgetIds, getLayoutId());
            return;
        }
        
        // A null default marks "no cached item". The other fields fall back to "" and 0 and are
        // only used when a URL exists.
        String url = sp.getString("widget_featured_current_url", null);
        String docId = sp.getString("widget_featured_current_docid", "");
        int type = sp.getInt("widget_featured_current_type", 0);
        int goodsTypeId = sp.getInt("widget_featured_current_goods_type_id", 0);
        // The layout is resolved here on the calling thread, so the background task renders with
        // the subclass's layout.
        int layoutId = getLayoutId();
        
        // The image load is synchronous, so it runs on the single-thread executor. Queued updates
        // from both sizes run one after another, in order.
        if (!TextUtils.isEmpty(url)) {
            // 有缓存 URL：后台加载图片并更新
            executor.execute(() -> loadAndUpdateWidget(
                    context, url, docId, type, goodsTypeId, layoutId, appWidgetManager, appWidgetIds));
        } else {
            // 无缓存 URL：有数据时触发 Worker 恢复，否则渲染空态
            List<WidgetFeaturedManager.WidgetFeaturedItem> items =
                    WidgetFeaturedManager.getFeaturedItems(context);
            // Items exist but none is marked current, so the worker is asked to restore one
            // instead of showing the empty state.
            if (items != null && !items.isEmpty()) {
                enqueueRestoreWork(context);
            } else {
                updateEmptyViews(context, appWidgetManager, appWidgetIds, layoutId);
            }
        }
    }
    
    /**
     * 小号 Widget 全部移除且没有大号 Widget 时，取消周期性刷新任务并清理 SP 状态
     */
    @Override
    public void onDisabled(Context context) {
        // Runs when the last small instance is removed. The large provider's mirror method handles
        // the opposite case.
        super.onDisabled(context);
        if (context == null) {
            return;
        }
        // Large instances still display the shared item, so the job and cached keys are kept while
        // any exist.
        if (!hasLargeWidget(context)) {
            LogUtils2.debug(TAG, "onDisabled: \u4e3b\u63a8\u5927\u5c0f\u5168\u90e8\u79fb\u9664\uff0c\u53d6\u6d88WorkManager\u4efb\u52a1\u5e76\u6e05SP\u72b6\u6001");
            // The name must match the one used in enqueuePeriodicRefresh, or the periodic job
            // would keep running.
            WorkManager.getInstance(context).cancelUniqueWork("featured_carousel");
            
            // 清理遗留状态
            try {
                android.content.SharedPreferences sp = FeaturedCarouselWorker.getFeaturedWidgetSp(context);
                if (sp != null) {
                    // These are the same five keys the large provider clears. After removal,
                    // onEnabled and onUpdate treat the widget as uncached.
                    sp.edit()
                            .remove("widget_featured_current_url")
                            .remove("widget_featured_current_docid")
                            .remove("widget_featured_current_type")
                            .remove("widget_featured_current_goods_type_id")
                            .remove("widget_featured_current_index")
                            .apply();
                }
            } catch (Exception e) {
                LogUtils2.error(TAG, "onDisabled: \u6e05SP\u72b6\u6001\u5931\u8d25: " + e.getMessage());
            }
        }
    }
    
    /**
     * 首个 Widget 被添加时，如果缺少缓存展示，触发首次加载
     * 如果已经有缓存，则不重启 Worker
     */
    @Override
    public void onEnabled(Context context) {
        // Unlike the large provider, this always enqueues the periodic job. KEEP makes the call
        // harmless when the job already exists.
        super.onEnabled(context);
        if (context == null) {
            return;
        }
        
        // 1. 始终确保周期性任务存在
        enqueuePeriodicRefresh(context, ExistingPeriodicWorkPolicy.KEEP);
        
        // 2. 检查是否需要首发恢复（无缓存时才触发）
        android.content.SharedPreferences sp = FeaturedCarouselWorker.getFeaturedWidgetSp(context);
        // A null preferences object also counts as no cache and leads to a restore run.
        String currentUrl = sp != null ? sp.getString("widget_featured_current_url", null) : null;
        if (currentUrl == null) {
            // 无缓存，立即触发 Worker 加载
            LogUtils2.debug(TAG, "onEnabled: \u4e3b\u63a8\u5c0fWidget\u9996\u6b21\u6dfb\u52a0\uff0c\u89e6\u53d1Worker\u52a0\u8f7d");
            enqueueRestoreWork(context);
        } else {
            // 已有缓存，不重启 Worker
            LogUtils2.debug(TAG, "onEnabled: \u4e3b\u63a8\u5c0fWidget\u6dfb\u52a0\uff0c\u5df2\u6709\u5c55\u793a\u5185\u5bb9\uff0c\u8df3\u8fc7index\u63a8\u8fdb");
        }
    }
    
    /**
     * 接收广播，处理 PendingIntent 回调
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class turns the system's update, enable and disable broadcasts into the
        // callbacks above. Custom actions then fall through to the checks below.
        super.onReceive(context, intent);
        if (context == null || intent == null) {
            return;
        }
        
        String action = intent.getAction();
        // These action strings must match the ones set in createItemClickIntent,
        // createEmptyClickIntent and createPinSuccessIntent.
        if ("com.baidu.chengpian.appwidget.action.FEATURED_WIDGET_CLICK".equals(action)) {
            handleItemClick(context, intent);
        } else if ("com.baidu.chengpian.appwidget.action.FEATURED_WIDGET_CLICK_EMPTY".equals(action)) {
            // The empty-state tap opens the fixed target with the referral parameters appended. It
            // is then reported with the flag true, where item clicks pass false.
            routeTo(context, EMPTY_CLICK_URL + WidgetStatHelper.getReferParams());
            WidgetStatHelper.reportWidgetState("main_guzi", getSizeTag(), "", "", true);
        } else if ("com.baidu.chengpian.appwidget.action.FEATURED_WIDGET_PIN_SUCCESS".equals(action)) {
            LogUtils2.debug(TAG, "onReceive: \u6536\u5230 PIN \u6210\u529f\u56de\u8c03");
            // The pin callback runs in this receiver, so the toast is shown on the broadcast
            // thread.
            Toast.makeText(context, context.getString(R.string.widget_add_success), Toast.LENGTH_SHORT).show();
            EventDispatcher.getInstance().sendEvent(new Event(354, 0));

            // The show report carries this provider's size tag, chosen by the isLarge flag when
            // the pin intent was built.
            WidgetStatHelper.reportWidgetShow(context, "10635",true, getSizeTag());
        }
    }
    
    /**
     * 条目点击：跳转并上报
     */
    public final void handleItemClick(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        
        String docId = intent.getStringExtra(EXTRA_DOC_ID);
        int itemType = intent.getIntExtra(EXTRA_ITEM_TYPE, 0);
        // The goods type id is reported only for type 34 items. Every other type reports an empty
        // string.
        String goodsTypeId = itemType == 34
                ? String.valueOf(intent.getIntExtra(EXTRA_GOODS_TYPE_ID, 0)) : "";
        
        String targetUrl;
        // For type 34, a web detail URL is built first and then appended last, after "&url=", to
        // the in-app route. For docId "d1", the route ends with "&url=" + baseUrl +
        // "naflowerv3/browse/nekospacemilltedetail?docId=d1".
        if (itemType == 34) {
            targetUrl = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/nekospacemilltedetail?"
                    + "docId=" + docId;
            targetUrl = "bdchengpian://chengpian/operation?type=5&openType=1&naviHidden=true&isback=false&isShowAigcBall=2"
                    + "&is_need_login=true&disableBounce=1&loadingBgHex=%232E2B2B"
                    + WidgetStatHelper.getReferParams()
                    + "&url=" + targetUrl;
            routeTo(context, targetUrl);
        } else if (itemType == 32) {
            targetUrl = "bdchengpian://chengpian/operation?type=1002&tab=user"
                    + WidgetStatHelper.getReferParams();
            routeTo(context, targetUrl);
        }
        
        // The click is reported for every type, including types that matched neither branch and
        // routed nowhere.
        WidgetStatHelper.reportWidgetState("main_guzi", getSizeTag(), String.valueOf(itemType), 
                goodsTypeId, false);
    }
    
    /**
     * 通过 ACTION_VIEW 打开目标页面
     */
    public final void routeTo(Context context, String url) {
        // A null URL is logged and dropped without starting anything.
        if (context == null || url == null) {
            LogUtils2.error(TAG, "routeTo \u53c2\u6570\u4e3a\u7a7a");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The context here belongs to a broadcast receiver rather than an activity, and
            // starting an activity from such a context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Failures such as no activity handling the URL's scheme are logged instead of
            // crashing the receiver.
            LogUtils2.error(TAG, "routeTo \u8df3\u8f6c\u5931\u8d25: " + e.getMessage());
        }
    }
    
    /**
     * onUpdate 恢复渲染兜底：渲染空心组合 Widget
     */
    public final void updateEmptyViews(@NonNull Context context, @NonNull AppWidgetManager appWidgetManager,
                                  int[] appWidgetIds, int layoutId) {
        // A null id array returns early, so no update is sent at all.
        if (context == null || appWidgetManager == null || appWidgetIds == null) {
            return;
        }
        try {
            // The layout id is passed through so the empty state matches the widget's size.
            RemoteViews views = FeaturedCarouselWorker.buildEmptyViews(context, layoutId);
            appWidgetManager.updateAppWidget(appWidgetIds, views);
        } catch (Exception e) {
            LogUtils2.error(TAG, "updateEmptyViews \u6e32\u67d3\u7a7a\u6001\u5931\u8d25: " + e.getMessage());
        }
    }
    
    // ========================= PendingIntent 构造 =========================
    
    /**
     * 条目点击 PendingIntent
     */
    public static PendingIntent createItemClickIntent(@NonNull Context context, String docId, 
                                                        int itemType, int goodsTypeId, boolean isLarge) {
        Intent intent = new Intent("com.baidu.chengpian.appwidget.action.FEATURED_WIDGET_CLICK");
        Class<?> providerClass = isLarge ? FeaturedWidgetLargeProvider.class : FeaturedWidgetProvider.class;
        // The explicit component means only the chosen provider receives the broadcast. Its
        // getSizeTag then decides which size the click is reported under.
        intent.setComponent(new ComponentName(context, providerClass));
        intent.putExtra(EXTRA_DOC_ID, docId);
        intent.putExtra(EXTRA_ITEM_TYPE, itemType);
        intent.putExtra(EXTRA_GOODS_TYPE_ID, goodsTypeId);
        // Every item click for one provider shares this request code. Because extras don't make
        // intents distinct, FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent
        // with the newest item's values.
        return getBroadcastPendingIntent(context, REQUEST_CODE_ITEM_CLICK, intent);
    }
    
    /**
     * 空心点击 PendingIntent
     */
    public static PendingIntent createEmptyClickIntent(@NonNull Context context, boolean isLarge) {
        Intent intent = new Intent("com.baidu.chengpian.appwidget.action.FEATURED_WIDGET_CLICK_EMPTY");
        // The empty-click target follows the same isLarge rule as item clicks, so the report goes
        // out under the right size.
        Class<?> providerClass = isLarge ? FeaturedWidgetLargeProvider.class : FeaturedWidgetProvider.class;
        intent.setComponent(new ComponentName(context, providerClass));
        return getBroadcastPendingIntent(context, REQUEST_CODE_EMPTY_CLICK, intent);
    }
    

    
    /**
     * PIN 成功回调 PendingIntent
     */
    public static PendingIntent createPinSuccessIntent(@NonNull Context context, boolean isLarge) {
        Intent intent = new Intent("com.baidu.chengpian.appwidget.action.FEATURED_WIDGET_PIN_SUCCESS");
        // The caller picks the provider class, so the toast and show report come from the provider
        // matching the pinned size.
        Class<?> providerClass = isLarge ? FeaturedWidgetLargeProvider.class : FeaturedWidgetProvider.class;
        intent.setComponent(new ComponentName(context, providerClass));
        return getBroadcastPendingIntent(context, REQUEST_CODE_PIN_SUCCESS, intent);
    }

    public static PendingIntent getBroadcastPendingIntent(@NonNull Context context, int requestCode, Intent intent) {
        // Android 12 (API 31) 及以上附加 FLAG_IMMUTABLE
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // From API 31, a PendingIntent must declare FLAG_IMMUTABLE or FLAG_MUTABLE, or
            // creation throws.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }
    
    // ========================= 公共工具方法 =========================

    /**
     * 立即触发一次 Worker 恢复加载
     */
    public static void enqueueRestoreWork(Context context) {
        if (context == null) {
            return;
        }
        try {
            // Periodic runs carry no input data, so this flag is what sets restore runs apart for
            // the worker.
            Data data = new Data.Builder().putBoolean("is_restore", true).build();
            // REPLACE cancels any pending restore under this name, so repeated triggers keep only
            // the newest request queued.
            WorkManager.getInstance(context).enqueueUniqueWork("featured_carousel_restore",
                    ExistingWorkPolicy.REPLACE,
                    new OneTimeWorkRequest.Builder(FeaturedCarouselWorker.class).setInputData(data).build());
        } catch (Exception e) {
            LogUtils2.error(TAG, "enqueueImmediateRefresh \u5931\u8d25: " + e.getMessage());
        }
    }

    /**
     * 注册 15 分钟一次的周期性刷新任务
     */
    public static void enqueuePeriodicRefresh(Context context, ExistingPeriodicWorkPolicy policy) {
        if (context == null) {
            return;
        }
        // Fifteen minutes is the shortest interval WorkManager accepts for periodic work.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(FeaturedCarouselWorker.class, 15L,
                TimeUnit.MINUTES).build();
        // The unique name is shared by both providers. The policy passed in decides whether an
        // existing schedule is kept or replaced.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("featured_carousel", policy, request);
    }
    
    /**
     * 判断是否有主推大号 Widget
     */
    public static boolean hasLargeWidget(Context context) {
        if (context == null) {
            return false;
        }
        try {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            if (appWidgetManager == null) {
                return false;
            }
            // Only instances bound to the large provider component are counted, never those of
            // this class.
            ComponentName componentName = new ComponentName(context, FeaturedWidgetLargeProvider.class);
            int[] ids = appWidgetManager.getAppWidgetIds(componentName);
            return ids != null && ids.length > 0;
        } catch (Exception e) {
            // A failed lookup answers "no large widget", which lets onDisabled cancel the shared
            // job.
            return false;
        }
    }
    

    
    /**
     * 判断是否是大号布局
     */
    public static boolean isLargeLayout(int layoutId) {
        // This result chooses which provider class receives the item click, so only the large
        // layout id routes clicks to the large provider.
        return layoutId == R.layout.widget_featured_large_layout;
    }
    
    /**
     * 加载图片并更新 Widget（onUpdate 恢复渲染用）
     */
    public static void loadAndUpdateWidget(Context context, String imageUrl, String docId, 
                                             int itemType, int goodsTypeId, int layoutId,
                                             AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        try {
            // The bitmap is requested at a width of 250 dp converted to pixels for the current
            // display.
            int widgetWidth = DeviceUtils2.dpToPxGlobal(250.0F);
            Bitmap bitmap = ImageLoader2.getInstance().loadBitmapSync(context, imageUrl, widgetWidth);
            
            // If the image fails to load, no update is sent, and the widget keeps whatever it
            // showed before.
            if (bitmap != null) {
                RemoteViews views = buildWidgetViews(context, bitmap, docId, itemType, goodsTypeId, layoutId);
                // The same views go to every id passed in, so all instances of this size show the
                // same item.
                appWidgetManager.updateAppWidget(appWidgetIds, views);
                LogUtils2.debug(TAG, "onUpdate \u6062\u590d\u6210\u529f");
            } else {
                LogUtils2.warn(TAG, "onUpdate \u56fe\u7247\u52a0\u8f7d\u5931\u8d25");
            }
        } catch (Exception e) {
            LogUtils2.error(TAG, "onUpdate \u6062\u590d\u5931\u8d25: " + e.getMessage());
        }
    }
    
    /**
     * 构建 Widget RemoteViews（含点击事件绑定）
     */
    public static RemoteViews buildWidgetViews(@NonNull Context context, Bitmap bitmap, String docId,
                                                 int itemType, int goodsTypeId, int layoutId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        views.setImageViewBitmap(R.id.iv_widget_image, bitmap);
        // A fresh RemoteViews replaces the whole widget view. So the image is made visible and the
        // empty placeholder hidden explicitly, undoing an earlier empty render.
        views.setViewVisibility(R.id.iv_widget_image, View.VISIBLE);
        views.setViewVisibility(R.id.iv_widget_empty, View.GONE);
        
        // 绑定条目点击事件
        views.setOnClickPendingIntent(R.id.iv_widget_image,
                createItemClickIntent(context, docId, itemType, goodsTypeId, isLargeLayout(layoutId)));
        
        // Only the image view gets a click target. The broadcast carries this item's docId, type
        // and goods type id to handleItemClick.
        return views;
    }
}
