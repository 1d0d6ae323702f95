package app.docs.vip;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskProgressEntity;

import app.download.StatusCallback;

public class TaskProgressCallback extends StatusCallback {
    private final VipTaskLoader loader;

    public TaskProgressCallback(VipTaskLoader paramVipTaskLoader) {
        this.loader = paramVipTaskLoader;
    }

    /**
     * Only the base handling runs; the view is never told of failures.
     */
    @Override
    public void onFailure(int paramInt, String paramString) {
        super.onFailure(paramInt, paramString);
    }

    @Override
    public void onSuccess(int paramInt, String paramString) {
        try {
            VipTaskProgressEntity localVipTaskProgressEntity = JSON.parseObject(paramString, VipTaskProgressEntity.class);
            // A nonzero code becomes a failure carrying the server message. A missing status
            // throws and fails with an empty message.
            if (localVipTaskProgressEntity.status.code != 0) {
                onFailure(paramInt, localVipTaskProgressEntity.status.msg);
                return;
            }
            // With no view or no data, a success is dropped without notice.
            if (VipTaskLoader.getView(this.loader) != null) {
                if (localVipTaskProgressEntity.data == null)
                    return;
                VipTaskLoader.getView(this.loader).onGetVipTaskInfoSuccess(localVipTaskProgressEntity.data);
                return;
            }
        } catch (Exception localException) {
            onFailure(paramInt, "");
        }
    }
}
