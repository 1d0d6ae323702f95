/*
 * Closed class outside the BaseShell hierarchy; its only supertype is Any.
 */
package shells

class PlainShell
