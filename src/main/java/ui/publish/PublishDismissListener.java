/*
 * Forwards a dialog dismissal to the publish activity's onTagDialogDismiss, unless the interceptor
 * in $ic returns a non-null result.
 */
package ui.publish;

import android.content.DialogInterface;

import com.baidu.cpcommunity.publish.activity.CpPublishActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PublishDismissListener implements DialogInterface.OnDismissListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Activity that receives every dismissal not taken by the interceptor; it is fixed at
     * construction.
     */
    public final CpPublishActivity activity;

    public PublishDismissListener(CpPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, dialog) == null) {
            activity.onTagDialogDismiss(dialog);
        }
    }
}
