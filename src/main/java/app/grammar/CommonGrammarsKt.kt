/*
 * Prebuilt grammars for a decimal digit, an optional digit, and a hex digit in either case.
 */
package app.grammar

fun digitMatcher(): TextGrammar = TextGrammar("\\d")

fun optionalDigit(): Grammar = optional(digitMatcher())

fun hexDigit(): Grammar = digitMatcher()
    .or(charRange('A', 'F'))
    .or(charRange('a', 'f'))
