/*
 * Forwards each text change from WKTipsEditText, the new text and its boolean flag, to
 * AigcChatBottomLayout.handleTextChanged for the stored layout.
 */
package app.chat.bottom;

import com.baidu.chengpian.base.view.widget.WKTipsEditText;
import com.baidu.chengpian.h5module.hades.view.widget.AigcChatBottomLayout;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TextChangeListener implements WKTipsEditText.TextChangedListener {
    // Titan hotfix hook; when set it may take over the method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AigcChatBottomLayout layout;

    public TextChangeListener(AigcChatBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onChanged(String text, boolean isReady) {
        Interceptable interceptable = $ic;
        // Both the text and the flag go to the hook; a non-null result suppresses the layout
        // handler for that change.
        if (interceptable == null || interceptable.invokeLZ(1048576, this, text, isReady) == null) {
            AigcChatBottomLayout.handleTextChanged(layout, text, isReady);
        }
    }
}
