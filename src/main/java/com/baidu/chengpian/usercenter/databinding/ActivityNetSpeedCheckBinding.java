/*
 * Wraps the inflated activity_net_speed_check layout in a typed holder for three WKTextViews, a
 * WKButton and a title bar View, all under a RelativeLayout root. The inflate overloads funnel
 * into the three-argument form, which inflates detached, optionally adds the root to the given
 * parent, and passes it to bind. bind looks up the five children in a fixed order and throws on
 * the first one it cannot find. Each method and the constructor first ask the static $ic, and a
 * non-null answer from it replaces the code that follows.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.base.view.widget.WKButton;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Holds the views of R.layout.activity_net_speed_check. bind either fills all five child fields or
 * throws, so a binding it returns never has a null view.
 */
public final class ActivityNetSpeedCheckBinding implements ViewBinding {
    // Titan hot-fix hook; when set, a patch may take over any method below
    public static Interceptable $ic;
    /**
     * Instance-level companion to $ic; no code in this class reads or writes it.
     */
    public transient FieldHolder $fh;
    @NonNull
    public WKTextView netSpeedCheckAvrSpeed;
    @NonNull
    public WKButton netSpeedCheckBtn;
    @NonNull
    public WKTextView netSpeedCheckCurSpeed;
    @NonNull
    public WKTextView netSpeedCheckType;
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public View titleBar;

    /**
     * Parameter order matches the order bind passes views in and the indices 0 to 5 of the args
     * array below. Reordering parameters without updating both would hand the interceptor views
     * under the wrong index.
     */
    public ActivityNetSpeedCheckBinding(@NonNull RelativeLayout rootView, @NonNull WKTextView netSpeedCheckAvrSpeed, @NonNull WKButton netSpeedCheckBtn, @NonNull WKTextView netSpeedCheckCurSpeed, @NonNull WKTextView netSpeedCheckType, @NonNull View titleBar) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[6];
            context.initArgs = args;
            args[0] = rootView;
            args[1] = netSpeedCheckAvrSpeed;
            args[2] = netSpeedCheckBtn;
            args[3] = netSpeedCheckCurSpeed;
            args[4] = netSpeedCheckType;
            args[5] = titleBar;
            // The interceptor may set context.flag here; only bit 1 is tested, and while it is
            // clear the constructor falls through to its own assignments.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 is set, invokeInitBody runs with this object under the same key 65536 and
            // the constructor returns early, skipping every field assignment below.
            if ((flag & 1) != 0) {
                int superFlags = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.rootView = rootView;
        this.netSpeedCheckAvrSpeed = netSpeedCheckAvrSpeed;
        this.netSpeedCheckBtn = netSpeedCheckBtn;
        this.netSpeedCheckCurSpeed = netSpeedCheckCurSpeed;
        this.netSpeedCheckType = netSpeedCheckType;
        this.titleBar = titleBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A null InterceptResult means no override, and the RelativeLayout given to the
            // constructor is returned.
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (RelativeLayout) result.objValue;
            }
        }
        return this.rootView;
    }

    @NonNull
    public static ActivityNetSpeedCheckBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (ActivityNetSpeedCheckBinding) result.objValue;
            }
        }
        // Same as calling the three-argument form with a null parent and attachToParent false, so
        // the returned root is not in any container yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNetSpeedCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (ActivityNetSpeedCheckBinding) result.objValue;
            }
        }
        // Inflating detached keeps the return value as the inflated root. When a parent is given
        // it still provides layout params, so the root's layout_ attributes are honoured once it
        // is added.
        View root = inflater.inflate(R.layout.activity_net_speed_check, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException;
        // callers that attach must supply the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNetSpeedCheckBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (ActivityNetSpeedCheckBinding) result.objValue;
            }
        }
        // Order of lookups is average speed, button, current speed, type, then title bar; the
        // first null ends the chain with id set to that view's ID. For example, with all views
        // present except title_bar, id ends as titleBarId.
        int id = R.id.net_speed_check_avr_speed;
        WKTextView netSpeedCheckAvrSpeed = (WKTextView) ViewBindings.findChildViewById(rootView, id);
        if (netSpeedCheckAvrSpeed != null) {
            int netSpeedCheckBtnId = R.id.net_speed_check_btn;
            WKButton netSpeedCheckBtn = (WKButton) ViewBindings.findChildViewById(rootView, netSpeedCheckBtnId);
            if (netSpeedCheckBtn != null) {
                int netSpeedCheckCurSpeedId = R.id.net_speed_check_cur_speed;
                WKTextView netSpeedCheckCurSpeed = (WKTextView) ViewBindings.findChildViewById(rootView, netSpeedCheckCurSpeedId);
                if (netSpeedCheckCurSpeed != null) {
                    int netSpeedCheckTypeId = R.id.net_speed_check_type;
                    WKTextView netSpeedCheckType = (WKTextView) ViewBindings.findChildViewById(rootView, netSpeedCheckTypeId);
                    if (netSpeedCheckType != null) {
                        int titleBarId = R.id.title_bar;
                        View titleBar = ViewBindings.findChildViewById(rootView, titleBarId);
                        if (titleBar != null) {
                            // Reached only when all five lookups returned non-null. The root is
                            // cast to RelativeLayout, so a layout with another root type fails
                            // here with ClassCastException.
                            return new ActivityNetSpeedCheckBinding((RelativeLayout) rootView, netSpeedCheckAvrSpeed, netSpeedCheckBtn, netSpeedCheckCurSpeed, netSpeedCheckType, titleBar);
                        }
                        id = titleBarId;
                    } else {
                        id = netSpeedCheckTypeId;
                    }
                } else {
                    id = netSpeedCheckCurSpeedId;
                }
            } else {
                // Each else branch records which lookup failed. For example, a missing
                // netSpeedCheckBtn leaves id at netSpeedCheckBtnId, and the later lookups never run.
                id = netSpeedCheckBtnId;
            }
        }
        // getResourceName maps the recorded numeric ID back to its resource name for the exception
        // message; the thrown type is NullPointerException even though no null was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
