/*
 * Confirm-click listener for the pasted-address dialog. It is built with the address object to
 * apply. On click it shows the map-address check text, logs the confirm, dismisses the dialog and
 * hands the stored object to selectSuggestAddrDetail. The object is captured when the listener is
 * created, so it applies the address offered when the dialog was set up.
 */
package com.baidu.sapi2.ecommerce.activity;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import com.baidu.sapi2.ecommerce.EcommerceStat;

public class AddressEditActivity$24
  implements View.OnClickListener
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public AddressEditActivity activity;
  /**
   * The address data captured at construction and passed to selectSuggestAddrDetail on click.
   */
  public Object object;
  
  /**
   * Keeps both arguments, unless the interceptor's flag bit 0x1 makes the interceptor run the
   * body, in which case neither is assigned here.
   */
  public AddressEditActivity$24(AddressEditActivity paramAddressEditActivity, Object paramObject)
  {
    // a Titan patch may take over construction
    Interceptable localInterceptable = $ic;
    if (localInterceptable != null)
    {
      InitContext localInitContext = TitanRuntime.newInitContext();
      localInitContext.initArgs = new Object[] { paramAddressEditActivity, paramObject };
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
    this.object = paramObject;
  }
  
  @Override
  public void onClick(View view)
  {
    // a Titan patch may replace this method
    Interceptable localInterceptable = $ic;
    if ((localInterceptable != null) && (localInterceptable.invokeL(1048576, this, view) != null)) {
      return;
    }
    this.activity.mapAddrCheckValidTv.setVisibility(View.VISIBLE);
    EcommerceStat.logEvent("clipboard_addr_confirm_click");
    // The dialog is dismissed before the selection is applied, so the address is filled in with
    // the dialog already gone.
    this.activity.usePastedAddrDialog.dismiss();
    this.activity.selectSuggestAddrDetail(this.object);
  }
}
