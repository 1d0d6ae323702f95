package app.role;

import android.view.View;

import com.baidu.cp.user.adapter.MyRoleListAdapter;
import com.baidu.cp.user.entity.RoleListItemEntity;

/**
 * Fixes the holder, position and item when it is built and forwards long clicks to the adapter's
 * notifyItemLongClick.
 */
public final class RoleLongClickListener implements View.OnLongClickListener {
    public final MyRoleListAdapter adapter;

    public final MyRoleListAdapter.RoleViewHolder holder;
    
    public final int position;
    
    public final RoleListItemEntity item;

    public RoleLongClickListener(MyRoleListAdapter adapter, MyRoleListAdapter.RoleViewHolder holder, int position, RoleListItemEntity item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The adapter's result decides consumption; true stops a normal click from also firing.
        return adapter.notifyItemLongClick(holder, position, item, view);
    }
}
