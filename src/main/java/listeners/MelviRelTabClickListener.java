/*
 * Adapts the MelviRel list adapter's item-click callback to the user detail fragment, passing each
 * clicked position and exposure item to its millet-item handler.
 */
package listeners;

import com.baidu.cp.user.fragment.CommunityUserDetailListFragment;
import com.baidu.cpmilletcircle.adapter.MelviRelTabListAdapter;
import com.baidu.cpmilletcircle.entity.ExposureSpuItem;

/**
 * MelviRel tab 列表 item 点击回调，转发给 CommunityUserDetailListFragment。
 */
public final class MelviRelTabClickListener implements MelviRelTabListAdapter.OnItemClickListener {
    /**
     * Final, set once in the constructor, so every click reaches this same fragment.
     */
    private final CommunityUserDetailListFragment fragment;

    public MelviRelTabClickListener(CommunityUserDetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position, ExposureSpuItem item) {
        // Position and item reach the fragment unchanged.
        fragment.onMilletItemClick(position, item);
    }
}
