/*
 * Grammar leaf for one character, bounded by from and to.
 */
package app.grammar

class CharRangeGrammar(
    val from: Char,
    val to: Char,
) : Grammar()
