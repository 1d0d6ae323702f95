/*
 * Defines what a classification screen is told: plate data, course data, or a load error, along
 * with the list-view callbacks it inherits.
 */
package app.classify.view;

import com.baidu.chengpian.h5module.classification.model.bean.CourseCategoryItem;
import com.baidu.chengpian.h5module.model.bean.ClassifyPlateBean;

public interface ClassifyView extends ItemListView {
    void loadPlateData(ClassifyPlateBean.PlateBean plateBean);

    void loadCourseData(CourseCategoryItem.DataEntity dataEntity);

    void loadError();
}
