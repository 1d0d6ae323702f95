/*
 * Handles the HTTP response for a course category request by parsing the body into a course item
 * and passing its first data entry, or null, to the presenter's view. A transport failure calls
 * loadError on the view instead.
 */
package app.h5;

import app.download.StatusCallback;
import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.classification.model.bean.CourseCategoryItem;

public class CourseCategoryCallback extends StatusCallback {
    private final CategoryListPresenter presenter;

    public CourseCategoryCallback(CategoryListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int httpCode, String response) {
        // The base class handles its own failure work before the view is told.
        super.onFailure(httpCode, response);
        CategoryListPresenter.getView(presenter).loadError();
    }

    @Override
    public void onSuccess(int httpCode, String response) {
        try {
            CourseCategoryItem item = JSON.parseObject(response, CourseCategoryItem.class);
            if (item != null && item.mData != null && item.mData.mList != null) {
                // Only the first list entry is used; an empty list throws here, and the catch
                // below turns that into a null delivery.
                CourseCategoryItem.DataEntity dataEntity = item.mData.mList.get(0);
                CategoryListPresenter.getView(presenter).loadCourseData(dataEntity);
            } else {
                CategoryListPresenter.getView(presenter).loadCourseData(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CategoryListPresenter.getView(presenter).loadCourseData(null);
        }

    }
}
