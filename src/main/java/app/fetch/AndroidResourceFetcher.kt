/*
 * Fetches images named by android.resource URIs for Coil. It reads the package from the URI
 * authority and a numeric resource ID from the first path segment, then resolves that resource's
 * file path to pick a route. XML resources are loaded as drawables, and vectors are rasterized to
 * a bitmap at the requested size. Every other resource is streamed raw, with its density recorded.
 * The nested Factory creates a fetcher only for the android.resource scheme.
 */
package app.fetch

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import coil3.ImageLoader
import coil3.Uri
import coil3.asImage
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.decode.ResourceMetadata
import coil3.pathSegments
import coil3.request.Options
import coil3.request.bitmapConfig
import coil3.size.Precision
import coil3.util.DrawableUtils
import coil3.util.MimeTypeMap
import coil3.util.getDrawableCompat
import coil3.util.getXmlDrawableCompat
import coil3.util.isVector
import okio.buffer
import okio.source

class AndroidResourceFetcher(
    private val data: Uri,
    private val options: Options,
) : AppContextProvider {
    override suspend fun fetch(): FileListMappersKt {
        val packageName = data.authority
            ?.takeIf { it.isNotBlank() }
            ?: invalidUri(data)
        // Only a numeric ID is accepted: a segment such as 123 parses, while a resource name such
        // as icon yields null and throws.
        val resId = data.pathSegments.firstOrNull()?.toIntOrNull() ?: invalidUri(data)
        val context = options.context

        // The app's own package uses its Resources directly; any other package's Resources come
        // from the package manager.
        val resources: Resources = when (packageName) {
            context.packageName -> context.resources
            else -> context.packageManager.getResourcesForApplication(packageName)
        }

        val value = TypedValue()
        // resolveRefs is true, so references are followed and value.string holds the final file
        // path that the MIME type is derived from.
        resources.getValue(resId, value, true)
        val path = value.string.toString()

        val mimeType = MimeTypeMap.getMimeTypeFromUrl(path)
        // Only text/xml takes the drawable route; every other type, including a null one, is read
        // as a raw stream.
        return if (mimeType == "text/xml") {
            // Drawable resource.
            var drawable = when (packageName) {
                context.packageName -> context.getDrawableCompat(resId)
                else -> context.getXmlDrawableCompat(resources, resId)
            }
            val fileName = drawable.isVector
            // A vector has no fixed pixel size, so it is drawn into a bitmap using the request's
            // config, size and scale. INEXACT precision is passed as the flag that allows an
            // inexact size.
            if (fileName) {
                drawable = BitmapDrawable(
                    context.resources,
                    DrawableUtils.convertToBitmap(
                        drawable,
                        options.bitmapConfig,
                        options.size,
                        options.scale,
                        options.precision == Precision.INEXACT,
                    )
                )
            }
            // isSampled is true only when a vector was rasterized above.
            DrawableFetchResult(
                drawable = drawable.asImage(),
                isSampled = fileName,
                dataSource = DataSource.DISK,
            )
        } else {
            // Raw resource.
            val typedValue = TypedValue()
            // openRawResource fills typedValue, whose density goes into ResourceMetadata; the
            // stream is not closed here but handed on inside the result.
            val source = resources.openRawResource(resId, typedValue).source().buffer()
            SourceFetchResult(
                source = ImageSource(
                    source,
                    options.fileSystem,
                    ResourceMetadata(packageName, resId, typedValue.density),
                ),
                mimeType = mimeType,
                dataSource = DataSource.DISK,
            )
        }
    }

    /**
     * The Nothing return type lets callers place this on the right of ?: as a branch that never
     * returns.
     */
    fun invalidUri(data: Uri): Nothing {
        throw IllegalStateException("Invalid android.resource URI: $data")
    }

    class Factory : AppContextProvider.FetcherFactory<Uri> {

        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): AppContextProvider? {
            return if (isAndroidResource(data)) {
                AndroidResourceFetcher(data, options)
            } else {
                null
            }
        }

        private fun isAndroidResource(data: Uri): Boolean {
            // The scheme must equal android.resource exactly; create returns null for any other
            // URI.
            return data.scheme == ANDROID_RESOURCE
        }
    }

    companion object {
        private const val ANDROID_RESOURCE = "android.resource"
    }
}
