package util.compare

import composablefunctions.UnaryFunction
import java.util.Comparator

public fun <T> compareWithSelectors(
    selectors: Array<out UnaryFunction<in T, Comparable<*>>>,
    o: T,
    o1: T
): Int {
    return compareWithSelectorsChecked(selectors, o, o1)
}

public fun <T> compareBy(vararg selectors: UnaryFunction<in T, Comparable<*>>): Comparator<T> {
    // require throws IllegalArgumentException when no selectors are given.
    require(selectors.size > 0)
    return ComparatorBySelectors(selectors)
}

public fun <T> compareWithSelectorsChecked(
    selectors: Array<out UnaryFunction<in T, Comparable<*>>>,
    o: T,
    o1: T
): Int {
    return compareBySelectorsInOrder(o, o1, selectors)
}

/** Compares two potentially null Comparables, considering null value less than any non-null value. */
public fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // Checking identity first also makes two nulls compare equal.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1


    // The cast is unchecked, so selectors that return unrelated Comparable types can throw at
    // runtime here.
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}

/** Compares two values using the specified functions [selectors] to calculate the result of comparison.
 * Functions are called in sequence until the comparison gives a non-zero result. */
public fun <T> compareBySelectorsInOrder(
    a: T,
    b: T,
    selectors: Array<out UnaryFunction<in T, out Comparable<*>?>>
): Int {
    // Later selectors only break ties. An empty array yields 0.
    for (func in selectors) {
        val result = compareNullable(func(a), func(b))
        if (result != 0) {
            return result
        }
    }
    return 0
}
