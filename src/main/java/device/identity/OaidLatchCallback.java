/*
 * Writes the delivered oaid into the shared DeviceIdInfo and counts down the shared latch.
 * Together with AlternateIdLatchCallback, it brings a count of two to zero.
 */
package device.identity;

import java.util.concurrent.CountDownLatch;

public class OaidLatchCallback extends AbstractIdCallback<String> {

    public final DeviceIdInfo info;
    public final CountDownLatch latch;

    public OaidLatchCallback(DeviceIdInfo info, CountDownLatch latch) {
        this.info = info;
        this.latch = latch;
    }

    @Override
    public void deliver(String oaid) {
        // A null from the error path is stored as an empty string.
        info.setOaid(oaid != null ? oaid : "");
        latch.countDown();
    }
}
