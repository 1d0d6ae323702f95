/*
 * Normalizes image source strings and classifies them. resolveSource returns the fallback for
 * empty or slash-free input. For a string with one of the tag prefixes it returns the part before
 * the first slash, and any other string is returned unchanged.
 */
package app.image2

object ImageUrlResolver {

    fun resolveSource(source: String?, fallback: String?): String? {
        if (source.isNullOrEmpty()) return fallback
        if (!source.contains("/")) return fallback
        val objsArrData: ArrayList<String> = ArrayList()
        objsArrData.addAll(
            source.split("/", limit = 2))
        val data = objsArrData.firstOrNull()
        when {
            // For example, "@Url/a/b" splits into "@Url" and "a/b", so "@Url" is returned.
            isTaggedResource(source) -> return data
            else -> return source
        }
    }

    fun isTaggedResource(value: String?): Boolean {
        return when {
            value.isNullOrEmpty() -> false
            value.startsWith("@String") -> true
            value.startsWith("@Res") -> true
            value.startsWith("@Url") -> true
            value.startsWith("@Dimen") -> true
            else -> false
        }
    }

    fun isHttpUrl(url: String?): Boolean {
        return when {
            url.isNullOrEmpty() -> false
            // A prefix check only, so "httpfoo" also passes.
            url.startsWith("http") -> true
            url.startsWith("https") -> true
            else -> false
        }
    }

}
