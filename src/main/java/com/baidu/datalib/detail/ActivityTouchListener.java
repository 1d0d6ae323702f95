/*
 * Touch listener for the folder detail activity that reports every touch as handled, so the
 * attached view's own touch handling does not run. Both the constructor and onTouch first check
 * the static Titan interceptable $ic. When it is set and claims the call, the patch's result
 * replaces the plain body.
 */
package com.baidu.datalib.detail;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ActivityTouchListener implements View.OnTouchListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WkDataLibFolderDetailActivity activity;

    public ActivityTouchListener(WkDataLibFolderDetailActivity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, initContext);
            // When the patch sets bit 1 of the flag, it runs the constructor body itself, and the
            // activity field is not assigned here.
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.activity = activity;
    }

    // Consumes every touch
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, v, event);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return true;
    }
}
