/*
 * Handles one page of AI-creation results requested by DocListPresenter.loadAiList. A page is
 * converted to type 8 rows and handed to the view, replacing the list unless loadMore is set. The
 * shared pageOffset then advances by the page size of 20.
 */
package app.folder2;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.datalib.list.entity.AiCreationResponse;

import app.util5.PrefsStore;
import stats2.ResultCallback;

public class AiLoadCallback extends ResultCallback {
    public final DocListPresenter presenter;
    public final boolean loadMore;

    public AiLoadCallback(DocListPresenter presenter, boolean loadMore) {
        this.presenter = presenter;
        this.loadMore = loadMore;
    }

    @Override
    public void onSuccess(int i, Object data) {
        AiCreationResponse.DataEntity dataEntity = (AiCreationResponse.DataEntity) data;
        if (dataEntity != null) {
            // A null list is passed to the view as null rather than converted.
            presenter.view.fetchedData(!loadMore, dataEntity.list == null ? null :
                presenter.toAiItems(dataEntity.list));
            // The offset advances whenever a body arrived, even one with no list.
            presenter.pageOffset += 20;
        }
    }

    @Override
    public void onError(int i, Object data) {
        // Codes 200001 and 200006 turn the stored AI tab flag off and broadcast event 221 with
        // false, instead of reporting a load failure.
        if (i == 200001 || i == 200006) {
            PrefsStore.getInstance().commitBoolean(
                "key_aigc_data_lib_tab", false);
            EventDispatcher.getInstance().sendEvent(new Event(
                221, Boolean.FALSE));
        } else {
            // The flag tells the view whether the failure hit the first page.
            presenter.view.onLoadFail(presenter.pageOffset == 0);
        }
    }
}
