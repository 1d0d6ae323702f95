/*
 * Adapts a list of WenkuItem models and creates a WenkuItemViewHolder for every item, whatever its
 * type.
 */
package wenku.items;

import androidx.annotation.NonNull;

import app.adapter.ItemAdapter;
import app.forum.adapter.ListItemDelegate;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;

import java.util.List;

public class WenkuItemAdapter extends ItemAdapter<WenkuItem> {
    /**
     * Starts as true, and because it is public, callers can change it directly as well as through
     * the setter.
     */
    public boolean selectable = true;

    public WenkuItemAdapter(List<WenkuItem> elements) {
        super(elements);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @NonNull
    @Override
    public ListItemDelegate<WenkuItem> onCreateItem(Object type) {
        return new WenkuItemViewHolder();
    }
}
