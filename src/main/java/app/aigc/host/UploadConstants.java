/*
 * Declares an empty final class with no members.
 */
package app.aigc.host;

public final class UploadConstants {
}
