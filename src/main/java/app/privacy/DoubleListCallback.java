/*
 * Callback handed to the privacy-control double-list user page, receiving SDK-not-initialized,
 * login-failure and login-success events. None of the three handlers does anything itself. Each
 * only offers the event to the static Titan interceptor $ic and then returns, so any reaction to
 * these events must come from the interceptor.
 */
package app.privacy;

import com.baidu.sapi2.shell.result.WebAuthResult;
import com.baidu.sofire.xclient.privacycontrol.ui.IDoubleListCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DoubleListCallback implements IDoubleListCallBack {
    /**
     * Static interceptor; while null, every event is ignored.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DoubleListCallback() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the init flag makes the interceptor run the constructor body for this
            // instance.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void onPassNotInit() {
        // 未初始化 SDK
        Interceptable interceptable = $ic;
        // The interceptor's result is not used; both outcomes end the method.
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            return;
        }
    }

    @Override
    public void onLoginFail(WebAuthResult webAuthResult) {
        // 百度通行证登录失败
        Interceptable interceptable = $ic;
        // The WebAuthResult goes to the interceptor unchanged; with no interceptor the failure has
        // no effect.
        if (interceptable == null || interceptable.invokeL(1048576, this, webAuthResult) == null) {
            return;
        }
    }

    @Override
    public void onLoginSuccess(WebAuthResult webAuthResult) {
        // 百度通行证登录成功
        Interceptable interceptable = $ic;
        // As with the failure case, the success result only reaches the interceptor and is
        // otherwise dropped.
        if (interceptable == null || interceptable.invokeL(1048577, this, webAuthResult) == null) {
            return;
        }
    }
}
