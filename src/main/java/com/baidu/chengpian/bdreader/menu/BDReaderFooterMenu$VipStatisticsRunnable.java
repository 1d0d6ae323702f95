/*
 * Runnable that sends statistic 7865 at most once for each time the menu's VIP report flag is set.
 * It clears the flag first, then reports isVip as "1" or "0", the menu's doc type and the funcName
 * given at construction. A second run before the flag is set again sends nothing.
 */
package com.baidu.chengpian.bdreader.menu;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BDReaderFooterMenu$VipStatisticsRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Passed through unchanged as the funcName value of the statistic.
     */
    public String funcName;
    public BDReaderFooterMenu footerMenu;

    public BDReaderFooterMenu$VipStatisticsRunnable(BDReaderFooterMenu menu, String funcName) {
        // Titan 热修复拦截
        Interceptable interceptable = $ic;
        // If the interceptor sets bit 1 of flag, it runs the constructor body itself and neither
        // field is assigned here.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = menu;
            args[1] = funcName;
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
        this.funcName = funcName;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod((Object) this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$17", "run", "V", "")) {
                MagiRain.doElseIfBody();
            } else if (BDReaderFooterMenu.isVipReportPending(this.footerMenu)) {
                // The flag is cleared before the statistic is sent, so even if sending throws, the
                // report is not repeated.
                BDReaderFooterMenu.setVipReportPending(this.footerMenu, false);
                // For example, a VIP user sends isVip "1" and a non-VIP user sends "0", alongside
                // docType and funcName.
                BdStatisticsService.getInstance().addAct("7865", "act_id", "7865", "isVip", BDReaderFooterMenu.isVip(this.footerMenu) ? "1" : "0", "docType", BDReaderFooterMenu.getDocType(this.footerMenu), "funcName", this.funcName);
            }
        }
    }
}
