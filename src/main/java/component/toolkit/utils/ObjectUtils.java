package component.toolkit.utils;

/**
 * Checks on object references.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    /**
     * Returns the reference, or throws NullPointerException when it is null.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
