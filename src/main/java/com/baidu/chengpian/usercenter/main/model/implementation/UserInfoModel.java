/*
 * Requests user info from UserInfoApi and a VipOffApi result over HttpClientManager2, and copies
 * the user info into the shared WKConfig singleton. fetchUserInfo and requestUserInfo send the
 * same GET with different callbacks. UserInfoCallback parses on a task through TaskExecutor2,
 * while FallbackCallback parses inline. Both paths end in applyUserInfo through dispatchUserInfo.
 * applyUserInfo writes the config fields, saves the raw JSON in PrefsStore, prefetches images,
 * notifies the listener and then sends event 335. bindListener fetches the VipOffApi result and
 * returns it through a ResultCallback by way of VipHistoryCallback.
 */
package com.baidu.chengpian.usercenter.main.model.implementation;

import android.text.TextUtils;

import app.account3.UserInfoLoader;
import app.api.UserInfoApi;
import app.api.VipOffApi;
import app.httpclient.HttpClientManager2;
import app.util5.PrefsStore;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.model.bean.UserInfo;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ProtocolManager;
import stats2.ResultCallback;

public class UserInfoModel implements UserInfoLoader {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Receives the result of a request: onUserInfo with the parsed object, or onError with a code
     * and a message.
     */
    public interface UserInfoListener {
        void onError(int i, String str);

        void onUserInfo(UserInfo userInfo);
    }

    public UserInfoModel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override // app.account3.UserInfoLoader
    public void fetchUserInfo(boolean z, UserInfoListener userInfoListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZL(1048576, this, z, userInfoListener) == null) {
            LogUtils2.logWithTag("userinfo", "------------请求userinfo接口");
            UserInfoApi userInfoApi = new UserInfoApi();
            HttpClientManager2.getInstance().getWithParams(userInfoApi.getUrl(), userInfoApi.getCommonParams(), new UserInfoCallback(this, userInfoListener));
        }
    }

    @Override // app.account3.UserInfoLoader
    public void bindListener(ResultCallback resultCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, resultCallback) == null) {
            VipOffApi vipOffApi = new VipOffApi();
            HttpClientManager2.getInstance().getWithParams(vipOffApi.getUrl(), vipOffApi.getCommonParams(), new VipHistoryCallback(this, resultCallback));
        }
    }

    public void requestUserInfo(UserInfoListener userInfoListener) {
        Interceptable interceptable = $ic;
        // A null listener ends the call before any request is sent, so FallbackCallback never
        // holds a null listener.
        if ((interceptable != null && interceptable.invokeL(1048578, this, userInfoListener) != null) || userInfoListener == null) {
            return;
        }
        LogUtils2.logWithTag("userinfo", "------------请求userinfo接口");
        UserInfoApi userInfoApi = new UserInfoApi();
        // Same request as fetchUserInfo, but FallbackCallback parses the response on the
        // delivering thread rather than in a separate task.
        HttpClientManager2.getInstance().getWithParams(userInfoApi.getUrl(), userInfoApi.getCommonParams(), new FallbackCallback(this, userInfoListener));
    }

    /**
     * Precondition: userInfo is non-null and both callers have already seen status code 0. Each
     * nested part (mData, userInfoData, vipInfoData, forumInfoData, interactionInfo, painWall,
     * avatarFrame) may be null. Each block checks its own path, so a missing part affects only the
     * fields that block writes.
     */
    public final void applyUserInfo(UserInfoListener userInfoListener, UserInfo userInfo, String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048579, this, userInfoListener, userInfo, str) != null) {
            return;
        }
        // The whole object is stored first, before any nested check, so WKConfig.userInfo is
        // replaced on every call.
        WKConfig.getInstance().userInfo = userInfo;
        if (userInfo.mData != null && userInfo.mData.userInfoData != null) {
            WKConfig.getInstance().avatarUrl = userInfo.mData.userInfoData.headIcon;
            WKConfig.getInstance().wordText = userInfo.mData.userInfoData.uid;
            WKConfig.getInstance().expandedFlag = userInfo.mData.userInfoData.isManager;
        }
        // Unlike most blocks here, labelHint is written on every call: a missing mData or
        // csrfToken resets it to an empty string instead of keeping the old value.
        WKConfig.getInstance().labelHint = userInfo.mData != null && userInfo.mData.csrfToken != null ? userInfo.mData.csrfToken : "";
        // Persists the raw response text under "na_user_info_config", not a re-serialized object.
        PrefsStore.getInstance().saveString("na_user_info_config", str);
        if (userInfo.mData != null && userInfo.mData.vipInfoData != null) {
            // Without vipInfoData, setCpVip is not called and WKConfig keeps its previous VIP
            // state.
            WKConfig.getInstance().setCpVip(userInfo.mData.vipInfoData.isVip);
        }
        if (userInfo.mData != null && userInfo.mData.userInfoData != null) {
            // Without userInfoData this block is skipped and yearLabel and fileName keep their
            // previous values. With userInfoData, a missing avatarFrame clears fileName to an
            // empty string.
            WKConfig.getInstance().yearLabel = userInfo.mData.userInfoData.displayName;
            if (userInfo.mData.userInfoData.avatarFrame != null) {
                WKConfig.getInstance().fileName = userInfo.mData.userInfoData.avatarFrame.imageUrl;
            } else {
                WKConfig.getInstance().fileName = "";
            }
        }
        // A missing forumInfoData or interactionInfo leaves the earlier counts in WKConfig
        // untouched.
        if (userInfo.mData != null && userInfo.mData.forumInfoData != null) {
            WKConfig.getInstance().zoneText = userInfo.mData.forumInfoData.followCount;
            WKConfig.getInstance().fansCount = userInfo.mData.forumInfoData.fansCount;
            WKConfig.getInstance().bucketName = userInfo.mData.forumInfoData.interactionCount;
        }
        if (userInfo.mData != null && userInfo.mData.forumInfoData != null && userInfo.mData.forumInfoData.interactionInfo != null) {
            WKConfig.getInstance().channelCode = userInfo.mData.forumInfoData.interactionInfo.postCount;
            WKConfig.getInstance().deviceId = userInfo.mData.forumInfoData.interactionInfo.likeCount;
            WKConfig.getInstance().endText = userInfo.mData.forumInfoData.interactionInfo.sameCount;
        }
        if (userInfo.mData != null && userInfo.mData.userInfoData != null && userInfo.mData.userInfoData.painWall != null) {
            WKConfig.getInstance().guideText = userInfo.mData.userInfoData.painWall.imageUrl;
            WKConfig.getInstance().hintText = userInfo.mData.userInfoData.painWall.route;
            WKConfig.getInstance().itemId = userInfo.mData.userInfoData.painWall.backgroundImg;
            WKConfig WKInstance = WKConfig.getInstance();
            UserInfo.PainWallInfo painWallInfo = userInfo.mData.userInfoData.painWall;
            String boardImg = painWallInfo.boardImg;
            WKInstance.jsonText = boardImg;
            // Prefetches both pain wall images; prefetchPainWallImages skips any URL that is null
            // or empty.
            prefetchPainWallImages(painWallInfo.backgroundImg, boardImg);
        } else {
            // With no painWall, its four fields are cleared to empty strings rather than kept, and
            // no prefetch runs.
            WKConfig.getInstance().guideText = "";
            WKConfig.getInstance().hintText = "";
            WKConfig.getInstance().itemId = "";
            WKConfig.getInstance().jsonText = "";
        }
        // The listener is called only after every WKConfig field and the saved JSON are updated,
        // so it can read them. Event 335 carrying the raw JSON is sent after the listener returns.
        userInfoListener.onUserInfo(userInfo);
        EventDispatcher.getInstance().sendEvent(new Event(335, str));
    }

    /**
     * Uses the image loader and the host context from ProtocolManager. TextUtils.isEmpty treats
     * null and "" alike, so each URL is prefetched only when it has text.
     */
    public final void prefetchPainWallImages(String backgroundImg, String boardImg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048580, this, backgroundImg, boardImg) == null) {
            LogUtils2.log("----3220---prefetchPainWallImages---backgroundImg：" + backgroundImg + "\n---boardImg：" + boardImg);
            if (!TextUtils.isEmpty(backgroundImg)) {
                ProtocolManager.getInstance().getImageLoader().prefetch(ProtocolManager.getInstance().getHostProvider().getContext(), backgroundImg);
            }
            if (!TextUtils.isEmpty(boardImg)) {
                ProtocolManager.getInstance().getImageLoader().prefetch(ProtocolManager.getInstance().getHostProvider().getContext(), boardImg);
            }
        }
    }

    // Accessor used by the callback classes to apply a parsed user info
    public static void dispatchUserInfo(UserInfoModel userInfoModel, UserInfoListener userInfoListener, UserInfo userInfo, String str) {
        // Calls applyUserInfo directly, with no $ic check of its own, so only applyUserInfo can be
        // intercepted on this path.
        userInfoModel.applyUserInfo(userInfoListener, userInfo, str);
    }
}
