/*
 * Declares an empty public class with no fields or methods.
 */
package ui.holder;

public class InterceptableHolder {
}
