/*
 * Network callback that UserInfoModel.requestUserInfo uses for the user-info GET. It parses the
 * response on the thread that delivers it, with no separate task. A failure passes straight to the
 * listener. A successful body is parsed with fastjson. A null result, a missing status or a
 * non-zero status becomes onError. Otherwise the UserInfo goes to UserInfoModel.dispatchUserInfo,
 * which stores it and notifies the listener.
 */
package com.baidu.chengpian.usercenter.main.model.implementation;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.bean.UserInfo;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FallbackCallback extends StatusCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Receives every outcome; requestUserInfo returns before creating this callback when the
     * listener is null.
     */
    public UserInfoModel.UserInfoListener listener;
    public UserInfoModel model;

    public FallbackCallback(UserInfoModel userInfoModel, UserInfoModel.UserInfoListener userInfoListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            newInitContext.initArgs = initArgs;
            initArgs[0] = userInfoModel;
            initArgs[1] = userInfoListener;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.model = userInfoModel;
        this.listener = userInfoListener;
    }

    @Override // app.download.StatusCallback
    public void onFailure(int code, String result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, code, result) == null) {
            // Forwards the code and the raw body unchanged.
            this.listener.onError(code, result);
        }
    }

    @Override // app.download.StatusCallback
    public void onSuccess(int code, String result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) {
            try {
                UserInfo userInfo = JSON.parseObject(result, UserInfo.class);
                // Any of three cases counts as failure: the body parses to null, it has no status,
                // or the status code is not 0. For example, status code 1 gives onError(code,
                // result) with the received code and the raw text.
                if (userInfo == null || userInfo.mStatus == null || userInfo.mStatus.mCode != 0) {
                    this.listener.onError(code, result);
                } else {
                    UserInfoModel.dispatchUserInfo(this.model, this.listener, userInfo, result);
                }
            } catch (Exception e) {
                // The message is "e:" followed by the exception text. Exceptions thrown inside
                // dispatchUserInfo also land here, including those from the listener's onUserInfo,
                // so onError can follow a call to onUserInfo.
                this.listener.onError(code, "e:" + e);
                LogUtils2.log("e:" + e);
            }
        }
    }
}
