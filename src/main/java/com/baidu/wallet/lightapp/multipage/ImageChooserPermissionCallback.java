/*
 * Receives the outcome of a storage permission prompt tied to a chooser in a LangbridgeCell. If
 * all permissions are granted, it asks PermissionManager to check read and write external storage
 * with request code 102. If not, it reports both permissions as denied to the cell. It then
 * answers the pending chooser callback chosen by chooserType with an empty result, clears that
 * callback and clears the capture URI. requestResult and isShow have no body beyond offering the
 * call to the interceptor.
 */
package com.baidu.wallet.lightapp.multipage;

import android.net.Uri;

import com.baidu.apollon.permission.PermissionManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.core.utils.BaiduWalletUtils;

public class ImageChooserPermissionCallback implements BaiduWalletUtils.IRequestPermissionCallBack {
    public static Interceptable $ic;
    public LangbridgeCell cell;
    /**
     * 1 selects the single-value fileChooserCallback and 2 the array-valued fileChooserCallbacks;
     * any other value only reports the denial.
     */
    public int chooserType;
    public transient FieldHolder $fh;

    public ImageChooserPermissionCallback(LangbridgeCell cell, int chooserType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{cell, chooserType};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.cell = cell;
        this.chooserType = chooserType;
    }

    @Override // com.baidu.wallet.core.utils.BaiduWalletUtils.IRequestPermissionCallBack
    public void isAllAgree(final Boolean flag) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, flag) == null) {
            if (flag.booleanValue()) {
                PermissionManager.checkCallingOrSelfPermission(this.cell.getActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
                // Returning here skips the cleanup below, leaving the chooser callbacks and
                // capture URI as they are.
                return;
            }
            // Two -1 entries (PackageManager.PERMISSION_DENIED), one for each permission, keep the
            // grant array the same length as the permissions array.
            this.cell.onRequestPermissionsResult(102, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{-1, -1});
            if (this.chooserType == 1) {
                if (this.cell.fileChooserCallback != null) {
                    // Type 1 is answered with null and type 2 below with an empty Uri array. Each
                    // callback is nulled right after being answered, so a later denial cannot
                    // answer it again.
                    this.cell.fileChooserCallback.onReceiveValue(null);
                    this.cell.fileChooserCallback = null;
                }
                // The capture URI is cleared even when no callback was pending, but only for types
                // 1 and 2.
                LangbridgeCell.setCaptureUri(this.cell, (Uri) null);
            } else if (this.chooserType != 2) {
            } else {
                if (this.cell.fileChooserCallbacks != null) {
                    this.cell.fileChooserCallbacks.onReceiveValue(new Uri[0]);
                    this.cell.fileChooserCallbacks = null;
                }
                LangbridgeCell.setCaptureUri(this.cell, (Uri) null);
            }
        }
    }

    @Override // com.baidu.wallet.core.utils.BaiduWalletUtils.IRequestPermissionCallBack
    public void requestResult(String permissionType, Boolean flag) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, permissionType, flag) == null) {
        }
    }

    @Override // com.baidu.wallet.core.utils.BaiduWalletUtils.IRequestPermissionCallBack
    public void isShow(String permissionType, Boolean flag) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, permissionType, flag) == null) {
        }
    }
}
