/*
 * Parses one edit-doc page as JSON. On status 0 with a list, it clears headers and held docs on a
 * fresh load, computes whether more remain, sends rows and the tag list to the view, and advances
 * pageOffset by one page. Other statuses deliver empty lists, and parse errors report a load
 * failure.
 */
package app.folder2;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;

import java.util.ArrayList;

import app.download.StatusCallback;

public class EditDocLoadCallback extends StatusCallback {
    public final DocListPresenter presenter;
    public final boolean loadMore;

    public EditDocLoadCallback(DocListPresenter presenter, boolean loadMore) {
        this.presenter = presenter;
        this.loadMore = loadMore;
    }

    @Override
    public void onFailure(int code, String body) {
        presenter.view.onLoadFail(presenter.pageOffset == 0);
    }

    @Override
    public void onSuccess(int statusCode, String body) {
        try {
            EditDocEntity result = JSON.parseObject(body, EditDocEntity.class);
            if (result.status.code.intValue() == 0 && result.data != null && result.data.list != null) {
                if (!loadMore) {
                    presenter.loadedDates.clear();
                    presenter.editDocs.clear();
                }
                // Computed before addAll so the new page counts once: 20 held plus 20 new against
                // a total of 45 keeps paging.
                presenter.loadShareStatus = presenter.editDocs.size() + result.data.list.size() <
                    result.data.total.intValue();
                presenter.editDocs.addAll(result.data.list);
                presenter.view.fetchedData(!loadMore, presenter.toEditDocItems(
                    result.data.list), result.data.mTagList);
                presenter.pageOffset += 1;
            } else {
                presenter.view.fetchedData(!loadMore, new ArrayList<>(), new ArrayList<>());
            }
        } catch (Exception e) {
            e.printStackTrace();
            presenter.view.onLoadFail(presenter.pageOffset == 0);
        }
    }
}
