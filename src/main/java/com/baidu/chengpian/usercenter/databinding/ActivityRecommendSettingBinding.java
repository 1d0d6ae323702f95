/*
 * Gives typed access to the activity_recommend_setting layout: a check-in alert text, a check-in
 * toggle and a title bar under a LinearLayout root. inflate creates the tree and passes its root
 * to bind, which looks up the three children by id and builds the binding through the constructor.
 * Every method first consults the static Titan hook and returns its result in place of the normal
 * body when it supplies one. bind throws on the first missing child, naming its resource.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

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

public final class ActivityRecommendSettingBinding implements ViewBinding {
  // Titan hotfix hook; when set, a patch may take over any method below.
  public static Interceptable $ic;

  public transient FieldHolder $fh;

  /**
   * Kept as LinearLayout, matching the cast bind applies to the root view it receives.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public WKTextView checkInAlertText;

  /**
   * Typed as ToggleButton, so the view found under check_in_switch must be one or the generic
   * lookup's cast fails.
   */
  @NonNull
  public ToggleButton checkInSwitch;

  @NonNull
  public View titleBar;

  public ActivityRecommendSettingBinding(@NonNull LinearLayout rootView,
      @NonNull WKTextView checkInAlertText, @NonNull ToggleButton checkInSwitch,
      @NonNull View titleBar) {
    // When the hook is set, the four arguments are handed over in parameter order; if it reports
    // the low bit of context.flag, the patched body fills this instance and the field assignments
    // below are skipped.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      Object[] os = new Object[4];
      context.initArgs = os;
      os[0] = rootView;
      os[1] = checkInAlertText;
      os[2] = checkInSwitch;
      os[3] = titleBar;
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    // Plain path: the references are stored as passed, with no null checks of their own.
    this.rootView = rootView;
    this.checkInAlertText = checkInAlertText;
    this.checkInSwitch = checkInSwitch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // A null InterceptResult means no override, so the stored root is returned.
      InterceptResult result = interceptable.invokeV(1048577, this);
      if (result != null) {
        return (LinearLayout) result.objValue;
      }
    }
    return rootView;
  }

  @NonNull
  public static ActivityRecommendSettingBinding inflate(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65538, null, inflater);
      if (result != null) {
        return (ActivityRecommendSettingBinding) result.objValue;
      }
    }
    // Inflates without a parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
      if (result != null) {
        return (ActivityRecommendSettingBinding) result.objValue;
      }
    }
    // The view is inflated unattached and then added with addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recommend_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendSettingBinding bind(@NonNull View rootView) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, rootView);
      if (result != null) {
        return (ActivityRecommendSettingBinding) result.objValue;
      }
    }
    // id is updated before each lookup, so the error after a break names the one view that was
    // missing.
    int id;
    missingId: {
      // Checks stop at the first miss: e.g. if check_in_alert_text is present but check_in_switch
      // is absent, the error names check_in_switch and title_bar is not searched.
      id = R.id.check_in_alert_text;
      WKTextView checkInAlertText = ViewBindings.findChildViewById(rootView, id);
      if (checkInAlertText == null) {
        break missingId;
      }

      id = R.id.check_in_switch;
      ToggleButton checkInSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkInSwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only when all three lookups found a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityRecommendSettingBinding((LinearLayout) rootView, checkInAlertText,
          checkInSwitch, titleBar);
    }
    // Converts the numeric id into its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
