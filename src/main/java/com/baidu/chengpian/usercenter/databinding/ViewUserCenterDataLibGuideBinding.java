/*
 * Builds a typed holder for the view_user_center_data_lib_guide layout: a root ConstraintLayout
 * holding a Space, an image view and a text view. inflate(inflater) → inflate(inflater, parent,
 * attach) → bind(root) → constructor is the usual path. Each public method first offers the call
 * to the static $ic interceptor, and a non-null result replaces its own work.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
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

public final class ViewUserCenterDataLibGuideBinding implements ViewBinding {
    public static Interceptable $ic;

    /**
     * Points at the same object as rootView, because bind passes the root for both parameters.
     */
    @NonNull
    public ConstraintLayout clContent;
    public transient FieldHolder $fh;

    @NonNull
    public Space sSpace;
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public WKImageView wivDataLibSnapshot;

    @NonNull
    public WKTextView wivDataLibTips;

    @NonNull
    public static ViewUserCenterDataLibGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable == null || (result = interceptable.invokeL(65538, null, layoutInflater)) == null) {
            return inflate(layoutInflater, null, false);
        }
        return (ViewUserCenterDataLibGuideBinding) result.objValue;
    }

    /**
     * Inflates without attaching so that the layout root, not the parent, reaches bind. viewGroup
     * must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static ViewUserCenterDataLibGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLLZ(65539, null, layoutInflater, viewGroup, attachToParent)) != null) {
            return (ViewUserCenterDataLibGuideBinding) result.objValue;
        }
        View root = layoutInflater.inflate(R.layout.view_user_center_data_lib_guide, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        return (interceptable == null || (result = interceptable.invokeV(1048577, this)) == null) ? this.rootView : (ConstraintLayout) result.objValue;
    }

    /**
     * Takes five views, with clContent in second position. With the interceptor present and bit 1
     * of its flag set, the body runs there and the fields here stay unassigned.
     */
    public ViewUserCenterDataLibGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent, @NonNull Space sSpace, @NonNull WKImageView wivDataLibSnapshot, @NonNull WKTextView wivDataLibTips) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] args = {rootView, clContent, sSpace, wivDataLibSnapshot, wivDataLibTips};
            initContext.initArgs = args;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int secondFlag = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.rootView = rootView;
        this.clContent = clContent;
        this.sSpace = sSpace;
        this.wivDataLibSnapshot = wivDataLibSnapshot;
        this.wivDataLibTips = wivDataLibTips;
    }

    @NonNull
    public static ViewUserCenterDataLibGuideBinding bind(@NonNull View view) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65537, null, view)) != null) {
            return (ViewUserCenterDataLibGuideBinding) result.objValue;
        }
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any child is searched.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        int id = R.id.s_space;
        Space space = (Space) ViewBindings.findChildViewById(view, id);
        if (space != null) {
            id = R.id.wiv_data_lib_snapshot;
            WKImageView wivDataLibSnapshot = (WKImageView) ViewBindings.findChildViewById(view, id);
            if (wivDataLibSnapshot != null) {
                id = R.id.wiv_data_lib_tips;
                WKTextView wivDataLibTips = (WKTextView) ViewBindings.findChildViewById(view, id);
                if (wivDataLibTips != null) {
                    // rootLayout fills both the rootView and the clContent parameters, so a
                    // missing cl_content id cannot make bind fail.
                    return new ViewUserCenterDataLibGuideBinding(rootLayout, rootLayout, space, wivDataLibSnapshot, wivDataLibTips);
                }
            }
        }
        // id names the first of s_space, wiv_data_lib_snapshot and wiv_data_lib_tips that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
