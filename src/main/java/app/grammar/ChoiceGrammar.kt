/*
 * Grammar node for alternatives, holding a flat list of choices.
 */
package app.grammar

class ChoiceGrammar(
    sourceGrammars: List<Grammar>,
) : Grammar(), MultiGrammar {
    /**
     * Nested ChoiceGrammar inputs are spliced in, so a.or(b).or(c) yields three alternatives [a,
     * b, c] rather than a nested pair.
     */
    override val grammars: List<Grammar> = ArrayList<Grammar>().apply {
        sourceGrammars.forEach { grammar ->
            if (grammar is ChoiceGrammar) {
                addAll(grammar.grammars)
            } else {
                add(grammar)
            }
        }
    }
}
