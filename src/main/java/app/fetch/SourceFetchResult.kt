/*
 * Fetch result carrying an image byte source, its MIME type when known, and its origin.
 */
package app.fetch

import coil3.decode.DataSource
import coil3.decode.ImageSource

data class SourceFetchResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource,
) : FileListMappersKt
