/*
 * Holds one parsed route: scheme, host, path, a required module, an optional submodule and action,
 * the raw query map and the decoded params map. equals and hashCode cover all eight properties. A
 * null submodule or action is equal only to another null, so instances can safely serve as map
 * keys or set members.
 */
package creative.convert

class RouteEntity(
    val scheme: String,
    val host: String,
    val path: String,
    val module: String,
    val submodule: String?,
    val action: String?,
    val queryParams: Map<String, String>,
    val params: Map<String, Any>
) {
    override fun toString(): String {
        return "RouteEntity(scheme=$scheme, host=$host, path=$path, module=$module, " +
            "submodule=$submodule, action=$action, queryParams=$queryParams, params=$params)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteEntity) return false

        if (scheme != other.scheme) return false
        if (host != other.host) return false
        if (path != other.path) return false
        if (module != other.module) return false
        if (submodule != other.submodule) return false
        if (action != other.action) return false
        // Map equality ignores entry order, so params decoded from JSON with keys in a different
        // order still compare equal.
        if (queryParams != other.queryParams) return false
        if (params != other.params) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31. Null optional fields contribute 0,
     * which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = scheme.hashCode()
        result = 31 * result + host.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + module.hashCode()
        result = 31 * result + (submodule?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + queryParams.hashCode()
        result = 31 * result + params.hashCode()
        return result
    }
}
