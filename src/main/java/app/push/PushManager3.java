/*
 * Keeps a cache of received push messages, stored as a JSON array under "push_message" in
 * PrefsStore, and logs push statistics through ProtocolManager's logger. onPushArrived parses an
 * incoming payload, drops it if too old, a duplicate or expired, caps visible notifications at
 * three, saves the cache and shows a notification. receivePush handles a tapped push: it caches
 * the message as not visible, opens its page, logs click acts and then calls handlePushRoute to
 * log statistics for the route. The models list is filled lazily by loadModels, and isDuplicate
 * and saveModels need it loaded first. Ids come from counters persisted in PrefsStore.
 */
package app.push;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.pushservicecomponent.model.PushModel;
import com.baidu.chengpian.pushservicecomponent.model.PushModelJson;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.PageTimeTracker;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stats2.ProtocolManager;

import org.json.JSONArray;
import org.json.JSONException;

import app.util5.PrefsStore;

/**
 * 消息推送管理器。
 */
public class PushManager3 {

    /**
     * Returns the instance that InstanceHolder creates eagerly; the public constructor still lets
     * other code create separate instances.
     */
    public static PushManager3 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Null until loadModels runs; findModelById, receivePush and onPushArrived load it on demand,
     * but isDuplicate and saveModels assume it is already set.
     */
    public List<PushModel> models;

    public PushManager3() {
    }

    /**
     * 点击推送的统计
     */
    public final void reportCircleAction(boolean isFrom, int type, String circleID, String circleType) {
        // Both branches overwrite this value: isFrom true logs "6835", false logs "6834".
        String act_id = "6834";

        if (isFrom) {
            act_id = "6835";
        } else {
            act_id = "6834";
        }

        ProtocolManager.getInstance().getLogger().addAct(act_id, "act_id", act_id, "type", type, "quanziID", circleID, "quanziType", circleType);
    }

    /**
     * 处理push-route 跳转相关的事物
     *
     * @param pushJson
     * @param isFrom
     */
    public void handlePushRoute(String pushJson, boolean isFrom) {
        try {
            // Bad JSON or a missing "action" object throws here and the empty outer catch swallows
            // it, so nothing is logged for that payload.
            JSONObject json = JSON.parseObject(pushJson);
            JSONObject action = json.getJSONObject("action");
            String routerMsg = action.getString("route_message");

            if (TextUtils.isEmpty(routerMsg))
                return;

            Uri uri = Uri.parse(routerMsg);
            LogUtils2.d("WkPushManager", "routerFromPush:query:" + uri.getQuery());
            LogUtils2.d("WkPushManager", "routerFromPush:queryList:" + uri.getQueryParameterNames());

            // Stays -1 when "type" is missing or not numeric, because parseInt throws into the
            // inner catch; the final act at the end still logs with type -1.
            int type = -1;
            try {
                type = Integer.parseInt(uri.getQueryParameter("type"));

                // For type 136, only tab=message reports, using "from" as the circle type; for
                // example type=182&circleId=7&from=x reports circle "7" with type "x".
                if (type == 136) {
                    String tab = uri.getQueryParameter("tab");
                    String from = "";
                    if ("message".equals(tab)) {
                        from = uri.getQueryParameter("from");
                        reportCircleAction(isFrom, type, "", from);

                    }
                } else if (type == 181) {
                    String dynamicId = uri.getQueryParameter("dynamicId");
                    reportCircleAction(isFrom, type, "", "dongtai");
                } else if (type == 182) {
                    String from = uri.getQueryParameter("from");
                    String quanziId = uri.getQueryParameter("circleId");
                    reportCircleAction(isFrom, type, quanziId, from);
                } else if (type == 109) {
                    // Page timers start only when the app was opened by tapping the push.
                    if (isFrom) {
                        ProtocolManager.getInstance().getLogger().addAct("7420");
                        PageTimeTracker.getInstance().begin("signInPage");
                    }
                } else if (type == 108) {
                    if (isFrom) {
                        PageTimeTracker.getInstance().begin("readerPage");
                    }
                } else if (type == 5) {
                    if (isFrom && routerMsg.contains("san-home/vip_pay"))
                        PageTimeTracker.getInstance().begin("vipPayPage");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            LogUtils2.d("WkPushManager", "routerFromPush:type:" + type);

            String act_id = "6897";

            if (isFrom) {
                //从推送点击进入app
                act_id = "6898";
            } else {
                //从后台进入app
                act_id = "6897";
            }

            ProtocolManager.getInstance().getLogger().addAct(act_id, "act_id", act_id, "type", type, "router", routerMsg);
        } catch (Exception e) {
        }
    }

    public int nextPushId() {
        // The default 89757 makes the first id 89758; committing the incremented value keeps ids
        // rising across restarts.
        int id = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).getInt("push_id", 89757) + 1;
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).commitInt("push_id", id);
        return id;
    }

    public int nextRequestCode() {
        // Same scheme as nextPushId with its own key; the first request code is 807281.
        int id = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).getInt("push_request_code", 807280) + 1;
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).commitInt("push_request_code", id);
        return id;
    }

    public PushModel findModelById(int id) {
        if (null == models) {
            loadModels();
        }

        int len = models.size();
        for (int i = 0; i < len; i++) {
            PushModel model = models.get(i);
            if (model.id == id) {
                return model;
            }
        }

        // Returns null when no cached message has this id.
        return null;
    }

    /** Opens the page of a tapped push through the data callback the app registers. */
    public void showNotification(Context context, PushModel model) {
        ProtocolManager.getInstance().getDataCallback().attach(context, model);
    }


    /**
     * Treats a message as a duplicate of a cached one that is under a week old and has equal title
     * and content; a null title or content in the new model would throw.
     */
    public final boolean isDuplicate(PushModel model) {
        int len = models.size();
        for (int i = 0; i < len; i++) {
            PushModel other = models.get(i);

            if (!other.isOverdue1Week()
                    && model.title.equals(other.title)
                    && model.content.equals(other.content)) {
                return true;
            }
        }

        return false;
    }

    public void loadModels() {
        // Falls back to "[]" when nothing is saved, giving an empty list.
        String json = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).getString("push_message", "[]");

        try {
            // The list is replaced before parsing, so a JSONException leaves only the entries
            // parsed before the bad element.
            models = new ArrayList<PushModel>();
            JSONArray array = new JSONArray(json);
            int len = array.length();
            for (int i = 0; i < len; i++) {
                org.json.JSONObject obj = array.getJSONObject(i);
                PushModel model = PushModelJson.parseModelObject(obj);

                // Entries older than 24 hours are dropped on load.
                if (!model.isOverdue24Hour()) {
                    models.add(model);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 缓存消息、打开推送页并上报点击统计，随后处理跳转路由
     */
    public void receivePush(Context context, String payload) {
        // 解析数据
        PushModel model = PushModelJson.parseModel(payload);
        // An unparseable payload is ignored: nothing is cached, shown or logged.
        if (null == model) {
            return;
        }

        // 分配id
        model.id = nextPushId();
        model.time = Calendar.getInstance().getTimeInMillis();

        // 缓存信息
        if (null == models) {
            loadModels();
        }

        models.add(model);
        // A tapped message is marked not visible, so it does not count toward the
        // three-notification limit in onPushArrived.
        model.visible = 0;
        saveModels();

        this.showNotification(context, model);

        JSONObject obj = new JSONObject();
        String msgid = "";
        try {
            obj.put("type", model.title);
            obj.put("type1", model.content);
            // Passing msg_id through BigDecimal writes exponent forms as plain digits, e.g.
            // "1.2E3" becomes "1200"; a non-numeric value throws, leaving msgid "" while the title
            // and content stay in obj.
            BigDecimal msgidd = new BigDecimal(model.msg_id);
            msgid = msgidd.toPlainString();
            obj.put("msg_id", msgid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ProtocolManager.getInstance().getLogger().addAct("new_getui_push_click", "act_id", 5669, "type", obj.toString(), "message", payload, "msg_id", msgid, "is_notification_launched", ProtocolManager.getInstance().getHostProvider().isNotificationLaunched() ? 1 : 0);


        try {
            PushModel.Action action = model.action;
            if (null != action) {
                // A second act with the push type and subtype parsed from the route; failures here
                // are only logged and do not stop the route handling below.
                Pair pair = StringFormatUtils.parsePushParams(action.routerMsg);
                ProtocolManager.getInstance().getLogger().addAct("10548", "act_id", "10548", "pushType", pair.first, "pushSubType", pair.second,
                        "isFirst", ProtocolManager.getInstance().getHostProvider().isNotificationLaunched() ? 1 : 0);
            }
        } catch (Exception e) {
            LogUtils2.error(e.getMessage());
        }

        // Passes isFrom true, so the route is logged as an open from a push tap.
        handlePushRoute(payload, true);

    }


    /**
     * 收到推送时缓存消息并显示通知
     */
    public void onPushArrived(Context context, String payload) {
        // 解析数据
        PushModel model = PushModelJson.parseModel(payload);
        if (null == model) {
            return;
        }

        // 分配id
        model.id = nextPushId();
        model.time = Calendar.getInstance().getTimeInMillis();

        // 忽略太旧的信息
        if (model.isOverdue3Hour()) {
            return;
        }

        // 缓存信息
        if (null == models) {
            loadModels();
        }

        // 忽略已经存在的信息
        if (isDuplicate(model)) {
            return;
        }

        if (model.isExpireTime()) {
            LogUtils2.d("WkPushManager", "currentTime:" + System.currentTimeMillis() + ":消息超时：" + payload);
            return;
        }
        // 限制消息在通知栏最多只能显示3条
        int len = models.size();
        // Cancels every cached message except the last three; with five cached, indices 0 and 1
        // are cancelled.
        for (int i = 0; i < len - 3; i++) {
            NotificationHelper.cancelNotificationFor(context, models.get(i));
        }


        // If the last three cached messages are all visible (visible is set only to 0 or 1 here),
        // the oldest of them is hidden and cancelled, so adding the new one keeps three visible;
        // e.g. len 4 with indices 1 to 3 visible hides index 1.
        if (len >= 3 && (models.get(models.size() - 1).visible + models.get(models.size() - 2).visible + models.get(len - 3).visible) >= 3) {
            models.get(len - 3).visible = 0;
            NotificationHelper.cancelNotificationFor(context, models.get(len - 3));
        }

        // 加入新的消息信息
        models.add(model);
        model.visible = 1;
        saveModels();

        // Sound is allowed only after the hour-9 start and up to the hour-21 start of the current
        // day.
        long dayStart = TimeUtils.getHourStartMillis(9);
        long dayEnd = TimeUtils.getHourStartMillis(21);
        long currentTime = System.currentTimeMillis();

        if (currentTime > dayStart && currentTime <= dayEnd) {
            // Set after saveModels but before showAdaptive reads the model.
            model.isCanUseSound = true;
        } else {
            model.isCanUseSound = false;
        }

        // 显示自适应通知
        NotificationHelper.showAdaptive(context, model);
    }

    public void saveModels() {
        JSONArray array = new JSONArray();
        int len = models.size();
        for (int i = 0; i < len; i++) {
            PushModel model = models.get(i);
            // Saving also drops entries older than 24 hours from storage, while the in-memory list
            // keeps them until the next load.
            if (!model.isOverdue24Hour()) {
                array.put(PushModelJson.toJson(model));
            }
        }
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).commitString("push_message", array.toString());
    }

    public static class InstanceHolder {
        /**
         * Created once, when the holder class is first initialised.
         */
        public static PushManager3 instance = new PushManager3();

        public static PushManager3 getInstance() {
            return instance;
        }
    }
}
