/*
 * A base broadcast receiver that turns push-related intents into typed callbacks. onReceive is
 * final: it matches the intent action against the action constants, reads that action's named
 * extras and calls the one matching abstract method, which subclasses implement. Null intents,
 * null actions and unmatched actions are ignored. Any exception thrown while reading extras or
 * inside a callback is caught and discarded, so a failing handler does not propagate out of the
 * receiver.
 */
package com.baidu.magihands.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class MagiHandsPushReceiver extends BroadcastReceiver {

    public static final String TAG = "MagiHandsPushReceiver";

    /**
     * 收到消息，回调onMessage
     */
    public static final String MSG_ACTION = "com.baidu.magihands.push.intent.RECEIVE";
    /**
     * 收到通知，回调onNotification
     */
    public static final String MSG_SAVE_ACTION = "com.baidu.magihands.push.intent.RECEIVE_SAVE";
    /**
     * 通知被点击，回调onNotificationClick
     */
    public static final String MSG_CLICK_ACTION = "com.baidu.magihands.push.intent.RECEIVE_CLICK";
    /**
     * 网络请求结果，回调onSuccess
     */
    public static final String MSG_NET_RESULT = "com.baidu.magihands.push.intent.RECEIVE_NET_RESULT";
    /**
     * 绑定设备，回调onBindDevice
     */
    public static final String MSG_BIND_ACTION = "com.baidu.magihands.push.intent.BIND";
    /**
     * 解绑设备，回调onUnBindDevice
     */
    public static final String MSG_UNBIND_ACTION = "com.baidu.magihands.push.intent.UNBIND";
    /**
     * 消息统计，回调onStatistics
     */
    public static final String MSG_STATISTIC = "com.baidu.magihands.push.intent.RECEIVE_MSG_STATISTIC";

    /**
     * This action is routed to onNotificationStatistics with the title and content extras.
     */
    public static final String MSG_NOTIFICATION_STATISTIC =
            "com.baidu.magihands.push.intent.MSG_NOTIFICATION_STATISTIC";

    /**
     * This action is routed to onGeituNotificationStatistics, also with the title and content
     * extras.
     */
    public static final String MSG_GETUI_NOTIFICATION_STATISTIC =
            "com.baidu.magihands.push.intent.MSG_GETUI_NOTIFICATION_STATISTIC";

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Checking the action here keeps the equals calls below from dereferencing null.
        if (null != intent && null != intent.getAction()) {
            try {
                if (intent.getAction().equals(MSG_ACTION)) {
                    // getStringExtra returns null when the extra is absent, so callbacks may
                    // receive null strings.
                    onMessage(context, intent.getStringExtra("msg"));
                } else if (intent.getAction().equals(MSG_SAVE_ACTION)) {
                    onNotification(context, intent.getStringExtra("msg"));
                } else if (intent.getAction().equals(MSG_BIND_ACTION)) {
                    onBindDevice(context, intent.getStringExtra("thirdType"),
                            intent.getStringExtra("thirdId"));
                } else if (intent.getAction().equals(MSG_UNBIND_ACTION)) {
                    onUnBindDevice(context, intent.getStringExtra("thirdType"), intent
                            .getStringExtra("thirdId"));
                } else if (intent.getAction().equals(MSG_NET_RESULT)) {
                    // A missing code extra is delivered as -1.
                    onSuccess(context, intent.getIntExtra("code", -1));
                } else if (intent.getAction().equals(MSG_STATISTIC)) {
                    onStatistics(context,
                            intent.getStringExtra("pushtype"), intent.getStringExtra("method"));
                } else if (intent.getAction().equals(MSG_NOTIFICATION_STATISTIC)) {
                    onNotificationStatistics(context, intent.getStringExtra("title"),
                            intent.getStringExtra("content"));
                } else if (intent.getAction().equals(MSG_CLICK_ACTION)) {
                    // The click action carries both the msg extra and a type extra, and both are
                    // passed to the callback.
                    String type = intent.getStringExtra("type");
                    onNotificationClick(context, intent.getStringExtra("msg"), type);
                } else if (intent.getAction().equals(MSG_GETUI_NOTIFICATION_STATISTIC)) {
                    onGeituNotificationStatistics(context, intent.getStringExtra("title"),
                            intent.getStringExtra("content"));
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * @param context 上下文
     * @param msg     收到的消息文本
     */
    public abstract void onMessage(Context context, String msg);

    /**
     * @param context 上下文
     * @param msg     收到的消息文本
     */
    public abstract void onNotification(Context context, String msg);

    /**
     * @param context 上下文
     * @param code    返回码
     */
    public abstract void onSuccess(Context context, int code);

    /**
     * @param context 上下文
     * @param type    第三方推送类型
     * @param id      推送id
     */
    public abstract void onBindDevice(Context context, String type, String id);

    /**
     * @param context 上下文
     * @param type    第三方推送类型
     * @param id      推送id
     */
    public abstract void onUnBindDevice(Context context, String type, String id);

    /**
     * @param context    上下文
     * @param pushType   推送厂商
     * @param pushMethod 推送类型
     */
    public abstract void onStatistics(Context context, String pushType, String pushMethod);

    /**
     * @param context 上下文
     * @param title   通知栏标题
     * @param content 通知栏内容
     */
    public abstract void onNotificationStatistics(Context context, String title, String content);

    /**
     * @param context 上下文
     * @param title   通知栏标题
     * @param content 通知栏内容
     */
    public abstract void onGeituNotificationStatistics(Context context, String title, String content);

    /**
     * @param context 上下文
     * @param msg     点击 通知 的消息文本
     * @param type    通知类型
     */
    public abstract void onNotificationClick(Context context, String msg, String type);


}
