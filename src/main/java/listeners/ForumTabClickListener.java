package listeners;

import com.baidu.cp.tab.redesigned.adapter.MainTabListAdapter;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cp.user.fragment.CommunityUserDetailListFragment;

/**
 * 主 tab 列表 item 点击回调，转发给 CommunityUserDetailListFragment。
 */
public final class ForumTabClickListener implements MainTabListAdapter.OnItemClickListener {
    /**
     * The adapter holding this listener keeps the fragment reachable.
     */
    private final CommunityUserDetailListFragment fragment;

    public ForumTabClickListener(CommunityUserDetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position, CommunityTabItem item) {
        // Position and item are passed unchanged; the fragment decides what the
        // click does.
        fragment.onForumItemClick(position, item);
    }
}
