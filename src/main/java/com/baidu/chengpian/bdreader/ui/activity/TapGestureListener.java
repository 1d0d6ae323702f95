/*
 * Gesture callback bound to a TableWebView. On a single tap-up it calls onTableTap on the view's
 * LoadJSListener when one is set, then returns the default SimpleOnGestureListener result. The
 * interceptors run first and may supply the boolean instead.
 */
package com.baidu.chengpian.bdreader.ui.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TableWebView tableWebView;

    public TapGestureListener(TableWebView tableWebView) {
        this.tableWebView = tableWebView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, e);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{e}, "com/baidu/chengpian/bdreader/ui/activity/TableWebView$2", "onSingleTapUp", "Z", "Landroid/view/MotionEvent;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        // The listener is fetched at tap time and null-checked because views created from XML have
        // none.
        if (TableWebView.getJsListener(tableWebView) != null) {
            TableWebView.getJsListener(tableWebView).onTableTap();
        }
        // The superclass returns false, so the tap is not reported as consumed.
        return super.onSingleTapUp(e);
    }
}
