/*
 * Captures a layout and a CharSequence so that running the task calls
 * AigcChatBottomLayout.runSetText with them, which lets the text be applied whenever the Runnable
 * is executed.
 */
package app.chat.bottom;

import com.baidu.chengpian.h5module.hades.view.widget.AigcChatBottomLayout;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TextSetTask implements Runnable {
    // Titan hotfix hook; when set it may take over the method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AigcChatBottomLayout layout;
    public final CharSequence text;

    public TextSetTask(AigcChatBottomLayout layout, CharSequence text) {
        this.layout = layout;
        this.text = text;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null hook result skips runSetText.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AigcChatBottomLayout.runSetText(layout, text);
        }
    }
}
