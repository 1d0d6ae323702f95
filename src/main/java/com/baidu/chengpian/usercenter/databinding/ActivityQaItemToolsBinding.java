/*
 * Gives typed access to the eight child views of the activity_qa_item_tools layout and its root.
 * inflate builds the view tree and hands the root to bind, which looks up each child by resource
 * id and passes them all to the constructor; getRoot returns the stored root. Every method first
 * checks the static Titan hook and returns the hook's result instead when one comes back. bind
 * throws as soon as one required view is absent, so on the normal path a binding only exists with
 * every field filled.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.base.view.widget.WKEditText;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ActivityQaItemToolsBinding implements ViewBinding {
  // Titan hotfix hook; when set, a patch may take over any method below.
  public static Interceptable $ic;

  public transient FieldHolder $fh;

  /**
   * Root of the inflated layout; bind casts the view it is given to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public WKTextView envTitle;

  @NonNull
  public WKTextView h5ApplayEnvBt;

  @NonNull
  public WKTextView h5ApplayEnvEt;

  @NonNull
  public WKTextView h5ApplayEnvTitle;

  @NonNull
  public Spinner h5EnvSpnner;

  @NonNull
  public WKEditText h5UrlApplayEnvEt;

  @NonNull
  public WKTextView h5UrlApplayEnvTv;

  @NonNull
  public WKTextView h5UrlCurrentEnvTv;

  public ActivityQaItemToolsBinding(@NonNull RelativeLayout rootView,
      @NonNull WKTextView envTitle, @NonNull WKTextView h5ApplayEnvBt,
      @NonNull WKTextView h5ApplayEnvEt, @NonNull WKTextView h5ApplayEnvTitle,
      @NonNull Spinner h5EnvSpnner, @NonNull WKEditText h5UrlApplayEnvEt,
      @NonNull WKTextView h5UrlApplayEnvTv, @NonNull WKTextView h5UrlCurrentEnvTv) {
    // Arguments are packed in parameter order so a patch can read them; if the hook sets the low
    // bit of context.flag, the patched body runs on this instance and the plain field assignments
    // below are skipped.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      Object[] os = new Object[9];
      context.initArgs = os;
      os[0] = rootView;
      os[1] = envTitle;
      os[2] = h5ApplayEnvBt;
      os[3] = h5ApplayEnvEt;
      os[4] = h5ApplayEnvTitle;
      os[5] = h5EnvSpnner;
      os[6] = h5UrlApplayEnvEt;
      os[7] = h5UrlApplayEnvTv;
      os[8] = h5UrlCurrentEnvTv;
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    // Normal path: the references are stored exactly as given with no checks, so a caller building
    // one directly must pass the non-null views the annotations require.
    this.rootView = rootView;
    this.envTitle = envTitle;
    this.h5ApplayEnvBt = h5ApplayEnvBt;
    this.h5ApplayEnvEt = h5ApplayEnvEt;
    this.h5ApplayEnvTitle = h5ApplayEnvTitle;
    this.h5EnvSpnner = h5EnvSpnner;
    this.h5UrlApplayEnvEt = h5UrlApplayEnvEt;
    this.h5UrlApplayEnvTv = h5UrlApplayEnvTv;
    this.h5UrlCurrentEnvTv = h5UrlCurrentEnvTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // A null result means the hook did not take over this call, so the stored root is returned.
      InterceptResult result = interceptable.invokeV(1048577, this);
      if (result != null) {
        return (RelativeLayout) result.objValue;
      }
    }
    return rootView;
  }

  @NonNull
  public static ActivityQaItemToolsBinding inflate(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65538, null, inflater);
      if (result != null) {
        return (ActivityQaItemToolsBinding) result.objValue;
      }
    }
    // Shorthand for inflating with no parent, so the new root stays detached and no container
    // supplies its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaItemToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
      if (result != null) {
        return (ActivityQaItemToolsBinding) result.objValue;
      }
    }
    // Inflates without attaching and adds the view by hand afterwards, while still passing parent
    // so the root's layout parameters are generated for it; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_qa_item_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaItemToolsBinding bind(@NonNull View rootView) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, rootView);
      if (result != null) {
        return (ActivityQaItemToolsBinding) result.objValue;
      }
    }
    // id holds the id of the lookup in progress, so when control breaks out of the labelled block
    // it still names the view that was missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; e.g. if env_title is found but
      // h5_applay_env_bt is not, the error names h5_applay_env_bt and the later ids are never
      // searched.
      id = R.id.env_title;
      WKTextView envTitle = ViewBindings.findChildViewById(rootView, id);
      if (envTitle == null) {
        break missingId;
      }

      id = R.id.h5_applay_env_bt;
      WKTextView h5ApplayEnvBt = ViewBindings.findChildViewById(rootView, id);
      if (h5ApplayEnvBt == null) {
        break missingId;
      }

      id = R.id.h5_applay_env_et;
      WKTextView h5ApplayEnvEt = ViewBindings.findChildViewById(rootView, id);
      if (h5ApplayEnvEt == null) {
        break missingId;
      }

      id = R.id.h5_applay_env_title;
      WKTextView h5ApplayEnvTitle = ViewBindings.findChildViewById(rootView, id);
      if (h5ApplayEnvTitle == null) {
        break missingId;
      }

      id = R.id.h5_env_spnner;
      Spinner h5EnvSpnner = ViewBindings.findChildViewById(rootView, id);
      if (h5EnvSpnner == null) {
        break missingId;
      }

      id = R.id.h5_url_applay_env_et;
      WKEditText h5UrlApplayEnvEt = ViewBindings.findChildViewById(rootView, id);
      if (h5UrlApplayEnvEt == null) {
        break missingId;
      }

      id = R.id.h5_url_applay_env_tv;
      WKTextView h5UrlApplayEnvTv = ViewBindings.findChildViewById(rootView, id);
      if (h5UrlApplayEnvTv == null) {
        break missingId;
      }

      id = R.id.h5_url_current_env_tv;
      WKTextView h5UrlCurrentEnvTv = ViewBindings.findChildViewById(rootView, id);
      if (h5UrlCurrentEnvTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fails with ClassCastException if
      // the given root is not a RelativeLayout.
      return new ActivityQaItemToolsBinding((RelativeLayout) rootView, envTitle, h5ApplayEnvBt,
          h5ApplayEnvEt, h5ApplayEnvTitle, h5EnvSpnner, h5UrlApplayEnvEt, h5UrlApplayEnvTv,
          h5UrlCurrentEnvTv);
    }
    // getResourceName turns the numeric id into its full resource name so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
