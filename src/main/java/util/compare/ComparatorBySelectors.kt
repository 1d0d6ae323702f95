package util.compare

import composablefunctions.UnaryFunction
import java.util.Comparator

/** Orders values by [selectors] in turn; a later selector only breaks ties of the earlier ones. */
class ComparatorBySelectors<T>(private val selectors: Array<out UnaryFunction<in T, Comparable<*>>>) : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareWithSelectors(selectors, a, b)
}
