/*
 * Closed leaf that extends DerivedShell, and so BaseShell too; it cannot be subclassed.
 */
package shells

class FinalShell : DerivedShell()
