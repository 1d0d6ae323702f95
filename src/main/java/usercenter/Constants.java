/*
 * An empty final class that declares no members or constants.
 */
package usercenter;

public final class Constants {
}
