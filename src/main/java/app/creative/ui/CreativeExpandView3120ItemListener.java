/*
 * Relays a tapped config item to the 3120 expand view given at construction, which dispatches the
 * item itself.
 */
package app.creative.ui;

import com.baidu.cp.tab.creative.entity.ValdeNorConfigEntity;
import com.baidu.cp.tab.creative.holder.ValdeNorTopViewHolder;
import com.baidu.cp.tab.creative.widget.ValdeNorTopExpandView3120;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CreativeExpandView3120ItemListener implements ValdeNorTopViewHolder.OnClickListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ValdeNorTopExpandView3120 expandView3120;

    public CreativeExpandView3120ItemListener(ValdeNorTopExpandView3120 expandView3120) {
        this.expandView3120 = expandView3120;
    }

    @Override // com.baidu.cp.tab.creative.holder.ValdeNorTopViewHolder.OnClickListener
    public final void onItemClick(ValdeNorConfigEntity.ConfigItem item) {
        Interceptable interceptable = $ic;
        // A hook in $ic that returns non-null takes over the click, and dispatchItemClick is
        // skipped.
        if (!(interceptable == null || interceptable.invokeL(1048576, this, item) == null)) {
            return;
        }
        // No listener check is made here, so what happens to the item is decided entirely by
        // dispatchItemClick.
        this.expandView3120.dispatchItemClick(item);
    }
}
