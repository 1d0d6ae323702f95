/*
 * Runnable that UserInfoParseTask posts when parsing or checking the response throws. It reports
 * the parse task's stored code to the listener with an empty message, because no parsed status
 * exists in that case.
 */
package com.baidu.chengpian.usercenter.main.model.implementation;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ExceptionNotifyTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public UserInfoParseTask parseTask;

    public ExceptionNotifyTask(UserInfoParseTask userInfoParseTask) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            newInitContext.initArgs = initArgs;
            initArgs[0] = userInfoParseTask;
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
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        // A non-null result from the $ic hook means the hook handled the call and the listener is
        // not called.
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // parseTask.code is the code that UserInfoCallback.onSuccess received, so the listener
        // sees that code rather than a status code from the body.
        this.parseTask.callback.listener.onError(this.parseTask.code, "");
    }
}
