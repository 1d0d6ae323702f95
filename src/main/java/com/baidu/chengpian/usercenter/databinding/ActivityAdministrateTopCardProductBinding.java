/*
 * Holds the two child views of the activity_administrate_top_card_product layout, an ImageView and
 * a WKTextView under a LinearLayout root, behind the ViewBinding interface. Inflation passes from
 * the one-argument inflate through the three-argument one into bind, which finds both children
 * before calling the constructor. getRoot returns the root bind received. Each of these, and the
 * constructor, first offers the call to the static $ic and uses its non-null result instead.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityAdministrateTopCardProductBinding implements ViewBinding {
    /**
     * Static, so one interceptor covers all instances and the static factories; while it is null,
     * every path runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public ImageView imgCardProductItem;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public WKTextView txtCardProductItem;

    /**
     * Inflates detached from any parent; same as inflate(inflater, null, false).
     */
    @NonNull
    public static ActivityAdministrateTopCardProductBinding inflate(@NonNull LayoutInflater layoutInflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (!(interceptable == null || (invokeL = interceptable.invokeL(65538, null, layoutInflater)) == null)) ? (ActivityAdministrateTopCardProductBinding) invokeL.objValue : inflate(layoutInflater, null, false);
    }

    /**
     * Needs a non-null viewGroup whenever attachToParent is true, since addView is called on it
     * unchecked.
     */
    @NonNull
    public static ActivityAdministrateTopCardProductBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65539, null, layoutInflater, viewGroup, attachToParent)) != null) {
            return (ActivityAdministrateTopCardProductBinding) invokeLLZ.objValue;
        }
        // The parent only guides layout params here; attaching happens in the step below, before
        // bind checks the children.
        View inflate = layoutInflater.inflate(R.layout.activity_administrate_top_card_product, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns rootView unless the interceptor returns non-null, which is then cast to
     * LinearLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null)) ? (LinearLayout) invokeV.objValue : this.rootView;
    }

    /**
     * If $ic sets bit 1 of the init flag, the interceptor runs the body and the three assignments
     * are skipped.
     */
    public ActivityAdministrateTopCardProductBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull WKTextView wKTextView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook: a patch may replace the constructor body
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {linearLayout, imageView, wKTextView};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.rootView = linearLayout;
        this.imgCardProductItem = imageView;
        this.txtCardProductItem = wKTextView;
    }

    /**
     * The image is looked up first, then the text. For instance, when img_card_product_item is
     * missing, id stays R.id.img_card_product_item, the text lookup is never tried, and the
     * exception names the image.
     */
    @NonNull
    public static ActivityAdministrateTopCardProductBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, view)) != null) {
            return (ActivityAdministrateTopCardProductBinding) invokeL.objValue;
        }
        int id = R.id.img_card_product_item;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.txt_card_product_item;
            WKTextView wKTextView = (WKTextView) ViewBindings.findChildViewById(view, id);
            if (wKTextView != null) {
                // The root is cast to LinearLayout only after both children are found, so a wrong
                // root type gives ClassCastException, not the missing-view error.
                return new ActivityAdministrateTopCardProductBinding((LinearLayout) view, imageView, wKTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
