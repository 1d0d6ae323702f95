/*
 * Holds the views of the pasteboard debug layout: a root ConstraintLayout and four WKTextView
 * children, two of which have names ending in Prefix. Both inflate overloads end in bind, which
 * looks the children up by id and builds the binding through the constructor, so the layout
 * inflated by inflate and a view passed straight to bind must both contain all four ids. The
 * static hook $ic is checked at the top of each method, and when it returns a result, that result
 * is used instead of the method's own body.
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

public final class ActivityQaDebugToolPasteboardBinding implements ViewBinding {
    /**
     * One hook for the whole class; a null value makes every method below take its normal path.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public ConstraintLayout rootLayout;
    @NonNull
    public WKTextView tvPasteboardContent;
    @NonNull
    public WKTextView tvPasteboardContentPrefix;
    @NonNull
    public WKTextView tvPasteboardTime;
    @NonNull
    public WKTextView tvPasteboardTimePrefix;

    @NonNull
    public static ActivityQaDebugToolPasteboardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // If the hook answers with a non-null result, its objValue must be an
        // ActivityQaDebugToolPasteboardBinding, or the cast throws ClassCastException.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(65538, null, layoutInflater);
            if (interceptResult != null) {
                return (ActivityQaDebugToolPasteboardBinding) interceptResult.objValue;
            }
        }
        // Same as the three-argument form with a null parent and attachToParent false, which
        // avoids the addView call and its need for a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityQaDebugToolPasteboardBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLLZ(65539, null, layoutInflater, viewGroup, attachToParent);
            if (interceptResult != null) {
                return (ActivityQaDebugToolPasteboardBinding) interceptResult.objValue;
            }
        }
        // Passing false for attachToRoot makes inflate return the layout root itself rather than
        // viewGroup, which bind needs as its root; attachToParent true with a null viewGroup fails
        // at addView with NullPointerException.
        View root = layoutInflater.inflate(R.layout.activity_qa_debug_tool_pasteboard, viewGroup, false);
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
        // Returns the view that bind was given, which is the inflated root when the binding comes
        // from inflate.
        return this.rootLayout;
    }

    public ActivityQaDebugToolPasteboardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull WKTextView tvPasteboardContent,
            @NonNull WKTextView tvPasteboardContentPrefix,
            @NonNull WKTextView tvPasteboardTime,
            @NonNull WKTextView tvPasteboardTimePrefix) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The five constructor arguments go into args in parameter order for the hook; if the
            // hook sets bit 1 of flag, its init body runs with this instance and the constructor
            // returns before assigning any field.
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] args = new Object[5];
            initContext.initArgs = args;
            args[0] = rootLayout;
            args[1] = tvPasteboardContent;
            args[2] = tvPasteboardContentPrefix;
            args[3] = tvPasteboardTime;
            args[4] = tvPasteboardTimePrefix;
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
        this.tvPasteboardContent = tvPasteboardContent;
        this.tvPasteboardContentPrefix = tvPasteboardContentPrefix;
        this.tvPasteboardTime = tvPasteboardTime;
        this.tvPasteboardTimePrefix = tvPasteboardTimePrefix;
    }

    @NonNull
    public static ActivityQaDebugToolPasteboardBinding bind(@NonNull View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(65537, null, view);
            if (interceptResult != null) {
                return (ActivityQaDebugToolPasteboardBinding) interceptResult.objValue;
            }
        }
        // The four lookups run in the order content, content prefix, time, time prefix, and id is
        // updated before each one; if the first three are found but tv_pasteboard_time_prefix is
        // not, id still holds that last id and the exception names it.
        int id = R.id.tv_pasteboard_content;
        WKTextView tvPasteboardContent = (WKTextView) ViewBindings.findChildViewById(view, id);
        if (tvPasteboardContent != null) {
            id = R.id.tv_pasteboard_content_prefix;
            WKTextView tvPasteboardContentPrefix = (WKTextView) ViewBindings.findChildViewById(view, id);
            if (tvPasteboardContentPrefix != null) {
                id = R.id.tv_pasteboard_time;
                WKTextView tvPasteboardTime = (WKTextView) ViewBindings.findChildViewById(view, id);
                if (tvPasteboardTime != null) {
                    id = R.id.tv_pasteboard_time_prefix;
                    WKTextView tvPasteboardTimePrefix = (WKTextView) ViewBindings.findChildViewById(view, id);
                    if (tvPasteboardTimePrefix != null) {
                        // Casting the passed view to ConstraintLayout throws ClassCastException
                        // when the layout root is of any other type.
                        return new ActivityQaDebugToolPasteboardBinding(
                                (ConstraintLayout) view, tvPasteboardContent, tvPasteboardContentPrefix,
                                tvPasteboardTime, tvPasteboardTimePrefix);
                    }
                }
            }
        }
        // Runs only when a lookup returned null; if the id has no resource name in this view's
        // resources, getResourceName throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
