/*
 * Handles the reply to the AI-creation list request and turns it into a show or hide flag for a
 * tab. The flag is stored under key_aigc_data_lib_tab and broadcast as event 221 with the same
 * Boolean. A successful reply supplies the flag, while two specific error codes force it to false.
 */
package folder;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.datalib.list.entity.AiCreationResponse;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

import app.util5.PrefsStore;

/**
 * Each method first offers the call to the static Titan Interceptable; when that returns non-null
 * the patch has handled the call and the body here is skipped.
 */
public class AigcTabCallback extends ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FolderManager manager;

    public AigcTabCallback(FolderManager folderManager) {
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
        if (interceptable == null || interceptable.invokeIL(1048576, this, code, data) == null) {
            // Only error codes 200001 and 200006 hide the tab; any other error leaves the stored
            // flag and the listeners untouched.
            if (code == 200001 || code == 200006) {
                PrefsStore.getInstance().commitBoolean("key_aigc_data_lib_tab", false);
                EventDispatcher.getInstance().sendEvent(new Event(221, Boolean.FALSE));
            }
        }
    }

    @Override // stats2.ResultCallback
    public void onSuccess(int code, Object data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, data) == null) {
            AiCreationResponse.DataEntity dataEntity = (AiCreationResponse.DataEntity) data;
            // A null payload changes nothing. Only isShow == 1 means show, so 0 or any other
            // value, such as 2, stores and sends false.
            if (dataEntity != null) {
                boolean show = true;
                if (dataEntity.isShow != 1) {
                    show = false;
                }
                PrefsStore.getInstance().commitBoolean("key_aigc_data_lib_tab", show);
                EventDispatcher.getInstance().sendEvent(new Event(221, show));
            }
        }
    }
}
