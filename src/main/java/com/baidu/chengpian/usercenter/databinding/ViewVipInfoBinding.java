/*
 * Binds the inflated VIP-info layout to typed fields. inflate builds R.layout.view_vip_info,
 * optionally adds it to a parent, and calls bind, which looks up ten child views by ID before
 * calling the constructor. clVipInfoRootContainer is not looked up: bind uses the root view
 * itself, so on that path root and clVipInfoRootContainer are the same object. The static
 * interceptor $ic can replace each method's result or the constructor body. A missing child makes
 * bind throw.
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

public final class ViewVipInfoBinding implements ViewBinding {
  /**
   * A single static interceptor covers every instance and factory here. While it is null, each
   * method runs its own body.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @NonNull
  public ConstraintLayout clDetailContainer;

  @NonNull
  public ConstraintLayout clOpenVipContainer;

  @NonNull
  public ConstraintLayout clSubContentContainer;

  /**
   * When built by bind, this field holds the same object as root, because bind passes the cast
   * root view for both parameters.
   */
  @NonNull
  public ConstraintLayout clVipInfoRootContainer;

  @NonNull
  public WKImageView ivOpenVip;

  @NonNull
  public WKTextView tvOpenVipBtn;

  @NonNull
  public WKTextView tvSubtitle;

  @NonNull
  public WKTextView tvSubtitleLeft;

  @NonNull
  public WKTextView tvSubtitleRight;

  @NonNull
  public WKTextView tvTitle;

  /**
   * Held as a plain View, so any view class under its ID is accepted without a cast failure.
   */
  @NonNull
  public View vSubtitleDivider;

  @NonNull
  public ConstraintLayout root;

  public ViewVipInfoBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clDetailContainer, @NonNull ConstraintLayout clOpenVipContainer,
      @NonNull ConstraintLayout clSubContentContainer,
      @NonNull ConstraintLayout clVipInfoRootContainer, @NonNull WKImageView ivOpenVip,
      @NonNull WKTextView tvOpenVipBtn, @NonNull WKTextView tvSubtitle,
      @NonNull WKTextView tvSubtitleLeft, @NonNull WKTextView tvSubtitleRight,
      @NonNull WKTextView tvTitle, @NonNull View vSubtitleDivider) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // Lets a Titan patch take over construction.
      InitContext context = TitanRuntime.newInitContext();
      // Twelve slots in parameter order with root first. Slot 4 holds clVipInfoRootContainer,
      // which, when called from bind, is the same object as slot 0.
      Object[] os = new Object[12];
      context.initArgs = os;
      os[0] = root;
      os[1] = clDetailContainer;
      os[2] = clOpenVipContainer;
      os[3] = clSubContentContainer;
      os[4] = clVipInfoRootContainer;
      os[5] = ivOpenVip;
      os[6] = tvOpenVipBtn;
      os[7] = tvSubtitle;
      os[8] = tvSubtitleLeft;
      os[9] = tvSubtitleRight;
      os[10] = tvTitle;
      os[11] = vSubtitleDivider;
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // When the interceptor sets bit 1, it runs the body with this as thisArg, and the field
      // assignments below are skipped.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    // Normal path: each view is stored as given, with no null check.
    this.root = root;
    this.clDetailContainer = clDetailContainer;
    this.clOpenVipContainer = clOpenVipContainer;
    this.clSubContentContainer = clSubContentContainer;
    this.clVipInfoRootContainer = clVipInfoRootContainer;
    this.ivOpenVip = ivOpenVip;
    this.tvOpenVipBtn = tvOpenVipBtn;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitleLeft = tvSubtitleLeft;
    this.tvSubtitleRight = tvSubtitleRight;
    this.tvTitle = tvTitle;
    this.vSubtitleDivider = vSubtitleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    // A non-null InterceptResult short-circuits the method, and its objValue must be a
    // ConstraintLayout or the cast throws.
    if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
      return (ConstraintLayout) invokeV.objValue;
    }
    return root;
  }

  @NonNull
  public static ViewVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    InterceptResult invokeL;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, inflater)) != null) {
      return (ViewVipInfoBinding) invokeL.objValue;
    }
    // No parent and no attachment, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    InterceptResult invokeLLZ;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeLLZ = interceptable
        .invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
      return (ViewVipInfoBinding) invokeLLZ.objValue;
    }
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. Attachment happens before bind, so a failed bind still leaves the view
    // added.
    View root = inflater.inflate(R.layout.view_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipInfoBinding bind(@NonNull View rootView) {
    InterceptResult invokeL;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeL = interceptable
        .invokeL(65537, null, rootView)) != null) {
      return (ViewVipInfoBinding) invokeL.objValue;
    }
    // id tracks the last ID tried, so the exception below names the first missing child in lookup
    // order.
    int id;
    missingId: {
      id = R.id.cl_detail_container;
      ConstraintLayout clDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDetailContainer == null) {
        break missingId;
      }

      id = R.id.cl_open_vip_container;
      ConstraintLayout clOpenVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (clOpenVipContainer == null) {
        break missingId;
      }

      id = R.id.cl_sub_content_container;
      ConstraintLayout clSubContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSubContentContainer == null) {
        break missingId;
      }

      // The root needs no lookup, cannot be missing, and leaves id unchanged. Because the cast
      // happens here, a root that is not a ConstraintLayout throws ClassCastException after the
      // first three lookups succeed.
      ConstraintLayout clVipInfoRootContainer = (ConstraintLayout) rootView;

      id = R.id.iv_open_vip;
      WKImageView ivOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_btn;
      WKTextView tvOpenVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipBtn == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      WKTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_left;
      WKTextView tvSubtitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_right;
      WKTextView tvSubtitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      WKTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_subtitle_divider;
      // The local is typed View, so this lookup can fail only through absence, not through a wrong
      // view class.
      View vSubtitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (vSubtitleDivider == null) {
        break missingId;
      }

      // The root appears twice, once as root and once as clVipInfoRootContainer.
      return new ViewVipInfoBinding(clVipInfoRootContainer, clDetailContainer,
          clOpenVipContainer, clSubContentContainer, clVipInfoRootContainer, ivOpenVip,
          tvOpenVipBtn, tvSubtitle, tvSubtitleLeft, tvSubtitleRight, tvTitle, vSubtitleDivider);
    }
    // getResourceName converts the missing numeric ID into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
