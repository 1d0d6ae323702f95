/*
 * Handles three broadcast actions for push notifications, but only when a context, an intent and a
 * non-empty action exist and notifications are enabled in the host config. A content action looks
 * up the stored PushModel by id, clears its visibility, saves the list through PushManager3, shows
 * it and logs an open. When no model matches, a valid check id rebuilds the model from the cache
 * manager's cached message instead. A delete action hides and saves the matching model, logs a
 * cancel, and separately logs a valid check id. A local-sign action is passed on to the cache
 * manager.
 */
package com.baidu.chengpian.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.pushservicecomponent.R;
import com.baidu.chengpian.pushservicecomponent.manager.OffStatisticsManager;
import com.baidu.chengpian.pushservicecomponent.model.PushModel;
import com.baidu.chengpian.pushservicecomponent.model.PushModelJson;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import stats2.ProtocolManager;
import app.push.NotificationUtils;
import app.push.PushManager3;
import app.account.ServiceRegistry;

/**
 * 接受系统的推送的广播接收器
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils2.d("PushReceiver", "onReceive:...");
        // A missing context, intent or application context drops the broadcast before anything is
        // read.
        if (context == null || intent == null || context.getApplicationContext() == null) {
            return;
        }

        // With notifications disabled in the host provider's config, no action is handled at all,
        // the local-sign one included.
        if (!NotificationUtils.isEnabled(ProtocolManager.getInstance().getHostProvider().getConfig())) {
            return;
        }

        String action = intent.getAction();
        // getAction can return null, and TextUtils.isEmpty covers both null and empty, so the
        // equals calls below never run on null.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        LogUtils2.d("PushReceiver", "onReceive:action..:" + action);
        if (action.equals("wk_push_content_action")) {
            LogUtils2.debug("PushReceiver", "onReceive:" + "content_action");
            // The value -1 survives only if reading the extra throws; a missing extra yields the
            // default 0, so an intent without push_extra_id looks up model id 0.
            int id = -1;
            try {
                id = intent.getIntExtra("push_extra_id", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null result means no stored model has this id, which sends control to the check-id
            // fallback below.
            PushModel model = PushManager3.getInstance().findModelById(id);
            if (model != null) {
                // Visibility is cleared and the model list saved before the push's page is opened.
                model.visible = 0;
                PushManager3.getInstance().saveModels();
                PushManager3.getInstance().showNotification(context, model);
                LogUtils2.debug("PushReceiver", "content: " + model.id + "," + model.title + "," + model.content);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("msgid", model.msg_id);
                    jsonObject.put("title", model.title);
                    jsonObject.put("content", model.content);
                    jsonObject.put("is_media", model.isMedia);
                    jsonObject.put("imgurl", model.action.picUrl);
                    jsonObject.put("action_type", model.action.type);
                    jsonObject.put("route_message", model.action.routerMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Each open is logged twice: once under push_open with its string resource, and
                // once as a detailed record with code 10001 carrying the JSON payload.
                OffStatisticsManager.getInstance().addMtjRecord("push_open",
                        R.string.stat_push_open);
                OffStatisticsManager.getInstance().addCtjRecord("push_open", 10001, jsonObject.toString());
            } else {
                // getStringExtra returns null when the extra is absent, replacing this empty
                // default; the isEmpty check below treats both cases alike.
                String type = "";
                try {
                    type = intent.getStringExtra("push_check_id");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(type) && ServiceRegistry.getInstance().getCacheManager().isCheckIdValid(type)) {
                    String cacheMessage = ServiceRegistry.getInstance().getCacheManager().getCachedMessage();
                    PushModel model1 = PushModelJson.parseModel(cacheMessage);
                    // The error_state record is written before the null check, so it is logged
                    // even when the cached message fails to parse. type1 is "true" when parsing
                    // gave a model and "false" otherwise.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", type);
                        jsonObject.put("type1", model1 == null ? "false" : "true");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    OffStatisticsManager.getInstance().addCtjRecord("error_state", 5238, jsonObject.toString());
                    if (model1 == null) {
                        return;
                    }
                    // The rebuilt model goes through the same hide, save and show steps as a found
                    // one, but no push_open record is written for it.
                    model1.visible = 0;
                    PushManager3.getInstance().saveModels();
                    PushManager3.getInstance().showNotification(context, model1);
                }
            }
        } else if (action.equals("wk_push_delete_action")) {
            LogUtils2.debug("PushReceiver", "onReceive:" + "delete_action");
            int id = -1;
            try {
                id = intent.getIntExtra("push_extra_id", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            PushModel model = PushManager3.getInstance().findModelById(id);
            if (model != null) {
                // Big-style models are marked with is_media 1 before the payload is built, and the
                // change is stored by saveModels.
                if (model.isBigStyle()) {
                    model.isMedia = 1;
                }
                // Unlike the open path, nothing is shown here; the model is only hidden and saved.
                model.visible = 0;
                PushManager3.getInstance().saveModels();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("msgid", model.msg_id);
                    jsonObject.put("title", model.title);
                    jsonObject.put("content", model.content);
                    jsonObject.put("is_media", model.isMedia);
                    jsonObject.put("imgurl", model.action.picUrl);
                    jsonObject.put("action_type", model.action.type);
                    jsonObject.put("route_message", model.action.routerMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OffStatisticsManager.getInstance().addMtjRecord("push_cancel",
                        R.string.stat_push_cancel);
                OffStatisticsManager.getInstance().addCtjRecord("push_cancel", 10002, jsonObject.toString());
            }

            // This check runs whether or not a model was found, so one delete can write both
            // push_cancel and local_sign_del.
            String type = "";
            try {
                type = intent.getStringExtra("push_check_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(type) && ServiceRegistry.getInstance().getCacheManager().isCheckIdValid(type)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OffStatisticsManager.getInstance().addCtjRecord("local_sign_del", 5249, jsonObject.toString());
            }
        } else if (action.equals("com.baidu.wk.local.sign")) {
            // With no cache manager registered, the local-sign broadcast is ignored.
            if (ServiceRegistry.getInstance().getCacheManager() != null) {
                ServiceRegistry.getInstance().getCacheManager().onLocalSign();
            }
        }
    }
}
