/*
 * Binds the views of the focus-list empty-state layout: a LinearLayout root with a button text, an
 * icon image and a title text. inflate creates the view tree unattached, optionally adds it to a
 * parent, and passes the root to bind; bind finds the three children by ID and the constructor
 * stores them with the root. The static interceptor $ic is asked first in every method and the
 * constructor, and a non-null result from it is returned instead. A missing child makes bind throw
 * NullPointerException with that child's resource name.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class LayoutFocusListEmptyBinding implements ViewBinding {
  /**
   * Static hook checked before all binding work; left null, only the plain view-binding paths run.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  @NonNull
  public WKTextView focusListEmptyBtn;
  @NonNull
  public ImageView focusListEmptyIcon;
  @NonNull
  public WKTextView focusListEmptyTitle;
  @NonNull
  public LinearLayout root;

  /**
   * Shortcut that inflates with no parent and no attachment.
   */
  @NonNull
  public static LayoutFocusListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    InterceptResult result;
    Interceptable interceptable = $ic;
    if (interceptable != null && (result = interceptable.invokeL(65538, null, inflater)) != null) {
      return (LayoutFocusListEmptyBinding) result.objValue;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFocusListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    InterceptResult result;
    Interceptable interceptable = $ic;
    if (interceptable != null && (result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
      return (LayoutFocusListEmptyBinding) result.objValue;
    }
    // The third inflate argument is always false; attaching happens through addView below, which
    // throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_focus_list_empty, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the root LinearLayout set by the constructor, unless the interceptor returns one
   * first.
   */
  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public LinearLayout getRoot() {
    InterceptResult result;
    Interceptable interceptable = $ic;
    if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
      return (LinearLayout) result.objValue;
    }
    return this.root;
  }

  /**
   * With the interceptor set, root, button, icon and title fill the four argument slots in that
   * order; if invokeUnInit sets bit 1 of the flag, invokeInitBody runs the body and the fields
   * remain unassigned.
   */
  public LayoutFocusListEmptyBinding(@NonNull LinearLayout rootView, @NonNull WKTextView focusListEmptyBtn, @NonNull ImageView focusListEmptyIcon, @NonNull WKTextView focusListEmptyTitle) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext initContext = TitanRuntime.newInitContext();
      Object[] args = new Object[4];
      initContext.initArgs = args;
      args[0] = rootView;
      Object[] initArgs = initContext.initArgs;
      initArgs[1] = focusListEmptyBtn;
      initArgs[2] = focusListEmptyIcon;
      initArgs[3] = focusListEmptyTitle;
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
    this.focusListEmptyBtn = focusListEmptyBtn;
    this.focusListEmptyIcon = focusListEmptyIcon;
    this.focusListEmptyTitle = focusListEmptyTitle;
  }

  /**
   * Looks up the button, then the icon, then the title, ending at the first absent one; rootView
   * must be a LinearLayout for the final cast.
   */
  @NonNull
  public static LayoutFocusListEmptyBinding bind(@NonNull View rootView) {
    InterceptResult result;
    Interceptable interceptable = $ic;
    if (interceptable != null && (result = interceptable.invokeL(65537, null, rootView)) != null) {
      return (LayoutFocusListEmptyBinding) result.objValue;
    }
    int id = R.id.focus_list_empty_btn;
    WKTextView focusListEmptyBtn = (WKTextView) ViewBindings.findChildViewById(rootView, id);
    if (focusListEmptyBtn != null) {
      id = R.id.focus_list_empty_icon;
      ImageView focusListEmptyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (focusListEmptyIcon != null) {
        id = R.id.focus_list_empty_title;
        WKTextView focusListEmptyTitle = (WKTextView) ViewBindings.findChildViewById(rootView, id);
        if (focusListEmptyTitle != null) {
          return new LayoutFocusListEmptyBinding((LinearLayout) rootView, focusListEmptyBtn, focusListEmptyIcon, focusListEmptyTitle);
        }
        // Because id is reassigned before each lookup, a missing focus_list_empty_icon leaves id
        // equal to R.id.focus_list_empty_icon, and that branch's message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
