/*
 * Builder extensions that combine grammars. or makes alternatives and then makes two-part
 * sequences. The literal variants wrap a string in RawGrammar first, and optional wraps its
 * argument in WrappedGrammar.
 */
package app.grammar

fun Grammar.or(grammar: Grammar): Grammar = ChoiceGrammar(listOf(this, grammar))

fun Grammar.orLiteral(value: String): Grammar = or(RawGrammar(value))

fun Grammar.then(grammar: Grammar): Grammar = CompositeGrammar(listOf(this, grammar))

fun Grammar.thenLiteral(value: String): Grammar = then(RawGrammar(value))

fun optional(grammar: Grammar): Grammar = WrappedGrammar(grammar)

fun String.literalThen(grammar: Grammar): Grammar = RawGrammar(this).then(grammar)

fun charRange(start: Char, end: Char): Grammar = CharRangeGrammar(start, end)
