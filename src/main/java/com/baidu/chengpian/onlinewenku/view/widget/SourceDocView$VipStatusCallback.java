/*
 * Records a successful VIP check on the outer SourceDocView's presenter. onSuccess expects a
 * non-null Boolean result: true sets isVipUser and refreshes the invite button, and false does
 * nothing. onError only logs. Neither method ever clears isVipUser, so a true value set here stays
 * until other code changes it.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

public class SourceDocView$VipStatusCallback extends ResultCallback {
    /**
     * When non-null, each callback first goes to this hook, and a non-null result from it skips
     * the callback's own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SourceDocView this$0;

    public SourceDocView$VipStatusCallback(SourceDocView sourceDocView) {
        Object[] objArr = {sourceDocView};
        Interceptable interceptable = $ic;
        // A Titan patch may take over the constructor body
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            // Bit 1 means the hook built the object, leaving this$0 unset for the callbacks.
            if ((newInitContext.flag & 1) != 0) {
                int i = newInitContext.flag;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this$0 = sourceDocView;
    }

    @Override
    public void onError(int i, Object obj) {
        Interceptable interceptable = $ic;
        // An error leaves the presenter's VIP flag unchanged and only logs, so the outer view
        // keeps whatever state it had.
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, obj) == null) {
            LogUtils2.d("userinfo", "error----不是vip");
        }
    }

    @Override
    public void onSuccess(int i, Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, i, obj) == null) {
            // obj is cast straight to Boolean, so any other type fails with ClassCastException,
            // and null fails when it is unboxed.
            if (((Boolean) obj).booleanValue()) {
                this$0.mPresenter.isVipUser = true;
                // The flag is set before the refresh so that the invite button update sees the
                // user as VIP.
                SourceDocView.updateInviteButtonStatic(this$0);
                LogUtils2.d("userinfo", "在阅读页请求成功，success--refrush--是vip");
            }
        }
    }
}
