/*
 * Starts a VIP task progress request built by VipTaskRequest and routes the reply through
 * TaskProgressCallback to the stored view.
 */
package app.docs.vip;

import app.api2.VipTaskRequest;
import app.httpclient.HttpClientManager2;
import app.tab2.VipTaskInfoCallback;

/**
 * 会员任务
 */
public class VipTaskLoader {
    /**
     * Read when the reply arrives; if it is null then, the result is dropped.
     */
    public VipTaskInfoCallback view;

    public VipTaskLoader(VipTaskInfoCallback callback) {
        this.view = callback;
    }

    public static VipTaskInfoCallback getView(VipTaskLoader loader) {
        return loader.view;
    }

    public void loadTaskProgress() {
        VipTaskRequest request = new VipTaskRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new TaskProgressCallback(this));
    }
}
