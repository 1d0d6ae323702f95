/*
 * Declares an empty final class that has no members and no behavior.
 */
package app.search.history;

public final class RuntimeHooks {
}
