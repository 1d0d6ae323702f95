/*
 * Sealed root of the grammar tree, so every subclass must sit in this package and module.
 */
package app.grammar

sealed class Grammar
