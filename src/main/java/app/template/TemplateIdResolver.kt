package app.template

import cp.render.RenderCache
import java.util.concurrent.ConcurrentHashMap

/**
 * The template id the server chose for each business and scene. Bindings are kept in memory and
 * persisted, so a later start renders the same template before the server answers again.
 */
object TemplateIdResolver {

    private val bound = ConcurrentHashMap<String, String>()

    private fun key(businessId: String?, scene: String?) = "tid-${businessId.orEmpty()}-${scene.orEmpty()}"

    fun bindTemplate(businessId: String?, scene: String?, templateId: String?) {
        if (scene.isNullOrEmpty()) return
        val key = key(businessId, scene)
        if (templateId.isNullOrEmpty()) {
            bound.remove(key)
            RenderCache.remove(key)
        } else {
            bound[key] = templateId
            RenderCache.putString(key, templateId)
        }
    }

    /**
     * Null when no template is bound for the scene.
     */
    fun resolve(businessId: String?, scene: String?): String? {
        if (scene.isNullOrEmpty()) return null
        val key = key(businessId, scene)
        bound[key]?.let { return it }
        val stored = RenderCache.getString(key, null)
        if (!stored.isNullOrEmpty()) {
            bound[key] = stored
            return stored
        }
        return null
    }

    fun resolveSelectedId(businessId: String?, scene: String?): String? = resolve(businessId, scene)
}
