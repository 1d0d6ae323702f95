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

/**
 * Every override below only re-declares the superclass method with this class as return type, so
 * chained calls keep ImageRequestBuilder2 without casts at the call site. The casts are unchecked;
 * each holds only while the superclass returns an instance of this class, otherwise a
 * ClassCastException surfaces at the caller.
 */
public class ImageRequestBuilder2<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Arguments go straight to the superclass; ImageRequestManager.a() is where instances are
     * created.
     */
    public ImageRequestBuilder2(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass,
                               @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> V0(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (ImageRequestBuilder2<TranscodeType>) super.V0(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> v0(boolean isMemoryCacheable) {
        return (ImageRequestBuilder2<TranscodeType>) super.v0(isMemoryCacheable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> w0(@Nullable RequestListener<TranscodeType> listener) {
        return (ImageRequestBuilder2<TranscodeType>) super.w0(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> b(@NonNull BaseRequestOptions<?> requestOptions) {
        return (ImageRequestBuilder2<TranscodeType>) super.b(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> f() {
        return (ImageRequestBuilder2<TranscodeType>) super.f();
    }

    /**
     * The cast relies on the copy keeping the receiver's runtime class; a copy of a plain
     * RequestBuilder would fail here.
     */
    @Override
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> clone() {
        return (ImageRequestBuilder2<TranscodeType>) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> h(@NonNull Class<?> resourceClass) {
        return (ImageRequestBuilder2<TranscodeType>) super.h(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> i(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequestBuilder2<TranscodeType>) super.i(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> k(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestBuilder2<TranscodeType>) super.k(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> l(@DrawableRes int resId) {
        return (ImageRequestBuilder2<TranscodeType>) super.l(resId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> m(@Nullable Drawable drawable) {
        return (ImageRequestBuilder2<TranscodeType>) super.m(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> n() {
        return (ImageRequestBuilder2<TranscodeType>) super.n();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> K0(@Nullable RequestListener<TranscodeType> requestListener) {
        return (ImageRequestBuilder2<TranscodeType>) super.K0(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> L0(@Nullable Uri resourceUri) {
        return (ImageRequestBuilder2<TranscodeType>) super.L0(resourceUri);
    }

    /**
     * The resource id may be null and is annotated as either a drawable or a raw resource.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> M0(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (ImageRequestBuilder2<TranscodeType>) super.M0(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> N0(@Nullable Object model) {
        return (ImageRequestBuilder2<TranscodeType>) super.N0(model);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> O0(@Nullable String s) {
        return (ImageRequestBuilder2<TranscodeType>) super.O0(s);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> W() {
        return (ImageRequestBuilder2<TranscodeType>) super.W();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> X() {
        return (ImageRequestBuilder2<TranscodeType>) super.X();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> Y() {
        return (ImageRequestBuilder2<TranscodeType>) super.Y();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> b0(int value) {
        return (ImageRequestBuilder2<TranscodeType>) super.b0(value);
    }

    /**
     * Width and height pass through unchanged; no range check happens in this class.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> d0(int width, int height) {
        return (ImageRequestBuilder2<TranscodeType>) super.d0(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> e0(@DrawableRes int placeholderResId) {
        return (ImageRequestBuilder2<TranscodeType>) super.e0(placeholderResId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> f0(@Nullable Drawable placeholderDrawable) {
        return (ImageRequestBuilder2<TranscodeType>) super.f0(placeholderDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> g0(@NonNull Priority priority) {
        return (ImageRequestBuilder2<TranscodeType>) super.g0(priority);
    }

    /**
     * Y ties the option's value type to value, so a mismatched pair fails to compile instead of at
     * run time.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestBuilder2<TranscodeType> l0(@NonNull vv.d_2<Y> option, @NonNull Y value) {
        return (ImageRequestBuilder2<TranscodeType>) super.l0(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> m0(@NonNull vv.b_2 key) {
        return (ImageRequestBuilder2<TranscodeType>) super.m0(key);
    }

    /**
     * The annotated range is 0.0 to 1.0 inclusive; lint flags constants outside it, but nothing
     * here checks at run time.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> n0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (ImageRequestBuilder2<TranscodeType>) super.n0(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> o0(boolean skip) {
        return (ImageRequestBuilder2<TranscodeType>) super.o0(skip);
    }

    /**
     * Only non-negative values are annotated as valid; no check runs here.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> p0(@IntRange(from = 0) int value) {
        return (ImageRequestBuilder2<TranscodeType>) super.p0(value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> s0(@NonNull vv.h_2<Bitmap> transformation) {
        return (ImageRequestBuilder2<TranscodeType>) super.s0(transformation);
    }

    /**
     * Passing generic varargs creates an array of a parameterized type, so callers get an
     * unchecked generic array creation warning.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> u0(@NonNull vv.h_2<Bitmap>... transformations) {
        return (ImageRequestBuilder2<TranscodeType>) super.u0(transformations);
    }
}
