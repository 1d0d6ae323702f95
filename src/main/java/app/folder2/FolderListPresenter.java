/*
 * Drives the folder list for a view: it pages through folders 20 at a time, fetches default-folder
 * info alongside, and sends add, update and delete requests through the action handler. The
 * callback classes write back into its public fields and report results to the view. Timestamps
 * those callbacks save to preferences are read back and sent with the next request.
 */
package app.folder2;

import android.text.TextUtils;

import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.DefaultFolderInfoResponse;
import com.baidu.datalib.list.entity.DocCardItemEntity;

import app.account.ServiceRegistry;
import app.util5.PrefsStore;
import component.toolkit.utils.NetworkUtils;
import component.toolkit.utils.toast.WenkuToast;

import contract.DocListView;
import stats2.ProtocolManager;

import java.util.ArrayList;
import java.util.List;

public class FolderListPresenter {

    public DocListView view;
     /**
      * Zero-based index of the next page to request.
      */
     public int pageIndex;
     // true while more pages of folders remain on the server
     public boolean loading;
     /**
      * Set while a list request is in flight; the list callback clears it on either outcome, and
      * loadFolders ignores calls while it is set.
      */
     public boolean requesting;

    public FolderListPresenter(DocListView view) {
        this.pageIndex = 0;
        this.requesting = false;
        this.view = view;
    }

    public void loadFolders(boolean refresh) {
        // Logged-out users get an empty list, empty default-folder data and no further pages, with
        // no network call.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            List<DocCardItemEntity> items = new ArrayList<>();
            view.fetchedFolderData(true, items);
            view.fetchedDefaultFolderData(new DefaultFolderInfoResponse.DataEntity());
            loading = false;
            return;
        }
        if (requesting) {
            return;
        }
        // Timestamps that have never been saved are sent as "0".
        String timestamp = PrefsStore.getInstance().getString("key_data_lib_folder_list_request_timestamp", "0");
        String defaultTs = PrefsStore.getInstance().getString("key_data_lib_default_folder_request_timestamp", "0");
        if (refresh) {
            pageIndex = 0;
        }
        requesting = true;
        // Only the list request is guarded by requesting; the default-folder request is sent on
        // every call that gets this far.
        ServiceRegistry.getInstance().getActionHandler().requestFolderList(pageIndex, 20, timestamp, new FolderListCallback(this, refresh));
        ServiceRegistry.getInstance().getActionHandler().requestDefaultFolderInfo(defaultTs, new DefaultFolderLoadCallback(this));
    }

    public void addFolder(String name, String parentId) {
        if (!NetworkUtils.isNetworkAvailable()) {
            WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), "当前无网络，请联网后尝试");
            return;
        }
        ServiceRegistry.getInstance().getActionHandler().requestAddFolder("", parentId, name, new AddFolderCallback(this));
    }

    public boolean isLoading() {
        return loading;
    }

    public void refresh() {
        loadFolders(false);
    }

    public void updateFolder(String folderId) {
        if (TextUtils.isEmpty(folderId)) {
            return;
        }
        ServiceRegistry.getInstance().getActionHandler().requestFolderDetail(folderId, new FolderUpdateCallback(this));
        String ts = PrefsStore.getInstance().getString("key_data_lib_default_folder_request_timestamp", "0");
        ServiceRegistry.getInstance().getActionHandler().requestDefaultFolderInfo(ts, new DefaultFolderRefreshCallback(this));
    }

    public void deleteFolders(List<String> folderIds) {
        if (folderIds == null || folderIds.size() == 0) {
            return;
        }
        // More than 100 ids shows a short toast and sends nothing; exactly 100 is allowed.
        if (folderIds.size() > 100) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.more_del_doc);
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (String s : folderIds) {
            // Joins the ids with underscores, so [a, b, c] becomes a_b_c; a separator is added
            // only once the builder already holds text.
            if (!TextUtils.isEmpty(ids.toString())) {
                ids.append("_");
            }
            ids.append(s);
        }
        ServiceRegistry.getInstance().getActionHandler().requestDeleteFolders(ids.toString(), new DeleteFolderCallback(this));
    }
}
