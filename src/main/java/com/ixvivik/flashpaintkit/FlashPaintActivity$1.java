/*
 * Positive-button listener for an AlertDialog: a click dismisses the dialog and then calls
 * FlashPaintActivity's static close(), with each call offered first to a Titan interceptor.
 */
package com.ixvivik.flashpaintkit;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.ixvivik.flashpaintkit.views.AlertDialog;

public class FlashPaintActivity$1 implements AlertDialog.OnPositiveButtonClickListener {
    /**
     * Static and shared by all instances; while it is null, the constructor and onClick run their
     * own bodies.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public FlashPaintActivity this$0;

    public FlashPaintActivity$1(FlashPaintActivity activity) {
        // Lets a Titan hotfix patch take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // With the lowest flag bit set, the interceptor runs the constructor body through
            // invokeInitBody and returns early, so the assignment of this$0 below is skipped.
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
    public void onClick(AlertDialog dialog) {
        Interceptable interceptable = $ic;
        // A non-null result means the interceptor handled the click, so the dialog is neither
        // dismissed nor closed here.
        if (interceptable != null && interceptable.invokeL(1048576, this, dialog) != null) {
            return;
        }
        dialog.dismiss();
        FlashPaintActivity.close();
    }
}
