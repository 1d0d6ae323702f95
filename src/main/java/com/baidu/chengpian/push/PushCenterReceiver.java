/*
 * Receives push events from the MagiHands receiver base and turns them into statistics records and
 * push handling. The arrival, message, click and notification-statistics callbacks first check
 * whether push is enabled for the host app context, and stop when it is off. Most of them then
 * build a small JSON payload and log it through ProtocolManager's logger or OffStatisticsManager,
 * and several hand the raw route or message to PushManager3. Device binding records a bind event
 * before its enabled check, then registers the token as an alias with PushManager2 under a
 * per-vendor code. Each callback is first offered to the static $ic interceptor and runs its own
 * body only when that returns null.
 */
package com.baidu.chengpian.push;

import android.content.Context;
import android.util.Pair;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.pushservicecomponent.R;
import com.baidu.chengpian.pushservicecomponent.manager.OffStatisticsManager;
import com.baidu.chengpian.pushservicecomponent.model.PushModel;
import com.baidu.chengpian.pushservicecomponent.model.PushModelJson;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.magihands.common.MagiHandsPushReceiver;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.push.NotificationUtils;
import app.push.PushManager2;
import app.push.PushManager3;

import stats2.ProtocolManager;

public class PushCenterReceiver extends MagiHandsPushReceiver {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PushCenterReceiver() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void onGeituNotificationStatistics(Context context, String data, String route) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048577, this, context, data, route) == null) {
            // The check reads the host provider's app context, not the context argument.
            if (!NotificationUtils.isPushEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
                return;
            }
            // The payload keeps both raw strings: data under "type" and route under "type1".
            JSONObject obj = new JSONObject();
            try {
                obj.put("type", data);
                obj.put("type1", route);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Logged before the parse below, so the arrival is counted even when the route is not
            // a valid push model.
            ProtocolManager.getInstance().getLogger().addAct("GETUI_ARRIVE_CHECK", "act_id", 5690, "type", obj.toString());
            // 上报推送类型统计
            try {
                // Exceptions from parsing or from reading the pair are caught and only logged, so
                // the route still reaches PushManager3 below.
                PushModel model = PushModelJson.parseModel(route);  // 解析推送消息
                if (model != null
                        && model.action != null) {
                    Pair pair = StringFormatUtils.parsePushParams(model.action.routerMsg);
                    ProtocolManager.getInstance().getLogger().addAct("10546",
                            "act_id",
                            "10546",
                            "pushType",
                            pair.first,
                            "pushSubType",
                            pair.second);
                }
            } catch (Exception e) {
                LogUtils2.error(e.getMessage());
            }

            // Runs after the statistics whether or not the model parsed.
            PushManager3.getInstance().handlePushRoute(route, false);
        }
    }

    @Override
    public void onStatistics(Context context, String data, String route) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048582, this, context, data, route) == null) {
            return;
        }
    }

    @Override
    public void onMessage(Context context, String msg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, context, msg) == null) {
            // Needs a non-null context with an application context; otherwise the message is
            // dropped with nothing logged.
            if (context != null && context.getApplicationContext() != null) {
                if (!NotificationUtils.isPushEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
                    return;
                }
                LogUtils2.debug("PushCenterReceiver", "onMessage:" + msg);
                PushModel model = PushModelJson.parseModel(msg);
                // Big-style messages are flagged as media before the payload is built, so is_media
                // reports 1 for them.
                if (model != null && model.isBigStyle()) {
                    model.isMedia = 1;
                }
                org.json.JSONObject obj = new org.json.JSONObject();
                /**
                 * 加入统计
                 *
                 */
                try {
                    // If parsing gives null, the payload stays the empty object "{}", yet both
                    // receive records below are still written.
                    if (model != null) {
                        obj.put("msgid", model.msg_id);
                        obj.put("title", model.title);
                        obj.put("content", model.content);
                        obj.put("is_media", model.isMedia);
                        if (model.action != null) {
                            obj.put("imgurl", model.action.picUrl);
                            obj.put("action_type", model.action.type);
                            obj.put("route_message", model.action.routerMsg);
                        }
                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
                // Two records per message: one keyed by a string resource, and one with a numeric
                // id and the JSON payload.
                OffStatisticsManager.getInstance().addMtjRecord("push_receive", R.string.stat_push_receive);

                OffStatisticsManager.getInstance().addCtjRecord("push_receive", 5116, obj.toString());

                // The raw message, not the parsed model, is passed on.
                PushManager3.getInstance().onPushArrived(context, msg);
            }
        }
    }

    @Override
    public void onNotificationClick(Context context, String pushData, String route) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048580, this, context, pushData, route) == null) {
            if (!NotificationUtils.isPushEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
                return;
            }
            // Only pushData is forwarded; route plays no part on click.
            PushManager3.getInstance().receivePush(context, pushData);
        }
    }

    @Override
    public void onNotification(Context context, String msg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048579, this, context, msg) == null) {
            // Like onStatistics and onUnBindDevice, this returns with no effect on both branches.
            return;
        }
    }

    @Override
    public void onUnBindDevice(Context context, String type, String id) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048584, this, context, type, id) == null) {
            return;
        }
    }

    @Override
    public void onBindDevice(Context context, String pType, String token) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048576, this, context, pType, token) == null) {
            LogUtils2.debug("PushCenterReceiver", pType + ":" + token);
            // Read up front so the bind event below goes out even when push is off.
            boolean isOpen = NotificationUtils.isPushEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext());
            try {
                // The result is discarded, and failures are caught so the bind event still goes
                // out.
                ProtocolManager.getInstance().getDeviceInfoProvider().getDeviceId(
                        ProtocolManager.getInstance().getHostProvider().getAppContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The token is sent as third_id whatever the vendor is.
            BdStatisticsService.getInstance().sendEvent("bind_services", "act_id", 6280, "app_name", "wenku",
                    "third_type", 2, "third_id", token);
            if (!isOpen) {
                return;
            }

            // Vendor codes: xiaomi 1, bdcloud 2, huawei 3, getui 4; any other pType binds no
            // alias.
            if ("xiaomi".equals(pType)) {
                PushManager2.getInstance().bindAlias(1, token, "add");
            } else if ("bdcloud".equals(pType)) {
                PushManager2.getInstance().bindAlias(2, token, "add");
            } else if ("huawei".equals(pType)) {
                PushManager2.getInstance().bindAlias(3, token, "add");
            } else if ("getui".equals(pType)) {
                PushManager2.getInstance().bindAlias(4, token, "add");
            }
        }
    }

    @Override
    public void onNotificationStatistics(Context context, String msg, String route) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048581, this, context, msg, route) == null) {
            // Disabled push skips the record entirely.
            if (!NotificationUtils.isPushEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
                return;
            }
            JSONObject obj = new JSONObject();
            try {
                obj.put("type", msg);
                obj.put("type1", route);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Same payload shape as the arrival check, but written through OffStatisticsManager
            // under its own id.
            OffStatisticsManager.getInstance().addCtjRecord("new_getui_push_arrive", 5668, obj.toString());
        }
    }

    @Override
    public void onSuccess(Context ctx, int taskid) {
        Interceptable interceptable = $ic;
        // Without an interceptor result, the success callback is ignored.
        if (interceptable == null || interceptable.invokeLI(1048583, this, ctx, taskid) == null) {
            return;
        }
    }

}
