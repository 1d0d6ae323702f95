/*
 * Waits for a login result and, once login succeeds, starts checkPwd on the delegate's pending
 * login listener context with the stored CheckCallBack. The delegate holds that listener. Both
 * handlers read it through static accessors and set it to null when the flow ends. A 603 failure
 * starts login again with the same listener and leaves it set. Every other ending reports
 * onCheckResult(2, "cancle") to the callback, if one was given.
 */
package com.baidu.wallet.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.api.BaiduPay;
import com.quadalor.wallet.api.WalletLoginHelper;

public class BaiduPayDelegate$7 implements ILoginBackListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CheckCallBack callback;
    public BaiduPayDelegate delegate;

    /**
     * Stores the delegate and the callback that gets the check result. If the hook sets bit 1 of
     * initContext.flag, invokeInitBody runs instead and the fields are not assigned here.
     */
    public BaiduPayDelegate$7(BaiduPayDelegate delegate, CheckCallBack checkCallBack) {
        // Let a patched implementation take over if one is installed
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            initContext.initArgs = args;
            args[0] = delegate;
            args[1] = checkCallBack;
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
    }

    @Override
    public void onSuccess(int resultCode, String msg) {
        Interceptable interceptable = $ic;
        // A non-null return from invokeIL means the hook handled the call, so the body is skipped.
        if (interceptable == null || interceptable.invokeIL(1048577, this, resultCode, msg) == null) {
            // Ends with result 2 and "cancle" both when no listener is held and when it has no
            // context, because checkPwd is started from that context.
            if (BaiduPayDelegate.getCheckPwdLoginListener(this.delegate) == null || BaiduPayDelegate.getCheckPwdLoginListener(this.delegate).getContext() == null) {
                if (this.callback != null) {
                    this.callback.onCheckResult(2, "cancle");
                }
                BaiduPayDelegate.setCheckPwdLoginListener(this.delegate, null);
                return;
            }
            BaiduPay.getInstance().checkPwd(BaiduPayDelegate.getCheckPwdLoginListener(this.delegate).getContext(), this.callback);
            // Cleared after the hand-off, so the delegate holds no listener once checkPwd has been
            // started.
            BaiduPayDelegate.setCheckPwdLoginListener(this.delegate, null);
        }
    }

    @Override
    public void onFail(int errCode, String msg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, errCode, msg) == null) {
            // On 603, onlyLogin is called with the same listener and the method returns early. The
            // listener is not cleared, so the next login result can read it again.
            if (errCode == 603) {
                WalletLoginHelper.getInstance().onlyLogin(BaiduPayDelegate.getCheckPwdLoginListener(this.delegate));
                return;
            }
            if (this.callback != null) {
                this.callback.onCheckResult(2, "cancle");
            }
            BaiduPayDelegate.setCheckPwdLoginListener(this.delegate, null);
        }
    }
}
