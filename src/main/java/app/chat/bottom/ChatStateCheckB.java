/*
 * Acts as a registry condition that returns AigcChatBottomLayout.checkUploadState for a fixed
 * layout and upload file list. Both are captured in the constructor, so every evaluation of this
 * instance sees the same objects, and any change in the answer comes from changes inside them.
 */
package app.chat.bottom;

import app.aigc.host.UploadCallbackRegistry;
import app.aigc.host.UploadFileList;
import com.baidu.chengpian.h5module.hades.view.widget.AigcChatBottomLayout;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatStateCheckB implements UploadCallbackRegistry.Condition {
    // Titan hotfix hook; when set it may take over the method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AigcChatBottomLayout layout;
    public final UploadFileList state;

    public ChatStateCheckB(AigcChatBottomLayout layout, UploadFileList state) {
        this.layout = layout;
        this.state = state;
    }

    @Override
    public final boolean check() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                // A non-null hook result provides the boolean and skips checkUploadState; a null
                // result defers to the layout.
                return result.booleanValue;
            }
        }
        return AigcChatBottomLayout.checkUploadState(layout, state);
    }
}
