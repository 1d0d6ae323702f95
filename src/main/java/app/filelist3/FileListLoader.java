/*
 * Holds the shared paging cursor and the view for several file-list sources, and starts each
 * request with a page size of 20. Each load method passes the current offset along with a listener
 * that, on success, refreshes the view and moves the offset forward. To fetch the next page, a
 * call should follow the success of the previous one. How far the offset moves depends on the
 * listener used.
 */
package app.filelist3;

import com.baidu.chengpian.importmodule.ai.template.model.FileListItem;
import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;

import app.account.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件列表的数据的加载类
 */
public class FileListLoader {
    //页码的游标
    public int offset;

    //暂存的数据
    public List<FileListItem.FileItem> items = new ArrayList<>();

    //加载监听
    public IBasicDataLoadListener<CollectDataEntity, String> loadListener = new CollectDataListener(this);

    public FileListView view;

    public app.filelist2.FileListLoader loader;

    public FileListLoader(FileListView view) {
        // Only the constructor sets the offset to 0, and the listeners shown only ever increase
        // it.
        offset = 0;
        this.view = view;
        loader = new app.filelist2.FileListLoader();
    }

    public FileListView getView() {
        return view;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * 加载普通的文件列表
     */
    public void loadFiles() {
        loader.loadFileList(offset, 20, new FileListCallback(this));
    }

    /**
     * 分页加载文档
     */
    public void loadPage() {
        ServiceRegistry.getInstance().getShelfManager().loadPage(offset, 20, loadListener);
    }

    public void loadByType() {
        ServiceRegistry.getInstance().getShelfManager().loadByType(offset, 20,
                2, "2", loadListener);
    }

    public void loadStarred() {
        ServiceRegistry.getInstance().getShelfManager().loadStarred(offset, 20, loadListener);
    }

    /**
     * 加载最近浏览历史
     */
    public void loadBrowseHistory() {
        // Browse history takes no offset, and its listener neither reads nor changes it.
        ServiceRegistry.getInstance().getShelfManager().loadBrowseHistory(new DocBrowseListener(this));
    }

    /**
     * 加载最近编辑的文档历史
     */
    public void loadEditedDocs() {
        ServiceRegistry.getInstance().getShelfManager().loadEditedDocs(offset, 20, new EditDocListener(this));
    }

    /**
     * 搜索
     *
     * @param docName 搜索关键字
     */
    public void searchFiles(String docName) {
        // Paging is switched off before the request, and CustomFolderListener turns it back on
        // only if a full page arrives.
        if (view != null) {
            view.setHasMoreData(false);
        }
        ServiceRegistry.getInstance().getShelfManager().searchFiles(docName, offset, 20, new CustomFolderListener(this));
    }

    public void loadDocs() {
        ServiceRegistry.getInstance().getShelfManager().loadDocs(offset, 20, loadListener);
    }

}
