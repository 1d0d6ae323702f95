package app.docs.vip;

import app.api2.VipTaskRequest;
import app.httpclient.HttpClientManager2;
import app.tab2.VipTaskInfoCallback;

/**
 * 会员任务
 */
public class VipTaskLoader {
    public VipTaskInfoCallback view;

    public VipTaskLoader(VipTaskInfoCallback paramVipTaskInfoCallback) {
        this.view = paramVipTaskInfoCallback;
    }

    public static VipTaskInfoCallback getView(VipTaskLoader paramVipTaskLoader) {
        return paramVipTaskLoader.view;
    }

    /**
     * Each call builds a fresh request. Success, nonzero status and errors are all handled by
     * TaskProgressCallback.
     */
    public void loadTaskProgress() {
        VipTaskRequest localVipTaskRequest = new VipTaskRequest();
        HttpClientManager2.getInstance().getWithParams(localVipTaskRequest.getUrl(), localVipTaskRequest.getParams(), new TaskProgressCallback(this));
    }
}
