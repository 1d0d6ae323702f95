/*
 * Handles the outcome of a location-permission request made for the client. isAllAgree does the
 * work. When every permission was agreed, it checks the fine and coarse location permissions
 * against the client's current activity with request code 212 and returns without sending
 * anything. When any permission was refused, it reports an empty new-location model through the
 * client's location-result path, using the context and name stored at construction. The activity
 * is looked up through the client's activity holder at call time.
 */
package com.baidu.wallet.lightapp.base;

import android.content.Context;

import com.baidu.apollon.permission.PermissionManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.core.utils.BaiduWalletUtils;
import com.baidu.wallet.lightapp.base.datamodel.LightAppNewLocationModel;

public class LocationPermissionCallback implements BaiduWalletUtils.IRequestPermissionCallBack {
    // Titan hot-fix interceptor; may take over the constructor and methods
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LightappJsNativeClient client;
    public Context context;
    /**
     * Passed unchanged to sendLocationResult on the refusal path.
     */
    public String name;

    public LocationPermissionCallback(LightappJsNativeClient client, Context context, String name) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {client, context, name};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // If the interceptor sets bit 1 of the flag, it runs the body itself and the fields
            // stay unassigned.
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.client = client;
        this.context = context;
        this.name = name;
    }

    @Override
    public void requestResult(String permission, Boolean isRequestSuc) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, permission, isRequestSuc) == null) {
        }
    }

    @Override
    public void isShow(String permission, Boolean isTip) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, permission, isTip) == null) {
        }
    }

    @Override
    public void isAllAgree(Boolean isAllAgree) {
        Interceptable interceptable = $ic;
        // The body runs only when there is no interceptor or the interceptor returned null.
        if (interceptable == null || interceptable.invokeL(1048576, this, isAllAgree) == null) {
            // The Boolean is unboxed directly, so a null argument throws NullPointerException
            // here.
            if (isAllAgree.booleanValue()) {
                String[] locationPermission = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                // The return right after this call means that, on this path, no location result is
                // sent from this callback.
                PermissionManager.checkCallingOrSelfPermission(LightappJsNativeClient.getActivityHolder(this.client).getActivity(), locationPermission, 212);
                return;
            }
            // A freshly built model with no fields set is what the page receives when permission
            // was not fully granted.
            LightAppNewLocationModel model = new LightAppNewLocationModel();
            LightappJsNativeClient.sendLocationResult(this.client, this.context, this.name, model);
        }
    }
}
