/*
 * Base class for home-screen widgets that show one background image beneath 72 tappable cells.
 * onUpdate first draws every instance in the loading state, then calls the subclass's loadContent.
 * updateAllWidgets redraws every placed instance of a given provider class with a supplied bitmap.
 * Each cell click is sent as a broadcast back to the concrete provider class, where onReceive
 * shows a toast and opens one of four app routes chosen by the cell's 1-based index.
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
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.baidu.chengpian.wkappwidgetbusiness.R;

/**
 * 所有开卷类型Widget的基类.
 * 提供统一的UI结构和基础功能
 */
public abstract class BaseOpenWidgetProvider extends AppWidgetProvider {

    /**
     * This action and extra name are shared by the click intents built in updateWidget and the
     * check in onReceive, so both sides must use the same values.
     */
    private static final String ACTION_GRID_CLICK = "com.baidu.wenku.wkappwidgetbusiness.ACTION_GRID_CLICK";
    private static final String EXTRA_GRID_INDEX = "grid_index";

    /**
     * Cell view ids in display order. Position i belongs to the cell whose 1-based index is i + 1,
     * so the array length must match the 72 that updateWidget loops over and onReceive accepts.
     */
    public static final int[] GRID_IDS = {
            R.id.grid_1, R.id.grid_2, R.id.grid_3, R.id.grid_4, R.id.grid_5, R.id.grid_6,
            R.id.grid_7, R.id.grid_8, R.id.grid_9, R.id.grid_10, R.id.grid_11, R.id.grid_12,
            R.id.grid_13, R.id.grid_14, R.id.grid_15, R.id.grid_16, R.id.grid_17, R.id.grid_18,
            R.id.grid_19, R.id.grid_20, R.id.grid_21, R.id.grid_22, R.id.grid_23, R.id.grid_24,
            R.id.grid_25, R.id.grid_26, R.id.grid_27, R.id.grid_28, R.id.grid_29, R.id.grid_30,
            R.id.grid_31, R.id.grid_32, R.id.grid_33, R.id.grid_34, R.id.grid_35, R.id.grid_36,
            R.id.grid_37, R.id.grid_38, R.id.grid_39, R.id.grid_40, R.id.grid_41, R.id.grid_42,
            R.id.grid_43, R.id.grid_44, R.id.grid_45, R.id.grid_46, R.id.grid_47, R.id.grid_48,
            R.id.grid_49, R.id.grid_50, R.id.grid_51, R.id.grid_52, R.id.grid_53, R.id.grid_54,
            R.id.grid_55, R.id.grid_56, R.id.grid_57, R.id.grid_58, R.id.grid_59, R.id.grid_60,
            R.id.grid_61, R.id.grid_62, R.id.grid_63, R.id.grid_64, R.id.grid_65, R.id.grid_66,
            R.id.grid_67, R.id.grid_68, R.id.grid_69, R.id.grid_70, R.id.grid_71, R.id.grid_72
    };

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // 获取当前widget的具体类型
        Class<? extends BaseOpenWidgetProvider> currentWidgetClass = getProviderClass();

        // 为所有widget设置默认UI
        for (int appWidgetId : appWidgetIds) {
            // A null bitmap shows the loading text but still wires up all cell clicks, so the
            // cells respond before any content arrives.
            updateWidget(context, appWidgetManager, appWidgetId, currentWidgetClass, null);
        }

        // 加载内容
        loadContent(context);
    }

    /**
     * 加载内容
     */
    public abstract void loadContent(Context context);

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches the standard widget broadcasts such as updates; the cell-click
        // action is handled separately below.
        super.onReceive(context, intent);

        // 处理格子点击事件
        if (context != null && intent != null &&
                ACTION_GRID_CLICK.equals(intent.getAction())) {

            // A missing extra reads as 0 and is ignored, as is any index outside the range 1 to
            // 72.
            int gridIndex = intent.getIntExtra(EXTRA_GRID_INDEX, 0);
            if (gridIndex > 0 && gridIndex <= 72) {
                // 显示点击反馈
                Toast.makeText(context, "点击了第 " + gridIndex + " 格", Toast.LENGTH_SHORT).show();

                // 根据格子索引所在区间选择路由
                String route;
                // Indices 1–19 map to type 1000, 20–39 to 1024, 40–59 to 1025 and 60–72 to 100.
                // For example, cell 40 fails the first two checks and opens type 1025.
                if (gridIndex < 20) {
                    route = "bdchengpian://chengpian/operation?type=1000";
                } else if (gridIndex < 40) {
                    route = "bdchengpian://chengpian/operation?type=1024";
                } else if (gridIndex < 60) {
                    route = "bdchengpian://chengpian/operation?type=1025";
                } else {
                    route = "bdchengpian://chengpian/operation?type=100";
                }

                try {
                    Intent routerIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(route));
                    // NEW_TASK is needed because the activity is started from a receiver context
                    // rather than an activity. A failed start, such as when nothing handles the
                    // URI, is silently swallowed.
                    routerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(routerIntent);
                } catch (Exception e) {
                    // 路由跳转失败时忽略
                }
            }
        }
    }

    /**
     * 获取当前Provider的具体类型
     */
    public abstract Class<? extends BaseOpenWidgetProvider> getProviderClass();

    /**
     * 更新指定widget的UI 创建XML布局，设置背景图片
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager,
            int appWidgetId, Class<? extends BaseOpenWidgetProvider> providerClass, Bitmap bitmap) {

        // 创建XML布局
        RemoteViews views = new RemoteViews(
                context.getPackageName(),
                R.layout.open_widget_provider_layout);

        // 设置背景图片
        if (bitmap != null) {
            // When no bitmap is given, only the loading text is made visible, and these views
            // leave the background image unset.
            views.setImageViewBitmap(R.id.background_image, bitmap);
            views.setViewVisibility(R.id.loading_text, View.GONE);
        } else {
            views.setViewVisibility(R.id.loading_text, View.VISIBLE);
        }

        // 为所有格子设置点击事件
        int pendingIntentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;

        int totalGridsSet = 0;
        // From Android 12 (S) onward, a PendingIntent must declare its mutability, hence
        // FLAG_IMMUTABLE. FLAG_UPDATE_CURRENT replaces the extras of an existing matching intent.
        for (int gridIndex = 0; gridIndex < 72; gridIndex++) {
            Intent gridIntent = new Intent(context, providerClass);
            gridIntent.setAction(ACTION_GRID_CLICK);
            gridIntent.putExtra(EXTRA_GRID_INDEX, gridIndex + 1); // 格子索引从1开始

            // The 72 intents differ only in their extras, and extras do not make PendingIntents
            // distinct. The request code gridIndex + 1 therefore keeps them separate. With one
            // shared code, FLAG_UPDATE_CURRENT would leave every cell reporting index 72.
            PendingIntent gridPendingIntent = PendingIntent.getBroadcast(
                    context,
                    gridIndex + 1, // 使用不同的requestCode确保每个格子都有唯一的PendingIntent
                    gridIntent,
                    pendingIntentFlags);

            int gridId = GRID_IDS[gridIndex];
            if (gridId != 0) {
                views.setOnClickPendingIntent(gridId, gridPendingIntent);
                totalGridsSet++;
            }
        }

        // 更新widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * 通用方法：更新所有Widget
     */
    public static void updateAllWidgets(Context context, Class<? extends BaseOpenWidgetProvider> providerClass, Bitmap bitmap) {
        if (context == null)
            return;

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, providerClass);
        // With no instances placed, this returns an empty array and nothing is redrawn.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId, providerClass, bitmap);
        }
    }
}
