/*
 * Receives the outcome of a camera permission prompt for a LangbridgeCell, with code matching
 * CameraPermissionCallback. If isAllAgree reports true, PermissionManager is asked to check CAMERA
 * for the cell's activity with request code 101. If false, a denial is passed to the cell's
 * onRequestPermissionsResult under the same code. Neither requestResult nor isShow acts beyond
 * offering the call to the interceptor.
 */
package com.baidu.wallet.lightapp.multipage;

import com.baidu.apollon.permission.PermissionManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.core.utils.BaiduWalletUtils;

public class CameraPermissionRetryCallback implements BaiduWalletUtils.IRequestPermissionCallBack {
    /**
     * When set, each method is offered to this interceptor first; a non-null result skips the
     * method's own body.
     */
    public static Interceptable $ic;
    public LangbridgeCell cell;
    public transient FieldHolder $fh;

    public CameraPermissionRetryCallback(LangbridgeCell cell) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{cell};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.cell = cell;
    }

    @Override // com.baidu.wallet.core.utils.BaiduWalletUtils.IRequestPermissionCallBack
    public void requestResult(String permissionType, Boolean flag) {
        Interceptable interceptable = $ic;
        // Empty body: only the interceptor can respond to this call.
        if (interceptable == null || interceptable.invokeLL(1048578, this, permissionType, flag) == null) {
        }
    }

    @Override // com.baidu.wallet.core.utils.BaiduWalletUtils.IRequestPermissionCallBack
    public void isShow(String permissionType, Boolean flag) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, permissionType, flag) == null) {
        }
    }

    @Override // com.baidu.wallet.core.utils.BaiduWalletUtils.IRequestPermissionCallBack
    public void isAllAgree(final Boolean flag) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, flag) == null) {
            // Request code 101 and the single CAMERA string are shared by both branches.
            if (flag.booleanValue()) {
                PermissionManager.checkCallingOrSelfPermission(this.cell.getActivity(), new String[]{"android.permission.CAMERA"}, 101);
            } else {
                // A one-element grant array holding -1 (PackageManager.PERMISSION_DENIED) pairs
                // with the one permission, reporting it as denied.
                this.cell.onRequestPermissionsResult(101, new String[]{"android.permission.CAMERA"}, new int[]{-1});
            }
        }
    }
}
