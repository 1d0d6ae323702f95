/*
 * Handles a forum list page: converts it with the presenter's toForumItems, updates the
 * presenter's count, has-more flag and forum cursor, then passes the items to the listener. A
 * failed request skips all state changes and calls the listener's onFailure.
 */
package com.baidu.cp.user.presenter;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cp.user.entity.CommunityUserForumListEntity;

import java.util.List;
import java.util.Objects;

class ForumListCallback extends FormatResponseCallback<CommunityUserForumListEntity> {
    private final CommunityUserPresenter.OnGetUserForumListListener listener;
    private final CommunityUserPresenter presenter;

    ForumListCallback(CommunityUserPresenter communityUserPresenter, CommunityUserPresenter.OnGetUserForumListListener onGetUserForumListListener) {
        this.presenter = communityUserPresenter;
        this.listener = onGetUserForumListListener;
    }

    @Override
    public void onDataReceived(CommunityUserForumListEntity communityUserForumListEntity) {
        List<CommunityTabItem> list = this.presenter.toForumItems(communityUserForumListEntity);
        // An empty result ends paging and leaves the count and cursor as they were.
        if (list == null || list.isEmpty()) {
            CommunityUserPresenter.setHasMore(this.presenter, false);
        } else {
            CommunityUserPresenter communityUserPresenter = this.presenter;
            CommunityUserPresenter.setLoadedCount(communityUserPresenter, CommunityUserPresenter.getLoadedCount(communityUserPresenter) + list.size());
            // Paging continues while the count stays below the server total. With a total of 45
            // and pages of 20, the count goes 20, 40, 45, and hasMore turns false on the third
            // page.
            CommunityUserPresenter.setHasMore(this.presenter, CommunityUserPresenter.getLoadedCount(this.presenter) < communityUserForumListEntity.total.intValue());
            CommunityUserPresenter userPresenter = this.presenter;
            // The next request starts after the id of the last item in this page.
            CommunityMixItemEntity lastItem = list.get(list.size() - 1).getItem();
            Objects.requireNonNull(lastItem);
            CommunityUserPresenter.setLastForumId(userPresenter, lastItem.id);
        }
        CommunityUserPresenter.OnGetUserForumListListener onGetUserForumListListener = this.listener;
        if (onGetUserForumListListener != null) {
            onGetUserForumListListener.onSuccess(list);
        }
    }

    @Override
    public void onFailure(int errno, String errmsg) {
        super.onFailure(errno, errmsg);
        CommunityUserPresenter.OnGetUserForumListListener onGetUserForumListListener = this.listener;
        if (onGetUserForumListListener != null) {
            onGetUserForumListListener.onFailure();
        }
    }
}
