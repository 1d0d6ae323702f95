/*
 * Loads a category's item list through CategoryListModel and drives the ItemListView's loading,
 * data and empty states from the result. loadCategory shows the loading view and starts the
 * request; the model calls back into onCategoryListLoaded or onCategoryListLoadFailed, and both
 * hide the loading view.
 */
package category;

import app.classify.view.ItemListView;
import com.baidu.chengpian.h5module.classification.model.CategoryListModel;
import com.baidu.chengpian.uniformcomponent.exception.WKError;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuItemList;

import java.util.ArrayList;
import java.util.List;

public class CategoryPresenter implements CategoryListModel.OnCategoryListLoadListener {
    public ItemListView view;
    public CategoryListModel model;

    public List<WenkuItem> items;

    public CategoryPresenter(ItemListView view) {
        this.view = view;
        model = new CategoryListModel(this);
        items = new ArrayList<>();
    }

    public void loadCategory(String categoryId) {
        view.showLoadingView();
        model.loadCategoryList(categoryId);
    }

    /**
     * 加载分类列表数据成功
     */
    @Override
    public void onCategoryListLoaded(WenkuItemList itemList) {
        // A null item list leaves the previous items and view data untouched, so the empty check
        // below reflects what was loaded before.
        if (itemList.getItemList() != null) {
            if (items == null) {
                items = new ArrayList<>();
            } else {
                items.clear();
            }
            items.addAll(itemList.getItemList());
            view.updateData(items);
        }

        if (items.isEmpty()) {
            view.showEmptyView();
        } else {
            view.hideEmptyView();
        }

        view.hideLoadingView();
    }

    /**
     * 加载分类列表数据失败
     */
    @Override
    public void onCategoryListLoadFailed(WKError.WenkuError error) {
        // On failure the current items are kept, but the empty view is shown regardless.
        view.hideLoadingView();
        view.showEmptyView();
    }
}
