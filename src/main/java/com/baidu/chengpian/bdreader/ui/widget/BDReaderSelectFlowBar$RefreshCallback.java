/*
 * Opens the flow bar's share dialog when a response succeeds; an error changes nothing on the bar.
 * Each method first offers the call to $ic and then to MagiRain, and its own body runs only if
 * neither takes it.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import common.ResponseCallback;

public class BDReaderSelectFlowBar$RefreshCallback extends ResponseCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderSelectFlowBar flowBar;

    public BDReaderSelectFlowBar$RefreshCallback(BDReaderSelectFlowBar bDReaderSelectFlowBar) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {bDReaderSelectFlowBar};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // When bit 1 of flag is set, the constructor returns early through invokeInitBody and
            // flowBar is not assigned.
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
        // Apart from the interception hooks, a failed response is ignored, so no share dialog
        // appears.
        if ((interceptable == null || interceptable.invokeIL(1048576, this, code, error) == null) && MagiRain.interceptMethod(this, new Object[]{code, error}, "com/baidu/chengpian/bdreader/ui/widget/BDReaderSelectFlowBar$12", "onError", "V", "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override // service.ResponseCallback
    public void onSuccess(int code, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) {
            // When MagiRain takes the call, doElseIfBody runs in its place and the share dialog is
            // not shown.
            if (MagiRain.interceptMethod(this, new Object[]{code, result}, "com/baidu/chengpian/bdreader/ui/widget/BDReaderSelectFlowBar$12", "onSuccess", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Neither code nor result is read, so any success result leads here, including a null
            // object.
            this.flowBar.showShareDialog();
        }
    }
}
