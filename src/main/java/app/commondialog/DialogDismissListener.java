/*
 * Forwards each dialog dismissal to CommonDialogManager2.onDismiss with the same dialog; when the
 * static $ic hook is set and returns a non-null result, that call is skipped.
 */
package app.commondialog;

import android.content.DialogInterface;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * 弹窗消失时的监听器
 *
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, dialog) == null) {
            CommonDialogManager2.onDismiss(dialog);
        }
    }

}
