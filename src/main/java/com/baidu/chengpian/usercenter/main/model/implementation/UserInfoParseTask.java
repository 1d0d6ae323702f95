/*
 * Runnable that UserInfoCallback hands to TaskExecutor2.execute to parse a successful user-info
 * response away from the calling thread. It parses json with fastjson and then posts exactly one
 * follow-up task through TaskExecutor2.post. A non-zero status posts ErrorNotifyTask, status 0
 * posts UserInfoUpdateTask, and an exception posts ExceptionNotifyTask. The follow-up tasks read
 * callback, code and this task back. notifyUserInfo and deliverUserInfo forward a parsed result to
 * the model held by callback.
 */
package com.baidu.chengpian.usercenter.main.model.implementation;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.bean.UserInfo;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.usercenter.session.UserInfoUpdateTask;

import app.util5.TaskExecutor2;

public class UserInfoParseTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public UserInfoCallback callback;
    /**
     * Code that UserInfoCallback.onSuccess received; ExceptionNotifyTask reports it when parsing
     * fails.
     */
    public int code;
    /**
     * Raw response body, passed on unchanged so that applyUserInfo can save and broadcast it.
     */
    public String json;

    public UserInfoParseTask(UserInfoCallback userInfoCallback, String responseJson, int statusCode) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[3];
            newInitContext.initArgs = initArgs;
            initArgs[0] = userInfoCallback;
            initArgs[1] = responseJson;
            initArgs[2] = statusCode;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i1 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.callback = userInfoCallback;
        this.json = responseJson;
        this.code = statusCode;
    }

    public final void notifyUserInfo(UserInfoModel.UserInfoListener userInfoListener, UserInfo userInfo, String rawJson) {
        // Uses the model stored in the callback, so the result is applied to the UserInfoModel
        // that sent the request.
        UserInfoModel.dispatchUserInfo(this.callback.model, userInfoListener, userInfo, rawJson);
    }

    // Accessor used by the task that delivers the parsed user info
    public static void deliverUserInfo(UserInfoParseTask userInfoParseTask, UserInfoModel.UserInfoListener userInfoListener, UserInfo userInfo, String rawJson) {
        // Static form of notifyUserInfo; neither method checks the $ic hook.
        userInfoParseTask.notifyUserInfo(userInfoListener, userInfo, rawJson);
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        // A null listener ends the task before parsing, so no follow-up task is posted.
        if ((interceptable != null && interceptable.invokeV(1048577, this) != null) || this.callback.listener == null) {
            return;
        }
        try {
            UserInfo userInfo = JSON.parseObject(this.json, UserInfo.class);
            // A body that parses to null or has no status posts nothing, so in that case the
            // listener receives neither onError nor onUserInfo.
            if (userInfo != null && userInfo.mStatus != null) {
                if (userInfo.mStatus.mCode != 0) {
                    // Follow-up work goes through TaskExecutor2.post rather than the execute call
                    // that started this task, so the listener is not called from this runnable.
                    TaskExecutor2.post(new ErrorNotifyTask(this, userInfo));
                } else {
                    // Status 0 is the only value treated as success; the raw json travels with the
                    // parsed object.
                    TaskExecutor2.post(new UserInfoUpdateTask(this, this.callback.listener, userInfo, this.json));
                }
            }
        } catch (Exception e) {
            // Any exception from parsing or from the status checks is reported through
            // ExceptionNotifyTask with the stored code.
            TaskExecutor2.post(new ExceptionNotifyTask(this));
            e.printStackTrace();
        }
    }
}
