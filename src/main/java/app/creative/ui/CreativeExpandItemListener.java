/*
 * Relays a tapped config item to the click listener held by the expand view given at construction,
 * reading that listener afresh on each click instead of capturing it once.
 */
package app.creative.ui;

import com.baidu.cp.tab.creative.entity.ValdeNorConfigEntity;
import com.baidu.cp.tab.creative.holder.ValdeNorTopViewHolder;
import com.baidu.cp.tab.creative.widget.ValdeNorTopExpandView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CreativeExpandItemListener implements ValdeNorTopViewHolder.OnClickListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ValdeNorTopExpandView expandView;

    public CreativeExpandItemListener(ValdeNorTopExpandView expandView) {
        this.expandView = expandView;
    }

    @Override // com.baidu.cp.tab.creative.holder.ValdeNorTopViewHolder.OnClickListener
    public final void onItemClick(ValdeNorConfigEntity.ConfigItem item) {
        Interceptable interceptable = $ic;
        // A hook in $ic that returns non-null takes over the click, and nothing is forwarded.
        if (!(interceptable == null || interceptable.invokeL(1048576, this, item) == null)) {
            return;
        }
        // If the view has no clickListener set, the click is dropped.
        if (this.expandView.clickListener != null) this.expandView.clickListener.onItemClick(item);
    }
}
