/*
 * Binds the views of the focus loading layout: a RelativeLayout root holding a loading view and a
 * text below it in the tree. inflate builds the layout unattached and hands its root to bind,
 * which finds the two children and passes the root twice to the constructor, once as root and once
 * as focusLoadingRoot. Every method and the constructor consult the static interceptor $ic first
 * and return its non-null result in place of the normal work. A missing child makes bind throw
 * NullPointerException with that child's resource name.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class LayoutFocusLoadingBinding implements ViewBinding {
  /**
   * Static hook read on entry to every method; while it is null, each call takes the plain path.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  @NonNull
  public WenkuCommonLoadingView focusLoadingImg;
  @NonNull
  public WKTextView focusLoadingImgText;
  @NonNull
  public RelativeLayout focusLoadingRoot;
  @NonNull
  public RelativeLayout root;

  /**
   * Inflates with a null parent and no attachment through the full overload.
   */
  @NonNull
  public static LayoutFocusLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    InterceptResult result;
    Interceptable interceptable = $ic;
    if (interceptable != null && (result = interceptable.invokeL(65538, null, inflater)) != null) {
      return (LayoutFocusLoadingBinding) result.objValue;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFocusLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    InterceptResult result;
    Interceptable interceptable = $ic;
    if (interceptable != null && (result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
      return (LayoutFocusLoadingBinding) result.objValue;
    }
    // Inflated with attachToRoot false so bind receives the layout root itself; attaching is then
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_focus_loading, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the root field unless the interceptor supplies a value; it is the same object as
   * focusLoadingRoot.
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
   * With the interceptor set, the four arguments fill the InitContext array in parameter order;
   * when invokeUnInit sets bit 1 of the flag, invokeInitBody runs the body instead and the fields
   * are not assigned here.
   */
  public LayoutFocusLoadingBinding(@NonNull RelativeLayout rootView, @NonNull WenkuCommonLoadingView focusLoadingImg, @NonNull WKTextView focusLoadingImgText, @NonNull RelativeLayout focusLoadingRoot) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext initContext = TitanRuntime.newInitContext();
      Object[] args = new Object[4];
      initContext.initArgs = args;
      args[0] = rootView;
      Object[] initArgs = initContext.initArgs;
      initArgs[1] = focusLoadingImg;
      initArgs[2] = focusLoadingImgText;
      initArgs[3] = focusLoadingRoot;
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
    this.focusLoadingImg = focusLoadingImg;
    this.focusLoadingImgText = focusLoadingImgText;
    this.focusLoadingRoot = focusLoadingRoot;
  }

  /**
   * Only two children are looked up, loading image then its text; focusLoadingRoot needs no lookup
   * because it is the root view.
   */
  @NonNull
  public static LayoutFocusLoadingBinding bind(@NonNull View rootView) {
    InterceptResult result;
    Interceptable interceptable = $ic;
    if (interceptable != null && (result = interceptable.invokeL(65537, null, rootView)) != null) {
      return (LayoutFocusLoadingBinding) result.objValue;
    }
    int id = R.id.focus_loading_img;
    WenkuCommonLoadingView focusLoadingImg = (WenkuCommonLoadingView) ViewBindings.findChildViewById(rootView, id);
    if (focusLoadingImg != null) {
      id = R.id.focus_loading_img_text;
      WKTextView focusLoadingImgText = (WKTextView) ViewBindings.findChildViewById(rootView, id);
      if (focusLoadingImgText != null) {
        // The single cast view is passed as both rootView and focusLoadingRoot, so the two fields
        // always refer to one RelativeLayout when bind builds the binding.
        RelativeLayout root = (RelativeLayout) rootView;
        return new LayoutFocusLoadingBinding(root, focusLoadingImg, focusLoadingImgText, root);
      }
      // id was reassigned before the text lookup, so this message names focus_loading_img_text,
      // while the throw below names focus_loading_img.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
