/*
 * Receives the default-folder info reply and forwards its payload to the folder view as a
 * cloud-space update. Errors are ignored, and nothing reaches the view when the payload is null or
 * the manager has been released.
 */
package folder;

import com.baidu.datalib.list.entity.DefaultFolderInfoResponse;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

public class CloudSpaceCallback extends ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FolderManager manager;

    /**
     * If the patch sets bit 1 of the init flag, it runs the constructor body itself and returns,
     * so manager is not assigned here.
     */
    public CloudSpaceCallback(FolderManager folderManager) {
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

    @Override // stats2.ResultCallback
    public void onError(int code, Object data) {
        Interceptable interceptable = $ic;
        // Failures are swallowed, so the view keeps whatever cloud-space data it last received.
        if (interceptable == null || interceptable.invokeIL(1048576, this, code, data) == null) {
        }
    }

    @Override // stats2.ResultCallback
    public void onSuccess(int code, Object data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, data) == null) {
            DefaultFolderInfoResponse.DataEntity dataEntity = (DefaultFolderInfoResponse.DataEntity) data;
            // getView returns null after FolderManager.release, and that is how replies arriving
            // after the screen is gone are dropped.
            if (dataEntity != null && FolderManager.getView(this.manager) != null) {
                FolderManager.getView(this.manager).onCloudSpaceUpdate(dataEntity);
            }
        }
    }
}
