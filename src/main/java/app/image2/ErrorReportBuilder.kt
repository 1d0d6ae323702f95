/*
 * Builds a JSON error report for one business and scene, adding the template that
 * TemplateIdResolver resolves and the host version name for that business. With org.json, a null
 * value passed to put leaves that key out.
 */
package app.image2

import app.render3.HostEnvironment
import app.template.TemplateIdResolver
import org.json.JSONObject

object ErrorReportBuilder {
    fun buildErrorReport(business: String?, scene: String?, exceptionName: String?): JSONObject {
        return JSONObject().apply {
            put("business", business)
            put("scene", scene)
            put("exception", exceptionName)
            put("template", TemplateIdResolver.resolve(business, scene))
            put("render_sdk_version", HostEnvironment.getVersionName(business))
        }
    }
}
