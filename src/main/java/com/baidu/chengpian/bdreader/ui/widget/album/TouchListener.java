/*
 * AlbumActivity.initViews attaches this listener to the album's bottom caption panel, where it
 * claims the touches that land on the panel. A consumed touch is not offered to views behind the
 * panel, and the panel's own onTouchEvent is not called for it.
 */
package com.baidu.chengpian.bdreader.ui.widget.album;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class TouchListener implements View.OnTouchListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AlbumActivity owner;

    public TouchListener(AlbumActivity owner) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{owner};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.owner = owner;
    }

    // Consumes every touch on the bottom panel
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLL(1048576, this, v, event);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        // Without interception the result is true. When MagiRain.interceptMethod reports true, the
        // value from MagiRain.doReturnElseIfBody is used instead, and a non-null Interceptable
        // result above takes precedence over both.
        return !MagiRain.interceptMethod(this, new Object[]{v, event}, "com/baidu/chengpian/bdreader/ui/widget/album/AlbumActivity$4", "onTouch", "Z", "Landroid/view/View;Landroid/view/MotionEvent;") || ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
    }
}
