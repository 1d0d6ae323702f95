/*
 * Maps a message dialog's positive button to exit confirmation. It calls the exit handler type's
 * static confirm method with the handler this callback was built with.
 */
package app.docedit;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.datalib.docedit.WKDocEditActivity.ExitConfirmHandler;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ExitConfirmCallback implements MessageDialog.MessageDialogCallBack {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ExitConfirmHandler handler;

    public ExitConfirmCallback(ExitConfirmHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onPositiveClick() {
        // a Titan patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Runs only for the positive button, and an interceptor returning non-null suppresses
            // it.
            ExitConfirmHandler.onConfirm(handler);
        }
    }
}
