/*
 * Drives a classification screen: each load method first shows the view's loading state, then
 * either asks the category model or sends an HTTP GET whose callback reports back through getView.
 * Category results come back through the two listener methods, which copy the items into the
 * presenter's own list, hand it to the view and then set the empty and loading views. Plate and
 * course results skip this list and go straight to the view from their callbacks.
 */
package app.h5;

import app.ppt.request.CidPlateParams;
import app.ppt.request.ParentIdParams;
import app.classify.view.ClassifyView;
import app.httpclient.HttpClientManager2;
import com.baidu.chengpian.h5module.classification.model.CategoryListModel;
import com.baidu.chengpian.uniformcomponent.exception.WKError;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuItemList;

import java.util.ArrayList;
import java.util.List;

public class CategoryListPresenter implements CategoryListModel.OnCategoryListLoadListener {
    public CategoryListModel model;
    public ClassifyView view;
    public List<WenkuItem> itemList;

    public CategoryListPresenter(ClassifyView view) {
        this.view = view;
        model = new CategoryListModel(this);
        itemList = new ArrayList<>();
    }

    /**
     * Static accessor the callback classes use to reach the view they must update.
     */
    public static ClassifyView getView(CategoryListPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void onCategoryListLoaded(WenkuItemList itemList) {
        List<WenkuItem> items = itemList.getItemList();

        // When the result carries no list, the items held from an earlier load stay as they are
        // and updateData is skipped, but the empty and loading views are still set below.
        if (items != null) {
            if (this.itemList == null) {
                this.itemList = new ArrayList<>();
            } else {
                this.itemList.clear();
            }
            this.itemList.addAll(items);
            view.updateData(this.itemList);
        }
        // Decided on the held list rather than the new result, so a null result after an earlier
        // non-empty load still hides the empty view.
        if (this.itemList.isEmpty()) {
            view.showEmptyView();
        } else {
            view.hideEmptyView();
        }
        view.hideLoadingView();
    }

    @Override
    public void onCategoryListLoadFailed(WKError.WenkuError error) {
        view.hideLoadingView();
        view.showEmptyView();
    }

    public void loadCategories(String firstLevel, String secondLevel) {
        view.showLoadingView();
        // The model reports back to this presenter, because the presenter was passed to the
        // model's constructor.
        model.loadCategoryListWithParam(firstLevel, secondLevel);
    }

    public void loadPlate(String cid, String plateType) {
        view.showLoadingView();
        CidPlateParams classifyParams = new CidPlateParams(cid, plateType);
        HttpClientManager2.getInstance().getWithParams(classifyParams.getUrl(), classifyParams.getParams(), new PlateDataCallback(this));
    }

    public void loadCourseCategory(String parentId) {
        view.showLoadingView();
        ParentIdParams classifyParams = new ParentIdParams(parentId);
        HttpClientManager2.getInstance().getWithParams(classifyParams.getUrl(), classifyParams.getParams(), new CourseCategoryCallback(this));
    }

}
