/*
 * Overrides requestUpdateStatus without ever calling onResult; checkUpdate keeps the interface's
 * empty default.
 */
package platform

class UpdateCheckerImpl : UpdateChecker {
    override fun requestUpdateStatus(onResult: (Boolean) -> Unit) {
    }
}
