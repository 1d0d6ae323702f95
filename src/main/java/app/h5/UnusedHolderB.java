/*
 * Declares another empty final class with no declared fields or methods.
 */
package app.h5;

public final class UnusedHolderB {
}
