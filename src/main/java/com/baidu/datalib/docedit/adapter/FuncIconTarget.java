/*
 * Glide target for the prompt icon that DocEditCenterFuncAdapter.onBindViewHolder loads. When the
 * drawable is ready, it becomes the left compound drawable of the holder's title, and the top,
 * right and bottom slots are cleared. The holder is fixed when the target is made, so the icon
 * goes to that holder's title whatever it shows by then, and the adapter reference is stored but
 * never read.
 */
package com.baidu.datalib.docedit.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

// Puts the loaded prompt icon to the left of the item title
public class FuncIconTarget extends CustomTarget<Drawable> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DocEditCenterFuncAdapter adapter;
    /**
     * The holder whose title receives the icon; it is set once in the constructor.
     */
    public DocEditCenterFuncAdapter.FuncViewHolder holder;

    public FuncIconTarget(DocEditCenterFuncAdapter docEditCenterFuncAdapter, DocEditCenterFuncAdapter.FuncViewHolder funcViewHolder) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{docEditCenterFuncAdapter, funcViewHolder};
            // When the interceptor sets flag bit 1, it runs the constructor body itself and the
            // fields below stay null.
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.adapter = docEditCenterFuncAdapter;
        this.holder = funcViewHolder;
    }

    @Override
    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> drawableTransition) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, drawable, drawableTransition) == null) {
            // With intrinsic bounds the drawable keeps its own width and height, so the 16dp
            // override on the request sets how large the icon appears.
            this.holder.title.setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, drawable) == null) {
            // Nothing to release
        }
    }
}
