/*
 * Waits for a login result and, once login succeeds, resumes the pending doRNAuth request on the
 * delegate with the stored parameter map and callback. The delegate holds the pending login
 * listener. Both handlers read it through static accessors and set it to null when the flow ends,
 * so a later login result cannot restart the same request. A 603 failure starts login again with
 * that listener and leaves it set. Every other ending reports -5 with null data to the callback,
 * if one was given.
 */
package com.baidu.wallet.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.api.BaiduPay;
import com.baidu.wallet.rnauth.RNAuthCallBack;
import com.quadalor.wallet.api.WalletLoginHelper;

import java.util.Map;

public class BaiduPayDelegate$23 implements ILoginBackListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public RNAuthCallBack back;
    public BaiduPayDelegate delegate;
    public Map params;

    /**
     * Stores the delegate, the callback for the final result, and the map handed unchanged to
     * doRNAuth. If the hook sets bit 1 of initContext.flag, invokeInitBody runs instead and the
     * fields are not assigned here.
     */
    public BaiduPayDelegate$23(BaiduPayDelegate delegate, RNAuthCallBack back, Map map) {
        // Let a patched implementation take over if one is installed
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            initContext.initArgs = args;
            args[0] = delegate;
            args[1] = back;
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
        this.back = back;
        this.params = map;
    }

    @Override
    public void onSuccess(int resultCode, String msg) {
        Interceptable interceptable = $ic;
        // A non-null return from invokeIL means the hook handled the call, so the body is skipped.
        if (interceptable == null || interceptable.invokeIL(1048577, this, resultCode, msg) == null) {
            // Ends the flow with -5 both when no listener is held and when it has no context,
            // because doRNAuth is started from that context.
            if (BaiduPayDelegate.getRNAuthLoginListener(this.delegate) == null || BaiduPayDelegate.getRNAuthLoginListener(this.delegate).getContext() == null) {
                if (this.back != null) {
                    this.back.onRNAuthResult(-5, null);
                }
                BaiduPayDelegate.setRNAuthLoginListener(this.delegate, null);
                return;
            }
            BaiduPay.getInstance().doRNAuth(BaiduPayDelegate.getRNAuthLoginListener(this.delegate).getContext(), this.params, this.back);
            // Cleared after the hand-off, so the delegate no longer holds the listener once
            // doRNAuth has been started.
            BaiduPayDelegate.setRNAuthLoginListener(this.delegate, null);
        }
    }

    @Override
    public void onFail(int errCode, String msg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, errCode, msg) == null) {
            // On 603, onlyLogin is called with the same listener and the method returns early. The
            // listener is not cleared, so the next login result can still read it.
            if (errCode == 603) {
                WalletLoginHelper.getInstance().onlyLogin(BaiduPayDelegate.getRNAuthLoginListener(this.delegate));
                return;
            }
            if (this.back != null) {
                this.back.onRNAuthResult(-5, null);
            }
            BaiduPayDelegate.setRNAuthLoginListener(this.delegate, null);
        }
    }
}
