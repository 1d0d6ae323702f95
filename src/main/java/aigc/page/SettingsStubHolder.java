/*
 * Declares an empty final class here, without any fields or methods.
 */
package aigc.page;

public final class SettingsStubHolder {
}
