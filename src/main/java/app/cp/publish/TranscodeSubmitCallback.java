/*
 * Handles the reply to the transcode submission. A zero status code with a non-empty taskId stores
 * the id on the task for TranscodePollTask to query, then reports success. Other replies report
 * -5, a parse exception reports -6, and an HTTP failure passes its own status code and message on.
 * The callback given is PollStartCallback, which starts polling or fails the task.
 */
package app.cp.publish;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.cpcommunity.publish.entity.VideoTransEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.download.StatusCallback;
import stats2.ResultCallback;

public class TranscodeSubmitCallback extends StatusCallback {
    public transient FieldHolder $fh;
    /**
     * Same static interceptable mechanism: a non-null return skips the method body.
     */
    public static Interceptable $ic;
    public ResultCallback callback;
    public PublishUploadTask task;

    public TranscodeSubmitCallback(PublishUploadTask task, ResultCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{task, callback};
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
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, String result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, statusCode, result) == null) {
            try {
                VideoTransEntity entity = JSON.parseObject(result, VideoTransEntity.class);
                // A null result or a reply without status throws. The catch then reports it as -6,
                // not -5.
                if (entity.status.code != 0 || entity.data == null || TextUtils.isEmpty(entity.data.taskId)) {
                    this.callback.onError(-5, "提交转码任务失败");
                } else {
                    // taskId has to be stored before onSuccess, because PollStartCallback starts
                    // the timer whose runs read it.
                    this.task.taskId = entity.data.taskId;
                    this.callback.onSuccess(0, null);
                }
            } catch (Exception e) {
                this.callback.onError(-6, "解析提交转码任务返回的结果异常:" + e.getMessage());
            }
        }
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, statusCode, errorMsg) == null) {
            // The HTTP status code is passed on as the error code, so callers can receive positive
            // codes as well as the negative ones this chain defines.
            this.callback.onError(statusCode, errorMsg);
        }
    }
}
