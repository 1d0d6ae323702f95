/*
 * Starts the requests that fill a folder screen: one paged folder-list request and six count
 * requests, each with its own callback that holds this loader. The callbacks run later and write
 * results back through getView, so the counts arrive in whatever order the responses come back.
 * pageIndex is shared state: loadFolderList reads it, and FolderListCallback moves it forward
 * after each successful page.
 */
package app.doclist;

import app.account.ServiceRegistry;
import app.api3.CollectionCountRequest;
import app.api3.DocInfoRequest;
import app.api3.EditDocCountApi;
import app.api3.ImportCountRequest;
import app.api3.ViewCountRequest;
import app.httpclient.HttpClientManager2;
import app.util5.PrefsStore;

public class FolderDocCountLoader {
    /**
     * Zero-based page of the folder list to request next; only the success path of
     * FolderListCallback moves it forward.
     */
    public int pageIndex;
    public FolderView view;

    public FolderDocCountLoader(FolderView view) {
        this.pageIndex = 0;
        this.view = view;
    }

    // --- Field accessors ---

    public static FolderView getView(FolderDocCountLoader loader) {
        return loader.view;
    }

    public static int getPageIndex(FolderDocCountLoader loader) {
        return loader.pageIndex;
    }

    public static void setPageIndex(FolderDocCountLoader loader, int index) {
        loader.pageIndex = index;
    }

    // --- Core loading methods ---

    public final void loadRecycleDocCount() {
        // Uses the primary URL of DocInfoRequest, while loadDownloadCount uses the secondary URL
        // of the same request type with the same params.
        DocInfoRequest request = new DocInfoRequest();
        HttpClientManager2.getInstance().getWithParams(request.getPrimaryUrl(), request.getParams(), new RecycleCountCallback(this));
    }

    /**
     * Slots filled by the callbacks: zero 0, download 1, two 2, import 3, four 4, recycle 5.
     */
    public void loadAllCounts() {
        loadFolderList();
        loadDownloadCount();
        loadRecycleDocCount();
        loadZeroCount();
        loadTwoCount();
        loadImportCount();
        loadFourCount();
    }

    public final void loadDownloadCount() {
        DocInfoRequest request = new DocInfoRequest();
        HttpClientManager2.getInstance().getWithParams(request.getSecondaryUrl(), request.getParams(), new DownloadCountCallback(this));
    }

    public final void loadImportCount() {
        CollectionCountRequest request = new CollectionCountRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new ImportCountCallback(this));
    }

    public final void loadTwoCount() {
        ImportCountRequest request = new ImportCountRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new TwoCountCallback(this));
    }

    public final void loadFourCount() {
        ViewCountRequest request = new ViewCountRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new FourCountCallback(this));
    }

    public final void loadZeroCount() {
        EditDocCountApi api = new EditDocCountApi();
        HttpClientManager2.getInstance().getWithParams(api.getEditDocCountUrl(), api.getCommonParams(), new ZeroCountCallback(this));
    }

    public void loadFolderList() {
        // This is the timestamp saved by the last successful page, or "0" on the first call. The
        // page size of 20 must match the 20 that FolderListCallback uses to decide whether more
        // pages exist.
        String timeStamp = PrefsStore.getInstance().getString("key_data_lib_folder_list_request_timestamp", "0");
        ServiceRegistry.getInstance().getActionHandler().requestFolderList(pageIndex, 20, timeStamp, new FolderListCallback(this));
    }
}
