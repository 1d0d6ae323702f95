/*
 * Gives KeyboardHeightWatcher its ignore rule: layout changes are skipped while
 * AiCreationFragmentManager reports the layout as locked.
 */
package app.aigc.host;

import app.util2.KeyboardHeightWatcher;
import com.baidu.chengpian.h5module.manager.AiCreationFragmentManager;

class BottomSpaceCondition implements KeyboardHeightWatcher.KeyboardCallback {

    private final AigcHostController host;

    BottomSpaceCondition(AigcHostController controller) {
        this.host = controller;
    }

    @Override
    public boolean isLayoutIgnored() {
        return AiCreationFragmentManager.isLayoutLocked();
    }
}
