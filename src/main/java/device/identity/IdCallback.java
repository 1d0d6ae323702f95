package device.identity;

/**
 * onResult gets the collected ids, and fetchIds calls onFail when it cannot request them.
 */
public interface IdCallback {
    void onResult(DeviceIdInfo info);

    void onFail();
}
