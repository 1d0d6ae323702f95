/*
 * Handles each transcode status reply. A reply with code 0 and a non-empty bosURL marks the item
 * done with state 2 and step 6, and copies the URL, cover, width and height into localMedia. It
 * then reports success to the poll task's callback and stops the timer. Any other reply, parse
 * exception or HTTP failure is only logged, so polling goes on until success or the 100-query
 * limit.
 */
package app.cp.publish;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.publish.entity.VideoTransResultEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.download.StatusCallback;

public class TranscodeResultCallback extends StatusCallback {
    public transient FieldHolder $fh;
    /**
     * Same static interceptable mechanism: a non-null return skips the method body.
     */
    public static Interceptable $ic;
    public TranscodePollTask pollTask;

    public TranscodeResultCallback(TranscodePollTask pollTask) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{pollTask};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.pollTask = pollTask;
    }

    @Override
    public void onSuccess(int statusCode, String result) {
        VideoTransResultEntity entity;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, statusCode, result) == null) {
            try {
                entity = JSON.parseObject(result, VideoTransResultEntity.class);
                // A null entity or status throws, and the outer catch logs it; the timer keeps
                // polling. A code 0 reply without bosURL is treated as not finished yet.
                if (this.pollTask.task.publishVideoItem != null && entity.status.code == 0 && entity.data != null && entity.data.result != null && !TextUtils.isEmpty(entity.data.result.bosURL)) {
                    this.pollTask.task.publishVideoItem.state = 2;
                    // After these two calls localMedia holds the transcoded file's URL and the
                    // cover URL instead of the local source.
                    this.pollTask.task.publishVideoItem.localMedia.setFileName(entity.data.result.bosURL);
                    this.pollTask.task.publishVideoItem.localMedia.setUri(entity.data.result.coverURL);
                    try {
                        // Width and height are parsed separately, so a bad value in one does not
                        // block the other or the success report. For example, "abc" or "0" keeps
                        // the local width.
                        int w = Integer.parseInt(entity.data.result.width);
                        if (w > 0) {
                            this.pollTask.task.publishVideoItem.localMedia.setWidth(w);
                        }
                    } catch (Exception e) {
                        LogUtils2.error("width error:" + e.getMessage());
                    }
                    try {
                        int h = Integer.parseInt(entity.data.result.height);
                        if (h > 0) {
                            this.pollTask.task.publishVideoItem.localMedia.setHeight(h);
                        }
                    } catch (Exception e) {
                        LogUtils2.error("height error:" + e.getMessage());
                    }
                    this.pollTask.task.publishVideoItem.step = 6.0f;
                    // The callback is UploadFinishCallback, which returns the item to PublishTask.
                    // The timer is cancelled after that call.
                    this.pollTask.callback.onSuccess(0, null);
                    if (this.pollTask.task.pollTimer != null) {
                        this.pollTask.task.pollTimer.cancel();
                    }
                }
            } catch (Exception e) {
                LogUtils2.error("轮询转码结果异常:" + e.getMessage());
            }
        }
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, statusCode, errorMsg) == null) {
            // An HTTP failure does not fail the task. It is only logged, and the next timer run
            // retries.
            super.onFailure(statusCode, errorMsg);
            LogUtils2.error("轮询转码结果失败:statusCode" + statusCode + ",errorMsg:" + errorMsg);
        }
    }
}
