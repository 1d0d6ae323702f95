/*
 * Handles the HTTP reply to the BOS token request. This is the first link in a callback chain that
 * uploads a local video, submits it for transcoding and polls for the result. Each later callback
 * holds the one before it, so later stages reach the shared PublishUploadTask through that chain
 * of fields. A failure at any stage ends in failTask on that task.
 */
package app.cp.publish;

import com.alibaba.fastjson.JSON;
import app.download.StatusCallback;
import com.baidu.chengpian.sso.net.CpGetUploadBosTokenAction;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BosTokenCallback extends StatusCallback {
    public transient FieldHolder $fh;
    /**
     * When this static interceptable is set, every method first offers its call to it, and a
     * non-null return skips the method's own body. In the constructor, bit 1 of the returned flag
     * skips the field assignment, which leaves task null.
     */
    public static Interceptable $ic;
    public PublishUploadTask task;

    public BosTokenCallback(PublishUploadTask task) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{task};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.task = task;
    }

    @Override
    public void onSuccess(int statusCode, String result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, statusCode, result) == null) {
            try {
                // A reply with no status object makes the code check throw a NullPointerException.
                // The catch below turns that into a task failure instead of letting it escape.
                CpGetUploadBosTokenAction.Response response = JSON.parseObject(result, CpGetUploadBosTokenAction.Response.class);
                if (response != null && response.status.code == 0 && response.data != null) {
                    // Only a zero status code with data continues. The upload callback keeps a
                    // reference to this callback so later stages can reach task.
                    this.task.uploadToBos(response.data, new BosUploadCallback(this));
                    return;
                }
                this.task.failTask(statusCode, "获取bosToken失败");
            } catch (Exception e) {
                String msg = "解析bos结果异常:" + e.getMessage();
                this.task.failTask(statusCode, msg);
                LogUtils2.error(msg);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, statusCode, errorMsg) == null) {
            // The failure is recorded on the task after the base handling, so the item ends in
            // state 3.
            super.onFailure(statusCode, errorMsg);
            this.task.failTask(statusCode, errorMsg);
        }
    }
}
