/*
 * Binds the views of the user-center function item layout: inflate builds the view tree, bind
 * looks up the icon, new-tag image and title by ID under the root, and the constructor stores them
 * with the root ConstraintLayout in public fields. Every method and the constructor first offer
 * the call to the static interceptor $ic; when it is set and returns a non-null result, that
 * result is used instead of the normal path. bind throws NullPointerException for the first
 * required view it cannot find, so a binding it builds holds four non-null views.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ItemUserCenterFunctionBinding implements ViewBinding {
  /**
   * Static hook checked at the top of each method and the constructor; while it is null, every
   * call runs the plain view-binding code below it.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  @NonNull
  public WKImageView icon;
  @NonNull
  public WKImageView ivNewTag;
  @NonNull
  public ConstraintLayout root;
  @NonNull
  public WKTextView title;

  /**
   * Inflates with no parent and without attaching, by delegating to the three-argument overload
   * with null and false.
   */
  @NonNull
  public static ItemUserCenterFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    InterceptResult result;
    Interceptable interceptable = $ic;
    if (interceptable != null && (result = interceptable.invokeL(65538, null, inflater)) != null) {
      return (ItemUserCenterFunctionBinding) result.objValue;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCenterFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    InterceptResult result;
    Interceptable interceptable = $ic;
    if (interceptable != null && (result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
      return (ItemUserCenterFunctionBinding) result.objValue;
    }
    // The layout is always inflated unattached and then added by hand, so parent only supplies
    // layout params; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_user_center_function, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the root stored by the constructor unless the interceptor supplies a value.
   */
  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public ConstraintLayout getRoot() {
    InterceptResult result;
    Interceptable interceptable = $ic;
    if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
      return (ConstraintLayout) result.objValue;
    }
    return this.root;
  }

  /**
   * When the interceptor is set, the four views go into an InitContext argument array in parameter
   * order; if invokeUnInit sets bit 1 of the flag, invokeInitBody runs the constructor body
   * instead and the assignments below are skipped.
   */
  public ItemUserCenterFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull WKImageView icon, @NonNull WKImageView ivNewTag, @NonNull WKTextView title) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext initContext = TitanRuntime.newInitContext();
      Object[] args = new Object[4];
      initContext.initArgs = args;
      args[0] = rootView;
      Object[] initArgs = initContext.initArgs;
      initArgs[1] = icon;
      initArgs[2] = ivNewTag;
      initArgs[3] = title;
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
    this.icon = icon;
    this.ivNewTag = ivNewTag;
    this.title = title;
  }

  /**
   * Looks up the children in the order icon, new tag, title and stops at the first one missing;
   * the root is cast to ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  public static ItemUserCenterFunctionBinding bind(@NonNull View rootView) {
    InterceptResult result;
    Interceptable interceptable = $ic;
    if (interceptable != null && (result = interceptable.invokeL(65537, null, rootView)) != null) {
      return (ItemUserCenterFunctionBinding) result.objValue;
    }
    int id = R.id.icon;
    WKImageView icon = (WKImageView) ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      int iv_new_tag = R.id.iv_new_tag;
      WKImageView ivNewTag = (WKImageView) ViewBindings.findChildViewById(rootView, iv_new_tag);
      if (ivNewTag != null) {
        int title = R.id.title;
        WKTextView title2 = (WKTextView) ViewBindings.findChildViewById(rootView, title);
        if (title2 != null) {
          return new ItemUserCenterFunctionBinding((ConstraintLayout) rootView, icon, ivNewTag, title2);
        }
        // Each lookup keeps its ID in its own local, so this branch names the title ID;
        // getResourceName turns the integer into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(title)));
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(iv_new_tag)));
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
