/*
 * Waits for a login result and, once login succeeds, resumes the pending doCheckPwd request on the
 * delegate with the stored parameter map and CheckCallBack. The delegate holds the pending login
 * listener. Both handlers read it through static accessors and set it to null when the flow ends.
 * A 603 failure starts login again with that listener and leaves it set. Every other ending
 * reports onCheckResult(2, "") to the callback, if one was given.
 */
package com.baidu.wallet.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.api.BaiduPay;
import com.quadalor.wallet.api.WalletLoginHelper;

import java.util.Map;

public class BaiduPayDelegate$6 implements ILoginBackListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CheckCallBack callback;
    public BaiduPayDelegate delegate;
    public Map params;

    /**
     * Stores the delegate, the callback for the check result, and the map handed unchanged to
     * doCheckPwd. If the hook sets bit 1 of initContext.flag, invokeInitBody runs instead and the
     * fields are not assigned here.
     */
    public BaiduPayDelegate$6(BaiduPayDelegate delegate, CheckCallBack checkCallBack, Map map) {
        // Let a patched implementation take over if one is installed
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            initContext.initArgs = args;
            args[0] = delegate;
            args[1] = checkCallBack;
            args[2] = map;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.delegate = delegate;
        this.callback = checkCallBack;
        this.params = map;
    }

    @Override
    public void onSuccess(int resultCode, String msg) {
        Interceptable interceptable = $ic;
        // A non-null return from invokeIL means the hook handled the call, so the body is skipped.
        if (interceptable == null || interceptable.invokeIL(1048577, this, resultCode, msg) == null) {
            // Ends with result 2 and an empty message both when no listener is held and when it
            // has no context, because doCheckPwd needs that context.
            if (BaiduPayDelegate.getDoCheckPwdLoginListener(this.delegate) == null || BaiduPayDelegate.getDoCheckPwdLoginListener(this.delegate).getContext() == null) {
                if (this.callback != null) {
                    this.callback.onCheckResult(2, "");
                }
                BaiduPayDelegate.setDoCheckPwdLoginListener(this.delegate, null);
                return;
            }
            BaiduPay.getInstance().doCheckPwd(BaiduPayDelegate.getDoCheckPwdLoginListener(this.delegate).getContext(), this.params, this.callback);
            // Cleared after the hand-off, so the delegate holds no listener once doCheckPwd has
            // been started.
            BaiduPayDelegate.setDoCheckPwdLoginListener(this.delegate, null);
        }
    }

    @Override
    public void onFail(int errCode, String msg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, errCode, msg) == null) {
            // On 603, onlyLogin is called with the same listener and the method returns early. The
            // listener is not cleared, so the next login result can read it again.
            if (errCode == 603) {
                WalletLoginHelper.getInstance().onlyLogin(BaiduPayDelegate.getDoCheckPwdLoginListener(this.delegate));
                return;
            }
            if (this.callback != null) {
                this.callback.onCheckResult(2, "");
            }
            BaiduPayDelegate.setDoCheckPwdLoginListener(this.delegate, null);
        }
    }
}
