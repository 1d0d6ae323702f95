/*
 * When the watched view is dismissed, tells ReaderActionManager that the flow bar is no longer
 * showing. The call first passes through $ic and then MagiRain, and is handled here only if
 * neither takes it.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import action.ReaderActionManager;

import listener.DismissListener;

public class BDReaderSelectFlowBar$ViewDismissListener implements DismissListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderSelectFlowBar flowBar;

    public BDReaderSelectFlowBar$ViewDismissListener(BDReaderSelectFlowBar bDReaderSelectFlowBar) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {bDReaderSelectFlowBar};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // When bit 1 of flag is set, the constructor returns early through invokeInitBody and
            // flowBar stays unassigned.
            if ((flag & 1) != 0) {
                int bodyFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.flowBar = bDReaderSelectFlowBar;
    }

    @Override // listener.DismissListener
    public void onViewDismiss() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/widget/BDReaderSelectFlowBar$3", "onViewDismiss", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // flowBar is never read here, so this runs the same even after an early constructor
            // return. The showing state is cleared on each dismissal that reaches this point,
            // whatever caused it.
            ReaderActionManager.getInstance().setFlowBarShowing(false);
        }
    }
}
