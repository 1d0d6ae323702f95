/*
 * Manages daily sign-in flags and the local sign-in reminder. A static table of six
 * "title--content" tips, filled at class initialization, feeds buildSignInNotifyJson, which picks
 * one at random and builds a push JSON string. Per-day flags are stored in PrefsStore as
 * "<millis>-1" by markToday and read back by isMarkedToday, which LocalPushManager uses for its
 * coupon reminder; clearSignInState blanks two such keys. fetchSignInEntrance sends a GET request
 * whose SignInCallback copies the task entrance and the push switch into SignInReminderManager.
 * Every method, constructor and static initializer first defers to the runtime interceptor and
 * runs its own body only when none takes over.
 */
package app.localpush;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.pushservicecomponent.manager.OffStatisticsManager;
import com.baidu.chengpian.uniformcomponent.model.NewSignInEntranceEntity;
import com.baidu.chengpian.uniformcomponent.utils.SignInReminderManager;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.api2.TaskStatRequest;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.util5.PrefsStore;
import stats2.ProtocolManager;

import java.util.HashMap;
import java.util.Random;

public class SignInManager {
    /**
     * Keys 0 through 5 are set in the static initializer; randomSignInTip depends on all six being
     * present.
     */
    public static HashMap<Integer, String> tips;
    public static int[] sendHours;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Initialized lazily on the first getInstance call, through class initialization of this
     * holder.
     */
    public static class InstanceHolder {
        public static SignInManager INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            init: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-1260116339, "Luf/b$b;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-1260116339, "Luf/b$b;");
                            break init;
                        }
                    }
                }
                INSTANCE = new SignInManager();
            }
        }

        public static SignInManager instance() {
            return INSTANCE;
        }
    }

    public static SignInManager getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (SignInManager) result.objValue;
            }
        }
        return InstanceHolder.instance();
    }

    public void clearSignInState() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Both flags are blanked with commitString, and an empty value makes isMarkedToday
            // return false for either key.
            PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).commitString("is_signin_today", "");
            PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).commitString("is_send_signinfo_today", "");
        }
    }

    public SignInManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-2008012917, "Luf/b;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // When flag bit 1 is set, the class-init interceptor replaces the default
                    // body, so tips and sendHours are not assigned here and stay null.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-2008012917, "Luf/b;");
                        break init;
                    }
                }
            }
            tips = new HashMap<>();
            sendHours = new int[]{9, 10, 12, 15, 17, 19, 20};

            // Each tip is "title--content"
            tips.put(0, "签到一下，超值福利领回家！--手快的人已免费兑换了VIP权益，还不快来>>");
            tips.put(1, "你的免费VIP正在偷偷溜走……--再不签到就领不到福利啦！戳我抄近路>>");
            tips.put(2, "薅羊毛提醒：免费领VIP权益！--文档限免&多平台VIP月卡，签到即可兑换>>");
            tips.put(3, "帮你算笔账：连续签到有多划算--奖励翻5倍，让你快速免费领取VIP权益>>");
            tips.put(4, "你就要错过翻倍福利啦！--免费福利数量有限，签到有礼先到先得>>");
            tips.put(5, "你和免费VIP中间，只差了这一步……--连续签到可得最高收益，别怪我没提醒你哦>>");
        }
    }

    public String buildSignInNotifyJson() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        JSONObject json = new JSONObject();
        json.put("msg_id", "222");
        // Each table string holds one "--", so split gives two parts: "A--B" becomes ["A","B"].
        // The else branch with fixed text is reached only for a tip without "--".
        String[] split = randomSignInTip().split("--");
        if (split.length > 1) {
            json.put("title", split[0]);
            json.put("content", split[1]);
        } else {
            json.put("title", "现在签到，领取好运！");
            json.put("content", "只要轻轻一戳，就能领取签到大礼包哦~");
        }
        // Expires 108000 ms (108 s) after building, the same offset the coupon reminder uses.
        json.put("expire_time", Long.valueOf(System.currentTimeMillis() + 108000L));
        JSONObject action = new JSONObject();
        action.put("route_message", "bdchengpian://chengpian/operation?type=109&to=signinCenter&fromSource=local&source=local");
        json.put("action", action);
        return json.toJSONString();
    }

    public final String randomSignInTip() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // nextInt(6) returns 0 to 5, exactly the table's keys, so the lookup finds a tip whenever
        // the table is filled; a new Random is created on each call.
        return tips.get(new Random().nextInt(6));
    }

    public boolean isMarkedToday(String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048579, this, key);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // A missing key reads as "", which is treated as not marked.
        String string = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getString(key, "");
        try {
            if (!TextUtils.isEmpty(string)) {
                // Stored as "<timestamp>-1" by markToday
                String[] split = string.split("-");
                // All three checks must pass: at least two parts, a first part that parses as
                // millis on the same day as now, and a second part equal to "1". For example,
                // "86400000-1" splits into ["86400000","1"] and gives true only if now falls on
                // that day.
                if (split.length >= 2 && TimeUtils.isSameDay(System.currentTimeMillis(), Long.parseLong(split[0])) && split[1].equals("1")) {
                    return true;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void markToday(String key) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, key) == null) {
            long currentTimeMillis = System.currentTimeMillis();
            // Overwrites any earlier value, so the stored day is always that of the latest call.
            PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).commitString(key, currentTimeMillis + "-1");
        }
    }

    public void reportSignInEnter() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            JSONObject json = new JSONObject();
            try {
                // Only the put is guarded; the local_push_enter record is added even if the put
                // fails.
                json.put("type", Integer.valueOf(1));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OffStatisticsManager.getInstance().addCtjRecord("local_push_enter", 5239, json.toString());
        }
    }

    public void fetchSignInEntrance() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            TaskStatRequest taskStatRequest = new TaskStatRequest();
            // URL and params come from TaskStatRequest, and any response is applied only by
            // SignInCallback, not by this method.
            HttpClientManager2.getInstance().getWithParams(taskStatRequest.getUrl(), taskStatRequest.getParams(), new SignInCallback(this));
        }
    }

    public static class SignInCallback extends StatusCallback {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public SignInManager manager;

        public SignInCallback(SignInManager signInManager) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{signInManager};
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    // When the interceptor runs the init body, the constructor returns before
                    // manager is assigned.
                    return;
                }
            }
            this.manager = signInManager;
        }

        @Override
        public void onSuccess(int i, String result) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeIL(1048577, this, i, result) == null) {
                try {
                    NewSignInEntranceEntity newSignInEntranceEntity = JSON.parseObject(result, NewSignInEntranceEntity.class);
                    // A zero status code is required before anything is applied. A null mStatus or
                    // code throws inside the try and is caught below, leaving state unchanged.
                    if (newSignInEntranceEntity != null && newSignInEntranceEntity.mStatus.code.intValue() == 0) {
                        if (newSignInEntranceEntity.mData != null && newSignInEntranceEntity.mData.mTaskEntranceEntity != null) {
                            // The entrance is stored before the event is sent, so handlers of
                            // event 194 already see the new signInTask; no event is sent when the
                            // entrance is absent.
                            SignInReminderManager.getInstance().signInTask = newSignInEntranceEntity.mData.mTaskEntranceEntity;
                            EventDispatcher.getInstance().sendEvent(new Event(194, null));
                        }
                        if (newSignInEntranceEntity.mData != null && newSignInEntranceEntity.mData.mSignInPushIsOpen != null) {
                            // The switch becomes true only for the exact string "1"; any other
                            // non-null value sets it false, and a null value leaves it as it was.
                            SignInReminderManager.getInstance().checked = "1".equals(newSignInEntranceEntity.mData.mSignInPushIsOpen);
                        }
                    }
                } catch (Exception e) {
                    // Any exception from parsing or applying is printed and dropped, and fields
                    // already assigned before it keep their new values.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(int i, String result) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeIL(1048576, this, i, result) == null) {
                // The base class handling runs first, and then the failure body is logged under
                // the SignInManager tag.
                super.onFailure(i, result);
                LogUtils2.logTagged("SignInManager", result);
            }
        }
    }
}
