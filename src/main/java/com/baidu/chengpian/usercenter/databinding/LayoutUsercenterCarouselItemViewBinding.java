/*
 * Wraps the carousel item layout, a FrameLayout root holding one ImageFilterView, so callers can
 * reach both views through fields instead of looking them up again. The one-argument inflate
 * passes no parent to the three-argument inflate. That method inflates the layout without
 * attaching it, adds the root to the parent if asked, and hands the root to bind. bind finds the
 * image child and calls the constructor. Each static method and getRoot first offer the call to
 * the static $ic interceptor and return its objValue when the result is non-null; otherwise they
 * run their own logic.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class LayoutUsercenterCarouselItemViewBinding implements ViewBinding {
    /**
     * Static interceptor checked at the start of the constructor and of every method here; while
     * it is null, every method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public ImageFilterView contentImage;
    @NonNull
    public FrameLayout root;

    public LayoutUsercenterCarouselItemViewBinding(@NonNull FrameLayout rootView, @NonNull ImageFilterView contentImage) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix runtime may take over the constructor body
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = rootView;
            args[1] = contentImage;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag is set, invokeInitBody runs in place of the two assignments
            // below and the constructor returns early.
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.root = rootView;
        this.contentImage = contentImage;
    }

    @NonNull
    public static LayoutUsercenterCarouselItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        return (interceptable == null || (result = interceptable.invokeL(65538, null, inflater)) == null) ? inflate(inflater, null, false) : (LayoutUsercenterCarouselItemViewBinding) result.objValue;
    }

    @NonNull
    public static LayoutUsercenterCarouselItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
            return (LayoutUsercenterCarouselItemViewBinding) result.objValue;
        }
        // Inflating with attach set to false keeps the layout root as the returned view, so bind
        // always gets this layout's root and never the parent.
        View root = inflater.inflate(R.layout.layout_usercenter_carousel_item_view, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUsercenterCarouselItemViewBinding bind(@NonNull View rootView) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65537, null, rootView)) != null) {
            return (LayoutUsercenterCarouselItemViewBinding) result.objValue;
        }
        int viewId = R.id.content_image;
        ImageFilterView contentImage = (ImageFilterView) ViewBindings.findChildViewById(rootView, viewId);
        // A missing child is reported by its resource name, which getResourceName resolves from
        // the integer ID into the package:id/content_image form.
        if (contentImage == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout root to be a FrameLayout; binding any other view type
        // throws ClassCastException here.
        return new LayoutUsercenterCarouselItemViewBinding((FrameLayout) rootView, contentImage);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // Returns the stored root unless the interceptor supplies a non-null result.
        return (interceptable == null || (result = interceptable.invokeV(1048577, this)) == null) ? this.root : (FrameLayout) result.objValue;
    }
}
