/*
 * Grammar node pairing a name with one child grammar.
 */
package app.grammar

class NamedGrammar(val name: String, val grammar: Grammar) : Grammar()
