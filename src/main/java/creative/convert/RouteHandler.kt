/*
 * Turns a RouteEntity for its own module into a RouteTarget.
 */
package creative.convert

interface RouteHandler {
    val module: String
    fun handle(entity: RouteEntity): RouteTarget
}
