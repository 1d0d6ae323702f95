/*
 * Shows a short toast carrying the new-folder-failure string. WenkuFolderItem posts this Runnable
 * to MainThreadHandler when building a folder fails, so the toast is raised on the main thread.
 * The failing item is kept in a field, but run itself reads only the app context.
 */
package com.baidu.chengpian.mydocument.base.model;

import com.baidu.chengpian.mydocument.R;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.toast.WenkuToast;

import account.AccountManager;

public class NewFolderFailToast implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WenkuFolderItem folderItem;

    /**
     * The argument is stored without checks, and null is accepted.
     */
    public NewFolderFailToast(WenkuFolderItem folderItem) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{folderItem};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.folderItem = folderItem;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // A non-null hook result replaces the toast. The MagiRain check below can also skip it by
        // returning early.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/base/model/WenkuFolderItem$1", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The toast's context is the host app's, from AccountManager.
            WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getContext(),
                    R.string.mywenku_new_folder_fail);
        }
    }
}
