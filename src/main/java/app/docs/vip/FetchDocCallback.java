/*
 * Turns a paged document-list reply into presenter state and reports it to the presenter's
 * callback. The requesting flag is cleared on every path. A refresh empties the shared result list
 * before new items are appended, and the page offset advances only on a usable reply. Any
 * exception while parsing or applying the reply goes to onFailure with an empty message.
 */
package app.docs.vip;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;

import app.download.StatusCallback;
import datalib.callback.DocDataHelper;

import java.util.ArrayList;

public class FetchDocCallback extends StatusCallback {
    private final DocListPresenter presenter;
    private final boolean refresh;

    public FetchDocCallback(DocListPresenter docListPresenter, boolean isRefresh) {
        this.presenter = docListPresenter;
        this.refresh = isRefresh;
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        DocListPresenter.setRequesting(this.presenter, false);
        DocListPresenter.getCallback(this.presenter).onFetchDataFailure(this.refresh);
    }

    @Override
    public void onSuccess(int statusCode, String json) {
        try {
            DocListPresenter.setRequesting(this.presenter, false);
            EditDocEntity editDocs = JSON.parseObject(json, EditDocEntity.class);
            // A nonzero status or a missing data or list is reported as success with two empty
            // lists, and the results and offset stay as they were.
            if ((editDocs.status.code.intValue() != 0) || (editDocs.data == null) || (editDocs.data.list == null)) {
                DocListPresenter.getCallback(this.presenter).onFetchDataSuccess(this.refresh, new ArrayList(), new ArrayList());
                return;
            }
            if (this.refresh)
                DocListPresenter.getSearchResultList(this.presenter).clear();
            DocListPresenter.setPageOffset(this.presenter, 1 + DocListPresenter.getPageOffset(this.presenter));
            DocListPresenter listPresenter = this.presenter;
            boolean canLoadMore = false;
            // With 20 held, 20 new and a total of 50, 40 < 50 keeps loading more enabled; after a
            // refresh the held count is zero.
            if (DocListPresenter.getSearchResultList(this.presenter).size() + editDocs.data.list.size() < editDocs.data.total.intValue())
                canLoadMore = true;
            DocListPresenter.setCanLoadMore(listPresenter, canLoadMore);
            DocDataHelper dataHelper = DocListPresenter.getCallback(this.presenter).getDataHelper();
            DocListPresenter.getSearchResultList(this.presenter).addAll(dataHelper.convertEditDocs(editDocs.data.list));
            // The full accumulated list is passed, not just this page.
            DocListPresenter.getCallback(this.presenter).onFetchDataSuccess(this.refresh, DocListPresenter.getSearchResultList(this.presenter), editDocs.data.mTagList);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(statusCode, "");
        }
    }
}
