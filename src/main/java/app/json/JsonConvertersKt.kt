/*
 * Turns kotlinx.serialization JSON trees into plain Kotlin values: objects become maps, arrays
 * become lists, and primitives become String, Boolean, Long or Double.
 */
package app.json

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Unquoted primitives become Boolean, Long or Double where they parse as such.
val JsonElement.plainValue: Any
    get() = when (this) {
        is JsonPrimitive -> {
            if (isString) {
                content
            } else {
                when {
                    content.equals("true", ignoreCase = true) -> true
                    content.equals("false", ignoreCase = true) -> false
                    // Long is checked before Double, so 3 gives 3L, 3.5 gives 3.5, and
                    // 9223372036854775808 overflows Long and becomes a Double.
                    content.toLongOrNull() != null -> content.toLong()
                    content.toDoubleOrNull() != null -> content.toDouble()
                    else -> content
                }
            }
        }

        is JsonObject -> toPlainMap()
        is JsonArray -> map { it.plainValue }
    }

/**
 * Drops JsonNull members, so the map's values are never null.
 */
fun JsonObject.toPlainMap(): Map<String, Any> =
    filterValues { it !is JsonNull }.mapValues { it.value.plainValue }
