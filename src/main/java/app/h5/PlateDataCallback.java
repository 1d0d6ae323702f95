/*
 * Parses the plate HTTP response and hands one plate bean, or null, to the presenter's view; a
 * transport failure calls loadError instead. The data field may arrive either as a JSON array,
 * whose first element is used, or as a single JSON object.
 */
package app.h5;

import app.download.StatusCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.model.bean.ClassifyPlateBean;

import java.util.List;

public class PlateDataCallback extends StatusCallback {
    private final CategoryListPresenter presenter;

    public PlateDataCallback(CategoryListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int httpCode, String response) {
        super.onFailure(httpCode, response);
        CategoryListPresenter.getView(presenter).loadError();
    }

    @Override
    public void onSuccess(int httpCode, String response) {
        try {
            ClassifyPlateBean classifyBean = JSON.parseObject(response, ClassifyPlateBean.class);
            if (classifyBean != null && classifyBean.mData != null) {
                Object data = classifyBean.mData;
                ClassifyPlateBean.PlateBean plateBean = null;
                // Data of any other type leaves plateBean null, and that null is still passed to
                // the view below.
                if (data instanceof List) {
                    // 数组
                    plateBean = JSON.toJavaObject((JSONObject) ((List) data).get(0), ClassifyPlateBean.PlateBean.class);
                } else if (data instanceof JSONObject) {
                    // json对象
                    plateBean = JSON.toJavaObject((JSONObject) data, ClassifyPlateBean.PlateBean.class);
                }
                CategoryListPresenter.getView(presenter).loadPlateData(plateBean);
            } else {
                // 没有数据
                CategoryListPresenter.getView(presenter).loadPlateData(null);
            }
        } catch (Exception e) {
            // Unlike the other callbacks, this one prints nothing about the exception before
            // delivering null.
            CategoryListPresenter.getView(presenter).loadPlateData(null);
        }

    }
}
