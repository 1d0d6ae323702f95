/*
 * Relays a tapped config item to the listener stored on the shrink view given at construction,
 * looking that listener up at click time rather than capturing it once.
 */
package app.creative.ui;

import com.baidu.cp.tab.creative.entity.ValdeNorConfigEntity;
import com.baidu.cp.tab.creative.holder.ValdeNorTopViewHolder;
import com.baidu.cp.tab.creative.widget.ValdeNorTopShrinkView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CreativeShrinkItemListener implements ValdeNorTopViewHolder.OnClickListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ValdeNorTopShrinkView shrinkView;

    public CreativeShrinkItemListener(ValdeNorTopShrinkView shrinkView) {
        this.shrinkView = shrinkView;
    }

    @Override // com.baidu.cp.tab.creative.holder.ValdeNorTopViewHolder.OnClickListener
    public final void onItemClick(ValdeNorConfigEntity.ConfigItem item) {
        Interceptable interceptable = $ic;
        // When a hook in $ic returns non-null, the hook handles the click and the view's listener
        // is not called.
        if (!(interceptable == null || interceptable.invokeL(1048576, this, item) == null)) {
            return;
        }
        // A null listener on the shrink view means the click is dropped.
        if (this.shrinkView.listener != null) this.shrinkView.listener.onItemClick(item);
    }
}
