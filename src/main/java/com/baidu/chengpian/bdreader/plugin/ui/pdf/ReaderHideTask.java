/*
 * Runnable whose only action is to call PDFActivity.callStopAnimation for the activity it was
 * built with. ReaderClickListener makes the same call on a click.
 */
package com.baidu.chengpian.bdreader.plugin.ui.pdf;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ReaderHideTask implements Runnable {
    // Titan hotfix hooks
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PDFActivity pdfActivity;

    /**
     * Only the activity is captured; what callStopAnimation affects is decided from the activity's
     * state at the moment run executes.
     */
    public ReaderHideTask(final PDFActivity pdfActivity) {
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
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$12", "run", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Running the task again repeats the same call; nothing here checks whether the animation
        // has already been stopped.
        PDFActivity.callStopAnimation(pdfActivity);
    }
};
