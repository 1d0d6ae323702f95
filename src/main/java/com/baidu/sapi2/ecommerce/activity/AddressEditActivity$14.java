/*
 * Text watcher for the detailed-address field. It records the trimmed text on the activity and in
 * its map object under "detail_addr", then marks the field valid for the top-right button once the
 * text reaches four characters. Changes made by the code are flagged by isAutoSetAddrDetailText.
 * For those, the flag is cleared and the clean-button refresh and scrolling are skipped, while the
 * storage and validity steps have already run.
 */
package com.baidu.sapi2.ecommerce.activity;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import com.baidu.sapi2.utils.textwatcher.SimpleTextWatcher;

public class AddressEditActivity$14 extends SimpleTextWatcher
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public AddressEditActivity activity;
  
  /**
   * Stores the activity, unless the interceptor's flag bit 0x1 hands the constructor body to the
   * interceptor.
   */
  public AddressEditActivity$14(AddressEditActivity paramAddressEditActivity)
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
    this.activity.inputDetailAddr = paramCharSequence.toString().trim();
    this.activity.newMapObject.putValue("detail_addr", this.activity.inputDetailAddr);
    // Valid needs at least four characters after trimming: "ab c" (4) passes, "abc" (3) and
    // whitespace-only text fail.
    boolean detailValid = (!TextUtils.isEmpty(this.activity.inputDetailAddr)) && (this.activity.inputDetailAddr.length() >= 4);
    this.activity.updateTopRightBtnStatus(detailValid, 8);
    // The early return is placed after the value and button updates so that an automatic set still
    // refreshes them. It skips only the UI reactions below.
    if (this.activity.isAutoSetAddrDetailText)
    {
      this.activity.isAutoSetAddrDetailText = false;
      return;
    }
    this.activity.detailInput.updateCleanBtnStatus();
    // Empty text scrolls with false. Non-empty text scrolls with true only when a region is
    // already selected; with no region, no scroll call is made.
    if (TextUtils.isEmpty(this.activity.inputDetailAddr)) {
      this.activity.scrollToAddrDetail(false);
    } else if (this.activity.selectedRegion != null) {
      this.activity.scrollToAddrDetail(true);
    }
  }
}
