/*
 * Runnable that names its executor thread and starts the native OTA process; OtaManager and
 * OtaHandler submit it to the single-thread executor.
 */
package ota.sdk;

import com.baidu.algota.OtaServiceJNI;

public class OtaStartTask implements Runnable {

    private final OtaManager manager;

    public OtaStartTask(OtaManager otaManager) {
        manager = otaManager;
    }

    @Override
    public void run() {
        Thread.currentThread().setName("sdk_ota");
        OtaServiceJNI.nativeStart();
    }
}
