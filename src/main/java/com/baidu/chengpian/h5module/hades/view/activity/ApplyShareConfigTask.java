/*
 * Sets the title bar's right button to a share icon or clears it, based on the share flag of an
 * H5RequestCommand. When sharing is on, it also copies the non-empty share title, description,
 * picture URL and click URL onto the activity. rightBtnResId is written first and then passed to
 * onlineH5TitleRoot, so after every run the activity field and the view agree.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.text.TextUtils;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ApplyShareConfigTask implements Runnable {
    public static Interceptable $ic;
    public CommonHadesH5Activity activity;
    public H5RequestCommand command;
    public transient FieldHolder $fh;

    /**
     * If $ic routes construction through invokeInitBody, the method returns before activity and
     * command are assigned.
     */
    public ApplyShareConfigTask(CommonHadesH5Activity activity, H5RequestCommand command) {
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
        // A non-null result from invokeV skips the whole body, including the setRightBtnRes call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (this.command.showTitleRightShareIcon) {
                this.activity.rightBtnResId = R.drawable.ic_right_share;
                // Each share field is replaced only by a non-empty value. For example, if
                // shareTitle was "A" and the command carries "", it stays "A".
                if (!TextUtils.isEmpty(this.command.shareTitle)) {
                    this.activity.shareTitle = this.command.shareTitle;
                }
                if (!TextUtils.isEmpty(this.command.shareDes)) {
                    this.activity.shareDes = this.command.shareDes;
                }
                if (!TextUtils.isEmpty(this.command.sharePicUrl)) {
                    this.activity.sharePicUrl = this.command.sharePicUrl;
                }
                if (!TextUtils.isEmpty(this.command.shareClickUrl)) {
                    this.activity.shareClickUrl = this.command.shareClickUrl;
                }
            } else {
                // -1 stands for no icon and is passed on unchanged to setRightBtnRes.
                this.activity.rightBtnResId = -1;
            }
            // This runs in both branches, so the button also refreshes when sharing is switched
            // off.
            this.activity.onlineH5TitleRoot.setRightBtnRes(this.activity.rightBtnResId);
        }
    }
}
