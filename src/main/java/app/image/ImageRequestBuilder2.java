/*
 * Subclass of Glide's RequestBuilder whose overrides each call the superclass method of the same
 * signature and cast the result back to ImageRequestBuilder2<TranscodeType>. A chain such as
 * load(url).centerCrop().placeholder(id) therefore keeps this type from start to end instead of
 * falling back to RequestBuilder. No method adds state or logic of its own: model, options,
 * listeners and transition all live in the superclass. ImageRequestManager.as creates the
 * instances, which is why the manager's load and as* methods can narrow their results to this
 * type.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class ImageRequestBuilder2<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    public ImageRequestBuilder2(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass,
                               @NonNull Context context) {
        // All four arguments go straight to RequestBuilder; transcodeClass fixes the type the
        // finished request delivers, for example Bitmap.class when the builder comes from
        // asBitmap.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Every override has this shape: delegate, then cast. The cast succeeds only if the
        // superclass returns an ImageRequestBuilder2, such as this object; any other builder would
        // throw ClassCastException where the chain is called.
        return (ImageRequestBuilder2<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> useAnimationPool(boolean isMemoryCacheable) {
        return (ImageRequestBuilder2<TranscodeType>) super.useAnimationPool(isMemoryCacheable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener) {
        // Appends the listener to those already registered, whereas listener() replaces any
        // listeners set earlier.
        return (ImageRequestBuilder2<TranscodeType>) super.addListener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        // Options in requestOptions are merged onto this builder's own, and the fields set there
        // override the ones set before.
        return (ImageRequestBuilder2<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> centerCrop() {
        return (ImageRequestBuilder2<TranscodeType>) super.centerCrop();
    }

    @Override
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> clone() {
        // The cast holds as long as the superclass copy is made through Object.clone, which keeps
        // the runtime class, so a clone of this builder is still an ImageRequestBuilder2.
        return (ImageRequestBuilder2<TranscodeType>) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (ImageRequestBuilder2<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequestBuilder2<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestBuilder2<TranscodeType>) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> error(@DrawableRes int resId) {
        return (ImageRequestBuilder2<TranscodeType>) super.error(resId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> error(@Nullable Drawable drawable) {
        return (ImageRequestBuilder2<TranscodeType>) super.error(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> fitCenter() {
        return (ImageRequestBuilder2<TranscodeType>) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (ImageRequestBuilder2<TranscodeType>) super.listener(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> load(@Nullable Uri resourceUri) {
        return (ImageRequestBuilder2<TranscodeType>) super.load(resourceUri);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (ImageRequestBuilder2<TranscodeType>) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> load(@Nullable Object model) {
        // Catch-all model overload; the runtime class of the model decides which registered loader
        // handles it.
        return (ImageRequestBuilder2<TranscodeType>) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> load(@Nullable String s) {
        return (ImageRequestBuilder2<TranscodeType>) super.load(s);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> optionalCenterCrop() {
        // The optional variants apply the transformation only to resource types that have one
        // registered and skip other types instead of failing the request.
        return (ImageRequestBuilder2<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> optionalCenterInside() {
        return (ImageRequestBuilder2<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> optionalFitCenter() {
        return (ImageRequestBuilder2<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> override(int value) {
        // One size is used for both dimensions, so override(200) requests the same result as
        // override(200, 200).
        return (ImageRequestBuilder2<TranscodeType>) super.override(value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> override(int width, int height) {
        return (ImageRequestBuilder2<TranscodeType>) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> placeholder(@DrawableRes int placeholderResId) {
        return (ImageRequestBuilder2<TranscodeType>) super.placeholder(placeholderResId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> placeholder(@Nullable Drawable placeholderDrawable) {
        return (ImageRequestBuilder2<TranscodeType>) super.placeholder(placeholderDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> priority(@NonNull Priority priority) {
        return (ImageRequestBuilder2<TranscodeType>) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestBuilder2<TranscodeType> set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        return (ImageRequestBuilder2<TranscodeType>) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key key) {
        // The key is mixed into the cache keys, so changing it makes results cached under the old
        // key miss.
        return (ImageRequestBuilder2<TranscodeType>) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The annotation only lets tools flag values outside 0.0 to 1.0; with 0.5 and a 400 by 300
        // target the load is sized for 200 by 150.
        return (ImageRequestBuilder2<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> skipMemoryCache(boolean skip) {
        return (ImageRequestBuilder2<TranscodeType>) super.skipMemoryCache(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> timeout(@IntRange(from = 0) int value) {
        // Timeout in milliseconds; the annotation marks negative values as invalid for tools but
        // adds no runtime check here.
        return (ImageRequestBuilder2<TranscodeType>) super.timeout(value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        // A single transformation replaces any transformation set before on this builder.
        return (ImageRequestBuilder2<TranscodeType>) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        // Several transformations are combined and applied in the order given, so the result of
        // each feeds the next.
        return (ImageRequestBuilder2<TranscodeType>) super.transform(transformations);
    }
}
