/*
 * Acts as a registry condition that reports the result of AigcChatBottomLayout.checkChatFocus for
 * the layout handed to the constructor.
 */
package app.chat.bottom;

import app.aigc.host.UploadCallbackRegistry;
import com.baidu.chengpian.h5module.hades.view.widget.AigcChatBottomLayout;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatFocusCheck implements UploadCallbackRegistry.Condition {
    // Titan hotfix hook; when set it may take over the method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final reference to the layout being checked; the condition cannot be moved to another layout
     * later.
     */
    public final AigcChatBottomLayout layout;

    public ChatFocusCheck(AigcChatBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean check() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                // A result from the hook replaces the layout check entirely; only when the hook
                // returns null does checkChatFocus decide.
                return result.booleanValue;
            }
        }
        return AigcChatBottomLayout.checkChatFocus(layout);
    }
}
