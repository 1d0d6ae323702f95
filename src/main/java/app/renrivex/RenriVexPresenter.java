/*
 * Drives the gallery list screen. It keeps the query settings, the loaded elements, the server's
 * total and the page counter, and starts HTTP requests whose callbacks write these fields back
 * through the static accessors and update the view. Module type, diyType and secondary category
 * are read when each request is built, so their setters must run before loading. setView must also
 * come first, because callbacks skip view updates while the view is null.
 */
package app.renrivex;

import androidx.annotation.NonNull;

import com.baidu.chengpian.newscanmodule.gallery.manager.MediaDataManager;
import com.baidu.chengpian.uniformcomponent.model.RenriVexElement;
import com.baidu.chengpian.uniformcomponent.protocol.IGalleryItemData;

import java.util.ArrayList;
import java.util.List;

import app.gallery.RenriVexCallback;
import app.httpclient.HttpClientManager2;

public class RenriVexPresenter {
    public RenriVexCallback view;
    public GalleryRequestParams requestParams;
    public String jumpUrl;
    /**
     * pageNum is the last page already loaded; loadNextPage requests pageNum + 1, and only
     * MoreCallback advances it.
     */
    public int pageNum = 0;
    /**
     * The first-page callback replaces the contents of elements and the more callback appends to
     * it. getElements returns this live list.
     */
    public List<RenriVexElement> elements = new ArrayList<>();
    /**
     * totalCount is set only by MoreCallback from the server's total; it starts at 0.
     */
    public long totalCount = 0;
    public MediaDataManager dataManager;
    public int moduleType = 0;
    public int diyType;
    public int secondaryCategoryId;

    public RenriVexPresenter() {
        requestParams = new GalleryRequestParams();
    }

    /**
     * 供请求回调读取跳转地址
     */
    public static String getJumpUrlOf(RenriVexPresenter presenter) {
        return presenter.jumpUrl;
    }

    /**
     * 供请求回调写入跳转地址
     */
    public static String setJumpUrlOf(RenriVexPresenter presenter, String jumpUrl) {
        presenter.jumpUrl = jumpUrl;
        return jumpUrl;
    }

    /**
     * 供请求回调读取当前视图
     */
    public static RenriVexCallback getViewOf(RenriVexPresenter presenter) {
        return presenter.view;
    }

    /**
     * 供请求回调写入总数
     */
    public static long setTotalOf(RenriVexPresenter presenter, long totalCount) {
        presenter.totalCount = totalCount;
        return totalCount;
    }

    /**
     * 页码加一，返回加一前的页码
     */
    public static int nextPageOf(RenriVexPresenter presenter) {
        // Post-increment returns the old value; MoreCallback ignores it.
        return presenter.pageNum++;
    }

    /**
     * 添加媒体
     */
    public void addElement(RenriVexElement element) {
        // Adds to the data manager, not to elements, and does nothing when the element or the
        // manager is null.
        if (element != null && dataManager != null) {
            dataManager.addItem(element);
        }
    }

    public void setView(RenriVexCallback view) {
        this.view = view;
    }

    public void clearView() {
        // After this, callbacks that arrive find a null view and skip their updates.
        this.view = null;
    }


    public void loadExampleData() {
        HttpClientManager2.getInstance().getWithParams(
                requestParams.getImageExampleUrl(),
                requestParams.getCommonParams(moduleType),
                new ExampleCallback(this)
        );
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int indexOfElement(List<RenriVexElement> mediaList, RenriVexElement media) {
        if (mediaList == null || mediaList.isEmpty() || media == null) {
            return -1;
        }
        return mediaList.indexOf(media);
    }

    public void reloadFirstPage() {
        loadFirstPage("");
    }

    public void loadFirstPage(String showDocId) {
        // Resetting to 0 means the next loadNextPage asks for pn 1.
        pageNum = 0;
        HttpClientManager2.getInstance().getWithParams(
                requestParams.getImageGalleryUrl(),
                requestParams.getListParams(moduleType, pageNum, diyType, secondaryCategoryId, showDocId),
                new FirstPageCallback(this)
        );
    }

    @NonNull
    public List<RenriVexElement> getElements() {
        return elements;
    }

    public int indexOfItem(IGalleryItemData media) {
        if (media == null || dataManager == null) {
            return -1;
        }
        return dataManager.indexOfItem(media);
    }

    public boolean hasMore() {
        // For example, 60 loaded of a total of 75 gives true; at 75, or while totalCount is still
        // 0, it gives false.
        return elements.size() < totalCount;
    }

    public boolean containsItem(IGalleryItemData media) {
        return dataManager != null && dataManager.containsItem(media);
    }

    public void removeElement(RenriVexElement element) {
        if (element != null && dataManager != null) {
            dataManager.removeItem(element);
        }
    }


    public void setDiyType(int diyType) {
        this.diyType = diyType;
    }

    public void setDataManager(MediaDataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public void setSecondaryCategoryId(int secondaryCategoryId) {
        this.secondaryCategoryId = secondaryCategoryId;
    }

    public void loadNextPage() {
        HttpClientManager2.getInstance().getWithParams(
                requestParams.getImageGalleryUrl(),
                requestParams.getListParams(moduleType, pageNum + 1, diyType, secondaryCategoryId, ""),
                new MoreCallback(this)
        );
    }
}
