/*
 * Holds the views of the clear-cache debug layout: a root ConstraintLayout and three WKTextView
 * children. Callers either use an inflate overload, which inflates
 * R.layout.activity_qa_debug_tool_clear_cache and passes its root to bind, or call bind on a view
 * they already have. bind finds each child by id, in a fixed order, and hands all of them to the
 * constructor. Every method first consults the static hook $ic, and a non-null result from the
 * hook replaces that method's own work.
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

public final class ActivityQaDebugToolClearCacheBinding implements ViewBinding {
    /**
     * Static hook shared by every instance and every method here; while it is null, each method
     * runs only its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public ConstraintLayout rootLayout;
    @NonNull
    public WKTextView tvCacheFolder;
    @NonNull
    public WKTextView tvCacheSize;
    @NonNull
    public WKTextView tvClearCache;

    @NonNull
    public static ActivityQaDebugToolClearCacheBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A non-null InterceptResult ends the method at once, and its objValue is cast to this
        // binding type, so a hook result of any other type throws ClassCastException here.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(65538, null, layoutInflater);
            if (interceptResult != null) {
                return (ActivityQaDebugToolClearCacheBinding) interceptResult.objValue;
            }
        }
        // Delegates with no parent and no attach, so the inflated root gets no layout params from
        // a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityQaDebugToolClearCacheBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLLZ(65539, null, layoutInflater, viewGroup, attachToParent);
            if (interceptResult != null) {
                return (ActivityQaDebugToolClearCacheBinding) interceptResult.objValue;
            }
        }
        // Inflating with attachToRoot false lets the inflater read layout params from viewGroup
        // without adding the view, and attaching is done by hand below; with attachToParent true,
        // viewGroup must be non-null or addView throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.activity_qa_debug_tool_clear_cache, viewGroup, false);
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
        return this.rootLayout;
    }

    public ActivityQaDebugToolClearCacheBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull WKTextView tvCacheFolder,
            @NonNull WKTextView tvCacheSize,
            @NonNull WKTextView tvClearCache) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // With the hook set, the four views are packed into the init context in parameter
            // order; when the hook sets bit 1 of flag, it runs its own init body on this instance
            // and the assignments below are skipped.
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] args = new Object[4];
            initContext.initArgs = args;
            args[0] = rootLayout;
            args[1] = tvCacheFolder;
            args[2] = tvCacheSize;
            args[3] = tvClearCache;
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
        this.tvCacheFolder = tvCacheFolder;
        this.tvCacheSize = tvCacheSize;
        this.tvClearCache = tvClearCache;
    }

    @NonNull
    public static ActivityQaDebugToolClearCacheBinding bind(@NonNull View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(65537, null, view);
            if (interceptResult != null) {
                return (ActivityQaDebugToolClearCacheBinding) interceptResult.objValue;
            }
        }
        // id always holds the id of the lookup just tried, so the exception names the first child
        // that is missing; for example, if tv_cache_folder is found but tv_cache_size is not, the
        // message carries tv_cache_size's resource name.
        int id = R.id.tv_cache_folder;
        WKTextView tvCacheFolder = (WKTextView) ViewBindings.findChildViewById(view, id);
        if (tvCacheFolder != null) {
            id = R.id.tv_cache_size;
            WKTextView tvCacheSize = (WKTextView) ViewBindings.findChildViewById(view, id);
            if (tvCacheSize != null) {
                id = R.id.tv_clear_cache;
                WKTextView tvClearCache = (WKTextView) ViewBindings.findChildViewById(view, id);
                if (tvClearCache != null) {
                    // The passed view itself becomes the root, so a layout whose root is not a
                    // ConstraintLayout throws ClassCastException instead.
                    return new ActivityQaDebugToolClearCacheBinding(
                            (ConstraintLayout) view, tvCacheFolder, tvCacheSize, tvClearCache);
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if id is unknown to the view's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
