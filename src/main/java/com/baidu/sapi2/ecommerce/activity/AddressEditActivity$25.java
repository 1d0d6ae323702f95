/*
 * Cancel-click listener for the pasted-address dialog. It logs the cancel and dismisses the
 * dialog. No address is applied and no activity field is changed, so the form keeps whatever it
 * held before the dialog appeared.
 */
package com.baidu.sapi2.ecommerce.activity;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import com.baidu.sapi2.ecommerce.EcommerceStat;

public class AddressEditActivity$25
  implements View.OnClickListener
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public AddressEditActivity activity;
  
  /**
   * Assigns the activity, unless the interceptor's flag bit 0x1 hands the constructor body to the
   * interceptor.
   */
  public AddressEditActivity$25(AddressEditActivity paramAddressEditActivity)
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
  
  @Override
  public void onClick(View view)
  {
    // a Titan patch may replace this method
    Interceptable localInterceptable = $ic;
    if ((localInterceptable != null) && (localInterceptable.invokeL(1048576, this, view) != null)) {
      return;
    }
    EcommerceStat.logEvent("clipboard_addr_cancel_click");
    // Dismissing is the only visible effect, so the pasted text is discarded.
    this.activity.usePastedAddrDialog.dismiss();
  }
}
