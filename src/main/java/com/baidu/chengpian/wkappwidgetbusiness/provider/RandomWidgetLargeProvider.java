/*
 * Provides the large size of the random image widget by inheriting all receive, update and click
 * handling from RandomWidgetProvider and overriding only the layout, the size tag and the enable
 * and disable bookkeeping. Both sizes share one periodic "random_carousel" work and one set of
 * stored current-item keys. Enabling therefore schedules the work only if no small widget exists,
 * and disabling cancels it and clears the keys only when no small widget remains. Each method
 * first offers its call to the static $ic hook and returns that hook's non-null result instead of
 * running its own body.
 */
package com.baidu.chengpian.wkappwidgetbusiness.provider;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.WorkManager;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.wkappwidgetbusiness.R;
import com.baidu.chengpian.wkappwidgetbusiness.worker.RandomCarouselWorker;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class RandomWidgetLargeProvider extends RandomWidgetProvider {
    /**
     * Hook checked at the top of each method here; while it is null, every method runs its own
     * body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * If the hook is set and reports flag bit 1, the hook runs the construction body itself and
     * the constructor returns early.
     */
    public RandomWidgetLargeProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override // com.baidu.chengpian.wkappwidgetbusiness.provider.RandomWidgetProvider
    public int getLayoutId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Inherited onUpdate calls this, so large instances render
        // R.layout.widget_random_large_layout, which isLargeLayout then maps to click intents
        // aimed at this component.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? R.layout.widget_random_large_layout : invokeV.intValue;
    }

    @Override // com.baidu.chengpian.wkappwidgetbusiness.provider.RandomWidgetProvider
    public String getSizeTag() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Inherited onReceive passes this tag to the stat reports, so taps on large instances are
        // counted as "large".
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? "large" : (String) invokeV.objValue;
    }

    @Override // com.baidu.chengpian.wkappwidgetbusiness.provider.RandomWidgetProvider, android.appwidget.AppWidgetProvider
    public void onDisabled(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, context) == null) {
            if (context == null) {
                return;
            }
            // Removing the last large widget while small ones remain keeps the rotation alive.
            // Only when both sizes are gone is the work cancelled and the displayed url, doc id
            // and index removed, so a later enable starts with a fresh load.
            if (!hasSmallWidget(context)) {
                LogUtils2.d("RandomWidgetLargeProvider", "onDisabled: \u968f\u673a\u5927\u5c0f\u5168\u90e8\u79fb\u9664\uff0c\u53d6\u6d88WorkManager\u4efb\u52a1\u5e76\u6e05SP\u72b6\u6001");
                WorkManager.getInstance(context).cancelUniqueWork("random_carousel");
                try {
                    // A failure reading or editing the preferences is only logged; the work
                    // cancellation above has already been issued.
                    SharedPreferences randomWidgetSp = RandomCarouselWorker.getRandomWidgetSp(context);
                    if (randomWidgetSp != null) {
                        randomWidgetSp.edit().remove("widget_random_current_url").remove("widget_random_current_docid").remove("widget_random_current_index").apply();
                    }
                } catch (Exception e) {
                    LogUtils2.error("RandomWidgetLargeProvider", "onDisabled: \u6e05SP\u72b6\u6001\u5931\u8d25: " + e.getMessage());
                }
            }
        }
    }

    @Override // com.baidu.chengpian.wkappwidgetbusiness.provider.RandomWidgetProvider, android.appwidget.AppWidgetProvider
    public void onEnabled(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, context) == null) {
            if (context == null) {
                return;
            }
            // A placed small widget has already scheduled the periodic work in its own onEnabled,
            // and KEEP would leave that schedule untouched anyway.
            if (!hasSmallWidget(context)) {
                RandomWidgetProvider.schedulePeriodicRefresh(context, ExistingPeriodicWorkPolicy.KEEP);
            }
            SharedPreferences randomWidgetSp = RandomCarouselWorker.getRandomWidgetSp(context);
            // A missing stored url, or no preferences at all, means nothing has been shown yet, so
            // a one-time restore run is queued at once. Otherwise the new widget shows the current
            // item on its next update and the index is not advanced.
            if ((randomWidgetSp != null ? randomWidgetSp.getString("widget_random_current_url", null) : null) == null) {
                LogUtils2.d("RandomWidgetLargeProvider", "onEnabled: \u968f\u673a\u5927Widget\u9996\u6b21\u6dfb\u52a0\uff0c\u89e6\u53d1Worker\u52a0\u8f7d");
                RandomWidgetProvider.enqueueImmediateRefresh(context);
                return;
            }
            LogUtils2.d("RandomWidgetLargeProvider", "onEnabled: \u968f\u673a\u5927Widget\u6dfb\u52a0\uff0c\u5df2\u6709\u5c55\u793a\u5185\u5bb9\uff0c\u8df3\u8fc7index\u63a8\u8fdb");
        }
    }

    /**
     * Reports whether any instance of the small provider component is placed; a null context, a
     * null manager, a null id array or any exception all count as none.
     */
    public static boolean hasSmallWidget(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, context)) != null) {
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
            int[] appWidgetIds = instance.getAppWidgetIds(new ComponentName(context, RandomWidgetProvider.class));
            return appWidgetIds != null && appWidgetIds.length > 0;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override // com.baidu.chengpian.wkappwidgetbusiness.provider.RandomWidgetProvider, android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048580, this, context, intent) == null) {
            // All action handling is in the parent, and getSizeTag dispatches to this class there,
            // so reports from large instances carry "large".
            super.onReceive(context, intent);
        }
    }
}
