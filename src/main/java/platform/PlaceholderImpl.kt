/*
 * Declares PlaceholderImpl as a ComposableContent with no body, adding no members of its own.
 */
package platform

class PlaceholderImpl : ComposableContent
