/*
 * Registers patch items with PatchManager on lifecycle callbacks. Start registers PatchPackage
 * under run type "aps_381", and stop registers FontPackage under "aps_383", each time in a new
 * PatchInfo.
 */
package app.hotfix;

import app.account.LifecycleCallback;

import patch.PatchInfo;
import patch.PatchManager;

public class PatchRegistrar implements LifecycleCallback {

    @Override
    public void onStartCallback() {
        PatchInfo inAppWebviewPatch = new PatchInfo()
                .setRunType("aps_381")
                .addPatchItem(new PatchPackage());
        PatchManager.getInstance().register(inAppWebviewPatch);

    }

    @Override
    public void onStopCallback() {
        PatchInfo inAppWebviewPatch = new PatchInfo()
                .setRunType("aps_383")
                .addPatchItem(new FontPackage());
        PatchManager.getInstance().register(inAppWebviewPatch);

    }
}
