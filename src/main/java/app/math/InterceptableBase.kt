/*
 * Empty open base class that MathUtils extends.
 */
package app.math

open class InterceptableBase {
}
