/*
 * Drives a home-screen widget that shows one randomly chosen image and opens its detail page when
 * tapped. The displayed item's url, doc id and index live in preferences returned by
 * RandomCarouselWorker.getRandomWidgetSp. WorkManager runs that worker every 15 minutes as
 * "random_carousel" and once on demand as "random_carousel_restore" with is_restore set. onUpdate
 * redraws from the stored url on a single background thread, queues a restore run when only the
 * list exists, or else shows the empty layout. Click, empty-click and pin-success broadcasts are
 * addressed back to the small or large component and handled in onReceive; the large subclass
 * changes only the layout and size tag.
 */
package com.baidu.chengpian.wkappwidgetbusiness.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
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
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.wkappwidgetbusiness.R;
import com.baidu.chengpian.wkappwidgetbusiness.worker.RandomCarouselWorker;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.image.ImageLoader2;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.config3.ApiConfig;

import widget.task.WidgetImageTask;

import app.widget.stats.WidgetStatHelper;

public class RandomWidgetProvider extends AppWidgetProvider {
    /**
     * Hook consulted at the top of each method and in the constructor; the static initializer
     * below may install it.
     */
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    // Single background thread for loading widget images off the main thread
    public static ExecutorService executor;

    /**
     * If the hook is set and reports flag bit 1, the hook runs the construction body itself and
     * the constructor returns early.
     */
    public RandomWidgetProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    static {
        // The class-init hook may supply $ic. When its result has flag bit 1 set, invokePostClinit
        // is called and executor is not assigned here. On each other path executor becomes a new
        // single-thread executor.
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (classClinitInterceptable != null) {
            InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(-859568735, "Lcom/baidu/chengpian/wkappwidgetbusiness/provider/RandomWidgetProvider;");
            if (invokeClinit != null) {
                Interceptable interceptable = invokeClinit.interceptor;
                if (interceptable != null) {
                    $ic = interceptable;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    classClinitInterceptable.invokePostClinit(-859568735, "Lcom/baidu/chengpian/wkappwidgetbusiness/provider/RandomWidgetProvider;");
                } else {
                    executor = Executors.newSingleThreadExecutor();
                }
            } else {
                executor = Executors.newSingleThreadExecutor();
            }
        } else {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public int getLayoutId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Subclasses override this, and the id chosen here decides, through isLargeLayout, which
        // component a tap on the rendered image is sent to.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? R.layout.widget_random_small_layout : invokeV.intValue;
    }

    public String getSizeTag() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Passed to the stat reports in onReceive; the large subclass returns "large" instead.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) ? "small" : (String) invokeV.objValue;
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onDisabled(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, context) == null) {
            super.onDisabled(context);
            if (context == null) {
                return;
            }
            // Runs when the last small instance is removed. The shared work and stored keys stay
            // while any large widget remains, because the large provider draws from the same
            // state.
            if (!hasLargeWidget(context)) {
                LogUtils2.d("RandomWidgetProvider", "onDisabled: \u968f\u673a\u5927\u5c0f\u5168\u90e8\u79fb\u9664\uff0c\u53d6\u6d88WorkManager\u4efb\u52a1\u5e76\u6e05SP\u72b6\u6001");
                WorkManager.getInstance(context).cancelUniqueWork("random_carousel");
                try {
                    // With the url key gone, the next onEnabled finds no content and queues an
                    // immediate load. A failure here is only logged.
                    SharedPreferences randomWidgetSp = RandomCarouselWorker.getRandomWidgetSp(context);
                    if (randomWidgetSp != null) {
                        randomWidgetSp.edit().remove("widget_random_current_url").remove("widget_random_current_docid").remove("widget_random_current_index").apply();
                    }
                } catch (Exception e) {
                    LogUtils2.error("RandomWidgetProvider", "onDisabled: \u6e05SP\u72b6\u6001\u5931\u8d25: " + e.getMessage());
                }
            }
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onEnabled(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, context) == null) {
            super.onEnabled(context);
            if (context == null) {
                return;
            }
            // KEEP leaves an already scheduled "random_carousel" in place, so enabling the second
            // size does not restart its 15-minute timer.
            schedulePeriodicRefresh(context, ExistingPeriodicWorkPolicy.KEEP);
            SharedPreferences randomWidgetSp = RandomCarouselWorker.getRandomWidgetSp(context);
            // Null preferences and a missing url both count as first use, so a one-time restore
            // run is queued and the widget gets content without waiting for the period. Otherwise
            // the current item stays and its index is not advanced.
            if ((randomWidgetSp != null ? randomWidgetSp.getString("widget_random_current_url", null) : null) == null) {
                LogUtils2.d("RandomWidgetProvider", "onEnabled: \u968f\u673a\u5c0fWidget\u9996\u6b21\u6dfb\u52a0\uff0c\u89e6\u53d1Worker\u52a0\u8f7d");
                enqueueImmediateRefresh(context);
                return;
            }
            LogUtils2.d("RandomWidgetProvider", "onEnabled: \u968f\u673a\u5c0fWidget\u6dfb\u52a0\uff0c\u5df2\u6709\u5c55\u793a\u5185\u5bb9\uff0c\u8df3\u8fc7index\u63a8\u8fdb");
        }
    }

    /**
     * Reports whether any large instance is placed. A null context, a null manager, null ids or
     * any exception all yield false, and onDisabled then goes ahead with the cleanup.
     */
    public static boolean hasLargeWidget(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65546, null, context)) != null) {
            return invokeL.booleanValue;
        }
        if (context == null) {
            return false;
        }
        try {
            AppWidgetManager instance = AppWidgetManager.getInstance(context);
            if (instance == null) {
                return false;
            }
            int[] appWidgetIds = instance.getAppWidgetIds(new ComponentName(context, RandomWidgetLargeProvider.class));
            return appWidgetIds != null && appWidgetIds.length > 0;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048582, this, context, intent) == null) {
            // The superclass call dispatches the standard widget broadcasts, such as update and
            // enable. The custom actions below are matched by exact string, and any other action
            // is ignored.
            super.onReceive(context, intent);
            if (context != null && intent != null) {
                String action = intent.getAction();
                // Example: doc id "d1" makes detailUrl ApiConfig.ApiEndpoints.baseUrl plus the
                // path and "?docId=d1". That url is appended as it stands after "&url=" at the end
                // of the app-scheme route. A missing extra puts the text "null" in place of the
                // id.
                if ("com.baidu.chengpian.appwidget.action.RANDOM_WIDGET_CLICK".equals(action)) {
                    String stringExtra = intent.getStringExtra("extra_doc_id");
                    String detailUrl = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/nekospacemilltedetail?docId=" + stringExtra;
                    routeTo(context, "bdchengpian://chengpian/operation?type=5&openType=1&naviHidden=true&isback=false&isShowAigcBall=2&is_need_login=true&disableBounce=1&loadingBgHex=%232E2B2B" + WidgetStatHelper.getReferParams() + "&url=" + detailUrl);
                    // getSizeTag resolves through the receiving component, so a tap on a large
                    // widget reports "large".
                    WidgetStatHelper.reportWidgetState("random", getSizeTag(), WidgetStatHelper.getWidgetType(), "", false);
                } else if ("com.baidu.chengpian.appwidget.action.RANDOM_WIDGET_CLICK_EMPTY".equals(action)) {
                    routeTo(context, "bdchengpian://chengpian/operation?type=1027" + WidgetStatHelper.getReferParams());
                    WidgetStatHelper.reportWidgetState("random", getSizeTag(), "", "", true);
                } else if ("com.baidu.chengpian.appwidget.action.RANDOM_WIDGET_PIN_SUCCESS".equals(action)) {
                    // Pin success shows a toast, dispatches an event with code 354 and reports a
                    // show stat tagged with this component's size.
                    LogUtils2.d("RandomWidgetProvider", "onReceive: \u6536\u5230 PIN \u6210\u529f\u56de\u8c03");
                    Toast.makeText(context, context.getString(R.string.widget_add_success), Toast.LENGTH_SHORT).show();
                    EventDispatcher.getInstance().sendEvent(new Event(354, 0));
                    WidgetStatHelper.reportWidgetShow(context, "10635", false, getSizeTag());
                }
            }
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048583, this, context, appWidgetManager, appWidgetIds) == null) {
            super.onUpdate(context, appWidgetManager, appWidgetIds);
            LogUtils2.d("RandomWidgetProvider", "onUpdate \u88ab\u89e6\u53d1\uff0cappWidgetIds=" + Arrays.toString(appWidgetIds));
            // Nothing is drawn when the context or the manager is null.
            if (context != null && appWidgetManager != null) {
                SharedPreferences randomWidgetSp = RandomCarouselWorker.getRandomWidgetSp(context);
                // Without preferences there is no current item, so the empty layout is shown
                // directly.
                if (randomWidgetSp == null) {
                    updateEmptyViews(context, appWidgetManager, appWidgetIds, getLayoutId());
                    return;
                }
                String imageUrl = randomWidgetSp.getString("widget_random_current_url", null);
                String docId = randomWidgetSp.getString("widget_random_current_docid", "");
                int layoutId = getLayoutId();
                // A stored url is redrawn off the receiver's thread by WidgetImageTask on the
                // single-thread executor, so these tasks run one at a time in the order they were
                // submitted.
                if (!TextUtils.isEmpty(imageUrl)) {
                    executor.execute(new WidgetImageTask(context, imageUrl, docId, layoutId, appWidgetManager, appWidgetIds));
                    return;
                }
                // With no url but a non-empty list, the restore worker is queued and the widget is
                // not redrawn in this call. With no list at all, the empty layout is shown.
                List<RandomCarouselWorker.RandomItem> randomList = RandomCarouselWorker.getRandomList(context);
                if (randomList != null && !randomList.isEmpty()) {
                    enqueueImmediateRefresh(context);
                } else {
                    updateEmptyViews(context, appWidgetManager, appWidgetIds, layoutId);
                }
            }
        }
    }

    /**
     * Forwards directly, without consulting the hook that most methods here check first.
     */
    public static void updateWidgetImage(Context context, String imageUrl, String docId, int layoutId, AppWidgetManager appWidgetManager, int[] widgetIds) {
        doUpdateWidgetImage(context, imageUrl, docId, layoutId, appWidgetManager, widgetIds);
    }

    /**
     * loadBitmapSync returns the bitmap from this call, so the calling thread waits for the load;
     * 250dp is converted to pixels as the target size. A null bitmap leaves the widget showing
     * what it had, and any exception is only logged.
     */
    public static void doUpdateWidgetImage(Context context, String imageUrl, String docId, int layoutId, AppWidgetManager appWidgetManager, int[] widgetIds) {
        try {
            Bitmap bitmap = ImageLoader2.getInstance().loadBitmapSync(context, imageUrl, DensityUtils2.dpToPxGlobal(250.0f));
            if (bitmap != null) {
                appWidgetManager.updateAppWidget(widgetIds, buildRemoteViews(context, bitmap, docId, layoutId));
                LogUtils2.d("RandomWidgetProvider", "onUpdate \u6062\u590d\u6210\u529f");
            } else {
                LogUtils2.warn("RandomWidgetProvider", "onUpdate \u56fe\u7247\u52a0\u8f7d\u5931\u8d25");
            }
        } catch (Exception e) {
            LogUtils2.error("RandomWidgetProvider", "onUpdate \u6062\u590d\u5931\u8d25: " + e.getMessage());
        }
    }

    /**
     * Checks for null again despite the annotations and returns without drawing.
     * RandomCarouselWorker.buildEmptyViews supplies the views for the given layout, and any render
     * exception is logged.
     */
    public final void updateEmptyViews(@NonNull Context context, @NonNull AppWidgetManager appWidgetManager, int[] appWidgetIds, int layoutId) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeLLLI(1048578, this, context, appWidgetManager, appWidgetIds, layoutId) == null) && context != null && appWidgetManager != null && appWidgetIds != null) {
            try {
                appWidgetManager.updateAppWidget(appWidgetIds, RandomCarouselWorker.buildEmptyViews(context, layoutId));
            } catch (Exception e) {
                LogUtils2.error("RandomWidgetProvider", "updateEmptyViews \u6e32\u67d3\u7a7a\u6001\u5931\u8d25: " + e.getMessage());
            }
        }
    }

    public static void enqueueImmediateRefresh(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65544, null, context) == null) {
            if (context == null) {
                return;
            }
            try {
                // REPLACE cancels a pending or running restore and enqueues the new one, so
                // repeated triggers collapse into one run. The unique name differs from the
                // periodic work, so the two never replace each other.
                WorkManager.getInstance(context).enqueueUniqueWork("random_carousel_restore", ExistingWorkPolicy.REPLACE, new OneTimeWorkRequest.Builder(RandomCarouselWorker.class).setInputData(new Data.Builder().putBoolean("is_restore", true).build()).build());
            } catch (Exception e) {
                LogUtils2.error("RandomWidgetProvider", "enqueueImmediateRefresh \u5931\u8d25: " + e.getMessage());
            }
        }
    }

    public static void schedulePeriodicRefresh(Context context, ExistingPeriodicWorkPolicy existingPeriodicWorkPolicy) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65545, null, context, existingPeriodicWorkPolicy) == null) {
            if (context == null) {
                return;
            }
            // 15 minutes is the shortest period WorkManager accepts. The caller's policy decides
            // whether an existing schedule is kept or replaced, and an exception here reaches the
            // caller because nothing catches it.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("random_carousel", existingPeriodicWorkPolicy, new PeriodicWorkRequest.Builder(RandomCarouselWorker.class, 15L, TimeUnit.MINUTES).build());
        }
    }

    /**
     * large picks the large or small provider as receiver, so the tap is reported with that size's
     * tag. Request code 4 is shared by every click intent of one component. Extras do not
     * distinguish PendingIntents, so with FLAG_UPDATE_CURRENT the doc id from the latest build
     * replaces earlier ones.
     */
    public static PendingIntent buildClickPendingIntent(@NonNull Context context, String docId, boolean large) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65539, null, context, docId, large)) != null) {
            return (PendingIntent) invokeLLZ.objValue;
        }
        Intent intent = new Intent("com.baidu.chengpian.appwidget.action.RANDOM_WIDGET_CLICK");
        intent.setComponent(new ComponentName(context, large ? RandomWidgetLargeProvider.class : RandomWidgetProvider.class));
        intent.putExtra("extra_doc_id", docId);
        return getBroadcastPendingIntent(context, 4, intent);
    }

    public static PendingIntent buildEmptyClickPendingIntent(@NonNull Context context, boolean isLarge) {
        InterceptResult invokeLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLZ = interceptable.invokeLZ(65540, null, context, isLarge)) != null) {
            return (PendingIntent) invokeLZ.objValue;
        }
        // Carries no extras; its action and request code 5 keep it apart from the image-click
        // intent of the same component.
        Intent intent = new Intent("com.baidu.chengpian.appwidget.action.RANDOM_WIDGET_CLICK_EMPTY");
        intent.setComponent(new ComponentName(context, isLarge ? RandomWidgetLargeProvider.class : RandomWidgetProvider.class));
        return getBroadcastPendingIntent(context, 5, intent);
    }

    public static PendingIntent buildPinSuccessPendingIntent(@NonNull Context context, boolean isLarge) {
        InterceptResult invokeLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLZ = interceptable.invokeLZ(65542, null, context, isLarge)) != null) {
            return (PendingIntent) invokeLZ.objValue;
        }
        // Delivered back to the chosen component and handled by the pin-success branch of
        // onReceive; it uses request code 7.
        Intent intent = new Intent("com.baidu.chengpian.appwidget.action.RANDOM_WIDGET_PIN_SUCCESS");
        intent.setComponent(new ComponentName(context, isLarge ? RandomWidgetLargeProvider.class : RandomWidgetProvider.class));
        return getBroadcastPendingIntent(context, 7, intent);
    }

    public static RemoteViews buildRemoteViews(@NonNull Context context, Bitmap bitmap, String docId, int layoutId) {
        InterceptResult invokeLLLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLLI = interceptable.invokeLLLI(65541, null, context, bitmap, docId, layoutId)) != null) {
            return (RemoteViews) invokeLLLI.objValue;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
        remoteViews.setImageViewBitmap(R.id.iv_widget_image, bitmap);
        // The image replaces the empty placeholder.
        remoteViews.setViewVisibility(R.id.iv_widget_image, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.iv_widget_empty, View.GONE);
        // The size comes from the layout id, so a large layout sends taps to
        // RandomWidgetLargeProvider and any other layout sends them to this class.
        remoteViews.setOnClickPendingIntent(R.id.iv_widget_image, buildClickPendingIntent(context, docId, isLargeLayout(layoutId)));
        return remoteViews;
    }

    /**
     * The system treats PendingIntents with the same component, action and request code as one,
     * and FLAG_UPDATE_CURRENT overwrites that one's extras with this intent's.
     */
    public static PendingIntent getBroadcastPendingIntent(@NonNull Context context, int requestCode, Intent intent) {
        InterceptResult invokeLIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLIL = interceptable.invokeLIL(65543, null, context, requestCode, intent)) != null) {
            return (PendingIntent) invokeLIL.objValue;
        }
        // From API 31 a mutability flag is required.
        return PendingIntent.getBroadcast(context, requestCode, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static boolean isLargeLayout(int layoutId) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        // Only the exact large layout id counts as large; any other id, including an unknown one,
        // is treated as small.
        return (interceptable == null || (invokeI = interceptable.invokeI(65547, null, layoutId)) == null) ? layoutId == R.layout.widget_random_large_layout : invokeI.booleanValue;
    }

    public final void routeTo(Context context, String url) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, context, url) == null) {
            // A null context or url is logged and the call ends without navigating.
            if (context == null || url == null) {
                LogUtils2.error("RandomWidgetProvider", "routeTo \u53c2\u6570\u4e3a\u7a7a");
                return;
            }
            try {
                // The route string is parsed as given, so a url the system cannot open fails
                // inside startActivity, and that failure is caught below.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver context. A
                // failed start, such as no handler for the scheme, is only logged.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtils2.error("RandomWidgetProvider", "routeTo \u8df3\u8f6c\u5931\u8d25: " + e.getMessage());
            }
        }
    }
}
