/*
 * Timer body run by the RepeatingTask from startPolling. Each run sends one transcode status query
 * for the task's taskId, and TranscodeResultCallback handles the reply. Runs are counted in the
 * task's pollTiming. Once the limit is reached, the run cancels the timer and reports -7 to the
 * callback, which UploadFinishCallback turns into failTask.
 */
package app.cp.publish;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.TimerTask;

import app.request.VideoTaskRequest;
import app.httpclient.HttpClientManager2;
import stats2.ResultCallback;

public class TranscodePollTask extends TimerTask {
    public transient FieldHolder $fh;
    /**
     * Same static interceptable mechanism: a non-null return from it skips run.
     */
    public static Interceptable $ic;
    public ResultCallback callback;
    public PublishUploadTask task;

    public TranscodePollTask(PublishUploadTask task, ResultCallback callback) {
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
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Gives up after 100 polls
            if (this.task.pollTiming < 100L) {
                this.task.pollTiming = this.task.pollTiming + 1;
                VideoTaskRequest request = new VideoTaskRequest(this.task.taskId);
                // Only a successful reply cancels the timer. Empty or failed replies leave it
                // running, so the next run queries again.
                HttpClientManager2.getInstance().postRawBodySync(request.getUrl(), request.toJson(), new TranscodeResultCallback(this));
                return;
            }
            this.task.pollTimer.cancel();
            this.callback.onError(-7, "轮询转码结果超时");
        }
    }
}
