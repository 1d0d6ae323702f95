/*
 * Starts paged document requests for a DocListView at 20 items per request, and hands each result
 * to a callback that converts it and updates the view. The callbacks reach back through the static
 * getView, getOffset and setOffset accessors. As a result, the offset field is the only paging
 * state, and every load method shares it.
 */
package app.doclist;

import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;

import app.account.ServiceRegistry;
import app.convert.ConvertDocLoader;

/**
 * 分页加载文档列表，每页 20 条
 */
public class DocListLoader {
    private DocListView docListView;
    private ConvertDocLoader helper;
    /**
     * The callbacks advance this by different amounts: DocListCallback adds 20 per page, while the
     * convert, edit and folder callbacks add 1. So it is an item offset for listener requests and
     * a page index otherwise.
     */
    private int offset = 0;
    /**
     * This one instance serves loadDocPage, loadDocPageWithTag, loadDocPageSorted and
     * loadDocsByTime.
     */
    private IBasicDataLoadListener<CollectDataEntity, String> listener = new DocListCallback(this);

    public DocListLoader(DocListView docListView) {
        this.docListView = docListView;
        helper = new ConvertDocLoader();
    }

    public static DocListView getView(DocListLoader loader) {
        return loader.docListView;
    }

    public static int getOffset(DocListLoader loader) {
        return loader.offset;
    }

    public static void setOffset(DocListLoader loader, int offset) {
        loader.offset = offset;
    }

    public void loadConvertPage() {
        helper.fetchConvertDoc(offset, 20, "serialCombine", new ConvertCallback(this));
    }

    public void loadDocPage() {
        ServiceRegistry.getInstance().getShelfManager().requestDocPage(
                offset, 20, "serialCombine", listener);
    }

    public void loadDocPageWithTag() {
        ServiceRegistry.getInstance().getShelfManager().requestDocPageWithTag(
                offset, 20, 2, "2", "serialCombine", listener);
    }

    public void loadDocPageSorted() {
        ServiceRegistry.getInstance().getShelfManager().requestDocPageSorted(
                offset, 20, "serialCombine", listener);
    }

    // 最近打开文档的历史记录
    public void loadBrowseHistory() {
        // This request takes no offset, and BrowseCallback treats the reply as the whole list.
        ServiceRegistry.getInstance().getShelfManager().requestBrowseHistory("serialCombine", new BrowseCallback(this));
    }

    // 最近编辑的文档
    public void loadEditedDocs() {
        ServiceRegistry.getInstance().getShelfManager().requestEditedDocs(offset, 20,
                "serialCombine", new EditDocCallback(this));
    }

    /**
     * The flag is cleared before the request, and FolderCallback sets it again from the size of
     * the returned page.
     */
    public void loadFolderDocs(final String folderId) {
        if (docListView != null) {
            docListView.setHasMoreData(false);
        }
        ServiceRegistry.getInstance().getShelfManager().requestFolderDocs(folderId, "serialCombine",
                offset, 20, new FolderCallback(this));
    }

    public void loadDocsByTime() {
        ServiceRegistry.getInstance().getShelfManager().requestDocsByTime(offset, 20,
                "serialCombine", listener);
    }
}
