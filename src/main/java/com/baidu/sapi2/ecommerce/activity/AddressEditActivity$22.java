/*
 * Checked-change listener for the home, company and school tag buttons. Choosing any of them
 * unchecks the custom tag and logs a "select-existed" tag stage. A change that follows the
 * custom-tag click is skipped once: the listener clears isClickConfirmCustomTag and returns, so
 * confirming a custom tag is not undone here.
 */
package com.baidu.sapi2.ecommerce.activity;

import android.widget.RadioGroup;

import com.baidu.sapi2.ecommerce.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;

import com.baidu.sapi2.ecommerce.EcommerceStat;

public class AddressEditActivity$22
  implements RadioGroup.OnCheckedChangeListener
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public AddressEditActivity activity;
  
  /**
   * Stores the activity, unless the interceptor's flag bit 0x1 makes the interceptor run the body.
   */
  public AddressEditActivity$22(AddressEditActivity paramAddressEditActivity)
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
  public void onCheckedChanged(RadioGroup group, int checkedId)
  {
    // a Titan patch may replace this method
    Interceptable localInterceptable = $ic;
    if ((localInterceptable != null) && (localInterceptable.invokeLI(1048576, this, group, checkedId) != null)) {
      return;
    }
    // One-shot suppression: the flag set by the custom-tag click is cleared on the first change
    // after it, so later changes are handled normally.
    if (this.activity.isClickConfirmCustomTag)
    {
      this.activity.isClickConfirmCustomTag = false;
      return;
    }
    // The three branches do the same work. Any other id, such as the -1 that RadioGroup reports
    // when the check is cleared, does nothing.
    if (R.id.sapi_sdk_addr_tag_home_rb == checkedId)
    {
      this.activity.unCheckedCustomTag();
      HashMap localHashMap = new HashMap();
      localHashMap.put("stage", "select-existed");
      EcommerceStat.logEventWithParams("editaddr-tag-stage", localHashMap);
    }
    else if (R.id.sapi_sdk_addr_tag_company_rb == checkedId)
    {
      this.activity.unCheckedCustomTag();
      HashMap localHashMap = new HashMap();
      localHashMap.put("stage", "select-existed");
      EcommerceStat.logEventWithParams("editaddr-tag-stage", localHashMap);
    }
    else if (R.id.sapi_sdk_addr_tag_school_rb == checkedId)
    {
      this.activity.unCheckedCustomTag();
      HashMap localHashMap = new HashMap();
      localHashMap.put("stage", "select-existed");
      EcommerceStat.logEventWithParams("editaddr-tag-stage", localHashMap);
    }
  }
}
