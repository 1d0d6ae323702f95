/*
 * Declares a single method for objects that supply a Grammar.
 */
package app.grammar

/**
 * 语法提供者接口
 */
interface GrammarProvider {
    fun getGrammar(): Grammar
}
