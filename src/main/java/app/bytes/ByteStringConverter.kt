/*
 * Wraps a byte array as a ByteString through kotlinx-io's unsafe operations, which callers must
 * opt into.
 */
package app.bytes

import kotlinx.io.bytestring.ByteString
import kotlinx.io.bytestring.unsafe.UnsafeByteStringApi
import kotlinx.io.bytestring.unsafe.UnsafeByteStringOperations

@UnsafeByteStringApi
internal object ByteStringConverter {
    fun toByteString(array: ByteArray): ByteString {
        return UnsafeByteStringOperations.wrapUnsafe(array)
    }
}
