/*
 * Wraps the inflated settings layout in an object that holds one typed reference per row, toggle
 * and label, so callers look each view up only once. The usual path is inflate(inflater), which
 * forwards to the three-argument inflate; that one inflates the layout, optionally attaches it,
 * and passes the root to bind. bind finds every required child by id, throws on the first one that
 * is absent, and builds the binding through the constructor. The constructor and every method
 * first consult the static interceptor $ic, and when it is set and takes the call, its outcome
 * replaces the normal body.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.ToggleButton;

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

/**
 * On the normal path the constructor fills every view field exactly once and nothing reassigns
 * them afterwards, so a binding made by bind holds no null view.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Static and shared by all instances. While it is null, each method runs only its plain body.
   */
  public static Interceptable $ic;

  public transient FieldHolder $fh;

  /**
   * The layout root, returned by getRoot. bind casts whatever view it receives to LinearLayout, so
   * a root of any other class fails there with ClassCastException.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public RelativeLayout aboutLayout;

  @NonNull
  public RelativeLayout accountLayout;

  @NonNull
  public WKImageView administrateCacheArrow;

  @NonNull
  public WKImageView administrateUpgradeArrow;

  @NonNull
  public WKTextView cacheClearInfoTextview;

  @NonNull
  public RelativeLayout cacheClearLayout;

  @NonNull
  public WKTextView cacheClearTextview;

  @NonNull
  public RelativeLayout feedbackLayout;

  @NonNull
  public RelativeLayout goodsProtocolLayout;

  @NonNull
  public WKImageView ivUpgradeRedPoint;

  @NonNull
  public LinearLayout layoutLoginBottom;

  @NonNull
  public WKTextView logoutTextview;

  @NonNull
  public RelativeLayout netSpeedCheckLayout;

  @NonNull
  public RelativeLayout permissionLayout;

  @NonNull
  public RelativeLayout privacyDoubleListThirdRel;

  @NonNull
  public RelativeLayout privacyDoubleListUserRel;

  @NonNull
  public RelativeLayout privacySetting;

  @NonNull
  public RelativeLayout rlSugSwitch;

  @NonNull
  public RelativeLayout scoreLayout;

  @NonNull
  public ScrollView svRoot;

  @NonNull
  public View titleBar;

  @NonNull
  public LinearLayout totalPushItemSwitch;

  @NonNull
  public WKTextView totalPushItemTitle;

  @NonNull
  public ToggleButton totalPushSwitch;

  @NonNull
  public LinearLayout totalSugItemSwitch;

  @NonNull
  public WKTextView totalSugItemTitle;

  @NonNull
  public ToggleButton totalSugSwitch;

  @NonNull
  public WKTextView updateTextview;

  @NonNull
  public WKTextView updateTextviewDesc;

  @NonNull
  public RelativeLayout versionUpdateLayout;

  @NonNull
  public RelativeLayout wkNewToolsRel;

  @NonNull
  public WKTextView wkNewToolsTv;

  /**
   * The constructor does no null checks of its own; bind is the path that guarantees every
   * argument was found.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout aboutLayout,
      @NonNull RelativeLayout accountLayout, @NonNull WKImageView administrateCacheArrow,
      @NonNull WKImageView administrateUpgradeArrow, @NonNull WKTextView cacheClearInfoTextview,
      @NonNull RelativeLayout cacheClearLayout, @NonNull WKTextView cacheClearTextview,
      @NonNull RelativeLayout feedbackLayout, @NonNull RelativeLayout goodsProtocolLayout,
      @NonNull WKImageView ivUpgradeRedPoint, @NonNull LinearLayout layoutLoginBottom,
      @NonNull WKTextView logoutTextview, @NonNull RelativeLayout netSpeedCheckLayout,
      @NonNull RelativeLayout permissionLayout, @NonNull RelativeLayout privacyDoubleListThirdRel,
      @NonNull RelativeLayout privacyDoubleListUserRel, @NonNull RelativeLayout privacySetting,
      @NonNull RelativeLayout rlSugSwitch, @NonNull RelativeLayout scoreLayout,
      @NonNull ScrollView svRoot, @NonNull View titleBar, @NonNull LinearLayout totalPushItemSwitch,
      @NonNull WKTextView totalPushItemTitle, @NonNull ToggleButton totalPushSwitch,
      @NonNull LinearLayout totalSugItemSwitch, @NonNull WKTextView totalSugItemTitle,
      @NonNull ToggleButton totalSugSwitch, @NonNull WKTextView updateTextview,
      @NonNull WKTextView updateTextviewDesc, @NonNull RelativeLayout versionUpdateLayout,
      @NonNull RelativeLayout wkNewToolsRel, @NonNull WKTextView wkNewToolsTv) {
    // All 33 arguments are copied into initArgs in parameter order, so the interceptor sees the
    // same values as the fields would; changing the parameter list means renumbering these slots
    // to match.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      Object[] os = new Object[33];
      context.initArgs = os;
      os[0] = rootView;
      os[1] = aboutLayout;
      os[2] = accountLayout;
      os[3] = administrateCacheArrow;
      os[4] = administrateUpgradeArrow;
      os[5] = cacheClearInfoTextview;
      os[6] = cacheClearLayout;
      os[7] = cacheClearTextview;
      os[8] = feedbackLayout;
      os[9] = goodsProtocolLayout;
      os[10] = ivUpgradeRedPoint;
      os[11] = layoutLoginBottom;
      os[12] = logoutTextview;
      os[13] = netSpeedCheckLayout;
      os[14] = permissionLayout;
      os[15] = privacyDoubleListThirdRel;
      os[16] = privacyDoubleListUserRel;
      os[17] = privacySetting;
      os[18] = rlSugSwitch;
      os[19] = scoreLayout;
      os[20] = svRoot;
      os[21] = titleBar;
      os[22] = totalPushItemSwitch;
      os[23] = totalPushItemTitle;
      os[24] = totalPushSwitch;
      os[25] = totalSugItemSwitch;
      os[26] = totalSugItemTitle;
      os[27] = totalSugSwitch;
      os[28] = updateTextview;
      os[29] = updateTextviewDesc;
      os[30] = versionUpdateLayout;
      os[31] = wkNewToolsRel;
      os[32] = wkNewToolsTv;
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // Bit 1 of the flag left by invokeUnInit means the interceptor takes over construction. It
      // receives this object and runs its own init body, and the return skips every assignment
      // below, so the fields hold only what that body sets.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    // Normal path: each field takes the argument with the same name.
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.accountLayout = accountLayout;
    this.administrateCacheArrow = administrateCacheArrow;
    this.administrateUpgradeArrow = administrateUpgradeArrow;
    this.cacheClearInfoTextview = cacheClearInfoTextview;
    this.cacheClearLayout = cacheClearLayout;
    this.cacheClearTextview = cacheClearTextview;
    this.feedbackLayout = feedbackLayout;
    this.goodsProtocolLayout = goodsProtocolLayout;
    this.ivUpgradeRedPoint = ivUpgradeRedPoint;
    this.layoutLoginBottom = layoutLoginBottom;
    this.logoutTextview = logoutTextview;
    this.netSpeedCheckLayout = netSpeedCheckLayout;
    this.permissionLayout = permissionLayout;
    this.privacyDoubleListThirdRel = privacyDoubleListThirdRel;
    this.privacyDoubleListUserRel = privacyDoubleListUserRel;
    this.privacySetting = privacySetting;
    this.rlSugSwitch = rlSugSwitch;
    this.scoreLayout = scoreLayout;
    this.svRoot = svRoot;
    this.titleBar = titleBar;
    this.totalPushItemSwitch = totalPushItemSwitch;
    this.totalPushItemTitle = totalPushItemTitle;
    this.totalPushSwitch = totalPushSwitch;
    this.totalSugItemSwitch = totalSugItemSwitch;
    this.totalSugItemTitle = totalSugItemTitle;
    this.totalSugSwitch = totalSugSwitch;
    this.updateTextview = updateTextview;
    this.updateTextviewDesc = updateTextviewDesc;
    this.versionUpdateLayout = versionUpdateLayout;
    this.wkNewToolsRel = wkNewToolsRel;
    this.wkNewToolsTv = wkNewToolsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // A non-null result from the interceptor is returned in place of the stored root; a null
    // result falls through to rootView.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048577, this);
      if (result != null) {
        return (LinearLayout) result.objValue;
      }
    }
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65538, null, inflater);
      if (result != null) {
        return (ActivitySettingBinding) result.objValue;
      }
    }
    // Passing no parent means the root gets no parent layout params and is attached nowhere. The
    // caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
      if (result != null) {
        return (ActivitySettingBinding) result.objValue;
      }
    }
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent while returning the inflated root itself rather than parent, which is what bind
    // needs. Attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing, the exception comes after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, rootView);
      if (result != null) {
        return (ActivitySettingBinding) result.objValue;
      }
    }
    // id lives outside the labelled block and is set before each lookup, so after any break it
    // holds the id of the view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if about_layout is
    // found but account_layout is not, the break leaves id = R.id.account_layout and no later view
    // is searched.
    missingId: {
      id = R.id.about_layout;
      // findChildViewById searches below the root, and its generic result is cast to the declared
      // type. A view that carries this id but has a different class therefore fails with
      // ClassCastException rather than reaching the null check.
      RelativeLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.account_layout;
      RelativeLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.administrate_cache_arrow;
      WKImageView administrateCacheArrow = ViewBindings.findChildViewById(rootView, id);
      if (administrateCacheArrow == null) {
        break missingId;
      }

      id = R.id.administrate_upgrade_arrow;
      WKImageView administrateUpgradeArrow = ViewBindings.findChildViewById(rootView, id);
      if (administrateUpgradeArrow == null) {
        break missingId;
      }

      id = R.id.cache_clear_info_textview;
      WKTextView cacheClearInfoTextview = ViewBindings.findChildViewById(rootView, id);
      if (cacheClearInfoTextview == null) {
        break missingId;
      }

      id = R.id.cache_clear_layout;
      RelativeLayout cacheClearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cacheClearLayout == null) {
        break missingId;
      }

      id = R.id.cache_clear_textview;
      WKTextView cacheClearTextview = ViewBindings.findChildViewById(rootView, id);
      if (cacheClearTextview == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      RelativeLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.goods_protocol_layout;
      RelativeLayout goodsProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsProtocolLayout == null) {
        break missingId;
      }

      id = R.id.iv_upgrade_red_point;
      WKImageView ivUpgradeRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradeRedPoint == null) {
        break missingId;
      }

      id = R.id.layout_login_bottom;
      LinearLayout layoutLoginBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginBottom == null) {
        break missingId;
      }

      id = R.id.logout_textview;
      WKTextView logoutTextview = ViewBindings.findChildViewById(rootView, id);
      if (logoutTextview == null) {
        break missingId;
      }

      id = R.id.net_speed_check_layout;
      RelativeLayout netSpeedCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (netSpeedCheckLayout == null) {
        break missingId;
      }

      id = R.id.permission_layout;
      RelativeLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.privacy_double_list_third_rel;
      RelativeLayout privacyDoubleListThirdRel = ViewBindings.findChildViewById(rootView, id);
      if (privacyDoubleListThirdRel == null) {
        break missingId;
      }

      id = R.id.privacy_double_list_user_rel;
      RelativeLayout privacyDoubleListUserRel = ViewBindings.findChildViewById(rootView, id);
      if (privacyDoubleListUserRel == null) {
        break missingId;
      }

      id = R.id.privacy_setting;
      RelativeLayout privacySetting = ViewBindings.findChildViewById(rootView, id);
      if (privacySetting == null) {
        break missingId;
      }

      id = R.id.rl_sug_switch;
      RelativeLayout rlSugSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlSugSwitch == null) {
        break missingId;
      }

      id = R.id.score_layout;
      RelativeLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.sv_root;
      ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class with this id is accepted.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.total_push_item_switch;
      LinearLayout totalPushItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (totalPushItemSwitch == null) {
        break missingId;
      }

      id = R.id.total_push_item_title;
      WKTextView totalPushItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalPushItemTitle == null) {
        break missingId;
      }

      id = R.id.total_push_switch;
      ToggleButton totalPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (totalPushSwitch == null) {
        break missingId;
      }

      id = R.id.total_sug_item_switch;
      LinearLayout totalSugItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (totalSugItemSwitch == null) {
        break missingId;
      }

      id = R.id.total_sug_item_title;
      WKTextView totalSugItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalSugItemTitle == null) {
        break missingId;
      }

      id = R.id.total_sug_switch;
      ToggleButton totalSugSwitch = ViewBindings.findChildViewById(rootView, id);
      if (totalSugSwitch == null) {
        break missingId;
      }

      id = R.id.update_textview;
      WKTextView updateTextview = ViewBindings.findChildViewById(rootView, id);
      if (updateTextview == null) {
        break missingId;
      }

      id = R.id.update_textview_desc;
      WKTextView updateTextviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (updateTextviewDesc == null) {
        break missingId;
      }

      id = R.id.version_update_layout;
      RelativeLayout versionUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionUpdateLayout == null) {
        break missingId;
      }

      id = R.id.wk_new_tools_rel;
      RelativeLayout wkNewToolsRel = ViewBindings.findChildViewById(rootView, id);
      if (wkNewToolsRel == null) {
        break missingId;
      }

      id = R.id.wk_new_tools_tv;
      WKTextView wkNewToolsTv = ViewBindings.findChildViewById(rootView, id);
      if (wkNewToolsTv == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeed. The root is not looked up but cast, and it
      // becomes the 33rd constructor argument.
      return new ActivitySettingBinding((LinearLayout) rootView, aboutLayout, accountLayout,
          administrateCacheArrow, administrateUpgradeArrow, cacheClearInfoTextview,
          cacheClearLayout, cacheClearTextview, feedbackLayout, goodsProtocolLayout, ivUpgradeRedPoint,
          layoutLoginBottom, logoutTextview, netSpeedCheckLayout, permissionLayout,
          privacyDoubleListThirdRel, privacyDoubleListUserRel, privacySetting, rlSugSwitch,
          scoreLayout, svRoot, titleBar, totalPushItemSwitch, totalPushItemTitle, totalPushSwitch,
          totalSugItemSwitch, totalSugItemTitle, totalSugSwitch, updateTextview, updateTextviewDesc,
          versionUpdateLayout, wkNewToolsRel, wkNewToolsTv);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form of the id,
    // so a missing account_layout yields a message ending in id/account_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
