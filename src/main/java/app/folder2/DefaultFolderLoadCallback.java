/*
 * Receives the default-folder info requested during a folder-list load; errors are ignored, and a
 * non-null result is stored and passed to the view.
 */
package app.folder2;

import com.baidu.datalib.list.entity.DefaultFolderInfoResponse;

import app.util5.PrefsStore;
import stats2.ResultCallback;

public class DefaultFolderLoadCallback extends ResultCallback {

    private final FolderListPresenter presenter;

    public DefaultFolderLoadCallback(FolderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int errno, Object o) {
    }

    @Override
    public void onSuccess(int status, Object o) {
        DefaultFolderInfoResponse.DataEntity data = (DefaultFolderInfoResponse.DataEntity) o;
        if (data != null) {
            // The next default-folder request reads this value back as its timestamp argument,
            // falling back to "0" when it is absent.
            PrefsStore.getInstance().commitString("key_data_lib_default_folder_request_timestamp", data.timeStamp);
            presenter.view.fetchedDefaultFolderData(data);
        }
    }
}
