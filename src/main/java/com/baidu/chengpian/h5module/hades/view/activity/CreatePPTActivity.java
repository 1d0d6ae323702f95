package com.baidu.chengpian.h5module.hades.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import app.util5.ActivityStackManager;

/**
 * Starts the creation of a PPT: the preview page opens in generate mode and builds the slides from
 * the outline it is given.
 */
public final class CreatePPTActivity {

    private CreatePPTActivity() {
    }

    /**
     * Route entry: the route params travel as the intent's extras.
     */
    public static void start(Activity activity, Intent intent) {
        if (activity == null || intent == null || intent.getExtras() == null) {
            return;
        }
        PPTPreviewV2Activity.start(activity, intent);
    }

    /**
     * Page entry: the request carries the same fields as the long form, by name.
     */
    public static void start(Context context, JSONObject data) {
        if (data == null) {
            return;
        }
        Integer apiVersion = data.getInteger("apiVersion");
        start(context, data.getString("queryId"), data.getString("chatId"), data.getString("content"),
                data.getString("title"), data.getBooleanValue("isPrueTitleOutline"), data.getString("source"),
                data.getString("messageId"), data.getString("rebuildNum"), apiVersion == null ? 2 : apiVersion,
                data.getString("transExtJson"), data.getString("mindmapQueryId"), data.getString("rebuildIdx"),
                data.getString("themeId"), data.getString("themeName"), data.getString("tplId"),
                data.getString("coverUrl"), data.getString("themeUrl"), data.getString("themeType"),
                data.getString("from"), data.getIntValue("type"));
    }

    /**
     * themeId picks the theme and tplId the template; from is reported as the preview source and
     * transExtJson is handed to the page as its extra JSON. The theme name, cover, theme url, theme
     * type, mindmap query, rebuild index and type are not read by the preview page.
     */
    public static void start(Context context, String queryId, String chatId, String content, String title,
                             boolean pureTitleOutline, String source, String messageId, String rebuildNum,
                             int apiVersion, String transExtJson, String mindmapQueryId, String rebuildIdx,
                             String themeId, String themeName, String tplId, String coverUrl, String themeUrl,
                             String themeType, String from, int type) {
        Activity activity = context instanceof Activity ? (Activity) context
                : ActivityStackManager.getInstance().getTopValidActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PPTPreviewV2Activity.start(activity, queryId, chatId, content, title, pureTitleOutline, themeId, tplId,
                null, source, messageId, rebuildNum, apiVersion, null, from, transExtJson);
    }
}
