/*
 * Wraps Glide to load images from URLs, URIs, resources or any model into ImageViews, custom
 * targets and callbacks. Some entry points build and start a Glide request on the calling thread.
 * Others first work out a placeholder, then post a task object holding the context, URL,
 * placeholder and destination to TaskExecutor2. The static file helpers reject an empty URL with
 * onError(0, null) before handing work to TaskExecutor2.execute. Three request builders share one
 * pattern: rewrite the URL through HttpClientManager2.resolveUrl, fall back to the host context
 * from ProtocolManager when the context is null, then apply placeholder, error image and disk
 * cache settings. Shared state is the lazily created instance and several public static fields.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.signature.ObjectKey;

import app.config3.SensitiveKeys;
import app.httpclient.HttpClientManager2;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;
import stats2.ResultCallback;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Description: glide 图片加载工具<br>
 */
public class ImageLoader2 {

    /**
     * Holds the shared loader; it is public, so any caller can read or replace it, and it stays
     * null until getInstance first runs.
     */
    public static ImageLoader2 instance = null;

    /**
     * Creates the loader on the first call and returns that same object afterwards; loadImageFile
     * passes it to its task.
     */
    public static ImageLoader2 getInstance() {
        if (instance == null) {
            instance = new ImageLoader2();
        }
        return instance;
    }

    public void loadBitmap(final Context context, final String url, final SimpleTarget<Bitmap> target) {
        // Type 0 makes getPlaceholder return null without touching the context, so the posted task
        // carries no placeholder and the load itself is left to that task.
        final Drawable placeholder = getPlaceholder(context, 0);
        TaskExecutor2.post(new LoadHolderTask(this, context, url, placeholder, target));
    }

    public void loadWithTransform(final Context context, final String url, final Drawable placeholder,
                                   final ImageView imageView, final int radius) {
        try {
            // Builds a bitmap request from the stripped URL with rounded corners of the given
            // radius and delivers it to a DualViewTarget wrapping the view. Any throwable raised
            // while building or starting the request is printed, and the call returns normally.
            buildRequestWithTransform(context, url, placeholder, new RoundedCornersTransformation(context, radius))
                    .into(new DualViewTarget(this, imageView));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void loadWithDefaults(final Activity activity, final String url, final ImageView imageView) {
        try {
            // default_bg serves as both placeholder and error image, and ALL stores both the
            // source data and the decoded result on disk.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_bg)
                    .error(R.drawable.default_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(activity)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void loadWithCallback(final Activity activity, final String url, final ImageView imageView,
                                  final ResultCallback bitmapLoadListener, final boolean isGif) {
        try {
            RequestOptions options;
            // For GIFs nothing is cached on disk or in memory. Integer.MIN_VALUE is Glide's
            // original-size marker, so frames decode at the source dimensions instead of the view
            // size. The still-image branch keeps full disk caching, and both branches use
            // dontAnimate, so the result replaces the placeholder without a crossfade.
            if (isGif) {
                options = new RequestOptions().placeholder(R.drawable.default_bg).error(R.drawable.ic_load_image_fail)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE).dontAnimate();
            } else {
                options = new RequestOptions().placeholder(R.drawable.default_bg)
                        .error(R.drawable.ic_load_image_fail)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
            }
            // This is a drawable load rather than asBitmap, so an animated GIF stays animated;
            // DrawableLoadListener receives the caller's callback.
            Glide.with(activity)
                    .load(url)
                    .apply(options)
                    .listener(new DrawableLoadListener(this, bitmapLoadListener))
                    .into(imageView);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void loadOriginal(final Activity activity, final String url, final ImageView imageView) {
        try {
            // With no placeholder or error image, the view is blank while loading and after a
            // failure.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(activity)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void loadResource(final Context context, final int resId, final ImageView imageView) {
        // DATA caches only the undecoded source on disk. Because asGif accepts only GIF data, a
        // resource that is not a GIF fails to decode.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).asGif()
                .apply(options)
                .load(resId)
                .into(imageView);
    }

    public void loadDirect(final Context context, final String url, final ImageView imageView) {
        // Like loadResource, but for a URL with ALL caching; the URL skips resolveUrl and is
        // fetched exactly as given.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).asGif()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public void loadResized(final Context context, final String url, final int width, final int height,
                             final ImageView imageView, final int corner) {
        // Only posts a task carrying the width, height and corner to TaskExecutor2; nothing is
        // loaded during this call.
        TaskExecutor2.post(new LoadUrlTask(this, context, url, width, height, corner, imageView));
    }

    public void loadWithPlaceholderRes(final Context context, final String url, final int placeholderType,
                                        final ImageView imageView) {
        // The placeholder type is mapped here on the caller's thread before the task is posted.
        // Any type other than 0 reads resources, so the context must not be null.
        final Drawable placeholder = getPlaceholder(context, placeholderType);
        TaskExecutor2.post(new LoadDrawableFallbackTask(this, context, url, placeholder, imageView));
    }

    public void loadWithDrawable(final Context context, final String url, final Drawable placeholder,
                                  final ImageView imageView) {
        TaskExecutor2.post(new LoadDrawableTask(this, context, url, placeholder, imageView));
    }

    public void loadResourceWithCallback(final Context context, final int resId, final ImageView imageView,
                                          final LoadCallback listener) {
        // Skipping the memory cache means each call decodes the GIF again from the disk-cached
        // data. GifLoadListener wraps the given LoadCallback.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true);
        Glide.with(context).asGif()
                .listener(new GifLoadListener(this, listener))
                .apply(options)
                .load(resId)
                .into(imageView);
    }

    public void loadWithPlaceholderAsync(final Context context, final String url, final Drawable placeholder,
                                          final ImageView imageView) {
        TaskExecutor2.post(new SizedLoadHolder(this, context, url, placeholder, imageView));
    }

    public void loadRoundedWithTransform(final Context context, final String url, final Drawable placeholder,
                                          final ImageView imageView, final int radius) {
        try {
            // Same request as loadWithTransform; only the target differs, with
            // PlainImageViewTarget in place of DualViewTarget.
            buildRequestWithTransform(context, url, placeholder, new RoundedCornersTransformation(context, radius))
                    .into(new PlainImageViewTarget(this, imageView));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void loadWithRadius(final Context context, final String url, final int defaultResId,
                                final ImageView imageView, final int cornerRadius, final float weight) {
        // defaultResId is used as a placeholder type, not a drawable id. For example, 2 gives
        // epub_cover and 0 gives no placeholder, while a real resource id such as 2131230720 falls
        // to the default case and gives default_bg.
        final Drawable placeholder = getPlaceholder(context, defaultResId);
        TaskExecutor2.post(new LoadCircleTask(this, context, url, placeholder, weight, cornerRadius, imageView));
    }

    public void loadIfViewNotNull(final Context context, final String url, final ImageView imageView) {
        // The placeholder is fetched before the null check; type 0 never reads the context. A null
        // view means nothing is posted.
        final Drawable placeholder = getPlaceholder(context, 0);
        if (imageView != null) {
            TaskExecutor2.post(new LoadIntoImageViewTask(this, context, url, placeholder, imageView));
        }
    }

    public void loadWithSize(final Context context, final String url, final int defaultResId,
                              final ImageView imageView, final int size) {
        // As in loadWithRadius, defaultResId is a placeholder type mapped by getPlaceholder before
        // the task carrying size is posted.
        final Drawable placeholder = getPlaceholder(context, defaultResId);
        TaskExecutor2.post(new LoadResizedImageTask(this, context, url, placeholder, size, imageView));
    }

    public void stopGif(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Only a GifDrawable currently shown is stopped; a static drawable or a null drawable is
        // left alone.
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).stop();
        }
    }

    public void clearCache() {
        // Clears only Glide's memory cache for the host context and leaves disk caches intact;
        // Glide requires clearMemory to run on the main thread.
        Glide.get(ProtocolManager.getInstance().getHostProvider().getContext()).clearMemory();
    }

    public static void loadImageFileWithTimeout(String url, ResultCallback callback) {
        // An empty or null URL is reported at once with code 0 and no data; otherwise the fetch
        // runs as a task on TaskExecutor2, and no loader instance is passed to it.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onError(0, null);
            }
            return;
        }
        TaskExecutor2.execute(new FetchBitmapWithTimeoutTask(url, callback));
    }

    public static void loadImageFile(final String url, final ResultCallback callback) {
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onError(0, null);
            }
            return;
        }
        // Same empty-URL rule as loadImageFileWithTimeout, but the executed task also receives the
        // singleton loader.
        TaskExecutor2.execute(new FetchBitmapTask(getInstance(), url, callback));
    }

    /**
     * Callback with no arguments, wrapped by GifLoadListener in loadResourceWithCallback.
     */
    public interface LoadCallback {
        void onLoaded();
    }

    /**
     * Returns an unstarted bitmap request, so callers must still call into(). The URL is resolved
     * first, a null context is replaced by the host context, and one drawable serves as both
     * placeholder and error image. A null placeholder leaves the view blank while loading and on
     * error.
     */
    public RequestBuilder buildRequest(Context context, String url, Drawable placeholder) {
        String processedUrl = HttpClientManager2.getInstance().resolveUrl(url);

        if (context == null) {
            context = ProtocolManager.getInstance().getHostProvider().getContext();
        }

        RequestOptions options = new RequestOptions();
        // A freshly created RequestOptions is not auto-cloning, so these calls change options in
        // place and their return values need not be reassigned.
        options.placeholder(placeholder);
        options.error(placeholder);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);

        // The plain resolved string is the model here, and fade_in plays when the bitmap arrives.
        return Glide.with(context)
                .asBitmap()
                .load(processedUrl)
                .apply(options)
                .transition(GenericTransitionOptions.with(R.anim.fade_in));
    }

    public void preloadFile(final String url, final ResultCallback listener) {
        // Same contract as the static helpers: an empty URL gives onError(0, null) at once, and
        // anything else is executed as a download task.
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onError(0, null);
            }
            return;
        }
        TaskExecutor2.execute(new DownloadFileTask(url, listener));
    }

    public RequestBuilder buildRequestNoCache(Context context, String url, Drawable placeholder) {
        String processedUrl = HttpClientManager2.getInstance().resolveUrl(url);

        if (context == null) {
            context = ProtocolManager.getInstance().getHostProvider().getContext();
        }

        // 以当前时间作为签名，使每次请求的缓存键都不同
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .fitCenter()
                .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));

        // The request fits the image inside the view bounds and loads the resolved string
        // unwrapped, with no transition set.
        return Glide.with(context)
                .asBitmap()
                .load(processedUrl)
                .apply(options);
    }

    public RequestBuilder buildRequestWithTransform(Context context, String url, Drawable placeholder,
                                                     BitmapTransformation transformation) {
        String processedUrl = HttpClientManager2.getInstance().resolveUrl(url);

        if (context == null) {
            context = ProtocolManager.getInstance().getHostProvider().getContext();
        }

        RequestOptions options = new RequestOptions();
        options.placeholder(placeholder);
        options.error(placeholder);
        options.transform(transformation);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);

        return Glide.with(context)
                .asBitmap()
                .load(new QueryParamStripper(processedUrl, SensitiveKeys.sensitiveKeys))
                .apply(options)
                .transition(GenericTransitionOptions.with(R.anim.fade_in));
    }

    public static int cornerRadius;
    public static int loadingMode;

    public static int errorPlaceholder;

    public static int defaultPlaceholder;

    /**
     * Maps a type code to a drawable: 0 gives null, 2 gives epub_cover, 4 gives comment_user_img,
     * and 1, 3 or any other value gives default_bg. For example, 7 yields default_bg. Every case
     * except 0 dereferences the context.
     */
    public final Drawable getPlaceholder(Context context, int placeholderType) {
        switch (placeholderType) {
            case 0:
                return null;
            case 2:
                return context.getResources().getDrawable(R.drawable.epub_cover);
            case 4:
                return context.getResources().getDrawable(R.drawable.comment_user_img);
            case 1:
            case 3:
            default:
                return context.getResources().getDrawable(R.drawable.default_bg);
        }
    }

    /**
     * 同步加载 Bitmap（委托给 Glide 同步加载，最多等待 15 秒）
     */
    @Nullable
    public Bitmap loadBitmapSync(@NonNull Context context, @Nullable String url, int size) {
        // The context carries @NonNull but is still checked; a missing URL, context or application
        // context yields null without starting a request. Loading through the application context
        // keeps the request independent of any activity lifecycle.
        if (TextUtils.isEmpty(url) || context == null || context.getApplicationContext() == null) {
            return null;
        }
        String processedUrl = HttpClientManager2.getInstance().resolveUrl(url);
        Future<Bitmap> futureTarget = null;
        try {
            // submit starts a load at size by size pixels with no view attached. The result is
            // awaited for at most 15 seconds, and a timeout surfaces as a TimeoutException caught
            // below.
            futureTarget = Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(new QueryParamStripper(processedUrl, SensitiveKeys.sensitiveKeys))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(size, size)
                    .submit();
            return futureTarget.get(15, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the interrupted wait cleared, so code further up
            // this thread still sees the interruption.
            Thread.currentThread().interrupt();
            LogUtils2.logWithTag("GlideManager", "loadBitmapSync: 加载被中断");
            return null;
        } catch (Exception e) {
            LogUtils2.logWithTag("GlideManager", "loadBitmapSync: 加载失败: " + e.getMessage());
            return null;
        } finally {
            // After a timeout, interruption or failure, the future may still be pending;
            // cancelling it stops the Glide load once null has been returned.
            if (futureTarget != null && !futureTarget.isDone()) {
                futureTarget.cancel(true);
            }
        }
    }

    /**
     * 加载任意 Model 到 ImageView
     */
    public void loadAny(Context context, Object model, ImageView target) {
        // Loads any model Glide accepts, cropped to fill the view with full disk caching. Unlike
        // the guarded loaders, exceptions from Glide are not caught here.
        Glide.with(context)
                .load(model)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target);
    }

    /**
     * 加载经 QueryParamStripper 包装的图片 URL 到 ImageView
     */
    public void loadUrl(Context context, String url, ImageView target) {
        // Wraps the raw URL in QueryParamStripper without the resolveUrl step that the builders
        // perform, and crops the image to fill the view.
        Glide.with(context)
                .load(new QueryParamStripper(url, SensitiveKeys.sensitiveKeys))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target);
    }

    /**
     * 加载经 QueryParamStripper 包装的图片 URL 到 ImageView
     */
    public void loadUrlWithCache(Context context, String url, ImageView target) {
        // Identical to loadUrl except for fitCenter, which scales the whole image inside the view
        // instead of cropping it.
        Glide.with(context)
                .load(new QueryParamStripper(url, SensitiveKeys.sensitiveKeys))
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target);
    }

    /**
     * 加载 Uri 到 ImageView（无过渡动画）
     */
    public void loadUri(Context context, Uri uri, ImageView target) {
        // A null context falls back to the host context, and a finishing activity makes the call
        // return without loading.
        if (context == null) {
            context = ProtocolManager.getInstance().getHostProvider().getContext();
        }
        try {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_bg)
                    .error(R.drawable.default_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Using R.anim.none as the transition shows the bitmap without the fade used by other
            // loaders.
            Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .apply(options)
                    .transition(GenericTransitionOptions.with(R.anim.none))
                    .into(target);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载图片 URL 到 ImageView，使用指定的占位图（无过渡动画）
     */
    public void loadUrlWithPlaceholder(Context context, String url, int placeholderRes, ImageView target) {
        // resolveUrl runs before the null-context fallback. The given resource id serves as both
        // the placeholder and the error image.
        String processedUrl = HttpClientManager2.getInstance().resolveUrl(url);
        if (context == null) {
            context = ProtocolManager.getInstance().getHostProvider().getContext();
        }
        try {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholderRes)
                    .error(placeholderRes)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .asBitmap()
                    .load(processedUrl)
                    .apply(options)
                    .transition(GenericTransitionOptions.with(R.anim.none))
                    .into(target);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载图片 URL 到 ImageView（带 fade_in 动画）
     */
    public void loadUrlSimple(Context context, String url, ImageView target) {
        // Passes false for useStripper, so the resolved URL string is loaded as is.
        loadUrlWithFade(context, url, target, false);
    }

    /**
     * 加载图片 URL 到 ImageView（带回调、fade_in 动画）
     * 用于需要感知加载结果的场景
     */
    public void loadUrlWithListener(Context context, String url, ImageView target, ResultCallback listener) {
        String processedUrl = HttpClientManager2.getInstance().resolveUrl(url);
        if (context == null) {
            context = ProtocolManager.getInstance().getHostProvider().getContext();
        }
        try {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // BitmapLoadListener receives the callback. With no placeholder or error image, the
            // view stays blank until a successful load.
            Glide.with(context)
                    .asBitmap()
                    .load(new QueryParamStripper(processedUrl, SensitiveKeys.sensitiveKeys))
                    .apply(options)
                    .transition(GenericTransitionOptions.with(R.anim.fade_in))
                    .listener(new BitmapLoadListener(this, listener))
                    .into(target);
        } catch (Throwable e) {
            e.printStackTrace();
            // A throwable raised while starting the request is reported with code -1, unlike the 0
            // used for an empty URL by the static helpers.
            if (listener != null) {
                listener.onError(-1, null);
            }
        }
    }

    /**
     * 加载图片 URL 到 ImageView（带 fade_in 动画）
     * @param useStripper true 表示用 QueryParamStripper 包装 URL 后再加载
     */
    public void loadUrlWithFade(Context context, String url, ImageView target, boolean useStripper) {
        String processedUrl = HttpClientManager2.getInstance().resolveUrl(url);
        if (context == null) {
            context = ProtocolManager.getInstance().getHostProvider().getContext();
        }
        try {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .asBitmap()
                    .load(useStripper ? new QueryParamStripper(processedUrl, SensitiveKeys.sensitiveKeys) : processedUrl)
                    .apply(options)
                    .transition(GenericTransitionOptions.with(R.anim.fade_in))
                    .into(target);
        } catch (Throwable e) {
            // Only the exception message is logged here, where neighbouring loaders print the full
            // stack trace.
            LogUtils2.log(e.getMessage());
        }
    }

    /**
     * 加载任意 Model 到 ImageView（带圆角处理）
     */
    public void loadObjectWithRadius(Context context, Object model, ImageView target, int radius) {
        if (context == null) {
            context = ProtocolManager.getInstance().getHostProvider().getContext();
        }
        try {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            // The rounded-corner output is cached neither in memory nor on disk, so every call
            // fetches and transforms the model again.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_bg)
                    .error(R.drawable.default_bg)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new RoundedCornersTransformation(context, radius));
            Glide.with(context)
                    .asBitmap()
                    .load(model)
                    .apply(options)
                    .transition(GenericTransitionOptions.with(R.anim.none))
                    .into(target);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 预加载图片（不显示到 UI）
     */
    public void preloadUrl(String url) {
        try {
            // Fills the caches through the host context with no target attached; only Exception is
            // caught, not other throwables.
            Glide.with(ProtocolManager.getInstance().getHostProvider().getContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .preload();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除视图加载（用于释放资源）
     */
    public void clearView(View view, Context context) {
        // A null view returns at once. Otherwise Glide cancels the view's pending request and
        // releases its resource, and failures such as a null context are printed.
        if (view == null) {
            return;
        }
        try {
            Glide.with(context).clear(view);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void loadImage(Context context, String url, int placeholderType, ImageView imageView) {
        // The placeholder type is mapped on the calling thread before LoadImageTask is posted, so
        // a non-zero type needs a non-null context.
        Drawable placeholder = getPlaceholder(context, placeholderType);
        TaskExecutor2.post(new LoadImageTask(this, context, url, placeholder, imageView));
    }

    public void loadImageWithCallback(Context context, String url, int placeholderType, ImageView imageView,
                                      ResultCallback callback) {
        // Same placeholder handling as loadImage; the callback travels with the posted task.
        Drawable placeholder = getPlaceholder(context, placeholderType);
        TaskExecutor2.post(new LoadWithCallbackTask(this, context, url, placeholder, imageView, callback));
    }

    public void loadIntoTargetWithPlaceholder(Context context, String url, Drawable placeholder, BitmapImageViewTarget target) {
        // A null target posts nothing; the placeholder drawable is passed through unchanged.
        if (target != null) {
            TaskExecutor2.post(new LoadTargetTask(this, context, url, placeholder, target));
        }
    }

    /**
     * @param useExecutor true 时交给 TaskExecutor2 加载，否则直接发起请求
     */
    public void loadBitmapIntoView(Context context, String url, ImageView imageView, boolean useExecutor) {
        // Type 1 selects default_bg, so the context must be non-null. With useExecutor false, the
        // request starts at once through buildRequest into a BitmapViewTarget; otherwise the
        // posted task receives the same inputs.
        Drawable placeholder = getPlaceholder(context, 1);
        if (useExecutor) {
            TaskExecutor2.post(new LoadWithTargetTask(this, context, url, placeholder, imageView));
        } else {
            try {
                buildRequest(context, url, placeholder).into(new BitmapViewTarget(this, imageView));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param useExecutor true 时交给 TaskExecutor2 加载，否则直接发起请求
     */
    public void loadBitmapIntoViewWithCallback(Context context, String url, ImageView imageView,
                                               boolean useExecutor, ResultCallback callback) {
        // One listener serves both paths. On the direct path buildRequest gets a null placeholder,
        // so no placeholder or error image is shown.
        ImageRequestListener listener = new ImageRequestListener(this, callback);
        if (useExecutor) {
            TaskExecutor2.post(new LoadWithListenerTask(this, context, url, listener, imageView));
        } else {
            try {
                buildRequest(context, url, null).listener(listener).into(new SimpleImageViewTarget(this, imageView));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void loadIntoTarget(Context context, String url, BitmapImageViewTarget target) {
        // Type 0 yields a null placeholder without reading the context, and a null target means
        // nothing is posted.
        Drawable placeholder = getPlaceholder(context, 0);
        if (target != null) {
            TaskExecutor2.post(new LoadIntoTargetTask(this, context, url, placeholder, target));
        }
    }

}
