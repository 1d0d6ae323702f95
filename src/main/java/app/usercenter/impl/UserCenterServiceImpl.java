/*
 * Implements ServiceBridge as a thin front that routes each call to sign-in, local-push,
 * VIP-config, settings, order and user-info helpers, opens screens (in most cases only after
 * checking the activity is still alive), and adapts asynchronous results to ResultCallback. Each
 * instance method first offers the call to the static interceptor $ic and skips its own body when
 * that returns a non-null result. The one shared state is the cached userInfo: syncData fetches
 * through a lazily created UserInfoModel, UserInfoListenerImpl stores the fetched user through
 * setUserInfo, addCallback reads VIP status from that cache before falling back to a fetch, and
 * init clears it. The nested callback classes each wrap a caller's ResultCallback and reshape the
 * result, for example reducing a user to its isVip value or an order response to a UserData.
 */
package app.usercenter.impl;

import android.app.Activity;
import android.content.Intent;

import app.account.ServiceBridge;
import app.account.ServiceRegistry;
import app.config3.ApiConfig;
import app.localpush.LocalPushManager;
import app.localpush.SignInManager;
import app.privacy.PrivacyControlHelper;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.database.ElvaLinBean;
import com.baidu.chengpian.uniformcomponent.model.bean.OrderPayInfo;
import com.baidu.chengpian.uniformcomponent.model.bean.UserData;
import com.baidu.chengpian.uniformcomponent.model.bean.UserInfo;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.usercenter.about.view.AboutActivity;
import com.baidu.chengpian.usercenter.main.model.implementation.UserInfoModel;
import com.baidu.chengpian.usercenter.setting.view.activity.PrivacySettingActivity;
import com.baidu.chengpian.usercenter.wkb.model.OrderRepository;
import com.baidu.chengpian.usercenter.wkb.model.WkbOrderData;
import com.baidu.sofire.xclient.privacycontrol.PrvDataManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.cache.ConfigManager;
import elvalin.ElvaLinManager;
import stats2.ResultCallback;
import stats2.ProtocolManager;
import dratemex.VipConfig;

public class UserCenterServiceImpl implements ServiceBridge {
    // Hotfix hook; when set, it may take over any method of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * User from the last completed user-info fetch; written by setUserInfo, cleared by init, read
     * by addCallback to answer VIP status without a new fetch.
     */
    public UserInfo userInfo;
    /**
     * Created on the first syncData call and reused afterwards, so later syncs share one model.
     */
    public UserInfoModel userInfoModel;
    /**
     * Created on the first unregisterListener call and reused for later order loads.
     */
    public OrderRepository wkbModel;

    /**
     * When the interceptor is set and reports flag bit 1 in the init context, it runs the
     * constructor body itself and this constructor returns early; either way every field starts
     * null.
     */
    public UserCenterServiceImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
    
    /**
     * Static so the nested callbacks, which hold the service only as a field, can store the
     * fetched user on it; the service argument must be non-null.
     */
    public static void setUserInfo(UserCenterServiceImpl service, UserInfo userInfo) {
        service.userInfo = userInfo;
    }

    @Override
    public void openDocumentPage(Activity activity) {
        Interceptable interceptable = $ic;
        // Pattern for void methods: a non-null InterceptResult means the interceptor handled the
        // call, so the normal body is skipped.
        if (interceptable != null && interceptable.invokeL(1048576, this, activity) != null) {
            return;
        }
        // A null activity, or one ActivityUtil reports as gone, is ignored so no screen is started
        // from it.
        if (activity == null || ActivityUtil.isActivityGone(activity)) {
            return;
        }
        activity.startActivity(new Intent(activity, PrivacySettingActivity.class));
    }

    @Override
    public boolean checkFeature(String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // For value-returning methods the interceptor's result replaces the return value:
            // booleanValue here, objValue in the String getters.
            InterceptResult invokeL = interceptable.invokeL(1048577, this, key);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        // True when SignInManager has marked this key for today; setCityCode writes that mark.
        return SignInManager.getInstance().isMarkedToday(key);
    }

    @Override
    public void init() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
        // Dropping the cached user makes the next addCallback fetch again instead of answering
        // from the old user.
        this.userInfo = null;
    }

    @Override
    public void setToken(String msgId) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048579, this, msgId) != null) {
            return;
        }
        // Only the message id "222" is reported; any other id sends no event, and the
        // literal-first equals means a null id just compares false.
        if ("222".equals(msgId)) {
            BdStatisticsService.getInstance().sendEvent("open_localpush", "act_id", 5244, "type", 1);
        }
    }

    @Override
    public void refresh() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048580, this) != null) {
            return;
        }
        LocalPushManager.getInstance().checkLocalPushes();
    }

    @Override
    public void clearCache() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048581, this) != null) {
            return;
        }
        ServiceRegistry.getInstance().getSettingsManager().clearCache();
        ServiceRegistry.getInstance().getSettingsManager().clearStorage();
        // Settings cache and storage are cleared every time, but ConfigManager's cache only when
        // its size is above 0.0 (a size of 0.0 skips the task), and then through ClearCacheTask
        // handed to TaskExecutor2 rather than inline here.
        if (ConfigManager.getInstance().getCacheSize() > 0.0) {
            TaskExecutor2.execute(new ClearCacheTask(this));
        }
    }

    @Override
    public String getUserName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048582, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return VipConfig.getInstance().getName();
    }

    @Override
    public void setCityCode(String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048583, this, key) != null) {
            return;
        }
        // Records today's mark for this key in SignInManager; checkFeature reads it back.
        SignInManager.getInstance().markToday(key);
    }

    @Override
    public void reset() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048584, this) != null) {
            return;
        }
        SignInManager.getInstance().fetchSignInEntrance();
    }

    @Override
    public void openLoginPage(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048585, this, activity) != null) {
            return;
        }
        if (activity == null || ActivityUtil.isActivityGone(activity)) {
            return;
        }
        PrvDataManager.gotoDoubleListThirdPage(activity);
    }

    @Override
    public boolean hasPermission(String msgId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048586, this, msgId);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        // The answer depends only on the id: true for "222", false for anything else including
        // null; setToken and saveSetting react to the same id.
        return "222".equals(msgId);
    }

    @Override
    public void saveSetting(String msgId) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048587, this, msgId) != null) {
            return;
        }
        // Sign-in entry is reported only for id "222".
        if ("222".equals(msgId)) {
            SignInManager.getInstance().reportSignInEnter();
        }
    }

    @Override
    public void syncData(boolean useNewMethod, ResultCallback exportCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZL(1048588, this, useNewMethod, exportCallback) != null) {
            return;
        }
        if (this.userInfoModel == null) {
            this.userInfoModel = new UserInfoModel();
        }
        LogUtils2.d("userinfo", "刷新------userinfo接口:isUseNewMethod=" + useNewMethod);
        // The listener stores a fetched user on this service before forwarding it, so both fetch
        // paths below refresh userInfo.
        UserInfoListenerImpl userInfoListenerImpl = new UserInfoListenerImpl(this, exportCallback);
        // true uses requestUserInfo, false uses fetchUserInfo with a false first argument;
        // addCallback passes true, registerListener passes false.
        if (useNewMethod) {
            this.userInfoModel.requestUserInfo(userInfoListenerImpl);
        } else {
            this.userInfoModel.fetchUserInfo(false, userInfoListenerImpl);
        }
    }

    @Override
    public void release() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048589, this) != null) {
            return;
        }
        // Clears sign-in state and overwrites the stored trial-card countdown with an empty string
        // through commitString.
        SignInManager.getInstance().clearSignInState();
        PrefsStore.getInstance().commitString("key_trial_card_count_down", "");
    }

    @Override
    public void openSettings(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048590, this, activity) != null) {
            return;
        }
        // The pay URL is the configured endpoint plus the query vipPaySource=pay_reorder, opened
        // as an H5 page through the settings manager.
        String str = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=pay_reorder";
        ServiceRegistry.getInstance().getSettingsManager().openH5Page(activity, "捣谷VIP", false, str, true);
    }

    @Override
    public String getDeviceId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048591, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // Returns the JSON string SignInManager builds for sign-in notifications.
        return SignInManager.getInstance().buildSignInNotifyJson();
    }

    @Override
    public void scheduleNotify(ElvaLinBean elvaLinBean) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048592, this, elvaLinBean) != null) {
            return;
        }
        ElvaLinManager.getInstance().insertNotify(elvaLinBean);
    }

    @Override
    public void registerListener(ResultCallback exportCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048593, this, exportCallback) != null) {
            return;
        }
        // Runs the fetchUserInfo path, but LoginFailCallback discards the result: the caller gets
        // onSuccess(0, Boolean.FALSE) whether the fetch succeeds or fails.
        syncData(false, new LoginFailCallback(this, exportCallback));
    }

    @Override
    public void startPayment(Activity activity, String str, String str2, String str3, OrderPayInfo orderPayInfo) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLLLL(1048594, this, activity, str, str2, str3, orderPayInfo) != null) {
            return;
        }
    }

    @Override
    public boolean isVip() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048595, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        return VipConfig.getInstance().isOpen7Vip();
    }

    @Override
    public void openVipPage(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048596, this, activity) != null) {
            return;
        }
        if (activity == null || ActivityUtil.isActivityGone(activity)) {
            return;
        }
        PrivacyControlHelper.openDoubleListUserPage(activity);
    }

    @Override
    public void unregisterListener(ResultCallback exportCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048597, this, exportCallback) != null) {
            return;
        }
        if (this.wkbModel == null) {
            this.wkbModel = new OrderRepository();
        }
        // WkbOrderCallback turns the loaded orders into a UserData carrying the coin balance for
        // the caller.
        this.wkbModel.loadOrders(new WkbOrderCallback(this, exportCallback));
    }

    @Override
    public void startService() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048598, this) != null) {
            return;
        }
        // Passes a null callback: the fetch still runs and caches the user, and
        // LoginFailCallback's null check means the result is delivered nowhere.
        registerListener(null);
    }

    @Override
    public boolean isLoggedIn() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048599, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        return false;
    }

    @Override
    public void openCheckIn(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048600, this, activity) != null) {
            return;
        }
        if (activity == null || ActivityUtil.isActivityGone(activity)) {
            return;
        }
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    @Override
    public String getSessionId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048601, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return VipConfig.getInstance().getLinkUrl();
    }

    @Override
    public void stopService() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048602, this) != null) {
            return;
        }
        LocalPushManager.getInstance().autoCheckElvaLin();
    }

    @Override
    public void addCallback(ResultCallback exportCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048603, this, exportCallback) != null) {
            return;
        }
        // A null callback makes this a no-op; no fetch is started.
        if (exportCallback != null) {
            // Logged-out users get FALSE at once without the cache being consulted.
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                exportCallback.onSuccess(0, Boolean.FALSE);
                return;
            }
            // Reads the field once into a local so the null checks and the final read see the same
            // object.
            UserInfo cachedUser = this.userInfo;
            if (cachedUser != null && cachedUser.mData != null && cachedUser.mData.vipInfoData != null) {
                // Cache hit: answers with the cached isVip value and code 0, with no fetch.
                exportCallback.onSuccess(0, cachedUser.mData.vipInfoData.isVip);
            } else {
                // Cache miss: fetches through requestUserInfo; UserInfoListenerImpl caches the
                // user and VipStatusCallback reduces it to isVip, so the next call can hit the
                // cache.
                syncData(true, new VipStatusCallback(this, exportCallback));
            }
        }
    }

    @Override
    public void openDocumentByPath(Activity activity, String docId) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048604, this, activity, docId) != null) {
            return;
        }
    }

    /**
     * Wraps a caller callback and reports onSuccess(0, Boolean.FALSE) to it on both outcomes; a
     * null wrapped callback makes both handlers no-ops.
     */
    public static class LoginFailCallback extends ResultCallback {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public ResultCallback callback;
        public UserCenterServiceImpl service;

        /**
         * The constructor arguments go into initArgs so the interceptor can see them; when it
         * reports flag bit 1 it runs the body itself and returns before the fields below are
         * assigned.
         */
        public LoginFailCallback(UserCenterServiceImpl service, ResultCallback callback) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = new Object[2];
                newInitContext.initArgs = objArr;
                objArr[0] = service;
                objArr[1] = callback;
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.service = service;
            this.callback = callback;
        }

        @Override
        public void onError(int i, Object data) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeIL(1048576, this, i, data) != null) {
                return;
            }
            ResultCallback exportCallback = this.callback;
            if (exportCallback != null) {
                exportCallback.onSuccess(0, Boolean.FALSE);
            }
        }

        @Override
        public void onSuccess(int i, Object data) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeIL(1048577, this, i, data) != null) {
                return;
            }
            ResultCallback exportCallback = this.callback;
            if (exportCallback != null) {
                exportCallback.onSuccess(0, Boolean.FALSE);
            }
        }
    }

    /**
     * Adapts model results to ResultCallback and caches a fetched user on the service.
     */
    public static class UserInfoListenerImpl implements UserInfoModel.UserInfoListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public ResultCallback callback;
        public UserCenterServiceImpl service;

        /**
         * Same interceptable construction as LoginFailCallback; when taken over, service and
         * callback are not assigned here.
         */
        public UserInfoListenerImpl(UserCenterServiceImpl service, ResultCallback callback) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = new Object[2];
                newInitContext.initArgs = objArr;
                objArr[0] = service;
                objArr[1] = callback;
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.service = service;
            this.callback = callback;
        }

        @Override
		public void onError(int i, String message) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeIL(1048576, this, i, message) != null) {
                return;
            }
            ResultCallback exportCallback = this.callback;
            if (exportCallback != null) {
                exportCallback.onError(i, message);
            }
        }

        @Override
		public void onUserInfo(UserInfo userInfo) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048577, this, userInfo) != null) {
                return;
            }
            setUserInfo(this.service, userInfo);
            ResultCallback exportCallback = this.callback;
            if (exportCallback != null) {
                exportCallback.onSuccess(0, userInfo);
            }
        }
    }

    /**
     * Converts an order response into a UserData for the wrapped callback, which must be non-null
     * since both handlers call it directly.
     */
    public static class WkbOrderCallback extends ResultCallback {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public ResultCallback callback;
        public UserCenterServiceImpl service;

        public WkbOrderCallback(UserCenterServiceImpl service, ResultCallback callback) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = new Object[2];
                newInitContext.initArgs = objArr;
                objArr[0] = service;
                objArr[1] = callback;
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.service = service;
            this.callback = callback;
        }

        @Override
        public void onError(int i, Object obj) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeIL(1048576, this, i, obj) != null) {
                return;
            }
            this.callback.onError(i, obj);
        }

        @Override
        public void onSuccess(int i, Object obj) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeIL(1048577, this, i, obj) != null) {
                return;
            }
            // Anything that is not a WkbOrderData, or lacks mData or its userInfo, becomes
            // onError(-1, null) through this object's own onError, so the interceptor also gets a
            // chance at that path.
            if (obj == null || !(obj instanceof WkbOrderData)) {
                onError(-1, null);
                return;
            }
            WkbOrderData wkbOrderData = (WkbOrderData) obj;
            if (wkbOrderData.mData == null || wkbOrderData.mData.userInfo == null) {
                onError(-1, null);
                return;
            }
            // Only the coin balance is required; banner text and content are copied only when
            // activityInfo is present, otherwise they keep UserData's defaults, and the result is
            // reported with code 0 whatever code came in.
            UserData userData = new UserData();
            userData.mCoin = wkbOrderData.mData.userInfo.coin;
            if (wkbOrderData.mData.activityInfo != null) {
                userData.mExtTag = wkbOrderData.mData.activityInfo.bannerTxt;
                userData.mWKbdesc = wkbOrderData.mData.activityInfo.content;
            }
            this.callback.onSuccess(0, userData);
        }
    }

    /**
     * Reduces a fetched UserInfo to its isVip value for the wrapped callback, which must be
     * non-null.
     */
    public static class VipStatusCallback extends ResultCallback {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public ResultCallback callback;
        public UserCenterServiceImpl service;

        public VipStatusCallback(UserCenterServiceImpl service, ResultCallback callback) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = new Object[2];
                newInitContext.initArgs = objArr;
                objArr[0] = service;
                objArr[1] = callback;
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.service = service;
            this.callback = callback;
        }

        @Override
        public void onError(int i, Object obj) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeIL(1048576, this, i, obj) != null) {
                return;
            }
            this.callback.onError(i, obj);
        }

        @Override
        public void onSuccess(int i, Object obj) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeIL(1048577, this, i, obj) != null) {
                return;
            }
            // Unlike the other adapters, the incoming code i is passed through on success; a
            // missing user, mData or vipInfoData all end in onError(-1) with a fixed message.
            if (obj != null && (obj instanceof UserInfo)) {
                UserInfo userInfo = (UserInfo) obj;
                if (userInfo.mData != null && userInfo.mData.vipInfoData != null) {
                    this.callback.onSuccess(i, userInfo.mData.vipInfoData.isVip);
                    return;
                }
            }
            this.callback.onError(-1, "未获取到用户信息");
        }
    }

    /**
     * Runnable that clearCache hands to TaskExecutor2; running it clears ConfigManager's cache,
     * and the stored service is not used by run.
     */
    public static class ClearCacheTask implements Runnable {
		public static Interceptable $ic;
		public transient FieldHolder $fh;
		public UserCenterServiceImpl service;

		public ClearCacheTask(UserCenterServiceImpl service) {
			Interceptable interceptable = $ic;
			if (interceptable != null) {
				InitContext newInitContext = TitanRuntime.newInitContext();
				Object[] objArr = new Object[1];
				newInitContext.initArgs = objArr;
				objArr[0] = service;
				interceptable.invokeUnInit(65536, newInitContext);
				int i = newInitContext.flag;
				if ((i & 1) != 0) {
					int i2 = i & 2;
					newInitContext.thisArg = this;
					interceptable.invokeInitBody(65536, newInitContext);
					return;
				}
			}
			this.service = service;
		}

		@Override
		public void run() {
			Interceptable interceptable = $ic;
			if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
				return;
			}
			ConfigManager.getInstance().clearCache();
		}
	}
}
