package app.json

import app.functional.ClickThrottle
import app.functional.ComposableContent
import app.functional.DefaultProvider
import app.functional.ResourceEnvironment

// Unquoted primitives become Boolean, Long or Double where they parse as such.
val ClickThrottle.plainValue: Any
    get() = when (this) {
        is DefaultProvider -> {
            // Quoted values stay text even when they read as true or a number.
            if (isString) {
                content
            } else {
                when {
                    content.equals("true", ignoreCase = true) -> true
                    content.equals("false", ignoreCase = true) -> false
                    // Long is tried before Double: "12" gives 12L, while "1.5" fails toLongOrNull
                    // and gives 1.5.
                    content.toLongOrNull() != null -> content.toLong()
                    content.toDoubleOrNull() != null -> content.toDouble()
                    else -> content
                }
            }
        }

        is ResourceEnvironment -> toPlainMap()
        is ComposableContent -> map { it.plainValue }
    }

fun ResourceEnvironment.toPlainMap(): Map<String, Any> = mapValues { it.value.plainValue }
