/*
 * Parses the VIP task progress reply and hands its data to the loader's view. A nonzero status
 * code goes to onFailure with the server message, and a parse exception goes to onFailure with an
 * empty message. onFailure only defers to the base class.
 */
package app.docs.vip;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskProgressEntity;

import app.download.StatusCallback;

public class TaskProgressCallback extends StatusCallback {
    private final VipTaskLoader loader;

    public TaskProgressCallback(VipTaskLoader taskLoader) {
        this.loader = taskLoader;
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
    }

    @Override
    public void onSuccess(int statusCode, String json) {
        try {
            VipTaskProgressEntity progress = JSON.parseObject(json, VipTaskProgressEntity.class);
            if (progress.status.code != 0) {
                onFailure(statusCode, progress.status.msg);
                return;
            }
            // With no view or no data, the reply is ignored.
            if (VipTaskLoader.getView(this.loader) != null) {
                if (progress.data == null)
                    return;
                VipTaskLoader.getView(this.loader).onGetVipTaskInfoSuccess(progress.data);
                return;
            }
        } catch (Exception e) {
            onFailure(statusCode, "");
        }
    }
}
