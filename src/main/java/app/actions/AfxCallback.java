package app.actions;

import app.download.BaseCallback2;

/**
 * The downloaded path is read later through getDownloadedPath in loadTabs.
 */
public class AfxCallback extends BaseCallback2 {

    private final TabConfigManager tabConfigManager;

    public AfxCallback(TabConfigManager tabConfigManager) {
        this.tabConfigManager = tabConfigManager;
    }

    @Override
    public void onSuccess(String appHX) {
        // Nothing to do once the afx file is downloaded.
    }

}
