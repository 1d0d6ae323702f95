package app.grammar

/**
 * 原始语法
 *
 * @property value 原始文本
 */
class RawGrammar(val value: String) : Grammar()
