package app.grammar

/**
 * Built by optional(), and exposes the inner grammar through GrammarProvider.
 */
class WrappedGrammar(override val grammar: Grammar) : Grammar(), GrammarProvider
