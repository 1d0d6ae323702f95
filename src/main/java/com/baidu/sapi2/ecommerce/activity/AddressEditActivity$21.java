/*
 * Item-click listener for the address suggestion list. It hides the keyboard, collapses the
 * detail-address scroll, takes the clicked row's JSONObject from the adapter and passes it with
 * the currently selected region to the presenter, then logs the selection. The row data is read at
 * click time, so it reflects whatever the adapter holds then.
 */
package com.baidu.sapi2.ecommerce.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

import com.baidu.sapi2.ecommerce.EcommerceStat;

public class AddressEditActivity$21
  implements AdapterView.OnItemClickListener
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public AddressEditActivity activity;
  
  /**
   * Keeps the activity for later clicks, unless the interceptor's flag bit 0x1 makes the
   * interceptor run the body.
   */
  public AddressEditActivity$21(AddressEditActivity paramAddressEditActivity)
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
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // a Titan patch may replace this method
    Interceptable localInterceptable = $ic;
    // The primitive position and id are boxed into the argument array for the interceptor. A
    // non-null result ends the click here.
    if ((localInterceptable != null) && (localInterceptable.invokeCommon(1048576, this, new Object[] { parent, view, position, id }) != null)) {
      return;
    }
    // getSystemService can return null, which is why the hide call is guarded. The token comes
    // from the detail field because that field owns the keyboard while suggestions show.
    InputMethodManager localInputMethodManager = (InputMethodManager)this.activity.getSystemService("input_method");
    if (localInputMethodManager != null) {
      localInputMethodManager.hideSoftInputFromWindow(this.activity.detailAddrEt.getWindowToken(), 0);
    }
    this.activity.scrollToAddrDetail(false);
    // The adapter's item at the clicked position is cast to JSONObject. The adapter must hold
    // JSONObject rows, or this cast throws.
    JSONObject localJSONObject = (JSONObject)this.activity.listAdapter.getItem(position);
    this.activity.presenter.selectSuggestAddr(localJSONObject, this.activity.selectedRegion);
    EcommerceStat.logEvent("editaddr-selected-predictive");
  }
}
