/*
 * Callback pair that reports either the fetched extra-info data bean or a failure.
 */
package app.classify.view;

import com.baidu.chengpian.h5module.model.extra.ExtraInfo;

/**
 * 获取一些额外的信息
 */
public interface ExtraInfoCallback {
    void getExtraInfoSuccess(ExtraInfo.DataBean dataBean);

    void getExtraInfoFail();
}
