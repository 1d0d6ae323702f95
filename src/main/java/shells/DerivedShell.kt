/*
 * Open middle level that extends BaseShell and is itself extended by FinalShell.
 */
package shells

open class DerivedShell : BaseShell()
