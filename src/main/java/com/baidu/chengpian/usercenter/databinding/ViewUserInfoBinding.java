/*
 * Binds the inflated user-info layout to typed fields. inflate builds R.layout.view_user_info,
 * optionally adds it to a parent, and passes it to bind. bind looks up fourteen child views by ID
 * and hands them, with the root, to the constructor. Every public method and the constructor first
 * check the static interceptor $ic. When it returns a result, or sets flag bit 1 in the
 * constructor, the interceptor's path replaces the normal one. If any required child is absent,
 * bind throws rather than returning a partly filled binding.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.main.view.widget.UserCenterVipInfoView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ViewUserInfoBinding implements ViewBinding {
  /**
   * Because $ic is static, one interceptor, when set, affects every instance and every static
   * factory here. While it is null, each method runs its own body.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  /**
   * Each view field is set once by the constructor. When the binding comes from bind's normal
   * path, each one holds a view that was actually found.
   */
  @NonNull
  public ConstraintLayout clAvatarContainer;

  @NonNull
  public ConstraintLayout clUserNameContainer;

  @NonNull
  public CircleImageView ivUserAvatar;

  @NonNull
  public WKImageView ivUserTypeIcon;

  @NonNull
  public LinearLayout llBeanContainer;

  @NonNull
  public LinearLayout llCoinContainer;

  @NonNull
  public LinearLayout llCouponContainer;

  @NonNull
  public LinearLayout llDownloadTicketContainer;

  @NonNull
  public WKTextView tvBeanCount;

  @NonNull
  public WKTextView tvCoinCount;

  @NonNull
  public WKTextView tvCouponCount;

  @NonNull
  public WKTextView tvDownloadTicketCount;

  @NonNull
  public WKTextView tvUserName;

  @NonNull
  public UserCenterVipInfoView vVipInfo;

  /**
   * This is the inflated layout's top view itself, cast in bind. The layout's root must therefore
   * be a ConstraintLayout, or bind fails with ClassCastException.
   */
  @NonNull
  public ConstraintLayout root;

  public ViewUserInfoBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clAvatarContainer, @NonNull ConstraintLayout clUserNameContainer,
      @NonNull CircleImageView ivUserAvatar, @NonNull WKImageView ivUserTypeIcon,
      @NonNull LinearLayout llBeanContainer, @NonNull LinearLayout llCoinContainer,
      @NonNull LinearLayout llCouponContainer, @NonNull LinearLayout llDownloadTicketContainer,
      @NonNull WKTextView tvBeanCount, @NonNull WKTextView tvCoinCount,
      @NonNull WKTextView tvCouponCount, @NonNull WKTextView tvDownloadTicketCount,
      @NonNull WKTextView tvUserName, @NonNull UserCenterVipInfoView vVipInfo) {
    // Reading $ic once into a local keeps the null check and the calls below on the same
    // interceptor, even if the static field changes meanwhile.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // Lets a Titan patch take over construction.
      InitContext context = TitanRuntime.newInitContext();
      // Arguments are packed in parameter order with root first, so index 14 is vVipInfo. The
      // interceptor receives them through context.initArgs.
      Object[] os = new Object[15];
      context.initArgs = os;
      os[0] = root;
      os[1] = clAvatarContainer;
      os[2] = clUserNameContainer;
      os[3] = ivUserAvatar;
      os[4] = ivUserTypeIcon;
      os[5] = llBeanContainer;
      os[6] = llCoinContainer;
      os[7] = llCouponContainer;
      os[8] = llDownloadTicketContainer;
      os[9] = tvBeanCount;
      os[10] = tvCoinCount;
      os[11] = tvCouponCount;
      os[12] = tvDownloadTicketCount;
      os[13] = tvUserName;
      os[14] = vVipInfo;
      interceptable.invokeUnInit(65536, context);
      // If the interceptor sets bit 1 of flag, it runs the constructor body itself with this as
      // thisArg. The assignments below are then skipped.
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    // Normal path: each view is stored as given with no null check. Callers other than bind must
    // supply real views.
    this.root = root;
    this.clAvatarContainer = clAvatarContainer;
    this.clUserNameContainer = clUserNameContainer;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserTypeIcon = ivUserTypeIcon;
    this.llBeanContainer = llBeanContainer;
    this.llCoinContainer = llCoinContainer;
    this.llCouponContainer = llCouponContainer;
    this.llDownloadTicketContainer = llDownloadTicketContainer;
    this.tvBeanCount = tvBeanCount;
    this.tvCoinCount = tvCoinCount;
    this.tvCouponCount = tvCouponCount;
    this.tvDownloadTicketCount = tvDownloadTicketCount;
    this.tvUserName = tvUserName;
    this.vVipInfo = vVipInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    // A non-null InterceptResult short-circuits the method, and its objValue is cast to
    // ConstraintLayout. The interceptor must therefore return that type.
    if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
      return (ConstraintLayout) invokeV.objValue;
    }
    return root;
  }

  @NonNull
  public static ViewUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    InterceptResult invokeL;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, inflater)) != null) {
      return (ViewUserInfoBinding) invokeL.objValue;
    }
    // Delegates with no parent and attachToParent false, so the returned root is detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    InterceptResult invokeLLZ;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeLLZ = interceptable
        .invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
      return (ViewUserInfoBinding) invokeLLZ.objValue;
    }
    // Inflating with attach false keeps attachment under the explicit addView below. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. A missing child ID still throws even though the view has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewUserInfoBinding bind(@NonNull View rootView) {
    InterceptResult invokeL;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeL = interceptable
        .invokeL(65537, null, rootView)) != null) {
      return (ViewUserInfoBinding) invokeL.objValue;
    }
    // id always holds the last ID tried. When a lookup breaks out of the labeled block, the
    // exception below therefore names exactly the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if tv_bean_count is
    // missing, eight lookups succeed, the ninth breaks, and the last five never run.
    missingId: {
      id = R.id.cl_avatar_container;
      // findChildViewById searches rootView's descendants by ID, and the result type comes from
      // the local variable. A view of a different class under this ID fails with
      // ClassCastException instead of reaching the null check.
      ConstraintLayout clAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAvatarContainer == null) {
        break missingId;
      }

      id = R.id.cl_user_name_container;
      ConstraintLayout clUserNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (clUserNameContainer == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_type_icon;
      WKImageView ivUserTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserTypeIcon == null) {
        break missingId;
      }

      id = R.id.ll_bean_container;
      LinearLayout llBeanContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBeanContainer == null) {
        break missingId;
      }

      id = R.id.ll_coin_container;
      LinearLayout llCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCoinContainer == null) {
        break missingId;
      }

      id = R.id.ll_coupon_container;
      LinearLayout llCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCouponContainer == null) {
        break missingId;
      }

      id = R.id.ll_download_ticket_container;
      LinearLayout llDownloadTicketContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadTicketContainer == null) {
        break missingId;
      }

      id = R.id.tv_bean_count;
      WKTextView tvBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanCount == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      WKTextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_count;
      WKTextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tv_download_ticket_count;
      WKTextView tvDownloadTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTicketCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      WKTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_vip_info;
      UserCenterVipInfoView vVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (vVipInfo == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, only after all fourteen children have been
      // found.
      return new ViewUserInfoBinding((ConstraintLayout) rootView, clAvatarContainer,
          clUserNameContainer, ivUserAvatar, ivUserTypeIcon, llBeanContainer, llCoinContainer,
          llCouponContainer, llDownloadTicketContainer, tvBeanCount, tvCoinCount, tvCouponCount,
          tvDownloadTicketCount, tvUserName, vVipInfo);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
