/*
 * Implements an upload-registry condition whose check returns the verdict of
 * AigcChatBottomLayout.checkBottomInput for the layout and upload file list given to the
 * constructor. Both references are final, so each instance always evaluates the same pair.
 */
package app.chat.bottom;

import app.aigc.host.UploadCallbackRegistry;
import app.aigc.host.UploadFileList;
import com.baidu.chengpian.h5module.hades.view.widget.AigcChatBottomLayout;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BottomInputCheck implements UploadCallbackRegistry.Condition {
    // Titan hotfix hook; when set it may take over the method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AigcChatBottomLayout layout;
    public final UploadFileList state;

    public BottomInputCheck(AigcChatBottomLayout layout, UploadFileList state) {
        this.layout = layout;
        this.state = state;
    }

    @Override
    public final boolean check() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            // A non-null hook result supplies the boolean directly and checkBottomInput is never
            // reached; a null result falls through to the layout.
            if (result != null) {
                return result.booleanValue;
            }
        }
        return AigcChatBottomLayout.checkBottomInput(layout, state);
    }
}
