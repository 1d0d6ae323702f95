/*
 * Holds the views of the debug tools list layout: a root ConstraintLayout with a RecyclerView, a
 * title bar kept as a plain View, and two WKTextView children. inflate creates the layout tree and
 * hands its root to bind, while bind alone serves views inflated elsewhere; in both paths bind
 * must find all four ids or it throws. Each method first tries the static hook $ic and returns the
 * hook's result whenever it is non-null.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ActivityQaDebugToolsBinding implements ViewBinding {
    /**
     * Static hook for the whole class; with it null, every method uses only its own code.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public ConstraintLayout rootLayout;
    @NonNull
    public RecyclerView rvDebugTools;
    @NonNull
    public View titleBar;
    @NonNull
    public WKTextView tvDebugContent;
    @NonNull
    public WKTextView tvOldDebugTool;

    @NonNull
    public static ActivityQaDebugToolsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // When the hook returns a non-null result, its objValue is cast to
        // ActivityQaDebugToolsBinding and returned without inflating anything.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(65538, null, layoutInflater);
            if (interceptResult != null) {
                return (ActivityQaDebugToolsBinding) interceptResult.objValue;
            }
        }
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityQaDebugToolsBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLLZ(65539, null, layoutInflater, viewGroup, attachToParent);
            if (interceptResult != null) {
                return (ActivityQaDebugToolsBinding) interceptResult.objValue;
            }
        }
        // attachToRoot is false so the returned view is the layout root, not viewGroup;
        // attachToParent true then adds it by hand and needs viewGroup to be non-null or addView
        // throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.activity_qa_debug_tools, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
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
        // This is the view bind received, which owns the four children held in the other fields.
        return this.rootLayout;
    }

    public ActivityQaDebugToolsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView rvDebugTools,
            @NonNull View titleBar,
            @NonNull WKTextView tvDebugContent,
            @NonNull WKTextView tvOldDebugTool) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Packs the five views into args, root first, for the hook; if the hook sets bit 1 of
            // flag, its init body runs on this instance and the constructor returns without
            // assigning the fields.
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] args = new Object[5];
            initContext.initArgs = args;
            args[0] = rootLayout;
            args[1] = rvDebugTools;
            args[2] = titleBar;
            args[3] = tvDebugContent;
            args[4] = tvOldDebugTool;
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
        this.rvDebugTools = rvDebugTools;
        this.titleBar = titleBar;
        this.tvDebugContent = tvDebugContent;
        this.tvOldDebugTool = tvOldDebugTool;
    }

    @NonNull
    public static ActivityQaDebugToolsBinding bind(@NonNull View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(65537, null, view);
            if (interceptResult != null) {
                return (ActivityQaDebugToolsBinding) interceptResult.objValue;
            }
        }
        // Lookups run as recycler view, title bar, content text, old tool text, with id updated
        // before each, so if rv_debug_tools and title_bar are found but tv_debug_content is not,
        // the exception names tv_debug_content.
        int id = R.id.rv_debug_tools;
        RecyclerView rvDebugTools = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvDebugTools != null) {
            id = R.id.title_bar;
            // No cast here, so the title bar may be any kind of view.
            View titleBar = ViewBindings.findChildViewById(view, id);
            if (titleBar != null) {
                id = R.id.tv_debug_content;
                WKTextView tvDebugContent = (WKTextView) ViewBindings.findChildViewById(view, id);
                if (tvDebugContent != null) {
                    id = R.id.tv_old_debug_tool;
                    WKTextView tvOldDebugTool = (WKTextView) ViewBindings.findChildViewById(view, id);
                    if (tvOldDebugTool != null) {
                        // The passed view is cast to ConstraintLayout, so a layout with a
                        // different root type throws ClassCastException.
                        return new ActivityQaDebugToolsBinding(
                                (ConstraintLayout) view, rvDebugTools, titleBar, tvDebugContent, tvOldDebugTool);
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown to these
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
