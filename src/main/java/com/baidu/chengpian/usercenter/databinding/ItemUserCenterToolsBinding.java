/*
 * Binds the views of the user-center tools item layout, whose root is a RelativeLayout holding an
 * icon, a tag image and a title. The inflate overloads build the tree unattached and pass its root
 * to bind, which finds the three children by ID and hands them to the constructor, which fills the
 * public fields. Each entry point, the constructor included, first asks the static interceptor
 * $ic; a non-null result from it replaces the normal work. A missing child makes bind throw
 * NullPointerException naming that child's resource.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public final class ItemUserCenterToolsBinding implements ViewBinding {
  /**
   * Static hook consulted before any binding work; while it is null, only the plain code paths
   * run.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  @NonNull
  public ImageView itemIcon;
  @NonNull
  public ImageView itemTag;
  @NonNull
  public WKTextView itemTitle;
  @NonNull
  public RelativeLayout root;

  /**
   * Convenience form that inflates with a null parent and no attachment.
   */
  @NonNull
  public static ItemUserCenterToolsBinding inflate(@NonNull LayoutInflater inflater) {
    InterceptResult result;
    Interceptable interceptable = $ic;
    if (interceptable != null && (result = interceptable.invokeL(65538, null, inflater)) != null) {
      return (ItemUserCenterToolsBinding) result.objValue;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCenterToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    InterceptResult result;
    Interceptable interceptable = $ic;
    if (interceptable != null && (result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
      return (ItemUserCenterToolsBinding) result.objValue;
    }
    // Inflating with attachToRoot false and calling addView afterwards lets bind always receive
    // the layout's own root; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_user_center_tools, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the root RelativeLayout held in the root field, unless the interceptor returns one.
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
   * With the interceptor set, the arguments are packed root first and then icon, tag, title; when
   * invokeUnInit sets bit 1 of the flag, invokeInitBody takes over and the fields below stay
   * unassigned.
   */
  public ItemUserCenterToolsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemIcon, @NonNull ImageView itemTag, @NonNull WKTextView itemTitle) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext initContext = TitanRuntime.newInitContext();
      Object[] args = new Object[4];
      initContext.initArgs = args;
      args[0] = rootView;
      Object[] initArgs = initContext.initArgs;
      initArgs[1] = itemIcon;
      initArgs[2] = itemTag;
      initArgs[3] = itemTitle;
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
    this.itemIcon = itemIcon;
    this.itemTag = itemTag;
    this.itemTitle = itemTitle;
  }

  /**
   * Finds item_icon, then item_tag, then item_title; the first one missing ends the search, and
   * success requires rootView to be a RelativeLayout for the cast.
   */
  @NonNull
  public static ItemUserCenterToolsBinding bind(@NonNull View rootView) {
    InterceptResult result;
    Interceptable interceptable = $ic;
    if (interceptable != null && (result = interceptable.invokeL(65537, null, rootView)) != null) {
      return (ItemUserCenterToolsBinding) result.objValue;
    }
    int id = R.id.item_icon;
    ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (itemIcon != null) {
      id = R.id.item_tag;
      ImageView itemTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemTag != null) {
        id = R.id.item_title;
        WKTextView itemTitle = (WKTextView) ViewBindings.findChildViewById(rootView, id);
        if (itemTitle != null) {
          return new ItemUserCenterToolsBinding((RelativeLayout) rootView, itemIcon, itemTag, itemTitle);
        }
        // id is reused for each lookup, so it always holds the ID just searched; if item_tag is
        // missing, id equals R.id.item_tag when the throw two lines down runs, and the message
        // names item_tag.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
