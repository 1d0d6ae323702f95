/*
 * Sealed interface for grammar nodes that expose an ordered list of child grammars.
 */
package app.grammar

sealed interface MultiGrammar {
    val grammars: List<Grammar>
}
