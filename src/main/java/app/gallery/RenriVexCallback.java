package app.gallery;

import com.baidu.chengpian.newscanmodule.bean.RenriVexExampleData;
import com.baidu.chengpian.uniformcomponent.model.RenriVexElement;

import java.util.List;

/**
 * The view of the online picture gallery: its first page, further pages, and the empty state.
 */
public interface RenriVexCallback extends GalleryItemCallback {

    void showListNetData(List<RenriVexElement> galleryPicList);

    void showEmptyView(boolean show, String emptyTip, String jumpText);

    void addLoadMoreDate(boolean hasMore, List<RenriVexElement> more);

    void setEmptyViewExampleData(List<RenriVexExampleData.ExampleBean> data);
}
