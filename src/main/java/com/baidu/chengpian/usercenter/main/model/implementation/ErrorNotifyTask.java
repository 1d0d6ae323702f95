/*
 * Runnable that UserInfoParseTask posts when a parsed user-info response has a non-zero status
 * code. It reports that status code to the listener reached through the parse task's callback,
 * with an empty message.
 */
package com.baidu.chengpian.usercenter.main.model.implementation;

import com.baidu.chengpian.uniformcomponent.model.bean.UserInfo;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ErrorNotifyTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * run() reads info.mStatus without a null check; UserInfoParseTask posts this task only after
     * it has seen mStatus non-null.
     */
    public UserInfo info;
    public UserInfoParseTask parseTask;

    public ErrorNotifyTask(UserInfoParseTask userInfoParseTask, UserInfo userInfo) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            newInitContext.initArgs = initArgs;
            initArgs[0] = userInfoParseTask;
            initArgs[1] = userInfo;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.parseTask = userInfoParseTask;
        this.info = userInfo;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        // A non-null result from the $ic hook means the hook handled the call, so no error is
        // reported here.
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // Sends the status code from the parsed body, not the code that UserInfoCallback.onSuccess
        // received, together with an empty string as the message.
        this.parseTask.callback.listener.onError(this.info.mStatus.mCode, "");
    }
}
