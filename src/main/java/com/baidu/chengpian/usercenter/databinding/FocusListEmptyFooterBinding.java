/*
 * Binds the focus_list_empty_footer layout, whose binding holds only its root LinearLayout and
 * looks up no child views. inflate builds the tree and passes the root to bind, which checks it
 * for null and wraps it in a new instance through the constructor. Every method first lets the
 * static $ic interceptor handle the call, and returns its non-null result instead of running its
 * own body.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class FocusListEmptyFooterBinding implements ViewBinding {
    /**
     * When null, no call is intercepted and every method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public LinearLayout root;

    @NonNull
    public static FocusListEmptyFooterBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (FocusListEmptyFooterBinding) result.objValue;
            }
        }
        // Inflates with no parent and no attaching, so the root's layout_ attributes are not
        // applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FocusListEmptyFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (FocusListEmptyFooterBinding) result.objValue;
            }
        }
        // The parent is used only for layout params here; adding to it happens below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.focus_list_empty_footer, parent, false);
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

    public FocusListEmptyFooterBinding(@NonNull LinearLayout rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = rootView;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the interceptor sets bit 1, it has initialized the object itself and root is left
            // unassigned by this constructor.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.root = rootView;
    }

    @NonNull
    public static FocusListEmptyFooterBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (FocusListEmptyFooterBinding) result.objValue;
            }
        }
        // With no children to find, the only check is on rootView itself. Null fails here with a
        // message naming the parameter, rather than later inside the constructor.
        if (rootView != null) {
            // rootView must be a LinearLayout; any other view type throws ClassCastException.
            return new FocusListEmptyFooterBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
