/*
 * Parses a raw version into a major string and a numeric minor, with a fixed fallback.
 */
package app.util.supplier

internal class Version(
    val major: String,
    /**
     * -1 means unspecified
     */
    val minor: Int,
) {
    companion object {
        private val FALLBACK = Version("1.6.0", 0)

        fun parse(rawVersion: String): Version {
            return runCatching {
                // For 17.0.2_8 this gives 17.0.2 and 8; with no separator or several, the whole
                // string gets -1; a non-numeric minor falls back.
                val parts = rawVersion.split('-', '_')
                if (parts.size == 2) {
                    return Version(parts[0], parts[1].toInt())
                }
                Version(rawVersion, -1)
            }.getOrElse {
                FALLBACK
            }
        }
    }
}
