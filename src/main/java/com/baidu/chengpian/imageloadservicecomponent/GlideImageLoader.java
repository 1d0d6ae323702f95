/*
 * Implements ImageLoaderProtocol either by forwarding to the ImageLoader2 singleton or by building
 * a Glide request here. The Glide paths fall into three groups. Background and preload requests
 * first resolve the URL through HttpClientManager2 and wrap it in QueryParamStripper.
 * Rounded-corner requests map the protocol's CornerType onto
 * GlideRoundedCornersTransformation.CornerType, and all but loadRounded apply CenterCrop before
 * rounding. The third is cache clearing. The three request listeners always return false, so Glide
 * still updates the target itself, and the class keeps no state of its own.
 */
package com.baidu.chengpian.imageloadservicecomponent;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.httpclient.HttpClientManager2;
import app.image.ImageLoader2;
import app.image.QueryParamStripper;
import app.config3.SensitiveKeys;
import stats2.ResultCallback;
import stats2.Task2;

/**
 * Glide-backed implementation of {@link ImageLoaderProtocol}.
 */
public class GlideImageLoader implements ImageLoaderProtocol {

    @Override
    public void loadImage(ImageView imageView, String url) {
        // imageView must be non-null here and in each other method that reads
        // imageView.getContext() before delegating.
        ImageLoader2.getInstance().loadWithPlaceholderAsync(imageView.getContext(), url, null, imageView);
    }

    @Override
    public void loadImageDirect(ImageView imageView, String url) {
        ImageLoader2.getInstance().loadDirect(imageView.getContext(), url, imageView);
    }

    @Override
    public void loadImageWithRadius(ImageView imageView, String url, int roundingRadius) {
        ImageLoader2.getInstance().loadRoundedWithTransform(imageView.getContext(),
                url, null, imageView, roundingRadius);
    }

    @Override
    public void loadImageWithCallback(ImageView imageView, String url, ResultCallback callback) {
        ImageLoader2.getInstance().loadImageWithCallback(imageView.getContext(), url, 0, imageView, callback);
    }

    @Override
    public void loadBackground(Context context, String url, View view) {
        // 背景加载：给 View 设置 Background，用 BackgroundTarget 桥接
        if (!TextUtils.isEmpty(url)
                && view != null) {
            // A null or empty url, or a null view, skips the load without any callback. The url is
            // resolved through HttpClientManager2 and then wrapped with the sensitive-key list,
            // and that wrapper is Glide's model.
            String resolvedUrl = HttpClientManager2.getInstance().resolveUrl(url);
            // The application context ties the request to the application lifecycle instead of an
            // Activity's, so a screen stopping does not cancel it; context itself must be
            // non-null. asBitmap is needed because BackgroundTarget is a Bitmap target.
            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(new QueryParamStripper(resolvedUrl, SensitiveKeys.sensitiveKeys))
                    .into(new BackgroundTarget(GlideImageLoader.this, view));
        }
    }

    @Override
    public void preloadImage(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String resolvedUrl = HttpClientManager2.getInstance().resolveUrl(url);
        // downloadOnly fetches the resolved, wrapped URL into Glide's disk cache without decoding
        // it. The future from submit is discarded, so the caller gets no completion signal.
        Glide.with(context.getApplicationContext())
                .downloadOnly()
                .load(new QueryParamStripper(resolvedUrl, SensitiveKeys.sensitiveKeys))
                .submit();
    }

    @Override
    public void loadImageUrl(ImageView imageView, String url) {
        ImageLoader2.getInstance().loadImage(imageView.getContext(), url, 0, imageView);
    }

    @Override
    public void loadResource(ImageView imageView, int resourceId) {
        ImageLoader2.getInstance().loadResource(imageView.getContext(), resourceId, imageView);
    }

    @Override
    public void loadImageWithListener(Context context, String url, ImageView imageView, ResultCallback callback) {
        // The caller supplies the context, so imageView is not dereferenced in this method.
        ImageLoader2.getInstance().loadUrlWithListener(context, url, imageView, callback);
    }

    @Override
    public void loadRoundedWithTask(ImageView imageView, String url, int cornerRadius,
                  CornerType cornerType, Task2 task) {
        Context context = imageView.getContext();

        // 转换 CornerType（圆角裁剪）
        GlideRoundedCornersTransformation.CornerType glideCornerType = null;
        // Any other CornerType value, including null, leaves glideCornerType null, and that null
        // is passed on unchanged. The same mapping is repeated in each of the six rounded loaders,
        // so a new CornerType must be added to all of them.
        if (cornerType == CornerType.ALL) {
            glideCornerType = GlideRoundedCornersTransformation.CornerType.ALL;
        } else if (cornerType == CornerType.TOP) {
            glideCornerType = GlideRoundedCornersTransformation.CornerType.TOP;
        } else if (cornerType == CornerType.BOTTOM) {
            glideCornerType = GlideRoundedCornersTransformation.CornerType.BOTTOM;
        }

        // CenterCrop runs first so the corners are cut on a bitmap already cropped to the view's
        // bounds; reversing the order would crop the rounded corners away. cornerRadius is in dp
        // and is converted to pixels. The raw url is loaded without resolveUrl, and the view's
        // context ties the request to its host's lifecycle.
        Glide.with(context)
                .load(url)
                .transform(new CenterCrop(), new GlideRoundedCornersTransformation(
                        context,
                        DensityUtils2.dpToPx(cornerRadius),
                        0,
                        glideCornerType
                ))
                .listener(new CallbackRequestListener(GlideImageLoader.this, task))
                .into(imageView);
    }

    @Override
    public void loadRoundedWithCallback(ImageView imageView, String url, int cornerRadius,
                  CornerType cornerType, ResultCallback callback) {
        Context context = imageView.getContext();

        // 转换 CornerType（圆角裁剪）
        GlideRoundedCornersTransformation.CornerType glideCornerType = null;
        if (cornerType == CornerType.ALL) {
            glideCornerType = GlideRoundedCornersTransformation.CornerType.ALL;
        } else if (cornerType == CornerType.TOP) {
            glideCornerType = GlideRoundedCornersTransformation.CornerType.TOP;
        } else if (cornerType == CornerType.BOTTOM) {
            glideCornerType = GlideRoundedCornersTransformation.CornerType.BOTTOM;
        }

        // This builds the same request as loadRoundedWithTask, but LoadListener reports
        // onSuccess(0, null) or onError(-1, null) to the callback instead of running a task.
        Glide.with(context)
                .load(url)
                .transform(new CenterCrop(), new GlideRoundedCornersTransformation(
                        context,
                        DensityUtils2.dpToPx(cornerRadius),
                        0,
                        glideCornerType
                ))
                .listener(new LoadListener(GlideImageLoader.this, callback))
                .into(imageView);
    }

    @Override
    public void clearCache(Context context) {
        if (context != null) {
            // Glide requires clearDiskCache to run off the main thread, so callers must call this
            // from a background thread. A null context does nothing, and the memory cache is left
            // as it is.
            Glide.get(context).clearDiskCache();
        }
    }

    @Override
    public void preloadBitmap(String url, ResultCallback callback) {
        ImageLoader2.loadImageFile(url, callback);
    }

    @Override
    public void preloadFile(String url, ResultCallback callback) {
        ImageLoader2.getInstance().preloadFile(url, callback);
    }

    @Override
    public void cancelLoad(ImageView imageView) {
        ImageLoader2.getInstance().clearView(imageView, imageView.getContext());
    }

    @Override
    public void loadStrippedRounded(ImageView imageView, String url, int cornerRadius, CornerType cornerType,
                  ResultCallback callback) {
        // placeholderRes 0 means no placeholder in the method below.
        loadStrippedRoundedWithRes(imageView, url, cornerRadius, cornerType, 0, callback);
    }

    @Override
    public void loadStrippedRoundedWithRes(ImageView imageView, String url, int cornerRadius, CornerType cornerType,
                  int placeholderRes, ResultCallback callback) {
        Context ctx = imageView.getContext();

        GlideRoundedCornersTransformation.CornerType gct = null;
        if (cornerType == CornerType.ALL) {
            gct = GlideRoundedCornersTransformation.CornerType.ALL;
        } else if (cornerType == CornerType.TOP) {
            gct = GlideRoundedCornersTransformation.CornerType.TOP;
        } else if (cornerType == CornerType.BOTTOM) {
            gct = GlideRoundedCornersTransformation.CornerType.BOTTOM;
        }

        // The url is wrapped with the sensitive-key list but skips the resolveUrl step used by
        // loadBackground and preloadImage.
        RequestBuilder<Drawable> req = Glide.with(ctx)
                .load(new QueryParamStripper(url, SensitiveKeys.sensitiveKeys));

        // 0 is never a valid Android resource id, so it serves as the value for no placeholder.
        if (placeholderRes != 0) {
            req.placeholder(placeholderRes);
        }

        req.transform(new CenterCrop(), new GlideRoundedCornersTransformation(
                ctx,
                DensityUtils2.dpToPx(cornerRadius),
                0,
                gct
        ))
                .listener(new LoadListenerAlt(GlideImageLoader.this, callback))
                .into(imageView);
    }

    @Override
    public void loadRoundedCrop(ImageView imageView, String url, int radius, CornerType cornerType) {
        Context ctx = imageView.getContext();
        GlideRoundedCornersTransformation.CornerType glideCornerType = null;
        if (cornerType == CornerType.ALL) glideCornerType = GlideRoundedCornersTransformation.CornerType.ALL;
        else if (cornerType == CornerType.TOP) glideCornerType = GlideRoundedCornersTransformation.CornerType.TOP;
        else if (cornerType == CornerType.BOTTOM) glideCornerType = GlideRoundedCornersTransformation.CornerType.BOTTOM;
        // No listener is attached, so the caller gets no success or failure signal.
        Glide.with(ctx).load(url)
                .transform(new CenterCrop(), new GlideRoundedCornersTransformation(ctx, DensityUtils2.dpToPx(radius), 0, glideCornerType))
                .into(imageView);
    }

    @Override
    public void loadRoundedCropWithRes(ImageView imageView, String url, int radius, CornerType cornerType, int errorResId) {
        Context ctx = imageView.getContext();
        GlideRoundedCornersTransformation.CornerType glideCornerType = null;
        if (cornerType == CornerType.ALL) glideCornerType = GlideRoundedCornersTransformation.CornerType.ALL;
        else if (cornerType == CornerType.TOP) glideCornerType = GlideRoundedCornersTransformation.CornerType.TOP;
        else if (cornerType == CornerType.BOTTOM) glideCornerType = GlideRoundedCornersTransformation.CornerType.BOTTOM;
        // errorResId is set as the placeholder. It shows while loading and, with no error drawable
        // set, Glide also shows it on failure.
        Glide.with(ctx).load(url)
                .placeholder(errorResId)
                .transform(new CenterCrop(), new GlideRoundedCornersTransformation(ctx, DensityUtils2.dpToPx(radius), 0, glideCornerType))
                .into(imageView);
    }

    /**
     * Only the corner transformation is applied here. The CenterCrop step used by the other rounded
     * loaders is left out.
     */
    @Override
    public void loadRounded(ImageView imageView, String url, int radius, CornerType cornerType) {
        Context ctx = imageView.getContext();
        GlideRoundedCornersTransformation.CornerType glideCornerType = null;
        if (cornerType == CornerType.ALL) glideCornerType = GlideRoundedCornersTransformation.CornerType.ALL;
        else if (cornerType == CornerType.TOP) glideCornerType = GlideRoundedCornersTransformation.CornerType.TOP;
        else if (cornerType == CornerType.BOTTOM) glideCornerType = GlideRoundedCornersTransformation.CornerType.BOTTOM;
        Glide.with(ctx).load(url)
                .transform(new GlideRoundedCornersTransformation(ctx, DensityUtils2.dpToPx(radius), 0, glideCornerType))
                .into(imageView);
    }
}
