/*
 * Runnable that, on the address-edit screen, reads the clipboard and passes any text it finds to
 * the presenter to be parsed as an address. It does this only while the activity is creating a new
 * address and the clipboard-address dialog has not been shown, and it sends the number 3003 along
 * with the text. run() itself assigns no activity field.
 */
package com.baidu.sapi2.ecommerce.activity;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AddressEditActivity$1 implements Runnable
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public AddressEditActivity activity;
  
  /**
   * Keeps the activity for run(). If the interceptor returns a flag with bit 0x1 set, the
   * interceptor runs the constructor body instead, and activity is not assigned here.
   */
  public AddressEditActivity$1(AddressEditActivity paramAddressEditActivity)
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
  public void run()
  {
    // a Titan patch may replace this method
    Interceptable localInterceptable = $ic;
    // A non-null result means the interceptor has handled run(), so the clipboard is never read.
    if ((localInterceptable != null) && (localInterceptable.invokeV(1048576, this) != null)) {
      return;
    }
    if ((this.activity.isCreateAddress) && (!this.activity.isClipBoardAddrDialogShowed))
    {
      String clipText = this.activity.presenter.getClipBoardText(this.activity);
      // Null or empty clipboard text ends the run without calling parseAddrText.
      if (!TextUtils.isEmpty(clipText)) {
        this.activity.presenter.parseAddrText(clipText, 3003);
      }
    }
  }
}
