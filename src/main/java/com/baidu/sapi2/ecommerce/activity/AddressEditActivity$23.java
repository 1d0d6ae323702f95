/*
 * Text watcher for the custom-tag field. It enables the confirm button only when the trimmed text
 * is non-empty, so a tag of only spaces cannot be confirmed.
 */
package com.baidu.sapi2.ecommerce.activity;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import com.baidu.sapi2.utils.textwatcher.SimpleTextWatcher;

public class AddressEditActivity$23 extends SimpleTextWatcher
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public AddressEditActivity activity;
  
  /**
   * Stores the activity, unless the interceptor's flag bit 0x1 makes the interceptor run the body.
   */
  public AddressEditActivity$23(AddressEditActivity paramAddressEditActivity)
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
    String tagText = paramCharSequence.toString().trim();
    // Negating isEmpty with ^ true means "ab" enables the button, while "" or "  " disables it.
    this.activity.editTagConfirmBtn.setEnabled(TextUtils.isEmpty(tagText) ^ true);
  }
}
