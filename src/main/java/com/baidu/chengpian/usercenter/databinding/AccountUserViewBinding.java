/*
 * Gives typed, non-null references to the views of the account_user_view layout under a
 * RelativeLayout root. Both inflate overloads end in the three-argument one, which inflates the
 * layout and hands the root to bind. bind looks up each child in a fixed order and passes them all
 * to the constructor, or throws naming the first one missing. Every method and the constructor
 * first give $ic a chance to supply the result or run the body in place of the code below.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class AccountUserViewBinding implements ViewBinding {
  // Set by the Titan hotfix runtime to intercept calls
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @NonNull
  public CircleImageView accountAv;

  @NonNull
  public ImageView accountAvBadges;

  @NonNull
  public View accountAvLayout;

  @NonNull
  public RelativeLayout adminAccountUserView;

  @NonNull
  public WKTextView goToLoginBtn;

  @NonNull
  public RelativeLayout rootLayout;

  @NonNull
  public TextView txtAccountUserName;

  @NonNull
  public TextView txtAccountUserSecretary;

  /**
   * The layout is inflated without a parent and not attached, so the caller must add getRoot() to
   * a view tree itself.
   */
  @NonNull
  public static AccountUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    InterceptResult invokeL;
    Interceptable interceptable = $ic;
    // A non-null result from the interceptor is returned as is and the normal path is skipped; a
    // null result falls through to the code below.
    if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, inflater)) != null) {
      return (AccountUserViewBinding) invokeL.objValue;
    }
    return inflate(inflater, null, false);
  }

  /**
   * Stores the given views with no null checks; bind passes the same RelativeLayout as both
   * rootLayout and adminAccountUserView.
   */
  public AccountUserViewBinding(@NonNull RelativeLayout rootLayout, @NonNull CircleImageView accountAv, @NonNull ImageView accountAvBadges, @NonNull View accountAvLayout, @NonNull RelativeLayout adminAccountUserView, @NonNull WKTextView goToLoginBtn, @NonNull TextView txtAccountUserName, @NonNull TextView txtAccountUserSecretary) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext newInitContext = TitanRuntime.newInitContext();
      Object[] objArr = {rootLayout, accountAv, accountAvBadges, accountAvLayout, adminAccountUserView, goToLoginBtn, txtAccountUserName, txtAccountUserSecretary};
      newInitContext.initArgs = objArr;
      interceptable.invokeUnInit(65536, newInitContext);
      // If the interceptor sets bit 1 of the flag, it runs the constructor body with thisArg set
      // to this, and the return skips every assignment below, leaving the view fields null.
      int i = newInitContext.flag;
      if ((i & 1) != 0) {
        int i2 = i & 2;
        newInitContext.thisArg = this;
        interceptable.invokeInitBody(65536, newInitContext);
        return;
      }
    }
    this.rootLayout = rootLayout;
    this.accountAv = accountAv;
    this.accountAvBadges = accountAvBadges;
    this.accountAvLayout = accountAvLayout;
    this.adminAccountUserView = adminAccountUserView;
    this.goToLoginBtn = goToLoginBtn;
    this.txtAccountUserName = txtAccountUserName;
    this.txtAccountUserSecretary = txtAccountUserSecretary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
      return (RelativeLayout) invokeV.objValue;
    }
    return this.rootLayout;
  }

  @NonNull
  public static AccountUserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    InterceptResult invokeLLZ;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
      return (AccountUserViewBinding) invokeLLZ.objValue;
    }
    // Passing parent with attachToRoot false still lets it supply layout params, and the view is
    // then added by hand; parent may be null only when attachToParent is false, else addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.account_user_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountUserViewBinding bind(@NonNull View rootView) {
    InterceptResult invokeL;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, rootView)) != null) {
      return (AccountUserViewBinding) invokeL.objValue;
    }
    // Each lookup runs only if the previous view was found, and each else branch stores that
    // level's id, so the throw names the first missing view. For example, if account_av and
    // account_av_badges are found but account_av_layout is not, id becomes R.id.account_av_layout
    // and that resource name goes in the message.
    int id = R.id.account_av;
    CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
    if (circleImageView != null) {
      int accountAvBadgesId = R.id.account_av_badges;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, accountAvBadgesId);
      if (imageView != null) {
        int accountAvLayoutId = R.id.account_av_layout;
        View findChildViewById = ViewBindings.findChildViewById(rootView, accountAvLayoutId);
        if (findChildViewById != null) {
          // The root is not looked up: rootView itself is cast to RelativeLayout, so a root of
          // another type throws ClassCastException. It fills both the rootLayout and
          // adminAccountUserView slots.
          RelativeLayout relativeLayout = (RelativeLayout) rootView;
          int goToLoginBtnId = R.id.go_to_login_btn;
          WKTextView wKTextView = (WKTextView) ViewBindings.findChildViewById(rootView, goToLoginBtnId);
          if (wKTextView != null) {
            int txtAccountUserNameId = R.id.txt_account_user_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, txtAccountUserNameId);
            if (textView != null) {
              int txtAccountUserSecretaryId = R.id.txt_account_user_secretary;
              TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, txtAccountUserSecretaryId);
              if (textView2 != null) {
                return new AccountUserViewBinding(relativeLayout, circleImageView, imageView, findChildViewById, relativeLayout, wKTextView, textView, textView2);
              }
              id = txtAccountUserSecretaryId;
            } else {
              id = txtAccountUserNameId;
            }
          } else {
            id = goToLoginBtnId;
          }
        } else {
          id = accountAvLayoutId;
        }
      } else {
        id = accountAvBadgesId;
      }
    }
    // Reached only when some lookup returned null; getResourceName turns the numeric id into its
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
