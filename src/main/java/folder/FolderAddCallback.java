/*
 * Handles the result of creating a folder through the action handler. It remembers the name sent
 * with the request and, when the reply carries a non-empty folder id, reports that id and the name
 * to the view. Errors are forwarded to the view with their error code.
 */
package folder;

import android.text.TextUtils;

import com.baidu.datalib.list.entity.FolderOperateResponse;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

public class FolderAddCallback extends ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String folderName;
    public FolderManager manager;

    public FolderAddCallback(FolderManager folderManager, String name) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{folderManager, name};
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.manager = folderManager;
        this.folderName = name;
    }

    @Override // stats2.ResultCallback
    public void onError(int code, Object data) {
        Interceptable interceptable = $ic;
        // The second argument is true here, while FolderRenameCallback passes false to the same
        // view method.
        if ((interceptable == null || interceptable.invokeIL(1048576, this, code, data) == null) && FolderManager.getView(this.manager) != null) {
            FolderManager.getView(this.manager).folderOperateFailed(code, true);
        }
    }

    @Override // stats2.ResultCallback
    public void onSuccess(int code, Object data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, data) == null) {
            FolderOperateResponse.DataEntity dataEntity = (FolderOperateResponse.DataEntity) data;
            // A null payload, an empty folderId or a released view all end silently, so neither
            // success nor failure is reported in those cases.
            if (dataEntity == null || TextUtils.isEmpty(dataEntity.folderId) || FolderManager.getView(this.manager) == null) {
                return;
            }
            FolderManager.getView(this.manager).folderAdded(dataEntity.folderId, this.folderName);
        }
    }
}
