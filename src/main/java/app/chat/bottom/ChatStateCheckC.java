/*
 * Acts as a registry condition that returns AigcChatBottomLayout.checkUploadList for the layout
 * and upload file list passed in. The two references are final, so the instance always asks about
 * the same list; any difference between calls comes from that list's contents or the layout's
 * state.
 */
package app.chat.bottom;

import app.aigc.host.UploadCallbackRegistry;
import app.aigc.host.UploadFileList;
import com.baidu.chengpian.h5module.hades.view.widget.AigcChatBottomLayout;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatStateCheckC implements UploadCallbackRegistry.Condition {
    // Titan hotfix hook; when set it may take over the method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AigcChatBottomLayout layout;
    public final UploadFileList state;

    public ChatStateCheckC(AigcChatBottomLayout layout, UploadFileList state) {
        this.layout = layout;
        this.state = state;
    }

    @Override
    public final boolean check() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                // A non-null hook result supplies the boolean and checkUploadList is skipped;
                // otherwise the layout answers.
                return result.booleanValue;
            }
        }
        return AigcChatBottomLayout.checkUploadList(layout, state);
    }
}
