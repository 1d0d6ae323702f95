package app.role;

import android.view.View;

import com.baidu.cp.user.adapter.MyRoleListAdapter;
import com.baidu.cp.user.entity.RoleListItemEntity;

/**
 * Fixes the position and item when it is built and forwards clicks to the adapter's
 * notifyItemClick.
 */
public final class RoleClickListener implements View.OnClickListener {
    public final MyRoleListAdapter adapter;

    public final int position;

    public final RoleListItemEntity item;

    public RoleClickListener(MyRoleListAdapter adapter, int position, RoleListItemEntity item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        adapter.notifyItemClick(position, item, view);
    }
}
