package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

/**
 * ClassifyH5Activity空白View的点击监听
 */
public class EmptyViewClickListener implements View.OnClickListener {

    private final ClassifyH5Activity activity;

    public EmptyViewClickListener(ClassifyH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens without a network. Only classify and plate pages reload here; course
        // pages have no retry. The classify reload goes to the presenter even when the items
        // originally came from the intent.
        if (v.getId() == R.id.activity_online_h5_empty_view && NetworkUtils2.isNetworkAvailable(activity)) {
            // 网络可用时点击空白页重新加载数据
            if (ClassifyH5Activity.CLASSIFY_PAGE.equals(ClassifyH5Activity.getPageType(activity))) {
                LogUtils2.d("分类聚合", "--------------------二级分类---网络错误点击");
                ClassifyH5Activity.getPresenter(activity).loadCategories(null, ClassifyH5Activity.getParentId(activity));
            } else if (ClassifyH5Activity.PLATE_PAGE.equals(ClassifyH5Activity.getPageType(activity))) {
                LogUtils2.d("分类聚合", "--------------------聚合模板---网络错误点击");
                ClassifyH5Activity.getPresenter(activity).loadPlate(ClassifyH5Activity.getPlateCid(activity),
                        ClassifyH5Activity.getPlateType(activity));
            }
        }
    }
}
