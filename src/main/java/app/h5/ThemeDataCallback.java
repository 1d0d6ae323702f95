/*
 * Passes the theme list from a PptThemeStBean result to the view, but only when the list is
 * non-empty. Any other outcome of a success call is recorded as an error with the statistics
 * tracker and the view is not told. onError, by contrast, calls the view's onLoadError.
 */
package app.h5;

import com.baidu.chengpian.h5module.classification.model.bean.PptThemeStBean;
import com.baidu.chengpian.h5module.statistics.WKPPTGCSM;

import stats2.ResultCallback;

public class ThemeDataCallback extends ResultCallback {
    private final PptPresenter presenter;
    public ThemeDataCallback(PptPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int errorCode, Object result) {
        PptPresenter.getView(presenter).onLoadError();
    }
    
    @Override
    public void onSuccess(int statusCode, Object result) {
        if (result != null && result instanceof PptThemeStBean) {
            PptThemeStBean bean = (PptThemeStBean) result;
            // An empty list is treated like missing data.
            if (bean.mData != null && bean.mData.mList != null && !bean.mData.mList.isEmpty()) {
                PptPresenter.getView(presenter).onLoadSuccess(bean.mData.mList);
            } else {
                WKPPTGCSM.getInstance().recordError("error_reason_load_theme_data", "data为空或data中list为空");
            }
        } else {
            WKPPTGCSM.getInstance().recordError("error_reason_load_theme_data", "数据类型为空或数据类型转换异常");
        }
    }
}
