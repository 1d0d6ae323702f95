/*
 * Binds the views of an order item layout: a RelativeLayout root with a price text, an iv_xs text,
 * a content LinearLayout and four more texts. inflate builds the layout unattached, optionally
 * adds it to a parent, and passes it to bind, which finds the seven children by ID in a fixed
 * order and passes them to the constructor. Each method first tries the static interceptor $ic and
 * returns its result when non-null. bind throws NullPointerException for the first missing child,
 * so the only way it returns a binding is with all eight fields non-null.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ItemWkbOrderViewBinding implements ViewBinding {
  /**
   * Static hook read by every method and the constructor; a null value means the standard binding
   * code always runs.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  @NonNull
  public LinearLayout llContent;
  @NonNull
  public TextView itemPrice;
  @NonNull
  public TextView ivXs;
  @NonNull
  public RelativeLayout root;
  @NonNull
  public TextView tvC1;
  @NonNull
  public TextView tvC2;
  @NonNull
  public TextView tvCoin;
  @NonNull
  public TextView tvExtCoin;

  /**
   * Single-argument form that passes a null parent and false to the full inflate overload.
   */
  @NonNull
  public static ItemWkbOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    InterceptResult result;
    Interceptable interceptable = $ic;
    if (interceptable != null && (result = interceptable.invokeL(65538, null, inflater)) != null) {
      return (ItemWkbOrderViewBinding) result.objValue;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWkbOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    InterceptResult result;
    Interceptable interceptable = $ic;
    if (interceptable != null && (result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
      return (ItemWkbOrderViewBinding) result.objValue;
    }
    // Always inflated with attachToRoot false so the returned view is the layout root itself;
    // attaching is done here with addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_wkb_order_view, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the root field, the RelativeLayout that bind cast from the inflated view, unless the
   * interceptor answers first.
   */
  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public RelativeLayout getRoot() {
    InterceptResult result;
    Interceptable interceptable = $ic;
    if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
      return (RelativeLayout) result.objValue;
    }
    return this.root;
  }

  /**
   * Parameters run root, price, iv_xs, content, tv_c1, tv_c2, tv_coin, tv_ext_coin, which differs
   * from the field declaration order; the interceptor's eight-slot array keeps this parameter
   * order, and when invokeUnInit sets bit 1 of the flag the interceptor runs the body and the
   * field assignments are skipped.
   */
  public ItemWkbOrderViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemPrice, @NonNull TextView ivXs, @NonNull LinearLayout llContent, @NonNull TextView tvC1, @NonNull TextView tvC2, @NonNull TextView tvCoin, @NonNull TextView tvExtCoin) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext initContext = TitanRuntime.newInitContext();
      Object[] args = new Object[8];
      initContext.initArgs = args;
      args[0] = rootView;
      Object[] initArgs = initContext.initArgs;
      initArgs[1] = itemPrice;
      initArgs[2] = ivXs;
      initArgs[3] = llContent;
      initArgs[4] = tvC1;
      initArgs[5] = tvC2;
      initArgs[6] = tvCoin;
      initArgs[7] = tvExtCoin;
      interceptable.invokeUnInit(65536, initContext);
      int flag = initContext.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        initContext.thisArg = this;
        interceptable.invokeInitBody(65536, initContext);
        return;
      }
    }
    this.root = rootView;
    this.itemPrice = itemPrice;
    this.ivXs = ivXs;
    this.llContent = llContent;
    this.tvC1 = tvC1;
    this.tvC2 = tvC2;
    this.tvCoin = tvCoin;
    this.tvExtCoin = tvExtCoin;
  }

  /**
   * Checks item_price, iv_xs, ll_content, tv_c1, tv_c2, tv_coin and tv_ext_coin in that order;
   * each success nests one level deeper, and rootView is cast to RelativeLayout only once all
   * seven are found.
   */
  @NonNull
  public static ItemWkbOrderViewBinding bind(@NonNull View rootView) {
    InterceptResult result;
    Interceptable interceptable = $ic;
    if (interceptable != null && (result = interceptable.invokeL(65537, null, rootView)) != null) {
      return (ItemWkbOrderViewBinding) result.objValue;
    }
    int id = R.id.item_price;
    TextView itemPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (itemPrice != null) {
      id = R.id.iv_xs;
      TextView ivXs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivXs != null) {
        id = R.id.ll_content;
        LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llContent != null) {
          id = R.id.tv_c1;
          TextView tvC1 = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvC1 != null) {
            id = R.id.tv_c2;
            TextView tvC2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvC2 != null) {
              id = R.id.tv_coin;
              TextView tvCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (tvCoin != null) {
                id = R.id.tv_ext_coin;
                TextView tvExtCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvExtCoin != null) {
                  return new ItemWkbOrderViewBinding((RelativeLayout) rootView, itemPrice, ivXs, llContent, tvC1, tvC2, tvCoin, tvExtCoin);
                }
                // id is overwritten before every lookup, so each throw names the view that was
                // just searched; for example, if tv_c2 is absent, id holds R.id.tv_c2 and the
                // tv_c2 branch throws naming it.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
              }
              throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
          }
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Reached only when item_price itself is missing, since id still holds its initial value here.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
