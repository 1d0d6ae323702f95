/*
 * Wraps one tool click as a Runnable: run hands the stored ToolsListener and ChatToolItem to
 * AigcChatBottomLayout.ToolsListener.runHandleToolClick. Both values are captured at construction,
 * so the handling can happen later, whenever the task is executed.
 */
package app.chat.bottom;

import com.baidu.chengpian.h5module.hades.view.widget.AigcChatBottomLayout;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatToolClickTask implements Runnable {
    // Titan hotfix hook; when set it may take over the method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AigcChatBottomLayout.ToolsListener owner;
    public final WkSulaAigc8220Bean.ChatToolItem item;

    public ChatToolClickTask(AigcChatBottomLayout.ToolsListener owner, WkSulaAigc8220Bean.ChatToolItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null hook result counts as handled, and runHandleToolClick is then not called.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AigcChatBottomLayout.ToolsListener.runHandleToolClick(owner, item);
        }
    }
}
