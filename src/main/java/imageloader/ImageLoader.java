package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import stats2.ResultCallback;

/**
 * Loads pictures from URLs into views with Glide: placeholders, rounded corners (radius in dp),
 * cross-fades and plain bitmap loads. Requests for a destroyed Activity are dropped.
 */
public class ImageLoader {
    private static volatile ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    private static Context appContext() {
        component.toolkit.utils.App app = component.toolkit.utils.App.getInstance();
        return app == null ? null : app.app;
    }

    private static RequestBuilder<Drawable> request(Context context, String url) {
        return Glide.with(context).load(url);
    }

    private static int dp(Context context, int dp) {
        return Math.max(1, Math.round(dp * context.getResources().getDisplayMetrics().density));
    }

    private static void into(RequestBuilder<Drawable> builder, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        try {
            builder.into(imageView);
        } catch (IllegalArgumentException e) {
            // Glide refuses requests for a destroyed Activity.
        }
    }

    // ---- into a view

    public void loadImage(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        into(request(context, url), imageView);
    }

    public void displayImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    /** With crossFade the new picture fades in over the old one. */
    public void loadImage(Context context, String url, ImageView imageView, boolean crossFade) {
        if (context == null) {
            return;
        }
        RequestBuilder<Drawable> builder = request(context, url);
        if (crossFade) {
            builder = builder.transition(DrawableTransitionOptions.withCrossFade());
        }
        into(builder, imageView);
    }

    public void displayImage(Context context, String url, ImageView imageView, boolean crossFade) {
        loadImage(context, url, imageView, crossFade);
    }

    public void loadImageInto(Context context, String url, ImageView imageView, boolean crossFade) {
        loadImage(context, url, imageView, crossFade);
    }

    public void loadImage(Context context, String url, Drawable placeholder, ImageView imageView) {
        if (context == null) {
            return;
        }
        into(request(context, url).placeholder(placeholder).error(placeholder), imageView);
    }

    public void displayImage(Context context, String url, Drawable placeholder, ImageView imageView) {
        loadImage(context, url, placeholder, imageView);
    }

    public void loadWithPlaceholderAsync(Context context, String url, Drawable placeholder, ImageView imageView) {
        loadImage(context, url, placeholder, imageView);
    }

    public void loadImageWithPlaceholder(Context context, String url, int placeholderRes, ImageView imageView) {
        if (context == null) {
            return;
        }
        into(request(context, url).placeholder(placeholderRes).error(placeholderRes), imageView);
    }

    public void loadImage(Context context, String url, int placeholderRes, ImageView imageView) {
        loadImageWithPlaceholder(context, url, placeholderRes, imageView);
    }

    public void displayImage(Context context, String url, int placeholderRes, ImageView imageView) {
        loadImageWithPlaceholder(context, url, placeholderRes, imageView);
    }

    public void display(Context context, String url, int placeholderRes, ImageView imageView) {
        loadImageWithPlaceholder(context, url, placeholderRes, imageView);
    }

    public void displayAvatar(Context context, String url, int placeholderRes, ImageView imageView) {
        if (context == null) {
            return;
        }
        into(request(context, url).placeholder(placeholderRes).error(placeholderRes).circleCrop(), imageView);
    }

    /** animRes is the animation the picture appears with. */
    public void displayImage(Context context, String url, int placeholderRes, int errorRes, ImageView imageView,
                             int animRes) {
        if (context == null) {
            return;
        }
        into(request(context, url).placeholder(placeholderRes).error(errorRes)
                .transition(DrawableTransitionOptions.with(
                        new com.bumptech.glide.request.transition.ViewAnimationFactory<Drawable>(animRes))),
                imageView);
    }

    /** Rounds the corners by radiusDp. */
    public void loadImage(Context context, String url, Drawable placeholder, ImageView imageView, int radiusDp) {
        if (context == null) {
            return;
        }
        into(request(context, url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(dp(context, radiusDp))), imageView);
    }

    public void displayImage(Context context, String url, Drawable placeholder, ImageView imageView, int radiusDp) {
        loadImage(context, url, placeholder, imageView, radiusDp);
    }

    public void displayImageWithPlaceholder(Context context, String url, Drawable placeholder, ImageView imageView,
                                            int radiusDp) {
        loadImage(context, url, placeholder, imageView, radiusDp);
    }

    public void displayRoundImage(Context context, String url, Drawable placeholder, ImageView imageView,
                                  int radiusDp) {
        loadImage(context, url, placeholder, imageView, radiusDp);
    }

    public void loadRoundedImage(Context context, String url, Drawable placeholder, ImageView imageView,
                                 int radiusDp) {
        loadImage(context, url, placeholder, imageView, radiusDp);
    }

    // ---- requests the caller finishes

    public RequestBuilder<Drawable> createRequest(Context context, String url, Drawable placeholder,
                                                  Transformation<Bitmap> transformation) {
        RequestBuilder<Drawable> builder = request(context, url).placeholder(placeholder).error(placeholder);
        return transformation == null ? builder : builder.transform(new CenterCrop(), transformation);
    }

    public RequestBuilder<Drawable> load(Context context, String url, Drawable placeholder,
                                         Transformation<Bitmap> transformation) {
        return createRequest(context, url, placeholder, transformation);
    }

    public RequestBuilder<Drawable> loadRoundImage(Context context, String url, Drawable placeholder,
                                                   Transformation<Bitmap> transformation) {
        return createRequest(context, url, placeholder, transformation);
    }

    // ---- without a view

    public void loadBitmap(Context context, String url, Target<Bitmap> target) {
        if (context == null || target == null) {
            return;
        }
        try {
            Glide.with(context).asBitmap().load(url).into(target);
        } catch (IllegalArgumentException e) {
            // Glide refuses requests for a destroyed Activity.
        }
    }

    /** The callback hears onSuccess(0, bitmap) or onError(-1, null), on the main thread. */
    public void loadBitmap(String url, final ResultCallback callback) {
        Context context = appContext();
        if (context == null || TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onError(-1, null);
            }
            return;
        }
        Glide.with(context.getApplicationContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onSuccess(0, resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onError(-1, null);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** Fetches the picture into Glide's caches so that a later load is quick. */
    public void preload(String url) {
        Context context = appContext();
        if (context != null && !TextUtils.isEmpty(url)) {
            Glide.with(context.getApplicationContext()).load(url).preload();
        }
    }
}
