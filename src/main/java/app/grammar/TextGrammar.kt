package app.grammar

/**
 * 文本语法
 *
 * @property value 文本内容
 */
class TextGrammar(val value: String) : Grammar()
