/*
 * Forwards a dialog's dismiss event to AigcChatBottomLayout.handleDialogDismiss, passing the
 * layout captured at construction together with the dialog that was dismissed.
 */
package app.chat.bottom;

import android.content.DialogInterface;

import com.baidu.chengpian.h5module.hades.view.widget.AigcChatBottomLayout;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BottomDismissListener implements DialogInterface.OnDismissListener {
    // Titan hotfix hook; when set it may take over the method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The layout passed to the static handler on every dismiss; it is final, so the listener stays
     * bound to one layout.
     */
    public final AigcChatBottomLayout layout;

    public BottomDismissListener(AigcChatBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Interceptable interceptable = $ic;
        // A non-null hook result means the call was handled there, so the layout handler is
        // skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, dialog) == null) {
            AigcChatBottomLayout.handleDialogDismiss(layout, dialog);
        }
    }
}
