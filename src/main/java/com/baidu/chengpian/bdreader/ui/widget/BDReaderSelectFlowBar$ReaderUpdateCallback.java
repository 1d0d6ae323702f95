/*
 * Picks the copy-all path once a response arrives. A true result asks the flow bar to request the
 * whole text, and a false one opens the VIP pay dialog with the copy-all source. Errors trigger
 * nothing on the bar. Both methods give $ic and then MagiRain the first chance at the call.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import common.ResponseCallback;

public class BDReaderSelectFlowBar$ReaderUpdateCallback extends ResponseCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderSelectFlowBar flowBar;

    public BDReaderSelectFlowBar$ReaderUpdateCallback(BDReaderSelectFlowBar bDReaderSelectFlowBar) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {bDReaderSelectFlowBar};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // When bit 1 of flag is set, the constructor returns through invokeInitBody without
            // assigning flowBar.
            if ((flag & 1) != 0) {
                int bodyFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.flowBar = bDReaderSelectFlowBar;
    }

    @Override // service.ResponseCallback
    public void onError(int code, Object error) {
        Interceptable interceptable = $ic;
        // Apart from the interception hooks, an error is ignored: neither a copy request nor a pay
        // dialog follows.
        if ((interceptable == null || interceptable.invokeIL(1048576, this, code, error) == null) && MagiRain.interceptMethod(this, new Object[]{code, error}, "com/baidu/chengpian/bdreader/ui/widget/BDReaderSelectFlowBar$10", "onError", "V", "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override // service.ResponseCallback
    public void onSuccess(int code, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{code, result}, "com/baidu/chengpian/bdreader/ui/widget/BDReaderSelectFlowBar$10", "onSuccess", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // result is unboxed directly, so a null result throws NullPointerException and a
            // non-Boolean throws ClassCastException. True calls atBottom. False passes the flow
            // bar's hasAigcEntry value to canCopyAll.
            if (((Boolean) result).booleanValue()) {
                // No dialog is opened on this path. The flow bar itself makes the request.
                this.flowBar.requestCopyAll();
            } else {
                BDReaderSelectFlowBar bDReaderSelectFlowBar = this.flowBar;
                // The pay source is read from the bar when the response arrives, so it reflects
                // the bar's state at that moment rather than when the check was started.
                bDReaderSelectFlowBar.showVipPayDialog(bDReaderSelectFlowBar.getCopyAllVipPaySource());
            }
        }
    }
}
