/*
 * Glide target that loads the screenshot bitmap into the content image and drives the placeholder,
 * whose visibility ScreenShotView.onClick reads as the still-loading flag. Starting the load shows
 * the placeholder, a ready bitmap replaces it, and a failure shows a toast and schedules hiding.
 * Each callback first asks MagiRain.interceptMethod and, when it returns true, runs doElseIfBody
 * and returns without its own body.
 */
package com.baidu.chengpian.bdreader.menu;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.baidu.magirain.method.MagiRain;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import component.toolkit.utils.toast.WenkuToast;

import com.bumptech.glide.request.transition.Transition;

public class ScreenShotImageTarget extends BitmapImageViewTarget {
    public final ScreenShotView owner;

    public ScreenShotImageTarget(ScreenShotView screenShotView, ImageView imageView) {
        super(imageView);
        this.owner = screenShotView;
    }

    @Override  // com.bumptech.glide.request.target.BitmapImageViewTarget
    public void onLoadFailed(@Nullable Drawable drawable) {
        if(MagiRain.interceptMethod(this, new Object[]{drawable}, "com/baidu/chengpian/bdreader/menu/ScreenShotView$1", "onLoadFailed", "V", "Landroid/graphics/drawable/Drawable;")) {
            MagiRain.doElseIfBody();
            return;
        }
        super.onLoadFailed(drawable);
        WenkuToast.show("\u56FE\u7247\u52A0\u8F7D\u5931\u8D25");
        // Handler() binds to the calling thread's Looper, so HideViewRunnable runs on that thread
        // 1000 ms later, after the toast has appeared.
        new Handler().postDelayed(new HideViewRunnable(this), 1000L);
    }

    @Override  // com.bumptech.glide.request.target.BitmapImageViewTarget
    public void onLoadStarted(@Nullable Drawable drawable) {
        if(MagiRain.interceptMethod(this, new Object[]{drawable}, "com/baidu/chengpian/bdreader/menu/ScreenShotView$1", "onLoadStarted", "V", "Landroid/graphics/drawable/Drawable;")) {
            MagiRain.doElseIfBody();
            return;
        }
        super.onLoadStarted(drawable);
        if(ScreenShotView.getPlaceholderImage(this.owner) != null) {
            ScreenShotView.getPlaceholderImage(this.owner).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        if(MagiRain.interceptMethod(this, new Object[]{bitmap, transition}, "com/baidu/chengpian/bdreader/menu/ScreenShotView$1", "onResourceReady", "V", "Landroid/graphics/Bitmap;Lcom/bumptech/glide/request/transition/Transition;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The super call sets the bitmap on the wrapped ImageView, which is the same contentImage
        // that initData passes in; the lines below set it there again.
        super.onResourceReady(bitmap, transition);
        // With a null bitmap the placeholder stays VISIBLE, so save and share keep refusing with
        // the loading toast.
        if(bitmap != null && ScreenShotView.getContentImage(this.owner) != null) {
            ScreenShotView.getContentImage(this.owner).setImageBitmap(bitmap);
            ScreenShotView.getPlaceholderImage(this.owner).setVisibility(View.GONE);
        }
    }
}
