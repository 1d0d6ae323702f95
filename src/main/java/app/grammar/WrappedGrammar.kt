/*
 * Grammar node holding one child grammar, exposed through getGrammar; optional builds these.
 */
package app.grammar

class WrappedGrammar(private val grammar: Grammar) : Grammar(), GrammarProvider {
    override fun getGrammar(): Grammar = grammar
}
