/*
 * Click listener that toggles the custom address tag. Clicking while the tag is checked unchecks
 * it. Otherwise it sets isClickConfirmCustomTag, checks the custom tag and logs a "select-new" tag
 * stage. The flag is shared with the radio-group listener, which clears it on its next
 * checked-change and skips that change's handling.
 */
package com.baidu.sapi2.ecommerce.activity;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;

import com.baidu.sapi2.ecommerce.EcommerceStat;

public class AddressEditActivity$2
  implements View.OnClickListener
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public AddressEditActivity activity;
  
  /**
   * Stores the activity, unless the interceptor's flag has bit 0x1 set, in which case the
   * interceptor runs the body.
   */
  public AddressEditActivity$2(AddressEditActivity paramAddressEditActivity)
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
    if (this.activity.isCheckedCustomTag)
    {
      this.activity.unCheckedCustomTag();
    }
    else
    {
      // The flag is set before checkedCustomTag(). If that call changes the radio group, the
      // radio-group listener sees the flag and does not undo the custom tag.
      this.activity.isClickConfirmCustomTag = true;
      this.activity.checkedCustomTag();
      HashMap localHashMap = new HashMap();
      localHashMap.put("stage", "select-new");
      // Logged only on the checking path. Unchecking logs nothing.
      EcommerceStat.logEventWithParams("editaddr-tag-stage", localHashMap);
    }
  }
}
