/*
 * Gives typed access to the activity_qa_tools layout: an apply button, a content container, three
 * QaEnvItemLayout rows, a title bar and a version text. inflate creates the view tree and
 * delegates to bind, which finds each child by id and passes them to the constructor; getRoot
 * hands back the stored root. Each method first asks the static Titan hook, and a non-null result
 * from it replaces the normal body. A missing child makes bind throw rather than return a partly
 * filled binding.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.qatools.QaEnvItemLayout;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ActivityQaToolsBinding implements ViewBinding {
  // Titan hotfix hook; when set, a patch may take over any method below.
  public static Interceptable $ic;

  public transient FieldHolder $fh;

  /**
   * Held as RelativeLayout because bind casts the root it receives to that type.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public Button applyEnvBt;

  @NonNull
  public LinearLayout contentView;

  /**
   * The three environment rows share one custom view type and differ only by the id they are found
   * under.
   */
  @NonNull
  public QaEnvItemLayout h5EnvItemLayout;

  @NonNull
  public QaEnvItemLayout passEnvItemLayout;

  @NonNull
  public QaEnvItemLayout serverEnvItemLayout;

  /**
   * Typed as plain View, so any widget placed under title_bar satisfies the lookup.
   */
  @NonNull
  public View titleBar;

  @NonNull
  public WKTextView versionView;

  public ActivityQaToolsBinding(@NonNull RelativeLayout rootView, @NonNull Button applyEnvBt,
      @NonNull LinearLayout contentView, @NonNull QaEnvItemLayout h5EnvItemLayout,
      @NonNull QaEnvItemLayout passEnvItemLayout, @NonNull QaEnvItemLayout serverEnvItemLayout,
      @NonNull View titleBar, @NonNull WKTextView versionView) {
    // With a hook present the arguments go into initArgs in parameter order; when the low bit of
    // context.flag comes back set, the patched body initialises this instance and the assignments
    // below do not run.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      Object[] os = new Object[8];
      context.initArgs = os;
      os[0] = rootView;
      os[1] = applyEnvBt;
      os[2] = contentView;
      os[3] = h5EnvItemLayout;
      os[4] = passEnvItemLayout;
      os[5] = serverEnvItemLayout;
      os[6] = titleBar;
      os[7] = versionView;
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    // Plain path: stores the references bind found, without copying or validating them.
    this.rootView = rootView;
    this.applyEnvBt = applyEnvBt;
    this.contentView = contentView;
    this.h5EnvItemLayout = h5EnvItemLayout;
    this.passEnvItemLayout = passEnvItemLayout;
    this.serverEnvItemLayout = serverEnvItemLayout;
    this.titleBar = titleBar;
    this.versionView = versionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // Only a non-null result overrides the call; otherwise the field set in the constructor is
      // returned.
      InterceptResult result = interceptable.invokeV(1048577, this);
      if (result != null) {
        return (RelativeLayout) result.objValue;
      }
    }
    return rootView;
  }

  @NonNull
  public static ActivityQaToolsBinding inflate(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65538, null, inflater);
      if (result != null) {
        return (ActivityQaToolsBinding) result.objValue;
      }
    }
    // Delegates with a null parent and no attaching, so the caller is left to add the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
      if (result != null) {
        return (ActivityQaToolsBinding) result.objValue;
      }
    }
    // Attaching is done separately through addView, so parent must not be null when attachToParent
    // is true; bind then works on the same root either way.
    View root = inflater.inflate(R.layout.activity_qa_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaToolsBinding bind(@NonNull View rootView) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, rootView);
      if (result != null) {
        return (ActivityQaToolsBinding) result.objValue;
      }
    }
    // Each lookup first records its id, so after a break the exception below names the exact view
    // that was not found.
    int id;
    missingId: {
      id = R.id.apply_env_bt;
      Button applyEnvBt = ViewBindings.findChildViewById(rootView, id);
      if (applyEnvBt == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.h5_env_item_layout;
      // findChildViewById is generic and casts to the declared type, so a view under this id that
      // is not a QaEnvItemLayout fails with ClassCastException rather than returning null.
      QaEnvItemLayout h5EnvItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (h5EnvItemLayout == null) {
        break missingId;
      }

      id = R.id.pass_env_item_layout;
      QaEnvItemLayout passEnvItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (passEnvItemLayout == null) {
        break missingId;
      }

      id = R.id.server_env_item_layout;
      QaEnvItemLayout serverEnvItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverEnvItemLayout == null) {
        break missingId;
      }

      // Order matters only for the message: if several ids are absent, the first one in this
      // sequence is the one reported.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.version_view;
      WKTextView versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      // Reached only once all seven views were found; a root that is not a RelativeLayout fails
      // here on the cast.
      return new ActivityQaToolsBinding((RelativeLayout) rootView, applyEnvBt, contentView,
          h5EnvItemLayout, passEnvItemLayout, serverEnvItemLayout, titleBar, versionView);
    }
    // The numeric id is resolved to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
