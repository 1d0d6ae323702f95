/*
 * Receives the outcome of a camera permission prompt for a LangbridgeCell. If isAllAgree reports
 * true, it asks PermissionManager to check the CAMERA permission for the cell's activity with
 * request code 101. If false, it reports a denial for CAMERA directly to the cell's
 * onRequestPermissionsResult with the same code. requestResult and isShow have no body beyond
 * offering the call to the interceptor.
 */
package com.baidu.wallet.lightapp.multipage;

import com.baidu.apollon.permission.PermissionManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.core.utils.BaiduWalletUtils;

public class CameraPermissionCallback implements BaiduWalletUtils.IRequestPermissionCallBack {
    /**
     * When set, each method is offered to this interceptor first; a non-null result skips the
     * method's own body.
     */
    public static Interceptable $ic;
    public LangbridgeCell cell;
    public transient FieldHolder $fh;

    public CameraPermissionCallback(LangbridgeCell cell) {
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
        // No action of its own; only the interceptor can respond to this call.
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
            // Both branches use request code 101 and the single CAMERA permission string.
            if (flag.booleanValue()) {
                PermissionManager.checkCallingOrSelfPermission(this.cell.getActivity(), new String[]{"android.permission.CAMERA"}, 101);
            } else {
                // The one -1 entry (PackageManager.PERMISSION_DENIED) matches the one-element
                // permissions array, so the cell sees CAMERA as denied.
                this.cell.onRequestPermissionsResult(101, new String[]{"android.permission.CAMERA"}, new int[]{-1});
            }
        }
    }
}
