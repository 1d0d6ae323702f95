/*
 * Handles the result of renaming a folder through the action handler. It keeps the old name and a
 * boolean from FolderManager.renameFolder. On success it reports the old name together with the
 * new name taken from the reply; on error it passes the code to the view's shared failure method.
 */
package folder;

import android.text.TextUtils;

import com.baidu.datalib.list.entity.FolderOperateResponse;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

public class FolderRenameCallback extends ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public boolean flag;
    public FolderManager manager;
    public String oldName;

    public FolderRenameCallback(FolderManager folderManager, String previousName, boolean isFolder) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{folderManager, previousName, isFolder};
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.manager = folderManager;
        this.oldName = previousName;
        this.flag = isFolder;
    }

    @Override // stats2.ResultCallback
    public void onError(int code, Object data) {
        Interceptable interceptable = $ic;
        // The patch hook and the view check share one condition, so a released view silently drops
        // the error.
        if ((interceptable == null || interceptable.invokeIL(1048576, this, code, data) == null) && FolderManager.getView(this.manager) != null) {
            FolderManager.getView(this.manager).folderOperateFailed(code, false);
        }
    }

    @Override // stats2.ResultCallback
    public void onSuccess(int code, Object data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, data) == null) {
            FolderOperateResponse.DataEntity dataEntity = (FolderOperateResponse.DataEntity) data;
            // An empty newName in the reply counts as no result and nothing is reported, even
            // though the call reached onSuccess.
            if (dataEntity == null || TextUtils.isEmpty(dataEntity.newName) || FolderManager.getView(this.manager) == null) {
                return;
            }
            FolderManager.getView(this.manager).folderRenamed(this.oldName, dataEntity.newName, this.flag);
        }
    }
}
