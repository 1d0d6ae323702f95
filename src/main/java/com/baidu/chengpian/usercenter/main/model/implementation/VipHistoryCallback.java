/*
 * Network callback for the GET that UserInfoModel.bindListener sends to VipOffApi. A successful
 * body is parsed into VipYhHistoryEntity with fastjson and passed to the ResultCallback together
 * with the code received. A transport failure and a parse exception both become onError(0, 0).
 * Every path checks callback for null before using it, so bindListener may pass null.
 */
package com.baidu.chengpian.usercenter.main.model.implementation;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.usercenter.entity.VipYhHistoryEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

public class VipHistoryCallback extends StatusCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Optional receiver; every path tests it for null before calling it.
     */
    public ResultCallback callback;
    public UserInfoModel model;

    public VipHistoryCallback(UserInfoModel userInfoModel, ResultCallback resultCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            newInitContext.initArgs = initArgs;
            initArgs[0] = userInfoModel;
            initArgs[1] = resultCallback;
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
        this.callback = resultCallback;
    }

    @Override // app.download.StatusCallback
    public void onFailure(int i, String str) {
        Interceptable interceptable = $ic;
        // A non-null result from the $ic hook means the hook handled the failure and this body is
        // skipped.
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, str) == null) {
            ResultCallback resultCallback = this.callback;
            if (resultCallback != null) {
                // The failure's code and text are dropped, so the receiver always sees 0 and 0.
                resultCallback.onError(0, 0);
            }
        }
    }

    @Override // app.download.StatusCallback
    public void onSuccess(int i, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, i, str) == null) {
            try {
                // Unlike FallbackCallback, no status field is checked here, so any body that
                // parses is reported through onSuccess.
                VipYhHistoryEntity vipYhHistoryEntity = JSON.parseObject(str, VipYhHistoryEntity.class);
                if (this.callback != null) {
                    this.callback.onSuccess(i, vipYhHistoryEntity);
                }
            } catch (Exception e) {
                // Exceptions from parsing and from the receiver's own onSuccess both land here, so
                // onError can follow a call to onSuccess.
                e.printStackTrace();
                ResultCallback resultCallback = this.callback;
                if (resultCallback != null) {
                    resultCallback.onError(0, 0);
                }
            }
        }
    }
}
