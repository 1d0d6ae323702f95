/*
 * Handles the outcome of streaming the video to BOS. On success it submits the transcode job with
 * a PollStartCallback chained to this callback. On error it marks the shared task failed, using
 * the code uploadToBos passed: -2 for a refused upload, -3 for a missing key list, -4 for an
 * exception.
 */
package app.cp.publish;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

public class BosUploadCallback extends ResultCallback {
    public transient FieldHolder $fh;
    /**
     * Same static interceptable mechanism as in the other chain callbacks: a non-null return skips
     * the method body.
     */
    public static Interceptable $ic;
    public BosTokenCallback tokenCallback;

    public BosUploadCallback(BosTokenCallback tokenCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{tokenCallback};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.tokenCallback = tokenCallback;
    }

    @Override
    public void onSuccess(int code, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) {
            // The task is reached through tokenCallback. submitTranscode reads the bucket and
            // videoUrl that uploadToBos stored just before reporting success.
            this.tokenCallback.task.submitTranscode(new PollStartCallback(this));
        }
    }

    @Override
    public void onError(int code, Object error) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, code, error) == null) {
            // String.valueOf turns a null error into the text "null" instead of throwing.
            this.tokenCallback.task.failTask(code, String.valueOf(error));
        }
    }
}
