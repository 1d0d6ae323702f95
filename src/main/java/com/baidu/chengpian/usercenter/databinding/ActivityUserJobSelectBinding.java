/*
 * Wraps the inflated job-selection layout, made of an expandable list plus close, submit and title
 * views, in typed fields. inflate(inflater) forwards to the three-argument inflate, which inflates
 * the layout and hands its root to bind. bind finds each of the five children by id, throws on the
 * first one absent, and constructs the binding. The constructor and each method first ask the
 * static interceptor $ic and use its outcome when it takes the call.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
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

public final class ActivityUserJobSelectBinding implements ViewBinding {
  public static Interceptable $ic;

  public transient FieldHolder $fh;

  /**
   * bind casts the received view to RelativeLayout, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ExpandableListView userJobList;

  @NonNull
  public WKTextView userJobSelectClose;

  @NonNull
  public WKTextView userJobSubmit;

  @NonNull
  public WKTextView userJobTitle2;

  @NonNull
  public RelativeLayout userJobTitleLayout;

  public ActivityUserJobSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView userJobList, @NonNull WKTextView userJobSelectClose,
      @NonNull WKTextView userJobSubmit, @NonNull WKTextView userJobTitle2,
      @NonNull RelativeLayout userJobTitleLayout) {
    // The six arguments are packed into initArgs in parameter order so the interceptor sees them.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      Object[] os = new Object[6];
      context.initArgs = os;
      os[0] = rootView;
      os[1] = userJobList;
      os[2] = userJobSelectClose;
      os[3] = userJobSubmit;
      os[4] = userJobTitle2;
      os[5] = userJobTitleLayout;
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // When bit 1 is set, the interceptor runs its own init body on this object, and the return
      // skips the field assignments below.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    this.rootView = rootView;
    this.userJobList = userJobList;
    this.userJobSelectClose = userJobSelectClose;
    this.userJobSubmit = userJobSubmit;
    this.userJobTitle2 = userJobTitle2;
    this.userJobTitleLayout = userJobTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // A non-null interceptor result replaces the stored root.
      InterceptResult result = interceptable.invokeV(1048577, this);
      if (result != null) {
        return (RelativeLayout) result.objValue;
      }
    }
    return rootView;
  }

  @NonNull
  public static ActivityUserJobSelectBinding inflate(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65538, null, inflater);
      if (result != null) {
        return (ActivityUserJobSelectBinding) result.objValue;
      }
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserJobSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
      if (result != null) {
        return (ActivityUserJobSelectBinding) result.objValue;
      }
    }
    // The inflater takes layout params from parent but does not attach the root, and it returns
    // the root itself; attachment happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_user_job_select, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserJobSelectBinding bind(@NonNull View rootView) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, rootView);
      if (result != null) {
        return (ActivityUserJobSelectBinding) result.objValue;
      }
    }
    // Set before each lookup, so after a break id names the missing view.
    int id;
    // Checks run in order and stop at the first miss. If the list and the close view exist but
    // user_job_submit does not, id is left as R.id.user_job_submit and the title lookups never
    // run.
    missingId: {
      id = R.id.user_job_list;
      ExpandableListView userJobList = ViewBindings.findChildViewById(rootView, id);
      if (userJobList == null) {
        break missingId;
      }

      id = R.id.user_job_select_close;
      WKTextView userJobSelectClose = ViewBindings.findChildViewById(rootView, id);
      if (userJobSelectClose == null) {
        break missingId;
      }

      id = R.id.user_job_submit;
      WKTextView userJobSubmit = ViewBindings.findChildViewById(rootView, id);
      if (userJobSubmit == null) {
        break missingId;
      }

      id = R.id.user_job_title_2;
      WKTextView userJobTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (userJobTitle2 == null) {
        break missingId;
      }

      id = R.id.user_job_title_layout;
      RelativeLayout userJobTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (userJobTitleLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast root is the sixth argument.
      return new ActivityUserJobSelectBinding((RelativeLayout) rootView, userJobList,
          userJobSelectClose, userJobSubmit, userJobTitle2, userJobTitleLayout);
    }
    // The message ends with the entry name of the missing id, such as id/user_job_submit in the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
