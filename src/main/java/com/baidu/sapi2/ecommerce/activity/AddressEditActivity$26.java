/*
 * Location-permission callback for the address-edit activity. When told true, it asks the activity
 * to request the location permission. When told false, it does nothing, so no request is made and
 * no state changes.
 */
package com.baidu.sapi2.ecommerce.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;


public class AddressEditActivity$26
  implements AddressEditActivity.LocationPermissionCallback
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public AddressEditActivity activity;
  
  /**
   * Stores the activity, unless the interceptor's flag bit 0x1 makes the interceptor run the body.
   */
  public AddressEditActivity$26(AddressEditActivity paramAddressEditActivity)
  {
    // a Titan patch may take over construction
    Interceptable localInterceptable = $ic;
    if (localInterceptable != null)
    {
      InitContext localInitContext = TitanRuntime.newInitContext();
      localInitContext.initArgs = new Object[] { paramAddressEditActivity };
      localInterceptable.invokeUnInit(65536, localInitContext);
      int i = localInitContext.flag;
      if ((i & 0x1) != 0)
      {
        int j = i & 0x2;
        localInitContext.thisArg = this;
        localInterceptable.invokeInitBody(65536, localInitContext);
        return;
      }
    }
    this.activity = paramAddressEditActivity;
  }
  
  public void onPermission(boolean paramBoolean)
  {
    // a Titan patch may replace this method
    Interceptable localInterceptable = $ic;
    if ((localInterceptable != null) && (localInterceptable.invokeZ(1048576, this, paramBoolean) != null)) {
      return;
    }
    // false falls through silently, leaving the permission state as it was.
    if (paramBoolean) {
      this.activity.requestLocPermission();
    }
  }
}
