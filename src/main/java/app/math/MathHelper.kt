/*
 * Subclass of MathUtils that adds no members of its own.
 */
package app.math

class MathHelper : MathUtils() {
}
