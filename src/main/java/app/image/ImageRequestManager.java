package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import app.image.RequestOptions;

import java.io.File;

/**
 * Each load entry point returns ImageRequestBuilder2; the narrowing casts in k, l, m, b, c, d and
 * g hold only when the superclass builds those builders through a() below.
 */
public class ImageRequestManager extends RequestManager {
    public ImageRequestManager(@NonNull Glide glide, @NonNull gw.d_2 lifecycle, @NonNull gw.g_2 treeNode,
                           @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<Drawable> k(@Nullable Uri uri) {
        return (ImageRequestBuilder2<Drawable>) super.k(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<Drawable> l(@Nullable Object model) {
        return (ImageRequestBuilder2<Drawable>) super.l(model);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<Drawable> m(@Nullable String string) {
        return (ImageRequestBuilder2<Drawable>) super.m(string);
    }

    @Override
    public void r(@NonNull RequestOptions requestOptions) {
        // An ImageRequestOptions instance is passed up as is; any other options are first given to
        // a new ImageRequestOptions, so super.r never receives the plain type directly.
        if (requestOptions instanceof ImageRequestOptions) {
            super.r(requestOptions);
        } else {
            super.r(new ImageRequestOptions().b(requestOptions));
        }
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> ImageRequestBuilder2<ResourceType> a(
            @NonNull Class<ResourceType> resourceClass) {
        // This is the one place in this class that creates builders, which is what keeps the casts
        // in the other methods valid.
        return new ImageRequestBuilder2<>(a, this, resourceClass, b);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<Bitmap> b() {
        return (ImageRequestBuilder2<Bitmap>) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<Drawable> c() {
        return (ImageRequestBuilder2<Drawable>) super.c();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<GifDrawable> d() {
        return (ImageRequestBuilder2<GifDrawable>) super.d();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<File> g() {
        return (ImageRequestBuilder2<File>) super.g();
    }
}
