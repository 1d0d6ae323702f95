/*
 * Declares a final class that has no members.
 */
package app.util5;

public final class EmptyPlaceholder {
}
