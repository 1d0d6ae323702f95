/*
 * Stores the suggestion reply on the presenter and delivers it to the view only if the AIGC entry
 * request has already finished (entranceState 0 or 1). Otherwise AigcEntranceCallback delivers the
 * stored items later. An unset view, an empty parse or a parse error sets sugState to 0, and then
 * neither callback delivers for that round.
 */
package app.h5;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.bean.SearchSugBean;

import app.download.StatusCallback;

public class SugCallback extends StatusCallback {
    public final SearchPresenter presenter;
    public final String keyword;

    public SugCallback(final SearchPresenter presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(int code, String result) {
        try {
            SearchSugBean searchSugBean = JSON.parseObject(result, SearchSugBean.class);
            if (SearchPresenter.getView(presenter) == null || searchSugBean == null) {
                SearchPresenter.setSugState(presenter, 0);
                return;
            }
            SearchPresenter.setSugState(presenter, 1);
            SearchPresenter.setSugItems(presenter, searchSugBean.sugItems);
            //保证AIGC结果 一定在第一获取
            if (SearchPresenter.getEntranceState(presenter) > -1) {
                SearchPresenter.getView(presenter).setSuggestionData(keyword, searchSugBean.sugItems, SearchPresenter.isShowAigcEntrance(presenter));
                // Clearing the items and resetting the flag after delivery leaves nothing over for
                // the next keyword's round.
                if (SearchPresenter.getSugItems(presenter) != null) {
                    SearchPresenter.getSugItems(presenter).clear();
                }
                SearchPresenter.setShowAigcEntrance(presenter, false);
            }
        } catch (Exception ex) {
            SearchPresenter.setSugState(presenter, 0);
            ex.printStackTrace();
        }
    }
}
