/*
 * Binds the sign_rule_dialog layout's views (a close icon, three rule icons, three rule titles and
 * one hint) and holds them as public fields. The static inflate methods build the view tree and
 * pass its root to bind. bind finds each child by ID and hands them all to the constructor.
 * getRoot returns the stored root. Each static method, getRoot and the constructor first consult
 * the interceptor in $ic, and a non-null result from it replaces the method's own work.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public final class SignRuleDialogBinding implements ViewBinding {
    /**
     * Static hook shared by all instances; while it is null, every method below runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public ImageView ivClose;
    @NonNull
    public ImageView ivRules1;
    @NonNull
    public ImageView ivRules2;
    @NonNull
    public ImageView ivRules3;
    /**
     * bind sets this to the same LinearLayout object as rootView, so both fields name the layout
     * root.
     */
    @NonNull
    public LinearLayout rootLinerLayout;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public WKTextView tvRules1Hint1;
    @NonNull
    public WKTextView tvRules1Title;
    @NonNull
    public WKTextView tvRules2Title;
    @NonNull
    public WKTextView tvRules3Title;

    /**
     * Delegates to the three-argument form with no parent and no attaching, unless the interceptor
     * returns a binding first.
     */
    @NonNull
    public static SignRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(65538, null, inflater)) == null) ? inflate(inflater, null, false) : (SignRuleDialogBinding) invokeL.objValue;
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout parameters, then adds the
     * root itself when asked. Passing attachToParent true with a null parent fails at addView with
     * a NullPointerException.
     */
    @NonNull
    public static SignRuleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
            return (SignRuleDialogBinding) invokeLLZ.objValue;
        }
        View root = inflater.inflate(R.layout.sign_rule_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so the lookups search the same tree whether or not the root
        // was attached.
        return bind(root);
    }

    /**
     * Returns the root stored by the constructor unless the interceptor supplies another object.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.rootView : (LinearLayout) invokeV.objValue;
    }

    /**
     * Stores the found views exactly as given; no lookup or null check happens here.
     */
    public SignRuleDialogBinding(@NonNull LinearLayout rootView2, @NonNull ImageView ivClose2, @NonNull ImageView ivRules12, @NonNull ImageView ivRules22, @NonNull ImageView ivRules32, @NonNull LinearLayout rootLinerLayout2, @NonNull WKTextView tvRules1Hint1Tv, @NonNull WKTextView tvRules1TitleTv, @NonNull WKTextView tvRules2TitleTv, @NonNull WKTextView tvRules3TitleTv) {
        Interceptable interceptable = $ic;
        // With an interceptor set, the arguments go in parameter order into an InitContext. If the
        // interceptor then sets bit 1 of its flag, it runs the initialization body with this as
        // target, and the constructor returns with every field left unassigned.
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {rootView2, ivClose2, ivRules12, ivRules22, ivRules32, rootLinerLayout2, tvRules1Hint1Tv, tvRules1TitleTv, tvRules2TitleTv, tvRules3TitleTv};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                int i = newInitContext.flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.rootView = rootView2;
        this.ivClose = ivClose2;
        this.ivRules1 = ivRules12;
        this.ivRules2 = ivRules22;
        this.ivRules3 = ivRules32;
        this.rootLinerLayout = rootLinerLayout2;
        this.tvRules1Hint1 = tvRules1Hint1Tv;
        this.tvRules1Title = tvRules1TitleTv;
        this.tvRules2Title = tvRules2TitleTv;
        this.tvRules3Title = tvRules3TitleTv;
    }

    /**
     * Looks up each required child under rootView2 in a fixed order, with nested checks so that
     * the first missing ID ends the search.
     */
    @NonNull
    public static SignRuleDialogBinding bind(@NonNull View rootView2) {
        String resourceName;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, rootView2)) != null) {
            return (SignRuleDialogBinding) invokeL.objValue;
        }
        // Lookup order decides the error. If both iv_rules_2 and tv_rules_3_title are missing,
        // only iv_rules_2 is named, because its else branch is reached first.
        int id = R.id.iv_close;
        ImageView ivClose2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (ivClose2 != null) {
            int ivRules1Id = R.id.iv_rules_1;
            ImageView ivRules12 = (ImageView) ViewBindings.findChildViewById(rootView2, ivRules1Id);
            if (ivRules12 != null) {
                int ivRules2Id = R.id.iv_rules_2;
                ImageView ivRules22 = (ImageView) ViewBindings.findChildViewById(rootView2, ivRules2Id);
                if (ivRules22 != null) {
                    int ivRules3Id = R.id.iv_rules_3;
                    ImageView ivRules32 = (ImageView) ViewBindings.findChildViewById(rootView2, ivRules3Id);
                    if (ivRules32 != null) {
                        // The root is cast to LinearLayout only after the four icons are found, so
                        // a root of another type throws ClassCastException here rather than a
                        // missing-ID error.
                        LinearLayout linearLayout = (LinearLayout) rootView2;
                        int tvRules1Hint1Id = R.id.tv_rules_1_hint1;
                        WKTextView tvRules1Hint1Tv = (WKTextView) ViewBindings.findChildViewById(rootView2, tvRules1Hint1Id);
                        if (tvRules1Hint1Tv != null) {
                            int tvRules1TitleId = R.id.tv_rules_1_title;
                            WKTextView tvRules1TitleTv = (WKTextView) ViewBindings.findChildViewById(rootView2, tvRules1TitleId);
                            if (tvRules1TitleTv != null) {
                                int tvRules2TitleId = R.id.tv_rules_2_title;
                                WKTextView tvRules2TitleTv = (WKTextView) ViewBindings.findChildViewById(rootView2, tvRules2TitleId);
                                if (tvRules2TitleTv != null) {
                                    int tvRules3TitleId = R.id.tv_rules_3_title;
                                    WKTextView tvRules3TitleTv = (WKTextView) ViewBindings.findChildViewById(rootView2, tvRules3TitleId);
                                    if (tvRules3TitleTv != null) {
                                        // All eight children were found; the root goes in twice,
                                        // once as rootView and once as rootLinerLayout.
                                        return new SignRuleDialogBinding((LinearLayout) rootView2, ivClose2, ivRules12, ivRules22, ivRules32, linearLayout, tvRules1Hint1Tv, tvRules1TitleTv, tvRules2TitleTv, tvRules3TitleTv);
                                    }
                                    resourceName = rootView2.getResources().getResourceName(tvRules3TitleId);
                                } else {
                                    resourceName = rootView2.getResources().getResourceName(tvRules2TitleId);
                                }
                            } else {
                                resourceName = rootView2.getResources().getResourceName(tvRules1TitleId);
                            }
                        } else {
                            resourceName = rootView2.getResources().getResourceName(tvRules1Hint1Id);
                        }
                    } else {
                        resourceName = rootView2.getResources().getResourceName(ivRules3Id);
                    }
                } else {
                    resourceName = rootView2.getResources().getResourceName(ivRules2Id);
                }
            } else {
                resourceName = rootView2.getResources().getResourceName(ivRules1Id);
            }
        } else {
            resourceName = rootView2.getResources().getResourceName(id);
        }
        // getResourceName turns the integer ID into its package:type/entry form, so a missing
        // close icon yields a message ending in :id/iv_close.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
