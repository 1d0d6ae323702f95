/*
 * Open root of the shell hierarchy, extended by DerivedShell and, through it, by FinalShell.
 */
package shells

open class BaseShell
