/*
 * Listener for the send-to-PC dialog's scan-code click. It starts the scan service from the footer
 * menu's context with request value 1, then records statistic 7196 with the reader's from_type
 * parameter. The interceptor and MagiRain are checked first and can replace the whole action.
 */
package com.baidu.chengpian.bdreader.menu;

import android.app.Activity;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.ui.widget.ReaderSendToPcDialog;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import services.ServiceLocator;
import state.ReaderState;

/**
 * 发送到pc
 */
public class BDReaderFooterMenu$ScanButtonListener implements ReaderSendToPcDialog.ReaderSendToPcDialogListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Supplies the context that the scan is started from. Its context must be an Activity.
     */
    public BDReaderFooterMenu footerMenu;

    public BDReaderFooterMenu$ScanButtonListener(BDReaderFooterMenu menu) {
        // Titan 热修复拦截
        Interceptable interceptable = $ic;
        // If the interceptor sets bit 1 of flag, it runs the constructor body itself and
        // footerMenu stays unassigned.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = menu;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.footerMenu = menu;
    }

    @Override
    public void onScanCodeClick() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod((Object) this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$3", "scanBtnClick", "V", "")) {
                MagiRain.doElseIfBody();
            } else {
                // The cast throws if the menu's context is not an Activity. The scan starts before
                // the statistic, so a failed start means nothing is recorded.
                ServiceLocator.getInstance().getScanService().startScan((Activity) this.footerMenu.getContext(), 1);
                BdStatisticsService.getInstance().addAct("7196", "act_id", "7196", "from_type", ReaderState.getParam("from_type"));
            }
        }
    }
}
