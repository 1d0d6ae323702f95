/*
 * Relays a suggestion-item click from AigcChatSugAdapter to
 * AigcChatBottomLayout.handleSugItemClick, pairing the clicked item with the layout captured at
 * construction.
 */
package app.chat.bottom;

import com.baidu.chengpian.h5module.hades.view.adapter.AigcChatSugAdapter;
import com.baidu.chengpian.h5module.hades.view.widget.AigcChatBottomLayout;
import com.baidu.chengpian.uniformcomponent.model.bean.SugItemEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SugItemClickListener implements AigcChatSugAdapter.OnSugItemClickListener {
    // Titan hotfix hook; when set it may take over the method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The layout every click is forwarded to; it is assigned once in the constructor.
     */
    public final AigcChatBottomLayout layout;

    public SugItemClickListener(AigcChatBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onSugItemClick(SugItemEntity item) {
        Interceptable interceptable = $ic;
        // When the hook returns non-null, the click counts as handled and handleSugItemClick does
        // not run.
        if (interceptable == null || interceptable.invokeL(1048576, this, item) == null) {
            AigcChatBottomLayout.handleSugItemClick(layout, item);
        }
    }
}
