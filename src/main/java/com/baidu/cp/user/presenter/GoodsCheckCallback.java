/*
 * Turns a first goods page into a yes or no answer: true when toGoodsItems yields at least one
 * item, false otherwise. The presenter's paging fields are left untouched.
 */
package com.baidu.cp.user.presenter;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.cpmilletcircle.entity.ExposureSpuItem;
import com.baidu.cpmilletcircle.entity.MelviRelSpuListEntity;

import java.util.List;

class GoodsCheckCallback extends FormatResponseCallback<MelviRelSpuListEntity.DataBean> {
    private final CommunityUserPresenter.OnBoolResultListener listener;
    private final CommunityUserPresenter presenter;

    GoodsCheckCallback(CommunityUserPresenter communityUserPresenter, CommunityUserPresenter.OnBoolResultListener onBoolResultListener) {
        this.presenter = communityUserPresenter;
        this.listener = onBoolResultListener;
    }

    @Override
    public void onDataReceived(MelviRelSpuListEntity.DataBean dataBean) {
        List<ExposureSpuItem> list = this.presenter.toGoodsItems(dataBean);
        // An empty page is routed through onFailure with -1, so the listener sees the same false
        // as for a failed request.
        if (list == null || list.isEmpty()) {
            onFailure(-1, "");
            return;
        }
        CommunityUserPresenter.OnBoolResultListener onBoolResultListener = this.listener;
        if (onBoolResultListener != null) {
            onBoolResultListener.onResult3(true);
        }
    }

    @Override
    public void onFailure(int errno, String errmsg) {
        super.onFailure(errno, errmsg);
        CommunityUserPresenter.OnBoolResultListener onBoolResultListener = this.listener;
        if (onBoolResultListener != null) {
            onBoolResultListener.onResult3(false);
        }
    }
}
