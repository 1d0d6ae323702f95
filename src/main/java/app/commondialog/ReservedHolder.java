/*
 * Declares an empty final class in the commondialog package.
 */
package app.commondialog;

public final class ReservedHolder {

}
