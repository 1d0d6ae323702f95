/*
 * Runs one flow bar action when a response succeeds, with the action fixed by the code given at
 * construction; errors run nothing on the bar. Each method first offers the call to the static
 * Interceptable $ic and then to MagiRain.interceptMethod. The method's own body runs only if
 * neither of them takes the call.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import common.ResponseCallback;

public class BDReaderSelectFlowBar$ActionCodeCallback extends ResponseCallback {
    public static Interceptable $ic;
    /**
     * Read only in onSuccess. Any value other than 263 or 278 makes a success do nothing.
     */
    public int actionCode;
    public transient FieldHolder $fh;
    public BDReaderSelectFlowBar flowBar;

    public BDReaderSelectFlowBar$ActionCodeCallback(BDReaderSelectFlowBar bDReaderSelectFlowBar, int actionCode) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {bDReaderSelectFlowBar, Integer.valueOf(actionCode)};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // When bit 1 of flag is set, invokeInitBody takes over and the constructor returns
            // before the fields are assigned. flowBar is then left null and actionCode is left 0.
            if ((flag & 1) != 0) {
                int bodyFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.flowBar = bDReaderSelectFlowBar;
        this.actionCode = actionCode;
    }

    @Override // service.ResponseCallback
    public void onError(int code, Object error) {
        Interceptable interceptable = $ic;
        // Beyond the two interception hooks, an error is not handled here: no flow bar method is
        // called.
        if ((interceptable == null || interceptable.invokeIL(1048576, this, code, error) == null) && MagiRain.interceptMethod(this, new Object[]{code, error}, "com/baidu/chengpian/bdreader/ui/widget/BDReaderSelectFlowBar$14", "onError", "V", "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override // service.ResponseCallback
    public void onSuccess(int code, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{code, result}, "com/baidu/chengpian/bdreader/ui/widget/BDReaderSelectFlowBar$14", "onSuccess", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Neither code nor result is read. For example, an instance built with 263 calls
            // onEditDocClick, and one built with 278 calls onCustomActionClick.
            if (this.actionCode == 263) {
                this.flowBar.onEditDocClick();
            } else if (this.actionCode == 278) {
                this.flowBar.onCustomActionClick();
            }
        }
    }
}
