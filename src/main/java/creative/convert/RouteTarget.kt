package creative.convert

/**
 * Where a route leads: a screen's route object, or [Unknown] when no handler knows the entity.
 */
abstract class RouteTarget {
    class Unknown(val reason: String) : RouteTarget() {
        override fun toString(): String = "Unknown(reason=$reason)"
    }
}
