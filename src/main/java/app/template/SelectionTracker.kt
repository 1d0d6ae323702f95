package app.template

/**
 * The preset template id of each module: the one used when the server has bound none.
 */
class SelectionTracker {

    private val defaults = mutableMapOf<String, String>()

    fun setDefaultTid(moduleId: String?, tid: String?) {
        if (moduleId.isNullOrEmpty()) return
        if (tid.isNullOrEmpty()) defaults.remove(moduleId) else defaults[moduleId] = tid
    }

    fun getDefaultTid(moduleId: String?): String? {
        if (moduleId.isNullOrEmpty()) return null
        return defaults[moduleId]
    }

    /**
     * Drops the preset only when it is the given tid.
     */
    fun remove(moduleId: String?, tid: String?) {
        if (moduleId.isNullOrEmpty()) return
        if (defaults[moduleId] == tid) defaults.remove(moduleId)
    }

    fun clear() {
        defaults.clear()
    }
}
