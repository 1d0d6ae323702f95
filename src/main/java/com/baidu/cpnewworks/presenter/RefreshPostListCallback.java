/*
 * Receives the refresh response, converts it with the presenter's toPostItems and passes the items
 * to the refresh listener. Request failures run the base class handling first and then the
 * listener's onFailure. It never touches the presenter's offset, hasMore or lastId.
 */
package com.baidu.cpnewworks.presenter;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cp.user.entity.CommunityUserForumListEntity;

import java.util.List;

/**
 * 用于获取帖子响应的回调。
 */
public class RefreshPostListCallback extends FormatResponseCallback<CommunityUserForumListEntity> {

    private final PostListPresenter presenter;
    private final PostListPresenter.OnGetUserPostRefreshListListener callback;

    public RefreshPostListCallback(PostListPresenter presenter, PostListPresenter.OnGetUserPostRefreshListListener callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onDataReceived(CommunityUserForumListEntity data) {
        //数据转换
        List<CommunityTabItem> postItems = presenter.toPostItems(data);
        // An empty list still counts as success and is delivered through onSuccess.
        if(postItems!=null) {
            if (callback != null) {
                callback.onSuccess(postItems);
            }
        } else {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }


    @Override
    public void onFailure(int statusCode, String rawData) {
        // The base class handling runs before the listener is told.
        super.onFailure(statusCode, rawData);
        if (callback != null) {
            callback.onFailure();
        }
    }
}
