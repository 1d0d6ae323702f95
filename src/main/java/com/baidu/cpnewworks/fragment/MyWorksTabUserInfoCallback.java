/*
 * Callback for a user-info request that tells the fragment to refresh its user info when the
 * request succeeds. onError does nothing beyond the interceptor check, so a failure leaves the
 * fragment untouched. The callback keeps a strong reference to the fragment for as long as the
 * callback itself is held.
 */
package com.baidu.cpnewworks.fragment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

public class MyWorksTabUserInfoCallback extends ResultCallback {
    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CpNewMyWorksTabFragment fragment;

    public MyWorksTabUserInfoCallback(CpNewMyWorksTabFragment cpNewMyWorksTabFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {cpNewMyWorksTabFragment};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.fragment = cpNewMyWorksTabFragment;
    }

    @Override // stats2.ResultCallback
    public void onError(int code, Object data) {
        Interceptable interceptable = $ic;
        // The error code and data are both ignored; no retry or message follows.
        if (interceptable == null || interceptable.invokeIL(1048576, this, code, data) == null) {
        }
    }

    @Override // stats2.ResultCallback
    public void onSuccess(int code, Object data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, data) == null) {
            // The refresh runs for every success, whatever the code or the payload data.
            this.fragment.updateUserInfo();
        }
    }
}
