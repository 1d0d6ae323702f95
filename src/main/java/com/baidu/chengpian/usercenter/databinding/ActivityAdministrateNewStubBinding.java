/*
 * Wraps the inflated activity_administrate_new_stub layout in a binding that exposes its root and
 * its one ViewStub. Both inflate methods end in bind, which needs only the stub's ID to be present
 * before calling the constructor. getRoot returns the root view bind received.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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
 * Binds R.layout.activity_administrate_new_stub: a RelativeLayout root holding a single ViewStub.
 * As elsewhere, a non-null result from $ic replaces the method's own work.
 */
public final class ActivityAdministrateNewStubBinding implements ViewBinding {
    /**
     * Shared by the static factories and every instance; while null, no method or constructor is
     * redirected.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Holds the ViewStub itself; inflating the stub later replaces it in the hierarchy, and this
     * field keeps pointing at the stub rather than at the view it produces.
     */
    @NonNull
    public ViewStub activityAdministrateStub;
    @NonNull
    public RelativeLayout rootView;

    /**
     * Detached inflation with no parent; same as inflate(inflater, null, false).
     */
    @NonNull
    public static ActivityAdministrateNewStubBinding inflate(@NonNull LayoutInflater layoutInflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (!(interceptable == null || (invokeL = interceptable.invokeL(65538, null, layoutInflater)) == null)) ? (ActivityAdministrateNewStubBinding) invokeL.objValue : inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when attachToParent is true, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityAdministrateNewStubBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65539, null, layoutInflater, viewGroup, attachToParent)) != null) {
            return (ActivityAdministrateNewStubBinding) invokeLLZ.objValue;
        }
        // attachToRoot is false so the returned view is the layout root; attaching, when
        // requested, is done by the addView below, before bind runs.
        View inflate = layoutInflater.inflate(R.layout.activity_administrate_new_stub, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns rootView unless the interceptor supplies a non-null result, which is cast to
     * RelativeLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null)) ? (RelativeLayout) invokeV.objValue : this.rootView;
    }

    /**
     * When $ic sets bit 1 of the init flag, invokeInitBody runs instead and both assignments below
     * are skipped, leaving the fields for the interceptor to set.
     */
    public ActivityAdministrateNewStubBinding(@NonNull RelativeLayout relativeLayout, @NonNull ViewStub viewStub) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook: a patch may replace the constructor body
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {relativeLayout, viewStub};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.rootView = relativeLayout;
        this.activityAdministrateStub = viewStub;
    }

    /**
     * Only one lookup is needed: if activity_administrate_stub is absent, the method throws with
     * that ID's resource name. Otherwise the root is cast to RelativeLayout, which throws
     * ClassCastException for any other root type.
     */
    @NonNull
    public static ActivityAdministrateNewStubBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, view)) != null) {
            return (ActivityAdministrateNewStubBinding) invokeL.objValue;
        }
        int id = R.id.activity_administrate_stub;
        // The lookup searches beneath view, not view itself; a view found under this ID that is
        // not a ViewStub fails on this cast.
        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
        if (viewStub != null) {
            return new ActivityAdministrateNewStubBinding((RelativeLayout) view, viewStub);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
