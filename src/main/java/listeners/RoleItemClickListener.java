/*
 * Adapts the role list adapter's click callback to the user detail fragment, handing each clicked
 * position and role entity to its role-click handler.
 */
package listeners;

import com.baidu.cp.user.adapter.MyRoleListAdapter;
import com.baidu.cp.user.entity.RoleListItemEntity;
import com.baidu.cp.user.fragment.CommunityUserDetailListFragment;

/**
 * 角色 item 点击回调，转发给 CommunityUserDetailListFragment。
 */
public final class RoleItemClickListener implements MyRoleListAdapter.OnRoleItemClickListener {
    /**
     * Final, set once in the constructor; every click is delivered to this fragment.
     */
    private final CommunityUserDetailListFragment fragment;

    public RoleItemClickListener(CommunityUserDetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position, RoleListItemEntity item) {
        // Forwards unchanged; handling lives in the fragment.
        fragment.onRoleItemClick(position, item);
    }
}
