/*
 * Connects the layout_user_center_donate layout to typed fields. inflate creates the tree and, on
 * request, adds it to a parent. bind finds eight required children under the root, including a
 * nested RelativeLayout, and builds the binding with a ConstraintLayout root. The static $ic hook
 * is checked first in each method and can supply the result instead.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public final class LayoutUserCenterDonateBinding implements ViewBinding {
    /**
     * When this is null, every method here runs its normal body. When it returns a non-null result
     * from a call, that result's objValue is used instead.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The constructor fills all nine view fields from the views that bind located.
     */
    @NonNull
    public WKTextView donateBtn;
    @NonNull
    public WKTextView donateManTime;
    @NonNull
    public WKTextView headline;
    @NonNull
    public WKImageView picture;
    @NonNull
    public WKTextView progressPercent;
    @NonNull
    public WKImageView progressbar;
    /**
     * A child container found by ID like the other views. Its own children are not bound
     * separately here.
     */
    @NonNull
    public RelativeLayout progressbarLayout;
    /**
     * Root of the inflated tree, and the value getRoot returns when not intercepted.
     */
    @NonNull
    public ConstraintLayout rootLayout;
    @NonNull
    public WKTextView title;

    /**
     * Equivalent to inflate(inflater, null, false): the result is detached and the root gets no
     * parent layout params.
     */
    @NonNull
    public static LayoutUserCenterDonateBinding inflate(@NonNull LayoutInflater inflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(65538, null, inflater)) == null) ? inflate(inflater, null, false) : (LayoutUserCenterDonateBinding) invokeL.objValue;
    }

    /**
     * If attachToParent is true, parent must not be null, since addView is called on it.
     */
    @NonNull
    public static LayoutUserCenterDonateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
            return (LayoutUserCenterDonateBinding) invokeLLZ.objValue;
        }
        // Inflating with attachToRoot false and calling addView separately keeps the
        // parent-derived layout params. It also ensures the inflated root, not the parent, is what
        // bind receives.
        View root = inflater.inflate(R.layout.layout_user_center_donate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns rootLayout as a ConstraintLayout, narrowing the View type that ViewBinding declares.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.rootLayout : (ConstraintLayout) invokeV.objValue;
    }

    /**
     * Parameter order matches both the bind lookup order and the initArgs indices, with index 0 as
     * the root.
     */
    public LayoutUserCenterDonateBinding(@NonNull ConstraintLayout rootView, @NonNull WKTextView donateBtn, @NonNull WKTextView donateManTime, @NonNull WKTextView headline, @NonNull WKImageView picture, @NonNull WKTextView progressPercent, @NonNull WKImageView progressbar, @NonNull RelativeLayout progressbarLayout, @NonNull WKTextView title) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A Titan patch may take over the constructor body
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[9];
            initContext.initArgs = initArgs;
            initArgs[0] = rootView;
            initArgs[1] = donateBtn;
            initArgs[2] = donateManTime;
            initArgs[3] = headline;
            initArgs[4] = picture;
            initArgs[5] = progressPercent;
            initArgs[6] = progressbar;
            initArgs[7] = progressbarLayout;
            initArgs[8] = title;
            // Bit 1 of the flag set by the hook means the hook runs the body itself. The field
            // assignments below are then skipped.
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.rootLayout = rootView;
        this.donateBtn = donateBtn;
        this.donateManTime = donateManTime;
        this.headline = headline;
        this.picture = picture;
        this.progressPercent = progressPercent;
        this.progressbar = progressbar;
        this.progressbarLayout = progressbarLayout;
        this.title = title;
    }

    /**
     * Finds children one after another. Any null lookup ends the chain and falls through to the
     * exception.
     */
    @NonNull
    public static LayoutUserCenterDonateBinding bind(@NonNull View rootView) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, rootView)) != null) {
            return (LayoutUserCenterDonateBinding) invokeL.objValue;
        }
        // id is updated before each lookup so the error path knows which ID failed.
        int id = R.id.donate_btn;
        WKTextView donateBtn = (WKTextView) ViewBindings.findChildViewById(rootView, id);
        if (donateBtn != null) {
            id = R.id.donate_man_time;
            WKTextView donateManTime = (WKTextView) ViewBindings.findChildViewById(rootView, id);
            if (donateManTime != null) {
                id = R.id.headline;
                WKTextView headline = (WKTextView) ViewBindings.findChildViewById(rootView, id);
                if (headline != null) {
                    id = R.id.picture;
                    WKImageView picture = (WKImageView) ViewBindings.findChildViewById(rootView, id);
                    if (picture != null) {
                        id = R.id.progress_percent;
                        WKTextView progressPercent = (WKTextView) ViewBindings.findChildViewById(rootView, id);
                        if (progressPercent != null) {
                            id = R.id.progressbar;
                            WKImageView progressbar = (WKImageView) ViewBindings.findChildViewById(rootView, id);
                            if (progressbar != null) {
                                id = R.id.progressbar_layout;
                                RelativeLayout progressbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (progressbarLayout != null) {
                                    id = R.id.title;
                                    WKTextView title = (WKTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (title != null) {
                                        // The cast needs the layout's root to be a
                                        // ConstraintLayout, or a ClassCastException is thrown.
                                        return new LayoutUserCenterDonateBinding((ConstraintLayout) rootView, donateBtn, donateManTime, headline, picture, progressPercent, progressbar, progressbarLayout, title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with donate_btn present but donate_man_time missing, id equals
        // R.id.donate_man_time. The message then carries that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
