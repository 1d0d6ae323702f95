/*
 * Acts as a registry condition whose check delegates to AigcChatBottomLayout.checkChatEnabled for
 * the layout captured when the condition was built.
 */
package app.chat.bottom;

import com.baidu.chengpian.h5module.hades.view.widget.AigcChatBottomLayout;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.aigc.host.UploadCallbackRegistry;

public final class ChatEnabledCheck implements UploadCallbackRegistry.Condition {
    // Titan hotfix hook; when set it may take over the method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The layout is fixed at construction; every evaluation reads it through this one reference.
     */
    public final AigcChatBottomLayout layout;

    public ChatEnabledCheck(AigcChatBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean check() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                // If the hook yields a result, that boolean is the answer and checkChatEnabled is
                // not consulted; otherwise control falls to the layout check.
                return result.booleanValue;
            }
        }
        return AigcChatBottomLayout.checkChatEnabled(layout);
    }
}
