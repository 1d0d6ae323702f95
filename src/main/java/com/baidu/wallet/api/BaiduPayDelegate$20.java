/*
 * Handles the outcome of turning fingerprint payment on. It logs a statistics event for the case,
 * reports a result code and a message to the CloseViewTask, and then calls destory on the
 * fingerprint object. Code 0 is success: it also notifies the delegate that the fingerprint state
 * changed and reports 2100. Codes 1 and 2 log their own events and report 2102. Any other code
 * reports 2102 without an event.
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

public class BaiduPayDelegate$20 implements FingerprintCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BaiduPayDelegate delegate;
    public IFingerprintPay fingerprintPay;
    public CloseViewTask fingerprintPayResult;

    /**
     * Keeps the view task that receives the result code and the fingerprint object that is
     * released after the callback.
     */
    public BaiduPayDelegate$20(BaiduPayDelegate delegate, CloseViewTask closeViewTask, IFingerprintPay iFingerprintPay) {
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
            // For example, errCode 1 logs fp_paysetting_open_cancle and then calls onResult(2102,
            // ...). errCode 7 matches no case, so it only reports 2102.
            if (errCode == 0) {
                StatisticManager.onEvent("fp_paysetting_open_success");
                // The state-change notice is sent only on success, and it is sent before onResult.
                BaiduPayDelegate.notifyFingerprintStateChanged(this.delegate);
                CloseViewTask closeViewTask = this.fingerprintPayResult;
                closeViewTask.onResult(2100, "开通成功");
            } else if (errCode == 1) {
                StatisticManager.onEvent("fp_paysetting_open_cancle");
                CloseViewTask closeViewTask2 = this.fingerprintPayResult;
                closeViewTask2.onResult(2102, "开通失败");
            } else if (errCode == 2) {
                StatisticManager.onEvent("fp_paysetting_open_failed");
                CloseViewTask closeViewTask3 = this.fingerprintPayResult;
                closeViewTask3.onResult(2102, "开通失败");
            } else {
                CloseViewTask closeViewTask4 = this.fingerprintPayResult;
                closeViewTask4.onResult(2102, "开通失败");
            }
            // Runs after whichever branch was taken, so the IFingerprintPay instance is not used
            // by this callback afterwards.
            this.fingerprintPay.destory();
        }
    }
}
