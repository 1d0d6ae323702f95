/*
 * Turns a cancel press on the download progress dialog into callback.onSuccess(0, null) on the
 * AiCheckBase given at construction. DownloadProgressController.setButtonListener creates it,
 * passing the controller itself, and only when both the callback and the dialog are non-null.
 */
package app.commondialog;

import app.base.AiCheckBase;
import com.baidu.chengpian.onlinewenku.view.widget.DownloadProgressDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 下载弹窗取消监听器
 *
 */
public class DownloadCancelListener implements DownloadProgressDialog.ButtonClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final DownloadProgressController controller;
    public final AiCheckBase callback;

    public DownloadCancelListener(DownloadProgressController controller, final AiCheckBase callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            context.initArgs = initArgs;
            initArgs[0] = controller;
            initArgs[1] = callback;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the init hook sets flag bit 1, the hook's constructor body runs instead and
            // both final fields are set to null rather than to the arguments.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                this.controller = null;
                this.callback = null;
                return;
            }
        }
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Cancel is reported through the success callback with code 0 and no payload; the
            // dialog itself is not dismissed here.
            callback.onSuccess(0, null);
        }
    }

}
