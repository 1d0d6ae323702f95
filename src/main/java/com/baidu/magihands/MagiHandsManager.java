/*
 * Central singleton entry point that relays push events to the host app as broadcasts scoped to
 * its own package. A push mode is created through createBdPush and then driven by startPush and
 * stop. The message methods parse the payload through MsgManager before broadcasting it, while the
 * bind, statistic and net-result methods only pack their arguments into Intent extras. The
 * configuration and channel id are static fields shared by all callers.
 */
package com.baidu.magihands;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.baidu.magihands.common.LogUtil;
import com.baidu.magihands.common.protocol.IConfiguration;
import com.baidu.magihands.msgduprv.manager.MsgManager;
import com.baidu.magihands.msgduprv.model.MsgModel;
import com.baidu.magihands.push.BdMode;
import com.baidu.magihands.push.PushMode;
import com.baidu.magihands.push.bdcloud.manager.BDCloudPushManager;

import java.util.ArrayList;
import java.util.List;

public class MagiHandsManager {
    public static final String TAG = "MagiHandsManager";

    /**
     * The holder class is initialised by the JVM only on the first getInstance call, which creates
     * exactly one instance lazily and without explicit locking.
     */
    public static class SingletonLoader {
        public static final MagiHandsManager INSTANCE = new MagiHandsManager();

        private SingletonLoader() {
        }
    }

    public static MagiHandsManager getInstance() {
        return SingletonLoader.INSTANCE;
    }

    /**
     * Static and shared by every caller; clear() resets it to null, and a second clear() only
     * logs.
     */
    public static IConfiguration cofiguration;
    /**
     * Starts as an empty string, so getChannelId returns "" rather than null until something
     * assigns it.
     */
    public static String channelId = "";
    /**
     * Stays null until createBdPush runs; while null, startPush and stop skip the mode and do
     * nothing else.
     */
    public PushMode pushMode;
    public List<String> theWriteList;

    public MagiHandsManager() {
        theWriteList = new ArrayList<String>();
    }

    public void init(IConfiguration configuration) {
    }

    public void clear() {
        if (cofiguration != null) {
            // The returned flag is not used before the field is set to null.
            cofiguration.isGetuiEnable();
            cofiguration = null;
        } else {
            LogUtil.d(TAG, "had already been clear ");
        }
    }

    public void setTagForBDCloud(Context ctx, List<String> tags) {
        BDCloudPushManager.getInstance().setTags(ctx, tags);
    }

    /**
     * Each call replaces any earlier mode with a fresh BdMode, so a mode that was already started
     * is no longer reachable from startPush or stop.
     */
    public BdMode createBdPush() {
        pushMode = new BdMode();
        return (BdMode) pushMode;
    }

    /**
     * Creates nothing; returns whatever createBdPush last stored, or null if it never ran.
     */
    public PushMode createGtPush() {
        return pushMode;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * Returns the live list, so changes made by the caller show up in later calls.
     */
    public List<String> getWriteList() {
        return theWriteList;
    }

    /**
     * Appends rather than replaces: calling twice with ["a"] leaves ["a", "a"]. A null argument is
     * ignored.
     */
    public void setWriteList(ArrayList<String> userList) {
        if (userList == null) {
            return;
        }
        theWriteList.addAll(userList);
    }

    /**
     * Returns true even when no mode exists; false only if startWork throws.
     */
    public boolean startPush(Context context) {
        try {
            if (pushMode != null) {
                pushMode.startWork(context);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void stop(Context context) {
        try {
            if (pushMode != null) {
                pushMode.stopWork(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveMessage(final Context context, String pushContent) {
        // The parsed model is stored, but unlike sendMessage the broadcast below goes out whatever
        // updateMsg returns.
        MsgModel model = MsgManager.getInstance().getMsgModel(pushContent);
        MsgManager.getInstance().updateMsg(context, model);

        Intent intent = new Intent();
        intent.putExtra("msg", pushContent);
        intent.setPackage(context.getPackageName());
        intent.setAction("com.baidu.magihands.push.intent.RECEIVE_SAVE");
        context.sendBroadcast(intent);
    }

    public void clickMessage(final Context context, String pushContent, String title) {
        {
            Intent intent = new Intent();
            intent.putExtra("msg", pushContent);
            intent.putExtra("type", title);
            intent.setPackage(context.getPackageName());
            intent.setAction("com.baidu.magihands.push.intent.RECEIVE_CLICK");
            // The explicit component limits delivery to that receiver class inside the app's own
            // context, on top of the package restriction.
            intent.setComponent(new ComponentName(context.getApplicationContext(), "com.baidu.chengpian.push.PushCenterReceiver"));
            context.sendBroadcast(intent);
        }

    }

    public void sendMessage(final Context context, String pushContent) {

        MsgModel model = MsgManager.getInstance().getMsgModel(pushContent);

        // Broadcasts only when updateMsg reports true, so a payload it rejects produces no RECEIVE
        // intent.
        if (MsgManager.getInstance().updateMsg(context, model)) {
            Intent intent = new Intent();
            intent.putExtra("msg", pushContent);
            intent.setPackage(context.getPackageName());
            intent.setAction("com.baidu.magihands.push.intent.RECEIVE");
            context.sendBroadcast(intent);
        }
    }

    public void sendStatistic(final Context context, String pushType, String method) {
        Intent intent = new Intent();
        intent.setAction("com.baidu.magihands.push.intent.RECEIVE_MSG_STATISTIC");
        intent.setPackage(context.getPackageName());

        intent.putExtra("pushtype", pushType);
        intent.putExtra("method", method);
        context.sendBroadcast(intent);

    }

    public void sendBindReceiver(final Context context, String pushtype, String cid) {
        Intent intent = new Intent();
        intent.setAction("com.baidu.magihands.push.intent.BIND");
        intent.setPackage(context.getPackageName());
        intent.putExtra("thirdType", pushtype);
        intent.putExtra("thirdId", cid);
        // BIND is sent to the named receiver component, whereas UNBIND below is only limited by
        // package.
        intent.setComponent(new ComponentName(context.getApplicationContext(), "com.baidu.chengpian.push.PushCenterReceiver"));
        context.sendBroadcast(intent);
    }

    public void sendUnBindReceiver(final Context context, String pushtype, String cid) {
        Intent intent = new Intent();
        intent.setAction("com.baidu.magihands.push.intent.UNBIND");
        intent.setPackage(context.getPackageName());
        intent.putExtra("thirdType", pushtype);
        intent.putExtra("thirdId", cid);
        context.sendBroadcast(intent);
    }

    public void sendNotificationStatistic(final Context context, String pushtype,
                                          String cid) {
        Intent intent = new Intent();
        intent.setAction("com.baidu.magihands.push.intent.MSG_NOTIFICATION_STATISTIC");
        intent.setPackage(context.getPackageName());
        // The pushtype and cid arguments travel under the extra keys "title" and "content";
        // receivers must read those keys.
        intent.putExtra("title", pushtype);
        intent.putExtra("content", cid);
        context.sendBroadcast(intent);
    }

    public void sendGetuiNotificationStatistic(final Context context, String pushtype,
                                               String cid) {
        Intent intent = new Intent();
        intent.setAction("com.baidu.magihands.push.intent.MSG_GETUI_NOTIFICATION_STATISTIC");
        intent.setPackage(context.getPackageName());
        intent.putExtra("title", pushtype);
        intent.putExtra("content", cid);
        // Same extras as the plain notification statistic, but with a different action and sent to
        // the explicit receiver component.
        intent.setComponent(new ComponentName(context.getApplicationContext(), "com.baidu.chengpian.push.PushCenterReceiver"));
        context.sendBroadcast(intent);
    }


    public void sendNetResult(final Context context, int code) {
        Intent intent = new Intent();
        intent.setAction("com.baidu.magihands.push.intent.RECEIVE_NET_RESULT");
        intent.setPackage(context.getPackageName());
        // The int goes in unchanged, so receivers read it with an int getter under "code".
        intent.putExtra("code", code);
        context.sendBroadcast(intent);
    }
}
