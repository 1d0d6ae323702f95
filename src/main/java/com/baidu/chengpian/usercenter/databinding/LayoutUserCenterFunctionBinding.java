/*
 * Binds layout_user_center_function, a CardView root that holds one RecyclerView. inflate builds
 * the tree and may add it to a parent before handing the root to bind. bind finds the RecyclerView
 * by ID and creates the binding. Each method checks the static $ic hook first and returns its
 * result when it provides one.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class LayoutUserCenterFunctionBinding implements ViewBinding {
    /**
     * Checked at the start of every method. A non-null result from a hook call replaces the normal
     * body, and a null hook leaves each body to run.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The only child the binding looks up. bind throws if the layout lacks it.
     */
    @NonNull
    public RecyclerView functionRecyclerView;
    @NonNull
    public CardView rootLayout;

    /**
     * Same as the three-argument form with no parent and attachToParent false.
     */
    @NonNull
    public static LayoutUserCenterFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(65538, null, inflater)) == null) ? inflate(inflater, null, false) : (LayoutUserCenterFunctionBinding) invokeL.objValue;
    }

    /**
     * Calls parent.addView when attachToParent is true, so parent cannot be null then.
     */
    @NonNull
    public static LayoutUserCenterFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
            return (LayoutUserCenterFunctionBinding) invokeLLZ.objValue;
        }
        // The false flag keeps inflate from attaching on its own. Layout params still come from
        // parent, and attaching happens only through the addView below.
        View root = inflater.inflate(R.layout.layout_user_center_function, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the CardView root stored by the constructor.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.rootLayout : (CardView) invokeV.objValue;
    }

    public LayoutUserCenterFunctionBinding(@NonNull CardView rootView, @NonNull RecyclerView functionRecyclerView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A Titan patch may take over the constructor body
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            initContext.initArgs = initArgs;
            initArgs[0] = rootView;
            initArgs[1] = functionRecyclerView;
            // If bit 1 of the hook's flag is set, the hook runs the body for this and both fields
            // stay unassigned here.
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
        this.functionRecyclerView = functionRecyclerView;
    }

    @NonNull
    public static LayoutUserCenterFunctionBinding bind(@NonNull View rootView) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, rootView)) != null) {
            return (LayoutUserCenterFunctionBinding) invokeL.objValue;
        }
        int id = R.id.function_recycler_view;
        RecyclerView functionRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (functionRecyclerView != null) {
            // The root must be a CardView, otherwise this cast throws ClassCastException.
            return new LayoutUserCenterFunctionBinding((CardView) rootView, functionRecyclerView);
        }
        // Reached only when function_recycler_view is not found. The exception message gives that
        // ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
