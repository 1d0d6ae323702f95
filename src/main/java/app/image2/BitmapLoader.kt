/*
 * Loads remote images through the Fresco image pipeline and reports each result to a callback on
 * the main thread, with helpers for wrapping bitmaps as drawables and painting solid-color
 * bitmaps. loadImage checks its input, builds a request and subscribes a BitmapFetchSubscriber,
 * which posts a bitmap copy or null and then closes the data source. loadDrawable wraps its
 * callback in DrawableAdapter, so the conversion by toDrawable happens on the main thread.
 */
package app.image2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.request.ImageRequestBuilder
import initializer.CacheInitializer
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.common.executors.CallerThreadExecutor

object BitmapLoader {

  fun toDrawable(bitmap: Bitmap?): BitmapDrawable? =
    if (bitmap != null && !bitmap.isRecycled)
      BitmapDrawable(bitmap).apply {
        // Bounds matching the bitmap let the drawable draw at its natural size without the caller
        // setting bounds.
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
      }
    else null

  fun createSolidBitmap(width: Int, height: Int, color: Int): Bitmap? =
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
      val canvas = Canvas(it)
      val paint = Paint()
      paint.color = color
      paint.style = Paint.Style.FILL
      canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

  fun loadImage(context: Context?, url: String?, callback: BitmapCallback?) {
    if (context == null || url == null || url.isEmpty()) {
      deliverNullOnMain(callback)
      return
    }
    // Any URL not starting with "http", such as a file or content URI, is answered with null
    // instead of being fetched.
    if (!ImageUrlResolver.isHttpUrl(url)) {
      deliverNullOnMain(callback)
      return
    }
    try {
      val build: com.facebook.imagepipeline.request.ImageRequest =
        ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build()
      val imageDataSource: DataSource<CloseableReference<CloseableImage>> =
        CacheInitializer.getImagePipeline().fetchDecodedImage(build, context.applicationContext)
      // CallerThreadExecutor runs the subscriber on whichever thread delivers the result, so the
      // deliver helpers post to the main looper.
      imageDataSource.subscribe(
        BitmapFetchSubscriber(
          callback,
          imageDataSource
        ), CallerThreadExecutor.getInstance()
      )
    } catch (e: Exception) {
      // A parse or pipeline exception still produces a null result instead of leaving the callback
      // waiting.
      deliverNullOnMain(callback)
    }
  }

  fun loadDrawable(context: Context?, url: String?, callback: DrawableCallback?) {
    loadImage(context, url, DrawableAdapter(callback))
  }

  /**
   * Even early failures are posted instead of called directly, so the callback always runs later
   * on the main thread.
   */
  fun deliverNullOnMain(callback: BitmapCallback?) {
    Handler(Looper.getMainLooper()).post { callback?.onBitmapReady(null) }
  }

  fun deliverBitmapOnMain(callback: BitmapCallback?, bitmap: Bitmap?) {
    Handler(Looper.getMainLooper()).post { callback?.onBitmapReady(bitmap) }
  }

  private class BitmapFetchSubscriber(
    val callback: BitmapCallback?,
    private val dataSource: DataSource<CloseableReference<CloseableImage>>?
  ) : BaseBitmapDataSubscriber() {
    override fun onNewResultImpl(bitmap: Bitmap?) {
      if (bitmap != null && !bitmap.isRecycled) {
        // The pipeline's bitmap is tied to a reference that is released once the data source
        // closes below, so a mutable ARGB_8888 copy is handed out instead.
        BitmapLoader.deliverBitmapOnMain(callback, bitmap.copy(Bitmap.Config.ARGB_8888, true))
      } else {
        BitmapLoader.deliverNullOnMain(callback)
      }
      dataSource?.close()
    }

    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
      BitmapLoader.deliverNullOnMain(callback)
      dataSource.close()
    }
  }

  private class DrawableAdapter(
    val callback: DrawableCallback?
  ) : BitmapCallback {
    override fun onBitmapReady(bitmap: Bitmap?) {
      callback?.onDrawableReady(BitmapLoader.toDrawable(bitmap))
    }
  }
}
