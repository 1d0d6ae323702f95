/*
 * Click listener that, for any view it is attached to, asks the activity to stop its animation
 * through PDFActivity.callStopAnimation. The clicked view itself is never inspected.
 */
package com.baidu.chengpian.bdreader.plugin.ui.pdf;

import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ReaderClickListener implements View.OnClickListener {
    // Titan hotfix hooks
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PDFActivity pdfActivity;

    public ReaderClickListener(final PDFActivity pdfActivity) {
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
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor means the click was handled elsewhere, and the
        // stop call below is skipped.
        if (interceptable != null && interceptable.invokeL(1048576, this, view) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{view}, "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$3", "onClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // ReaderHideTask makes the same call. Unlike ReaderTouchListener, a click does not first
        // call stop() on the object returned by getTheoneAnimation.
        PDFActivity.callStopAnimation(pdfActivity);
    }
}
