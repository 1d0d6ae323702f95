@file:JvmName("FloatArrayUtilsKt")

package app.image2

// Compares bit patterns, so -0.0f and NaN do not count as zero.
fun FloatArray.isAllZero(): Boolean {
    // An empty array has no nonzero element, so it returns true.
    val zeroBits = java.lang.Float.floatToIntBits(0.0f)
    for (v in this) {
        if (java.lang.Float.floatToIntBits(v) != zeroBits) {
            return false
        }
    }
    return true
}
