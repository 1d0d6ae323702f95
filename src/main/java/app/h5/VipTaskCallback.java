/*
 * Parses the VIP task progress reply and reports to the view only the weekly tasks whose taskId is
 * 4, with one call for each match. Reporting needs status code 0 and a view that is set. A missing
 * data block or weekTask list leads to no call, and errors are only logged.
 */
package app.h5;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskProgressEntity;

import app.download.StatusCallback;

public class VipTaskCallback extends StatusCallback {

    public final SearchPresenter presenter;

    public VipTaskCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int code, String data) {
        try {
            VipTaskProgressEntity taskEntity = JSON.parseObject(data, VipTaskProgressEntity.class);
            if (SearchPresenter.getView(presenter) != null && taskEntity.status.code == 0) {
                if (taskEntity.data != null && taskEntity.data.weekTask != null) {
                    for (VipTaskEntity vipTaskEntity : taskEntity.data.weekTask) {
                        // 只回调任务id为4的周任务
                        if (vipTaskEntity.taskId == 4) {
                            SearchPresenter.getView(presenter).onSearchTaskDataReturn(vipTaskEntity);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
