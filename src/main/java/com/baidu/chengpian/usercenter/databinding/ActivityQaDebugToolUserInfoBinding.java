/*
 * Holds the views of the user-info debug layout: a root ConstraintLayout, a title bar kept as a
 * plain View, and seven WKTextView children. The inflate overloads inflate
 * R.layout.activity_qa_debug_tool_user_info and send the root to bind, and bind finds the eight
 * children by id, one after another, before calling the constructor with all nine views. A failed
 * lookup stops the chain and throws with the name of that id. Each method asks the static hook $ic
 * first, and a non-null hook result takes the place of the method's normal work.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ActivityQaDebugToolUserInfoBinding implements ViewBinding {
    /**
     * Class-wide hook read at the start of every method; left null, nothing is intercepted.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public ConstraintLayout rootLayout;
    @NonNull
    public View titleBar;
    @NonNull
    public WKTextView tvDeviceInfo;
    @NonNull
    public WKTextView tvDeviceInfoContent;
    @NonNull
    public WKTextView tvTip;
    @NonNull
    public WKTextView tvUserInfo;
    @NonNull
    public WKTextView tvUserInfoContent;
    @NonNull
    public WKTextView tvVersion;
    @NonNull
    public WKTextView tvVersionContent;

    @NonNull
    public static ActivityQaDebugToolUserInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result from the hook is returned as the binding, cast from objValue, and
            // the inflation below does not run.
            InterceptResult interceptResult = interceptable.invokeL(65538, null, layoutInflater);
            if (interceptResult != null) {
                return (ActivityQaDebugToolUserInfoBinding) interceptResult.objValue;
            }
        }
        // Uses no parent, so nothing is attached and no parent layout params apply.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityQaDebugToolUserInfoBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLLZ(65539, null, layoutInflater, viewGroup, attachToParent);
            if (interceptResult != null) {
                return (ActivityQaDebugToolUserInfoBinding) interceptResult.objValue;
            }
        }
        // The inflater gets viewGroup only for layout params, because attachToRoot is false; the
        // view is then added by hand only when attachToParent is true, which requires a non-null
        // viewGroup or addView throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.activity_qa_debug_tool_user_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Any of the eight required ids missing from the inflated tree makes bind throw.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048577, this);
            if (interceptResult != null) {
                return (ConstraintLayout) interceptResult.objValue;
            }
        }
        // Same object bind received as its view argument, unless the hook answers first.
        return this.rootLayout;
    }

    public ActivityQaDebugToolUserInfoBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View titleBar,
            @NonNull WKTextView tvDeviceInfo,
            @NonNull WKTextView tvDeviceInfoContent,
            @NonNull WKTextView tvTip,
            @NonNull WKTextView tvUserInfo,
            @NonNull WKTextView tvUserInfoContent,
            @NonNull WKTextView tvVersion,
            @NonNull WKTextView tvVersionContent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The nine views go into args in the same order as the parameters, root first and
            // tvVersionContent last; when the hook sets bit 1 of flag, it runs its init body with
            // this as thisArg and the nine assignments below are skipped.
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] args = new Object[9];
            initContext.initArgs = args;
            args[0] = rootLayout;
            args[1] = titleBar;
            args[2] = tvDeviceInfo;
            args[3] = tvDeviceInfoContent;
            args[4] = tvTip;
            args[5] = tvUserInfo;
            args[6] = tvUserInfoContent;
            args[7] = tvVersion;
            args[8] = tvVersionContent;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.tvDeviceInfo = tvDeviceInfo;
        this.tvDeviceInfoContent = tvDeviceInfoContent;
        this.tvTip = tvTip;
        this.tvUserInfo = tvUserInfo;
        this.tvUserInfoContent = tvUserInfoContent;
        this.tvVersion = tvVersion;
        this.tvVersionContent = tvVersionContent;
    }

    @NonNull
    public static ActivityQaDebugToolUserInfoBinding bind(@NonNull View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(65537, null, view);
            if (interceptResult != null) {
                return (ActivityQaDebugToolUserInfoBinding) interceptResult.objValue;
            }
        }
        // id is set before each lookup so it always names the child just searched for; for
        // example, if all views up to tv_user_info_content are found and tv_version is not, the
        // loop of checks falls through with id equal to R.id.tv_version.
        int id = R.id.title_bar;
        // The title bar is kept without a cast, so any view type carrying this id satisfies the
        // binding.
        View titleBar = ViewBindings.findChildViewById(view, id);
        if (titleBar != null) {
            id = R.id.tv_device_info;
            // Every lookup after the title bar is cast to WKTextView, so a view with the right id
            // but another class throws ClassCastException here.
            WKTextView tvDeviceInfo = (WKTextView) ViewBindings.findChildViewById(view, id);
            if (tvDeviceInfo != null) {
                id = R.id.tv_device_info_content;
                WKTextView tvDeviceInfoContent = (WKTextView) ViewBindings.findChildViewById(view, id);
                if (tvDeviceInfoContent != null) {
                    id = R.id.tv_tip;
                    WKTextView tvTip = (WKTextView) ViewBindings.findChildViewById(view, id);
                    if (tvTip != null) {
                        id = R.id.tv_user_info;
                        WKTextView tvUserInfo = (WKTextView) ViewBindings.findChildViewById(view, id);
                        if (tvUserInfo != null) {
                            id = R.id.tv_user_info_content;
                            WKTextView tvUserInfoContent = (WKTextView) ViewBindings.findChildViewById(view, id);
                            if (tvUserInfoContent != null) {
                                id = R.id.tv_version;
                                WKTextView tvVersion = (WKTextView) ViewBindings.findChildViewById(view, id);
                                if (tvVersion != null) {
                                    id = R.id.tv_version_content;
                                    WKTextView tvVersionContent = (WKTextView) ViewBindings.findChildViewById(view, id);
                                    if (tvVersionContent != null) {
                                        // The root cast needs the layout root to be a
                                        // ConstraintLayout, else ClassCastException is thrown
                                        // before the binding exists.
                                        return new ActivityQaDebugToolUserInfoBinding(
                                                (ConstraintLayout) view, titleBar, tvDeviceInfo, tvDeviceInfoContent,
                                                tvTip, tvUserInfo, tvUserInfoContent, tvVersion, tvVersionContent);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Throws NullPointerException with the resource name of the first missing id;
        // getResourceName throws Resources.NotFoundException if the id has no name in this view's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
