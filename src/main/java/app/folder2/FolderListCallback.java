/*
 * Handles one page of the folder-list request: it clears the presenter's in-flight flag, works out
 * whether more pages remain, wraps each returned folder in a card item with count 0 for the view,
 * and then advances the page index.
 */
package app.folder2;

import com.baidu.chengpian.uniformcomponent.model.bean.FolderEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.FolderListResponse;
import com.baidu.datalib.list.entity.DocCardItemEntity;

import app.util5.PrefsStore;
import stats2.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class FolderListCallback extends ResultCallback {

    private final FolderListPresenter presenter;
     private final boolean refresh;

    public FolderListCallback(FolderListPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onError(int errno, Object o) {
        // Clearing the flag lets the next loadFolders call through. The page index stays
        // unchanged, so a retry asks for the same page.
        presenter.requesting = false;
        presenter.view.onLoadFail(presenter.pageIndex == 0);
    }

    @Override
    public void onSuccess(int status, Object o) {
        presenter.requesting = false;
        FolderListResponse.DataEntity data = (FolderListResponse.DataEntity) o;
        // Uses the page index before the increment below, at 20 per page: a total of 45 gives true
        // at page 0 (45 > 20) and false at page 2 (45 > 60). A null body gives false.
        presenter.loading = (data != null && data.total > (presenter.pageIndex + 1) * 20);
        if (data != null) {
            PrefsStore.getInstance().commitString("key_data_lib_folder_list_request_timestamp", data.timeStamp);
            List<DocCardItemEntity> items = new ArrayList<>();
            if (data.list != null) {
                for (FolderEntity entity : data.list) {
                    DocCardItemEntity item = new DocCardItemEntity();
                    item.count = 0;
                    item.folder = entity;
                    items.add(item);
                }
            }
            presenter.view.fetchedFolderData(refresh, items);
        }
        // Advances even when the body is null, so the next non-refresh load asks for the following
        // page.
        presenter.pageIndex++;
    }
}
