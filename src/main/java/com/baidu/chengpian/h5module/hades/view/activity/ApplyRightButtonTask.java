/*
 * Copies the right-hand title-button settings from an H5RequestCommand onto a
 * CommonHadesH5Activity when run. The constructor only stores both references, and run reads the
 * command at that moment. It writes the button text straight into onlineH5TitleRoot and keeps the
 * click type, page type, jump URL and callback data in activity fields.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.text.TextUtils;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ApplyRightButtonTask implements Runnable {
    public static Interceptable $ic;
    public CommonHadesH5Activity activity;
    public H5RequestCommand command;
    public transient FieldHolder $fh;

    /**
     * When $ic is set and invokeUnInit puts bit 1 in flag, construction goes to invokeInitBody and
     * returns early, so activity and command are left unassigned here.
     */
    public ApplyRightButtonTask(CommonHadesH5Activity activity, H5RequestCommand command) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            initContext.initArgs = initArgs;
            initArgs[0] = activity;
            initArgs[1] = command;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.activity = activity;
        this.command = command;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        // The body runs only when no interceptable is installed or its invokeV returns null; a
        // non-null result means the call was handled there.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // A null or empty rightStr leaves every right-button field as it was.
            if (!TextUtils.isEmpty(this.command.rightStr)) {
                this.activity.onlineH5TitleRoot.setRightTitleText(this.command.rightStr);
                this.activity.titleRightClickType = this.command.type;
                this.activity.titleRightPageType = this.command.rightType;
                // An empty jumpUrl keeps the earlier URL, while callbackFun and callbackActionId
                // are overwritten even when null.
                if (!TextUtils.isEmpty(this.command.jumpUrl)) {
                    this.activity.jumpUrl = this.command.jumpUrl;
                }
                this.activity.rightClickCallbackFun = this.command.callbackFun;
                this.activity.rightClickCallbackActionId = this.command.callbackActionId;
            }
        }
    }
}
