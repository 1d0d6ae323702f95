/*
 * Declares an empty public class with no fields or methods.
 */
package app.database.tables;

public class PlaceholderHolder {
}
