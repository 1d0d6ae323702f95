/*
 * Turns the positive button of a message dialog into a delete confirmation. The press is forwarded
 * to a static confirm method, together with the handler instance that this callback was built
 * with.
 */
package app.docedit;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.datalib.docedit.WKDocEditActivity.DeleteConfirmHandler;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DeleteConfirmCallback implements MessageDialog.MessageDialogCallBack {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DeleteConfirmHandler handler;

    public DeleteConfirmCallback(DeleteConfirmHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onPositiveClick() {
        // a Titan patch may take over this call
        Interceptable interceptable = $ic;
        // A null interceptor, or a null result from it, lets the confirmation run.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            DeleteConfirmHandler.onConfirm(handler);
        }
    }
}
