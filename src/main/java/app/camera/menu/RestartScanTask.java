/*
 * Calls start again with the host context from ProtocolManager; EntSearchCallback posts it once
 * its retry has failed.
 */
package app.camera.menu;

import stats2.ProtocolManager;

class RestartScanTask implements Runnable {
    private final OcrScanController controller;

    RestartScanTask(OcrScanController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.start(ProtocolManager.getInstance().getHostProvider().getContext());
    }
}
