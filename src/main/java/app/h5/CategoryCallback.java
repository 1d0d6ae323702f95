/*
 * Routes the category fetch result to the presenter's view: an error calls loadError, and a
 * VipCategoryItem result is passed on for display.
 */
package app.h5;

import com.baidu.chengpian.h5module.classification.model.bean.VipCategoryItem;

import stats2.ResultCallback;

public class CategoryCallback extends ResultCallback {

    private final CategoryPresenter presenter;

    public CategoryCallback(CategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int errorCode, Object result) {
        CategoryPresenter.getView(presenter).loadError();
    }
    
    @Override
    public void onSuccess(int statusCode, Object result) {
        // Any other result type, or null, is dropped with no view call.
        if (result != null && result instanceof VipCategoryItem) {
            CategoryPresenter.getView(presenter).onLoadClassifyCategory((VipCategoryItem) result);
        }
    }
}
