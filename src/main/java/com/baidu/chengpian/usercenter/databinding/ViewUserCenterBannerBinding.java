/*
 * Binds the view_user_center_banner layout, whose single required child is a WKImageView. Unlike
 * the other bindings here, inflate needs a parent: the layout is inflated straight into it, and
 * bind then treats that parent as the root. The interceptor in $ic may answer any method first.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ViewUserCenterBannerBinding implements ViewBinding {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public WKImageView bannerIv;
    @NonNull
    public View rootView;

    /**
     * The two-argument inflate attaches the new views to parent, so bind(parent) searches parent's
     * descendants for banner_iv and stores parent as rootView.
     */
    @NonNull
    public static ViewUserCenterBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65538, null, inflater, parent)) != null) {
            return (ViewUserCenterBannerBinding) invokeLL.objValue;
        }
        // A null parent throws NullPointerException with the message parent before anything is
        // inflated.
        if (parent != null) {
            inflater.inflate(R.layout.view_user_center_banner, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.rootView : (View) invokeV.objValue;
    }

    /**
     * Stores the root and banner view unless the interceptor takes over initialization.
     */
    public ViewUserCenterBannerBinding(@NonNull View rootView2, @NonNull WKImageView bannerIv2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {rootView2, bannerIv2};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                int i = newInitContext.flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.rootView = rootView2;
        this.bannerIv = bannerIv2;
    }

    /**
     * Needs only banner_iv beneath rootView2; the root is kept uncast, so any view type is
     * accepted.
     */
    @NonNull
    public static ViewUserCenterBannerBinding bind(@NonNull View rootView2) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, rootView2)) != null) {
            return (ViewUserCenterBannerBinding) invokeL.objValue;
        }
        int id = R.id.banner_iv;
        WKImageView bannerIv2 = (WKImageView) ViewBindings.findChildViewById(rootView2, id);
        if (bannerIv2 != null) {
            return new ViewUserCenterBannerBinding(rootView2, bannerIv2);
        }
        // Reached when banner_iv is absent; the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
