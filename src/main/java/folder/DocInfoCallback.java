/*
 * Receives the raw JSON reply of the document basic-info request and hands parsing to a
 * DocInfoTask run through TaskExecutor2. It passes itself to the task so the task can reach the
 * manager and report failures back here.
 */
package folder;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.download.StatusCallback;

import app.util5.TaskExecutor2;

public class DocInfoCallback extends StatusCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FolderManager manager;

    public DocInfoCallback(FolderManager folderManager) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{folderManager};
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.manager = folderManager;
    }

    @Override // app.download.StatusCallback
    public void onFailure(int code, String json) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, code, json) == null) {
            // No local handling: failure is delegated to StatusCallback, and DocInfoTask also
            // routes unusable replies here with an empty string.
            super.onFailure(code, json);
        }
    }

    @Override // app.download.StatusCallback
    public void onSuccess(int code, String json) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, json) == null) {
            // Parsing happens in the task rather than here, so this method returns as soon as the
            // task is submitted.
            TaskExecutor2.execute(new DocInfoTask(this, json, code));
        }
    }
}
