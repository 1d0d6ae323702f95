/*
 * Receives the result of submitting the transcode job. Success starts periodic polling with an
 * UploadFinishCallback chained to this callback. Errors (-5 for a rejected submission, -6 for an
 * unparsable reply, or the HTTP status code) mark the shared task failed.
 */
package app.cp.publish;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

public class PollStartCallback extends ResultCallback {
    public transient FieldHolder $fh;
    /**
     * Same static interceptable mechanism: a non-null return skips the method body, and
     * constructor flag bit 1 skips the assignment.
     */
    public static Interceptable $ic;
    public BosUploadCallback uploadCallback;

    public PollStartCallback(BosUploadCallback uploadCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{uploadCallback};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void onSuccess(int code, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) {
            // Polling can begin here because TranscodeSubmitCallback stores taskId on the task
            // before it calls onSuccess.
            this.uploadCallback.tokenCallback.task.startPolling(new UploadFinishCallback(this));
        }
    }

    @Override
    public void onError(int code, Object error) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, code, error) == null) {
            // Two links lead back to the task. A null error becomes the text "null".
            this.uploadCallback.tokenCallback.task.failTask(code, String.valueOf(error));
        }
    }
}
