/*
 * Handles a goods list page: converts it with toGoodsItems, updates the presenter's count and
 * has-more flag, advances the goods page number, and hands the items to the listener. A failed
 * request leaves the paging state unchanged and calls onFailure on the listener.
 */
package com.baidu.cp.user.presenter;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.cpmilletcircle.entity.MelviRelSpuListEntity;

import java.util.List;

import com.baidu.cpmilletcircle.entity.ExposureSpuItem;

class GoodsListCallback extends FormatResponseCallback<MelviRelSpuListEntity.DataBean> {
    private final CommunityUserPresenter.OnGetUserGoodsListListener listener;
    private final CommunityUserPresenter presenter;

    GoodsListCallback(CommunityUserPresenter communityUserPresenter, CommunityUserPresenter.OnGetUserGoodsListListener onGetUserGoodsListListener) {
        this.presenter = communityUserPresenter;
        this.listener = onGetUserGoodsListListener;
    }

    @Override
    public void onDataReceived(MelviRelSpuListEntity.DataBean dataBean) {
        List<ExposureSpuItem> list = this.presenter.toGoodsItems(dataBean);
        if (list == null || list.isEmpty()) {
            // An empty page stops paging and does not advance the page number, so a later call
            // without refresh asks for the same page again.
            CommunityUserPresenter.setHasMore(this.presenter, false);
        } else {
            CommunityUserPresenter communityUserPresenter = this.presenter;
            CommunityUserPresenter.setLoadedCount(communityUserPresenter, CommunityUserPresenter.getLoadedCount(communityUserPresenter) + list.size());
            // Compared with totalNum: starting from page 1 with 70 goods, pages of 30 bring the
            // count to 30, 60 and 70 and the page number to 2, 3 and 4. hasMore turns false after
            // the third page.
            CommunityUserPresenter.setHasMore(this.presenter, CommunityUserPresenter.getLoadedCount(this.presenter) < dataBean.totalNum.intValue());
            CommunityUserPresenter userPresenter = this.presenter;
            CommunityUserPresenter.setGoodsPage(userPresenter, CommunityUserPresenter.getGoodsPage(userPresenter) + 1);
        }
        CommunityUserPresenter.OnGetUserGoodsListListener onGetUserGoodsListListener = this.listener;
        if (onGetUserGoodsListListener != null) {
            onGetUserGoodsListListener.onSuccess(list);
        }
    }

    @Override
    public void onFailure(int errno, String errmsg) {
        super.onFailure(errno, errmsg);
        CommunityUserPresenter.OnGetUserGoodsListListener onGetUserGoodsListListener = this.listener;
        if (onGetUserGoodsListListener != null) {
            onGetUserGoodsListListener.onFailure();
        }
    }
}
