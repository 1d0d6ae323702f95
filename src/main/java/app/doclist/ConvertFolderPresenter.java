/*
 * Drives the folder screen. refreshAll starts the paged folder-list load and a batch of count
 * requests without waiting for any of them. Each request has its own callback, and each callback
 * later writes one result into the FolderView through getView. Those results can reach the view in
 * any order. pageIndex is the only state the list load reads; callers move it with setPageIndex
 * before calling loadFolderList again.
 */
package app.doclist;

import app.account.ServiceRegistry;

import app.api3.CollectionCountRequest;
import app.api3.DocInfoRequest;
import app.api3.EditDocCountApi;
import app.api3.ImportCountRequest;
import app.api3.IncrementRequest;
import app.api3.ViewCountRequest;
import app.httpclient.HttpClientManager2;
import app.util5.PrefsStore;

public class ConvertFolderPresenter
{
    private FolderView view;

    /**
     * When true, refreshAll leaves out the conversion-check request, so that refresh never
     * triggers onConvertCheck.
     */
    private boolean skipConvertCheck;

    public ConvertFolderPresenter(FolderView view,boolean skipConvertCheck)
    {
        this.view = view;
        this.skipConvertCheck=skipConvertCheck;
    }

    FolderView getView()
    {
        return view;
    }

    int getPageIndex()
    {
        return pageIndex;
    }

    void setPageIndex(int pageIndex)
    {
        this.pageIndex = pageIndex;
    }

    public void refreshAll()
    {
        loadFolderList();
        if (!this.skipConvertCheck)
        {
            requestConvertCheck();
        }
        requestDownloadCount();
        requestExtraFolderCount();
        requestTotalDocCount();
        requestImportTotal();
        requestDetailDocCount();
        requestRootDocCount();
    }


    private void requestConvertCheck()
    {
        IncrementRequest request = new IncrementRequest(null);
        HttpClientManager2.getInstance().getWithParams( request.getUrl(),  request.getDocParams() , new ConvertCheckCallback(this));
    }


    public void loadFolderList()
    {
        // Timestamp saved for the last folder-list request, or "0" when the key has never been
        // stored.
        String timeStamp = PrefsStore.getInstance().getString("key_data_lib_folder_list_request_timestamp", "0");
        // 20 folders per page
        ServiceRegistry.getInstance().getActionHandler().requestFolderList(pageIndex, 20, timeStamp, new FolderListCallback(this));
    }

    private void requestTotalDocCount()
    {
        final ViewCountRequest docListRequest = new ViewCountRequest();
        // The ViewCountRequest result fills the FOLER_TYPE_ROOT slot through RootDocCountCallback.
        HttpClientManager2.getInstance().getWithParams(docListRequest.getUrl(),docListRequest.getParams(),new RootDocCountCallback(this));
    }


    private void requestRootDocCount()
    {
        EditDocCountApi docListRequest = new EditDocCountApi();
        // The EditDocCountApi result fills the FOLER_TYPE_TOTAL slot through
        // TotalDocCountCallback.
        HttpClientManager2.getInstance().getWithParams( docListRequest.getEditDocCountUrl(), docListRequest.getCommonParams(),new TotalDocCountCallback(this));
    }

    private void requestImportTotal()
    {
        ImportCountRequest request = new ImportCountRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(),request.getParams(),new ImportNumCallback(this));
    }

    private void requestDownloadCount()
    {
        DocInfoRequest request = new DocInfoRequest();
        HttpClientManager2.getInstance().getWithParams(request.getSecondaryUrl(),request.getParams(),new DownloadNumCallback(this));
    }


    private void requestExtraFolderCount()
    {
        DocInfoRequest request = new DocInfoRequest();
        // This uses the same DocInfoRequest params as requestDownloadCount but the primary URL,
        // and its result goes to the extra-folder slot.
        HttpClientManager2.getInstance().getWithParams(request.getPrimaryUrl(),request.getParams(), new ExtraFolderCountCallback(this));
    }

    private void requestDetailDocCount()
    {
       CollectionCountRequest request = new CollectionCountRequest();
       HttpClientManager2.getInstance().getWithParams (request.getUrl(),request.getParams(),new DetailDocCountCallback(this));
    }

    /**
     * Starts at 0 and changes only through setPageIndex. loadFolderList sends it as the page
     * number.
     */
    private int pageIndex = 0;

}
