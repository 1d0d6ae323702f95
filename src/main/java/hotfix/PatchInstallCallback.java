package hotfix;

import android.os.Bundle;

import com.baidu.titan.sdk.pm.PatchManager;

/**
 * Hands the result of a patch install to {@link HotfixManager#onInstallResult}.
 */
public class PatchInstallCallback extends PatchManager.PatchInstallObserver {

    @Override
    public void onPatchInstalled(int result, Bundle resultExtra) {
        HotfixManager.onInstallResult(result, resultExtra);
    }
}
