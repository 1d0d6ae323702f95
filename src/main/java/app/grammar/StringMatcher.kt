/*
 * Contract for a yes-or-no test applied to an input string.
 */
package app.grammar

interface StringMatcher {
    fun match(input: String): Boolean
}
