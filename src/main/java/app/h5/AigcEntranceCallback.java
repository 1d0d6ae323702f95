/*
 * Handles the reply to the AIGC entry-card request and works with SugCallback, since
 * SearchPresenter sends both requests for the same keyword. It records entranceState (1 for a
 * valid reply, 0 otherwise) and showAigcEntrance on the presenter. If suggestions have already
 * been stored (sugState > 0), this reply is the later of the two, so it pushes them to the view
 * together with the entry flag. Otherwise SugCallback delivers them when its own reply arrives.
 */
package app.h5;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.AigcEntranceEntity;

import app.download.StatusCallback;

/**
 * aigc 入口回调
 */
public class AigcEntranceCallback extends StatusCallback {
    public final SearchPresenter presenter;
    public final String keyword;

    public AigcEntranceCallback(SearchPresenter presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(int code, String result) {
        try {
            AigcEntranceEntity entity = JSON.parseObject(result, AigcEntranceEntity.class);
            // A reply counts as valid only with status code 0 and a data block, and the entry is
            // shown only when data.isShow is 1.
            if (entity != null && entity.status != null && entity.status.code == 0
                    && entity.data != null) {
                SearchPresenter.setEntranceState(presenter, 1);
                SearchPresenter.setShowAigcEntrance(presenter, entity.data.isShow == 1);
            } else {
                SearchPresenter.setEntranceState(presenter, 0);
            }

            // sugState > 0 means the suggestions arrived first. After delivery the stored items
            // are cleared and the flag is reset, so the shared state starts empty for the next
            // keyword.
            if (SearchPresenter.getView(presenter) != null && SearchPresenter.getSugState(presenter) > 0) {
                SearchPresenter.getView(presenter).setSuggestionData(keyword, SearchPresenter.getSugItems(presenter),
                        SearchPresenter.isShowAigcEntrance(presenter));
                if (SearchPresenter.getSugItems(presenter) != null) {
                    SearchPresenter.getSugItems(presenter).clear();
                }
                SearchPresenter.setShowAigcEntrance(presenter, false);
            }
        } catch (Exception ex) {
            // A parse error counts as a finished request with no entry, so any suggestions already
            // stored still reach the view.
            SearchPresenter.setEntranceState(presenter, 0);
            if (SearchPresenter.getView(presenter) != null && SearchPresenter.getSugState(presenter) > 0) {
                SearchPresenter.getView(presenter).setSuggestionData(keyword, SearchPresenter.getSugItems(presenter),
                        SearchPresenter.isShowAigcEntrance(presenter));
                if (SearchPresenter.getSugItems(presenter) != null) {
                    SearchPresenter.getSugItems(presenter).clear();
                }
                SearchPresenter.setShowAigcEntrance(presenter, false);
            }
            ex.printStackTrace();
        }
    }


}
