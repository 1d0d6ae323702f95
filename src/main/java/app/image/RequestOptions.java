package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

/**
 * 请求选项对象
 */
public final class RequestOptions extends com.bumptech.glide.request.RequestOptions
    implements Cloneable {
    /**
     * Titan 运行时拦截器，非空时各方法先交由其处理
     */
    public static Interceptable $ic;
    /**
     * Per-instance holder for the runtime; being transient, default Java serialization skips it,
     * and nothing in this class reads or writes it.
     */
    public transient FieldHolder $fh;

    /**
     * The Glide superclass constructor has already run before the interceptor is consulted, so any
     * hooked body acts on a fully built base object.
     */
    public RequestOptions() {
        // Copying the static field into a local means the null check and the invoke calls below
        // use the same reference even if the field changes meanwhile.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A fresh context carries flags back from the interceptor; invokeUnInit runs before
            // this instance is attached to it.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the returned flag is set, the instance is attached as thisArg and the
            // body runs through invokeInitBody before returning. When it is clear, or there is no
            // interceptor, construction ends with the superclass state alone.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * In Glide, autoClone makes later changes to locked options work on a copy rather than throw;
     * the result is cast back so chaining keeps this subclass.
     */
    @Override
    @NonNull
    public RequestOptions autoClone() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The short-circuit order matters: invokeV is called only when an interceptor exists, and
        // a null result means the hook declined, so the Glide path runs.
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            return (RequestOptions) super.autoClone();
        }
        return (RequestOptions) invokeV.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions centerCrop() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Same fallback pattern as above, with its own id; the hook may return any RequestOptions
        // of this type in place of the Glide result.
        if (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) {
            return (RequestOptions) super.centerCrop();
        }
        return (RequestOptions) invokeV.objValue;
    }

    @Override
    @CheckResult
    public RequestOptions clone() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Glide's copy is made through Java cloning, which keeps the runtime class, so the cast to
        // this subclass succeeds; this class also declares Cloneable.
        if (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) {
            return (RequestOptions) super.clone();
        }
        return (RequestOptions) invokeV.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions decode(@NonNull Class<?> resourceClass) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The resource class is passed as one object argument, so the L variant is used.
        if (interceptable == null || (invokeL = interceptable.invokeL(1048579, this, resourceClass)) == null) {
            return (RequestOptions) super.decode(resourceClass);
        }
        return (RequestOptions) invokeL.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The strategy goes to the hook unchanged; on fallback Glide records it on this options
        // object.
        if (interceptable == null || (invokeL = interceptable.invokeL(1048580, this, strategy)) == null) {
            return (RequestOptions) super.diskCacheStrategy(strategy);
        }
        return (RequestOptions) invokeL.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions dontAnimate() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A no-argument setter, so the V variant carries only the id and the receiver.
        if (interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null) {
            return (RequestOptions) super.dontAnimate();
        }
        return (RequestOptions) invokeV.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The downsample strategy is passed as a single object, so the hook can replace the result
        // before Glide sees it.
        if (interceptable == null || (invokeL = interceptable.invokeL(1048582, this, strategy)) == null) {
            return (RequestOptions) super.downsample(strategy);
        }
        return (RequestOptions) invokeL.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions error(@DrawableRes int resourceId) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeI = interceptable.invokeI(1048583, this, resourceId)) == null) {
            return (RequestOptions) super.error(resourceId);
        }
        return (RequestOptions) invokeI.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions error(@Nullable Drawable drawable) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The drawable is nullable and is handed as is, null included, to the hook or to Glide.
        if (interceptable == null || (invokeL = interceptable.invokeL(1048584, this, drawable)) == null) {
            return (RequestOptions) super.error(drawable);
        }
        return (RequestOptions) invokeL.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions fitCenter() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048585, this)) == null) {
            return (RequestOptions) super.fitCenter();
        }
        return (RequestOptions) invokeV.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions format(@NonNull DecodeFormat format) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The decode format is passed as a single object argument, using the L variant.
        if (interceptable == null || (invokeL = interceptable.invokeL(1048586, this, format)) == null) {
            return (RequestOptions) super.format(format);
        }
        return (RequestOptions) invokeL.objValue;
    }

    /**
     * Unlike the setters this has no CheckResult mark, since Glide locks this instance in place
     * and returns it; after locking, further setters throw unless autoClone was also called.
     */
    @Override
    @NonNull
    public RequestOptions lock() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048587, this)) == null) {
            return (RequestOptions) super.lock();
        }
        return (RequestOptions) invokeV.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalCenterCrop() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The optional crop variants each use their own id, so the hook can tell them apart from
        // centerCrop and fitCenter.
        if (interceptable == null || (invokeV = interceptable.invokeV(1048588, this)) == null) {
            return (RequestOptions) super.optionalCenterCrop();
        }
        return (RequestOptions) invokeV.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalCenterInside() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048589, this)) == null) {
            return (RequestOptions) super.optionalCenterInside();
        }
        return (RequestOptions) invokeV.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalFitCenter() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048590, this)) == null) {
            return (RequestOptions) super.optionalFitCenter();
        }
        return (RequestOptions) invokeV.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions override(int width, int height) {
        InterceptResult invokeII;
        Interceptable interceptable = $ic;
        // Both dimensions go through the II variant in one call; on fallback Glide stores them as
        // the target width and height.
        if (interceptable == null || (invokeII = interceptable.invokeII(1048591, this, width, height)) == null) {
            return (RequestOptions) super.override(width, height);
        }
        return (RequestOptions) invokeII.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions placeholder(@DrawableRes int resourceId) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeI = interceptable.invokeI(1048592, this, resourceId)) == null) {
            return (RequestOptions) super.placeholder(resourceId);
        }
        return (RequestOptions) invokeI.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions placeholder(@Nullable Drawable drawable) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048593, this, drawable)) == null) {
            return (RequestOptions) super.placeholder(drawable);
        }
        return (RequestOptions) invokeL.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions priority(@NonNull Priority priority) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The priority value reaches the hook as a single object argument.
        if (interceptable == null || (invokeL = interceptable.invokeL(1048594, this, priority)) == null) {
            return (RequestOptions) super.priority(priority);
        }
        return (RequestOptions) invokeL.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public <T> RequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // The option and value go through LL as two plain objects; only the compiler ties the
        // value's type to the option.
        if (interceptable == null || (invokeLL = interceptable.invokeLL(1048595, this, option, value)) == null) {
            return (RequestOptions) super.set(option, value);
        }
        return (RequestOptions) invokeLL.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions signature(@NonNull Key digestible) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The signature key is passed as a single object, so the hook can replace the result as
        // with the other setters.
        if (interceptable == null || (invokeL = interceptable.invokeL(1048596, this, digestible)) == null) {
            return (RequestOptions) super.signature(digestible);
        }
        return (RequestOptions) invokeL.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions sizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        InterceptResult invokeF;
        Interceptable interceptable = $ic;
        // The annotation declares a range of 0 to 1 inclusive; for example 0.5 asks Glide to load
        // at half the target size.
        if (interceptable == null || (invokeF = interceptable.invokeF(1048598, this, sizeMultiplier)) == null) {
            return (RequestOptions) super.sizeMultiplier(sizeMultiplier);
        }
        return (RequestOptions) invokeF.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions skipMemoryCache(boolean skipMemoryCache) {
        InterceptResult invokeZ;
        Interceptable interceptable = $ic;
        // A boolean argument uses the Z variant.
        if (interceptable == null || (invokeZ = interceptable.invokeZ(1048600, this, skipMemoryCache)) == null) {
            return (RequestOptions) super.skipMemoryCache(skipMemoryCache);
        }
        return (RequestOptions) invokeZ.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The bitmap transformation is a single object argument; on fallback Glide applies it as
        // the transform for this request.
        if (interceptable == null || (invokeL = interceptable.invokeL(1048602, this, transformation)) == null) {
            return (RequestOptions) super.transform(transformation);
        }
        return (RequestOptions) invokeL.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions useAnimationPool(boolean enableMemoryCache) {
        InterceptResult invokeZ;
        Interceptable interceptable = $ic;
        // Same Z variant as skipMemoryCache, with a separate id so the hook can tell the two
        // apart.
        if (interceptable == null || (invokeZ = interceptable.invokeZ(1048604, this, enableMemoryCache)) == null) {
            return (RequestOptions) super.useAnimationPool(enableMemoryCache);
        }
        return (RequestOptions) invokeZ.objValue;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions apply(@NonNull BaseRequestOptions<?> o) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Merges another options object into this one through Glide when the hook declines; the
        // other object is passed as is.
        if (interceptable == null || (invokeL = interceptable.invokeL(1048628, this, o)) == null) {
            return (RequestOptions) super.apply(o);
        }
        return (RequestOptions) invokeL.objValue;
    }
}
