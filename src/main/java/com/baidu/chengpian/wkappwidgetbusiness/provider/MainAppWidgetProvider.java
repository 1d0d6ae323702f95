/*
 * Home-screen widget that shows a rotating search hint and five tap targets, each opening the same
 * splash activity with a different deep-link URI. onUpdate gets one hint from nextHintText, which
 * cycles through an underscore-separated list kept in PrefsStore and saves its position there. It
 * then builds a RemoteViews for each widget id, and each click PendingIntent carries a URL tagged
 * by appendReferParams. onEnabled and onDisabled flip the account manager's visible flag when the
 * first widget is placed and when the last one is removed. requestPinnedWidget asks the launcher
 * to pin this provider on API 26 and later.
 */
package com.baidu.chengpian.wkappwidgetbusiness.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.account.ServiceRegistry;

import com.baidu.chengpian.wkappwidgetbusiness.R;

import app.util5.PrefsStore;

import java.util.Random;

public class MainAppWidgetProvider extends AppWidgetProvider {

    /**
     * Asks only when the launcher reports pin support. The broadcast PendingIntent targets this
     * provider as the success callback, and any exception from the request is printed and dropped,
     * so the caller gets no result.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void requestPinnedWidget(Context context) {
        AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName myProvider = new ComponentName(context, MainAppWidgetProvider.class);

        if (mAppWidgetManager.isRequestPinAppWidgetSupported()) {
            try {
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, MainAppWidgetProvider.class), 0);
                mAppWidgetManager.requestPinAppWidget(myProvider, null, pendingIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds the refer and source markers and a random uniqueId in 0..9999 behind a leading '&', so
     * the input must already have a query string; an empty URL comes back unchanged. For example,
     * '...?type=8' becomes '...?type=8&refer=appwidget&source=appwidget&uniqueId=4821'.
     */
    public final String appendReferParams(@NonNull String originUrl) {
        if (!TextUtils.isEmpty(originUrl)) {
            originUrl += "&refer=appwidget&source=appwidget&uniqueId=" + new Random().nextInt(10000);
        }
        return originUrl;
    }

    /**
     * Returns the entry at the stored index and advances the index. The source is one string split
     * on '_': with 'a_b_c' and index 1 it returns 'b' and saves 2, and from index 2 it returns 'c'
     * and saves 0. Without an underscore, which covers an empty value or a single entry, the fixed
     * default is returned and the index is left as it was.
     */
    public final String nextHintText() {
        String realTexts = PrefsStore.getInstance().getString("key_app_widget_data_source", "");
        int index = PrefsStore.getInstance().getInt("key_app_widget_data_index", 0);
        String next = "师德师风心得体会";
        if (!TextUtils.isEmpty(realTexts) && realTexts.contains("_")) {
            try {
                String[] texts = realTexts.split("_");
                // Taking the index modulo the length keeps a stale index in range if the list has
                // shrunk since the index was saved.
                next = texts[index % texts.length];
                index += 1;
                index = index % texts.length;
                PrefsStore.getInstance().saveInt("key_app_widget_data_index", index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return next;
    }


    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        ServiceRegistry.getInstance().getAccountManager().setVisible(false);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        ServiceRegistry.getInstance().getAccountManager().setVisible(true);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Read once per update, so every widget id shows the same hint and the stored index moves
        // by one per update, not once per widget.
        String hint = nextHintText();
        for (int i = 0; i < appWidgetIds.length; i++) {
            int widgetId = appWidgetIds[i];
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.main_appwidget_provider_layout);
            rv.setTextViewText(R.id.search_hint, hint);

            Intent searchIntent = new Intent(Intent.ACTION_VIEW);
            searchIntent.setClassName(context, "com.baidu.chengpian.splash.view.activity.WelcomeActivity");
            // The hint bar and the search button differ only in onlysearch (0 or 1), in the
            // parameter name (preset or word) and in the fromType extra.
            String searchUrl = "bdchengpian://chengpian/operation?type=8&onlysearch=0&preset=" + hint;
            Uri uri = Uri.parse(appendReferParams(searchUrl));
            searchIntent.setData(uri);
            searchIntent.putExtra("from", "appwidget");
            searchIntent.putExtra("fromType", "app_widget_search");
            // All five PendingIntents share request code 0. They stay distinct because each intent
            // carries a different data URI, and the data URI is part of intent matching.
            PendingIntent searchPendingIntent = PendingIntent.getActivity(context, 0, searchIntent, 0);
            rv.setOnClickPendingIntent(R.id.search, searchPendingIntent);

            Intent searchBtnIntent = new Intent(Intent.ACTION_VIEW);
            searchBtnIntent.setClassName(context, "com.baidu.chengpian.splash.view.activity.WelcomeActivity");
            searchUrl = "bdchengpian://chengpian/operation?type=8&onlysearch=1&word=" + hint;
            uri = Uri.parse(appendReferParams(searchUrl));
            searchBtnIntent.setData(uri);
            searchBtnIntent.putExtra("from", "appwidget");
            searchBtnIntent.putExtra("fromType", "app_widget_search_result");
            PendingIntent searchBtnPendingIntent = PendingIntent.getActivity(context, 0, searchBtnIntent, 0);
            rv.setOnClickPendingIntent(R.id.search_btn, searchBtnPendingIntent);

            Intent hisIntent = new Intent(Intent.ACTION_VIEW);
            hisIntent.setClassName(context, "com.baidu.chengpian.splash.view.activity.WelcomeActivity");
            String historyUrl = "bdchengpian://chengpian/operation?type=136&tab=data_lib&index=0";
            uri = Uri.parse(appendReferParams(historyUrl));
            hisIntent.setData(uri);
            hisIntent.putExtra("from", "appwidget");
            hisIntent.putExtra("fromType", "app_widget_browse_history");
            PendingIntent hisPendingIntent = PendingIntent.getActivity(context, 0, hisIntent, 0);
            rv.setOnClickPendingIntent(R.id.browse_history, hisPendingIntent);

            Intent dataIntent = new Intent(Intent.ACTION_VIEW);
            dataIntent.setClassName(context, "com.baidu.chengpian.splash.view.activity.WelcomeActivity");
            String dataUrl = "bdchengpian://chengpian/operation?type=136&tab=data_lib&index=5";
            uri = Uri.parse(appendReferParams(dataUrl));
            dataIntent.setData(uri);
            dataIntent.putExtra("from", "appwidget");
            dataIntent.putExtra("fromType", "app_widget_my_data_lib");
            PendingIntent dataPendingIntent = PendingIntent.getActivity(context, 0, dataIntent, 0);
            rv.setOnClickPendingIntent(R.id.my_data_lib, dataPendingIntent);

            Intent giftIntent = new Intent(Intent.ACTION_VIEW);
            giftIntent.setClassName(context, "com.baidu.chengpian.splash.view.activity.WelcomeActivity");
            String giftUrl = "bdchengpian://chengpian/operation?type=109&to=signinCenter";
            uri = Uri.parse(appendReferParams(giftUrl));
            giftIntent.setData(uri);
            giftIntent.putExtra("from", "appwidget");
            giftIntent.putExtra("fromType", "app_widget_sign_gift");
            PendingIntent giftPendingIntent = PendingIntent.getActivity(context, 0, giftIntent, 0);
            rv.setOnClickPendingIntent(R.id.sign_gift, giftPendingIntent);

            // Each call replaces the widget's previous RemoteViews with this full set.
            appWidgetManager.updateAppWidget(widgetId, rv);
        }
    }
}
