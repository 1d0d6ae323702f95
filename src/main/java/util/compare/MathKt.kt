package util.compare

/**
 * Returns the largest of given values.
 */
public fun maxOf(a: Float, vararg other: Float): Float {
    var max = a
    // kotlin.math.max propagates NaN, so any NaN argument makes the result NaN.
    for (e in other) max = kotlin.math.max(max, e)
    return max
}

/**
 * Returns the largest of given values.
 */
public fun maxOf(a: Int, vararg other: Int): Int {
    var max = a
    for (e in other) max = kotlin.math.max(max, e)
    return max
}

/**
 * Returns the largest of given values.
 */
public fun <T> maxOf(a: T, b: T): T where T : Comparable<T> {
    // Ties return a, the first argument.
    return if (a >= b) a else b
}

/**
 * Returns the smallest of given values.
 */
public fun minOf(a: Float, vararg other: Float): Float {
    var min = a
    for (e in other) min = kotlin.math.min(min, e)
    return min
}
