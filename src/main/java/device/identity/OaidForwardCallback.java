/*
 * Passes each delivered oaid straight to the IdCallback as a new DeviceIdInfo with an empty
 * alternate id. Null and errors become an empty string.
 */
package device.identity;

public class OaidForwardCallback extends AbstractIdCallback<String> {

    public final IdCallback callback;

    public OaidForwardCallback(IdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void deliver(String oaid) {
        if (callback != null) {
            callback.onResult(new DeviceIdInfo(oaid != null ? oaid : "", ""));
        }
    }
}
