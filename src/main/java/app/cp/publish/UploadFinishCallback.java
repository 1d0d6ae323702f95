/*
 * Last link of the chain; it receives the outcome of polling. Success hands the item back through
 * PublishTask.collectVideo; TranscodeResultCallback has already set it to state 2. An error, such
 * as the -7 timeout, goes to failTask, which sets state 3 and then collects the item.
 */
package app.cp.publish;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

public class UploadFinishCallback extends ResultCallback {
    public transient FieldHolder $fh;
    /**
     * Same static interceptable mechanism: a non-null return skips the method body.
     */
    public static Interceptable $ic;
    public PollStartCallback pollCallback;

    public UploadFinishCallback(PollStartCallback pollCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{pollCallback};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.pollCallback = pollCallback;
    }

    @Override
    public void onSuccess(int code, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) {
            // The task is reached through three links. collectVideo is called without changing the
            // item's state, because the success path already set it.
            this.pollCallback.uploadCallback.tokenCallback.task.publishTask.collectVideo();
        }
    }

    @Override
    public void onError(int code, Object error) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, code, error) == null) {
            // A null error becomes the text "null" in the item's error message.
            this.pollCallback.uploadCallback.tokenCallback.task.failTask(code, String.valueOf(error));
        }
    }
}
