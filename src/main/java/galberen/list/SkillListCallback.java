/*
 * Handles the reply to one skill list page request. It parses the JSON, and on a valid reply
 * advances the presenter's page and gives the list and has-more flag to the view; any invalid
 * reply or exception ends in onFailure.
 */
package galberen.list;

import com.alibaba.fastjson.JSON;
import com.baidu.galberen.module.bean.GalbeRenTabSkillBean;

import app.download.StatusCallback;
import stats.DurationReporter;

/**
 * 技能列表加载回调类
 */
public class SkillListCallback extends StatusCallback {

    private final SkillListPresenter presenter;
    /**
     * True when the request loaded a fresh first page; it decides which empty view is shown and
     * whether the duration report is sent.
     */
    private final boolean reset;

    public SkillListCallback(SkillListPresenter presenter, boolean reset) {
        this.presenter = presenter;
        this.reset = reset;
    }

    @Override
    public void onFailure(int code, String errMsg) {
        presenter.getView().showLoadingView(false);
        presenter.getView().showEmptyView(reset);
        if (reset) {
            DurationReporter.getInstance().report(2);
        }
    }

    @Override
    public void onSuccess(int code, String response) {
        try {
            GalbeRenTabSkillBean bean = JSON.parseObject(response, GalbeRenTabSkillBean.class);
            if (bean == null || bean.mStatus == null || bean.mStatus.mCode != 0 || bean.mData == null || bean.mData.mSkillList == null) {
                onFailure(code, "");
                return;
            }
            // The page advances only here, so after a failure the next load asks for the same page
            // again.
            presenter.setPage(presenter.getPage() + 1);
            presenter.getView().showLoadingView(false);
            presenter.getView().fetchedData(reset, bean.mData.mSkillList);
            presenter.getView().hasMoreData(bean.mData.hasMore);
        } catch (Throwable e) {
            onFailure(code, "");
        }
    }

}
