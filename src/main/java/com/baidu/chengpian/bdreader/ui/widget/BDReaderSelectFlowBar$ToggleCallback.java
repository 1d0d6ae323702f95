/*
 * Picks the translation path once a response arrives. A true result translates the flow bar's
 * selected text, and a false one opens the VIP pay dialog with the translation source. Errors
 * trigger nothing on the bar. Both methods give $ic and then MagiRain the first chance at the
 * call.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import common.ResponseCallback;

public class BDReaderSelectFlowBar$ToggleCallback extends ResponseCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderSelectFlowBar flowBar;

    public BDReaderSelectFlowBar$ToggleCallback(BDReaderSelectFlowBar bDReaderSelectFlowBar) {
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
        // Apart from the interception hooks, an error is ignored: neither a translation nor a pay
        // dialog follows.
        if ((interceptable == null || interceptable.invokeIL(1048576, this, code, error) == null) && MagiRain.interceptMethod(this, new Object[]{code, error}, "com/baidu/chengpian/bdreader/ui/widget/BDReaderSelectFlowBar$11", "onError", "V", "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override // service.ResponseCallback
    public void onSuccess(int code, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{code, result}, "com/baidu/chengpian/bdreader/ui/widget/BDReaderSelectFlowBar$11", "onSuccess", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // result is cast and unboxed directly. A null result throws NullPointerException and a
            // non-Boolean throws ClassCastException, and neither is caught here.
            if (((Boolean) result).booleanValue()) {
                BDReaderSelectFlowBar bDReaderSelectFlowBar = this.flowBar;
                // The text is read from the bar when the response arrives, so the current
                // selection is what gets translated. The return keeps the pay dialog from opening.
                bDReaderSelectFlowBar.requestTranslation(bDReaderSelectFlowBar.selectedText);
                return;
            }
            BDReaderSelectFlowBar selectFlowBar = this.flowBar;
            // Reached only for a false result. The pay source is read from the bar at that moment.
            selectFlowBar.showVipPayDialog(selectFlowBar.getTransVipPaySource());
        }
    }
}
