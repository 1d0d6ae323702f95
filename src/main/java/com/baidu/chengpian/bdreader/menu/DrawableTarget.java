/*
 * Acts as a Glide CustomTarget that puts a loaded image into the footer menu's icon text view.
 * Glide calls onResourceReady, which casts the resource to Drawable and hands it to applyDrawable;
 * that sets it as the view's top compound drawable and puts a 2 dp gap between image and text.
 * onLoadCleared does nothing beyond the hooks, so the drawable stays on the view after Glide
 * clears the load. onResourceReady asks only MagiRain, while applyDrawable consults both $ic and
 * MagiRain again before touching the view.
 */
package com.baidu.chengpian.bdreader.menu;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class DrawableTarget extends CustomTarget {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Source of the icon text view, read through the static BDReaderFooterMenu.getIconTextView
     * accessor on each use.
     */
    public BDReaderFooterMenu footerMenu;

    public DrawableTarget(BDReaderFooterMenu bDReaderFooterMenu) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook may replace the constructor body
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {bDReaderFooterMenu};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i2 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.footerMenu = bDReaderFooterMenu;
    }

    /**
     * Does the view update for onResourceReady; the transition argument is accepted but never
     * used, so no animation is applied.
     */
    public void applyDrawable(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> imageTransition) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, drawable, imageTransition) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{drawable, imageTransition}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$11", "onResourceReady", "V", "Landroid/graphics/drawable/Drawable;Lcom/bumptech/glide/request/transition/Transition;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The null left, right and bottom slots clear any drawables there, and the image goes
            // above the text at its intrinsic size.
            BDReaderFooterMenu.getIconTextView(this.footerMenu).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            // The padding argument is the pixel value DensityUtils2.dpToPx returns for 2.0f, so
            // the gap scales with screen density.
            BDReaderFooterMenu.getIconTextView(this.footerMenu).setCompoundDrawablePadding(DensityUtils2.dpToPx(2.0f));
        }
    }

    @Override // com.bumptech.glide.request.target.CustomTarget
    public void onLoadCleared(@Nullable Drawable drawable) {
        Interceptable interceptable = $ic;
        // Clearing a load leaves the previously set drawable on the view, since no default body
        // follows the hooks.
        if ((interceptable == null || interceptable.invokeL(1048577, this, drawable) == null) && MagiRain.interceptMethod(this, new Object[]{drawable}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$11", "onLoadCleared", "V", "Landroid/graphics/drawable/Drawable;")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override // com.bumptech.glide.request.target.CustomTarget
    public void onResourceReady(@NonNull Object resource, @Nullable Transition imageTransition) {
        // Unlike the other methods here, this one has no $ic check; the $ic check happens inside
        // applyDrawable instead.
        if (MagiRain.interceptMethod(this, new Object[]{resource, imageTransition}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$11", "onResourceReady", "V", "Ljava/lang/Object;Lcom/bumptech/glide/request/transition/Transition;")) {
            MagiRain.doElseIfBody();
        } else {
            // The cast throws ClassCastException if Glide delivers anything other than a Drawable.
            applyDrawable((Drawable) resource, imageTransition);
        }
    }
}
