/*
 * Binds the carousel layout, a LinearLayout indicator and a ViewPager, which is inflated directly
 * into a parent the caller supplies instead of having a root of its own. inflate adds the layout
 * to that parent and then binds the parent itself, so the binding's rootView, and what getRoot
 * returns, is the parent. bind looks up the two children in a fixed order and throws on the first
 * one it cannot find. As in the other bindings, each static method and getRoot give the $ic
 * interceptor the first chance to return a result.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class LayoutUsercenterCarouselViewBinding implements ViewBinding {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public LinearLayout carouselIndicator;
    @NonNull
    public ViewPager carouselViewpager;
    @NonNull
    public View rootView;

    public LayoutUsercenterCarouselViewBinding(@NonNull View rootView, @NonNull LinearLayout carouselIndicator, @NonNull ViewPager carouselViewpager) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix runtime may take over the constructor body
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = rootView;
            args[1] = carouselIndicator;
            args[2] = carouselViewpager;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the context flag hands construction to invokeInitBody and skips the three
            // assignments below.
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.rootView = rootView;
        this.carouselIndicator = carouselIndicator;
        this.carouselViewpager = carouselViewpager;
    }

    @NonNull
    public static LayoutUsercenterCarouselViewBinding bind(@NonNull View rootView) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65537, null, rootView)) != null) {
            return (LayoutUsercenterCarouselViewBinding) result.objValue;
        }
        int viewId = R.id.carousel_indicator;
        // The indicator is looked up before the viewpager, and viewId always holds the ID of the
        // latest lookup, so the exception below names the first view that was missing.
        LinearLayout carouselIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (carouselIndicator != null) {
            viewId = R.id.carousel_viewpager;
            ViewPager carouselViewpager = (ViewPager) ViewBindings.findChildViewById(rootView, viewId);
            if (carouselViewpager != null) {
                return new LayoutUsercenterCarouselViewBinding(rootView, carouselIndicator, carouselViewpager);
            }
        }
        // Reached only after a failed lookup: if the indicator is absent, the message names
        // carousel_indicator; if only the viewpager is absent, it names carousel_viewpager.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutUsercenterCarouselViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLL(65538, null, inflater, parent)) != null) {
            return (LayoutUsercenterCarouselViewBinding) result.objValue;
        }
        // A parent is required because the layout is inflated straight into it; a null parent ends
        // in a NullPointerException with the message "parent".
        if (parent != null) {
            inflater.inflate(R.layout.layout_usercenter_carousel_view, parent);
            // bind gets the parent, not a single inflated view, so it searches the parent's
            // children for both IDs, and getRoot later returns the parent.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // Returns the stored rootView unless the interceptor supplies a non-null result.
        return (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null) ? this.rootView : (View) result.objValue;
    }
}
