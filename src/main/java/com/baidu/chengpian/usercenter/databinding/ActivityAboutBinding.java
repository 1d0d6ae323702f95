/*
 * Gives typed, non-null references to the fourteen views of the activity_about layout: a
 * RelativeLayout root plus thirteen children found by id. Both inflate overloads end in the
 * three-argument one, which inflates the layout unattached, optionally adds it to the parent, and
 * calls bind. bind finds the thirteen children in a fixed order and builds the binding, or throws
 * naming the first missing one. Each method and the constructor first offer the call to $ic, which
 * can return a result or run the body in place of the code that follows.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public final class ActivityAboutBinding implements ViewBinding {
  // Set by the Titan hotfix runtime to intercept calls
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @NonNull
  public WKTextView aboutPrivacyPolicy;

  @NonNull
  public WKTextView aboutUserPolicy;

  @NonNull
  public WKTextView appLabel;

  @NonNull
  public ImageView backbutton;

  @NonNull
  public WKImageView icon;

  @NonNull
  public WKTextView idtext;

  @NonNull
  public LinearLayout privacyLin;

  @NonNull
  public RelativeLayout rootLayout;

  @NonNull
  public WKTextView title;

  @NonNull
  public RelativeLayout titleBar;

  @NonNull
  public WKTextView userPolicy2;

  @NonNull
  public WKTextView userPolicy3;

  @NonNull
  public WKTextView userPolicy4;

  @NonNull
  public WKTextView versionView;

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    InterceptResult invokeL;
    Interceptable interceptable = $ic;
    // Only a non-null InterceptResult replaces the normal path; its objValue is cast to this type,
    // so the interceptor must return an ActivityAboutBinding here.
    if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, inflater)) != null) {
      return (ActivityAboutBinding) invokeL.objValue;
    }
    return inflate(inflater, null, false);
  }

  /**
   * The fourteen views are stored as given, with no null checks; bind supplies them in this
   * parameter order with rootLayout first, which differs from the field order.
   */
  public ActivityAboutBinding(@NonNull RelativeLayout rootLayout, @NonNull WKTextView aboutPrivacyPolicy, @NonNull WKTextView aboutUserPolicy, @NonNull WKTextView appLabel, @NonNull ImageView backbutton, @NonNull WKImageView icon, @NonNull WKTextView idtext, @NonNull LinearLayout privacyLin, @NonNull WKTextView title, @NonNull RelativeLayout titleBar, @NonNull WKTextView userPolicy2, @NonNull WKTextView userPolicy3, @NonNull WKTextView userPolicy4, @NonNull WKTextView versionView) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext newInitContext = TitanRuntime.newInitContext();
      Object[] objArr = {rootLayout, aboutPrivacyPolicy, aboutUserPolicy, appLabel, backbutton, icon, idtext, privacyLin, title, titleBar, userPolicy2, userPolicy3, userPolicy4, versionView};
      newInitContext.initArgs = objArr;
      interceptable.invokeUnInit(65536, newInitContext);
      int i = newInitContext.flag;
      // When bit 1 of the flag is set, the interceptor runs the constructor body with thisArg
      // bound to this, and the return skips every assignment below, so the view fields stay null
      // unless that body sets them.
      if ((i & 1) != 0) {
        int i2 = i & 2;
        newInitContext.thisArg = this;
        interceptable.invokeInitBody(65536, newInitContext);
        return;
      }
    }
    this.rootLayout = rootLayout;
    this.aboutPrivacyPolicy = aboutPrivacyPolicy;
    this.aboutUserPolicy = aboutUserPolicy;
    this.appLabel = appLabel;
    this.backbutton = backbutton;
    this.icon = icon;
    this.idtext = idtext;
    this.privacyLin = privacyLin;
    this.title = title;
    this.titleBar = titleBar;
    this.userPolicy2 = userPolicy2;
    this.userPolicy3 = userPolicy3;
    this.userPolicy4 = userPolicy4;
    this.versionView = versionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
      return (RelativeLayout) invokeV.objValue;
    }
    // When built by bind, this is the rootView that bind was given.
    return this.rootLayout;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    InterceptResult invokeLLZ;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
      return (ActivityAboutBinding) invokeLLZ.objValue;
    }
    // parent serves only for layout params here; the view is added manually below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    InterceptResult invokeL;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, rootView)) != null) {
      return (ActivityAboutBinding) invokeL.objValue;
    }
    // findChildViewById searches below rootView, not rootView itself. Each nested block runs only
    // if the previous view was found, and each else branch stores that level's id. For example,
    // with the first eight found and title_bar missing, id becomes R.id.title_bar and none of the
    // later views are searched.
    int id = R.id.about_privacy_policy;
    WKTextView wKTextView = (WKTextView) ViewBindings.findChildViewById(rootView, id);
    if (wKTextView != null) {
      int aboutUserPolicyId = R.id.about_user_policy;
      WKTextView wKTextView2 = (WKTextView) ViewBindings.findChildViewById(rootView, aboutUserPolicyId);
      if (wKTextView2 != null) {
        int appLabelId = R.id.app_label;
        WKTextView wKTextView3 = (WKTextView) ViewBindings.findChildViewById(rootView, appLabelId);
        if (wKTextView3 != null) {
          int backbuttonId = R.id.backbutton;
          ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, backbuttonId);
          if (imageView != null) {
            int iconId = R.id.icon;
            WKImageView wKImageView = (WKImageView) ViewBindings.findChildViewById(rootView, iconId);
            if (wKImageView != null) {
              int idtextId = R.id.idtext;
              WKTextView wKTextView4 = (WKTextView) ViewBindings.findChildViewById(rootView, idtextId);
              if (wKTextView4 != null) {
                int privacyLinId = R.id.privacy_lin;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, privacyLinId);
                if (linearLayout != null) {
                  int titleId = R.id.title;
                  WKTextView wKTextView5 = (WKTextView) ViewBindings.findChildViewById(rootView, titleId);
                  if (wKTextView5 != null) {
                    int titleBarId = R.id.title_bar;
                    // title_bar is a RelativeLayout found by id under the root, separate from the
                    // root RelativeLayout cast below.
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, titleBarId);
                    if (relativeLayout != null) {
                      int userPolicy2Id = R.id.user_policy2;
                      WKTextView wKTextView6 = (WKTextView) ViewBindings.findChildViewById(rootView, userPolicy2Id);
                      if (wKTextView6 != null) {
                        int userPolicy3Id = R.id.user_policy3;
                        WKTextView wKTextView7 = (WKTextView) ViewBindings.findChildViewById(rootView, userPolicy3Id);
                        if (wKTextView7 != null) {
                          int userPolicy4Id = R.id.user_policy4;
                          WKTextView wKTextView8 = (WKTextView) ViewBindings.findChildViewById(rootView, userPolicy4Id);
                          if (wKTextView8 != null) {
                            int versionViewId = R.id.version_view;
                            WKTextView wKTextView9 = (WKTextView) ViewBindings.findChildViewById(rootView, versionViewId);
                            if (wKTextView9 != null) {
                              // rootView is cast to RelativeLayout only after all thirteen
                              // children are found, so a root of another type throws
                              // ClassCastException rather than the missing-view exception.
                              return new ActivityAboutBinding((RelativeLayout) rootView, wKTextView, wKTextView2, wKTextView3, imageView, wKImageView, wKTextView4, linearLayout, wKTextView5, relativeLayout, wKTextView6, wKTextView7, wKTextView8, wKTextView9);
                            }
                            id = versionViewId;
                          } else {
                            id = userPolicy4Id;
                          }
                        } else {
                          id = userPolicy3Id;
                        }
                      } else {
                        id = userPolicy2Id;
                      }
                    } else {
                      id = titleBarId;
                    }
                  } else {
                    id = titleId;
                  }
                } else {
                  id = privacyLinId;
                }
              } else {
                id = idtextId;
              }
            } else {
              id = iconId;
            }
          } else {
            id = backbuttonId;
          }
        } else {
          id = appLabelId;
        }
      } else {
        id = aboutUserPolicyId;
      }
    }
    // Reached only from a failed lookup; the message holds the resource name of id, such as that
    // of version_view if only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
