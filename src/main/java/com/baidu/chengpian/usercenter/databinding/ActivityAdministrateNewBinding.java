/*
 * Turns the inflated activity_administrate_new layout into one object holding typed references to
 * its root RelativeLayout and eleven child views. The one-argument inflate forwards to the
 * three-argument one. That one inflates the layout, optionally adds it to a parent and passes the
 * root to bind. bind looks each child up by ID in a fixed order and calls the constructor once
 * every child is found. getRoot then returns the same root that bind received.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.main.view.widget.UserCenterBannerView;
import com.baidu.chengpian.usercenter.main.view.widget.UserCenterCarouselView;
import com.baidu.chengpian.usercenter.main.view.widget.UserCenterOnlySignInGuideView;
import com.baidu.chengpian.usercenter.main.view.widget.UserCenterTopView;
import com.baidu.chengpian.usercenter.main.view.widget.datalibguide.UserCenterDataLibView;
import com.baidu.chengpian.usercenter.main.view.widget.functionview.UserCenterFunctionView;
import com.baidu.chengpian.usercenter.main.view.widget.toolsview.UserCenterToolsView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Binds the views of R.layout.activity_administrate_new. Every field except $fh is assigned once,
 * in the constructor. bind() builds an instance only after all eleven child lookups return
 * non-null. While $ic is non-null, each method first hands the call to it and returns its result
 * in place of its own body whenever that result is non-null.
 */
public final class ActivityAdministrateNewBinding implements ViewBinding {
    /**
     * Static, so it is shared by every instance and by the static factories; setting it redirects
     * all of them at once, and while it is null each method and the constructor run only their own
     * bodies.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Typed as plain View because bind stores this lookup result without a cast, so any view type
     * declared under this ID is accepted.
     */
    @NonNull
    public View adBottomDivider;
    @NonNull
    public FrameLayout flAdContainer;
    /**
     * The view bind was called with, cast to RelativeLayout; getRoot returns it whenever no
     * interceptor answers.
     */
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public WKTextView qaHelperLayout;
    @NonNull
    public ScrollView svRoot;
    @NonNull
    public UserCenterBannerView userCenterBannerView;
    @NonNull
    public UserCenterCarouselView userCenterCarouselView;
    @NonNull
    public UserCenterDataLibView userCenterDatalibGuideview;
    @NonNull
    public UserCenterFunctionView userCenterFunctionView;
    @NonNull
    public UserCenterOnlySignInGuideView userCenterOnlySigninGuideview;
    @NonNull
    public UserCenterToolsView userCenterToolsView;
    @NonNull
    public UserCenterTopView userCenterView;

    /**
     * Inflates with no parent, so the result is detached and its root's layout params are not
     * resolved against any parent; equivalent to inflate(inflater, null, false).
     */
    @NonNull
    public static ActivityAdministrateNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (!(interceptable == null || (invokeL = interceptable.invokeL(65538, null, layoutInflater)) == null)) ? (ActivityAdministrateNewBinding) invokeL.objValue : inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, or addView throws a
     * NullPointerException; when it is false, viewGroup may be null and only guides inflation.
     */
    @NonNull
    public static ActivityAdministrateNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65539, null, layoutInflater, viewGroup, attachToParent)) != null) {
            return (ActivityAdministrateNewBinding) invokeLLZ.objValue;
        }
        // Passing the parent with attachToRoot false lets the inflater build layout params suited
        // to the parent while leaving attachment to the explicit addView below, so the returned
        // view is always the layout root and never the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_administrate_new, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // addView has already run by this point, so if bind then throws for a missing child, the
        // inflated view stays attached to viewGroup.
        return bind(inflate);
    }

    /**
     * An interceptor result is cast to RelativeLayout, so it must be one; otherwise this returns
     * the root stored by the constructor.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null)) ? (RelativeLayout) invokeV.objValue : this.rootView;
    }

    /**
     * Takes the root first, then the eleven children in the order bind finds them; it stores
     * references only, with no null checks and no calls on the views.
     */
    public ActivityAdministrateNewBinding(@NonNull RelativeLayout relativeLayout, @NonNull View view, @NonNull FrameLayout frameLayout, @NonNull WKTextView wKTextView, @NonNull ScrollView scrollView, @NonNull UserCenterBannerView userCenterBannerView, @NonNull UserCenterCarouselView userCenterCarouselView, @NonNull UserCenterDataLibView userCenterDataLibView, @NonNull UserCenterFunctionView userCenterFunctionView, @NonNull UserCenterOnlySignInGuideView userCenterOnlySignInGuideView, @NonNull UserCenterToolsView userCenterToolsView, @NonNull UserCenterTopView userCenterTopView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook: a patch may replace the constructor body
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {relativeLayout, view, frameLayout, wKTextView, scrollView, userCenterBannerView, userCenterCarouselView, userCenterDataLibView, userCenterFunctionView, userCenterOnlySignInGuideView, userCenterToolsView, userCenterTopView};
            newInitContext.initArgs = objArr;
            // invokeUnInit gets the arguments before this is handed over; the flag it leaves in
            // the context decides whether the normal assignments run.
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // With bit 1 of the flag set, invokeInitBody runs with this attached and the
            // assignments below are skipped, so any field the interceptor does not set stays null.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Reached with no interceptor or with bit 1 clear; each argument goes straight into its
        // field, the root into rootView.
        this.rootView = relativeLayout;
        this.adBottomDivider = view;
        this.flAdContainer = frameLayout;
        this.qaHelperLayout = wKTextView;
        this.svRoot = scrollView;
        this.userCenterBannerView = userCenterBannerView;
        this.userCenterCarouselView = userCenterCarouselView;
        this.userCenterDatalibGuideview = userCenterDataLibView;
        this.userCenterFunctionView = userCenterFunctionView;
        this.userCenterOnlySigninGuideview = userCenterOnlySignInGuideView;
        this.userCenterToolsView = userCenterToolsView;
        this.userCenterView = userCenterTopView;
    }

    /**
     * Each lookup must succeed before the next runs, and no instance is built unless all eleven
     * succeed. For example, if ad_bottom_divider and fl_ad_container are found but
     * qa_helper_layout is not, id is left as R.id.qa_helper_layout, no later lookup runs, and the
     * method falls through to the throw.
     */
    @NonNull
    public static ActivityAdministrateNewBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, view)) != null) {
            return (ActivityAdministrateNewBinding) invokeL.objValue;
        }
        // id is reused across the whole chain so the final throw can name whichever view was
        // missing.
        int id = R.id.ad_bottom_divider;
        // Searches the children of view and their descendants, not view itself; if view is not a
        // ViewGroup, this lookup returns null and bind throws at this first ID.
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            id = R.id.fl_ad_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.qa_helper_layout;
                WKTextView wKTextView = (WKTextView) ViewBindings.findChildViewById(view, id);
                if (wKTextView != null) {
                    id = R.id.sv_root;
                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                    if (scrollView != null) {
                        id = R.id.user_center_banner_view;
                        UserCenterBannerView userCenterBannerView = (UserCenterBannerView) ViewBindings.findChildViewById(view, id);
                        if (userCenterBannerView != null) {
                            id = R.id.user_center_carousel_view;
                            UserCenterCarouselView userCenterCarouselView = (UserCenterCarouselView) ViewBindings.findChildViewById(view, id);
                            if (userCenterCarouselView != null) {
                                id = R.id.user_center_datalib_guideview;
                                UserCenterDataLibView userCenterDataLibView = (UserCenterDataLibView) ViewBindings.findChildViewById(view, id);
                                if (userCenterDataLibView != null) {
                                    id = R.id.user_center_function_view;
                                    UserCenterFunctionView userCenterFunctionView = (UserCenterFunctionView) ViewBindings.findChildViewById(view, id);
                                    if (userCenterFunctionView != null) {
                                        id = R.id.user_center_only_signin_guideview;
                                        UserCenterOnlySignInGuideView userCenterOnlySignInGuideView = (UserCenterOnlySignInGuideView) ViewBindings.findChildViewById(view, id);
                                        if (userCenterOnlySignInGuideView != null) {
                                            id = R.id.user_center_tools_view;
                                            UserCenterToolsView userCenterToolsView = (UserCenterToolsView) ViewBindings.findChildViewById(view, id);
                                            if (userCenterToolsView != null) {
                                                id = R.id.user_center_view;
                                                UserCenterTopView userCenterTopView = (UserCenterTopView) ViewBindings.findChildViewById(view, id);
                                                if (userCenterTopView != null) {
                                                    // The root is cast to RelativeLayout only here,
                                                    // after all lookups, so a root of another type fails
                                                    // with ClassCastException rather than the
                                                    // missing-view message.
                                                    return new ActivityAdministrateNewBinding((RelativeLayout) view, findChildViewById, frameLayout, wKTextView, scrollView, userCenterBannerView, userCenterCarouselView, userCenterDataLibView, userCenterFunctionView, userCenterOnlySignInGuideView, userCenterToolsView, userCenterTopView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message, such
        // as one ending in id/sv_root when svRoot was the view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
