/*
 * Writes the delivered alternate id into the shared DeviceIdInfo, then counts down the shared
 * latch that requestOidWithTimeout waits on.
 */
package device.identity;

import java.util.concurrent.CountDownLatch;

public class AlternateIdLatchCallback extends AbstractIdCallback<String> {

    public final DeviceIdInfo info;
    public final CountDownLatch latch;

    public AlternateIdLatchCallback(DeviceIdInfo info, CountDownLatch latch) {
        this.info = info;
        this.latch = latch;
    }

    @Override
    public void deliver(String alternateId) {
        // Errors arrive as null and are stored as an empty string.
        info.setAlternateId(alternateId != null ? alternateId : "");
        latch.countDown();
    }
}
