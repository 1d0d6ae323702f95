/*
 * Maps module names to handlers. register swaps in a new map, so a later handler for the same
 * module wins. route falls back to RouteTarget.Unknown.
 */
package creative.convert

object RouteRegistry {

    @Volatile
    private var handlers: Map<String, RouteHandler> = emptyMap()

    fun register(handler: RouteHandler) {
        handlers = handlers + (handler.module to handler)
    }

    fun route(entity: RouteEntity): RouteTarget {
        val handler = handlers[entity.module]
        return handler?.handle(entity)
            ?: RouteTarget.Unknown("No handler registered for module: ${entity.module}")
    }
}
