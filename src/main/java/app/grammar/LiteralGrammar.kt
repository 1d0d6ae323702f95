/*
 * Grammar leaf holding a fixed string value.
 */
package app.grammar

class LiteralGrammar(val value: String) : Grammar()
