/*
 * Callback that receives a loaded VIP category item, or is told that loading failed.
 */
package app.classify.view;

import com.baidu.chengpian.h5module.classification.model.bean.VipCategoryItem;

public interface VipCategoryCallback {
    void onLoadClassifyCategory(VipCategoryItem categoryItem);
    void loadError();
}
