/*
 * A final class with no fields, methods or declared constructors.
 */
package app.docedit3;

public final class EmptyHolder {
}
