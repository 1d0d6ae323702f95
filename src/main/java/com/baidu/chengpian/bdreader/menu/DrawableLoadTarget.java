/*
 * A Glide target that places a loaded drawable above the text of the footer menu's drawable text
 * view. When the load is cleared, it resets that view's drawable size instead. Glide hands
 * onResourceReady an untyped resource, which is cast and passed on to applyLoadedDrawable.
 * onLoadCleared falls back to the size given at construction. Each path can be taken over by an
 * Interceptable or by MagiRain before the view is touched.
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

public class DrawableLoadTarget extends CustomTarget {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderFooterMenu footerMenu;
    /**
     * Used only when the load is cleared, where it is passed as both dimensions; a successful load
     * ignores it.
     */
    public int size;

    public DrawableLoadTarget(BDReaderFooterMenu bDReaderFooterMenu, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[2];
            context.initArgs = os;
            os[0] = bDReaderFooterMenu;
            // The int is boxed into the argument array, so the interceptor receives both
            // constructor arguments as objects.
            os[1] = i;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i1 = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.footerMenu = bDReaderFooterMenu;
        this.size = i;
    }

    public void applyLoadedDrawable(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> imageTransition) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, drawable, imageTransition) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{drawable, imageTransition},
                    "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$9", "onResourceReady", "V",
                    "Landroid/graphics/drawable/Drawable;Lcom/bumptech/glide/request/transition/Transition;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The drawable goes in the top slot only; passing null for left, right and bottom
            // clears anything there. Intrinsic bounds mean the drawable keeps its own size rather
            // than size.
            BDReaderFooterMenu.getDrawableTextView(this.footerMenu).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            // 2 dp, converted to pixels for the screen density, keeps the icon apart from the
            // text.
            BDReaderFooterMenu.getDrawableTextView(this.footerMenu).setCompoundDrawablePadding(DensityUtils2.dp2px(2.0f));
        }
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition imageTransition) {
        // Only MagiRain is checked here; the $ic check happens inside applyLoadedDrawable.
        if (MagiRain.interceptMethod(this, new Object[]{resource, imageTransition},
                "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$9", "onResourceReady", "V",
                "Ljava/lang/Object;Lcom/bumptech/glide/request/transition/Transition;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // A non-null resource that is not a Drawable throws ClassCastException at this cast.
        applyLoadedDrawable((Drawable) resource, imageTransition);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, drawable) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{drawable},
                    "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$9", "onLoadCleared", "V",
                    "Landroid/graphics/drawable/Drawable;")) {
                MagiRain.doElseIfBody();
                return;
            }
            BDReaderFooterMenu bDReaderFooterMenu = this.footerMenu;
            // size is passed for both width and height.
            BDReaderFooterMenu.setDrawableSize(bDReaderFooterMenu, BDReaderFooterMenu.getDrawableTextView(bDReaderFooterMenu), this.size, this.size);
        }
    }
}
