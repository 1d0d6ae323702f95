/*
 * Holds the paging state for one document list view and starts each kind of fetch, passing itself
 * to a callback that later maps the response, updates the view and advances the offset. Local
 * documents go through ConvertDocLoader with a PageCallback. The other sources go through the
 * shelf manager from ServiceRegistry, with cloud, recent, shared and trash sharing one
 * CloudListListener. Each paged request asks for 20 items from the current offset, which the
 * callbacks advance and the load methods leave alone.
 */
package app.doclist;

import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;
import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;

import app.account.ServiceRegistry;
import app.convert.ConvertDocLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads pages of documents (20 per request) and passes the results
 * to the DocListView.
 */
public class DocListLoader2  {

    public DocListView view;
    public ConvertDocLoader repository;
    /**
     * Start position of the next request, shared by every load method. Depending on the callback
     * it counts items or pages, and nothing here resets it when switching lists.
     */
    public int offset = 0;
    public List<ConvertDocItem.DocItem> items = new ArrayList<>();
    /**
     * One instance serves four list kinds, so its item-based offset arithmetic applies to all of
     * them.
     */
    public IBasicDataLoadListener<CollectDataEntity, String> loadListener= new CloudListListener(this);

    public DocListLoader2(DocListView view) {
        this.view = view;
        repository = new ConvertDocLoader();
    }

    public DocListView getView() {
        return view;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void loadLocalDocs(String folderId) {
        repository.fetchConvertDoc(offset, 20, folderId, new PageCallback(this));
    }

    public void loadCloudDocs(String folderId) {
        ServiceRegistry.getInstance()
                .getShelfManager()
                .fetchCloudDocs(offset,
                        20,
                        folderId,
                        loadListener);
    }

    public void loadRecentDocs(String folderId) {
        ServiceRegistry.getInstance()
                .getShelfManager()
                .fetchRecentDocs(offset,
                        20,
                        2,
                        "2",
                        folderId,
                        loadListener);
    }

    public void loadSharedDocs(String folderId) {
        ServiceRegistry.getInstance()
                .getShelfManager()
                .fetchSharedDocs(offset,
                        20,
                        folderId,
                        loadListener);
    }

    /**
     * No offset or page size is sent; BrowseListListener treats the reply as the complete list.
     */
    public void loadBrowseHistory(String folderId) {
        ServiceRegistry.getInstance()
                .getShelfManager()
                .fetchBrowseHistory(folderId,new BrowseListListener(this));
    }

    public void loadSearchDocs(String keyword) {
        ServiceRegistry.getInstance()
                .getShelfManager()
                .fetchSearchDocs(offset,
                        20,
                        keyword,
                        new EditListListener(this));
    }

    public void loadFolderDocs(String folderId, String offlineModuleId) {
        // Paging is turned off before the request; FolderListListener turns it back on only if a
        // non-null page holds at least 20 items.
        if(view!=null){
            view.setHasMoreData(false);
        }
        ServiceRegistry.getInstance()
                .getShelfManager()
                .fetchFolderDocs(folderId,
                        offlineModuleId,
                        offset,
                        20,
                        new FolderListListener(this));
    }

    public void loadTrashDocs(String folderId) {
        ServiceRegistry.getInstance()
                .getShelfManager()
                .fetchTrashDocs(offset,
                        20,
                        folderId,
                        loadListener);
    }
}
