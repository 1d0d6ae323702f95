/*
 * Starts the network requests behind the folder list screen and holds the state their callbacks
 * share: the presenter they write into and the page index of the custom folder list. refreshAll
 * fires six independent requests. Each request has its own listener that later writes one value to
 * the presenter, and nothing here orders their replies. The listeners reach the loader's fields
 * through the static accessors.
 */
package app.filelist3;

import app.account.ServiceRegistry;
import app.api3.CollectionCountRequest;
import app.api3.DocInfoRequest;
import app.api3.ImportCountRequest;
import app.api3.ViewCountRequest;
import app.httpclient.HttpClientManager2;
import app.util5.PrefsStore;

/**
 * Loads the custom folder list page by page and the document counts of the fixed folder items.
 */
public class FolderListLoader {
    /**
     * Number of folder-list pages loaded so far. It starts at 0, is advanced by
     * FolderListListener.onSuccess and is not reset by refreshAll, so a second refreshAll requests
     * the next page.
     */
    public int pageIndex = 0;
    public FolderListView presenter;

    public FolderListLoader(FolderListView presenter) {
        this.presenter = presenter;
    }

    public static FolderListView getPresenter(FolderListLoader loader) {
        return loader.presenter;
    }

    public static int getPageIndex(FolderListLoader loader) {
        return loader.pageIndex;
    }

    public static void setPageIndex(FolderListLoader loader, int pageIndex) {
        loader.pageIndex = pageIndex;
    }

    public final void loadDetailDocCount() {
        DocInfoRequest request = new DocInfoRequest();
        HttpClientManager2.getInstance().getWithParams(request.getPrimaryUrl(),
                request.getParams(), new DetailDocCountListener(this));
    }

    public void refreshAll() {
        loadFolderList();
        loadDownloadCount();
        loadDetailDocCount();
        loadTotalCount();
        loadFolderDetailCount();
        loadTotalCountByType();
    }

    public final void loadDownloadCount() {
        DocInfoRequest request = new DocInfoRequest();
        // Builds the same request type as loadDetailDocCount with the same parameters, but sends
        // it to the secondary URL.
        HttpClientManager2.getInstance().getWithParams(request.getSecondaryUrl(),
                request.getParams(), new DownloadCountListener(this));
    }

    public final void loadFolderDetailCount() {
        CollectionCountRequest request = new CollectionCountRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(),
                request.getParams(), new DetailDocCount3Listener(this));
    }

    public final void loadTotalCount() {
        ImportCountRequest request = new ImportCountRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(),
                request.getParams(), new TotalCountListener(this));
    }

    public final void loadTotalCountByType() {
        ViewCountRequest request = new ViewCountRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(),
                request.getParams(), new TotalCount4Listener(this));
    }

    public void loadFolderList() {
        // Defaults to "0" until a folder-list reply has stored its timestamp under this key.
        String timeStamp = PrefsStore.getInstance().getString(
                "key_data_lib_folder_list_request_timestamp", "0");
        ServiceRegistry.getInstance().getActionHandler()
                .requestFolderList(pageIndex, 20, timeStamp, new FolderListListener(this));
    }
}
