/*
 * Wraps the inflated activity_plugin_manager layout in a typed holder for its ListView and title
 * bar View under a LinearLayout root. The one-argument inflate delegates to the three-argument
 * form, which inflates detached, adds the root to the parent on request, and hands it to bind.
 * bind finds the list first and the title bar second, and throws naming the first one missing. The
 * constructor and each method first ask the static $ic, and a non-null answer from it replaces the
 * code that follows.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Holds the views of R.layout.activity_plugin_manager. bind either fills list and titleBar or
 * throws, so a binding it returns never has a null view.
 */
public final class ActivityPluginManagerBinding implements ViewBinding {
    // Titan hot-fix hook; when set, a patch may take over any method below
    public static Interceptable $ic;
    /**
     * Per-instance holder kept next to $ic; no code in this class reads or writes it.
     */
    public transient FieldHolder $fh;
    @NonNull
    public ListView list;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public View titleBar;

    /**
     * Parameter order (root, list, titleBar) matches both bind's call and the args indices 0 to 2
     * below.
     */
    public ActivityPluginManagerBinding(@NonNull LinearLayout rootView, @NonNull ListView list, @NonNull View titleBar) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = rootView;
            args[1] = list;
            args[2] = titleBar;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When invokeUnInit has set bit 1 of the flag, the object goes to invokeInitBody under
            // the same key 65536 and the three field assignments below are skipped.
            if ((flag & 1) != 0) {
                int superFlags = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.rootView = rootView;
        this.list = list;
        this.titleBar = titleBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A null InterceptResult means no override, so the LinearLayout root from the
            // constructor is returned.
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (LinearLayout) result.objValue;
            }
        }
        return this.rootView;
    }

    @NonNull
    public static ActivityPluginManagerBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (ActivityPluginManagerBinding) result.objValue;
            }
        }
        // Null parent and no attach, so the returned root is detached and its layout_ attributes
        // have no parent to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPluginManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (ActivityPluginManagerBinding) result.objValue;
            }
        }
        // Passing false keeps the inflated root as the return value for bind; a non-null parent
        // still supplies layout params for it.
        View root = inflater.inflate(R.layout.activity_plugin_manager, parent, false);
        // Setting attachToParent to true with a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPluginManagerBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (ActivityPluginManagerBinding) result.objValue;
            }
        }
        // id starts at the list's ID and switches to titleBarId only after the list is found. A
        // missing list therefore reports list even if the title bar is also absent.
        int id = R.id.list;
        ListView list = (ListView) ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            int titleBarId = R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, titleBarId);
            if (titleBar != null) {
                // Both lookups succeeded. The root is cast to LinearLayout, so a layout with any
                // other root type throws ClassCastException here.
                return new ActivityPluginManagerBinding((LinearLayout) rootView, list, titleBar);
            }
            id = titleBarId;
        }
        // Converts the recorded ID to its resource name so the NullPointerException says which
        // required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
