/*
 * Binds the sign-in guide card layout, including its bean images and bubble views, to typed
 * fields. inflate creates the views from layout_user_center_signin_guide and passes the root to
 * bind. bind looks up ten required children beneath that root and passes them, with the root cast
 * to CardView, to the constructor. Each method and the constructor defer to the static $ic
 * whenever it is set and produces a result. bind stops at the first child it cannot find and
 * throws with that child's resource name.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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

public final class LayoutUserCenterSigninGuideBinding implements ViewBinding {

    /**
     * Checked on entry by every method and by the constructor. A non-null result from it is
     * returned without running the local code.
     */
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * The layout's top element. bind requires it to be a CardView, since it casts the given view
     * to that type when building the binding.
     */
    @NonNull
    public CardView rootView;

    @NonNull
    public WKTextView signInBtn;

    @NonNull
    public WKTextView signInSubtitle;

    @NonNull
    public WKTextView signInTitle;

    @NonNull
    public WKImageView topSignViewBigBean;

    @NonNull
    public RelativeLayout topSignViewBigBeanBubble;

    @NonNull
    public WKTextView topSignViewBubble;

    @NonNull
    public RelativeLayout topSignViewShakeBeans;

    @NonNull
    public WKImageView topSignViewSmallBean1;

    @NonNull
    public WKImageView topSignViewSmallBean2;

    @NonNull
    public WKImageView ucAccountWkBeansIcon;

    public LayoutUserCenterSigninGuideBinding(@NonNull CardView rootView, @NonNull WKTextView signInBtn,
            @NonNull WKTextView signInSubtitle, @NonNull WKTextView signInTitle,
            @NonNull WKImageView topSignViewBigBean, @NonNull RelativeLayout topSignViewBigBeanBubble,
            @NonNull WKTextView topSignViewBubble, @NonNull RelativeLayout topSignViewShakeBeans,
            @NonNull WKImageView topSignViewSmallBean1, @NonNull WKImageView topSignViewSmallBean2,
            @NonNull WKImageView ucAccountWkBeansIcon) {
        // The eleven arguments go into the array in the same order as the parameters. When $ic
        // sets bit 0 of the flag, it runs the constructor body, and none of the assignments below
        // happen.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[11];
            context.initArgs = args;
            args[0] = rootView;
            args[1] = signInBtn;
            args[2] = signInSubtitle;
            args[3] = signInTitle;
            args[4] = topSignViewBigBean;
            args[5] = topSignViewBigBeanBubble;
            args[6] = topSignViewBubble;
            args[7] = topSignViewShakeBeans;
            args[8] = topSignViewSmallBean1;
            args[9] = topSignViewSmallBean2;
            args[10] = ucAccountWkBeansIcon;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int secondBit = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.rootView = rootView;
        this.signInBtn = signInBtn;
        this.signInSubtitle = signInSubtitle;
        this.signInTitle = signInTitle;
        this.topSignViewBigBean = topSignViewBigBean;
        this.topSignViewBigBeanBubble = topSignViewBigBeanBubble;
        this.topSignViewBubble = topSignViewBubble;
        this.topSignViewShakeBeans = topSignViewShakeBeans;
        this.topSignViewSmallBean1 = topSignViewSmallBean1;
        this.topSignViewSmallBean2 = topSignViewSmallBean2;
        this.ucAccountWkBeansIcon = ucAccountWkBeansIcon;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the root stored by the constructor unless $ic supplies a replacement.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (CardView) result.objValue;
            }
        }
        return rootView;
    }

    @NonNull
    public static LayoutUserCenterSigninGuideBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (LayoutUserCenterSigninGuideBinding) result.objValue;
            }
        }
        // No parent and no attaching: the caller gets a free-standing CardView and decides where
        // it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserCenterSigninGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (LayoutUserCenterSigninGuideBinding) result.objValue;
            }
        }
        // The inflater is never asked to attach, so it returns the card itself, which is what bind
        // needs. The parent only supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.layout_user_center_signin_guide, parent, false);
        // With attachToParent true, parent must not be null, since it is used without a check.
        // Adding happens before binding, so a missing child still throws after the view was added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserCenterSigninGuideBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (LayoutUserCenterSigninGuideBinding) result.objValue;
            }
        }
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Lookups run in the listed order. For instance, if both top_sign_view_bubble and
        // uc_account_wk_beans_icon are absent, the break comes with id equal to
        // R.id.top_sign_view_bubble, and only that one is reported.
        missingId: {
            id = R.id.sign_in_btn;
            WKTextView signInBtn = ViewBindings.findChildViewById(rootView, id);
            if (signInBtn == null) {
                break missingId;
            }

            id = R.id.sign_in_subtitle;
            WKTextView signInSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (signInSubtitle == null) {
                break missingId;
            }

            id = R.id.sign_in_title;
            WKTextView signInTitle = ViewBindings.findChildViewById(rootView, id);
            if (signInTitle == null) {
                break missingId;
            }

            id = R.id.top_sign_view_big_bean;
            WKImageView topSignViewBigBean = ViewBindings.findChildViewById(rootView, id);
            if (topSignViewBigBean == null) {
                break missingId;
            }

            id = R.id.top_sign_view_big_bean_bubble;
            // The two containers, the bubble and the shake beans, are looked up like the leaf
            // views. A null for either aborts binding just the same.
            RelativeLayout topSignViewBigBeanBubble = ViewBindings.findChildViewById(rootView, id);
            if (topSignViewBigBeanBubble == null) {
                break missingId;
            }

            id = R.id.top_sign_view_bubble;
            WKTextView topSignViewBubble = ViewBindings.findChildViewById(rootView, id);
            if (topSignViewBubble == null) {
                break missingId;
            }

            id = R.id.top_sign_view_shake_beans;
            RelativeLayout topSignViewShakeBeans = ViewBindings.findChildViewById(rootView, id);
            if (topSignViewShakeBeans == null) {
                break missingId;
            }

            id = R.id.top_sign_view_small_bean_1;
            WKImageView topSignViewSmallBean1 = ViewBindings.findChildViewById(rootView, id);
            if (topSignViewSmallBean1 == null) {
                break missingId;
            }

            id = R.id.top_sign_view_small_bean_2;
            WKImageView topSignViewSmallBean2 = ViewBindings.findChildViewById(rootView, id);
            if (topSignViewSmallBean2 == null) {
                break missingId;
            }

            id = R.id.uc_account_wk_beans_icon;
            WKImageView ucAccountWkBeansIcon = ViewBindings.findChildViewById(rootView, id);
            if (ucAccountWkBeansIcon == null) {
                break missingId;
            }

            // Built only after all ten lookups succeed. A root that is not a CardView throws
            // ClassCastException here.
            return new LayoutUserCenterSigninGuideBinding((CardView) rootView, signInBtn, signInSubtitle, signInTitle,
                    topSignViewBigBean, topSignViewBigBeanBubble, topSignViewBubble, topSignViewShakeBeans,
                    topSignViewSmallBean1, topSignViewSmallBean2, ucAccountWkBeansIcon);
        }
        // The numeric id found in the block is turned into its resource name so the message points
        // at the view that is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
