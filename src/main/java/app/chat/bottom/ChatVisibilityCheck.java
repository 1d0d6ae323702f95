/*
 * Acts as a registry condition that reports AigcChatBottomLayout.checkChatVisibility for the
 * layout bound at construction.
 */
package app.chat.bottom;

import app.aigc.host.UploadCallbackRegistry;
import com.baidu.chengpian.h5module.hades.view.widget.AigcChatBottomLayout;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatVisibilityCheck implements UploadCallbackRegistry.Condition {
    // Titan hotfix hook; when set it may take over the method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The final layout reference that every check reads; it is assigned only in the constructor.
     */
    public final AigcChatBottomLayout layout;

    public ChatVisibilityCheck(AigcChatBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean check() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                // The hook's result, when present, is returned as the verdict and
                // checkChatVisibility is bypassed; a null result lets the layout decide.
                return result.booleanValue;
            }
        }
        return AigcChatBottomLayout.checkChatVisibility(layout);
    }
}
