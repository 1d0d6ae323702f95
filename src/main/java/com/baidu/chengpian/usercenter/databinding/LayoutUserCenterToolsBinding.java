/*
 * Binds the tools section layout, a title, an "all" label and a RecyclerView, to typed fields.
 * inflate creates the views from layout_user_center_tools and passes the root to bind. bind finds
 * the three children by id, casts the root to ConstraintLayout and passes all four to the
 * constructor. The static $ic is asked first in every method and in the constructor, and a result
 * from it replaces the local work.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class LayoutUserCenterToolsBinding implements ViewBinding {

    /**
     * While null, every method runs its own code. Once set, each method and the constructor pass
     * their arguments to it first.
     */
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Holds the layout's root. bind only accepts a root that is a ConstraintLayout, because it
     * casts to that type.
     */
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public RecyclerView recyclerView;

    @NonNull
    public TextView toolsAllTv;

    @NonNull
    public TextView toolsLayoutTitle;

    public LayoutUserCenterToolsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull TextView toolsAllTv, @NonNull TextView toolsLayoutTitle) {
        // The four arguments are packed in parameter order. Bit 0 of the flag returned by $ic
        // means it has run the body, so the fields are not assigned here.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[4];
            context.initArgs = args;
            args[0] = rootView;
            args[1] = recyclerView;
            args[2] = toolsAllTv;
            args[3] = toolsLayoutTitle;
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
        this.recyclerView = recyclerView;
        this.toolsAllTv = toolsAllTv;
        this.toolsLayoutTitle = toolsLayoutTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (ConstraintLayout) result.objValue;
            }
        }
        // The root given to the constructor, unless $ic returned one instead.
        return rootView;
    }

    @NonNull
    public static LayoutUserCenterToolsBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (LayoutUserCenterToolsBinding) result.objValue;
            }
        }
        // Uses no parent and no attaching, so the returned root stands alone until the caller adds
        // it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserCenterToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (LayoutUserCenterToolsBinding) result.objValue;
            }
        }
        // attachToRoot is false, so the inflater returns the ConstraintLayout itself, and
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.layout_user_center_tools, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserCenterToolsBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (LayoutUserCenterToolsBinding) result.objValue;
            }
        }
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // The three lookups run in order. If recycler_view is absent, id is R.id.recycler_view at
        // the break, and the title views are never searched.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tools_all_tv;
            TextView toolsAllTv = ViewBindings.findChildViewById(rootView, id);
            if (toolsAllTv == null) {
                break missingId;
            }

            id = R.id.tools_layout_title;
            TextView toolsLayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolsLayoutTitle == null) {
                break missingId;
            }

            // Reached only once all three views were found. A root of another type fails the
            // ConstraintLayout cast here.
            return new LayoutUserCenterToolsBinding((ConstraintLayout) rootView, recyclerView, toolsAllTv,
                    toolsLayoutTitle);
        }
        // getResourceName turns the id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
