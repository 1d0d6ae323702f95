/*
 * Glide RequestManager that hands out ImageRequestBuilder2 instead of the stock builder. It
 * overrides as() to construct that subclass, and the load and as* overrides call the superclass
 * and cast its result down. Default options passed to setRequestOptions are always stored as
 * app.image.RequestOptions.
 */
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
 * Each load entry point returns ImageRequestBuilder2; the narrowing casts in the load and as*
 * methods hold only when the superclass builds those builders through as() below.
 */
public class ImageRequestManager extends RequestManager {
    public ImageRequestManager(@NonNull Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle, @NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode,
                           @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<Drawable> load(@Nullable Uri uri) {
        // load(Uri), load(String) and load(Object) start from a Drawable builder, so the cast
        // target is ImageRequestBuilder2<Drawable>.
        return (ImageRequestBuilder2<Drawable>) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<Drawable> load(@Nullable Object model) {
        return (ImageRequestBuilder2<Drawable>) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<Drawable> load(@Nullable String string) {
        return (ImageRequestBuilder2<Drawable>) super.load(string);
    }

    @Override
    protected void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        // An app.image.RequestOptions instance is passed up as is; any other options are first given to
        // a new one, so super.setRequestOptions never receives the plain type directly.
        if (requestOptions instanceof RequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new RequestOptions().apply(requestOptions));
        }
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> ImageRequestBuilder2<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // The new builder is tied to this manager and its context, so requests started from it
        // follow this manager's lifecycle. resourceClass becomes the transcode type: Bitmap.class
        // yields ImageRequestBuilder2<Bitmap>.
        return new ImageRequestBuilder2<>(glide, this, resourceClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<Bitmap> asBitmap() {
        return (ImageRequestBuilder2<Bitmap>) super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<Drawable> asDrawable() {
        return (ImageRequestBuilder2<Drawable>) super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<GifDrawable> asGif() {
        // Like asBitmap and asDrawable, asGif and asFile give the right result only while the
        // superclass obtains its builder from the as() override above.
        return (ImageRequestBuilder2<GifDrawable>) super.asGif();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<File> asFile() {
        return (ImageRequestBuilder2<File>) super.asFile();
    }
}
