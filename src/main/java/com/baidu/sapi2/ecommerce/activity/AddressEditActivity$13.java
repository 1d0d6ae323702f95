/*
 * Text watcher for the mobile-number field. It keeps the trimmed number in the activity's map
 * object under "mobile" and refreshes the top-right button from whether that number is empty. The
 * activity's autoSetMobile flag marks a change that the code itself made: such a change clears the
 * flag once and skips the user-input bookkeeping.
 */
package com.baidu.sapi2.ecommerce.activity;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import com.baidu.sapi2.utils.textwatcher.SimpleTextWatcher;

public class AddressEditActivity$13 extends SimpleTextWatcher
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public AddressEditActivity activity;
  
  /**
   * Stores the activity unless the interceptor's flag has bit 0x1 set, in which case the
   * interceptor runs the body instead.
   */
  public AddressEditActivity$13(AddressEditActivity paramAddressEditActivity)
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
  public void onTextChanged(CharSequence paramCharSequence, int start, int before, int count)
  {
    // a Titan patch may replace this method
    Interceptable localInterceptable = $ic;
    if ((localInterceptable != null) && (localInterceptable.invokeLIII(1048576, this, paramCharSequence, start, before, count) != null)) {
      return;
    }
    // Trimmed once, so " abc " is stored and checked as "abc" everywhere below.
    String mobile = paramCharSequence.toString().trim();
    // A programmatic set consumes the flag, so only the next change is skipped. inputMobile and
    // the clean button are not updated for it.
    if (this.activity.autoSetMobile)
    {
      this.activity.autoSetMobile = false;
    }
    else
    {
      this.activity.inputMobile = mobile;
      this.activity.mobileInput.updateCleanBtnStatus();
    }
    // This runs for both branches, so the map always holds the current trimmed text.
    this.activity.newMapObject.putValue("mobile", mobile);
    // The flag says whether the number is non-empty, and 2 is this watcher's own argument. The
    // detail-address watcher passes 8 instead.
    this.activity.updateTopRightBtnStatus(!TextUtils.isEmpty(mobile), 2);
  }
}
