/*
 * Contract for types that expose one read-only string value.
 */
package util.name

interface NamedValue {
    val value: String
}
