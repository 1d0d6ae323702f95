/*
 * Handles the response to loadPosts. It converts the data with the presenter's toPostItems,
 * advances the presenter's paging cursor and then passes the items to the listener. Failures run
 * the base class handling and then the listener's onFailure.
 */
package com.baidu.cpnewworks.presenter;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cp.user.entity.CommunityUserForumListEntity;

import java.util.List;

/**
 * 用于获取帖子响应的回调。
 */
public class UserPostListCallback extends FormatResponseCallback<CommunityUserForumListEntity> {

    private final PostListPresenter presenter;
    private final PostListPresenter.OnGetUserPostListListener callback;

    public UserPostListCallback(PostListPresenter presenter, PostListPresenter.OnGetUserPostListListener callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onDataReceived(CommunityUserForumListEntity data) {
        //数据转换
        List<CommunityTabItem> postItems = presenter.toPostItems(data);
        // A non-empty page moves offset forward by its size and keeps hasMore while offset is
        // below the server total. For example, an offset of 20 plus 20 new items against a total
        // of 45 gives 40 < 45, so more pages remain. An empty page ends paging.
        if(postItems!=null&&!postItems.isEmpty()) {
            //记录当前游标
            presenter.setOffset(presenter.getOffset() + postItems.size());

            presenter.setHasMore(presenter.getOffset() < data.total);

            // The last item's id becomes the cursor for the next loadPosts.
            presenter.setLastId(postItems.get(postItems.size() - 1).getItem().id);
        } else {
            presenter.setHasMore(false);
        }

        // The listener receives the list even when it is empty, after the cursor has been updated.
        if (callback != null) {
            callback.onSuccess(postItems);
        }
    }


    @Override
    public void onFailure(int statusCode, String rawData) {
        super.onFailure(statusCode, rawData);
        if (callback != null) {
            callback.onFailure();
        }
    }
}
