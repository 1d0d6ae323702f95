/*
 * Gives typed access to the LinearLayout root of the layout_job_select_child layout and its four
 * WKTextView children. Callers get an instance from inflate, which inflates the layout and passes
 * the root to bind, or they call bind directly on a view that is already inflated. bind finds each
 * child by id and throws at the first one that is absent. Each method first offers the call to the
 * static Titan hook and returns the hook's result whenever it yields one, so the plain body runs
 * only when no hook is set or the hook declines.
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

public final class LayoutJobSelectChildBinding implements ViewBinding {
    // Titan hotfix hook; when set, calls may be redirected to a patch
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization skips it; nothing in this class reads or writes it.
     */
    public transient FieldHolder $fh;
    @NonNull
    public LinearLayout rootLayout;
    @NonNull
    public WKTextView tvJobSelectChild1;
    @NonNull
    public WKTextView tvJobSelectChild2;
    @NonNull
    public WKTextView tvJobSelectChild3;
    @NonNull
    public WKTextView tvJobSelectChild4;
    /**
     * Stores the views as given, with no null checks; bind is the path that guarantees they are
     * non-null. When the hook is set and sets bit 1 of context.flag, the patched body runs with
     * this instance and the constructor returns before any field is assigned. All five fields then
     * stay null unless the patch fills them.
     */
    public LayoutJobSelectChildBinding(@NonNull LinearLayout rootLayout, @NonNull WKTextView tvJobSelectChild1, @NonNull WKTextView tvJobSelectChild2, @NonNull WKTextView tvJobSelectChild3, @NonNull WKTextView tvJobSelectChild4
    ) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[5];
            context.initArgs = args;
            args[0] = rootLayout;
            args[1] = tvJobSelectChild1;
            args[2] = tvJobSelectChild2;
            args[3] = tvJobSelectChild3;
            args[4] = tvJobSelectChild4;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.rootLayout = rootLayout;
        this.tvJobSelectChild1 = tvJobSelectChild1;
        this.tvJobSelectChild2 = tvJobSelectChild2;
        this.tvJobSelectChild3 = tvJobSelectChild3;
        this.tvJobSelectChild4 = tvJobSelectChild4;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (LinearLayout) result.objValue;
            }
        }
        return rootLayout;
    }
    @NonNull
    public static LayoutJobSelectChildBinding inflate(@NonNull LayoutInflater inflater
    ) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (LayoutJobSelectChildBinding) result.objValue;
            }
        }
        return inflate(inflater, null, false);
    }
    @NonNull
    public static LayoutJobSelectChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (LayoutJobSelectChildBinding) result.objValue;
            }
        }
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent; parent is still passed so it can supply layout params.
        View root = inflater.inflate(R.layout.layout_job_select_child, parent, false);
        // parent must be non-null on this branch, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static LayoutJobSelectChildBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (LayoutJobSelectChildBinding) result.objValue;
            }
        }
                // id is assigned before each lookup, so after a break it still holds the id that
                // was not found.
                int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first miss. For example, if child_2 and
            // child_4 are both absent, the message names tv_job_select_child_2.
            id = R.id.tv_job_select_child_1;
            WKTextView tvJobSelectChild1 = ViewBindings.findChildViewById(rootView, id);
            if (tvJobSelectChild1 == null) {
                break missingId;
            }
            id = R.id.tv_job_select_child_2;
            WKTextView tvJobSelectChild2 = ViewBindings.findChildViewById(rootView, id);
            if (tvJobSelectChild2 == null) {
                break missingId;
            }
            id = R.id.tv_job_select_child_3;
            WKTextView tvJobSelectChild3 = ViewBindings.findChildViewById(rootView, id);
            if (tvJobSelectChild3 == null) {
                break missingId;
            }
            id = R.id.tv_job_select_child_4;
            WKTextView tvJobSelectChild4 = ViewBindings.findChildViewById(rootView, id);
            if (tvJobSelectChild4 == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a LinearLayout; only its
            // children were checked before this point.
            return new LayoutJobSelectChildBinding((LinearLayout) rootView, tvJobSelectChild1, tvJobSelectChild2, tvJobSelectChild3, tvJobSelectChild4
                    );
        }
        // Reached only through a break. getResourceName turns the int id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
