/*
 * Key listener for a dialog that treats the back key as a request to leave: it dismisses the
 * dialog, calls FlashPaintActivity.close() and consumes the event, while every other key goes to
 * the dialog's default handling. Each call goes to the Titan interceptor first.
 */
package com.ixvivik.flashpaintkit;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FlashPaintActivity$2 implements DialogInterface.OnKeyListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Activity passed to the constructor; onKey itself calls the static close() instead.
     */
    public FlashPaintActivity this$0;

    public FlashPaintActivity$2(FlashPaintActivity activity) {
        // Lets a Titan hotfix patch take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.this$0 = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // When the interceptor returns a result, its booleanValue becomes the return value.
            InterceptResult result = interceptable.invokeLIL(1048576, this, dialog, keyCode, event);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Returning false passes volume, enter and other keys on, so the dialog handles them as
        // usual.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            dialog.dismiss();
            FlashPaintActivity.close();
            return true;
        }
    }
}
