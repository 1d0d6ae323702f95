/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.aiimport;

public final class ImportPlaceholder {
}
