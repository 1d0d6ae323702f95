package permission;

/**
 * Outcome of a {@link PermissionsHelper} request: every permission granted, or a failure reason.
 */
public abstract class PermissionsCallback {
    /** Reason given when at least one permission is not granted. */
    public static final int REASON_DENIED = -1;
    /** Reason given when the request names no permission or has no context. */
    public static final int REASON_INVALID = -2;

    public abstract void onSuccess();

    public abstract void onFailure(int reason);
}
