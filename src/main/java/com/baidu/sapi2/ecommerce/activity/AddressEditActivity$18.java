/*
 * Text watcher for the long-text paste box. It shows the clean and use buttons whenever the box
 * holds non-whitespace text and hides both otherwise. The two buttons always change together, so
 * neither can be visible alone after a change.
 */
package com.baidu.sapi2.ecommerce.activity;

import android.text.TextUtils;
import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import com.baidu.sapi2.utils.textwatcher.SimpleTextWatcher;

public class AddressEditActivity$18 extends SimpleTextWatcher
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public AddressEditActivity activity;
  
  /**
   * Assigns the activity, unless the interceptor's flag bit 0x1 makes the interceptor run the
   * body.
   */
  public AddressEditActivity$18(AddressEditActivity paramAddressEditActivity)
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
    // Whitespace-only text counts as empty: "   " hides both buttons.
    if (TextUtils.isEmpty(paramCharSequence.toString().trim()))
    {
      // GONE rather than INVISIBLE, so the hidden buttons take no layout space.
      this.activity.cleanLongTextBtn.setVisibility(View.GONE);
      this.activity.useLongTextBtn.setVisibility(View.GONE);
      return;
    }
    this.activity.cleanLongTextBtn.setVisibility(View.VISIBLE);
    this.activity.useLongTextBtn.setVisibility(View.VISIBLE);
  }
}
