/*
 * Builds one grammar from a list of grammars, splicing in the children of any nested
 * CompositeGrammar instead of keeping it as one element.
 */
package app.grammar

/**
 * 组合语法
 *
 * 自动拍平嵌套的组合语法，避免 CompositeGrammar 嵌套 CompositeGrammar
 *
 * @property grammars 语法列表（已拍平）
 */
class CompositeGrammar(sourceGrammars: List<Grammar>) : Grammar(), MultiGrammar {

    override val grammars: List<Grammar> = run {
        val flattened = mutableListOf<Grammar>()
        for (grammar in sourceGrammars) {
            // One level is enough because a nested composite already flattened itself when it was
            // built, so [A, Composite[B, C]] yields [A, B, C].
            if (grammar is CompositeGrammar) {
                flattened.addAll(grammar.grammars)
            } else {
                flattened.add(grammar)
            }
        }
        flattened
    }
}
