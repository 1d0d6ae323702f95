/*
 * A Runnable that opens the word detail screen for a list captured at construction. It does so
 * only while the activity still wants to continue finding words and its scan-enabled flag reads
 * true. When both hold, it sets the activity's auto find-word flag, starts WordDetailActivity with
 * the list, and sends the new_scan_word_detail_show statistics event with act_id 5557.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.worddetail.view.activity.WordDetailActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;

public class NewScanActivity$WordDetailOpenTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewScanActivity activity;
    /**
     * Handed unchanged to WordDetailActivity.startDetailActivity; this class never reads its
     * elements.
     */
    public ArrayList list;

    public NewScanActivity$WordDetailOpenTask(NewScanActivity newScanActivity, ArrayList entBins) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // a Titan patch may take over the constructor
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{newScanActivity, entBins};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.activity = newScanActivity;
        this.list = entBins;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Both checks happen when the task runs, not when it is created. A task posted earlier
            // therefore opens nothing if either condition has turned false in the meantime.
            if (this.activity.isContinueFindWord() && NewScanActivity.getScanEnabledFlag(this.activity).get()) {
                // The flag is set before the detail screen starts, so it is already true when
                // startDetailActivity is called.
                this.activity.setAutoFindWordFlag(true);
                WordDetailActivity.startDetailActivity(this.activity, this.list);
                BdStatisticsService.getInstance().sendEvent("new_scan_word_detail_show", "act_id", 5557);
            }
        }
    }
}
