/*
 * Runnable that starts the activity's animation: run calls start() on the object returned by
 * PDFActivity.getTheoneAnimation, the same object ReaderTouchListener stops on touch.
 */
package com.baidu.chengpian.bdreader.plugin.ui.pdf;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class TimerStartTask implements Runnable {
    // Titan hotfix hooks
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PDFActivity pdfActivity;

    /**
     * Only the activity is captured. The animation object is fetched when run executes, so
     * whichever object the activity holds at that time is the one started.
     */
    public TimerStartTask(final PDFActivity pdfActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{pdfActivity};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.pdfActivity = pdfActivity;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$11", "run", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Nothing checks whether the animation is already running, so each run issues another
        // start() call.
        PDFActivity.getTheoneAnimation(pdfActivity).start();

    }
}
