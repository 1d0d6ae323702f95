package bitmap2;

import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

import com.facebook.cache.common.CacheKey;

/**
 * Post-processes a bitmap.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public interface BitmapPostprocessor {

  /** Returns the name of this postprocessor. */
  String getName();

  /**
   * Postprocesses the given bitmap and returns a reference to the result.
   */
  CloseableReference<Bitmap> process(
      Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory);

  /**
   * Returns a cache key for the transformation applied by this postprocessor, or null if there is
   * none.
   */
  @Nullable CacheKey getCacheKey();
}
