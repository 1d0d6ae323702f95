/*
 * Handles the outcome of turning fingerprint payment off. Code 0 logs a success event, notifies
 * the delegate that the fingerprint state changed, and reports 2200 to the CloseViewTask. Any
 * other code logs a failure event and reports 2201. In both cases the fingerprint object is then
 * released with destory.
 */
package com.baidu.wallet.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.fingerprint.CloseViewTask;
import com.baidu.wallet.paysdk.fingerprint.FingerprintCallback;
import com.baidu.wallet.paysdk.fingerprint.IFingerprintPay;
import com.quadalor.wallet.statistics.api.StatisticManager;

public class BaiduPayDelegate$21 implements FingerprintCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BaiduPayDelegate delegate;
    public IFingerprintPay fingerprintPay;
    public CloseViewTask fingerprintPayResult;

    /**
     * Keeps the view task that receives the result code and the fingerprint object to release.
     */
    public BaiduPayDelegate$21(BaiduPayDelegate delegate, CloseViewTask closeViewTask, IFingerprintPay iFingerprintPay) {
        // Let a patched implementation take over if one is installed
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            initContext.initArgs = args;
            args[0] = delegate;
            args[1] = closeViewTask;
            args[2] = iFingerprintPay;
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
        this.fingerprintPayResult = closeViewTask;
        this.fingerprintPay = iFingerprintPay;
    }

    @Override
    public void onAuthorizeResult(IFingerprintPay.Action action, int errCode, String msg) {
        Interceptable interceptable = $ic;
        // A non-null return from invokeLIL means the hook handled the callback, and nothing below
        // runs.
        if (interceptable == null || interceptable.invokeLIL(1048576, this, action, errCode, msg) == null) {
            // Only 0 counts as success here. Codes 1, 2 or any other value all take the failure
            // branch, so a cancel is also reported as 2201.
            if (errCode == 0) {
                StatisticManager.onEvent("fp_paysetting_close_success");
                // The state-change notice is sent only after a successful close, before the view
                // task hears of it.
                BaiduPayDelegate.notifyFingerprintStateChanged(this.delegate);
                CloseViewTask closeViewTask = this.fingerprintPayResult;
                closeViewTask.onResult(2200, "关闭成功");
            } else {
                StatisticManager.onEvent("fp_paysetting_close_failed");
                CloseViewTask closeViewTask2 = this.fingerprintPayResult;
                closeViewTask2.onResult(2201, "关闭失败");
            }
            // Runs on both branches, after the result has been reported.
            this.fingerprintPay.destory();
        }
    }
}
