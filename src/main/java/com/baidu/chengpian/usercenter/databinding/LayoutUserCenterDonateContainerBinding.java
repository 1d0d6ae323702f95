/*
 * Binds layout_user_center_donate_container, a FrameLayout root that holds one
 * UserCenterDonateView. inflate builds and optionally attaches the tree, and bind finds the single
 * required child. The root FrameLayout fills two fields at once. Each method consults the static
 * $ic hook before its own body.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.main.view.widget.UserCenterDonateView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class LayoutUserCenterDonateContainerBinding implements ViewBinding {
    /**
     * A null hook lets each method run its own body. A non-null result from a hook call is
     * returned in place of that body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Refers to the same FrameLayout as rootLayout, because bind passes the root for both
     * parameters.
     */
    @NonNull
    public FrameLayout bannerCardView;
    @NonNull
    public FrameLayout rootLayout;
    /**
     * The one child looked up by ID, and the only view whose absence makes bind throw.
     */
    @NonNull
    public UserCenterDonateView userCenterDonateView;

    /**
     * Delegates with a null parent and no attaching.
     */
    @NonNull
    public static LayoutUserCenterDonateContainerBinding inflate(@NonNull LayoutInflater inflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(65538, null, inflater)) == null) ? inflate(inflater, null, false) : (LayoutUserCenterDonateContainerBinding) invokeL.objValue;
    }

    /**
     * parent must be non-null whenever attachToParent is true, because of the addView call below.
     */
    @NonNull
    public static LayoutUserCenterDonateContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
            return (LayoutUserCenterDonateContainerBinding) invokeLLZ.objValue;
        }
        // Inflating detached and then adding the view keeps the parent's layout params on the
        // root. This also hands bind the root itself rather than the parent.
        View root = inflater.inflate(R.layout.layout_user_center_donate_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root FrameLayout, which is also the object in bannerCardView.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.rootLayout : (FrameLayout) invokeV.objValue;
    }

    /**
     * bannerCardView is expected to be the root itself. bind is the only caller shown, and it
     * passes the same object twice.
     */
    public LayoutUserCenterDonateContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bannerCardView, @NonNull UserCenterDonateView userCenterDonateView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A Titan patch may take over the constructor body
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[3];
            initContext.initArgs = initArgs;
            initArgs[0] = rootView;
            initArgs[1] = bannerCardView;
            initArgs[2] = userCenterDonateView;
            // When the hook sets bit 1 of flag, it runs the body with this as thisArg, and the
            // field assignments below are skipped.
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
        this.bannerCardView = bannerCardView;
        this.userCenterDonateView = userCenterDonateView;
    }

    @NonNull
    public static LayoutUserCenterDonateContainerBinding bind(@NonNull View rootView) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, rootView)) != null) {
            return (LayoutUserCenterDonateContainerBinding) invokeL.objValue;
        }
        // Casting up front means a root that is not a FrameLayout fails with ClassCastException
        // before any lookup.
        FrameLayout frameLayout = (FrameLayout) rootView;
        int id = R.id.user_center_donate_view;
        UserCenterDonateView userCenterDonateView = (UserCenterDonateView) ViewBindings.findChildViewById(rootView, id);
        if (userCenterDonateView != null) {
            // The root is passed twice, once as the binding root and once as bannerCardView.
            return new LayoutUserCenterDonateContainerBinding(frameLayout, frameLayout, userCenterDonateView);
        }
        // Reached only when user_center_donate_view is absent. The message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
