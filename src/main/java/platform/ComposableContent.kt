package platform

/**
 * A platform content slot. It declares no members, so an implementation needs no body.
 */
interface ComposableContent
