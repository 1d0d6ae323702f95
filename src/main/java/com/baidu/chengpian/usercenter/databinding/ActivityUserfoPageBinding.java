/*
 * Binds the activity_userfo_page layout to typed fields. The inflate methods build the view tree
 * and pass its root to bind. bind finds the copy-email text view, the service-agreement container
 * and the title bar by ID, then passes them with the root to the constructor. Every static method
 * and getRoot first check the shared static $ic interceptor. When it is set and returns a non-null
 * result, that result is returned and the method's own body is skipped.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityUserfoPageBinding implements ViewBinding {
    /**
     * Shared by all instances and all static methods; while it is null, every method runs its own
     * body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public WKTextView cpCopyEmailBtn;
    @NonNull
    public LinearLayout root;
    @NonNull
    public LinearLayout serviceAgreement;
    @NonNull
    public View titleBar;

    @NonNull
    public static ActivityUserfoPageBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (ActivityUserfoPageBinding) result.objValue;
            }
        }
        // Passes no parent and no attaching, so the root's layout_ attributes get no parent to
        // turn them into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserfoPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (ActivityUserfoPageBinding) result.objValue;
            }
        }
        // Inflates against parent with attachToParent false, so the parent can supply layout
        // params without receiving the view. Adding happens below only when asked, and a true flag
        // with a null parent would throw at addView.
        View root = inflater.inflate(R.layout.activity_userfo_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (LinearLayout) result.objValue;
            }
        }
        return this.root;
    }

    public ActivityUserfoPageBinding(@NonNull LinearLayout root, @NonNull WKTextView cpCopyEmailBtn, @NonNull LinearLayout serviceAgreement, @NonNull View titleBar) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[4];
            context.initArgs = args;
            args[0] = root;
            args[1] = cpCopyEmailBtn;
            args[2] = serviceAgreement;
            args[3] = titleBar;
            // The interceptor answers through context.flag. When bit 1 is set, it runs the
            // constructor body itself and this constructor returns before assigning any field.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.root = root;
        this.cpCopyEmailBtn = cpCopyEmailBtn;
        this.serviceAgreement = serviceAgreement;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityUserfoPageBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (ActivityUserfoPageBinding) result.objValue;
            }
        }
        // id is overwritten before each lookup, so when a lookup returns null, the exception below
        // names that first missing view. For example, if cp_copy_email_btn is found but
        // service_agreement is not, id holds R.id.service_agreement and title_bar is never looked
        // up.
        int id = R.id.cp_copy_email_btn;
        WKTextView cpCopyEmailBtn = (WKTextView) ViewBindings.findChildViewById(rootView, id);
        if (cpCopyEmailBtn != null) {
            id = R.id.service_agreement;
            LinearLayout serviceAgreement = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (serviceAgreement != null) {
                id = R.id.title_bar;
                View titleBar = ViewBindings.findChildViewById(rootView, id);
                if (titleBar != null) {
                    // rootView is cast to LinearLayout, so a layout whose root is another view
                    // type throws ClassCastException here.
                    return new ActivityUserfoPageBinding((LinearLayout) rootView, cpCopyEmailBtn, serviceAgreement, titleBar);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
