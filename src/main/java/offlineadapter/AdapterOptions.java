package offlineadapter;

import android.content.Context;

import com.baidu.chengpian.mydocument.offline.view.adapter.OfflineItemPresenter;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

/**
 * Row handling for an offline list shown outside a folder page, such as the search results: it
 * hands the row actions to the given presenter, or ignores them when there is none.
 */
public class AdapterOptions implements OfflineItemPresenter {

    private final OfflineItemPresenter presenter;

    public AdapterOptions(OfflineItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void updateDownloadProgress(WenkuBook book, Context context) {
        if (presenter != null) {
            presenter.updateDownloadProgress(book, context);
        }
    }
}
