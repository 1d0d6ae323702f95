/*
 * Reads the java.version system property once, lazily, and caches the parsed Version.
 */
package app.util.supplier

private val versionLazy = lazy { readSystemVersion() }

internal val cachedVersion: Version
    get() = versionLazy.value

private fun readSystemVersion(): Version {
    val version = System.getProperty("java.version")
    return Version.parse(version)
}
