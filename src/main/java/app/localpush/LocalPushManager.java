/*
 * Delivers locally generated push notifications. checkLocalPushes first tries a new-user coupon
 * reminder and then the first sendable stored record from ElvaLinManager. Each path builds a
 * fastjson string with msg_id, title, content, expire_time and a nested action route, and hands it
 * to PushManager3.onPushArrived with the host app context. It then clears the source (the
 * preference key or the stored record) and adds an OffStatisticsManager record. Each method first
 * offers the call to the static interceptor $ic and runs its own body only when $ic is unset or
 * returns null; in value-returning methods a non-null result supplies the return value.
 */
package app.localpush;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.pushservicecomponent.manager.OffStatisticsManager;
import com.baidu.chengpian.uniformcomponent.database.ElvaLinBean;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.push.PushManager3;
import app.util5.PrefsStore;
import elvalin.ElvaLinManager;
import stats2.ProtocolManager;

import java.util.List;

public class LocalPushManager {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The JVM initializes this nested class on its first use, which is the instance() call in
     * getInstance, so the singleton is built lazily and only once by class initialization.
     */
    public static class InstanceHolder {
        public static LocalPushManager INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            init: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-1260146161, "Luf/a$a;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        // When the class-init interceptor sets flag bit 1, the default body is
                        // skipped and INSTANCE is not assigned here.
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-1260146161, "Luf/a$a;");
                            break init;
                        }
                    }
                }
                INSTANCE = new LocalPushManager();
            }
        }

        public static LocalPushManager instance() {
            return INSTANCE;
        }
    }

    public static LocalPushManager getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (LocalPushManager) result.objValue;
            }
        }
        return InstanceHolder.instance();
    }

    public void autoCheckElvaLin() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            List<ElvaLinBean> allNotifies = ElvaLinManager.getInstance().getAllNotifies();
            LogUtils2.logMessage("autoCheckLocalCommonNotify:....:" + allNotifies.size());
            if (allNotifies.size() > 0) {
                // Only the first notification that may be sent is delivered per check
                for (ElvaLinBean elvaLinBean : allNotifies) {
                    if (elvaLinBean.isCouldSend()) {
                        PushManager3.getInstance().onPushArrived(ProtocolManager.getInstance().getHostProvider().getAppContext(), buildNotifyJson(elvaLinBean));
                        // The delivered record is deleted by its mId before the display is
                        // reported; records whose isCouldSend is false are left in place and
                        // looked at again on the next check.
                        ElvaLinManager.getInstance().deleteNotify(elvaLinBean.mId);
                        reportLocalPushDisplay(elvaLinBean);
                        LogUtils2.logMessage("autoCheckLocalCommonNotify:find smg:" + elvaLinBean.toString());
                        // Returning here ends the check after one delivery; if no record is
                        // sendable, the loop finishes with no push and no report.
                        return;
                    }
                }
            }
        }
    }

    public void checkLocalPushes() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            // Both checks run on every call, coupon reminder first, so one call can post up to two
            // pushes.
            openNewUserSendCoupon();
            autoCheckElvaLin();
        }
    }

    public void clearNewUserCouponRemind() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            LogUtils2.logTagged("LocalPushManager", "clearNewUserSendCouponRemind..");
            // Stores an empty string, which isMarkedToday treats as not marked for this key.
            PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).putString("twomorrow_remind_send_coupon", "");
        }
    }

    public LocalPushManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the interceptor sets flag bit 1 in the init context, it runs the constructor body
            // itself with this instance as thisArg, and the constructor returns.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public final void openNewUserSendCoupon() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            // True only if markToday stored "<millis>-1" under this key on the current day; an
            // empty or older value gives false.
            boolean isMarkedToday = SignInManager.getInstance().isMarkedToday("twomorrow_remind_send_coupon");
            long hourStartMillis = TimeUtils.getHourStartMillis(12);
            LogUtils2.logTagged("LocalPushManager", "openNewUserSendCoupon:isNeedSendCoupon:" + isMarkedToday + ":time:" + TimeUtils.isWithinMillis(hourStartMillis, 1800000L));
            // 1800000 ms is 30 minutes. The reminder posts only when the day's mark is set and
            // TimeUtils.isWithinMillis accepts the hour-12 start value with that window.
            if (isMarkedToday && TimeUtils.isWithinMillis(hourStartMillis, 1800000L)) {
                PushManager3.getInstance().onPushArrived(ProtocolManager.getInstance().getHostProvider().getAppContext(), buildNewUserCouponJson());
                // Clearing comes after the post, so the mark is dropped only once the reminder has
                // been handed to onPushArrived.
                clearNewUserCouponRemind();
                LogUtils2.logTagged("LocalPushManager", "openNewUserSendCoupon:sendCoupon:");
                JSONObject json = new JSONObject();
                OffStatisticsManager.getInstance().addCtjRecord("new_user_send", 5265, json.toString());
            }
        }
    }

    public String buildNewUserCouponJson() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        JSONObject json = new JSONObject();
        // msg_id "223" is fixed for this reminder, distinct from "224" for stored records and
        // "222" for the sign-in reminder.
        json.put("msg_id", "223");
        json.put("title", "下载券在等你哟");
        json.put("content", "快来领取");
        // 108000 ms is 108 seconds: built at 5,000,000 ms, the push holds expire_time 5,108,000.
        json.put("expire_time", Long.valueOf(System.currentTimeMillis() + 108000L));
        JSONObject action = new JSONObject();
        action.put("route_message", "bdchengpian://chengpian/operation");
        json.put("action", action);
        return json.toJSONString();
    }

    public String buildNotifyJson(ElvaLinBean elvaLinBean) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, elvaLinBean);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        JSONObject json = new JSONObject();
        json.put("msg_id", "224");
        json.put("title", elvaLinBean.mTitle);
        json.put("content", elvaLinBean.mContent);
        // Title, content, expiry and route are copied from the record unchanged, so the push
        // expires at the record's own stored time rather than at an offset from now.
        json.put("expire_time", Long.valueOf(elvaLinBean.getmExpireTime()));
        JSONObject action = new JSONObject();
        action.put("route_message", elvaLinBean.mClickRouterMsg);
        json.put("action", action);
        return json.toJSONString();
    }

    public void reportLocalPushDisplay(ElvaLinBean elvaLinBean) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, elvaLinBean) == null) {
            JSONObject json = new JSONObject();
            try {
                // The title goes under type and the content under type1. If put throws
                // JSONException, the trace is printed and the record is still added with whatever
                // was put.
                json.put("type", elvaLinBean.mTitle);
                json.put("type1", elvaLinBean.mContent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OffStatisticsManager.getInstance().addCtjRecord("local_push_display", 5645, json.toString());
        }
    }
}
