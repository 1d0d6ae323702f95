/*
 * Holds typed references to the views of the privacy-setting layout, so callers need no id lookups
 * of their own. Both inflate overloads build the view tree from the layout resource and pass its
 * root to bind. bind finds four required children by id and hands them, with the root, to the
 * constructor, and getRoot returns that root. Every entry point first offers the call to the
 * static $ic interceptor and runs its own body only when none is set or the interceptor declines.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
 * Privacy setting layout.
 * <p>
 * activity_privacy_setting.xml
 */
public final class ActivityPrivacySettingBinding implements ViewBinding {

    // Titan hook: when set, a patch may take over any method of this class.
    public static Interceptable $ic;

    /**
     * Marked transient, so Java serialization leaves it out of the serialized form.
     */
    public transient FieldHolder $fh;

    /**
     * bind fills this by casting the inflated root, so the layout's top element has to stay a
     * LinearLayout.
     */
    @NonNull
    public LinearLayout rootLayout;

    @NonNull
    public RelativeLayout privacyPolicy;

    @NonNull
    public RelativeLayout recommendLayout;

    @NonNull
    public RelativeLayout serviceAgreement;

    /**
     * Typed as a plain View, so any widget with id title_bar satisfies bind.
     */
    @NonNull
    public View titleBar;

    @NonNull
    public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A non-null interceptor result is returned as the binding and skips the body; a null
        // result falls through to the normal path.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (ActivityPrivacySettingBinding) result.objValue;
            }
        }
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityPrivacySettingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (ActivityPrivacySettingBinding) result.objValue;
            }
        }
        // The layout is inflated detached, with parent passed only to build the root's layout
        // params; attaching is a separate step, so bind always gets the layout root rather than
        // the parent. If attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (LinearLayout) result.objValue;
            }
        }
        return rootLayout;
    }

    public ActivityPrivacySettingBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RelativeLayout privacyPolicy,
            @NonNull RelativeLayout recommendLayout,
            @NonNull RelativeLayout serviceAgreement,
            @NonNull View titleBar) {
        // With an interceptor set, the five arguments go into initArgs in parameter order; if it
        // sets the lowest bit of flag, invokeInitBody runs on this object and the constructor
        // returns before any field below is assigned.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[5];
            context.initArgs = args;
            args[0] = rootLayout;
            args[1] = privacyPolicy;
            args[2] = recommendLayout;
            args[3] = serviceAgreement;
            args[4] = titleBar;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.rootLayout = rootLayout;
        this.privacyPolicy = privacyPolicy;
        this.recommendLayout = recommendLayout;
        this.serviceAgreement = serviceAgreement;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (ActivityPrivacySettingBinding) result.objValue;
            }
        }
        // id is reassigned before each lookup, so when the chain stops it still holds the id that
        // was not found.
        int id;
        id = R.id.privacy_policy;
        // Lookups run in a fixed order and stop at the first miss. For example, if privacy_policy
        // is found but recommend_layout is not, id stays R.id.recommend_layout and the last two
        // ids are never checked.
        RelativeLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
        if (privacyPolicy != null) {
            id = R.id.recommend_layout;
            RelativeLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
            if (recommendLayout != null) {
                id = R.id.service_agreement;
                RelativeLayout serviceAgreement = ViewBindings.findChildViewById(rootView, id);
                if (serviceAgreement != null) {
                    id = R.id.title_bar;
                    View titleBar = ViewBindings.findChildViewById(rootView, id);
                    if (titleBar != null) {
                        // The root cast happens only after all four children were found, so a root
                        // of another type throws ClassCastException here.
                        return new ActivityPrivacySettingBinding((LinearLayout) rootView, privacyPolicy,
                                recommendLayout, serviceAgreement, titleBar);
                    }
                }
            }
        }
        // getResourceName turns the saved id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
