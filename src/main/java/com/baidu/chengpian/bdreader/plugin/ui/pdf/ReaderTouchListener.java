/*
 * Touch listener that halts the activity's animation on each touch event, whatever its action. It
 * first stops the object returned by PDFActivity.getTheoneAnimation, then calls callStopAnimation.
 * On its own path it reports the event as not consumed.
 */
package com.baidu.chengpian.bdreader.plugin.ui.pdf;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ReaderTouchListener implements View.OnTouchListener {
    // Titan hotfix hooks
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PDFActivity pdfActivity;

    public ReaderTouchListener(final PDFActivity pdfActivity) {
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
    public boolean onTouch(View v, MotionEvent event) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // This method must return a boolean, so the interceptor's result carries the value to
            // return instead of only signalling that the body is skipped.
            InterceptResult result = interceptable.invokeLL(1048576, this, v, event);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{v, event}, "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$4", "onTouch", "Z", "Landroid/view/View;Landroid/view/MotionEvent;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        // stop() on the animation object comes before callStopAnimation. TimerStartTask calls
        // start() on this same object.
        PDFActivity.getTheoneAnimation(pdfActivity).stop();
        PDFActivity.callStopAnimation(pdfActivity);
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after this listener.
        return false;
    }
};
