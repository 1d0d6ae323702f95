/*
 * Wraps the given string in a new StringValue.
 */
package util.name

fun create(name: String): StringValue {
    return StringValue(name)
}
