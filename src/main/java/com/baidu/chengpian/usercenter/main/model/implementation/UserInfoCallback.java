/*
 * Network callback that UserInfoModel.fetchUserInfo uses for the user-info GET. A failure goes
 * straight to the listener. A successful body is not parsed here: it is wrapped in a
 * UserInfoParseTask and handed to TaskExecutor2.execute. That task later posts an error, exception
 * or update task. Those tasks reach model and listener back through parseTask.callback.
 */
package com.baidu.chengpian.usercenter.main.model.implementation;

import app.download.StatusCallback;
import app.util5.TaskExecutor2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class UserInfoCallback extends StatusCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * UserInfoParseTask reads this field and ends without parsing when it is null.
     */
    public UserInfoModel.UserInfoListener listener;
    public UserInfoModel model;

    public UserInfoCallback(UserInfoModel userInfoModel, UserInfoModel.UserInfoListener userInfoListener) {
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
            // Forwards the code and the raw body unchanged, on the thread that calls onFailure.
            this.listener.onError(code, result);
        }
    }

    @Override // app.download.StatusCallback
    public void onSuccess(int code, String result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) {
            // Parsing runs in the task rather than here. The task keeps a reference to this
            // callback so it can reach model and listener later.
            TaskExecutor2.execute(new UserInfoParseTask(this, result, code));
        }
    }
}
